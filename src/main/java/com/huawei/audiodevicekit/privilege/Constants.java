/*
 * Holds the constants PrivilegeManager uses for the request path, JSON field names, response
 * result values, preference key suffixes, caller tags and the per-day query limits.
 */
package com.huawei.audiodevicekit.privilege;

public class Constants {
    /**
     * SmartAudio的APPID
     */
    public static final String SMART_AUDIO_KEY = "YOUR_SMART_AUDIO_APP_ID";

    /**
     * SmartLife的APPID
     */
    public static final String SMART_LIFE_KEY = "YOUR_SMART_LIFE_APP_ID";

    /**
     * AAM的APPID
     */
    public static final String AUDIO_MANAGER_KEY = "YOUR_AUDIO_MANAGER_APP_ID";

    /**
     * The most queries per day for a caller that passes NEARBY_TAG. Once today's counter reaches
     * 20, further requests are refused until the date changes.
     */
    public static final int NEARBY_TIME = 20;

    /**
     * The limit for NOTIFICATION_TAG callers. A counter of 1 already blocks, so at most one query
     * per day gets through.
     */
    public static final int QUERY_TIME = 1;

    /**
     * 耳机信息的key
     */
    public static final String DEVICE_SN = "sn";

    /**
     * robin类型耳机
     */
    public static final String ROBIN_AUDIO_AWARD = "AUDIO_AWARD_RIGHT_1";

    /**
     * conch类型耳机
     */
    public static final String CONCH_AUDIO_AWARD = "AUDIO_AWARD_RIGHT_0";

    /**
     * sax类型耳机高级版
     */
    public static final String SAX_HIGH_AUDIO_AWARD = "AUDIO_AWARD_RIGHT_2";

    /**
     * sax类型耳机中级版
     */
    public static final String SAX_AUDIO_AWARD = "AUDIO_AWARD_RIGHT_3";

    /**
     * conch类型耳机的code
     */
    public static final String CONCH = "000163";

    /**
     * Appended to the base URL that is looked up at run time, to form the POST endpoint.
     */
    public static final String GET_PRIVILEGE_CODE = "/forward/ccpc/ccps/checkAudioAwardRight/5001";

    public static final String GROUP_CODE = "groupCode";

    /**
     * 获取权益的Url的key
     */
    public static final String PATH_URL = "activityUrl";

    public static final String ERROR_CODE = "errorcode";

    /**
     * Read from the response data and parsed with the pattern yyyy-MM-dd HH:mm:ss to decide
     * whether the activity has ended.
     */
    public static final String END_TIME = "endDate";

    public static final String RESULT_CODE = "result";

    public static final String RESULT_NONE = "NONE";

    public static final String RESULT_AVAILABLE = "AVAILABLE";

    public static final String RESULT_CLAIMED = "CLAIMED";

    /**
     * Suffix of the per-serial-number flag key. When the flag is true, every later query for that
     * device stops before any network call.
     */
    public static final String PRIVILEGE_STATE = "privilege_state";

    public static final String PRIVILEGE_TIME = "privilege_time";

    public static final String RESULT_POINT = "01462002";

    public static final String NEARBY_TAG = "MainProcessApi";

    public static final String NOTIFICATION_TAG = "HealthyPromptApi";

    public static final String BANNER_TAG = "PrivilegeCard";

    public static final String SGW_APP_ID = "SGW-APP-ID";

    public static final String CONTENT_TYPE = "Content-Type";

    public static final String APPLICATION_JSON = "application/json";
}
