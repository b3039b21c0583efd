/*
 * Implements the OTA service, both for the router and as an enum-held singleton. It forwards
 * version checks, PSI reports, changelog parsing and silent-flag calls to OtaHelper and
 * SilentFlagSyncHelper. It records connected devices and their silent-upgrade records in the Room
 * tables, and starts the check screen, the upgrade screen and the silent-upgrade service.
 * showOtaUpdateDialog fetches the silent switch state asynchronously, then builds on the main
 * thread an OtaUpdateDialog whose listener opens the upgrade page. The dialog is kept in a field
 * so later calls can check or dismiss it.
 */
package com.huawei.audiodevicekit.ota.api;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlChangeLogFile;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.SilentFlagSwitchChangeListenerAdapter;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListener;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.XmlFileParseListener;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.ota.service.OTASilentService;
import com.huawei.audiodevicekit.ota.ui.view.OtaCheckActivity;
import com.huawei.audiodevicekit.ota.ui.view.OtaUpgradeActivity;
import com.huawei.audiodevicekit.ota.ui.view.dialog.OtaUpdateDialog;
import com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.uikit.widget.dialog.BaseAudioDialog;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.activity.ActivityStackApi;
import app.bluetooth.control.BluetoothDeviceManager;
import app.ota.OtaHelper;
import app.ota.SilentFlagSyncHelper;
import devicemanager.config.ProductHelper;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import security.AddressConverter;
import security.KeyUtils;
import storage.PreferenceStore;
import versioncheck2.VersionCheckNotificationUtils;
import com.didi.drouter.api.DRouter;

import java.io.File;
import java.util.ArrayList;

/**
 * OTA service api类
 */
@Service(alias = "/ota/service/OTAServiceApi", cache = 2, function = {OtaService.class})
public class OTAServiceApi implements OtaService {
    private static final String TAG = "OTAServiceApi";

    /**
     * 单例
     */
    public enum Singleton {
        /**
         * The enum holds one OTAServiceApi, created when the enum class initializes, so
         * getInstance always returns that same object.
         */
        SINGLETON;

        private OTAServiceApi instance = new OTAServiceApi();

        public OTAServiceApi getValue() {
            return instance;
        }
    }

    /**
     * 获取单例实例
     *
     * @return OTAServiceApi 单例实例
     */
    public static OTAServiceApi getInstance() {
        return Singleton.SINGLETON.getValue();
    }

    // Held only for callers through the getter and setter; no other code in this class reads it.
    private String currentDevice = "current_device";

    // The last dialog built by showOtaUpdateDialog; it is replaced on each call and read by the
    // dismiss, isShowing and showDialog methods.
    private BaseAudioDialog dialog;

    // Builds the listener for one dialog. Its silentSwitchOpen starts true and follows
    // onSilentFlagChanged. Both buttons lead to startUpgrade, the update button with strategy true
    // and the detail button with false.
    private OtaUpdateDialog.UpdateListener createDialogListener(VersionCheckEntity updateBody, String mac,
            final String productId, final boolean isSilentSwitchOpen, final Activity context) {
        return new OtaUpdateDialog.UpdateListener() {
            boolean silentSwitchOpen = true;

            @Override
            public void onUpdateClick() {
                startUpgrade(true);
            }

            @Override
            public void onDetailClick() {
                startUpgrade(false);
            }

            private void startUpgrade(boolean strategyBoolean) {
                // The dialog's activity may already be finishing or destroyed by the time the user
                // taps; then nothing is started.
                if (context.isDestroyed() || context.isFinishing()) {
                    return;
                }
                VersionCheckResult.Components components = updateBody.getComponent();
                if (components == null) {
                    return;
                }
                // The dialog's switch value is written back for this mac only when the switch was
                // off as the dialog opened and the user chose update.
                if (!isSilentSwitchOpen && strategyBoolean) {
                    SilentFlagSyncHelper.getInstance().setSwitchStateByMac(mac, silentSwitchOpen, null);
                }
                // The upgrade page starts from whatever activity is on top now, which need not be
                // the dialog's activity.
                Activity activity = Plugin.get(ActivityStackApi.class).currentActivity();
                VersionCheckNotificationUtils.getInstance()
                        .cancelNotificationWithCollapse(activity, 110, false);
                OTAServiceApi.this.startOtaUpgradePage(activity, mac, productId, true,
                        components.getName(), components.getVersionID(), components.getUrl(),
                        strategyBoolean, silentSwitchOpen);
            }

            @Override
            public void onSilentFlagChanged(boolean open) {
                silentSwitchOpen = open;
            }

        };
    }

