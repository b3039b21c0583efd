package ota2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListener;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.mvp.base.BaseMvpPresenter;
import app.ota.presenter.DeviceInfoContract;
import app.ota.presenter.DeviceInfoPresenter;
import device.view.DeviceInfoView;
import device.view.DeviceSettingsView;
import router.FentaViaHelper;

/**
 * Presenter of the firmware check page (OtaCheckActivity): reads the headset's firmware version,
 * asks the OTA service for a newer one and tells the page where the check stands.
 */
public class OtaCheckPresenter extends BaseMvpPresenter<DeviceSettingsView, DeviceInfoContract>
        implements DeviceInfoView, DeviceInfoContract.DeviceInfoCallback {
    private static final String TAG = "OtaCheckPresenter";

    private static final String OTA_SERVICE = "/ota/service/OTAServiceApi";

    private String mac;

    private String productId;

    private String subModelId;

    private String baseUrl;

    private String shownVersion;

    private DeviceInfo2 deviceInfo;

    private boolean isReleased;

    @Override
    public DeviceInfoContract createModel() {
        return new DeviceInfoPresenter(this);
    }

    /**
     * @return the product id, which the upgrade page takes as the model
     */
    @Override
    public String getDeviceName() {
        return productId;
    }

    /**
     * @return the address of the new version's files, known once a check has found one
     */
    @Override
    public String getDeviceAddress() {
        return baseUrl;
    }

    /**
     * Starts a version check of the connected headset.
     *
     * @param isAutoCheck true for the check that the page starts by itself, which jumps to the
     *     checking layout without animation
     */
    @Override
    public void setAutoConnect(boolean isAutoCheck) {
        DeviceInfo2 info = deviceInfo;
        if (info == null) {
            LogUtils.w(TAG, "check version without device info");
            getDeviceInfo();
            return;
        }
        OtaService otaService = FentaViaHelper.getService(OtaService.class, OTA_SERVICE);
        if (otaService == null) {
            LogUtils.e(TAG, "otaService is null");
            runOnView(view -> view.onCheckVersionFail("otaService is null"));
            return;
        }
        Context context = ContextUtils.getContext();
        otaService.checkVersion(context, info.getDeviceSerial(), info.getDeviceSoftVersion(),
                info.getDeviceOtaPackageName(), new CheckListener(isAutoCheck));
    }

    /**
     * A result from an activity that this page started: the headset may be reachable now, so the
     * device info is read again.
     */
    @Override
    public void startActivityFor(Intent intent) {
        getDeviceInfo();
    }

    /**
     * Restores the address of the new version's files after the page was recreated.
     */
    @Override
    public void showModelName(String modelName) {
        baseUrl = modelName;
    }

    /**
     * The check has ended with this firmware version on the page.
     */
    @Override
    public void showFirmwareVersion(String version) {
        shownVersion = version;
        LogUtils.i(TAG, "check end, firmware version = %s", shownVersion);
    }

    /**
     * @param address Bluetooth MAC address of the headset that the page checks
     */
    @Override
    public void showAddress(String address) {
        mac = address;
    }

    @Override
    public void getDeviceInfo() {
        DeviceInfoContract model = getModel();
        if (model != null) {
            model.getDeviceInfo();
        }
    }

    /**
     * @param name product id of the headset
     * @param address sub model id of the headset
     */
    @Override
    public void showPairInfo(String name, String address) {
        productId = name;
        subModelId = address;
    }

    /**
     * Shows the settings entry when the headset can be upgraded silently.
     */
    @Override
    public void requestUpdate() {
        OtaService otaService = FentaViaHelper.getService(OtaService.class, OTA_SERVICE);
        boolean isSupportSilent = otaService != null && !TextUtils.isEmpty(mac)
                && otaService.isSupportSilentUpgrade(mac);
        LogUtils.i(TAG, "requestUpdate isSupportSilentUpgrade = %s, subModelId = %s", isSupportSilent, subModelId);
        runOnView(view -> view.setSettingsMenuVisible(isSupportSilent));
    }

    /**
     * A permission that the page asked for was granted: the device info is read again.
     */
    @Override
    public void onPermissionGranted() {
        getDeviceInfo();
    }

    /**
     * The page is going away: later results are dropped.
     */
    @Override
    public void hideLoading() {
        isReleased = true;
    }

    @Override
    public void onDeviceInfoLoaded(DeviceInfo2 info) {
        deviceInfo = info;
        if (!isReleased && getView() != null) {
            getView().onGetDeviceInfoSuccess(info);
        }
    }

    @Override
    public void onDeviceInfoFailed(String errorCode) {
        LogUtils.e(TAG, "getDeviceInfo failed %s", errorCode);
        runOnView(view -> view.onGetDeviceInfoFail(ContextUtils.getContext().getString(R.string.ota_firmware_version_error)));
    }

    @Override
    public void onStateSuccess() {
        LogUtils.i(TAG, "onStateSuccess");
    }

    @Override
    public void onStateFailed(int errorCode) {
        LogUtils.e(TAG, "onStateFailed %s", errorCode);
    }

    private void runOnView(ViewAction action) {
        ThreadUtils.runOnMainThread(() -> {
            DeviceSettingsView view = getView();
            if (!isReleased && view != null) {
                action.run(view);
            }
        });
    }

    private interface ViewAction {
        void run(DeviceSettingsView view);
    }

    private class CheckListener implements VersionCheckListener {
        private final boolean isAutoCheck;

        CheckListener(boolean isAutoCheck) {
            this.isAutoCheck = isAutoCheck;
        }

        @Override
        public void onCheckStart() {
            runOnView(view -> view.checkStartStatus(isAutoCheck));
        }

        @Override
        public void onCheckEnd() {
            runOnView(view -> view.checkEndStatus(0));
        }

        @Override
        public void onCheckSuccess(VersionCheckResult.Components result, boolean hasNewVersion, boolean isForceUpdate) {
            LogUtils.i(TAG, "onCheckSuccess hasNewVersion = %s", hasNewVersion);
            if (hasNewVersion && result != null) {
                baseUrl = result.getUrl();
                String version = result.getVersion();
                // The upgrade page finds the new version by the headset's record.
                DBDataHelper.getDbDeviceInfoDaoManager().updateVersionIdByMac(mac, true, result.getVersionID(), null);
                runOnView(view -> {
                    view.onCheckVersionSuccess(version, true);
                    view.setNewVersionEnabled(true);
                });
            } else {
                runOnView(view -> view.onCheckVersionFail("no new version"));
            }
        }

        @Override
        public void onCheckFail(String errorInfo) {
            runOnView(view -> view.onCheckVersionFail(errorInfo));
        }

        @Override
        public void onDownloadXmlComplete(VersionCheckEntity versionCheckEntity) {
            LogUtils.i(TAG, "onDownloadXmlComplete");
            // The upgrade page reads the new version's row (size, files) by its version id.
            OtaService otaService = FentaViaHelper.getService(OtaService.class, OTA_SERVICE);
            if (otaService != null && versionCheckEntity != null && versionCheckEntity.getComponent() != null) {
                otaService.insertVersionInfoToDb(versionCheckEntity.getComponent());
            }
        }

        @Override
        public void onFirmwareDownloaded(String firmwarePath) {
            LogUtils.i(TAG, "onFirmwareDownloaded");
        }
    }
}
