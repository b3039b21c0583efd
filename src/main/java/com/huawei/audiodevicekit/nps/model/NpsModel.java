/*
 * Drives one NPS survey screen. loadFromIntent reads the device fields, question list, server
 * address and question helper from the launching Intent, then loads the stored NpsDataBean for
 * that serial number and takes the survey title and start text from it. submitAnswers turns the
 * answer map into a JSON array, checks the network and hands the array to submit. submit builds an
 * NpsSubmitBean, tags essay answers with device brand and model, and posts it as JSON. The HTTP
 * reply is mapped onto a ResultCallback, and on success the accepted interval is recorded in the
 * NpsDataBean and saved back through NpsProcessProvider; loadFromIntent must run first, since
 * submit reads npsDataBean, dataManager and serverAddress.
 */
package com.huawei.audiodevicekit.nps.model;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.nps.bean.NpsBean.ResponseData.SurveyInfo;
import com.huawei.audiodevicekit.nps.bean.NpsBean.ResponseData.SurveyInfo.QuestionBean;
import com.huawei.audiodevicekit.nps.bean.NpsDataBean;
import com.huawei.audiodevicekit.nps.bean.NpsSubmitBean;
import com.huawei.audiodevicekit.nps.bean.NpsSubmitResponseBean;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.activity.SystemUtils;
import app.nps.NpsQuestionHelper;
import audio.nps.process.NpsProcessProvider;
import nps.listener.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

import okhttp3.Response;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * NPS Model
 */
public class NpsModel {
    private static final String TAG = "NpsModel";

    /**
     * Used for resources, network checks, the HTTP client and NPS data storage.
     */
    private Context context;

    /**
     * Replaced by the list parsed from the "questions" extra; stays empty when that extra is
     * missing or fails to parse.
     */
    private List<QuestionBean> questions = new ArrayList<>();

    /**
     * Serial number from the Intent; it is the key under which NpsDataBean is loaded and saved.
     */
    private String sn = "";

    private String firmware = "";

    private String model = "";

    /**
     * Stored survey state for sn; null until loadFromIntent finds data, and submit does nothing
     * while it is null.
     */
    private NpsDataBean npsDataBean;

    /**
     * Tells which question ids are essay questions when appendDeviceInfo rewrites answers.
     */
    private NpsQuestionHelper dataManager;

    /**
     * Base URL to which postSurvey appends the submit path.
     */
    private String serverAddress = "";

    /**
     * Set by submit before posting and cleared in both network callbacks, so a second submit while
     * a request is in flight is ignored.
     */
    private boolean submitting = false;

    /**
     * Survey text from the stored NPS content; when it is empty, the getters fall back to string
     * resources.
     */
    private String title = "";

    private String startDesc = "";

    public NpsModel(Context context) {
        this.context = context;
    }

    /**
     * Each map value must be a JSON object string, and keys are ignored. Values that fail to parse
     * are logged and skipped, so the result can be shorter than the map, or empty.
     */
    private List<JSONObject> parseAnswers(Map<String, String> map) {
        List<JSONObject> result = new ArrayList<>();
        for (String key : map.keySet()) {
            try {
                result.add(new JSONObject(map.get(key)));
            } catch (JSONException exception) {
                LogUtils.e(TAG, "JsonParseException");
            }
        }
        return result;
    }

    /**
     * A non-200 HTTP code fails with that code. A 200 reply whose JSON has resCode 0 succeeds, and
     * any other resCode fails with the resCode; for example, HTTP 200 with resCode 3 calls
     * onFailure(3, message).
     */
    private void handleSubmitResponse(Response response, ResultCallback<NpsSubmitResponseBean> callback) {
        if (response.code() != 200) {
            LogUtils.i(TAG, "response code ==%s", response.code());
            callback.onFailure(response.code(), response.message());
            return;
        }
        // A missing body returns after logging, before either callback method is reached.
        if (response.body() == null) {
            LogUtils.i(TAG, " Submit onResult: response body is empty");
            return;
        }
        try {
            String str = response.body().string();
            Gson gson = new Gson();
            Type type = new TypeToken<NpsSubmitResponseBean>() {}.getType();
            // Gson yields null for an empty body string, and that case is reported as a failure
            // with the HTTP code.
            NpsSubmitResponseBean bean = gson.fromJson(str, type);
            if (bean == null) {
                LogUtils.i(TAG, " Submit onResult: response body is empty");
                callback.onFailure(response.code(), response.message());
                return;
            }
            int responseCode = bean.getResCode();
            LogUtils.i(TAG, "ResCode =%s", bean.getResCode());
            if (responseCode != 0) {
                LogUtils.i(TAG, "responseCode == %s", responseCode);
                callback.onFailure(responseCode, response.message());
            } else {
                LogUtils.i(TAG, "Submit success");
                callback.onSuccess(bean);
            }
        } catch (IOException | JsonParseException exception) {
            LogUtils.e(TAG, "GSON/JSON error:%s", String.valueOf(exception));
            callback.onFailure(response.code(), response.message());
        }
    }

