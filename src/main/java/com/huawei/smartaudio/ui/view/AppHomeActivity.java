/*
 * Drives the app's home screen: a three-page pager switched only by bottom tabs, a collapsing
 * title that names the current device and opens a device-switch popup, and a bottom sheet that
 * hosts stacked fragments. Start-up first checks for Bluetooth and the Bluetooth permission, and
 * builds the pages only once the permission is granted, either at once or through the permission
 * callback or on a later resume. Device changes arrive as a MAC address in an intent extra or link
 * query, and each one runs refresh(). refresh() swaps page 0 between the empty-device page and the
 * device-detail page, fades the device tab icon, and shows or hides the discovery tab. Links for
 * the control page are routed to voice or gesture screens only while the device is connected and
 * within three seconds of arrival.
 */
package com.huawei.smartaudio.ui.view;

import app.devices.contract.QualityModeContract;
import app.devices.contract.SwitchDeviceView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.huawei.audiodevicekit.adddevice.view.AudioAppAddDeviceActivity;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.bigdata.utils.HiAnalyticManager;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.permission.bean.RequestResult;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.privacystatement.helper.UpdateSigningClickListener;
import com.huawei.audiodevicekit.privacystatement.view.PrivacyUpdateSigningDialog;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.uikit.widget.PermissionPopView;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.KeyboardUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.VoiceTipListener;
import com.huawei.smartaudio.adapter.HomeFragmentPagerAdapter;
import com.huawei.smartaudio.adapter.SwitchDevicePopupAdapter;
import com.huawei.smartaudio.helper.CollapsingToolbarLayoutStyleHelper;
import com.huawei.smartaudio.ui.base.HomeBaseActivity;
import com.huawei.smartaudio.ui.view.fragment.EmptyDeviceFragment;
import com.huawei.smartaudio.ui.view.fragment.HiFragment;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;

import app.permission2.BtPermissionUtils;

import span.DrawableSpan;

import app.dialog.DialogUtils;

import permission.PermissionManager;

import app.permission.PermissionCallback;

import display.NavigationBarUtils;

import app.AppInitializer;

import app.ui.FragmentHost;

import devicesettings.fragment.SettingsFragmentProvider;

import app.bluetooth.control.BluetoothDeviceManager;

import devices.manager.DeviceManager2;

import devicemanager.config.DeviceConfigLoader;

import app.deviceapi.CurrentDeviceAccess;

import app.view.ActivityHost;

import app.home.presenter.AppHomePresenter;

import window.WindowFocusAware;

import com.didi.drouter.api.DRouter;

import router.FentaViaHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter comes from createPresenter() and getUiImplement() returns this activity, so the
 * presenter calls back into the QualityModeContract methods below to update the title, popup and
 * dialogs.
 */
