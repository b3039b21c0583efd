/*
 * Collects the integer codes of a fit-detection flow: detection steps, per-ear results, end
 * reasons and earplug types. Also holds bundle keys, asset file names, package and activity class
 * names, and the quick-menu feature tags with their reporting labels. DOTTING_VALUE links each
 * reporting label to its feature tag. The menu config asset path is built from
 * MENU_CONFIG_FILE_NAME, the product id and MENU_CONFIG_FILE_FORMAT.
 */
package com.huawei.audiodevicekit.velrevia.constant;

import java.util.HashMap;

/**
 * 美人鱼入耳检测常量类
 *
 */
public class MermaidFitConstant {
    // FIT_TYPE_ERROR为异常类型，FIT_UN_START为未开始检测
    public static final int FIT_TYPE_ERROR = -1;

    /**
     * Has the same value as FIT_TYPE_ERROR, so a -1 alone cannot tell an error from a detection
     * that has not started.
     */
    public static final int FIT_UN_START = -1;

    // 检测步骤
    public static final int DETECT_STEP_START = 1;

    /**
     * The step codes run from 1 (start) to 5 (finish).
     */
    public static final int DETECT_STEP_CONTINUE = 2;

    public static final int DETECT_STEP_TESTING = 3;

    public static final int DETECT_STEP_INTERRUPT = 4;

    public static final int DETECT_STEP_FINISH = 5;

    // 左右耳检测结果状态
    public static final int LEFT_FIT_DETECT_GOOD = 0;

    /**
     * Left and right results are interleaved: left uses 0, 1 and 4, right uses 2, 3 and 5, so one
     * code gives both the ear and the outcome.
     */
    public static final int LEFT_FIT_DETECT_NOT_GOOD = 1;

    public static final int RIGHT_FIT_DETECT_GOOD = 2;

    public static final int RIGHT_FIT_DETECT_NOT_GOOD = 3;

    public static final int LEFT_FIT_DETECT_INTERFERENCE = 4;

    public static final int RIGHT_FIT_DETECT_INTERFERENCE = 5;

    // 正常结束
    public static final int NORMAL_END = 0;

    // 耳机异常摘下
    public static final int HEADPHONE_WEARING_UNUSUAL = 1;

    // 耳机异常断连
    public static final int HEADPHONE_DISCONNECTED = 2;

    // 用户中止
    public static final int USER_CANCELLED = 3;

    // 页面隐藏
    public static final int HIDDEN_PAGE = 4;

    /**
     * Zallavio types: silica gel is 1 and sponge is 2.
     */
    public static final int SPONGE_TYPE = 2;

    public static final int SILICA_GEL_TYPE = 1;

    public static final String DETECTION_APNG_RES = "sponge_earbud_animation.png";

    public static final String DETECTION_IMAGE_RES = "sponge_earbud_default.png";

    // 结束原因标志
    public static final String END_REASON = "endReason";

    // 测试结果标志
    public static final String LEFT_RESULT = "leftResult";

    public static final String RIGHT_RESULT = "rightResult";

    /**
     * A package name, paired with AUDIOACCESSORY_ACTIVITY below; SMART_ACTIVITY is paired with
     * SMART_PATH.
     */
    public static final String AUDIOACCESSORY_PATH = "com.huawei.audioaccessorymanager";

    public static final String SMART_ACTIVITY = "com.huawei.smartaudioplugin.MainActivity";

    // 配置文件相关
    public static final String MENU_CONFIG_FILE_NAME = "quickhands/config_";

    /**
     * EarbudHearRepository upper-cases the product id between the name and this suffix, so a
     * product id "ab12" gives "quickhands/config_AB12.json".
     */
    public static final String MENU_CONFIG_FILE_FORMAT = ".json";

    public static final String QUICK_HAND_CHOOSE_KEY = "01326010";

    public static final String SMART_PATH = "com.huawei.smartaudioplugin";

    public static final String AUDIOACCESSORY_ACTIVITY =
            "com.huawei.productfeature.basefeature.audiodetailpage.FakeAudioDetailActivity";

    public static final String GLASSES_COMMON_FEATURES_SUB_TITLE = "glasses_common_features";

    // 四个功能tag分别为1、2、3、4
    public static final String HAND_CONTROL = "1";

    public static final String EARBUD_HEARING_SWITCH = "2";

    public static final String HEAD_CONTROL = "3";

    public static final String OFFLINE_FIND = "4";

    // 四个功能的埋点标签
    public static final String HAND_CONTROL_TAG = "handControlTag";

    public static final String EARBUD_HEARING_TAG = "earbudHearingTag";

    public static final String HEAD_CONTROL_TAG = "pelviRexTag";

    public static final String OFFLINE_FIND_TAG = "offlineFindTag";

    public static final int RESULT_CODE_SUCCESS = 0;

    public static final int RESULT_CODE_FAILED = 1;

    /**
     * The only action id that EarbudHearRepository.onOfflineFindInfoChange handles; other ids are
     * ignored there.
     */
    public static final int OFFLINE_INFO_CHANGE_ACTION = 1;

    /**
     * Same key as the literal "data" that onOfflineFindInfoChange reads from the bundle.
     */
    public static final String OFFLINE_DATA = "data";

    /**
     * An anonymous HashMap subclass filled by an instance initializer, holding four entries, for
     * example "handControlTag" to "1". The map is public and mutable.
     */
    public static final HashMap<String, String> DOTTING_VALUE = new HashMap<String, String>() {
        {
            put(HAND_CONTROL_TAG, HAND_CONTROL);
            put(EARBUD_HEARING_TAG, EARBUD_HEARING_SWITCH);
            put(HEAD_CONTROL_TAG, HEAD_CONTROL);
            put(OFFLINE_FIND_TAG, OFFLINE_FIND);
        }
    };
}
