/*
 * Response model holding three lists: region entries, question entries and rights. writeToParcel
 * writes only the rights and regions, each as the text of its toString, so a parcelled copy
 * carries neither the question entries nor structured items. RListData is Serializable rather than
 * Parcelable and carries one entry's id, title, service type, update date and url.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 返回的地区信息和权限信息 数据模型类.
 */
@SuppressLint("ParcelCreator")
public class RListInfo implements Parcelable {
    private List<RegionData> list;
    private List<RListData> rList;
    private List<RightData> right;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<RegionData> getList() {
        return list;
    }

    public List<RightData> getRight() {
        return right;
    }

    public List<RListData> getrList() {
        return rList;
    }

    public void setList(List<RegionData> list) {
        this.list = list;
    }

    public void setRight(List<RightData> right) {
        this.right = right;
    }

    public void setrList(List<RListData> rList) {
        this.rList = rList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only right and list are written, right first, each as its toString text; rList is not
        // written. A list that is not set is written as a null string.
        dest.writeString(right == null ? null : right.toString());
        // List.toString joins the element texts in brackets, for example "[a, b]" for two
        // elements, so the element classes decide what text is written.
        dest.writeString(list == null ? null : list.toString());
    }

    /**
     * 返回数据 热点问题列表 数据模型类.
     */
    public static class RListData implements Serializable {
        /**
         * resourceId is the value TopQuestionAdapter sends as knowledgeId when it opens an entry;
         * resourceTitle serves as both the row text and the value of the report event.
         */
        private String resourceId;
        private String resourceTitle;
        private String selfServiceType;
        private String updateDate;
        private String url;

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceTitle() {
            return resourceTitle;
        }

        public String getSelfServiceType() {
            return selfServiceType;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getUrl() {
            return url;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceTitle(String resourceTitle) {
            this.resourceTitle = resourceTitle;
        }

        public void setSelfServiceType(String selfServiceType) {
            this.selfServiceType = selfServiceType;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
