/*
 * RecyclerView adapter that shows problem categories as a single-select list and reports selection
 * changes to a CheckChangeListener. Selection is kept as a position, with -1 meaning none. Tapping
 * a row sets the position and rebinds all rows, so the selected state moves from the old row to
 * the new one. getSelectedCode turns the position into the category's code, and setClickable
 * freezes taps without blocking setSelectedPosition.
 */
package com.huawei.audiodevicekit.questionandfeedback.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.questionandfeedback.R;
import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemCategoryBean;

import java.util.List;

import listener.CheckChangeListener;

/**
 * 反馈问题分类
 */
public class FeedbackCategoryAdapter extends RecyclerView.Adapter<FeedbackCategoryAdapter.FeedbackCategoryViewHolder> {
    private final List<ProblemCategoryBean> categories;
    /**
     * -1 means no category is selected.
     */
    private int selectedPosition = -1;

    private boolean clickable = true;

    private CheckChangeListener listener;

    /**
     * 构造函数
     * @param categories 种类列表
     * @param selectedPosition 选中index
     * @param listener listener
     */
    public FeedbackCategoryAdapter(List<ProblemCategoryBean> categories, int selectedPosition,
        CheckChangeListener listener) {
        this.categories = categories;
        // With a null or empty list the constructor returns early, so the listener stays null and
        // the selection stays -1.
        if (categories == null || categories.isEmpty()) {
            return;
        }
        // Out-of-range starting positions are dropped. For example, 5 with 3 categories leaves the
        // selection at -1.
        if (selectedPosition >= 0 && selectedPosition < categories.size()) {
            this.selectedPosition = selectedPosition;
        }
        this.listener = listener;
    }

    private void onItemClick(FeedbackCategoryViewHolder holder, View clickView) {
        if (!clickable) {
            return;
        }
        int clickPosition = holder.getBindingAdapterPosition();
        // NO_POSITION means the holder is no longer bound to an item. The listener is told nothing
        // is checked, and the selection is left unchanged.
        if (clickPosition == RecyclerView.NO_POSITION) {
            if (listener == null) {
                return;
            }
            listener.onCheckChanged(false);
            return;
        }
        // Without a listener a tap changes nothing, because the selection update comes after this
        // return.
        if (listener == null) {
            return;
        }
        listener.onCheckChanged(true);

        selectedPosition = clickPosition;
        // A full refresh is needed because both the old and the new row change their selected
        // state.
        notifyDataSetChanged();
    }

    /**
     * 获取选择参数
     * @return 选择id
     */
    public String getSelectedCode() {
        if (selectedPosition >= 0 && selectedPosition < categories.size()) {
            // A null code is returned as "0", the same value as "nothing selected".
            return categories.get(selectedPosition).getCode() == null ? "0" : categories.get(selectedPosition).getCode();
        }
        return "0";
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackCategoryViewHolder holder, int position) {
        if (categories == null || position < 0 || position >= categories.size()) {
            return;
        }
        holder.text.setText(categories.get(position).getName());

        // 根据选中状态更新 UI
        holder.itemView.setSelected(position == selectedPosition);
        // The click listener is reattached on every bind, so a recycled view always reports its
        // current holder.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    @NonNull
    @Override
    public FeedbackCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.feedback_category_item, parent, false);
        return new FeedbackCategoryViewHolder(view); // 不处理点击事件
    }

    public void setClickable(boolean bool) {
        clickable = bool;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    /**
     * Stores the value without a range check or refresh. The listener gets true for any value
     * other than -1.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (listener != null) {
            listener.onCheckChanged(selectedPosition != -1);
        }
    }

    public static class FeedbackCategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        public FeedbackCategoryViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.feedback_category_text);
        }
    }
}
