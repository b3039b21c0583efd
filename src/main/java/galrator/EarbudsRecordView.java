/*
 * Declares the calls of the earbuds recording list: showing or clearing the records, showing the
 * recording state or a record path, showing and hiding loading, and opening the record sheet.
 */
package galrator;

import com.huawei.audiodevicekit.jaldenia.bean.EarbudsRecordInfo;
import java.util.List;
import mvp.presenter.BasePresenter;

/**
 * Presenter of the earbuds storage list.
 */
public interface EarbudsRecordView extends BasePresenter {
    void showEarbudsRecords(List<EarbudsRecordInfo> records);

    void showRecording();

    void clearData();

    void showRecordPath(String path);

    void showLoading();

    void hideLoading();

    void showRecordSheet();
}
