/*
 * Shows the detail page for one audio device identified by mac, combining intent extras, the local
 * device database and the Bluetooth name into deviceName, deviceId, productId and modelId before
 * handing them to the presenter as a DeviceDetailBean. The presenter reports back through the
 * AdaptiveView callbacks: setMode tracks connection changes, setDevice rebuilds the request with
 * the received DeviceInfo2, and release builds the tab pager and runs the privacy checks. Pages
 * opened through attachFragment live in a bottom sheet, and that sheet's fragment back stack
 * drives back handling in onHide and onShow. Delete, Bluetooth-off and privacy dialogs are built
 * on demand, and privacy consent is remembered in PreferenceStore under a key hashed from mac.
 * When opened from a card, entry and exit run through an AnimationHelper, and finish defers to its
 * exit animation.
 */
package com.huawei.audiodevicekit.audiodetail.ui.view;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Request;
import com.huawei.audiocardpage.view.BaseFeatureCompatActivity;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.audiodetail.R;
import com.huawei.audiodevicekit.audiodetail.api.DeviceDetailApi;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.datarouter.base.DataRouterManager;
import com.huawei.audiodevicekit.devicedetails.view.DetailPageFragment;
import com.huawei.audiodevicekit.fentavia.core.privacystatement.entity.AamPrivacyFeature;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.uikit.widget.CustomTabLayout;
import com.huawei.audiodevicekit.uikit.widget.NoScrollViewPager;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.audiodevicekit.utils.VoiceTipListener;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;

import app.aam.AamSdkManager;
import alritor.AamSdkClient2;
import device.ability.DeviceAbilityManager;
import animation.AnimationHelper;
import app.view.ResultCallback;
import devicedetail.DeviceDetailBean;
import app.devicecard.AdaptiveView;
import app.devicecard.DeviceSettingsView;
import app.deviceapi.DevicePlugin;
import app.dialog.DialogUtils;
import display.DisplayUtils2;
import display.NavigationBarUtils;
import app.devicedetail.EntranceDottingUtils;
import app.resource4.DownloadManagerApi;
import app.fragment.FragmentSwitchListener;
import app.lifecycle.ForegroundMonitor;
import app.util.listener.LifecycleListener;
import app.util.listener.PrivacyCallback;
import com.didi.drouter.api.DRouter;
import app.activity.ActivityStackApi;
import app.activity.SystemUtils;
import presenter.DeviceDetailPresenter;
import privacy.AamPrivacyStatementApi;
import app.privacy.PrivacyAgreementView;
import router.FentaViaHelper;
import security.KeyUtils;
import storage.PreferenceStore;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import app.ui.FragmentHost;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own AdaptiveView (getUiImplement returns this) and as the fragment-switch, voice-tip
 * and result listener; the DRouter path lets other modules open it.
 */
