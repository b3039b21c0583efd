/*
 * Shows an audio device's serial numbers, model, addresses, name, manufacturer and versions, and
 * lets the user rename it. The presenter hands a DeviceInfo2 to showDeviceInfo, which moves to the
 * main thread and fills the rows, while the intent supplies the starting name and a device id. The
 * rename dialog's buttons delegate to DeviceNameValidator, and modifyDeviceName applies a new name
 * locally for a system app or through the cloud otherwise, with saveDeviceName updating the
 * Bluetooth alias, the database and the screen. A weakly held handler re-shows the keyboard while
 * pendingResultCode stays negative, and a back press returns a changed name to the caller.
 */
package com.huawei.audiodevicekit.devicesettings.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.devicesettings.widget.CustomNewDialog;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.NumberUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import app.aam.AamSdkManager;

import app.cloud.DeviceManager2;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import app.valdaria.DeviceInfoView;
import app.valdaria.MessageView;

import storage.VersionUtils;

import app.devicesettings.presenter.DeviceNameValidator;
import app.devicesettings.presenter.DeviceModelPresenter;
import app.devicesettings.dialog.NameDialogShowListener;

import app.eq.listener.IndexListener;

import display.NavigationBarUtils;
import display.DisplayUtils2;

import alritor.AamSdkClient2;

import devicemanager.config.ProductHelper;

import security.KeyUtils;

import app.activity.SystemUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * app设备信息页
 *
 */
