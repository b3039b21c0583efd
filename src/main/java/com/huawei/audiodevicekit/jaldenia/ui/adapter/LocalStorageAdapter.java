/*
 * Backs a list of local recordings in which each row shows a play/pause button, title, duration,
 * start date, a checkbox in multi-select mode, a seek bar and time labels shown only when the row
 * is not IDLE, and a right-edge swipe panel with edit, share and delete. Play, seek and swipe
 * actions go to the IntValueListener with the row position captured when the row was bound.
 * Long-pressing a row switches to MULTIPLE mode, and SelectStateListeners hear the mode and
 * selected count. Open swipe layouts are tracked so that opening one closes the rest, and starting
 * playback closes all of them.
 */
package com.huawei.audiodevicekit.jaldenia.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;

import app.jaldenia.RecordFileUtils;
import app.jaldenia.TimeFormatUtils;

import app.callback7.IntValueListener;

import com.huawei.audiodevicekit.presetkit.view.dialog.BaseAdapter;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.bean.LocalRecordInfo;
import com.huawei.audiodevicekit.jaldenia.constant.PlayStatus;
import com.huawei.audiodevicekit.jaldenia.constant.SelectMode;
import com.huawei.audiodevicekit.uikit.widget.SwipeLayout;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import click.ViewClickUtils;

/**
 * 本地录音，适配器
 */
public class LocalStorageAdapter extends BaseAdapter<LocalRecordInfo> {

    private static final String TAG = "JaldeNia_LocalStorageAdapter";

    private final Context context;

    /**
     * Receives play, seek, edit, share and delete requests, each keyed by the adapter position
     * captured at bind time.
     */
    private final IntValueListener actionListener;

    /**
     * Layouts that have started opening and not yet started closing. Copy-on-write iteration works
     * on a snapshot, so closeSwipesExcept can close layouts whose listeners remove them from this
     * set during the loop.
     */
    private final Set<SwipeLayout> openLayouts;

    /**
     * A Set, so adding the same listener twice registers it once.
     */
    private final Set<SelectStateListener> selectStateListeners;

    // 辅助外层 view 防误触
    private final AtomicBoolean swiping = new AtomicBoolean();

    private SelectMode selectMode = SelectMode.NORMAL;

    /**
     * Set by playItem and kept on that row by removeRecord (-1 once it is removed). The long-click
     * handler uses it to reset that row to IDLE.
     */
    private int playingPosition;

    public LocalStorageAdapter(Context context, List<LocalRecordInfo> infos, IntValueListener actionListener) {
        super(context, infos);
        this.context = context;
        this.actionListener = actionListener;
        openLayouts = new CopyOnWriteArraySet<>();
        selectStateListeners = new CopyOnWriteArraySet<>();
    }

    public boolean isMultiSelect() {
        return selectMode == SelectMode.MULTIPLE;
    }

    /**
     * Finds the row by equals on the record; a record not in the list is ignored.
     */
    public void refreshItem(LocalRecordInfo info) {
        int index = items.indexOf(info);
        if (index < 0) {
            return;
        }
        notifyItemChanged(index);
    }

    /**
     * Removes the first record whose file name matches; TextUtils.equals treats two nulls as
     * equal. With no match, findRecordByFileName returns null and indexOf yields -1 unless the
     * list holds a null.
     */
    public void removeRecord(String fileName) {
        if (items.isEmpty()) {
            return;
        }
        LocalRecordInfo record = findRecordByFileName(fileName);
        int index = items.indexOf(record);
        if (index < 0) {
            return;
        }
        items.remove(index);
        // Keeps playingPosition on the same record: playing at 3 and removing 1 moves it to 2;
        // removing a row after it changes nothing.
        if (index < playingPosition) {
            playingPosition--;
        } else if (index == playingPosition) {
            playingPosition = -1;
        }
        notifyItemRemoved(index);
        // Later rows shift up one, and their click lambdas hold the old positions until this range
        // is rebound.
        notifyItemRangeChanged(index, items.size() - index);
    }

    public void addSelectStateListener(SelectStateListener listener) {
        selectStateListeners.add(listener);
    }

    public void removeSelectStateListener(SelectStateListener listener) {
        selectStateListeners.remove(listener);
    }

    public void addRecord(LocalRecordInfo info) {
        items.add(info);
        // Sorts newest first by descending start time, so a record starting at 500 lands before
        // one starting at 300. The index is read after sorting, and indexOf returns the first
        // equal element.
        Collections.sort(items, (i1, i2) -> Long.compare(i2.getStartTime(), i1.getStartTime()));
        int index = items.indexOf(info);
        LogUtils.i(TAG, "add LocalRecordInfo [%s]", info.getFileName());
        notifyItemInserted(index);
        notifyItemRangeChanged(index, items.size() - index);
    }

