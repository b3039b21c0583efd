/*
 * Plays one audio file at a time through a shared MediaPlayer and manages the music-stream volume
 * and audio focus around it. playAudioWithOptions releases any previous player, creates a new one,
 * prepares it synchronously or asynchronously so that it starts, then attaches completion and
 * error listeners. On completion the player can abandon focus and restore the volume, then calls
 * the caller's listener and releases itself. setVolume records the pre-change volume once in
 * savedVolume, and restoreVolume writes it back only while the music stream reports the A2DP
 * device value. A permanent focus loss also restores that volume and notifies the registered
 * FocusLossListener.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 单例模式，播放音频的工具类
 */
public class AudioPlayer {

    private static final String TAG = "MediaPlayerUtils";

    // AudioSystem.DEVICE_OUT_BLUETOOTH_A2DP
    private static final int DEVICE_OUT_BLUETOOTH_A2DP = 128;

    /**
     * Created lazily by getInstance, so the whole process shares one player, one saved volume and
     * one set of listeners.
     */
    private static AudioPlayer instance = null;

    private final AudioManager audioManager;

    /**
     * Null whenever no player exists. createMediaPlayer sets it, and release and releaseAudio
     * clear it under the instance lock.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * -1 means no volume is saved. setVolume fills it only while it is -1, so repeated adjustments
     * keep the volume from before the first one. restoreVolume resets it to -1.
     */
    private int savedVolume = -1;

    private MediaPlayer.OnCompletionListener completionListener;

    private MediaPlayer.OnPreparedListener preparedListener;

    /**
     * True from prepareAsync until onPrepared or release. resumeAudio will not start the player
     * while it is set.
     */
    private boolean preparing = false;

    private FocusLossListener focusLossListener;

    /**
     * The same listener object is passed both when focus is requested and when it is abandoned.
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener;

    private AudioPlayer(Context context) {
        // Using the application context keeps the long-lived singleton from holding on to a
        // caller's Activity.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                LogUtils.d(TAG, "focusChange = " + focusChange);
                // Only a permanent loss (AUDIOFOCUS_LOSS) triggers any action. Transient losses
                // and regained focus are only logged, so a transient loss does not pause playback
                // here.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        // 赋回到焦点
                        LogUtils.d(TAG, "focusChange = 1");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        // 焦点长时间失去
                        LogUtils.d(TAG, "focusChange = -1");
                        handleFocusLoss();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        LogUtils.d(TAG, "focusChange = -2");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        LogUtils.d(TAG, "focusChange = -3");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Writes savedVolume back to the music stream only when getStreamDevice reports the A2DP
     * device value; otherwise the saved value is discarded. Either way savedVolume ends at -1, so
     * a second call does nothing.
     */
    private void restoreVolume() {
        LogUtils.i(TAG, "restoreVolume currentVolume = %s", savedVolume);
        if (savedVolume > -1) {
            int device = getStreamDevice();
            LogUtils.i(TAG, "restoreVolume getDeviceForStreamInternal device is %s", device);
            if (device == DEVICE_OUT_BLUETOOTH_A2DP) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
            savedVolume = -1;
        }
    }

