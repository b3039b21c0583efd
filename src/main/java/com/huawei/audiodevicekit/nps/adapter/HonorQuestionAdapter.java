/*
 * Shows a survey as a vertical list with one row per question, followed by a single footer row
 * that holds the submit button. For each question row it builds a nested adapter chosen by the
 * question type. It wires that adapter's callback to record the answer and writes the chosen
 * option state back into the question beans. Answers collect in a map keyed by question position,
 * which callers read through getAnswers, and footer clicks are passed to a listener set from
 * outside.
 */
package com.huawei.audiodevicekit.nps.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.nps.bean.HonorNpsBean.SurveyInfo.QuestionBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题页 RecyclerView 适配器
 */
public class HonorQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HonorQuestionAdapter";
    /**
     * Question beans shared with the caller; their option selection flags are changed in place as
     * the user picks answers.
     */
    private List<QuestionBean> questions;
    private Context context;
    /**
     * One JSON answer per question position, holding "questionId" and "answer"; a later answer for
     * the same position replaces the earlier one.
     */
    private Map<Integer, JsonObject> answers;
    private View.OnClickListener footerClickListener;
    /**
     * Captured from the parent in onCreateViewHolder and handed to each essay adapter, so it stays
     * null until the first view holder is created.
     */
    private RecyclerView recyclerView;

    /**
     * 构造函数
     *
     * @param context   上下文
     * @param questions 问题列表
     */
    public HonorQuestionAdapter(Context context, List<QuestionBean> questions) {
        this.questions = questions;
        this.context = context;
        answers = new HashMap<>();
    }

    /**
     * Resets every option of the question at index to unselected and ignores indexes outside
     * 0..size-1. It runs before a single-choice pick is marked, so at most one option stays
     * selected.
     */
    private void clearOptionSelection(int index) {
        if (index >= 0 && index <= questions.size() - 1) {
            for (int i = 0; i < questions.get(index).getOptions().size(); i++) {
                if (questions.get(index).getOptions().get(i).isSelected()) {
                    questions.get(index).getOptions().get(i).setSelected(false);
                }
            }
        }
    }

    /**
     * 获取选项列表中选项的选中状态列表
     *
     * @param index 问题的index
     * @return 选项的选中状态列表
     */
    private ArrayList<Boolean> getSelectedStates(int index) {
        // A fresh list is built on each call, so the child adapter edits its own copy and the
        // beans change only through the save callbacks.
        ArrayList<Boolean> selectedStates = new ArrayList<Boolean>();
        if (index >= questions.size()) {
            return selectedStates;
        }
        for (QuestionBean.OptionsBean option : questions.get(index).getOptions()) {
            if (option.isSelected()) {
                selectedStates.add(true);
            } else {
                selectedStates.add(false);
            }
        }
        return selectedStates;
    }

    /**
     * 获取选项列表选项的文本
     *
     * @param index 问题的index
     * @return 选项的文本列表
     */
    private ArrayList<String> getOptionLabels(int index) {
        ArrayList<String> options = new ArrayList<>();
        if (index >= questions.size()) {
            return options;
        }
        for (QuestionBean.OptionsBean option : questions.get(index).getOptions()) {
            // A non-null remark is appended after the name with one space, so name "Good" and
            // remark "(fast)" give "Good (fast)".
            if (option.getRemark() == null) {
                options.add(option.getName());
            } else {
                options.add(option.getName() + " " + option.getRemark());
            }
        }
        return options;
    }

    /**
     * 创建选项为简述题的RecyclerView适配器
     *
     * @param index      问题的index
     * @param questionId 问题
     * @return 创建的适配器
     */
    private EssayAdapter createEssayAdapter(int index, QuestionBean questionId) {
        ArrayList<SpannableString> titleList = new ArrayList<>();
        // The title list passed to the essay adapter holds a single null entry.
        titleList.add(null);
        EssayAdapter essayResult = new EssayAdapter(context, titleList, recyclerView);
        // Each answer reported by the essay row overwrites the stored answer for this position.
        essayResult.setListener(answer -> saveEssayAnswer(questionId, index, answer));
        return essayResult;
    }

    /**
     * 创建选项为多选题的RecyclerView适配器
     *
     * @param index      问题的index
     * @param questionId 问题
     * @return 创建的适配器
     */
    private HonorMultiChoiceAdapter createMultiChoiceAdapter(int index, QuestionBean questionId) {
        HonorMultiChoiceAdapter multiChoiceAdapter = new HonorMultiChoiceAdapter(getOptionLabels(index),
            getSelectedStates(index), questionId.getId());
        multiChoiceAdapter.setOnChoiceListener((questionId1, satisfyDescription, chosen,
            chosenState) -> saveMultiChoiceAnswer(index, questionId1, satisfyDescription, chosen, chosenState));
        return multiChoiceAdapter;
    }

    /**
     * 创建选项为单选题的RecyclerView适配器
     *
     * @param index      问题的index
     * @param questionId 问题
     * @return 创建的适配器
     */
    private HonorSingleChoiceAdapter createSingleChoiceAdapter(int index, QuestionBean questionId) {
        HonorSingleChoiceAdapter singleChoiceAdapter = new HonorSingleChoiceAdapter(getOptionLabels(index),
            getSelectedStates(index), questionId.getId());
        singleChoiceAdapter.setOnChoiceListener((questionId1, satisfyDescription, chosen, chosenState) -> {
            saveSingleChoiceAnswer(index, questionId1, satisfyDescription, chosen, chosenState);
        });
        return singleChoiceAdapter;
    }

    /**
     * Stores a free-text answer; unlike the choice handlers it changes no option flags.
     */
    private void saveEssayAnswer(QuestionBean questionBean, int index, String answer) {
        JsonObject object = new JsonObject();
        object.addProperty("questionId", questionBean.getId());
        object.addProperty("answer", answer);
        answers.put(index, object);
        LogUtils.d(TAG, "question" + index + " = " + answers.get(index).toString());
    }

    /**
     * Records the description string reported by the multi-choice row, then mirrors only the
     * toggled option into the beans and leaves the other selections as they are.
     */
    private void saveMultiChoiceAnswer(int index, String questionId, String answer, int chosen, boolean chosenState) {
        JsonObject object = new JsonObject();
        object.addProperty("questionId", questionId);
        object.addProperty("answer", answer);
        answers.put(index, object);
        updateOptionSelection(index, chosen, chosenState);
    }

    private void saveSingleChoiceAnswer(int index, String questionId, String answer, int chose,
                                        boolean choiceState) {
        JsonObject object = new JsonObject();
        object.addProperty("questionId", questionId);
        object.addProperty("answer", answer);
        answers.put(index, object);
        // Clearing first keeps the beans in line with the single-choice row: picking option 2 when
        // the flags are [T,F,F] ends as [F,F,T]. On deselect the answer text is "" and every flag
        // ends false.
        clearOptionSelection(index);
        updateOptionSelection(index, chose, choiceState);
    }

    private void onFooterClick(View v) {
        if (footerClickListener != null) {
            footerClickListener.onClick(v);
        }
    }

    /**
     * Out-of-range question or option indexes skip the flag update but still log; the log reads
     * the entry that each save method puts just before calling here.
     */
    private void updateOptionSelection(int index, int chosen, boolean chosenState) {
        if (index > -1 && index < questions.size() && chosen < questions.get(index).getOptions().size()
            && chosen > -1) {
            questions.get(index).getOptions().get(chosen).setSelected(chosenState);
        }
        LogUtils.d(TAG, "question" + index + " = " + answers.get(index).toString());
    }

    private void bindFooter(FooterViewHolder holder) {
        if (holder == null) {
            return;
        }
        // The click goes through onFooterClick, so the listener in place at click time is used,
        // and a missing one is ignored.
        holder.submitButton.setOnClickListener(v -> onFooterClick(v));
    }

    /**
     * Returns the live map rather than a copy, so answers given later also appear in it.
     */
    public Map<Integer, JsonObject> getAnswers() {
        return answers;
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer: 3 questions give a count of 4, and a null list gives 0
        // with no footer.
        return (questions == null) ? 0 : questions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position after the last question, e.g. 3 when there are 3 questions, gets view
        // type 1 (footer); all other positions use the default type.
        int hasSubmitPosition = position + 1;
        if (hasSubmitPosition == questions.size() + 1) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            QuestionBean question = questions.get(position);
            String questionText = question.getQuestion();
            // Only the exact string "true" marks a question as required.
            if ("true".equals(question.getRequired())) {
                int questionTextLength = questionText.length();
                SpannableString titleText = new SpannableString(questionText + "  *");
                int greenColor = context.getResources().getColor(R.color.nps_star);
                // The span covers just the star: for "Rate" (length 4) the text is "Rate  *" and
                // the span runs from 6 to 7.
                titleText.setSpan(new ForegroundColorSpan(greenColor), questionTextLength + 2,
                    questionTextLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemViewHolder.titleView.setText(titleText);
            } else {
                itemViewHolder.titleView.setText(questionText);
            }
            // Numbering is one-based, so position 0 shows "1. ".
            String orderNum = (position + 1) + ". ";
            itemViewHolder.orderView.setText(orderNum);
            String questionType = question.getType();
            // A new child adapter is built on every bind from the current bean flags, which is why
            // answers are written back into the beans. An unknown type leaves whatever adapter the
            // recycled row already had.
            switch (questionType) {
                case "essay":
                    EssayAdapter essayResult = createEssayAdapter(position, question);
                    itemViewHolder.choicesView.setAdapter(essayResult);
                    break;
                case "option":
                    HonorSingleChoiceAdapter singleChoiceAdapter = createSingleChoiceAdapter(position,
                        question);
                    itemViewHolder.choicesView.setAdapter(singleChoiceAdapter);
                    break;
                case "multioption":
                    HonorMultiChoiceAdapter multiChoiceAdapter = createMultiChoiceAdapter(position,
                        question);
                    itemViewHolder.choicesView.setAdapter(multiChoiceAdapter);
                    break;
                default:
                    break;
            }
            // The last question hides its divider; every other row sets it visible again, since a
            // recycled row may still have it hidden.
            if (position == questions.size() - 1) {
                itemViewHolder.hideDividingLine();
            } else {
                itemViewHolder.dividingLine.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else {
            LogUtils.i(TAG, "unsupport viewholder type");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first RecyclerView parent seen is kept.
        if (recyclerView == null && parent instanceof RecyclerView) {
            recyclerView = (RecyclerView) parent;
        }
        // Type 1 matches the footer type from getItemViewType; any other type inflates a question
        // row.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.rv_honor_item_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.accessory_view_rv_honor_nps_title, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    public void setFooterOnClick(View.OnClickListener listener) {
        this.footerClickListener = listener;
    }

    /**
     * Holds a question's title, number, divider and a nested vertical list for its options or text
     * input.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView orderView;
        RecyclerView choicesView;
        View dividingLine;
        RecyclerView.LayoutManager layoutManager;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            dividingLine  = itemView.findViewById(R.id.dividing_line);
            orderView = itemView.findViewById(R.id.tv_order);
            choicesView = itemView.findViewById(R.id.rv_choices);
            layoutManager = new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.VERTICAL, false);
            choicesView.setLayoutManager(layoutManager);
        }

        public void hideDividingLine() {
            dividingLine.setVisibility(View.GONE);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView submitButton;

        public FooterViewHolder(View itemView) {
            super(itemView);
            submitButton = itemView.findViewById(R.id.tv_submit);
        }
    }
}
