/*
 * Presenter that fills DeviceInfoView with a DeviceInfo2 and a model name. showError chooses
 * between the device info held by DevicePlugin and a fresh query over MbbCommand, depending on the
 * SPP connection state. showMessage resolves the model name from a cached preference,
 * ProductHelper or the device database, and reports each value it shows through BiReportUtils.
 */
package app.devicesettings.presenter;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.valdaria.DeviceInfoView;
import app.valdaria.MessageView;
import app.deviceapi.DevicePlugin;
import app.devicesettings2.ServiceView;
import app.mvp.base.BaseMvpPresenter;

import devicemanager.config.ProductHelper;

import security.KeyUtils;

import storage.PreferenceStore;

/**
 * 设备型号信息Presenter
 */
public class DeviceModelPresenter extends BaseMvpPresenter<DeviceInfoView, ServiceView> implements MessageView {
    private static final String TAG = "a";

    @Override
    public void showError(String btMac) {
        // Only a state value of 3 counts as connected; any other value shows the local copy
        // without querying the device.
        boolean isConnect = BluetoothDeviceManager.getInstance().getSppConnectState(btMac) == 3;
        if (!isConnect) {
            showDeviceInfo(Plugin.get(DevicePlugin.class).getDeviceInfo());
            return;
        }
        MbbCommand.getInstance().queryCodecInfo(btMac, new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 deviceInfo) {
                LogUtils.i(TAG, "getDeviceInfo onSuccess");
                showDeviceInfo(deviceInfo);
            }

            @Override
            public void onFailed(int errCode) {
                // A failed query falls back to the local device info, so the view is still filled
                // when the device does not answer.
                LogUtils.e(TAG, "getDeviceInfo onFailed = %s", errCode);
                DeviceInfo2 localDeviceInfo = Plugin.get(DevicePlugin.class).getDeviceInfo();
                showDeviceInfo(localDeviceInfo);
            }
        });
    }

    @Override
    public ServiceView createModel() {
        return new ServiceView() {
        };
    }

    @Override
    public void showMessage(String btMac, String deviceInfoModelId) {
        // The preference key is a salted hash of the MAC plus a fixed suffix, salted with the
        // compacted MAC, so each device has its own cached model entry.
        String key = KeyUtils.hashPasswordWithSalt(btMac + "DeviceTypeModel", ConvertUtils2.compactMac(btMac));
        String deviceModel = PreferenceStore.getInstance().getString(key);
        // A cached model wins over every other source and skips the model-id lookup.
        if (!TextUtils.isEmpty(deviceModel)) {
            BiReportUtils.dotting("12102004", deviceModel);
            getView().showDeviceName(deviceModel);
            return;
        }
        if (TextUtils.isEmpty(deviceInfoModelId)) {
            return;
        }
        String resolvedModel = null;
        // Known products resolve through ProductHelper and others through the device table. Either
        // path can leave the result null, and a null is still reported and passed to
        // showDeviceName.
        if (ProductHelper.isKnownProduct(deviceInfoModelId)) {
            resolvedModel = resolveModel(null, deviceInfoModelId);
        } else {
            DbMainHelp dbHelper = DBDataHelper.getDbMainHelpDaoManager().queryDevice(deviceInfoModelId);
            if (dbHelper != null) {
                resolvedModel = dbHelper.getDeviceModel();
            }
        }
        BiReportUtils.dotting("12102004", resolvedModel);
        getView().showDeviceName(resolvedModel);
    }

    private void showDeviceInfo(DeviceInfo2 deviceInfo) {
        // A null deviceInfo is dropped, and nothing is shown while isViewInvalid() returns true.
        if (deviceInfo == null || isViewInvalid()) {
            return;
        }
        getView().showDeviceInfo(deviceInfo);
    }

    /**
     * Returns pid when ProductHelper has no model for productId; showMessage passes null, so the
     * result is then null.
     */
    private String resolveModel(String pid, String productId) {
        String deviceModel = ProductHelper.getDeviceModel(productId);
        if (!TextUtils.isEmpty(deviceModel)) {
            return deviceModel;
        }
        return pid;
    }
}