@Router(path = "/audiodetailpage/activity/DeviceDetailActivity")
public class DeviceDetailActivity extends BaseFeatureCompatActivity<DeviceSettingsView, AdaptiveView> implements
        AdaptiveView, FragmentSwitchListener, VoiceTipListener, ResultCallback {

    public static final int NONE = 0;

    private static final String TAG = "DeviceDetailActivityTag";

    private String deviceName;

    private boolean isConnected = false;

    private String mac;

    /**
     * Last state passed to setMode, starting at -1; connectDevice resets it to -1 on every resume,
     * so the next setMode call is never dropped as a repeat.
     */
    private int connectState = -1;

    /**
     * Kept so onDestroy can dismiss a delete dialog that is still on screen.
     */
    private CustomDialog deleteDialog;

    /**
     * Built once by showBluetoothOffDialog and reused on later resumes; dismissBluetoothDialog
     * hides it when Bluetooth is back on.
     */
    private CustomDialog bluetoothOffDialog;

    private final DeviceAbilityManager appLifecycleHelper = DeviceAbilityManager.getInstance();

    /**
     * Mirrors the silent-upgrade check box of the privacy dialog, and onPrivacyAgree persists it.
     * When the check box is not added, the default true is what gets stored.
     */
    private boolean silentUpgradeChecked = true;

    /**
     * Marker value written to PreferenceStore instead of deviceId when deviceId is itself a valid
     * Bluetooth address; checkPrivacyStatement compares the stored value against it.
     */
    private static String MAC_KEY = "mac";

    private String productId;

    private String deviceId;

    private String modelId;

    private HmTitleBar titleBar;

    private RelativeLayout contentLayout;

    /**
     * Opaque device object taken from DevicePlugin; it is saved across recreation and forwarded in
     * the bundle built by onError.
     */
    private Serializable otherDevice;

    private AnimationHelper animationHelper;

    /**
     * Set from the isClick extra. It gates the enter and exit animations and is passed to the
     * presenter request as the feature-enabled flag.
     */
    private boolean fromCard;

    /**
     * Static, so all instances share it: onError stamps it just before starting another page, and
     * onActivityResult and onSettingResult use it to report how long that page stayed open.
     */
    private static long pageStartTime;

    private NewCustomDialog privacyDialog;

    private DeviceInfo2 deviceInfo;

    private CustomTabLayout tabLayout;

    private NoScrollViewPager viewPager;

    private MyFragment myFragment;

    /**
     * Titles and pages are parallel lists: index i of tabTitles labels fragments.get(i), and
     * initTabs and onFragmentSwitched keep them the same length.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    private DiscoveryFragment discoveryFragment;

    private MyPagerAdapter pagerAdapter;

    /**
     * Selected tab, saved under currentIndex in onSaveInstanceState and read back in onCreate, so
     * initTabs reopens the same tab.
     */
    private int currentTabIndex = 0;

    /**
     * Decided once in initTabs. initFragments adds the discovery page only when it is true, which
     * gives three pages instead of two.
     */
    private boolean supportDiscovery = false;

    private HwBottomSheet bottomSheet;

    private View contentView;

    private FragmentHost fragmentHost;

    private FrameLayout clickCardLayout;

    private ImageView clickCardContainer;

    /**
     * With no intent all fields stay unset. mac belongs to this instance only.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.w(TAG, "intent null error");
            return;
        }
        // onRestoreInstanceState reads a saved copy into this same field after recreation.
        otherDevice = Plugin.get(DevicePlugin.class).getSerializableData();
        fromCard = intent.getBooleanExtra("isClick", false);
        LogUtils.i(TAG, "是否从智慧生活小卡片进入:%s", fromCard);
        // mac must be set before initDeviceName and readIntent, because both look the device up by
        // it in the database and in Bluetooth.
        mac = intent.getStringExtra("mac");

        if (!ProductConfig2.getInstance().isSmartLife()) {
            RegionUtils.init(ContextUtils.getContext());
        }
        // initDeviceName and readIntent write the title bar, so initView must already have bound
        // titleBar.
        initDeviceName(intent);

        // Runs after initDeviceName, so the database name is used as a fallback only when neither
        // the intent nor Bluetooth supplied one. buildRequest below relies on the fields filled
        // here.
        readIntent(intent);
        LogUtils.i(TAG, "mac = %s%ssubModelId = %s%sproductId = %s",
                BluetoothUtils.convertMac(mac), System.lineSeparator(),
                intent.getStringExtra("subModelId"),
                System.lineSeparator(), productId);
        // The first request is built with a null DeviceInfo2; setDevice rebuilds it with the real
        // config once one is received.
        getPresenter().showTip(mac);
        getPresenter().setDeviceListener(buildRequest(null));
        setCurrentDeviceMac(mac);
        DevicePlugin devicePlugin = Plugin.get(DevicePlugin.class);
        // The plugin's model id is given deviceId here, and setDevice sets it again when a new
        // deviceId arrives.
        devicePlugin.setModelId(deviceId);
        getPresenter().onDestroy();
        // Animates only for card launches outside pad landscape; see handleEnterAnimation.
        handleEnterAnimation(intent);
        registerAppStateListener();

        EntranceDottingUtils.reportFromIntent(getIntent(), this, "0");
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.mand_bar_detail);
        // Navigation clicks on the title bar go through onBackPressed and so through onHide's
        // sheet and back-stack handling. The flLeft view below calls the framework back handling
        // directly instead.
        titleBar.setOnIvAppBarNavigateClickListener(this::onNavigationClick);
        titleBar.updateMenuIcon(getDrawable(R.drawable.ic_public_delete), getString(R.string.delete_selected));
        titleBar.setOnIvMenuIconClickListener(v -> {
            // showDialog receives mac and a callback that builds the delete dialog from an offline
            // flag.
            getPresenter().showDialog(mac, this::showDeleteDialog);
            BiReportUtils.dotting("oper_key", "12303011");
        });
        View back = findViewById(R.id.flLeft);
        if (back != null) {
            back.setOnClickListener(this::onBackClick);
        }
        contentLayout = findViewById(R.id.ll_content);
        contentLayout.setBackgroundColor(getResources().getColor(R.color.accessory_main_bg));
        clickCardLayout = findViewById(R.id.click_card_frameLayout);
        clickCardContainer = findViewById(R.id.click_card_container);
        tabLayout = findViewById(R.id.detail_tablayout);
        viewPager = findViewById(R.id.detail_pager);
        fragmentHost = FentaViaHelper.getService(FragmentHost.class,
                "/devicedetails/service/DeviceDetailsApi");
        contentView = findViewById(R.id.content_view);
        bottomSheet = findViewById(R.id.my_sheet);
        bottomSheet.setIndicateEnable(true);
        // While the sheet is being dragged, contentView stops taking clicks, and any state change
        // restores them. Reaching COLLAPSED resets the anchor to 1.0 and calls onShow, which pops
        // every sheet page and hides the sheet.
        bottomSheet.addSheetSlideListener(new HwBottomSheet.SheetSlideListener() {
            @Override
            public void onSheetSlide(@NonNull View sheet, float slideOffset) {
                contentView.setClickable(false);
            }

            @Override
            public void onSheetStateChanged(@NonNull View sheet, @NonNull HwBottomSheet.SheetState oldState,
                @NonNull HwBottomSheet.SheetState newState) {
                LogUtils.i(TAG, "onSheetStateChanged state:%s", newState.getStateValue());
                contentView.setClickable(true);
                if (newState == HwBottomSheet.SheetState.COLLAPSED) {
                    bottomSheet.setAnchorPoint(1.0f);
                    onShow();
                }
            }
        });
    }

    @Override
    public void onShow() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so no page added by
        // attachFragment survives.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        hideBottomSheet();
    }

    @Override
    public void bindScrollView(ScrollView scrollView) {
        bottomSheet.setScrollableView(scrollView);
    }

    @Override
    public void onHide() {
        // popBackStack is asynchronous, so the count is decremented locally. With two entries, one
        // is popped and nothing else happens. With one entry, it is popped and then an expanded
        // sheet is hidden; otherwise the default back handling runs. With no entries, the same
        // sheet check decides.
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            fragmentManager.popBackStack();
            backStackEntryCount -= 1;
        }
        if (backStackEntryCount == 0) {
            if (bottomSheet.getSheetState() == HwBottomSheet.SheetState.EXPANDED) {
                hideBottomSheet();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void setMode(int newState) {
        LogUtils.i(TAG, "connectStateChange connectState = %s", newState);
        // Repeats are ignored: for the sequence 2, 3, 3 only the first two calls update state.
        // Only 3 counts as connected, and only a change into 3 calls the presenter's onPause
        // before the view is updated.
        if (newState == connectState) {
            return;
        }
        connectState = newState;
        isConnected = newState == 3;
        if (isConnected) {
            getPresenter().onPause();
        }
        updateConnectionState(isConnected);
    }

    @Override
    public DeviceSettingsView createPresenter() {
        return new DeviceDetailPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult requestCode = %s，resultCode = %s", requestCode, resultCode);
        // Request codes 1, 2, 4, 5 and 35 only report the stay time of the returning page,
        // measured from pageStartTime. Code 20 always goes to onSettingResult, and 21 goes there
        // only when canceled. Any other case, including 21 with another result, just logs.
        if (requestCode == 1) {
            BiReportUtils.dottingPageStayTime(mac, "BrowserMainActivity", pageStartTime,
                    "BrowserMainActivity");
            BiReportUtils.dotting("oper_key", "12304014");
        } else if (requestCode == 2) {
            BiReportUtils.dottingPageStayTime(mac, "WapWebViewActivity", pageStartTime,
                    "WapWebViewActivity");
        } else if (requestCode == 20) {
            onSettingResult(requestCode, data);
        } else if (requestCode == 21 && resultCode == RESULT_CANCELED) {
            onSettingResult(requestCode, data);
        } else if (requestCode == 4) {
            BiReportUtils.dottingPageStayTime(mac, "DeviceDetailActivity", pageStartTime,
                    "KnowledgeViewActivityHealthAlert");
        } else if (requestCode == 5) {
            BiReportUtils.dottingPageStayTime(mac, "DeviceDetailActivity", pageStartTime,
                    "KnowledgeViewActivityHeadphonesCleaning");
        } else if (requestCode == 35) {
            BiReportUtils.dottingPageStayTime(mac, "DeviceDetailActivity", pageStartTime,
                    "KnowledgeViewActivityEarHudSelectionGuide");
        } else {
            LogUtils.e(TAG, "onActivityResult CLUB_REQUEST_CODE");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before anything else, so currentTabIndex is already set when initTabs later selects
        // it.
        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt("currentIndex");
        }
        LogUtils.i(TAG, "DeviceDetailActivityTag:onCreate--%s", hashCode());
        ActivityStackApi activityStackApi = Plugin.get(ActivityStackApi.class);
        // Paired with removeFromWhitelist in onDestroy.
        activityStackApi.addWhitelist(this);
        super.onCreate(savedInstanceState);
        // The background colour and dark mode are passed to mParallelSupportApi only when neither
        // ProductConfig2 check holds.
        if (!ProductConfig2.getInstance().isSmartLife() && !ProductConfig2.getInstance().isAudioAccessoryManager()) {
            mParallelSupportApi.setBackgroundColor(getResources().getColor(R.color.accessory_main_bg));
            mParallelSupportApi.setDarkMode(isDarkMode);
        }

        requestPrivacyStatement(AamPrivacyFeature.AUDIO_DEVICE_MANAGEMENT, this::onPrivacyResult);
    }

    private void requestPrivacyStatement(AamPrivacyFeature feature, PrivacyCallback callback) {
        AamPrivacyStatementApi privacyApi = FentaViaHelper.getService(AamPrivacyStatementApi.class,
                "/aamprivacystatement/service/AamPrivacyStatementApi");
        // Without the service the callback is called with true, true, so the page stays open
        // instead of waiting for an answer that never comes.
        if (privacyApi == null) {
            LogUtils.e(TAG, "privacyServiceAtDeviceSettings is null !!!");
            callback.onCheckResult(true, true);
            return;
        }
        privacyApi.showPrivacyFeature(feature, callback);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reading the serializable can throw BadParcelableException when its class cannot be
        // loaded in this process; otherDevice then keeps its earlier value.
        try {
            otherDevice = savedInstanceState.getSerializable("otherDevice");
        } catch (BadParcelableException e) {
            LogUtils.e(TAG, "Didn't find class com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity ");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(TAG, "DeviceDetailActivityTag:onResume--%s", hashCode());

        if (!getPresenter().isConnectedState()) {
            LogUtils.i(TAG, "Device is unbounded!!!");
        }
        // The name is synced from the database on every resume, so a name changed there while the
        // page was paused reaches the title.
        refreshDeviceNameIfNeeded();

        // The Bluetooth-off dialog is shown or hidden on each resume, so returning from system
        // settings with Bluetooth on closes it.
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            showBluetoothOffDialog();
        } else {
            dismissBluetoothDialog();
        }
        // connectDevice re-reads the bond state and resets connectState on each resume.
        connectDevice();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // A device is written only when non-null, while the tab index is always saved.
        if (otherDevice != null) {
            outState.putSerializable("otherDevice", otherDevice);
        }
        outState.putInt("currentIndex", currentTabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i(TAG, "DeviceDetailActivityTag:onStop--%s", hashCode());
        // The data router is stopped only under one ProductConfig2 variant; the presenter's
        // onResume is called on every stop.
        if (ProductConfig2.getInstance().isSmartLife()) {
            DataRouterManager.getInstance(getApplicationContext()).onStop(getApplicationContext());
        }
        getPresenter().onResume();
    }

    @Override
    protected void onDestroy() {
        LogUtils.i(TAG, "DeviceDetailActivityTag:onDestroy--%s", hashCode());
        getPresenter().showGuide();
        getPresenter().hideLoading();
        getPresenter().refreshView();
        appLifecycleHelper.clear();
        // A delete dialog still showing is dismissed here, since a dialog left open on a destroyed
        // activity leaks its window.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        getPresenter().showToast(mac);
        DownloadManagerApi.getInstance().unregisterListener(TAG);
        ActivityStackApi activityStackApi = Plugin.get(ActivityStackApi.class);
        activityStackApi.removeFromWhitelist(this);
        super.onDestroy();
    }

    @Override
    protected void showPendingTransition() {
        // The base transition is skipped under either ProductConfig2 variant checked here.
        if (!ProductConfig2.getInstance().isSmartLife() && !ProductConfig2.getInstance()
            .isAudioAccessoryManager()) {
            super.showPendingTransition();
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through onHide, so open sheet pages are popped one at a time before the
        // activity itself is left.
        onHide();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_audio_detail;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setVolumeLevel(int bondState) {
        LogUtils.i(TAG, "device detail onBondStateChanged: %s", bondState);
        // Only bond state 10 saves the config. It passes mac, deviceId, and the device serial when
        // the presenter is enabled and deviceInfo is known, otherwise an empty string.
        // removeDevice makes the same call with the plugin's device name as the second argument.
        if (bondState == 10) {
            getPresenter().saveConfig(mac, deviceId, getPresenter().isEnabled() && deviceInfo != null
                ? deviceInfo.getDeviceSerial() : "");
        }
    }

    @Override
    public void release() {
        LogUtils.i(TAG, "onGetConfig");
        // initTabs appends to tabTitles and fragments without clearing them, so both must be empty
        // when this runs.
        initTabs();
        
        // Under the two ProductConfig2 variants here, the local privacy check runs only for one
        // fixed productId with a non-empty deviceId; in other configurations the
        // PrivacyAgreementView service decides.
        if (ProductConfig2.getInstance().isSmartLife() || ProductConfig2.getInstance().isHealth()) {
            if ("ZB05".equals(productId) && !TextUtils.isEmpty(deviceId)) {
                checkPrivacyStatement();
            }
        } else {
            PrivacyAgreementView privacyAgreementView = FentaViaHelper.getService(PrivacyAgreementView.class,
                "/privacystatement/service/PrivacyStatementHelper");
            if (privacyAgreementView != null && !privacyAgreementView.isAgreeStatement()) {
                // Under this variant an unagreed statement calls the empty onComplete and skips
                // the dialog.
                if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
                    privacyCallback.onComplete();
                    return;
                }
                privacyAgreementView.showPrivacyDialog(this, isDarkMode, privacyCallback);
            }
        }
    }

    private void initTabs() {
        supportDiscovery = isDiscoverySupported() && getPresenter().isLoggedIn();
        LogUtils.i(TAG, "isSupportDiscoveryFragment = %s", supportDiscovery);
        // With discovery the titles are device, find, my; without it they are device, my.
        // initFragments builds the pages in the same order.
        tabTitles.add(getString(R.string.tab_device));
        if (supportDiscovery) {
            tabTitles.add(getString(R.string.tab_find));
        }
        tabTitles.add(getString(R.string.my));
        tabLayout.setTitle(tabTitles.toArray(new String[0]));
        initFragments();
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectedListener(this::onTabSelected);
        // The restored index is applied to both the tab bar and the pager, and an offscreen limit
        // of 3 keeps every page alive when switching.
        tabLayout.select(currentTabIndex, false);
        viewPager.setCurrentItem(currentTabIndex);
        viewPager.setOffscreenPageLimit(3);
    }

    private boolean isDiscoverySupported() {
        // Either the SystemUtils device check or the presenter's isSupported enables discovery;
        // initTabs also requires login.
        return SystemUtils.isHuaweiDevice() || getPresenter().isSupported();
    }

    private void hideBottomSheet() {
        // Also disables the drag indicator and hides contentView through setStatusBar, restoring
        // the sub-background status bar colour.
        bottomSheet.setSheetState(HwBottomSheet.SheetState.HIDDEN);
        bottomSheet.setIndicateEnable(false);
        setStatusBar(View.GONE, ContextCompat.getColor(this, R.color.emui_color_subbg));
    }

    private void setStatusBar(int visibility, int color) {
        // Besides the status bar colour, this toggles contentView.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        contentView.setVisibility(visibility);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    @Override
    public void attachFragment(Fragment fragment) {
        HwBottomSheet.SheetState sheetState = bottomSheet.getSheetState();
        HwBottomSheet.SheetState anchoredState = HwBottomSheet.SheetState.ANCHORED;
        // The sheet is moved to ANCHORED and contentView shown only when the sheet is in another
        // state, so repeated attaches do not reset the colour.
        if (sheetState != anchoredState) {
            bottomSheet.setSheetState(anchoredState);
            setStatusBar(View.VISIBLE, ContextCompat.getColor(this, R.color.bg_sheet_color));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.dragView, fragment);
        // Each page goes on the back stack under its class name, so onHide pops pages one at a
        // time and onShow pops them all.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Rebuilds the page list, then drops the page at index only when three pages exist (device,
     * discovery, my). tabTitles is rebuilt here to the same three titles, so it stays
     * aligned with fragments. index must be 0..2. Afterwards the pager jumps to page 0 without
     * animation.
     */
    @Override
    public void onFragmentSwitched(boolean isAdd, String tag, Fragment fragment, int index) {
        clearFragments();
        initFragments();
        // With discovery off only two pages are rebuilt, and the titles and adapter are left
        // untouched.
        if (fragments.size() != 3) {
            return;
        }

        tabTitles.clear();
        tabTitles.add(getString(R.string.tab_device));
        tabTitles.add(getString(R.string.tab_find));
        tabTitles.add(getString(R.string.my));
        // For index 1 the titles become device, my, and the discovery page is removed from
        // fragments below; both lists drop the same index.
        tabTitles.remove(index);
        tabLayout.setTitle(tabTitles.toArray(new String[0]));

        fragments.remove(index);
        pagerAdapter.setFragments(fragments);
        viewPager.setCurrentItem(0, false);
    }

    /**
     * The first page comes from fragmentHost, so FentaVia must have resolved that service in
     * initView.
     */
    private void initFragments() {
        myFragment = new MyFragment();
        fragments.add(fragmentHost.getFragment());
        if (supportDiscovery) {
            discoveryFragment = new DiscoveryFragment();
            discoveryFragment.setListener(this);
            fragments.add(discoveryFragment);
        }
        fragments.add(myFragment);
    }

    // Empties the FragmentManager's internal lists via reflection so the pages can be rebuilt.
    private void clearFragments() {
        // No adapter means no pages were ever installed, so there is nothing to clear.
        if (viewPager.getAdapter() == null) {
            return;
        }
        // getDeclaredField looks only at the runtime class itself. If a field is not declared
        // there, it throws and the error is logged, and fragments is cleared either way.
        Class<? extends FragmentManager> aClass = getSupportFragmentManager().getClass();
        try {
            Field mAdded = aClass.getDeclaredField("mAdded");
            mAdded.setAccessible(true);
            Object mAddedObject = mAdded.get(getSupportFragmentManager());
            if (mAddedObject instanceof ArrayList) {
                ((ArrayList<?>) mAddedObject).clear();
            }

            Field mActive = aClass.getDeclaredField("mActive");
            mActive.setAccessible(true);
            Object mActiveObject = mActive.get(getSupportFragmentManager());
            if (mActiveObject instanceof SparseArray) {
                ((SparseArray<?>) mActiveObject).clear();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtils.e(TAG, "clearAll error !!!");
        }
        fragments.clear();
    }

    private void onTabSelected(int index) {
        viewPager.setCurrentItem(index);
        // Leaving tab 0 only records the new index. Returning to tab 0 from another tab asks the
        // device page to refresh its logo when that page is a DetailPageFragment. Example: moving
        // from 0 to 2 records 2, then moving from 2 to 0 refreshes and records 0.
        if (currentTabIndex == 0) {
            currentTabIndex = index;
            return;
        }
        if (index == 0) {
            Fragment fragment = fragments.get(index);
            if (fragment instanceof DetailPageFragment) {
                DetailPageFragment detailPageFragment = (DetailPageFragment) fragment;
                detailPageFragment.onLogoRefresh();
            }
        }
        currentTabIndex = index;
    }

    private void connectDevice() {
        // isConnected comes from the presenter's bond check, and connectState is reset to -1 so
        // setMode treats the next state as new.
        isConnected = getPresenter().isBonded();
        connectState = -1;
        LogUtils.i(TAG, "isConnected:%s", isConnected);
        if (ProductConfig2.getInstance().isHuaweiMusic()) {
            BiReportUtils.dotting("01401001", "fromHWMusic");
        }
        if (ProductConfig2.getInstance().isHealth()) {
            BiReportUtils.dotting("01401001", "formHealthApp");
        }
        // Settings are opened with modelId every time, and device info is loaded only when bonded.
        getPresenter().openSettings(this, modelId);
        if (isConnected) {
            loadDeviceInfo();
        }
    }

    private void loadDeviceInfo() {
        getPresenter().getDeviceInfo();

        // The AAM SDK manager is initialised only when its default client is not already
        // connected.
        if (!AamSdkClient2.getDefaultInstance().isConnected()) {
            AamSdkManager.getInstance().init(getApplication());
        }
    }

    private void registerAppStateListener() {
        // Registered under TAG; each return to the foreground reports the package display with
        // type 2.
        ForegroundMonitor.getInstance().addCallback(TAG, new ForegroundMonitor.Callback() {
            @Override
            public void onForeground() {
                LogUtils.i(TAG, "onAppForeground");
                EntranceDottingUtils.reportApkDisplay(getPackageName(), "2");
            }

            @Override
            public void onBackground() {
                LogUtils.i(TAG, "onAppBackground");
            }
        });
    }

    public String getDeviceName() {
        return deviceName;
    }

    private void onPrivacyResult(boolean isShow, boolean shouldContinue) {
        LogUtils.i(TAG, "checkPrivacyWithCallback: %s, %s", isShow, shouldContinue);

        // isShow is only logged. A refusal to continue closes this activity together with its
        // task.
        if (!shouldContinue) {
            finishAndRemoveTask();
        }
    }

    private void showPrivacyDialog() {
        // Skipped entirely under one ProductConfig2 variant.
        if (ProductConfig2.getInstance().isHealth()) {
            LogUtils.i(TAG, "showPrivacyDialogHonor- " + "AppTypeUtils.getInstance().isHealthApp()");
            return;
        }
        // An earlier dialog still showing is dismissed before privacyDialog is replaced, so only
        // one is on screen.
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        NewCustomDialog.CheckBuilder builder = new NewCustomDialog.CheckBuilder(this);
        // Outside overseas regions the text gets a statement link plus the silent-upgrade check
        // box; overseas it gets user agreement and statement links and no check box.
        if (!RegionUtils.isOverseas()) {
            appendHonorPrivacy(spannable, builder);
        } else {
            appendOverseasPrivacy(spannable);
        }

        privacyDialog = buildPrivacyDialog(spannable, builder);
        privacyDialog.show();
    }

    private static void enableLinks(TextView textView) {
        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight hides the press colour.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void onBackClick(View view) {
        // Bypasses onHide, so sheet pages are not popped first.
        super.onBackPressed();
    }

    private void checkPrivacyStatement() {
        // The preference key is the hash of mac plus a fixed suffix, salted with the compact mac,
        // so each device has its own consent entry.
        String isPrivacyStatement = KeyUtils.hashPasswordWithSalt(mac + "privacy_statement_key",
            ConvertUtils2.compactMac(mac));
        // An empty key or no stored entry means no consent yet, so the dialog is shown.
        if (StringUtils.isEmpty(isPrivacyStatement) || !PreferenceStore.getInstance()
            .contains(isPrivacyStatement)) {
            showPrivacyDialog();
        } else {
            String key = PreferenceStore.getInstance().getString(isPrivacyStatement, "0");
            // The stored value is either MAC_KEY or the deviceId at the time of consent; see
            // onPrivacyAgree.
            boolean isSameStatus = TextUtils.equals(MAC_KEY, key);

            // && binds tighter than ||, so consent stands when the stored value equals deviceId,
            // or when it is MAC_KEY and deviceId is a Bluetooth address. A stored MAC_KEY with a
            // non-address deviceId is rewritten to that deviceId without asking. Any other
            // mismatch drops the entry and asks again; for example, stored id-A with current id-B
            // shows the dialog.
            if (TextUtils.equals(deviceId, key) || isSameStatus && BluetoothAdapter.checkBluetoothAddress(deviceId)) {
                return;
            } else if (isSameStatus && !BluetoothAdapter.checkBluetoothAddress(deviceId)) {
                PreferenceStore.getInstance().putString(isPrivacyStatement, deviceId);
            } else {
                PreferenceStore.getInstance().remove(isPrivacyStatement);
                showPrivacyDialog();
            }
        }
    }

    /**
     * Package-private so DelayedDismissTask can call it. Saves the config with the plugin's device
     * name and the serial (or an empty string), then dismisses the dialog passed in.
     */
    final void removeDevice(DialogInterface dialog) {
        getPresenter().saveConfig(mac, Plugin.get(DevicePlugin.class).getDeviceName(),
            getPresenter().isEnabled() && deviceInfo != null ? deviceInfo.getDeviceSerial() : "");
        dialog.dismiss();
    }

    private void handleEnterAnimation(Intent intent) {
        // Only card launches outside pad landscape get the transparent navigation bar, the
        // half-screen background and the enter animation. getSourceBounds may be null, which
        // startEnterAnimation handles.
        if (!DisplayUtils2.isPadLandscape(this) && fromCard) {
            LogUtils.i(TAG, "竖屏模式");
            NavigationBarUtils.enableTransparentNavigationBar(this);
            NavigationBarUtils.setNavigationBarLightMode(this, true);
            Rect sourceBounds = intent.getSourceBounds();
            DialogUtils.setHalfScreenBackground(this);
            startEnterAnimation(sourceBounds, fromCard);
        }
    }

    protected void startEnterAnimation(Rect sourceBounds, boolean isFromClick) {
        ViewGroup view = findViewById(android.R.id.content);
        // Without a content view nothing animates, and finish later falls back to a plain finish.
        if (view == null) {
            animationHelper = null;
            LogUtils.w(TAG, "view is null");
            return;
        }
        // Launches not from a click, or without bounds, show the content at once and leave no
        // helper, so finish does not attempt an exit animation.
        if (!isFromClick || sourceBounds == null) {
            view.setVisibility(View.VISIBLE);
            animationHelper = null;
            LogUtils.w(TAG, "not from click");
            return;
        }

        // The content stays invisible until the helper animates it in from the source bounds.
        view.setVisibility(View.INVISIBLE);
        animationHelper = new AnimationHelper(sourceBounds, view);
        animationHelper.setContentLayout(contentLayout);
        animationHelper.setClickCardLayout(clickCardLayout);
        animationHelper.setClickCardContainer(clickCardContainer);

        animationHelper.setAnimationEndListener(new AnimationHelper.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                // Calls the superclass finish directly, because this class's finish would start
                // the exit animation again; the no-op transition avoids a second animation.
                DeviceDetailActivity.super.finish();
                overridePendingTransition(R.anim.audiosdk_no_anim, R.anim.audiosdk_no_anim);
            }
        });
        animationHelper.startEnterAnimation();
    }

    @Override
    public void finish() {
        int orientation = getResources().getConfiguration().orientation;
        boolean isBackgroundState = !AppUtils.isAppForeground();
        // Falls back to a plain finish when not from a card, without a helper, in landscape, or
        // with the app in the background. Otherwise the exit animation runs and its end listener
        // finishes the activity.
        if (!fromCard || animationHelper == null || orientation == Configuration.ORIENTATION_LANDSCAPE
            || isBackgroundState) {
            LogUtils.e(TAG, "mAnimationHelper is null or is background");
            super.finish();
            return;
        }
        animationHelper.exitAnimation();
    }

    @Override
    public void setDevice(DeviceInfo2 config) {
        // A null config is ignored, which leaves the earlier request in place.
        if (config == null) {
            return;
        }
        deviceInfo = config;
        deviceId = deviceInfo.getDeviceId();
        Plugin.get(DevicePlugin.class).setModelId(deviceId);
        // The request is rebuilt with the config and the new deviceId, so the presenter sees both.
        getPresenter().setDeviceListener(buildRequest(config));
        refreshDeviceName();
        LogUtils.i(TAG, "上云后获取到deviceId");
    }

    private void refreshDeviceName() {
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage == null) {
            return;
        }

        // Without a database name nothing changes. Example: database A and Bluetooth B with
        // isAamInstalled true gives B and stores it through updateName; with that check false, A
        // is kept and nothing is stored.
        String dbDeviceName = deviceMessage.getDeviceName();
        if (TextUtils.isEmpty(dbDeviceName)) {
            return;
        }
        String name = BluetoothDeviceHelper.getDeviceName(mac);
        deviceName = dbDeviceName;
        if (AamSdkClient2.isAamInstalled(ContextUtils.getContext()) && !TextUtils.isEmpty(name)) {
            deviceName = name;
        }
        if (!TextUtils.equals(dbDeviceName, deviceName)) {
            getPresenter().updateName(mac, name);
        }
        // runOnUiThread lets this method be called from any thread.
        runOnUiThread(this::refreshTitle);
    }

    private void refreshTitle() {
        titleBar.setTitleText(deviceName);
    }

    private DeviceDetailBean buildRequest(DeviceInfo2 config) {
        // subModelId is read from the current intent, so the database fallback in readIntent
        // reaches only the plugin, not this bean. deviceId fills the device type and fromCard the
        // feature flag.
        return new
            DeviceDetailBean.DeviceInfoBuilder().setMac(mac).setName(deviceName).setProductId(productId)
            .setDeviceModel(getIntent().getStringExtra("subModelId")).setDeviceType(deviceId)
            .setProtocol(config).setFeatureEnabled(fromCard)
            .build();
    }

    private void setDeviceName(String deviceName) {
        // Keeps the title and the field in step; syncDeviceName calls this on the main thread.
        titleBar.setTitleText(deviceName);
        this.deviceName = deviceName;
    }

    private void refreshDeviceNameIfNeeded() {
        // Skipped under one ProductConfig2 variant; otherwise the database lookup is handed to
        // SharedInstanceHolder's execute.
        if (ProductConfig2.getInstance().isHuaweiMusic()) {
            return;
        }
        SharedInstanceHolder.getInstance().execute(this::syncDeviceName);
    }

    private void syncDeviceName() {
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage == null) {
            return;
        }
        String name = deviceMessage.getDeviceName();
        // Empty or unchanged names are ignored. A new one is applied on the main thread because it
        // touches the title bar.
        if (StringUtils.isEmpty(name) || name.equals(deviceName)) {
            return;
        }
        ThreadUtils.runOnMainThread(() -> setDeviceName(name));
    }

    private boolean isActivityGone() {
        // Dialog callbacks check this so that clicks arriving while the activity is finishing or
        // destroyed do nothing.
        return isDestroyed() || isFinishing();
    }

    private void onBluetoothCancel(DialogInterface dialog, int which) {
        if (isActivityGone()) {
            return;
        }
        dialog.dismiss();
    }

    private void onOpenBluetooth(DialogInterface dialog, int which) {
        if (isActivityGone()) {
            return;
        }
        dialog.dismiss();
        // Opens the system Bluetooth settings, and onResume checks the Bluetooth state again on
        // return.
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intent);
    }

    private void onDeleteCancel(DialogInterface dialog, int which) {
        if (isActivityGone()) {
            return;
        }
        BiReportUtils.dotting("oper_key", "12303012");
        dialog.dismiss();
    }

    private void onDeleteConfirm(boolean isOfflineState, DialogInterface dialog, int which) {
        if (isActivityGone()) {
            return;
        }
        BiReportUtils.dotting("oper_key", "12303013");
        // Online devices are removed at once. Offline ones first get the presenter's showError,
        // and removal follows two seconds later on the Timer's thread.
        if (!isOfflineState) {
            removeDevice(dialog);
        } else {
            getPresenter().showError(mac);
            Timer timer = new Timer();
            DelayedDismissTask task = new DelayedDismissTask(this, dialog);
            // The wrapper cancels the Timer in finally, so its thread ends after the single run
            // even if removal throws.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        timer.cancel();
                    }
                }
            }, 2000L);
        }
    }

    private void onSilentCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Only records the choice; it is persisted when the user agrees.
        silentUpgradeChecked = isChecked;
    }

    private void onPrivacyCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Declining closes the page, which for card launches runs the exit animation.
        finish();
    }

    private void onPrivacyAgree(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Without a database record, the silent-upgrade choice goes to PreferenceStore under a
        // hashed per-device key. With a record, or with an empty key, the record is updated
        // instead.
        DbSilentUpgradeRecord dbSilentUpgradeRecord = DBDataHelper.getDbSilentUpgradeRecordDaoManager()
            .findSilentUpgradeRecordByMac(mac);
        String isSilent = KeyUtils.hashPasswordWithSalt(mac + "is_silent_key",
            ConvertUtils2.compactMac(mac));
        if (dbSilentUpgradeRecord == null && !StringUtils.isEmpty(isSilent)) {
            PreferenceStore.getInstance().putBoolean(isSilent, silentUpgradeChecked);
        } else {
            DBDataHelper.getDbSilentUpgradeRecordDaoManager().updateSilentUpgradeRecordByMac(mac,
                silentUpgradeChecked);
        }

        String isPrivacyStatement = KeyUtils.hashPasswordWithSalt(mac + "privacy_statement_key",
            ConvertUtils2.compactMac(mac));
        // Consent is stored as MAC_KEY when deviceId is a Bluetooth address and as deviceId
        // otherwise, which is what checkPrivacyStatement compares against.
        if (!StringUtils.isEmpty(isPrivacyStatement)) {
            if (BluetoothAdapter.checkBluetoothAddress(deviceId)) {
                PreferenceStore.getInstance().putString(isPrivacyStatement, MAC_KEY);
            } else {
                PreferenceStore.getInstance().putString(isPrivacyStatement, deviceId);
            }
        }
    }

    private void dismissBluetoothDialog() {
        if (bluetoothOffDialog != null && bluetoothOffDialog.isShowing()) {
            bluetoothOffDialog.dismiss();
        }
    }

    private void showDeleteDialog(boolean isOfflineState) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setStyle(CustomDialog.DialogStyle.NORMAL);
        // Not cancelable, so the user must pick a button. The offline flag chooses the message and
        // is passed on to onDeleteConfirm.
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.base_cancel), this::onDeleteCancel);
        builder.setPositiveTextColor(getResources().getColor(R.color.emui_badge_red));
        builder.setPositiveButton(getString(R.string.base_delete),
            (dialog, which) -> onDeleteConfirm(isOfflineState, dialog, which));
        builder.setTitle(getString(R.string.accessory_device_delete));
        builder.setMessage(isOfflineState ? getString(R.string.audio_delete_device_offline_find)
            : getString(R.string.accessory_audio_delete_device));
        deleteDialog = builder.build();
        // build may return null; nothing is then shown, and deleteDialog stays null for onDestroy.
        if (deleteDialog == null) {
            return;
        }
        deleteDialog.show();
    }

    private ClickableSpan createPrivacyLink(String title, int isPrivacyStatementMIC) {
        // An empty title gives no span.
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Fast repeated taps are ignored, so the statement page opens once.
                if (!FastClickUtils.getInstance().isFastClick()) {
                    openPrivacyStatement(isPrivacyStatementMIC, title);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                // Draws the link blue without underline in the medium font, keeping the paint's
                // current style, or NORMAL when it has no typeface.
                super.updateDrawState(textPaint);
                textPaint.setColor(getResources().getColor(R.color.accessory_emui_functional_blue));
                textPaint.setUnderlineText(false);
                Typeface font = Typeface.create(getResources()
                    .getString(R.string.emui_text_font_family_medium),
                    textPaint.getTypeface() != null
                        ? textPaint.getTypeface().getStyle()
                        : Typeface.NORMAL);
                textPaint.setTypeface(font);
            }
        };
    }

    private void openPrivacyStatement(int textType, String title) {
        Request routerBuilder = DRouter.build("/privacystatement/activity/UserPrivacyStatementActivity");

        // Callers pass 4 with the privacy statement title and 5 with the user agreement title. The
        // single-top flag keeps repeated taps from stacking pages.
        routerBuilder.putExtra("textType", textType)
            .putExtra("title", title)
            .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP).start();
    }

    private void appendOverseasPrivacy(SpannableStringBuilder spannable) {
        String privacyText = getString(R.string.otter_honor_privacy_statement);
        String userAgreementText = getString(R.string.otter_honor_headset_user_agreement);
        String contentText = getString(R.string.otter_honor_privacy_statement_content_overseas,
            userAgreementText, privacyText);

        spannable.append(contentText);
        // The titles are found in the formatted text with lastIndexOf. Example: content "See Terms
        // and Policy." with agreement title "Terms" gives index 4 and a span from 4 to 9. A
        // translation without the title yields -1 and no link.
        int agreementIndex = contentText.lastIndexOf(userAgreementText);
        if (agreementIndex > -1) {
            spannable.setSpan(
                createPrivacyLink(userAgreementText, 5),
                agreementIndex,
                agreementIndex + userAgreementText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        int policyIndex = contentText.lastIndexOf(privacyText);
        if (policyIndex > -1) {
            spannable.setSpan(
                createPrivacyLink(privacyText, 4),
                policyIndex,
                policyIndex + privacyText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
    }

    private void appendHonorPrivacy(SpannableStringBuilder spannable, NewCustomDialog.CheckBuilder builder) {
        String privacyText = getString(R.string.otter_honor_privacy_statement);
        String contentText = getString(R.string.otter_honor_privacy_statement_content, privacyText);
        spannable.append(contentText);
        // Uses the same lookup as the overseas text, for the statement title only.
        int privacyIndex = contentText.lastIndexOf(privacyText);
        if (privacyIndex > -1) {
            spannable.setSpan(
                createPrivacyLink(privacyText, 4),
                privacyIndex,
                privacyIndex + privacyText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }

        // The check box text and listener are set only here, so only this variant lets the user
        // change silentUpgradeChecked.
        builder.setText(getString(R.string.otter_honor_silent_upgrade));
        builder.setListener(this::onSilentCheckChanged);
    }

    private NewCustomDialog buildPrivacyDialog(SpannableStringBuilder spannable, NewCustomDialog.CheckBuilder builder) {
        // Not cancelable, so the dialog ends only through cancel, which finishes the page, or
        // agree, which stores consent. enableLinks makes the spans clickable in the message view.
        return builder.setMessage(spannable, DeviceDetailActivity::enableLinks)
            .setCancelable(false)
            .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                getResources().getColor(R.color.accessory_emui_functional_blue), this::onPrivacyCancel)
            .addButton(getResources().getString(R.string.otter_honor_privacy_statement_agree),
                getResources().getColor(R.color.accessory_emui_functional_blue), this::onPrivacyAgree)
            .create();
    }

    @Override
    public AdaptiveView getUiImplement() {
        return this;
    }

    /**
     * Passed to the privacy agreement dialog in release: onStart backs out through onBackPressed,
     * and onComplete does nothing.
     */
    private LifecycleListener privacyCallback = new LifecycleListener() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onStart() {
            DeviceDetailActivity.this.onBackPressed();
        }
    };

    private void onSettingResult(int requestCode, @Nullable Intent data) {
        LogUtils.i(TAG, "recordAndUpdateSetting requestCode = %s", requestCode);
        // Only code 20 reports stay time; code 21 reaches here only when canceled.
        if (requestCode == 20) {
            BiReportUtils.dottingPageStayTime(mac, "DeviceDetailActivity", pageStartTime,
                "AccessoryDeviceSettingActivity");
        }
        if (data == null) {
            LogUtils.e(TAG, "recordAndUpdateSetting data is null");
            return;
        }
        String deviceName;
        try {
            deviceName = data.getStringExtra("device_name");
        } catch (BadParcelableException e) {
            deviceName = data.getStringExtra("device_name");
            LogUtils.e(TAG, "recordAndUpdateSetting Exception%s", String.valueOf(e.getMessage()));
        }
        // A non-empty returned device_name replaces the title and the field and is stored through
        // the presenter; an empty one changes nothing.
        if (TextUtils.isEmpty(deviceName)) {
            LogUtils.e(TAG, "deviceName is null");
            return;
        }
        titleBar.setTitleText(deviceName);
        this.deviceName = deviceName;
        getPresenter().updateName(mac, deviceName);
    }

    @Override
    public void onResult(int nps, String deviceId, String questionIds) {
        // myFragment exists only after initFragments, so earlier results are dropped; nps is the
        // only argument used.
        if (myFragment == null) {
            return;
        }
        myFragment.refreshNpsCard(nps);
    }

    @Override
    public void refreshStatus() {
        LogUtils.i(TAG, "delete device success==");
        // Notifies DeviceDetailApi listeners for this mac before closing the page.
        DeviceDetailApi.getInstance().notifyCallback(mac);
        finish();
    }

    @Override
    public void onError(String tag) {
        // Builds a bundle describing the device and starts the component named by tag for a
        // result; deviceName is sent under two keys.
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        bundle.putString("deviceName", deviceName);
        bundle.putString("device_img_url", getPresenter().getSerialNumber());
        bundle.putString("productId", productId);
        bundle.putString("deviceId", deviceId);
        bundle.putString("device_new_name", deviceName);
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage != null) {
            bundle.putString("FirmwareVersion", deviceMessage.getDeviceSoftVersion());
        }
        if (otherDevice != null) {
            bundle.putSerializable("otherDevice", otherDevice);
        }
        bundle.putBoolean("about_visible", false);
        bundle.putBoolean("flag_audiodevice_info", true);
        // pageStartTime is stamped just before the start, so onActivityResult measures that page's
        // stay.
        pageStartTime = System.currentTimeMillis();
        ActivityUtils.startComponentForResult(this, tag, bundle);
    }

    private void readIntent(Intent intent) {
        // Intent extras win, and the database entry only fills values that are still empty. The
        // deviceId fallback applies only under one ProductConfig2 variant, and deviceName is taken
        // from the database only when initDeviceName found none.
        productId = intent.getStringExtra("productId");
        deviceId = intent.getStringExtra("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.i(TAG, "deviceId = null, " + "isFromFaCardClick!");
        }
        modelId = intent.getStringExtra("modelId");
        String subModelId = intent.getStringExtra("subModelId");

        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage != null) {
            if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(deviceMessage.getDevId())
                && ProductConfig2.getInstance().isSmartLife()) {
                deviceId = deviceMessage.getDevId();
            }
            if (TextUtils.isEmpty(productId) && !TextUtils.isEmpty(deviceMessage.getProductId())) {
                productId = deviceMessage.getProductId();
            }
            if (TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceMessage.getDeviceName())) {
                deviceName = deviceMessage.getDeviceName();
                titleBar.setTitleText(deviceName);
            }
            if (TextUtils.isEmpty(modelId) && !TextUtils.isEmpty(deviceMessage.getModelId())) {
                modelId = deviceMessage.getModelId();
            }
            if (TextUtils.isEmpty(subModelId) && !TextUtils.isEmpty(deviceMessage.getSubModelId())) {
                subModelId = deviceMessage.getSubModelId();
            }
        }
        // Non-empty subModelId and modelId are pushed to DevicePlugin; modelId goes through its
        // setDeviceName.
        if (!TextUtils.isEmpty(subModelId)) {
            Plugin.get(DevicePlugin.class).setSubModelId(subModelId);
        }
        if (!TextUtils.isEmpty(modelId)) {
            Plugin.get(DevicePlugin.class).setDeviceName(modelId);
        }
    }

    private void initDeviceName(Intent intent) {
        // A non-empty Bluetooth name overrides the intent extra when isAamInstalled is true.
        deviceName = intent.getStringExtra("deviceName");
        if (AamSdkClient2.isAamInstalled(ContextUtils.getContext())) {
            String btName = BluetoothDeviceHelper.getDeviceName(mac);
            if (!TextUtils.isEmpty(btName)) {
                deviceName = btName;
            }
        }
        if (!TextUtils.isEmpty(deviceName)) {
            titleBar.setTitleText(deviceName);
        }
        if (TextUtils.isEmpty(deviceName)) {
            LogUtils.i(TAG, "initDeviceName():mDeviceName = null");
            return;
        }
        // If the database name differs or is empty, the chosen name is stored. Example: intent X,
        // Bluetooth Y and database X give Y, then updateName(mac, Y).
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (deviceMessage == null) {
            LogUtils.i(TAG, "initDeviceName():deviceMessage = null");
            return;
        }
        if (!TextUtils.isEmpty(deviceMessage.getDeviceName()) && deviceName.equals(deviceMessage.getDeviceName())) {
            return;
        }
        getPresenter().updateName(mac, deviceName);
    }

    private void showBluetoothOffDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setStyle(CustomDialog.DialogStyle.NORMAL);
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.base_cancel), this::onBluetoothCancel);
        builder.setPositiveButton(getString(R.string.opennow), (dialog, which) -> onOpenBluetooth(dialog, which));
        builder.setTitle(getString(R.string.bluetooth_not_open));
        builder.setMessage(getString(R.string.message_bluetooth_not_open));
        // The builder is set up on each call, but the dialog is built only once and shown only if
        // it is not already showing, so repeated resumes do not stack dialogs.
        if (bluetoothOffDialog == null) {
            bluetoothOffDialog = builder.build();
        }
        if (bluetoothOffDialog == null) {
            return;
        }
        if (!bluetoothOffDialog.isShowing()) {
            bluetoothOffDialog.show();
        }
    }
}
