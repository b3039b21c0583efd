/*
 * Defines the analytics event identifiers for the recording feature's clicks and events as
 * strings, together with the result codes and operation indices reported alongside them. The
 * identifiers are plain strings, so they are compared with equals.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

/**
 * The result code strings are not unique across causes: "2" stands for interrupted sending, file
 * system error and user cancel, "4" for file write error and timeout, "3" for firmware file error
 * and Bluetooth disconnect, and "1" for external interface error and packet loss, so a code by
 * itself does not tell which of these causes occurred. The operation integers form two separate
 * sets, earbud file operations 0 to 1 and local file operations 0 to 3, so equal numbers mean
 * different actions.
 */
public class RecordDotConstant {
    /**
     * 点击智能录音小卡片入口
     */
    public static final String CLICK_SMART_RECORD_CARD = "63301001";
    /**
     * 点击立即体验
     */
    public static final String CLICK_TRY_NOW = "63301002";
    /**
     * 点击继续绑定
     */
    public static final String CLICK_CONTINUE_BINDING = "63301003";
    public static final String CLICK_DIFF_ACCOUNT_CLEAR = "63301004";
    /**
     * 其他入口
     */
    public static final String CLICK_FRAGMENT_INDEX = "63301005";
    public static final String CLICK_RECORD_SETTINGS = "63301006";
    public static final String CLICK_AUTO_SWITCH_AND_DEVICE = "63301007";
    public static final String CLICK_PRIVACY_AGREED = "63301008";
    public static final String CLICK_SAVE_EARBUDS_TOUCH_SETTINGS = "63301009";
    /**
     * 点击保存盒子触摸配置
     */
    public static final String CLICK_SAVE_BOX_TOUCH_SETTINGS = "63301010";
    /**
     * 点击切换耳机触摸配置
     */
    public static final String CLICK_SWITCH_EARBUDS_TOUCH_SETTINGS = "63301011";
    /**
     * 点击切换盒子触摸配置
     */
    public static final String CLICK_SWITCH_BOX_TOUCH_SETTINGS = "63301012";
    /**
     * 点击功能引导
     */
    public static final String CLICK_FEATURE_GUIDE = "63301014";
    /**
     * 录音启动
     */
    public static final String CLICK_RECORD_START = "63303001";
    /**
     * 录音完成
     */
    public static final String EVENT_RECORD_FINISH = "63303002";
    /**
     * 耳机端录音存储点击
     */
    public static final String CLICK_EARBUDS_STORAGE_OPERATION = "63303003";
    /**
     * 本地录音存储点击
     */
    public static final String CLICK_LOCAL_STORAGE_OPERATION = "63302001";
    /**
     * 保存到录音机点击
     */
    public static final String CLICK_SAVE_TO_RECORDER = "63304002";
    /**
     * 自动传输返回码
     */
    public static final String EVENT_AUTO_TRANSFER_FINISH = "63403004";
    /**
     * 传输过程中的丢包率
     */
    public static final String EVENT_PACKET_LOSS_RATIO = "63405001";
    /**
     * 录音任务完成结果
     */
    public static final String RESULT_CODE_SUCCESS = "0";
    /**
     * Generic failure code "10", outside the 1 to 4 range used by the specific causes below.
     */
    public static final String RESULT_CODE_FAIL_UNKNOWN_ERROR = "10";
    /**
     * 外设接口异常
     */
    public static final String RESULT_CODE_FAIL_EXTERNAL_INTERFACE_ERROR = "1";
    /**
     * 读写文件失败
     */
    public static final String RESULT_CODE_FAIL_FILE_WRITE_ERROR = "4";
    /**
     * 发送中断
     */
    public static final String RESULT_CODE_FAIL_INTERRUPT_SENDING = "2";
    /**
     * 文件系统异常
     */
    public static final String RESULT_CODE_FAIL_FILE_SYSTEM_ERROR = "2";
    /**
     * 固件文件异常
     */
    public static final String RESULT_CODE_FAIL_FIRMWARE_FILE_ERROR = "3";
    /**
     * 超时
     */
    public static final String RESULT_CODE_FAIL_TIMEOUT_ERROR = "4";
    /**
     * 用户取消任务
     */
    public static final String RESULT_CODE_FAIL_TASK_CANCEL = "2";
    /**
     * 蓝牙断开
     */
    public static final String RESULT_CODE_FAIL_BT_DISCONNECT = "3";
    /**
     * 传输丢包
     */
    public static final String RESULT_CODE_FAIL_PACKET_LOSS = "1";
    /**
     * 保存文件
     */
    public static final int OPERATION_EXPORT_EARBUDS_FILE = 0;
    /**
     * 删除录音文件
     */
    public static final int OPERATION_DELETE_EARBUDS_FILE = 1;
    /**
     * 点击播放
     */
    public static final int OPERATION_PLAY = 0;
    /**
     * 点击分享
     */
    public static final int OPERATION_SHARE = 1;
    /**
     * 点击重命名
     */
    public static final int OPERATION_RENAME = 2;
    /**
     * 点击删除
     */
    public static final int OPERATION_DELETE = 3;
}
