/*
 * Declares how the recording screen shows progress: start, pause, stop, end, reset and failure,
 * elapsed and remaining time as long values, the record type and the record info.
 */
package galrator;

import app.mvp.base.BaseView;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RecordInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RemainRecordTime;
import com.huawei.audiodevicekit.jaldenia.constant.RecordType;

/**
 * Progress of the recording screen: elapsed and remaining time, record type and state.
 */
public interface RecordProgressView extends BaseView {
    void showProgressEnd();

    void showRecordStopped();

    void setElapsedTime(long time);

    void setRemainingTime(long time);

    void showProgressPaused();

    void showProgressStart();

    void resetProgress();

    /**
     * Takes the record info and the remaining record time together in one call.
     */
    void showRecordAndRemain(RecordInfo recordInfo, RemainRecordTime remainRecordTime);

    void setRecordType(RecordType recordType);

    void showRecordInfo(RecordInfo info);

    void showRecordFailure();
}
