/*
 * Holds the string event codes reported for the gesture and shortcut settings screen, one public
 * static final constant per user action or per selected option. There are no methods or state, so
 * callers read the constants directly and nothing is computed at runtime. Each code has eight
 * digits, and the prefix follows the name: 063 for CLICK_ constants, 061 for ENTER_ and 062 for
 * LEAVE_. A leave code keeps the last five digits of its matching enter code, as 06101000 and
 * 06201000 show for the left double-click voice assistant option. For per-ear options the right
 * ear adds 100 to the left ear's last three digits, as 06101002 and 06101102 show. The "none"
 * choice ends in 255 on the left and 355 on the right.
 */
package com.huawei.audiodevicekit.bigdata.config;

/**
 * 手势设置相关埋点
 */
public class ShortcutConfig {

    /**
     * 点击前往实验室
     */
    public static final String CLICK_GOTO_LABORATORY = "06306002";
    /**
     * 点击长按左右耳不同功能
     */
    public static final String CLICK_LONG_CLICK_DIFFERENT_FUNCTIONS = "06302001";
    /**
     * 点击学手势
     */
    public static final String CLICK_SHORTCUT_LEARN_OPERATION_METHOD = "06306001";
    /**
     * 点击锁定触控
     */
    public static final String CLICK_SHORTCUT_LOCK_TOUCH = "06305001";
    /**
     * 点击解锁触控
     */
    public static final String CLICK_SHORTCUT_UNLOCK_TOUCH = "06305002";
    /**
     * 进入时 双击左耳：嗨小艺
     */
    public static final String ENTER_SHORTCUT_DOUBLE_CLICK_LEFT_HI_VOICE = "06101000";
    /**
     * 进入时 双击左耳：播放暂停
     */
    public static final String ENTER_SHORTCUT_DOUBLE_CLICK_LEFT_PLAY_PAUSE = "06101001";
    /**
     * 双击左耳：下一首
     */
    public static final String ENTER_SHORTCUT_DOUBLE_CLICK_LEFT_NEXT = "06101002";
    /**
     * 双击左耳：无
     */
    public static final String ENTER_SHORTCUT_DOUBLE_CLICK_LEFT_NONE = "06101255";
    /**
     * Enter-time code for the previous-track option on a left-ear double click. It sits with the
     * other left double-click codes, which all share the 06101 prefix, and it ends in 007. The
     * right-ear version is 06101107, and the leave-time version is 06201007. If this value
     * changes, change those two as well, or the left/right and enter/leave pairing used across
     * this class no longer holds. The constant name is kept exactly as written, because callers
     * refer to it by that name.
     */
    public static final String ENTER_SHORTCUT_DOUBLE_CLICK_LEFT_PRIVIOUS = "06101007";
    /**
     * 双击右耳：嗨小艺
     */
    public static final String ENTER_SHORTCUT_DOUBLE_CLICK_RIGHT_HI_VOICE = "06101100";
    /**
     * 双击右耳：播放暂停
     */
    public static final String ENTER_SHORTCUT_DOUBLE_CLICK_RIGHT_PLAY_PAUSE = "06101101";
    /**
     * 双击右耳：下一首
     */
    public static final String ENTER_SHORTCUT_DOUBLE_CLICK_RIGHT_NEXT = "06101102";
    /**
     * 双击右耳：无
     */
    public static final String ENTER_SHORTCUT_DOUBLE_CLICK_RIGHT_NONE = "06101355";
    /**
     * 双击右耳：上一首
     */
    public static final String ENTER_SHORTCUT_DOUBLE_CLICK_RIGHT_PRIVIOUS = "06101107";
    /**
     * 进入时 长按左耳：无
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_NONE = "06102255";
    /**
     * 进入时 长按左耳：嗨小艺
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_HI_VOICE = "06102000";
    /**
     * 進入時 長按右耳：無
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_NONE = "06102355";
    /**
     * 進入時 長按右耳：嗨小藝
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_HI_VOICE = "06102100";
    /**
     * 长按左耳：开关ANC
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_OPEN_CLOSE_ANC = "06102003";
    /**
     * 長按右耳：開關ANC
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_OPEN_CLOSE_ANC = "06102103";
    /**
     * 长按左耳：降噪控制
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_NOISE_CONTROL = "06102010";
    /**
     * 長按右耳：降噪控制
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_NOISE_CONTROL = "06102110";
    /**
     * 長按左耳：識別歌曲
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_IDENTIFY_SONG = "06102014";
    /**
     * 長按右耳：識別歌曲
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_IDENTIFY_SONG = "06102114";
    /**
     * 長按左耳：短視頻
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_SHORT_AUDIO = "06102015";
    /**
     * 長按右耳：短視頻
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_SHORT_AUDIO = "06102115";
    /**
     * 長按左耳：音樂收藏
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_MUSIC_FAVORITES = "06102016";
    /**
     * 長按右耳：音樂收藏
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_MUSIC_FAVORITES = "06102116";
    /**
     * 長按左耳：心率體溫
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_HEART_TEMP = "06102017";
    /**
     * 長按右耳：心率體溫
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_HEART_TEMP = "06102117";
    /**
     * 進入時 長按左耳：運動廣播
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_SPORTS_BROADCAST = "06102020";
    /**
     * 進入時 長按右耳：運動廣播
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_SPORTS_BROADCAST = "06102120";
    /**
     * 長按左耳：音量增加
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_INCREASE_VOLUME = "06118000";
    /**
     * 長按左耳：音量減小
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_LEFT_DECREASE_VOLUME = "06118001";
    /**
     * 長按右耳：音量增加
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_INCREASE_VOLUME = "06118100";
    /**
     * 長按右耳：音量減小
     */
    public static final String ENTER_SHORTCUT_LONG_CLICK_RIGHT_DECREASE_VOLUME = "06118101";

