/*
 * Shows one theme's preview banner, title, size and description, and moves a single button between
 * download, downloading with a percentage, update, use and in-use states. initView binds the views
 * and sets themeId, and initData then reads unpublishTipsCard and themeId, so initView must have
 * run before initData. The presenter checks started in initData, loadThemeData and onThemeStatus
 * are answered through the view callbacks (onFullResourceExist, onNeedUpdate, onThemeInUse,
 * onDownloadProgress, onThemeStatus), and each callback rewrites the button. Those callbacks post
 * their view changes through runOnUiThread. The downloading flag and downloadProgress are shared
 * between the callbacks and gate progress display and retry handling.
 */
package com.huawei.audiodevicekit.theme.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.didi.drouter.annotation.Router;
import com.google.gson.Gson;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.BounceScrollView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.NetworkErrorView;
import com.huawei.audiodevicekit.presetkit.view.ProgressButton;
import com.huawei.audiodevicekit.theme.R;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewConfigBean;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewTextBean;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;
import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import themecache.ThemeCacheManager;

import java.util.List;

import windowutils.WindowUtils;

import app.activity.ActivityStackApi;

import display.DensityUtils;

import banner.ThemeBannerAdapter;

import contract.ThemeDetailPresenter;
import contract.ThemeDetailView;

import presenter.ThemePresenterImpl;

/**
 *
 * Theme detail activity
 *
 */
