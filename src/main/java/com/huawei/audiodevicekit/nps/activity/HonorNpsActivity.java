/*
 * Shows a survey whose questions arrive as a JSON list in the launching intent and returns the
 * outcome to the caller. onCreate must call initView, initData and setOnclick in that order. The
 * adapter needs the RecyclerView and layout manager, and the click wiring needs the adapter. On
 * submit, answers are collected by question index and sent through HonorNpsUtils.submitNps. The
 * click thread then polls the volatile submitResponse that the callback fills, and finishes with
 * result code 3 plus "submitted" and "reason" extras.
 */
package com.huawei.audiodevicekit.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.nps.adapter.HonorQuestionAdapter;
import com.huawei.audiodevicekit.nps.bean.HonorNpsBean;
import com.huawei.audiodevicekit.nps.bean.NpsSubmitResponseBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.deviceapi.DevicePlugin;
import app.nps.HonorNpsUtils;
import com.google.gson.reflect.TypeToken;

/**
 * 荣耀Nps问卷页面
 */
@Router(path = "/nps/activity/HonorNpsActivity")
public class HonorNpsActivity extends BaseActivity {
    private static final String TAG = "HonorNpsActivity";
    /**
     * Written by answerListener and read by the polling loop in setOnclick; volatile makes the
     * callback's write visible to that loop. Null means no reply yet, which buildResult treats as
     * a network failure.
     */
    volatile NpsSubmitResponseBean submitResponse;
    private ImageView backIcon;
    private TextView titleView;
    private ViewStub appBarStub;
    private RecyclerView recyclerView;
    private HonorQuestionAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<HonorNpsBean.SurveyInfo.QuestionBean> questions;

    private String surveyId;
    private String mac;

    /**
     * Both callbacks store HonorNpsUtils.getLastResponse(), so an error can also end the wait if
     * that response is non-null; the error code is only logged.
     */
    HonorNpsUtils.NpsCallback answerListener = new HonorNpsUtils.NpsCallback() {
        @Override
        public void onError(int errorCode) {
            submitResponse = HonorNpsUtils.getLastResponse();
            LogUtils.e(TAG, "get Nps Failure errorCode ==%s", String.valueOf(errorCode));
        }

        @Override
        public void onSuccess() {
            submitResponse = HonorNpsUtils.getLastResponse();
            LogUtils.d(TAG, "submit nps Success");
        }
    };

    /**
     * Builds the result from submitResponse. resCode 0 gives submitted true, with the cached
     * survey's end description as the reason when a cached bean and its survey info exist. Any
     * other code gives submitted false with the server's reason. No response at all gives
     * submitted false with the no-network string.
     */
    private Intent buildResult() {
        Intent intent = new Intent();
        if (submitResponse != null) {
            if (submitResponse.getResCode() == 0) {
                intent.putExtra("submitted", true);
                // Only the success branch calls setParticipated for this mac.
                HonorNpsUtils.setParticipated(mac, true);
                HonorNpsBean cachedQuestion = HonorNpsUtils.getCachedNpsBean(mac, this);
                if (cachedQuestion != null && cachedQuestion.getSurveyInfo() != null) {
                    intent.putExtra("reason", cachedQuestion.getSurveyInfo().getEndDesc());
                }
            } else {
                intent.putExtra("submitted", false);
                intent.putExtra("reason", submitResponse.getReason());
            }
        } else {
            intent.putExtra("submitted", false);
            if (getResources() != null) {
                intent.putExtra("reason", getResources().getString(R.string.accessory_audio_ota_no_net));
            }
        }
        return intent;
    }

