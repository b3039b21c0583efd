/*
 * Scans for nearby Bluetooth audio devices, lists them and adds the one the user picks. initView
 * binds the views, initData creates the list adapter and timeout handler, checks Bluetooth and
 * asks the presenter to scan, and setOnclick wires the clicks; a rotation or entry into
 * multi-window runs the same three again after a new setContentView. The presenter reports back
 * through onDeviceFound, onScanFinished, updateAddDeviceProgress and onDeviceReady. A click either
 * goes straight to handleDeviceSelected for a bonded device with a stored record, or asks the
 * presenter to add the device and posts a 15-second timeout to WeakActivityHandler. Whether the
 * loading dialog is showing is the shared signal that an add is still in progress, and
 * scanFinished, isFinishedScan and bluetoothState track the scan and Bluetooth state across
 * callbacks.
 */
package com.huawei.audiodevicekit.adddevice.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.adddevice.R;
import com.huawei.audiodevicekit.adddevice.entity.AddDeviceProgress;
import com.huawei.audiodevicekit.adddevice.entity.ProgressMachine;
import com.huawei.audiodevicekit.adddevice.view.adapter.ScanDeviceAdapter;
import com.huawei.audiodevicekit.adddevice.view.adapter.SupportDeviceAdapter;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.HwButtonBarLayout;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialogEx;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.uikit.widget.PermissionPopView;
import com.huawei.audiodevicekit.uikit.widget.RadarImageView;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import devicemanager.config.ProductHelper;

import app.dialog.DialogUtils;

import app.ui.model.BaseDialog;
import app.ui.model.DialogType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import contract.IAddDevicePresenter;
import contract.AddDeviceView;

import app.bluetooth.discovery.CalsaFenManager;
import app.bluetooth.discovery.FoundDeviceManager;

import display.DisplayUtils2;

import app.devicesync.DeviceSyncUtils;

import app.activity.SystemUtils;

import app.bluetooth.control.BluetoothDeviceManager;

import app.permission2.LocationPermissionUtils;

import click.ViewClickUtils;

import storage.VersionUtils;

import com.didi.drouter.api.DRouter;

/**
 * The router path is the key that DRouter.build resolves to open this activity, the same way this
 * class opens the genesis home and detail pages further down.
 */
@Router(path = "/adddevice/activity/AddDeviceActivity")
public class AddDeviceActivity extends MyBaseAppCompatActivity<IAddDevicePresenter, AddDeviceView> implements AddDeviceView {
    private static final String TAG = "AddDeviceActivityTag";

    protected final BluetoothDeviceManager bluetoothManager = BluetoothDeviceManager.getInstance();

    /**
     * Used for the runtime location request in requestScanPermissions and checked in both
     * onRequestPermissionsResult and onActivityResult; it only has to differ from the other
     * request codes here.
     */
    private static final int SCAN_PERMISSION_REQUEST_CODE = 4098;

    /**
     * Result code for the system location settings page; on return the scan restarts only if the
     * location service is now on.
     */
    private static final int LOCATION_REQUEST_CODE = 4097;

    /**
     * Result code for this app's details settings page; on return the scan restarts only if
     * location permission is now granted.
     */
    private static final int APP_DETAILS_REQUEST_CODE = 4099;

    protected LinearLayout scanRadarLayout;

    protected BaseTextView scanStatusText;

    protected BaseTextView scanTipsText;

    protected RadarImageView radarImageView;

    protected ScanDeviceAdapter scanDeviceAdapter;

    protected ScanDeviceAdapter pendingScanAdapter;

    protected RecyclerView scanResultList;

    protected HwButton manualAddButton;

    protected HwButton rescanButton;

    protected HwButtonBarLayout buttonBarLayout;

    protected HmTitleBar titleBar;

    /**
     * Set by getResId and onConfigurationChanged; onScanFinished reads it to decide between hiding
     * the whole radar area (vertical) and only stopping the radar animation (horizontal).
     */
    protected boolean isVerticalLayout = true;

    /**
     * False from initScanView until onScanFinished; updateBluetoothStatusView uses it so that
     * Bluetooth coming back on restarts the scan only when the current one had not yet finished.
     */
    protected boolean scanFinished = false;

    /**
     * Makes onScanFinished switch between the result list and the not-found view only once per
     * scan; initScanView clears it for the next scan.
     */
    private boolean isFinishedScan = false;

    private LinearLayout detailLayout;

    private ProgressBar progressBar;

    /**
     * Created in initData and used only for the add-device timeout message; onDestroy removes its
     * pending messages.
     */
    private WeakActivityHandler messageHandler = null;

    /**
     * Rebuilt on every showLoadingDialog call. Its showing state is what updateAddDeviceProgress
     * and the timeout handler test to decide whether an add is still running.
     */
    private AlertDialog loadingDialog;

    private NewCustomDialog bluetoothWarnDialog;

    private CustomDialogEx customDialog;

    private CustomDialogEx locationTipDialog;

    protected LinearLayout supportDevicesLayout;

    private RecyclerView supportDevicesList;

    protected BaseTextView notFoundHelpText;

    private SupportDeviceAdapter supportDeviceAdapter;

    private PermissionPopView permissionPopView;

    /**
     * A negative request code means Android delivers no result, so opening Bluetooth settings with
     * it never reaches onActivityResult.
     */
    private static final int REFRESH_SCAN_REQUEST_CODE = -1;

