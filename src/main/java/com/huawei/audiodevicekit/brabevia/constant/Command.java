/*
 * Byte constants for framing and dispatching device messages: a start-of-frame byte, service IDs,
 * per-service command IDs, fragment control values, and type and length values. Command IDs repeat
 * across services, so a command byte alone does not pick a command; 0x01, for example, is the OTA
 * check, set language, set voice recognition switch and log list. Values above 0x7F need a (byte)
 * cast and become negative, e.g. (byte) 0x95 is -107. The few int fields behave differently:
 * COMMAND_ID_HD_SWITCH_SUPPORT_GET holds (byte) 0xA3, i.e. -93, while COMMAND_SET_NR_PARAMETERS
 * holds an uncast 0x80, i.e. 128, which equals a received byte only after masking it with 0xFF.
 */
package com.huawei.audiodevicekit.brabevia.constant;

/**
 * command id
 */
public class Command {
    /**
     * SOF head
     */
    public static final byte SOF = (byte) 0x5A;

    /**
     * current service_Id: management service
     */
    public static final byte SERVICE_ID_MANAGEMENT_SERVICE = 0x0A;

    /**
     * current service_id: device management
     */
    public static final byte SERVICE_ID_DEVICE_MANAGEMENT = 0x01;

    /**
     * ota service_id
     */
    public static final byte SERVICE_ID_OTA = 0x09;

    /**
     * fitness_id v3
     */
    public static final byte SERVICE_ID_FITNESS = 0x07;

    /**
     * 智能服务业务ID
     */
    public static final byte SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS = 0x2B;

    /**
     * current language infomation
     */
    public static final byte SERVICE_ID_LANGUAGE = 0x0c;

    /**
     * OTA查询命令: 发送 socket 长链接发送普通查询的命令实体类字段
     */
    public static final byte COMMAND_ID_OTA_CHECK = 0x01;

    /**
     * OTA参数
     */
    public static final byte COMMAND_ID_OTA_PARAMS = 0x02;

    /**
     * set device language
     */
    public static final byte COMMAND_ID_SET_DEVICE_LANGUAGE = 0x01;
    /**
     * get device language
     */
    public static final byte COMMAND_ID_GET_DEVICE_LANGUAGE = 0x02;

    /**
     * Zero byte value, the same as CONTROL_ALL; as a plain constant it matches a received byte of
     * 0x00 without any masking.
     */
    public static final byte STATE_ON_ZERO = 0;

    /**
     * OTA 请求升级：OTA查询结果通知/(飞猫上报mtu升级/立即开始升级)：app 回复手表结果
     */
    public static final byte COMMAND_ID_OTA_REQUEST_NOTIFY = 0x03;

    /**
     * OTA文件传输: app 发送升级文件到手表
     */
    public static final byte COMMAND_ID_OTA_FILE_TRANSFER = 0x04;

    /**
     * OTA文件大小通知: 手表通知app期望OTA文件大小
     */
    public static final byte COMMAND_ID_OTA_FILE_SIZE_NOTIFY = 0x05;

    /**
     * “OTA文件校验结果通知”
     */
    public static final byte COMMAND_ID_OTA_FILE_CHECK_RESULT_NOTIFY = 0x06;
    /**
     * OTA升级状态通知“：APP发送升级状态给设备进行语音播报
     */
    public static final byte COMMAND_ID_OTA_UPDATE_STATE_NOTIFY = 0x07;

    /**
     * OTA取消升级
     */
    public static final byte COMMAND_ID_OTA_CANCEL = 0x08;
    /**
     * OTA应用状态通知 0: 未在应用OTA 1:正在应用
     */
    public static final byte COMMAND_ID_OTA_APP_STATE = 0x09;
    /**
     * OTA设备OK通知
     */
    public static final byte COMMAND_ID_OTA_DEVICE_OK_NOTIFY = 0x0A;

    /**
     * 获取ANC模式: androidpro对应 DEV_MNGR_GET_ANC_MODE,标识：110
     */
    public static final byte COMMAND_ID_GET_ANC_MODE_LEVEL = 0x07;

    /**
     * 获取设备电量
     */
    public static final byte COMMAND_ID_GET_DEVICE_BATTERY = 0x08;

    /**
     * 获取本地连接LBS地址 ：androidpro 对应 DEV_MNGR_GET_LOCAL_ADDR,标识：84
     */
    public static final byte COMMAND_ID_LOCAL_ADDR = 0x35;// 53

    /**
     * 瞬间高音量检测
     */
    public static final byte COMMAND_ID_VOLUME_DETECT = (byte) 0x37;

