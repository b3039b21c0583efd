/*
 * Base adapter for list pages whose items carry a selected flag, switching between a normal mode
 * and a multiple-selection mode. The selection lives on the items themselves; the adapter counts
 * it on demand and reports the mode plus that count to registered listeners. Switching to NORMAL
 * clears every item's flag and redraws the list.
 */
package com.huawei.audiodevicekit.jaldenia.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.huawei.audiodevicekit.presetkit.view.dialog.BaseAdapter;
import com.huawei.audiodevicekit.jaldenia.bean.LocalRecordInfo;
import com.huawei.audiodevicekit.jaldenia.constant.SelectMode;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 录音文件和原文的页面adapter的基类
 *
 * @param <T> 数据Bean
 */
public abstract class BaseStorageAdapter<T extends LocalRecordInfo> extends BaseAdapter<T> {
    /**
     * 多选状态下，允许外界配置的监听状态回调
     *
     */
    public interface SelectStateListener {
        /**
         * 选择状态变化的监听
         *
         * @param mode           选择状态
         * @param selectedCounts 选中的数量
         */
        void onSelectStateChanged(SelectMode mode, int selectedCounts);
    }

    /**
     * Copy-on-write set: adding the same listener twice keeps one entry, and iteration runs over a
     * snapshot, so a listener can remove itself inside its own callback.
     */
    private final Set<SelectStateListener> selectStateListeners = new CopyOnWriteArraySet<>();
    private SelectMode selectMode = SelectMode.NORMAL;

    public BaseStorageAdapter(Context context, List<T> data) {
        super(context, data);
    }

    // 选中的项的计数统计
    private int countSelected() {
        // Walks every item on each call instead of keeping a counter, so the count always matches
        // the items' own flags.
        int count = 0;
        for (T item : items) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    // 清除所有选中的项的状态
    private void clearSelection() {
        for (T item : items) {
            item.setSelected(false);
        }
    }

    /**
     * 添加选择状态监听器
     *
     * @param selectStateListener 状态监听器
     */
    public void addSelectStateListener(SelectStateListener selectStateListener) {
        selectStateListeners.add(selectStateListener);
    }

    /**
     * 全选/取消全选
     *
     * @param select 是否全选
     */
    public void setAllSelected(boolean select) {
        for (T item : items) {
            item.setSelected(select);
        }
        // Only redraws; no selection listener is called here.
        refreshItems();
    }

    /**
     * 设置选择模式
     *
     * @param selectMode 选择模式
     */
    public void setSelectMode(SelectMode selectMode) {
        // Setting the current mode again does nothing: no log, no callback and no redraw.
        if (selectMode == this.selectMode) {
            return;
        }
        LogUtils.i("JaldeNia_BaseStorageAdapter", "select mode [%s] => [%s]",
                this.selectMode, selectMode);
        this.selectMode = selectMode;
        // Listeners run before clearSelection, so on a switch to NORMAL with three items selected
        // they receive (NORMAL, 3), not 0.
        notifySelectStateListeners();

        if (this.selectMode == SelectMode.NORMAL) {
            clearSelection();
        }
        refreshItems();
    }

    /**
     * 当前状态是否为多选状态
     *
     * @return selectMode ==SelectMode.MULTIPLE
     */
    public boolean isMultipleMode() {
        return selectMode == SelectMode.MULTIPLE;
    }

    void notifySelectStateListeners() {
        int count = countSelected();
        for (SelectStateListener listener : selectStateListeners) {
            listener.onSelectStateChanged(selectMode, count);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    void refreshItems() {
        notifyDataSetChanged();
    }

    /**
     * 移除选择状态监听器
     *
     * @param selectStateListener 状态监听器
     */
    public void removeSelectStateListener(SelectStateListener selectStateListener) {
        selectStateListeners.remove(selectStateListener);
    }
}
