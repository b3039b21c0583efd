package com.huawei.audiodevicekit.bigdata.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Headset big-data (DFT) payload as the headset sends it: JSON objects keyed by field number,
 * each holding its value under a numbered key. Only the fields the app uploads are read.
 */
public class DftTransReportBean {
    @SerializedName("2")
    private Value info2;

    @SerializedName("3")
    private Value info3;

    @SerializedName("10")
    private DeviceInfo dftBigDataDeviceInfo;

    public Value getInfo2() {
        return info2;
    }

    public Value getInfo3() {
        return info3;
    }

    public DeviceInfo getDftBigDataDeviceInfo() {
        return dftBigDataDeviceInfo;
    }

    /**
     * A numbered value: text under key 4 or key 7.
     */
    public static class Value {
        @SerializedName("4")
        private String value4;

        @SerializedName("7")
        private String value7;

        public String getValue4() {
            return value4;
        }

        public String getValue7() {
            return value7;
        }
    }

    /**
     * Field 10: the device information block.
     */
    public static class DeviceInfo {
        @SerializedName("10")
        private Info10 dftBigDataDeviceInfo;

        public Info10 getDftBigDataDeviceInfo() {
            return dftBigDataDeviceInfo;
        }
    }

    /**
     * Device information: module, time stamp, sub-module, S1 and software version.
     */
    public static class Info10 {
        @SerializedName("1")
        private Value deviceInfoModule;

        @SerializedName("2")
        private Value deviceInfoTimestamp;

        @SerializedName("3")
        private Value deviceInfoSubmodule;

        @SerializedName("4")
        private Value deviceInfoS1;

        @SerializedName("5")
        private Value deviceInfoSwversion;

        public Value getDeviceInfoModule() {
            return deviceInfoModule;
        }

        public Value getDeviceInfoTimestamp() {
            return deviceInfoTimestamp;
        }

        public Value getDeviceInfoSubmodule() {
            return deviceInfoSubmodule;
        }

        public Value getDeviceInfoS1() {
            return deviceInfoS1;
        }

        public Value getDeviceInfoSwversion() {
            return deviceInfoSwversion;
        }
    }
}