    /**
     * 设置入耳语音检测开关状态
     */
    public static final byte COMMAND_ID_SET_VOICE_RECOGNITION_SWITCH = 0x01;

    /**
     * 获取入耳语音语音检测开关状态和语音唤醒词数量
     */
    public static final byte COMMAND_ID_GET_VOICE_RECOGNITION_SUPPORT = 0x02;

    /**
     * 连接能力上报
     */
    public static final byte COMMAND_ID_GET_CONNECT_ABLITY = (byte) 0x2d;

    /**
     * 设备特性
     */
    public static final byte COMMAND_ID_DEVICE_FEATURE = (byte) 0x30;

    /**
     * 绑定设备新增设置
     */
    public static final byte COMMAND_ID_SINGLE_DEVICES_SETTING = (byte) 0x33;

    /**
     * 设置绑定设备；
     */
    public static final byte COMMAND_ID_PRIMARY_DEVICE_SETTING = (byte) 0x32;

    /**
     * 获取已绑定设备
     */
    public static final byte COMMAND_ID_GET_DEVICES_BONDED = (byte) 0x31;

    /**
     * 设备列表信息上报
     */
    public static final byte COMMAND_ID_DEVICE_LIST_REPORT = (byte) 0x36;

    /**
     * 设置降噪模式的ID
     */
    public static final byte COMMAND_ID_SET_NOISE_CONTROL = (byte) 0x18;

    /**
     * 获取降噪模式的ID
     */
    public static final byte COMMAND_ID_GET_NOISE_CONTROL = (byte) 0x19;


    /**
     * Get of the wind mode. (byte) 0x95 stores -107, so a received byte compares equal directly,
     * but a value already widened unsigned to 149 does not.
     */
    public static final byte COMMAND_ID_GET_WIND_MODE = (byte) 0x95;

    /**
     * Set of the wind mode, one below its get (0x94 vs 0x95), the same set-below-get order as the
     * light hold pair; stored as -108.
     */
    public static final byte COMMAND_ID_SET_WIND_MODE = (byte) 0x94;

    /**
     * 查询是否和其它设备已配对
     */
    public static final byte COMMAND_ID_QUERY_PAIR = (byte) 0x8f;

    /**
     * 状态改变
     */
    public static final byte COMMAND_ID_STATE_PAIR = (byte) 0x90;

    /**
     * 0x2a, one below COMMAND_ID_ANC_INTELLIGENT_SCENES (0x2b) and the ambient sound query (0x2c);
     * no cast is needed because 42 fits in a signed byte.
     */
    public static final byte COMMAND_ID_QUERY_NOISE_REDUCTION_MODE = (byte) 0x2a;

    /**
     * ANC智能场景
     */
    public static final byte COMMAND_ID_ANC_INTELLIGENT_SCENES = (byte) 0x2b;

    /**
     * 查询环境音设置
     */
    public static final byte COMMAND_ID_QUERY_AMBIENT_SOUND = (byte) 0x2c;

    /**
     * Set of the light hold, stored as -110; its get is the next value, 0x93.
     */
    public static final byte COMMAND_ID_SET_LIGHT_HOLD = (byte) 0x92;

    /**
     * 智能通话音量
     */
    public static final byte COMMAND_ID_GET_SMART_CALL_VOLUME = (byte) 0x23;

    /**
     * 设置智能通话音量
     */
    public static final byte COMMAND_ID_SET_SMART_CALL_VOLUME = (byte) 0x22;

    /**
     * 货舱获取佩戴传感器状态
     */
    public static final byte COMMAND_ID_GET_WEARING_STATUS = (byte) 0x25;

    /**
     * Get paired with COMMAND_ID_SET_LIGHT_HOLD (0x92); 0x93 is stored as -109, and no other
     * constant here uses that value.
     */
    public static final byte COMMAND_ID_GET_LIGHT_HOLD = (byte) 0x93;

    /**
     * 大音量特性是否支持
     */
    public static final byte COMMAND_ID_GET_BIG_DATE_CAPABILITY = 0x0E;

    /**
     * 大音量模式状态获取
     */
    public static final byte COMMAND_ID_GET_BIG_DATE_VALE = 0x0D;

    /**
     * 设备休眠时间
     */
    public static final byte COMMAND_ID_DORMANT_TIME_GET = (byte) 0x48;

    /**
     * 设置全局音量补偿
     */
    public static final byte COMMAND_ID_SET_BIG_VOLUME = (byte) 0x7F;

