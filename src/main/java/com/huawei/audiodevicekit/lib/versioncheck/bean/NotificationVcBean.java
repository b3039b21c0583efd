/*
 * Mutable holder for one version check notification. Callers fill the fields through setters and
 * later read them back. It does no checks and no conversion, so every field stays 0, null or false
 * until set. The meaning of type, intentType and the icon values is left to the code that reads
 * them.
 */
package com.huawei.audiodevicekit.lib.versioncheck.bean;

/**
 * Content of a version check notification: texts, icons, flags and what its click opens.
 */
public class NotificationVcBean {
    /**
     * Stored as given, with no uniqueness enforced here.
     */
    private int notifyId;
    private int type;
    private int intentType;
    private String title;
    private String msg;
    private String category;
    /**
     * mac and modelId are plain strings with no format check.
     */
    private String mac;
    private String modelId;
    /**
     * Both app upgrade fields are stored unchanged and stay null until their setters run.
     */
    private String appUpgradeDetailId;
    private String appUpgradePackageName;
    private int icon;
    /**
     * Typed as Object, so a reader must check what kind of value was stored before using it.
     */
    private Object iconBottomRight;
    /**
     * Stored as given, with no unit conversion.
     */
    private long time;
    /**
     * The three flags default to false until their setters run.
     */
    private boolean isAutoCancel;
    private boolean isOngoing;
    private boolean isLockScreenShow;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIntentType() {
        return intentType;
    }

    public void setIntentType(int intentType) {
        this.intentType = intentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getAppUpgradeDetailId() {
        return appUpgradeDetailId;
    }

    public void setAppUpgradeDetailId(String appUpgradeDetailId) {
        this.appUpgradeDetailId = appUpgradeDetailId;
    }

    public String getAppUpgradePackageName() {
        return appUpgradePackageName;
    }

    public void setAppUpgradePackageName(String appUpgradePackageName) {
        this.appUpgradePackageName = appUpgradePackageName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Object getIconBottomRight() {
        return iconBottomRight;
    }

    public void setIconBottomRight(Object iconBottomRight) {
        this.iconBottomRight = iconBottomRight;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isAutoCancel() {
        return isAutoCancel;
    }

    /**
     * The setter name drops the is prefix of the field: setAutoCancel writes isAutoCancel, and the
     * same holds for the other two flags.
     */
    public void setAutoCancel(boolean autoCancel) {
        isAutoCancel = autoCancel;
    }

    public boolean isOngoing() {
        return isOngoing;
    }

    public void setOngoing(boolean ongoing) {
        isOngoing = ongoing;
    }

    public boolean isLockScreenShow() {
        return isLockScreenShow;
    }

    public void setLockScreenShow(boolean lockScreenShow) {
        isLockScreenShow = lockScreenShow;
    }
}
