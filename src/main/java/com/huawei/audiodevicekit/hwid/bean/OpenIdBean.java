package com.huawei.audiodevicekit.hwid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * OpenID相关信息
 * </p>
 */
public class OpenIdBean {
    /**
     * Fields stay null until set or filled from a response.
     */
    @SerializedName("client_id")
    private String clientId;

    /**
     * Primitive int, so a missing value and an explicit 0 both read as 0.
     */
    @SerializedName("expire_in")
    private int expireIn;

    @SerializedName("open_id")
    private String openId;

    @SerializedName("project_id")
    private String projectId;

    private String scope;

    @SerializedName("union_id")
    private String unionId;

    /**
     * get clientId
     *
     * @return String
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * get expireIn
     *
     * @return int
     */
    public int getExpireIn() {
        return expireIn;
    }

    /**
     * getOpenId
     *
     * @return String
     */
    public String getOpenId() {
        return openId;
    }

    /**
     * get projectId
     *
     * @return String
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * get scope
     *
     * @return String
     */
    public String getScope() {
        return scope;
    }

    /**
     * get unionId
     *
     * @return String
     */
    public String getUnionId() {
        return unionId;
    }

    /**
     * set clientId
     *
     * @param clientId clientId
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * set expireIn
     *
     * @param expireIn expireIn
     */
    public void setExpireIn(int expireIn) {
        this.expireIn = expireIn;
    }

    /**
     * set openId
     *
     * @param openId openId
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * set projectId
     *
     * @param projectId projectId
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * set scope
     *
     * @param scope scope
     */
    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * set unionId
     *
     * @param unionId unionId
     */
    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