    // Builds a new device row. The model id is the last six characters of the device model, the
    // remark is name:model, and create and update times come from the current clock.
    private void fillDeviceInfo(DeviceInfo2 deviceInfo, String mac, DbDeviceInfo dbDeviceInfo) {
        dbDeviceInfo.setMac(mac);
        dbDeviceInfo.setSn(deviceInfo.getDeviceSerial());
        dbDeviceInfo.setCurrentVersionCode(deviceInfo.getDeviceSoftVersion());
        String deviceModel = deviceInfo.getDeviceModel();
        dbDeviceInfo.setModelId(ProductHelper.getLastSixChars(deviceModel));
        dbDeviceInfo.setOtaPackage(deviceInfo.getDeviceOtaPackageName());
        dbDeviceInfo.setReMark(deviceInfo.getDeviceName() + ":" + deviceModel);
        dbDeviceInfo.setCreateTime(System.currentTimeMillis());
        dbDeviceInfo.setUpdateTime(System.currentTimeMillis());
        dbDeviceInfo.setDeviceId(deviceInfo.getDeviceId());
        dbDeviceInfo.setProductId(ProductHelper.getProductIdBySerial(deviceModel));
    }

    private void fillSilentUpgradeRecord(DeviceInfo2 deviceInfo, String mac, DbDeviceInfo dbDeviceInfo,
            DbSilentUpgradeRecord silentUpgradeRecord) {
        silentUpgradeRecord.setMac(mac);
        String deviceModel = deviceInfo.getDeviceModel();
        String sn = dbDeviceInfo.getSn();
        // A serial of exactly 16 characters is used as stored; a serial of any other length goes
        // through AddressConverter.decrypt first.
        if (sn.length() != 16) {
            sn = AddressConverter.decrypt(sn);
        }
        silentUpgradeRecord.setSn(sn);
        silentUpgradeRecord.setCurVersion(deviceInfo.getDeviceSoftVersion());
        silentUpgradeRecord.setModelId(ProductHelper.getLastSixChars(deviceModel));
        silentUpgradeRecord.setOtaPackage(deviceInfo.getDeviceOtaPackageName());
        silentUpgradeRecord.setDeviceId(deviceInfo.getDeviceId());
        silentUpgradeRecord.setProductId(ProductHelper.getProductIdBySerial(deviceModel));
        // The per-device flag is looked up under a key hashed from the mac plus a suffix and
        // salted with the compact mac. If the flag is absent, the login state is the default, and
        // the result is stored as 1 or 0.
        boolean defaultState = OtaHelper.isLoggedIn();
        String key = ConvertUtils2.compactMac(mac);
        boolean isSupportSilent = PreferenceStore.getInstance().getBoolean(
                KeyUtils.hashPasswordWithSalt(mac + "is_silent_key", key), defaultState);
        silentUpgradeRecord.setIsSupportSilentUpgrade(isSupportSilent ? 1 : 0);
        silentUpgradeRecord.setUpdateTime(System.currentTimeMillis());
    }

    @Override
    public void checkReportPSI(String productId, String lang, String deviceSn, String psi) {
        OtaHelper.reportPsi(productId, lang, deviceSn, psi);
    }

    @Override
    public void checkVersion(Context context, String cmdSource, String lang, String productId,
            VersionCheckListener listener) {
        OtaHelper.checkVersion(context, cmdSource, lang, productId, listener);
    }

    public String getCurrentDevice() {
        return currentDevice;
    }

    @Override
    public void dismissOtaUpdateDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void enterOtaCheckActivity(String psi, String fwv) {
        // Routes to the check page, putting psi under the "mac" extra and fwv under "productId".
        DRouter.build("/ota/service/OtaCheckActivity")
                .putExtra("mac", psi).putExtra("productId", fwv).start();
    }

    @Override
    public void enterOtaCheckActivity(Context context, String productId, String fwv) {
        OtaCheckActivity.enterOtaCheckActivity(context, productId, fwv);
    }

    @Override
    public String getOtaVersionRootDir(Context context, long versionId) {
        return OtaHelper.getOtaParentPath(context, versionId);
    }

    @Override
    public boolean getSwitchStateByMac(String mac) {
        return SilentFlagSyncHelper.getInstance().getSwitchStateByMac(mac, null);
    }

    @Override
    public int getUpgradeRequestCode() {
        return 17;
    }

    @Override
    public int getUpgradeResultCode() {
        return 18;
    }

