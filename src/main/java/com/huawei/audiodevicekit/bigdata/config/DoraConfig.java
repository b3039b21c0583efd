/*
 * Defines the event id strings that the Dora features report to analytics, one constant per
 * action. Most ids come in pairs, an enter or click id and a matching leave id. The pairs cover
 * morning greetings, greeting tones, ringtones, personality, location and schedule reminders,
 * audio content pushes, and the short audio and quick reminder switches. Many settings also have a
 * separate pair for the "not now" choice. The rest are single click ids for app install prompts,
 * greeting edits, account and cloud status, and broadcast text length.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * Holds only String constants and no methods, so callers simply pick the id for the action taken.
 * Within a pair the two constants differ by the ENTER_ or DORA_ versus LEAVE_ prefix. Per the
 * field comments, the _OFF suffix marks the plain entry and _NO marks the "not now" variant. The
 * install and later ids for the radio and the two XIMA prompts are separate constants, not pairs.
 */
public class DoraConfig {

    /**
     * 进入-早安问候
     */
    public static final String ENTER_MORNING_GREETINGS_OFF = "21101001";

    /**
     * 离开-早安问候
     */
    public static final String LEAVE_MORNING_GREETINGS_OFF = "21201001";

    /**
     * 进入-早安问候-暂不选择
     */
    public static final String ENTER_MORNING_GREETINGS_NO = "21101002";

    /**
     * 离开-早安问候-暂不选择
     */
    public static final String LEAVE_MORNING_GREETINGS_NO = "21201002";

    /**
     * 进入-问候铃声
     */
    public static final String ENTER_GREETINGS_OFF = "21101020";

    /**
     * 离开-问候铃声
     */
    public static final String LEAVE_GREETINGS_OFF = "21201020";

    /**
     * 进入-问候铃声-暂不选择
     */
    public static final String ENTER_GREETINGS_NO = "21101021";

    /**
     * 离开-问候铃声-暂不选择
     */
    public static final String LEAVE_GREETINGS_NO = "21201021";

    /**
     * 进入-铃声
     */
    public static final String ENTER_TONE_OFF = "21101018";

    /**
     * 离开-铃声
     */
    public static final String LEAVE_TONE_OFF = "21201018";

    /**
     * 进入-铃声-暂不选择
     */
    public static final String ENTER_TONE_NO = "21101019";

    /**
     * 离开-铃声-暂不选择
     */
    public static final String LEAVE_TONE_NO = "21201019";

    /**
     * 进入-专属性格
     */
    public static final String ENTER_PERSONALITY_OFF = "21101011";

    /**
     * 离开-专属性格
     */
    public static final String LEAVE_PERSONALITY_OFF = "21201011";

    /**
     * 进入-专属性格-暂不选择
     */
    public static final String ENTER_PERSONALITY_NO = "21101012";

    /**
     * 离开-专属性格-暂不选择
     */
    public static final String LEAVE_PERSONALITY_NO = "21201012";

    /**
     * 进入-特定地点提醒
     */
    public static final String ENTER_SPECIFIED_LOCATION_OFF = "21101003";

    /**
     * 离开-特定地点提醒
     */
    public static final String LEAVE_SPECIFIED_LOCATION_OFF = "21201003";

    /**
     * 进入-特定地点提醒-暂不选择
     */
    public static final String ENTER_SPECIFIED_LOCATION_NO = "21101004";

    /**
     * 离开-特定地点提醒-暂不选择
     */
    public static final String LEAVE_SPECIFIED_LOCATION_NO = "21201004";

    /**
     * 进入-今日日程提醒
     */
    public static final String ENTER_TODAY_SCHEDULE_OFF = "21101005";

    /**
     * 离开-今日日程提醒
     */
    public static final String LEAVE_TODAY_SCHEDULE_OFF = "21201005";

    /**
     * 进入-今日日程提醒-暂不选择
     */
    public static final String ENTER_TODAY_SCHEDULE_NO = "21101006";

    /**
     * 离开-今日日程提醒-暂不选择
     */
    public static final String LEAVE_TODAY_SCHEDULE_NO = "21201006";

