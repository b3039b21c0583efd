package com.huawei.audiodevicekit.bigdata.config;

/**
 * Enter IDs start with 21103, leave IDs with 21203 and click IDs with 21303. The last three digits
 * name the same setting in all three sets, so LEAVE_APP_NOTICE_BROADCAST_IMPORTANT_ON is 21203011,
 * matching 21103011 and 21303011. A new setting needs its suffix added to every set it is reported
 * from. The on and off IDs of one setting are not always neighbours. TRAVEL, WEATHER and CALL pair
 * 003/004, 005/006 and 007/008. The notice settings pair 011/017, 012/018, 013/019 and 015/021.
 * REDPATS and OTHERS pair 022/023 and 024/025. In every pair the on ID has the lower number,
 * whichever one the file lists first. The control-page clicks use 026 to 037, skipping 029, 034
 * and 035, and have no enter or leave twin. No two click IDs here share a value. A new ID should
 * take a suffix not yet used in any of the three sets, or two events would report the same ID.
 */
public class SuperRemindConfig {
    //支持超级提醒设备进入首页 开
    public static final String ENTER_SUPER_REMIND_ON = "21103001";
    //支持超级提醒设备进入首页 关
    public static final String ENTER_SUPER_REMIND_OFF = "21103002";
    //支持超级提醒设备进入出差模式 开
    public static final String ENTER_SUPER_REMIND_TRAVEL_ON = "21103003";
    //支持超级提醒设备进入出差模式 关
    public static final String ENTER_SUPER_REMIND_TRAVEL_OFF = "21103004";
    //支持超级提醒设备进入天气 开
    public static final String ENTER_SUPER_REMIND_WEATHER_ON = "21103005";
    //支持超级提醒设备进入天气 关
    public static final String ENTER_SUPER_REMIND_WEATHER_OFF = "21103006";
    //支持超级提醒设备进入接电话模式 开
    public static final String ENTER_SUPER_REMIND_CALL_ON = "21103007";
    //支持超级提醒设备进入接电话模式 关
    public static final String ENTER_SUPER_REMIND_CALL_OFF = "21103008";
    //支持超级提醒设备进入APP通知 开
    public static final String ENTER_APP_NOTICE_BROADCAST = "21103009";
    //支持超级提醒设备进入APP重要通知 开
    public static final String ENTER_APP_NOTICE_BROADCAST_IMPORTANT_ON = "21103011";
    //支持超级提醒设备进入APP重要通知 关
    public static final String ENTER_APP_NOTICE_BROADCAST_IMPORTANT_OFF = "21103017";
    //支持超级提醒设备进入APP通知 开关
    public static final String ENTER_APP_NOTICE_BROADCAST_ON = "21103010";
    //支持超级提醒设备进入APP通知 开关
    public static final String ENTER_APP_NOTICE_BROADCAST_OFF = "21103016";
    //支持超级提醒设备进入APP所有信息都朗读通知 关
    public static final String ENTER_APP_NOTICE_BROADCAST_ALL_OFF = "21103018";
    //支持超级提醒设备进入APP所有信息都朗读通知 开
    public static final String ENTER_APP_NOTICE_BROADCAST_ALL_ON = "21103012";
    //支持超级提醒设备进入APP联系人信息都朗读通知 关
    public static final String ENTER_APP_NOTICE_BROADCAST_CONTACTS_OFF = "21103019";
    //支持超级提醒设备进入APP联系人信息都朗读通知 开
    public static final String ENTER_APP_NOTICE_BROADCAST_CONTACTS_ON = "21103013";
    //支持超级提醒设备进入APP群组信息都朗读通知 关
    public static final String ENTER_APP_NOTICE_BROADCAST_GROUP_OFF = "21103020";
    //支持超级提醒设备进入APP群组信息都朗读通知 开
    public static final String ENTER_APP_NOTICE_BROADCAST_GROUP_ON = "21103014";
    //支持超级提醒设备进入APP密码朗读通知 关
    public static final String ENTER_APP_NOTICE_VERIFICATION_DODE_OFF = "21103021";
    //支持超级提醒设备进入APP密码朗读通知 开
    public static final String ENTER_APP_NOTICE_VERIFICATION_DODE_ON = "21103015";
    //支持超级提醒设备进入APP红包朗读通知 关
    public static final String ENTER_APP_NOTICE_BROADCAST_REDPATS_OFF = "21103023";
    //支持超级提醒设备进入APP红包朗读通知 开
    public static final String ENTER_APP_NOTICE_BROADCAST_REDPATS_ON = "21103022";
    //支持超级提醒设备进入APP其他信息都朗读通知 关
    public static final String ENTER_APP_NOTICE_BROADCAST_OTHERS_OFF = "21103025";
    //支持超级提醒设备进入APP其他信息都朗读通知 开
    public static final String ENTER_APP_NOTICE_BROADCAST_OTHERS_ON = "21103024";


