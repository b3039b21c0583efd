/*
 * Carries out the detail page's data work by sending MBB commands to the device, writing the
 * device database and preference store, and looking up routed services. It also acts as the
 * VersionUpdateListener for its own version checks and turns the outcome into one boolean for the
 * callback. Device command results are only logged. Laboratory support is answered through the
 * LaboratoryCallback passed in, and audio-connection states are forwarded to DeviceAbilityManager.
 */
package app.devicepage;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceName;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckBean;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckSuccess;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckCode;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckType;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;
import app.device.view.DeviceListApi;
import app.deviceapi.DevicePlugin;
import app.versioncheck.VersionCheckManager;
import app.versioncheck2.VersionUpdateListener;
import device.ability.DeviceAbilityManager;
import valdaria.ValdaRia;
import router.FentaViaHelper;
import security.KeyUtils;
import storage.PreferenceStore;
import laboratory.LaboratoryCallback;

import java.nio.charset.Charset;
import java.util.List;

public class DetailPageRepository implements DetailPageContract, VersionUpdateListener {
    private static final String TAG = "DetailPageRepository";

    private DetailPageCallback callback;

    private ValdaRia laboratoryService;
    /**
     * Looked up lazily in observeAudioConnection; while the lookup returns null, each call tries
     * again.
     */
    private DeviceListApi audioConnCenter;

    public DetailPageRepository(DetailPageCallback callback) {
        this.callback = callback;
        // Looked up once here. It may be null, and isLaboratorySupported handles that case.
        this.laboratoryService = FentaViaHelper.getService(ValdaRia.class, "/laboratory/service/LaboratoryService");
    }

    /**
     * 获取当前设备
     * 上报音频连接状态
     */
    private void reportConnectState(int state) {
        // Uses the current device mac at the time each state arrives, not the mac current when the
        // observer was set.
        DeviceAbilityManager.getInstance().updateAbilityAsync(getCurrentDeviceMac(), "audio_connect_center", state);
    }

    @Override
    public void checkNewVersion(String currentDeviceMac) {
        // Passing this routes the outcome to onCheckSuccess or onCheckFailed.
        VersionCheckManager.getInstance().triggerVersionCheckTask(currentDeviceMac, VersionCheckType.DEVICE_DETAIL_PAGE, this);
    }

    @Override
    public void isLaboratorySupported(String mac, LaboratoryCallback callback) {
        if (laboratoryService == null) {
            // With no service, false is reported at once; otherwise the answer depends on what the
            // service does after register.
            callback.onResult(false);
            LogUtils.i(TAG, "isLaboratorySupport laboratoryService is null:");
            return;
        }
        laboratoryService.register(mac, callback);
    }

