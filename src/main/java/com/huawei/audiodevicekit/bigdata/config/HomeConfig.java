/*
 * Holds the tracking event IDs for the home screen and its cards: connection and battery views,
 * noise reduction, EQ sound effects, health care, wind noise, survey notices and lab features.
 * Each member is a public static final String of eight digits, so it is a compile-time constant
 * copied into every caller, and changing a value means rebuilding those callers. Many features
 * come in CLICK, ENTER and LEAVE forms, and the ENTER and LEAVE IDs of one state are matched by
 * their trailing digits. Several names share one value, so once reported their events cannot be
 * told apart.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * 主页相关埋点
 *
 */
public class HomeConfig {
    //应用启动至前台
    public static final String CLICK_LAUNCH_ON_APP_FOREGROUND = "01301001";
    public static final String CLICK_ON_APP_FOREGROUND = "01301002";
    //降噪卡“详情”文字点击区域
    public static final String CLICK_NOISE_REDUCTION = "01303001";
    /**
     * The noise card's clicks run 01303001 to 01303011 in declaration order, one ID per constant
     * down to CLICK_TRANS_ENHANCED_VOCAL_OFF, and none of them is used twice in this class.
     */
    public static final String CLICK_NOISE_REDUCTION_CLOSE = "01303002";
    public static final String CLICK_NOISE_REDUCTION_TRANS = "01303003";
    public static final String CLICK_NOISE_REDUCTION_MODE = "01303004";
    public static final String CLICK_REDUCTION_NOISE_DYNAMIC = "01303005";
    public static final String CLICK_REDUCTION_NOISE_MILD = "01303006";
    public static final String CLICK_REDUCTION_NOISE_EQUILIBRIUM = "01303007";
    public static final String CLICK_REDUCTION_NOISE_DEPTH = "01303008";
    public static final String CLICK_REDUCTION_NOISE_CANCEL = "01303009";
    public static final String CLICK_TRANS_ENHANCED_VOCAL_ON = "01303010";
    public static final String CLICK_TRANS_ENHANCED_VOCAL_OFF = "01303011";
    /**
     * From here the click IDs leave the 01303 run, and each stands on its own number, so a new
     * card click needs a value not already used anywhere in the class.
     */
    public static final String CLICK_ACTIVE_NOISE_REDUCTION = "01304001";
    public static final String CLICK_SHORTCUT_OPERATIONS = "01306001";
    /**
     * CLICK_ZALLAVIO_DETECTION is 01308001. The detection page's own IDs further down (08401006,
     * 08301007, 08401005) and those in ZallavioDetectionConfig use 08 values instead and do not
     * collide with each other.
     */
    public static final String CLICK_ZALLAVIO_DETECTION = "01308001";
    public static final String CLICK_RECONNECT = "01323001";
    public static final String CLICK_HD_RECORDING = "01324001";
    /**
     * CLICK_LIGHT_SETTING is 50303001 rather than an 01 value like its neighbours, so grouping
     * these events by their first two digits would leave it out.
     */
    public static final String CLICK_LIGHT_SETTING = "50303001";
    //主界面HeadsetBattery卡片
    public static final String ENTER_LEFT_BATTERY = "01102001";
    /**
     * The battery-view enter IDs 01102001 to 01102004 cover left, right, box and single.
     * LEAVE_LEFT_BATTERY and its siblings further down carry the same last digits, with 0120 in
     * place of 0110.
     */
    public static final String ENTER_RIGHT_BATTERY = "01102002";
    public static final String ENTER_BOX_BATTERY = "01102003";
    public static final String ENTER_SINGLE_BATTERY = "01102004";
    //连接状态
    public static final String ENTER_NOT_CONNECT = "01101001";
    /**
     * The connection-state enter IDs are 01101001 to 01101003. LEAVE_NOT_CONNECT, LEAVE_CONNECTED
     * and LEAVE_CONNECTING below use 01201001 to 01201003 in the same order.
     */
    public static final String ENTER_CONNECTED = "01101002";
    public static final String ENTER_CONNECTING = "01101003";
    //主界面常态降噪卡片
    public static final String ENTER_NOISE_REDUCTION_ON = "01105001";
    /**
     * The on/off pair 01105001 and 01105002 is matched by LEAVE_NOISE_REDUCTION_ON and OFF at
     * 01205001 and 01205002. The nine mode IDs 01103001 to 01103009 are matched by the LEAVE ones
     * 01203001 to 01203009 in the same order, so, for example, ENTER_REDUCTION_NOISE_MILD 01103002
     * pairs with LEAVE_REDUCTION_NOISE_MILD 01203002.
     */
    public static final String ENTER_NOISE_REDUCTION_OFF = "01105002";
    public static final String ENTER_REDUCTION_NOISE_DYNAMIC = "01103001";
    public static final String ENTER_REDUCTION_NOISE_MILD = "01103002";
    public static final String ENTER_REDUCTION_NOISE_EQUILIBRIUM = "01103003";
    public static final String ENTER_REDUCTION_NOISE_DEPTH = "01103004";
    public static final String ENTER_REDUCTION_NOISE_CLOSE = "01103005";
    public static final String ENTER_TRANS_ENHANCED_VOCAL_ON = "01103006";
    public static final String ENTER_TRANS_ENHANCED_VOCAL_OFF = "01103007";
    public static final String ENTER_NOISE_REDUCTION_ONLY = "01103008";
    public static final String ENTER_TRANS_ONLY = "01103009";
    public static final String LEAVE_NOISE_REDUCTION_ON = "01205001";
    public static final String LEAVE_NOISE_REDUCTION_OFF = "01205002";
    public static final String LEAVE_REDUCTION_NOISE_DYNAMIC = "01203001";
    public static final String LEAVE_REDUCTION_NOISE_MILD = "01203002";
    public static final String LEAVE_REDUCTION_NOISE_EQUILIBRIUM = "01203003";
    public static final String LEAVE_REDUCTION_NOISE_DEPTH = "01203004";
    public static final String LEAVE_REDUCTION_NOISE_CLOSE = "01203005";
    public static final String LEAVE_TRANS_ENHANCED_VOCAL_ON = "01203006";
    public static final String LEAVE_TRANS_ENHANCED_VOCAL_OFF = "01203007";
    public static final String LEAVE_NOISE_REDUCTION_ONLY = "01203008";
    public static final String LEAVE_TRANS_ONLY = "01203009";

