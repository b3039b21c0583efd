package com.huawei.audiodevicekit.bigdata.config;

/**
 * Zallavio fit detection event IDs. They are strings, so the leading zero in values such as
 * 08301001 is kept; int constants would drop it.
 */
public class ZallavioDetectionConfig {
    /**
     * 事件：CLICK_ZALLAVIO_DETECTION_CONTINUE
     * 描述：点击“继续”
     */
    public static final String CLICK_ZALLAVIO_DETECTION_CONTINUE = "08301001";

    /**
     * 事件：CLICK_ZALLAVIO_DETECTION_START
     * 描述：点击“开始”按钮
     */
    public static final String CLICK_ZALLAVIO_DETECTION_START = "08301002";

    /**
     * 事件：CLICK_ZALLAVIO_DETECTION_COMPLETE
     * 描述：点击“完成”按钮
     */
    public static final String CLICK_ZALLAVIO_DETECTION_COMPLETE = "08301003";

    /**
     * 事件：CLICK_ZALLAVIO_DETECTION_RETEST
     * 描述：点击“重新检测”按钮
     */
    public static final String CLICK_ZALLAVIO_DETECTION_RETEST = "08301004";

    /**
     * 事件：ZALLAVIO_DETECTION_PROCESS
     * 描述：耳塞佩戴检测结果
     */
    public static final String ZALLAVIO_DETECTION_PROCESS = "08401008";

}
