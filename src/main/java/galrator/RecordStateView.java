/*
 * Declares what the earbuds recording state screen shows: the stored record list or a single
 * record, the remaining time, and the idle, connecting, saving, paused, stopped and error states.
 * It also shows the file name, status text, volume, battery level and progress, and whether
 * recording is enabled.
 */
package galrator;

import app.mvp.base.BaseView;
import com.huawei.audiodevicekit.jaldenia.bean.EarbudsRecordInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RemainRecordTime;
import java.util.List;

/**
 * Recordings stored on the earbuds: list, remaining time and transfer state.
 */
public interface RecordStateView extends BaseView {
    void showRecordList(List<EarbudsRecordInfo> recordList);

    void showRemainTime(RemainRecordTime remainRecordTime);

    void showRecordError();

    void showConnecting();

    void setRecordEnabled(boolean enabled);

    void showRecordIdle();

    void showFileName(String fileName);

    void updateProgressOnUiThread(int util);

    void showVolume(int volume);

    void showRecordInfo(EarbudsRecordInfo recordInfo);

    void showSavingState();

    void showStatusText(String fileName);

    void showBatteryLevel();

    void showRecordingStopped();

    void showPausedState();
}