    /**
     * Runs after a resCode 0 reply. The end toast is posted 50 ms later, and only when the content
     * has end text.
     */
    private void onSubmitSuccess(CompletionCallback callback) {
        LogUtils.d(TAG, "submitNps onSuccess");
        if (npsDataBean != null
                && npsDataBean.getNpsBean() != null
                && !TextUtils.isEmpty(npsDataBean.getNpsBean().getResponseData().getNpsContent().getEndDesc())) {
            ThreadUtils.postDelayed(this::showEndToast, 50L, TimeUnit.MILLISECONDS);
        }
        // Older data may hold only the single userAcceptPeriod. The list is built from it, leaving
        // out -1, which the code treats as no recorded period.
        if (npsDataBean.getUserAcceptPeriodList() == null) {
            npsDataBean.setUserAcceptPeriodList(new ArrayList<>());
            if (npsDataBean.getUserAcceptPeriod() != -1) {
                npsDataBean.getUserAcceptPeriodList().add(npsDataBean.getUserAcceptPeriod());
            }
        }
        {
            // The interval just accepted becomes the current period and is also appended to the
            // list, so each successful submit adds one entry.
            npsDataBean.setUserAcceptPeriod(npsDataBean.getCurrentInterval());
            npsDataBean.getUserAcceptPeriodList().add(npsDataBean.getCurrentInterval());
        }
        if (npsDataBean != null) {
            // Persists the updated bean under sn, including the incremented submit count, so later
            // loads see the new periods.
            NpsProcessProvider.getProvider()
                    .saveNpsData(context, sn, npsDataBean);
        }
        // The completion callback runs before the BI event is reported.
        callback.call();
        BiReportUtils.dotting("oper_key", "01119007");
    }

    /**
     * Both outcomes clear submitting before forwarding. A transport failure reaches the callback
     * as code 0 with the exception message.
     */
    private void postSurvey(String body, ResultCallback<NpsSubmitResponseBean> callback) {
        String url = serverAddress + "/secured/CCPC/EN/ccpcnps/submitSurvey/1";
        OkHttpUtil.getInstance(context).jsonFormPost(url, body, new OkHttpUtil.OkHttpListener() {
            @Override
            public void onFailure(IOException iOException) {
                submitting = false;
                LogUtils.i(TAG, "submitNps fail msg = %s", iOException.getMessage());
                callback.onFailure(0, iOException.getMessage());
            }

            @Override
            public void onResult(Response response) {
                submitting = false;
                handleSubmitResponse(response, callback);
            }
        });
    }

    private void showEndToast() {
        ToastUtils.showShortToastText(npsDataBean.getNpsBean().getResponseData().getNpsContent().getEndDesc());
    }

    /**
     * Returns early on an overlapping submit or missing data. Otherwise it bumps the submit count
     * in memory, fills the request from npsDataBean and the Intent fields, and posts it.
     */
    private void submit(ResultCallback<NpsSubmitResponseBean> submitBack, String answer) {
        if (submitting) {
            return;
        }
        if (npsDataBean == null) {
            LogUtils.d(TAG, "npsDataBean null");
            return;
        }
        submitting = true;
        int curTimes = npsDataBean.getSummitTimes();
        npsDataBean.setSummitTimes(curTimes + 1);

        NpsSubmitBean submitBean = new NpsSubmitBean();
        submitBean.setSiteCode(npsDataBean.getSiteCode());
        submitBean.setChannelCode(npsDataBean.getLangCode());
        submitBean.setNpsId("26");
        submitBean.setLanguage(npsDataBean.getLangCode());
        submitBean.setActivatedTime(String.valueOf(npsDataBean.getActivateTime()));
        submitBean.setCountryCode(RegionUtils.getCountryCode());
        submitBean.setSn(npsDataBean.getSn());

        submitBean.setFirmware(firmware);
        // The app version code and the version parsed from Build.DISPLAY identify the client
        // software.
        submitBean.setcVer(Integer.toString(AppUtils.getVersionCode(context)));
        submitBean.setEmuiVersion(SystemUtils.parseDisplayBuild(Build.DISPLAY));
        submitBean.setTimes(Integer.toString(npsDataBean.getQueryTimes()));
        submitBean.setModel(model);
        if (npsDataBean != null && npsDataBean.getNpsBean() != null) {
            submitBean.setId(npsDataBean.getNpsBean().getResponseData().getId());
        }
        // Answers pass through appendDeviceInfo, so essay replies carry the device prefix.
        submitBean.setAnswers(appendDeviceInfo(answer));
        Gson gson = new Gson();
        String body = gson.toJson(submitBean);
        LogUtils.i(TAG, "submitNps");
        if (TextUtils.isEmpty(body)) {
            return;
        }
        postSurvey(body, submitBack);
    }

