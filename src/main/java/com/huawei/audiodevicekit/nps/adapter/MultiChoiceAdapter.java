/*
 * Shows the options of a multi-select question and tracks which are checked in an array parallel
 * to the item list. The number of checked items is capped by a maximum parsed from a string. Each
 * checkbox click toggles its entry, rebuilds the comma-joined text of checked items and recomputes
 * whether more may be chosen. It then reports this to the listener and redraws all rows. Once the
 * cap is reached, unchecked rows are dimmed and their checkboxes disabled, while checked rows stay
 * usable so they can be cleared.
 */
package com.huawei.audiodevicekit.nps.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.presetkit.view.dialog.BaseAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 多选题 recyclerView 适配器
 */
public class MultiChoiceAdapter extends BaseAdapter<String> {
    private static final String TAG = "MultiChoiceAdapter";

    private MultiChoiceListener listener;

    /**
     * Without a valid limit the cap is Integer.MAX_VALUE, so in practice there is none.
     */
    private int maxChoices = Integer.MAX_VALUE;

    private boolean canSelectMore = true;

    private Boolean[] checkedStates;

    /**
     * constructor
     *
     * @param context     context
     * @param itemList    item list
     * @param maxSelected max num can be selected
     */
    public MultiChoiceAdapter(Context context, List<String> itemList, String maxSelected) {
        super(context, itemList);
        // Sized from the list at construction, so items added later have no state slot.
        checkedStates = new Boolean[itemList.size()];
        if (!TextUtils.isEmpty(maxSelected)) {
            try {
                // A non-numeric value is logged and leaves the limit at its default.
                maxChoices = Integer.parseInt(maxSelected);
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "MultiChoiceAdapter NumberFormatException");
            }
        }
        // Filled explicitly because a new Boolean array holds nulls, which would fail when
        // unboxed.
        Arrays.fill(checkedStates, false);
    }

    /**
     * This is the only place canSelectMore is updated, so the flag reflects the state after the
     * latest toggle. Example: items A,B,C with B and C checked and a limit of 2 give "B,C" and
     * canSelectMore false.
     */
    private String getSelectedText() {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (int i = 0; i < checkedStates.length; i++) {
            if (checkedStates[i]) {
                count++;
                builder.append(items.get(i)).append(",");
            }
        }
        canSelectMore = count < maxChoices;
        if (builder.length() > 0) {
            // Drops the trailing comma.
            return builder.substring(0, builder.length() - 1);
        }
        return "";
    }

    private void onItemClicked(int positionInAdapter, int positionInData, RelativeLayout layout, View view) {
        if (positionInAdapter < 0 || positionInAdapter > checkedStates.length - 1) {
            return;
        }
        // A click is accepted while the limit is not reached, or on an already checked item so
        // that it can be unchecked.
        if (canSelectMore || checkedStates[positionInData]) {
            layout.requestFocus();
            toggleItem(positionInAdapter);
            String result = getSelectedText();
            if (listener != null) {
                listener.onChoiceChanged(result, positionInAdapter, checkedStates[positionInAdapter]);
            }
            // All rows are redrawn because reaching or leaving the limit changes the look of every
            // unchecked row.
            notifyDataSetChanged();
        }
    }

    private void toggleItem(int position) {
        checkedStates[position] = !checkedStates[position];
    }

    private void bindChoiceItem(@NonNull BaseViewHolder holder, int position) {
        View blockView = holder.getView(R.id.ll_choice_block);
        View textView = holder.getView(R.id.tv_choice_text);
        if (blockView instanceof RelativeLayout && textView instanceof TextView) {
            ((TextView) textView).setText(items.get(position));
            final int positionInAdaper = holder.getAdapterPosition();
            View checkBox = holder.getView(R.id.cb_choice);
            if (checkBox instanceof CheckBox) {
                ((CheckBox) checkBox).setChecked(checkedStates[position]);
            }
            RelativeLayout layout = (RelativeLayout) blockView;
            if (!canSelectMore) {
                // Once the limit is hit, unchecked rows fade to 40% opacity and only checked rows
                // keep an enabled checkbox.
                layout.setAlpha(!checkedStates[position] ? 0.4F : 1.0F);
                checkBox.setEnabled(checkedStates[position]);
            } else {
                layout.setAlpha(1.0F);
                checkBox.setEnabled(true);
            }
            checkBox.setOnClickListener(v -> {
                onItemClicked(positionInAdaper, position, layout, v);
            });
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.nps_view_rv_nps_multichoice_hm;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View dividingLine = holder.getView(R.id.dividing_line);
        View topSpace = holder.getView(R.id.nps_multi_choice_top_space);
        View bottomSpace = holder.getView(R.id.nps_multi_choice_bottom_space);
        // The last row hides its divider and shows the bottom spacer; the first row shows the top
        // spacer.
        if (position == items.size() - 1) {
            dividingLine.setVisibility(View.GONE);
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            dividingLine.setVisibility(View.VISIBLE);
            bottomSpace.setVisibility(View.GONE);
        }

        if (position == 0) {
            topSpace.setVisibility(View.VISIBLE);
        } else {
            topSpace.setVisibility(View.GONE);
        }
        bindChoiceItem(holder, position);
    }

    /**
     * Left empty; each row is bound in onBindViewHolder through bindChoiceItem instead.
     */
    @Override
    protected void bindItem(BaseViewHolder holder, String item) {}

    /**
     * use this @link interface [MultiChoiceListener] to set listener to deal with click event
     */
    public interface MultiChoiceListener {
        void onChoiceChanged(String satisfyDescription, int chosen, boolean chosenState);
    }

    void setOnChoiceListener(MultiChoiceListener multiChoiceListener) {
        this.listener = multiChoiceListener;
    }
}
