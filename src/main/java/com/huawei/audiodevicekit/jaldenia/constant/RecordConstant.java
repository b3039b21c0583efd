/*
 * Holds the recording feature's shared constants: a log tag prefix, the recording folder,
 * file-name rules, time units, preference keys, task result codes and storage thresholds.
 * RECORD_FOLDER_PATH is computed once, when the class is first loaded, from
 * FileUtils.getExternalFilePath() and ends with a separator so a file name can be appended
 * directly.
 */
package com.huawei.audiodevicekit.jaldenia.constant;

import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import java.io.File;

/**
 * Task results use 0 for success and a distinct negative code from -2 to -6 for each failure
 * cause. FILENAME_REGEX matches one or more characters with none of backslash, slash, colon,
 * asterisk, question mark, pipe, double quote or angle brackets, so an empty name does not match.
 * The storage warning starts at 90 percent and severe shortage at 99. ONE_SECOND_MS_LONG equals
 * ONE_SECOND_MS_INT but is a long, so products with it are computed in long arithmetic.
 */
public class RecordConstant {
    /**
     * 录音特性简称，打印日志时使用
     */
    public static final String FEATURE_TAG = "JaldeNia_";

    /**
     * 录音文件文件夹路径
     */
    public static final String RECORD_FOLDER_PATH = FileUtils.getExternalFilePath() + File.separator + "record"
            + File.separator;

    /**
     * action:录音功能引导页面
     */
    public static final String ACTION_FUNCTIONAL_GUIDANCE = "functional_guidance";

    /**
     * 录音文件名分隔符
     */
    public static final String FILE_DELIMITER = "_";

    /**
     * 录音文件：正则表达式，不含有 \\ / : * ? | " < > 字符
     */
    public static final String FILENAME_REGEX = "[^\\\\/:*?|\"<>]+";

    /**
     * 录音特性中每秒毫秒数
     */
    public static final int ONE_SECOND_MS_INT = 1000;

    /**
     * 一分钟60秒
     */
    public static final int SECOND_IN_MINUTE = 60;

    /**
     * 录音特性中每秒毫秒数
     */
    public static final long ONE_SECOND_MS_LONG = 1000L;

    /**
     * 点击间隔100ms内不响应
     */
    public static final long CLICK_DURATION = 100L;

    /**
     * 编辑录音和播放录音的进度条更新频率 ms
     */
    public static final long REFRESH_RATE = 20L;

    /**
     * 录音文件文件后缀为 .m4a
     */
    public static final String FILE_SUFFIX_M4A = ".m4a";

    /**
     * 录音引导弹窗展示标记
     */
    public static final String HAS_READ_RECORD_GUIDE = "has_read_record_guide";

    /**
     * 业务类型：录音文件传输
     */
    public static final byte BUSINESS_TYPE_RECORD_TRANSFER = (byte) 0x0B;

    /**
     * 录音特性法律风险提示已阅读标记
     */
    public static final String HAS_READ_LEGAL_RISK = "has_read_legal_risk";

    /**
     * 录音特性隐私声明已同意标记
     */
    public static final String AGREED_SMART_RECORD_PRIVACY = "agreed_smart_record_privacy";

    /**
     * 任务被取消
     */
    public static final int RESULT_CANCEL = -2;

    /**
     * 超过重试上限导致失败
     */
    public static final int RESULT_FAIL_OUT_OF_RETRY = -3;


    /**
     * 任务超时导致失败
     */
    public static final int RESULT_FAIL_TIME_OUT = -4;

    /**
     * 任务失败，获取到的文件为空文件
     */
    public static final int RESULT_FAIL_EMPTY_FILE = -5;

    /**
     * 任务失败，文件正在导出
     */
    public static final int RESULT_FAIL_FILE_EXPORTING = -6;

    /**
     * 任务正常完成
     */
    public static final int RESULT_SUCCESS = 0;

    /**
     * 空间严重不足的最小百分比
     */
    public static final int PERCENT_NOT_ENOUGH_SPACE = 99;

    /**
     * 空间即将不足百分比
     */
    public static final int PERCENT_WARNING = 90;

    /**
     * 进度完成
     */
    public static final int PROGRESS_COMPLETE = 100;

    /**
     * 无效年份(1970年)
     */
    public static final String INVALID_YEAR = "1970";
}
