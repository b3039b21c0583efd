/*
 * RecyclerView adapter offering four fixed frequency choices, read from string resources, as a
 * single-select list. The selection is a position with -1 meaning none. A tap stores the holder's
 * adapter position and rebinds every row, and getSelectedFrequency returns the chosen text or
 * null. setClickable can freeze taps. Rows reuse the category item layout and its text id.
 */
package com.huawei.audiodevicekit.questionandfeedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.questionandfeedback.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈问题的频率
 */
public class FeedbackFrequencyAdapter extends RecyclerView.Adapter<FeedbackFrequencyAdapter.FeedbackFrequencyViewHolder> {
    /**
     * Filled once in the constructor with four strings, or left empty when no context is given.
     */
    private final List<String> frequencies = new ArrayList<>();
    private int selectedPosition = -1;

    private boolean clickable = true;


    public FeedbackFrequencyAdapter(Context context, int selectedPosition) {
        // A null context leaves the list empty and the selection at -1, so the adapter shows no
        // rows.
        if (context == null) {
            LogUtils.e("FeedbackFrequencyAdapter", "create FeedbackFrequencyAdapter context is null");
            return;
        }
        frequencies.add(context.getResources().getString(R.string.feedback_rarely));
        frequencies.add(context.getResources().getString(R.string.feedback_once_day));
        frequencies.add(context.getResources().getString(R.string.feedback_mul_day));
        frequencies.add(context.getResources().getString(R.string.feedback_all_time));
        // The range check rejects out-of-range values. For example, 4 is dropped because only
        // positions 0 to 3 exist.
        if (selectedPosition >= 0 && selectedPosition < frequencies.size()) {
            this.selectedPosition = selectedPosition;
        }
    }

    private void onItemClick(FeedbackFrequencyViewHolder holder, View clickView) {
        if (!clickable) {
            return;
        }
        // No NO_POSITION check is made here, so a tap on an unbound holder sets the selection to
        // -1 and clears it.
        selectedPosition = holder.getBindingAdapterPosition();
        notifyDataSetChanged();
    }

    /**
     * 获取选择内容
     * @return 选择内容
     */
    public String getSelectedFrequency() {
        if (selectedPosition >= 0 && selectedPosition < frequencies.size()) {
            return frequencies.get(selectedPosition);
        }
        // null here means no frequency is selected.
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackFrequencyViewHolder holder, int position) {
        if (frequencies.isEmpty() || position < 0 || position >= frequencies.size()) {
            return;
        }
        holder.text.setText(frequencies.get(position));

        // 根据选中状态更新 UI
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    @NonNull
    @Override
    public FeedbackFrequencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.feedback_category_item, parent, false);
        return new FeedbackFrequencyViewHolder(view);
    }

    public void setClickable(boolean enable) {
        clickable = enable;
    }

    @Override
    public int getItemCount() {
        return frequencies == null ? 0 : frequencies.size();
    }

    public static class FeedbackFrequencyViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        public FeedbackFrequencyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.feedback_category_text);
        }
    }
}
