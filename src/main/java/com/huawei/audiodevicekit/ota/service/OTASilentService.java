/*
 * Runs silent firmware upgrades in the background for connected Bluetooth devices, and acts as a
 * view with no screen for OtaUpgradePresenter. Starting or binding the service merges the passed
 * MAC list with the bonded devices and starts a timer. On each tick, while no version check is
 * running, the timer picks the first connected device that has a silent-upgrade record. If that
 * device's silent switch is on, the service reads its firmware version, checks for a new package
 * and downloads it, then connects SPP and hands the package path to the presenter. These steps run
 * through asynchronous callbacks and RxJava chains on io threads. They share the volatile
 * loopDone, versionCheckIdle and channelConnected flags and the targetVersion and baseUrl fields.
 */
package com.huawei.audiodevicekit.ota.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.SilentFlagSwitchChangeListener;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.SilentFlagSwitchChangeListenerAdapter;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListener;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListenerAdapter;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.ota.api.OTAServiceApi;
import com.huawei.audiodevicekit.ota.entity.OtaErrorCode;
import com.huawei.audiodevicekit.ota.ui.listener.FileUnzipListenerAdapter;
import com.huawei.audiodevicekit.ota.ui.listener.FirmwareDownLoadListener;
import com.huawei.audiodevicekit.ota.ui.listener.IBtDeviceStatesListenerAdapter;
import com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;
import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import app.activity.SystemUtils;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.deviceapi.DevicePlugin;
import app.ota.OtaHelper;
import app.ota.SilentFlagSyncHelper;
import device.view.DeviceMainView;
import devicemanager.config.ProductHelper;
import io.reactivex.schedulers.Schedulers;
import ota2.OtaUpgradePresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import security.AddressConverter;
import security.CommonDecryptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 静默升级相关操作逻辑
 */
public class OTASilentService extends Service implements DeviceMainView {
    private static final String TAG = "OTASilentService";

    /**
     * 内部数据存取通道类
     */
    public class LocalBinder extends Binder {
    }

    /**
     * MACs gathered from the mac_list extra and from the bonded devices. The list persists across
     * starts, and every timer tick hands it to startSilentOta.
     */
    private ArrayList<String> macList = new ArrayList<>();

    /**
     * 版本检测循环是否结束
     */
    private volatile boolean loopDone = false;

    /**
     * true检查版本空闲；false检查版本中
     */
    private volatile boolean versionCheckIdle = true;

    /**
     * 静默升级业务处理
     */
    private OtaUpgradePresenter upgradeManager;

    /**
     * 待升级的目标版本
     */
    private String targetVersion;

    /**
     * Address of the new version's files, from the silent version check (the upgrade page gets it
     * from its check page)
     */
    private String baseUrl;

    /**
     * 标识SPP通道是否连接成功
     */
    private volatile boolean channelConnected = false;

    /**
     * Subscription of the silent upgrade timer
     */
    private Disposable timerDisposable;

