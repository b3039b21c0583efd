/*
 * One big-data record reported by an earphone. Gson maps its string fields (event id, data type,
 * module, submodule, timestamp, info2, info3) to snake_case JSON keys, while the parsed Chr
 * payload and the binary packet Head are annotated with Expose false in both directions.
 * getInfo2Value and getInfo3Value turn the string fields into ints and fall back to 0 with an
 * error log. The nested Head is built only through Head.from, which reads a raw header buffer,
 * picks the address width from the version in byte 1 and tags the result with the ear side.
 */
package com.huawei.audiodevicekit.framework.bigdata.bean;

import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.framework.bigdata.resolve.Chr;
import com.huawei.audiodevicekit.framework.bigdata.resolve.ResolverVersion;
import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.NumberUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 耳机上报的信息
 */
public class EarphoneData extends BasicData {
    /**
     * Log tag used by the info2 and info3 parse-failure messages.
     */
    private static final String TAG = "DataReport_EarphoneData";

    /**
     * 事项
     */
    @SerializedName("event_id")
    private String eventId;

    /**
     * 数据类型
     */
    @SerializedName("data_type")
    private String dataType;

    /**
     * 耳机模块
     */
    @SerializedName("deviceinfo_module")
    private String deviceInfoModule;

    /**
     * 耳机子模块
     */
    @SerializedName("deviceinfo_submodule")
    private String deviceInfoSubmodule;

    /**
     * 耳机时间戳
     */
    @SerializedName("deviceinfo_timestamp")
    private String deviceInfoTimestamp;

    /**
     * 信息2
     */
    @SerializedName("info2")
    private String info2;
    /**
     * 信息3
     */
    @SerializedName("info3")
    private String info3;

    /**
     * 解析后的chr数据
     */
    @Expose(serialize = false, deserialize = false)
    private Chr chr;

    /**
     * 数据包头
     */
    @Expose(serialize = false, deserialize = false)
    private Head head;

    /**
     * getter
     *
     * @return chr
     */
    public Chr getChr() {
        return chr;
    }

    /**
     * getter
     *
     * @return chr
     */
    public ByteArr getChrByte() {
        // Returns null both when no Chr was set and when the Chr holds no bytes, so callers need
        // only one null check.
        if (chr == null || chr.getChr() == null) {
            return null;
        }
        return chr.getChr();
    }

    /**
     * getter
     *
     * @return dataType
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * getter
     *
     * @return deviceInfoModule
     */
    public String getDeviceInfoModule() {
        return deviceInfoModule;
    }

    /**
     * getter
     *
     * @return deviceInfoSubmodule
     */
    public String getDeviceInfoSubmodule() {
        return deviceInfoSubmodule;
    }

    /**
     * getter
     *
     * @return deviceInfoTimestamp
     */
    public String getDeviceInfoTimestamp() {
        return deviceInfoTimestamp;
    }

    /**
     * getter
     *
     * @return eventId
     */
    public String getEventId() {
        return eventId;
    }

    /**
     * getter
     *
     * @return head
     */
    public Head getHead() {
        return head;
    }

    /**
     * getter
     *
     * @return info2
     */
    public String getInfo2() {
        return info2;
    }

    /**
     * getter
     *
     * @return info2的整数值，解析失败时为0
     */
    public int getInfo2Value() {
        try {
            // Long.parseLong also throws NumberFormatException on null, so an unset info2 lands in
            // the catch; for example "42" gives 42, while "abc" or null logs the event id with the
            // raw text and gives 0.
            return NumberUtils.fromLong(Long.parseLong(info2));
        } catch (NumberFormatException e) {
            Plugin.get(Logger.class).e(TAG, "%s:parse info2 failed:%s", eventId, info2);
            return 0;
        }
    }

    /**
     * getter
     *
     * @return info3
     */
    public String getInfo3() {
        return info3;
    }

    /**
     * getter
     *
     * @return info3的整数值，解析失败时为0
     */
    public int getInfo3Value() {
        try {
            // Same rules as getInfo2Value: a null or non-numeric info3 is logged with the event id
            // and read as 0.
            return NumberUtils.fromLong(Long.parseLong(info3));
        } catch (NumberFormatException e) {
            Plugin.get(Logger.class).e(TAG, "%s:parse info3 failed:%s", eventId, info3);
            return 0;
        }
    }

    /**
     * setter
     *
     * @param chr chr
     */
    public void setChr(Chr chr) {
        this.chr = chr;
    }

    /**
     * setter
     *
     * @param dataType dataType
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * setter
     *
     * @param deviceInfoModule deviceInfoModule
     */
    public void setDeviceInfoModule(String deviceInfoModule) {
        this.deviceInfoModule = deviceInfoModule;
    }

    /**
     * setter
     *
     * @param deviceInfoSubmodule deviceInfoSubmodule
     */
    public void setDeviceInfoSubmodule(String deviceInfoSubmodule) {
        this.deviceInfoSubmodule = deviceInfoSubmodule;
    }

