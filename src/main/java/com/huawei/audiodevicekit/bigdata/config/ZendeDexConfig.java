/*
 * Holds spatial-audio event IDs as string constants, grouped by page and event kind; with no logic
 * here, correctness rests on each value being distinct and fitting its series. String values keep
 * leading zeros, as in 01141001, that a numeric type would drop.
 */
package com.huawei.audiodevicekit.bigdata.config;

public class ZendeDexConfig {
    /**
     *支持空间音频设备进入空间音频入口页面
     */
    public static final String ENTER_SPATIAL_AUDIO_CARD_FOLLOW = "01141001";
    /**
     * Within the card series the ending picks the mode (001 follow, 002 fixed, 003 off), and it is
     * the same for enter, leave and click.
     */
    public static final String ENTER_SPATIAL_AUDIO_CARD_FIXED = "01141002";
    public static final String ENTER_SPATIAL_AUDIO_CARD_OFF = "01141003";

    /**
     *支持空间音频设备离开空间音频入口页面
     */
    public static final String LEAVE_SPATIAL_AUDIO_CARD_FOLLOW = "01241001";
    /**
     * Mirrors the enter series with the third digit changed from 1 to 2, so 01141002 pairs with
     * 01241002.
     */
    public static final String LEAVE_SPATIAL_AUDIO_CARD_FIXED = "01241002";
    public static final String LEAVE_SPATIAL_AUDIO_CARD_OFF = "01241003";

    /**
     *支持空间音频设备点击空间音频开关
     */
    public static final String CLICK_SPATIAL_AUDIO_CARD_FOLLOW = "01341001";
    /**
     * The click series uses third digit 3; CLICK_SPATIAL_AUDIO_MODE below extends it with ending
     * 004.
     */
    public static final String CLICK_SPATIAL_AUDIO_CARD_FIXED = "01341002";
    public static final String CLICK_SPATIAL_AUDIO_CARD_OFF = "01341003";

    //点击跳音乐应用的上报
    public static final String CLICK_SPATIAL_AUDIO_JUMP_MUSIC = "01343001";

    /*
     * 批量网络上报 空间音频
     */

    //开关模式界面点击开关
    public static final String CLICK_SPATIAL_AUDIO_MODE = "01341004";

    //开启空音主入口
    public static final String SPATIAL_AUDIO_ENTRANCE = "41112001";

    //空间音频点击更多
    public static final String CLICK_SPATIAL_AUDIO_MORE = "42301002";
    //空间音频进入页面
    public static final String ENTER_SPATIAL_AUDIO_ROOM_DEFAULT = "41102001";
    /**
     * MUSIC ends in 003 and MOVIE in 002 although they are listed the other way round; match new
     * entries by value to the CLICK_SPATIAL_AUDIO_ROOM_ series at the bottom.
     */
    public static final String ENTER_SPATIAL_AUDIO_ROOM_MUSIC = "41102003";
    public static final String ENTER_SPATIAL_AUDIO_ROOM_MOVIE = "41102002";
    public static final String ENTER_SPATIAL_AUDIO_ROOM_LISTEN = "41102004";

    //空间音频留在界面
    public static final String DURATION_SPATIAL_AUDIO_FOLLOW = "41304001";
    public static final String DURATION_SPATIAL_AUDIO_FIXED = "41304002";
    public static final String DURATION_SPATIAL_AUDIO_OFF = "41304003";

    //空间音频离开页面
    public static final String LEAVE_SPATIAL_AUDIO_ROOM_DEFAULT = "41202001";
    /**
     * Uses the same endings as the enter room series, with third digit 2 in place of 1.
     */
    public static final String LEAVE_SPATIAL_AUDIO_ROOM_MUSIC = "41202003";
    public static final String LEAVE_SPATIAL_AUDIO_ROOM_MOVIE = "41202002";
    public static final String LEAVE_SPATIAL_AUDIO_ROOM_LISTEN = "41202004";

    //空间音效界面点击空间音效切换开关
    public static final String SPATIAL_SOUND_EFFECTS_CLICK_SWITCH_ON = "07304001";
    public static final String SPATIAL_SOUND_EFFECTS_CLICK_SWITCH_OFF = "07304002";

    //空间音频音乐值
    public static final String CLICK_SPATIAL_AUDIO_MUSIC_VALUE = "42301003";

    //空间音频空间离场景停留
    public static final String SPATIAL_ROOM_SCENE_DURATION = "41413001";

    //空间音频场景默认模式
    public static final String CLICK_SPATIAL_AUDIO_ROOM_DEFAULT = "41302001";
    //空间音频场景电影模式
    public static final String CLICK_SPATIAL_AUDIO_ROOM_MOVIE = "41302002";
    //空间音频场景音乐模式
    public static final String CLICK_SPATIAL_AUDIO_ROOM_MUSIC = "41302003";
    //空间音频场景听录音模式
    public static final String CLICK_SPATIAL_AUDIO_ROOM_LISTEN = "41302004";
}
