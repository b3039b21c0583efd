/*
 * Decides whether a device's privilege offer should be shown to a caller, first by gating the
 * request locally and then by querying a remote service. registerListener runs its gates in order:
 * privacy consent for one product variant, the overseas region, a stored settled flag per serial
 * number, and per-tag daily limits. Only if all pass does it call requestData, which builds a JSON
 * POST and sends it asynchronously. The reply flows through onGetResult and updateState, which
 * advance the daily counter, report an analytics event, store the settled flag and invoke the
 * callback. All persisted state lives in PreferenceStore, under keys made of KeyUtils.hashPassword
 * of the serial number joined by File.pathSeparator to a suffix.
 */
package com.huawei.audiodevicekit.privilege;

import android.content.Context;
import android.text.TextUtils;

import com.didi.drouter.annotation.Service;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.privacystatement.entity.AamPrivacyFeature;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.grs.GrsUrlManager;

import config.EndpointKey;
import config.PackageName;

import app.listener.DeviceListenerRegistry;

import app.privacy.PrivacyFeatureView;

import router.FentaViaHelper;

import storage.PreferenceStore;

import security.KeyUtils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 权益查询的管理类
 */
@Service(alias = "/privilege/service/PrivilegeManager", cache = 2, function = DeviceListenerRegistry.class)
public class PrivilegeManager implements DeviceListenerRegistry {

    private static final String TAG = "PrivilegeManager";

