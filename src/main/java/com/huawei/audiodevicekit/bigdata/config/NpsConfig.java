/*
 * Event IDs for a survey flow: the prompt bubble and pop-up, the take-now, later and reject
 * choices, question requests with success or empty results, and submit outcomes.
 */
package com.huawei.audiodevicekit.bigdata.config;

public class NpsConfig {
    /**
     * All values are distinct strings. Request and result IDs sit in the 01119 run, and the
     * user-choice buttons sit in the 01319 run.
     */
    public static final String CLICK_DISPLAY_BUBBLE = "01119009";
    // 首页点触发弹窗
    public static final String KEY_POP_UP_DIALOG = "01119003";
    // 立即参与
    public static final String TAKE_SURVEY_NOW = "01319001";
    // 稍后再说
    public static final String TAKE_SURVEY_LATER = "01319002";
    // 提交
    public static final String SUBMIT_SURVEY = "01319003";
    // 填写问卷
    public static final String FILLING_OUT_SURVEY = "01319004";
    // 拒绝
    public static final String REJECT_SURVEY = "01319005";
    // 下一个问卷
    public static final String NEXT_QUESTION = "01319006";
    // 请求调查问题
    public static final String REQUEST_QUESTION = "01119004";
    // 请求UC0成功
    public static final String REQUEST_QUESTION_SUCCESS = "01119005";
    // 请求数据为空UC0
    public static final String KEY_PULL_QUESTION_FAIL = "01119006";
    // 提交UC0成功
    public static final String SUBMIT_SURVEY_SUCCESS = "01119007";
    // 提交UC0失败
    public static final String KEY_COMMIT_QUESTION_FAIL = "01119008";
    //NPS数据请求
    public static final String NPS_DATA_REQUEST = "01119016";
    //NPS成功推送
    public static final String NPS_SUCCESSFULLY_PUSHED = "01119017";
    //点击两分钟小问卷
    public static final String NPS_FILL_IN_THE_QUESTIONNAIRE = "01319018";
    /**
     * Although it reads like NPS_DATA_REQUEST, this submit ID is in the 01319 run with the button
     * events rather than in 01119.
     */
    public static final String NPS_DATA_SUBMIT = "01319019";

}
