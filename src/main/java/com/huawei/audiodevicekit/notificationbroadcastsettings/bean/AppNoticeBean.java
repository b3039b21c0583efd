/*
 * Holds one app's notification-broadcast settings, identified by its package name, on top of the
 * fields inherited from BaseNoticeBean. setParam folds an NBAppParam into a three-way status and
 * copies its flags and lists into the bean, while getNBAppParam builds an NBAppParam back from the
 * bean. Equality and hashing use only packageName, so two beans for the same package count as
 * duplicates in sets and maps whatever their other fields hold. The constructor computes the
 * pinyin form of the app name once.
 */
package com.huawei.audiodevicekit.notificationbroadcastsettings.bean;

import android.graphics.drawable.Drawable;

import pinyin.PinyinConverter;

import java.util.Objects;

/**
 * bean 通知综合管理
 */
public class AppNoticeBean extends BaseNoticeBean {
    private String appName;

    private boolean isWhiteListApp;

    private boolean isNoticeOpen = true;

    private boolean isAllChannnelSilence;

    private int status;

    /**
     * app类型
     */
    private int appType;

    private int letterIndex;

    private int stateIndex;

    /**
     * Marked transient so that Java serialization skips the icon.
     */
    private transient Drawable appDrawable;

    private String pinyinStr;

    //获取参数
    public NBAppParam getNBAppParam() {
        return new NBAppParam(this);
    }

    /**
     * 设置参数
     *
     * @param param 超级提醒参数
     */
    public void setParam(NBAppParam param) {
        // Status is 0 when the app's setting is closed, 1 when it is open with notification type
        // 1, and 2 for any other type while open; for example, open with type 3 gives 2.
        if (!param.isOpen()) {
            status = 0;
        } else if (param.getNotificationType() == 1) {
            status = 1;
        } else {
            status = 2;
        }
        this.isNoticeOpen = param.isSystemStateOpen();
        this.isAllChannnelSilence = param.isAllNoticeSilence();
        this.appType = param.getAppType();
        // These two fields are not declared here, so they come from BaseNoticeBean.
        this.appImportanceSettingItems = param.getAppImportanceSettingItems();
        this.supportPlayList = param.getSupportPlayList();
    }

    public AppNoticeBean(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
        // The pinyin string is derived only here, from the name passed to the constructor.
        this.pinyinStr = PinyinConverter.toPinyin(appName, "");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Because of the getClass comparison, an instance of a subclass never equals an
        // AppNoticeBean.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        if (object instanceof AppNoticeBean) {
            AppNoticeBean that = (AppNoticeBean) object;
            // Only the package name decides equality, which keeps equals consistent with hashCode.
            return this.packageName.equals(that.packageName);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "AppNoticeBean{"
                + "packageName='" + packageName + '\''
                + ", appName='" + appName + '\''
                + ", status=" + status
                + ", isWhiteListApp=" + isWhiteListApp
                + ", isNoticeOpen=" + isNoticeOpen
                + ", isAllChannnelSilence=" + isAllChannnelSilence
                + ", appType=" + appType
                + ", appDrawable=" + appDrawable
                + ", pinyinStr='" + pinyinStr + '\''
                + '}';
    }

    @Override
    public int hashCode() {
        // Hashes the package name alone, so equal beans give equal hashes.
        return Objects.hash(packageName);
    }

    public boolean isWhiteListApp() {
        return isWhiteListApp;
    }

    public void setWhiteListApp(boolean whiteListApp) {
        isWhiteListApp = whiteListApp;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * 获取应用的图标
     *
     * @return 应用图标
     */
    public Drawable getAppDrawable() {
        return appDrawable;
    }

    public void setAppDrawable(Drawable appDrawable) {
        this.appDrawable = appDrawable;
    }

    public boolean isNoticeOpen() {
        return isNoticeOpen;
    }

    public void setNoticeOpen(boolean noticeOpen) {
        isNoticeOpen = noticeOpen;
    }

    /**
     * Returns the same field as isAllChannnelSilence.
     */
    public boolean isAllSilence() {
        return isAllChannnelSilence;
    }

    public boolean isAllChannnelSilence() {
        return isAllChannnelSilence;
    }

    public void setAllChannnelSilence(boolean allChannnelSilence) {
        isAllChannnelSilence = allChannnelSilence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getPinyinStr() {
        return pinyinStr;
    }

    public int getLetterIndex() {
        return letterIndex;
    }

    public void setLetterIndex(int letterIndex) {
        this.letterIndex = letterIndex;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
    }
}
