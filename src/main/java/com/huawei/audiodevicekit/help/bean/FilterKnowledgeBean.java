package com.huawei.audiodevicekit.help.bean;

/**
 * One knowledge article that the top questions list leaves out (asset list).
 */
public class FilterKnowledgeBean {
    private String knowledgeId;

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