@Router(path = "/theme/activity/ThemeDetailActivity")
public class ThemeDetailActivity extends MyBaseAppCompatActivity<ThemeDetailPresenter, ThemeDetailView> implements
        ThemeDetailView {
    private static final String TAG = "ThemeActivity";

    private ProgressButton downloadButton;

    private ThemeBannerView bannerView;

    private HwDotsPageIndicator indicatorView;

    private HmTitleBar titleBar;

    private BaseTextView titleText;

    private BaseTextView sizeText;

    private BaseTextView detailText;

    private NetworkErrorView errorView;

    private LinearLayout contentLayout;

    /**
     * Size text from the preview config; it is shown with an " MB" suffix and fills the download
     * dialog message, and an empty or null value hides the size line.
     */
    private String resourceSize;
    /**
     * Assigned from the preview config in initView; every presenter call in this class passes it.
     */
    private String themeId;

    private BounceScrollView scrollView;

    private ThemeBannerAdapter bannerAdapter;

    /**
     * Replaced each time showDownloadDialog runs; the confirm and cancel handlers dismiss
     * whichever dialog was built last.
     */
    private AlertDialog downloadDialog;

    /**
     * Read from the "mac" intent extra and used for the in-use check and the cached preview URL
     * lookup.
     */
    private String mac;

    /**
     * Set by onDownloadStarted and cleared by resetDownloadState; while false,
     * updateDownloadProgress ignores progress and onNetworkRetry does nothing.
     */
    private boolean downloading;

    /**
     * Last percentage pushed to the button; once it reaches 100, onDownloadProgress ignores every
     * later report until onDownloadStarted sets it back to 0.
     */
    private int downloadProgress = 0;

    private RelativeLayout downloadCloseLayout;

    private HwImageView downloadCloseIcon;

    private String modelId;

    private String subModelId;

    private HwAdvancedCardView unpublishTipsCard;

    private HwAdvancedCardView bannerCard;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without an intent, nothing is read and none of the presenter checks or listeners below
        // are started.
        if (null == intent) {
            return;
        }
        modelId = intent.getStringExtra("modelId");
        subModelId = intent.getStringExtra("subModelId");
        mac = intent.getStringExtra("mac");
        String json = intent.getStringExtra("themePreviewConfigJson");
        // The extra must hold a serialized ThemePreviewConfigBean; its fields drive the
        // unpublished tip, the size and the title.
        ThemePreviewConfigBean previewConfig = new Gson().fromJson(json, ThemePreviewConfigBean.class);
        // Themes not marked available show the unpublished tips card.
        unpublishTipsCard.setVisibility(previewConfig.isAvailable() ? View.GONE : View.VISIBLE);
        resourceSize = previewConfig.getResourceSize();
        // The built-in "00_default" theme takes its name from the config itself; any other theme
        // looks up cached preview text by themeId and keeps the layout's text when nothing is
        // cached.
        if (StringUtils.isEquals(previewConfig.getId(), "00_default")) {
            titleBar.setTitleText(previewConfig.getName());
            titleText.setText(previewConfig.getName());
        } else {
            ThemePreviewTextBean themePreviewTextBean = ThemeCacheManager.getPreviewText(themeId);
            if (null != themePreviewTextBean) {
                titleBar.setTitleText(themePreviewTextBean.getStringName());
                titleText.setText(themePreviewTextBean.getStringName());
                detailText.setText(themePreviewTextBean.getStringDescription());
            }
        }

        // For example, a resourceSize of "12.5" shows "12.5 MB"; an empty or null size hides the
        // line on the next step instead.
        sizeText.setText(String.format("%s MB", resourceSize));
        sizeText.setVisibility(TextUtils.isEmpty(resourceSize) ? View.GONE : View.VISIBLE);
        // The description is hidden when no text was set above or supplied by the layout.
        detailText.setVisibility(TextUtils.isEmpty(detailText.getText()) ? View.GONE : View.VISIBLE);

        // Each result's callback rewrites the button, so whichever arrives last sets its final
        // state: in use disables it, a needed update switches it to the update action.
        getPresenter().checkFullResourceExist(themeId);
        getPresenter().checkThemeInUse(mac, themeId);
        getPresenter().checkNeedUpdate(themeId);
        getPresenter().registerListeners();
    }

    /**
     * on touch listener for ThemeBannerView
     *
     * @param v     view
     * @param event motion event
     * @return boolean
     */
    private static boolean onBannerTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Binds every view and the banner, and also sets themeId, which initData and all presenter
     * calls rely on.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void initView() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("themePreviewConfigJson");
        ThemePreviewConfigBean previewConfig = new Gson().fromJson(json, ThemePreviewConfigBean.class);

        errorView = findViewById(R.id.theme_network_error);
        errorView.setTipsText(getString(R.string.network_unavailable));
        contentLayout = findViewById(R.id.layout_detail);
        themeId = previewConfig.getId();
        titleBar = findViewById(R.id.theme_bar);
        titleBar.setMenuIconVisibility(false);
        titleBar.setOnIvAppBarNavigateClickListener(this::onBackClick);

        titleText = findViewById(R.id.theme_title);
        sizeText = findViewById(R.id.theme_size);
        detailText = findViewById(R.id.theme_detail);
        scrollView = findViewById(R.id.scroll_view);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        unpublishTipsCard = findViewById(R.id.theme_un_publish_tips);
        downloadButton = findViewById(R.id.theme_detail_button);
        // Progress is in percent, matching the 0 to 100 values that onDownloadProgress forwards.
        downloadButton.setMaxProgress(100);
        downloadButton.setText(getString(R.string.theme_use));
        // This first listener applies the theme directly; updateButtonState and showUpdateButton
        // later replace it with the apply, download or update handler.
        downloadButton.setOnClickListener(this::onUseButtonClick);
        bannerView = findViewById(R.id.frame_layout);
        bannerCard = findViewById(R.id.BannerCard);
        indicatorView = findViewById(R.id.indicator_view);
        bannerView.setPadOrFoldScreen(true);
        bannerView.setAutoPlay(true);

        modelId = intent.getStringExtra("modelId");
        subModelId = intent.getStringExtra("subModelId");
        mac = intent.getStringExtra("mac");
        // Preview URLs are cached per device, model, sub-model and theme; with more than one
        // image, the dots indicator is shown and linked, otherwise touches are swallowed so the
        // lone image stays put.
        List<String> preViewPicUrlList = ThemeCacheManager.getPreviewPicUrls(mac, modelId, subModelId, themeId);
        if (preViewPicUrlList.size() > 1) {
            indicatorView.setVisibility(View.VISIBLE);
            bannerView.setPageIndicator(indicatorView);
        } else {
            bannerView.setOnTouchListener(ThemeDetailActivity::onBannerTouch);
        }
        // True only for the built-in "00_default" theme; the adapter receives it as a flag.
        boolean isInUse = StringUtils.isEquals(previewConfig.getId(), "00_default");
        bannerAdapter = new ThemeBannerAdapter(this, preViewPicUrlList, isInUse);
        bannerView.setAdapterWithIndicator(bannerAdapter);
        downloadCloseLayout = findViewById(R.id.layout_download_close);
        downloadCloseIcon = findViewById(R.id.theme_download_close);
        downloadCloseIcon.setOnClickListener(this::onCloseDownloadClick);
        // Widths depend on the column grid, so they are computed once every view is bound, and
        // again on each configuration change.
        adjustLayoutWidths();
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
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_theme_detail;
    }

    @Override
    protected void onDestroy() {
        getPresenter().release();
        super.onDestroy();
    }

    @Override
    public ThemeDetailPresenter createPresenter() {
        return new ThemePresenterImpl();
    }

    @Override
    public ThemeDetailView getUiImplement() {
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes widths for the new column count or orientation.
        runOnUiThread(this::adjustLayoutOnConfigChange);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
    }

    /**
     * Acts only while a download is running: it shows the network failure toast, then
     * loadThemeData clears the downloading flag, resets the button to download and repeats the
     * three resource checks.
     */
    @Override
    public void onNetworkRetry() {
        if (!downloading) {
            return;
        }
        runOnUiThread(this::onDownloadFailed);
        loadThemeData();
    }

    @Override
    public void onReload() {
        loadThemeData();
    }

    /**
     * Limits button updates to steps of at least 5 percent: with downloadProgress at 10, a report
     * of 13 is dropped, 15 is shown, and 100 is always shown.
     */
    @Override
    public void onDownloadProgress(int percent) {
        if (downloadProgress == 100) {
            return;
        }
        if (percent == 100 || percent - downloadProgress >= 5) {
            downloadProgress = percent;
            runOnUiThread(() -> updateDownloadProgress(percent));
            LogUtils.i(TAG, "setProgress：%s", downloadProgress);
        }
    }

    @Override
    public void onNeedUpdate(boolean isFullResourceNeedUpdate) {
        LogUtils.i(TAG, "onGetNeedUpdateFullResource:%s", isFullResourceNeedUpdate);
        if (isFullResourceNeedUpdate) {
            runOnUiThread(this::showUpdateButton);
        }
    }

    @Override
    public void onFullResourceExist(boolean isExist) {
        LogUtils.i(TAG, "onGetThemeFullResourceExist:%s", isExist);
        runOnUiThread(() -> updateButtonState(isExist));
    }

    @Override
    public void onDownloadStarted() {
        // Resetting the counter here lets progress show again after an earlier download reached
        // 100.
        downloadProgress = 0;
        downloading = true;
        runOnUiThread(this::showDownloadingState);
    }

    @Override
    public void onThemeUsed() {
        runOnUiThread(ThemeDetailActivity::showUsedToast);
    }

    @Override
    public void onThemeInUse(boolean isInUse) {
        // A false result leaves the button unchanged; only true switches it to the disabled in-use
        // state.
        if (isInUse) {
            runOnUiThread(this::showInUseState);
        }
    }
    @Override
    public void onPreviewReady(boolean hasPreviewImage) {
        // showPreviewState posts its own view changes through runOnUiThread.
        showPreviewState(hasPreviewImage);
    }

    @Override
    public void onRetry() {
        loadThemeData();
    }

    /**
     * Ends the downloading look, then either shows the use text when the theme is already in use
     * or asks the presenter to apply it; both paths repeat the resource and in-use checks so the
     * button settles on its final state.
     */
    @Override
    public void onThemeStatus(boolean isInUse) {
        runOnUiThread(this::resetDownloadingUi);
        if (isInUse) {
            runOnUiThread(this::resetToUseText);
        } else {
            getPresenter().useTheme(themeId);
        }
        getPresenter().checkFullResourceExist(themeId);
        getPresenter().checkThemeInUse(mac, themeId);
    }

    /**
     * With a preview image, the content is shown and all theme data reloaded; without one, only
     * the error view is shown and nothing is requested.
     */
    protected void showPreviewState(boolean hasPreviewImage) {
        if (hasPreviewImage) {
            runOnUiThread(this::showContent);
            loadThemeData();
        } else {
            runOnUiThread(this::showError);
        }
    }

    /**
     * Sizes the scroll area, button and banner card from the HwColumnSystem grid, where a span of
     * n columns is n column widths plus gutters. Example on 8 columns with 80 px columns and 16 px
     * gutters: scroll view and banner are 4·80+3·16 = 368 px wide, the banner is 368·326/312 = 384
     * px tall after integer division, and the button is 3·80+3·16 = 288 px. Column counts other
     * than 4, 8 and 12 keep the current sizes.
     */
    public void adjustLayoutWidths() {
        HwColumnSystem hwColumnSystem = new HwColumnSystem(this);
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        ViewGroup.LayoutParams downloadButtonParam = downloadButton.getLayoutParams();
        ViewGroup.LayoutParams bannerViewParam = bannerCard.getLayoutParams();
        int columnCount = hwColumnSystem.getTotalColumnCount();
        // On 4 columns, the banner card keeps its layout size; only the scroll view and the button
        // change.
        if (columnCount == 4) {
            // Widths cast the single column width to int before multiplying, so fractional column
            // widths are truncated per column.
            layoutParams.width = 4 * (int) hwColumnSystem.getSingleColumnWidth() + 3 *
                    hwColumnSystem.getGutter();
            downloadButtonParam.width = 2 * (int) hwColumnSystem.getSingleColumnWidth() + 3 *
                    hwColumnSystem.getGutter();
        } else if (columnCount == 8) {
            layoutParams.width = 4 * (int) hwColumnSystem.getSingleColumnWidth() + 3 *
                    hwColumnSystem.getGutter();
            downloadButtonParam.width = 3 * (int) hwColumnSystem.getSingleColumnWidth() + 3 *
                    hwColumnSystem.getGutter();
            bannerViewParam.width = 4 * (int) hwColumnSystem.getSingleColumnWidth() + 3 *
                    hwColumnSystem.getGutter();
            // Keeps the banner at a 326:312 height-to-width ratio, using the float span and
            // casting only the whole span.
            bannerViewParam.height = (int) (4.0F * hwColumnSystem.getSingleColumnWidth() + 3 *
                    hwColumnSystem.getGutter()) * 326 / 312;
        } else if (columnCount == 12) {
            // On 12 columns, landscape uses the narrower 4-column span and portrait a 6-column
            // span.
            if (DensityUtils.isLandscape(getContext())) {
                layoutParams.width = 4 * (int) hwColumnSystem.getSingleColumnWidth() + 3 *
                        hwColumnSystem.getGutter();
                downloadButtonParam.width = 2 * (int) hwColumnSystem.getSingleColumnWidth() + 3 *
                        hwColumnSystem.getGutter();
                bannerViewParam.width = 4 * (int) hwColumnSystem.getSingleColumnWidth() + 3 *
                        hwColumnSystem.getGutter();
                bannerViewParam.height = (int) (4.0F * hwColumnSystem.getSingleColumnWidth() + 3 *
                        hwColumnSystem.getGutter()) * 326 / 312;
            } else {
                layoutParams.width = 6 * (int) hwColumnSystem.getSingleColumnWidth() + 5 *
                        hwColumnSystem.getGutter();
                downloadButtonParam.width = 5 * (int) hwColumnSystem.getSingleColumnWidth() + 4 *
                        hwColumnSystem.getGutter();
                bannerViewParam.width = 6 * (int) hwColumnSystem.getSingleColumnWidth() + 5 *
                        hwColumnSystem.getGutter();
                bannerViewParam.height = (int) (6.0F * hwColumnSystem.getSingleColumnWidth() + 5 *
                        hwColumnSystem.getGutter()) * 326 / 312;
            }
        }
        scrollView.setLayoutParams(layoutParams);

        downloadButton.setLayoutParams(downloadButtonParam);
        bannerCard.setLayoutParams(bannerViewParam);
        ViewGroup.LayoutParams params = downloadCloseLayout.getLayoutParams();
        // getLeft reflects the last finished layout, not the widths set just above, and it is 0
        // before the first layout pass; the close area fills the space left of the button.
        params.width = downloadButton.getLeft();
        downloadCloseLayout.setLayoutParams(params);
    }

    /**
     * Clears any download state and button progress first, so the checks that follow start from
     * the plain download button.
     */
    private void loadThemeData() {
        resetDownloadState();
        getPresenter().checkFullResourceExist(themeId);
        getPresenter().checkThemeInUse(mac, themeId);
        getPresenter().checkNeedUpdate(themeId);
    }

    private void showContent() {
        errorView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    private void showError() {
        errorView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * A present full resource makes the button apply the theme; a missing one makes it start a
     * non-full download through startDownload(false).
     */
    private void updateButtonState(boolean isExist) {
        if (isExist) {
            downloadButton.setText(getString(R.string.theme_use));
            downloadButton.setOnClickListener(this::onApplyClick);
        } else {
            downloadButton.setText(getString(R.string.theme_resource_download));
            downloadButton.setOnClickListener(this::onDownloadClick);
        }
        downloadButton.setClickable(true);
        downloadButton.setEnabled(true);
    }

    private void resetDownloadButton() {
        downloadCloseLayout.setVisibility(View.GONE);
        downloadButton.resetProgress();
        downloadButton.setText(getString(R.string.theme_resource_download));
        // Text colour is forced only outside dark mode; in dark mode the current colour is kept.
        if (!DensityUtils.isDarkMode(getContext())) {
            downloadButton.setTextColor(getResources().getColor(R.color.white));
        }
        downloadButton.setClickable(true);
        downloadButton.setEnabled(true);
    }

    private static void showUsedToast() {
        ToastUtils.showToast(R.string.theme_used);
    }

    private void updateDownloadProgress(int percent) {
        // Progress posted after resetDownloadState has cleared the flag is dropped, so a late
        // report cannot overwrite the reset button.
        if (downloading) {
            downloadButton.setProgress(percent);
            downloadButton.setText(percent + "%");
        }
    }

    private void resetDownloadingUi() {
        downloadCloseLayout.setVisibility(View.GONE);
        if (!DensityUtils.isDarkMode(getContext())) {
            downloadButton.setTextColor(getResources().getColor(R.color.theme_button_text_color));
        }
    }

    private void resetToUseText() {
        downloadButton.setText(getString(R.string.theme_use));
    }

    /**
     * The flag is cleared at once on the calling thread, while the button reset is posted to the
     * UI thread.
     */
    private void resetDownloadState() {
        downloading = false;
        runOnUiThread(this::resetDownloadButton);
    }

    private void onDownloadFailed() {
        downloadCloseLayout.setVisibility(View.GONE);
        ToastUtils.showToast(getString(R.string.theme_network_exception));
    }

    /**
     * Shows the close control for cancelling and disables the button so it cannot be pressed again
     * until a later state update re-enables it.
     */
    private void showDownloadingState() {
        downloadCloseLayout.setVisibility(View.VISIBLE);
        if (!DensityUtils.isDarkMode(getContext())) {
            downloadButton.setTextColor(getResources().getColor(R.color.black));
        }
        downloadButton.startProgress();
        downloadButton.setProgress(0);
        downloadButton.setText("0%");
        downloadButton.setClickable(false);
        downloadButton.setEnabled(false);
    }

    /**
     * Update downloads go through startDownload with fullResource true.
     */
    private void showUpdateButton() {
        downloadButton.setClickable(true);
        downloadButton.setEnabled(true);
        downloadButton.setOnClickListener(this::onUpdateClick);
        downloadButton.setText(getString(R.string.theme_resource_update));
        downloadButton.setButtonColor(getResources().getColor(R.color.theme_button_default_color));
    }

    private void adjustLayoutOnConfigChange() {
        adjustLayoutWidths();
    }

    private void showInUseState() {
        downloadButton.setClickable(false);
        downloadButton.setEnabled(false);
        downloadButton.setText(getString(R.string.theme_in_use));
        downloadButton.setButtonColor(getResources().getColor(R.color.theme_button_applied_color));
    }

    /**
     * use button click event
     *
     * @param view View
     */
    private void onUseButtonClick(View view) {
        getPresenter().useTheme(themeId);
    }

    /**
     * close download click event
     *
     * @param view view
     */
    private void onCloseDownloadClick(View view) {
        getPresenter().cancelDownload();
    }

    private void onDownloadClick(View view) {
        startDownload(false);
    }

    private void onApplyClick(View view) {
        getPresenter().useTheme(themeId);
    }

    private void onUpdateClick(View view) {
        startDownload(true);
    }

    /**
     * fullResource is captured when the dialog is built, so the confirm button starts the same
     * kind of download that opened the dialog.
     */
    private void onDialogConfirm(boolean fullResource, View view) {
        getPresenter().downloadTheme(themeId, fullResource);
        downloadDialog.dismiss();
    }

    private void onDialogCancel(View view) {
        downloadDialog.dismiss();
    }

    /**
     * Any network type other than TYPE_WIFI first asks for confirmation with the download size; on
     * Wi-Fi, the download starts at once.
     */
    private void startDownload(boolean fullResource) {
        int networkType = NetworkUtils.getNetworkType(AppContext.getContext());
        if (networkType != ConnectivityManager.TYPE_WIFI) {
            showDownloadDialog(fullResource);
        } else {
            getPresenter().downloadTheme(themeId, fullResource);
        }
    }

    /**
     * show download dialog
     *
     * @param fullResource boolean
     */
    public void showDownloadDialog(boolean fullResource) {
        downloadDialog = new AlertDialog.Builder(this,
                DensityUtils.isDarkMode(this) ? R.style.dark_dialog_style : R.style.custom_dialog).create();
        Window window = downloadDialog.getWindow();
        // Without a window, the method returns before show(), so no dialog appears.
        if (null == window) {
            LogUtils.d(TAG, "showDownloadDialog window is null");
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_theme_download, null);
        BaseTextView dialogMessageText = dialogView.findViewById(R.id.dialog_message);
        // The string resource is a format pattern that takes resourceSize as its argument.
        String sizeWithUnit = String.format(getString(R.string.theme_download_text), resourceSize);
        dialogMessageText.setText(sizeWithUnit);
        dialogView.findViewById(R.id.dialog_title_message_negative_button).setOnClickListener(this::onDialogCancel);
        dialogView.findViewById(R.id.dialog_title_message_positive_button).setOnClickListener(
                v -> onDialogConfirm(fullResource, v));
        downloadDialog.setView(dialogView);
        downloadDialog.setCancelable(false);
        downloadDialog.setOnKeyListener(ThemeDetailActivity::isBackKey);
        downloadDialog.show();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (null == attributes) {
            return;
        }
        // The bottom offset is taken in pixels straight from the dimension resource.
        int offset = getResources().getDimensionPixelSize(R.dimen.emui_dimens_dialog_bottom);
        HwColumnSystem hwColumnSystem = new HwColumnSystem(this);
        int columeCount = hwColumnSystem.getTotalColumnCount();
        if (columeCount == 4) {
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = DensityUtils.dpToPx(this, 448.0F);
        } else {
            attributes.gravity = Gravity.CENTER;
            attributes.width = 4 * (int) hwColumnSystem.getSingleColumnWidth() + 3 *
                    hwColumnSystem.getGutter();
        }
        attributes.y = offset;
        window.setAttributes(attributes);
        // Reapplies the WindowUtils dialog adjustment on each global layout of the dialog's decor
        // view, as well as once immediately below.
        window.getDecorView().getRootView().getViewTreeObserver().
                addOnGlobalLayoutListener(() -> applyWindowFlags(window));
        WindowUtils.adjustDialogWindow(window, this);
        downloadDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Consumes Back and Search key events so neither closes the download dialog; other keys pass
     * through.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
    }

    private void applyWindowFlags(Window window) {
        WindowUtils.adjustDialogWindow(window, this);
    }
}
