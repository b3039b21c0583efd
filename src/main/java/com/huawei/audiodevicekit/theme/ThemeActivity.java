/*
 * Shows a grid of theme previews for one audio device, with an animated banner above it and links
 * to detail, album, "more" and separate theme-app screens. Creation runs a privacy check, skipped
 * in simple mode; if the check declines, the activity hands off to the theme app and closes,
 * otherwise loadThemeData reads the device identifiers and starts several presenter requests. The
 * presenter answers through the ThemeView callbacks, which retry with an increasing attempt
 * number, build the preview adapter and show the banner GIFs. The view widths and the grid size
 * follow the total column count from HwColumnSystem (4, 8 or 12), and refresh recomputes both
 * after configuration changes, results from child screens and network changes. The device
 * identifiers, previewCount and spanCount are shared by the layout code, the presenter calls and
 * the intents sent to child screens.
 */
package com.huawei.audiodevicekit.theme;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import themecache.ThemeCacheManager;

import callback.ThemeCallback;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Request;
import com.google.gson.Gson;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.privacystatement.entity.AamPrivacyFeature;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.NetworkErrorView;
import com.huawei.audiodevicekit.presetkit.view.recycler.RecyclerViewLayoutManager;
import com.huawei.audiodevicekit.theme.bean.ThemeConfigBean;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewConfigBean;
import com.huawei.audiodevicekit.theme.ui.adapter.ThemePreviewAdapter;
import com.huawei.audiodevicekit.theme.ui.view.ThemeAlbumActivity;
import com.huawei.audiodevicekit.theme.ui.view.ThemeDetailActivity;
import com.huawei.audiodevicekit.theme.ui.view.ThemeMoreActivity;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ConfigManager;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.phone.hwcolumnlayout.widget.HwColumnLinearLayout;

import contract.ThemePresenter;
import contract.ThemeView;

import theme.ThemeDataManager;

import devicemanager.config.ProductHelper;

import display.DensityUtils;

import firstrun.FirstRunManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wrapper.ItemWrapper;

import app.activity.ActivityStackApi;
import capability.DeviceCapabilities;

import presenter.ThemePresenterImpl;

import privacy.AamPrivacyStatementApi;

import product.ProductInfoProvider;

import com.didi.drouter.api.DRouter;

import router.FentaViaHelper;

import startup.ThemeInitializer;

@Router(path = "/theme/activity/ThemeActivity")
public class ThemeActivity extends MyBaseAppCompatActivity<ThemePresenter, ThemeView> implements ThemeView {

    private static final String TAG = "ThemeActivity";

    protected RecyclerView recyclerView;

    protected RelativeLayout loadingView;

    /**
     * Taken from the intent or the provider's default; later passed to reportProduct once a usable
     * preview list arrives.
     */
    protected String productId;

    /**
     * Together with modelId and subModelId, identifies the device in presenter requests, cache
     * lookups and extras for every child screen; filled in by parseIntentExtras.
     */
    protected String mac;

    protected String modelId;

    protected String subModelId;

    /**
     * Number of grid columns, set by updateGridColumns from the column system.
     */
    protected int spanCount;

    /**
     * How many previews fit on this screen; also the threshold for the "more" arrow and for
     * downloadedCount in onDownloadRetry.
     */
    protected int previewCount;

    protected NetworkErrorView networkErrorView;

    protected LinearLayout arrowMoreView;

    protected NestedScrollView previewScrollView;

    protected HmTitleBar titleBar;

    protected ThemePreviewAdapter previewAdapter;

    protected HwColumnLinearLayout columnLayout;

    /**
     * Counts successful retry signals in onDownloadRetry; the preview list is requested again when
     * it reaches previewCount.
     */
    protected int downloadedCount = 0;

    /**
     * Spacer under the banner whose height adjustPreviewHeight sets to fill spare vertical space.
     */
    protected View gifMarginView;

    protected HwImageView gifBackView;

    protected HwImageView gifView;

    protected BaseTextView onlineThemeText;

