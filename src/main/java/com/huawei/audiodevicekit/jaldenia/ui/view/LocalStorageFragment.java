/*
 * Shows the locally stored recordings in a RecyclerView and routes user actions on them to the
 * presenter from createPresenter. The records list is handed to LocalStorageAdapter at
 * construction, and the fragment reads item positions and selection flags from it. Per-item
 * actions arrive through the IntValueListener given to the adapter, while the bottom delete, share
 * and select-all buttons act on the records whose isSelected is true. A select-state listener
 * registered on the adapter drives the bottom bar, the select-all label and whether delete and
 * share are enabled; onDestroy removes it.
 */
package com.huawei.audiodevicekit.jaldenia.ui.view;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.bean.LocalRecordInfo;
import com.huawei.audiodevicekit.jaldenia.constant.SelectMode;
import com.huawei.audiodevicekit.jaldenia.ui.adapter.LocalStorageAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import devices.manager.DeviceManager2;

import app.callback7.IntValueListener;
import app.callback7.ResultCallback;

import galrator.LocalRecordManageView;
import galrator.LocalRecordListView;

import jaldenia.presenter.LocalStoragePresenter;

import app.jaldenia.RecordDottingUtils;
import app.jaldenia.RecordFileUtils;

import click.ViewClickUtils;

/**
 * 本地存储录音列表界面
 */
