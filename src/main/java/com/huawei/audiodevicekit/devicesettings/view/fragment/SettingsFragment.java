/*
 * Builds the settings page. It holds switch entries that each open a CommonFragment for a function
 * key, privacy-statement and info-collection links, a manager card whose popup holds a
 * stop-service button, and the about and rules pages. initViews finds all views, checks the
 * account login state within 50 ms, builds the popup, shows the app version, and hides entries by
 * product type and region. afterViewsReady then binds the clicks, so it relies on those views and
 * the popup already existing. Navigation goes through the host's VoiceTipListener, which is also
 * given the scroll view. isLoggedIn sets the popup button's label and is passed on to
 * StopServicesFragment.
 */
package com.huawei.audiodevicekit.devicesettings.view.fragment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.fentavia.core.jaldenia.JaldeNiaService;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.uikit.widget.ShadowDrawable;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.VoiceTipListener;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwbutton.widget.HwButton;

import app.privacy.PrivacyFeatureView;

import app.deviceapi.CurrentDeviceAccess;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import storage.VersionUtils;

import router.FentaViaHelper;

/**
 * SettingsFragment
 */
public class SettingsFragment extends MyBaseFragment implements CurrentDeviceAccess {
    /**
     * Starts false and only refreshLoginState ever sets it, and only to true. It stays false if
     * the 50 ms login query times out or fails.
     */
    private boolean isLoggedIn = false;
    /**
     * Created in initPopupWindow during initViews; onManagerClick and onStopServiceClick use it
     * without a null check.
     */
    private PopupWindow popupWindow;
    private MultiUsageTextView networkSettingTextView;
    private MultiUsageTextView analysisTextView;
    private MultiUsageTextView optimizationTextView;
    /**
     * Shown only when the JaldeNia service reports support for the current device's MAC.
     */
    private MultiUsageTextView jaldeNiaTextView;
    private MultiUsageTextView statementTextView;
    private MultiUsageTextView informationTextView;
    private MultiUsageTextView managerTextView;
    private MultiUsageTextView aboutTextView;
    private MultiUsageTextView ruleTextView;
    private ImageView closeButton;
    private BaseTextView dataPrivacyTextView;
    private BaseTextView dataCollectTextView;
    private HwAdvancedCardView dataCard;
    private HwAdvancedCardView collectCard;
    private HwAdvancedCardView networkCard;
    private HwAdvancedCardView managerCard;
    /**
     * Null unless the host implements VoiceTipListener. initViews and navigateIfAgreed call it
     * without a check, so they need such a host; the other handlers check it.
     */
    private VoiceTipListener callback;
    private ScrollView scrollView;
    /**
     * May be null, and then the privacy and info-collection links open nothing on non-SmartAudio
     * builds.
     */
    private PrivacyFeatureView privacyStatementApi;
    /**
     * Lives in the popup layout, not in the fragment layout, so it exists only after
     * initPopupWindow.
     */
    private HwButton stopServiceButton;

    /**
     * Runs on the worker thread started by queryLoginStatus and never resets the flag to false.
     */
    private void refreshLoginState() {
        if (HwAccountApi.getInstance().isLogin()) {
            isLoggedIn = true;
        }
    }

    /**
     * On SmartAudio builds it opens the in-app agreement page for the given type and returns true,
     * so the caller stops. On other builds it returns false and the caller falls back to the
     * privacy service.
     */
    private boolean navigateIfAgreed(String privacyType) {
        if (ProductConfig2.getInstance().isSmartAudio()) {
            callback.attachFragment(UserPrivacyArgeementFragment.newInstance(privacyType));
            return true;
        }
        return false;
    }

    /**
     * onCloseClick
     *
     * @param view     view
     */
    private void onCloseClick(View view) {
        if (callback != null) {
            callback.onShow();
        }
    }

    /**
     * onPrivacyClick
     *
     * @param view view
     */
    private void onPrivacyClick(View view) {
        if (navigateIfAgreed("AppPrivacy")) {
            return;
        }
        if (callback != null && privacyStatementApi != null) {
            callback.attachFragment(privacyStatementApi.getPrivacyFragment());
        }
    }

    /**
     * onInfoCollectionClick
     *
     * @param view view
     */
    private void onInfoCollectionClick(View view) {
        if (navigateIfAgreed("AppInfoCollection")) {
            return;
        }
        if (callback != null && privacyStatementApi != null) {
            // Same fallback as onPrivacyClick, but it opens the service's AAM fragment instead of
            // the privacy fragment.
            callback.attachFragment(privacyStatementApi.getAamFragment());
        }
    }

