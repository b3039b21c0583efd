/*
 * Flattens one batch of earphone reports, plus phone and earphone environment data, into a single
 * HiAnalytics event whose fields Gson writes under the snake_case keys from SerializedName. from()
 * takes the happen time and packet head from the first report. It joins the event strings from
 * BigDataUtils.combineEvents with "#" and copies device and phone details, hashing the phone udid
 * with SHA-256 on the way. HiAUtils.toEarphoneMap then serializes the result into the upload map.
 */
package com.huawei.audiodevicekit.framework.bigdata.hianalytics;

import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.bean.PhoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.utils.BigDataUtils;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * hiAnalytics的耳机数据
 */
public class HiAEventData {
    /**
     * android id
     */
    @SerializedName("android_id")
    private String androidId;

    /**
     * APP版本
     */
    @SerializedName("app_version")
    private String appVersion;

    /**
     * 耳机SN码
     */
    @SerializedName("deviceinfo_s1")
    private String deviceInfoS1;

    /**
     * hiAnalytics 耳机数据
     */
    @SerializedName("event_data")
    private String eventData;

    /**
     * 大数据上报时间
     */
    @SerializedName("happentime")
    private String happenTime;

    /**
     * 硬件数据头
     */
    @SerializedName("event_head")
    private EarphoneData.Head head;

    /**
     * 手机厂商
     */
    @SerializedName("phone_factory")
    private String phoneFactory;

    /**
     * 手机型号
     */
    @SerializedName("phone_productname")
    private String phoneProductName;

    /**
     * 手机Sn
     */
    @SerializedName("phone_sn")
    private String phoneSn;

    /**
     * 手机版本
     */
    @SerializedName("phone_version")
    private String phoneVersion;

    /**
     * 手机udid
     */
    @SerializedName("udid")
    private String udid;

    /**
     * 解析方法
     *
     * @param phoneEnv phoneEnv
     * @param earphoneEnv earphoneEnv
     * @param earphoneDatas earphoneDatas
     * @return 事件数据，列表为空或首项为空时返回null
     */
    public static HiAEventData from(PhoneEnv phoneEnv, EarphoneEnv earphoneEnv, List<EarphoneData> earphoneDatas) {
        // An empty list, as judged by ObjectUtils.isEmpty, gives null before either environment
        // object is read.
        if (ObjectUtils.isEmpty(earphoneDatas)) {
            return null;
        }
        // Only the first report supplies the happen time and head; a null first entry aborts even
        // if later entries are present.
        EarphoneData first = earphoneDatas.get(0);
        if (first == null) {
            return null;
        }
        // The whole list, not only the first entry, is combined into event strings.
        List<String> items = BigDataUtils.combineEvents(earphoneDatas);
        HiAEventData data = new HiAEventData();
        // phoneEnv and earphoneEnv are dereferenced without checks, so callers must pass both
        // non-null once the list is non-empty.
        data.setDeviceInfoS1(earphoneEnv.getDeviceSnCode());
        // The udid is hashed here, whereas phone_sn below copies phoneSnSha256 as is, with no
        // hashing in this method.
        data.setUdid(Sha256Utils.getSha256(phoneEnv.getUdid()));
        // The happen time comes from the first report only, even when later reports carry other
        // times.
        data.setHappenTime(first.getHappenTime());
        data.setPhoneProductName(phoneEnv.getPhoneProductName());
        data.setPhoneFactory(phoneEnv.getPhoneFactory());
        data.setAndroidId(phoneEnv.getAndroidId());
        data.setPhoneVersion(phoneEnv.getPhoneVersion());
        data.setAppVersion(phoneEnv.getAppVersion());
        data.setPhoneSn(phoneEnv.getPhoneSnSha256());
        // Items are joined with "#", so ["a", "b"] becomes "a#b" and a single item stays
        // unchanged.
        data.setEventData(Streams.join("#", items));
        // The head stays null in the event when the first report has none.
        data.setHead(first.getHead());
        return data;
    }

    /**
     * getter
     *
     * @return androidId
     */
    public String getAndroidId() {
        return androidId;
    }

    /**
     * getter
     *
     * @return appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * getter
     *
     * @return deviceInfoS1
     */
    public String getDeviceInfoS1() {
        return deviceInfoS1;
    }

    /**
     * getter
     *
     * @return eventData
     */
    public String getEventData() {
        return eventData;
    }

    /**
     * getter
     *
     * @return happenTime
     */
    public String getHappenTime() {
        return happenTime;
    }

    /**
     * getter
     *
     * @return head
     */
    public EarphoneData.Head getHead() {
        // Unlike in EarphoneData, the head here carries only a SerializedName key, so Gson writes
        // it under event_head in the event JSON.
        return head;
    }

    /**
     * getter
     *
     * @return phoneFactory
     */
    public String getPhoneFactory() {
        return phoneFactory;
    }

    /**
     * getter
     *
     * @return phoneProductName
     */
    public String getPhoneProductName() {
        return phoneProductName;
    }

    /**
     * getter
     *
     * @return phoneSn
     */
    public String getPhoneSn() {
        return phoneSn;
    }

    /**
     * getter
     *
     * @return phoneVersion
     */
    public String getPhoneVersion() {
        return phoneVersion;
    }

    /**
     * getter
     *
     * @return udid
     */
    public String getUdid() {
        return udid;
    }

    /**
     * setter
     *
     * @param androidId androidId
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * setter
     *
     * @param appVersion appVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * setter
     *
     * @param deviceInfoS1 deviceInfoS1
     */
    public void setDeviceInfoS1(String deviceInfoS1) {
        this.deviceInfoS1 = deviceInfoS1;
    }

    /**
     * setter
     *
     * @param eventData eventData
     */
    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    /**
     * setter
     *
     * @param happenTime happenTime
     */
    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    /**
     * setter
     *
     * @param head head
     */
    public void setHead(EarphoneData.Head head) {
        // Holds a reference to the report's Head rather than a copy, since from() passes
        // first.getHead() straight through.
        this.head = head;
    }

    /**
     * setter
     *
     * @param phoneFactory phoneFactory
     */
    public void setPhoneFactory(String phoneFactory) {
        this.phoneFactory = phoneFactory;
    }

    /**
     * setter
     *
     * @param phoneProductName phoneProductName
     */
    public void setPhoneProductName(String phoneProductName) {
        this.phoneProductName = phoneProductName;
    }

    /**
     * setter
     *
     * @param phoneSn phoneSn
     */
    public void setPhoneSn(String phoneSn) {
        this.phoneSn = phoneSn;
    }

    /**
     * setter
     *
     * @param phoneVersion phoneVersion
     */
    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    /**
     * setter
     *
     * @param udid udid
     */
    public void setUdid(String udid) {
        // from() passes the SHA-256 of the phone udid; a value set directly is stored unchanged.
        this.udid = udid;
    }
}