    //支持超级提醒设备离开首页 开
    public static final String LEAVE_SUPER_REMIND_ON = "21203001";
    //支持超级提醒设备离开首页 关
    public static final String LEAVE_SUPER_REMIND_OFF = "21203002";
    //支持超级提醒设备离开出差模式 开
    public static final String LEAVE_SUPER_REMIND_TRAVEL_ON = "21203003";
    //支持超级提醒设备离开出差模式 关
    public static final String LEAVE_SUPER_REMIND_TRAVEL_OFF = "21203004";
    //支持超级提醒设备离开天气 开
    public static final String LEAVE_SUPER_REMIND_WEATHER_ON = "21203005";
    //支持超级提醒设备离开天气 关
    public static final String LEAVE_SUPER_REMIND_WEATHER_OFF = "21203006";
    //支持超级提醒设备离开接电话模式 开
    public static final String LEAVE_SUPER_REMIND_CALL_ON = "21203007";
    //支持超级提醒设备离开接电话模式 关
    public static final String LEAVE_SUPER_REMIND_CALL_OFF = "21203008";
    //支持超级提醒设备离开APP通知 开
    public static final String LEAVE_APP_NOTICE_BROADCAST = "21203009";
    //支持超级提醒设备离开APP重要通知 开
    public static final String LEAVE_APP_NOTICE_BROADCAST_IMPORTANT_ON = "21203011";
    //支持超级提醒设备离开APP重要通知 关
    public static final String LEAVE_APP_NOTICE_BROADCAST_IMPORTANT_OFF = "21203017";
    //支持超级提醒设备离开APP通知 开关
    public static final String LEAVE_APP_NOTICE_BROADCAST_ON = "21203010";
    //支持超级提醒设备离开APP通知 开关
    public static final String LEAVE_APP_NOTICE_BROADCAST_OFF = "21203016";
    //支持超级提醒设备离开APP所有信息都朗读通知 关
    public static final String LEAVE_APP_NOTICE_BROADCAST_ALL_OFF = "21203018";
    //支持超级提醒设备离开APP所有信息都朗读通知 开
    public static final String LEAVE_APP_NOTICE_BROADCAST_ALL_ON = "21203012";
    //支持超级提醒设备离开APP联系人信息都朗读通知 关
    public static final String LEAVE_APP_NOTICE_BROADCAST_CONTACTS_OFF = "21203019";
    //支持超级提醒设备离开APP联系人信息都朗读通知 开
    public static final String LEAVE_APP_NOTICE_BROADCAST_CONTACTS_ON = "21203013";
    //支持超级提醒设备离开APP群组信息都朗读通知 关
    public static final String LEAVE_APP_NOTICE_BROADCAST_GROUP_OFF = "21203020";
    //支持超级提醒设备离开APP群组信息都朗读通知 开
    public static final String LEAVE_APP_NOTICE_BROADCAST_GROUP_ON = "21203014";
    //支持超级提醒设备离开APP密码朗读通知 关
    public static final String LEAVE_APP_NOTICE_VERIFICATION_DODE_OFF = "21203021";
    //支持超级提醒设备离开APP密码朗读通知 开
    public static final String LEAVE_APP_NOTICE_VERIFICATION_DODE_ON = "21203015";
    //支持超级提醒设备离开APP红包朗读通知 关
    public static final String LEAVE_APP_NOTICE_BROADCAST_REDPATS_OFF = "21203023";
    //支持超级提醒设备离开APP红包朗读通知 开
    public static final String LEAVE_APP_NOTICE_BROADCAST_REDPATS_ON = "21203022";
    //支持超级提醒设备离开APP其他信息都朗读通知 关
    public static final String LEAVE_APP_NOTICE_BROADCAST_OTHERS_OFF = "21203025";
    //支持超级提醒设备离开APP其他信息都朗读通知 开
    public static final String LEAVE_APP_NOTICE_BROADCAST_OTHERS_ON = "21203024";