    /**
     * 事件：LEAVE_LEFT_BATTERY
     * 描述：退出界面查看左耳电量
     */
    public static final String LEAVE_LEFT_BATTERY = "01202001";
    /**
     * 事件：LEAVE_RIGHT_BATTERY
     * 描述：退出界面查看右耳电量
     */
    public static final String LEAVE_RIGHT_BATTERY = "01202002";
    /**
     * 事件：LEAVE_BOX_BATTERY
     * 描述：退出主页界面查看电量盒电量数据的次数
     */
    public static final String LEAVE_BOX_BATTERY = "01202003";
    /**
     * 事件：LEAVE_SINGLE_BATTERY
     * 描述：退出主页界面查看单耳电量界面次数
     */
    public static final String LEAVE_SINGLE_BATTERY = "01202004";
    //退出界面“未连接”的次数
    public static final String LEAVE_NOT_CONNECT = "01201001";
    //退出界面“已连接”的次数
    public static final String LEAVE_CONNECTED = "01201002";
    //退出界面“连接中”的次数
    public static final String LEAVE_CONNECTING = "01201003";
    /**
     * 事件：CLICK_IDENTIFY_SONG
     * 描述：电量展区点击“识曲”快捷功能点击
     */
    public static final String CLICK_IDENTIFY_SONG = "01325003";

