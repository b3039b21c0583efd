package com.huawei.audiodevicekit.bigdata.config;

/**
 * report key config
 */
public class QuestionAndFeedbackConfig {

    /**
     * report submit button
     */
    public static final String FEEDBACK_SUBMIT = "59305001";

    /**
     * report submit result
     */
    public static final String FEEDBACK_SUBMIT_RESULT = "59405002";

    /**
     * report log collect success
     */
    public static final String LOG_REPORT_COLLECT_SUCCESS = "01429001";

    /**
     * report log collect fail
     */
    public static final String LOG_REPORT_COLLECT_FAIL = "01429003";

}
