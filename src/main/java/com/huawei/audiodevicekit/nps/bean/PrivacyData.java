/*
 * Maps the getPrivacyContentLink reply, with the link nested one level down in data.
 */
package com.huawei.audiodevicekit.nps.bean;

/**
 * Reply of getPrivacyContentLink: the privacy statement link in data.
 */
public class PrivacyData {
    /**
     * Null when the reply carries no data, so check it before calling getPrivacyLink().
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String privacyLink;

        public String getPrivacyLink() {
            return privacyLink;
        }

        public void setPrivacyLink(String privacyLink) {
            this.privacyLink = privacyLink;
        }
    }
}
