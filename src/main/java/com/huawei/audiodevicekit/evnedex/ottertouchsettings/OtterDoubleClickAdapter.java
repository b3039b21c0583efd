/*
 * Shows one earbud side's double-tap functions as single-choice rows and reports the tapped
 * function code, together with the side fixed at construction, to a listener. Each row binds a
 * ClickFunctionItem's text and checked flag. A tap rewrites the checked flags across the item
 * list, posts a full refresh to the UI thread, then calls OnDoubleClickSelectListener.onSelected
 * with that item's code.
 */
package com.huawei.audiodevicekit.evnedex.ottertouchsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.R;

import java.util.List;

import com.huawei.audiodevicekit.utils.ThreadUtils;
import click.ViewClickUtils;

public class OtterDoubleClickAdapter extends RecyclerView.Adapter<OtterDoubleClickAdapter.ViewHolder> {
    /**
     * The list reference is kept as passed in, so selectItem changes the checked flags on the same
     * item objects the caller built.
     */
    private List<OtterDoubleClickSettingFragment.ClickFunctionItem> items;
    private Context context;
    private OnDoubleClickSelectListener listener;
    private boolean isLeftSide;

    public OtterDoubleClickAdapter(boolean isLeftSide, List<OtterDoubleClickSettingFragment.ClickFunctionItem> items, Context context, OnDoubleClickSelectListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.isLeftSide = isLeftSide;
    }

    /**
     * An out-of-range position, or any position on an empty list, returns without changing
     * anything. Otherwise exactly the item at position ends up checked and all others unchecked;
     * for example, position 2 of 4 leaves only index 2 checked.
     */
    private void selectItem(int position) {
        if (items.size() == 0 || position >= items.size() || position < 0) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            if (i != position) {
                items.get(i).setChecked(false);
            } else {
                items.get(position).setChecked(true);
            }
        }
        // The refresh goes through ThreadUtils.runOnUiThread so that notifyDataSetChanged runs on
        // the UI thread and every row redraws its radio state.
        ThreadUtils.runOnUiThread(() -> refreshItems());
    }

    private void refreshItems() {
        notifyDataSetChanged();
    }

    private void onItemClick(int position, OtterDoubleClickSettingFragment.ClickFunctionItem item) {
        selectItem(position);
        if (listener != null) {
            listener.onSelected(isLeftSide, item.getCode());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guards against a null or empty list and a stale position, so items.get below never goes
        // out of range.
        if (items == null || items.size() == 0 || position >= items.size() || position < 0) {
            return;
        }
        MultiUsageTextView button = holder.textView;

        // 最后一个不展示下划线
        button.setDividerVisibility(position < items.size() - 1);

        OtterDoubleClickSettingFragment.ClickFunctionItem item = items.get(position);
        button.setPrimacyTextView(item.getText());
        button.setCheckedState(item.isChecked());

        // The handler captures the position and item at bind time and passes 100L to
        // ViewClickUtils.setDelayClick as its delay value.
        ViewClickUtils.setDelayClick(holder.itemView, 100L, () -> {
            onItemClick(position, item);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the returned
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_view_radiobutton, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private MultiUsageTextView textView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.radio_btn);
        }
    }

    public interface OnDoubleClickSelectListener {
        void onSelected(boolean isLeftSide, int code);
    }
}
