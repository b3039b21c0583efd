/*
 * Keeps the SensitiveManager blacklist in step with identifying values. These are the phone's
 * serial, UDID and Android ID, each connected device's MAC and serial, and the logged-in user's
 * tokens, ids and display name. The public init and destroy handle phone and device values. The
 * router callbacks onCreate and onDestroy subscribe and unsubscribe to User login and logout
 * events under TAG. provide returns this adapter.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.namespace.User;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.sensitive.SensitiveManager;
import com.huawei.audiodevicekit.kitutils.sensitive.SensitiveType;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.bluetooth.DeviceInfoCallback;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.model.BaseBluetoothDevice;

/**
 * Sensitive Information Adapter.
 */
@AutoSpi(Plugin.class)
public class SensitiveInfoAdapter implements Plugin<DataRouterComponent>, DataRouterComponent {
    private static final String TAG = "SensitiveInfoAdapter";

    /**
     * On connect the callback adds the device's MAC and, when the database holds a DeviceMessage
     * for it, also its serial; on removal both are dropped.
     */
    private void initDeviceSensitiveInfo(SensitiveManager sensitiveManager) {
        // Records which serial was registered for each MAC, so onRemoved can unregister the
        // matching serial.
        final Map<String, String> macToSn = new ConcurrentHashMap<>();
        // masks mac and sn of a device once it is connected, unmasks them once it is removed
        BluetoothDeviceManager.getInstance().addConnectionListener(TAG, new DeviceInfoCallback() {
            @Override
            public void onStateChanged(String mac, boolean isConnected) {
                // Disconnects are ignored, so the values stay blacklisted until onRemoved.
                if (!isConnected) {
                    return;
                }

                sensitiveManager.addBlackItem(SensitiveType.Mac, mac);
                DeviceMessage message = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
                // A device without a stored DeviceMessage has only its MAC blacklisted and gets no
                // map entry.
                if (message == null) {
                    return;
                }
                String sn = message.getSn();
                sensitiveManager.addBlackItem(SensitiveType.Sn, sn);
                macToSn.put(mac, sn);
            }

            @Override
            public void onInfoChanged(String mac, BaseBluetoothDevice device) {
            }

            @Override
            public void onRemoved(String mac) {
                sensitiveManager.removeBlackItem(SensitiveType.Mac, mac);
                // Taking the entry out of the map also yields the serial to unregister, so removed
                // devices do not linger in the map.
                sensitiveManager.removeBlackItem(SensitiveType.Sn, macToSn.remove(mac));
            }
        });
    }

    private void deInitDeviceSensitiveInfo(SensitiveManager sensitiveManager) {
        BluetoothDeviceManager.getInstance().removeDevice(TAG);
    }

    private void initUserSensitiveInfo(SensitiveManager sensitiveManager) {
        // Each login adds the decrypted access token, refresh token, uid, openId, unionId and
        // display name under their types.
        User.Event.Listener.Login.subscribe(TAG, info -> {
            sensitiveManager.addBlackItem(SensitiveType.Token, info.getDecryptedAccessToken());
            sensitiveManager.addBlackItem(SensitiveType.Token, info.getRefreshToken());
            sensitiveManager.addBlackItem(SensitiveType.User, info.getUid());
            sensitiveManager.addBlackItem(SensitiveType.User, info.getOpenId());
            sensitiveManager.addBlackItem(SensitiveType.User, info.getUnionId());
            sensitiveManager.addBlackItem(SensitiveType.NickName, info.getDisplayName());
        });
        // Logout clears the whole Token, User and NickName categories, not only the items added at
        // login; Sn, Mac and Common entries remain.
        User.Event.Listener.Logout.subscribe(TAG, info -> {
            sensitiveManager.clearBlacklist(SensitiveType.Token);
            sensitiveManager.clearBlacklist(SensitiveType.User);
            sensitiveManager.clearBlacklist(SensitiveType.NickName);
        });
    }

    private void deInitUserSensitiveInfo(SensitiveManager sensitiveManager) {
        User.Event.Listener.Login.unsubscribe(TAG);
        User.Event.Listener.Logout.unsubscribe(TAG);
    }

    public void init() {
        Properties properties = Plugin.get(Properties.class);
        SensitiveManager manager = SensitiveManager.getInstance();

        // The phone-level identifiers are read once here, so any later change to them is not
        // registered again.
        manager.addBlackItem(SensitiveType.Sn, properties.serialNumber());
        manager.addBlackItem(SensitiveType.Common, properties.udid());
        manager.addBlackItem(SensitiveType.Common, properties.androidId());

        initDeviceSensitiveInfo(manager);
    }

    @Override
    public void onCreate(Object env, Object... args) {
        initUserSensitiveInfo(SensitiveManager.getInstance());
    }

    /**
     * Undoes init: it drops the device listener keyed by TAG and then empties the blacklist with
     * the no-argument clearBlacklist. The user subscriptions are left for onDestroy.
     */
    public void destroy() {
        SensitiveManager manager = SensitiveManager.getInstance();

        deInitDeviceSensitiveInfo(manager);

        manager.clearBlacklist();
    }

    @Override
    public void onDestroy(Object env, Object... args) {
        deInitUserSensitiveInfo(SensitiveManager.getInstance());
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent impl) {
        return this;
    }
}
