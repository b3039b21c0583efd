/*
 * Runs in the background to check for OTA updates on Bluetooth devices. For each device started
 * with the connect action, it queries device info, stores it, asks the OTA server for a newer
 * version, and posts an upgrade notification in the status bar. Control moves from onStartCommand
 * through onDeviceConnected, a state listener, fetchDeviceInfo and a data listener to onDataEvent,
 * onDeviceInfoReceived, saveDeviceInfo and checkVersion, whose server callbacks finish the work.
 * The notifications map, keyed by MAC, keeps one built notification per device, but all of them
 * share id 7001, so only one shows at a time. The service stops itself when that map is empty
 * after an enter-activity or disconnect action, or after a check that finds no update.
 */
package com.huawei.audiodevicekit.ota.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListenerAdapter;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.ota.api.OTAServiceApi;
import com.huawei.audiodevicekit.ota.ui.view.OtaCheckActivity;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.FeatureSwitch;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;

import security.KeyUtils;

import storage.PreferenceStore;
import preference.VersionCheckStore;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;

import com.huawei.audiodevicekit.utils.ConfigManager;

import notification.NotificationChannelManager;

import pendingintent.NotificationIntents;

import product.ProductInfoProvider;

import com.google.gson.reflect.TypeToken;

import connection.BluetoothConnectionManager;

import app.bluetooth.control.MbbCommand;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

/**
 * 后台自动检测新版本服务
 *
 */
public class OTANotificationService extends Service {
    /**
     * Also used as the owner key for every listener registered with BluetoothConnectionManager and
     * as the suffix of the per-device version-cache key, so both uses depend on this one value.
     */
    private static final String TAG = "OTANotificationService";

    private NotificationChannelManager notificationHelper;

    /**
     * Keyed by device MAC. The skip-list keeps keys sorted, so lastEntry returns the greatest MAC.
     * A device enters only after its notification was posted and leaves on enter-activity or
     * disconnect. Whether the map is empty decides when the service stops.
     */
    private ConcurrentSkipListMap<String, Notification> notifications;

    /**
     * Each of the three starters passes the MAC as the "mac" extra along with its own action
     * string. onStartCommand dispatches on that string, so the values here and there must match.
     */
    public static void startConnectAction(Context context, String mac) {
        LogUtils.d(TAG, "start OTA Notification Service");
        context.startService(new Intent(context, OTANotificationService.class)
                .setAction("com.huawei.audiodevicekit.ota.service.ACTION_CONNECT")
                .putExtra("mac", mac));
    }

    public static void startEnterActivityAction(Context context, String mac) {
        LogUtils.d(TAG, "stop OTA Notification Service");
        context.startService(new Intent(context, OTANotificationService.class)
                .setAction("com.huawei.audiodevicekit.ota.service.ACTION_ENTER_ACTIVITY")
                .putExtra("mac", mac));
    }

    public static void startDisconnectAction(Context context, String mac) {
        LogUtils.d(TAG, "stop OTA Notification Service");
        context.startService(new Intent(context, OTANotificationService.class)
                .setAction("com.huawei.audiodevicekit.ota.service.ACTION_DISCONNECT")
                .putExtra("mac", mac));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "onCreate");
        notificationHelper = NotificationChannelManager.getInstance();
        // A new map is created for each service instance, so pending notifications do not outlive
        // a destroyed service.
        notifications = new ConcurrentSkipListMap<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or null action ends the service at once. START_NOT_STICKY keeps the system
        // from restarting it for this call.
        if (intent == null || intent.getAction() == null) {
            LogUtils.d(TAG, "intent is null or intent actions is null");
            stopSelf();
            return START_NOT_STICKY;
        }

