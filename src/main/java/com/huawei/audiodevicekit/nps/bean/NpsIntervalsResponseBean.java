/*
 * Maps the interval table reply: a numeric code and the batch text.
 */
package com.huawei.audiodevicekit.nps.bean;

/**
 * Reply of the interval table request: responseCode 200 on success; batch lists "times:startDay-endDay" entries joined by ';'.
 */
public class NpsIntervalsResponseBean {
    /**
     * Success is the number 200.
     */
    private int responseCode;
    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    /**
     * Null when the reply has no data, so check it before reading batch.
     */
    public static class ResponseData {
        /**
         * For example, "1:7-30;2:31-90" holds two entries; the first has times 1 and covers days 7
         * to 30.
         */
        private String batch;

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }
    }
}
