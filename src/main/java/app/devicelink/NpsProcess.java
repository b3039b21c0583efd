/*
 * Runs an asynchronous chain that decides whether a connected audio device should be shown a
 * customer survey, and fetches that survey. onProtocolReady records the device's first-seen time,
 * loads or creates the persisted NpsDataBean, resolves the country's survey server, then branches
 * by region. Overseas it picks a site code and privacy link; on the mainland it uses a fixed site.
 * Both branches then load the survey interval table, match the days since activation to one
 * interval, and request or replay that interval's questionnaire. Each step runs inside the
 * previous HTTP callback, and every branch reads and updates the shared npsData, saving it through
 * the provider.
 */
package app.devicelink;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceName;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.nps.bean.CountrySiteListBean;
import com.huawei.audiodevicekit.nps.bean.NpsBean;
import com.huawei.audiodevicekit.nps.bean.NpsCountryBean;
import com.huawei.audiodevicekit.nps.bean.NpsCountryResponseBean;
import com.huawei.audiodevicekit.nps.bean.NpsDataBean;
import com.huawei.audiodevicekit.nps.bean.NpsIntervalsBean;
import com.huawei.audiodevicekit.nps.bean.NpsIntervalsResponseBean;
import com.huawei.audiodevicekit.nps.bean.NpsRequestBean;
import com.huawei.audiodevicekit.nps.bean.PrivacyData;
import com.huawei.audiodevicekit.nps.bean.QueryCountrySiteListBean;
import com.huawei.audiodevicekit.nps.bean.QueryPrivacyLink;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.AutoTimeUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.HwNtpTrustedTimeUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.featureprovider.FeatureProvider;
import config.EndpointKey;
import config.PackageName;
import app.grs.GrsUrlManager;
import nps.listener.NpsListener;
import okhttp3.Response;
import nps.listener.NpsDataCallback;
import nps.listener.ResultCallback;
import org.json.JSONException;
import org.json.JSONObject;
import audio.nps.process.NpsProcessProvider;
import com.google.gson.reflect.TypeToken;
import router.FentaViaHelper;
import storage.PreferenceStore;
import device.ability.CacheStore;
import app.activity.SystemUtils;

/**
 * Receives device-ready events through ProtocolCallback and holds one survey run's state. The
 * fields below are filled by onProtocolReady and initParams and are read by the callbacks that
 * follow.
 */
public class NpsProcess implements ProtocolCallback {
    private static final String TAG = "AudioAccessoryNpsProcess";
    /**
     * Set by initParams. Every HTTP call and provider read uses it, so the chain cannot start
     * before initParams succeeds.
     */
    private Context context;
    /**
     * Key-value cache fetched in onProtocolReady. It holds the per-serial first-seen time and the
     * per-country server URL.
     */
    private CacheStore cache;
    /**
     * Receives error text through reportError.
     */
    private NpsListener failCallback;
    /**
     * Receives the final NpsDataBean or an error. It is assigned only after the survey-allowed
     * check passes.
     */
    private NpsDataCallback npsListener;
    /**
     * Base URL of the country's survey server, set by resolveServerAddress or onCountrySuccess.
     * Every request path below is appended to it.
     */
    private String serverAddress;
    /**
     * Persisted per-device survey state, loaded or created in initParams and saved after each
     * change through saveNpsData.
     */
    private NpsDataBean npsData;
    private String deviceId = "";
    private String firmwareVersion = "";
    private String productType = "";
    private String model = "";
    /**
     * Split start/end pairs from the current interval table. Index i lines up with the i-th batch
     * entry, which is how selectQueryTime maps a matching range back to its query count.
     */
    private List<String[]> intervalRanges = new ArrayList<>();

    /**
     * Finds the entry for the current country code and uses only its first site. If a privacy link
     * for this country and language is already cached and the interval data is under a week old,
     * it goes straight to loadIntervals. Otherwise it stores the site and language on npsData and
     * fetches the link. A null entry or an empty site list stops the scan without reaching the
     * later entries.
     */
    private void handleCountrySiteList(CountrySiteListBean bean) {
        if (bean == null || bean.getResponseData() == null || bean.getResponseData().getCountrySiteList() == null) {
            LogUtils.i(TAG, "getPrivacyContentLink error");
            return;
        }
        List<CountrySiteListBean.CountrySite> countrySiteList =
                bean.getResponseData().getCountrySiteList();
        for (int i = 0; i < countrySiteList.size(); i++) {
            CountrySiteListBean.CountrySite temp = countrySiteList.get(i);
            if (temp == null) {
                break;
            }
            if (TextUtils.equals(temp.getCountryCode(), RegionUtils.getCountryCode())) {
                if (temp.getSiteList() == null
                        || temp.getSiteList().size() < 1
                        || temp.getSiteList().get(0) == null) {
                    LogUtils.i(TAG, "temp.getSiteList().get(0) is error");
                    break;
                }
                CountrySiteListBean.Site site = temp.getSiteList().get(0);
                String data = NpsProcessProvider.getProvider().loadCachedString(context, "nps_privacy_link"
                        + RegionUtils.getCountryCode() + RegionUtils.getLanguageCode());
                if (!TextUtils.isEmpty(data) && !isQueryIntervalExpired()) {
                    LogUtils.d(TAG, "getPrivacyContentLink data is exist!!! data = " + StringUtils.anonymize(data));
                    loadIntervals();
                    return;
                }
                LogUtils.i(TAG, "getPrivacyContentLink: CountryCode = %s", temp.getCountryCode());
                npsData.setSiteCode(site.getSiteCode());
                npsData.setLangCode(RegionUtils.getLanguageCode());
                final QueryPrivacyLink link = new QueryPrivacyLink();
                link.setSiteCode(site.getSiteCode());
                link.setCountryCode(RegionUtils.getCountryCode());
                link.setLanguageCode(RegionUtils.getLanguageCode());
                link.setNpsId("26");
                link.setBrand("HUAWEI");
                requestPrivacyLink(link);
                return;
            }
        }
        LogUtils.i(TAG, "getPrivacyContentLink error: not find match country");
    }