    /**
     * 上滑或下滑左耳更换监听模式：无
     */
    public static final String ENTER_SWIPE_LEFT_EAR_NONE = "06108255";
    /**
     * 上滑或下滑左耳更换监听模式：调整音量
     */
    public static final String ENTER_SWIPE_LEFT_EAR_VOLUME_ADJUSTMENT = "06108000";
    /**
     * 上滑或下滑左耳更换监听模式：上一首 /下一首
     */
    public static final String ENTER_SWIPE_LEFT_EAR_PREVIOUS_OR_NEXT = "06108001";
    /**
     * 上滑或下滑右耳更换监听模式：无
     */
    public static final String ENTER_SWIPE_RIGHT_EAR_NONE = "06108355";
    /**
     * 上滑或下滑右耳更换监听模式：调整音量
     */
    public static final String ENTER_SWIPE_RIGHT_EAR_VOLUME_ADJUSTMENT = "06108100";
    /**
     * 上滑或下滑右耳更换监听模式：上一首 /下一首
     */
    public static final String ENTER_SWIPE_RIGHT_EAR_PREVIOUS_OR_NEXT = "06108101";

    /**
     * 上滑或下滑左耳更换监听模式：无
     */
    public static final String LEAVE_SWIPE_LEFT_EAR_NONE = "06208255";
    /**
     * 上滑或下滑左耳更换监听模式：调整音量
     */
    public static final String LEAVE_SWIPE_LEFT_EAR_VOLUME_ADJUSTMENT = "06208000";
    /**
     * 上滑或下滑左耳更换监听模式：上一首 /下一首
     */
    public static final String LEAVE_SWIPE_LEFT_EAR_PREVIOUS_OR_NEXT = "06208001";
    /**
     * 上滑或下滑右耳更换监听模式：无
     */
    public static final String LEAVE_SWIPE_RIGHT_EAR_NONE = "06208355";
    /**
     * 上滑或下滑右耳更换监听模式：调整音量
     */
    public static final String LEAVE_SWIPE_RIGHT_EAR_VOLUME_ADJUSTMENT = "06208100";
    /**
     * 上滑或下滑右耳更换监听模式：上一首 /下一首
     */
    public static final String LEAVE_SWIPE_RIGHT_EAR_PREVIOUS_OR_NEXT = "06208101";
    /**
     * 檢測到摘下1隻（或2隻）耳機時
     * 檢測到摘1隻耳機，并且該耳機設置的通話快捷方式不為無，摘下耳機，有來電：接聽電話
     */
    public static final String ENTER_SHORTCUT_LIGHT_CLICK_CALL_UNCALL = "06112000";
    /**
     * 檢測到摘下1隻（或2隻）耳機時
     * 檢測到摘2隻耳機，都沒有匹配到快捷方式，摘下耳機，有來電：無
     */
    public static final String ENTER_SHORTCUT_LIGHT_CLICK_NULL = "06112255";
    /**
     * 檢測到摘下1隻（或2隻）耳機時
     * 檢測到摘1隻耳機，并且該耳機設置的通話快捷方式不為無，摘下耳機，有來電：拒絕來電
     */
    public static final String ENTER_SHORTCUT_LIGHT_DOUBLE_CLICK_UNCALL = "06113001";
    /**
     * 檢測到摘下1隻（或2隻）耳機時
     * 檢測到摘2隻耳機，都沒有匹配到快捷方式，摘下耳機，有來電：無
     */
    public static final String ENTER_SHORTCUT_LIGHT_DOUBLE_CLICK_NULL = "06113255";
    /**
     * 檢測到摘下1隻（或2隻）耳機時
     * 檢測到摘1隻耳機，并且該耳機設置的通話快捷方式不為無，摘下耳機，無來電：播放/暫停
     */
    public static final String ENTER_SHORTCUT_UNCALL_LIGHT_CLICK_PLAY_PAUSE = "06114002";
    /**
     * 檢測到摘下1隻（或2隻）耳機時
     * 檢測到摘2隻耳機，都沒有匹配到快捷方式，摘下耳機，無來電：無
     */
    public static final String ENTER_SHORTCUT_UNCALL_LIGHT_CLICK_NULL = "06114255";
    /**
     * 檢測到摘下1隻（或2隻）耳機時
     * 檢測到摘1隻耳機，并且該耳機設置的通話快捷方式不為無，摘下耳機，無來電：下一首
     */
    public static final String ENTER_SHORTCUT_UNCALL_LIGHT_DOUBLE_CLICK_NEXT = "06115004";
    /**
     * 檢測到摘下1隻（或2隻）耳機時
     * 檢測到摘2隻耳機，都沒有匹配到快捷方式，摘下耳機，無來電：無
     */
    public static final String ENTER_SHORTCUT_UNCALL_LIGHT_DOUBLE_CLICK_NULL = "06115255";
    /**
     * 檢測到摘下1隻（或2隻）耳機時
     * 檢測到摘1隻耳機，并且該耳機設置的通話快捷方式不為無，摘下耳機，無來電：上一首
     */
    public static final String ENTER_SHORTCUT_UNCALL_LIGHT_TREBLE_CLICK_PREVIOUS = "06116003";
    /**
     * 檢測到摘下1隻（或2隻）耳機時
     * 檢測到摘2隻耳機，都沒有匹配到快捷方式，摘下耳機，無來電：無
     */
    public static final String ENTER_SHORTCUT_UNCALL_LIGHT_TREBLE_CLICK_NULL = "06116255";