    // Synchronized, so the find-then-insert steps of two calls on this instance cannot interleave
    // and insert a device twice.
    @Override
    public synchronized void insertDeviceInfo(String mac, DeviceInfo2 deviceInfo) {
        if (deviceInfo == null) {
            LogUtils.i(TAG, "insertDeviceInfo deviceInfo is null");
            return;
        }

        String currentMac;
        String deviceBtMac = deviceInfo.getDeviceBtMac();
        // The device's own Bluetooth MAC is preferred when it passes the check; otherwise the
        // caller's mac is the key for both tables.
        if (BluetoothUtils.checkMac(deviceBtMac)) {
            currentMac = deviceBtMac;
        } else {
            currentMac = mac;
        }
        // An existing row only gets its current version updated, and its other fields keep their
        // first recorded values.
        DbDeviceInfo dbDeviceInfo = DBDataHelper.getDbDeviceInfoDaoManager().findDeviceInfoByMac(currentMac);
        if (dbDeviceInfo == null) {
            dbDeviceInfo = new DbDeviceInfo();
            this.fillDeviceInfo(deviceInfo, currentMac, dbDeviceInfo);
            DBDataHelper.getDbDeviceInfoDaoManager().insertDeviceInfo(dbDeviceInfo);
        } else {
            DBDataHelper.getDbDeviceInfoDaoManager()
                    .updateCurrentVersionByMac(currentMac, deviceInfo.getDeviceSoftVersion());
        }
        // The same insert-or-update rule applies to the silent-upgrade record. A new record takes
        // its serial from dbDeviceInfo, whether that row was just filled or loaded from the table.
        DbSilentUpgradeRecord silentUpgradeRecord = DBDataHelper.getDbSilentUpgradeRecordDaoManager()
                .findSilentUpgradeRecordByMac(currentMac);
        if (silentUpgradeRecord == null) {
            silentUpgradeRecord = new DbSilentUpgradeRecord();
            this.fillSilentUpgradeRecord(deviceInfo, currentMac, dbDeviceInfo, silentUpgradeRecord);
            DBDataHelper.getDbSilentUpgradeRecordDaoManager().insertSilentUpgradeRecord(silentUpgradeRecord);
        } else {
            DBDataHelper.getDbSilentUpgradeRecordDaoManager()
                    .updateCurrentVersionByMac(currentMac, deviceInfo.getDeviceSoftVersion());
        }
    }

    @Override
    public void insertVersionInfoToDb(VersionCheckResult.Components updateBody) {
        OtaHelper.saveVersionInfo(updateBody);
    }

    @Override
    public boolean isShowingOtaUpdateDialog() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public boolean isSupportSilentUpgrade() {
        // This variant depends only on the login state; the variant taking psi reads the stored
        // record.
        return OtaHelper.isLoggedIn();
    }

    public void setCurrentDevice(String currentDevice) {
        this.currentDevice = currentDevice;
    }

    @Override
    public void parseChangeLog(File file, XmlFileParseListener<XmlChangeLogFile> listener) {
        OtaHelper.parseChangelog(file, listener);
    }

    /**
     * 打开OTA升级页面，最后一个参数固定为true
     */
    public void openOtaUpgradePage(Activity activity, String productId, String cmdSource, boolean isNewVersion,
            String changeLog, long silentFlag, String upgradeStrategyJudgment, boolean strategyBoolean) {
        startOtaUpgradePage(activity, productId, cmdSource, isNewVersion, changeLog, silentFlag,
                upgradeStrategyJudgment, strategyBoolean, true);
    }

    @Override
    public void startOtaForceUpgradePage(Activity activity, String productId, String cmdSource, int requestCode) {
        // The forced upgrade page opens only when the calling activity belongs to the expected
        // host package; any other package gets no page.
        if (!"com.huawei.hiaudio".equals(activity.getPackageName())) {
            return;
        }
        OtaUpgradeActivity.startWithUpgradeType(activity, productId, requestCode, cmdSource);
    }

    /**
     * 静默升级
     *
     * @param bind           是否需要绑定
     * @param serviceConnection 服务连接
     * @param isOpen         静默升级开关
     * @param psis            设备标识psis
     * @see OtaService#startOtaSilentUpgrade(Context, boolean,
     * ServiceConnection, boolean, ArrayList[])
     */
    @Override
    @SafeVarargs
    public final void startOtaSilentUpgrade(Context context, boolean bind,
            ServiceConnection serviceConnection, boolean isOpen, ArrayList<String>... psis) {
        // Silent upgrade needs both the caller's switch and the login state. When binding, only
        // the first PSI list is passed on, and a null or empty varargs only logs.
        if (!isOpen || !isSupportSilentUpgrade()) {
            LogUtils.i(TAG, "silent ota is not support");
            return;
        }
        if (bind) {
            if (psis == null || psis.length <= 0) {
                LogUtils.i(TAG, "startOtaSilentUpgrade bindService fail! deviceIds is null or length is 0 ");
            } else {
                OTASilentService.bindSilentService(context, serviceConnection, psis[0]);
            }
        } else {
            // 启动静默升级服务
            OTASilentService.startSilentService(context);
        }
    }