@Router(path = "/devicesettings/activity/AudioAppDeviceInfoActivity")
public class AudioAppDeviceInfoActivity extends MyBaseAppCompatActivity<MessageView, DeviceInfoView>
        implements DeviceInfoView, IndexListener {
    private static final String TAG = "ICurrentDeviceRoute";

    /**
     * Set to -1 each time the rename dialog is shown and overwritten by onIndexChanged. While it
     * is negative, message 5 may re-show the soft keyboard; any value of 0 or more stops that.
     */
    protected int pendingResultCode;

    private MultiUsageTextView snView;

    private MultiUsageTextView leftHeadsetSnView;

    private MultiUsageTextView rightHeadsetSnView;

    private MultiUsageTextView deviceModelView;

    private MultiUsageTextView macAddressView;

    private MultiUsageTextView boxAddressView;

    private MultiUsageTextView deviceNameView;

    private MultiUsageTextView factoryNameView;

    private MultiUsageTextView firmwareVersionView;

    private MultiUsageTextView hardwareVersionView;

    private DeviceNameValidator modifyNameHelper;

    private CustomNewDialog modifyNameDialog;

    private CustomNewDialog.Builder modifyNameBuilder;

    /**
     * True while the firmware row carries the HarmonyOS label. It is set when the loaded version
     * contains "HarmonyOS" and flipped by every tap on that row.
     */
    private boolean showingHarmonyVersion;

    /**
     * Name from the intent extra "deviceName". setModifyNameResult compares the displayed name
     * against it to decide whether to return a result.
     */
    private String initialDeviceName;

    /**
     * Captured once from getCurrentDeviceMac in initDeviceInfoFromIntent and used as the key for
     * alias writes and database lookups when renaming.
     */
    private String deviceMac;

    /**
     * Id from the intent extra "deviceId", sent with the cloud rename call. When it is empty or
     * shaped like a MAC, updateNameViewState skips its database name check.
     */
    private String deviceId;

    private DeviceInfoHandler handler = null;

    private HwAdvancedCardView deviceNameCard;

    @Override
    protected int getResId() {
        return R.layout.layout_audioapp_device_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.GenesisAppTheme);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must come before initModifyNameDialog, which hands this handler to the dialog's show
        // listener; creating it later would pass null.
        handler = new DeviceInfoHandler(this);
        initModifyNameDialog();
        initDeviceInfoFromIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the presenter's showError with the current MAC on every resume, not only on first
        // creation.
        getPresenter().showError(getCurrentDeviceMac());
    }

    @Override
    protected void initView() {
        snView = findViewById(R.id.sn);
        leftHeadsetSnView = findViewById(R.id.left_headset_sn);
        rightHeadsetSnView = findViewById(R.id.right_headset_sn);
        deviceModelView = findViewById(R.id.device_model);
        macAddressView = findViewById(R.id.mac_address);
        deviceNameView = findViewById(R.id.device_name);
        factoryNameView = findViewById(R.id.factory_name);
        boxAddressView = findViewById(R.id.box_address);
        firmwareVersionView = findViewById(R.id.firmware_version);
        hardwareVersionView = findViewById(R.id.hardware_version);
        deviceNameCard = findViewById(R.id.card_device_name);
        HmTitleBar hmTitleBar = findViewById(R.id.mand_bar_center);
        hmTitleBar.setTitleText(getString(R.string.base_device_info));
        hmTitleBar.setMenuIconVisibility(false);
        hmTitleBar.setOnIvAppBarNavigateClickListener((view) -> onNavigateBack(view));
        NavigationBarUtils.setNavigationBarColor(this);
        NavigationBarUtils.setStatusBarColor(this);
        // In right-to-left layouts the value text of the firmware, hardware and name rows is
        // pinned to the left edge.
        if (RegionUtils.isRtl()) {
            firmwareVersionView.getInfoTextView().setGravity(Gravity.LEFT);
            hardwareVersionView.getInfoTextView().setGravity(Gravity.LEFT);
            deviceNameView.getInfoTextView().setGravity(Gravity.LEFT);
        }
        // When ProductConfig2 reports isSmartLife, the whole device-name card is hidden, so the
        // rename entry cannot be reached.
        if (ProductConfig2.getInstance().isSmartLife()) {
            deviceNameCard.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setOnclick() {
        deviceNameView.setOnClickListener(this::onDeviceNameClick);
    }

    @Override
    public MessageView createPresenter() {
        return new DeviceModelPresenter();
    }

    @Override
    public void showDeviceName(String deviceName) {
        // The value received here is written to the model row, not to the device-name row.
        deviceModelView.setInfo(deviceName);
    }

    @Override
    public void showDeviceInfo(DeviceInfo2 deviceInfo) {
        // View work is posted to the main thread, whatever thread the presenter calls from.
        ThreadUtils.runOnMainThread(() -> this.refreshDeviceInfo(deviceInfo));
    }

    @Override
    public DeviceInfoView getUiImplement() {
        return AudioAppDeviceInfoActivity.this;
    }

    @Override
    public Context getContext() {
        return AudioAppDeviceInfoActivity.this;
    }

    @Override
    public void onBackPressed() {
        // The name result is set before super so that it is in place when the activity finishes.
        setModifyNameResult();
        super.onBackPressed();
    }

    private void onNavigateBack(View view) {
        // The title-bar back button finishes directly; unlike onBackPressed, it does not call
        // setModifyNameResult.
        finish();
    }

    private void applyDeviceName(String newName) {
        saveDeviceName(newName);
    }

    /**
     * A static nested class that holds the activity weakly, so queued messages do not keep a
     * finished activity alive.
     */
    private static class DeviceInfoHandler extends Handler {
        private WeakReference<AudioAppDeviceInfoActivity> activityRef;

        public DeviceInfoHandler(AudioAppDeviceInfoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AudioAppDeviceInfoActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 5:
                    // A code of 0 or more recorded since the dialog opened means the keyboard is
                    // not forced back up.
                    if (activity.pendingResultCode >= 0) {
                        return;
                    }
                    if (activity.modifyNameBuilder == null) {
                        return;
                    }
                    EditText targetView = activity.modifyNameBuilder.getEditText();
                    if (targetView == null) {
                        return;
                    }
                    Log.d(TAG, "getEditText(): show InputMethod again");
                    // 仅在弹窗显示时重新弹出输入法
                    if (activity.modifyNameDialog != null && activity.modifyNameDialog.isShowing()) {
                        Object inputMethodFrameWork = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodFrameWork instanceof InputMethodManager) {
                            InputMethodManager imm = (InputMethodManager) inputMethodFrameWork;
                            // Flag 0 asks for the keyboard to be shown with no extra flags.
                            imm.showSoftInput(targetView, 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void onDeviceNameClick(View v) {
        // Reports the tap on the name row to analytics before the dialog opens.
        BiReportUtils.dotting("oper_key", "12302005");
        EditText editText = modifyNameBuilder.getEditText();
        // Without the row's text view there is no current name to prefill, so the dialog is not
        // shown.
        if (deviceNameView.getInfoTextView() == null) {
            return;
        }
        String devName = deviceNameView.getInfoTextView().getText().toString().trim();
        // Prefills the editor with the trimmed displayed name and puts the cursor at its end; for
        // example, "Buds" gives selection 4. An empty name leaves the editor's previous text.
        if (editText != null && !TextUtils.isEmpty(devName)) {
            editText.setText(devName);
            editText.setSelection(devName.length());
        }
        modifyNameDialog.show();
    }

    private void onFirmwareVersionClick(String softVersion, View view) {
        // Formats with the flag value from before the toggle, then flips the label and the flag.
        // After loading, the flag is true, so the first tap formats with true, switches to the
        // soft-version label and clears the flag; the next tap formats with false and restores the
        // HarmonyOS label.
        String version = VersionUtils.formatHarmonyVersion(softVersion, false, showingHarmonyVersion);
        if (showingHarmonyVersion) {
            firmwareVersionView.setPrimacyTextView(getString(R.string.base_device_soft_version));
            showingHarmonyVersion = false;
        } else {
            firmwareVersionView.setPrimacyTextView(getString(R.string.device_version_info_harmony));
            showingHarmonyVersion = true;
        }
        firmwareVersionView.setInfo(version);
    }

    private void refreshDeviceInfo(DeviceInfo2 deviceInfo) {
        // The presenter is called first, then the factory row, the name row and the MAC row are
        // filled before the device-specific fields.
        getPresenter().showMessage(getCurrentDeviceMac(), getCurrentDeviceProductId());
        refreshFactoryName();
        refreshDeviceName();
        macAddressView.setInfo(getCurrentDeviceMac());
        // A valid MAC in the device's extra field shows the box row in upper case and relabels the
        // MAC row. Otherwise the box row is hidden and the MAC row has no divider.
        if (BluetoothUtils.checkMac(deviceInfo.getDeviceExtra())) {
            boxAddressView.setVisibility(View.VISIBLE);
            boxAddressView.setInfo(deviceInfo.getDeviceExtra().toUpperCase(Locale.getDefault()));
            macAddressView.setPrimacyTextView(getString(R.string.bluetooth_info));
            macAddressView.setDividerVisibility(true);
        } else {
            boxAddressView.setVisibility(View.GONE);
            macAddressView.setDividerVisibility(false);
        }
        // Analytics receive the MAC and the serial as a short SHA-256 digest, trimmed, uppercased
        // and converted from hex to decimal, never as the raw values.
        BiReportUtils.dotting("12102002",
                String.valueOf(NumberUtils.hexToDecimal(KeyUtils.sha256Short(getCurrentDeviceMac()).trim().toUpperCase())));
        BiReportUtils.dotting("12102003",
                String.valueOf(NumberUtils.hexToDecimal(KeyUtils.sha256Short(deviceInfo.getDeviceSerial()).trim().toUpperCase())));
        refreshSnInfo(deviceInfo);
        String version = deviceInfo.getDeviceSoftVersion();
        String hardwareVersion = deviceInfo.getDeviceVersion();
        // Only a non-empty hardware version is trimmed; a null or empty value passes through
        // unchanged.
        if (!TextUtils.isEmpty(hardwareVersion)) {
            hardwareVersion = hardwareVersion.trim();
        }
        refreshVersionInfo(version, hardwareVersion);
    }

    private void saveDeviceName(String newName) {
        // BluetoothDeviceHelper.setAlias is tried first, and the service request runs only when it
        // returns false.
        boolean modifyResult = BluetoothDeviceHelper.setAlias(deviceMac, newName);
        if (!modifyResult) {
            modifyResult = setBluetoothAliasViaService(deviceMac, newName);
        }
        LogUtils.i(TAG, "setAliasByAam is success %s", modifyResult);
        if (modifyResult) { // alias changed, refresh the database
            DeviceMessage entity = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceMac);
            // A device missing from the database is skipped, but the name row and the success
            // toast are still updated. When both alias writes fail, nothing is shown to the user.
            if (entity != null) {
                entity.setDeviceName(newName);
                DBDataHelper.getDbDeviceMessageDaoManager().updateDevice(entity);
            }
            deviceNameView.setInfo(newName);
            ToastUtils.showShortToastText(getString(R.string.modify_success));
        }
    }

    /**
     * Returns false without sending anything when AamSdkClient2 reports it is not installed, and
     * false for a null reply. Otherwise the result is the reply's "setResult" flag, which Bundle
     * reports as false when the key is absent.
     */
    public static boolean setBluetoothAliasViaService(String mac, String newName) {
        boolean isAamInstall = AamSdkClient2.isAamInstalled(ContextUtils.getContext());
        if (!isAamInstall) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        bundle.putString("setKey", newName);
        BaseBundle bundleResult = AamSdkManager.getInstance()
                .sendRequest((byte) 23, bundle);
        if (bundleResult == null) {
            return false;
        }
        boolean isResult = bundleResult.getBoolean("setResult");
        return isResult;
    }

    private void refreshDeviceName() {
        deviceNameView.setVisibility(View.VISIBLE);
        // The Bluetooth alias wins, and the database name is used only when the alias is empty. If
        // both are missing, the row keeps what it showed before, such as the name from the intent.
        BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice(getCurrentDeviceMac());
        String btAliasName = getBluetoothAliasName(bluetoothDevice);
        if (!TextUtils.isEmpty(btAliasName)) {
            deviceNameView.setInfo(btAliasName);
        } else {
            DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager()
                    .queryDevice(getCurrentDeviceMac());
            if (deviceMessage != null) {
                deviceNameView.setInfo(deviceMessage.getDeviceName());
            }
        }
    }

    private void setModifyNameResult() {
        if (deviceNameView.getInfoTextView() == null || deviceNameView.getInfoTextView().getText() == null) {
            LogUtils.e(TAG, "setModifyNameSuccessResult deviceName is null");
            return;
        }
        String deviceName = deviceNameView.getInfoTextView().getText().toString().trim();
        // Names are compared after trimming, and an unchanged name sets no result. A null initial
        // name counts as different from any displayed text. For example, initial "Buds" and shown
        // "My Buds" return the extra device_name "My Buds".
        if (TextUtils.equals(initialDeviceName, deviceName)) {
            LogUtils.i(TAG, "setModifyNameSuccessResult deviceNameStr and currentDeviceName is same");
            return;
        }
        Intent backDeviceInfoActivityIntent = new Intent();
        backDeviceInfoActivityIntent.putExtra("device_name", deviceName);
        // The changed name goes back with Activity.RESULT_CANCELED as the result code, so callers
        // must read the extra rather than test for RESULT_OK.
        setResult(Activity.RESULT_CANCELED, backDeviceInfoActivityIntent);
    }

    private void refreshFactoryName() {
        factoryNameView.setVisibility(View.VISIBLE);
        // The default manufacturer string is always set first. Only an exact, case-sensitive
        // "Honor" from ProductHelper replaces it.
        factoryNameView.setInfo(getString(R.string.factory_name));
        String fatoryName = ProductHelper.getManufacturerName(getCurrentDeviceProductId());
        if (TextUtils.equals(fatoryName, "Honor")) {
            factoryNameView.setInfo(getString(R.string.honor_device_name));
        }
        // The analytics value is read back from the view, so it is whichever of the two strings
        // ended up displayed.
        String factoryNameStr = factoryNameView.getInfoTextView().getText().toString();

        if (!TextUtils.isEmpty(factoryNameStr)) {
            BiReportUtils.dotting("12102001", factoryNameStr);
        }
    }

    private void adjustContainerMargin() {
        LinearLayout container = deviceNameView.findViewById(R.id.container);
        if (container != null && container.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            // 12 dp is converted to pixels for the display density and set as the end margin of
            // the name row's inner container.
            int endMargin = DisplayUtils2.dpToPx(this, 12.0F);
            params.setMarginEnd(endMargin);
            container.setLayoutParams(params);
        }
    }

    private void refreshSnInfo(DeviceInfo2 deviceInfo) {
        // The main serial is always shown and made selectable, whether or not the left and right
        // rows appear.
        snView.setInfo(deviceInfo.getDeviceSerial());
        snView.setBtvInfoViewSelectable(true);
        // Without contact info, the left and right serial rows are hidden and the main serial
        // loses its divider.
        if (!deviceInfo.hasContactInfo()) {
            leftHeadsetSnView.setVisibility(View.GONE);
            rightHeadsetSnView.setVisibility(View.GONE);
            snView.setDividerVisibility(false);
            return;
        }
        String leftSn = deviceInfo.getDeviceNumber();
        String rightSn = deviceInfo.getDeviceContact();
        // Null serials become empty, the others are trimmed, and an empty result is shown as "-".
        // For example, " L123 " shows "L123" and null shows "-".
        if (leftSn != null) {
            leftSn = leftSn.trim();
        } else {
            leftSn = "";
        }

        if (rightSn != null) {
            rightSn = rightSn.trim();
        } else {
            rightSn = "";
        }
        leftHeadsetSnView.setInfo(TextUtils.isEmpty(leftSn) ? "-" : leftSn);
        rightHeadsetSnView.setInfo(TextUtils.isEmpty(rightSn) ? "-" : rightSn);
        leftHeadsetSnView.setBtvInfoViewSelectable(true);
        rightHeadsetSnView.setBtvInfoViewSelectable(true);
    }

    private void refreshVersionInfo(String version, String hardwareVersion) {
        // Only versions containing "HarmonyOS" get the alternate label and the tap-to-toggle
        // listener; this method adds no click handler for any other version.
        if (!TextUtils.isEmpty(version) && version.contains("HarmonyOS")) {
            // harmony系统显示鸿蒙版本号
            showingHarmonyVersion = true;
            firmwareVersionView.setPrimacyTextView(getString(R.string.device_version_info_harmony));
            firmwareVersionView.setOnClickListener((view) -> onFirmwareVersionClick(version, view));
        }

        // The first display always formats with the Harmony argument false, even when
        // showingHarmonyVersion was just set to true.
        String formattedVersion = VersionUtils.formatHarmonyVersion(version, false, false);

        firmwareVersionView.setInfo(formattedVersion);
        hardwareVersionView.setInfo(hardwareVersion);

        // Analytics get the raw, unformatted firmware version and the trimmed hardware version.
        BiReportUtils.dotting("12102005", version);
        BiReportUtils.dotting("12102006", hardwareVersion);
    }

    private void updateNameViewState() {
        // Outside system apps, the name row's switch hot zone is hidden and the row is disabled,
        // so the rename dialog cannot open from it.
        if (!SystemUtils.isSystemApp(this)) {
            deviceNameView.getSwitchViewHotZone().setVisibility(View.GONE);
            deviceNameView.setEnabled(false);
        }
        adjustContainerMargin();
        // A deviceId that is non-empty and not a MAC triggers a database lookup by MAC. A stored
        // name that is non-empty and differs from the intent name replaces the displayed one.
        if (!StringUtils.isEmpty(deviceId) && !BluetoothUtils.checkMac(deviceId)) {
            DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(deviceMac);
            if (deviceMessage != null) {
                String nameInCloud = deviceMessage.getDeviceName();
                if (!StringUtils.isEmpty(nameInCloud) && !nameInCloud.equals(initialDeviceName)) {
                    deviceNameView.setInfo(nameInCloud);
                }
            }
        }
    }

    /**
     * 通过反射获取蓝牙设备别名
     *
     * @param bluetoothDevice 蓝牙设备
     * @return 蓝牙名称
     */
    public static String getBluetoothAliasName(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice != null) {
            String bluetoothDeviceName = "";
            // getDeclaredMethod searches only the runtime class itself, so getAlias declared only
            // in a superclass is not found. The method returns "" for a null device, for a
            // non-String result, and for any of the three caught reflection failures.
            Class<? extends BluetoothDevice> bluetoothDeviceClass = bluetoothDevice.getClass();
            try {
                Method aliasNameMethod = bluetoothDeviceClass.getDeclaredMethod("getAlias");
                Object bluetoothDeviceObject = aliasNameMethod.invoke(bluetoothDevice);
                if (bluetoothDeviceObject instanceof String) {
                    bluetoothDeviceName = (String) bluetoothDeviceObject;
                }
                LogUtils.d(TAG, "bluetooth device getAliasName success");
                return bluetoothDeviceName;
            } catch (NoSuchMethodException e) {
                LogUtils.w(TAG, "NoSuchMethodException");
            } catch (IllegalAccessException e) {
                LogUtils.w(TAG, "IllegalAccessException");
            } catch (InvocationTargetException e) {
                LogUtils.w(TAG, "InvocationTargetException");
            }
        }
        return "";
    }

    private void initDeviceInfoFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.w(TAG, "intent null error");
            return;
        }
        // May be null, in which case the row keeps its layout text and any later displayed name
        // counts as changed.
        initialDeviceName = intent.getStringExtra("deviceName");
        if (!TextUtils.isEmpty(initialDeviceName)) {
            deviceNameView.setInfo(initialDeviceName);
        }
        // The MAC is taken once here, and later renames use this stored value.
        deviceMac = getCurrentDeviceMac();
        deviceId = intent.getStringExtra("deviceId");
        updateNameViewState();
    }

    /**
     * Wired to the dialog's positive button; asks the validator to submit the entered name.
     */
    private void onNameDialogCancel(DialogInterface dialogInterface, int i) {
        modifyNameHelper.submitName();
    }

    /**
     * Wired to the negative button; hands the dialog to the validator to dismiss.
     */
    private void onNameDialogConfirm(DialogInterface dialogInterface, int i) {
        modifyNameHelper.dismissDialog(dialogInterface);
    }

    /**
     * The dialog is dismissed first. Nothing else happens when the row's text view is missing or
     * when the new name equals the trimmed current one.
     */
    public void modifyDeviceName(final String deviceName) {
        if (modifyNameDialog != null) {
            modifyNameDialog.dismiss();
        }
        if (deviceNameView.getInfoTextView() != null
                && !TextUtils.equals(deviceName, deviceNameView.getInfoTextView().getText().toString().trim())) {
            // 直接本地修改名字
            if (SystemUtils.isSystemApp(this)) {
                // System apps write the alias directly on the UI thread without contacting the
                // cloud.
                runOnUiThread(() -> applyDeviceName(deviceName));
                return;
            }
            // 否则同步云端
            DeviceManager2.getInstance().modifyDeviceName(deviceId, deviceName, new CommonCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    runOnUiThread(() -> applyModifiedName(deviceName));
                }

                @Override
                public void onFail(String error) {
                    runOnUiThread(this::showModifyFailure);
                }

                private void applyModifiedName(String newName) {
                    saveDeviceName(newName);
                }

                private void showModifyFailure() {
                    ToastUtils.showShortToastText(getString(R.string.modify_fail));
                }
            }, true);
        }
    }

    public void setPendingResultCode(int resultCode) {
        pendingResultCode = resultCode;
    }

    @Override
    public void onIndexChanged(int position) {
        setPendingResultCode(position);
    }

    public void setModifyNameDialogTitle(int resId) {
        // Passes the resource id to the builder's showWarning. It does nothing before
        // initModifyNameDialog has built the dialog.
        if (modifyNameBuilder != null) {
            modifyNameBuilder.showWarning(resId);
        }
    }

    /**
     * Returns the raw, untrimmed editor text, or "" when the builder or its editor is missing.
     */
    public String getModifyNameInput() {
        if (modifyNameBuilder == null) {
            LogUtils.d(TAG, "activity.mModifyNameBuilder == null");
            return "";
        }
        EditText editText = modifyNameBuilder.getEditText();
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return modifyNameBuilder.getEditText().getText().toString();
    }

    protected void initModifyNameDialog() {
        modifyNameHelper = new DeviceNameValidator(this);
        // The negative button runs onNameDialogConfirm and the positive button runs
        // onNameDialogCancel.
        modifyNameBuilder = new CustomNewDialog.Builder(this)
                .setTitle(R.string.device_name)
                .setNegativeListener((dialog, which) -> onNameDialogConfirm(dialog, which))
                .setPositiveListener((dialog, which) -> onNameDialogCancel(dialog, which));

        modifyNameDialog = modifyNameBuilder.create();

        // This listener subclass resets pendingResultCode to -1 after the base onDialogShown runs,
        // so each opening starts with no recorded code.
        modifyNameDialog.setOnShowListener(new NameDialogShowListener(AudioAppDeviceInfoActivity.this, handler, modifyNameBuilder) {
            @Override
            protected void onDialogShown() {
                super.onDialogShown();
                pendingResultCode = -1;
            }
        });
    }
}