    @Override
    public void syncDeviceTime(String currentDeviceMac) {
        // An invalid mac sends nothing. The command sent is queryStatusCode, and success or
        // failure is only logged.
        if (!BluetoothUtils.checkMac(currentDeviceMac)) {
            LogUtils.w(TAG, "error mac");
            return;
        }
        MbbCommand.getInstance().queryStatusCode(currentDeviceMac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer obj) {
                LogUtils.i(TAG, "set Device Time onSuccess");
            }

            @Override
            public void onFailed(int error) {
                LogUtils.e(TAG, "set Device Time onFailed error code = %d", error);
            }
        });
    }

    @Override
    public void onCheckFailed(VersionCheckCode errorCode) {
        LogUtils.e(TAG, "onVersionCheckFail errorCode = %s", String.valueOf(errorCode));
        // Any check failure is reported the same way as "no new version".
        callback.onNewVersionResult(false);
    }

    @Override
    public void saveDeviceInfo(DeviceInfo2 deviceInfo, String currentDeviceMac) {
        if (deviceInfo == null) {
            LogUtils.w(TAG, "deviceInfo is invalid");
            return;
        }

        if (!BluetoothUtils.checkMac(currentDeviceMac)) {
            LogUtils.w(TAG, "current mac is invalid");
            return;
        }
        // Each field is written only when non-empty, so an empty value never overwrites what is
        // stored.
        if (!TextUtils.isEmpty(deviceInfo.getDeviceSerial())) {
            DBDataHelper.getDbDeviceMessageDaoManager()
                    .updateDeviceSN(currentDeviceMac, deviceInfo.getDeviceSerial());
        }
        if (!TextUtils.isEmpty(deviceInfo.getDeviceModel())) {
            DBDataHelper.getDbDeviceMessageDaoManager()
                    .updateDeviceModel(currentDeviceMac, deviceInfo.getDeviceModel());
        }

        if (!TextUtils.isEmpty(deviceInfo.getDeviceSoftVersion())) {
            DBDataHelper.getDbDeviceMessageDaoManager()
                    .updateDeviceSoftVersion(currentDeviceMac, deviceInfo.getDeviceSoftVersion());
        }
        if (!TextUtils.isEmpty(deviceInfo.getDeviceSubModelId())) {
            LogUtils.i(TAG, "update deviceSubModelId:%s", deviceInfo.getDeviceSubModelId());
            DBDataHelper.getDbDeviceMessageDaoManager()
                    .updateDeviceSubModelId(currentDeviceMac, deviceInfo.getDeviceSubModelId());
            // The sub-model id also goes to DevicePlugin, not only to the database.
            Plugin.get(DevicePlugin.class).setSubModelId(deviceInfo.getDeviceSubModelId());
        }

        // The key is a salted hash of the mac plus a suffix, salted with the compacted mac. Unlike
        // the database updates above, this write runs whatever the model value is.
        PreferenceStore.getInstance().putString(
                KeyUtils.hashPasswordWithSalt(currentDeviceMac + "backup_device_model_for_nps",
                ConvertUtils2.compactMac(currentDeviceMac)), deviceInfo.getDeviceModel());
    }

    @Override
    public void onCheckSuccess(VersionCheckSuccess successBean) {
        LogUtils.i(TAG, "onVersionCheckSuccess successBean = %s", successBean);
        List<VersionCheckBean> newVersionLst = successBean.getNewVersions();
        // A null or empty list both count as no new version.
        boolean hasNewVersion = newVersionLst != null && !newVersionLst.isEmpty();
        callback.onNewVersionResult(hasNewVersion);
    }

    @Override
    public void observeAudioConnection() {
        if (audioConnCenter == null) {
            audioConnCenter = FentaViaHelper.getService(DeviceListApi.class, "/cynoria/service/AudioConnCenter");
        }

        if (audioConnCenter != null) {
            // Each state reported by the service is forwarded through reportConnectState.
            audioConnCenter.setCallback(this::reportConnectState);
        }
    }

    @Override
    public void setDeviceLanguage(String language, String currentDeviceMac) {
        if (!BluetoothUtils.checkMac(currentDeviceMac) || TextUtils.isEmpty(language)) {
            LogUtils.w(TAG, "error mac or error language");
            return;
        }

        LogUtils.d(TAG, "setDeviceLanguage: " + language);
        // US-ASCII encoding replaces any non-ASCII character with '?' before it is sent.
        MbbCommand.getInstance().setDeviceLanguage(currentDeviceMac, language.getBytes(Charset.forName("US-ASCII")), null, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                LogUtils.d(TAG, "set Device Language onSuccess");
            }

            @Override
            public void onFailed(int i) {
                LogUtils.d(TAG, "set Device Language onFailed");
            }
        });
    }

    /**
     * 获取型号名数据
     */
    @Override
    public void loadDeviceTypeModel(ConfigBean config) {
        String currentDeviceMac = getCurrentDeviceMac();
        // Same derivation as the model key in saveDeviceInfo but with a different suffix, so the
        // two keys differ for the same mac.
        String deviceTypeModelKey = KeyUtils.hashPasswordWithSalt(currentDeviceMac + "DeviceTypeModel", ConvertUtils2.compactMac(currentDeviceMac));
        if (TextUtils.isEmpty(deviceTypeModelKey)) {
            LogUtils.w(TAG, "deviceTypeModelKey is empty");
            return;
        }
        String deviceTypeModel = PreferenceStore.getInstance().getString(deviceTypeModelKey);
        // The query is skipped only when a model is cached and the config does not ask for a
        // refresh. For example, with refresh false and a cached name the method returns, while
        // with refresh true it queries anyway.
        if (!config.isRefreshDeviceTypeModel() && !TextUtils.isEmpty(deviceTypeModel)) {
            return;
        }
        MbbCommand.getInstance().queryLinkInfo(getCurrentDeviceMac(), new IRspListener<DeviceName>() {
            @Override
            public void onSuccess(DeviceName data) {
                if (data == null) {
                    LogUtils.w(TAG, "deviceTypeModel is invalid");
                    return;
                }
                // A null reply leaves the cached value untouched; otherwise the reported name
                // replaces it under the same key.
                PreferenceStore.getInstance().putString(deviceTypeModelKey, data.getName());
            }

            @Override
            public void onFailed(int i) {
                LogUtils.e(TAG, "getDeviceTypeModel onFailed errorCode = %s", String.valueOf(i));
            }
        });
    }
}
