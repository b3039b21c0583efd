/*
 * Declares the calls of the phone's recording list: selected count and names, rename and delete
 * dialogs, record names and details, loading, empty view and release. Records are passed as
 * LocalRecordInfo items, or by name when they are removed.
 */
package galrator;

import com.huawei.audiodevicekit.jaldenia.bean.LocalRecordInfo;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import java.util.List;
import mvp.presenter.BasePresenter;

/**
 * Presenter of the phone storage list.
 */
public interface LocalRecordManageView extends BasePresenter {
    void showSelectedCount(int selectedCount);

    void showRenameDialog(LocalRecordInfo recordInfo);

    void showDeleteDialog();

    void showRecordName(String name);

    void dismissLoading();

    void release();

    void showRecordDetail(LocalRecordInfo recordInfo);

    void showSelectedNames(List<String> selectedNames);

    void removeRecordsByName(List<String> nameList);

    void showEmptyView();

    /**
     * Returns a yes or no on whether newName may be given to recordInfo, checked against
     * recordInfos, with the rename dialog's edit-text builder passed along.
     */
    boolean validateRename(List<LocalRecordInfo> recordInfos, LocalRecordInfo recordInfo, String newName, NewCustomDialog.EditTextBuilder builder);

    void updateRecordName(LocalRecordInfo recordInfo, String newName);

    void showLocalRecords(List<LocalRecordInfo> records);
}
