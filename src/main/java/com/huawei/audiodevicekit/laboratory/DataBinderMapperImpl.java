/*
 * Resolves this module's data-bound layouts to their binding classes. layoutCodes turns each
 * layout resource id into a code from 1 to 5, and getDataBinder switches on that code, checks that
 * the root view's tag names the expected layout variant, then constructs the matching binding.
 * getLayoutId performs the reverse lookup from tag string to resource id, and convertBrIdToString
 * turns binding variable ids into their names. The two nested holder classes build their maps on
 * first use, because Java initializes a nested class only when it is first accessed.
 */
package com.huawei.audiodevicekit.laboratory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.laboratory.databinding.ActivityAudioLaboratoryBindingImpl;
import com.huawei.audiodevicekit.laboratory.databinding.ActivityLaboratoryAssistantBindingImpl;
import com.huawei.audiodevicekit.laboratory.databinding.ActivityLaboratoryBindingImpl;
import com.huawei.audiodevicekit.laboratory.databinding.ActivitySettingsBindingImpl;
import com.huawei.audiodevicekit.laboratory.databinding.AdapterSettingItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * treats 0 as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYAUDIOLABORATORY = 1;

    private static final int LAYOUT_ACTIVITYLABORATORY = 2;

    private static final int LAYOUT_ACTIVITYLABORATORYASSISTANT = 3;

    private static final int LAYOUT_ACTIVITYSETTINGS = 4;

    private static final int LAYOUT_ADAPTERSETTINGITEM = 5;

    /**
     * Holds the five entries added in the static block at the end of the class, keyed by layout
     * resource id.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(5);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The returned list holds the mapper of the base adapters library and the one in the
        // voiceassistant package.
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.huawei.audiodevicekit.voiceassistant.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ids 0 to 5 are registered in BrIdHolder; SparseArray.get returns null for any other
        // id.
        return BrIdHolder.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // An unregistered layout id maps to 0, skips the block and returns null.
        int code = layoutCodes.get(layoutId);
        if (code > 0) {
            final Object tag = view.getTag();
            // The tag identifies which variant of the layout was inflated, so an untagged root
            // view is rejected outright.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (code) {
                case LAYOUT_ACTIVITYAUDIOLABORATORY: {
                    // Only an exact match with the "_0" variant tag is accepted. For a known
                    // layout, any other tag throws instead of returning null.
                    if ("layout/activity_audio_laboratory_0".equals(tag)) {
                        return new ActivityAudioLaboratoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_audio_laboratory is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLABORATORY: {
                    if ("layout/activity_laboratory_0".equals(tag)) {
                        return new ActivityLaboratoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_laboratory is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLABORATORYASSISTANT: {
                    if ("layout/activity_laboratory_assistant_0".equals(tag)) {
                        return new ActivityLaboratoryAssistantBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_laboratory_assistant is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case LAYOUT_ADAPTERSETTINGITEM: {
                    if ("layout/adapter_setting_item_0".equals(tag)) {
                        return new AdapterSettingItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_setting_item is invalid. Received: " + tag);
                }
                default: {
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unregistered tag both yield 0, the same value used for an unknown
        // layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // For multi-view roots, a null or empty array gives null. For a registered layout, only
        // the first view's tag is checked, and a missing tag throws; in every other case the
        // method returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int code = layoutCodes.get(layoutId);
        if (code > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    private static class LayoutIdHolder {
        /**
         * Maps each layout variant tag to its resource id. getLayoutId is the only reader, and
         * only for a non-null tag.
         */
        static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(5);
        static {
            layoutIdMap.put("layout/activity_audio_laboratory_0", R.layout.activity_audio_laboratory);
            layoutIdMap.put("layout/activity_laboratory_0", R.layout.activity_laboratory);
            layoutIdMap.put("layout/activity_laboratory_assistant_0", R.layout.activity_laboratory_assistant);
            layoutIdMap.put("layout/activity_settings_0", R.layout.activity_settings);
            layoutIdMap.put("layout/adapter_setting_item_0", R.layout.adapter_setting_item);
        }
    }

    private static class BrIdHolder {
        /**
         * Six names indexed by binding variable id, with id 0 as "_all".
         */
        static final SparseArray<String> brIdNames = new SparseArray<String>(6);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "bean");
            brIdNames.put(2, "currentPosition");
            brIdNames.put(3, "maxPosition");
            brIdNames.put(4, "viewModel");
            brIdNames.put(5, "vms");
        }
    }

    static {
        // Keys are resource ids; the values are the compact codes that getDataBinder switches on.
        layoutCodes.put(R.layout.activity_audio_laboratory, LAYOUT_ACTIVITYAUDIOLABORATORY);
        layoutCodes.put(R.layout.activity_laboratory, LAYOUT_ACTIVITYLABORATORY);
        layoutCodes.put(R.layout.activity_laboratory_assistant, LAYOUT_ACTIVITYLABORATORYASSISTANT);
        layoutCodes.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        layoutCodes.put(R.layout.adapter_setting_item, LAYOUT_ADAPTERSETTINGITEM);
    }
}
