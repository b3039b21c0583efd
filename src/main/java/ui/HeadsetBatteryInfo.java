/*
 * Mutable holder of one headset's battery notification data, tied to the mac given at
 * construction. Every other field starts null until its setter is called. The getters hand back
 * the stored references themselves, so changing the returned batteryIcons array changes what this
 * object holds.
 */
package ui;

import android.app.Notification;
import android.widget.RemoteViews;

import com.huawei.audiodevicekit.devicemanager.bean.Battery;

/**
 * What the battery notification shows for one headset: its name, model, type and battery config,
 * the icons of its battery slots, and the notification and views last built for it.
 */
public class HeadsetBatteryInfo {
    /**
     * The only value fixed at construction; it names the headset the other fields describe.
     */
    private final String mac;

    private String productId;

    private String deviceName;

    private String subModelId;

    private String deviceType;

    private Battery battery;

    /**
     * Set and read as a whole array; this class does not check its length against the battery
     * config.
     */
    private int[] batteryIcons;

    /**
     * Both the notification and remoteViews stay null until set, so readers must expect null
     * before the first notification is built for this headset.
     */
    private Notification notification;

    private RemoteViews remoteViews;

    public HeadsetBatteryInfo(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSubModelId() {
        return subModelId;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Battery getBattery() {
        return battery;
    }

    public void setBattery(Battery battery) {
        this.battery = battery;
    }

    public int[] getBatteryIcons() {
        return batteryIcons;
    }

    public void setBatteryIcons(int[] batteryIcons) {
        this.batteryIcons = batteryIcons;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    public void setRemoteViews(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
    }
}
