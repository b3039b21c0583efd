/*
 * Describes one nearby-popup device config, covering layout, charging display, dialog strategy,
 * settings link, preset kind and animation contents, and loads such configs from JSON with Gson.
 * getDefaultNearByBeanList reads the asset named by CloudResourceLoader and parses it as a list.
 * getPresetVectorNearbyBean reads the asset named by ProductConfig and parses it as a single
 * object. A JSON syntax error is logged and becomes an empty list or null, so callers must handle
 * both. Fields map to JSON keys by name, and the initialized fields isDisplayBoxBattery (true) and
 * versionReg (".*") keep those values when the key is absent.
 */
package com.huawei.libresource.bean;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import com.huawei.audiodevicekit.utils.JsonFileUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ProductConfig;
import app.resource4.CloudResourceLoader;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Nearby bean
 */
public class NearbyBean {

    /**
     * isTransparent is used to identity if this nearby is a transparent style
     */
    private boolean isTransparent;

    /**
     * isDisplayBoxBattery is used to identity if displaying box battery
     */
    private boolean isDisplayBoxBattery = true;

    /**
     * box icon
     */
    private String boxIcon;

    /**
     * sub model id set config
     */
    private ArrayList<String> subModelIdSets;

    /**
     * model layout
     */
    private NearbyLayoutBean configLayout;

    /**
     * config version
     */
    private int configVersion;

    /**
     * device type
     */
    private String deviceType;

    /**
     * id
     */
    private String id;

    /**
     * device name
     */
    private String deviceName;

    /**
     * whether to show the connected text
     */
    private boolean isShowConnectedText;

    /**
     * dialog duration
     */
    private long dialogDuration;

    /**
     * support reconnect config
     */
    private int supportReconnect;

    /**
     * supportNearby config
     */
    private int supportNearby;

    /**
     * Whether support usb hint
     */
    private boolean isSupportUsbHint;

    /**
     * if true is old version dialog
     */
    private boolean isOldVersionDialog;

    /**
     * true: support super charge, false: not support
     */
    private boolean isSupportSuperCharge;

    /**
     * isShowSuperChargeLabel
     */
    private boolean isShowSuperChargeLabel;

    /**
     * isShowSmartChargeLabel
     */
    private boolean isShowSmartChargeLabel;

    /**
     * normalChargeSpeed
     */
    private float[] normalChargeSpeed;

    /**
     * superChargeSpeed
     */
    private float[] superChargeSpeed;

    /**
     * strategy for Nearby Dialog
     */
    private NearbyStrategyBean[] nearbyStrategy;

    /**
     * setting action
     */
    private String goSettingAction;

    /**
     * setting data
     */
    private String goSettingData;

    /**
     * go setting button text
     */
    private String goSettingButtonText;

    /**
     * isDownload config
     */
    private boolean isDownload;

    /**
     * numOfAnim config
     */
    private int numOfAnim;

    /**
     * app is theme dialog or not
     */
    private boolean isThemeDialog;

    /**
     * app is unpublished or not
     */
    private boolean isUnpublished;

    /**
     * pick config layout
     */
    private NearbyLayoutBean pickConfigLayout;

    /**
     * package name
     */
    private String packageName;

    /**
     * subModelId
     */
    private String subModelId;

    /**
     * animContents
     */
    private ArrayList<AnimContent> animContents;

    /**
     * has new reconnect anim config
     */
    private boolean hasNewReconnectAnim;

    /**
     * version regular expression, matches any version by default
     */
    private String versionReg = ".*";

    /**
     * custom nearby configs
     */
    private NearbyCustomBean[] nearbyCustom;

    /**
     * presetType, default is not preset
     */
    private PresetType presetType;

    /**
     * type id
     */
    private int typeId;

    /**
     * get default nearbyBean list
     */
    public static List<NearbyBean> getDefaultNearByBeanList() {
        // Logs under the "AudioNearby" tag, the same tag the parse methods use for their errors.
        LogUtils.i("AudioNearby", "getDefaultNearByBeanList");
        // The asset name is the config name returned by CloudResourceLoader with ".json" appended,
        // so a name X reads the asset X.json.
        final String json = JsonFileUtils.readAssetFile(ContextUtils.getContext(),
            CloudResourceLoader.getInstance().getNearbyConfigName() + ".json");
        // On malformed JSON this yields an empty list rather than null.
        return parseNearByBeanListFromJson(json);
    }

    /**
     * get preset vector nearbyBean
     */
    public static NearbyBean getPresetVectorNearbyBean() {
        LogUtils.i("AudioNearby", "getPresetVectorNearbyBean");
        // Uses the same lookup as the default list, but takes the base name from ProductConfig's
        // preset vector config instead.
        final String json = JsonFileUtils.readAssetFile(ContextUtils.getContext(),
            ProductConfig.getInstance().getPresetVectorConfigName() + ".json");
        // Unlike the list loader, this returns null on malformed JSON, so callers must null-check
        // the result.
        return parseNearByBeanFromJson(json);
    }

