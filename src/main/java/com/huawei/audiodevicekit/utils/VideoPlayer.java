/*
 * Wraps one MediaPlayer in an enum-held singleton, creating the player lazily and reusing it
 * across plays. playVideo resets and configures the player, then prepares it asynchronously, and
 * playback starts only in the prepared callback. release frees the player and clears the field, so
 * the next playVideo or setSurface builds a new one. When setup fails, the player is reset and the
 * caller's completion listener is invoked anyway.
 */
package com.huawei.audiodevicekit.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;

/**
 * Video Player Utils
 */
public class VideoPlayer {

    private MediaPlayer mediaPlayer;

    /**
     * Starts playback only after the asynchronous prepare finishes. If release cleared the field
     * in the meantime, it does nothing.
     */
    private void onPrepared(MediaPlayer mp) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    /**
     * reset must come first because setDataSource is only allowed in the idle state. prepareAsync
     * returns at once, and start follows in onPrepared.
     */
    private void startPlayback(String srouce, Surface surface, MediaPlayer.OnCompletionListener onCompletionListener) throws IOException {
        resetPlayer();
        mediaPlayer.setLooping(false);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }

        mediaPlayer.setDataSource(srouce);
        mediaPlayer.setOnPreparedListener(player -> this.onPrepared(player));
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnCompletionListener(onCompletionListener);
    }

    /**
     * The JVM initialises the enum constant once, so every getInstance call shares one
     * VideoPlayer.
     */
    private enum PlayerSingleton {
        SINGLETON;

        private final VideoPlayer player = new VideoPlayer();
    }

    public static VideoPlayer getInstance() {
        return PlayerSingleton.SINGLETON.player;
    }

    /**
     * Play video
     *
     * @param src    source.
     * @param surface content.
     * @param onCompletionListener OnCompletionListener object.
     */
    public void playVideo(final String src, final Surface surface, final MediaPlayer.OnCompletionListener onCompletionListener) {
        if (TextUtils.isEmpty(src)) {
            return;
        }

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        try {
            startPlayback(src, surface, onCompletionListener);
        } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException e) {
            LogUtils.e("VideoPlayer","playVideo fail! %s", e.getLocalizedMessage());
            resetPlayer();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mediaPlayer);
            }
        }
    }

    /**
     * release VideoPlayer source
     */
    public void release() {
        LogUtils.i("VideoPlayer","release VideoPlayer: %s", mediaPlayer);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Only the clearing of the field is synchronized; the release call above it is not.
            synchronized (this) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Replay
     *
     */
    public void replay() {
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                LogUtils.d("VideoPlayer","rePlayAudio");
                mediaPlayer.start();
            }
        }
    }

    /**
     * set Surface
     *
     */
    public void setSurface(Surface surface) {
        if (surface == null) {
            return;
        }

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        mediaPlayer.setSurface(surface);
    }

    /**
     * stop
     *
     */
    public void stop() {
        if (mediaPlayer != null) {
            try {
                // A paused player is left as is. Only a player that is currently playing is paused
                // and then stopped.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                LogUtils.e("VideoPlayer","stop failed: %s", e.getLocalizedMessage());
            }
        }
    }
}
