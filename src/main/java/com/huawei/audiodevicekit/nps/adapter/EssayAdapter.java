/*
 * Binds the free-text answer row of a questionnaire list. After each edit it scrolls the list to
 * the bottom, refreshes the character counter through the QuestionAdapter helpers and passes the
 * whole text to the listener. Losing focus hides the soft keyboard; gaining focus scrolls the list
 * to its last item.
 */
package com.huawei.audiodevicekit.nps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.presetkit.view.dialog.BaseAdapter;

import java.util.List;

public class EssayAdapter extends BaseAdapter {
    private Context context;

    /**
     * The list being scrolled, both on focus and after each edit.
     */
    private RecyclerView recyclerView;

    /**
     * Must be set through setListener before the user types, because afterTextChanged calls it
     * without a check.
     */
    private OnAnswerChangedListener listener;

    EssayAdapter(Context context, List dataList, RecyclerView view) {
        super(context, dataList);
        this.context = context;
        this.recyclerView = view;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.nps_view_rv_nps_essay_hm;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindItem(BaseViewHolder baseViewHolder, Object item) {
        // Both the counter and the input view are checked by type; if either is missing or of the
        // wrong type, the row is left unbound.
        View answerView = baseViewHolder.getView(R.id.et_answer);
        if (!(baseViewHolder.getView(R.id.npsEditTextBottomText) instanceof TextView)) {
            return;
        }
        TextView bottomText = (TextView) baseViewHolder.getView(R.id.npsEditTextBottomText);
        if (!(answerView instanceof EditText)) {
            return;
        }
        EditText editText = (EditText) answerView;
        editText.setHint(R.string.nps_essay_ans_hint);
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                QuestionAdapter.scrollToBottomDelayed(recyclerView);
                QuestionAdapter.updateCharCount(context, bottomText, editText);
                // Sends the full current text, not just the change.
                listener.onAnswerChanged(s.toString());
            }
        });
    }

    void setListener(OnAnswerChangedListener listener) {
        this.listener = listener;
    }

    public interface OnAnswerChangedListener {
        /**
         * Called when the user enters or modifies an answer
         *
         * @param answer Questionnaire answer
         */
        void onAnswerChanged(String answer);
    }

    /**
     * Focus changes of the answer field. On loss the keyboard is hidden if the service is an
     * InputMethodManager. On gain the list scrolls to the last position, e.g. position 4 when the
     * adapter holds 5 items.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService instanceof InputMethodManager) {
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            }
        }
    }
}
