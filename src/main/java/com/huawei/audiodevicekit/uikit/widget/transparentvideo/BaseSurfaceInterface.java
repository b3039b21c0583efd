package com.huawei.audiodevicekit.uikit.widget.transparentvideo;

import android.media.MediaPlayer;

/**
 * A view that plays a (transparent) video file.
 */
public interface BaseSurfaceInterface {
    /**
     * Plays the video file at the path; the listener hears when it has played to the end.
     *
     * @param videoPath path of the video file
     * @param onCompletionListener hears the end of the video
     */
    void playVideo(String videoPath, MediaPlayer.OnCompletionListener onCompletionListener);

    /**
     * Plays the current video again from its start.
     */
    void reStartVideo();
}