    /**
     * Posts the site, country and language query, then hands the reply to
     * handlePrivacyLinkResponse. A network failure is only logged, so the chain ends there.
     */
    private void requestPrivacyLink(final QueryPrivacyLink link) {
        String url = serverAddress + "/secured/CCPC/EN/ccpcnps/getPrivacyContentLink/4300";
        String json = GsonUtils.objToJson(link);
        OkHttpUtil.getInstance(context).jsonFormPost(url, json, new OkHttpUtil.OkHttpListener() {
            @Override
            public void onFailure(IOException e) {
                LogUtils.i(TAG, e.getMessage());
            }

            @Override
            public void onResult(Response response) {
                handlePrivacyLinkResponse(link, response);
            }
        });
    }

    /**
     * On HTTP 200 with a parsable body, caches the link under a key made of the country and
     * language codes. That is the key handleCountrySiteList checks on the next run. It then
     * continues to loadIntervals. Any other outcome is logged and ends the run without calling the
     * listeners.
     */
    private void handlePrivacyLinkResponse(QueryPrivacyLink link, Response response) {
        if (response.code() != HttpURLConnection.HTTP_OK) {
            LogUtils.i(TAG, "getPrivacyLink response code ==%s", response.code());
            return;
        }
        if (response.body() == null) {
            LogUtils.i(TAG, "getPrivacyLink : response body is empty");
            return;
        }
        try {
            String responseString = response.body().string();
            PrivacyData bean = new Gson().fromJson(responseString, new TypeToken<PrivacyData>() {
            }.getType());
            if (bean == null || bean.getData() == null) {
                LogUtils.i(TAG, "getPrivacyLink mSiteList is null");
                return;
            }
            NpsProcessProvider.getProvider().saveString(context, "nps_privacy_link"
                    + link.getCountryCode() + link.getLanguageCode(), bean.getData().getPrivacyLink());
            LogUtils.i(TAG, " privacyLink = %s", StringUtils.anonymize(bean.getData().getPrivacyLink()));
            loadIntervals();
        } catch (IOException e) {
            LogUtils.e(TAG, "getPrivacyLink GSON/JSON error:%s", String.valueOf(e.getMessage()));
        }
    }

    /**
     * 中国区未同意隐私时只保留序列号的最后一位数字
     *
     * @return String
     */
    private String extractLastDigit(String imeiOrSn) {
        // Masks an identifier only on the mainland when the privacy flag for the current country
        // is unset. Everywhere else the identifier passes through unchanged.
        if (!RegionUtils.isChinaMainland()) {
            return imeiOrSn;
        }

        boolean boolPrivacy = PreferenceStore.getInstance()
                .getBoolean("nps_privacy_status" + RegionUtils.getCountryCode(), false);
        if (boolPrivacy) {
            return imeiOrSn;
        }

        if (TextUtils.isEmpty(imeiOrSn)) {
            return "";
        }

        // Scans from the end and keeps only the first digit it meets. For example, "AB12C3X"
        // becomes "3", and "ABCD" becomes an empty string.
        String lastNumeral = "";
        for (int i = imeiOrSn.length() - 1; i >= 0; i--) {
            if (Character.isDigit(imeiOrSn.charAt(i))) {
                lastNumeral += imeiOrSn.charAt(i);
                break;
            }
        }
        LogUtils.i(TAG, "lastNumeral == %s", lastNumeral);
        return lastNumeral;
    }

