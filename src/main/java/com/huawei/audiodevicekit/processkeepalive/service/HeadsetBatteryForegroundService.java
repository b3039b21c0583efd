/*
 * Keeps a foreground notification that shows the battery of connected headsets, driven by the
 * static start and stop methods, which send ACTION_START or ACTION_STOP intents carrying the MAC.
 * On start it registers state and SPP data listeners for that MAC and requests the battery.
 * Replies and data events go through updateNotification, which builds per-device RemoteViews from
 * the database row, applies one view change and reposts the notification, but only for currentMac.
 * deviceInfoMap holds one display model per MAC. When a device leaves, a remaining entry takes the
 * foreground, and with none left the service stops. A configuration change triggers a new battery
 * request.
 */
package com.huawei.audiodevicekit.processkeepalive.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.bluetooth.BluetoothStateListener;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryResultParser;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.processkeepalive.R;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.function.BiConsumer;

import com.huawei.audiodevicekit.utils.ConfigManager;
import devicemanager.config.ProductHelper;

import ri.NotificationHelper;

import ui.HeadsetBatteryInfo;

import w3.BluetoothConnectionManager;
import app.bluetooth.control.MbbCommand;
import app.bluetooth.control.BluetoothDeviceManager;

import datasend.ReceiveDataEvent;
import z3.DeviceUtils;

import g4.BatteryStatus;

/**
 * HeadsetBatteryForegroundService service
 * <p>
 * Shows the battery of connected headsets in a foreground notification.
 * <p>
 */
public class HeadsetBatteryForegroundService extends Service {

    // TAG
    private static final String TAG = HeadsetBatteryForegroundService.class.getSimpleName();

    // Intent constants
    private static final String ACTION_START = "com.huawei.audiodevicekit.processkeepalive.service.ACTION_START";
    private static final String ACTION_STOP = "com.huawei.audiodevicekit.processkeepalive.service.ACTION_STOP";
    /**
     * onStartCommand drops any intent whose value for this extra fails BluetoothUtils.checkMac.
     */
    private static final String KEY_MAC_ADDRESS = "extra_mac";

    // Tool class object
    private NotificationHelper notificationHelper;

    // Global variables
    private final ConcurrentSkipListMap<String, HeadsetBatteryInfo> deviceInfoMap = new ConcurrentSkipListMap<>();
    /**
     * The device whose notification is posted; updateNotification takes over an empty value, and
     * handleAfterDisconnected sets it to null when no device is left.
     */
    private String currentMac;
    private BroadcastReceiver configReceiver;

    /**
     * start ForegroundService
     *
     * @param context context
     * @param mac mac
     */
    public static void start(final Context context, final String mac) {
        LogUtils.i(TAG, "headset has connected to start ForegroundService");
        Intent intent = new Intent(context, HeadsetBatteryForegroundService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(KEY_MAC_ADDRESS, mac);
        // Android expects startForeground soon after this call; onStartCommand posts a plain
        // notification at once, and updateNotification replaces it once the battery request answers.
        context.startForegroundService(intent);
    }

    /**
     * stop ForegroundService
     *
     * @param context context
     * @param mac mac
     */
    public static void stop(final Context context, final String mac) {
        LogUtils.i(TAG, "headset has disconnected to stop ForegroundService");
        Intent intent = new Intent(context, HeadsetBatteryForegroundService.class);
        intent.setAction(ACTION_STOP);
        intent.putExtra(KEY_MAC_ADDRESS, mac);
        // Stop also goes through onStartCommand, so the service itself decides whether any device
        // remains before it leaves the foreground.
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "HeadsetBatteryForegroundService onCreate");
        // The singleton supplies the notification builders, the device image and the battery view
        // updates used below.
        notificationHelper = NotificationHelper.getInstance();
        registerConfigReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "HeadsetForegroundService onDestroy");
        // Pairs with registerConfigReceiver in onCreate. Listeners are keyed by TAG per MAC, so
        // each device still in the map is unregistered with that key.
        unregisterReceiver(configReceiver);
        for (String deviceMac : deviceInfoMap.keySet()) {
            BluetoothConnectionManager.getInstance().unregisterDeviceStateListener(deviceMac, TAG);
            BluetoothConnectionManager.getInstance().unregisterDataEventListener(deviceMac, TAG);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // A sticky restart can deliver a null intent; it is dropped without posting anything.
        if (intent == null || null == intent.getAction()) {
            LogUtils.d(TAG, "intent is null or intent action is null");
            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        LogUtils.d(TAG, "action:", action);

        String mac = intent.getStringExtra(KEY_MAC_ADDRESS);
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "mac is null");
            return START_NOT_STICKY;
        }

