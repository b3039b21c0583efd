/*
 * Forwards each scroll-state change of a RecyclerView to the owning ThemeMoreActivity, which
 * records the first visible row and its top offset once scrolling goes idle.
 */
package com.huawei.audiodevicekit.theme.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Saves the scroll position of the theme list when scrolling stops.
 *
 */
class ScrollListener extends RecyclerView.OnScrollListener {
    final ThemeMoreActivity moreActivity;

    ScrollListener(ThemeMoreActivity activity) {this.moreActivity = activity;}

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        moreActivity.saveScrollPosition(recyclerView, newState);
    }
}
