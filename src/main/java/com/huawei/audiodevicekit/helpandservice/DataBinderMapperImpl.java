/*
 * Maps layout resource ids, view tags and binding-variable ids to the data-binding classes of this
 * module's six layouts. A layout id is first turned into a local index 1–6 through layoutIdMap.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before it builds the matching binding. getLayoutId does the reverse lookup from tag to layout
 * id, and convertBrIdToString turns a variable id into its name. collectDependencies returns the
 * base-adapters mapper as this mapper's one dependency.
 */
package com.huawei.audiodevicekit.helpandservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.helpandservice.databinding.ItemActivityBindingImpl;
import com.huawei.audiodevicekit.helpandservice.databinding.ItemActivityFooterBindingImpl;
import com.huawei.audiodevicekit.helpandservice.databinding.ItemActivityHeaderBindingImpl;
import com.huawei.audiodevicekit.helpandservice.databinding.ItemCarouseBindingImpl;
import com.huawei.audiodevicekit.helpandservice.databinding.LayoutTopActivityBindingImpl;
import com.huawei.audiodevicekit.helpandservice.databinding.LayoutTopActivityPadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as "not a layout of this module". The capacity of 6 matches the six
     * entries put below.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(6);

    static {
        layoutIdMap.put(R.layout.item_activity, 1);
        layoutIdMap.put(R.layout.item_activity_footer, 2);
        layoutIdMap.put(R.layout.item_activity_header, 3);
        layoutIdMap.put(R.layout.item_carouse, 4);
        layoutIdMap.put(R.layout.layout_top_activity, 5);
        layoutIdMap.put(R.layout.layout_top_activity_pad, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not in BrIdLookup, e.g. 4 or -1. The
        // first reference to BrIdLookup here loads that nested class and fills its table.
        return BrIdLookup.brIds.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.item_carouse gives 4, while a layout id from another module gives 0
        // and falls through to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag tells which layout variant the view was inflated from. A view without one
            // cannot be matched, so this is an error rather than a null result.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only the _0 tag is accepted. A view of this layout that carries any other
                    // tag throws instead of being bound.
                    if ("layout/item_activity_0".equals(tag)) {
                        return new ItemActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/item_activity_footer_0".equals(tag)) {
                        return new ItemActivityFooterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_activity_footer is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/item_activity_header_0".equals(tag)) {
                        return new ItemActivityHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_activity_header is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/item_carouse_0".equals(tag)) {
                        return new ItemCarouseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_carouse is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/layout_top_activity_0".equals(tag)) {
                        return new LayoutTopActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_top_activity is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/layout_top_activity_pad_0".equals(tag)) {
                        return new LayoutTopActivityPadBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_top_activity_pad is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIdMap, because every case above either
        // returns or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag such as "layout/other_0" both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read. For a mapped layout it must be non-null, or a
            // RuntimeException is thrown.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Holds binding-variable names keyed by id. The table is filled when the class is first used,
     * on the first convertBrIdToString call. Id 0 is the "_all" entry.
     */
    private static class BrIdLookup {
        static final SparseArray<String> brIds = new SparseArray<>(4);

        static {
            brIds.put(0, "_all");
            brIds.put(1, "activityData");
            brIds.put(2, "data");
            brIds.put(3, "dataList");
        }
    }

    /**
     * Reverse of the tags checked in getDataBinder: each expected root tag maps to its layout
     * resource id. The map is filled on the first getLayoutId call that has a non-null tag.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(6);

        static {
            layoutIds.put("layout/item_activity_0", R.layout.item_activity);
            layoutIds.put("layout/item_activity_footer_0", R.layout.item_activity_footer);
            layoutIds.put("layout/item_activity_header_0", R.layout.item_activity_header);
            layoutIds.put("layout/item_carouse_0", R.layout.item_carouse);
            layoutIds.put("layout/layout_top_activity_0", R.layout.layout_top_activity);
            layoutIds.put("layout/layout_top_activity_pad_0", R.layout.layout_top_activity_pad);
        }
    }
}