    /**
     * 事件：CLICK_IDENTIFY_SONG_RETURN_RESULT
     * 描述：电量展区点击“识曲”返回结果
     */
    public static final String CLICK_IDENTIFY_SONG_RETURN_RESULT = "01325004";
    /**
     * 事件：CLICK_VOICE_ASSISTANT_RESULT
     * 描述：语音助手接口返回结果
     */
    public static final String CLICK_VOICE_ASSISTANT_RESULT = "21308001";
    /**
     * 事件：ENTRY_DUAL_CONNECTION_CONNECTED_DEVICE_MODELS
     * 描述：首页点击“已连接”页签上的“双连接”选项的次数
     */
    public static final String ENTRY_DUAL_CONNECTION_CONNECTED_DEVICE_MODELS = "01116001";
    /**
     * 事件：ENTRY_DUAL_CONNECTION_NOT_CONNECTED_DEVICE_MODELS
     * 描述：首页点击“未连接”页签上的“双连接”选项的次数
     */
    public static final String ENTRY_DUAL_CONNECTION_NOT_CONNECTED_DEVICE_MODELS = "01116002";
    /**
     * 事件：ENTRY_DUAL_CONNECTION_CONNECTED_DEVICE_NUM
     * 描述：首页点击“已连接”页签 线控栏上的“双连接”图标跳转到设置页的次数
     */
    public static final String ENTRY_DUAL_CONNECTION_CONNECTED_DEVICE_NUM = "01116003";
    /**
     * The three LEAVE dual-connection IDs, 01216001 to 01216003, line up in order with the ENTRY
     * ones at 01116001 to 01116003 above, even though those names use ENTRY rather than ENTER.
     */
    public static final String LEAVE_DUAL_CONNECTION_CONNECTED_DEVICE_MODELS = "01216001";
    public static final String LEAVE_DUAL_CONNECTION_NOT_CONNECTED_DEVICE_MODELS = "01216002";
    public static final String LEAVE_DUAL_CONNECTION_CONNECTED_DEVICE_NUM = "01216003";
    /**
     * ENTRY_GESTURE_GUIDANCE and ENTRY_HEARING_OPTIMIZATION have no LEAVE counterpart in this
     * class.
     */
    public static final String ENTRY_GESTURE_GUIDANCE = "01114001";
    public static final String ENTRY_HEARING_OPTIMIZATION = "01115001";

    /**
     * 事件：CLICK_ROC_SETTING_RESULT
     * 描述：首页卡片设置 结果
     */
    public static final String CLICK_ROC_SETTING_RESULT = "01320001";

    /**
     * 事件：CLICK_XIAOYI_TRANSLATION_RESULT
     * 描述：小艺翻译点击结果
     */
    public static final String CLICK_XIAOYI_TRANSLATION_RESULT = "01328001";

    /**
     * 事件：PASSIVE_HEALTH_CARE_IS_SUPPORT_HEALTH_APP
     * 描述：是否支持健康生态App
     */
    public static final String PASSIVE_HEALTH_CARE_IS_SUPPORT_HEALTH_APP = "01449012";

    /**
     * 事件：PASSIVE_HEALTH_CARE_UNBINDING
     * 描述：解绑健康相关操作
     */
    public static final String PASSIVE_HEALTH_CARE_UNBINDING = "01449013";

    /**
     * 事件：PASSIVE_HEALTH_CARE_IS_BIND_SUCCESS
     * 描述：是否绑定成功
     */
    public static final String PASSIVE_HEALTH_CARE_IS_BIND_SUCCESS = "01449014";

    /**
     * 事件：LOG_2BAC_MT_FOLDER_REPORT_RESULT
     * 描述：日志上传结果
     */
    public static final String LOG_2BAC_MT_FOLDER_REPORT_RESULT = "01429008";
    /**
     * 首页卡片"晨间问候""
     * 事件：ENTRY_MORNING_GREETINGS
     * 描述：进入卡片操作
     */
    public static final String ENTRY_MORNING_GREETINGS = "01153001";
    /**
     * CLICK_MORNING_GREETINGS_ENTY_RESULT and CLICK_SMART_LISTENING_MORNING_GREETINGS both hold
     * 01321001, so a report under either name yields the same event. The next two smart-listening
     * IDs likewise equal CLICK_SHORT_AUDIO_ENTY_RESULT (01321002) and
     * CLICK_QUICK_REMINDER_ENTY_RESULT (01321003) further down.
     */
    public static final String CLICK_MORNING_GREETINGS_ENTY_RESULT = "01321001";
    public static final String CLICK_SMART_LISTENING_MORNING_GREETINGS = "01321001";
    public static final String CLICK_SMART_LISTENING_SHORT_AUDIO = "01321002";
    public static final String CLICK_SMART_LISTENING_QUICK_REMINDER = "01321003";