    /**
     * 解析问卷Json并放入Adapter，初始化RecyclerView
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.e(TAG, "intent is null");
            return;
        }
        // Stays empty when the intent has no extras, so parsing is skipped and questions, surveyId
        // and mac stay null.
        String gsonString = "";
        if (intent.getExtras() != null) {
            gsonString = intent.getStringExtra("questions");
            surveyId = intent.getStringExtra("surveyid");
            mac = intent.getStringExtra("mac");
        }
        try {
            if (!TextUtils.isEmpty(gsonString)) {
                Gson gson = new Gson();
                // The TypeToken carries the full generic type past erasure so Gson builds
                // QuestionBean elements rather than generic maps.
                Type listType = new TypeToken<List<HonorNpsBean.SurveyInfo.QuestionBean>>() {}.getType();
                questions = gson.fromJson(gsonString, listType);
                if (questions != null && questions.size() > 0) {
                    LogUtils.d(TAG, "Get QuestionsList!");
                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON ends the page with result code 3, submitted false and reason "404".
            // finish() only schedules closing, so execution still falls through to the adapter
            // setup below.
            Intent errorIntent = new Intent();
            errorIntent.putExtra("submitted", false);
            errorIntent.putExtra("reason", "404");
            setResult(3, errorIntent);
            LogUtils.e(TAG, "Activity close error");
            finish();
        }
        adapter = new HonorQuestionAdapter(this, getQuestions());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * initializes UI elements
     */
    private void initView() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView = findViewById(R.id.rv_questions);
        initAppBar();
    }

    /**
     * Collects answers from the RecyclerView
     *
     * @param adapter 传入HonorQuestionAdapter去检查必填问题是否合规
     * @return 返回答案ArrayList，必填问题未作答时为空
     */
    private List<JsonObject> collectAnswers(HonorQuestionAdapter adapter) {
        // Returns one entry per question in question order, or an empty list as soon as a required
        // question lacks an answer. Example: three questions with answers stored at indexes 0 and
        // 2 give [a0, null, a2] when question 1 is optional. They give [] when question 1's
        // required flag is the string "true".
        List<JsonObject> answers = new ArrayList<>();

        Map<Integer, JsonObject> answerMap = adapter.getAnswers();
        for (int i = 0; i < questions.size(); i++) {
            // An index counts as answered only if the adapter holds an entry for it and that
            // entry's "answer" member is a non-empty string.
            if (answerMap.containsKey(i) && !StringUtils.isEmpty(answerMap.get(i).get("answer").getAsString())) {
                answers.add(answerMap.get(i));
            } else {
                if ("true".equals(questions.get(i).getRequired())) {
                    answers.clear();
                    return answers;
                } else {
                    // The null placeholder keeps position i of the list matched to question i.
                    answers.add(null);
                }
            }
        }
        return answers;
    }

    private List<HonorNpsBean.SurveyInfo.QuestionBean> getQuestions() {
        return questions;
    }

    private void setOnclick() {
        // Calls finish() without setResult, so the caller gets the default canceled result.
        backIcon.setOnClickListener(v -> {
            LogUtils.d(TAG, "Activity closing...");
            finish();
        });
        adapter.setFooterOnClick(v -> {
            List<JsonObject> answer = collectAnswers(adapter);
            // Empty means a required answer is missing; with zero questions the list is also
            // empty, so the toast shows and nothing is submitted.
            if (answer.size() == 0) {
                ToastUtils.showLongToastById(R.string.accessory_nps_answer_required);
                if (getResources() != null) {
                    LogUtils.d(TAG, getResources().getString(R.string.accessory_nps_answer_required));
                }
            } else {
                LogUtils.d(TAG, "Answers Result" + answer.toString());
                // Sends the list's toString form: bracketed, comma-separated JSON text of each
                // answer, with null for skipped questions.
                HonorNpsUtils.submitNps(answerListener, Plugin.get(DevicePlugin.class).getDeviceInfo(),
                    answer.toString(), surveyId, mac);

                // 同步等待提交结果，超时约两秒后继续
                Date startDate = new Date();
                // Integer division truncates the elapsed time, so 2999 ms gives 2 and polling
                // continues, while 3000 ms gives 3 and it stops. The click thread can therefore
                // wait up to about three seconds.
                while ((submitResponse == null) && ((new Date().getTime() - startDate.getTime()) / 1000 <= 2)) {
                }
                // Success and failure both use result code 3; the caller tells them apart by the
                // "submitted" extra.
                setResult(3, buildResult());
                LogUtils.d(TAG, "Activity closing...");
                finish();
            }
        });
    }

    private void initAppBar() {
        appBarStub = findViewById(R.id.main_appbar).findViewById(R.id.hwappbarpattern_navigation_icon_container);
        // A ViewStub inflates only once, so initAppBar must run once per layout.
        backIcon = appBarStub.inflate().findViewById(R.id.hwappbarpattern_navigation_icon);
        backIcon.setImageResource(R.drawable.ic_adk_back);
        backIcon.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.main_appbar).findViewById(R.id.hwappbarpattern_title);
        titleView.setText(R.string.accessory_nps_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor_nps);
        initView();
        initData();
        setOnclick();
    }
}
