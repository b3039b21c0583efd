/*
 * Lazily creates a single shared instance that holds an AudioManager and a small thread pool, both
 * set by init. The mode-change register and unregister methods use those two fields on API 31 and
 * later. The focus listener logs each focus change and calls getFocusCallback, whose result it
 * discards. On permanent loss, the listener also abandons focus. Every audio call checks
 * audioManager for null, so calls made before init do nothing, except the focus listener, which
 * needs init to have run.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Audio Manager Utils class
 */
public class AudioManagerUtils {
    private static AudioManagerUtils instance;
    private AudioManager audioManager;
    private ExecutorService executor;

    /**
     * Uses audioManager directly on AUDIOFOCUS_LOSS, so init must have set it before that event
     * arrives. Abandoning focus on that event drops the focus request made with this same
     * listener.
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            LogUtils.d("AudioManagerUtils","focusChange = " + focusChange);
            switch (focusChange) {
                // 重新获得焦点
                case AudioManager.AUDIOFOCUS_GAIN:
                    LogUtils.i("AudioManagerUtils","focusChange = %s", AudioManager.AUDIOFOCUS_GAIN);
                    getFocusCallback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // 永久丢失焦点
                    audioManager.abandonAudioFocus(focusChangeListener);
                    LogUtils.i("AudioManagerUtils","focusChange = %s", AudioManager.AUDIOFOCUS_LOSS);
                    getFocusCallback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // 短暂丢失焦点
                    LogUtils.i("AudioManagerUtils","focusChange = %s", AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
                    getFocusCallback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // 瞬间丢失焦点，可以继续播放
                    LogUtils.i("AudioManagerUtils","focusChange = %s", AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
                    getFocusCallback();
                    break;
                default:
                    break;
            }
        }
    };

    private int focusState = -1;

    private AudioManagerUtils() {
        super();
    }

    /**
     * get Instance of AudioManagerUtils
     *
     * @return AudioManagerUtils
     */
    public static AudioManagerUtils getInstance() {
        // The instance is created on the first call only. A separate call to init is still needed
        // before getAudioMode or listener registration has any effect.
        if (null == instance) {
            instance = new AudioManagerUtils();
        }
        return instance;
    }

    /**
     * Returns the focus callback; none is set, so this is always null.
     */
    public FocusCallback getFocusCallback() {
        return null;
    }

    /**
     * While call mode, the audio policy using.
     *
     * @return audio mode
     */
    public int getAudioMode() {
        // Returns 0 (AudioManager.MODE_NORMAL) when init has not run or the service was not an
        // AudioManager.
        if (audioManager != null) {
            return audioManager.getMode();
        }

        return 0;
    }

    /**
     * init for media.
     */
    public void init(@NonNull Context context) {
        // Uses the application context so the long-lived instance does not hold on to an Activity.
        Object object = context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (object instanceof AudioManager) {
            audioManager = (AudioManager) object;
        } else {
            audioManager = null;
        }
        // The pool keeps no core threads and runs at most 3, each dying after 60 s idle. A
        // SynchronousQueue stores no tasks, so a fourth concurrent mode callback is rejected by
        // the default policy.
        executor = new ThreadPoolExecutor(0, 3,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<>());
    }

    public void registerOnModeChangedListener(AudioManager.OnModeChangedListener listener) {
        // addOnModeChangedListener exists only from API 31. On older versions the listener is
        // silently never registered, and its callbacks run on the executor's threads.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        if (audioManager != null) {
            audioManager.addOnModeChangedListener(executor, listener);
        }
    }

    public void unregisterOnModeChangedListener(AudioManager.OnModeChangedListener listener) {
        // Mirrors the version check in registerOnModeChangedListener, so removal also does nothing
        // before API 31.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }

        if (audioManager != null) {
            audioManager.removeOnModeChangedListener(listener);
        }
    }

    public interface FocusCallback {

    }
}
