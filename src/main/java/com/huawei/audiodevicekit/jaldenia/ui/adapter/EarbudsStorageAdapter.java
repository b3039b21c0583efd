/*
 * Binds earbud recording entries to swipeable rows showing type, duration, start date and, when
 * enabled, save progress. Entries arrive either as a whole list sorted newest first, or one at a
 * time at the head after dropping an earlier entry of the same recording. Each row swipes open to
 * a delete button that reports its bind-time position to DeleteListener, and a shared set of open
 * rows lets opening one close the others. Changing the swipe or save-state flag refreshes the
 * whole list so every row rebinds with it.
 */
package com.huawei.audiodevicekit.jaldenia.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.jaldenia.RecordFileUtils;
import app.jaldenia.TimeFormatUtils;

import com.huawei.audiodevicekit.presetkit.view.dialog.BaseAdapter;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.bean.EarbudsRecordInfo;
import com.huawei.audiodevicekit.jaldenia.constant.RecordSaveState;
import com.huawei.audiodevicekit.uikit.widget.SwipeLayout;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import display.DisplayUtils2;
import click.ViewClickUtils;

/**
 * 录音文件适配器
 *
 */
public class EarbudsStorageAdapter extends BaseAdapter<EarbudsRecordInfo> {
    private final Context context;

    /**
     * Rows currently opening or open; a copy-on-write set, so closeOtherSwipes iterates a snapshot
     * and listener callbacks that add or remove entries during that loop cannot disturb it.
     */
    private final Set<SwipeLayout> openSwipeLayouts;

    private boolean showSaveState;

    private final DeleteListener deleteListener;

    private boolean swipeEnabled;

    /**
     * 构造函数
     *
     * @param context context
     */
    public EarbudsStorageAdapter(Context context, List<EarbudsRecordInfo> infoList, DeleteListener deleteListener) {
        super(context, infoList);
        this.context = context;
        this.deleteListener = deleteListener;
        this.openSwipeLayouts = new CopyOnWriteArraySet<>();
    }

    /**
     * Newest first: for start times 1000 and 2000, Long.compare(2000, 1000) is positive, so the
     * 2000 entry sorts before the 1000 one.
     */
    private static int compareStartTimeDesc(EarbudsRecordInfo o1, EarbudsRecordInfo o2) {
        return Long.compare(o2.getStartTime(), o1.getStartTime());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_earbuds_storage;
    }

    /**
     * 添加耳机录音信息到列表头部
     *
     * @param earbudsRecordInfo 耳机录音信息
     */
    public void addInfo(EarbudsRecordInfo earbudsRecordInfo) {
        if (earbudsRecordInfo == null) {
            LogUtils.e("JaldeNia_EarbudsStorageAdapter", "add EarbudsRecordInfo fail: empty info");
            return;
        }
        // 剔除Item列表已经存在的相同录音文件
        for (int i = 0; i < items.size(); i++) {
            String existFileName = items.get(i).getMbbFileName();
            // Only the first entry that RecordFileUtils treats as the same recording is removed
            // before the loop stops, so any further duplicates already in the list stay.
            if (RecordFileUtils.isSameRecordName(existFileName, earbudsRecordInfo.getMbbFileName())) {
                LogUtils.i("JaldeNia_EarbudsStorageAdapter", "Filter same file [%d][%s]", i, existFileName);
                items.remove(i);
                break;
            }
        }
        // Inserted at the head without re-sorting, so the newest arrival shows on top whatever its
        // start time.
        items.add(0, earbudsRecordInfo);
        refreshList();
    }

    /**
     * 更新耳机录音信息列表
     *
     * @param earbudsRecordInfoList 耳机录音信息列表
     */
    public void setInfoList(List<EarbudsRecordInfo> earbudsRecordInfoList) {
        // Collections.sort reorders the caller's list in place; a null list throws after items has
        // already been cleared, leaving the list empty.
        items.clear();
        // 按开始时间降序排列
        Collections.sort(earbudsRecordInfoList, (o1, o2) -> EarbudsStorageAdapter.compareStartTimeDesc(o1, o2));
        items.addAll(earbudsRecordInfoList);
        refreshList();
    }