    /**
     * Parses the country/site list, checks both the HTTP status and the responseCode inside the
     * body, caches the list per country, and then resolves the site.
     */
    private void handleCountrySiteListResponse(Response response) {
        // The timestamp is written before any status check, so even a failed reply restarts the
        // one-day window that queryCountrySiteList uses for its cache.
        npsData.setQueryCountryAreaTime(new Date().getTime());
        if (response.code() != HttpURLConnection.HTTP_OK) {
            LogUtils.i(TAG, "queryCountrySiteList response code ==%s", response.code());
            return;
        }
        if (response.body() == null) {
            LogUtils.i(TAG, "queryCountrySiteList : response body is empty");
            return;
        }
        // Declared outside the try block so the null checks below also cover a read that failed
        // with an IOException.
        CountrySiteListBean bean = null;
        try {
            String responseString = response.body().string();
            bean = new Gson().fromJson(responseString, new TypeToken<CountrySiteListBean>() {
            }.getType());
            if (bean == null) {
                LogUtils.i(TAG, "queryCountrySiteList mSiteList is null");
                return;
            }
            String responseCode = bean.getResponseCode();
            LogUtils.i(TAG, "queryCountrySiteList responseCode =%s", responseCode);
            // The body carries its own status as a string, compared here against "200".
            if (!TextUtils.equals(HttpURLConnection.HTTP_OK + "", responseCode)) {
                return;
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "queryCountrySiteList GSON/JSON error:%s", String.valueOf(e.getMessage()));
        }
        if (bean == null || bean.getResponseData() == null) {
            LogUtils.i(TAG, "queryCountrySiteList getResponseData is null");
            return;
        }
        if (bean.getResponseData().getCountrySiteList() == null) {
            LogUtils.i(TAG, "get getCountrySiteList is null");
            return;
        }
        // The list is cached under the country code. queryCountrySiteList reuses it for one day,
        // measured from the timestamp set at the top of this method.
        NpsProcessProvider.getProvider().saveCountrySiteList(context, "nps_country_list" + RegionUtils.getCountryCode(),
                bean);
        handleCountrySiteList(bean);
    }

    /**
     * Returns false when context, deviceInfo or listener is null. Otherwise it copies the device
     * fields and loads this serial's stored survey state, or creates it.
     */
    private Boolean initParams(DeviceInfo2 deviceInfo, DeviceName deviceName, Context context, NpsListener listener) {
        // 无设备
        if (null == context || null == deviceInfo || listener == null) {
            return false;
        }
        this.context = context;
        deviceId = deviceInfo.getDeviceSerial();
        model = deviceName.getName();
        firmwareVersion = deviceInfo.getDeviceSoftVersion();
        productType = deviceInfo.getDeviceModel();
        failCallback = listener;
        // The third argument is passed as true. Its meaning lies inside the provider.
        npsData = NpsProcessProvider.getProvider().loadNpsData(context, deviceId, true);
        if (null == npsData) {
            // A new record takes the earliest known first-seen time. getHistoricalFirstTime
            // returns 0 when nothing is stored, and only then is the current time used.
            long activateTime = getHistoricalFirstTime() == 0 ? getActivationTime(context) : getHistoricalFirstTime();
            npsData = new NpsDataBean(deviceId, deviceName, activateTime);
            saveNpsData(npsData);
        } else {
            // 如果读到为0 ，修改激活时间
            if (npsData.getActivateTime() == 0) {
                npsData.setActivateTime(getActivationTime(context));
                saveNpsData(npsData);
            }
        }
        return true;
    }

    /**
     * Posts the current country and language to the country-info endpoint under the given base
     * URL. An empty base URL fails at once with code 0.
     */
    private void requestCountryInfo(String grsurl, final ResultCallback<NpsCountryResponseBean> callback) {
        LogUtils.i(TAG, " grsurl = %s", StringUtils.anonymize(grsurl));
        if (TextUtils.isEmpty(grsurl)) {
            callback.onFailure(0, "grsurl isEmpty");
            return;
        }
        String npsurl =
                grsurl + "/ccpcmd/services/dispatch/secured/CCPC/EN/ccpcnps/getCountryInfo/1";
        NpsCountryBean countryBean = new NpsCountryBean();
        countryBean.setCountryCode(RegionUtils.getCountryCode());
        countryBean.setLangCode(RegionUtils.getLanguage());
        String json = GsonUtils.objToJson(countryBean);
        OkHttpUtil.getInstance(context).jsonFormPost(npsurl, json, new OkHttpUtil.OkHttpListener() {
            @Override
            public void onFailure(IOException e) {
                LogUtils.i(TAG, "npsUrlOnSuccess onFailure");
                callback.onFailure(0, e.getMessage());
            }

            @Override
            public void onResult(Response response) {
                handleCountryInfoResponse(callback, response);
            }
        });
    }