        if (ACTION_START.equals(action)) {
            // Every startForeground call here uses id 3001, so the later calls from
            // updateNotification replace this plain notification rather than adding one.
            startForeground(3001, notificationHelper.createBuilder(this, 3001).build());
            handleAfterConnected(mac);
            // If the process is killed, the system delivers this start intent again, so the MAC is
            // processed once more.
            return START_REDELIVER_INTENT;
        } else if (ACTION_STOP.equals(action)) {
            handleAfterDisconnected(mac);
            // handleAfterDisconnected has already removed the MAC, so an empty map means no
            // headset is left to show.
            if (deviceInfoMap.isEmpty()) {
                // No device left: leave the foreground and stop the service
                stopForeground(true);
                stopSelf();
            }
            return START_STICKY;
        } else {
            LogUtils.d(TAG, "un know actions");
        }
        return START_STICKY;
    }

    /**
     * update Notification
     * <p>
     * If the device info cannot be loaded, remove foreground and stop service;
     * only the current device is shown in the foreground.
     *
     * @param mac mac
     * @param viewUpdater viewUpdater
     */
    private void updateNotification(final String mac, final BiConsumer<RemoteViews, HeadsetBatteryInfo> viewUpdater) {
        // deviceInfo is null only when the map has no entry for mac and the database has no row
        // for it. The listeners for mac are then dropped and the whole service stops, even if
        // other devices are held.
        HeadsetBatteryInfo deviceInfo = deviceInfoMap.getOrDefault(mac, loadDeviceInfo(mac).orElse(null));
        if (deviceInfo == null) {
            BluetoothConnectionManager.getInstance().unregisterDeviceStateListener(mac, TAG);
            BluetoothConnectionManager.getInstance().unregisterDataEventListener(mac, TAG);
            stopForeground(true);
            stopSelf();
            return;
        }

        RemoteViews remoteViews = deviceInfo.getRemoteViews();
        Notification notification = deviceInfo.getNotification();
        // Views and notification are built once per display model and stored on it, so later
        // updates change the same RemoteViews and repost.
        if (notification == null || remoteViews == null) {
            remoteViews = createRemoteViews(deviceInfo);
            notification = buildNotification(remoteViews);
            deviceInfo.setNotification(buildNotification(remoteViews));
            deviceInfo.setRemoteViews(remoteViews);
        }

        // The updater applies one change: battery values, the connected label, or the upgrading
        // text.
        viewUpdater.accept(remoteViews, deviceInfo);

        // A device other than currentMac still has its views updated, but nothing is posted for
        // it; only the foreground device is visible.
        if (TextUtils.equals(mac, currentMac) || TextUtils.isEmpty(currentMac)) {
            currentMac = mac;
            startForeground(3001, notification);
        } else {
            LogUtils.d(TAG, "currentMac:[", BluetoothUtils.convertMac(currentMac), "] != [",
                BluetoothUtils.convertMac(mac), "]");
        }
    }

    @NonNull
    private Notification buildNotification(final RemoteViews remoteViews) {
        // The same RemoteViews serve as both the collapsed and the expanded layout, and setWhen
        // stamps the build time.
        return notificationHelper.createBuilder(this, 3001)
            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViews)
            .setWhen(System.currentTimeMillis())
            .build();
    }

    @NonNull
    private RemoteViews createRemoteViews(final HeadsetBatteryInfo deviceInfo) {
        // Only the name and image are set here; the battery area is filled later by the view
        // updater.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_earbuds_battery);
        remoteViews.setTextViewText(R.id.tv_device_name, deviceInfo.getDeviceName());
        notificationHelper.setDeviceImage(remoteViews, deviceInfo.getProductId(), deviceInfo.getSubModelId());
        return remoteViews;
    }

    // ========== Request battery on demand (for connection/configuration change triggers) ==========
    private void requestBattery(final String mac) {
        // The reply reaches onBatteryReceived on success or onBatteryFailed on failure, both keyed
        // by the MAC captured here.
        MbbCommand.getInstance().queryDeviceAncInfo(mac, new IRspListener<BatteryPercent>() {
            @Override
            public void onSuccess(final BatteryPercent rspModel) {
                onBatteryReceived(mac, rspModel);
            }

            @Override
            public void onFailed(final int errorCode) {
                LogUtils.e(TAG, "getBattery onFailed");
                onBatteryFailed(mac);
            }
        });
    }

    /**
     * Load device info
     *
     * @param mac mac
     * @return Optional<HeadsetBatteryInfo>
     */
    private Optional<HeadsetBatteryInfo> loadDeviceInfo(final String mac) {
        // 1. Read device information from DB
        DeviceMessage deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        // Without a stored row there is no name or product id to show, so the empty result makes
        // updateNotification stop the service.
        if (deviceMessage == null) {
            LogUtils.d(TAG, "deviceMessage is null");
            return Optional.empty();
        }

        // 2. Build foreground service "display model"
        int[] batteryIcons = new int[4];
        ConfigBean config = ConfigManager.getInstance().getConfigBean(deviceMessage.getProductId());
        HeadsetBatteryInfo deviceInfo = new HeadsetBatteryInfo(mac);

        deviceInfo.setProductId(deviceMessage.getProductId());
        deviceInfo.setDeviceName(deviceMessage.getDeviceName());
        deviceInfo.setSubModelId(deviceMessage.getSubModelId());
        deviceInfo.setDeviceType(ProductHelper.getDeviceType(deviceMessage.getProductId()));
        deviceInfo.setBattery(config.getBattery());

        batteryIcons[0] = R.drawable.ic_device_battery_earphone_left;
        batteryIcons[1] = R.drawable.ic_device_battery_earphone_right;
        batteryIcons[2] = ResourceUtils2.getDrawableId(config.getBattery().getBoxIcon());
        batteryIcons[3] = R.drawable.ic_device_battery_earphone_double;
        deviceInfo.setBatteryIcons(batteryIcons);

        // This entry is what makes the MAC count for deviceInfoMap.isEmpty and lastEntry later on.
        deviceInfoMap.put(mac, deviceInfo); // ensure map contains this mac
        return Optional.of(deviceInfo);
    }

    private void handleAfterConnected(final String mac) {
        LogUtils.d(TAG, "handleAfterConnectedAction");
        // Set before the reply arrives, so a newly connected headset takes the foreground from any
        // earlier one.
        this.currentMac = mac;

        // Register connection/data channel state changes
        registerDeviceListener(mac);

        // If the data channel is already connected/ready, register data events; then get battery once
        int dataChannel = BluetoothConnectionManager.getInstance().getDataChannelState(mac);
        // Same connected or ready values the state listener checks. If the channel is already up,
        // no change callback may follow, so data events are registered now.
        if (dataChannel == 3 || dataChannel == 2) {
            registerDataEventListener(mac);
        }
        // Requested whatever the channel state; a failed request still refreshes the view through
        // onBatteryFailed.
        requestBattery(mac);
    }

    private void handleAfterDisconnected(final String mac) {
        LogUtils.d(TAG, "handleAfterDisConnectedActions");

        // Clear related listeners
        BluetoothConnectionManager.getInstance().unregisterDeviceStateListener(mac, TAG);
        BluetoothConnectionManager.getInstance().unregisterDataEventListener(mac, TAG);

        // Remove from map
        deviceInfoMap.remove(mac);

        // If there are remaining devices, switch foreground to the last one
        Map.Entry<String, HeadsetBatteryInfo> lastEntry = deviceInfoMap.lastEntry();
        if (lastEntry != null) {
            LogUtils.d(TAG, "lastEntry is not null currentMac:", BluetoothUtils.convertMac(lastEntry.getKey()));
            currentMac = lastEntry.getKey();
            requestBattery(currentMac);
        } else {
            // No device left
            LogUtils.d(TAG, "lastEntry is null , no device is connected");
            currentMac = null;
        }
    }

    private static void hideUpgradeViews(final RemoteViews remoteViews, final HeadsetBatteryInfo deviceInfo) {
        // Battery views are left as they are, so views hidden by showUpgradingViews stay hidden
        // until a battery reply fills them again.
        remoteViews.setViewVisibility(R.id.tv_device_connected, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.tv_device_upgrade, View.GONE);
    }

    /**
     * onBatteryReceived
     *
     * @param mac mac
     */
    private void onBatteryReceived(final String mac, final BatteryPercent batteryPercent) {
        // A reply can arrive after a disconnect; this check keeps updateNotification from
        // rebuilding and reposting a device that is gone.
        if (!BluetoothConnectionManager.getInstance().isConnected(mac)) {
            LogUtils.d(TAG, "mac is not connected : mac:[", BluetoothUtils.convertMac(mac), "]");
            return;
        }
        updateNotification(mac, (remoteViews, deviceInfo) -> updateBatteryViews(batteryPercent, remoteViews, deviceInfo));
    }

    private void updateBatteryViews(final BatteryPercent batteryPercent, final RemoteViews remoteViews, final HeadsetBatteryInfo deviceInfo) {
        // Both the product's battery config and the icon slots from loadDeviceInfo are needed to
        // fill the views.
        notificationHelper.setBatteryViews(remoteViews, batteryPercent,
            deviceInfo.getBattery(), deviceInfo.getBatteryIcons());
    }

    private void showUpgradingViews(final RemoteViews remoteViews, final HeadsetBatteryInfo deviceInfo) {
        remoteViews.setViewVisibility(R.id.tv_device_connected, View.GONE);
        notificationHelper.hideBatteryViews(remoteViews);
        remoteViews.setViewVisibility(R.id.tv_device_upgrade, View.VISIBLE);
        // A device type of "EyeGlasses" gets the lens-specific upgrade text; every other type gets
        // the generic one.
        String upgradingTxt = TextUtils.equals(deviceInfo.getDeviceType(), "EyeGlasses")
            ? getString(R.string.accessory_update_during_upgrade_lens)
            : getString(R.string.accessory_update_during_upgrade);
        remoteViews.setTextViewText(R.id.tv_device_upgrade, upgradingTxt);
    }

    /**
     * onBatteryFailed
     *
     * @param mac mac
     */
    private void onBatteryFailed(final String mac) {
        if (!BluetoothConnectionManager.getInstance().isConnected(mac)) {
            LogUtils.d(TAG, "mac is not connected : mac:[", BluetoothUtils.convertMac(mac), "]");
            return;
        }
        updateNotification(mac, (remoteViews, deviceInfo) -> hideUpgradeViews(remoteViews, deviceInfo));
    }

    // ==================== Callbacks (only manage foreground display) ====================
    private void onDeviceDataEvent(final String mac, final ReceiveDataEvent dataEvent) {
        // The listener is registered per MAC, yet events are still matched against their source
        // address, so events from other devices are dropped.
        if (!TextUtils.equals(mac, dataEvent.getSourceAddress())) {
            return;
        }
        // Battery percentage changes
        if (dataEvent.getGroup() == 1 && dataEvent.getCode() == 39) {
            onBatteryReceived(mac, BatteryResultParser.parse(dataEvent.getAppData()));
        } else if (dataEvent.getGroup() == 9 && dataEvent.getCode() == 5) {
            BatteryStatus status = DeviceUtils.parseBatteryStatus(dataEvent.getAppData());
            // Only progress from 0 to 100 inclusive switches the view; -1 or 101 is ignored.
            if (status.getProgress() >= 0 && status.getProgress() <= 100) {
                onBatteryLevelChanged(mac);
            }
        }
    }

    private void onBatteryLevelChanged(final String mac) {
        updateNotification(mac, (remoteViews, deviceInfo) -> showUpgradingViews(remoteViews, deviceInfo));
    }

    private void registerDeviceListener(final String mac) {
        // Only the data channel callback acts; the other state callbacks do nothing.
        BluetoothConnectionManager.getInstance().registerDeviceStateListener(mac, TAG, new BluetoothStateListener() {
            @Override
            public void onBondStateChanged(final String mac, final int bondState) {
            }

            @Override
            public void onDeviceACLChanged(final int aclStateInt) {
            }

            @Override
            public void onDeviceDataChannelChanged(final int dataChannelStateInt) {
                // 3: connected, 2: ready
                if (dataChannelStateInt == 3 || dataChannelStateInt == 2) {
                    // data channel established
                    LogUtils.d(TAG, "onDeviceDataChannelChanged to connected or ready");
                    // A battery request is sent as soon as the channel comes up, and events are
                    // then registered so that later pushes update the view.
                    requestBattery(mac);
                    // Data channel established, register for events to get battery
                    registerDataEventListener(mac);
                }
            }

            @Override
            public void onDeviceHFPChanged(final int hfpState) {
            }

            @Override
            public void onDeviceA2DPChanged(final int a2dpState) {
            }
        });
    }

    private void registerDataEventListener(final String mac) {
        // Keyed by TAG per MAC, which is the key that disconnect and onDestroy use to remove it.
        BluetoothDeviceManager.getInstance().registerSppNotifyListener(mac, TAG, dataEvent -> onDeviceDataEvent(mac, dataEvent));
    }

    // ========== Monitor system configuration changes: refresh battery display ==========
    private void registerConfigReceiver() {
        configReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // The receiver lives from onCreate to onDestroy. Each configuration change
                // re-requests the battery for currentMac so its views are refilled.
                if (intent != null && Intent.ACTION_CONFIGURATION_CHANGED.equals(intent.getAction())) {
                    requestBattery(currentMac);
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);
        registerReceiver(configReceiver, filter);
    }
}
