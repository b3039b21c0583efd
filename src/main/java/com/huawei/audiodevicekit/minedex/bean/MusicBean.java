package com.huawei.audiodevicekit.minedex.bean;

/**
 * The music that the practice step plays: the name passed for "pause" and for "play next".
 */
public class MusicBean {
    private String playMusicName;

    private String playNextMusicName;

    public String getPlayMusicName() {
        return playMusicName;
    }

    public String getPlayNextMusicName() {
        return playNextMusicName;
    }
}