    public void replaceRecords(List<LocalRecordInfo> records) {
        items.clear();
        // Copies the given records into the adapter's own list instead of keeping the caller's
        // list.
        items.addAll(records);
        refreshAll();
    }

    public void selectAll(boolean select) {
        for (LocalRecordInfo record : items) {
            record.setSelected(select);
        }
        refreshAll();
    }

    /**
     * Setting the current mode again does nothing and sends no notification. Leaving multi-select
     * clears every selection before all rows are rebound.
     */
    public void setSelectMode(SelectMode mode) {
        if (mode == selectMode) {
            return;
        }
        LogUtils.i(TAG, "select mode [%s] => [%s]", selectMode, mode);
        selectMode = mode;
        notifySelectStateChanged();
        if (selectMode == SelectMode.NORMAL) {
            clearSelection();
        }
        refreshAll();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_local_storage;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, LocalRecordInfo info) {
        // Every lambda bound below uses this snapshot, which is only as current as the last rebind
        // of this row.
        int position = holder.getAbsoluteAdapterPosition();

        HwImageView ivPlay = findView(holder, R.id.iv_play);
        ViewClickUtils.setOnClick(ivPlay, () -> playItem(position));
        int imgRes = info.getStatus() == PlayStatus.PLAYING ? R.drawable.ic_pause : R.drawable.ic_play;
        Drawable playImage = loadDrawable(imgRes);
        ivPlay.setImageDrawable(playImage);

        bindCheckBox(holder, info);

        // INVISIBLE keeps the button's space, so the row layout does not shift when multi-select
        // toggles.
        ivPlay.setVisibility(isMultiSelect() ? View.INVISIBLE : View.VISIBLE);

        bindSeekBar(holder, info, position);

        HwTextView tvTotal = findView(holder, R.id.tv_total_time);
        // Duration is in seconds and formatHms takes milliseconds: 90 s becomes 90000 ms.
        tvTotal.setText(TimeFormatUtils.formatHms(1000L * info.getDuration()));
        tvTotal.setVisibility(info.getStatus() == PlayStatus.IDLE ? View.GONE : View.VISIBLE);

        HwTextView tvTitle = findView(holder, R.id.tv_title);
        tvTitle.setText(RecordFileUtils.getNameWithoutExtension(info.getFileName()));

        HwTextView tvDuration = findView(holder, R.id.tv_duration);
        tvDuration.setText(TimeFormatUtils.formatSeconds(info.getDuration()));

        HwTextView tvDate = findView(holder, R.id.tv_date);
        tvDate.setText(TimeFormatUtils.formatDateTime(info.getStartTime()));
        bindSwipeActions(holder, position);
    }

    private void bindSwipeActions(BaseViewHolder holder, int position) {
        SwipeLayout swipeLayout = findView(holder, R.id.layout_swipe);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PULL_OUT);
        swipeLayout.setRightSwipeEnabled(true);
        // The swipe_view child is the panel pulled out from the right edge.
        swipeLayout.addDrag(SwipeLayout.DragEdge.RIGHT, swipeLayout.findViewById(R.id.swipe_view));
        bindSwipeLayout(swipeLayout, position);
        // Swiping is disabled during multi-select so the row's checkbox stays reachable.
        swipeLayout.setSwipeEnabled(!isMultiSelect());