    /**
     * 進入時 連點左耳-增加降噪等級
     */
    public static final String ENTER_SHORTCUT_LEFT_MULTIPLE_CLICK_INCREASE = "06119000";
    /**
     * 進入時 連點左耳-減少降噪等級
     */
    public static final String ENTER_SHORTCUT_LEFT_MULTIPLE_CLICK_DECREASE = "06119001";
    /**
     * 進入時 連點左耳-無
     */
    public static final String ENTER_SHORTCUT_LEFT_MULTIPLE_CLICK_NULL = "06119255";
    /**
     * 進入時 連點右耳-無
     */
    public static final String ENTER_SHORTCUT_RIGHT_MULTIPLE_CLICK_NULL = "06119355";
    /**
     * 進入時 連點右耳-增加降噪等級
     */
    public static final String ENTER_SHORTCUT_RIGHT_MULTIPLE_CLICK_INCREASE = "06119100";
    /**
     * 進入時 連點右耳-減少降噪等級
     */
    public static final String ENTER_SHORTCUT_RIGHT_MULTIPLE_CLICK_DECREASE = "06119101";
    /**
     * 進入時 右耳三連點短視頻/音頻
     */
    public static final String ENTER_SHORTCUT_RIGHT_TRIPLE_CLICK_SHORT_AUDIO = "06117105";
    /**
     * 進入時 右耳三連點降噪
     */
    public static final String ENTER_SHORTCUT_RIGHT_TRIPLE_CLICK_NOISE_CONTROL = "06117104";
    /**
     * 進入時 右耳三連點上一首
     */
    public static final String ENTER_SHORTCUT_RIGHT_TRIPLE_CLICK_DOUBLE_CLICK_PREVIOUS = "06117102";
    /**
     * 進入時 右耳三連點倒計時
     */
    public static final String ENTER_SHORTCUT_RIGHT_TRIPLE_CLICK_TREBLE_CLICK_PREVIOUS = "06117107";
    /**
     * 進入時 右耳三連點識別歌曲
     */
    public static final String ENTER_SHORTCUT_RIGHT_TRIPLE_CLICK_IDENTIFY_SONG = "06117106";
    /**
     * 進入時 左耳三連點無
     */
    public static final String ENTER_SHORTCUT_LEFT_TRIPLE_CLICK_NULL = "06117255";
    /**
     * 進入時 右耳三連點無
     */
    public static final String ENTER_SHORTCUT_RIGHT_TRIPLE_CLICK_NULL = "06117355";