    /**
     * Parses the answer JSON array and rewrites each element whose questionId dataManager reports
     * as an essay to brand:model@//text. For example, with brand B, model M and essay answer "ok",
     * the element becomes "B:M@//ok". Empty input returns an empty string and an empty array comes
     * back unchanged. A JSONException on any element returns the original text with no changes.
     */
    public String appendDeviceInfo(String answer) {
        if (TextUtils.isEmpty(answer)) {
            return "";
        }
        String brand = Build.BRAND;
        String model = Build.MODEL;
        JsonParser jsonParser = new JsonParser();
        JsonArray answers = jsonParser.parse(answer).getAsJsonArray();
        if (answers.size() < 1) {
            return answer;
        }
        int size = answers.size();
        for (int i = 0; i < size; i++) {
            try {
                JSONObject jsonObject = new JSONObject(answers.get(i).toString());
                if (dataManager.isEssay(jsonObject.getString("questionId"))) {
                    JsonObject answerObject = answers.get(i).getAsJsonObject();
                    JsonElement element = answerObject.get("answer");
                    // Built from the Build constants; the local model here shadows the field taken
                    // from the Intent.
                    String answerValue = brand + ":" + model + "@//" + element.getAsString();
                    answerObject.addProperty("answer", answerValue);
                    answers.set(i, answerObject);
                }
            } catch (JSONException exception) {
                LogUtils.e(TAG, "GSON/JSON error");
                return answer;
            }
        }
        return answers.toString();
    }

    /**
     * Prefers the start text from the stored NPS content, else the default card text.
     */
    public String getStartDesc() {
        if (!TextUtils.isEmpty(startDesc)) {
            return startDesc;
        } else {
            return context.getResources().getString(R.string.nps_card_content);
        }
    }

    public NpsQuestionHelper getDataManager() {
        return dataManager;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    public String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            return context.getResources().getString(R.string.accessory_nps_card_title);
        }
    }

    /**
     * With no extras, sn, firmware, model and serverAddress keep their previous values; with
     * extras but a missing key, the field becomes null. dataManager is assigned only when the
     * extra really is an NpsQuestionHelper.
     */
    public void loadFromIntent(Intent intent) {
        String strQuestions = "";
        if (intent != null && intent.getExtras() != null) {
            strQuestions = intent.getStringExtra("questions");
            sn = intent.getStringExtra("sn");
            firmware = intent.getStringExtra("firmware");
            model = intent.getStringExtra("model");
            serverAddress = intent.getStringExtra("serverAddress");
            Serializable serializable = intent.getSerializableExtra("NpsDataManager");
            if (serializable instanceof NpsQuestionHelper) {
                dataManager = (NpsQuestionHelper) intent.getSerializableExtra("NpsDataManager");
            }
        }
        if (!TextUtils.isEmpty(strQuestions)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<QuestionBean>>() {}.getType();
                questions = gson.fromJson(strQuestions, type);
            } catch (JsonParseException exception) {
                LogUtils.e(TAG, "JsonParseException");
            }
        }
        // Loaded even without extras, using whatever sn holds. title and startDesc are replaced
        // only when every link down to the NPS content is non-null.
        npsDataBean = NpsProcessProvider.getProvider()
                .loadNpsData(context, sn, false);
        if (npsDataBean != null && npsDataBean.getNpsBean() != null
                && npsDataBean.getNpsBean().getResponseData() != null
                && npsDataBean.getNpsBean().getResponseData().getNpsContent() != null) {
            SurveyInfo npsContent = npsDataBean.getNpsBean().getResponseData().getNpsContent();
            title = npsContent.getTitle();
            startDesc = npsContent.getStartDesc();
        }
    }

    /**
     * 提交问卷
     */
    public void submitAnswers(CompletionCallback callback, Map<String, String> map) {
        // Parsed values are joined as a JSON array string, and nothing is sent when no value
        // parses. Without a network, the user sees a toast, the toast text is reported, and the
        // callback is not called.
        List<JSONObject> jsonResult = parseAnswers(map);
        if (jsonResult.isEmpty()) {
            LogUtils.e(TAG, "jsonAnswers isEmpty");
            return;
        }
        String answer = jsonResult.toString();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            String content = context.getString(R.string.nps_network_disconnection);
            ToastUtils.showShortToastText(context.getString(R.string.nps_network_disconnection));
            BiReportUtils.dotting("01119008", content);
            return;
        }
        BiReportUtils.dotting("oper_key", "01319003");
        try {
            JSONObject object = new JSONObject();
            // Reports this survey's query count as the type field of a BI event.
            object.put("type", npsDataBean.getQueryTimes());
            BiReportUtils.dotting("01319019", object.toString());
        } catch (JSONException e) {
            LogUtils.e(TAG, "submitNps JSONException");
        }
        // Both success and failure end by invoking callback, so the caller can close the screen
        // either way.
        submit(new ResultCallback<NpsSubmitResponseBean>() {
            @Override
            public void onSuccess(NpsSubmitResponseBean submitResponseBean) {
                onSubmitSuccess(callback);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LogUtils.d(TAG, "submitNps onFailure:" + errorMsg);
                callback.call();
                BiReportUtils.dotting("01119008", "" + errorCode);
            }
        }, answer);
    }

    /**
     * 完成回调
     */
    public interface CompletionCallback {
        /**
         * Invoked when a submit attempt ends with success or failure.
         */
        void call();
    }
}
