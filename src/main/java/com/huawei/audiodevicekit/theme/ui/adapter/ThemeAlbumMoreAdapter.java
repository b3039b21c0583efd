/*
 * Shows album images in a list, each wrapped in an ItemWrapper that carries its own selected flag,
 * with a NORMAL and a MULTIPLE select mode. A long press in NORMAL mode flags the pressed item and
 * switches to MULTIPLE. In MULTIPLE mode a tap toggles one item, and each change reports the mode
 * and the selected count to the SelectStateListener. Switching back to NORMAL through
 * setSelectMode clears every flag. removeSelectedItems takes the flagged wrappers out of the
 * shared list and returns their images.
 */
package com.huawei.audiodevicekit.theme.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseRecyclerAdapter;
import com.huawei.audiodevicekit.presetkit.view.recycler.BaseViewHolder;
import com.huawei.audiodevicekit.theme.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libresource.bean.ThemeAlbumImageBean;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wrapper.ItemWrapper;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import display.DensityUtils;

import constant.ThemeAlbumSelectMode;

/**
 * 相册取色功能相册页面适配器
 */
public class ThemeAlbumMoreAdapter extends BaseRecyclerAdapter {

    private final Context context;

    /**
     * List shared with the caller; removeSelectedItems removes entries from it directly.
     */
    private final List<ItemWrapper<ThemeAlbumImageBean>> items;

    private final RequestOptions options;

    private SelectStateListener listener;

    /**
     * Starts as NORMAL and changes only through setSelectMode.
     */
    private ThemeAlbumSelectMode selectMode = ThemeAlbumSelectMode.NORMAL;

    /**
     * ThemeAlbumMoreAdapter
     *
     * @param context context
     * @param items items
     */
    public ThemeAlbumMoreAdapter(Context context, List<ItemWrapper<ThemeAlbumImageBean>> items) {
        this.context = context;
        this.items = items;
        int dimenInt = DensityUtils.dipToPx(context, 20.0F);
        this.options = new RequestOptions().centerCrop().transform(new RoundedCorners(dimenInt));
    }

    /**
     * 获取已选数量
     *
     * @return 已选数量
     */
    private int getSelectedCount() {
        // Scans every wrapper, so each reported count reflects the whole list.
        int count = 0;
        for (ItemWrapper<ThemeAlbumImageBean> item : items) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * position is the adapter position captured when the row was bound.
     */
    private void onItemClick(
        ItemWrapper<ThemeAlbumImageBean> item, int position, View itemView) {
        // 非多选模式下不响应
        if (selectMode != ThemeAlbumSelectMode.MULTIPLE) {
            return;
        }
        // Flips the flag, redraws only this row, then reports. Example: with two items selected,
        // tapping one of them reports MULTIPLE and 1.
        boolean state = !item.isSelected();
        item.setSelected(state);
        notifyItemChanged(position);

        notifySelectCount();
    }

    /**
     * Returning false in MULTIPLE mode leaves the long press unconsumed. In NORMAL mode the item
     * is flagged before the mode switch, so the count that setSelectMode reports includes it;
     * after a cleared NORMAL state that count is 1.
     */
    private boolean onItemLongClick(ItemWrapper<ThemeAlbumImageBean> item, View itemView) {
        if (selectMode == ThemeAlbumSelectMode.MULTIPLE) {
            return false;
        }
        item.setSelected(true);
        setSelectMode(ThemeAlbumSelectMode.MULTIPLE);
        notifyDataSetChanged();
        return true;
    }

    private void notifySelectCount() {
        int count = getSelectedCount();
        // The count is computed even when no listener is set.
        if (listener != null) {
            listener.onSelectStateChanged(selectMode, count);
        }
    }

    public void addSelectStateListener(SelectStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Positions map straight onto items, with no header offset.
        ItemWrapper<ThemeAlbumImageBean> item = items.get(position);
        ThemeAlbumImageBean bean = item.getItem();
        // A null image leaves the holder with its previous image and click listeners.
        if (bean == null) {
            return;
        }
        if (holder instanceof ThemeAlbumHolder) {
            ThemeAlbumHolder albumHolder = (ThemeAlbumHolder) holder;
            Glide.with(context).load(bean.getCroppedFilePath()).apply(options).into(albumHolder.image);
            albumHolder.image.setOnClickListener(view -> onItemClick(item, position, view));
            albumHolder.image.setOnLongClickListener(view -> onItemLongClick(item, view));
            // INVISIBLE rather than GONE keeps the checkbox's space, so the layout does not shift
            // between modes.
            albumHolder.checkBox.setVisibility(isMultipleMode() ? View.VISIBLE : View.INVISIBLE);
            albumHolder.checkBox.setChecked(item.isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView never reuses a holder from one
        // position at another. onCreateViewHolder ignores the type and always inflates the same
        // layout.
        return position;
    }

    /**
     * 获取多选模式
     *
     * @return 是否多选
     */
    public boolean isMultipleMode() {
        return selectMode == ThemeAlbumSelectMode.MULTIPLE;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.album_more_item, parent,
            false);
        return new ThemeAlbumHolder(view);
    }

    /**
     * 设置选择模式
     *
     * @param selectMode 选择模式
     */
    public void setSelectMode(ThemeAlbumSelectMode selectMode) {
        // Setting the current mode again is a no-op with no callback or redraw.
        if (selectMode == this.selectMode) {
            return;
        }
        LogUtils.i("ThemeAlbum_ThemeAlbumMoreAdapter", "select mode [%s] => [%s]", this.selectMode,
            selectMode);
        this.selectMode = selectMode;
        // The listener is called before the flags are cleared. Example: leaving MULTIPLE with
        // three items selected reports NORMAL and 3.
        notifySelectCount();

        // 退出选择后清除数据源中的选择状态
        if (this.selectMode == ThemeAlbumSelectMode.NORMAL) {
            for (ItemWrapper<ThemeAlbumImageBean> item : items) {
                item.setSelected(false);
            }
        }
        // A full rebind is needed so every row shows or hides its checkbox for the new mode.
        notifyDataSetChanged();
    }

    /**
     * 移除已选择的数据项
     *
     * @return 被移除的数据项
     */
    public List<ThemeAlbumImageBean> removeSelectedItems() {
        List<ThemeAlbumImageBean> selectedItems = new ArrayList<>();
        // Iterator.remove is used so the list can be changed while it is being walked without a
        // ConcurrentModificationException.
        Iterator<ItemWrapper<ThemeAlbumImageBean>> iterator = items.iterator();
        while (iterator.hasNext()) {
            ItemWrapper<ThemeAlbumImageBean> item = iterator.next();
            if (item.isSelected()) {
                iterator.remove();
                selectedItems.add(item.getItem());
            }
        }
        // No notify call, mode change or flag reset happens here, so the list is redrawn only when
        // the caller notifies the adapter.
        return selectedItems;
    }

    public static class ThemeAlbumHolder extends BaseViewHolder {

        // 相册图片
        private final ImageView image;

        // 选择按钮
        private final HwCheckBox checkBox;

        public ThemeAlbumHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.theme_bg);
            checkBox = view.findViewById(R.id.theme_checkbox);
        }
    }

    /**
     * 选择状态监听器
     */
    public interface SelectStateListener {

        /**
         * 通知选择状态发生了变化
         *
         * @param mode 选择模式
         * @param selectedCount 已选数量
         */
        void onSelectStateChanged(ThemeAlbumSelectMode mode, int selectedCount);
    }
}