    /**
     * 進入時 左耳三連點畫筆/語音轉寫
     */
    public static final String ENTER_SHORTCUT_LEFT_TRIPLE_CLICK_SHORT_AUDIO = "06117005";
    /**
     * 進入時 三連點降噪
     */
    public static final String ENTER_SHORTCUT_LEFT_TRIPLE_CLICK_NOISE_CONTROL = "06117004";
    /**
     * 進入時 左耳三連點上一首
     */
    public static final String ENTER_SHORTCUT_LEFT_TRIPLE_CLICK_DOUBLE_CLICK_PREVIOUS = "06117002";
    /**
     * 進入時 三連點倒計時
     */
    public static final String ENTER_SHORTCUT_LEFT_TRIPLE_CLICK_TREBLE_CLICK_PREVIOUS = "06117007";
    /**
     * 進入時 三連點歌曲識別
     */
    public static final String ENTER_SHORTCUT_LEFT_TRIPLE_CLICK_IDENTIFY_SONG = "06117006";
    /**
     * 進入時 左耳莫奈模式 雙擊：ANC / Pass-through
     */
    public static final String ENTER_SHORTCUT_LEVEL2ANC_LONG_CLICK_LEFT_ANC_THROUGH = "06107006";
    /**
     * 進入時 左耳莫奈模式 雙擊：ANC/ 關閉
     */
    public static final String ENTER_SHORTCUT_LEVEL2ANC_LONG_CLICK_LEFT_ANC_CLOSE = "06107007";
    /**
     * 進入時 左耳莫奈模式 雙擊：關閉/ Pass-through
     */
    public static final String ENTER_SHORTCUT_LEVEL2ANC_LONG_CLICK_LEFT_CLOSE_THROUGH = "06107009";
    /**
     * 進入時 左耳莫奈模式 雙擊：ANC/ 關閉 /Pass-through
     */
    public static final String ENTER_SHORTCUT_LEVEL2ANC_LONG_CLICK_LEFT_ANC_CLOSE_THROUGH = "06107011";
    /**
     * 進入時 右耳莫奈模式 雙擊：ANC / Pass-through
     */
    public static final String ENTER_SHORTCUT_LEVEL2ANC_LONG_CLICK_RIGHT_ANC_THROUGH = "06107106";
    /**
     * 進入時 右耳莫奈模式 雙擊：ANC/ 關閉
     */
    public static final String ENTER_SHORTCUT_LEVEL2ANC_LONG_CLICK_RIGHT_ANC_CLOSE = "06107107";
    /**
     * 進入時 右耳莫奈模式 雙擊：關閉/ Pass-through
     */
    public static final String ENTER_SHORTCUT_LEVEL2ANC_LONG_CLICK_RIGHT_CLOSE_THROUGH = "06107109";
    /**
     * 進入時 右耳莫奈模式 雙擊：ANC/ 關閉 /Pass-through
     */
    public static final String ENTER_SHORTCUT_LEVEL2ANC_LONG_CLICK_RIGHT_ANC_CLOSE_THROUGH = "06107111";
    /**
     * 進入時 摘下任一耳機：接聽電話
     */
    public static final String ENTER_PRESS_ANY_MIRROR_ANSWER_CALL = "06110000";
    /**
     * 進入時 摘下任一耳機：拒絕來電
     */
    public static final String ENTER_PRESS_ANY_MIRROR_REJECT_CALL = "06111000";
    /**
     * 進入時 摘下任一耳機：無
     */
    public static final String ENTER_PRESS_ANY_MIRROR_ANSWER_NONE = "06110255";
    /**
     * 進入時 摘下任一耳機：無
     */
    public static final String ENTER_PRESS_ANY_MIRROR_REJECT_NONE = "06111255";
    /**
     * 進入時 三連點畫筆/語音轉寫-畫筆
     */
    public static final String ENTER_PRESS_LEFT_MIRROR_CHAT = "06109004";
    /**
     * 進入時 三連點畫筆/語音轉寫-面對面翻譯
     */
    public static final String ENTER_PRESS_LEFT_MIRROR_FACE_TO_FACE_TRANSLATION = "06109000";
    /**
     * 進入時 三連點畫筆/語音轉寫-個性聽聲
     */
    public static final String ENTER_PRESS_LEFT_MIRROR_PERSONALITY_LISTENING = "06109003";
    /**
     * 進入時 三連點畫筆/語音轉寫-語音轉寫
     */
    public static final String ENTER_PRESS_LEFT_MIRROR_VOICE_MEMO = "06109001";
    /**
     * 進入時 三連點畫筆/語音轉寫-配對
     */
    public static final String ENTER_PRESS_LEFT_MIRROR_PAIRING = "06109002";
    /**
     * 進入時 三連點畫筆/語音轉寫-無
     */
    public static final String ENTER_PRESS_LEFT_MIRROR_NONE = "06109255";
    /**
     * 進入時 三連點畫筆/語音轉寫-播聽歌曲
     */
    public static final String ENTER_PRESS_LEFT_MIRROR_LISTEN_MUSIC = "06109254";
    /**
     * 進入時 ANC功能 開關ANC
     */
    public static final String ENTER_SHORTCUT_ANCFUNCTION_ANC_CLOSE = "06104004";
    /**
     * 進入時 ANC功能 開關噪音穿透
     */
    public static final String ENTER_SHORTCUT_ANCFUNCTION_ANC_CLOSE_THROUGH = "06104001";
    /**
     * 進入時 ANC功能 噪音穿透/開關ANC
     */
    public static final String ENTER_SHORTCUT_ANCFUNCTION_CLOSE_THROUGH = "06104002";
    /**
     * 進入時 ANC功能 噪音穿透/開關ANC/關閉
     */
    public static final String ENTER_SHORTCUT_ANCFUNCTION_ANC_THROUGH = "06104003";
    /**
     * 離開時 雙擊左耳：嗨小藝
     */
    public static final String LEAVE_SHORTCUT_DOUBLE_CLICK_LEFT_HI_VOICE = "06201000";
    /**
     * 離開時 雙擊左耳：播放/暫停
     */
    public static final String LEAVE_SHORTCUT_DOUBLE_CLICK_LEFT_PLAY_PAUSE = "06201001";
    /**
     * 離開時 雙擊左耳：下一首
     */
    public static final String LEAVE_SHORTCUT_DOUBLE_CLICK_LEFT_NEXT = "06201002";
    /**
     * 離開時 雙擊左耳：無
     */
    public static final String LEAVE_SHORTCUT_DOUBLE_CLICK_LEFT_NONE = "06201255";
    /**
     * 離開時 雙擊左耳：上一首
     */
    public static final String LEAVE_SHORTCUT_DOUBLE_CLICK_LEFT_PRIVIOUS = "06201007";
    /**
     * 離開時 雙擊右耳：嗨小藝
     */
    public static final String LEAVE_SHORTCUT_DOUBLE_CLICK_RIGHT_HI_VOICE = "06201100";
    /**
     * 離開時 雙擊右耳：播放/暫停
     */
    public static final String LEAVE_SHORTCUT_DOUBLE_CLICK_RIGHT_PLAY_PAUSE = "06201101";
    /**
     * 離開時 雙擊右耳：下一首
     */
    public static final String LEAVE_SHORTCUT_DOUBLE_CLICK_RIGHT_NEXT = "06201102";
    /**
     * 離開時 雙擊右耳：無
     */
    public static final String LEAVE_SHORTCUT_DOUBLE_CLICK_RIGHT_NONE = "06201355";
    /**
     * 離開時 雙擊右耳：上一首
     */
    public static final String LEAVE_SHORTCUT_DOUBLE_CLICK_RIGHT_PRIVIOUS = "06201107";
    /**
     * 離開時 長按左耳：嗨小藝
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_HI_VOICE = "06202000";
    /**
     * 離開時 長按左耳：運動廣播
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_SPORTS_BROADCAST = "06202020";
    /**
     * 离开时 開關降噪功能
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_OPEN_CLOSE_ANC = "06202003";
    /**
     * 離開時 開關噪音穿透
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_NOISE_CONTROL = "06202010";
    /**
     * 離開時 短視頻
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_SHORT_AUDIO = "06202015";
    /**
     * 離開時 音樂收藏
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_MUSIC_FAVORITES = "06202016";
    /**
     * 離開時 心率體溫
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_HEART_TEMP = "06202017";
    /**
     * 離開時 識別歌曲
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_IDENTIFY_SONG = "06202014";
    /**
     * 離開時 長按左耳：無
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_NONE = "06202255";
    /**
     * 離開時 長按右耳：嗨小藝
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_HI_VOICE = "06202100";
    /**
     * 離開時 長按右耳：运动广播
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_SPORTS_BROADCAST = "06202120";
    /**
     * 離開時 開關降噪功能
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_OPEN_CLOSE_ANC = "06202103";
    /**
     * 離開時 開關噪音穿透
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_NOISE_CONTROL = "06202110";
    /**
     * 離開時 短視頻
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_SHORT_AUDIO = "06202115";
    /**
     * 離開時 音樂收藏
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_MUSIC_FAVORITES = "06202116";
    /**
     * 離開時 心率體溫
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_HEART_TEMP = "06202117";
    /**
     * 離開時 識別歌曲
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_IDENTIFY_SONG = "06202114";
    /**
     * 離開時 長按右耳：無
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_NONE = "06202355";
    /**
     * 離開時 長按左耳：音量增加
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_INCREASE_VOLUME = "06218000";
    /**
     * 離開時 長按左耳：音量減小
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_LEFT_DECREASE_VOLUME = "06218001";
    /**
     * 離開時 長按右耳：音量增加
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_INCREASE_VOLUME = "06218100";
    /**
     * 離開時 長按右耳：音量減小
     */
    public static final String LEAVE_SHORTCUT_LONG_CLICK_RIGHT_DECREASE_VOLUME = "06218101";
    /**
     * 離開時 摘下耳機，有來電：接聽電話
     */
    public static final String LEAVE_SHORTCUT_LIGHT_CLICK_CALL_UNCALL = "06212000";
    /**
     * 離開時 摘下耳機，有來電：無
     */
    public static final String LEAVE_SHORTCUT_LIGHT_CLICK_NULL = "06212255";
    /**
     * 離開時 摘下耳機，有來電：拒絕來電
     */
    public static final String LEAVE_SHORTCUT_LIGHT_DOUBLE_CLICK_UNCALL = "06213001";
    /**
     * 離開時 摘下耳機，有來電：無
     */
    public static final String LEAVE_SHORTCUT_LIGHT_DOUBLE_CLICK_NULL = "06213255";
    /**
     * 離開時 摘下耳機，無來電：播放/暫停
     */
    public static final String LEAVE_SHORTCUT_UNCALL_LIGHT_CLICK_PLAY_PAUSE = "06214002";
    /**
     * 離開時 摘下耳機，無來電：無
     */
    public static final String LEAVE_SHORTCUT_UNCALL_LIGHT_CLICK_NULL = "06214255";
    /**
     * 離開時 摘下耳機，無來電：下一首
     */
    public static final String LEAVE_SHORTCUT_UNCALL_LIGHT_DOUBLE_CLICK_NEXT = "06215004";
    /**
     * 離開時 摘下耳機，無來電：無
     */
    public static final String LEAVE_SHORTCUT_UNCALL_LIGHT_DOUBLE_CLICK_NULL = "06215255";
    /**
     * 離開時 摘下耳機，無來電：上一首
     */
    public static final String LEAVE_SHORTCUT_UNCALL_LIGHT_TREBLE_CLICK_PREVIOUS = "06216003";
    /**
     * 離開時 摘下耳機，無來電：無
     */
    public static final String LEAVE_SHORTCUT_UNCALL_LIGHT_TREBLE_CLICK_NULL = "06216255";
    /**
     * 離開時 連點左耳-增加降噪等級
     */
    public static final String LEAVE_SHORTCUT_LEFT_MULTIPLE_CLICK_INCREASE = "06219000";
    /**
     * 離開時 連點左耳-減少降噪等級
     */
    public static final String LEAVE_SHORTCUT_LEFT_MULTIPLE_CLICK_DECREASE = "06219001";
    /**
     * 離開時 連點左耳-無
     */
    public static final String LEAVE_SHORTCUT_LEFT_MULTIPLE_CLICK_NULL = "06219255";
    /**
     * 離開時 連點右耳-無
     */
    public static final String LEAVE_SHORTCUT_RIGHT_MULTIPLE_CLICK_NULL = "06219355";
    /**
     * 離開時 連點右耳-增加降噪等級
     */
    public static final String LEAVE_SHORTCUT_RIGHT_MULTIPLE_CLICK_INCREASE = "06219100";
    /**
     * 離開時 連點右耳-減少降噪等級
     */
    public static final String LEAVE_SHORTCUT_RIGHT_MULTIPLE_CLICK_DECREASE = "06219101";