    private void setupListeners(boolean isNeedRestoreVolume) {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaplayer) {
                LogUtils.i(TAG, "media player on completion");
                // Focus and volume are restored before the caller's listener runs, so that
                // listener already sees the original volume. The player is released last, after
                // which mediaPlayer is null.
                if (isNeedRestoreVolume) {
                    restoreAudioState();
                }

                if (completionListener != null) {
                    completionListener.onCompletion(mediaplayer);
                }

                release();
            }
        });

        // onError returns false, which by MediaPlayer's contract makes the completion listener run
        // as well, so an error also goes through restore and release.
        mediaPlayer.setOnErrorListener((player, what, extra) -> onError(player, what, extra));

        LogUtils.i(TAG, "All the preparations are ready for play.");
    }

    /**
     * Calls AudioManager.getDevicesForStream(STREAM_MUSIC) through reflection. It returns -1 when
     * the manager is null, the method cannot be found or invoked, or the result is not an Integer.
     * Callers test for equality with the A2DP value, so -1 counts as not A2DP.
     */
    private int getStreamDevice() {
        if (audioManager == null) {
            LogUtils.d(TAG, "AudioManager not initialized");
            return -1;
        }
        int device = -1;
        try {
            Method getDevicesForStreamMethod = AudioManager.class.getMethod("getDevicesForStream", int.class);
            Object invokeResult = getDevicesForStreamMethod.invoke(audioManager, AudioManager.STREAM_MUSIC);
            if (invokeResult instanceof Integer) {
                device = Integer.parseInt(invokeResult.toString());
            }
        } catch (NumberFormatException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
            LogUtils.e(TAG, "getDeviceForStreamInternal err!");
        }
        return device;
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances. The context from
     * the first call is the one used; contexts passed later are ignored.
     */
    public static synchronized AudioPlayer getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    private void createMediaPlayer(String audioPath, boolean isLoop) throws IOException {
        // Any existing player goes through releaseAudio. needRestore is false there, so a saved
        // volume carries over to the new playback.
        if (this.mediaPlayer != null) {
            releaseAudio(false, false);
        }

        // The player is assigned under the instance lock, the same lock release and releaseAudio
        // hold when they set it back to null.
        synchronized (this) {
            LogUtils.d(TAG, "create a new MediaPlayer");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioPath);

            // A new MediaPlayer does not loop, so looping ends up enabled exactly when isLoop is
            // true.
            if (!mediaPlayer.isLooping() && isLoop) {
                mediaPlayer.setLooping(true);
            }
        }
    }

    /**
     * Runs from the prepared callback registered in prepare(true). The caller's prepared listener
     * runs before playback starts. Clearing preparing lets resumeAudio work afterwards.
     */
    private void onPrepared(MediaPlayer mediaplayer) {
        LogUtils.d(TAG, "onPrepared");

        if (preparedListener != null) {
            preparedListener.onPrepared(mediaplayer);
        }
        preparing = false;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

        startPlayback();
    }

    private static boolean onError(MediaPlayer mediaplayer, int what, int extra) {
        LogUtils.e(TAG, "mMediaPlayer onError=%s", String.valueOf(what));
        return false;
    }

    private void startPlayback() {
        LogUtils.d(TAG, "onPrepared");

        preparing = false;

        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private void handleFocusLoss() {
        if (savedVolume != -1) {
            restoreVolume();
        }

        if (focusLossListener == null) {
            return;
        }
        focusLossListener.onFocusLoss();
    }

    /**
     * Returns true only in the synchronous branch when there is no player, which tells
     * playAudioWithOptions to skip attaching listeners. The synchronous branch blocks in prepare()
     * and starts at once. The async branch starts only when onPrepared fires.
     */
    private boolean prepare(boolean isAsync) throws IOException {
        if (isAsync) {
            mediaPlayer.setOnPreparedListener(mediaplayer -> onPrepared(mediaplayer));

            LogUtils.d(TAG, "prepareAsync");
            mediaPlayer.prepareAsync();
            // Set after prepareAsync returns, so a prepareAsync that throws leaves preparing
            // false.
            preparing = true;
        } else {
            LogUtils.d(TAG, "prepare and start");
            if (mediaPlayer == null) {
                return true;
            }
            mediaPlayer.prepare();

            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
        return false;
    }

    /**
     * Uses the legacy requestAudioFocus with transient gain on the music stream and returns its
     * result, or 0 (AUDIOFOCUS_REQUEST_FAILED) when there is no AudioManager.
     */
    public int requestAudioFocus() {
        LogUtils.d(TAG, "requestAudioFocus");
        if (audioManager != null) {
            return audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        return 0;
    }

    public void seekTo(int time) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(time);
        }
    }

    public void setOnFocusLossListener(FocusLossListener focusLossListener) {
        this.focusLossListener = focusLossListener;
    }

    /**
     * Changes the volume only while music is routed to the A2DP device value, so only in that case
     * is a volume saved for later restore.
     */
    public void adjustVolume(int volume) {
        int device = getStreamDevice();
        LogUtils.i(TAG, "getDeviceForStreamInternal device is %s", device);

        if (device == DEVICE_OUT_BLUETOOTH_A2DP) {
            setVolume(volume);
        }
    }

    /**
     * volume is on a 0–15 scale and is mapped onto the stream's own maximum. Unlike adjustVolume,
     * this applies whatever the output device is.
     */
    public void setVolume(int volume) {
        if (audioManager == null) {
            LogUtils.e(TAG, "AudioManager not initialized");
            return;
        }

        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // 防止被覆盖
        if (savedVolume == -1) {
            savedVolume = currentVolume;
        }

        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogUtils.d(TAG, "setVolume volume = " + volume + ", currentVolume = " + currentVolume + ", restoreVolume = " + savedVolume +
                ",maxVolume = " + maxVolume);

        // Example: volume 10 with maxVolume 25 gives 10/15*25 = 16.67, truncated to 16. Volume 15
        // always yields maxVolume.
        int testVolume = (int) ((volume / 15f) * maxVolume);
        LogUtils.i(TAG, "setVolume testVolume = %s", testVolume);
        // When the mapped value equals the current volume nothing is written, although savedVolume
        // has already been recorded above.
        if (testVolume == currentVolume) {
            LogUtils.i(TAG, "The current volume is the same as the volume to be set");
            return;
        }
        int flag = AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, testVolume, flag);
    }

    /**
     * Stops playback but keeps the player object. If it is not playing nothing happens, and a
     * state error is only logged.
     */
    public void stopPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "stop failed");
        }
    }

    /**
     * Same as releaseAudio with needRestore true, so any volume saved by setVolume is restored.
     */
    public void stopAudio(boolean abandonAudioFocus) {
        releaseAudio(abandonAudioFocus, true);
    }

    /**
     * 停止播放
     *
     * @param abandonAudioFocus abandonAudioFocus
     */
    public void releaseAudio(boolean abandonAudioFocus, boolean needRestore) {
        LogUtils.d(TAG, "stopAudio MediaPlayer:" + mediaPlayer);

        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                LogUtils.d(TAG, "stopAudio failed");
            } finally {
                // The finally block releases and nulls the player whether or not it was playing
                // and whether or not a state error occurred.
                mediaPlayer.release();
                synchronized (AudioPlayer.this) {
                    mediaPlayer = null;
                }
            }
        }
        if (abandonAudioFocus) {
            abandonAudioFocus();
        }

        // needRestore false, as createMediaPlayer passes it, keeps savedVolume for the next
        // playback.
        if (savedVolume != -1 && needRestore) {
            restoreVolume();
        }
    }

    /**
     * Builds a transient-gain focus request carrying the same focusChangeListener and hands it to
     * abandonAudioFocusRequest, an API available from Android 8.0 (API 26).
     */
    public void abandonAudioFocus() {
        if (audioManager != null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_SYSTEM).build();
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(audioAttributes).setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusChangeListener).build();
            audioManager.abandonAudioFocusRequest(focusRequest);
        }
    }

    public void restoreAudioState() {
        abandonAudioFocus();
        restoreVolume();
    }

    /**
     * Position in milliseconds, or -1 when no player exists.
     */
    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }

        return -1;
    }

    /**
     * Falls back to MODE_NORMAL without an AudioManager, so isCalling and isAudioOccupied then see
     * no call.
     */
    public int getAudioMode() {
        int mode;
        if (audioManager != null) {
            mode = audioManager.getMode();
        } else {
            mode = AudioManager.MODE_NORMAL;
        }
        LogUtils.d(TAG, "getMode mode = " + mode);
        return mode;
    }

    /**
     * Reports occupied when a call or VoIP session is active, other music is playing, or Bluetooth
     * A2DP is off. Audio counts as free only when none of these holds.
     */
    public boolean isAudioOccupied() {
        int mode = getAudioMode();
        boolean isAudioOccupy = false;
        boolean isMusicPlaying = false;
        boolean isBTA2dpOn = false;

        if (audioManager != null) {
            isMusicPlaying = audioManager.isMusicActive();
            isBTA2dpOn = audioManager.isBluetoothA2dpOn();
        }

        LogUtils.i(TAG, "isAudioOccupy mode = %s", mode);
        if (mode == AudioManager.MODE_IN_CALL
                || mode == AudioManager.MODE_IN_COMMUNICATION
                || isMusicPlaying
                || !isBTA2dpOn) {
            isAudioOccupy = true;
        }
        return isAudioOccupy;
    }

    /**
     * Unlike isAudioOccupied, a ringing phone (MODE_RINGTONE) also counts.
     */
    public boolean isCalling() {
        int mode = getAudioMode();
        LogUtils.d(TAG, "isCalling mode = " + mode);
        return mode == AudioManager.MODE_IN_COMMUNICATION
                || mode == AudioManager.MODE_IN_CALL
                || mode == AudioManager.MODE_RINGTONE;
    }

    public boolean isMusicActive() {
        if (audioManager != null) {
            return audioManager.isMusicActive();
        }
        return false;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener mOnCompletionListener) {
        LogUtils.d(TAG, "setOnCompletionListener mOnCompletionListener = " + mOnCompletionListener);
        this.completionListener = mOnCompletionListener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        LogUtils.d(TAG, "setOnPreparedListener OnPreparedListener = " + preparedListener);
        this.preparedListener = preparedListener;
    }

    /**
     * Pauses without checking state, whereas pauseAudio calls pause only when the player is
     * actually playing.
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            LogUtils.d(TAG, "pauseAudio");
            mediaPlayer.pause();
        }
    }

    /**
     * Asynchronous preparation, with volume and focus restored on completion.
     */
    public void playAudio(String audioPath, boolean isLoop) {
        playAudioWithOptions(audioPath, true, isLoop, true);
    }

    /**
     * playAudio
     *
     * @param audioPath  audioPath
     * @param isAsync    isAsync
     * @param isLoop     isLoop
     * @param needRestore needRestore
     */
    public void playAudioWithOptions(String audioPath, boolean isAsync, boolean isLoop, boolean needRestore) {
        // A null or empty path returns before any existing player is touched.
        if (TextUtils.isEmpty(audioPath)) {
            LogUtils.d(TAG, "audioPath is null , Failed to play the audio!");
            return;
        }
        LogUtils.d(TAG, "audioPath = " + audioPath + ",async = " + isAsync + ",isLoop = " + isLoop);

        try {
            createMediaPlayer(audioPath, isLoop);
            // createMediaPlayer replaces the player and sets its source, prepare starts or
            // schedules playback, then listeners are attached to the new player. An IOException
            // from setDataSource or prepare is only logged.
            if (prepare(isAsync)) {
                return;
            }
            setupListeners(needRestore);
        } catch (IOException e) {
            LogUtils.d(TAG, "Failed to play the audio!");
            e.printStackTrace();
        }
    }

    /**
     * Releases the player without stopping it first and without touching focus or the saved
     * volume. The completion listener calls it after any restore has already run.
     */
    public void release() {
        LogUtils.d(TAG, "release MediaPlayer:" + mediaPlayer);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            synchronized (AudioPlayer.this) {
                mediaPlayer = null;
            }
            preparing = false;
        }
    }

    /**
     * Starts only an existing, paused player that is not still preparing, since start during
     * asynchronous preparation is an invalid MediaPlayer state.
     */
    public void resumeAudio() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying() && !preparing) {
            LogUtils.d(TAG, "rePlayAudio");
            mediaPlayer.start();
        }
    }

    /**
     * 音频焦点丢失监听
     */
    public interface FocusLossListener {

        /**
         * onFocusLoss
         */
        void onFocusLoss();
    }
}
