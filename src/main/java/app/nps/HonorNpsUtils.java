/*
 * Prepares and posts survey answers for a device and keeps per-device survey data in local
 * storage. submitNps gathers device, app and region details into a submit bean, then tags the
 * answers JSON with the phone brand and model through appendDeviceInfo. It then resolves the
 * server address and posts asynchronously. handleSubmitResponse turns the reply into an onError or
 * onSuccess call and caches the parsed reply in a static field. Per-device counters and flags are
 * kept under keys hashed from the MAC, with the compacted MAC as salt.
 */
package app.nps;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.nps.bean.HonorNpsBean;
import com.huawei.audiodevicekit.nps.bean.HonorNpsSubmitBean;
import com.huawei.audiodevicekit.nps.bean.NpsSubmitResponseBean;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;

import java.io.IOException;

import app.activity.SystemUtils;
import app.grs.GrsUrlManager;
import com.google.gson.reflect.TypeToken;
import config.EndpointKey;
import config.PackageName;
import okhttp3.Response;
import security.KeyUtils;
import storage.PreferenceStore;
import device.ability.CacheStore;

/**
 * Nps utils
 */
public class HonorNpsUtils {
    /**
     * POST_SUBMIT_URL
     */
    public static final String POST_SUBMIT_URL = "/secured/CCPC/EN/ccpcnps/submitSurveyV2/1";
    /**
     * The survey server that GRS names (honorNps), looked up by submitNps. While this is empty,
     * submitNps reports error 201 and sends nothing.
     */
    private static String baseUrl;
    /**
     * Last reply parsed by handleSubmitResponse, kept even when its result code reports an error.
     * It keeps the previous value when a later submission fails before parsing.
     */
    private static NpsSubmitResponseBean lastResponse;

    /**
     * appendDeviceInfo
     *
     * @param jsonObject jsonObject
     * @return String
     */
    public static String appendDeviceInfo(String jsonObject) {
        try {
            if (TextUtils.isEmpty(jsonObject)) {
                return "";
            }
            JsonArray jsonArray = JsonParser.parseString(jsonObject).getAsJsonArray();
            // The target entry defaults to the last element and is then moved to the last element
            // whose questionId is 900004. Example: ids 1, 900004, 2 edit index 1; ids 1, 2 edit
            // index 2. The answer gains a prefix, so "b" becomes "<brand>:<model>@//b".
            int jsonPosition = jsonArray.size() - 1;
            // An empty array is returned unchanged. The check comes after jsonPosition is set, so
            // the -1 it holds at that point is never used.
            if (jsonArray.size() < 1) {
                return jsonObject;
            }
            for (int index = 0; index < jsonArray.size(); index++) {
                JsonObject tempObject = jsonArray.get(index).getAsJsonObject();
                String questionTemps = tempObject.get("questionId").getAsString();
                if (TextUtils.equals("900004", questionTemps)) {
                    jsonPosition = index;
                }
            }
            JsonObject jsonObjects = jsonArray.get(jsonPosition).getAsJsonObject();
            String answer = jsonObjects.get("answer").getAsString();
            String answerNew = Build.BRAND + ":" + Build.MODEL + "@//" + answer;
            jsonObjects.addProperty("answer", answerNew);
            jsonArray.set(jsonPosition, jsonObjects);
            jsonObject = jsonArray.toString();
            return jsonObject;
        } catch (IllegalStateException exception) {
            // Reached when the input is not an array, or when it holds an element that is not an
            // object. A non-array input is returned unchanged. Otherwise a new 900004 entry is
            // appended, whose answer is the brand and model prefix followed by a single space, and
            // the existing elements stay as they were.
            String brand = Build.BRAND;
            String model = Build.MODEL;
            final String defaultQuestionJson = "{\"questionId\":\"900004\",\"answer\":\" \"}";
            JsonElement parsedAppend = JsonParser.parseString(jsonObject);
            if (!parsedAppend.isJsonArray()) {
                return jsonObject;
            }
            JsonArray jsonArrayAppend = parsedAppend.getAsJsonArray();
            JsonObject jsonObjectAppend = JsonParser.parseString(defaultQuestionJson)
                .getAsJsonObject();
            String originalAnswer = jsonObjectAppend.get("answer").getAsString();
            originalAnswer = brand + ":" + model + "@//" + originalAnswer;
            jsonObjectAppend.addProperty("answer", originalAnswer);
            jsonArrayAppend.add(jsonObjectAppend);
            jsonObject = jsonArrayAppend.toString();
            return jsonObject;
        }
    }

    /**
     * getCachedNpsBean
     *
     * @param deviceMac deviceMac
     * @param context context
     * @return HonorNpsBean
     */
    public static HonorNpsBean getCachedNpsBean(String deviceMac, Context context) {
        // Reads the cached bean stored under the MAC followed by a fixed suffix. Unlike the
        // counter and flag keys, this key is not hashed.
        return CacheStore.getObject(deviceMac + "honor_nps_bean_key", HonorNpsBean.class, context);
    }

    /**
     * getLastResponse
     *
     * @return NpsSubmitResponseBean
     */
    public static NpsSubmitResponseBean getLastResponse() {
        return lastResponse;
    }