    /**
     * An HTTP status other than 200 is reported to the callback with that status. After a 200, a
     * resCode of 0 in the body means success and any other value is reported as a failure. An
     * empty body or a parse error reaches no callback.
     */
    private void handleCountryInfoResponse(ResultCallback<NpsCountryResponseBean> callback, Response response) {
        if (response.code() != HttpURLConnection.HTTP_OK) {
            LogUtils.i(TAG, "response code ==%s", response.code());
            callback.onFailure(response.code(), response.message());
            return;
        }
        if (response.body() == null) {
            LogUtils.i(TAG, "Get Country onResult: response body is empty");
            return;
        }
        try {
            String responseString = response.body().string();
            NpsCountryResponseBean bean = new Gson().fromJson(responseString,
                    new TypeToken<NpsCountryResponseBean>() {
                    }.getType());
            int responseCode = bean.getResCode();
            LogUtils.i(TAG, "ResCode =%s", responseCode);
            if (responseCode != -0) {
                //调用成功 responseCode == 0
                LogUtils.i(TAG, "Get country responseCode == %s", responseCode);
                callback.onFailure(response.code(), response.message());
                return;
            }
            callback.onSuccess(bean);
        } catch (IOException e) {
            LogUtils.e(TAG, "GSON/JSON error:%s", String.valueOf(e));
        }
    }

    /**
     * Picks the survey site by region. Overseas, it resolves a site through the country/site list.
     * On the mainland with simplified Chinese, it uses "zh_CN" and the current language directly.
     * Any other mainland language ends the run through reportError.
     */
    private void applyRegion() {
        // 海外国家
        if (NpsProcessProvider.getProvider().isOverSea()) {
            LogUtils.i(TAG, "isOverSeaNps");
            queryCountrySiteList();
        } else if (!RegionUtils.isSimplifiedChinese(context)) {
            // 中国区语言不是简体中文 不请求调研
            reportError(failCallback, "It`s not SimpleChinese! NPS stop!");
        } else {
            LogUtils.i(TAG, "isChinaNps, lang = %s", RegionUtils.getLanguageCode());
            npsData.setSiteCode("zh_CN");
            npsData.setLangCode(RegionUtils.getLanguageCode());
            loadIntervals();
        }
    }

    /**
     * Computes the day count from the stored activation time to the current time (local or NTP,
     * from getActivationTime). It then parses the batch string, whose entries are separated by
     * ";", and picks the interval that count falls in. A missing bean, response data or batch ends
     * the run through reportError.
     */
    private void processIntervals(NpsIntervalsResponseBean npsIntervalsResponseBean) {
        long activateTime = npsData.getActivateTime();
        long dffTime = DateUtils.getDayInterval(getActivationTime(context), activateTime);
        LogUtils.i(TAG, "activateTime: %s", activateTime);
        LogUtils.i(TAG, "dffTime: %s", dffTime);
        if (npsIntervalsResponseBean == null || npsIntervalsResponseBean.getResponseData() == null) {
            reportError(failCallback, "param null");
            return;
        }
        String batch = npsIntervalsResponseBean.getResponseData().getBatch();
        LogUtils.i(TAG, "batch: %s", batch);
        try {
            if (StringUtils.isEmpty(batch)) {
                reportError(failCallback, "batch null");
                return;
            }
            String[] tmpIntervals = batch.split(";");
            if (tmpIntervals.length <= 0) {
                reportError(failCallback, "tmpIntervals length <= 0");
                return;
            }
            selectQueryTime(tmpIntervals, dffTime);
        } catch (NumberFormatException e) {
            reportError(failCallback, "NumberFormatException");
        }
    }

    /**
     * Accepts only HTTP 200 with a body whose own responseCode is 200. Before that status check it
     * sends an analytics event carrying the query count, the response code, the request start time
     * and the elapsed milliseconds.
     */
    private void handleSurveyResponse(final ResultCallback<NpsBean> callback,
                                      Response response, final long requestTime) {
        if (response.code() != HttpURLConnection.HTTP_OK) {
            LogUtils.i(TAG, "response code ==%s", response.code());
            return;
        }
        if (response.body() == null) {
            LogUtils.i(TAG, "Request onResult: response body is empty");
            return;
        }
        try {
            String responseString = response.body().string();
            NpsBean bean = new Gson().fromJson(responseString, new TypeToken<NpsBean>() {
            }.getType());
            // The event below is sent before the responseCode check, so failed survey replies are
            // recorded as well.
            int responseCode = bean.getResponseCode();
            JSONObject json = new JSONObject();
            json.put("type", npsData.getQueryTimes());
            json.put("responseCode", responseCode);
            json.put("requestTime", requestTime);
            json.put("requestDuration", System.currentTimeMillis() - requestTime);
            BiReportUtils.dotting("01119016", json.toString());
            if (responseCode != HttpURLConnection.HTTP_OK) {
                LogUtils.i(TAG, "responseCode == %s", responseCode);
                return;
            }
            callback.onSuccess(bean);
        } catch (IOException | JSONException e) {
            LogUtils.e(TAG, "GSON/JSON error:%s", String.valueOf(e));
        }
    }

