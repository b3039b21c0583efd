/*
 * Describes one device's nearby-popup configuration and loads the full list of them.
 * getNearByBeanList() prefers the string cached in CacheStore under the name from
 * CloudResourceLoader. When that string is empty it falls back to the bundled asset file of the
 * same name. Both routes end in getNearByBeanList(String), which parses a JSON array of these
 * objects. The instance side is a holder filled by that parsing, with getAnimContentByType as its
 * only lookup.
 */
package com.huawei.audiodevicekit.libresource.bean;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;
import com.huawei.libresource.bean.AnimContent;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

import storage.AssetsUtils;

import device.ability.CacheStore;

import app.resource4.CloudResourceLoader;

/**
 * 存在感实体类
 *
 */

public class NearbyBean {
    private String defaultDeviceName;
    private String deviceName;
    private int supportNearby;
    private long dialogDuration;
    private String packageName;
    private String goSettingAction;
    private String goSettingData;
    private boolean isDownload;
    private String id;
    private int numOfAnim;
    private boolean hasNewReconnectAnim;
    private String subModelId;
    private ArrayList<String> subModelIdSets;
    private int configVersion;
    private String deviceType;
    /**
     * Starts true, so an entry whose JSON omits the key still reports true from
     * isDisplayBoxBattery().
     */
    private boolean isDisplayBoxBattery = true;
    private ArrayList<AnimContent> animContents;
    private boolean isTransparent;
    private int supportReconnect;
    private NearbyLayoutBean configLayout;
    private NearbyLayoutBean pickConfigLayout;
    private String goSettingButtonText;
    private boolean isOldVersionDialog;

    /**
     * 从本地assets读取默认配置
     *
     * @return List<NearbyBean>
     */
    public static List<NearbyBean> getDefaultNearByBeanList() {
        // The asset name is the config name plus ".json", so a config name N reads N.json from
        // assets.
        return getNearByBeanList(AssetsUtils.readAssetLines(ContextUtils.getContext(),
            CloudResourceLoader.getInstance().getNearbyConfigName() + ".json"));
    }

    /**
     * 优先读取缓存配置，缓存为空时读取默认配置
     *
     * @return List<NearbyBean>
     */
    public static List<NearbyBean> getNearByBeanList() {
        CacheStore cacheStore = CacheStore.getInstance(ContextUtils.getContext());
        // Without a CacheStore the result is an empty list, and the assets are not read either.
        if (cacheStore == null) {
            return new ArrayList<>();
        }
        String str = cacheStore.getString(CloudResourceLoader.getInstance().getNearbyConfigName());
        // Only an empty cached string falls back to the defaults. A non-empty but malformed string
        // is parsed as it is and gives an empty list when Gson reports a syntax error.
        if (StringUtils.isEmpty(str)) {
            return getDefaultNearByBeanList();
        } else {
            return getNearByBeanList(str);
        }
    }

    /**
     * A parse failure thrown as JsonSyntaxException gives an empty list. Any other exception from jsonToType
     * propagates to the caller.
     */
    public static List<NearbyBean> getNearByBeanList(String str) {
        List<NearbyBean> nearByBeanList;
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so each array
            // element becomes a NearbyBean rather than a generic map.
            nearByBeanList = GsonUtils.jsonToType(str, (new TypeToken<List<NearbyBean>>() {
            }).getType());
        } catch (JsonSyntaxException e) {
            nearByBeanList = new ArrayList<>();
        }
        return nearByBeanList;
    }

    /**
     * Scans animContents in order and returns the first entry whose type id equals type, or null
     * when none matches. animContents must be non-null, since the loop dereferences it.
     */
    public AnimContent getAnimContentByType(int type) {
        AnimContent animContentByType = null;
        for (AnimContent animContent : this.animContents) {
            if (animContent.getTypeId() == type) {
                return animContent;
            }
        }
        return animContentByType;
    }

    public ArrayList<AnimContent> getAnimContents() {
        return animContents;
    }

    public NearbyLayoutBean getConfigLayout() {
        return configLayout;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public String getDefaultDeviceName() {
        return defaultDeviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public long getDialogDuration() {
        return dialogDuration;
    }

    /**
     * Returns the same field as isDownload().
     */
    public boolean getDownload() {
        return isDownload;
    }

    public String getGoSettingAction() {
        return goSettingAction;
    }

    public String getGoSettingButtonText() {
        return goSettingButtonText;
    }

    public String getGoSettingData() {
        return goSettingData;
    }

    public String getId() {
        return id;
    }

    public int getNumOfAnim() {
        return numOfAnim;
    }

    public String getPackageName() {
        return packageName;
    }

    public NearbyLayoutBean getPickConfigLayout() {
        return pickConfigLayout;
    }

    public String getSubModelId() {
        return subModelId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public ArrayList<String> getSubModelIdSets() {
        return subModelIdSets;
    }

    public int getSupportNearby() {
        return supportNearby;
    }

    public int getSupportReconnect() {
        return supportReconnect;
    }

    public boolean isDisplayBoxBattery() {
        return isDisplayBoxBattery;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public boolean isHasNewReconnectAnim() {
        return hasNewReconnectAnim;
    }

    public boolean isOldVersionDialog() {
        return isOldVersionDialog;
    }

    public boolean isTransparent() {
        return isTransparent;
    }

    public void setAnimContents(ArrayList<AnimContent> animContents) {
        this.animContents = animContents;
    }

    public void setConfigLayout(NearbyLayoutBean configLayout) {
        this.configLayout = configLayout;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public void setDefaultDeviceName(String defaultDeviceName) {
        this.defaultDeviceName = defaultDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDialogDuration(long dialogDuration) {
        this.dialogDuration = dialogDuration;
    }

    /**
     * The setter name drops the is prefix but writes isDisplayBoxBattery. Gson's reflective
     * parsing fills fields directly, so setters play no part in loading.
     */
    public void setDisplayBoxBattery(boolean displayBoxBattery) {
        isDisplayBoxBattery = displayBoxBattery;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setGoSettingAction(String goSettingAction) {
        this.goSettingAction = goSettingAction;
    }

    public void setGoSettingButtonText(String goSettingButtonText) {
        this.goSettingButtonText = goSettingButtonText;
    }

    public void setGoSettingData(String goSettingData) {
        this.goSettingData = goSettingData;
    }

    public void setHasNewReconnectAnim(boolean hasNewReconnectAnim) {
        this.hasNewReconnectAnim = hasNewReconnectAnim;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumOfAnim(int numOfAnim) {
        this.numOfAnim = numOfAnim;
    }

    public void setOldVersionDialog(boolean oldVersionDialog) {
        isOldVersionDialog = oldVersionDialog;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPickConfigLayout(NearbyLayoutBean pickConfigLayout) {
        this.pickConfigLayout = pickConfigLayout;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }

    public void setSubModelIdSets(ArrayList<String> subModelIdSets) {
        this.subModelIdSets = subModelIdSets;
    }

    public void setSupportNearby(int supportNearby) {
        this.supportNearby = supportNearby;
    }

    public void setSupportReconnect(int supportReconnect) {
        this.supportReconnect = supportReconnect;
    }

    public void setTransparent(boolean transparent) {
        isTransparent = transparent;
    }

}
