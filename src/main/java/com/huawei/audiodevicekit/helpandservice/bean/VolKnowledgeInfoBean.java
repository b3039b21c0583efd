package com.huawei.audiodevicekit.helpandservice.bean;

/**
 * One node of the knowledge tree: parentId "0" marks the root; a leaf carries the knowledgeId of its article.
 */
public class VolKnowledgeInfoBean {
    private String id;
    private String parentId;
    private String title;
    private String knowledgeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
