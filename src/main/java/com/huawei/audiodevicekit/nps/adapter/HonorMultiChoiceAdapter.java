/*
 * Shows one question's options as checkable rows. options and checkedStates are parallel lists
 * matched by index, and checkedStates is the caller's own list, so each toggle changes the
 * caller's state directly. A tap toggles that row, rebuilds the text of all checked options and
 * reports it to the listener together with the question text.
 */
package com.huawei.audiodevicekit.nps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.nps.R;

import java.util.ArrayList;

/**
 * Adapter for the options of a multiple-choice question
 *
 */
public class HonorMultiChoiceAdapter extends RecyclerView.Adapter<HonorMultiChoiceAdapter.ViewHolder> {
    private OnChoiceChangedListener listener;

    private ArrayList<String> options;

    /**
     * Must be at least as long as options, because binding and getSelectedText read it at the same
     * indexes.
     */
    private ArrayList<Boolean> checkedStates;

    /**
     * Question text passed back unchanged with each choice change.
     */
    private String question;

    public HonorMultiChoiceAdapter(ArrayList<String> itemOptions, ArrayList<Boolean> itemCheckedState, String q) {
        options = itemOptions;
        question = q;
        checkedStates = itemCheckedState;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accessory_view_rv_honor_nps_multichoice,
            parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only options is bounds-checked here; checkedStates is read at the same position.
        if (options == null || options.size() <= position || position < 0) {
            return;
        }
        holder.checkBox.setChecked(checkedStates.get(position));
        holder.textView.setText(options.get(position));
        holder.blockLayout.setOnClickListener(v -> onItemClick(holder, position, v));
    }

    private void onItemClick(ViewHolder holder, int currPos, View view) {
        holder.blockLayout.requestFocus();
        // The toggle uses the holder's current adapter position and returns early for -1 (no
        // position) or an index past the states. The listener still receives the position captured
        // at bind time.
        int mPos = holder.getAdapterPosition();
        if (mPos <= -1 || mPos >= checkedStates.size()) {
            return;
        }
        toggleItem(mPos);
        String result = getSelectedText();
        // The listener must be set through setOnChoiceListener before any tap.
        listener.onChoiceChanged(question, result, currPos, checkedStates.get(mPos));
    }

    /**
     * Joins the checked options in list order with no separator, e.g. options A, B, C with states
     * true, false, true give "AC".
     */
    public String getSelectedText() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                result.append(options.get(i));
            }
        }
        return result.toString();
    }

    /**
     * Flips one state and then rebinds every row through notifyDataSetChanged so the check marks
     * match checkedStates.
     */
    public void toggleItem(int position) {
        if (!checkedStates.get(position)) {
            checkedStates.set(position, true);
        } else {
            checkedStates.set(position, false);
        }

        notifyDataSetChanged();
    }

    public void setOnChoiceListener(OnChoiceChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    /**
     * Listener for changes of the checked options
     */
    public interface OnChoiceChangedListener {
        /**
         * Called when an option is checked or unchecked
         *
         * @param question Question
         * @param choice text of all checked options
         * @param position option index
         * @param checked whether the option is now checked
         */
        void onChoiceChanged(String question, String choice, int position, boolean checked);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView checkBox;

        LinearLayout blockLayout;

        TextView textView;

        public ViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.cb_choice);
            blockLayout = view.findViewById(R.id.ll_choice_block);
            textView = view.findViewById(R.id.tv_choice_text);
        }
    }
}