public class AppHomeActivity extends HomeBaseActivity<SwitchDeviceView, QualityModeContract>
        implements QualityModeContract, CurrentDeviceAccess, VoiceTipListener {
    /**
     * Default tab
     */
    public static final int DEFAULT_TAB = 0;

    private static final String TAG = "AppHomeActivity";

    /**
     * A space followed by a zero-width space; buildTitleWithIcon covers exactly these two
     * characters with the arrow drawable, so the arrow has text to sit on without showing a
     * visible character.
     */
    private static final String ARROW_MARK = " \u200b";

    /**
     * Time of the last back press that showed the exit toast, or -1 when there has been none;
     * onBackPressed compares against it to detect a second press.
     */
    private long lastBackPressTime = -1;

    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private ViewPager2 pager;
    private RadioGroup tabGroup;
    private RadioButton deviceTab;
    private RadioButton musicTab;
    private RadioButton discoveryTab;
    private PopupWindow switchDevicePopup;
    private HomeFragmentPagerAdapter pagerAdapter;
    private SwitchDevicePopupAdapter switchDeviceAdapter;

    private NewCustomDialog permissionDialog = null;

    /**
     * Only one of emptyDeviceFragment and deviceDetailFragment is kept non-null at a time:
     * entering one page clears the other, and a non-null value means that page already sits at
     * index 0 and is reused.
     */
    private Fragment emptyDeviceFragment = null;
    private Fragment deviceDetailFragment = null;
    private Fragment discoveryFragment = null;
    private HiFragment meFragment = null;

    /**
     * Starts at a value no layout direction has, so updateTitleGravity always applies gravity on
     * its first call.
     */
    private int layoutDirection = Integer.MIN_VALUE;

    /**
     * 底部弹窗布局
     */
    private View bottomSheetMask;
    private HwBottomSheet bottomSheet;
    /**
     * Resource id of the icon currently shown on the device tab; compared before animating so the
     * same icon is never faded out and back in.
     */
    private int tabIconRes;
    /**
     * Drawable faded out by the first half of animateTabIcon; replaced by the new drawable once it
     * is placed on the tab.
     */
    private Drawable deviceTabIcon;
    /**
     * Time the last control-page link was accepted; routeToPage drops routing more than 3000 ms
     * after it and sets it to 0 once a route is taken.
     */
    private long deepLinkTime;
    /**
     * Picks text styles and bottom margin that fit the device name in the collapsing title;
     * created in onCreate, so showMessage relies on it existing.
     */
    private CollapsingToolbarLayoutStyleHelper titleStyleHelper;

    private PrivacyUpdateSigningDialog privacyUpdateDialog;
    private PermissionPopView permissionPopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i(TAG, "Home Activity onCreate");
        // Passing 0 for both animations disables the window transition when the home screen opens.
        overridePendingTransition(0, 0);
        // Runs before super.onCreate, so a MAC from the launching link becomes the current device
        // before any of the base class's setup runs.
        handleMacIntent(getIntent());
        super.onCreate(savedInstanceState);
        KeyboardUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        BiReportUtils.dotting("01401001", "fromAudioApp");
        getPresenter().queryProtocolVersion();

        HiAnalyticManager.onReport(0);
        titleStyleHelper = new CollapsingToolbarLayoutStyleHelper(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A device with no Bluetooth adapter cannot use any page here, so the activity shows a
        // toast and closes before building anything.
        if (BluetoothManager.getInstance().getAdapter() == null) {
            ToastUtils.showShortToastById(R.string.hwmusic_bt_not_supported);
            finish();
            return;
        }
        // Bluetooth that is merely turned off only triggers a warning; start-up continues.
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            new DialogUtils().showBluetoothWarning(this);
        }

        // With the permission already granted the pages are built now; otherwise building waits
        // for permissionListener (GRANTED) or for onResume after the settings dialog.
        if (BtPermissionUtils.isBluetoothPermissionGranted(this)) {
            initViewPager();
            getPresenter().initCalsaFen();
            getPresenter().registerListener();
            refresh();
        } else {
            checkPermissionsAndInit();
        }
        NavigationBarUtils.enableEdgeToEdge(this);
        NavigationBarUtils.setImmersive(this, true);
        AppInitializer.getInstance().registerService();
        // Posted so that hiding the sheet runs after the first layout pass, which makes the screen
        // start with the sheet hidden.
        bottomSheet.post(this::collapseBottomSheet);
    }

    private void checkPermissionsAndInit() {
        // Without the app bar there is no anchor for the explanation popup, so only the system
        // request is made.
        if (appBarLayout == null) {
            BtPermissionUtils.requestBluetoothPermissionOnly(
                    this, permissionListener);
            return;
        }

        // Dismisses a popup left from an earlier call, so two explanation popups are never
        // stacked.
        if (permissionPopView != null && permissionPopView.isShowing()) {
            permissionPopView.dismiss();
        }

        permissionPopView = new PermissionPopView(this,
                getString(R.string.nearby_devices_permission),
                String.format(getString(R.string.permission_bluetooth_description_with_name),
                        getString(R.string.genesis_app_name_new)));

        BtPermissionUtils.requestBluetoothPermissionOnly(this, permissionListener);
        // Showing the popup is posted rather than done inline, which defers it until the current
        // UI message finishes, after the request has started and the anchor is ready.
        appBarLayout.postDelayed(this::showPopupAtAnchor, 0);
    }

    /**
     * showPopupAtAnchor
     */
    private void showPopupAtAnchor() {
        // Pins the permission explanation to the top edge of the app bar with no offset;
        // permissionListener dismisses it as soon as any result arrives.
        permissionPopView.showAtLocation(appBarLayout, Gravity.TOP, 0, 0);
    }

    private void initViewPager() {
        LogUtils.i(TAG, "initViewPager");
        // Builds a new adapter on each call, so calling this again after permission or settings
        // recovery replaces all three pages.
        pagerAdapter = new HomeFragmentPagerAdapter(this, new ArrayList<>());

        // 首页变成动态的检测是否有配对的设备
        // 如果无配对设备，需要切换到 no device pages
        final int localDeviceCount = DBDataHelper.getDbDeviceMessageDaoManager().queryAllDeviceCount();
        LogUtils.i(TAG, "localDeviceCount is %d", localDeviceCount);
        // The empty page goes first whenever no device is stored or no detail page has been
        // created yet, and the app bar is taken out because that page shows no device title.
        if (localDeviceCount == 0 || deviceDetailFragment == null) {
            emptyDeviceFragment = new EmptyDeviceFragment();
            pagerAdapter.addFragment(emptyDeviceFragment);
            coordinatorLayout.removeView(appBarLayout);
        } else {
            FragmentHost service = FentaViaHelper.getService(FragmentHost.class, "/devicedetails/service/DeviceDetailsApi");
            if (service != null) {
                deviceDetailFragment = service.getFragment();
            }
            pagerAdapter.addFragment(deviceDetailFragment);
        }

        // The me page is always added at index 1, which the music tab selects in onTabChecked.
        meFragment = HiFragment.getMeFragment();
        pagerAdapter.addFragment(meFragment);
        registerMeListener();

        // Placeholder page for the discovery tab
        pagerAdapter.addFragment(new Fragment());
        // A limit of 2 keeps all three pages alive, so switching tabs does not recreate them;
        // swiping is turned off so only the tab group changes pages.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pagerAdapter);
        pager.setUserInputEnabled(false);
        pager.setCurrentItem(0, false);
        refresh();
    }

    /**
     * Receives the result of every Bluetooth permission request made here, including the
     * re-request it makes itself for NOT_GRANTED.
     */
    private final PermissionCallback permissionListener = new PermissionCallback() {
        @Override
        public void onResult(RequestResult result) {
            if (permissionPopView != null && permissionPopView.isShowing()) {
                permissionPopView.dismiss();
            }
            switch (result) {
                case GRANTED:
                    // 全部权限已同意，初始化设备中心
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                    LogUtils.i(TAG, "Granted all required permission: initCalsaFen");
                    initViewPager();
                    getPresenter().initCalsaFen();
                    break;
                // REJECTED has no break and falls through, so a plain rejection also ends in the
                // settings dialog.
                case REJECTED:
                    LogUtils.i(TAG, "Has been rejected");
                case REJECTED_PERMANENTLY:
                    // 已拒绝，或者被拒绝且不再提示的权限，提示到设置中开启
                    LogUtils.e(TAG, "Has been rejected permanently, prompt system settings dialog");
                    // The settings dialog is created once and reused; its dismiss action finishes
                    // the activity, so leaving without granting closes the app screen.
                    if (permissionDialog == null) {
                        permissionDialog = BtPermissionUtils.newSettingDialog(getContext(),
                                AppUtils.getAppName(getContext()),
                                AppUtils.getPackageName(),
                                this::finishActivity);
                    }
                    if (permissionDialog != null && !permissionDialog.isShowing()) {
                        permissionDialog.show();
                    }
                    break;
                case NOT_GRANTED:
                    // 未询问权限，提示，并请求权限
                    LogUtils.d(TAG, "Has not been granted");
                    // Permission that was never asked is requested again with the same listener,
                    // which loops back into onResult with the new result.
                    BtPermissionUtils.requestBluetoothPermission(getContext(), permissionListener);
                    break;
                default:
                    break;
            }
        }

        private void finishActivity() {
            finish();
        }
    };

    @Override
    public void setDiscoveryTabVisible(boolean visible) {
        // Index 2 is the discovery slot; a discovery page that is already an ActivityHost is only
        // re-notified with an empty intent and not replaced.
        if (visible) {
            discoveryTab.setVisibility(View.VISIBLE);

            // 先复用已存在的页面
            if (discoveryFragment != null && discoveryFragment instanceof ActivityHost) {
                ((ActivityHost) discoveryFragment).startHostActivity(new Intent());
                return;
            }
            // The discovery page comes from a routed service; if the service or its fragment is
            // missing the slot keeps its current page and only an error is logged.
            SettingsFragmentProvider service = FentaViaHelper.getService(SettingsFragmentProvider.class,
                    "/devicedetails/service/DiscoveryApi");
            if (service == null) {
                LogUtils.e(TAG, "cannot found discovery service.");
                return;
            }
            discoveryFragment = service.getSettingsFragment();
            if (discoveryFragment == null) {
                LogUtils.e(TAG, "cannot switch to discovery tab!");
                return;
            }
            pagerAdapter.replaceFragment(2, discoveryFragment);
        } else {
            // If the discovery page is on screen, checking the device tab moves the pager to index
            // 0 through onTabChecked before the tab is hidden.
            if (pager.getCurrentItem() == 2) {
                tabGroup.check(deviceTab.getId());
            }
            discoveryTab.setVisibility(View.GONE);
            discoveryFragment = null;
            // A blank fragment goes back into the slot so the pager keeps three pages and the
            // music tab's index stays 1.
            pagerAdapter.replaceFragment(2, new Fragment());
        }
    }

    @Override
    public void attachFragment(Fragment fragment) {
        // Anchors the sheet and shows the mask only when it is not already anchored, so stacking
        // several fragments does not repeat the state change.
        if (bottomSheet.getSheetState() != HwBottomSheet.SheetState.ANCHORED) {
            bottomSheet.setSheetState(HwBottomSheet.SheetState.ANCHORED);
            applyStatusBar(View.VISIBLE,
                    ContextCompat.getColor(this, R.color.bg_sheet_color));
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.bottom_sheet_fragment, fragment);
        // Each fragment is pushed under its class's simple name, so onHide and onDismiss can step
        // back one fragment at a time and onShow can clear them all.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    public void openBottomSheetActivity() {
        // Posted to the UI thread, so callers on other threads can open the sheet activity.
        runOnUiThread(() -> {
            Intent intent = new Intent(this, BottomSheetActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onShow() {
        // Popping with a null name and the inclusive flag clears every entry on the back stack;
        // this runs when the sheet reaches COLLAPSED and is then fully hidden.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        collapseBottomSheet();
    }

    @Override
    public void bindScrollView(ScrollView scrollView) {
        bottomSheet.setScrollableView(scrollView);
    }

    @Override
    public void onHide() {
        FragmentManager mgr = getSupportFragmentManager();

        // popBackStack is asynchronous, so the entry count is lowered by hand: with 2 entries one
        // is popped and 1 remains, so nothing else happens; with 1 entry the count reaches 0 and
        // the sheet is hidden or the activity goes back.
        int backStackEntryCount = mgr.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            mgr.popBackStack();
            backStackEntryCount -= 1;
        }
        if (backStackEntryCount == 0) {
            if (bottomSheet.getSheetState() == HwBottomSheet.SheetState.EXPANDED) {
                collapseBottomSheet();
            } else {
                // Calls the base back handling directly, bypassing this class's two-press check.
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void setOnclick() {
        // 监听TabSelected
        tabGroup.setOnCheckedChangeListener(this::onTabChecked);

        // Tapping the device name in the collapsing title opens the device-switch popup; a toolbar
        // tap is forwarded to this same click.
        collapsingToolbar.setOnClickListener(this::showSwitchDevicePopup);

        toolbar.setOnClickListener(this::onToolbarClick);

        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);

        // Hands the popup adapter to the presenter so the device list it shows can be changed from
        // there.
        getPresenter().setPopupAdapter(switchDeviceAdapter);
    }

    @Override
    protected void onDestroy() {
        LogUtils.i(TAG, "Home Activity onDestroy");
        getPresenter().unregisterListener();
        AppInitializer.getInstance().release();
        // Removes the connection listener that handleDeepLinkIntent may have registered under the
        // same tag.
        removeStatesListener(TAG);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.i(TAG, "Home Activity onNewIntent");
        super.onNewIntent(intent);

        // 切换新设备
        String macAddress = intent.getStringExtra("mac");
        if (BluetoothUtils.checkMac(macAddress)) {
            DeviceManager2.getInstance().setCurrentMac(macAddress, true);
            refresh();
        }
        handleMacIntent(intent);
        handleDeepLinkIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to the permission manager so that its pending request
        // callbacks, such as permissionListener, get their answer.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "requestCode = %s resultCode = %s", requestCode, resultCode);
    }

    @Override
    protected void onResume() {
        LogUtils.i(TAG, "Home Activity onResume");
        super.onResume();
        // Until the permission is granted nothing below runs; the pages and listeners do not exist
        // yet.
        if (!BtPermissionUtils.isBluetoothPermissionGranted(this)) {
            return;
        }

        // A still-visible settings dialog with the permission now granted means the user granted
        // it in system settings, so the pages are built here.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            LogUtils.d(TAG, "onResume:initCalsaFen");
            permissionDialog.dismiss();
            initViewPager();
            getPresenter().initCalsaFen();
            refresh();
        }
        getPresenter().registerListener();
        getPresenter().refreshDeviceList();
        getPresenter().refreshDeviceName();
        switchDeviceAdapter.notifyDataSetChanged();
        getPresenter().setSwitching(false);

        // Turns off the flag that the add-device menu item turns on before leaving, so it stays on
        // only while that flow is away.
        AppInitializer.getInstance().setFeatureEnabled(false);
        updateTitleGravity();
    }

    @Override
    public void onBackPressed() {
        // Back needs two presses within 2000 ms: a press at 10000 ms shows the toast, a second at
        // 11500 ms (1500 ms later) calls onHide, while one at 12500 ms (2500 ms later) shows the
        // toast again and starts a new window.
        long startTime = System.currentTimeMillis();
        if (lastBackPressTime != -1 && (startTime - lastBackPressTime
                < 2000L)) {
            onHide();
        } else {
            ToastUtils.showShortToastById(R.string.touch_again_exit);
            lastBackPressTime = startTime;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only fragments registered directly with this activity's fragment manager are told about
        // focus changes, and only those implementing WindowFocusAware.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof WindowFocusAware) {
                ((WindowFocusAware) fragment).onWindowFocusChanged(hasFocus);
            }
        }
    }

    public void updateTabDeviceIcon() {
        LogUtils.i(TAG, "switchTabDeviceIcon productId = %s",
                getCurrentDeviceProductId());
        // With no product id the generic device icon is used, and nothing animates if it is
        // already showing.
        if (TextUtils.isEmpty(getCurrentDeviceProductId())) {
            if (tabIconRes == R.drawable.icon_tab_device_selector) {
                return;
            }
            tabIconRes = R.drawable.icon_tab_device_selector;
            runOnUiThread(() -> {
                showTabIcon(R.drawable.icon_tab_device_selector);
            });
            return;
        }

        // With a product id the device config is loaded asynchronously and updateDeviceShapeIcon
        // picks the icon from it.
        DeviceConfigLoader.getInstance().loadConfigAsync(getCurrentDeviceProductId(), this::updateDeviceShapeIcon);
    }

    private void updateDeviceShapeIcon(ConfigBean configBean) {
        // The generic icon is used when the config is missing, has no shape name, or names a
        // drawable that does not exist (id 0 or less).
        int tmpIconId = R.drawable.icon_tab_device_selector;
        if (configBean != null && !configBean.getDeviceShapeIcon().isEmpty()) {
            // For example a shape name "round" looks up the drawable
            // "ic_device_shape_round_selector".
            String iconName = "ic_device_shape_" + configBean.getDeviceShapeIcon() + "_selector";
            tmpIconId = ResourceUtils2.getDrawableId(iconName);
        }
        if (tmpIconId <= 0) {
            tmpIconId = R.drawable.icon_tab_device_selector;
        }
        if (tabIconRes != tmpIconId) {
            tabIconRes = tmpIconId;

            // The drawable is loaded before the animation is posted to the UI thread, which is
            // where the tab is changed.
            final Drawable drawable = loadTabDrawable(tabIconRes);
            runOnUiThread(() -> {
                showTabDrawable(drawable);
            });
        }
    }

    public void registerMeListener() {
        if (meFragment == null) {
            return;
        }
        // Does nothing until initViewPager has created the me page.
        meFragment.registerHwAccountListener();
    }

    @Override
    public QualityModeContract getUiImplement() {
        return this;
    }

    @Override
    public void refresh() {
        LogUtils.i(TAG, "refresh Home Activity");
        // Updates run in this order: device page, tab icon, discovery tab, title name, popup list,
        // then the NPS flag and the presenter's switching flag.
        updateDeviceTab(true);
        updateTabDeviceIcon();
        updateDiscoveryVisibility();
        getPresenter().refreshDeviceName();
        switchDeviceAdapter.refresh();
        setChecked(false);
        getPresenter().setSwitching(true);
    }

    @Override
    public void setChecked(boolean canShow) {
        if (meFragment == null) {
            return;
        }
        meFragment.showNps(canShow);
    }

    @Override
    public void showLoading() {
        // Here showLoading only closes the device-switch popup.
        switchDevicePopup.dismiss();
    }

    @Override
    public void hideLoading() {
        // Here hideLoading reloads the popup list from the presenter's current device messages.
        switchDeviceAdapter.updateDevices(getPresenter().getDeviceMessages());
    }

    @Override
    public void showMessage(String message) {
        LogUtils.i(TAG, "DeviceName is Changed.");
        // Empty names are ignored, so the title keeps its previous text.
        if (collapsingToolbar == null || TextUtils.isEmpty(message)) {
            return;
        }

        SpannableStringBuilder titleWithIcon = buildTitleWithIcon(message);
        // The expanded style is chosen to fit the full title with the arrow, and the collapsed
        // style and bottom margin follow from that choice.
        final int styleId = titleStyleHelper.getFittingStyle(titleWithIcon);
        final int collapsedStyleId = titleStyleHelper.getCollapsedStyle(styleId);
        final int marginBottom = getResources().getDimensionPixelSize(titleStyleHelper.getMarginBottom(styleId));
        collapsingToolbar.setTitle(titleWithIcon);
        collapsingToolbar.setExpandedTitleTextAppearance(styleId);
        collapsingToolbar.setCollapsedTitleTextAppearance(collapsedStyleId);
        collapsingToolbar.setExpandedTitleMarginBottom(marginBottom);
        // Relayout is posted so that it runs after the new title and styles have been applied.
        collapsingToolbar.post(this::relayoutTitle);
    }

    @Override
    public void showPrivacyUpdateDialog(int per) {
        LogUtils.i(TAG, "showPrivacyUpdateDialog");
        // The dialog is built and shown on the UI thread, so the presenter may call this from any
        // thread.
        this.runOnUiThread(() -> {
            showPrivacyUpdateDialog2(per);
        });
    }

    @Override
    public void clearList() {
        LogUtils.i(TAG, "dismissPrivacyUpdateDialog");
        // Here clearList closes the privacy update dialog shown by showPrivacyDialog.
        privacyUpdateDialog.dismissPrivacyUpdateDialog();
    }

    @Override
    public void onDismiss() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Steps back one fragment in the sheet, if there is one, and then hides the whole sheet.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
        collapseBottomSheet();
    }

    @Override
    public SwitchDeviceView createPresenter() {
        return new AppHomePresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_app_main;
    }

    /**
     * Force fontScale to be 1
     *
     * @return resources of the active context.
     */
    @Override
    public Resources getResources() {
        // Every resource lookup goes through a font scale of 1: with a system scale of 1.3 the
        // configuration is copied, set to 1.0, and the resources of a context built from that copy
        // are returned, so text sizes ignore the user's font setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (configuration.fontScale != 1.0F) {
            configuration.fontScale = 1.0F;
            Context configurationContext = createConfigurationContext(configuration);
            resources = configurationContext.getResources();
        }
        return resources;
    }

    public void updateDeviceTab(boolean lazyUpdate) {
        LogUtils.d(TAG, "CurrentDeviceMac is %s", BluetoothUtils.convertMac(getPresenter().getCurrentMac()));
        // Before the pages are built, for example while the permission is pending, there is
        // nothing to swap.
        if (pagerAdapter == null) {
            return;
        }
        // An empty current MAC means no device is selected, which shows the empty-device page.
        if (getPresenter().getCurrentMac().isEmpty()) {
            enterEmptyDeviceTab();
        } else {
            enterDeviceDetailTab(lazyUpdate);
        }
    }

    public void updateDiscoveryVisibility() {
        // The view is looked up again here because refresh() can run before initView has set the
        // field.
        discoveryTab = findViewById(R.id.rb_discovery);
        if (getPresenter().getCurrentMac().isEmpty()) {
            setDiscoveryTabVisible(false);
        } else {
            getPresenter().startDiscovery();
        }
    }

    private void enterEmptyDeviceTab() {
        LogUtils.i(TAG, "enter Empty Device Tab");
        // Already on the empty page, so it is not replaced again.
        if (emptyDeviceFragment != null) {
            return;
        }
        emptyDeviceFragment = new EmptyDeviceFragment();
        // Puts the empty page at index 0 and drops the detail page, so the next device selection
        // fetches a new one from the service.
        pagerAdapter.replaceFragment(DEFAULT_TAB, emptyDeviceFragment);
        coordinatorLayout.removeView(appBarLayout);
        deviceDetailFragment = null;
    }

    public void enterDeviceDetailTab(boolean lazyUpdate) {
        LogUtils.d(TAG, "enter Device detail Tab");
        // 先使用已存在的设置页
        if (deviceDetailFragment != null && deviceDetailFragment instanceof ActivityHost) {
            LogUtils.d(TAG, "reuse deviceDetailFragment");
            if (lazyUpdate) {
                ((ActivityHost) deviceDetailFragment).setHostVisible(true);
            }
            // Notify the existing fragment with an empty intent
            ((ActivityHost) deviceDetailFragment).startHostActivity(new Intent());
            return;
        }
        FragmentHost service = FentaViaHelper.getService(FragmentHost.class,
                "/devicedetails/service/DeviceDetailsApi");
        if (service == null) {
            LogUtils.e(TAG, "cannot found detail service.");
            return;
        }

        deviceDetailFragment = service.getFragment();
        if (deviceDetailFragment == null) {
            LogUtils.e(TAG, "cannot switch to device detail tab!");
            return;
        }
        // The new detail page takes index 0, replacing the empty page.
        pagerAdapter.replaceFragment(DEFAULT_TAB, deviceDetailFragment);
        LogUtils.d(TAG, "new deviceDetailFragment");

        // The app bar is added back only while the device page is showing and the bar is not
        // already attached, so the same view is never added twice.
        if (pager.getCurrentItem() == DEFAULT_TAB
                && findViewById(R.id.view_appbar_layout) == null) {
            coordinatorLayout.addView(appBarLayout);
        }
        // Clearing the empty page lets enterEmptyDeviceTab build a new one if the device is later
        // removed.
        emptyDeviceFragment = null;

        // Now that a detail page exists, a control-page link that opened the activity can be
        // routed.
        handleDeepLinkIntent(getIntent());
    }

    @Override
    protected void initView() {
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        appBarLayout = findViewById(R.id.view_appbar_layout);
        toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.toolbar_layout);
        pager = findViewById(R.id.view_pager);
        tabGroup = findViewById(R.id.bottom_navigation_bar);
        deviceTab = findViewById(R.id.rb_device);
        musicTab = findViewById(R.id.rb_music);
        discoveryTab = findViewById(R.id.rb_discovery);
        initTabIcons();

        bottomSheetMask = findViewById(R.id.bottom_sheet_mask);
        bottomSheet = findViewById(R.id.bottom_sheet);
        bottomSheet.setIndicateEnable(true);
        // The mask cannot be clicked while the sheet is being dragged and becomes clickable again
        // when a new state settles.
        bottomSheet.addSheetSlideListener(new HwBottomSheet.SheetSlideListener() {
            @Override
            public void onSheetSlide(@NonNull View view, float slideOffset) {
                bottomSheetMask.setClickable(false);
            }

            @Override
            public void onSheetStateChanged(@NonNull View view,
                                            HwBottomSheet.SheetState oldState,
                                            HwBottomSheet.SheetState newState) {
                LogUtils.i(TAG, "onSheetStateChanged state:%s", newState.getStateValue());
                bottomSheetMask.setClickable(true);
                // Reaching COLLAPSED clears the sheet's fragments and hides it; any other state
                // goes to onSheetExpandedChange.
                if (newState == HwBottomSheet.SheetState.COLLAPSED) {
                    onShow();
                } else {
                    onSheetExpandedChange(newState, view);
                }
            }
        });

        NavigationBarUtils.applyDisplayCutout(this);
        NavigationBarUtils.applyNavigationBarColor(this);
        // The tab starts with the generic device icon, so the first updateTabDeviceIcon with no
        // product id does not animate.
        tabIconRes = R.drawable.icon_tab_device_selector;
        deviceTabIcon = ResourcesCompat.getDrawable(getResources(), tabIconRes, null);

        // Must run before setOnclick, which hands the popup adapter to the presenter.
        initSwitchDevicePopup();
    }

    private void showTabIcon(int drawableId) {
        final Drawable drawable = loadTabDrawable(drawableId);
        animateTabIcon(true, drawable);
    }

    private void showTabDrawable(Drawable drawable) {
        animateTabIcon(true, drawable);
    }

    private Drawable loadTabDrawable(int drawableId) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        // Returns null when the resource cannot be loaded.
        if (drawable == null) {
            LogUtils.e(TAG, "can not found device shape icon!");
            return null;
        }

        // setCompoundDrawables uses the drawable's own bounds, so each tab icon is given a 24 dp
        // square before being placed.
        int dp24 = getResources().getDimensionPixelSize(R.dimen.base_image_24_dp);
        drawable.setBounds(0, 0, dp24, dp24);
        return drawable;
    }

    private void animateTabIcon(boolean outToIn, Drawable drawable) {
        // Two phases of 300 ms each: with outToIn true the value falls from 1 to 0 and fades the
        // current icon out; at its end the new drawable is placed on the tab and a second run with
        // outToIn false fades it in from 0 to 1.
        ValueAnimator animator = ValueAnimator.ofFloat(outToIn ? 1.f : 0.f, outToIn ? 0f : 1.f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(anime -> {
            applyAnimatedAlpha(outToIn, drawable, anime);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (outToIn) {
                    deviceTab.setCompoundDrawables(null, drawable, null, null);
                    animateTabIcon(false, drawable);
                    // After the swap the new drawable becomes the one that the next change fades
                    // out.
                    deviceTabIcon = drawable;
                }
            }
        });
        animator.start();
    }

    private void applyAnimatedAlpha(boolean outToIn, Drawable drawable, ValueAnimator anime) {
        float value = (float) anime.getAnimatedValue();
        if (outToIn) {
            // Maps the animated value in [0, 1] to an alpha in [0, 255]; for example a value of
            // 0.5 gives an alpha of 127.
            deviceTabIcon.setAlpha((int) (255 * (value)));
        } else {
            drawable.setAlpha((int) (255 * (value)));
        }
    }

    private void onSheetExpandedChange(HwBottomSheet.SheetState newState, @NonNull View view) {
        if (newState == HwBottomSheet.SheetState.EXPANDED) {
            // Checked 100 ms after expansion, so the sheet has settled before
            // resetSheetAfterExpand decides whether it may stay open.
            view.postDelayed(this::resetSheetAfterExpand, 100);
        }
    }

    private void resetSheetAfterExpand() {
        // The sheet may stay expanded only on the device page (index 0); on other pages, or before
        // the pager exists, it is hidden.
        if (pager == null || pager.getCurrentItem() != 0) {
            collapseBottomSheet();
        }
    }

    private void collapseBottomSheet() {
        // The sheet goes to HIDDEN rather than COLLAPSED, and the drag indicator is turned off
        // until the next attachFragment.
        bottomSheet.setSheetState(HwBottomSheet.SheetState.HIDDEN);
        bottomSheet.setIndicateEnable(false);
        applyStatusBar(View.GONE,
                ContextCompat.getColor(this, com.huawei.uikit.hwbutton.R.color.emui_color_subbg));
    }

    private void applyStatusBar(int visibility, int statusBarColor) {
        bottomSheetMask.setVisibility(visibility);
        Window window = getWindow();
        // This flag is needed for the window to draw the status bar background, which lets the
        // color set next take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }

    private void initTabIcons() {

        final Drawable deviceDrawable = loadTabDrawable(R.drawable.icon_tab_device_selector);
        deviceTab.setCompoundDrawables(null, deviceDrawable, null, null);

        final Drawable musicDrawable = loadTabDrawable(R.drawable.icon_tab_music_selector);
        musicTab.setCompoundDrawables(null, musicDrawable, null, null);

        final Drawable discoveryDrawable = loadTabDrawable(R.drawable.icon_tab_discovery_selector);
        discoveryTab.setCompoundDrawables(null, discoveryDrawable, null, null);
    }

    private void initSwitchDevicePopup() {
        // Inflated without a parent because the view belongs to the popup window and not to the
        // activity layout.
        View popupView = LayoutInflater.from(getContext()).inflate(
                R.layout.popup_device_layout, null, false);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_devices);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        switchDeviceAdapter = new SwitchDevicePopupAdapter(
                getContext(), getPresenter().getDeviceMessages());
        recyclerView.setAdapter(switchDeviceAdapter);
        switchDevicePopup = new PopupWindow(popupView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background lets touches outside the popup dismiss it; being focusable lets
        // it receive the back key.
        switchDevicePopup.setBackgroundDrawable(new ColorDrawable(0));
        switchDevicePopup.setOutsideTouchable(true);
        switchDevicePopup.setFocusable(true);
    }

    private void onTabChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Selecting the device tab first updates page 0 in place (lazyUpdate false) and then
            // shows it; the app bar returns only when a detail page exists and the bar is not
            // already attached.
            case R.id.rb_device:
                updateDeviceTab(false);
                pager.setCurrentItem(0, false);
                if (deviceDetailFragment != null && findViewById(R.id.view_appbar_layout) == null) {
                    coordinatorLayout.addView(appBarLayout);
                }
                break;
            case R.id.rb_discovery:
                // Discovery and music pages have no device title, so the app bar is taken off
                // before switching.
                coordinatorLayout.removeView(appBarLayout);
                pager.setCurrentItem(2, false);
                break;
            case R.id.rb_music:
                coordinatorLayout.removeView(appBarLayout);
                pager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

    private void showSwitchDevicePopup(View view) {
        // Negative offsets shift the popup up and to the start by the two margins, relative to the
        // bottom-left of the clicked title.
        int xOffset = getResources().getDimensionPixelSize(R.dimen.base_margin_12);
        int yOffset = getResources().getDimensionPixelSize(R.dimen.base_margin_16);
        switchDevicePopup.showAsDropDown(view, -xOffset, -yOffset);
        switchDeviceAdapter.notifyDataSetChanged();
    }

    private void onToolbarClick(View view) {
        // Forwards toolbar taps to the title's click listener, so both open the same popup.
        collapsingToolbar.performClick();
    }

    private boolean onMenuItemSelected(MenuItem menuItem) {
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.item_about:
                intent = new Intent(getContext(), DeviceManagerActivity.class);
                getContext().startActivity(intent);
                return true;
            case R.id.item_add_device:
                // Set before leaving for the add-device screen; onResume turns it off again when
                // this activity comes back.
                AppInitializer.getInstance().setFeatureEnabled(true);
                intent = new Intent(getContext(), AudioAppAddDeviceActivity.class);
                getContext().startActivity(intent);
                return true;
            default:
                break;
        }
        // Returning false leaves other menu items to default handling.
        return false;
    }

    private void updateTitleGravity() {
        Configuration conf = getResources().getConfiguration();
        int currentDirection = conf.getLayoutDirection();
        // layoutDirection starts at a value no direction has, so the first resume always sets the
        // gravity. After that it is set only when the direction changes.
        if (currentDirection == layoutDirection) {
            return;
        }
        layoutDirection = currentDirection;
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Right-to-left layouts put the title at the end edge, so it lines up with the reading
            // start in both layouts.
            collapsingToolbar.setExpandedTitleGravity(Gravity.BOTTOM | Gravity.END);
            collapsingToolbar.setCollapsedTitleGravity(Gravity.END);
        } else {
            collapsingToolbar.setExpandedTitleGravity(Gravity.BOTTOM | Gravity.START);
            collapsingToolbar.setCollapsedTitleGravity(Gravity.START);
        }
    }

    private SpannableStringBuilder buildTitleWithIcon(String message) {
        // The title is the name, a space, then ARROW_MARK: for a name "Buds" (4 characters) the
        // text is 7 characters and the arrow span covers positions 5 to 7.
        String defaultTitleWithSpace = message + " ";
        String titleWithArrow = defaultTitleWithSpace + ARROW_MARK;
        SpannableStringBuilder builder = new SpannableStringBuilder(titleWithArrow);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_triangle_down_arrow);
        // A missing arrow drawable leaves the plain text with its trailing characters and no span.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            DrawableSpan drawableSpan = new DrawableSpan(drawable);
            // The exclusive-exclusive flag keeps text inserted at either edge of the span out of
            // the arrow.
            builder.setSpan(drawableSpan, defaultTitleWithSpace.length(),
                    defaultTitleWithSpace.length() + ARROW_MARK.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private void showPrivacyUpdateDialog2(int progress) {
        showPrivacyDialog(getContext(), progress);
    }

    private void showPrivacyDialog(Context context, int progress) {
        LogUtils.i(TAG, "showDownloadingFailDialog and setListener");
        // A new dialog is created on each call, and clearList dismisses the latest one.
        privacyUpdateDialog = new PrivacyUpdateSigningDialog();
        privacyUpdateDialog.showPrivacyUpdateDialog(context, progress, new UpdateSigningClickListener() {
            @Override
            public void onClick() {
                LogUtils.d(TAG, "clickAgreeAgreement");
                // Agreeing is passed to the presenter; cancelling closes the activity, so the
                // screen cannot be used without agreeing.
                getPresenter().clickAgreeAgreement();
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        });
    }

    // ======== Deep-Link Methods ===========================

    private void handleMacIntent(Intent intent) {
        // Only an intent that carries a data URI with a valid "mac" query parameter can switch the
        // device here.
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // 切换新设备
        String newMac = data.getQueryParameter("mac");
        if (!BluetoothUtils.checkMac(newMac)) {
            return;
        }
        LogUtils.i(TAG, "initMac newMac[%s]", BluetoothUtils.convertMac(newMac));
        String mac = getCurrentDeviceMac();
        // The device is switched only when the link names a different MAC than the current one, so
        // repeating the same link does nothing.
        if (!TextUtils.equals(newMac, mac)) {
            LogUtils.i(TAG, "initMac change from curMac[%s]", BluetoothUtils.convertMac(mac));
            DeviceManager2.getInstance().setCurrentMac(newMac, true);
        }
    }

    private void handleDeepLinkIntent(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        String scheme = data.getScheme();
        String host = data.getHost();
        // Only links with scheme "smartaudio", a non-empty host, and host "controlpage" are
        // handled; any other link is ignored here.
        if (!TextUtils.equals(scheme, "smartaudio") || StringUtils.isEmpty(host)) {
            return;
        }
        String path = data.getPath();
        if (!TextUtils.equals(host, "controlpage")) {
            return;
        }
        String mac = getCurrentDeviceMac();
        // The arrival time is recorded before the connection check, so the three-second window in
        // routeToPage starts here whether routing happens now or after a later connect event.
        deepLinkTime = System.currentTimeMillis();
        boolean isConnected = BluetoothDeviceManager.getInstance().isDeviceConnected(mac);
        LogUtils.i(TAG, "deepLinkHandle scheme: %s, host: %s, isConn: %s", scheme, host, isConnected);
        if (isConnected) {
            routeToPage(path, data);
        } else {
            // When not connected, routing waits for a connection event from the listener
            // registered under TAG, which onDestroy removes.
            registerStatesListener(TAG, isConnect -> onDeepLinkConnectState(path, data, isConnect));
        }
    }

    private void onDeepLinkConnectState(String path, Uri data, Boolean isConnect) {
        LogUtils.i(TAG, "deepLinkHandle onEvent isConnect: %s", isConnect);
        // Disconnect events are ignored; only a connect event triggers routing.
        if (isConnect) {
            routeToPage(path, data);
        }
    }

    private void routeToPage(String path, Uri data) {
        // Drops the route when more than 3000 ms have passed since the link arrived; resetting the
        // time to 0 right after a route means any later event is also far past the window, so one
        // link routes at most once.
        if (System.currentTimeMillis() - deepLinkTime > 3000L) {
            LogUtils.w(TAG, "routerToPage time out for path: %s", path);
            return;
        }
        deepLinkTime = 0;
        LogUtils.i(TAG, "routerToPage to path: %s", path);
        // Path "/voice" opens the voice assistant and "/gesture" opens touch settings; any other
        // path does nothing.
        if (TextUtils.equals(path, "/voice")) {
            gotoVoiceAssistant();
        }
        if (TextUtils.equals(path, "/gesture")) {
            // The gesture page can take its sub-model id from the link's query; when it is absent,
            // gotoGestureControlPage falls back to the current device's.
            String subModelId = data.getQueryParameter("subModelId");
            gotoGestureControlPage(subModelId);
        }
    }

    private void gotoVoiceAssistant() {
        // Marks the launch as coming from a link through the "from" extra.
        DRouter.build("/voiceassistant/activity/VoiceAssistantActivity")
                .putExtra("from", "deeplink")
                .start();
    }

    private void gotoGestureControlPage(String subModelId) {
        // Only a missing (null) parameter falls back to the current device's sub-model id; an
        // empty value is passed on as it is.
        if (subModelId == null) {
            subModelId = getCurrentDeviceSubModelId();
        }
        LogUtils.i(TAG, "gotoGestureControlPage subModelId: %s", subModelId);
        DRouter.build("/evnedex/activity/TouchSettingActivity")
                .putExtra("subModelId", subModelId)
                .putExtra("from", "deeplink")
                .start();
    }

    private void relayoutTitle() {
        // Called after the title text and styles change, so the toolbar measures and draws again
        // with the new values.
        collapsingToolbar.requestLayout();
        collapsingToolbar.invalidate();
    }

}
