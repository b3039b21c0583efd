/*
 * Maps the module's three data-binding layouts to their binding classes for androidx data binding.
 * A layout resource id is first turned into a local index from 1 to 3, and the view's tag, written
 * as layout/<name>_0, must match before a binding is built. Reverse lookups turn a tag into a
 * layout id and a binding-variable id into its name. The base-adapters mapper is reported as a
 * dependency so the framework also consults it.
 */
package com.huawei.audiodevicekit.voiceassistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.voiceassistant.databinding.ActivityAgentBindingImpl;
import com.huawei.audiodevicekit.voiceassistant.databinding.ActivityVoiceAssistantBindingImpl;
import com.huawei.audiodevicekit.voiceassistant.databinding.ActivityVoiceControlBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapperImpl
 *
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local indexes from 1 to 3. SparseIntArray.get
     * returns 0 for an unlisted id.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.activity_voice_assistant, 1);
        layoutIds.put(R.layout.activity_voice_control, 2);
        layoutIds.put(R.layout.activity_agent, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A layout id this mapper does not list gives 0 and falls through to return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to a layout, so it raises an exception
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only index 1 throws on a wrong tag. Indexes 2 and 3 with a non-matching tag fall
            // through to null.
            if (localizedLayoutId == 1) {
                if ("layout/activity_voice_assistant_0".equals(tag)) {
                    return new ActivityVoiceAssistantBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                    "The tag for activity_voice_assistant is invalid. Received: " + tag);
            }
            if (localizedLayoutId == 2 && "layout/activity_voice_control_0".equals(tag)) {
                return new ActivityVoiceControlBindingImpl(component, view);
            }
            if (localizedLayoutId == 3 && "layout/activity_agent_0".equals(tag)) {
                return new ActivityAgentBindingImpl(component, view);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: the tag layout/activity_agent_0 gives R.layout.activity_agent, and an unknown
        // tag gives 0.
        Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0 or 1.
        String localVal = BrIdLookup.brIdMap.get(localId);
        return localVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Lets the framework look up layouts this mapper does not list in the base adapters'
        // mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload never builds a binding. For a listed layout it only checks that the first
        // view has a tag, then returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    private static class BrIdLookup {
        static final SparseArray<String> brIdMap = new SparseArray<String>(2);
        static {
            brIdMap.put(0, "_all");
            brIdMap.put(1, "viewModel");
        }
    }

    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(3);
        static {
            layoutIdMap.put("layout/activity_voice_assistant_0", R.layout.activity_voice_assistant);
            layoutIdMap.put("layout/activity_voice_control_0", R.layout.activity_voice_control);
            layoutIdMap.put("layout/activity_agent_0", R.layout.activity_agent);
        }
    }
}