    /**
     * The base URL is resolved through GrsUrlManager on every call and can come back empty, so
     * requestData checks it before appending the path.
     */
    private static String getPBSServerUrl() {
        return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.PRIVILEGE_RECEIVE);
    }

    /**
     * Maps the pid argument to the group code sent in the request body. For example, pid "000163"
     * sends CONCH_AUDIO_AWARD, while a pid missing from this map ends the request before any
     * network call.
     */
    private static final HashMap<String, String> groups = new HashMap<String, String>() {{
        put("000167", Constants.ROBIN_AUDIO_AWARD);
        put(Constants.CONCH, Constants.CONCH_AUDIO_AWARD);
        put("00016B", Constants.SAX_HIGH_AUDIO_AWARD);
        put("00016D", Constants.SAX_AUDIO_AWARD);
    }};

    /**
     * Key of the settled flag. It depends only on the serial number, so a true value blocks every
     * tag for that device.
     */
    private String getPrivilegeStateKey(String sn) {
        return KeyUtils.hashPassword(sn) + File.pathSeparator + Constants.PRIVILEGE_STATE;
    }

    /**
     * Key of the set of yyyy-MM-dd dates on which this device and tag received a response. It
     * differs from getTimeKey only by lacking the PRIVILEGE_TIME ending.
     */
    private String getPrivilegeTimeKey(String sn, String tag) {
        return KeyUtils.hashPassword(sn) + File.pathSeparator + tag;
    }

    /**
     * Key of the single counter for this device and tag. The counter is reset to 1 on the first
     * response of a new day and incremented on each later one that day.
     */
    private String getTimeKey(String sn, String tag) {
        return KeyUtils.hashPassword(sn) + File.pathSeparator + tag + Constants.PRIVILEGE_TIME;
    }

    /**
     * Returns the stored date set, or a new empty set when nothing is stored yet.
     * savePrivilegeShowTime adds to this set and writes it back.
     */
    private Set<String> getDataTimes(String sn, String tag) {
        Set<String> hashSet = new HashSet<>();
        return PreferenceStore
            .getInstance()
            .getStringSet(this.getPrivilegeTimeKey(sn, tag), hashSet);
    }

    /**
     * Today's date in the default time zone, formatted as yyyy-MM-dd so it can be compared as a
     * string with the stored dates.
     */
    private String getCurrentData() {
        Date currentTime = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(currentTime);
    }

    /**
     * Chooses the value sent in the SGW-APP-ID header. The accessory-manager check runs first, and
     * any product that matches neither of the first two checks falls back to SMART_LIFE_KEY.
     */
    private String determineAppId() {
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            return Constants.AUDIO_MANAGER_KEY;
        } else if (ProductConfig2.getInstance().isSmartAudio()) {
            return Constants.SMART_AUDIO_KEY;
        } else {
            return Constants.SMART_LIFE_KEY;
        }
    }

    @Override
    public void registerListener(String tag, String sn, String pid, ResultCallback callback) {
        // The privacy service is looked up by router path and may be null. Only the
        // accessory-manager variant requires its consent, and a missing service counts as not
        // agreed.
        PrivacyFeatureView privacyService = FentaViaHelper
            .getService(PrivacyFeatureView.class, "/aamprivacystatement/service/AamPrivacyStatementApi");
        if (ProductConfig2.getInstance().isAudioAccessoryManager()
            && (privacyService == null || !privacyService.isFeatureAgreed(AamPrivacyFeature.PRIVILEGE_RECEIVE_UPDATE))) {
            LogUtils.i(TAG, "no sign privacy state");
            callback.onResult(false, null);
            return;
        }

        Context context = ContextUtils.getContext();

        boolean isOverseas = RegionUtils.isOversea(context);
        if (isOverseas) {
            LogUtils.i(TAG, "isOversea is true");
            callback.onResult(false, null);
            return;
        }

        // This flag is set after a CLAIMED result, or after a NONE result whose end date has
        // passed. Once it is true, no further request is made for this serial number.
        if (PreferenceStore.getInstance()
            .getBoolean(this.getPrivilegeStateKey(sn), false)) {
            callback.onResult(false, null);
            LogUtils.i(TAG, "receive is success !!!");
            return;
        }

        // Daily limits apply only when today is already in the date set. On the first call of a
        // day, the request goes through whatever the old counter says.
        Set<String> times = this.getDataTimes(sn, tag);
        if (times != null && times.contains(this.getCurrentData())) {
            // Example: with NEARBY_TAG, a stored count of 20 refuses the call while 19 lets it
            // through. A BANNER_TAG caller is refused whenever today is already recorded, whatever
            // the count.
            int timeNum = PreferenceStore.getInstance().getInt(this.getTimeKey(sn, tag));
            LogUtils.i(TAG, "time ====:%s", timeNum);
            // 附近
            if (TextUtils.equals(tag, Constants.NEARBY_TAG) && (timeNum >= Constants.NEARBY_TIME)) {
                callback.onResult(false, null);
                LogUtils.i(TAG, "NEARBY_TAG times is above");
                return;
            } else if (TextUtils.equals(tag, Constants.BANNER_TAG) ||
                (TextUtils.equals(tag, Constants.NOTIFICATION_TAG) && (timeNum >= Constants.QUERY_TIME))) {
                callback.onResult(false, null);
                LogUtils.i(TAG, "NOTIFICATION_TAG or BANNER_TAG times is above");
                return;
            }
        }

        // Reached only when every gate passes. From here the callback fires either from the pid or
        // URL checks in requestData, or later from the async listener.
        this.requestData(tag, sn, pid, callback);
    }

    public void requestData(String tag, String sn, String pid, ResultCallback callback) {
        if (!groups.containsKey(pid)) {
            LogUtils.e(TAG, "groups not have modelId:%s", pid);
            callback.onResult(false, null);
            return;
        }

        String url = getPBSServerUrl();
        // isEmpty treats both null and "" as missing, so either one ends the request with a false
        // result.
        if (TextUtils.isEmpty(url)) {
            LogUtils.e(TAG, "get Grs url is null ");
            callback.onResult(false, null);
            return;
        }
        url += Constants.GET_PRIVILEGE_CODE;

        // The body is {"sn": serial number, "groupCode": the group code for pid}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.DEVICE_SN, sn);
            jsonObject.put(Constants.GROUP_CODE, groups.get(pid));
        } catch (JSONException e) {
            LogUtils.e(TAG, "param is error !!!");
            callback.onResult(false, null);
            return;
        }

        String param = jsonObject.toString();
        RequestBody requestBody = RequestBody
            .create(MediaType
                .get("application/json; charset=utf-8"), param);
        String appId = this.determineAppId();
        Request request = new Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader(Constants.SGW_APP_ID, appId)
            .addHeader(Constants.CONTENT_TYPE, Constants.APPLICATION_JSON)
            .build();

        // The call is asynchronous, so requestData returns before any result. sn, tag and callback
        // are captured for the response handler.
        OkHttpUtil.getInstance(ContextUtils.getContext())
            .asyncRequest(request, new OkHttpUtil.OkHttpListener() {
                @Override
                public void onResult(Response response) {
                    PrivilegeManager.this.onGetResult(response, sn, tag, callback);
                }

                @Override
                public void onFailure(IOException e) {
                    // A transport failure returns false and reports ERROR_CODE "400" under
                    // RESULT_POINT. Nothing is stored, so the daily counter does not advance and
                    // the next call may request again.
                    callback.onResult(false, null);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(Constants.ERROR_CODE, "400");
                        BiReportUtils.dotting(Constants.RESULT_POINT, jsonObject.toString());
                    } catch (JSONException ex) {
                        LogUtils.e(TAG, "object is error !!!");
                    }
                }
            });
    }

    private void onGetResult(Response response, String sn, String tag, ResultCallback callback) {
        // A null or non-2xx response returns false without touching the stored counters or flags.
        if (response == null || !response.isSuccessful()) {
            callback.onResult(false, null);
            LogUtils.e(TAG, "HTTP Error");
            return;
        }

        try {
            // The body is read fully as a string. A read error or malformed JSON is caught below
            // and ends with a false result.
            PrivilegeBean bean = GsonUtils.jsonToObj(response.body().string(), PrivilegeBean.class);
            this.updateState(bean, sn, tag, callback);
        } catch (IOException | JsonSyntaxException e) {
            LogUtils.e(TAG, "responseBody is error !!!");
            callback.onResult(false, null);
        }
    }

    private void updateState(PrivilegeBean bean, String sn, String tag, ResultCallback callback) {
        // Counting happens only past this check, so a response with missing or empty data does not
        // use up the daily allowance.
        if (bean == null || bean.getResponseData() == null || bean.getResponseData().isEmpty()) {
            LogUtils.e(TAG, "updateState bean is null");
            callback.onResult(false, null);
            return;
        }

        // The showing is recorded before result is checked, so a response that has data but no
        // result still counts against the day's limit.
        this.savePrivilegeShowTime(sn, tag);

        Map<String, String> data = bean.getResponseData();
        String result = data.get(Constants.RESULT_CODE);
        String activityUrl = data.get(Constants.PATH_URL);
        String activityTime = data.get(Constants.END_TIME);

        if (TextUtils.isEmpty(result)) {
            LogUtils.e(TAG, "updateState result is null");
            callback.onResult(false, null);
            return;
        }

        // The analytics event carries the result value and the outer responseCode. A JSON failure
        // here is only logged and does not stop the switch below.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.RESULT_CODE, result);
            jsonObject.put(Constants.ERROR_CODE, bean.getResponseCode());
            BiReportUtils.dotting(Constants.RESULT_POINT, jsonObject.toString());
        } catch (JSONException e) {
            LogUtils.e(TAG, "object is error !!!");
        }

        LogUtils.i(TAG, "updateState result is :%s", result);
        switch (result) {
            case Constants.RESULT_NONE:
                // A NONE result settles the device only once the end date has passed. Until then
                // the device stays queryable, subject to the daily limits.
                if (this.isAboveTime(activityTime)) {
                    PreferenceStore.getInstance().putBoolean(this.getPrivilegeStateKey(sn), true);
                }
                callback.onResult(false, null);
                break;
            case Constants.RESULT_CLAIMED:
                callback.onResult(false, null);
                PreferenceStore
                    .getInstance()
                    .putBoolean(this.getPrivilegeStateKey(sn), true);
                break;
            case Constants.RESULT_AVAILABLE:
                // Writing false keeps later queries running, so the offer is checked again each
                // time rather than cached.
                PreferenceStore
                    .getInstance()
                    .putBoolean(this.getPrivilegeStateKey(sn), false);
                // An AVAILABLE result without a URL is handled like no offer.
                if (TextUtils.isEmpty(activityUrl)) {
                    callback.onResult(false, null);
                    break;
                }
                callback.onResult(true, activityUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when endDate parses, in the default locale and time zone, to an instant
     * before now. An empty, unparsable or future value gives false.
     */
    private boolean isAboveTime(String activityTime) {
        if (TextUtils.isEmpty(activityTime)) {
            LogUtils.e(TAG, "isAboveTime time is null");
            return false;
        }

        LogUtils.i(TAG, "isAboveTime:%s", activityTime);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = format.parse(activityTime);
            if (date == null) {
                return false;
            }
            return date.getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            LogUtils.e(TAG, "isAboveTime is exception");
            return false;
        }
    }

    /**
     * Updates the two records that the daily limits read. The first call of a day adds today to
     * the date set and sets the counter to 1, and each later call that day adds 1. Example: three
     * calls on one day leave the counter at 3, and the next day's first call resets it to 1 while
     * the older dates stay in the set.
     */
    public void savePrivilegeShowTime(String sn, String tag) {
        LogUtils.i(TAG, "savePrivilegeShowTime:%s", tag);
        Set<String> times = this.getDataTimes(sn, tag);
        if (times.isEmpty() || !times.contains(this.getCurrentData())) {
            LogUtils.i(TAG, "savePrivilegeShowTime ");
            // Today is added to the set read from the store, and the whole set is written back.
            times.add(this.getCurrentData());
            PreferenceStore
                .getInstance()
                .putInt(this.getTimeKey(sn, tag), 1);
            PreferenceStore
                .getInstance()
                .putStringSet(this.getPrivilegeTimeKey(sn, tag), times);
        } else {
            int timeNum = PreferenceStore.getInstance().getInt(this.getTimeKey(sn, tag));
            LogUtils.i(TAG, "savePrivilegeShowTime time:%s", timeNum);
            PreferenceStore
                .getInstance()
                .putInt(this.getTimeKey(sn, tag), timeNum + 1);
        }
    }
}
