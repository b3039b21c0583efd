package com.huawei.audiodevicekit.notificationbroadcastsettings.bean;

import java.util.ArrayList;
import java.util.Set;

/**
 * Fields that an app's notice bean shares with its broadcast parameter: the package, the
 * importance setting items the app offers and the broadcast kinds it supports.
 */
public class BaseNoticeBean {
    protected String packageName;

    protected ArrayList<Integer> appImportanceSettingItems;

    protected Set<Integer> supportPlayList;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public ArrayList<Integer> getAppImportanceSettingItems() {
        return appImportanceSettingItems;
    }

    public void setAppImportanceSettingItems(ArrayList<Integer> appImportanceSettingItems) {
        this.appImportanceSettingItems = appImportanceSettingItems;
    }

    public Set<Integer> getSupportPlayList() {
        return supportPlayList;
    }

    public void setSupportPlayList(Set<Integer> supportPlayList) {
        this.supportPlayList = supportPlayList;
    }
}