    /**
     * 全局音量补偿，增加大音量用来播报通知类提示音, 标识：207
     */
    public static final byte COMMAND_ID_SET_BIG_VOLUME_NEW = (byte) 0x87;

    /**
     * 获取全局音量补偿，标识：136
     */
    public static final byte COMMAND_ID_GET_BIG_VOLUME = (byte) 0x80;

    /**
     * 全局音量补偿，增加大音量用来播报通知类提示音是否支持, 标识：136
     */
    public static final byte COMMAND_ID_GET_BIG_VOLUME_NEW = (byte) 0x88;

    /**
     * 入耳检测状态结果上报
     */
    public static final byte COMMAND_ID_ZALLAVIO_FIT_CHECK_RESULT_REPORT = 0x27;

    /**
     * 冒泡入耳检测状态设置/获取:84
     *
     */
    public static final byte COMMAND_ID_ZALLAVIO_FIT_CHECK_SETTINGS = 0x26;

    /**
     * 游戏低时延状态设置/获取 标识:108
     *
     */
    public static final byte COMMAND_ID_GAME_LOW_LATENCY = 0x6c;

    /**
     * 大耳舱模式状态查询	标识110
     */
    public static final byte COMMAND_ID_GET_LARGE_EAR_MODE = 0x6E;

    /**
     * 设置大耳舱模式状态/获取大耳舱模式状态	标识109/标识110
     */
	public static final byte COMMAND_ID_SET_LARGE_EAR_MODE = 0x6D;
	/**
     * 静默升级查询
     */
    public static final byte COMMAND_ID_SILENT_UPGRADE_QUERY = 0x70;
    /**
     * 静默升级设置
     */
    public static final byte COMMAND_ID_SILENT_UPGRADE_SET = 0x6F;

    /**
     * 状态同步
     */
    public static final byte COMMAND_ID_GLASS_DATA_SWITCH_SET = 0x71;

    /**
     * 数据通道: 心跳数据
     */
    public static final byte COMMAND_ID_GLASS_DATA_HEARTBEAT = 0x72;

    /**
     * 数据通道: 首包
     */
    public static final byte COMMAND_ID_GLASS_DATA_HEAD = 0x73;

    /**
     * 上传陀螺仪数据
     */
    public static final byte COMMAND_ID_GLASS_HISTORY_DATA_SWITCH_SET = 0x74;

    /**
     * 陀螺仪上传结果通知
     */
    public static final byte COMMAND_ID_GLASS_HISTORY_DATA = 0x75;

    /**
     * 陀螺仪开关设置
     */
    public static final byte COMMAND_ID_GLASS_SWITCH_SETTING = 0x76;

    /**
     * 陀螺仪开关查询
     */
    public static final byte COMMAND_ID_GLASS_SWITCH_QUERY = 0x77;

    /**
     * 陀螺仪时间设置
     */
    public static final byte COMMAND_ID_GLASS_SWITCH_DURATION_SETTING = 0x79;

    /**
     * 陀螺仪数据消减
     */
    public static final byte COMMAND_ID_GLASS_REDUCE = 0x7A;

    /**
     * 删除陀螺仪数据
     */
    public static final byte COMMAND_ID_GLASS_HISTORY_DATA_DELETE = 0x7b;

    /**
     * 数据通道支持能力查询
     */
    public static final byte COMMAND_ID_GLASS_ABILITY = 0x7c;

    /**
     * 智能通话数据上传
     */
    public static final byte COMMAND_ID_GET_DEVICE_RECORD_V3 = (byte)0x97;

    /**
     * 智能通话数据上传对应的响应命令
     */
    public static final byte COMMAND_ID_UPLOAD_DEVICE_RECORD_V3 = (byte)0x98;

    /**
     * 大耳舱双耳相对位置获取命令
     */
    public static final byte COMMAND_ID_GET_LEFTRIGHT_EAR_EARRECOGNITION = (byte)0x9a;

    /**
     * 大耳舱设置左右耳相对位置命令
     */
    public static final byte COMMAND_ID_SET_LEFTRIGHT_EAR_EARRECOGNITION = (byte)0x99;

    // 智能皮套配对状态（触发）
    public static final byte COMMAND_ID_SUPORT_DORA_SLIP_GET = (byte) 0x57;

    /**
     * 数据通道：通话记录传输
     */
    public static final byte COMMAND_ID_GET_DEVICE_RECORD = (byte) 0x7c;

    /**
     * 通话记录传输对应的响应命令
     */
    public static final byte COMMAND_ID_UPLOAD_DEVICE_RECORD = (byte) 0x7d;
    /**
     * 手表智能字幕功能查询
     */
    public static final byte COMMAND_ID_GET_SMART_GREETING = 0x0F;