    /**
     * 进入-特定音频内容推送
     */
    public static final String ENTER_SPECIFIED_AUDIO_OFF = "21101007";

    /**
     * 离开-特定音频内容推送
     */
    public static final String LEAVE_SPECIFIED_AUDIO_OFF = "21201007";

    /**
     * 进入-特定音频内容推送-暂不选择
     */
    public static final String ENTER_SPECIFIED_AUDIO_NO = "21101008";

    /**
     * 离开-特定音频内容推送-暂不选择
     */
    public static final String LEAVE_SPECIFIED_AUDIO_NO = "21201008";

    /**
     * 进入-指定城市播放新闻
     */
    public static final String ENTER_SPECIFIED_CITY_CONTENT = "21101009";

    /**
     * 离开-指定城市播放新闻
     */
    public static final String LEAVE_SPECIFIED_CITY_CONTENT = "21201009";

    /**
     * 进入-定制专属播放新闻
     */
    public static final String ENTER_SPECIFIED_AUDIO_CONTENT = "21101010";

    /**
     * 离开-定制专属播放新闻
     */
    public static final String LEAVE_SPECIFIED_AUDIO_CONTENT = "21201010";

    /**
     * 点击-短音频
     */
    public static final String DORA_SHORT_AUDIO_AUDIO_OPEN = "21102007";

    /**
     * 离开-短音频
     */
    public static final String LEAVE_SHORT_AUDIO_AUDIO_OPEN = "21202007";

    /**
     * 点击-短音频-关闭
     */
    public static final String DORA_SHORT_AUDIO_AUDIO_CLOSE = "21102008";

    /**
     * 离开-短音频-关闭
     */
    public static final String LEAVE_SHORT_AUDIO_AUDIO_CLOSE = "21202008";

    /**
     * 点击-短音频音频
     */
    public static final String DORA_SHORT_AUDIO_AUDIO_CLICK = "21302001";

    /**
     * 点击-单施令开关打开
     */
    public static final String DORA_SHORT_AUDIO_OPEN = "21102001";

    /**
     * 离开-单施令开关打开
     */
    public static final String LEAVE_SHORT_AUDIO_OPEN = "21202001";

    /**
     * 点击-单施令开关关闭
     */
    public static final String DORA_SHORT_AUDIO_CLOSE = "21102002";

    /**
     * 离开-单施令开关关闭
     */
    public static final String LEAVE_SHORT_AUDIO_CLOSE = "21202002";

    /**
     * 点击-单施令左耳开关打开
     */
    public static final String DORA_SHORT_AUDIO_LEFT_OPEN = "21102003";

    /**
     * 离开-单施令左耳开关打开
     */
    public static final String LEAVE_SHORT_AUDIO_LEFT_OPEN = "21202003";

    /**
     * 点击-单施令左耳开关关闭
     */
    public static final String DORA_SHORT_AUDIO_LEFT_CLOSE = "21102004";

    /**
     * 离开-单施令左耳开关关闭
     */
    public static final String LEAVE_SHORT_AUDIO_LEFT_CLOSE = "21202004";

    /**
     * 点击-单施令右耳开关打开
     */
    public static final String DORA_SHORT_AUDIO_RIGHT_OPEN = "21102005";

    /**
     * 离开-单施令右耳开关打开
     */
    public static final String LEAVE_SHORT_AUDIO_RIGHT_OPEN = "21202005";

    /**
     * 点击-单施令右耳开关关闭
     */
    public static final String DORA_SHORT_AUDIO_RIGHT_CLOSE = "21102006";

    /**
     * 离开-单施令右耳开关关闭
     */
    public static final String LEAVE_SHORT_AUDIO_RIGHT_CLOSE = "21202006";

    /**
     * 点击-单施令-音频内容
     */
    public static final String DORA_SHORT_AUDIO_AUDIO_CONTENT = "21102009";

    /**
     * 离开-单施令-音频内容
     */
    public static final String LEAVE_SHORT_AUDIO_AUDIO_CONTENT = "21202009";

