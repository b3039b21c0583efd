/*
 * Shows a Bluetooth device's manufacturer, MAC address, model and serial number, and opens
 * VersionInfoActivity for its versions. initData reads the MAC, product id and device id from the
 * launching Intent. It fills the manufacturer, model and MAC rows at once, then sends an
 * asynchronous codec-info query. That query's success callback fills the serial row and stores the
 * software and hardware versions. Those two stored fields are all the version row's click passes
 * on, so tapping it before the reply arrives sends null extras. Each shown value is also reported
 * through BiReportUtils.
 */
package com.huawei.audiodevicekit.devicesettings.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import click.ViewClickUtils;

import app.bluetooth.control.MbbCommand;

import storage.PreferenceStore;

import app.mvp.base.BaseView;

import devicemanager.config.ProductHelper;

import security.KeyUtils;

@Router(path = "/devicesettings/activity/DeviceInfoActivity")
public class DeviceInfoActivity extends MyBaseAppCompatActivity {
    public static final String TAG = DeviceInfoActivity.class.getSimpleName();

    private HmTitleBar titleBar;

    private MultiUsageTextView factoryNameView;

    private MultiUsageTextView macAddressView;

    private MultiUsageTextView snView;

    private MultiUsageTextView deviceModelView;

    private MultiUsageTextView versionInfoView;

    private HwAdvancedCardView cardView;

    /**
     * Hardware version from the device reply, trimmed when non-empty; null until updateDeviceInfo
     * runs.
     */
    private String deviceVersion;

    /**
     * Software version from the device reply, kept as received; forwarded as the
     * device_software_version extra.
     */
    private String softwareVersion;

    /**
     * Product id from the Intent; its presence and whether ProductHelper knows it decide how the
     * model name is found.
     */
    private String productId;

    private String deviceId;

    @Override
    protected int getResId() {
        return R.layout.layout_device_info;
    }

    @Override
    protected void initData() {
        super.initData();
        // loadIntentData writes into the views bound in initView, so those views must already
        // exist when initData runs.
        loadIntentData();
    }

    @Override
    protected void initView() {
        titleBar = super.findViewById(R.id.mand_bar_center);
        titleBar.setTitleText(getString(R.string.device_info));
        titleBar.setMenuIconVisibility(false);
        factoryNameView = findViewById(R.id.factory_name);
        macAddressView = findViewById(R.id.mac_address);
        cardView = findViewById(R.id.setting_itemview_car_bg);
        cardView.setClickAnimationEnable(false);
        snView = findViewById(R.id.sn);
        deviceModelView = findViewById(R.id.device_model);
        versionInfoView = findViewById(R.id.version_info);
        // In right-to-left layouts the value text of these four rows is forced to left gravity;
        // the version row is not in the list.
        if (RegionUtils.isRtlLayout()) {
            factoryNameView.getInfoTextView().setGravity(Gravity.LEFT);
            macAddressView.getInfoTextView().setGravity(Gravity.LEFT);
            snView.getInfoTextView().setGravity(Gravity.LEFT);
            deviceModelView.getInfoTextView().setGravity(Gravity.LEFT);
        }
    }