        String mac = intent.getStringExtra("mac");
        // An invalid MAC or missing notification permission returns without stopSelf, so a running
        // service keeps serving its other devices.
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac is null");
            return START_NOT_STICKY;
        }
        if (!notificationHelper.hasPermission(this)) {
            LogUtils.d(TAG, "notification permission is not granted,no need to do after");
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        LogUtils.d(TAG, "action is :" + action);

        if ("com.huawei.audiodevicekit.ota.service.ACTION_CONNECT".equals(action)) {
            onDeviceConnected(mac);
        } else if ("com.huawei.audiodevicekit.ota.service.ACTION_ENTER_ACTIVITY".equals(action)) {
            // Both enter-activity and disconnect drop this device's notification, and they stop
            // the service only when no other device still has one pending.
            dismissNotification(mac);
            if (notifications.isEmpty()) {
                LogUtils.d(TAG, "stop OTANotificationService");
                stopSelf();
            }
        } else if ("com.huawei.audiodevicekit.ota.service.ACTION_DISCONNECT".equals(action)) {
            removeNotification(mac);
            if (notifications.isEmpty()) {
                LogUtils.d(TAG, "stop OTANotificationService");
                stopSelf();
            }
        } else {
            LogUtils.d(TAG, "unKnow actions, ignored");
        }
        // Handled calls return START_REDELIVER_INTENT, so if the process is killed the system
        // restarts the service and delivers this intent again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        super.onDestroy();
        // Removes every state and data listener that this service registered under TAG, for all
        // devices.
        BluetoothConnectionManager.getInstance().unregisterAll(TAG);
    }

    /**
     * 当耳机连接成功后，主动拉取耳机设备信息
     * <p>动态检测耳机版本更新主逻辑
     */
    private void onDeviceConnected(String mac) {
        LogUtils.d(TAG, "handle after device connected");
        // 耳机连上后注册连接状态监听
        BluetoothConnectionManager.getInstance().registerStateListener(mac,
                TAG,
                state -> onConnectionStateChanged(mac, state));
        if (isDeviceReady(mac)) {
            fetchDeviceInfo(mac);
        }
    }

    /**
     * OTA后台检测就绪条件：连接状态或LINK状态有效，且设备类型为3
     */
    private boolean isDeviceReady(String mac) {
        BluetoothConnectionManager btManager = BluetoothConnectionManager.getInstance();
        int connectState = btManager.getConnectState(mac);
        int linkState = btManager.getLinkState(mac);
        // At least one of connect state or link state must be something other than 0 and -1. For
        // example, connect 0 with link 2 passes this step, and the result then depends only on the
        // device type.
        if ((connectState == 0 || connectState == -1)
                && (linkState == 0 || linkState == -1)) {
            return false;
        }
        return btManager.getDeviceType(mac) == 3;
    }

    /**
     * 主动拉取耳机版本信息(向耳机发命令, 获取设备特征量信息(例如耳机版本号))
     */
    private void fetchDeviceInfo(String mac) {
        LogUtils.d(TAG, "try to get DeviceInfo");
        // Removing the state listener first means the query runs once per connection even if
        // CONNECTED is reported again. The data listener is registered before the command is sent
        // so the reply is not missed.
        BluetoothConnectionManager.getInstance().unregisterStateListener(mac, TAG);
        // 主动拉取耳机版本信息
        BluetoothConnectionManager.getInstance().registerDataListener(mac,
                TAG,
                event -> onDataEvent(mac, event));
        MbbCommand.getInstance().sendCommandNoReply(mac, ProtocolCommands.buildQueryDeviceInfo());
    }

    /**
     * 低功耗蓝牙连接状态监听
     */
    private void onConnectionStateChanged(String mac, DeviceState state) {
        if (state == DeviceState.CONNECTED) {
            fetchDeviceInfo(mac);
        }
    }

    /**
     * 处理低功耗返回版本信息后， 版本号检测方法
     */
    private void onDeviceInfoReceived(ReceiveDataEvent event, String mac) {
        // Reached only through SharedInstanceHolder.post from onDataEvent, after the event has
        // been matched to this MAC.
        DeviceInfo2 deviceInfo = ProtocolCommands.parseDeviceInfo(event.getAppData());
        LogUtils.d(TAG, "get deviceInfo success : modelId" + deviceInfo.getDeviceModelId() + "submodelId : " + deviceInfo.getDeviceSubModelId());
        saveDeviceInfo(deviceInfo, mac);
    }

    /**
     * 将版本信息插入数据库中, 并向OTA服务器发送更新请求
     */
    private void saveDeviceInfo(DeviceInfo2 deviceInfo, String mac) {
        // 监听移除
        BluetoothConnectionManager.getInstance().unregisterDataListener(mac,
                TAG);

        // The stored record supplies the product ID and name when it exists. Otherwise the
        // plugin's default product ID and the Bluetooth device name are used, so the info is
        // completed with MAC, product ID and name before it is stored and checked.
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        String productId;
        String deviceName;
        if (deviceMessage != null) {
            productId = deviceMessage.getProductId();
            deviceName = deviceMessage.getDeviceName();
        } else {
            productId = Plugin.get(ProductInfoProvider.class).getDefaultProductId();
            deviceName = BluetoothDeviceHelper.getDeviceName(mac);
        }
        deviceInfo.setDeviceBtMac(mac);
        deviceInfo.setDeviceProductId(productId);
        deviceInfo.setDeviceName(deviceName);

        // Stored before the version check, so the record is written whatever the check decides.
        OTAServiceApi.getInstance().insertDeviceInfo(mac, deviceInfo);
        checkVersion(deviceInfo);
    }

    /**
     * 去ota服务器进行升级检测
     */
    private void checkVersion(DeviceInfo2 deviceInfo) {
        // Three gates run in order, and each returns silently: the global Update switch, the
        // update block item in the product's config, and the seven-day throttle.
        boolean globalSwitchClosed = FeatureSwitch.getInstance().isDisabled("Update");
        if (globalSwitchClosed) {
            LogUtils.d(TAG, "this local is not support ota update");
            return;
        }
        // 耳机是否支持升级加个限制
        if (!isMacSupportUpdate(deviceInfo.getDeviceProductId())) {
            LogUtils.d(TAG, "this mac is not support update");
            return;
        }

        // 判断是否在7天内请求过升级
        if (!shouldCheckVersion(deviceInfo)) {
            LogUtils.d(TAG, "has check in this 7 days, no need to check");
            return;
        }

        LogUtils.d(TAG, "start checkVersion");
        // 耳机版本升级检测
        OTAServiceApi.getInstance().checkVersion(this,
                deviceInfo.getDeviceSerial(),
                deviceInfo.getDeviceSoftVersion(),
                deviceInfo.getDeviceOtaPackageName(),
                new VersionCheckListenerAdapter() {
                    // Only this success callback decides between updating the database and
                    // stopping. The notification is posted separately, when the version XML
                    // download completes.
                    @Override
                    public void onCheckSuccess(VersionCheckResult.Components components,
                                               boolean versionUpdate,
                                               boolean fileDownload) {
                        super.onCheckSuccess(components, versionUpdate, fileDownload);
                        onVersionChecked(components, versionUpdate, deviceInfo);
                    }

                    @Override
                    public void onDownloadXmlComplete(VersionCheckEntity checkEntity) {
                        showUpdateNotification(deviceInfo);
                        LogUtils.d(TAG, "restore this check into spUtils");
                        // The component's version is saved under a key built the same way as in
                        // shouldCheckVersion: the hashed MAC plus TAG. A null component saves
                        // nothing.
                        if (checkEntity.getComponent() != null) {
                            VersionCheckStore.saveVersion(
                                    KeyUtils.hashPasswordWithSalt(deviceInfo.getDeviceBtMac(), ConvertUtils2.compactMac(deviceInfo.getDeviceBtMac())) + TAG,
                                    checkEntity.getComponent().getVersion());
                        }
                    }
                });
    }

    private boolean isMacSupportUpdate(String productId) {
        if (TextUtils.isEmpty("update")) {
            return false;
        }
        // The product ID is passed as the lookup argument. A product without a config, or one
        // whose card block items do not enable "update", counts as not supporting updates.
        ConfigBean configBean = ConfigManager.getInstance().findConfigByMac(productId);
        if (configBean == null) {
            return false;
        }

        return ConfigManager.getInstance().isBlockItemEnabled(configBean.getCardBlockItems(), "update");
    }

    /**
     * 检测此次连接是否需要做版本更新
     * 1、第一次检测，则立即进行新版本检测
     * 2、本地没有缓存的版本 , 可以检测
     * 3、距离上次查询超过7天，可以检测
     */
    private boolean shouldCheckVersion(DeviceInfo2 deviceInfo) {
        // A null info or an invalid MAC falls through to false, so such a device is not checked.
        if (null != deviceInfo && BluetoothUtils.checkMac(deviceInfo.getDeviceBtMac())) {
            // The key is the MAC hashed with its compact form as salt, followed by TAG. A null
            // parse result is treated as a first check and returns true.
            String keyAlias = KeyUtils.hashPasswordWithSalt(deviceInfo.getDeviceBtMac(), ConvertUtils2.compactMac(deviceInfo.getDeviceBtMac())) + TAG;
            String versionStr = PreferenceStore.getInstance().getString(keyAlias, "");
            VersionCheckStore.CachedVersion cachedVersion = GsonUtils.jsonToType(versionStr, new TypeToken<VersionCheckStore.CachedVersion>() {
            }.getType());
            if (cachedVersion == null) {
                LogUtils.d(TAG, "this is first check new version");
                return true;
            } else {
                LogUtils.i(TAG, "checkIfNeedToRequestOtaServer version = %s; lastQueryTime%s", cachedVersion.getVersion(), cachedVersion.getTime());
                long lastQueryTime = cachedVersion.getTime();
                if (TextUtils.isEmpty(cachedVersion.getVersion())) {
                    return true;
                }
                long nowTime = System.currentTimeMillis();
                long deltaTime = nowTime - lastQueryTime;
                // toDays truncates. A last query 6 days 23 hours ago gives 6 and returns false,
                // while exactly 7 days gives 7 and returns true. A clock set back makes the delta
                // negative, which also returns false.
                long deltaDays = TimeUnit.MILLISECONDS.toDays(deltaTime);
                long daysConfig = 7L;
                if (deltaDays >= daysConfig) {
                    LogUtils.d(TAG, "it has 7 days after last query");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 版本检测成功
     *
     * @param components  版本信息
     * @param versionUpdate 是否有新版本
     * @param deviceInfo  耳机版本信息
     */
    private void onVersionChecked(VersionCheckResult.Components components, boolean versionUpdate, DeviceInfo2 deviceInfo) {
        // An available update only records the target version in the DB and leaves the service
        // alive for the download callback. No update stops the service once no device has a
        // pending notification.
        if (versionUpdate) { // 有版本更新, 将耳机数据库信息更新,等待手动进行下次操作
            updateVersionInDb(deviceInfo.getDeviceBtMac(), components.getVersionID(), deviceInfo.getDeviceSoftVersion());
        } else if (notifications.isEmpty()) { // 没有版本更新, 结束服务
            stopSelf();
        }
    }

    /**
     * Marks the device's record as having an update with the server's version ID. The device's
     * current soft version is passed in the parameter named language.
     */
    private void updateVersionInDb(String mac, long availableVersion, String language) {
        DBDataHelper.getDbDeviceInfoDaoManager().updateVersionIdByMac(mac, true, availableVersion, language);
    }

    /**
     * 在状态栏中显示耳机升级提示信息
     *
     * @param deviceInfo 耳机版本信息
     */
    private void showUpdateNotification(DeviceInfo2 deviceInfo) {
        // A device that disconnected while the check ran gets no notification and is not added to
        // the map.
        if (!BluetoothConnectionManager.getInstance().isConnected(deviceInfo.getDeviceBtMac())) {
            return;
        }

        String channelId = notificationHelper.getChannelId();
        // The channel is created only when it does not exist yet, the first time a notification is
        // needed.
        if (!notificationHelper.isChannelCreated(channelId)) {
            notificationHelper.createChannel();
        }

        LogUtils.d(TAG, "send notification to user");
        Bundle extras = new Bundle();
        extras.putString("mac", deviceInfo.getDeviceBtMac());
        extras.putString("productId", deviceInfo.getDeviceProductId());

        // The content tap, the upgrade action and the later action all refer to notification id
        // 7001. The tap and upgrade intents carry the MAC and productId extras that
        // OtaCheckActivity receives.
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_audio_logo)
                .setContentTitle(getString(R.string.version_check_found_new_version))
                .setContentText(getString(R.string.version_check_comm_notification_context, deviceInfo.getDeviceName()))

                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setNumber(1)
                // 点击启动OtaCheckActivity
                .setContentIntent(NotificationIntents.activityIntent(this, OtaCheckActivity.class,
                        extras, 7001))
                // 清除状态栏中的通知
                .setDeleteIntent(NotificationIntents.deleteIntent(this,
                        7001))
                // 点击立即升级按钮, 打开升级页面
                .addAction(0,
                        getString(R.string.version_check_now_upgrade),
                        NotificationIntents.actionIntent(this, OtaCheckActivity.class, extras,
                                7001,
                                7002))
                .addAction(0,
                        getString(R.string.tell_you_later),
                        NotificationIntents.dismissIntent(this,
                                7001,
                                7003))
                .build();

        // Every device shares id 7001, so posting here replaces whichever device's notification
        // was shown. The map keeps each built notification so that dismiss and remove can re-post
        // another one.
        notificationHelper.notify(7001,
                notification);
        // The OTA_SERVICE flag is set here only when it reads 0. It is cleared only in
        // dismissNotification, not on disconnect.
        if (notificationHelper.getServiceFlag("OTA_SERVICE") == 0) {
            notificationHelper.setServiceFlag("OTA_SERVICE");
        }

        notifications.put(deviceInfo.getDeviceBtMac(), notification);
    }

    /**
     * 当启动OtaCheckActivity或者耳机断连时，隐藏通知栏对应耳机的通知
     * <p>对于存在多副耳机的情况： 对于多个通知栏都有OTA新版本提示时，隐藏通知栏对应耳机的通知
     * </p>
     * 1. 在启动OtaCheckActivity时隐藏通知栏对应耳机的通知
     */
    private void dismissNotification(String mac) {
        BluetoothConnectionManager.getInstance().unregisterStateListener(mac, TAG);
        BluetoothConnectionManager.getInstance().unregisterDataListener(mac, TAG);
        LogUtils.d(TAG, "try to stop service");
        // After this device is removed, the notification of the greatest-keyed MAC is posted again
        // if that device is still connected. Otherwise id 7001 is cancelled.
        notifications.remove(mac);

        Optional<String> lastConnectedMac = findLastConnectedMac();
        String availableMac = lastConnectedMac.orElse(null);
        if (!TextUtils.isEmpty(availableMac)) {
            notificationHelper.notify(7001,
                    notifications.get(availableMac));
        } else {
            notificationHelper.cancel(7001);
            if (notificationHelper.getServiceFlag("OTA_SERVICE") == 1) {
                notificationHelper.clearServiceFlag("OTA_SERVICE");
            }
        }
    }

    /**
     * 耳机断连时,更新通知栏信息
     *
     * @param mac mac地址
     */
    private void removeNotification(String mac) {
        BluetoothConnectionManager.getInstance().unregisterStateListener(mac, TAG);
        BluetoothConnectionManager.getInstance().unregisterDataListener(mac, TAG);
        notifications.remove(mac);

        // Re-posts the same way as dismissNotification, but leaves the OTA_SERVICE flag untouched.
        Optional<String> lastConnectedMac = findLastConnectedMac();
        String availableMac = lastConnectedMac.orElse(null);
        if (!TextUtils.isEmpty(availableMac)) {
            // 找到最近连接耳机的mac地址，更新通知
            notificationHelper.notify(7001,
                    notifications.get(availableMac));
        } else {
            notificationHelper.cancel(7001);
        }
    }

    private Optional<String> findLastConnectedMac() {
        // Looks at the entry with the greatest MAC key. It returns that key when its device is
        // connected, and empty when the map is empty or that device is not connected.
        for (int i = 0; !notifications.isEmpty() && i < notifications.size(); i++) {
            Map.Entry<String, Notification> lastEntry = notifications.lastEntry();
            if (lastEntry == null) {
                return Optional.empty();
            }
            String lastKey = lastEntry.getKey();
            if (BluetoothConnectionManager.getInstance().isConnected(lastKey)) {
                return Optional.of(lastKey);
            }
        }
        return Optional.empty();
    }

    private void onDataEvent(String mac, @Nullable ReceiveDataEvent event) {
        // Only events with group 1 and code 7 are accepted. Any other event, including null, is
        // ignored, and the data listener stays registered for the next one.
        if (event == null || event.getGroup() != 1 || event.getCode() != 7) {
            return;
        }
        // An event whose source address string differs from the MAC this listener was registered
        // for is logged in converted form and dropped.
        if (!event.getSourceAddress().equals(mac)) {
            String bdAddress = BluetoothUtils.convertMac(mac);
            String receiveDataEventMac = BluetoothUtils.convertMac(event.getSourceAddress());
            LogUtils.d(TAG, "mac :" + bdAddress + " receiveDataEventMac : " + receiveDataEventMac);
            return;
        }
        // Parsing, storing and the version check run through SharedInstanceHolder.post rather than
        // directly inside the listener callback.
        SharedInstanceHolder.getInstance().post(() -> onDeviceInfoReceived(event, mac));
    }
}