    /**
     * 手表智能字幕功能设置
     */
    public static final byte COMMAND_ID_SET_SMART_GREETING = 0x0E;

    /**
     * 佩戴检测功能状态查询
     */
    public static final byte COMMAND_ID_GET_SMART_WEAR_DETECTION = 0x11;

    /**
     * 佩戴检测功能状态设置
     */
    public static final byte COMMAND_ID_SET_SMART_WEAR_DETECTION = 0x10;

    /**
     * 设置智能穿透 标识：142
     */
    public static final byte COMMAND_ID_SET_SMART_PASS_THROUGH = (byte)0x8D;

    /**
     * 获取智能穿透 标识：142
     */
    public static final byte COMMAND_ID_GET_SMART_PASS_THROUGH = (byte)0x8E;

    /**
     * 设置长按功能
     */
    public static final byte COMMAND_ID_SET_LONG_PRESS = 0x16;

    /**
     * 获取左右耳佩戴功能状态 标识：141
     */
    public static final byte COMMAND_ID_GET_HEADSET_INNER_CONNECT_STATE = (byte)0x5F;

    /**
     * 智能语音助手能力获取
     */
    public static final byte COMMAND_ID_HERO_GESTURE_SLIP_GET = (byte)0x4B;

    /**
     * 查询长按功能
     */
    public static final byte COMMAND_ID_GET_LONG_PRESS = 0x17;

    /**
     * 设置滑动功能
     */
    public static final byte COMMAND_ID_SET_SLIDE = 0x1E;

    /**
     * 音乐模式能力查询
     */
    public static final byte COMMAND_ID_MUSIC_MODE_GET = 0x53;

    /**
     * 音乐模式设置
     */
    public static final byte COMMAND_ID_MUSIC_MODE_SET = 0x52;

    /**
     * 音乐开关
     */
    public static final byte COMMAND_ID_MUSIC_ON_OFF = 0x54;

    /**
     * 音乐数据
     */
    public static final byte COMMAND_ID_MUSIC_DATA = 0x55;

    /**
     * FM与收藏状态
     */
    public static final byte COMMAND_ID_MUSIC_FM_AND_FAVORITE_STATE = 0x5B;

    /**
     * FM与收藏数据
     */
    public static final byte COMMAND_ID_MUSIC_FM_AND_FAVORITE_DATA = 0x5C;

    /**
     * 查询滑动功能
     */
    public static final byte COMMAND_ID_GET_SLIDE = 0x1F;

    /**
     * 设置触摸功能
     */
    public static final byte COMMAND_ID_SET_PINCH = 0x20;


    // 设置设备提示音设置
    public static final byte COMMAND_ID_SET_DEVICE_PROMPT_TONE_LANGUAGE = 0x50;

    /**
     * 查询触摸功能
     */
    public static final byte COMMAND_ID_GET_PINCH = 0x21;

    // 查询设备提示音语言
    public static final byte COMMAND_ID_QUERY_DEVICE_PROMPT_TONE_LANGUAGE = 0x51;

    /**
     * 查询双击功能
     */
    public static final byte COMMAND_ID_GET_DOUBLE_CLICK_FUNCTION = 0x20;

    /**
     * 设置三击功能
     */
    public static final byte COMMAND_ID_SET_TRIPLE_CLICK_FUNCTION = 0x25;

    /**
     * 查询三击功能
     */
    public static final byte COMMAND_ID_GET_TRIPLE_CLICK_FUNCTION = 0x26;

    /**
     * 节能模式 设置开关状态
     */
    public static final byte COMMAND_ID_SET_ENERGY_SAVING = 0x1C;

    /**
     * 节能模式 获取开关状态
     */
    public static final byte COMMAND_ID_GET_ENERGY_SAVING = 0x1D;

    /**
     * 设置双击功能
     */
    public static final byte COMMAND_ID_SET_DOUBLE_CLICK_FUNCTION = 0x1F;

    /**
     * 设置语音增强 支持三种模式
     */
    public static final byte COMMAND_ID_SET_VOICE_ENHANCE_SWITCH_STATE = 0x41;

    /**
     * 获取语音增强 支持三种模式
     */
    public static final byte COMMAND_ID_GET_VOICE_ENHANCE_SWITCH_STATE = 0x42;

    /**
     * 听力增强开关查询
     */
    public static final byte COMMAND_ID_HEARING_AID_SWITCH_GET = 0x3A;

