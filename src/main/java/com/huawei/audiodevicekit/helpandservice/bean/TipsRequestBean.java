package com.huawei.audiodevicekit.helpandservice.bean;

/**
 * Body of the knowledge category list query.
 */
public class TipsRequestBean {
    private String channel;
    private String knowledgeId;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