    /**
     * 離開時 右耳三連點短視頻/音頻
     */
    public static final String LEAVE_SHORTCUT_RIGHT_TRIPLE_CLICK_SHORT_AUDIO = "06217105";
    /**
     * 離開時 右耳三連點降噪
     */
    public static final String LEAVE_SHORTCUT_RIGHT_TRIPLE_CLICK_NOISE_CONTROL = "06217104";
    /**
     * 離開時 右耳三連點上一首
     */
    public static final String LEAVE_SHORTCUT_RIGHT_TRIPLE_CLICK_DOUBLE_CLICK_PREVIOUS = "06217102";
    /**
     * 離開時 右耳三連點倒計時
     */
    public static final String LEAVE_SHORTCUT_RIGHT_TRIPLE_CLICK_TREBLE_CLICK_PREVIOUS = "06217107";
    /**
     * 離開時 右耳三連點識別歌曲
     */
    public static final String LEAVE_SHORTCUT_RIGHT_TRIPLE_CLICK_IDENTIFY_SONG = "06217106";
    /**
     * 離開時 左耳三連點無
     */
    public static final String LEAVE_SHORTCUT_LEFT_TRIPLE_CLICK_NULL = "06217255";
    /**
     * 離開時 右耳三連點無
     */
    public static final String LEAVE_SHORTCUT_RIGHT_TRIPLE_CLICK_NULL = "06217355";