        HwImageView ivEdit = findView(holder, R.id.iv_edit);
        // Each action forwards the stored position and then closes this row's panel.
        ViewClickUtils.setOnClick(ivEdit, () -> editItem(position, swipeLayout));
        HwImageView ivShare = findView(holder, R.id.iv_share);
        ViewClickUtils.setOnClick(ivShare, () -> shareItem(position, swipeLayout));
        HwImageView ivDel = findView(holder, R.id.iv_delete);
        ViewClickUtils.setOnClick(ivDel, () -> deleteItem(position, swipeLayout));
    }

    private LocalRecordInfo findRecordByFileName(String fileName) {
        for (LocalRecordInfo record : items) {
            if (TextUtils.equals(record.getFileName(), fileName)) {
                return record;
            }
        }
        return null;
    }

    /**
     * Seek bar values are in milliseconds. A 90 s recording gives a max of 90000, and the stored
     * progress is used unchanged.
     */
    private void bindSeekBar(BaseViewHolder holder, LocalRecordInfo info, int position) {
        HwTextView tvCurrent = findView(holder, R.id.tv_current_time);
        tvCurrent.setText(TimeFormatUtils.formatHms(info.getProgress()));
        tvCurrent.setVisibility(info.getStatus() == PlayStatus.IDLE ? View.GONE : View.VISIBLE);
        HwSeekBar seekBar = findView(holder, R.id.seek_progress);
        // The listener is set before setMax and setProgress. Only fromUser changes update the
        // label, so the programmatic values below leave the text as set above.
        seekBar.setOnSeekBarChangeListener(new HwSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    tvCurrent.setText(TimeFormatUtils.formatHms(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(HwSeekBar seekBar) {
                // Start and stop report the bar's current millisecond value for the stored row
                // position.
                actionListener.onSeekStart(position, seekBar.getProgress());
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onStopTrackingTouch(HwSeekBar seekBar) {
                actionListener.onSeekStop(position, seekBar.getProgress());
            }
        });
        seekBar.setMax(1000 * info.getDuration());
        seekBar.setProgress(info.getProgress());
        seekBar.setVisibility(info.getStatus() == PlayStatus.IDLE ? View.GONE : View.VISIBLE);
    }

    private void bindCheckBox(BaseViewHolder holder, LocalRecordInfo info) {
        HwCheckBox cbSelect = findView(holder, R.id.cb_select);
        // The listener is attached before setChecked. If a recycled checkbox changes state here,
        // it writes the same value back to info and sends a select-state notification.
        cbSelect.setOnCheckedChangeListener((v, isChecked) -> onItemCheckedChanged(info, v, isChecked));
        cbSelect.setVisibility(isMultiSelect() ? View.VISIBLE : View.INVISIBLE);
        cbSelect.setChecked(info.isSelected());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findView(BaseViewHolder holder, int viewId) {
        return (T) holder.getView(viewId);
    }

    private void onItemCheckedChanged(LocalRecordInfo info, CompoundButton checkView, boolean isChecked) {
        info.setSelected(isChecked);
        notifySelectStateChanged();
    }

    private void playItem(int index) {
        // Open swipe panels are closed before playback starts. The played position is stored for
        // later IDLE resets.
        closeAllSwipes();
        actionListener.onPlay(index);
        playingPosition = index;
    }

    private void editItem(int index, SwipeLayout swipeLayout) {
        actionListener.onEdit(index);
        swipeLayout.close();
    }

    private void shareItem(int index, SwipeLayout swipeLayout) {
        actionListener.onShare(index);
        swipeLayout.close();
    }

    private void deleteItem(int index, SwipeLayout swipeLayout) {
        actionListener.onDelete(index);
        swipeLayout.close();
    }

    private boolean onItemLongClicked(int position, View view) {
        // Returns false while a swipe is in progress, so a drag that lasts long enough is not
        // taken as a long press. Otherwise it enters multi-select, marks the pressed row and
        // consumes the event.
        if (swiping.get()) {
            return false;
        }
        closeAllSwipes();
        setSelectMode(SelectMode.MULTIPLE);
        items.get(position).setSelected(true);
        // The bounds check covers -1 after the playing row is removed and any stale index beyond
        // the current list.
        if (playingPosition >= 0 && playingPosition < items.size()) {
            items.get(playingPosition).setStatus(PlayStatus.IDLE);
        }
        return true;
    }

    private void bindSwipeLayout(SwipeLayout swipeLayout, int position) {
        // The long-click listener is rebound on every bind because it captures the current
        // position.
        swipeLayout.setOnLongClickListener(v -> onItemLongClicked(position, v));
        // The swipe listener does not depend on the position, so each layout gets it only once.
        if (swipeLayout.getTag(R.id.layout_swipe) != null) {
            return;
        }
        swipeLayout.setTag(R.id.layout_swipe, Boolean.TRUE);
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                // Releasing the finger ends the swipe, so long presses are accepted again.
                swiping.set(false);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                openLayouts.add(layout);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                openLayouts.remove(layout);
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {
                // Marks a swipe in progress and registers this layout before closing every other
                // tracked one, which leaves at most one panel open.
                swiping.set(true);
                openLayouts.add(layout);
                closeSwipesExcept(layout);
            }
        });
    }

    private void closeAllSwipes() {
        // Passing null matches no layout, so every tracked layout is closed.
        closeSwipesExcept(null);
    }

    private void closeSwipesExcept(SwipeLayout layout) {
        for (SwipeLayout sl : openLayouts) {
            if (sl != layout) {
                sl.close();
            }
        }
    }

    private void notifySelectStateChanged() {
        // The count is computed once and the same value goes to every listener.
        int selectCount = countSelected();
        for (SelectStateListener listener : selectStateListeners) {
            listener.onSelectStateChanged(selectMode, selectCount);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshAll() {
        notifyDataSetChanged();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable loadDrawable(@DrawableRes int resId) {
        return context.getResources().getDrawable(resId);
    }

    /**
     * Walks the whole list on each call, so its cost grows with the number of recordings.
     */
    private int countSelected() {
        int count = 0;
        for (LocalRecordInfo item : items) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    private void clearSelection() {
        for (LocalRecordInfo item : items) {
            item.setSelected(false);
        }
    }

    /**
     * Receives the current mode and the number of selected records after a mode or checkbox
     * change.
     */
    public interface SelectStateListener {
        void onSelectStateChanged(SelectMode selectMode, int selectCount);
    }
}