    /**
     * 静默升级主流程
     *
     * @param intent 启动服务的intent
     */
    private void startSilentUpgrade(Intent intent) {
        LogUtils.i(TAG, "startSilentUpgrade intent = %s", intent);
        // 前台升级模式，不执行后台静默升级逻辑
        if (OtaHelper.isWorkModeOnFront()) {
            LogUtils.w(TAG, "Ota Work Mode On Front！！！");
            return;
        }

        // Stays an empty list when the intent has no extras. If the extras lack deviceIds,
        // getStringArrayListExtra yields null, and that null is passed to startDeviceSync.
        ArrayList<String> deviceIds = new ArrayList<>();
        if (intent != null && intent.getExtras() != null) {
            // 由AILife传入的设备
            deviceIds = intent.getStringArrayListExtra("deviceIds");
            // 由AILife传入的设备mac
            ArrayList<String> macStringList = intent.getStringArrayListExtra("mac_list");

            // A missing mac_list keeps the list from earlier starts. A present one replaces it
            // whole, so earlier entries that are not in it are dropped before the bonded devices
            // are added back.
            macList = macStringList == null ? macList : macStringList;
        }

        // 后台同步设备信息
        startDeviceSync(deviceIds);

        LogUtils.i(TAG, "macList size from AILife is : %s", macList.size());

        // 获取所有配对设备
        Set<String> bondedDevices = BluetoothDeviceManager.getInstance().getBondedDeviceAddresses();

        // With no bonded devices the method returns before the timer step, so this start schedules
        // nothing. A timer from an earlier start keeps running.
        if ((bondedDevices == null) || (bondedDevices.size() == 0)) {
            LogUtils.i(TAG, "There are no paired devices! bondedDevices is null");
            return;
        }

        LogUtils.i(TAG, "bondedDevices : %s", bondedDevices.size());

        // 避免重复添加
        for (String device : bondedDevices) {
            // Example: macList [A] with bonded devices {A, B} becomes [A, B].
            if (!macList.contains(device)) {
                macList.add(device);
            }
        }

        // onBind and onStartCommand both reach here; a timer (every 2 seconds, after a 1-second
        // delay) is subscribed only when none is running, and it is disposed in onDestroy.
        LogUtils.i(TAG, "macList size from AILife and bonded devices is : %s", macList.size());
        // 定时执行静默升级
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            // interval waits one full period before its first value, so the first tick arrives
            // about 3 seconds after subscribing.
            timerDisposable = Observable.interval(2L, TimeUnit.SECONDS).delay(1L, TimeUnit.SECONDS)
                .subscribe(this::onTimerTick);
        }
    }

    /**
     * Builds the callback for the silent-switch query. Only an open switch marks the device as
     * current in OTAServiceApi and reads its firmware version, which leads into download and
     * upgrade. A closed switch is logged, and the flow for this device stops until a later tick.
     */
    private SilentFlagSwitchChangeListener createSwitchListener(String decryptMac,
        DbSilentUpgradeRecord silentUpgradeRecord) {
        return new SilentFlagSwitchChangeListenerAdapter() {
            @Override
            public void onGetSilentFlagSwitchResult(boolean isOpen) {
                if (isOpen) {
                    OTAServiceApi.getInstance().setCurrentDevice(decryptMac);
                    fetchDeviceVersion(decryptMac, silentUpgradeRecord);
                } else {
                    LogUtils.i(TAG, "silent switch is not open");
                }
            }
        };
    }

    /**
     * Reads the firmware version from the device and reconciles the record with it before calling
     * downloadAndUpgrade. A failed query does not stop the flow: the record goes on with its
     * stored versions.
     */
    private void fetchDeviceVersion(String decryptMac, DbSilentUpgradeRecord silentUpgradeRecord) {
        MbbCommand.getInstance().queryCodecInfo(decryptMac, new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 deviceInfo) {
                // A null reply ends the flow for this device, and the next tick may try again.
                if (deviceInfo == null) {
                    LogUtils.e(TAG, "deviceInfo is null");
                    return;
                }
                String deviceSoftVersion = deviceInfo.getDeviceSoftVersion();
                // 设备版本与记录不一致时重置下载状态
                if (!TextUtils.equals(deviceSoftVersion, silentUpgradeRecord.getCurVersion())) {
                    silentUpgradeRecord.setIsDownload(0);
                }
                // Both the database row and the in-memory record take the reported version, so the
                // version check that follows is based on what the device actually runs.
                DBDataHelper.getDbSilentUpgradeRecordDaoManager().updateCurrentVersionByMac(
                    decryptMac, deviceSoftVersion);
                silentUpgradeRecord.setCurVersion(deviceSoftVersion);
                downloadAndUpgrade(silentUpgradeRecord);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "getDeviceInfo onFailed errorCode = %s ", errorCode);
                downloadAndUpgrade(silentUpgradeRecord);
            }
        });
    }

    /**
     * Timer callback, which runs on the computation scheduler that interval and delay use by
     * default. A tick that passes both gates starts one startSilentOta pass over macList.
     */
    private void onTimerTick(Long tick) throws Exception {
        // Skipping only the tick leaves the timer running, so silent work resumes by itself once
        // foreground mode ends.
        if (OtaHelper.isWorkModeOnFront()) {
            LogUtils.w(TAG, "Ota Work Mode On Front！！！");
            return;
        }
        // A version check or download still running skips the tick too, so that no second flow
        // starts for the same device on the shared loop flags.
        if (!versionCheckIdle) {
            return;
        }
        startSilentOta(macList);
    }

    /**
     * 启动ota服务
     *
     * @param context 上下文
     */
    public static void startSilentService(Context context) {
        LogUtils.d(TAG, "startService");
        // The intent carries no extras, so startSilentUpgrade works only from the stored macList
        // and the bonded devices.
        Intent intent = new Intent(context, OTASilentService.class);
        context.startService(intent);
    }

    /**
     * Handles a record already marked as downloaded. The package is reused if a file exists at the
     * stored download path; otherwise a full version check runs with the same listener.
     */
    private void handleDownloadedRecord(ObservableEmitter<DbSilentUpgradeRecord> observableEmitter,
        DbSilentUpgradeRecord silentUpgradeRecord, VersionCheckListenerAdapter versionCheckListener) {
        boolean isFileExists = FileUtils.isFileExists(silentUpgradeRecord.getDownloadPath());
        if (!isFileExists) {
            // 表标识已经下载，但本地没有固件包，重新检测新版本
            LogUtils.d(TAG, "固件包不存在，重新检测新版本");
            // Reusing the record's listener means this check toggles versionCheckIdle, and a new
            // download emits the record, the same as for a record not yet downloaded.
            checkNewVersion(silentUpgradeRecord, versionCheckListener);
        } else {
            // 升级包存在，版本检测流程结束
            versionCheckIdle = true;

            // 将包id保存，方便升级记录
            upgradeManager.setVersionId(silentUpgradeRecord.getVersionId());

            // The record goes to DownloadLoadListener.onLoadSuccess and then on to the SPP
            // upgrade. loopDone stays false here, so checkRecordsInTurn ends on its next pass only
            // if no record remains.
            observableEmitter.onNext(silentUpgradeRecord);
            LogUtils.d(TAG, "新版本固件包已经下载");
        }
    }

    /**
     * 终止ota服务
     *
     * @param context 上下文
     */
    public static void stopSilentService(Context context) {
        LogUtils.d(TAG, "stopService");
        // stopService ends the started state. Android keeps the service alive while clients are
        // still bound.
        Intent intent = new Intent(context, OTASilentService.class);
        context.stopService(intent);
    }

    /**
     * Narrows the copy in availableDevices to the record whose decrypted MAC equals the plugin's
     * current device. With several matches the last one wins; with no match, or with no current
     * device, the copy keeps every record. Example: records for A, B and C with current device B
     * give [B]; current device D leaves [A, B, C].
     */
    private static void filterSmartAudioRecords(List<DbSilentUpgradeRecord> dbRecords,
        List<DbSilentUpgradeRecord> availableDevices) {
        // 存在当前设备时，只保留与当前设备匹配的记录
        String currentDeviceMac = Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
        if (!TextUtils.isEmpty(currentDeviceMac)) {
            LogUtils.i(TAG, "not smart audio plugin");
            for (DbSilentUpgradeRecord silentUpgradeRecord : dbRecords) {
                String decryptMac = getDecryptMac(silentUpgradeRecord.getMac());
                if ((dbRecords.size() > 0) && currentDeviceMac.equals(decryptMac)) {
                    availableDevices.clear();
                    availableDevices.add(silentUpgradeRecord);
                }
            }
        }
    }

    // 获取可用连接设备
    private List<DbSilentUpgradeRecord> getAvailableDevices(List<DbSilentUpgradeRecord> dbRecords) {
        // A null record list yields an empty result, so the caller's fromIterable emits nothing
        // and the pass ends without work.
        List<DbSilentUpgradeRecord> availableDevices = new ArrayList<>();
        if (dbRecords == null) {
            LogUtils.e(TAG, "getAvailableDevices dbRecords is null");
            return availableDevices;
        }
        List<String> connectedDevices = BluetoothManager.getInstance().getConnectedDevices();
        LogUtils.i(TAG, "connected device num = %s", connectedDevices.size());
        // Reports PSI for every connected device that has a stored DeviceMessage, separately from
        // the record filtering below. Devices without a message are skipped.
        for (String decryptMac : connectedDevices) {
            DeviceMessage deviceInfo = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(decryptMac);
            if (deviceInfo == null) {
                LogUtils.w(TAG, "checkNewVersion psi deviceInfo null");
                continue;
            }
            OtaHelper.reportPsi(deviceInfo.getDeviceModel(), deviceInfo.getSn(),
                deviceInfo.getDeviceSoftVersion(), decryptMac);
        }
        for (DbSilentUpgradeRecord silentUpgradeRecord : dbRecords) {
            String decryptMac = getDecryptMac(silentUpgradeRecord.getMac());
            DbDeviceInfo dbDeviceInfo =
                DBDataHelper.getDbDeviceInfoDaoManager().findDeviceInfoByMac(decryptMac);
            // A record is skipped when the SystemUtils system check passes, the app is not
            // configured as the accessory manager, and the device has no stored info or its
            // product supports the audio detail page.
            if (SystemUtils.isHuaweiDevice() && !ProductConfig2.getInstance().isAudioAccessoryManager() &&
                (dbDeviceInfo == null ||
                    ProductHelper.supportsAudioDetailPage(this, dbDeviceInfo.getProductId()))) {
                // 已归一的设备跳过静默升级
                LogUtils.w(TAG, "The device has been normalized. Silent upgrade is skipped.");
                continue;
            }
            // The record is added once for each connected entry equal to its MAC. A record whose
            // decrypted MAC is empty never matches.
            for (String connectedDecryptMac : connectedDevices) {
                LogUtils.i(TAG, "connected device decryptMac = %s",
                    BluetoothUtils.convertMac(decryptMac));
                if (!TextUtils.isEmpty(decryptMac) && decryptMac.equals(connectedDecryptMac)) {
                    availableDevices.add(silentUpgradeRecord);
                }
            }
        }
        return availableDevices;
    }

    /**
     * 解绑服务
     *
     * @param context 上下文
     * @param serviceConnection 服务连接对象
     */
    public static void unbindSilentService(Context context, ServiceConnection serviceConnection) {
        LogUtils.d(TAG, "unbindService");
        context.unbindService(serviceConnection);
    }

    // 同步设备列表信息
    private void startDeviceSync(ArrayList<String> deviceIds) {
        // The old-file cleanup runs on the shared executor, so startSilentUpgrade goes on to read
        // bonded devices and start the timer without waiting for it.
        SharedInstanceHolder.getInstance().execute(() -> syncDevices(deviceIds));
    }

    /**
     * 连接SPP，SPP连接成功后检查版本并开启升级
     *
     * @param silentUpgradeRecord 静默升级的数据库表操作对象
     */
    private void connectSppAndUpgrade(DbSilentUpgradeRecord silentUpgradeRecord) {
        // A record that is not marked as downloaded has no package to flash. Setting
        // versionCheckIdle to true lets the next timer tick start a new pass.
        if (silentUpgradeRecord.getIsDownload() == 0) {
            LogUtils.d(TAG, "connSpp 已是最新版本，不需要升级");
            versionCheckIdle = true;
            return;
        }

        // Taken from this record, whose new version onCheckSuccess also updates.
        targetVersion = silentUpgradeRecord.getNewVersion();
        // The listener below captures this decrypted MAC, so its callbacks check and upgrade this
        // device.
        String decryptMac = getDecryptMac(silentUpgradeRecord.getMac());
        // 保存显示数据
        getUpgradeManager().showDeviceInfo(silentUpgradeRecord.getProductId(), decryptMac, targetVersion);
        LogUtils.d(TAG, "connSpp packageVersion = " + silentUpgradeRecord.getNewVersion() +
            ",silentUpgradeRecord = " + silentUpgradeRecord.getCurVersion() + " -> " +
            silentUpgradeRecord.getNewVersion());
        BluetoothDeviceManager.getInstance().addDevice(decryptMac);

        // 监听设备数据通道状态
        getUpgradeManager().showFeatureItems(new IBtDeviceStatesListenerAdapter() {
            @Override
            public void onDeviceDataChannelChanged(int state) {
                LogUtils.d(TAG, "onDeviceDataChannelChanged state = " + state);
                // Only the first state 3 of a connect attempt is acted on, because
                // channelConnected blocks repeats. A state 3 on a channel not suited to OTA leaves
                // the flag false, so a later report can still pass.
                if (!channelConnected && state == 3) {
                    // 判断是否ota适用通道
                    if (!isDataChannelReadyForOta(decryptMac)) {
                        LogUtils.d(TAG, "Not ota suitable data channel ready");
                        return;
                    }
                    LogUtils.d(TAG, "设备【" + BluetoothUtils.convertMac(decryptMac) + "】静默升级SPP通道 连接成功");
                    // Setting loopDone here also ends any checkRecordsInTurn loop still spinning
                    // on the shared flag.
                    loopDone = true;
                    channelConnected = true;
                    // 检查设备当前版本，避免重复升级
                    checkCurrentVersion(silentUpgradeRecord, decryptMac);
                    getUpgradeManager().showDeviceId(TAG);
                }
            }
        });
        // The flag is reset after the listener is registered and just before connecting, so a true
        // value left from an earlier device does not block this attempt's first state 3.
        channelConnected = false;
        // 连接SPP
        BluetoothDeviceManager.getInstance().connectSpp(decryptMac);
    }

    /**
     * 绑定服务
     *
     * @param context 上下文
     * @param serviceConnection 服务连接对象
     * @param devices 设备id列表
     */
    public static void bindSilentService(Context context, ServiceConnection serviceConnection,
        ArrayList<String> devices) {
        LogUtils.d(TAG, "bindService");
        Intent intent = new Intent(context, OTASilentService.class);
        // Only deviceIds goes into the intent and mac_list is not set, so binding keeps the stored
        // macList and adds the bonded devices to it.
        intent.putStringArrayListExtra("deviceIds", devices);
        // BIND_AUTO_CREATE creates the service if needed, and onBind then starts the silent flow.
        context.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Listener for one record in checkRecordsInTurn. Its start and end callbacks toggle
     * versionCheckIdle, which holds the loop back from taking the next record. Its download
     * callback stops the loop and emits the finished record toward the SPP upgrade.
     */
    private VersionCheckListenerAdapter createVersionCheckListener(
        ObservableEmitter<DbSilentUpgradeRecord> observableEmitter, DbSilentUpgradeRecord silentUpgradeRecord) {
        return new VersionCheckListenerAdapter() {
            @Override
            public void onCheckEnd() {
                super.onCheckEnd();
                LogUtils.d(TAG, "onEndCheck");
                // 结束检测
                versionCheckIdle = true;
            }

            @Override
            public void onCheckStart() {
                super.onCheckStart();
                // 开始检测，避免重复开启检测任务
                versionCheckIdle = false;
            }

            @Override
            public void onFirmwareDownloaded(String canonicalPath) {
                super.onFirmwareDownloaded(canonicalPath);
                LogUtils.d(TAG, "onFirmwareDownloaded");
                // 固件包下载完成，结束检测循环
                loopDone = true;
                // 记录下载路径并标记为已下载
                silentUpgradeRecord.setDownloadPath(canonicalPath);
                silentUpgradeRecord.setIsDownload(1);
                // When the unzip listener makes this call, it has already written the path to the
                // database. The record is emitted with the same path and the download flag also
                // set in memory.
                observableEmitter.onNext(silentUpgradeRecord);
            }
        };
    }

    private static void notifyLoadFail(FirmwareDownLoadListener fileDownLoadListener, Throwable throwable)
        throws Exception {
        // Only the message is passed on. DownloadLoadListener logs it and emits nothing, so the
        // outer chain in downloadAndUpgrade receives no value.
        fileDownLoadListener.onLoadFail(throwable.getMessage());
    }

    /**
     * 连接SPP并且开启升级
     *
     * @param silentUpgradeRecord 静默升级的数据库表操作对象
     */
    private void startSppUpgrade(DbSilentUpgradeRecord silentUpgradeRecord) {
        LogUtils.d(TAG, "连接SPP并且开始升级: " + silentUpgradeRecord.getNewVersion());
        connectSppAndUpgrade(silentUpgradeRecord);
    }

    private void syncDevices(ArrayList deviceIds) {
        // deviceIds is null when the starting intent had extras but no deviceIds entry, and it is
        // passed on as is.
        OtaHelper.clearOldFiles(this, deviceIds);
    }

    // 查找可升级记录
    private void loadRecordsAndCheck(List<DbSilentUpgradeRecord> dbSilentUpgradeRecords,
        FirmwareDownLoadListener fileDownLoadListener) {
        // 重置循环结束标志
        loopDone = false;
        if ((dbSilentUpgradeRecords == null) || (dbSilentUpgradeRecords.isEmpty())) {
            return;
        }
        // The record loop is a busy wait, so it runs on an io thread. Each record it emits goes to
        // the listener's onLoadSuccess, and an error goes to onLoadFail before logLoadError logs
        // it.
        Observable.create(new ObservableOnSubscribe<DbSilentUpgradeRecord>() {
            @Override
            public void subscribe(ObservableEmitter<DbSilentUpgradeRecord> emitter) {
                checkRecordsInTurn(emitter, dbSilentUpgradeRecords);
            }
        }).subscribeOn(Schedulers.io())
            .doOnNext(fileDownLoadListener::onLoadSuccess)
            .doOnError(throwable -> notifyLoadFail(fileDownLoadListener, throwable))
            .subscribe(record -> { }, OTASilentService::logLoadError);
    }

    // 轮询检测更新
    private void checkRecordsInTurn(ObservableEmitter<DbSilentUpgradeRecord> observableEmitter,
        List<DbSilentUpgradeRecord> dbSilentUpgradeRecords) {
        // Each pass takes the next record only while versionCheckIdle is true, so records are
        // checked one at a time. The loop spins while a check is in progress.
        Iterator<DbSilentUpgradeRecord> iterator = dbSilentUpgradeRecords.iterator();

        // loopDone is set by a finished download, by the SPP channel coming up, or below when the
        // records run out while no check is active.
        while (!loopDone) {
            // Example: a single record whose check is in progress keeps the loop spinning until
            // onCheckEnd sets versionCheckIdle, and the next pass then ends it.
            if (!iterator.hasNext() && versionCheckIdle) {
                loopDone = true;
                LogUtils.d(TAG, "没有下一个了，终止流程");
                break;
            }

            if (versionCheckIdle && iterator.hasNext()) {
                DbSilentUpgradeRecord silentUpgradeRecord = iterator.next();

                VersionCheckListenerAdapter versionCheckListener =
                    createVersionCheckListener(observableEmitter, silentUpgradeRecord);

                LogUtils.d(TAG, "本地固件包检测");
                // A zero flag means no usable package is recorded, so a version check and download
                // are needed. Any other value trusts the stored path once the file is confirmed to
                // exist.
                if (silentUpgradeRecord.getIsDownload() == 0) {
                    LogUtils.d(TAG, "没有下载，去检测新版本");
                    checkNewVersion(silentUpgradeRecord, versionCheckListener);
                } else {
                    handleDownloadedRecord(observableEmitter, silentUpgradeRecord, versionCheckListener);
                }
            }
        }
    }

    /**
     * Record MACs may be stored encrypted. A string that BluetoothUtils.checkMac accepts as an
     * address is returned unchanged, and anything else goes through CommonDecryptor. A plain
     * address is logged only in its convertMac form.
     */
    private static String getDecryptMac(String mac) {
        boolean isRealAddr = BluetoothUtils.checkMac(mac);
        if (isRealAddr) {
            LogUtils.e("OTASilentService", "getDecryptMac encryptMac: %s",
                String.valueOf(BluetoothUtils.convertMac(mac)));
        }
        return !isRealAddr ? CommonDecryptor.getInstance().decrypt(mac) : mac;
    }

    /**
     * Links the outer chain of downloadAndUpgrade to the inner record loop. DownloadLoadListener
     * forwards each loaded record into this emitter, and its doOnNext then starts the SPP upgrade.
     */
    private void checkVersionsAndDownload(List dbSilentUpgradeRecords, ObservableEmitter emitter)
        throws Exception {
        LogUtils.d(TAG, "开始检测版本并下载数据");
        DownloadLoadListener downloadLoadListener = new DownloadLoadListener(this, emitter);
        loadRecordsAndCheck(dbSilentUpgradeRecords, downloadLoadListener);
    }

    // 解压监听
    private FileUnzipListenerAdapter createUnzipListener(DbSilentUpgradeRecord silentUpgradeRecord,
        VersionCheckListener versionCheckListener) {
        // Listener for the unpacked firmware. When unpacking finishes, it stores the canonical
        // path for the device in the database, passes the path to the presenter, then reports the
        // download to versionCheckListener, which ends the record loop and emits the record. An
        // unzip error is only logged, which leaves loopDone unchanged.
        return new FileUnzipListenerAdapter() {
            @Override
            public void onError(OtaErrorCode errorCode) {
                LogUtils.d(TAG, "onError errorCode = " + errorCode);
            }

            @Override
            public void onFinish(File destFile) {
                super.onFinish(destFile);
                LogUtils.d(TAG, "destFile = " + destFile);
                try {
                    // getCanonicalPath can throw IOException. In that case none of the updates
                    // below run and nothing is emitted.
                    String path = destFile.getCanonicalPath();
                    String decryptMac = getDecryptMac(silentUpgradeRecord.getMac());
                    DBDataHelper.getDbSilentUpgradeRecordDaoManager().updateDownloadStateByMac(decryptMac, path);
                    getUpgradeManager().showDeviceState(path, false);
                    versionCheckListener.onFirmwareDownloaded(path);
                } catch (IOException e) {
                    LogUtils.d(TAG, "get file path fail!");
                }
            }
        };
    }

    private void onDownloadComplete(DbSilentUpgradeRecord silentUpgradeRecord) throws Exception {
        LogUtils.d(TAG, "数据已经下载完成了，开始连接SPP升级");
        // Runs in the doOnNext of downloadAndUpgrade's chain, on whichever thread emitted the
        // record.
        startSppUpgrade(silentUpgradeRecord);
    }

    /**
     * Starts startSilentOta's chain with the given list as its single value. A null list produces
     * an error that logLoadError logs.
     */
    private static void emitDeviceList(ArrayList deviceIds, ObservableEmitter observableEmitter)
        throws Exception {
        if (deviceIds == null) {
            observableEmitter.onError(new Throwable("device list is null"));
        }
        observableEmitter.onNext(deviceIds);
    }

    /**
     * Reads every silent-upgrade record from the database and keeps those for connected devices
     * that pass the check in getAvailableDevices. It narrows them to the current device when one
     * is set, then emits them one at a time.
     */
    private Observable<DbSilentUpgradeRecord> loadAvailableRecords(ArrayList<String> deviceIds)
        throws Exception {
        List<DbSilentUpgradeRecord> dbSilentUpgradeRecords =
            DBDataHelper.getDbSilentUpgradeRecordDaoManager().findAllByNotDecrypt();
        LogUtils.i(TAG, "silent records size = %s", dbSilentUpgradeRecords.size());

        List<DbSilentUpgradeRecord> availableDevices = getAvailableDevices(dbSilentUpgradeRecords);
        LogUtils.d(TAG, new String[] {"AvailableDevices size = " + availableDevices.size()});

        // filterSmartAudioRecords changes the list passed as its second argument. The copy is that
        // list, so availableDevices stays unchanged as the list it iterates.
        ArrayList<DbSilentUpgradeRecord> filteredDevices = new ArrayList<>(availableDevices);
        filterSmartAudioRecords(availableDevices, filteredDevices);
        LogUtils.d(TAG, new String[] {"filterDevices size = " + filteredDevices.size()});

        return Observable.fromIterable(filteredDevices);
    }

    /**
     * Runs the check, the download and the SPP upgrade for one record on an io thread. The record
     * is wrapped in a one-item list because loadRecordsAndCheck takes a list.
     */
    private void downloadAndUpgrade(DbSilentUpgradeRecord silentUpgradeRecord) {
        LogUtils.d(TAG,
            "下载固件包并升级 silentUpgradeRecord:" + silentUpgradeRecord.getCurVersion() + "," +
                silentUpgradeRecord.getNewVersion());
        List<DbSilentUpgradeRecord> connectedDevices = new ArrayList<>();
        connectedDevices.add(silentUpgradeRecord);
        LogUtils.d(TAG, new String[] {"getConnectedDevices size = " + connectedDevices.size()});
        if (connectedDevices.size() == 0) {
            return;
        }
        // Each record emitted through DownloadLoadListener triggers onDownloadComplete and
        // therefore connectSppAndUpgrade.
        Observable.<DbSilentUpgradeRecord>create(
                emitter -> checkVersionsAndDownload(connectedDevices, emitter))
            .doOnNext(record -> onDownloadComplete(record))
            .subscribeOn(Schedulers.io())
            .subscribe();
    }

    /**
     * Starts the asynchronous switch query for the record's device and returns the decrypted MAC
     * at once. The rest of the flow runs from the switch callback, so the value this chain emits
     * is used only for logging.
     */
    private Observable<String> prepareRecordForUpgrade(DbSilentUpgradeRecord dbSilentUpgradeRecord)
        throws Exception {
        String decryptMac = getDecryptMac(dbSilentUpgradeRecord.getMac());
        LogUtils.i(TAG, "fromIterable decryptMac = %s", BluetoothUtils.convertMac(decryptMac));
        // 读取静默升级开关状态
        SilentFlagSyncHelper.getInstance().getSwitchStateByMac(decryptMac,
            createSwitchListener(decryptMac, dbSilentUpgradeRecord));
        return Observable.just(decryptMac);
    }

    private static void logMacAddress(String macAddress) throws Exception {
        LogUtils.i(TAG, "accept macAddress = %s", BluetoothUtils.convertMac(macAddress));
    }

    private static void logLoadError(Throwable throwable) throws Exception {
        // Error consumer for the startSilentOta and loadRecordsAndCheck chains. It only logs, and
        // the failed chain ends there.
        LogUtils.i(TAG, "localDataHandle error : %s", throwable.toString());
    }

    /**
     * Wraps the caller's listener for OtaHelper.checkVersionWithListener. Start and end are
     * forwarded, while a successful check is handled here and not forwarded. Example: when a newer
     * version is found, targetVersion, baseUrl (later read through getDeviceAddress) and the
     * presenter's version id are set and both tables are updated; when none is found, the record's
     * version info is reset.
     */
    private VersionCheckListenerAdapter createVersionCheckAdapter(
        DbSilentUpgradeRecord dbSilentUpgradeRecord, VersionCheckListener versionCheckListener) {
        return new VersionCheckListenerAdapter() {
            @Override
            public void onCheckSuccess(VersionCheckResult.Components version, boolean hasNewVersion,
                boolean hasNewestVersion) {
                super.onCheckSuccess(version, hasNewVersion, hasNewestVersion);
                String decryptMac = getDecryptMac(dbSilentUpgradeRecord.getMac());
                if (hasNewVersion) {
                    LogUtils.d(TAG, "onCheckSuccess hasNewVersion 更新数据库：版本检测成功，并有新版本");
                    OtaHelper.saveVersionInfo(version);
                    targetVersion = version.getVersion();
                    baseUrl = version.getUrl();
                    dbSilentUpgradeRecord.setNewVersion(version.getVersion());

                    // 将包id保存，方便升级记录
                    upgradeManager.setVersionId(version.getVersionID());

                    // The device-info row gets the new version id with the flag true;
                    // checkCurrentVersion passes false for the same row once the device reaches
                    // the new version.
                    DBDataHelper.getDbDeviceInfoDaoManager()
                        .updateVersionIdByMac(decryptMac, true, version.getVersionID(),
                            dbSilentUpgradeRecord.getCurVersion());
                    // 更新升级表的版本号
                    DBDataHelper.getDbSilentUpgradeRecordDaoManager()
                        .updateNewVersionByMac(decryptMac, version.getVersionID(),
                            version.getVersion());
                } else {
                    // 没有新版本，重置数据库升级记录标识位
                    DBDataHelper.getDbSilentUpgradeRecordDaoManager().updateVersionInfoByMac(decryptMac);
                }
            }

            @Override
            public void onCheckEnd() {
                super.onCheckEnd();
                // 结束版本检测
                versionCheckListener.onCheckEnd();
            }

            @Override
            public void onCheckStart() {
                super.onCheckStart();
                // 开始版本检测
                versionCheckListener.onCheckStart();
            }
        };
    }

    /**
     * 检查设备当前版本，避免相同版本重复升级<br>当前版本和新版本相同时，重置升级记录，认为已经升级完成
     *
     * @param silentUpgradeRecord 静默升级的数据库表操作对象
     * @param decryptMac 设备地址
     */
    public void checkCurrentVersion(DbSilentUpgradeRecord silentUpgradeRecord, String decryptMac) {
        // Runs after the SPP channel comes up. It reads the device version again so that a package
        // is not flashed onto a device that already runs it, and only in the other case calls the
        // presenter's startSilentUpgrade with the stored path.
        LogUtils.i(TAG, "checkCurrentVersion");
        MbbCommand.getInstance().queryCodecInfo(decryptMac, new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 deviceInfo) {
                String deviceSoftVersion = deviceInfo.getDeviceSoftVersion();
                LogUtils.i(TAG, "checkCurrentVersion onSuccess deviceSoftVersion = %s",
                    deviceSoftVersion);
                if (TextUtils.isEmpty(deviceSoftVersion)) {
                    LogUtils.e(TAG, "checkCurrentVersion onFailed deviceSoftVersion = null");
                    return;
                }
                // Example: newVersion is 2.0.1 and the device reports 2.0.1, so the package files
                // except the changelog are deleted and both tables are reset to the device
                // version. Any other non-empty version starts the upgrade.
                if (deviceSoftVersion.equals(silentUpgradeRecord.getNewVersion())) {
                    LogUtils.i(TAG,
                        "checkCurrentVersion deviceSoftVersion != getCurVersion return");

                    OtaHelper.deleteFirmwareExceptChangelog(getContext(),
                        silentUpgradeRecord.getVersionId());

                    // 重置升级记录
                    DBDataHelper.getDbDeviceInfoDaoManager()
                        .updateVersionIdByMac(decryptMac, false, silentUpgradeRecord.getVersionId(),
                            deviceSoftVersion);
                    DBDataHelper.getDbSilentUpgradeRecordDaoManager()
                        .updateVersionInfo(silentUpgradeRecord, deviceSoftVersion);
                    return;
                }
                // 检查完成，SPP通道可以正常使用并升级
                getUpgradeManager().startSilentUpgrade(silentUpgradeRecord.getDownloadPath());
            }

            @Override
            public void onFailed(int errorCode) {

                // Only logged, so no upgrade starts from this connection.
                LogUtils.e(TAG, "checkCurrentVersion onFailed errorCode = %s",
                    String.valueOf(errorCode));
            }
        });
    }

    /**
     * The service acts as the view for OtaUpgradePresenter with no screen. Display callbacks do
     * nothing and queries return fixed values, except the address of the new version's files.
     */
    @Override
    public void showDeviceList(List<String> deviceList) {

    }

    @Override
    public void showEmptyState() {

    }

    /**
     * 启动ota服务
     *
     * @param deviceIds macList
     */
    public void startSilentOta(ArrayList<String> deviceIds) {
        LogUtils.i(TAG, "start silent ota!!!");
        // take(1) limits each pass to the first available record, so with several connected
        // devices only one is handled per tick. subscribeOn moves the database reads and Bluetooth
        // queries off the timer thread.
        Observable.<ArrayList<String>>create(
                observableEmitter -> emitDeviceList(deviceIds, observableEmitter))
            .flatMap(this::loadAvailableRecords)
            .take(1L)
            .flatMap(this::prepareRecordForUpgrade)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(OTASilentService::logMacAddress, OTASilentService::logLoadError);
    }

    @Override
    public String getDeviceModel() {
        return null;
    }

    @Override
    public void setRefreshing(boolean isOnline) {

    }

    @Override
    public void showConfirmDialog(String title, String content, String okBtn, Runnable okRunnable,
        Runnable noRunnable) {

    }

    @Override
    public void showDeviceTitle(String deviceTitle) {

    }

    @Override
    public void showVersionInfo(DbVersionInfo versionInfo) {

    }

    @Override
    public void showLoadingState() {

    }

    @Override
    public void showDeviceSwitch(String deviceId, boolean enabled) {

    }

    /**
     * Returns the presenter created in onCreate. Service callbacks such as onBind and
     * onStartCommand come after onCreate, so they see it set.
     */
    public OtaUpgradePresenter getUpgradeManager() {
        return upgradeManager;
    }

    @Override
    public void showDeviceName(String deviceName) {

    }

    /**
     * 检测当前设备新版本，如果新版本已经下载，不再重复下载<br>如果有新版本，更新数据库，标识为可升级状态
     *
     * @param silentUpgradeRecord 静默升级的数据库表操作对象
     * @param versionCheckListener 版本检测监听回调
     */
    public void checkNewVersion(DbSilentUpgradeRecord silentUpgradeRecord,
        VersionCheckListener versionCheckListener) {
        if (silentUpgradeRecord == null) {
            LogUtils.w(TAG, "checkNewVersion -> record is Not exist");
            // Setting versionCheckIdle to true on a null record lets checkRecordsInTurn move on to
            // the next record.
            versionCheckIdle = true;
            return;
        }

        String version = silentUpgradeRecord.getCurVersion();
        String otaPackage = silentUpgradeRecord.getOtaPackage();
        LogUtils.d(TAG, new String[] {"checkNewVersion version = " + version + ",otaPackage = " + otaPackage});

        String sn = silentUpgradeRecord.getSn();
        // A serial number whose length is not 16 goes through AddressConverter.decrypt; one of
        // exactly 16 characters is used as stored.
        sn = sn.length() != 16 ? AddressConverter.decrypt(sn) : sn;

        // The version adapter updates the tables and forwards start and end to
        // versionCheckListener, and the unzip listener reports the finished package to it.
        OtaHelper.checkVersionWithListener(this, sn, version, otaPackage, true,
            createVersionCheckAdapter(silentUpgradeRecord, versionCheckListener),
            createUnzipListener(silentUpgradeRecord, versionCheckListener));
    }

    /**
     * 当前显示页面的View
     *
     * @return 当前视图
     */
    public MvpView getView() {
        return this;
    }

    @Override
    public void showDeviceImage(String deviceImage) {

    }

    @Override
    public void showDeviceCount(int count) {

    }

    @Override
    public void showDeviceStatus(String mac) {

    }

    @Override
    public void showPairResult(String mac, String modelId, boolean needHelp) {

    }

    @Override
    public boolean isPaired() {
        return false;
    }

    @Override
    public void showUnpairDone() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setPairEnabled(boolean isPair) {

    }

    @Override
    public String getDeviceAddress() {
        return baseUrl;
    }

    @Override
    public void showConnectingState() {

    }

    @Override
    public @Nullable IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "onBind");
        // 开启静默升级
        startSilentUpgrade(intent);
        // LocalBinder declares no methods, so a bound client gets no API from it. The binding
        // starts the silent flow and keeps the service running.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "onCreate");
        ContextUtils.setContext(this);
        // Created before any start or bind callback can arrive, because Android calls onCreate
        // first.
        this.upgradeManager = new OtaUpgradePresenter(true);

        // getView returns this service, so the check passes and the presenter is bound to this
        // instance.
        MvpView view = getView();
        if (view instanceof OTASilentService) {
            presenter = new PresenterBinder<>(upgradeManager, (OTASilentService) view);
            presenter.attach();
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        // Disposing stops the ticks. Switch queries, device queries and io chains already started
        // are separate, and this call does not cancel them.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        getUpgradeManager().showVersionText(TAG);
        getUpgradeManager().showStatusText(TAG);
        super.onDestroy();
    }

    /**
     * Binding between upgradeManager and this service as its view, created and attached in
     * onCreate.
     */
    protected ViewLifecycle<OTASilentService> presenter;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "onStartCommand");
        // 开启静默升级
        startSilentUpgrade(intent);
        // The default result keeps the service sticky, so Android may restart it with a null
        // intent. startSilentUpgrade then skips the extras and works from macList and the bonded
        // devices.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.d(TAG, "onUnbind");
        // The default false result means onRebind is not called for later binds.
        return super.onUnbind(intent);
    }

    @Override
    public boolean isDeviceOnline() {
        return false;
    }

    @Override
    public void showNotice(boolean show, String... noticeInfo) {

    }

    @Override
    public void showSlotState(int activeSlot, boolean hasBackupSlot) {

    }

    @Override
    public void showErrorTip(String errorTip) {

    }
}