    /**
     * 听力增强 0x3B：开启或者关闭: 0:关闭 1打开 2待进一步确认
     */
    public static final byte COMMAND_ID_HEARING_AID_SWITCH_SET = 0x3B;

    /**
     * 听力增强 0x3E：读取配置的情景模式。
     */
    public static final byte COMMAND_ID_HEARING_AID_ENVIRONMENT = 0x3E;

    /**
     * 听力增强 0x3F：查询或配置的情景模式更新通知。0：上报
     */
    public static final byte COMMAND_ID_HEARING_AID_ENVIRONMENT_SET = 0x3F;

    /**
     * TIGER功能查询
     */
    public static final byte COMMAND_ID_TIGER_SWITCH_CHECK = 0x38;

    /**
     * TIGER功能设置
     */
    public static final byte COMMAND_ID_TIGER_SWITCH_SET = 0x39;

    /**
     * 听力增强：读取各频段增加的增益的设置
     */
    public static final byte COMMAND_ID_HEARING_AID_ENHANCE_EFFECT = 0x3C;

    /**
     * 听力增强：设置各频段增加的增益
     */
    public static final byte COMMAND_ID_HEARING_AID_ENHANCE_EFFECT_SET = 0x3D;

    /**
     * 心率续航测量开关设置
     */
    public static final byte COMMAND_ID_HEART_RATE_MEASURE_SWITCH_SET = (byte) 0x9F;

    /**
     *心率续航测量开关查询
     */
    public static final byte COMMAND_ID_HEART_RATE_MEASURE_SWITCH_GET = (byte) 0xA0;

    /**
     * 心率续航测量开关查询 上报结果用
     */
    public static final byte COMMAND_ID_HEALTH_CURRENT_DATA = (byte) 0xA1;

    /**
     * Heartbeat command 0x4e, placed inside the translator block where 0x4c sets the translate
     * mode, 0x4d gets it and 0x4f carries translation text; it is a different value from
     * COMMAND_ID_HEALTH_HEARTBEAT (0x83).
     */
    public static final byte COMMAND_ID_HEART_BEAT = 0x4e;

    /**
     * Translator V2.0: TTS跨耳联动
     */
    public static final byte COMMAND_ID_GET_TRANSLATE_MODE = 0x4d;

    /**
     *Translator V2.0: TTS跨耳联动状态设置
     */
    public static final byte COMMAND_ID_SET_TRANSLATE_MODE = 0x4c;

    /**
     *Translator V2.0: 传输翻译文本
     */
    public static final byte COMMAND_ID_TRANSLATE_DATA_CONTENT = 0x4f;

    /**
     * 分fragments分包传输的方式
     */
    public static final byte CONTROL_ALL = 0x0;
    /**
     * Value 1, between CONTROL_ALL (0) and CONTROL_ING (2) in the fragment control set.
     */
    public static final byte CONTROL_START = 0x1;
    /**
     * Value 2, between CONTROL_START (1) and CONTROL_END (3); unlike many command IDs, these
     * control values stay below 4 and need no cast.
     */
    public static final byte CONTROL_ING = 0x2;
    /**
     * Value 3, the highest fragment control value; any control byte above 3 matches none of these
     * four constants.
     */
    public static final byte CONTROL_END = 0x3;

    /**
     * Same value as SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS (0x2B), so the two names cannot be
     * told apart at run time; the cast is unneeded because 43 fits in a byte.
     */
    public static final byte SERVICE_ID_HD_SWITCH = (byte) 0x2B;

    /**
     * Type value 1 used with SERVICE_ID_HD_SWITCH; 0x01 is also COMMAND_ID_OTA_CHECK and several
     * other command IDs, so its meaning depends on the field it is read from.
     */
    public static final byte TYPE_ID_HD_SWITCH_SET_SUPPORT_GET = (byte) 0x01;

    /**
     * Type value 2 used with SERVICE_ID_HD_SWITCH, one above the combined set and support-get
     * type.
     */
    public static final byte TYPE_ID_HD_SWITCH_GET = (byte) 0x02;

    /**
     * Type 2 for a glass data count, the same number as COMMAND_HISTORY_DATA_TYPE_2 but declared
     * as a byte rather than an int.
     */
    public static final byte COMMAND_TYPE_GLASS_DATA_COUNT = (byte) 0x02;

    /**
     * Type 3 marking the finish of glass data; this group defines glass types 2 and 3 only, with
     * no type 1 of its own.
     */
    public static final byte COMMAND_TYPE_GLASS_DATA_FINISH = (byte) 0x03;

