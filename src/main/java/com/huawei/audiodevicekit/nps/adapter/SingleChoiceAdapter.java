/*
 * Lists the options of one single-choice question as radio rows and reports picks to a listener.
 * Clicking an unselected row selects it alone and reports its text. Clicking the selected row
 * clears every row and reports an empty string, which QuestionAdapter treats as no answer.
 * selectedStates holds one flag per item and drives the radio state on each rebind.
 */
package com.huawei.audiodevicekit.nps.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.presetkit.view.dialog.BaseAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SingleChoiceAdapter extends BaseAdapter<String> {

    /**
     * One flag per item, all false at first. It stays the same length as items, which the
     * constructor fixes.
     */
    private Boolean[] selectedStates;

    private OnChoiceSelectedListener listener;

    SingleChoiceAdapter(Context context, ArrayList<String> items) {
        super(context, items);
        selectedStates = new Boolean[items.size()];
        Arrays.fill(selectedStates, false);
    }

    private void onItemClicked(View view, int position, TextView textView, View radioButton) {
        final String TAG = "SingleChoiceAdapter";
        view.requestFocus();
        // Clicks with a stale or invalid position are ignored.
        if (position < 0 || position > selectedStates.length - 1) {
            return;
        }
        if (selectedStates[position]) {
            selectOnly(position);
            LogUtils.d(TAG, "Cancel chosen");
            listener.onChoiceSelected("", position);
        } else {
            selectOnly(position);
            if (listener != null) {
                listener.onChoiceSelected(textView.getText().toString(), position);
            }
        }
    }

    /**
     * Each flag becomes true only at the clicked position, and only if it was false, so a row
     * toggles while all others clear. For example, [false, true, false] becomes all false on a
     * click at 1, and becomes [false, false, true] on a click at 2. notifyDataSetChanged rebinds
     * every radio from the new flags.
     */
    private void selectOnly(int position) {
        for (int i = 0; i < selectedStates.length; i++) {
            selectedStates[i] = i == position && !selectedStates[i];
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View dividingLine = holder.getView(R.id.dividing_line);
        View bottomSpace = holder.getView(R.id.nps_single_choice_bottom_space);
        View topSpace = holder.getView(R.id.nps_single_choice_top_space);
        // The last row drops its divider and gets bottom padding; the top spacer appears only on
        // the first row.
        if (position == items.size() - 1) {
            dividingLine.setVisibility(View.GONE);
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            dividingLine.setVisibility(View.VISIBLE);
            bottomSpace.setVisibility(View.GONE);
        }
        topSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        View ll = holder.getView(R.id.ll_choice_block);
        if (!(ll instanceof RelativeLayout)) {
            return;
        }
        View tv = holder.getView(R.id.tv_choice_text);
        if (!(tv instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) tv;
        textView.setText(items.get(position));
        // Position captured at bind time and passed to the click handler.
        int adapterPosition = holder.getAdapterPosition();
        View rb = holder.getView(R.id.rb_choice);
        if (!(rb instanceof RadioButton)) {
            return;
        }
        RadioButton radioButton = (RadioButton) rb;
        radioButton.setChecked(selectedStates[position]);
        radioButton.setOnClickListener(v -> onItemClicked(ll, adapterPosition, textView, v));
    }

    @Override
    protected void bindItem(BaseViewHolder holder, String item) {

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.nps_view_rv_nps_singlechoice_hm;
    }

    void setListener(OnChoiceSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnChoiceSelectedListener {
        void onChoiceSelected(String str, int position);
    }
}
