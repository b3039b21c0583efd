/*
 * Holds one app's broadcast setting as an on/off flag plus a notification type, either filled
 * through the setters or converted from an AppNoticeBean by the second constructor. The package,
 * importance setting items and supported play list are inherited from BaseNoticeBean, and that
 * constructor fills them as well.
 */
package com.huawei.audiodevicekit.notificationbroadcastsettings.bean;

/**
 * Broadcast parameter of one app, as the device and the settings exchange it. It is the other
 * form of AppNoticeBean.setParam: status 0 is off, 1 is on with notification type 1, 2 is on with
 * notification type 2.
 */
public class NBAppParam extends BaseNoticeBean {
    /**
     * Set from the bean's status: any status other than 0 counts as on.
     */
    private boolean isOpen;

    private int notificationType;

    private boolean isSystemStateOpen;

    private boolean isAllNoticeSilence;

    private int appType;

    public NBAppParam() {
    }

    /**
     * The bean must not be null, because every field is read from it at once.
     */
    public NBAppParam(AppNoticeBean bean) {
        this.packageName = bean.getPackageName();
        this.isOpen = bean.getStatus() != 0;
        // Status 1 gives type 1 and every other status gives type 2, so an app that is off (status
        // 0) still reads type 2; status 2 also gives 2.
        this.notificationType = bean.getStatus() == 1 ? 1 : 2;
        this.isSystemStateOpen = bean.isNoticeOpen();
        this.isAllNoticeSilence = bean.isAllChannnelSilence();
        this.appType = bean.getAppType();
        this.appImportanceSettingItems = bean.getAppImportanceSettingItems();
        this.supportPlayList = bean.getSupportPlayList();
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public boolean isSystemStateOpen() {
        return isSystemStateOpen;
    }

    public void setSystemStateOpen(boolean systemStateOpen) {
        isSystemStateOpen = systemStateOpen;
    }

    public boolean isAllNoticeSilence() {
        return isAllNoticeSilence;
    }

    public void setAllNoticeSilence(boolean allNoticeSilence) {
        isAllNoticeSilence = allNoticeSilence;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