    /**
     * setter
     *
     * @param deviceInfoTimestamp deviceInfoTimestamp
     */
    public void setDeviceInfoTimestamp(String deviceInfoTimestamp) {
        this.deviceInfoTimestamp = deviceInfoTimestamp;
    }

    /**
     * setter
     *
     * @param eventId eventId
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * setter
     *
     * @param head head
     */
    public void setHead(Head head) {
        // Head.from returns null on a bad buffer, so the stored head may be null, and
        // HiAEventData.from copies it as is.
        this.head = head;
    }

    /**
     * setter
     *
     * @param info2 info2
     */
    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    /**
     * setter
     *
     * @param info3 info3
     */
    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    /**
     * toString
     *
     * @return 格式化后的字符串
     */
    @Override
    public String toString() {
        // Starts with BasicData's output, so happen time and psn appear before this record's own
        // fields, then embeds the Chr and Head toString results.
        return super.toString() +
            ",EarphoneData{" +
            "eventId='" + eventId + '\'' +
            ", dataType='" + dataType + '\'' +
            ", deviceInfoModule='" + deviceInfoModule + '\'' +
            ", deviceInfoTimestamp='" + deviceInfoTimestamp + '\'' +
            ", deviceInfoSubmodule='" + deviceInfoSubmodule + '\'' +
            ", info2='" + info2 + '\'' +
            ", info3='" + info3 + '\'' +
            ", chr='" + chr + '\'' +
            ", head='" + head + '\'' +
            '}';
    }

    /**
     * 数据包头
     */
    public static class Head {
        /**
         * Version byte read from offset 1; it selects the four-byte or two-byte layout for the two
         * address fields.
         */
        private int version;
        /**
         * Declared header length taken from byte 0 and checked against the buffer length.
         */
        private int length;
        private int dataSize;
        private int startAddr;
        private int endAddr;
        /**
         * Holds the ReportEarSide value, not a byte from the buffer.
         */
        private int earSize;

        /**
         * Private, so a Head is only created inside from().
         */
        private Head() {
        }

        /**
         * 从byteArr创建对象
         *
         * @param earSide earSide
         * @param byteArr byteArr
         * @return 对象
         */
        public static Head from(ReportEarSide earSide, ByteArr byteArr) {
            // A null or empty buffer, or a missing ear side, gives null rather than a partial
            // header.
            if (byteArr == null || byteArr.length() == 0 || earSide == null) {
                return null;
            }
            int length = byteArr.at(0);
            // Byte 0 is the declared header length, and a buffer shorter than it is rejected; for
            // example byte 0 = 12 with only 10 bytes returns null.
            if (byteArr.length() < length) {
                return null;
            }
            Head head = new Head();
            head.earSize = earSide.getValue();
            head.length = length;
            head.version = byteArr.at(1);
            // Byte 3 is not read by either layout below.
            head.dataSize = byteArr.at(2);
            // The two multi-packet versions use four-byte addresses at offsets 4..7 and 8..11;
            // every other version uses two-byte addresses at 4..5 and 6..7.
            if (head.version == ResolverVersion.MULTIPLE.getVersion()
                || head.version == ResolverVersion.MULTIPLE_CHANGE.getVersion()) {
                // Arguments go from the highest offset down, so getIntFromBytes receives the bytes
                // in reverse of their order in the buffer.
                head.startAddr = ByteUtils.getIntFromBytes(byteArr.at(7), byteArr.at(6), byteArr.at(5), byteArr.at(4));
                head.endAddr = ByteUtils.getIntFromBytes(byteArr.at(11), byteArr.at(10), byteArr.at(9), byteArr.at(8));
            } else {
                // Same reversed argument order, with two bytes per address.
                head.startAddr = ByteUtils.getIntFromBytes(byteArr.at(5), byteArr.at(4));
                head.endAddr = ByteUtils.getIntFromBytes(byteArr.at(7), byteArr.at(6));
            }
            return head;
        }

        /**
         * getter
         *
         * @return dataSize
         */
        public int getDataSize() {
            return dataSize;
        }

        /**
         * getter
         *
         * @return earSize
         */
        public int getEarSize() {
            return earSize;
        }

        /**
         * getter
         *
         * @return endAddr
         */
        public int getEndAddr() {
            return endAddr;
        }

        /**
         * getter
         *
         * @return length
         */
        public int getLength() {
            return length;
        }

        /**
         * getter
         *
         * @return startAddr
         */
        public int getStartAddr() {
            return startAddr;
        }

        /**
         * getter
         *
         * @return version
         */
        public int getVersion() {
            return version;
        }

        /**
         * toString
         *
         * @return 设备返回的数据包头格式化后的结果
         */
        @Override
        public String toString() {
            // Formats all six fields, including the ear side value, for logs.
            return ObjectUtils.format("Head: length=%d, version=%d, dataSize=%d, startAddr=%d, endAddr=%d, earSize=%d",
                length, version, dataSize, startAddr, endAddr, earSize);
        }
    }

}
