/*
 * Shows quick menu entries described by MenuItemsBean.ItemsBean in a RecyclerView. Items only ever
 * grow through addItems. setItemVisibilityByTag flips a bean's hidden flag and rebinds just that
 * row. Binding turns the bean's title and drawable names into resources through ResourceUtils2,
 * applies a fixed 64 dp height and padding, and attaches a single-click listener that passes the
 * bean to QuickHandsItemManager. The item list is created lazily, so the count stays 0 until the
 * first addItems call.
 */
package com.huawei.audiodevicekit.velrevia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import click.ViewClickUtils;

import com.huawei.audiodevicekit.velrevia.R;
import com.huawei.audiodevicekit.velrevia.model.MenuItemsBean;
import com.huawei.audiodevicekit.velrevia.view.QuickHandsItemView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import display.DisplayUtils2;

import java.util.ArrayList;
import java.util.List;

import app.norrilix.QuickHandsItemManager;

public class QuickHandsMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first addItems; getItemCount and onBindViewHolder both treat null as an empty
     * list.
     */
    private List<MenuItemsBean.ItemsBean> items;

    private Context context;

    public QuickHandsMenuAdapter(Context context) {
        this.context = context;
    }

    private static void reportItemSelected(@NonNull MenuItemsBean.ItemsBean itemsBean) {
        QuickHandsItemManager.getInstance().handleMenuItemClick(itemsBean);
    }

    /**
     * 添加子项列表
     *
     * @param items 子项列表
     */
    public void addItems(List<MenuItemsBean.ItemsBean> items) {
        // Appends rather than replaces, so adding the same list twice shows every row twice. The
        // argument must be non-null because addAll is called on it.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 设置项的可见性
     *
     * @param tag 标签
     * @param isVisible true表示可见，false表示隐藏
     */
    public void setItemVisibilityByTag(String tag, boolean isVisible) {
        if (items != null) {
            // Every bean whose tag matches is updated, not just the first. Only the changed
            // positions are notified.
            for (int i = 0; i < items.size(); i++) {
                MenuItemsBean.ItemsBean bean = items.get(i);
                if (bean != null && TextUtils.equals(bean.getTag(), tag)) {
                    // Stored inverted: isVisible true becomes defaultHide false.
                    bean.setDefaultHide(!isVisible);
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rejects null data and any position outside 0 to size-1 before items.get can throw.
        if (items == null || position < 0 || position >= items.size()) {
            LogUtils.e("QuickHandsMenuAdapter", "mDataList is null or position out of mDataList");
            return;
        }
        MenuItemsBean.ItemsBean itemBean = items.get(position);
        if (itemBean != null && holder instanceof ItemViewHolder) {
            // The ItemViewHolder field itemView shadows ViewHolder.itemView, so GONE and VISIBLE
            // here act on the inner QuickHandsItemView, not the row's root view.
            if (itemBean.isDefaultHide()) {
                // 隐藏该子项
                ((ItemViewHolder) holder).itemView.setVisibility(View.GONE);
            } else {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.itemView.setVisibility(View.VISIBLE);
                // titleId and leftDrawableId hold resource names, not numeric ids; ResourceUtils2
                // turns them into a string and a drawable id.
                itemHolder.itemView.setPrimacyTextView(ResourceUtils2.getString2(itemBean.getTitleId()));
                itemHolder.itemView.setLeftDrawable(context.getResources()
                        .getDrawable(ResourceUtils2.getDrawableId(itemBean.getLeftDrawableId())));
                float itemHeight = 64.0F;
                itemHolder.itemView.setContainerHeight(DisplayUtils2.dpToPx(context, itemHeight));
                // left, top, right, bottom
                float leftRight = 1.0F;
                float topBottom = 4.0F;
                itemHolder.itemView.setPadding(DisplayUtils2.dpToPx(context, leftRight),
                        DisplayUtils2.dpToPx(context, topBottom), DisplayUtils2.dpToPx(context, leftRight),
                        DisplayUtils2.dpToPx(context, topBottom));
                // The listener is set again on every bind and captures this bind's itemBean, so a
                // recycled holder reports the row it now shows.
                ViewClickUtils.setOnSingleClickListener(itemHolder.itemView,
                        () -> reportItemSelected(itemBean));
            }
        } else {
            LogUtils.e("QuickHandsMenuAdapter", "itemBean is null or not ItemViewHolder");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, and RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_quick_hands_menu_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Looks up the QuickHandsItemView child by id once, when the holder is created, and keeps it
     * in a private field that hides the inherited itemView.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private QuickHandsItemView itemView;

        ItemViewHolder(@NonNull View view) {
            super(view);
            itemView = view.findViewById(R.id.multiLayerTextView);
        }
    }
}
