/*
 * Gson target for the query response body. PrivilegeManager reads only responseCode and the
 * responseData map, whose result, activityUrl and endDate entries drive its decisions.
 */
package com.huawei.audiodevicekit.privilege;

import java.util.Map;

/**
 * 查询接口返回的报文的实体类体
 */
public class PrivilegeBean {
    private String responseCode;

    private String responseDesc;

    /**
     * A null or empty map makes PrivilegeManager treat the whole response as unusable.
     */
    private Map<String, String> responseData;

    public String getResponseCode() {
        return responseCode;
    }

    public Map<String, String> getResponseData() {
        return responseData;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseData(Map<String, String> responseData) {
        this.responseData = responseData;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }
}