    /**
     * Marks this interval as served and stores the survey on npsData. It clears the overseas flag
     * and saves before checking the bean, so a null survey still moves currentInterval and stops
     * repeat requests for this interval.
     */
    private void onSurveyReceived(NpsBean bean, int queryTimes) {
        npsData.setCurrentInterval(queryTimes);
        npsData.setNpsBean(bean);
        npsData.setReturnFromSea(false);

        // 缓存已经拿到的问卷内容
        saveNpsData(npsData);
        if (bean == null || bean.getResponseData() == null) {
            reportError(failCallback, "param null");
            return;
        }
        BiReportUtils.dotting("oper_key", "01119005");
        try {
            JSONObject json = new JSONObject();
            json.put("type", npsData.getQueryTimes());
            BiReportUtils.dotting("01119017", json.toString());
        } catch (JSONException e) {
            LogUtils.e(TAG, "NPS_SUCCESSFULLY_PUSHED JSONException");
        }
        npsListener.onNpsData(npsData);
    }

    /**
     * Handles one selected interval. A survey already cached for it is delivered again without a
     * request. Overseas users without the privacy flag get no request; the data is sent to the
     * listener flagged as returnFromSea. All other users get a live survey request.
     */
    private void requestQuestionnaire(final int queryTimes) {
        // 已经缓存的时机
        if (npsData.getCurrentInterval() == queryTimes) {
            // 存在已经缓存的问卷
            LogUtils.i(TAG, "存在已经缓存的问卷");
            npsListener.onNpsData(npsData);
            return;
        }

        BiReportUtils.dotting("oper_key", "01119004");
        if (NpsProcessProvider.getProvider().isOverSea()) {
            boolean boolPrivacy = PreferenceStore.getInstance().getBoolean("nps_privacy_status" + RegionUtils.getCountryCode(), false);
            if (!boolPrivacy) {
                LogUtils.i(TAG, "return over sea nps and no privacy");
                LogUtils.i(TAG, "UserAcceptPeriod = %s", npsData.getUserAcceptPeriod());
                LogUtils.i(TAG, "UserRejectPeriod = %s", npsData.getUserRejectPeriod());
                // If the stored accept or reject period equals this interval, the user has already
                // answered for it, and only an error goes out.
                if (queryTimes == npsData.getUserAcceptPeriod() || queryTimes == npsData.getUserRejectPeriod()) {
                    if (npsListener != null) {
                        npsListener.onNpsError("over sae user accept or reject the period");
                    }
                    return;
                }

                LogUtils.i(TAG, "requestQuestionnaire setReturnFromSea true");
                // Recording the interval makes the cached-interval check above short-circuit on
                // later runs for the same interval.
                npsData.setCurrentInterval(queryTimes);
                npsData.setReturnFromSea(true);
                if (npsListener != null) {
                    npsListener.onNpsData(npsData);
                }
                saveNpsData(npsData);
                return;
            }
        }
        // On failure, both listeners receive the message and the code goes into an analytics
        // event.
        requestSurvey(new ResultCallback<NpsBean>() {
            @Override
            public void onSuccess(NpsBean bean) {
                onSurveyReceived(bean, queryTimes);
            }

            @Override
            public void onFailure(int code, String message) {
                failCallback.onError(message);
                BiReportUtils.dotting("01119006", code + "");
                npsListener.onNpsError(message);
            }
        });
    }

    /**
     * Uses the server address stored on npsData when one is set, which onProtocolReady fills from
     * the weekly country URL cache. Otherwise it asks the country-info service, and
     * onCountrySuccess continues the chain.
     */
    private void resolveServerAddress() {
        //降级方案是使用缓存里的国家服务器地址
        if (TextUtils.isEmpty(npsData.getServerAddress())) {
            requestCountryNps(new ResultCallback<NpsCountryResponseBean>() {
                @Override
                public void onSuccess(NpsCountryResponseBean bean) {
                    onCountrySuccess(bean);
                }

                @Override
                public void onFailure(int code, String message) {
                    reportError(failCallback, "requestCountryNps onFailure:+" + message);
                }
            });
        } else {
            serverAddress = npsData.getServerAddress();
            applyRegion();
        }
    }

