/*
 * Shows survey question cards in a list and collects the answers given in them. onBindViewHolder
 * sets each card's title and passes its inner list to a nested adapter picked by question type.
 * The nested adapters call back into the selection and essay handlers. Those handlers store an
 * Answer in the answers map, keyed by question id. Each store and each bind runs refreshSubmit,
 * which dims the submit button while any required question lacks an answer and has the
 * NpsQuestionHelper relabel it from nextQuestionId; buildAnswerMap then turns the stored answers
 * into one JSON string per question.
 */
package com.huawei.audiodevicekit.nps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.nps.bean.NpsBean.ResponseData.SurveyInfo.QuestionBean;
import com.huawei.audiodevicekit.nps.bean.NpsBean.ResponseData.SurveyInfo.QuestionBean.OptionsBean;
import com.huawei.audiodevicekit.presetkit.view.EditTextScrollView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.nps.NpsQuestionHelper;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "QuestionAdapter";

    private static final String OPTION = "option";

    private static final String MULTI_OPTION = "multioption";

    private static final String ESSAY = "essay";

    private List<QuestionBean> questions;

    private Context context;

    /**
     * Nested adapters are cached by card position so a rebound card reuses the same adapter and
     * keeps its selection state; the essay and multi-choice maps work the same way.
     */
    private HashMap<Integer, SingleChoiceAdapter> singleChoiceAdapters = new HashMap<>();

    private HashMap<Integer, MultiChoiceAdapter> multiChoiceAdapters = new HashMap<>();

    private HashMap<Integer, EssayAdapter> essayAdapters = new HashMap<>();

    /**
     * Keyed by question id, so a later answer to the same question replaces the earlier one rather
     * than adding a second entry.
     */
    private Map<String, Answer> answers;

    /**
     * Starts as the bound question's qNextId. A chosen option's nextId replaces it only when that
     * question has no qNextId, and a later bind keeps a nextId so chosen.
     */
    private String nextQuestionId;

    /**
     * True once a chosen option supplied a non-empty nextId; while true, onBindViewHolder stops
     * resetting nextQuestionId. A later choice without a nextId sets it back to false.
     */
    private boolean branchChosen;

    private RecyclerView recyclerView;

    private NpsQuestionHelper submitPresenter;

    private HwButton submitButton;

    public QuestionAdapter(Context context,
        List<QuestionBean> questions,
        NpsQuestionHelper requiredQuestionId,
        HwButton submitButton) {
        this.questions = questions;
        this.context = context;
        answers = new HashMap<>();
        this.submitPresenter = requiredQuestionId;
        this.submitButton = submitButton;
    }

    /**
     * Scrolls the list to its end when the field gains focus, so the text being typed stays in
     * view.
     */
    private void onFocusScroll(View view, boolean hasFocus) {
        if (hasFocus) {
            scrollToBottomDelayed(recyclerView);
        }
    }

    /**
     * Targets the position equal to the item count, that is the end of the list. It uses the
     * list's current adapter rather than this one.
     */
    private static void scrollToBottom(RecyclerView recyclerView) {
        recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount());
    }

    /**
     * A recycled holder may still carry the watcher from a previous bind, which writes into an
     * older Answer. Removing that watcher first keeps exactly one watcher per field, the one
     * tracked in holder.feedbackWatcher.
     */
    private static void setFeedbackWatcher(ItemViewHolder holder, EditText editText, TextWatcher watcher) {
        if (holder.feedbackWatcher != null) {
            editText.removeTextChangedListener(holder.feedbackWatcher);
        }
        holder.feedbackWatcher = watcher;
        editText.addTextChangedListener(watcher);
    }

    /**
     * Clearing the feedback keeps a stale suggestion text out of buildAnswerMap once the card's
     * feedback box is hidden.
     */
    private void hideFeedback(ItemViewHolder holder, Answer answer) {
        if (holder.feedbackLayout != null) {
            holder.feedbackLayout.setVisibility(View.GONE);
            answer.setFeedback(null);
        }
    }

    /**
     * Shows the typed length against a 1000 character limit and trims anything beyond it. For
     * example, pasting up to 1005 characters with the cursor at 1005 cuts the text to 1000 and
     * clamps the cursor to 1000. The counter is then painted in the highlight color. setText fires
     * the field's attached watchers again, but that nested pass sees 1000 characters and does not
     * trim again.
     */
    public static void updateCharCount(Context context, TextView bottomText, EditText answerEdit) {
        Editable editable = answerEdit.getText();
        int len = editable.toString().length();

        String bottomTextStr = len + "/1000";
        bottomText.setText(bottomTextStr);
        bottomText.setTextColor(context.getResources().getColor(com.huawei.audiodevicekit.nps.R.color.emui_text_disabled));
        if (len > 1000) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            String newStr = str.substring(0, 1000);
            answerEdit.setText(newStr);
            editable = answerEdit.getText();

            int newLen = editable.length();
            // Keeps the restored cursor inside the shortened text; setSelection past the end would
            // be out of range.
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
            bottomText.setTextColor(context.getResources().getColor(com.huawei.audiodevicekit.nps.R.color.nps_star));
        }
    }

    /**
     * Wires the feedback box shown under a flagged multi-choice option. str is the option text,
     * stored as the answer alongside the typed feedback.
     */
    private void bindFeedbackInput(ItemViewHolder holder, Answer answer, EditText editText, String str,
        QuestionBean questionBean) {
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusScroll(v, hasFocus));
        setFeedbackWatcher(holder, editText, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onEssayTextChanged(holder.bottomText, editText);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box clears the feedback, but the option answer stays stored, so the
                // question still counts as answered.
                if (editable.length() > 0) {
                    answer.setQuestionId(questionBean.getId());
                    answer.setAnswer(str);
                    answer.setFeedback(editable.toString());
                } else {
                    answer.setFeedback(null);
                }
                answers.put(questionBean.getId(), answer);
                refreshSubmit();
            }
        });
    }

    /**
     * Enables submit only when every question whose required flag is the string "true" has a
     * non-empty answer. Feedback text is not considered. An empty string, such as a deselected
     * single choice or an untouched essay, counts as unanswered. A disabled button is drawn at
     * 0.38 alpha and ignores clicks.
     */
    private void updateSubmitState() {
        if (questions == null || submitButton == null) {
            return;
        }

        boolean enabled = true;
        for (QuestionBean question : questions) {
            Answer answer = answers.get(question.getId());

            if ("true".equals(question.getRequired())
                && (answer == null || TextUtils.isEmpty(answer.getAnswer()))) {
                enabled = false;
                break;
            }
        }
        submitButton.setAlpha(enabled ? 1.0f : 0.38f);
        submitButton.setClickable(enabled);
    }

    /**
     * State must be computed before the label; updateSubmitButton reads the same answers and
     * nextQuestionId.
     */
    private void refreshSubmit() {
        updateSubmitState();
        updateSubmitButton();
    }

    /**
     * If the helper has no JSON for nextQuestionId, there is no further page, so the button reads
     * as submit. Otherwise the helper sets the label itself, using this adapter.
     */
    private void updateSubmitButton() {
        if (this.questions == null || submitButton == null || submitPresenter == null) {
            return;
        }
        String query = this.submitPresenter.getJsonForQuestion(nextQuestionId);
        if (TextUtils.isEmpty(query)) {
            submitButton.setText(R.string.accessory_nps_submit);
        } else {
            submitPresenter.updatePageLabel(submitButton, this);
        }
    }

    @SuppressLint("SetTextI18n")
    private void onEssayTextChanged(TextView bottomText, EditText answerEdit) {
        scrollToBottomDelayed(recyclerView);
        updateCharCount(context, bottomText, answerEdit);
    }

    /**
     * Runs the scroll 100 ms later through the list's message queue. recyclerView is captured in
     * onCreateViewHolder, so this needs a holder to have been created first.
     */
    public static void scrollToBottomDelayed(RecyclerView recyclerView) {
        recyclerView.postDelayed(() -> scrollToBottom(recyclerView), 100L);
    }

    /**
     * The one-element list holding null gives the essay adapter a single row, the text box.
     */
    private void bindEssay(ItemViewHolder holder, int position, QuestionBean questionBean) {
        ArrayList<String> essay = new ArrayList<>();
        essay.add(null);
        EssayAdapter adapter = essayAdapters.get(position);
        if (adapter == null) {
            adapter = new EssayAdapter(context, essay, recyclerView);
            essayAdapters.put(position, adapter);
        }
        // Registers an empty answer, unless one is already stored, so the question appears in
        // buildAnswerMap before anything is typed. A required essay keeps submit disabled until
        // saveEssayAnswer stores text.
        final Answer answer = new Answer();
        answer.setQuestionId(questionBean.getId());
        answer.setAnswer("");
        if (!answers.containsKey(questionBean.getId())) {
            answers.put(questionBean.getId(), answer);
        }
        adapter.setListener(feedback -> saveEssayAnswer(questionBean, feedback));
        holder.choicesView.setAdapter(adapter);
    }

    /**
     * A null question leaves the card's inner list unchanged.
     */
    private void bindMultiChoice(final ItemViewHolder holder, int position, final QuestionBean questionBean) {
        if (questionBean == null) {
            return;
        }
        MultiChoiceAdapter adapter = multiChoiceAdapters.get(position);
        if (adapter == null) {
            adapter = new MultiChoiceAdapter(context, getOptionTexts(position), questionBean.getMaxAnswer());
            multiChoiceAdapters.put(position, adapter);
        }
        // One Answer per bind, written by every toggle made through this adapter; each toggle
        // stores the joined text of all checked options.
        final Answer answer = new Answer();
        adapter.setOnChoiceListener((str, optionPosition, isChecked) -> onMultiChoiceSelected(questionBean, answer,
            holder, str, optionPosition, isChecked));
        holder.choicesView.setAdapter(adapter);
    }

    /**
     * The listener is set again on every bind so the callback captures the holder and question of
     * the current bind, not a recycled one.
     */
    private void bindSingleChoice(final ItemViewHolder holder, int position, final QuestionBean questionBean) {
        SingleChoiceAdapter adapter = singleChoiceAdapters.get(position);
        if (adapter == null) {
            adapter = new SingleChoiceAdapter(context, getOptionTexts(position));
            singleChoiceAdapters.put(position, adapter);
        }
        adapter.setListener((str, optionPosition) -> onSingleChoiceSelected(questionBean, holder, str, optionPosition));
        holder.choicesView.setAdapter(adapter);
    }

    /**
     * The star adapter is not cached; a new one is built on each bind. Its single null row holds
     * the rating bar.
     */
    private void bindStar(ItemViewHolder holder, final QuestionBean questionBean) {
        ArrayList<String> star = new ArrayList<>();
        star.add(null);
        StarAdapter adapter = new StarAdapter(context, star, questionBean);
        adapter.setListener((rating, optionPosition) -> onStarSelected(questionBean, rating, optionPosition));
        holder.choicesView.setAdapter(adapter);
    }

    /**
     * The box is shown only when the option is checked and the layout exists. Text already in the
     * box is copied into the answer at once, so re-checking an option keeps feedback typed
     * earlier. Unchecking hides the box and clears the feedback.
     */
    private void showFeedback(ItemViewHolder holder, QuestionBean questionBean, Answer answer, String str, boolean isChecked) {
        if (holder.feedbackLayout != null && isChecked) {
            holder.feedbackLayout.setVisibility(View.VISIBLE);
            answer.setFeedbackShown(true);
            EditText editText = holder.answerEdit;
            if (editText.getText().length() > 0) {
                answer.setFeedback(editText.getText().toString());
            }
            bindFeedbackInput(holder, answer, editText, str, questionBean);
        } else {
            if (holder.feedbackLayout != null) {
                holder.feedbackLayout.setVisibility(View.GONE);
                answer.setFeedbackShown(false);
                answer.setFeedback(null);
            } else {
                LogUtils.i(TAG, "holder.feedbackLayout == null");
            }
        }
    }

    /**
     * Attaches the feedback handlers for a single-choice card; the watcher writes into the given
     * Answer.
     */
    private void bindFeedbackWatcher(ItemViewHolder holder, QuestionBean questionBean, Answer answer,
        EditText answerEdit) {
        if (answerEdit != null) {
            answerEdit.setOnFocusChangeListener((view, hasFocus) -> onFeedbackFocus(view, hasFocus));
            TextWatcher textWatcher = createTextWatcher(holder, answer, questionBean);
            setFeedbackWatcher(holder, answerEdit, textWatcher);
        }
    }

    /**
     * Builds the row labels for the question at this position, joining name and remark with a
     * space when a remark exists. For example, name "Yes" with remark "(fast)" gives "Yes (fast)".
     * An out-of-range position yields an empty list.
     */
    private ArrayList<String> getOptionTexts(int position) {
        ArrayList<String> options = new ArrayList<>();
        if (position >= questions.size() || position < 0) {
            return options;
        }
        QuestionBean questionBean = questions.get(position);
        for (OptionsBean optionsBean : questionBean.getOptions()) {
            if (optionsBean.getRemark() == null) {
                options.add(optionsBean.getName());
            } else {
                options.add(optionsBean.getName() + " " + optionsBean.getRemark());
            }
        }
        return options;
    }

    private TextWatcher createTextWatcher(ItemViewHolder itemHolder, Answer answer,
        QuestionBean questionBean) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onEssayTextChanged(itemHolder.bottomText, itemHolder.answerEdit);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                answer.setFeedback(editable.toString());
                answers.put(questionBean.getId(), answer);
                refreshSubmit();
            }
        };
    }

    /**
     * Replaces any stored Answer with a fresh one holding only the essay text, so no feedback is
     * carried over.
     */
    private void saveEssayAnswer(QuestionBean questionBean, String feedback) {
        Answer answer = new Answer();
        answer.setQuestionId(questionBean.getId());
        answer.setAnswer(feedback);
        answers.put(questionBean.getId(), answer);
        refreshSubmit();
    }

    private void onMultiChoiceSelected(QuestionBean questionBean,
        Answer answer,
        ItemViewHolder holder,
        String str,
        int position,
        boolean isChecked) {
        // A position past the last option is ignored, leaving the stored answer unchanged.
        if (position > questionBean.getOptions().size() - 1) {
            return;
        }
        answer.setQuestionId(questionBean.getId());
        answer.setAnswer(str);
        OptionsBean optionsBean = questionBean.getOptions().get(position);
        // An option's nextId is used only when the question itself has no qNextId; a
        // question-level next id takes precedence.
        if (optionsBean != null && TextUtils.isEmpty(questionBean.getqNextId())) {
            nextQuestionId = optionsBean.getNextId();
            branchChosen = !TextUtils.isEmpty(nextQuestionId);
        }
        if (optionsBean != null && "true".equals(optionsBean.getFeedbackFlag())) {
            showFeedback(holder, questionBean, answer, str, isChecked);
        } else {
            answer.setQuestionId(questionBean.getId());
            answer.setAnswer(str);
        }
        answers.put(questionBean.getId(), answer);
        refreshSubmit();
    }

    /**
     * An empty str means the user deselected the option; it is stored as an empty answer, so a
     * required question becomes unanswered again.
     */
    private void onSingleChoiceSelected(QuestionBean questionBean, ItemViewHolder holder, String str, int position) {
        final Answer answer = new Answer();
        answer.setQuestionId(questionBean.getId());
        answer.setAnswer(str);
        if (questionBean.getOptions() != null) {
            if (position >= 0 && position <= questionBean.getOptions().size() - 1) {
                OptionsBean optionsBean = questionBean.getOptions().get(position);
                if (optionsBean != null && TextUtils.isEmpty(questionBean.getqNextId())) {
                    nextQuestionId = optionsBean.getNextId();
                    branchChosen = !TextUtils.isEmpty(nextQuestionId);
                }
                // The box opens only for a flagged option that is actually selected (non-empty
                // str). Deselecting a flagged option therefore takes the hide path.
                if (optionsBean != null && "true".equals(optionsBean.getFeedbackFlag())
                    && holder.feedbackLayout != null && !TextUtils.isEmpty(str)) {
                    holder.feedbackLayout.setVisibility(View.VISIBLE);
                    bindFeedbackWatcher(holder, questionBean, answer, holder.answerEdit);
                } else {
                    hideFeedback(holder, answer);
                }
            } else {
                // An out-of-range position returns before storing anything, so the previous answer
                // remains.
                return;
            }
        }
        answers.put(questionBean.getId(), answer);
        refreshSubmit();
    }

    private void onStarSelected(QuestionBean questionBean, String str, int position) {
        // A position past the last option means the rating matches no option. For example, with 5
        // options a rating of 0 gives position 5, and the stored answer is removed.
        if (position > questionBean.getOptions().size() - 1) {
            answers.remove(questionBean.getId());
            refreshSubmit();
            return;
        }
        OptionsBean optionsBean = questionBean.getOptions().get(position);
        if (optionsBean != null && TextUtils.isEmpty(questionBean.getqNextId())) {
            nextQuestionId = optionsBean.getNextId();
            branchChosen = !TextUtils.isEmpty(nextQuestionId);
        }
        Answer answer = new Answer();
        answer.setQuestionId(questionBean.getId());
        answer.setAnswer(str);
        answers.put(questionBean.getId(), answer);
        refreshSubmit();
    }

    private void onFeedbackFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            scrollToBottomDelayed(recyclerView);
        }
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == questions.size()) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        QuestionBean questionBean;
        if (!(viewHolder instanceof ItemViewHolder)) {
            return;
        }
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Positions outside the question list get no binding.
        if (position < 0 || position > questions.size() - 1) {
            return;
        }
        questionBean = questions.get(position);
        String str = questionBean.getQuestion();
        // Appends " *" and colors only the asterisk. For example, "Rate" has length 4; the span
        // from 5 to 6 covers "*" in "Rate *".
        if ("true".equals(questionBean.getRequired())) {
            int len = str.length();
            SpannableString color = new SpannableString(str + " *");
            color.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.huawei.audiodevicekit.nps.R.color.nps_star)),
                len + 1,
                len + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleText.setText(color);
        } else {
            holder.titleText.setText(str);
        }
        // Until an option's nextId is chosen, every bind resets nextQuestionId to this question's
        // qNextId, so the value follows the card bound last.
        if (!branchChosen) {
            nextQuestionId = questionBean.getqNextId();
        }
        String type = questionBean.getType();
        // A type outside the four handled values leaves the card with no inner adapter set.
        switch (type) {
            case OPTION:
                bindSingleChoice(holder, position, questionBean);
                break;
            case MULTI_OPTION:
                bindMultiChoice(holder, position, questionBean);
                break;
            case ESSAY:
                bindEssay(holder, position, questionBean);
                break;
            case "star":
                bindStar(holder, questionBean);
                break;
            default:
                break;
        }
        // Runs after every bind so the button reflects the nextQuestionId just reset above.
        refreshSubmit();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent passed in is the list itself, kept for the delayed scrolls; only the first
        // one is kept.
        if (recyclerView == null && viewGroup instanceof RecyclerView) {
            recyclerView = (RecyclerView) viewGroup;
        }
        View view =
            LayoutInflater.from(viewGroup.getContext()).inflate(com.huawei.audiodevicekit.nps.R.layout.nps_view_rv_nps_title_hm, viewGroup,
                false);
        HwAdvancedCardView cardView = view.findViewById(R.id.hwAdvancedCardView);
        HwAdvancedCardView hwAdvancedCardViewSuggestions = view.findViewById(R.id.hwAdvancedCardViewSuggestions);
        cardView.setClickAnimationEnable(false);
        hwAdvancedCardViewSuggestions.setClickAnimationEnable(false);
        return new ItemViewHolder(view);
    }

    /**
     * Caches the card's views. feedbackWatcher is the watcher currently attached to answerEdit,
     * kept so it can be removed before a new one is added.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View dividingLine;
        EditTextScrollView answerEdit;
        RecyclerView choicesView;
        /**
         * Layout manager of choicesView
         */
        RecyclerView.LayoutManager layoutManager;
        LinearLayout feedbackLayout;
        TextView bottomText;
        TextWatcher feedbackWatcher;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            feedbackLayout = itemView.findViewById(R.id.feedbackLayout);
            bottomText = itemView.findViewById(R.id.npsEditTextBottomText);
            answerEdit = itemView.findViewById(R.id.et_answer);
            answerEdit.setHint(R.string.accessory_nps_essay_ans_hint);
            choicesView = itemView.findViewById(R.id.rv_choices);
            layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            choicesView.setLayoutManager(layoutManager);
            dividingLine = itemView.findViewById(R.id.dividing_line);
        }
    }

    /**
     * One question's reply: the chosen or typed answer and optional suggestion text.
     * buildAnswerMap serializes it.
     */
    public static class Answer {
        private String questionId;

        private String answer;

        private String feedback;

        private Boolean feedbackShown = false;

        public String getAnswer() {
            return answer;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public void setFeedbackShown(Boolean value) {
            feedbackShown = value;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }

    /**
     * Gives one entry per stored question id, whose value is a JSON string with questionId and
     * answer, plus feedback_and_suggestions when feedback is not null. For example,
     * {"questionId":"q1","answer":"Yes"}. Null entries are skipped.
     */
    public Map<String, String> buildAnswerMap() {
        Map<String, String> result = new HashMap<>(16);
        for (String key : answers.keySet()) {
            Answer answer = answers.get(key);
            if (answer == null) {
                continue;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("questionId", answer.getQuestionId());
            jsonObject.addProperty("answer", answer.getAnswer());
            if (answer.getFeedback() != null) {
                jsonObject.addProperty("feedback_and_suggestions", answer.getFeedback());
            }
            result.put(key, jsonObject.toString());
        }
        return result;
    }

    /**
     * The branch target chosen by the last selection, or else the qNextId of the card bound last.
     */
    public String getNextQuestionId() {
        return nextQuestionId;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }
}