    protected RelativeLayout gifContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreate");
        BiReportUtils.dotting("oper_key", "20321001");
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Plugin.get(ActivityStackApi.class).addWhitelist(this);

        AamPrivacyStatementApi privacyServiceAtDeviceSettings =
                FentaViaHelper.getService(AamPrivacyStatementApi.class,
                        "/aamprivacystatement/service/AamPrivacyStatementApi");
        // Simple mode skips the privacy statement entirely and loads at once.
        if (ConfigManager.getInstance().isSimpleMode()) {
            loadThemeData();
            return;
        }
        // Without the privacy service, no data is requested and the screen keeps its initial
        // loading state.
        if (privacyServiceAtDeviceSettings == null) {
            LogUtils.e(TAG, "privacyServiceAtDeviceSettings is null !!!");
            return;
        }

        privacyServiceAtDeviceSettings.showPrivacyFeature(AamPrivacyFeature.AUDIO_DEVICE_MANAGEMENT,
                (aBoolean, aBoolean2) -> {
                    LogUtils.i(TAG, "checkPrivacyStatement: %s, %s", aBoolean, aBoolean2);
                    // Only the second flag decides the outcome; when it is false the separate
                    // theme app is opened and this screen closes without loading anything.
                    if (!aBoolean2) {
                        startThemeApp();
                        finish();
                        return;
                    }

                    loadThemeData();
                });
    }

    @Override
    protected void initData() {
        ThemeInitializer.getInstance().init();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_theme_preview;
    }

    private void exitActivity(View view) {
        finish();
    }

    protected void showNetworkState(boolean networkConnected) {
        runOnUiThread(() -> updateContentVisibility(networkConnected));
    }

    private void showPreviewList(List<ThemePreviewConfigBean> themePreviewConfigBeans,
        List<ItemWrapper<ThemePreviewConfigBean>> config) {
        // Resizes the views before the adapter is attached so that the grid is laid out at the
        // current widths.
        updateColumnLayout();
        // Any list other than a single-entry one hides the loading view, including an empty
        // result.
        if (themePreviewConfigBeans.size() != 1) {
            loadingView.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(previewAdapter);
        // The comparison uses the filtered wrapper list, not the raw beans; for example 7 wrapped
        // items with previewCount 6 shows the arrow, while 6 hides it.
        if (config.size() > previewCount) {
            arrowMoreView.setVisibility(View.VISIBLE);
        } else {
            arrowMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * The grid update at the end also asks the presenter for the preview list again, so each
     * refresh reloads previews.
     */
    private void refreshLayout() {
        showGif();
        updateColumnLayout();
        updateGridColumns();
    }

    private void updateContentVisibility(boolean networkConnected) {
        // When offline, the loading view is hidden as well, so the error view is the only visible
        // content.
        if (networkConnected) {
            networkErrorView.setVisibility(View.GONE);
            previewScrollView.setVisibility(View.VISIBLE);
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
            previewScrollView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ThemeView getUiImplement() {
        return this;
    }

    @Override
    public ThemePresenter createPresenter() {
        return new ThemePresenterImpl();
    }

    /**
     * Request code 0 is not checked later; any result from the child screen triggers refresh in
     * onActivityResult.
     */
    private void onMoreClick(View view) {
        BiReportUtils.dotting("oper_key", "01331012");
        Intent intent = new Intent(this, ThemeMoreActivity.class);
        intent.putExtra("mac", mac);
        intent.putExtra("modelId", modelId);
        intent.putExtra("subModelId", subModelId);
        startActivityForResult(intent, 0);
    }

    /**
     * The first-run check is keyed by "firstInThemeApp"; the theme app opens only after
     * confirmation, and cancelling leaves the user here.
     */
    private void onGifBackClick(View view) {
        BiReportUtils.dotting("oper_key", "01331011");
        FirstRunManager.checkFirstRun(getContext(), "firstInThemeApp",
            new ThemeCallback() {
                @Override
                public void onConfirm() {
                    startThemeApp();
                }

                @Override
                public void cancel() {
                }
            });
    }

    /**
     * Returning true marks the long press as handled, so no click follows it on release.
     */
    private static boolean onGifBackLongClick(View view) {
        return true;
    }

    /**
     * Same behaviour as a click on the back image, so both banner layers lead to the theme app.
     */
    private void onGifClick(View view) {
        BiReportUtils.dotting("oper_key", "01331011");
        FirstRunManager.checkFirstRun(getContext(), "firstInThemeApp", new ThemeCallback() {
            @Override
            public void onConfirm() {
                startThemeApp();
            }

            @Override
            public void cancel() {
            }
        });
    }

    private static boolean onGifLongClick(View view) {
        return true;
    }

    /**
     * The entry with id "photo_theme" opens the album picker and every other entry opens the
     * detail screen; both get the whole config as Gson JSON plus the device identifiers.
     */
    private void openPreviewTheme(ThemePreviewConfigBean themePreviewConfig) {
        if (themePreviewConfig == null) {
            LogUtils.e(TAG, "themePreviewConfig is null on setThemePreviewAdapter");
            return;
        }
        BiReportUtils.dotting("01331007", themePreviewConfig.getId());
        Intent intent = new Intent();
        if (StringUtils.isEquals(themePreviewConfig.getId(), "photo_theme")) {
            intent.setClass(this, ThemeAlbumActivity.class);
        } else {
            intent.setClass(this, ThemeDetailActivity.class);
        }
        intent.putExtra("themePreviewConfigJson", new Gson().toJson(themePreviewConfig));
        intent.putExtra("mac", mac);
        intent.putExtra("modelId", modelId);
        intent.putExtra("subModelId", subModelId);
        startActivityForResult(intent, 0);
    }

    private void bindClickListeners() {
        arrowMoreView.setOnClickListener(this::onMoreClick);
        gifBackView.setOnClickListener(this::onGifBackClick);
        gifBackView.setOnLongClickListener(ThemeActivity::onGifBackLongClick);
        gifView.setOnClickListener(this::onGifClick);
        gifView.setOnLongClickListener(ThemeActivity::onGifLongClick);
    }

    /**
     * Height is read in a global layout listener because the views have no measured size until
     * layout has run; each path removes the listener, so it acts once per call.
     */
    private void adjustPreviewHeight(HwColumnLinearLayout hwColumnLinearLayout) {
        HwColumnSystem hwColumnSystemOfThemeActivity = new HwColumnSystem(this);
        int totalColums = hwColumnSystemOfThemeActivity.getTotalColumnCount();
        hwColumnLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams scrollLayoutParams = gifMarginView.getLayoutParams();
                int scrollHeight = previewScrollView.getHeight();
                int layoutHeight = hwColumnLinearLayout.getHeight();
                int statusBarHeight = titleBar.getHeight();
                // If scroll content plus title bar already exceeds the container, the spacer is
                // left at its current height.
                if (scrollHeight + statusBarHeight > layoutHeight) {
                    hwColumnLinearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                // On 12 columns outside wide landscape the spacer stays at 0; otherwise it takes
                // the spare height, e.g. container 2000, title bar 150, scroll 1500 gives 350.
                if (totalColums == 12 && !DensityUtils.isWideLandscape(getContext())) {
                    scrollLayoutParams.height = 0;
                } else {
                    scrollLayoutParams.height = layoutHeight - statusBarHeight - scrollHeight;
                }

                gifMarginView.setLayoutParams(scrollLayoutParams);
                hwColumnLinearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void openThemeAppActivity() {
        // The start flags are passed through the router extra, so the theme app opens in a new
        // task and an existing top instance is reused.
        Request request = DRouter.build("/themeapp/activity/ThemeAppActivity")
                .putExtra("router_start_activity_flags",
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        request.start(this);
    }

    /**
     * The order matters: the identifiers must be parsed before the presenter calls that use them,
     * and old shared theme data is cleared before new requests fill it.
     */
    protected void loadThemeData() {
        parseIntentExtras();
        ThemeDataManager.getInstance().clearData();
        getPresenter().loadConfig();
        // Attempt number 1; onThemeMarketResult and onAppConfigResult raise it on each retry.
        getPresenter().requestThemeMarket(1);
        getPresenter().requestAppConfig(1);
        getPresenter().loadDefaults();
        getPresenter().loadDeviceData(modelId, subModelId);
        showNetworkState(NetworkUtils.isNetworkAvailable(AppContext.getContext()));
    }

    @Override
    public void onDownloadRetry(boolean reTry) {
        // The reload fires only when the count equals previewCount exactly; e.g. with previewCount
        // 4 the fourth true signal requests the list, and later signals do not.
        if (reTry) {
            downloadedCount = downloadedCount + 1;
            if (downloadedCount == previewCount) {
                getPresenter().requestThemePreviewList(mac, modelId, subModelId, 1);
            }
        }
    }

    @Override
    public void onThemePreviewLoaded(
        ItemWrapper<ThemePreviewConfigBean> themePreviewConfigItem) {
        // The item is cached by its id only when both wrapper and item exist; the device is saved
        // and the item inserted at position 1 in either case.
        if (themePreviewConfigItem != null && themePreviewConfigItem.getItem() != null) {
            ThemeCacheManager.getPreviewConfigMap()
                    .put(themePreviewConfigItem.getItem().getId(), themePreviewConfigItem.getItem());
        }
        ThemeCacheManager.saveCurrentDevice(mac, modelId, subModelId);
        previewAdapter.insertItem(1, themePreviewConfigItem, previewCount);
    }

    @Override
    public void onThemeConfigLoaded(List<ThemeConfigBean> config, int time) {
        // Adds the current model ids and passes the config straight to the presenter.
        getPresenter().handleThemeConfig(modelId, subModelId, config, time);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onThemePreviewListLoaded(List<ThemePreviewConfigBean> themePreviewConfigBeans, int time) {
        LogUtils.i(TAG, "onGetThemePreviewList size:%s, time:%s", themePreviewConfigBeans.size(), time);

        // A one-entry list is treated as not ready and requested again: attempts 1 to 3 ask for
        // attempts 2 to 4, and a single entry at attempt 4 ends retrying with the loading view
        // still shown.
        if (themePreviewConfigBeans.size() == 1) {
            if (time <= 3) {
                getPresenter().requestThemePreviewList(mac, modelId, subModelId, time + 1);
            }
        } else {
            // Each usable list gets a new adapter built from the filtered items, then the views
            // update on the UI thread.
            List<ItemWrapper<ThemePreviewConfigBean>> config = buildPreviewItems(themePreviewConfigBeans);
            setupPreviewAdapter(config, previewCount);
            runOnUiThread(()-> showPreviewList(themePreviewConfigBeans, config));
            getPresenter().reportProduct(productId);
        }
    }

    /**
     * 列数变化
     *
     * @param columnChanged 是否变化
     */
    @Override
    public void onColumnsChanged(boolean columnChanged) {
        // Only a real change recomputes the grid, which also requests the preview list again.
        if (columnChanged) {
            runOnUiThread(this::updateGridColumns);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onThemeMarketResult(boolean isThemeShown, int time) {
        LogUtils.i(TAG, "showThemeMarket:%s  time:%s", isThemeShown, time);
        if (!isThemeShown) {
            // Attempts 1 and 2 retry; at attempt 3 the theme app opens and this screen closes,
            // except in simple mode, where the screen stays as it is.
            if (time < 3) {
                getPresenter().requestThemeMarket(time + 1);
            } else if (!ConfigManager.getInstance().isSimpleMode()) {
                startThemeApp();
                finish();
            }
        } else {
            // A shown market reports the event and re-lays out the screen.
            BiReportUtils.dotting("oper_key", "01131003");
            refresh();
        }
    }

    public void updateColumnLayout() {
        HwColumnSystem hwColumnSystemOfThemeActivity = new HwColumnSystem(this);
        ViewGroup.LayoutParams layoutParams = previewScrollView.getLayoutParams();
        ViewGroup.LayoutParams layoutParamsGif = gifView.getLayoutParams();
        ViewGroup.LayoutParams layoutParamsGifBack = gifBackView.getLayoutParams();
        int totalColums = hwColumnSystemOfThemeActivity.getTotalColumnCount();
        LogUtils.i(TAG, " totalColumns:%s", totalColums);
        // Four columns: the scroll view spans one max-width column plus both side margins, and the
        // banner spans the column itself.
        if (totalColums == 4) {
            layoutParams.width =
                    hwColumnSystemOfThemeActivity.getMaxColumnWidth() + hwColumnSystemOfThemeActivity.getMargin() * 2;
            layoutParamsGif.width = hwColumnSystemOfThemeActivity.getMaxColumnWidth();
            layoutParamsGifBack.width = hwColumnSystemOfThemeActivity.getMaxColumnWidth();
        } else if (totalColums == 8) {
            if (DensityUtils.isFoldable(this) && DensityUtils.isLandscape(this)) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The single column width is cast to int before it is multiplied, so each column
                // is truncated; e.g. 100.7 px times 4 plus 2 gutters of 24 gives 448.
                layoutParamsGif.width = (int) hwColumnSystemOfThemeActivity.getSingleColumnWidth() * 4
                        + hwColumnSystemOfThemeActivity.getGutter() * 2;
                layoutParamsGifBack.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // On 8 columns outside foldable landscape, the scroll view and back image span 6
                // columns with 5 gutters and the banner spans 4 columns with 3 gutters.
                layoutParams.width = (int) hwColumnSystemOfThemeActivity.getSingleColumnWidth() * 6
                        + hwColumnSystemOfThemeActivity.getGutter() * 5;
                layoutParamsGif.width = (int) hwColumnSystemOfThemeActivity.getSingleColumnWidth() * 4
                        + hwColumnSystemOfThemeActivity.getGutter() * 3;
                layoutParamsGifBack.width = (int) hwColumnSystemOfThemeActivity.getSingleColumnWidth() * 6
                        + hwColumnSystemOfThemeActivity.getGutter() * 5;
            }
        } else if (totalColums == 12) {
            if (DensityUtils.isWideLandscape(this.getContext())) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParamsGif.width = (int) hwColumnSystemOfThemeActivity.getSingleColumnWidth() * 4
                        + hwColumnSystemOfThemeActivity.getGutter() * 2;
                layoutParamsGifBack.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // On 12 columns outside wide landscape, the scroll view and back image span 8
                // columns with 7 gutters, while the banner keeps 4 columns with 3 gutters.
                layoutParams.width = (int) hwColumnSystemOfThemeActivity.getSingleColumnWidth() * 8
                        + hwColumnSystemOfThemeActivity.getGutter() * 7;
                layoutParamsGif.width = (int) hwColumnSystemOfThemeActivity.getSingleColumnWidth() * 4
                        + hwColumnSystemOfThemeActivity.getGutter() * 3;
                layoutParamsGifBack.width = (int) hwColumnSystemOfThemeActivity.getSingleColumnWidth() * 8
                        + hwColumnSystemOfThemeActivity.getGutter() * 7;
            }
        }
        previewScrollView.setLayoutParams(layoutParams);
        // Banner height keeps a 16:9 ratio, e.g. width 1600 gives 900.
        layoutParamsGif.height = layoutParamsGif.width * 9 / 16;
        gifView.setLayoutParams(layoutParamsGif);
        // The back image height also follows the banner width, so both layers share one height
        // even when the back image is MATCH_PARENT.
        layoutParamsGifBack.height = layoutParamsGif.width * 9 / 16;
        gifBackView.setLayoutParams(layoutParamsGifBack);
        ViewGroup.LayoutParams layoutParamsMargin = gifMarginView.getLayoutParams();
        // The spacer is reset to 0 before adjustPreviewHeight measures, so an old margin does not
        // count in the new layout.
        layoutParamsMargin.height = 0;
        gifMarginView.setLayoutParams(layoutParamsMargin);
        adjustPreviewHeight(columnLayout);
    }

    protected void updateGridColumns() {
        HwColumnSystem hwColumnSystem = new HwColumnSystem(this);
        int totalColumn = hwColumnSystem.getTotalColumnCount();
        // Column counts map to preview slots and grid spans: 4 gives 4 and 2; 8 in foldable
        // landscape gives 4 and 2, otherwise 6 on a portrait tablet or 12, with 3 spans; 12 gives
        // 4 and 2 in wide landscape, else 12 and 4.
        if (totalColumn == 4) {
            previewCount = 4;
            spanCount = 2;
        }
        if (totalColumn == 8) {
            if (DensityUtils.isFoldable(this) && DensityUtils.isLandscape(this)) {
                previewCount = 4;
                spanCount = 2;
            } else {
                previewCount = DeviceCapabilities.isTablet() && DensityUtils.isPortrait(getContext()) ? 6 : 12;
                spanCount = 3;
            }
        }
        if (totalColumn == 12) {
            boolean isPad = DensityUtils.isWideLandscape(this.getContext());
            previewCount = isPad ? 4 : 12;
            spanCount = isPad ? 2 : 4;
        }

        // Called on every grid update with attempt 1, so each refresh restarts the retry sequence
        // in onThemePreviewListLoaded.
        getPresenter().requestThemePreviewList(mac, modelId, subModelId, 1);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onAppConfigResult(boolean success, int time) {
        // A success shows the banner on the UI thread; a failure retries until attempt 3, after
        // which the banner stays empty.
        if (success) {
            runOnUiThread(this::showGif);
        } else if (time < 3) {
            getPresenter().requestAppConfig(time + 1);
        }
    }

    /**
     * Overridable entry point used by the privacy decline, the market timeout and both banner
     * clicks.
     */
    protected void startThemeApp() {
        openThemeAppActivity();
    }

    @Override
    protected void initView() {
        columnLayout = findViewById(R.id.layout_theme_activity);
        networkErrorView = findViewById(R.id.theme_network_error);
        networkErrorView.setTipsText(getString(R.string.network_unavailable));
        gifMarginView = findViewById(R.id.theme_gif_margin);
        onlineThemeText = findViewById(R.id.online_theme);
        gifContainer = findViewById(R.id.rl_theme_gif);
        // Simple mode hides the banner and the online-theme heading.
        if (ConfigManager.getInstance().isSimpleMode()) {
            gifContainer.setVisibility(View.GONE);
            onlineThemeText.setVisibility(View.GONE);
            gifContainer.setVisibility(View.GONE);
        }
        titleBar = findViewById(R.id.theme_bar);
        titleBar.setMenuIconVisibility(false);
        titleBar.setOnIvAppBarNavigateClickListener(this::exitActivity);

        recyclerView = findViewById(R.id.rv_theme);
        // Scrolling is disabled in both directions; updateGridColumns later replaces this manager
        // with a GridLayoutManager.
        RecyclerViewLayoutManager layoutManager = new RecyclerViewLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        loadingView = findViewById(R.id.view_loading);
        // Stays visible until showPreviewList gets a list of any size other than one, or the
        // network is reported as lost.
        loadingView.setVisibility(View.VISIBLE);
        previewScrollView = findViewById(R.id.layout_preview);
        arrowMoreView = findViewById(R.id.arrow_more);
        gifBackView = findViewById(R.id.iv_theme_gif_back);
        gifView = findViewById(R.id.iv_theme_gif);
        bindClickListeners();
    }

    protected void setupPreviewAdapter(List<ItemWrapper<ThemePreviewConfigBean>> config, int previewCount) {
        // The adapter gets previewCount as it stands when the list arrives, so a later column
        // change needs a new list to resize it.
        previewAdapter = new ThemePreviewAdapter(this, config, previewCount);
        previewAdapter.setClickListener(this::openPreviewTheme);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the detail, album or "more" screen re-lays out the screen and reloads
        // previews, since the chosen theme may have changed.
        refresh();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation or fold can change the column count, so widths, the banner and the grid are
        // all recomputed.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the current theme id is reported; the report is sent
        // only when that id is not empty.
        getPresenter().release();
        String cacheId = ThemeCacheManager.getCurrentThemeId(mac, modelId, subModelId);
        if (!StringUtils.isEmpty(cacheId)) {
            BiReportUtils.dotting("01231006", cacheId);
        }
        super.onDestroy();
    }

    protected void refresh() {
        // Posting to the UI thread lets presenter callbacks call this from any thread.
        runOnUiThread(ThemeActivity.this::refreshLayout);
    }

    protected void showGif() {
        // ImageDecoder needs API 28, so on older versions the banner images are not set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // The back image is decoded first; if that throws, the animated image is not
                // loaded either and only the log entry remains.
                gifBackView.setImageDrawable(ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(ThemeCacheManager.getGifBackPath()))));
                Drawable gifDrawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(ThemeCacheManager.getGifPath())));
                gifView.setImageDrawable(gifDrawable);
                // For an animated source, ImageDecoder returns an animatable drawable, which must
                // be started explicitly to play.
                if (gifView.getDrawable() instanceof Animatable) {
                    ((Animatable) gifView.getDrawable()).start();
                }
            } catch (IOException e) {
                LogUtils.e(TAG, "showGIF err");
            }
        }
    }

    @Override
    public void onNetworkStateChanged(boolean networkConnected) {
        // Visibility is updated first, then a full refresh reloads the layout and previews.
        showNetworkState(networkConnected);
        this.refresh();
    }

    protected void parseIntentExtras() {
        Intent intent = getIntent();
        // With no intent, all identifiers keep their current values and nothing is reported.
        if (intent == null) {
            return;
        }
        ProductInfoProvider infoProvider = Plugin.get(ProductInfoProvider.class);
        productId = intent.getStringExtra("productId");
        // Each identifier falls back to the product info provider when its extra is missing or
        // empty.
        if (StringUtils.isEmpty(productId)) {
            productId = infoProvider.getDefaultProductId();
        }
        // The resolved product id is pushed back to the provider.
        Plugin.get(ProductInfoProvider.class).setProductId(productId);
        modelId = intent.getStringExtra("modelId");
        if (StringUtils.isEmpty(modelId)) {
            modelId = infoProvider.getModelId();
        }
        mac = intent.getStringExtra("mac");
        if (StringUtils.isEmpty(mac)) {
            mac = infoProvider.getMacAddress();
        }
        subModelId = intent.getStringExtra("subModelId");
        if (StringUtils.isEmpty(subModelId)) {
            subModelId = infoProvider.getSubModelId();
        }

        // A second fallback for the model id is derived from the product id when the provider also
        // gave none.
        if (StringUtils.isEmpty(modelId)) {
            modelId = ProductHelper.getModelId(productId);
        }
        String cacheId = ThemeCacheManager.getCurrentThemeId(mac, modelId, subModelId);
        // Reports the theme currently cached for this device only when one exists.
        if (!StringUtils.isEmpty(cacheId)) {
            BiReportUtils.dotting("01131005", cacheId);
        }
    }

    protected List<ItemWrapper<ThemePreviewConfigBean>> buildPreviewItems(List<ThemePreviewConfigBean> previews) {
        List<ItemWrapper<ThemePreviewConfigBean>> itemWrapperList = new ArrayList<>();
        // Entries without a preview path are dropped, so the result can be shorter than the input,
        // e.g. 5 configs with 2 empty paths give 3 items.
        for (ThemePreviewConfigBean themePreviewConfig : previews) {
            String previewPath = getPresenter().getPreviewPath(mac, modelId, subModelId, themePreviewConfig.getId());
            if (!StringUtils.isEmpty(previewPath)) {
                // Preset themes keep their own small preview path; all other themes get the
                // resolved path written into the bean itself.
                if (!ThemeCacheManager.presetThemeIds.contains(themePreviewConfig.getId())) {
                    themePreviewConfig.setPreviewSmallPath(previewPath);
                }
                itemWrapperList.add(new ItemWrapper<>(themePreviewConfig));
            }
        }
        return itemWrapperList;
    }
}
