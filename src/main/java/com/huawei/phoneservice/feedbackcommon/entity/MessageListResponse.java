/*
 * Response holding a list of message items, each with a srcno string and a read flag. The list
 * starts empty at construction.
 */
package com.huawei.phoneservice.feedbackcommon.entity;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListResponse {

    @SerializedName("data")
    private List<MessageItem> data = new ArrayList<>();

    public List<MessageItem> getData() {
        return data;
    }

    public class MessageItem {

        @SerializedName("srcno")
        private String srcno;

        @SerializedName("read")
        private boolean readFlag;

        public boolean isRead() {
            return readFlag;
        }

        /**
         * True only when srcno is neither null nor empty, as decided by TextUtils.isEmpty.
         */
        public boolean hasSrcno() {
            return !TextUtils.isEmpty(srcno);
        }
    }
}