    @Override
    protected void setOnclick() {
        super.setOnclick();
        titleBar.setOnIvAppBarNavigateClickListener(v -> finish());
        // Sends whatever versions updateDeviceInfo has stored so far; before the device answers,
        // both extras are null.
        ViewClickUtils.setOnSingleClick(versionInfoView, () -> {
            BiReportUtils.dotting("oper_key", "12302009");
            Intent intent = new Intent(DeviceInfoActivity.this, VersionInfoActivity.class);
            intent.putExtra("device_software_version", softwareVersion);
            intent.putExtra("device_version", deviceVersion);
            startActivity(intent);
        });
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @Override
    public BaseView createPresenter() {
        return null;
    }

    private void loadDeviceModel(String mac) {
        // The preference key is a salted hash of the MAC plus a fixed suffix, with the compacted
        // MAC as the salt, so each device has its own cached model entry.
        String cacheDeviceModel =
                KeyUtils.hashPasswordWithSalt(mac + "DeviceTypeModel", ConvertUtils2.compactMac(mac));
        String deviceModel = PreferenceStore.getInstance().getString(cacheDeviceModel);
        // A non-empty cached model wins and skips the product lookup entirely; nothing in this
        // method writes that cache.
        if (!TextUtils.isEmpty(deviceModel)) {
            BiReportUtils.dotting("12102004", deviceModel);
            deviceModelView.setInfo(deviceModel);
            return;
        }
        String deviceModelName = null;
        if (!TextUtils.isEmpty(productId)) {
            // Known products take the model from ProductHelper through resolveProductModel. Other
            // products fall back to the device table row for this productId, which leaves the name
            // null when no row exists.
            if (ProductHelper.isKnownProduct(productId)) {
                deviceModelName = resolveProductModel(null);
            } else {
                DbMainHelp dbMainHelp = DBDataHelper.getDbMainHelpDaoManager().queryDevice(productId);
                if (dbMainHelp != null) {
                    deviceModelName = dbMainHelp.getDeviceModel();
                }
            }
            // The model row is set and reported even when both lookups produced null.
            BiReportUtils.dotting("12102004", deviceModelName);
            deviceModelView.setInfo(deviceModelName);
        } else {
            // Without a product id the model row keeps its layout default and nothing is reported.
            LogUtils.d(TAG, "productId is null");
        }
    }

    private void requestDeviceInfo(String mac) {
        // On failure only the error code is logged, so the serial row stays unset and both version
        // fields stay null.
        MbbCommand.getInstance().queryCodecInfo(mac, new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(final DeviceInfo2 deviceInfo) {
                updateDeviceInfo(deviceInfo);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.d(TAG, errorCode + "");
            }
        });
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.w(TAG, "intent null error");
            return;
        }
        String mac = intent.getStringExtra("device_mac");
        productId = intent.getStringExtra("product_id");
        deviceId = intent.getStringExtra("deviceId");
        // An invalid MAC closes the screen before any row is filled or any query is sent.
        if (!BluetoothUtils.checkMac(mac)) {
            finish();
            return;
        }
        // Sets the default manufacturer text, which is swapped for a second string resource when
        // ProductHelper returns the one manufacturer name compared below.
        factoryNameView.setInfo(getString(R.string.factory_name));
        String deviceName = ProductHelper.getManufacturerName(productId);
        if (TextUtils.equals(deviceName, "Honor")) {
            factoryNameView.setInfo(getString(R.string.honor_device_name));
        }
        // Reads back whatever the row now shows, so the reported value matches the displayed text.
        String factoryValue = String.valueOf(factoryNameView.getInfoTextView().getText());
        if (!TextUtils.isEmpty(factoryValue)) {
            BiReportUtils.dotting("12102001", factoryValue);
        }
        loadDeviceModel(mac);
        macAddressView.setInfo(mac);
        BiReportUtils.dotting("12102002", mac);
        // The query is sent last, so the rows that need no device reply are already filled.
        requestDeviceInfo(mac);
    }

    private void updateDeviceInfo(final DeviceInfo2 deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        // Only the serial view update is posted to the UI thread; the version fields below are
        // assigned on whichever thread delivered the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BiReportUtils.dotting("12102003", deviceInfo.getDeviceSerial());
                snView.setInfo(deviceInfo.getDeviceSerial());
            }
        });
        softwareVersion = deviceInfo.getDeviceSoftVersion();
        deviceVersion = deviceInfo.getDeviceVersion();
        // Trims only non-empty values: " 1.2.0 " becomes "1.2.0", while null stays null.
        if (!TextUtils.isEmpty(deviceVersion)) {
            deviceVersion = deviceVersion.trim();
        }
    }

    /**
     * Looks up the model with the productId field, not the parameter. The parameter is only the
     * fallback when that lookup is empty, so the call that passes null gets null in that case.
     */
    private String resolveProductModel(String productId) {
        String productModel = ProductHelper.getDeviceModel(this.productId);
        if (!TextUtils.isEmpty(productModel)) {
            return productModel;
        }
        return productId;
    }
}