    /**
     * Length value 1; together with COMMAND_LENGTH_GLASS_DATA_FOUR, these are the only two glass
     * lengths defined, so any other length has no constant here.
     */
    public static final byte COMMAND_LENGTH_GLASS_DATA_ONE = 0x01;

    /**
     * Length value 4, four times COMMAND_LENGTH_GLASS_DATA_ONE; both fit in a byte without a cast.
     */
    public static final byte COMMAND_LENGTH_GLASS_DATA_FOUR = 0x04;

    /**
     * 毫秒数的时间戳的长度
     */
    public static final int MILLISECOND_TIMESTAMP_LENGTH = 13;

    /**
     * 高清开关轮询添加类型设置
     */
    public static final int COMMAND_HISTORY_DATA_TYPE_1 = 0x01;
    /**
     * Second history data type, 2, declared as an int like COMMAND_HISTORY_DATA_TYPE_1; comparing
     * it with a byte works directly because both values are below 0x80.
     */
    public static final int COMMAND_HISTORY_DATA_TYPE_2 = 0x02;

    /**
     * HD开关状态支持情况查询，回包类型
     */
    public static final int COMMAND_ID_HD_SWITCH_SUPPORT_GET = (byte) 0xA3;

    /**
     * HD开关状态设置，回包类型
     */
    public static final int COMMAND_ID_HD_SWITCH_SET = (byte) 0xA2;

    /**
     * 推送电池信息
     */
    public static final byte COMMAND_ID_DEVICE_BATTERY_NOTIFY = (byte) 0x27;

    /**
     * Battery records of the device management service (chosen: no other command of the service
     * uses 0x28): charge cycles of the left and right battery (types 1 and 2, two bytes each) and
     * their battery serial numbers (types 3 and 4).
     */
    public static final byte COMMAND_ID_GET_BATTERY_RECORD = (byte) 0x28;

    /**
     * 地取降噪模式参数的ID
     */
    public static final int COMMAND_QUERY_NR_PARAMETERS = 0x7F;

    /**
     * 设置降噪模式参数的ID
     */
    public static final int COMMAND_SET_NR_PARAMETERS = 0x80;

    /**
     * 设置ANC降噪等级
     * 标识：113
     * response ANC_LEVEL_GEAR_OFF(1)： 关闭ANC
     * ANC_LEVEL_GEAR_STANDARD(2)：标准降噪
     * ANC_LEVEL_GEAR_ENHANCE(3)：强化降噪
     * ANC_LEVEL_GEAR_AMBIENT(3)：通透模式
     */
    public static final byte COMMAND_ID_SET_ANC_LEVEL = 0x08;

    /**
     * 设置ANC模式请求
     * 标识：106
     */
    public static final byte COMMAND_ID_SET_ANC_MODE = 0x06;

    /**
     * 获取ANC开关状态，向设备端查询ANC开关状态
     * 标识：0x05 对应 116
     * 设备返回支持/不支持ANC，及ANC开状态/关
     */
    public static final byte COMMAND_ID_GET_ANC_STATE_SWITCH = 0x05;

    /**
     * 切换ANC模式  02(头76 长度78 业务大编号TYPE_DEVICE_MANAGEMENT  ANC开关状态标识003)
     * 笔记本设置请求
     * 标识：104 对应 设置ANC状态 命令字APP_SET_ANC_STATE
     * 状态  0:关 1:开
     */
    public static final byte COMMAND_ID_SET_ANC_STATE_SWITCH = 0x04;


    /**
     * Log list, 0x01. The log command IDs 0x01 to 0x06 reuse the numbers of the OTA commands 0x01
     * to 0x06 (check, params, request notify, file transfer, file size notify, file check result),
     * so the byte alone cannot tell a log command from an OTA one.
     */
    public static final byte COMMAND_ID_LOG_LIST = 0x01;
    /**
     * Log params, 0x02, the same value as COMMAND_ID_OTA_PARAMS and
     * COMMAND_ID_GET_DEVICE_LANGUAGE.
     */
    public static final byte COMMAND_ID_LOG_PARAMS = 0x02;

