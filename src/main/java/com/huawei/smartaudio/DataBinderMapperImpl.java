/*
 * Maps data binding ids and layouts for this module and names the module mappers it depends on.
 * The layout tables (tagRequiredIds and LayoutIds.layoutIds) are both created empty, so the tag
 * checks never fire and both getDataBinder overloads return null. Layout binding is left to the
 * mappers that collectDependencies returns. Only the BR id table holds entries: ten names keyed 0
 * to 9, which convertBrIdToString looks up.
 */
package com.huawei.smartaudio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout id. SparseIntArray.get returns 0 for a missing key, so only layouts stored
     * with a value above zero demand a tagged root view; with no entries, no layout does.
     */
    private static final SparseIntArray tagRequiredIds;

    static {
        // Static initialization, data binding TAG processed here
        tagRequiredIds = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Get the data binder to which the current module depends
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // Five mappers are added, matching the initial capacity of 5 given above.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.huawei.audiodevicekit.pelvirex.DataBinderMapperImpl());
        result.add(new com.huawei.audiodevicekit.helpandservice.DataBinderMapperImpl());
        result.add(new com.huawei.audiodevicekit.laboratory.DataBinderMapperImpl());
        result.add(new com.huawei.audiodevicekit.voiceassistant.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry: id 7 gives "viewModel", while id
        // 12 gives null.
        String localName = BrNames.localBrNames.get(localId);
        return localName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout that requires a tag must have one on its root view
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout is bound here, so callers get null for every layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the lookup is attempted.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown tag, which is turned into 0; with the map empty,
        // every tag yields 0.
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returning early on a null or empty array keeps the views[0] access below from failing
        // with an out-of-bounds index.
        if (views == null || views.length == 0) {
            return null;
        }
        // A layout that requires a tag must have one on its first root view
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * BR id to property name table, filled once when the class is first used; ids run 0 to 9 with
     * no gaps.
     */
    private static class BrNames {
        static final SparseArray<String> localBrNames = new SparseArray<>(10);

        static {
            localBrNames.put(0, "_all");
            localBrNames.put(1, "activityData");
            localBrNames.put(2, "bean");
            localBrNames.put(3, "currentPosition");
            localBrNames.put(4, "data");
            localBrNames.put(5, "dataList");
            localBrNames.put(6, "maxPosition");
            localBrNames.put(7, "viewModel");
            localBrNames.put(8, "vm");
            localBrNames.put(9, "vms");
        }
    }

    private static class LayoutIds {
        /**
         * Tag to layout id table; nothing is put into it, so getLayoutId never finds a tag.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