    /**
     * The morning-greeting card's settings and no-thanks clicks are 01353001 and 01353002. The
     * short-audio card's equivalents below use 01354001 and 01354002.
     */
    public static final String CLICK_SETTINGS_MORNING_GREETINGS = "01353001";
    public static final String CLICK_MORNING_GREETINGS_NO_THANKS = "01353002";
    /**
     * 01321004 follows the three smart-listening IDs in the 01321 run and is the only value in
     * that run held by a single name.
     */
    public static final String CLICK_PINCH_CHAT_ENTRY_RESULT = "01321004";
    /**
     * 首页卡片"提醒短音"
     * 事件：CLICK_SHORT_AUDIO_ENTY_RESULT
     * 描述：进入卡片操作
     */
    public static final String CLICK_SHORT_AUDIO_ENTY_RESULT = "01321002";
    /**
     * Changing this value alone would split it from CLICK_SMART_LISTENING_QUICK_REMINDER, which
     * reports the same ID today.
     */
    public static final String CLICK_QUICK_REMINDER_ENTY_RESULT = "01321003";
    public static final String CLICK_SETTINGS_SHORT_AUDIO = "01354001";
    public static final String CLICK_SHORT_AUDIO_NO_THANKS = "01354002";
    /**
     * ENTRY_SHORT_AUDIO (01154001) sits beside ENTRY_MORNING_GREETINGS (01153001) above, each card
     * having its own entry value.
     */
    public static final String ENTRY_SHORT_AUDIO = "01154001";
    /**
     * 首页卡片“对话指引”
     * 事件：CLICK_CONNECT_THE_DEVICE
     * 描述：CLICK_CONNECT_THE_DEVICE
     */
    public static final String CLICK_CONNECT_THE_DEVICE = "01316003";
    /**
     * The conversation-guide clicks are declared out of numeric order: CLICK_CONNECT_THE_DEVICE is
     * 01316003, CLICK_DISCONNECTED_DEVICE is 01316004 and CLICK_AUDIO_CONNECTION_CENTER is
     * 01316005.
     */
    public static final String CLICK_AUDIO_CONNECTION_CENTER = "01316005";
    public static final String CLICK_DISCONNECTED_DEVICE = "01316004";
    public static final String CLICK_FIND_HEADSETS = "01313001";

    /**
     * 首页卡片"设备更新”
     * 事件：CLICK_FIRMWARE_UPDATE
     * 描述：点击设备更新
     */
    public static final String CLICK_FIRMWARE_UPDATE = "01311001";
    /**
     * 首页卡片"操作引导”
     * 事件：CLICK_UNDERSTANDING_GESTURES
     * 描述：点击操作引导画面
     */
    public static final String CLICK_UNDERSTANDING_GESTURES = "01314001";
    /**
     * 首页卡片"操作引导” 好的按钮
     * 事件：CLICK_GOT_IT
     * 描述：点击操作引导画面“好的”按钮
     */
    public static final String CLICK_GOT_IT = "01314002";

    /**
     * 首页卡片 左对话按钮“寻找助手”【未连接状态】
     * 事件：CLICK_SETTING
     * 描述：点击左对话按钮
     */
    public static final String CLICK_SETTING = "01312001";
    /**
     * 首页卡片 “帮助”页
     * 事件：CLICK_HELP
     * 描述：触发跳转至帮助页面（FAQs）
     */
    public static final String CLICK_HELP = "01310001";

    /**
     * 首页卡片 “耳机佩戴引导”
     * 事件：CLICK_WEAR_DETECTION
     * 描述：点击打开以查看穿戴检测画面
     */
    public static final String CLICK_WEAR_DETECTION = "01309001";
    /**
     * 首页卡片 “耳机佩戴引导”
     * 事件：ENTRY_WEARING_GUIDANCE
     * 描述：进入耳机佩戴引导卡片
     */
    public static final String ENTRY_WEARING_GUIDANCE = "01152001";
    /**
     * 首页卡片 “耳机佩戴引导”
     * 事件：CLICK_HOW_TO_WEAR
     * 描述：点击 “How to wear”（查看佩戴指南）
     */
    public static final String CLICK_HOW_TO_WEAR = "01352002";
    /**
     * 首页卡片 “耳机佩戴引导” 好的按钮
     * 事件：CLICK_HOW_WEAR_GOT_IT
     * 描述：点击 “How to wear”（查看佩戴指南页面，互动指导手势 “好的”按钮）
     */
    public static final String CLICK_HOW_WEAR_GOT_IT = "01352001";
    
    /**
     * The battery query's two outcomes take consecutive IDs, 01302001 for success and 01302002 for
     * fail.
     */
    public static final String QUERY_BATTERY_SUCCESS = "01302001";
    public static final String QUERY_BATTERY_FAIL = "01302002";

    /**
     * 首页卡片 “耳机寿命优化”卡片
     * 事件：CLICK_VIEW_DETAILS
     * 描述：点击“查看详情”点击
     */
    public static final String CLICK_VIEW_DETAILS = "01318001";
    