    /**
     * fetch response
     */
    public static final byte COMMAND_ID_LOG_FILE_CHECK = 0x03;
    /**
     * Log file request, 0x04, the same number as COMMAND_ID_OTA_FILE_TRANSFER and
     * COMMAND_ID_SET_ANC_STATE_SWITCH.
     */
    public static final byte COMMAND_ID_LOG_FILE_REQUEST = 0x04;
    /**
     * Log file notify, 0x05, shared with COMMAND_ID_OTA_FILE_SIZE_NOTIFY,
     * COMMAND_ID_GET_ANC_STATE_SWITCH and COMMAND_ID_SET_DEVICE_TIME (5).
     */
    public static final byte COMMAND_ID_LOG_FILE_NOTIFY = 0x05;
    /**
     * Last of the log block at 0x06, shared with COMMAND_ID_OTA_FILE_CHECK_RESULT_NOTIFY,
     * COMMAND_ID_SET_ANC_MODE and COMMAND_ID_GET_DEVICE_TIME.
     */
    public static final byte COMMAND_ID_LOG_FILE_CHECK_RESULT = 0x06;

    /**
     * 0x0a, i.e. 10, equal to SERVICE_ID_MANAGEMENT_SERVICE and COMMAND_ID_OTA_DEVICE_OK_NOTIFY,
     * so a value of 10 is a service ID or a command ID depending on which field it was read from.
     */
    public static final byte COMMAND_ID_GET_DEVICE_TYPE_MODEL = 0x0a;

    /**
     * 0x07, shared with COMMAND_ID_GET_ANC_MODE_LEVEL, COMMAND_ID_OTA_UPDATE_STATE_NOTIFY and
     * SERVICE_ID_FITNESS.
     */
    public static final byte COMMAND_ID_GET_DEVICE_VERSION = 0x07;
    /**
     * 设置高温检测
     */
    public static final byte COMMAND_ID_TEMPERATURE_MEASURE_SET = (byte) 0x9d;

    /**
     * 查询高温检测
     */
    public static final byte COMMAND_ID_TEMPERATURE_MEASURE_GET = (byte) 0x9e;

    /**
     * 获取设备时间,标识：6 对应command 获取设备时间命令字APP_GET_DEV_TIME
     */
    public static final byte COMMAND_ID_GET_DEVICE_TIME = 6;

    /**
     * 是否支持32k超高清切换功能
     */
    public static final byte COMMAND_ID_GET_32K_HD_SOC_SWITCH_STATE = 70;

    /**
     * 设置32k超高清切换功能
     */
    public static final byte COMMAND_ID_SET_32K_HD_SOC_SWITCH_STATE = 69;

    /**
     * 均衡器调节设置
     */
    public static final byte COMMAND_ID_EQ_ADJUST_SET = 73;

    /**
     * 均衡器调节查询
     */
    public static final byte COMMAND_ID_EQ_ADJUST_QUERY = 74;

    /**
     * 休眠时间设置
     */
    public static final byte COMMAND_ID_DORMANT_TIME_SET = (byte) 0x47;

    /**
     * 设置设备时间,标识：5 对应command request获取设备时间命令字APP_GET_DEV_CONFIG
     */
    public static final byte COMMAND_ID_SET_DEVICE_TIME = 5;

    /**
     * 取消日志收集
     */
    public static final byte CANCEL_LOG_COLLECT = 0x13;

    /**
     * 碰一碰聊天支持状态查询
     */
    public static final byte COMMAND_ID_PINCH_CHAT_CAP = 0x62;

    /**
     *设置碰一碰聊天功能功能状态
     */
    public static final byte COMMAND_ID_SET_PINCH_CHAT_STATE = 0x63;

    /**
     * 查询碰一碰聊天功能状态
     */
    public static final byte COMMAND_ID_GET_PINCH_CHAT_STATE = 0x64;

    /**
     * 设置碰一碰聊天密码保护状态，不支持
     */
    public static final byte COMMAND_ID_PINCH_CHAT_SET_PWD_PROTECT_STATE = 0x65;

    /**
     * 查询碰一碰聊天密码保护状态，不支持支持
     */
    public static final byte COMMAND_ID_PINCH_CHAT_GET_PWD_PROTECT_STATE = 0x66;

    /**
     * 设置碰一碰聊天记录结果
     */
    public static final byte COMMAND_ID_PINCH_CHAT_RECORD_CMD = 0x67;

    /**
     * 发送碰一碰聊天发送指令
     */
    public static final byte COMMAND_ID_PINCH_CHAT_SEND_CMD = 0x68;

    /**
     * 0x84, stored as -124, the same value as COMMAND_ID_HEALTH_REAL_DATA_REPORT; using both
     * constants in one switch would not compile because of duplicate case labels, so one branch
     * serves both.
     */
    public static final byte COMMAND_ID_HEALTH_DATA_NOTIFY = (byte) 0x84;

    /**
     * 心跳保活
     */
    public static final byte COMMAND_ID_HEALTH_HEARTBEAT = (byte) 0x83;

