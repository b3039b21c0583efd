package com.huawei.audiodevicekit.questionandfeedback.bean;

/**
 * 日志上传配置
 *
 */
public class LogConfigBean {
    /**
     * Plain holder with no validation. Each key stays null until its setter runs, and the setters
     * store null or empty values exactly as given.
     */
    private String channelKey;
    private String encryptKey;
    private String initKey;

    /**
     * get channel key
     *
     * @return {@link String}
     */
    public String getChannelKey() {
        return channelKey;
    }

    /**
     * get encrypt key
     *
     * @return {@link String}
     */
    public String getEncryptKey() {
        return encryptKey;
    }

    /**
     * get init key
     *
     * @return {@link String}
     */
    public String getInitKey() {
        return initKey;
    }

    /**
     * set channel key
     *
     * @param channelKey channelKey
     */
    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    /**
     * set encrypt key
     *
     * @param encryptKey encryptKey
     */
    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    /**
     * set init key
     *
     * @param initKey initKey
     */
    public void setInitKey(String initKey) {
        this.initKey = initKey;
    }
}
