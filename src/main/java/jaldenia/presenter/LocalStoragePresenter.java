/*
 * Manages recordings stored on the phone: it lists, plays, renames, deletes, shares and copies
 * them. Database reads and file operations run on the shared TaskExecutor pool, and their results
 * are posted back with ThreadUtils.runOnUiThread. dismissLoading is the setup call: it attaches a
 * playback listener to the RecordPlayer singleton, registers a database change listener under
 * STAG, and loads the list. release undoes both registrations. Playback events and successful
 * renames all go to notifyRecordChanged, which calls the view's removeRecordItem.
 */
package jaldenia.presenter;

import android.text.TextUtils;

import app.callback7.RecordPlaybackListener;
import galrator.LocalRecordListView;
import galrator.LocalRecordManageView;
import jaldenia.RecordPlayer;
import jaldenia.TaskExecutor;
import app.mvp.base.BaseSimplePresenter;
import app.jaldenia.RecordDottingUtils;
import app.jaldenia.RecordFileUtils;
import app.jaldenia.RecordInfoConverter;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.bean.LocalRecordInfo;
import com.huawei.audiodevicekit.jaldenia.constant.PlayStatus;
import com.huawei.audiodevicekit.storage.db.room.manager.DbRecordDaoManager;
import com.huawei.audiodevicekit.storage.db.room.table.DbRecord;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 *
 * Presenter that maps record files on device and dialog event with view
 */