public class LocalStorageFragment extends MyBaseFragment<LocalRecordManageView, LocalRecordListView>
        implements LocalRecordListView {
    private static final String TAG = "JaldeNia_LocalStorageFragment";

    /**
     * Given to the adapter at construction and never reassigned; indexes from adapter callbacks
     * and the selection helpers below are read against this list.
     */
    private final List<LocalRecordInfo> records = new ArrayList<>();
    private LocalStorageAdapter adapter;//本地存储列表的Adapter
    /**
     * Optional. It is used only inside initAdapter, so only a callback set before initViews runs
     * is told about the adapter; setting it later has no effect.
     */
    private ResultCallback<LocalStorageAdapter> adapterCallback;//RecyclerView的Adapter的回调
    private RecyclerView recyclerView;//用于展示本地存储的RecyclerView
    private View noContentLayout;//显示“暂无内容”的布局

    //“分隔线”（recyclerView与下方删除、分享按钮布局之间的View）
    private View dividerLine;
    //下方删除、分享按钮布局
    private View bottomLayout;
    //“删除”按钮布局
    private View deleteLayout;
    //“分享”按钮布局
    private View shareLayout;
    //“全选”按钮布局
    private View selectAllLayout;
    //“全选”按钮左侧的图标
    private HwImageView selectAllIcon;
    //“全选”按钮右侧的文字
    private HwTextView selectAllText;

    //是否全选
    private boolean allSelected;

    //选中状态更改的监听器
    private LocalStorageAdapter.SelectStateListener selectStateListener;

    @Override
    protected void initViews(View rootView) {
        // initAdapter also registers the select-state listener, whose handler uses the bottom-bar
        // views looked up below.
        initAdapter(rootView);
        dividerLine = rootView.findViewById(R.id.divider_line);
        bottomLayout = rootView.findViewById(R.id.layout_bottom);
        deleteLayout = rootView.findViewById(R.id.layout_delete);
        shareLayout = rootView.findViewById(R.id.layout_share);
        selectAllLayout = rootView.findViewById(R.id.layout_select_all);
        selectAllIcon = rootView.findViewById(R.id.iv_select_all);
        selectAllText = rootView.findViewById(R.id.tv_select_all);
        noContentLayout = rootView.findViewById(R.id.layout_no_content);
    }

    private void initAdapter(View rootView) {
        adapter = new LocalStorageAdapter(getContext(), records, new IntValueListener() {
            @Override
            public void onDelete(int index) {
                //点击列表item上的“删除”按钮
                showDeleteDialog(index);
            }

            // selectedCount comes from the adapter and is passed to the presenter's
            // showSelectedCount unchanged.
            @Override
            public void onSeekStop(int index, int selectedCount) {
                //选中/取消选中录音文件
                getPresenter().showSelectedCount(selectedCount);
            }

            // Hands the record at index to the presenter's showRenameDialog; unlike onEdit, the
            // fragment's own rename dialog is not opened.
            @Override
            public void onPlay(int index) {
                getPresenter().showRenameDialog(records.get(index));
            }

            // Both arguments are ignored; only the presenter's no-argument showDeleteDialog is
            // called.
            @Override
            public void onSeekStart(int index, int selectedCount) {
                getPresenter().showDeleteDialog();
            }

            @Override
            public void onShare(int index) {
                // Without an attached context no dialog can be built, so both the share and the
                // usage report are skipped.
                if (getContext() == null) {
                    return;
                }

                String fileName = records.get(index).getFileName();
                // Accessory-manager products ask for confirmation before transferring this single
                // file; other products pass the name straight to the presenter.
                if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
                    showSaveDialog(Collections.singletonList(fileName));
                } else {
                    getPresenter().showRecordName(fileName);
                }
                // The report is sent as soon as either path starts, before any dialog is
                // confirmed, with the same constants as in shareSelected.
                RecordDottingUtils.reportLocalStorageOperation(1, records.get(index).getType(), "0");
            }

            @Override
            public void onEdit(int index) {
                showRenameDialog(records.get(index));
            }
        });

        // The listener reference is kept in selectStateListener because onDestroy must pass the
        // same instance to removeSelectStateListener.
        bindSelectListener();
        recyclerView = rootView.findViewById(R.id.rv_local);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // 关闭RecyclerView默认的item动画
        recyclerView.setItemAnimator(null);

        // The MAC is read from DeviceManager2 at this moment, not when the callback consumer later
        // uses the adapter.
        if (adapterCallback != null) {
            adapterCallback.onResult(DeviceManager2.getInstance().getCurrentMac(), adapter);
        }
    }

    @Override
    protected void setupViews() {
        // Loading is dismissed once views are set up, whether or not any records have arrived yet.
        getPresenter().dismissLoading();
    }

    @Override
    protected void afterViewsReady() {
        // Select-all uses a debounced listener with a 100L interval so quick repeated taps do not
        // toggle the selection back and forth.
        super.afterViewsReady();
        //删除按钮的点击监听
        ViewClickUtils.setClickListener(deleteLayout, this::showBatchDeleteDialog);
        //分享按钮的点击监听
        ViewClickUtils.setClickListener(shareLayout, this::shareSelected);
        //全选按钮的点击监听
        ViewClickUtils.setDebouncedClickListener(selectAllLayout, 100L, this::toggleSelectAll);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_storage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released before the listener is detached; adapter must be non-null
        // here, so initViews must have run.
        getPresenter().release();
        adapter.removeSelectStateListener(selectStateListener);
    }

    @Override
    public LocalRecordManageView createPresenter() {
        return new LocalStoragePresenter();
    }

    @Override
    public LocalRecordListView getUiImplement() {
        return this;
    }

    @Override
    public void showRecordList(List<LocalRecordInfo> tempList) {
        adapter.replaceRecords(tempList);
        // The empty-state layout follows the incoming list rather than the adapter count; an empty
        // tempList shows it.
        noContentLayout.setVisibility(tempList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRecordItem(LocalRecordInfo item) {
        // After adding, the list is scrolled to the top and the empty-state layout is hidden,
        // since at least one item now exists.
        adapter.addRecord(item);
        recyclerView.scrollToPosition(0);
        noContentLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeRecordItem(LocalRecordInfo item) {
        // Only passes the item to adapter.refreshItem; the empty-state layout is left as it is.
        adapter.refreshItem(item);
    }

    @Override
    public void showRecordStatus(String name) {
        // Removes by name, then derives the empty state from what the adapter still holds:
        // removing the only item leaves a count of 0 and shows the empty layout.
        adapter.removeRecord(name);
        noContentLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEmptyList() {
        // Switches the adapter back to NORMAL select mode; no records are cleared here.
        adapter.setSelectMode(SelectMode.NORMAL);
    }

    public LocalStorageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapterCallback(ResultCallback<LocalStorageAdapter> adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    /**
     * Confirming deletes the record shown at index. The record is captured when the dialog opens, not
     * when OK is pressed.
     */
    private void showDeleteDialog(final int index) {
        // An index outside the list throws here, before any dialog appears.
        final LocalRecordInfo record = records.get(index);
        new CustomDialog.Builder(getContext()).setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setTitle(getString(R.string.smart_record_delete_msg))
                .setNegativeButton(getString(R.string.accessory_audio_ota_cancel),
                        (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.button_ok), (dialog, which) -> {
                    // The list may have changed while the dialog was open. A record that is no
                    // longer listed is ignored.
                    if (!records.contains(record)) {
                        return;
                    }
                    // The actual deletion is left to the presenter's showRecordDetail.
                    getPresenter().showRecordDetail(record);
                }).build().show();
    }

    private void showRenameDialog(final LocalRecordInfo info) {
        // A null record is only logged; no dialog opens.
        if (info == null) {
            LogUtils.e(TAG, "openEditDialog fail: record info is empty");
            return;
        }
        // The dialog edits the name without its extension; confirmRename appends .m4a when it
        // saves.
        String name = RecordFileUtils.getNameWithoutExtension(info.getFileName());
        NewCustomDialog.EditTextBuilder builder = new NewCustomDialog.EditTextBuilder(getContext());
        // Input is capped at 30 characters, and every text change goes through renameRecord, which
        // hands the builder to the presenter's validateRename.
        NewCustomDialog.BaseBuilder baseBuilder = builder.resetEditText()
                .setText(name).setMaxLength(30)
                .setErrorMessage(getString(R.string.modify_device_name_max_word_limit_exceeded))
                .setTextChangeListener(newName -> renameRecord(info, builder, newName))
                .setTitle(getString(R.string.smart_record_rename)).setCancelable(false);
        // Because setCancelable(false) is set, only these two buttons close the dialog, and OK
        // closes it only when confirmRename dismisses it.
        baseBuilder.addButton(getString(R.string.mermaid_cancel), getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> dialog.dismiss())
                .addButton(getResources().getString(R.string.button_ok),
                        getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> confirmRename(builder, name, info, dialog, which))
                .create().show();
    }

    private void showBatchDeleteDialog() {
        // The title is chosen by count: with 3 selected, the plural string gets 3 both as quantity
        // and as argument; with 1 or 0, the single-record message is used.
        int deleteCount = getSelectedRecords().size();
        String title = deleteCount > 1
                ? getResources().getQuantityString(R.plurals.smart_record_multiple_delete_msg, deleteCount, deleteCount)
                : getString(R.string.smart_record_delete_msg);
        new CustomDialog.Builder(getContext()).setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
                .setTitle(title)
                .setNegativeButton(getString(R.string.accessory_audio_ota_cancel),
                        (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.button_ok), this::confirmBatchDelete).build().show();
    }

    /**
     * Used by both single-item and batch sharing; the captured name list goes to the presenter
     * only when the transfer button is pressed.
     */
    private void showSaveDialog(List<String> fileNames) {
        new CustomDialog.Builder(getContext())
                .setTitle(getString(R.string.base_prompt))
                .setMessage(getString(R.string.smart_record_save_file_to_recorder))
                .setNegativeButton(getString(R.string.accessory_audio_ota_cancel),
                        (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.smart_record_transfer_save),
                        (dialog, which) -> confirmTransfer(fileNames, dialog, which)).build().show();
    }

    /**
     * The dialog and button arguments are not used, and the dialog is not dismissed here.
     */
    private void confirmTransfer(List<String> fileNames, DialogInterface dialog, int which) {
        getPresenter().showSelectedNames(fileNames);
    }

    private void shareSelected() {
        // Delete and share are disabled while nothing is selected (see setActionsEnabled), and the
        // report below reads the first selected record, so at least one must exist.
        if (getContext() == null) {
            return;
        }

        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            showSaveDialog(getSelectedFileNames());
        } else {
            // On other products, the selected names are passed to the presenter's
            // removeRecordsByName.
            getPresenter().removeRecordsByName(getSelectedFileNames());
        }
        RecordDottingUtils.reportLocalStorageOperation(1, getSelectedRecords().get(0).getType(), "0");
    }

    /**
     * Requests the opposite of the current state: with 5 of 5 selected, allSelected is true, so
     * selectAll(false) is requested.
     */
    private void toggleSelectAll() {
        // 全选状态由选中状态监听器回写
        adapter.selectAll(!allSelected);
    }

    /**
     * Called by the adapter with its mode and selected count; in NORMAL mode it only hides the
     * bottom bar.
     */
    private void onSelectStateChanged(SelectMode mode, int selectedCount) {
        if (mode == SelectMode.NORMAL) {
            setBottomBarVisible(false);
            return;
        }

        // Every change outside NORMAL mode also calls the presenter's showEmptyView.
        getPresenter().showEmptyView();

        setBottomBarVisible(true);
        // All-selected means the count equals the full list size, e.g. 4 of 4; an empty list with
        // count 0 also counts as all selected.
        allSelected = selectedCount == records.size();
        updateSelectAllView(allSelected);
        // Delete and share stay disabled while 0 records are selected.
        setActionsEnabled(selectedCount > 0);
    }

    private void bindSelectListener() {
        selectStateListener = this::onSelectStateChanged;
        adapter.addSelectStateListener(selectStateListener);
    }

    private void setBottomBarVisible(boolean visible) {
        dividerLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateSelectAllView(boolean allSelected) {
        if (allSelected) {
            selectAllIcon.setImageResource(R.drawable.ic_select_all_selected);
            selectAllText.setTextColor(getResources().getColor(R.color.emui_accent));
            selectAllText.setText(R.string.smart_record_deselect_all);
        } else {
            selectAllIcon.setImageResource(R.drawable.ic_select_all_normal);
            selectAllText.setTextColor(getResources().getColor(R.color.emui_color_text_primary));
            selectAllText.setText(R.string.select_all);
        }
    }

    private void setActionsEnabled(boolean enabled) {
        deleteLayout.setEnabled(enabled);
        // Disabled buttons are dimmed to 40% opacity rather than hidden.
        deleteLayout.setAlpha(enabled ? 1.0f : 0.4f);
        shareLayout.setEnabled(enabled);
        shareLayout.setAlpha(enabled ? 1.0f : 0.4f);
    }

    /**
     * Scans in list order, so entry 0 is the topmost selected record.
     */
    private List<LocalRecordInfo> getSelectedRecords() {
        List<LocalRecordInfo> list = new ArrayList<>();
        for (LocalRecordInfo record : records) {
            if (record.isSelected()) {
                list.add(record);
            }
        }
        return list;
    }

    /**
     * Same scan as getSelectedRecords, returning file names in the same order.
     */
    private List<String> getSelectedFileNames() {
        List<String> list = new ArrayList<>();
        for (LocalRecordInfo record : records) {
            if (record.isSelected()) {
                list.add(record.getFileName());
            }
        }
        return list;
    }

    private void confirmRename(NewCustomDialog.EditTextBuilder customDialog, String name, LocalRecordInfo info,
                               DialogInterface dialog, int which) {
        // Trimmed text equal to the original name, for example an unchanged "Rec 1", closes the
        // dialog without renaming.
        String newName = customDialog.getText().trim();
        if (TextUtils.equals(newName, name)) {
            dialog.dismiss();
            return;
        }

        // A true result from validateRename stops here and leaves the dialog open; the same check
        // also runs on every edit.
        if (getPresenter().validateRename(records, info, newName, customDialog)) {
            return;
        }

        // The new stored name always ends in .m4a, whatever the old extension was.
        getPresenter().updateRecordName(info, newName + ".m4a");
        dialog.dismiss();
    }

    private void renameRecord(LocalRecordInfo info, NewCustomDialog.EditTextBuilder builder, String newName) {
        // The result is ignored here; while typing, the dialog stays open whatever validation
        // returns.
        getPresenter().validateRename(records, info, newName.trim(), builder);
    }

    private void confirmBatchDelete(DialogInterface dialog, int which) {
        // The selected records are read when OK is pressed, not when the dialog opened, and are
        // passed to the presenter's showLocalRecords.
        getPresenter().showLocalRecords(getSelectedRecords());
    }
}