    /**
     * 点击-速提醒开关打开
     */
    public static final String DORA_QUICK_REMINDER_OPEN = "21103001";

    /**
     * 离开-速提醒开关打开
     */
    public static final String LEAVE_QUICK_REMINDER_OPEN = "21203001";

    /**
     * 点击-速提醒开关关闭
     */
    public static final String DORA_QUICK_REMINDER_CLOSE = "21103002";

    /**
     * 离开-速提醒开关关闭
     */
    public static final String LEAVE_QUICK_REMINDER_CLOSE = "21203002";

    /**
     * 点击-航班信息开关打开
     */
    public static final String DORA_QUICK_REMINDER_FLIGHTS_OPEN = "21103003";

    /**
     * 离开-航班信息开关打开
     */
    public static final String LEAVE_QUICK_REMINDER_FLIGHTS_OPEN = "21203003";

    /**
     * 点击-航班信息开关关闭
     */
    public static final String DORA_QUICK_REMINDER_FLIGHTS_CLOSE = "21103004";

    /**
     * 离开-航班信息开关关闭
     */
    public static final String LEAVE_QUICK_REMINDER_FLIGHTS_CLOSE = "21203004";

    /**
     * 点击-日程开关打开
     */
    public static final String DORA_QUICK_REMINDER_SCHEDULE_OPEN = "21103005";

    /**
     * 离开-日程开关打开
     */
    public static final String LEAVE_QUICK_REMINDER_SCHEDULE_OPEN = "21203005";

    /**
     * 点击-日程开关关闭
     */
    public static final String DORA_QUICK_REMINDER_SCHEDULE_CLOSE = "21103006";

    /**
     * 离开-日程开关关闭
     */
    public static final String LEAVE_QUICK_REMINDER_SCHEDULE_CLOSE = "21203006";

    /**
     * 点击-电话信息开关打开
     */
    public static final String DORA_QUICK_REMINDER_TELEPHONE_OPEN = "21103007";

    /**
     * 离开-电话信息开关打开
     */
    public static final String LEAVE_QUICK_REMINDER_TELEPHONE_OPEN = "21203007";

    /**
     * 点击-电话信息开关关闭
     */
    public static final String DORA_QUICK_REMINDER_TELEPHONE_CLOSE = "21103008";

    /**
     * 离开-电话信息开关关闭
     */
    public static final String LEAVE_QUICK_REMINDER_TELEPHONE_CLOSE = "21203008";

    /**
     * 点击-电台安装
     */
    public static final String CLICK_RADIO_INSTALLATION = "21301004";

    /**
     * 点击-电台稍后
     */
    public static final String CLICK_RADIO_LATER = "21301003";

    /**
     * 点击-喜马应用安装
     */
    public static final String CLICK_XIMA_INSTALLATION = "21301008";

    /**
     * 点击-喜马稍后
     */
    public static final String CLICK_XIMA_LATER = "21301007";

    /**
     * 点击-喜马运动应用安装
     */
    public static final String CLICK_XIMA_SPORT_INSTALLATION = "21301006";

    /**
     * 点击-喜马运动稍后
     */
    public static final String CLICK_XIMA_SPORT_LATER = "21301005";

    /**
     * 点击-指定城市提醒-问候修改
     */
    public static final String CLICK_GREETING_MODIFY = "21301009";

    /**
     * 点击-指定城市提醒
     */
    public static final String CLICK_SPECIFIED_CITY_CONTENT = "21301001";

    /**
     * 点击-定制专属提醒
     */
    public static final String CLICK_SPECIFIED_AUDIO_CONTENT = "21301002";

    /**
     * 点击-账号未登录
     */
    public static final String CLICK_HW_ACCOUNT_UN_LOGIN = "21407001";

    /**
     * 点击-设备未在云上报
     */
    public static final String CLICK_DEVICE_NOT_ON_CLOUD = "21407002";

    /**
     * 点击人工播报3,5,10字的使用率
     */
    public static final String MORNING_GREETING_BROADCAST_TEXT_LENGTH = "21401001";
}
