package com.huawei.audiodevicekit.utils;

import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

/**
 * A host that shows pages (fragments) in a bottom sheet.
 */
public interface BottomSheetView {
    /**
     * Goes back one page.
     */
    void popFragment();

    /**
     * Shows the page on top of the current one.
     */
    void addFragment(Fragment fragment);

    /**
     * The view whose scrolling the sheet follows.
     */
    void setScrollableView(ScrollView scrollView);

    /**
     * Collapses the sheet on a later pass of the main loop.
     */
    void collapseSheetDelayed();
}