    /**
     * ENTRY_HEADPHONE_HEALTH is 01118001, while CLICK_VIEW_DETAILS above and
     * CLICK_HEADPHONE_HEALTH_TIPS_GOT_IT below share the 01318 run. The next two cleaning names,
     * ENTRY_HEADPHONE_CLEANING and ENTRY_HEADPHONE_CLEANING_START_APP, both hold 01117001.
     */
    public static final String ENTRY_HEADPHONE_HEALTH = "01118001";

    /**
     * 首页卡片 “设备清洁指南”
     * 事件：ENTRY_HEADPHONE_CLEANING
     * 描述：点击打开以查看设备清洁指南
     */
    public static final String ENTRY_HEADPHONE_CLEANING = "01117001";
    //点击了“如何清洁?”
    public static final String ENTRY_HEADPHONE_CLEANING_START_APP = "01117001"; 
    /**
     * 首页卡片 “设备清洁指南”
     * 事件：CLICK_HOW_TO_CLEAN
     * 描述：点击打开以查看设备清洁指南"如何清洁?"按钮
     */
    public static final String CLICK_HOW_TO_CLEAN = "01317001";
    /**
     * 首页卡片 “设备清洁指南”
     * 事件：CLICK_HEADPHONE_CLEANING_GOT_IT
     * 描述：点击打开以查看设备清洁指南"好的"按钮
     */
    public static final String CLICK_HEADPHONE_CLEANING_GOT_IT = "01317002";
    /**
     * 首页卡片 “设备养护提示”卡片
     * 事件:CLICK_HEADPHONE_HEALTH_TIPS_GOT_IT
     * 描述：点击“了解”点击
     */
    public static final String CLICK_HEADPHONE_HEALTH_TIPS_GOT_IT = "01318002";
    
    /**
     * 首页卡片 “长时间收听提示”/"胶囊0.0”
     * 事件：CLICK_HIGH_QUALITY
     * 描述：点击打开以查看长时间收听防护提示
     */
    public static final String CLICK_HIGH_QUALITY = "01307001";
    /**
     * The SOH tip names carry three different values: ENTRY_SOH_TIP 01461003, CLICK_SOH_TIP
     * 01361002 and RECONNECT_SOH_TIP 01461001 further down.
     */
    public static final String ENTRY_SOH_TIP = "01461003";

    public static final String CLICK_SOH_TIP = "01361002";
    /**
     * CLICK_LABORATORY is 01355001. CLICK_CARD_SETTINGS, which follows it, holds 01320001, the
     * same value as CLICK_ROC_SETTING_RESULT, so events sent under either name match.
     */
    public static final String CLICK_LABORATORY = "01355001";

    /**
     * 事件：CLICK_CARD_SETTINGS
     * 描述：首页左下角设置常用设备的次数
     */
    public static final String CLICK_CARD_SETTINGS = "01320001";


    /**
     * The wind-noise IDs form on and off triples: click 0133400x, enter 0113400x and leave
     * 0123400x, where x is 1 for on and 2 for off.
     */
    public static final String CLICK_WIND_NOISE_ON = "01334001";
    public static final String ENTER_WIND_NOISE_ON = "01134001";
    public static final String LEAVE_WIND_NOISE_ON = "01234001";
    public static final String CLICK_WIND_NOISE_OFF = "01334002";
    public static final String ENTER_WIND_NOISE_OFF = "01134002";
    public static final String LEAVE_WIND_NOISE_OFF = "01234002";

    /**
     * CLICK_FAFORM_RESULT (01333001) is separate from the card events in FaFormConfig, whose
     * values all begin 3330.
     */
    public static final String CLICK_FAFORM_RESULT = "01333001";

    public static final String ENTRY_EAR_BUD_SELECTION_GUIDE = "01160001";
    public static final String CLICK_EAR_BUD_SELECTION_GUIDE_HOW_TO_REPLACE = "01360002";
    public static final String CLICK_EAR_BUD_SELECTION_GUIDE_GOT_IT = "01360003";
    public static final String RECONNECT_SOH_TIP = "01461001";

    /**
     * ENTER_NPS_NOTIFICATION (01119002) and ENTER_NPS_PRIVACY_AGREEMENT_NOTIFICATION (01119001)
     * below share the 01119 run with NpsConfig. That class starts at 01119003, so the values do
     * not collide.
     */
    public static final String ENTER_NPS_NOTIFICATION = "01119002";

