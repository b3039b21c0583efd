package com.huawei.audiodevicekit.bigdata.config;

/**
 * 双连接相关埋点等
 *
 */
public class CynoRiaConfig {
    // 点击开启“双连接”
    public static final String CLICK_DUAL_CONNECTION_ON = "16301001";
    // 点击关闭“双连接”
    public static final String CLICK_DUAL_CONNECTION_OFF = "16301002";
    // 点击“研究详情”跳转h5
    public static final String CLICK_LEARN_MORE_BIGDATA_POINT = "16301007";

    // 点击“开启”自动连接
    public static final String CLICK_AUTO_CONNECT_ON = "16303001";
    // 点击“关闭”自动连接
    public static final String CLICK_AUTO_CONNECT_OFF = "16303002";
    // “去系统取消配对”的次数（去系统取消配对）
    public static final String CLICK_UN_PAIR_SUCCESS = "16303003";

    // “首选设备型号”按钮的点击次数（点击首选设备型号）
    public static final String CLICK_PREFERRED_DEVICE_MODEL = "16301003";
    // 首选设备型号跳转到设置界面，点击某个设备
    public static final String CLICK_SELECT_PREFERRED_DEVICE = "16302001";
    // 首选设备型号跳转到多设备连接设置，开启“设置首选设备型号”
    public static final String CLICK_SELECT_PREFERRED_DEVICE_MODEL = "16302002";

    // 点击“连接配对过的设备”的次数（连接配对过的设备）
    public static final String CLICK_CONNECT_PAIRED_DEVICES = "16301004";
    // 点击“去系统取消配对的”的次数
    public static final String CLICK_UN_CONNECT_PAIRED_DEVICES = "16301005";
    // 点击“配对过的设备”跳转设置的数量
    public static final String PAIRED_DEVICES_SETTING = "16301006";
    // 自定义设备连接成功结果
    public static final String ENTER_PAIRED_DEVICES_CONNECTED_RESULT = "16301008";
    // 自定义设备已断开结果
    public static final String ENTER_PAIRED_DEVICES_DISCONNECTED_RESULT = "16301009";
    // 自定义设备取消配对结果
    public static final String ENTER_PAIRED_DEVICES_UNPAIRED_RESULT = "16301010";

    /**
     * 事件：ENTER_DUAL_CONNECTION_ON
     * 描述：进入页面的次数(进入“双连接”)+开启时才发该事件
     */
    public static final String ENTER_DUAL_CONNECTION_ON = "16101001";
    /**
     * 事件：ENTER_DUAL_CONNECTION_OFF
     * 描述：进入页面的次数(进入“双连接”)+关闭时才发该事件
     */
    public static final String ENTER_DUAL_CONNECTION_OFF = "16101002";
    /**
     * 事件：ENTER_PREFERRED_DEVICE_MODEL
     * 描述：进入页面的次数(进入首选设备型号)
     */
    public static final String ENTER_PREFERRED_DEVICE_MODEL = "16101003";
    /**
     * 事件：ENTER_PAIRED_DEVICES_CONNECTED
     * 描述：进入页面的次数(进入已连接配对过的设备)
     */
    public static final String ENTER_PAIRED_DEVICES_CONNECTED = "16101004";
    /**
     * 事件：ENTER_PAIRED_DEVICES_UNCONNECTED
     * 描述：进入页面的次数(进入未连接的配对过的设备)
     */
    public static final String ENTER_PAIRED_DEVICES_UNCONNECTED = "16101005";
    /**
     * 事件：ENTER_PAIRED_DEVICES_TOTAL_DEVICES
     * 描述：进入页面的次数(进入总配对过的设备)
     */
    public static final String ENTER_PAIRED_DEVICES_TOTAL_DEVICES = "16101006";
    /**
     * 事件：LEAVE_DUAL_CONNECTION_ON
     * 描述：退出页面的次数(退出“双连接”)+开启时才发该事件
     */
    public static final String LEAVE_DUAL_CONNECTION_ON = "16201001";
    /**
     * 事件：LEAVE_DUAL_CONNECTION_OFF
     * 描述：退出页面的次数(退出“双连接”)+关闭时才发该事件
     */
    public static final String LEAVE_DUAL_CONNECTION_OFF = "16201002";
    /**
     * 事件：LEAVE_PREFERRED_DEVICE_MODEL
     * 描述：退出页面的次数(退出首选设备型号)
     */
    public static final String LEAVE_PREFERRED_DEVICE_MODEL = "16201003";
    /**
     * 事件：LEAVE_PAIRED_DEVICES_CONNECTED
     * 描述：退出页面的次数(退出已连接配对过的设备)
     */
    public static final String LEAVE_PAIRED_DEVICES_CONNECTED = "16201004";
    /**
     * 事件：LEAVE_PAIRED_DEVICES_UNCONNECTED
     * 描述：退出页面的次数(退出未连接的配对过的设备)
     */
    public static final String LEAVE_PAIRED_DEVICES_UNCONNECTED = "16201005";
    /**
     * 事件：LEAVE_PAIRED_DEVICES_TOTAL_DEVICES
     * 描述：退出页面的次数(退出总配对过的设备)
     */
    public static final String LEAVE_PAIRED_DEVICES_TOTAL_DEVICES = "16201006";



    /**
     * 事件：ENTER_SETTING_AUTO_CONNECT_ON
     * 描述：双连接设置常驻用户自动连接ON
     */
    public static final String ENTER_SETTING_AUTO_CONNECT_ON = "16103001";
    /**
     * 事件：ENTER_SETTING_AUTO_CONNECT_OFF
     * 描述：双连接设置常驻用户自动连接OFF
     */
    public static final String ENTER_SETTING_AUTO_CONNECT_OFF = "16103002";
    /**
     * 事件：LEAVE_SETTING_AUTO_CONNECT_ON
     * 描述：双连接设置常驻用户自动连接ON
     */
    public static final String LEAVE_SETTING_AUTO_CONNECT_ON = "16203001";
    /**
     * 事件：LEAVE_SETTING_AUTO_CONNECT_OFF
     * 描述：双连接设置常驻用户自动连接OFF
     */
    public static final String LEAVE_SETTING_AUTO_CONNECT_OFF = "16203002";
}
