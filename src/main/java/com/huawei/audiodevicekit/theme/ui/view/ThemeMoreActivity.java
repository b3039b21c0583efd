/*
 * Lists theme previews for a device model in a RecyclerView and keeps the list's scroll place when
 * returning from another screen. initData reads the intent, requests the theme config and the
 * first list page, and shows the network state; onThemeConfigLoaded builds the preview list,
 * onThemePreviewListLoaded sets up the adapter and requests further previews, and each
 * onThemePreviewLoaded caches its config and inserts it near the top. ScrollListener calls
 * saveScrollPosition when scrolling stops, and onActivityResult restores that row and offset after
 * recomputing the column layout.
 */
package com.huawei.audiodevicekit.theme.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import themecache.ThemeCacheManager;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.theme.R;
import com.huawei.audiodevicekit.theme.ThemeActivity;
import com.huawei.audiodevicekit.theme.bean.ThemeConfigBean;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewConfigBean;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import java.util.List;

import wrapper.ItemWrapper;

import display.DensityUtils;


/**
 *
 * More themes activity
 *
 */
@Router(path = "/theme/activity/ThemeMoreActivity")
public class ThemeMoreActivity extends ThemeActivity {

    /**
     * First visible adapter position and its top offset in pixels, saved by saveScrollPosition and
     * restored in onActivityResult; both start at the top of the list.
     */
    protected int scrollPosition = 0;
    protected int scrollOffset = 0;

    @Override
    public void onThemeConfigLoaded(List<ThemeConfigBean> themes, int count) {
        getPresenter().buildPreviewList(modelId, subModelId, themes, count);
    }

    @Override
    public void onThemePreviewListLoaded(List<ThemePreviewConfigBean> themezh, int count) {
        // setupPreviewAdapter runs on the calling thread, while attaching the adapter to the
        // RecyclerView is posted to the UI thread.
        List<ItemWrapper<ThemePreviewConfigBean>> themePreviewConfigList = buildPreviewItems(themezh);
        setupPreviewAdapter(themePreviewConfigList, themePreviewConfigList.size());
        runOnUiThread(this::setupRecyclerView);
        getPresenter().requestThemePreviews(productId);
    }

    @Override
    public void onThemePreviewLoaded(ItemWrapper<ThemePreviewConfigBean> configBeanItemWrapper) {
        // Each loaded preview is cached by id, the cached configs are saved for this device and
        // model, and the item is inserted at position 1, just below the first row; an item with
        // null data is inserted but not cached.
        if (null != previewAdapter && null != configBeanItemWrapper) {
            if (null != configBeanItemWrapper.getData()) {
                ThemeCacheManager.getPreviewConfigMap()
                        .put(configBeanItemWrapper.getData().getId(), configBeanItemWrapper.getData());
            }
            ThemeCacheManager.savePreviewConfigs(mac, modelId, subModelId);
            previewAdapter.insertItem(1, configBeanItemWrapper, 0);
        } else {
            LogUtils.i("ThemeActivity", "themePreviewAdapter or themePhotoConfigBean is null");
        }
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        showNetworkState(isConnected);
    }

    @Override
    public void initView() {
        networkErrorView = findViewById(R.id.theme_network_error);
        networkErrorView.setTipsText(getString(R.string.network_unavailable));
        titleBar = findViewById(R.id.theme_bar);
        titleBar.setMenuIconVisibility(false);
        titleBar.setOnIvAppBarNavigateClickListener(this::onBackClick);

        loadingView = findViewById(R.id.view_loading);
        loadingView.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.rv_theme);
        // refresh posts the column sizing to the UI thread once recyclerView has been bound.
        refresh();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_theme_more;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recomputes widths, then jumps back to the saved row; for example, position 3 with offset
        // -40 places row 3 with its top 40 px above the list's top edge.
        refresh();
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    @Override
    protected void onDestroy() {
        getPresenter().release();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        parseIntentExtras();
        LogUtils.i("ThemeActivity", "modelId:%ssubModelId:%s", modelId, subModelId);
        getPresenter().requestThemeConfig();
        getPresenter().requestThemeList(1);
        getPresenter().registerListeners();
        showNetworkState(NetworkUtils.isNetworkConnected(AppContext.getContext()));
    }

    @Override
    protected void refresh() {
        runOnUiThread(this::refreshContent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refresh();
    }

    private void refreshContent() {
        updateColumnLayout();
        updateGridColumns();
    }

    /**
     * Acts only when scrolling is idle and the layout manager is linear: the first attached child
     * gives the position, and its top edge, negative when partly scrolled off, gives the offset.
     */
    final void saveScrollPosition(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            View builtInWallPaper = layoutManager.getChildAt(0);
            int wallHeight = builtInWallPaper.getTop();
            scrollOffset = wallHeight;
            scrollPosition = layoutManager.getPosition(builtInWallPaper);
        }
    }

    /**
     * page back event
     *
     * @param view view
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void updateColumnLayout() {
        HwColumnSystem columnSystem = new HwColumnSystem(this);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        final int COLUMN_COUNT = columnSystem.getTotalColumnCount();
        if (COLUMN_COUNT == 4) {
            layoutParams.width = columnSystem.getMaxColumnWidth() + columnSystem.getMargin() * 2;
        } else if (COLUMN_COUNT == 8) {
            if (DensityUtils.isFoldScreen(this) && DensityUtils.isFoldExpanded(this)) {
                layoutParams.width = columnSystem.getMaxColumnWidth() + columnSystem.getMargin() * 2;
            } else {
                layoutParams.width = 6 * (int) columnSystem.getSingleColumnWidth() + 5
                        * columnSystem.getGutter();
            }
        } else if (COLUMN_COUNT == 12) {
            layoutParams.width = columnSystem.getMaxColumnWidth() + columnSystem.getMargin() * 2;
        }
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void showNetworkState(boolean isConnected) {
        // Online shows the list but leaves the loading view as it is; offline hides both the list
        // and the loading view.
        if (isConnected) {
            networkErrorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * setup recycler view
     */
    private void setupRecyclerView() {
        loadingView.setVisibility(View.GONE);
        recyclerView.setAdapter(previewAdapter);
        recyclerView.addOnScrollListener(new ScrollListener(this));
    }
}
