/*
 * Builds the body of the update report request: an operation type plus an optional OtaUpdateLog,
 * turned into a JSONObject by toJson. toJson reads the log through its getters at call time and
 * nests it under "updateLog". A JSON failure is logged and does not throw, so callers always get
 * an object back, possibly incomplete.
 */
package com.huawei.audiodevicekit.bigdata.bean;

import com.huawei.audiodevicekit.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the update report request: the operation type and the update log.
 */
public class OtaUpdateReport {
    /**
     * Log tag used by toJson when a JSONException is caught.
     */
    private static final String TAG = "OtaUpdateReport";

    private String operateType;

    private OtaUpdateLog updateLog;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public OtaUpdateLog getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(OtaUpdateLog updateLog) {
        this.updateLog = updateLog;
    }

    /**
     * The report as JSON: operateType and updateLog, whose keys are the field names of
     * OtaUpdateLog. Fields that are not set are left out.
     *
     * @return JSON body
     */
    public JSONObject toJson() {
        // A new object is built on each call. Since all values are Strings, later setter calls do
        // not change a JSON already returned.
        JSONObject json = new JSONObject();
        try {
            // org.json removes the key when the value is null, so an unset operateType leaves the
            // key out of the body entirely.
            json.put("operateType", operateType);
            // With no log set, the body has no "updateLog" key at all, not an empty object.
            if (updateLog != null) {
                JSONObject log = new JSONObject();
                log.put("appid", updateLog.getAppid());
                log.put("descInfo", updateLog.getDescInfo());
                log.put("deviceId", updateLog.getDeviceId());
                log.put("udid", updateLog.getUdid());
                log.put("deviceName", updateLog.getDeviceName());
                log.put("dlPath", updateLog.getDlPath());
                log.put("dlSize", updateLog.getDlSize());
                log.put("interrupt", updateLog.getInterrupt());
                log.put("packageName", updateLog.getPackageName());
                log.put("packageVersionCode", updateLog.getPackageVersionCode());
                log.put("phoneSn", updateLog.getPhoneSn());
                log.put("phoneBrand", updateLog.getPhoneBrand());
                log.put("phoneModel", updateLog.getPhoneModel());
                log.put("clientversion", updateLog.getClientversion());
                log.put("startTime", updateLog.getStartTime());
                log.put("endTime", updateLog.getEndTime());
                log.put("totalTime", updateLog.getTotalTime());
                log.put("versionID", updateLog.getVersionID());
                log.put("firmware", updateLog.getFirmware());
                log.put("protocol", updateLog.getProtocol());
                // The nested object is attached only after all twenty fields are put, so if a put
                // fails partway, the body carries no updateLog at all.
                json.put("updateLog", log);
            }
        } catch (JSONException e) {
            // Only a fixed message is logged; whatever was put before the failure is still
            // returned below.
            LogUtils.e(TAG, "toJson JSONException");
        }
        return json;
    }
}