public class LocalStoragePresenter extends BaseSimplePresenter<LocalRecordListView>
        implements LocalRecordManageView {
    /**
     * Shared singleton player; release() in this class releases it.
     */
    private final RecordPlayer recordPlayer;

    /**
     * Pool used for every database and file task, so those tasks run off the UI thread.
     */
    private final ThreadPoolExecutor executor;

    /**
     * LocalStoragePresenter that maps record files on device with view
     */
    public LocalStoragePresenter() {
        recordPlayer = RecordPlayer.getInstance();
        executor = TaskExecutor.getInstance().getExecutor();
    }

    @Override
    public void showLocalRecords(List<LocalRecordInfo> records) {
        // An empty list schedules no task at all. A null list would throw here, because isEmpty is
        // called on it.
        if (records.isEmpty()) {
            return;
        }

        executor.execute(() -> {
            deleteRecordList(records);
        });
    }

    @Override
    public void showRecordName(String name) {
        if (isViewInvalid()) {
            return;
        }
        // Shares a single file, identified by name, through the view's context.
        RecordFileUtils.shareRecordFile(getView().getContext(), name);
    }

    @Override
    public void removeRecordsByName(List<String> nameList) {
        if (isViewInvalid()) {
            return;
        }
        // Exactly one name takes the single-file share path. Null, empty or longer lists all go to
        // shareRecordFiles unchanged.
        if (nameList != null && nameList.size() == 1) {
            showRecordName(nameList.get(0));
            return;
        }
        RecordFileUtils.shareRecordFiles(getView().getContext(), nameList);
    }

    @Override
    public void showSelectedNames(List<String> selectedNames) {
        // Runs copyFileToRecorder for each name on the pool; nothing is deleted on this path.
        executor.execute(() -> {
            deleteSelectedRecords(selectedNames);
        });
    }

    @Override
    public void showSelectedCount(int selectedCount) {
        // The count is passed straight through as the seek position.
        recordPlayer.seekTo(selectedCount);
    }

    @Override
    public void dismissLoading() {
        // All three playback callbacks drop playPosition and playStatus and only refresh the item
        // through notifyRecordChanged.
        RecordPlaybackListener listener = new RecordPlaybackListener() {
            @Override
            public void onRecordProgress(LocalRecordInfo recordInfo, int playPosition) {
                notifyRecordChanged(recordInfo);
            }

            @Override
            public void onPlayStatusChanged(LocalRecordInfo recordInfo, PlayStatus playStatus) {
                notifyRecordChanged(recordInfo);
            }

            @Override
            public void onRecordPositionChanged(LocalRecordInfo recordInfo, int playPosition) {
                notifyRecordChanged(recordInfo);
            }
        };
        recordPlayer.setPlaybackListener(listener);
        DbRecordDaoManager.DbChangeListener dbListener = new DbRecordDaoManager.DbChangeListener() {
            @Override
            public void onInsert(DbRecord dbRecord) {
                onRecordInserted(dbRecord);
            }

            @Override
            public void onDelete(String rowKey) {
                onRecordDeleted(rowKey);
            }
        };
        // Registered under the STAG key, which is the same key release uses to remove it.
        DBDataHelper.getRecordDaoManager().addDbChangeListener(STAG, dbListener);
        loadRecordsAsync();
    }

    @Override
    public void showEmptyView() {
        recordPlayer.pauseAudio();
    }

    @Override
    public void showDeleteDialog() {
        recordPlayer.beginSeek();
    }

    @Override
    public void showRecordDetail(LocalRecordInfo recordInfo) {
        // The player is paused for this record before its delete task is queued.
        recordPlayer.pauseForRecord(recordInfo);

        executor.execute(() -> {
            deleteRecordTask(recordInfo);
        });
    }

    @Override
    public void release() {
        DBDataHelper.getRecordDaoManager().removeDbChangeListener(STAG);
        recordPlayer.release();
    }

    @Override
    public void showRenameDialog(LocalRecordInfo recordInfo) {
        recordPlayer.playRecordAudio(recordInfo);
    }

    @Override
    public void updateRecordName(LocalRecordInfo recordInfo, String newName) {
        if (isViewInvalid()) {
            return;
        }

        executor.execute(() -> {
            renameRecordFile(recordInfo, newName);
        });
    }

    /**
     * Returns true when an error was set on the builder, and false when the name is acceptable or
     * the view is gone. Checks run in order: empty name, forbidden characters, duplicate name.
     */
    @Override
    public boolean validateRename(List<LocalRecordInfo> recordInfos, LocalRecordInfo recordInfo, String newName,
        NewCustomDialog.EditTextBuilder builder) {
        if (isViewInvalid()) {
            return false;
        }
        if (TextUtils.isEmpty(newName)) {
            builder.setError(getView().getContext().getString(R.string.smart_record_empty_file_name));
            return true;
        }
        // The name must consist only of characters other than \ / : * ? | " < >. For example,
        // "a:b" fails here and gets the invalid-symbols error.
        if (!newName.matches("[^\\\\/:*?|\"<>]+")) {
            builder.setError(getView().getContext().getString(R.string.smart_record_invalid_symbols));
            return true;
        }
        if (hasDuplicateName(recordInfos, recordInfo, newName)) {
            builder.setError(getView().getContext().getString(R.string.smart_record_duplicate_file_name));
            return true;
        }
        return false;
    }

    private void loadRecordsAsync() {
        executor.execute(this::loadRecordsFromDb);
    }

    /**
     * Runs on the pool. Every record is deleted first, and the view is refreshed once at the end.
     */
    private void deleteRecordList(List<LocalRecordInfo> records) {
        for (LocalRecordInfo record : records) {
            deleteLocalRecord(record);
        }
        refreshRecordList();
    }

    private void deleteSelectedRecords(List<String> selectedNames) {
        for (String record : selectedNames) {
            RecordFileUtils.copyFileToRecorder(record);
        }
        // Opens the list on the UI thread after all copies finish, then records the operation.
        ThreadUtils.runOnUiThread(this::openRecordList);
        RecordDottingUtils.dottingOperation("63304002");
    }

    private void deleteRecordTask(LocalRecordInfo recordInfo) {
        deleteLocalRecord(recordInfo);
    }

    private void openRecordList() {
        if (isViewInvalid()) {
            return;
        }
        RecordFileUtils.openRecordList(getView().getContext());
    }

    private void refreshRecordList() {
        ThreadUtils.runOnUiThread(this::showRecordListRefreshed);
    }

    /**
     * Runs on the pool. The file is renamed first and the result is reported as operation 2 with
     * code "0" or "2"; the database and the view are updated only on success.
     */
    private void renameRecordFile(LocalRecordInfo recordInfo, String newName) {
        boolean success = RecordFileUtils.renameRecordFile(
            getView().getContext(), recordInfo.getFileName(), newName);
        RecordDottingUtils.reportLocalStorageOperation(2, recordInfo.getType(),
            success ? "0" : "2");
        if (!success) {
            return;
        }
        // The row is looked up by the old file name, so this must come before
        // recordInfo.setFileName changes it.
        DbRecord dbRecord = DBDataHelper.getRecordDaoManager().query(recordInfo.getFileName());
        if (dbRecord == null) {
            LogUtils.e(STAG, "modifyFileName fail record file [%s] is empty", recordInfo.getFileName());
            return;
        }
        dbRecord.setFileName(newName);
        DBDataHelper.getRecordDaoManager().update(dbRecord);
        recordInfo.setFileName(newName);
        notifyRecordChanged(recordInfo);
    }

    private void deleteLocalRecord(LocalRecordInfo recordInfo) {
        boolean success = RecordFileUtils.deleteRecordFile(recordInfo.getFileName());
        // The database row is removed only when the file itself was deleted. The result is
        // reported as operation 3 in either case.
        if (success) {
            DBDataHelper.getRecordDaoManager().delete(recordInfo.getFileName());
        }
        RecordDottingUtils.reportLocalStorageOperation(3, recordInfo.getType(),
            success ? "0" : "2");
    }

    private boolean hasDuplicateName(List<LocalRecordInfo> recordInfos, LocalRecordInfo recordInfo, String newName) {
        for (LocalRecordInfo local : recordInfos) {
            // Compared by identity, so only the object being renamed is skipped, not another entry
            // with equal contents.
            if (local == recordInfo) {
                continue;
            }
            String localName = RecordFileUtils.getNameWithoutExtension(local.getFileName());
            // An exact, case-sensitive match against each other file's name without its extension.
            if (TextUtils.equals(newName, localName)) {
                return true;
            }
        }
        return false;
    }

    private void onRecordDeleted(String row) {
        ThreadUtils.runOnUiThread(() -> showRecordStatus(row));
    }

    private void onRecordInserted(DbRecord dbRecord) {
        ThreadUtils.runOnUiThread(() -> showRecordItem(dbRecord));
    }

    private void showRecordStatus(String row) {
        if (isViewInvalid()) {
            return;
        }
        getView().showRecordStatus(row);
    }

    private void showRecordItem(DbRecord dbRecord) {
        if (isViewInvalid()) {
            return;
        }
        getView().showRecordItem(RecordInfoConverter.toLocalRecordInfo(dbRecord));
    }

    private void loadRecordsFromDb() {
        // Runs on the pool. A null or empty result returns without updating the view.
        List<DbRecord> dbRecords = DBDataHelper.getRecordDaoManager().queryAll();
        if (dbRecords == null || dbRecords.isEmpty()) {
            return;
        }
        List<LocalRecordInfo> recordInfos = new ArrayList<>();
        for (DbRecord dbRecord : dbRecords) {
            recordInfos.add(RecordInfoConverter.toLocalRecordInfo(dbRecord));
        }
        // showRecordList has no check of its own and relies on this one, which runs before the
        // post.
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            showRecordList(recordInfos);
        });
    }

    private void showRecordList(List<LocalRecordInfo> recordInfos) {
        getView().showRecordList(recordInfos);
    }

    /**
     * Every playback event and rename success ends up here, on the UI thread.
     */
    private void notifyRecordChanged(LocalRecordInfo recordInfo) {
        ThreadUtils.runOnUiThread(() -> {
            removeRecordItem(recordInfo);
        });
    }

    private void removeRecordItem(LocalRecordInfo recordInfo) {
        if (isViewInvalid()) {
            return;
        }
        getView().removeRecordItem(recordInfo);
    }

    private void showRecordListRefreshed() {
        if (isViewInvalid()) {
            return;
        }
        // Called once after a batch delete; the refresh is shown through showEmptyList.
        getView().showEmptyList();
    }

    /**
     * Log tag, and also the key for the database change listener.
     */
    private static final String STAG = "JaldeNia_LocalStoragePresenter";
}