    /**
     * 離開時 左耳三連點畫筆/語音轉寫
     */
    public static final String LEAVE_SHORTCUT_LEFT_TRIPLE_CLICK_SHORT_AUDIO = "06217005";
    /**
     * 離開時 三連點降噪
     */
    public static final String LEAVE_SHORTCUT_LEFT_TRIPLE_CLICK_NOISE_CONTROL = "06217004";
    /**
     * 離開時 左耳三連點上一首
     */
    public static final String LEAVE_SHORTCUT_LEFT_TRIPLE_CLICK_DOUBLE_CLICK_PREVIOUS = "06217002";
    /**
     * 離開時 三連點倒計時
     */
    public static final String LEAVE_SHORTCUT_LEFT_TRIPLE_CLICK_TREBLE_CLICK_PREVIOUS = "06217007";
    /**
     * 離開時 三連點歌曲識別
     */
    public static final String LEAVE_SHORTCUT_LEFT_TRIPLE_CLICK_IDENTIFY_SONG = "06217006";
    /**
     * 離開時 左耳莫奈模式 雙擊：ANC / Pass-through
     */
    public static final String LEAVE_SHORTCUT_LEVEL2ANC_LONG_CLICK_LEFT_ANC_THROUGH = "06207006";
    /**
     * 離開時 左耳莫奈模式 雙擊：ANC/ 關閉
     */
    public static final String LEAVE_SHORTCUT_LEVEL2ANC_LONG_CLICK_LEFT_ANC_CLOSE = "06207007";
    /**
     * 離開時 左耳莫奈模式 雙擊：關閉/ Pass-through
     */
    public static final String LEAVE_SHORTCUT_LEVEL2ANC_LONG_CLICK_LEFT_CLOSE_THROUGH = "06207009";
    /**
     * 離開時 左耳莫奈模式 雙擊：ANC/ 關閉 /Pass-through
     */
    public static final String LEAVE_SHORTCUT_LEVEL2ANC_LONG_CLICK_LEFT_ANC_CLOSE_THROUGH = "06207011";
    /**
     * 離開時 右耳莫奈模式 雙擊：ANC / Pass-through
     */
    public static final String LEAVE_SHORTCUT_LEVEL2ANC_LONG_CLICK_RIGHT_ANC_THROUGH = "06207106";
    /**
     * 離開時 右耳莫奈模式 雙擊：ANC/ 關閉
     */
    public static final String LEAVE_SHORTCUT_LEVEL2ANC_LONG_CLICK_RIGHT_ANC_CLOSE = "06207107";
    /**
     * 離開時 右耳莫奈模式 雙擊：關閉/ Pass-through
     */
    public static final String LEAVE_SHORTCUT_LEVEL2ANC_LONG_CLICK_RIGHT_CLOSE_THROUGH = "06207109";
    /**
     * 離開時 右耳莫奈模式 雙擊：ANC/ 關閉 /Pass-through
     */
    public static final String LEAVE_SHORTCUT_LEVEL2ANC_LONG_CLICK_RIGHT_ANC_CLOSE_THROUGH = "06207111";
    /**
     * 離開時 摘下任一耳機：接聽電話
     */
    public static final String LEAVE_PRESS_ANY_MIRROR_ANSWER_CALL = "06210000";
    /**
     * 離開時 摘下任一耳機：拒絕來電
     */
    public static final String LEAVE_PRESS_ANY_MIRROR_REJECT_CALL = "06211000";
    /**
     * 離開時 摘下任一耳機：无
     */
    public static final String LEAVE_PRESS_ANY_MIRROR_ANSWER_NONE = "06210255";
    /**
     * 離開時 摘下任一耳機：无
     */
    public static final String LEAVE_PRESS_ANY_MIRROR_REJECT_NONE = "06211255";
    /**
     * 離開時 三連點畫筆/語音轉寫-畫筆
     */
    public static final String LEAVE_PRESS_LEFT_MIRROR_CHAT = "06209004";
    /**
     * 離開時 三連點畫筆/語音轉寫-面对面翻译
     */
    public static final String LEAVE_PRESS_LEFT_MIRROR_FACE_TO_FACE_TRANSLATION = "06209000";
    /**
     * 離開時 三連點畫筆/語音轉寫-个性聽聲
     */
    public static final String LEAVE_PRESS_LEFT_MIRROR_PERSONALITY_LISTENING = "06209003";
    /**
     * 離開時 三連點畫筆/語音轉寫-语音转写
     */
    public static final String LEAVE_PRESS_LEFT_MIRROR_VOICE_MEMO = "06209001";
    /**
     * 離開時 三連點畫筆/語音轉寫-配对
     */
    public static final String LEAVE_PRESS_LEFT_MIRROR_PAIRING = "06209002";
    /**
     * 離開時 三連點畫筆/語音轉寫-无
     */
    public static final String LEAVE_PRESS_LEFT_MIRROR_NONE = "06209255";
    /**
     * 離開時 三連點畫筆/語音轉寫-播聽歌曲
     */
    public static final String LEAVE_PRESS_LEFT_MIRROR_LISTEN_MUSIC = "06209254";
    /**
     * 離開時 ANC功能 開關ANC
     */
    public static final String LEAVE_SHORTCUT_ANCFUNCTION_ANC_CLOSE = "06204004";
    /**
     * 離開時 ANC功能 开关噪音穿透
     */
    public static final String LEAVE_SHORTCUT_ANCFUNCTION_ANC_CLOSE_THROUGH = "06204001";
    /**
     * 離開時 ANC功能 噪音穿透/开关ANC
     */
    public static final String LEAVE_SHORTCUT_ANCFUNCTION_CLOSE_THROUGH = "06204002";
    /**
     * 離開時 ANC功能 噪音穿透/开关ANC/关闭
     */
    public static final String LEAVE_SHORTCUT_ANCFUNCTION_ANC_THROUGH = "06204003";
}
