package com.huawei.audiodevicekit.net.model;

import java.util.List;

/**
 * An answer of the audio cloud's resource services: the resources, each with its attachments.
 */
public class AudioCloudBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AudioCloudBean{data=" + data + "}";
    }

    /**
     * One resource: its id, how popular it is, and its attachments.
     */
    public static class DataBean {
        private long id;

        private int hot;

        private List<AttachmentsBean> attachments;

        public long getId() {
            return id;
        }

        public int getHot() {
            return hot;
        }

        public List<AttachmentsBean> getAttachments() {
            return attachments;
        }

        @Override
        public String toString() {
            return "DataBean{id=" + id + ", hot=" + hot + ", attachments=" + attachments + "}";
        }

        /**
         * An attachment of a resource: a named value, or a file to download.
         */
        public static class AttachmentsBean {
            private String name;

            private String value;

            private String downloadUrl;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            @Override
            public String toString() {
                return "AttachmentsBean{name=" + name + ", downloadUrl=" + downloadUrl + "}";
            }
        }
    }
}