    /**
     * The two AI agent clicks use 21308018 and 21308019, in the same 21308 run as
     * CLICK_VOICE_ASSISTANT_RESULT (21308001).
     */
    public static final String CLICK_AI_AGENT_I_KNOWN = "21308018";
    public static final String CLICK_AI_AGENT_DETAIL = "21308019";

    /**
     * 事件：CLICK_HEALTH_CARE_DIALOG_GOT_IT
     * 描述：耳内健康辅助功能弹窗，点击“我知道了”
     */
    public static final String CLICK_HEALTH_CARE_DIALOG_GOT_IT = "01348001";

    /**
     * 事件：CLICK_HEALTH_CARE_DIALOG_GO_BIND
     * 描述：点击“去绑定”
     */
    public static final String CLICK_HEALTH_CARE_DIALOG_GO_BIND = "01348002";

    /**
     * 事件：CLICK_HEALTH_CARE_CARD_GO_BIND
     * 描述：点击卡片“去绑定”
     */
    public static final String CLICK_HEALTH_CARE_CARD_GO_BIND = "01348003";

    /**
     * 事件：CLICK_HEALTH_CARE_HEART_RATE_CARD_MEASURE
     * 描述：心率卡片点击“测量”
     */
    public static final String CLICK_HEALTH_CARE_HEART_RATE_CARD_MEASURE = "01348004";

    /**
     * 事件：CLICK_HEALTH_CARE_TEMPERATURE_CARD_MEASURE
     * 描述：耳温卡片点击“测量”
     */
    public static final String CLICK_HEALTH_CARE_TEMPERATURE_CARD_MEASURE = "01348005";


    /**
     * The health-care clicks run 01348001 to 01348010 with each value used once. This one sits
     * between the temperature measure click (01348005) and the temperature jump (01348007).
     */
    public static final String CLICK_HEALTH_CARE_HEART_RATE_CARD_JUMP_SPORTS_HEALTH = "01348006";

    /**
     * 事件：CLICK_HEALTH_CARE_TEMPERATURE_CARD_JUMP_SPORTS_HEALTH
     * 描述：点击耳温卡片，跳转“运动健康”
     */
    public static final String CLICK_HEALTH_CARE_TEMPERATURE_CARD_JUMP_SPORTS_HEALTH = "01348007";

    /**
     * 事件：CLICK_HEALTH_CARE_CRASH_DIALOG_GOT_IT
     * 描述：出现不同心跳数据不一致dialog时，点击“我知道了”
     */
    public static final String CLICK_HEALTH_CARE_CRASH_DIALOG_GOT_IT = "01348008";

    /**
     * 事件：CLICK_HEALTH_CARE_CRASH_DIALOG_VIEW_DETAILS
     * 描述：出现不同心跳数据不一致dialog时，点击“查看详情”
     */
    public static final String CLICK_HEALTH_CARE_CRASH_DIALOG_VIEW_DETAILS = "01348009";
    /**
     * 事件：CLICK_HEALTH_CARE_CRASH_TOAST_VIEW_DETAILS
     * 描述：出现不同心跳数据不一致Toast时，点击“查看详情”
     */
    public static final String CLICK_HEALTH_CARE_CRASH_TOAST_VIEW_DETAILS = "01348010";

    /**
     * 事件：PASSIVE_HEALTH_CARE_GET_SPORT_STATUS
     * 描述：是否已经连接运动健康app
     */
    public static final String PASSIVE_HEALTH_CARE_GET_SPORT_STATUS = "01449011";

    /**
     * 事件：CLICK_AUDIO_APP_HOME_SOUND_EFFECT_SETTINGS
     * 描述：点击音效设置
     */
    public static final String CLICK_AUDIO_APP_HOME_SOUND_EFFECT_SETTINGS = "01347003";
    /**
     * 事件：CLICK_AUDIO_APP_HOME_FIT_DETECT
     * 描述：点击佩戴检测
     */
    public static final String CLICK_AUDIO_APP_HOME_FIT_DETECT = "01347004";
    /**
     * 事件：CLICK_AUDIO_APP_HOME_SPATIAL_AUDIO
     * 描述：点击空间音频
     */
    public static final String CLICK_AUDIO_APP_HOME_SPATIAL_AUDIO = "01347005";

