package galrator;

import app.mvp.base.BaseView;
import com.huawei.audiodevicekit.jaldenia.bean.LocalRecordInfo;
import java.util.List;

/**
 * Recordings stored on the phone: list and item updates.
 */
public interface LocalRecordListView extends BaseView {
    void showRecordStatus(String name);

    void showRecordItem(LocalRecordInfo item);

    void showRecordList(List<LocalRecordInfo> tempList);

    void removeRecordItem(LocalRecordInfo item);

    void showEmptyList();
}
