/*
 * Drives a questionnaire page. On "next", it merges answers carried in the intent with those held
 * by the adapter and stops if any required question is unanswered. It then either opens another
 * page that carries the collected answers or submits them through the model. The model is given
 * finishSurvey as its completion callback; finishSurvey resumes an upgrade through a routed
 * service and closes the task. detach clears activity and model, and the methods that use activity
 * check it first.
 */
package app.presenter4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.nps.activity.NpsActivity;
import com.huawei.audiodevicekit.nps.adapter.QuestionAdapter;
import com.huawei.audiodevicekit.nps.bean.NpsBean.ResponseData.SurveyInfo.QuestionBean;
import com.huawei.audiodevicekit.nps.model.NpsModel;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.nps.NpsQuestionHelper;
import router.FentaViaHelper;
import upgrade.UpgradeController;

/**
 * NpsPresenter
 */
public class NpsPresenter<V extends NpsActivity, M extends NpsModel> extends BasePresenter<V, M> {
    public NpsPresenter(V activity, M model) {
        super(activity, model);
    }

    @SuppressLint("NewApi")
    private void handleAnswers(Intent intent, QuestionAdapter adapter) {
        // Answers from earlier pages arrive as the serializable "answers" extra. A missing extra
        // or any value that is not a HashMap falls back to a new empty map.
        HashMap<String, String> answers = null;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("answers");
            if (serializable instanceof HashMap) {
                answers = (HashMap<String, String>) serializable;
            }
        }
        if (answers == null) {
            answers = new HashMap<>(16);
        }
        // Adapter answers overwrite earlier ones with the same key. A key that maps to null makes
        // requireNonNull throw.
        if (adapter.buildAnswerMap() != null) {
            for (String key : adapter.buildAnswerMap().keySet()) {
                answers.put(key, Objects.requireNonNull(adapter.buildAnswerMap().get(key)));
            }
        }

        // A question is skipped unless its required flag is exactly "true" and its answer is
        // empty. For example, a required question with no stored answer shows the toast and
        // returns, so nothing is submitted and no page opens.
        List<QuestionBean> questionList = model.getQuestions();
        for (QuestionBean questionBean : questionList) {
            String answerId = answers.get(questionBean.getId());

            // a required question without answer stops the submission
            if (!"true".equals(questionBean.getRequired()) || !StringUtils.isEmpty(answerId)) {
                continue;
            }
            ToastUtils.showShortToastById(R.string.accessory_nps_answer_required);
            return;
        }

        NpsQuestionHelper dataManager = model.getDataManager();
        if (dataManager == null) {
            return;
        }
        // The adapter's next question id selects the next page's JSON. Empty or null JSON means
        // this is the last page, so the answers are submitted.
        String npsQuestions = dataManager.getJsonForQuestion(adapter.getNextQuestionId());
        if (StringUtils.isEmpty(npsQuestions)) {
            submitAnswers(answers);
        } else {
            // Reuses the incoming intent. It adds the next questions and the accumulated answers
            // and retargets the intent to NpsActivity, so the next page reads them back through
            // the "answers" extra above.
            BiReportUtils.dotting("oper_key", "01319006");
            intent.putExtra("questions", npsQuestions);
            Bundle ansBundle = new Bundle();
            ansBundle.putSerializable("answers", answers);
            intent.putExtras(ansBundle);
            intent.setClass(activity, NpsActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Runs as the model's completion callback and does nothing once detach has cleared activity.
     */
    private void finishSurvey() {
        if (activity != null) {
            UpgradeController upgradeService = FentaViaHelper.getService(
                UpgradeController.class, "/nps/service/NpsServiceApi");
            if (upgradeService != null) {
                upgradeService.resumeUpgrade();
            }
            activity.finishAndRemoveTask();
        }
    }

    /**
     * Detach
     */
    public void detach() {
        // Both fields end up null. Afterwards showOverseaTip, showResultPage and finishSurvey
        // become no-ops because of their activity checks.
        if (activity != null) {
            this.activity = null;
        }
        if (model != null) {
            this.model = null;
        }
    }

    /**
     * Initialization changes after the new-intent occurs in the activity.
     *
     * @param newIntent nwe intent
     */
    public void onNewIntent(Intent newIntent) {
        // The model reloads its questionnaire state from the new intent.
        model.loadFromIntent(newIntent);
    }

    /**
     * Creates a NPS questionnaire adapter.
     *
     * @param context Context
     * @param nextButton button
     * @return QuestionAdapter
     */
    public QuestionAdapter createAdapter(Context context, HwButton nextButton) {
        // The adapter shares the model's question list and data manager, and takes the next button
        // passed in.
        return new QuestionAdapter(
            context, model.getQuestions(), model.getDataManager(), nextButton);
    }

    /**
     * While Click "Next step" button, and handle the user's answer.
     *
     * @param intent in come Intent
     * @param adapter QuestionAdapter
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onResultIntent(Intent intent, QuestionAdapter adapter) {
        // Continues only when the intent carries a NpsQuestionHelper under "NpsDataManager" and
        // the adapter is non-null; otherwise the click is ignored.
        if (!(intent.getSerializableExtra("NpsDataManager") instanceof NpsQuestionHelper)) {
            return;
        }

        if (adapter != null) {
            handleAnswers(intent, adapter);
        }
    }

    /**
     * Appends the oversea questionnaire text to the start description and sets it as the welcome text.
     */
    public void showOverseaTip() {
        if (activity == null) {
            return;
        }
        // The oversea questionnaire string is appended after the model's start description with no
        // separator.
        String startDesc = model.getStartDesc()
                + activity.getApplicationContext().getString(R.string.nps_over_sea_the_questioinnaire);
        activity.setWelcomeText(startDesc);
    }

    /**
     * Set the NPS questionnaire title.
     */
    public void showResultPage() {
        if (activity != null) {
            activity.setTitleText(model.getTitle());
        }
    }

    /**
     * Submit the user's answer for the NPS questionnaire completed by the user.
     *
     * @param answers users' answers
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void submitAnswers(Map<String, String> answers) {
        // A null map is ignored; otherwise the model submits and then calls finishSurvey.
        if (answers == null) {
            return;
        }
        model.submitAnswers(this::finishSurvey, answers);
    }
}
