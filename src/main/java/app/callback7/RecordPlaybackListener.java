/*
 * Callback for recording playback: status changes, progress position and total duration, each with
 * its LocalRecordInfo.
 */
package app.callback7;

import com.huawei.audiodevicekit.jaldenia.bean.LocalRecordInfo;
import com.huawei.audiodevicekit.jaldenia.constant.PlayStatus;

/**
 * 录音播放回调
 */
public interface RecordPlaybackListener {

    /**
     * 播放状态更新
     * @param playStatus
     */
    void onPlayStatusChanged(LocalRecordInfo localRecordInfo, PlayStatus playStatus);

    /**
     * 播放进度更新
     * @param position
     */
    void onRecordProgress(LocalRecordInfo localRecordInfo, int position);
    /**
     * Receives the total duration, whereas onRecordProgress receives the current position.
     */
    void onRecordPositionChanged(LocalRecordInfo localRecordInfo, int totalDuration);

}