    @Override
    public void showOtaUpdateDialog(VersionCheckEntity updateBody, String productId, String fwv, String cmdSource,
            String otaPath) {
        LogUtils.i(TAG, "showOtaUpdateDialog");
        // fwv serves as the device address here, in the switch lookup, as the dialog title and as
        // the listener's mac. Nothing is shown when that device is not connected.
        if (!BluetoothDeviceManager.getInstance().isDeviceConnected(fwv)) {
            LogUtils.w(TAG, "current device is not connected");
            return;
        }
        // The switch state arrives in a callback, so creating and showing the dialog is posted to
        // the main thread.
        SilentFlagSyncHelper.getInstance()
                .getSwitchStateByMac(fwv, new SilentFlagSwitchChangeListenerAdapter() {
                    @Override
                    public void onGetSilentFlagSwitchResult(boolean result) {
                        super.onGetSilentFlagSwitchResult(result);
                        LogUtils.i(TAG, "showOtaUpdateDialog isOpen:%s", result);
                        ThreadUtils.runOnMainThread(
                                () -> showUpdateDialog(updateBody, otaPath, fwv, result, cmdSource, productId));
                    }

                    private void showUpdateDialog(VersionCheckEntity updateBody, String productId, String fwv,
                            boolean result, String cmdSource, String otaPath) {
                        // The dialog attaches to the activity on top when the result arrives, and
                        // the field is overwritten even if an earlier dialog is still open.
                        Activity activity = Plugin.get(ActivityStackApi.class).currentActivity();
                        dialog = new OtaUpdateDialog.Builder(activity).setVersionInfo(updateBody)
                                .setCurrentVersion(productId).setTitle(fwv).setSilentUpgrade(result).setProductId(
                                        cmdSource)
                                .setListener(createDialogListener(updateBody, fwv, cmdSource, result, activity))
                                .setUpgradeTag(otaPath).create();
                        // Shown after the field is set, so isShowingOtaUpdateDialog and
                        // dismissOtaUpdateDialog act on this new dialog.
                        OTAServiceApi.this.showDialog();
                    }
                });
    }

    @Override
    public void silentFlagSyncInit(String productId) {
        SilentFlagSyncHelper.getInstance().init(productId);
    }

    @Override
    public void setSwitchStateByMac(String productId, boolean isOpen) {
        SilentFlagSyncHelper.getInstance().setSwitchStateByMac(productId, isOpen, null);
    }

    @Override
    public void startOtaUpgradePage(Activity activity, String productId, String cmdSource, boolean isNewVersion,
            String changeLog, long silentFlag, String upgradeStrategyJudgment, boolean strategyBoolean,
            boolean toneSkillUpgrade) {
        // Passes an empty string for the parameter between upgradeStrategyJudgment and
        // strategyBoolean.
        OtaUpgradeActivity.startWithParams(activity, productId, cmdSource, isNewVersion, changeLog, silentFlag,
                upgradeStrategyJudgment, "", strategyBoolean, toneSkillUpgrade);
    }

    /**
     * 停止静默升级
     *
     * @param context           上下文
     * @param bind              是否需要绑定
     * @param serviceConnection 服务连接
     * @see OtaService#stopOtaSilentUpgrade(Context, boolean, ServiceConnection)
     */
    @Override
    public void stopOtaSilentUpgrade(Context context, boolean bind, ServiceConnection serviceConnection) {
        LogUtils.i(TAG, "stopOtaSilentUpgrade");
        // With bind, only this caller's connection is released; without it, the service itself is
        // stopped.
        if (bind) {
            OTASilentService.unbindSilentService(context, serviceConnection);
        } else {
            // 停止静默升级服务
            OTASilentService.stopSilentService(context);
        }
    }

    @Override
    public boolean isSupportSilentUpgrade(String psi) {
        return DBDataHelper.getDbSilentUpgradeRecordDaoManager().isSupportSilentUpgrade(psi);
    }

    // Does nothing when no dialog has been built yet.
    private void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
