/*
 * Builds the HiAnalytics endpoint and the ordered string maps that make up each report. Four
 * public map builders share private helpers. Earphone fields go in first, taken from EarphoneEnv
 * or from the first nearby entry. Phone and app fields follow, with fixed placeholders, and last
 * comes a payload key holding JSON from BigDataUtils or a string supplied by the caller.
 * LinkedHashMap keeps insertion order, and a later put replaces an earlier value while keeping its
 * position.
 */
package com.huawei.audiodevicekit.framework.bigdata.hianalytics;

import android.content.Context;

import com.huawei.audiodevicekit.framework.bigdata.bean.AppData;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppNearbyData;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.bean.PhoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.utils.BigDataUtils;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.grs.Grs;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * HiAnalytics常量及功能函数
 */
public class HiAUtils {
    public static final String TAG = "DataReport_HiAnalyticsUtils";
    public static final String KEY_DEVICE_STATISTIC = "key_device_statistic";
    public static final String KEY_MGT_ECO_LOGICAL_DEV_RST = "key_mgt_ecologicaldev_rst";
    public static final String KEY_SMART_ACCESSORY_UPLOAD = "key_smartaccessory_upload";

    /**
     * Service key looked up through Grs to get the analytics host.
     */
    public static final String HI_ANALYTICS_KEY = "hiAnalytics";
    /**
     * Port suffix chosen when Properties reports the oversea case.
     */
    public static final String HI_ANALYTICS_OVERSEA_PORT = ":6447";
    public static final String HI_ANALYTICS_PORT = ":443";

    /**
     * 获取url
     *
     * @param context 应用上下文
     * @return 获取url
     */
    public static String getRequestUrl(Context context) {
        boolean test = Plugin.get(Properties.class).getBoolean("datarouter.bigdata.hia.test", false);
        Grs grs = Plugin.get(Grs.class);
        // The host string is the Grs lookup plus a port suffix, for example the looked-up host
        // followed by ":6447" when oversea.
        String host = grs.get(grs.serviceName(), HI_ANALYTICS_KEY)
            + (Plugin.get(Properties.class).isOversea(context) ? HI_ANALYTICS_OVERSEA_PORT : HI_ANALYTICS_PORT);
        if (test) {
            Plugin.get(Logger.class).i(TAG, "enable hiAnalytics test mode");
            // In test mode the testUrl property wins, with the computed host as the fallback when
            // it is not set.
            return Plugin.get(Properties.class).get("datarouter.bigdata.hia.testUrl", host);
        }
        Plugin.get(Logger.class).i(TAG, "enable hiAnalytics prod mode");
        return host;
    }

    private static void setEarphoneCommonMsg(EarphoneEnv earphoneEnv, LinkedHashMap<String, String> hiAParms) {
        // A null earphone environment adds no earphone keys, leaving only the phone fields and the
        // payload.
        if (earphoneEnv != null) {
            hiAParms.put("device_sn_code", earphoneEnv.getDeviceSnCode());
            // The device SN is sent hashed as device_sn; the raw SN goes out as earphone_id only
            // when portrait collection is allowed.
            hiAParms.put("device_sn", Sha256Utils.getSha256(earphoneEnv.getDeviceSn()));
            if (BigDataUtils.isAllowCollectPortraitData()) {
                hiAParms.put("earphone_id", earphoneEnv.getDeviceSn());
            }
            hiAParms.put("device_hwv", earphoneEnv.getDeviceHwv());
            hiAParms.put("device_swv", earphoneEnv.getDeviceSwv());
            // device_hiv and device_type are always sent as empty strings from this helper.
            hiAParms.put("device_hiv", "");
            hiAParms.put("device_product_id", earphoneEnv.getDeviceProductId());
            hiAParms.put("device_type", "");
            hiAParms.put("device_model", earphoneEnv.getDeviceModel());
        }
    }

    private static void setNearbyEarphoneMsg(EarphoneEnv earphoneEnv, LinkedHashMap<String, String> hiAParms,
        String mac, String modelId) {
        // For nearby data the SN code is the result of BigDataUtils.getAnonymitySn on the MAC,
        // passed through String.valueOf; it and the model id are added even when earphoneEnv is
        // null.
        hiAParms.put("device_sn_code", String.valueOf(BigDataUtils.getAnonymitySn(mac)));
        hiAParms.put("device_model", modelId);
        if (earphoneEnv != null) {
            hiAParms.put("device_sn", Sha256Utils.getSha256(earphoneEnv.getDeviceSn()));
            if (BigDataUtils.isAllowCollectPortraitData()) {
                hiAParms.put("earphone_id", earphoneEnv.getDeviceSn());
            }
        }
    }