    // 0: bluetooth on, 1: bluetooth off
    private int bluetoothState = 0;

    /**
     * Set after the detail page is opened so that a second handleDeviceSelected call on this
     * instance does not open it again; the other routes do not check it.
     */
    private boolean isGoDetailActivity = false;

    @Override
    public IAddDevicePresenter createPresenter() {
        return new app.adddevice2.AddDevicePresenter();
    }

    @Override
    public AddDeviceView getUiImplement() {
        return this;
    }

    @Override
    public void requestScanPermissions() {
        int sdkInt = Build.VERSION.SDK_INT;
        int compileSdkVersion = VersionUtils.getCompileSdkVersion(this);
        LogUtils.i(TAG, "compileSdkVersion = %s", compileSdkVersion);
        if (compileSdkVersion >= Build.VERSION_CODES.S && sdkInt >= Build.VERSION_CODES.S) {
            return;
        }
        // The explanation popup or tip dialog is set up before the system permission prompt is
        // requested.
        requestLocationPermission();
        String[] permissions;
        // Android 10 (Q) and newer get the fine location permission; older releases get the coarse
        // one.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            LogUtils.d(TAG, "request ACCESS_FINE_LOCATION");
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            LogUtils.d(TAG, "request ACCESS_COARSE_LOCATION");
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        requestPermissions(permissions, SCAN_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void initScanView() {
        // Resets the screen to the scanning state: both finish flags cleared, the list emptied,
        // the rescan button hidden and the radar started.
        LogUtils.d(TAG, "initScanView--start");
        scanFinished = false;
        rescanButton.setVisibility(View.GONE);
        scanDeviceAdapter.clearDevices();
        isFinishedScan = false;
        scanRadarLayout.setVisibility(View.VISIBLE);
        scanTipsText.setVisibility(View.VISIBLE);
        scanStatusText.setVisibility(View.VISIBLE);
        scanTipsText.setText(getResources().getString(R.string.scaning_tip_all_new));
        scanStatusText.setText(getResources().getString(R.string.add_device_scaning));
        radarImageView.startScan();
        // Disabled so a tap on the tips does nothing while scanning; initLocationServiceView
        // enables it again when the tips point to a setting.
        scanTipsText.setEnabled(false);
        LogUtils.d(TAG, "initScanView--end");
    }

    public void dismissLoadingDialog() {
        // Checks for null and showing state, so it can be called any number of times, even before
        // the dialog was ever created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        LogUtils.d(TAG, "getResId-start");
        int resId;
        if (DisplayUtils2.isTablet(this) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isVerticalLayout = false;
            resId = R.layout.activity_add_device_horizontal_new;
        } else {
            isVerticalLayout = true;
            resId = R.layout.activity_add_device_vertical_new;
        }
        return resId;
    }

    @Override
    protected void initData() {
        LogUtils.d(TAG, "initData-start");
        detailLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        messageHandler = new WeakActivityHandler(this);
        scanDeviceAdapter = new ScanDeviceAdapter(this, new ArrayList<>());
        scanResultList.setLayoutManager(new LinearLayoutManager(this));
        scanResultList.setAdapter(scanDeviceAdapter);
        // Without a Bluetooth adapter the user gets a short toast and the activity finishes.
        if (BluetoothManager.getInstance().getAdapter() == null) {
            ToastUtils.showShortToast(this, getResources().getString(R.string.hwmusic_bt_not_supported));
            finish();
        }
        // Bluetooth on/off changes arrive in onBluetoothStateChanged, which ignores repeats of the
        // value stored in bluetoothState.
        CalsaFenManager.getInstance().setBluetoothStatusListener(this::onBluetoothStateChanged);
        // With Bluetooth off the tips name the Bluetooth service and the enable dialog is shown;
        // storing 1 means a later "on" report (0) is treated as a change and starts the scan.
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            initLocationServiceView(getContext().getResources().getString(R.string.device_bluetooth_service));
            showBluetoothWarnDialog();
            bluetoothState = 1;
        } else {
            bluetoothState = 0;
            getPresenter().startScan();
        }
        LogUtils.d(TAG, "initData-end");
    }

    @Override
    public void initLocationServiceView(String serviceName) {
        LogUtils.d(TAG, "initLocationServiceView-start");
        scanRadarLayout.setVisibility(View.VISIBLE);
        radarImageView.startScan();
        String ensureEnabledFormat = getString(R.string.device_ensure_enabled);
        // Locale.ROOT keeps the formatting independent of the user's locale.
        String deviceText = String.format(Locale.ROOT, ensureEnabledFormat, serviceName);
        SpannableStringBuilder builder = new SpannableStringBuilder(deviceText);
        int start = deviceText.indexOf(serviceName);
        int end = deviceText.indexOf(serviceName) + serviceName.length();
        // When the name is not in the formatted text, indexOf returns -1, no spans are set, the
        // tips text is left as it was and the radar started above keeps running.
        if (start >= 0 && end > 0) {
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.emui_control_highlight));
            builder.setSpan(blueSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TypefaceSpan mediumFontSpan = new TypefaceSpan(getResources().getString(R.string.emui_text_font_family_medium));
            builder.setSpan(mediumFontSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            scanTipsText.setText(builder);
            scanStatusText.setText(getResources().getString(R.string.add_device_scaning_stop));
            radarImageView.stopScan();
            // Enabled so onTipsClicked can react to this text and open the matching settings page.
            scanTipsText.setEnabled(true);
        }
        LogUtils.d(TAG, "initLocationServiceView-end");
    }

    @Override
    protected void initView() {
        LogUtils.d(TAG, "initView-start");
        scanRadarLayout = findViewById(R.id.scan_radar_layout);
        buttonBarLayout = findViewById(R.id.ll_btn);
        titleBar = findViewById(R.id.title_bar);
        radarImageView = findViewById(R.id.scan_radar);
        scanResultList = findViewById(R.id.rv_scan_result);
        scanTipsText = findViewById(R.id.scan_tips);
        scanStatusText = findViewById(R.id.scan_status);
        manualAddButton = findViewById(R.id.bt_manually_add);
        rescanButton = findViewById(R.id.bt_scann_again);
        detailLayout = findViewById(R.id.ll_detail);
        progressBar = findViewById(R.id.waiting_dialog_progress_bar);
        supportDevicesLayout = findViewById(R.id.ll_support_devices);
        supportDevicesList = findViewById(R.id.rv_support_devices);
        notFoundHelpText = findViewById(R.id.not_found_device_help);
        LogUtils.d(TAG, "initView-end");
        // Back in the title bar simply finishes the activity.
        titleBar.setOnIvAppBarNavigateClickListener(this::onBackClicked);
        titleBar.setMenuIconVisibility(false);
        if (!DisplayUtils2.isTablet(this)) {
            // Phones start with a 24dp top margin on the list; onScanFinished drops it to 0 once
            // results exist and restartScan sets 24 again.
            setListTopMargin(24);
        }
        // Built up front so the supported-device list is ready if the scan finds nothing.
        refreshSupportDeviceList();
    }

    @Override
    public void onDeviceFound(DeviceInfo2 deviceInfo) {
        LogUtils.d(TAG, "pushDeviceToAdapter--start");
        if (TextUtils.isEmpty(deviceInfo.getSpreadingName())) {
            LogUtils.d(TAG, "pushDeviceToAdapter--getSpreadingName is null");
            return;
        }
        List<DeviceInfo2> deviceList = scanDeviceAdapter.getDevices();
        if (deviceList != null && deviceList.size() > 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).getDeviceBtMac().equals(deviceInfo.getDeviceBtMac())) {
                    return;
                }
            }
        }
        LogUtils.d(TAG, "pushDeviceToAdapter:mac=" + BluetoothUtils.convertMac(deviceInfo.getDeviceBtMac()));
        scanDeviceAdapter.addDevice(deviceInfo);
        LogUtils.d(TAG, "pushDeviceToAdapter--end");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (LocationPermissionUtils.isLocationServiceEnabled(this)) {
                getPresenter().startScan();
            }
        } else if (requestCode != APP_DETAILS_REQUEST_CODE && requestCode != SCAN_PERMISSION_REQUEST_CODE) {
            LogUtils.d(TAG, "requestCode = " + requestCode);
        } else if (LocationPermissionUtils.hasLocationPermission(this)) {
            getPresenter().startScan();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d(TAG, "onConfigurationChanged:orientation=" + newConfig.orientation);
        LogUtils.d(TAG, "onConfigurationChanged=screenHeightDp=" + newConfig.screenHeightDp + "---screenWidthDp="
                + newConfig.screenWidthDp);
        dismissLoadingDialog();
        dismissBluetoothWarnDialog();
        dismissCustomDialog();
        dismissPopupsAndLocationDialog();
        if (DisplayUtils2.isTablet(this) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isVerticalLayout = false;
            setContentView(R.layout.activity_add_device_horizontal_new);
        } else {
            isVerticalLayout = true;
            setContentView(R.layout.activity_add_device_vertical_new);
        }
        initView();
        initData();
        setOnclick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mParallelSupportApi.setActivitySupport(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        LogUtils.d(TAG, "onDestroy--start");
        // Teardown order: the presenter is released, the list is cleared without UI updates, the
        // scan session and radar are stopped, and pending timeout messages and Bluetooth state
        // changes are cut off so none reach this activity after it is destroyed. Dialogs are
        // dismissed last.
        getPresenter().destroy();
        if (scanDeviceAdapter != null) {
            scanDeviceAdapter.clearDevicesSilently();
        }
        cancelScanTask();
        radarImageView.stopScan();
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        CalsaFenManager.getInstance().setBluetoothStatusListener(null);
        dismissAllDialogs();
        LogUtils.d(TAG, "onDestroy--end");
        super.onDestroy();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        LogUtils.d(TAG, "isInMultiWindowMode=" + isInMultiWindowMode);
        LogUtils.d(TAG, "isInMultiWindowMode:orientation=" + newConfig.orientation);
        LogUtils.d(TAG, "isInMultiWindowMode=screenHeightDp=" + newConfig.screenHeightDp + "---screenWidthDp="
                + newConfig.screenWidthDp);
        if (isInMultiWindowMode) {
            onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SCAN_PERMISSION_REQUEST_CODE) {
            if (LocationPermissionUtils.hasLocationPermission(this)) {
                getPresenter().startScan();
            }
            if (permissions.length > 0) {
                dismissPopupsAndLocationDialog();
            }
        } else {
            LogUtils.d(TAG, "requestCode = " + requestCode);
        }
    }

    @Override
    protected void onResume() {
        LogUtils.d(TAG, "onResume-start");
        super.onResume();
    }

    @Override
    public void onScanFinished() {
        LogUtils.d(TAG, "onScanFinish--start");
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            return;
        }
        scanFinished = true;
        rescanButton.setVisibility(View.VISIBLE);
        if (buttonBarLayout != null) {
            buttonBarLayout.setButtonNum(2);
        }
        if (scanDeviceAdapter != null && !isFinishedScan) {
            isFinishedScan = true;
            // No results: the radar stops, the not-found texts appear and the supported-device
            // list replaces the scan list.
            if (scanDeviceAdapter.getItemCount() <= 0) {
                scanTipsText.setText(getResources().getString(R.string.hwmusic_device_found_finish));
                scanStatusText.setText(getResources().getString(R.string.hwmusic_device_not_found));
                radarImageView.stopScan();
                supportDevicesLayout.setVisibility(View.VISIBLE);
                scanResultList.setVisibility(View.GONE);
                refreshSupportDeviceList();
            } else {
                // With results, the vertical layout hides the whole radar area; the horizontal one
                // keeps it visible but stops the animation.
                if (isVerticalLayout) {
                    scanRadarLayout.setVisibility(View.GONE);
                } else {
                    radarImageView.stopScan();
                }
                scanTipsText.setVisibility(View.GONE);
                scanStatusText.setVisibility(View.GONE);
                supportDevicesLayout.setVisibility(View.GONE);
                scanResultList.setVisibility(View.VISIBLE);
                if (!DisplayUtils2.isTablet(this)) {
                    setListTopMargin(0);
                }
            }
        }
        LogUtils.d(TAG, "onScanFinish--end");
    }

    @Override
    protected void setOnclick() {
        ViewClickUtils.setOnClickAction(manualAddButton, this::finishAndOpenBluetoothSettings);
        scanDeviceAdapter.setOnDeviceClickListener(this::onDeviceItemClick);
        bindTipClicks();
    }

    public void showLoadingDialog() {
        // A new dialog is built each call and cannot be cancelled; the key listener consumes back
        // and search, so only dismissLoadingDialog closes it (from progress, timeout, rotation or
        // destroy).
        loadingDialog = new AlertDialog.Builder(this, DisplayUtils2.isDarkMode(this)
                ? R.style.dark_dialog_style : R.style.custom_dialog).create();
        Window window = loadingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> isBackOrSearchKey(dialog, keyCode, event));
            loadingDialog.show();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            if (windowParams == null) {
                return;
            }
            // The dialog is 448dp wide and sits at the bottom, offset upward by the dialog bottom
            // dimension.
            windowParams.width = DisplayUtils2.dpToPx(this, 448.0F);
            float density = DisplayUtils2.getDisplayMetrics(window).density;
            int bottomInPx = getResources().getDimensionPixelSize(R.dimen.emui_dimens_dialog_bottom);
            // The pixel size is turned back into whole dp and then into pixels again, so it is
            // rounded down to a dp step: 50px at density 3.0 becomes 16dp and then 48px.
            int bottomInDp = (int) (bottomInPx / density);
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.y = DisplayUtils2.dpToPx(this, bottomInDp);
            window.setAttributes(windowParams);
            // Reapplies the default dialog attributes on every global layout pass of the dialog
            // window, not only once here.
            window.getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(() ->
                    applyDialogWindowStyle(window)
            );
            DialogUtils.applyDefaultAttributes(window, this);
            loadingDialog.setContentView(R.layout.adding_dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        } else {
            LogUtils.d(TAG, "showLoadingDialog window is null");
        }
    }

    protected void updateBluetoothStatusView(int state) {
        // 0 means Bluetooth turned on and 1 means off, matching bluetoothState. "On" restarts the
        // scan unless it had already finished; "off" hides the list, ends the discovery session,
        // stops the radar and shows the Bluetooth prompt. Any other value is only logged.
        LogUtils.d(TAG, "btStatusChangeView:state = " + state);
        if (state == 0) {
            if (!scanFinished) {
                scanResultList.setVisibility(View.VISIBLE);
                getPresenter().startScan();
            } else {
                LogUtils.d(TAG, "btStatusChangeView:isScanFinished = true");
            }
        } else if (state == 1) {
            scanResultList.setVisibility(View.GONE);
            cancelScanTask();
            radarImageView.stopScan();
            initLocationServiceView(getContext().getResources().getString(R.string.device_bluetooth_service));
        } else {
            LogUtils.d(TAG, "state = " + state);
        }
        LogUtils.d(TAG, "btStatusChangeView-end");
    }

    @Override
    public void updateAddDeviceProgress() {
        if (!loadingDialog.isShowing()) {
            return;
        }
        ProgressMachine progressMachine = getPresenter().getProgressMachine();
        if (progressMachine.getProgressResult().isConnected()) {
            LogUtils.d(TAG, "updateAddDeviceProgress-isConnected");
        }
        if (progressMachine.getProgressResult().isDeviceInfoObtained()) {
            dismissLoadingDialog();
            DeviceInfo2 deviceInfo = getPresenter().getCurrentDevice();
            if (deviceInfo != null) {
                scanDeviceAdapter.updateDeviceStatus(deviceInfo.getDeviceBtMac(), true);
            }
            LogUtils.d(TAG, "updateAddDeviceProgress-isDeviceInfoObtained");
        }
        if (progressMachine.getProgressResult().isUploaded()) {
            LogUtils.d(TAG, "updateAddDeviceProgress-isUploaded");
        }
        if (progressMachine.getProgressResult().isSaved()) {
            dismissLoadingDialog();
            LogUtils.d(TAG, "updateAddDeviceProgress-isSaved");
        }
        if (progressMachine.getProgress() == AddDeviceProgress.ADD_DEVICE_FINISH) {
            LogUtils.d(TAG, "updateAddDeviceProgress-AddDeviceFinish");
        }
    }

    @Override
    public void updateDevicePreference(String mac, boolean isHasDevice) {
        dismissLoadingDialog();
        if (BluetoothUtils.checkMac(mac)) {
            LogUtils.d(TAG, "updateDevicePreference");
            scanDeviceAdapter.updateDeviceStatus(mac, isHasDevice);
        }
    }

    @Override
    public void onDeviceReady(final DeviceInfo2 deviceInfo) {
        runOnUiThread(() -> handleDeviceSelected(deviceInfo));
    }

    protected void setListTopMargin(float valueInDp) {
        // Only LinearLayout parameters are changed; for any other parent type the margin stays as
        // it is. The value is converted from dp to pixels.
        ViewGroup.LayoutParams layoutParams = scanResultList.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            linearLayoutParams.topMargin = DisplayUtils2.dpToPx(this, valueInDp);
            scanResultList.setLayoutParams(linearLayoutParams);
        }
    }

    /**
     * Starts adding the device and schedules the timeout check for the connection.
     */
    protected void startConnectTimeout(String mac, DeviceInfo2 device) {
        getPresenter().addDevice(mac);
        // The bundle carries the MAC, product id and name, but the timeout handler reads only the
        // MAC.
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        bundle.putString("productId", device.getDeviceProductId());
        bundle.putString("deviceName", device.getSpreadingName());
        message.setData(bundle);
        message.what = WeakActivityHandler.MSG_ADD_DEVICE_TIME_OUT;
        // Fires after 15000 ms. The handler acts only if the loading dialog is still showing then,
        // so an add that has already closed the dialog makes this message a no-op.
        messageHandler.sendMessageDelayed(message, WeakActivityHandler.DELAY_TIME);
    }

    protected void cancelScanTask() {
        // Ends the discovery session registered under this fixed name; restartScan and the click
        // path call it before a new scan or an add.
        FoundDeviceManager.getInstance().finishSession("addDeviceActivity");
    }

    private void refreshSupportDeviceList() {
        // Uses the device rows from the database when there are any, and the built-in product list
        // otherwise. A new adapter is created on every call, replacing the previous list.
        List<DbMainHelp> allDevices = DBDataHelper.getDbMainHelpDaoManager().queryAllDevice();
        List<String> supportDeviceNameList = new ArrayList<>();
        String countryCodeEn = ProductConfig2.getInstance().getRegion();
        if (allDevices != null && allDevices.size() > 0) {
            collectRegisteredDeviceNames(allDevices, supportDeviceNameList, countryCodeEn);
        } else {
            collectDefaultDeviceNames(supportDeviceNameList, countryCodeEn);
        }
        supportDeviceAdapter = new SupportDeviceAdapter(supportDeviceNameList);
        supportDevicesList.setLayoutManager(new LinearLayoutManager(this));
        supportDevicesList.setAdapter(supportDeviceAdapter);
    }

    /**
     * Empty and excluded product ids are skipped.
     */
    private void collectDefaultDeviceNames(List<String> supportDeviceNameList, String countryCodeEn) {
        for (String productId : ProductHelper.getProductIdList()) {
            if (TextUtils.isEmpty(productId) || !ProductHelper.isNotExcludedProduct(productId)) {
                continue;
            }
            // An empty region or any case of "CN" (for example "cn") picks the local-language
            // name; any other region, such as "DE", picks the English one.
            if (TextUtils.isEmpty(countryCodeEn) || "CN".equals(countryCodeEn.toUpperCase(Locale.ROOT))) {
                addDeviceName(supportDeviceNameList, ProductHelper.getDeviceName(productId));
            } else {
                addDeviceName(supportDeviceNameList, ProductHelper.getDeviceNameEn(productId));
            }
        }
    }

    /**
     * Null rows and excluded products are skipped, and so is any row whose spreading name is
     * non-empty and matches its product per ProductHelper.isDeviceNameMatch. Only rows with an
     * empty or non-matching name are listed, in the same region-dependent language.
     */
    private void collectRegisteredDeviceNames(List<DbMainHelp> allDevices, List<String> supportDeviceNameList, String countryCodeEn) {
        for (DbMainHelp device : allDevices) {
            if (device == null || !ProductHelper.isNotExcludedProduct(device.getDeviceId())) {
                continue;
            }
            String deviceName = device.getDeviceNameSpreading();
            if (!TextUtils.isEmpty(deviceName)
                    && ProductHelper.isDeviceNameMatch(device.getDeviceId(), deviceName)) {
                continue;
            }
            if (TextUtils.isEmpty(countryCodeEn) || "CN".equals(countryCodeEn.toUpperCase(Locale.ROOT))) {
                addDeviceName(supportDeviceNameList, device.getDeviceNameSpreading());
            } else {
                addDeviceName(supportDeviceNameList, device.getDeviceNameSpreadingEn());
            }
        }
    }

    /**
     * Appends without checking for duplicates or null, so the list can hold repeated or null
     * names.
     */
    private void addDeviceName(List<String> supportDeviceNameList, String deviceName) {
        supportDeviceNameList.add(deviceName);
    }

    /**
     * Dismisses the same four dialogs and popups as onConfigurationChanged; each helper is a no-op
     * when its dialog is absent or hidden.
     */
    private void dismissAllDialogs() {
        dismissLoadingDialog();
        dismissBluetoothWarnDialog();
        dismissCustomDialog();
        dismissPopupsAndLocationDialog();
    }

    private void dismissBluetoothWarnDialog() {
        if (bluetoothWarnDialog != null && bluetoothWarnDialog.isShowing()) {
            bluetoothWarnDialog.dismiss();
        }
    }

    private void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    private void dismissPopupsAndLocationDialog() {
        if (permissionPopView != null && permissionPopView.isShowing()) {
            permissionPopView.dismiss();
        }
        if (locationTipDialog != null && locationTipDialog.isShowing()) {
            locationTipDialog.dismiss();
        }
    }

    private void handleDeviceClick(DeviceInfo2 device) {
        // A null device or empty MAC is ignored. Otherwise the scan and radar stop and the loading
        // dialog appears before deciding how to add the device.
        if (device == null) {
            LogUtils.d(TAG, "setOnItemClickListener--device == null");
            return;
        }
        final String mac = device.getDeviceBtMac();
        if (TextUtils.isEmpty(mac)) {
            LogUtils.d(TAG, "setOnItemClickListener--mac == null");
            return;
        }
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        Set<String> bondedDeviceSet = BluetoothDeviceManager.getInstance().getBondedDeviceAddresses();
        radarImageView.stopScan();
        cancelScanTask();
        showLoadingDialog();
        // With no stored record, no bonded set, or a MAC that is not bonded, the device is added
        // through the presenter with the timeout. Only a bonded device that has a record skips
        // that path.
        if (deviceMessage == null || bondedDeviceSet == null || !bondedDeviceSet.contains(mac)) {
            startConnectTimeout(mac, device);
            return;
        }
        // The known device needs no connection wait, so the dialog closes right away. The clicked
        // name overwrites the stored one in both the converted info and the database.
        dismissLoadingDialog();
        DeviceInfo2 deviceInfo = DeviceSyncUtils.convertToDeviceInfo(deviceMessage);
        if (deviceInfo != null) {
            String deviceName = device.getDeviceName();
            if (!TextUtils.isEmpty(deviceName)) {
                deviceInfo.setDeviceName(deviceName);
                deviceMessage.setDeviceName(deviceName);
                DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(deviceMessage);
            }
            onDeviceReady(deviceInfo);
            return;
        }
        // If the record could not be converted, this falls back to the normal connect path.
        startConnectTimeout(mac, device);
        LogUtils.d(TAG, "deviceInfo is  null");
    }

    /**
     * The adapter passes the row position, but only the device is used.
     */
    private void onDeviceItemClick(int position, DeviceInfo2 device) {
        handleDeviceClick(device);
    }

    /**
     * The activity finishes first and then opens the system Bluetooth settings page.
     */
    private void finishAndOpenBluetoothSettings() {
        finish();
        startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onBluetoothStateChanged(int state) {
        // Repeated reports of the same state are dropped; the view is updated before the new state
        // is stored.
        if (bluetoothState == state) {
            return;
        }
        updateBluetoothStatusView(state);
        bluetoothState = state;
    }

    private void applyDialogWindowStyle(Window window) {
        DialogUtils.applyDefaultAttributes(window, this);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Nothing here restarts the scan; that is left to onBluetoothStateChanged when the new state
     * is reported.
     */
    private static void enableBluetoothAndDismiss(DialogInterface dialog, int which) {
        BluetoothManager.getInstance().setBluetoothEnabled(true);
        dialog.dismiss();
    }

    private void showBluetoothWarnDialog() {
        // Built once and reused on later calls; the message depends on whether detail tips are
        // enabled.
        if (bluetoothWarnDialog == null) {
            int blueColor = getResources().getColor(R.color.audio_functional_blue);
            String message = ProductConfig2.getInstance().isDetailTipsEnabled()
                    ? getString(R.string.add_device_start_bt_warn)
                    : getString(R.string.open_bluetooth_warn, AppUtils.getAppName(this));
            bluetoothWarnDialog = new NewCustomDialog.TextBuilder(this)
                    .setCancelable(false)
                    .setMessage(message)
                    .addButton(getString(R.string.base_cancel), blueColor,
                            (dialog, which) -> dismissDialog(dialog, which))
                    .addButton(getString(R.string.request_allow_text), blueColor,
                            (dialog, which) -> enableBluetoothAndDismiss(dialog, which))
                    .create();
        }
        bluetoothWarnDialog.show();
    }

    private void requestLocationPermission() {
        // With the popup enabled and a title bar present, any old popup is replaced and the new
        // one is shown on the title bar's queue, and no tip dialog follows. Otherwise, when
        // SystemUtils.isHuaweiDevice() is false the tip dialog is always shown.
        String title = getString(R.string.location_permission_description);
        if (ProductConfig2.getInstance().isShowPermissionPopView() && titleBar != null) {
            if (permissionPopView != null && permissionPopView.isShowing()) {
                permissionPopView.dismiss();
            }
            permissionPopView = new PermissionPopView(this, getString(R.string.device_location_permission),
                    String.format(getString(R.string.permission_bluetooth_description_with_name),
                            getString(R.string.genesis_app_name_new)));
            titleBar.postDelayed(this::showPermissionPopup, 0);
            return;
        }
        if (!SystemUtils.isHuaweiDevice()) {
            LogUtils.d(TAG, "requestLocationPermission is not hw phone");
            String detail = ProductConfig2.getInstance().isDetailTipsEnabled()
                    ? getString(R.string.location_permission_description_detail) : getString(R.string.use_location_des);
            showLocationTipDialog(title, detail);
        } else {
            String emuiVersion = SystemUtils.getEmuiVersionNumber();
            // String.compareTo compares character by character: "10.1" against "10.0" differs at
            // the last digit, '1' after '0', so the result is positive and the dialog is shown.
            LogUtils.d(TAG, "EmuiVersion:" + emuiVersion + "--compareResult:" + (WeakActivityHandler.V10_1).compareTo(emuiVersion));
            // the tip dialog is only needed below EMUI 10.1
            if ((WeakActivityHandler.V10_1).compareTo(emuiVersion) > 0) {
                String detail = ProductConfig2.getInstance().isDetailTipsEnabled()
                        ? getString(R.string.location_permission_description_detail) : getString(R.string.use_location_des);
                showLocationTipDialog(title, detail);
            }
        }
    }

    private void showPermissionPopup() {
        // Anchored to the title bar at the top with no offset.
        permissionPopView.showAtLocation(titleBar, Gravity.TOP, 0, 0);
    }

    private void openDeviceFromOthers(DeviceInfo2 device) {
        // Opens the audio detail page with the device ids and name, marked as not coming from a
        // click, with the source "fromOthers" and the current time in milliseconds.
        Intent intent = new Intent();
        intent.putExtra("mac", device.getDeviceBtMac());
        intent.putExtra("productId", device.getDeviceProductId());
        intent.putExtra("modelId", device.getDeviceModelId());
        intent.putExtra("deviceName", device.getDeviceName());
        intent.putExtra("subModelId", device.getDeviceSubModelId());
        intent.putExtra("isClick", false);
        intent.putExtra("from_where", "fromOthers");
        intent.putExtra("entrance_device_detail_time", System.currentTimeMillis());
        ActivityUtils.gotoAudioDetailPage(this, intent);
    }

    private void navigateToGenesisHome(DeviceInfo2 device) {
        // The genesis home page receives the name, subscript, MAC and product and sub-model ids.
        DRouter.build("/genesisapp/activity/GenesisHomeActivity")
                .putExtra("deviceName", device.getDeviceName())
                .putExtra("subscript", device.getSubscript())
                .putExtra("mac", device.getDeviceBtMac())
                .putExtra("productId", device.getDeviceProductId())
                .putExtra("subModelId", device.getDeviceSubModelId())
                .start();
    }

    /**
     * The name passed is the one built in handleDeviceSelected, including any subscript.
     */
    private void navigateToDeviceDetail(DeviceInfo2 device, String deviceId, StringBuilder deviceNameBuilder) {
        DRouter.build("/audiodetailpage/activity/DeviceDetailActivity")
                .putExtra("mac", device.getDeviceBtMac())
                .putExtra("fm", "fm")
                .putExtra("productId", device.getDeviceProductId())
                .putExtra("deviceName", deviceNameBuilder.toString())
                .putExtra("deviceId", deviceId)
                .start();
    }

    private static void dismissDialogAction(DialogInterface dialog, int position) {
        dialog.dismiss();
    }

    private void openLocationSettingsAndDismiss(DialogInterface dialog, int position) {
        openLocationSettings();
        dialog.dismiss();
    }

    private static boolean isBackOrSearchKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes back and search, which keeps the loading dialog on screen.
        return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
    }

    private void handleDeviceSelected(DeviceInfo2 device) {
        // Routes are tried in order: audio genesis mode, opening by MAC, products with an audio
        // detail page, and finally the device detail page. The first three each finish the
        // activity, and the genesis route also starts the add with its timeout.
        if (device == null) {
            LogUtils.d(TAG, "deviceInfo is null");
            return;
        }
        if (ProductConfig2.getInstance().isAudioGenesis()) {
            startConnectTimeout(device.getDeviceBtMac(), device);
            navigateToGenesisHome(device);
            finish();
            return;
        } else if (ProductConfig2.getInstance().isOpenDeviceByMac()) {
            String deviceMac = device.getDeviceBtMac();
            ActivityUtils.gotoSmartAudioHome(this, deviceMac);
            finish();
            return;
        } else if (ProductHelper.supportsAudioDetailPage(this, device.getDeviceProductId())) {
            openDeviceFromOthers(device);
            finish();
            return;
        }
        if (isGoDetailActivity) {
            LogUtils.d(TAG, "isGoDetailActivity is true");
            return;
        }
        // An empty device id is looked up in the stored record by MAC; with no record it stays
        // empty.
        String deviceId = device.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            DeviceMessage record = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(device.getDeviceBtMac());
            if (record != null) {
                deviceId = record.getDevId();
            }
        }
        // The subscript is appended directly to the name, so "ABC" and " 2" become "ABC 2".
        StringBuilder deviceNameBuilder = new StringBuilder(device.getDeviceName());
        if (!TextUtils.isEmpty(device.getSubscript())) {
            deviceNameBuilder.append(device.getSubscript());
        }
        navigateToDeviceDetail(device, deviceId, deviceNameBuilder);
        finish();
        isGoDetailActivity = true;
    }

    private void bindTipClicks() {
        // Rescan restarts the scan, and a tap on the tips text opens the settings page that text
        // names.
        ViewClickUtils.setOnClickAction(rescanButton, this::restartScan);
        ViewClickUtils.setOnClickAction(scanTipsText, this::onTipsClicked);
    }

    private void restartScan() {
        // With Bluetooth off this only shows a toast. Otherwise it records the event, restores the
        // scanning margin and single-button bar, and ends the old session before the presenter
        // starts a new one.
        if (!BluetoothManager.getInstance().isBluetoothEnabled()) {
            Toast.makeText(this, R.string.open_bluetooth_state, Toast.LENGTH_SHORT).show();
            return;
        }
        BiReportUtils.dotting("oper_key", "46301003");
        if (!DisplayUtils2.isTablet(this)) {
            setListTopMargin(24);
        }
        if (buttonBarLayout != null) {
            buttonBarLayout.setButtonNum(1);
        }
        radarImageView.stopScan();
        cancelScanTask();
        getPresenter().startScan();
        supportDevicesLayout.setVisibility(View.GONE);
        scanResultList.setVisibility(View.VISIBLE);
        notFoundHelpText.setVisibility(View.GONE);
    }

    private void onTipsClicked() {
        // The trimmed tips text is matched against the three service names in order, and the first
        // name it contains picks the page. Text that contains none of them is only logged.
        String mTipsText = scanTipsText.getText().toString().trim();
        if (TextUtils.isEmpty(mTipsText)) {
            return;
        }
        if (mTipsText.contains(getResources().getString(R.string.device_location_service))) {
            openLocationSettings();
        } else if (mTipsText.contains(getResources().getString(R.string.device_location_permission))) {
            openAppDetailSettings();
        } else if (mTipsText.contains(getResources().getString(R.string.device_bluetooth_service))) {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            // Opened with the negative request code, so returning from Bluetooth settings gives no
            // result.
            startActivityForResult(intent, REFRESH_SCAN_REQUEST_CODE);
        } else {
            LogUtils.d(TAG, "mTipsText = " + mTipsText);
        }
    }

    @Override
    public void showConfirmDialog(String title, String action) {
        String gotoCancel = getResources().getString(R.string.base_cancel);
        CustomDialogEx.BuilderEx builder = new CustomDialogEx.BuilderEx(this);
        builder.setDialogType(DialogType.NORMAL_NEW).setCancelable(false)
                .setNegativeButton(gotoCancel, (dialog, position) -> dismissDialogAction(dialog, position));
        builder.setPositiveButton(action, (dialog, position) -> openLocationSettingsAndDismiss(dialog, position));
        builder.setTitle(title);
        BaseDialog dialog = builder.create();
        if (dialog instanceof CustomDialogEx) {
            customDialog = (CustomDialogEx) dialog;
            customDialog.show();
        }
    }

    public void openLocationSettings() {
        // If no activity handles the location settings intent, the error is logged and nothing
        // else happens.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, LOCATION_REQUEST_CODE);
        } catch (ActivityNotFoundException exception) {
            LogUtils.d(TAG, "ActivityNotFoundException error");
        }
    }

    public void openAppDetailSettings() {
        // Opens this package's own details page; a missing settings activity is only logged.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, APP_DETAILS_REQUEST_CODE);
        } catch (ActivityNotFoundException exception) {
            LogUtils.d(TAG, "ActivityNotFoundException error");
        }

    }

    public void showLocationTipDialog(String title, String content) {
        // The current dialog is passed in and the returned one replaces it, so
        // dismissPopupsAndLocationDialog acts on the latest.
        locationTipDialog = DialogUtils.createPermissionDialog(getContext(), title, content, locationTipDialog);
    }

    /**
     * Holds the activity only through a weak reference, so a pending delayed message does not keep
     * a destroyed activity reachable. It also holds constants that the outer class reads.
     */
    private static class WeakActivityHandler extends Handler {
        private static final int MSG_ADD_DEVICE_TIME_OUT = 4100;

        /**
         * 15 seconds in milliseconds.
         */
        private static final int DELAY_TIME = 15 * 1000;

        private static final String V10_1 = "10.1";

        private WeakReference<AddDeviceActivity> activityRef;

        public WeakActivityHandler(AddDeviceActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A cleared reference means the activity is gone and the message is dropped.
            AddDeviceActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (activity == null) {
                return;
            }
            if (msg.what != MSG_ADD_DEVICE_TIME_OUT) {
                return;
            }
            // adding the device timed out while the loading dialog is still shown
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.dismissLoadingDialog();
                Bundle data = msg.getData();
                if (data != null) {
                    String mac = data.getString("mac");
                    int connectState = BluetoothDeviceManager.getInstance().getSppConnectState(mac);
                    // This connect state hands the timeout to the presenter and skips the failure
                    // toast.
                    if (connectState == 3) {
                        activity.getPresenter().handleAddDeviceTimeout(mac);
                        return;
                    }
                }
                // The failure toast appears only when the progress machine has not recorded a
                // connection.
                if (!activity.getPresenter().getProgressMachine().getProgressResult().isConnected()) {
                    ToastUtils.showShortToast(activity,
                            activity.getResources().getString(R.string.hwmusic_connect_fail));
                }
            }
        }
    }
}