    /**
     * parse nearbybean from json.
     */
    public static NearbyBean parseNearByBeanFromJson(String json) {
        // Only JsonSyntaxException is caught, so any other runtime exception from GsonUtils
        // reaches the caller.
        try {
            return GsonUtils.jsonToObj(json, NearbyBean.class);
        } catch (JsonSyntaxException e) {
            // The exception message fills the %s placeholder, which keeps the parse error visible
            // in the log.
            LogUtils.e("AudioNearby", "parseNearByBeanFromJson JsonSyntaxException:%s", e.getMessage());
            return null;
        }
    }

    /**
     * parse nearby bean list from json.
     */
    public static List<NearbyBean> parseNearByBeanListFromJson(String json) {
        try {
            // The anonymous TypeToken subclass keeps the generic List<NearbyBean> type at runtime,
            // so elements are built as NearbyBean objects. The cast to List<NearbyBean> is
            // unchecked.
            return (List<NearbyBean>) GsonUtils.jsonToType(json, new TypeToken<List<NearbyBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            LogUtils.e("AudioNearby", "parseNearByBeanListFromJson JsonSyntaxException:%s", e.getMessage());
            // A new mutable ArrayList is returned on failure, so callers can iterate or add to it
            // without a null check in this case.
            return new ArrayList<>();
        }
    }

    /**
     * get AnimContent By Type
     */
    public AnimContent getAnimContentByType(int type) {
        // Performs a linear scan that returns the first entry whose typeId equals type. For
        // entries with typeIds 1, 2, 2, asking for 2 returns the entry at index 1, and asking for
        // 3 returns null. animContents must be non-null here, since iterator() is called on it
        // directly.
        Iterator<AnimContent> iterator = animContents.iterator();
        while (iterator.hasNext()) {
            AnimContent con = iterator.next();
            if (con.getTypeId() == type) {
                return con;
            }
        }
        // Reached when no entry matches or the list is empty.
        return null;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by a caller also change what
     * getAnimContentByType scans.
     */
    public ArrayList<AnimContent> getAnimContents() {
        return animContents;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public NearbyLayoutBean getConfigLayout() {
        return configLayout;
    }

    /**
     * Reads as 0 when the JSON has no configVersion key.
     */
    public int getConfigVersion() {
        return configVersion;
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
     * Returns the same field as isDownload(), so the two accessors always agree.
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

    public boolean getIsSupportUsbHint() {
        return isSupportUsbHint;
    }

    public NearbyCustomBean[] getNearbyCustom() {
        return nearbyCustom;
    }

    public NearbyStrategyBean[] getNearbyStrategy() {
        return nearbyStrategy;
    }

    /**
     * Both charge speed arrays are handed out by reference, so writing into them changes this
     * config.
     */
    public float[] getNormalChargeSpeed() {
        return normalChargeSpeed;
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
     * Returns the live list, which is null when the JSON gives no subModelIdSets.
     */
    public ArrayList<String> getSubModelIdSets() {
        return subModelIdSets;
    }

    public float[] getSuperChargeSpeed() {
        return superChargeSpeed;
    }

    public int getSupportNearby() {
        return supportNearby;
    }

    public int getSupportReconnect() {
        return supportReconnect;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Defaults to ".*", a regular expression that matches any version string, unless the JSON or
     * setVersionReg replaces it.
     */
    public String getVersionReg() {
        return versionReg;
    }

    /**
     * Returns true by default, because the field is initialized to true and keeps that value when
     * the JSON omits it.
     */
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

    /**
     * True for either preset kind. A null presetType means not preset, so isPreset, isPresetHd and
     * isPresetVector are all false until a type is set.
     */
    public boolean isPreset() {
        return presetType != null;
    }

    /**
     * Enum constants are single instances, so == is enough to compare them.
     */
    public boolean isPresetHd() {
        return presetType == PresetType.PRESET_HD;
    }

    public boolean isPresetVector() {
        return presetType == PresetType.PRESET_VECTOR;
    }

    public boolean isShowConnectedText() {
        return isShowConnectedText;
    }

    public boolean isShowSmartChargeLabel() {
        return isShowSmartChargeLabel;
    }

    public boolean isShowSuperChargeLabel() {
        return isShowSuperChargeLabel;
    }

    public boolean isSupportSuperCharge() {
        return isSupportSuperCharge;
    }

    public boolean isThemeDialog() {
        return isThemeDialog;
    }

    public boolean isTransparent() {
        return isTransparent;
    }

    public boolean isUnpublished() {
        return isUnpublished;
    }

    /**
     * getAnimContentByType scans whatever list is stored here, so storing null makes that lookup
     * throw NullPointerException.
     */
    public void setAnimContents(ArrayList<AnimContent> animContents) {
        this.animContents = animContents;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public void setConfigLayout(NearbyLayoutBean configLayout) {
        this.configLayout = configLayout;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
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

    public void setIsSupportUsbHint(boolean isSupportUsbHint) {
        this.isSupportUsbHint = isSupportUsbHint;
    }

    public void setNearbyStrategy(NearbyStrategyBean[] nearbyStrategy) {
        this.nearbyStrategy = nearbyStrategy;
    }

    public void setNormalChargeSpeed(float[] normalChargeSpeed) {
        this.normalChargeSpeed = normalChargeSpeed;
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

    /**
     * Passing null makes all three preset checks return false again.
     */
    public void setPresetType(PresetType presetType) {
        this.presetType = presetType;
    }

    public void setShowSmartChargeLabel(boolean showSmartChargeLabel) {
        isShowSmartChargeLabel = showSmartChargeLabel;
    }

    public void setShowSuperChargeLabel(boolean showSuperChargeLabel) {
        isShowSuperChargeLabel = showSuperChargeLabel;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }

    public void setSubModelIdSets(ArrayList<String> subModelIdSets) {
        this.subModelIdSets = subModelIdSets;
    }

    public void setSuperChargeSpeed(float[] superChargeSpeed) {
        this.superChargeSpeed = superChargeSpeed;
    }

    public void setSupportNearby(int supportNearby) {
        this.supportNearby = supportNearby;
    }

    public void setSupportReconnect(int supportReconnect) {
        this.supportReconnect = supportReconnect;
    }

    public void setSupportSuperCharge(boolean supportSuperCharge) {
        isSupportSuperCharge = supportSuperCharge;
    }

    public void setThemeDialog(boolean themeDialog) {
        isThemeDialog = themeDialog;
    }

    public void setTransparent(boolean transparent) {
        isTransparent = transparent;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUnpublished(boolean unpublished) {
        isUnpublished = unpublished;
    }

    /**
     * Replacing the value drops the ".*" default. Passing null leaves getVersionReg returning
     * null.
     */
    public void setVersionReg(String versionReg) {
        this.versionReg = versionReg;
    }

    /**
     * Only two preset kinds exist. A config that is not a preset is shown by a null presetType,
     * not by a third constant.
     */
    public enum PresetType {
        PRESET_HD,
        PRESET_VECTOR
    }

    @Override
    public String toString() {
        // Arrays go through Arrays.toString so their elements print instead of an identity hash.
        // AnimContent has no toString of its own, so animContents prints each entry as class name
        // and hash. boxIcon, pickConfigLayout, isThemeDialog, isUnpublished, hasNewReconnectAnim,
        // versionReg, nearbyCustom, presetType and typeId are not included.
        return "NearbyBean{" +
            "id='" + id + '\'' +
            ", isTransparent=" + isTransparent +
            ", isDisplayBoxBattery=" + isDisplayBoxBattery +
            ", configLayout=" + configLayout +
            ", subModelIdSets=" + subModelIdSets +
            ", configVersion=" + configVersion +
            ", deviceType='" + deviceType + '\'' +
            ", deviceName='" + deviceName + '\'' +
            ", isShowConnectedText='" + isShowConnectedText + '\'' +
            ", dialogDuration=" + dialogDuration +
            ", supportReconnect=" + supportReconnect +
            ", isSupportUsbHint=" + isSupportUsbHint +
            ", supportNearby=" + supportNearby +
            ", isDownload=" + isDownload +
            ", numOfAnim=" + numOfAnim +
            ", goSettingData='" + goSettingData + '\'' +
            ", goSettingAction='" + goSettingAction + '\'' +
            ", goSettingButtonText='" + goSettingButtonText + '\'' +
            ", packageName='" + packageName + '\'' +
            ", animContents=" + animContents +
            ", subModelId='" + subModelId + '\'' +
            ", isOldVersionDialog=" + isOldVersionDialog +
            ", isSupportSuperCharge=" + isSupportSuperCharge +
            ", isShowSuperChargeLabel=" + isShowSuperChargeLabel +
            ", isShowSmartChargeLabel=" + isShowSmartChargeLabel +
            ", normalChargeSpeed=" + Arrays.toString(normalChargeSpeed) +
            ", superChargeSpeed=" + Arrays.toString(superChargeSpeed) +
            ", nearbyStrategy=" + Arrays.toString(nearbyStrategy) +
            '}';
    }
}