    /**
     * phoneEnv is read without a null check, so every builder needs a non-null phone environment.
     */
    private static void setPhoneCommonMsg(PhoneEnv phoneEnv, LinkedHashMap<String, String> hiAParms) {
        hiAParms.put("key_app_session_id", phoneEnv.getAppSessionId());
        // App version and package name share one value separated by "|", for example "1.0" and
        // "app.pkg" give "1.0|app.pkg".
        hiAParms.put("key_app_ver", phoneEnv.getAppVersion() + "|" + phoneEnv.getAppPkgName());
        hiAParms.put("key_phone_manufacturer", phoneEnv.getPhoneFactory());
        hiAParms.put("key_phone_type", phoneEnv.getPhoneProductName());
        hiAParms.put("key_phone_os_ver", phoneEnv.getPhoneVersion());
        hiAParms.put("key_phone_language", phoneEnv.getPhoneLanguage());
        hiAParms.put("key_app_resolution", phoneEnv.getAppResolution());
        hiAParms.put("key_network_type", phoneEnv.getNetworkType());
        // The hashed user id is added only when portrait collection is allowed, the same rule as
        // for earphone_id.
        if (BigDataUtils.isAllowCollectPortraitData()) {
            hiAParms.put("key_user_id", phoneEnv.getUserIdSha256());
        }
        hiAParms.put("phone_digest", Sha256Utils.getSha256(phoneEnv.getUdid()));
        hiAParms.put("earphone_data_channel", phoneEnv.getChannelType());
        hiAParms.put("key_report_time", BigDataUtils.getCurrentTime());
        // Duration is a fixed "100" for every report built here.
        hiAParms.put("duration", "100");
        hiAParms.put("causecode", "");
        hiAParms.put("faildescription", "");
        // Empty by default; toAppNearbyMap overwrites it with "Nearby" afterwards.
        hiAParms.put("key_entrance", "");
        hiAParms.put("start_time", "");
        hiAParms.put("end_time", "");
        hiAParms.put("page", "");
    }

    /**
     * 实时数据AppMap
     *
     * @param phoneEnv phoneEnv
     * @param earphoneEnv earphoneEnv
     * @param appData appData
     * @return 返回值
     */
    public static LinkedHashMap<String, String> toAppMap(PhoneEnv phoneEnv, EarphoneEnv earphoneEnv,
        List<AppData> appData) {
        LinkedHashMap<String, String> hiAParms = new LinkedHashMap<>();
        // Earphone keys are inserted before phone keys, which sets their order in the map.
        setEarphoneCommonMsg(earphoneEnv, hiAParms);
        HiAUtils.setPhoneCommonMsg(phoneEnv, hiAParms);
        hiAParms.put("service_datamap_list", BigDataUtils.toJsonArrayObjectString(appData));
        return hiAParms;
    }

    /**
     * 实时数据AppNearbyMap
     *
     * @param phoneEnv phoneEnv
     * @param earphoneEnv earphoneEnv
     * @param appNearbyData appData
     * @return 返回值
     */
    public static LinkedHashMap<String, String> toAppNearbyMap(PhoneEnv phoneEnv, EarphoneEnv earphoneEnv,
        List<AppNearbyData> appNearbyData) {
        LinkedHashMap<String, String> hiAParms = new LinkedHashMap<>();
        // An empty list adds no earphone keys; when there are several entries, only the first
        // entry's MAC and model id are used.
        if (appNearbyData.size() > 0) {
            setNearbyEarphoneMsg(earphoneEnv, hiAParms, appNearbyData.get(0).getMac(), appNearbyData.get(0).getModelId());
        }
        List<AppData> appData = BigDataUtils.getAppDataList(appNearbyData);
        HiAUtils.setPhoneCommonMsg(phoneEnv, hiAParms);
        hiAParms.put("service_datamap_list", BigDataUtils.toJsonArrayObjectString(appData));
        // Must come after setPhoneCommonMsg, which puts an empty key_entrance; if "Nearby" were
        // put earlier, that empty string would overwrite it.
        hiAParms.put("key_entrance", "Nearby");
        return hiAParms;
    }

    /**
     * 耳机数据EarphoneMap
     *
     * @param earphoneEnv earphoneEnv
     * @param phoneEnv phoneEnv
     * @param hiAEventData hiAEventData
     * @return 返回值
     */
    public static LinkedHashMap<String, String> toEarphoneMap(EarphoneEnv earphoneEnv, PhoneEnv phoneEnv,
        HiAEventData hiAEventData) {
        LinkedHashMap<String, String> hiAParms = new LinkedHashMap<>();
        setEarphoneCommonMsg(earphoneEnv, hiAParms);
        HiAUtils.setPhoneCommonMsg(phoneEnv, hiAParms);
        hiAParms.put("smartaccessory_upload", BigDataUtils.toJsonObjectString(hiAEventData));
        return hiAParms;
    }

    /**
     * 耳机数据toOldEarphoneMap
     *
     * @param earphoneEnv earphoneEnv
     * @param phoneEnv phoneEnv
     * @param hiAEventData hiAEventData
     * @return 返回值
     */
    public static LinkedHashMap<String, String> toOldEarphoneMap(EarphoneEnv earphoneEnv, PhoneEnv phoneEnv,
        String hiAEventData) {
        LinkedHashMap<String, String> hiAParms = new LinkedHashMap<>();
        setEarphoneCommonMsg(earphoneEnv, hiAParms);
        HiAUtils.setPhoneCommonMsg(phoneEnv, hiAParms);
        // The caller supplies the payload already as a string, which is stored unchanged.
        hiAParms.put("smartaccessory_upload", hiAEventData);
        return hiAParms;
    }
}
