package com.huawei.audiodevicekit.bigdata.utils;

import com.huawei.audiodevicekit.framework.bigdata.api.BigData;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import app.deviceapi.DevicePlugin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * big data helper function.
 */
public class BiReportUtils {
    public static final String TAG = "BiReportUtils";
    /**
     * Only one test hook is held; it stays null until registerAamTestEvent is called, and a later
     * registration replaces the earlier one.
     */
    private static IBiReportAAMTestEvent iBiReportEvent;

    /**
     * dotting event for the current device mac.
     *
     * @param key key
     * @param value value
     */
    public static void dotting(String key, String value) {
        final String mac =
            Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
        // AAM and SmartLife builds report directly through BigData. All other products buffer the
        // event in HiAnalyticManager, and it is only sent on flush().
        if (ProductConfig2.getInstance().isAudioAccessoryManager() || ProductConfig2.getInstance().isSmartLife()) {
            BigData.api().dotting(mac, key, value);
        } else {
            HiAnalyticManager.addData(mac, key, value);
        }
        // The test-tool copy is made on both routes, with an empty classification for plain
        // events.
        dottingTestToTool(mac, key, value, "");
    }

    /**
     * Same routing as dotting, but the caller supplies the mac instead of the current device's.
     */
    public static void dottingMac(String mac, String key, String value) {
        if (ProductConfig2.getInstance().isAudioAccessoryManager() || ProductConfig2.getInstance().isSmartLife()) {
            BigData.api().dotting(mac, key, value);
        } else {
            HiAnalyticManager.addData(mac, key, value);
        }
        dottingTestToTool(mac, key, value, "");
    }

    /**
     * dotting nearby event.
     *
     * @param mac mac
     * @param group group
     * @param key key
     * @param value value
     */
    public static void dottingNearby(String mac, String group, String key, String value) {
        // Nearby events always go through BigData, whatever the product config, and the group is
        // passed on as the test-tool classification.
        BigData.api().dottingNearby(mac, group, key, value);
        dottingTestToTool(mac, key, value, group);
    }

    /**
     * dotting the stay time of a page.
     *
     * @param mac mac
     * @param entry entry
     * @param beginTime begin time
     * @param pageName page name
     */
    public static void dottingPageStayTime(String mac, String entry, long beginTime, String pageName) {
        Map<String, String> map = new HashMap<>(3);
        map.put("pageName", pageName);
        // Milliseconds since beginTime, e.g. beginTime taken 1500 ms ago gives "1500". A beginTime
        // in the future gives a negative number.
        map.put("duration", String.valueOf(System.currentTimeMillis() - beginTime));
        map.put("entry", entry);
        final String value = (new JSONObject(map)).toString();
        if (ProductConfig2.getInstance().isAudioAccessoryManager() || ProductConfig2.getInstance().isSmartLife()) {
            BigData.api().dotting(mac, "01457001", value.toString());
        } else {
            HiAnalyticManager.addData(mac, "01457001", value.toString());
        }
        dottingTestToTool(mac, "01457001", value.toString(), "");
    }

    /**
     * Builds the JSON value of a dotting event from its fields, as dottingPageStayTime does.
     *
     * @param params event fields
     * @return JSON object text
     */
    public static String buildDottingJson(Map<String, String> params) {
        return (new JSONObject(params)).toString();
    }

    /**
     *  to report data to the test app.
     */
    public static void dottingTestToTool(String mac, String key, String content, String classification) {
        // The copy is sent only when the property is true (default false) and a hook is
        // registered.
        if (Plugin.get(Properties.class).getBoolean("datarouter.bigdata.hia.test.app", false)) {
            if (iBiReportEvent != null) {
                iBiReportEvent.dotting(mac, key, content, classification);
            }
        }
    }

    /**
     * send event at once.
     */
    public static void flush() {
        // On other products this sends the buffered events asynchronously, so they may not have
        // gone out when this returns.
        if (ProductConfig2.getInstance().isAudioAccessoryManager() || ProductConfig2.getInstance().isSmartLife()) {
            BigData.api().flush();
        } else {
            HiAnalyticManager.sendAppBigData();
        }
    }

    /**
     * Passing null stops test-tool copies.
     */
    public static void registerAamTestEvent(IBiReportAAMTestEvent biReportEvent) {
        iBiReportEvent = biReportEvent;
    }
}