    /**
     * Passes the interval table to the callback only on HTTP 200 with a body responseCode of 200.
     * An IOException while reading goes to onFailure with code 0. Other outcomes are only logged.
     */
    private void handleIntervalsResponse(ResultCallback<NpsIntervalsResponseBean> callback, Response response) {
        if (response.code() != HttpURLConnection.HTTP_OK) {
            LogUtils.i(TAG, "Get interval responseCode =%s", response.code());
            return;
        }
        if (response.body() == null) {
            LogUtils.i(TAG, "Get intervals onResult: response body is empty");
            return;
        }
        try {
            String responseString = response.body().string();
            NpsIntervalsResponseBean bean = new Gson().
                    fromJson(responseString, new TypeToken<NpsIntervalsResponseBean>() {
                    }.getType());
            int responseCode = bean.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                LogUtils.i(TAG, "Get intervals responseCode == %s", responseCode);
                return;
            }
            callback.onSuccess(bean);
        } catch (IOException e) {
            LogUtils.e(TAG, "updateIntervals IOException");
            callback.onFailure(0, "Get Intervals onFailure");
        }
    }

    /**
     * Reuses the interval table cached on npsData unless it is missing or more than seven days
     * old. A fresh table is stored with a new fetch time and saved before it is processed.
     */
    private void loadIntervals() {
        NpsIntervalsResponseBean npsIntervalsResponseBean = npsData.getNpsIntervalsResponseBean();
        if (npsIntervalsResponseBean == null || isQueryIntervalExpired()) {
            requestIntervals(new ResultCallback<NpsIntervalsResponseBean>() {
                @Override
                public void onSuccess(NpsIntervalsResponseBean bean) {
                    npsData.setNpsIntervalsResponseBean(bean);
                    npsData.setQueryIntervalTime(new Date().getTime());
                    saveNpsData(npsData);
                    processIntervals(bean);
                }

                @Override
                public void onFailure(int code, String message) {
                    reportError(failCallback, message);
                }
            });
        } else {
            LogUtils.i(TAG, "npsIntervalsResponseBean cache");
            processIntervals(npsIntervalsResponseBean);
        }
    }

    /**
     * Each batch entry has the form "count:start-end". For example, with "1:7-14;2:30-60" and
     * dffTime 35, the first range fails and the second matches, so queryTimes becomes 2. That
     * value is saved and requested. Only the first matching range is used. If no range matches,
     * the run ends without a callback.
     */
    private void selectQueryTime(String[] tmpIntervals, long dffTime) {
        // Cleared on each call so that indices match this call's batch.
        intervalRanges.clear();
        for (String tmpInterval : tmpIntervals) {
            // A malformed entry rejects the whole table before any range is tested.
            if (tmpInterval.split(":").length != 2) {
                reportError(failCallback, "tmpInterval.split().length != 2");
                return;
            }
            intervalRanges.add(tmpInterval.split(":")[1].split("-"));
        }
        for (int i = 0; i < intervalRanges.size(); i++) {
            if (intervalRanges.get(i).length != 2) {
                reportError(failCallback, "intervals.get(i).length != 2");
                break;
            }
            // Both bounds are inclusive, so 30 and 60 match "30-60".
            if (dffTime >= StringUtils.toInt(intervalRanges.get(i)[0])
                    && dffTime <= StringUtils.toInt(intervalRanges.get(i)[1])) {
                int queryTimes = StringUtils.toInt(tmpIntervals[i].split(":")[0]);
                LogUtils.i(TAG, "tmpIntervalsqueryTimes: %s", queryTimes);
                LogUtils.i(TAG, "npsDataBeanqueryTime: %s", npsData.getQueryTimes());
                npsData.setQueryTimes(queryTimes);
                saveNpsData(npsData);
                requestQuestionnaire(queryTimes);
                break;
            }
        }
    }

    /**
     * True when the interval table was last fetched more than seven days ago. The same check also
     * gates reuse of the cached country URL and the cached privacy link.
     */
    private boolean isQueryIntervalExpired() {
        long npsIntervalsTime = npsData.getQueryIntervalTime();
        long interval_day = DateUtils.getDayInterval(new Date().getTime(), npsIntervalsTime);
        return interval_day > 7;
    }

    /**
     * True when more than `interval` days have passed since the given time.
     */
    private boolean isIntervalExceeded(long npsInterval, int interval) {
        long interval_day = DateUtils.getDayInterval(new Date().getTime(), npsInterval);
        return interval_day > interval;
    }

    /**
     * Takes the server address from the country info. It caches a non-empty address per country
     * for later runs, stores it on npsData, then continues with applyRegion. A missing country
     * info stops the run silently.
     */
    private void onCountrySuccess(NpsCountryResponseBean npsCountryResponseBean) {
        LogUtils.i(TAG, "requestCountryNps onSuccess ");
        if (npsCountryResponseBean == null || npsCountryResponseBean.getCountryInfo() == null) {
            LogUtils.i(TAG, "npsCountryResponseBean  null");
            return;
        }
        serverAddress = npsCountryResponseBean.getCountryInfo().getServerAddress();
        LogUtils.i(TAG, "npsCountryResponseBean  serverAddress=%s", StringUtils.anonymize(serverAddress));
        if (cache != null && !TextUtils.isEmpty(serverAddress)) {
            cache.putString("nps_country_url" + RegionUtils.getCountryCode(), serverAddress);
        }
        npsData.setServerAddress(serverAddress);
        applyRegion();
    }

    /**
     * Returns the provider's stored history time for this serial if it is non-zero. Otherwise it
     * parses the "<serial>_activation_time" cache entry, which onProtocolReady writes before
     * initParams runs. It returns 0 when neither is available or the entry does not parse.
     */
    private long getHistoricalFirstTime() {
        long activateTime = NpsProcessProvider.getProvider().getHistoryTime(context, deviceId);
        LogUtils.i(TAG, "getHistoryFirstTime: %s", activateTime);
        if (activateTime != 0) {
            return activateTime;
        }
        if (cache != null) {
            String str = cache.getString(deviceId + "_activation_time");
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            try{
                activateTime = Long.parseLong(str);
            } catch (NumberFormatException e) {
                LogUtils.i(TAG, "getHistoryFirstTime NumberFormatException");
            }
            LogUtils.i(TAG, "getHistoryFirstTime: %s", activateTime);
        }
        return activateTime;
    }

    /**
     * Returns the local clock when the feature provider reports type 2 or automatic time is on.
     * Otherwise it asks for NTP time and falls back to the local clock when that returns 0.
     */
    private long getActivationTime(Context context) {
        long activateTime = new Date().getTime();
        FeatureProvider featureProvider =
                FentaViaHelper.getService(FeatureProvider.class, "/cloudenvironment/service/CloudEnvironmentApi");
        if ((featureProvider != null && featureProvider.getType() == 2)
                || AutoTimeUtils.isAutoTimeEnabled(context)) {
            LogUtils.i(TAG, "use localTime: %s", activateTime);
            return activateTime;
        }
        long ntpTime = HwNtpTrustedTimeUtils.getNtpTime(context);
        if (ntpTime == 0) {
            return activateTime;
        } else {
            return ntpTime;
        }
    }

    /**
     * Builds the survey request from the site, language and query count on npsData plus app and
     * system details. Both the sn and imeiEnc fields carry the serial after extractLastDigit, so
     * mainland users without the privacy flag send only one digit.
     */
    private String buildSurveyRequestJson() {
        NpsRequestBean obj = new NpsRequestBean();
        obj.setNpsId("26");
        obj.setSiteCode(npsData.getSiteCode());
        obj.setLangCode(npsData.getLangCode());
        obj.setChannel(NpsProcessProvider.getProvider().getChannel());
        obj.setTimes(Integer.toString(npsData.getQueryTimes()));
        obj.setLanguage(RegionUtils.getLanguage());
        obj.setCountryCode(RegionUtils.getCountryCode());
        obj.setSn(extractLastDigit(npsData.getSn()));
        obj.setImeiEnc(extractLastDigit(npsData.getSn()));
        obj.setFirmware(firmwareVersion);
        obj.setcVer(Integer.toString(AppUtils.getVersionCode(context)));
        obj.setEmuiVersion(SystemUtils.parseDisplayBuild(Build.DISPLAY));
        obj.setBrand(SystemUtils.getDeviceManufacturer());
        obj.setChannelCode("APP");
        obj.setModel(model);
        return new Gson().toJson(obj);
    }

    /**
     * Reuses the cached country/site list only if one exists and the last query was at most one
     * day ago. Otherwise it posts for a fresh list, and handleCountrySiteListResponse continues
     * the chain.
     */
    public void queryCountrySiteList() {
        CountrySiteListBean model = NpsProcessProvider.getProvider()
                .loadCountrySiteList(context, "nps_country_list" + RegionUtils.getCountryCode());
        if (null != model && !isIntervalExceeded(npsData.getQueryCountryAreaTime(), 1)) {
            LogUtils.i(TAG, " get CountrySiteListBean from cache success");
            handleCountrySiteList(model);
            return;
        }
        QueryCountrySiteListBean bean = new QueryCountrySiteListBean();
        bean.setBrandName("HUAWEI");
        bean.setChannelCode("APP");
        String url = serverAddress + "/secured/CCPC/EN/ccpc/queryCountrySiteList/1";
        String json = GsonUtils.objToJson(bean);
        OkHttpUtil.getInstance(context).jsonFormPost(url, json, new OkHttpUtil.OkHttpListener() {
            @Override
            public void onFailure(IOException e) {
                LogUtils.i(TAG, e.getMessage());
            }

            @Override
            public void onResult(Response response) {
                handleCountrySiteListResponse(response);
            }
        });
    }

    /**
     * Reads the survey base URL for this package and endpoint from GrsUrlManager, then queries
     * country info. A null context ends the run through reportError instead.
     */
    public void requestCountryNps(final ResultCallback<NpsCountryResponseBean> callback) {
        if (context == null) {
            reportError(failCallback, "context null");
            return;
        }
        String grsurl = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.NPS);
        requestCountryInfo(grsurl, callback);
    }

    /**
     * With no server address it returns without sending a request or calling the callback.
     */
    public void requestSurvey(final ResultCallback<NpsBean> callback) {
        String json = buildSurveyRequestJson();
        String url = serverAddress;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url += "/secured/CCPC/EN/ccpcnps/getSurvey/1";
        // Captured before sending so that handleSurveyResponse can report the request's duration.
        final long requestTime = System.currentTimeMillis();
        OkHttpUtil.getInstance(context).jsonFormPost(url, json, new OkHttpUtil.OkHttpListener() {
            @Override
            public void onFailure(IOException e) {
                LogUtils.i(TAG, "onFailure%s", e);
                callback.onFailure(0, "requestNps onFailure");
            }

            @Override
            public void onResult(Response response) {
                handleSurveyResponse(callback, response, requestTime);
            }
        });
    }

    /**
     * Persists the given record under the current deviceId, so initParams must have set the serial
     * first.
     */
    public void saveNpsData(NpsDataBean npsData) {
        NpsProcessProvider.getProvider().saveNpsData(context, deviceId, npsData);
    }

    /**
     * Asks for the interval table using the masked serial and the site and language chosen
     * earlier. With no server address it returns without calling the callback.
     */
    public void requestIntervals(final ResultCallback<NpsIntervalsResponseBean> callback) {
        NpsIntervalsBean intervalsBean = new NpsIntervalsBean();
        intervalsBean.setNpsId("26");
        intervalsBean.setSn(extractLastDigit(npsData.getSn()));
        intervalsBean.setSiteCode(npsData.getSiteCode());
        intervalsBean.setLangCode(npsData.getLangCode());
        String json = new Gson().toJson(intervalsBean);
        String url = serverAddress;
        if (TextUtils.isEmpty(url)) {
            LogUtils.i(TAG, "error npsIntervalUrl is empty");
            return;
        }
        url += "/secured/CCPC/EN/ccpcnps/getIntervals/1";
        OkHttpUtil.getInstance(context).jsonFormPost(url, json, new OkHttpUtil.OkHttpListener() {
            @Override
            public void onFailure(IOException e) {
                LogUtils.i(TAG, "Get Intervals onFailure%s", e);
                callback.onFailure(0, "Get Intervals onFailure");
            }

            @Override
            public void onResult(Response response) {
                handleIntervalsResponse(callback, response);
            }
        });
    }

    /**
     * Entry point of the chain. The order matters: the cache must exist, the first-seen time is
     * stored before initParams reads it, and the survey-allowed check must pass before the
     * listener is kept. The country code arrives asynchronously before the server address is
     * resolved.
     */
    @Override
    public void onProtocolReady(DeviceInfo2 deviceInfo,
                                DeviceName deviceName,
                                final Context context,
                                final NpsDataCallback listener, NpsListener failCallback) {
        cache = CacheStore.getInstance(ContextUtils.getContext());
        if (null == cache) {
            reportError(failCallback, "CacheManager is null start nps fail");
            return;
        }
        String serialNumber = deviceInfo.getDeviceSerial();
        // 第一次缓存时间
        String activationTimeStr = cache.getString(serialNumber + "_activation_time");
        // Written only when absent, so the first time this serial was seen is never overwritten.
        if (TextUtils.isEmpty(activationTimeStr)) {
            cache.putString(serialNumber + "_activation_time", getActivationTime(context) + "");
        }
        if (!initParams(deviceInfo, deviceName, context, failCallback)) {
            reportError(failCallback, "startNps init fail");
            return;
        }
        LogUtils.i(TAG, "DeviceTypeModel: %s", npsData.getDeviceTypeModel());

        // Returns without calling either listener.
        if (!NpsProcessProvider.getProvider().isNpsAllowed()) {
            LogUtils.i(TAG, "privacy is not agree");
            return;
        }
        this.npsListener = listener;

        NpsProcessProvider.getProvider().fetchAppVersion(new CommonCallback<String>() {
            @Override
            public void onSuccess(String countryCode) {
                if (TextUtils.isEmpty(countryCode)) {
                    LogUtils.i(TAG, "countryCode is null");
                    return;
                }
                // The returned country code is set globally before anything reads
                // RegionUtils.getCountryCode, so all the cache keys below use it.
                RegionUtils.setCountryCode(countryCode);
                String npsurl = cache.getString("nps_country_url" +
                        RegionUtils.getCountryCode());
                // The cached URL is trusted only while the interval table is under a week old.
                // Otherwise resolveServerAddress may use the address already saved on npsData or
                // ask the country service again.
                if (!TextUtils.isEmpty(npsurl) && !isQueryIntervalExpired()) {
                    LogUtils.i(TAG, "get nps_country_url from cache%s", StringUtils.anonymize(npsurl));
                    npsData.setServerAddress(npsurl);
                }
                resolveServerAddress();
            }

            @Override
            public void onFail(String errorMsg) {
                LogUtils.i(TAG, "getCountryCode errorMsg：%s", errorMsg);
            }
        });
    }

    /**
     * Notifies the error listener when one is present, then always releases the provider. Every
     * path that calls it ends the current run.
     */
    public void reportError(NpsListener errorCallback, String error) {
        if (errorCallback != null) {
            errorCallback.onError(error);
        }
        NpsProcessProvider.getProvider().release();
    }
}
