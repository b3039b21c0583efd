/*
 * Plain holder whose one list field stays null until setrList stores the reference it is given;
 * assignment does not copy the list.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

import java.util.List;

/**
 * Reply of the knowledge category list query.
 */
public class VolResponseBean {
    private List<VolKnowledgeInfoBean> rList;

    public List<VolKnowledgeInfoBean> getrList() {
        return rList;
    }

    public void setrList(List<VolKnowledgeInfoBean> rList) {
        this.rList = rList;
    }
}
