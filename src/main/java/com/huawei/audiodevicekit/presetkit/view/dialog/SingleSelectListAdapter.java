/*
 * Shows a list of SelectableItem wrappers as rows with a radio button, a primary text and an
 * optional secondary text, and keeps exactly one of them selected. A row click goes through
 * onItemClicked to selectItem, which rewrites every item's selected flag and refreshes the whole
 * list. The chosen item's wrapped value is then passed to the listener set with
 * setOnSelectListener. The constructor keeps the caller's list itself, so the selection flags
 * change in that list.
 */
package com.huawei.audiodevicekit.presetkit.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.presetkit.R;

import app.ui.model.ListItem;
import app.ui.model.ResultCallback;
import app.ui.model.SelectableItem;

import java.util.List;
import java.util.Locale;

/**
 * 单选列表adapter
 *
 */
public class SingleSelectListAdapter<T extends ListItem> extends RecyclerView.Adapter<SingleSelectListAdapter.ItemViewHolder> {
    private List<SelectableItem<T>> items;

    private Context context;

    /**
     * Drawable resource for the radio button; 0 keeps the one from the item layout.
     */
    private int buttonDrawable;

    private ResultCallback<T> onSelectListener;

    public SingleSelectListAdapter(Context context, List<SelectableItem<T>> items, int buttonDrawable) {
        this.items = items;
        this.context = context;
        this.buttonDrawable = buttonDrawable;
    }

    private void onItemClicked(ItemViewHolder holder, View view) {
        // getLayoutPosition can be -1 while the layout is changing, or past the end after the list
        // shrinks, so such clicks are dropped before indexing.
        int position = holder.getLayoutPosition();
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectItem(position);
        if (onSelectListener != null) {
            onSelectListener.onResult(items.get(position).getItem());
        }
    }

    /**
     * Marks only the matching index as selected and clears the rest, then rebinds every row so the
     * previous choice unchecks; with three items and position 1 the flags become false, true,
     * false.
     */
    private void selectItem(int position) {
        int length = items.size();
        for (int i = 0; i < length; i++) {
            items.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        SelectableItem<T> selectableItem = items.get(position);
        T data = selectableItem.getItem();
        // Entries that wrap a null item are not bound and get no click listener.
        if (data == null) {
            return;
        }
        if (buttonDrawable != 0) {
            holder.radioButton.setButtonDrawable(buttonDrawable);
        }
        Locale locale = Locale.getDefault();
        int direction = TextUtils.getLayoutDirectionFromLocale(locale);
        // 根据语言方向设置主文本的对齐方式
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            holder.primaryText.setGravity(Gravity.RIGHT);
        } else {
            holder.primaryText.setGravity(Gravity.LEFT);
        }
        holder.radioButton.setChecked(selectableItem.isSelected());
        holder.primaryText.setText(data.getPrimaryText());
        String secondary = data.getSecondaryText();
        // With secondary text the row shows it and uses the accessory_dp_64 minimum height;
        // otherwise the text is GONE and the row uses accessory_cs_48_dp.
        if (!TextUtils.isEmpty(secondary)) {
            holder.secondaryText.setVisibility(View.VISIBLE);
            holder.layout.setMinHeight(context.getResources()
                    .getDimensionPixelSize(R.dimen.accessory_dp_64));
            holder.secondaryText.setText(secondary);
        } else {
            holder.secondaryText.setVisibility(View.GONE);
            holder.layout.setMinHeight(context.getResources()
                    .getDimensionPixelSize(R.dimen.accessory_cs_48_dp));
        }
        // The holder is captured rather than the bound position, so the click reads the row's
        // position at the moment it happens.
        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.newdialog_item_single_select, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnSelectListener(ResultCallback<T> listener) {
        onSelectListener = listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout layout;

        TextView primaryText;

        TextView secondaryText;

        RadioButton radioButton;

        ItemViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_item);
            primaryText = itemView.findViewById(R.id.tv_select_item_primary_text);
            secondaryText = itemView.findViewById(R.id.tv_select_item_secondary_text);
            radioButton = itemView.findViewById(R.id.check_item_single_select);
        }
    }
}