    /**
     * onManagerClick
     *
     * @param view view
     */
    private void onManagerClick(View view) {
        // Only logged-in users get the deactivate label; otherwise the label from the popup layout
        // stays.
        if (isLoggedIn) {
            stopServiceButton.setText(getString(R.string.deactivate_service));
        }
        // Each tap on the manager entry toggles the popup between shown and dismissed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored to managerCard with END gravity. The y offset is negated, so the popup
            // moves up by pop_menu_move_y pixels.
            popupWindow.showAsDropDown(managerCard,
                getResources().getDimensionPixelSize(R.dimen.pop_menu_move_x),
                    -getResources().getDimensionPixelSize(R.dimen.pop_menu_move_y),
                    Gravity.END);
            // The label may have changed above, so the height is measured again after the next
            // layout.
            updatePopupLayout();
        }
    }

    /**
     * initPopupWindow
     */
    private void initPopupWindow() {
        View popupView = LayoutInflater.from(getContext()).inflate(
            R.layout.servicebar_popwindow, null, false);
        stopServiceButton = popupView.findViewById(R.id.btn_to_stop_service);
        // measure(0, 0) uses UNSPECIFIED in both directions, giving the button's natural height
        // before it is attached. The popup gets that height plus the doubled shadow radius; for
        // example, a 120 px button with a 40 px double radius gives a 160 px popup.
        stopServiceButton.measure(0, 0);
        int height = stopServiceButton.getMeasuredHeight();
        popupWindow = new PopupWindow(popupView,
                getResources().getDimensionPixelSize(R.dimen.pop_shadow_width),
                height + getResources().getDimensionPixelSize(R.dimen.pop_shadow_fuzzy_radius_double));
        ShadowDrawable shadowDrawable = new ShadowDrawable(
                getResources().getColor(R.color.popup_window_bg),
                getResources().getDimensionPixelSize(R.dimen.pop_shadow_corner),
                getResources().getColor(R.color.popup_window_shadow),
                getResources().getDimensionPixelSize(R.dimen.pop_shadow_dx),
                getResources().getDimensionPixelSize(R.dimen.pop_shadow_dy),
                getResources().getDimensionPixelSize(R.dimen.pop_shadow_fuzzy_radius));
        popupView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        popupWindow.setBackgroundDrawable(shadowDrawable);
        // With outside touches and focus enabled, a tap outside the popup or the back key
        // dismisses it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * onStopServiceClick
     *
     * @param view view
     */
    private void onStopServiceClick(View view) {
        if (callback != null) {
            // Passes the login state as captured when the page was built.
            callback.attachFragment(new StopServicesFragment(isLoggedIn));
        }
        // Dismissed even when there is no callback to navigate with.
        popupWindow.dismiss();
    }

    /**
     * 根据app类型选择需要需要当前隐藏显示内容
     */
    private void updateVisibilityByAppType() {
        // The default branch only logs, so unknown product types keep the layout's visibility.
        switch (ProductConfig2.getInstance().getProductType()) {
            case SMART_LIFE:
                dataPrivacyTextView.setVisibility(View.GONE);
                dataCollectTextView.setVisibility(View.GONE);
                dataCard.setVisibility(View.GONE);
                collectCard.setVisibility(View.GONE);
                networkCard.setVisibility(View.GONE);
                optimizationTextView.setVisibility(View.GONE);
                managerCard.setVisibility(View.GONE);
                break;
            case AUDIO_ACCESSORY_MANAGER:
                dataPrivacyTextView.setVisibility(View.VISIBLE);
                dataCollectTextView.setVisibility(View.VISIBLE);
                dataCard.setVisibility(View.VISIBLE);
                collectCard.setVisibility(View.VISIBLE);
                networkCard.setVisibility(View.VISIBLE);
                // With the rules entry hidden, the about entry's divider is switched off as well.
                ruleTextView.setVisibility(View.GONE);
                aboutTextView.setDividerVisibility(false);
                optimizationTextView.setVisibility(RegionUtils.isRestrictedRegion() ? View.GONE : View.VISIBLE);
                // The analysis divider follows the optimization entry's visibility.
                analysisTextView.setDividerVisibility(optimizationTextView.getVisibility() == View.VISIBLE);
                // Here the JaldeNia entry can only be shown, never hidden; SMART_AUDIO uses
                // updateJaldeNiaEntry, which can also hide it.
                showJaldeNiaIfSupported();
                break;
            case SMART_AUDIO:
                dataPrivacyTextView.setVisibility(View.VISIBLE);
                dataCollectTextView.setVisibility(View.VISIBLE);
                dataCard.setVisibility(View.VISIBLE);
                collectCard.setVisibility(View.VISIBLE);
                networkCard.setVisibility(View.VISIBLE);
                optimizationTextView.setVisibility(View.GONE);
                analysisTextView.setVisibility(RegionUtils.isRestrictedRegion() ? View.GONE : View.VISIBLE);
                updateJaldeNiaEntry();
                break;
            default:
                LogUtils.i("SettingsFragment", "getAppType = %s", ProductConfig2.getInstance().getProductType());
                break;
        }

        // When all three switch entries are gone, the data-privacy header and card are hidden too.
        // For example, SMART_AUDIO in a restricted region without JaldeNia support hides
        // optimization, analysis and JaldeNia, and so the whole card.
        if (optimizationTextView.getVisibility() == View.GONE
                && analysisTextView.getVisibility() == View.GONE
                && jaldeNiaTextView.getVisibility() == View.GONE) {
            dataPrivacyTextView.setVisibility(View.GONE);
            dataCard.setVisibility(View.GONE);
        }
    }

    private void bindNavigation(final View view, final Fragment viewFragment) {
        // The fragment is built once in afterViewsReady, so every click on this view attaches that
        // same instance.
        view.setOnClickListener((view1) -> onNavigateToFragment(viewFragment, view1));
    }

    private void queryLoginStatus() {
        // query the login state off the main thread, waiting at most 50 ms
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(1));
        Future<?> future = threadPoolExecutor.submit(() -> refreshLoginState());
        try {
            future.get(50L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            // Cancelling with interrupt stops the wait; isLoggedIn keeps whatever value it had.
            future.cancel(true);
            LogUtils.w("SettingsFragment", "query current login status timeout");
        } catch (InterruptedException | ExecutionException e) {
            LogUtils.w("SettingsFragment", "query current login status interrupted");
        } finally {
            // Runs on every path so the pool's thread is released; shutdown does not wait for the
            // task to end.
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * Only ever shows the entry. updateJaldeNiaEntry also hides it when the device lacks
     * support.
     */
    private void showJaldeNiaIfSupported() {
        JaldeNiaService jaldeNiaService = FentaViaHelper.getService(
            JaldeNiaService.class, "/jaldenia/service/JaldeNiaServiceApi");
        // If the service lookup returns null, the entry keeps its current visibility.
        if (jaldeNiaService != null
            && jaldeNiaService.isSupportJaldeNia(getCurrentDeviceMac())) {
            jaldeNiaTextView.setVisibility(View.VISIBLE);
            optimizationTextView.setDividerVisibility(true);
        }
    }

    private void updateJaldeNiaEntry() {
        JaldeNiaService jaldeNiaService = FentaViaHelper.getService(
            JaldeNiaService.class, "/jaldenia/service/JaldeNiaServiceApi");
        // Unlike showJaldeNiaIfSupported, this also hides the entry and turns off the analysis
        // divider when there is no support.
        if (jaldeNiaService != null
            && jaldeNiaService.isSupportJaldeNia(getCurrentDeviceMac())) {
            jaldeNiaTextView.setVisibility(View.VISIBLE);
            optimizationTextView.setDividerVisibility(true);
        } else {
            jaldeNiaTextView.setVisibility(View.GONE);
            analysisTextView.setDividerVisibility(false);
        }
    }

    private void showVersion(String mVersion) {
        String string = getResources().getString(R.string.base_version);
        // Locale.ROOT keeps number formatting the same in every locale. The version string is put
        // into the base_version format string.
        String format = String.format(Locale.ROOT, string, mVersion);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(format);
        // The builder is turned straight back into a plain String, so no spans reach the view.
        aboutTextView.setInfo(spannableString.toString());
    }

    /**
     * onNavigateToFragment
     *
     * @param mBaseFragment mBaseFragment
     * @param view          view
     */
    private void onNavigateToFragment(Fragment mBaseFragment, View view) {
        if (callback != null) {
            callback.attachFragment(mBaseFragment);
        }
    }

    private void updatePopupLayout() {
        // Guards calls made before initPopupWindow has run.
        if (popupWindow == null || stopServiceButton == null) {
            return;
        }
        stopServiceButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs only once, for the layout that follows the
                // label change.
                stopServiceButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Same height rule as initPopupWindow, using the button's new measured height.
                int height = stopServiceButton.getMeasuredHeight()
                        + getResources().getDimensionPixelSize(R.dimen.pop_shadow_fuzzy_radius_double);
                popupWindow.setHeight(height);
                // Uses the same anchor and offsets as showAsDropDown, so only the size changes.
                popupWindow.update(managerCard,
                        getResources().getDimensionPixelSize(R.dimen.pop_menu_move_x),
                        -getResources().getDimensionPixelSize(R.dimen.pop_menu_move_y),
                        getResources().getDimensionPixelSize(R.dimen.pop_shadow_width),
                        height);
            }
        });
    }

    @Override
    protected void afterViewsReady() {
        closeButton.setOnClickListener(v -> onCloseClick(v));
        // These keys match the ones CommonFragment checks in onResume to give its secondary view
        // to the presenter.
        bindNavigation(networkSettingTextView, CommonFragment.newInstance("DownLoadSwitchEvent"));
        bindNavigation(analysisTextView, CommonFragment.newInstance("UserExperiencePlanSwitchEvent"));
        bindNavigation(optimizationTextView,
            CommonFragment.newInstance("OptimizationServiceSwitchEvent"));
        bindNavigation(jaldeNiaTextView,
            CommonFragment.newInstance("JaldeNiaServiceSwitchEvent"));
        statementTextView.setOnClickListener(v -> onPrivacyClick(v));
        informationTextView.setOnClickListener(v -> onInfoCollectionClick(v));
        managerTextView.setOnClickListener(v -> onManagerClick(v));
        // stopServiceButton comes from initPopupWindow, so this line depends on initViews having
        // run first.
        stopServiceButton.setOnClickListener(v -> onStopServiceClick(v));
        bindNavigation(aboutTextView, AboutFragment.newInstance());
        bindNavigation(ruleTextView, ServiceAgreementAndRulesFragment.newInstance());
    }

    @Override
    protected void initViews(View v) {
        networkSettingTextView = v.findViewById(R.id.network_setting);
        analysisTextView = v.findViewById(R.id.tv_analysis);
        optimizationTextView = v.findViewById(R.id.tv_optimization);
        jaldeNiaTextView = v.findViewById(R.id.tv_smart_record);
        statementTextView = v.findViewById(R.id.tv_statement);
        informationTextView = v.findViewById(R.id.tv_information);
        // In restricted regions the info-collection entry is hidden, and the statement divider
        // above it is hidden with it.
        informationTextView.setVisibility(RegionUtils.isRestrictedRegion() ? View.GONE : View.VISIBLE);
        statementTextView.setDividerVisibility(!RegionUtils.isRestrictedRegion());
        managerTextView = v.findViewById(R.id.tv_manager);
        aboutTextView = v.findViewById(R.id.tv_about);
        ruleTextView = v.findViewById(R.id.tv_rule);
        privacyStatementApi = FentaViaHelper.getService(PrivacyFeatureView.class,
                "/aamprivacystatement/service/AamPrivacyStatementApi");
        closeButton = v.findViewById(R.id.close_sheet);
        dataPrivacyTextView = v.findViewById(R.id.data_privacy);
        dataCard = v.findViewById(R.id.data_card);
        dataCollectTextView = v.findViewById(R.id.data_collect);
        collectCard = v.findViewById(R.id.collect_card);
        networkCard = v.findViewById(R.id.network_card);
        managerCard = v.findViewById(R.id.manager_view);
        scrollView = v.findViewById(R.id.scroll_view);

        // This must come after the findViewById calls above, because updateVisibilityByAppType,
        // showVersion and the popup code use the views they assign.
        queryLoginStatus();
        initPopupWindow();
        showVersion(VersionUtils.getVersion());
        updateVisibilityByAppType();
        // Called without a null check, unlike the click handlers.
        callback.bindScrollView(scrollView);
    }

    @Override
    public BaseView createPresenter() {
        // No presenter; getUiImplement below likewise returns null.
        return null;
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof VoiceTipListener) {
            this.callback = (VoiceTipListener) context;
        }
    }
}
