/*
 * Plays audio and video guidance and asks the device for its main-earbud status. Audio goes
 * through the AudioPlayer for the stored application context. Each audio method does nothing when
 * no context was given, and starting or resuming playback is refused with a toast while
 * AudioPlayer reports a call. Video uses one MediaPlayer: setVideoSurface creates it, playVideo
 * loads it on a new thread and starts it once asynchronous preparation ends, stopVideo resets it
 * for reuse and releaseVideo discards it. getBtMainStatus hands the MbbCommand result, or -1 on
 * failure, to the callback.
 */
package app.zendedex;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.zendedex.R;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import app.bluetooth.control.MbbCommand;

import java.io.IOException;

/**
 * 语音与视频指导实现类
 *
 */
public class VideoGuidancePresenter implements VoiceGuidanceView {
    private static final String TAG = "c";

    // 视频播放器
    private MediaPlayer mediaPlayer;
    // 上下文
    private Context context;
    protected GetBtMainStatusCallback callback;

    /**
     * VideoPresenter 构造方法
     *
     * @param context  上下文
     * @param callback 获取主耳回调
     */
    public VideoGuidancePresenter(Context context, GetBtMainStatusCallback callback) {
        // Only the application context is kept, so the caller's own Context is not held; a null
        // context turns the audio methods into no-ops.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.callback = callback;
    }

    @Override
    public void stopVoiceGuidance() {
        if (context == null) {
            return;
        }
        // 暂停语音指导
        AudioPlayer.getInstance(context).pauseAudio();
    }

    @Override
    public void playVoiceGuidance(String audioAssetPath) {
        // The call check runs before the argument checks, so the toast appears even for an empty
        // path.
        if (isVoiceRoadUsed()) {
            ToastUtils.showShortToastById(R.string.gesture_guidance_voice_road_used);
            return;
        }
        if (TextUtils.isEmpty(audioAssetPath) || context == null) {
            return;
        }
        // 申请音频焦点，播放语音指导
        AudioPlayer.getInstance(context).requestAudioFocus();
        AudioPlayer.getInstance(context).playAudio(audioAssetPath, true);
    }

    @Override
    public void stopVideo() {
        if (mediaPlayer == null) {
            return;
        }
        // Stop then reset returns the player to its idle state, where a new data source can be
        // set; a stop in the wrong state throws IllegalStateException, which is only logged.
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
        } catch (IllegalStateException illegalStateException) {
            LogUtils.e(TAG, "stopVideo fail!");
        }
    }

    @Override
    public void releaseVideo() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        // Cleared so that setVideoSurface builds a fresh player; until then playVideo does
        // nothing.
        mediaPlayer = null;
    }

    @Override
    public boolean isVoiceRoadUsed() {
        if (context == null) {
            return false;
        }
        return AudioPlayer.getInstance(context).isCalling();
    }

    @Override
    public void setVoiceListener(AudioPlayer.FocusLossListener focusLossListener) {
        if (context == null) {
            return;
        }
        AudioPlayer.getInstance(context).setOnFocusLossListener(focusLossListener);
    }

    @Override
    public void getBtMainStatus() {
        MbbCommand.getInstance().queryIntInfo(getCurrentDeviceMac(), new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // Passes on the raw integer from queryIntInfo; the failure path sends -1 instead.
                callback.onGetBtMainStatusResult(data);
            }

            @Override
            public void onFailed(int error) {
                LogUtils.i(TAG, "getBtMainStatus： %s", error);
                callback.onGetBtMainStatusResult(-1);
            }
        });
    }

    @Override
    public void startVoiceRecording() {
        if (isVoiceRoadUsed()) {
            ToastUtils.showShortToastById(R.string.gesture_guidance_voice_road_used);
            return;
        }
        if (context == null) {
            return;
        }
        // 申请音频焦点，恢复语音播放
        AudioPlayer.getInstance(context).requestAudioFocus();
        AudioPlayer.getInstance(context).resumeAudio();
    }

    @Override
    public void playVideo(String videoAssetPath) {
        // Needs setVideoSurface to have created the player first; otherwise the request is
        // dropped.
        if (TextUtils.isEmpty(videoAssetPath) || mediaPlayer == null) {
            return;
        }
        // 起一根线程完成视频播放
        new PlayVideoThread(videoAssetPath).start();
    }

    @Override
    public void setVideoSurface(Surface surface) {
        if (mediaPlayer == null) {
            // The surface is applied only when the player is created, so a later surface is
            // ignored until releaseVideo clears the player.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void resetVoiceState() {
        if (context == null) {
            return;
        }
        AudioPlayer.getInstance(context).releaseAudio(false, false);
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        // Uses the field rather than the argument, so a player released before preparation
        // finished is not started.
        if (this.mediaPlayer == null) {
            return;
        }
        // Seeks to the start before playing, so each prepared video begins at position 0.
        this.mediaPlayer.seekTo(0);
        this.mediaPlayer.start();
    }

    // 播放视频
    private void startVideoPlayback(String videoAssetPath) {
        if (TextUtils.isEmpty(videoAssetPath) || mediaPlayer == null) {
            return;
        }
        try {
            // Looping is set before loading, so the video repeats until stopVideo or releaseVideo.
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(videoAssetPath);
            mediaPlayer.prepareAsync();
            // 异步准备完成后的回调
            mediaPlayer.setOnPreparedListener(player -> onVideoPrepared(player));
        } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException exception) {
            // Any of these failures is only logged, and the video does not play.
            LogUtils.e(TAG, "playVideo fail!");
        }
    }

    // 播放视频线程
    private class PlayVideoThread extends Thread {
        private String videoAssetPath;

        public PlayVideoThread(String videoAssetPath) {
            this.videoAssetPath = videoAssetPath;
        }

        @Override
        public void run() {
            super.run();
            startVideoPlayback(videoAssetPath);
        }
    }
}
