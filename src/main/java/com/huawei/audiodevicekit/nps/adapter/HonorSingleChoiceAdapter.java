/*
 * Lists the options of one question and lets the user pick at most one; tapping the picked option
 * again clears it. The selection list passed to the constructor is the adapter's own state. Each
 * click rewrites it through selectPosition and redraws all rows. It then reports the new choice,
 * or the cancellation, to the listener together with the question id.
 */
package com.huawei.audiodevicekit.nps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;

/**
 * 单选题 RecyclerView 适配器
 */
public class HonorSingleChoiceAdapter extends RecyclerView.Adapter<HonorSingleChoiceAdapter.ViewHolder> {
    private ArrayList<String> labels;
    private ArrayList<Boolean> selectionStates;
    private SingleChoiceListener listener;
    private String questionId;

    /**
     * 构造函数
     *
     * @param labels 选项文本list
     * @param checkStatus 选项选中状态list
     * @param id 问题id
     */
    public HonorSingleChoiceAdapter(ArrayList<String> labels, ArrayList<Boolean> checkStatus, String id) {
        this.labels = labels;
        this.questionId = id;
        this.selectionStates = checkStatus;
    }

    /**
     * 选中第几个选项
     * @param position 选中选项的序号
     */
    public void selectPosition(int position) {
        // Toggles the given position and clears all others: with [F,T,F], position 1 gives [F,F,F]
        // and position 0 gives [T,F,F]. A position outside the list clears everything.
        for (int i = 0; i < selectionStates.size(); i++) {
            if (i == position && !selectionStates.get(i)) {
                selectionStates.set(i, true);
            } else {
                selectionStates.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows whose layout lacks any of the three views are left unbound.
        if (holder == null || holder.checkBox == null || holder.textView == null || holder.blockLayout == null) {
            return;
        }
        // Each guard lets the label list and the state list differ in length without failing.
        if (selectionStates != null && position < selectionStates.size()) {
            holder.checkBox.setChecked(selectionStates.get(position));
        }
        if (labels != null && position < labels.size()) {
            holder.textView.setText(labels.get(position));
        }
        holder.blockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.blockLayout.requestFocus();
                // The adapter position is read at click time because the position captured at bind
                // time may be out of date after changes.
                int positionTemp = holder.getAdapterPosition();
                if (positionTemp < 0 || positionTemp >= selectionStates.size()) {
                    return;
                }
                // Without a listener a click changes nothing, not even the check mark.
                if (listener == null) {
                    return;
                }
                // An unselected option becomes the only selected one and its text is reported. A
                // selected option is cleared, and an empty description with state false is
                // reported.
                if (!selectionStates.get(positionTemp)) {
                    selectPosition(positionTemp);
                    LogUtils.d("HonorSingleChoiceAdapter", holder.textView.getText().toString());
                    listener.onChoiceChanged(questionId,
                        holder.textView.getText().toString(), position, true);
                } else {
                    selectPosition(positionTemp);
                    LogUtils.d("HonorSingleChoiceAdapter", "Cancel chosen");
                    listener.onChoiceChanged(questionId, "", position, false);
                }
            }
        });
    }

    @NonNull
    @Override
    public HonorSingleChoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.rv_honor_nps_singlechoice, parent, false);
        return new HonorSingleChoiceAdapter.ViewHolder(itemView);
    }

    /**
     * set SingleChoiceListener
     *
     * @param singleChoiceListener singleChoiceListener callback
     */
    public void setOnChoiceListener(SingleChoiceListener singleChoiceListener) {
        this.listener = singleChoiceListener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the labels, not the selection states.
        return labels == null ? 0 : labels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout blockLayout;
        CheckedTextView checkBox;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            blockLayout = itemView.findViewById(R.id.ll_choice_block);
            checkBox = itemView.findViewById(R.id.rb_choice);
            textView = itemView.findViewById(R.id.tv_choice_text);
        }
    }

    /**
     * use this @link interface [SingleChoiceListener] to set listener to deal with click event
     */
    public interface SingleChoiceListener {
        /**
         * 选择状态改变的回调接口
         *
         * @param questionId      问题id
         * @param satisfyDescription 选中的选项描述
         * @param chosen          选中的选项的序号
         * @param chosenState     选中的选项的选中状态
         */
        void onChoiceChanged(String questionId, String satisfyDescription, int chosen,
                             boolean chosenState);
    }
}