    /**
     * 历史数据查询
     */
    public static final byte COMMAND_ID_HEALTH_HISTORY_DATA_QUERY = (byte) 0x85;

    /**
     * 历史数据上报
     */
    public static final byte COMMAND_ID_HEALTH_HISTORY_DATA_REPORT = (byte) 0x86;

    /**
     * 实时数据上报
     */
    public static final byte COMMAND_ID_HEALTH_REAL_DATA_REPORT = (byte) 0x84;

    /**
     * Opens a run of consecutive health values: 0x81 sets the real mode, 0x82 gets it, 0x83 is the
     * heartbeat, 0x84 the data, 0x85 the history query and 0x86 the history report; 0x81 is stored
     * as -127.
     */
    public static final byte COMMAND_ID_HEALTH_REAL_MODE_SET = (byte) 0x81;

    /**
     * Get of the real mode, one above its set, stored as -126; an input masked to 130 must be
     * compared with this value masked the same way.
     */
    public static final byte COMMAND_ID_HEALTH_REAL_MODE_GET = (byte) 0x82;

    /**
     * 健康预警状态上报
     */
    public static final byte COMMAND_ID_HEALTH_DETECT_ONCE_REPORT = (byte) 0x9c;

    /**
     * 开始检测
     */
    public static final byte COMMAND_ID_HEALTH_START_DETECT_ONCE = (byte) 0x9B;

    /**
     * 健康预警
     */
    public static final byte COMMAND_ID_SET_HEALTH_ALERTS = (byte) 0x60;

    /**
     * 健康预警
     */
    public static final byte COMMAND_ID_GET_HEALTH_ALERTS = (byte) 0x61;

    /**
     * 翻页是否支持
     */
    public static final byte COMMAND_ID_IS_SUPPORT_EXTENDED = (byte) 0xA8;

    /**
     * (byte) 0x7F is 127, the largest positive byte, so the cast changes nothing; the same value
     * is also COMMAND_ID_SET_BIG_VOLUME and the int COMMAND_QUERY_NR_PARAMETERS.
     */
    public static final byte COMMAND_ID_GET_CLOSE_COVER_REMIND = (byte) 0x7F;

    /**
     * Get of the single or double earbud sound state, one above its set,
     * COMMAND_ID_SET_HEADSET_SOUND_STATE (0x5d).
     */
    public static final byte COMMAND_ID_GET_HEADSET_SOUND_STATE = 0x5e;

    /**
     * 设置双/单耳使用状态
     */
    public static final byte COMMAND_ID_SET_HEADSET_SOUND_STATE = 0x5d;

    /**
     * 降噪开关变化通知
     */
    public static final byte COMMAND_ID_ANC_SWITCH_CHANGE_NOTIFY = 0x03;

    /**
     * 0x89, stored as -119; it sits one above COMMAND_ID_GET_BIG_VOLUME_NEW (0x88), and no other
     * constant here uses it.
     */
    public static final byte COMMAND_ID_GET_ENHANCED_MODE = (byte) 0x89;

    /**
     * Set of the ROC touch board, 0x2c, the same value as COMMAND_ID_QUERY_AMBIENT_SOUND.
     */
    public static final byte COMMAND_ID_SET_ROC_TOUCH_BOARD = (byte) 0x2c;

    /**
     * Get of the ROC touch board, one above its set; 0x2d is also COMMAND_ID_GET_CONNECT_ABLITY.
     */
    public static final byte COMMAND_ID_GET_ROC_TOUCH_BOARD = (byte) 0x2d;

    /**
     * 恢复出厂设置
     */
    public static final byte COMMAND_ID_FACTORY_RESET = 0x0d;

    /**
     * 主副耳机设置
     */
    public static final byte COMMAND_ID_CONNECTING_STATE = (byte) 0x34;

    /**
     * The get of COMMAND_ID_CONNECTING_STATE (primary earbud), one above its set as for the sound state
     */
    public static final byte COMMAND_ID_GET_CONNECTING_STATE = (byte) 0x35;

    /**
     * 双连接开关状态设置，0-关闭，1-开启
     */
    public static final byte COMMAND_ID_DOUBLE_CONNECT_SWITCH_SET = 0x2e;

    /**
     * 双连接开关状态查询，0-关闭，1-开启
     */
    public static final byte COMMAND_ID_DOUBLE_CONNECT_SWITCH_GET = 0x2f;

    /**
     * 手机系统蓝牙配对状态查询
     */
    public static final byte COMMAND_ID_GET_BT_MAIN_STATUS = (byte)0x6A;
}
