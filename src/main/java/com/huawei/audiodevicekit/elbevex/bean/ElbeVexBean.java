package com.huawei.audiodevicekit.elbevex.bean;

/**
 * 自适应模式实体类
 */

public class ElbeVexBean {
    /**
     * 组件类型
     */
    private String elbeVexType;

    /**
     * 标题资源包
     */
    private String adaptiveTitleId;

    /**
     * 描述资源包
     */
    private String adaptiveTipId;

    /**
     * 是否设备支持
     */
    private boolean isSupportOutEnd;

    /**
     * Plain data holder. The type string is matched against ElbeVexType keys, and
     * AdaptiveAudioItemView resolves the title and tip ids to text.
     */
    public String getElbeVexType() {
        return elbeVexType;
    }

    public String getAdaptiveTipId() {
        return adaptiveTipId;
    }

    public String getAdaptiveTitleId() {
        return adaptiveTitleId;
    }

    public boolean isSupportOutEnd() {
        return isSupportOutEnd;
    }

    public void setElbeVexType(String elbeVexType) {
        this.elbeVexType = elbeVexType;
    }

    public void setAdaptiveTipId(String adaptiveTipId) {
        this.adaptiveTipId = adaptiveTipId;
    }

    public void setAdaptiveTitleId(String adaptiveTitleId) {
        this.adaptiveTitleId = adaptiveTitleId;
    }

    public void setSupportOutEnd(boolean supportOutEnd) {
        isSupportOutEnd = supportOutEnd;
    }
}