    @Override
    protected void bindItem(BaseViewHolder holder, EarbudsRecordInfo earbudsRecordInfo) {
        // Captured once at bind time and used for the bottom margin and the delete callback;
        // removeByFileName rebinds the rows after a removal so their values are refreshed.
        int currentPosition = holder.getAbsoluteAdapterPosition();

        // 设置录音类型
        HwTextView tvTitle = findViewInHolder(holder, R.id.tv_title);
        tvTitle.setText(context.getResources().getString(earbudsRecordInfo.getType().getStringId()));

        // 设置时长
        HwTextView tvDuration = findViewInHolder(holder, R.id.tv_duration);
        tvDuration.setText(TimeFormatUtils.formatSeconds(earbudsRecordInfo.getDuration()));

        // 格式化录音启动的时间并显示
        HwTextView tvDate = findViewInHolder(holder, R.id.tv_date);
        long startTime = earbudsRecordInfo.getStartTime();
        // A start time of zero or less is treated as unset, and the date line is removed from the
        // layout.
        if (startTime > 0) {
            tvDate.setText(TimeFormatUtils.formatDateTime(startTime));
            tvDate.setVisibility(View.VISIBLE);
        } else {
            tvDate.setVisibility(View.GONE);
        }

        // 录音保存状态显示
        HwTextView tvSaveState = findViewInHolder(holder, R.id.tv_save_state);
        if (showSaveState) {
            tvSaveState.setVisibility(View.VISIBLE);
            // RECEIVING_DATA, CONVERTING and FINISH show the auto-saving text; IDLE, CANCEL and
            // FAIL show the to-be-saved text.
            tvSaveState.setText((earbudsRecordInfo.getSaveState() == RecordSaveState.RECEIVING_DATA
                    || earbudsRecordInfo.getSaveState() == RecordSaveState.CONVERTING
                    || earbudsRecordInfo.getSaveState() == RecordSaveState.FINISH)
                    ? R.string.smart_record_auto_saving: R.string.smart_record_to_be_auto_saved);
        } else {
            tvSaveState.setVisibility(View.GONE);
        }

        // 滑动列表项
        configureSwipeItem(holder, currentPosition);
    }

    /**
     * 清空信息列表
     */
    public void clearInfos() {
        items.clear();

        refreshList();
    }

    /**
     * 刷新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshList() {
        notifyDataSetChanged();
    }

    /**
     * 移除指定的文件名对应的数据项
     *
     * @param fileName 要移除的文件名
     */
    public void removeByFileName(String fileName) {
        // Matched by exact file name through TextUtils.equals, unlike addInfo's same-recording
        // check; an unknown name leaves the list unchanged.
        EarbudsRecordInfo earbudsRecordInfo = findInfoByFileName(fileName);
        if (earbudsRecordInfo == null) {
            return;
        }

        int position = items.indexOf(earbudsRecordInfo);
        items.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their captured positions are updated; e.g.
        // removing position 1 of 5 rebinds positions 1 to 3 of the 4 left.
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        refreshList();
    }

    public void setShowSaveState(boolean showSaveState) {
        this.showSaveState = showSaveState;
        refreshList();
    }

    private EarbudsRecordInfo findInfoByFileName(String fileName) {
        for (EarbudsRecordInfo info : items) {
            if (TextUtils.equals(info.getMbbFileName(), fileName)) {
                return info;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewInHolder(BaseViewHolder holder, final int id) {
        return (T) holder.getView(id);
    }

    /**
     * Runs on every bind, applying the current swipeEnabled flag and wiring the delete button to
     * this row's bind-time position.
     */
    private void configureSwipeItem(BaseViewHolder holder, int currentPosition) {
        SwipeLayout swipeLayout = findViewInHolder(holder, R.id.layout_swipe);
        applyItemMargin(swipeLayout, currentPosition);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PULL_OUT);
        swipeLayout.setRightSwipeEnabled(true);
        swipeLayout.addDrag(SwipeLayout.DragEdge.RIGHT, swipeLayout.findViewById(R.id.swipe_view));
        swipeLayout.setSwipeEnabled(swipeEnabled);
        setupSwipeListener(swipeLayout);

        HwImageView deleteButton = findViewInHolder(holder, R.id.iv_delete);
        ViewClickUtils.setClickListener(deleteButton, () -> deleteAndClose(currentPosition, swipeLayout));
    }

    private void deleteAndClose(int currentPosition, SwipeLayout swipeLayout) {
        deleteListener.onDelete(currentPosition);
        swipeLayout.close();
    }

    private void closeOtherSwipes(SwipeLayout swipeLayout) {
        for (SwipeLayout otherLayout : openSwipeLayouts) {
            // Compared by identity, so every open row except the one being opened is closed.
            if (otherLayout != swipeLayout) {
                otherLayout.close();
            }
        }
    }

    private void applyItemMargin(View view, int currentPosition) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Only the last row gets no bottom margin; e.g. with 3 items, position 2 gets 0 while
        // positions 0 and 1 get 12dp converted to pixels.
        layoutParams.bottomMargin = getItemCount() == currentPosition + 1 ? 0 : DisplayUtils2.dpToPx(context, 12F);
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    private void setupSwipeListener(SwipeLayout swipeLayout) {
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(final SwipeLayout swipeLayout) {
                // Registering the row before closing the others means starting to open one row
                // closes all the rest.
                openSwipeLayouts.add(swipeLayout);
                closeOtherSwipes(swipeLayout);
            }

            @Override
            public void onOpen(final SwipeLayout swipeLayout) {
                openSwipeLayouts.add(swipeLayout);
            }

            @Override
            public void onStartClose(final SwipeLayout swipeLayout) {
                // Removed as soon as closing starts, so closeOtherSwipes skips rows that are
                // already closing.
                openSwipeLayouts.remove(swipeLayout);
            }
        });
    }

    /**
     * 删除回调接口
     */
    public interface DeleteListener {
        /**
         * 删除操作
         *
         * @param position 位置
         */
        void onDelete(int position);
    }
}