    //支持超级提醒设备进入控制页面 允许
    public static final String CLICK_APP_NOTICE_ALLOW = "21303027";
    //支持超级提醒设备进入控制页面 去允许
    public static final String CLICK_APP_NOTICE_TO_ALLOW = "21303028";
    //支持超级提醒设备进入控制页面 家庭管理中心允许
    public static final String CLICK_APP_NOTICE_ALLOW_MANAGER = "21303033";
    //支持超级提醒设备进入控制页面 不允许
    public static final String CLICK_APP_NOTICE_BAN = "21303026";
    //支持超级提醒设备进入控制页面 家庭管理中心不允许
    public static final String CLICK_APP_NOTICE_BAN_MANAGER = "21303032";
    //支持超级提醒设备进入控制页面 取消应用留口权限
    public static final String CLICK_APP_CANCEL_APP_NOTICE_PERMISSION = "21303030";
    //支持超级提醒设备进入控制页面 取消重要通知
    public static final String CLICK_APP_CANCEL_IMPORTANT_NOTICE = "21303037";
    //支持超级提醒设备进入控制页面 重要通知
    public static final String CLICK_APP_SET_IMPORTANT_NOTICE = "21303036";
    //支持超级提醒设备进入控制页面 开启应用留口权限
    public static final String CLICK_APP_OPEN_APP_NOTICE_PERMISSION = "21303031";

    //支持超级提醒设备点击APP通知 开
    public static final String CLICK_APP_NOTICE_BROADCAST = "21303009";
    //支持超级提醒设备点击APP重要通知 开
    public static final String CLICK_APP_NOTICE_BROADCAST_IMPORTANT_ON = "21303011";
    //支持超级提醒设备点击APP重要通知 关
    public static final String CLICK_APP_NOTICE_BROADCAST_IMPORTANT_OFF = "21303017";
    //支持超级提醒设备点击APP通知 开关
    public static final String CLICK_APP_NOTICE_BROADCAST_ON = "21303010";
    //支持超级提醒设备点击APP通知 开关
    public static final String CLICK_APP_NOTICE_BROADCAST_OFF = "21303016";
    //支持超级提醒设备点击APP所有信息都朗读通知 关
    public static final String CLICK_APP_NOTICE_BROADCAST_ALL_OFF = "21303018";
    //支持超级提醒设备点击APP所有信息都朗读通知 开
    public static final String CLICK_APP_NOTICE_BROADCAST_ALL_ON = "21303012";
    //支持超级提醒设备点击APP联系人信息都朗读通知 关
    public static final String CLICK_APP_NOTICE_BROADCAST_CONTACTS_OFF = "21303019";
    //支持超级提醒设备点击APP联系人信息都朗读通知 开
    public static final String CLICK_APP_NOTICE_BROADCAST_CONTACTS_ON = "21303013";
    //支持超级提醒设备点击APP群组信息都朗读通知 关
    public static final String CLICK_APP_NOTICE_BROADCAST_GROUP_OFF = "21303020";
    //支持超级提醒设备点击APP群组信息都朗读通知 开
    public static final String CLICK_APP_NOTICE_BROADCAST_GROUP_ON = "21303014";
    //支持超级提醒设备点击APP密码朗读通知 关
    public static final String CLICK_APP_NOTICE_VERIFICATION_DODE_OFF = "21303021";
    //支持超级提醒设备点击APP密码朗读通知 开
    public static final String CLICK_APP_NOTICE_VERIFICATION_DODE_ON = "21303015";
    //支持超级提醒设备点击APP红包朗读通知 关
    public static final String CLICK_APP_NOTICE_BROADCAST_REDPATS_OFF = "21303023";
    //支持超级提醒设备点击APP红包朗读通知 开
    public static final String CLICK_APP_NOTICE_BROADCAST_REDPATS_ON = "21303022";
    //支持超级提醒设备点击APP其他信息都朗读通知 关
    public static final String CLICK_APP_NOTICE_BROADCAST_OTHERS_OFF = "21303025";
    //支持超级提醒设备点击APP其他信息都朗读通知 开
    public static final String CLICK_APP_NOTICE_BROADCAST_OTHERS_ON = "21303024";
}
