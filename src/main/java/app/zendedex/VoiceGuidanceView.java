package app.zendedex;

import android.view.Surface;

import app.mvp.MvpModel;
import com.huawei.audiodevicekit.utils.AudioPlayer;

/**
 * 语音与视频指导接口
 *
 */
public interface VoiceGuidanceView extends MvpModel {
    /**
     * 停止语音指导
     */
    void stopVoiceGuidance();

    /**
     * 播放语音指导
     *
     * @param audioResId 音频资源
     */
    void playVoiceGuidance(String audioResId);

    /**
     * 停止视频
     */
    void stopVideo();

    /**
     * 释放视频播放器
     */
    void releaseVideo();

    /**
     * 是否占用语音通道
     *
     * @return 是否占用
     */
    boolean isVoiceRoadUsed();

    /**
     * 设置音频播放监听
     *
     * @param focusLossListener 监听回调
     */
    void setVoiceListener(AudioPlayer.FocusLossListener focusLossListener);

    /**
     * 查询当前主耳
     */
    void getBtMainStatus();

    /**
     * 申请音频焦点并恢复语音播放
     */
    void startVoiceRecording();

    /**
     * 播放视频
     *
     * @param videoResId 视频资源
     */
    void playVideo(String videoResId);

    /**
     * 设置视频播放的载体
     *
     * @param surface 视频播放载体
     */
    void setVideoSurface(Surface surface);

    /**
     * 重置语音状态
     */
    void resetVoiceState();

    /**
     * 获取当前主耳的回调
     */
    interface GetBtMainStatusCallback {
        /**
         * 获取当前主耳信息回调
         *
         * @param mainSide 主耳状态，查询失败时为-1
         */
        void onGetBtMainStatusResult(int mainSide);
    }
}