    /**
     * getSubmitTimes
     *
     * @param deviceMac deviceMac
     * @return int
     */
    public static int getSubmitTimes(String deviceMac) {
        // An invalid MAC or an empty hashed key reads as zero submissions.
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return 0;
        }
        String isFlag = deviceMac + "honor_nps_times_key";
        // The storage key is the MAC plus a fixed suffix, hashed with the compacted MAC as salt.
        String isKey = KeyUtils.hashPasswordWithSalt(isFlag, ConvertUtils2.compactMac(deviceMac));
        if (TextUtils.isEmpty(isKey)) {
            return 0;
        }
        return PreferenceStore.getInstance().getInt(isKey, 0);
    }

    /**
     * setParticipated
     *
     * @param deviceMac      deviceMac
     * @param isParticipated isParticipated
     */
    public static void setParticipated(String deviceMac, boolean isParticipated) {
        // Does nothing for an invalid MAC or an empty hashed key.
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return;
        }
        String isFlag = deviceMac + "honor_nps_participated_state_key";
        String isKey = KeyUtils.hashPasswordWithSalt(isFlag, ConvertUtils2.compactMac(deviceMac));
        if (TextUtils.isEmpty(isKey)) {
            return;
        }
        PreferenceStore.getInstance().putBoolean(isKey, isParticipated);
    }

    /**
     * submitNps
     *
     * @param callback     Callback
     * @param deviceInfo   DeviceInfo
     * @param answersInfo  answers
     * @param surveyId     surveyId
     * @param deviceMac deviceMac
     */
    public static void submitNps(NpsCallback callback, DeviceInfo2 deviceInfo, String answersInfo,
                                 String surveyId, String deviceMac) {
        HonorNpsSubmitBean submitBean = new HonorNpsSubmitBean();
        submitBean.setAppId("26");
        submitBean.setChannel("100001");
        submitBean.setTimes(Integer.toString(getSubmitTimes(deviceMac)));
        // Falls back to "zh-CN" when no locale is available; otherwise only the language part of
        // the locale is sent.
        String npsLanguage = RegionUtils.getLocale() != null ? RegionUtils.getLocale().getLanguage() : "zh-CN";
        submitBean.setLanguage(npsLanguage);
        submitBean.setCountryCode(RegionUtils.getCountryCode());
        submitBean.setSn(deviceInfo.getDeviceSerial());
        submitBean.setFirmware(deviceInfo.getDeviceSoftVersion());
        String appVersion = Integer.toString(AppUtils.getVersionCode(ContextUtils.getContext()));
        submitBean.setcVer(appVersion);
        submitBean.setModel(deviceInfo.getDeviceModel());
        submitBean.setSurveyId(surveyId);
        // The answers are rewritten before they are set, so the sent JSON carries the brand and
        // model prefix.
        answersInfo = appendDeviceInfo(answersInfo);
        submitBean.setAnswers(answersInfo);
        submitBean.setEmuiVersion(SystemUtils.parseDisplayBuild(Build.DISPLAY));
        // The device serial fills both setSn and setImeiEnc.
        String imeiEnc = deviceInfo.getDeviceSerial();
        submitBean.setImeiEnc(imeiEnc);
        String jsonPara = GsonUtils.objToJson(submitBean);
        // The address is looked up afresh on every call and overwrites the shared field, so a
        // lookup that comes back empty clears it.
        baseUrl = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.HONOR_NPS);
        if (StringUtils.isEmpty(baseUrl)) {
            callback.onError(201);
            return;
        }
        String url = baseUrl + POST_SUBMIT_URL;
        // The post runs asynchronously. A transport IOException reports error 0, and any HTTP
        // reply goes to handleSubmitResponse.
        OkHttpUtil.getInstance(ContextUtils.getContext()).jsonFormPost(url, jsonPara, new OkHttpUtil.OkHttpListener() {
            @Override
            public void onFailure(IOException error) {
                callback.onError(0);
            }

            @Override
            public void onResult(Response response) {
                handleSubmitResponse(callback, response);
            }
        });
    }

    private static void handleSubmitResponse(NpsCallback callback, Response response) {
        // A non-200 status is reported as the status code itself, so 404 becomes onError(404).
        if (response.code() != 200) {
            LogUtils.i("HonorNpsUtils", "response code ==%s", response.code());
            callback.onError(response.code());
            return;
        }
        // With no body, neither callback is invoked.
        if (response.body() == null) {
            LogUtils.i("HonorNpsUtils", " Submit onResult: response body is empty");
            return;
        }
        try {
            String content = response.body().string();
            // Only a parsed reply with result code 0 reaches onSuccess. A null parse gives error
            // 0, and any other result code is passed through unchanged.
            lastResponse = GsonUtils.jsonToType(content, new TypeToken<NpsSubmitResponseBean>() {
            }.getType());
            if (lastResponse == null) {
                LogUtils.i("HonorNpsUtils", " Submit onResult: response content is empty");
                callback.onError(0);
                return;
            }
            int code = lastResponse.getResCode();
            LogUtils.i("HonorNpsUtils", "submitNps ResCode =%s", code);
            if (code != 0) {
                callback.onError(code);
                return;
            }
        } catch (IOException | JsonSyntaxException exception) {
            // A read or parse error is logged and reported as an error.
            LogUtils.e("HonorNpsUtils", "GSON/JSON error:%s", String.valueOf(exception));
            callback.onError(0);
            return;
        }
        callback.onSuccess();
    }

    /**
     * NpsCallback
     */
    public interface NpsCallback {
        /**
         * onError
         *
         * @param errorCode errorCode
         */
        void onError(int errorCode);

        /**
         * onSuccess
         */
        void onSuccess();
    }
}