    /**
     * 事件：ENTRY_ZALLAVIO_DETECTION
     * 描述：点击耳塞佩戴，进入检测页面
     */
    public static final String ENTRY_ZALLAVIO_DETECTION = "08401006";
    /**
     * 事件：CLICK_ZALLAVIO_DETECTION_RESULT
     * 描述：耳塞佩戴检测结果点击
     */
    public static final String CLICK_ZALLAVIO_DETECTION_RESULT = "08301007";
    /**
     * 事件：ZALLAVIO_DETECTION_LEAK_PERCENTAGE
     * 描述：耳塞佩戴检测漏音百分比
     */
    public static final String ZALLAVIO_DETECTION_LEAK_PERCENTAGE = "08401005";
    
    public static final String ENTER_NPS_PRIVACY_AGREEMENT_NOTIFICATION = "01119001";
    /**
     * The lab spatial-audio IDs use 55 values: enter on/off are 55101001 and 55101002, leave are
     * 55201003 and 55201004, and click are 55301005 and 55301006. The last digit keeps counting
     * across the three kinds instead of restarting.
     */
    public static final String ENTER_LAB_SPATIAL_AUDIO_ON = "55101001";
    public static final String ENTER_LAB_SPATIAL_AUDIO_OFF = "55101002";
    public static final String LEAVE_LAB_SPATIAL_AUDIO_ON = "55201003";
    public static final String LEAVE_LAB_SPATIAL_AUDIO_OFF = "55201004";

    public static final String CLICK_LAB_SPATIAL_AUDIO_ON = "55301005";
    public static final String CLICK_LAB_SPATIAL_AUDIO_OFF = "55301006";
    /**
     * 事件：CLICK_EQ_SOUND_EFFECT
     * 描述：点击音效名称
     */
    public static final String CLICK_EQ_SOUND_EFFECT = "01322001";
    /**
     * 事件：CLICK_EQ_DEFAULT_SOUND_EFFECT
     * 描述：选择默认音效
     */
    public static final String CLICK_EQ_DEFAULT_SOUND_EFFECT = "01322002";
    /**
     * 事件：CLICK_EQ_BASS_ENHANCEMENT
     * 描述：选择低音体质
     */
    public static final String CLICK_EQ_BASS_ENHANCEMENT = "01322003";
    /**
     * 事件：CLICK_EQ_TREBLE_ENHANCEMENT
     * 描述：选择高音体质
     */
    public static final String CLICK_EQ_TREBLE_ENHANCEMENT = "01322004";
    /**
     * 事件：CLICK_EQ_SOUND_EFFECT_CANCEL
     * 描述：取消选择
     */
    public static final String CLICK_EQ_SOUND_EFFECT_CANCEL = "01322005";

    /**
     * 事件：ENTER_EQ_DEFAULT_SOUND_EFFECT
     * 描述：选择默认音效
     */
    public static final String ENTER_EQ_DEFAULT_SOUND_EFFECT = "01122001";
    /**
     * 事件：ENTER_EQ_BASS_ENHANCEMENT
     * 描述：选择低音体质
     */
    public static final String ENTER_EQ_BASS_ENHANCEMENT = "01122002";
    /**
     * 事件：ENTER_EQ_TREBLE_ENHANCEMENT
     * 描述：选择高音体质
     */
    public static final String ENTER_EQ_TREBLE_ENHANCEMENT = "01122003";

    /**
     * 事件：LEAVE_EQ_DEFAULT_SOUND_EFFECT
     * 描述：选择默认音效
     */
    public static final String LEAVE_EQ_DEFAULT_SOUND_EFFECT = "01222001";
    /**
     * 事件：LEAVE_EQ_BASS_ENHANCEMENT
     * 描述：选择低音体质
     */
    public static final String LEAVE_EQ_BASS_ENHANCEMENT = "01222002";
    /**
     * 事件：LEAVE_EQ_TREBLE_ENHANCEMENT
     * 描述：选择高音体质
     */
    public static final String LEAVE_EQ_TREBLE_ENHANCEMENT = "01222003";

    public static final String KEY_STARTUP_SOURCE = "01401001";

    /**
     * 点击常态降噪开关
     */
    public static final String CLICK_NOISE_REDUCTION_ON = "01305001";
    /**
     * This pairs with CLICK_NOISE_REDUCTION_ON above (01305001). These switch clicks are distinct
     * from the enter and leave on/off IDs 01105001/01105002 and 01205001/01205002 for the same
     * state.
     */
    public static final String CLICK_NOISE_REDUCTION_OFF = "01305002";
}
