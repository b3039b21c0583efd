/*
 * Builds requests for a remote agreement service and reports each outcome through a
 * CommonCallback: it makes web URLs for privacy and terms pages, asks which agreement versions
 * still need signing, and, for a logged-in user, queries, signs or revokes agreements. Each public
 * call first checks the network (and login or support where needed), fills request beans from the
 * product configuration, country code and language, serializes them with Gson and subscribes to a
 * ProtocolUploadApiService call on the RxJava io scheduler. Two static fields are shared state:
 * appFromVersion is the signed version sent as fromVersion, and hasQueriedAgreement records
 * whether the latest version query came from the welcome flow. Version-query results are saved
 * through ProtocolUploadApi as an AgreementSpBean, which later calls read back to decide what to
 * send and whether to query at all.
 */
package com.huawei.audiodevicekit.privacystatement.tms;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.net.retrofit.RetrofitHelper;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.net.retrofit.protocolupload.ProtocolUploadApiService;
import com.huawei.audiodevicekit.privacystatement.bean.AgreementInfo;
import com.huawei.audiodevicekit.privacystatement.bean.AgreementSpBean;
import com.huawei.audiodevicekit.privacystatement.bean.AgreementVersionRequestWithResignJudgement;
import com.huawei.audiodevicekit.privacystatement.bean.QueryAgreementsRequest;
import com.huawei.audiodevicekit.privacystatement.bean.QueryAgreementsVersionRequest;
import com.huawei.audiodevicekit.privacystatement.bean.QueryAgreementsVersionResult;
import com.huawei.audiodevicekit.privacystatement.bean.RevocationAgreementBean;
import com.huawei.audiodevicekit.privacystatement.bean.RevocationAgreementsRequest;
import com.huawei.audiodevicekit.privacystatement.bean.SignAgreementsRequest;
import com.huawei.audiodevicekit.privacystatement.bean.SignatureInfo;
import com.huawei.audiodevicekit.privacystatement.bean.VersionInformationWithResignJudgement;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.UserIdManager;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;

import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import storage.VersionUtils;

import display.DisplayUtils2;

import security.AddressConverter;

/**
 * ProtocolUploadApiHelper.
 */
public class ProtocolUploadApiHelper {
    private static final String TAG = "ProtocolUploadApiHelper";
    // 使用当前已签署的隐私协议组版本号作为请求用户的fromVersion参数值
    private static long appFromVersion = 1L;
    /**
     * Both version-query methods set this to their isAudioWelcomeQuery argument before any check,
     * so it changes even when the query then stops on a null callback or a failure.
     */
    private static boolean hasQueriedAgreement = false;

    /**
     * 获取 协议查询url 根路径 GRS请求.
     */
    private static String getAgrWebUrl() {
        // Each configuration asks GrsUrlManager for a different endpoint and appends its own path;
        // any configuration matching neither of the first two checks falls through to the AGR_CONT
        // endpoint with the /legal/ path.
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            return GrsUrlManager.getInstance().getGrsUrl(PackageName.AGREEMENT_SERVICE,
                    EndpointKey.DTRUST_LEGAL) + "/terms/scope/huawei/";
        } else if (ProductConfig2.getInstance().isSmartLife()) {
            return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
                    EndpointKey.LEGAL_CLOUD) + "/terms/scope/huawei/";
        } else {
            return GrsUrlManager.getInstance().getGrsUrl(PackageName.AGREEMENT_SERVICE,
                    EndpointKey.AGR_CONT) + "/legal/";
        }
    }

    /**
     * Example for a configuration showing the latest page, tag "default" and "terms.htm": root +
     * service name + "terms.htm?code=CN&branchid=0&language=zh_CN&contenttag=default&ctype=…",
     * then nothing from getVersion, then "&bgmode=white" in light mode.
     */
    private static String getAgreementUrl(String tag, String htm) {
        boolean isHistory = false;
        // Only the isAudioGenesisOrSmartAudio configuration can ask for a historical page;
        // elsewhere isHistory stays false, so getVersion adds no &version parameter.
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            boolean latestProtocol = PrivacyStatementHelper.getInstance().isDisplayLatestProtocol();
            isHistory = !latestProtocol;
        }

        LogUtils.i(TAG, "getAgreements:isDisplayHistoryProtocol = %s", isHistory);
        String webUrl = getAgrWebUrl() + getServiceName()
                + htm + "?code=" + getCountryCode()
                + "&branchid=" + getBranchId()
                + "&language=" + getLanguage()
                + "&contenttag=" + tag
                + "&ctype=" + "huawei"
                + getVersion(isHistory) + "&bgmode=";

        // The background parameter follows the system dark mode and is always the last query
        // parameter.
        boolean isDarkMode = DisplayUtils2.isDarkMode(ContextUtils.getContext());
        webUrl += isDarkMode ? "black" : "white";
        LogUtils.i(TAG, "getAgreements:url = %s", webUrl);
        return webUrl;
    }

    /**
     * 获取协议信息.
     *
     * @param type     类别
     * @param callback 回调
     */
    public static void getAgreements(int type, final CommonCallback<String> callback) {
        // The callback is used with no null check, so callers must pass one; the network check
        // comes before any URL work.
        if (!NetworkUtils.isNetworkConnected()) {
            callback.onFail("network not connected");
            LogUtils.e(TAG, "getAgreements:%s", "network not connected");
            return;
        }
        LogUtils.i(TAG, "getAgreements:network connected");

        String tag = "default";
        boolean isTermsHtm = false;
        // Maps type to page file and contenttag: 6 and 14 select terms.htm with tag "default"; 7,
        // 15 and 18 keep the privacy statement with "default"; 16 and 17 only change the tag; any
        // other value is logged and still loads the default privacy statement.
        switch (type) {

            case 6:
            case 14:
                isTermsHtm = true;
                break;

            case 7:
            case 15:
            case 18:
                break;

            case 16:
                tag = "di";
                break;

            case 17:
                tag = "3rdsdk";
                break;

            default:
                // 未匹配的类别按默认隐私声明处理
                LogUtils.e(TAG, "getAgreements:onFail type not fit");
                break;
        }

        String url = getAgreementUrl(tag, isTermsHtm ? "terms.htm" : "privacy-statement.htm");
        // On success the callback receives the URL built above, not the response content, which is
        // left unused.
        getApiService().getAgreements(url)
                .subscribeOn(Schedulers.io())
                .subscribe(url1 -> callback.onSuccess(url), error -> callback.onFail(error.getMessage()));
    }

    /**
     * The service is fetched from the RetrofitHelper singleton on each call; nothing is cached in
     * this class.
     */
    private static ProtocolUploadApiService getApiService() {
        return RetrofitHelper.getInstance().getApiService(ProtocolUploadApiService.class);
    }

    /**
     * The value 1 is both the default and the "not yet loaded" marker: while the field holds 1
     * every call re-reads the stored version, so a stored version of 1 is read again each time;
     * any other value stays until setAppFromVersion replaces it.
     */
    public static long getAppFromVersion() {
        if (appFromVersion == 1L) {
            appFromVersion = getLocalAppFromVersion();
        }
        return appFromVersion;
    }

    /**
     * Every branch returns 0, so the branch id sent in URLs and requests is 0 for all
     * configurations.
     */
    private static int getBranchId() {
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            return 0;
        } else if(ProductConfig2.getInstance().isSmartLife()) {
            return 0;
        } else if(ProductConfig2.getInstance().isHuaweiMusic()) {
            return 0;
        }
        return 0;
    }

    /**
     * The isSmartLife configuration and unmatched configurations report "CN". For the other two
     * checks the configured region wins; when it is empty, the country of RegionUtils' locale is
     * used, or of the default locale when that locale is null.
     */
    public static String getCountryCode() {
        if (ProductConfig2.getInstance().isSmartLife()) {
            return "CN";
        } else if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio() || ProductConfig2.getInstance().isHuaweiMusic()) {
            String region = ProductConfig2.getInstance().getRegion();
            Locale locale = RegionUtils.getLocale();
            if (locale == null) {
                locale = Locale.getDefault();
            }
            return TextUtils.isEmpty(region) ? locale.getCountry() : region;
        }
        return "CN";
    }

    public static String getLanguage() {
        // Falls back to "zh_CN" when RegionUtils returns null or an empty language.
        return TextUtils.isEmpty(RegionUtils.getLanguage()) ? "zh_CN" : RegionUtils.getLanguage();
    }

    /**
     * 本地读取的已签署的隐私协议组版本号，如果读不到，赋成默认的 1.
     *
     * @return 已签署的隐私协议组版本号
     */
    public static long getLocalAppFromVersion() {
        // Parses the stored AgreementSpBean JSON; when the parse yields null or throws
        // IllegalStateException or JsonSyntaxException, the default 1 is returned, which
        // getAppFromVersion treats as not yet loaded.
        long version = 1L;
        try {
            String recentAgreements = ProtocolUploadApi.getInstance().getRecentAgreements();
            AgreementSpBean spBean = GsonUtils.jsonToObj(recentAgreements, AgreementSpBean.class);
            if (spBean != null) {
                version = spBean.getSignedVersion();
            }
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogUtils.e(TAG, "IllegalStateException | JsonSyntaxException error");
        }

        return version;
    }

    /**
     * The agrType code is fixed per configuration; configurations matching no check fall back to
     * the same code as isAudioGenesisOrSmartAudio.
     */
    private static int getPrivacyAgrType() {
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            return 10473;
        } else if (ProductConfig2.getInstance().isSmartLife()) {
            return 10515;
        } else if (ProductConfig2.getInstance().isHuaweiMusic()) {
            return 10250;
        }

        return 10473;
    }

    /**
     * The query always carries exactly two entries, privacy first and user agreement second, each
     * with agrType, branch id and country; obtainVersion is set false.
     */
    private static QueryAgreementsRequest getQueryAgreementsRequest() {
        AgreementInfo privacyAgreementInfo = new AgreementInfo();
        privacyAgreementInfo.setAgrType(getPrivacyAgrType());
        setAgreementInfo(privacyAgreementInfo);

        AgreementInfo userAgreementInfo = new AgreementInfo();
        userAgreementInfo.setAgrType(getUserAgrType());
        setAgreementInfo(userAgreementInfo);

        List<AgreementInfo> agreementInfoList = new ArrayList<>();
        agreementInfoList.add(privacyAgreementInfo);
        agreementInfoList.add(userAgreementInfo);

        QueryAgreementsRequest request = new QueryAgreementsRequest();
        request.setAgrInfo(agreementInfoList);
        request.setObtainVersion(false);
        return request;
    }

    /**
     * 获取 查询协议版本url 根路径 GRS请求.
     */
    private static String getQueryProtocolVersionUrl() {
        // Used only by the multi-agreement query; the single query builds the same path on the
        // CS_ROOT endpoint instead.
        return GrsUrlManager.getInstance().getGrsUrl(PackageName.AGREEMENT_SERVICE,
                EndpointKey.DTRUST_TERMS) + "/agreementservice/common/user/getVersion";
    }

    /**
     * Revocation covers both agreement types together, each with country and language but no
     * branch id.
     */
    private static RevocationAgreementsRequest getRevocationAgreementsRequest() {
        RevocationAgreementBean privacyAgreement = new RevocationAgreementBean();
        privacyAgreement.setAgrType(getPrivacyAgrType());
        privacyAgreement.setCountry(getCountryCode());
        privacyAgreement.setLanguage(getLanguage());

        RevocationAgreementBean userAgreementInfo = new RevocationAgreementBean();
        userAgreementInfo.setAgrType(getUserAgrType());
        userAgreementInfo.setCountry(getCountryCode());
        userAgreementInfo.setLanguage(getLanguage());

        List<RevocationAgreementBean> agreementInfoList = new ArrayList<>();
        agreementInfoList.add(privacyAgreement);
        agreementInfoList.add(userAgreementInfo);

        RevocationAgreementsRequest request = new RevocationAgreementsRequest();
        request.setRevokeInfo(agreementInfoList);
        return request;
    }

    /**
     * Path segment placed between the root and the page file; the trailing '/' lets the file name
     * follow directly.
     */
    private static String getServiceName() {
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            return "audio-connect/";
        } else if (ProductConfig2.getInstance().isSmartLife()) {
            return "ailife-smartaudio-android/";
        }
        return "audiodevicekit/";
    }

    /**
     * Both entries get the same isAgree flag, so the privacy and user agreements are accepted or
     * declined together.
     */
    private static SignAgreementsRequest getSignAgreementsRequest(boolean isAgree) {
        SignatureInfo privacyAgreement = new SignatureInfo();
        privacyAgreement.setAgrType(getPrivacyAgrType());
        setSignatureInfo(isAgree, privacyAgreement);

        SignatureInfo userAgreementInfo = new SignatureInfo();
        userAgreementInfo.setAgrType(getUserAgrType());
        setSignatureInfo(isAgree, userAgreementInfo);

        List<SignatureInfo> agreementInfoList = new ArrayList<>();
        agreementInfoList.add(privacyAgreement);
        agreementInfoList.add(userAgreementInfo);

        SignAgreementsRequest request = new SignAgreementsRequest();
        request.setSignInfo(agreementInfoList);
        return request;
    }

    /**
     * Starts from the current app version and replaces it only with a stored, non-empty
     * sdkVersion; with no stored record the result equals the current version, so
     * queryProtocolVersion then skips its non-welcome query.
     */
    public static String getSignedApkVersion() {
        // 本地如果存的有已签署的版本号，则取本地的
        String signedApkVersion = VersionUtils.getVersion();
        try {
            String recentAgreements = ProtocolUploadApi.getInstance().getRecentAgreements();
            AgreementSpBean spBean = GsonUtils.jsonToObj(recentAgreements, AgreementSpBean.class);
            if (spBean != null && !TextUtils.isEmpty(spBean.getSdkVersion())) {
                signedApkVersion = spBean.getSdkVersion();
            }
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogUtils.e(TAG, "IllegalStateException | JsonSyntaxException error");
        }

        LogUtils.i(TAG, "getSignedApkVersion signedApkVersion:%s", signedApkVersion);
        return signedApkVersion;
    }

    private static int getUserAgrType() {
        // Only two user-agreement codes exist: one for isAudioGenesisOrSmartAudio and one for
        // every other configuration.
        return ProductConfig2.getInstance().isAudioGenesisOrSmartAudio() ? 995 : 499;
    }

    private static String getVersion(boolean isDisplayHistoryProtocol) {
        if (ProductConfig2.getInstance().isSmartAudio()) {
            String appSdkVersionName = getVersionName(ContextUtils.getContext());
            return !TextUtils.isEmpty(appSdkVersionName) ? "&clientVersion=audio-connect%20" + appSdkVersionName
                    : (isDisplayHistoryProtocol ? "&version=" + getAppFromVersion() : "");
        } else {
            return isDisplayHistoryProtocol ? "&version=" + getAppFromVersion() : "";
        }

    }

    /**
     * 获取当前SDK版本号.
     *
     * @param context 当前的context
     * @return SDK版本号
     */
    public static String getVersionName(Context context) {
        // Stays empty when the package lookup throws NameNotFoundException, and an empty name
        // skips all trimming below.
        String mVersionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            mVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d(TAG, "NameNotFoundException");
        }

        if (!TextUtils.isEmpty(mVersionName)) {
            // 去除版本号开头的9
            if (mVersionName.charAt(0) == '9') {
                mVersionName = mVersionName.substring(1);
            }
            // 删去版本号结尾的非数字的字符，如“-c00_tb”、“beta”
            mVersionName = mVersionName.replaceAll("[^\\d]+$", "");
            // Everything from the first "SP" on is dropped, including any digits after it.
            int index = mVersionName.indexOf("SP");
            if (index != -1) {
                mVersionName = mVersionName.substring(0, index);
            }
        }
        return mVersionName;
    }

    /**
     * Reports the flag from the latest version query; false until one has run.
     */
    public static boolean hasQueriedAgreement() {
        return hasQueriedAgreement;
    }

    /**
     * 全量查询协议信息
     *
     * @param callback 回调
     */
    public static void queryAllProtocolVersion(boolean isAudioWelcomeQuery, final CommonCallback<String> callback) {
        hasQueriedAgreement = isAudioWelcomeQuery;
        // A null callback only logs and returns, because every later outcome is reported through
        // it.
        if (callback == null) {
            LogUtils.e(TAG, "queryAllProtocolVersion callback is null");
            return;
        }

        if (!NetworkUtils.isNetworkConnected()) {
            callback.onFail("network not connected");
            LogUtils.e(TAG, "queryAllProtocolVersion:%s", "network not connected");
            return;
        }

        // Both agreement types go in one request, privacy then user agreement, each carrying the
        // current appFromVersion as fromVersion.
        List<AgreementVersionRequestWithResignJudgement> protocols = new ArrayList<>();

        protocols.add(setProtocol(getPrivacyAgrType()));
        protocols.add(setProtocol(getUserAgrType()));

        String url = getQueryProtocolVersionUrl();
        QueryAgreementsVersionRequest request = new QueryAgreementsVersionRequest();
        request.setAgrInfo(protocols);
        String body;
        try {
            // Gson failures are caught below and reported through onFail; request errors reach the
            // error consumer. No observeOn is applied here, so callbacks are not moved to the main
            // thread by this code.
            body = GsonUtils.objToJson(request);
            LogUtils.d(TAG, "queryAllProtocolVersion:body = %s", body);
            getApiService().queryProtocolVersion(url, body)
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {
                        queryAllProtocolVersionOnSuccess(callback, res, isAudioWelcomeQuery);
                        LogUtils.d(TAG, "queryAllProtocolVersion onSuccess res = %s", res);
                    }, error -> {
                        callback.onFail(error.getMessage());
                        LogUtils.d(TAG, "queryAllProtocolVersion onFail msg = %s", error.getMessage());
                    });
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogUtils.e(TAG, "queryAllProtocolVersion：%s", "IllegalStateException | JsonSyntaxException error");
            callback.onFail("queryAllProtocolVersion：IllegalStateException | JsonSyntaxException error");
        }
    }

    /**
     * Aggregates every entry: needSign is true if any entry needs signing, and matchedVersion is
     * the largest of the stored version and each entry's matched version. Example: stored 3,
     * entries matched 2 (needSign false) and 5 (needSign true) give matchedVersion 5 and needSign
     * true, so agreement is saved as not given.
     */
    private static void queryAllProtocolVersionOnSuccess(CommonCallback<String> callback, String res, boolean isAudioWelcomeQuery) {
        QueryAgreementsVersionResult queryResult = GsonUtils.jsonToObj(res, QueryAgreementsVersionResult.class);
        if (queryResult == null) {
            callback.onFail(res);
            LogUtils.e(TAG, "queryAllProtocolVersionOnSuccess queryResult is null");
            return;
        }

        boolean needSign = false;
        // A non-zero error code fails with the raw response; a null list or any null entry also
        // fails the whole result before anything is saved.
        if (queryResult.getErrorCode() == 0) {
            List<VersionInformationWithResignJudgement> versionInfo = queryResult.getVersionInfo();
            if (versionInfo == null) {
                LogUtils.e(TAG, "queryAllProtocolVersionOnSuccess versionInfo is null");
                callback.onFail(res);
                return;
            }
            // 最大签署版本号传入为已经同意的隐私协议版本号
            long matchedVersion = getLocalAppFromVersion();
            for (VersionInformationWithResignJudgement v : versionInfo) {
                if (v == null) {
                    LogUtils.e(TAG, "queryAllProtocolVersionOnSuccess element of versionInfo is null");
                    callback.onFail(res);
                    return;
                }
                needSign = needSign || v.getNeedSign();
                matchedVersion = Math.max(matchedVersion, v.getMatchedVersion());
            }

            LogUtils.i(TAG, "queryAllProtocolVersionOnSuccess:matchedVersion = %s", matchedVersion);
            // A welcome-flow query only updates appFromVersion and returns the matched version as
            // text; the stored record and the agreed flag stay untouched.
            if (isAudioWelcomeQuery) {
                setAppFromVersion(matchedVersion);
                LogUtils.e(TAG, "queryAllProtocolVersionOnSuccess isAudioWelcomeQuery is true");
                callback.onSuccess(String.valueOf(matchedVersion));
                return;
            }
            LogUtils.i(TAG, "queryAllProtocolVersionOnSuccess onSuccess:needSign = %s", needSign);
            ProtocolUploadApi.getInstance().setAgreeHwStatement(!needSign);

            // Local and network signed flags both get the inverse of needSign; the record also
            // stamps the current time and app version and an empty user id, and
            // getSignedApkVersion and getLocalAppFromVersion read it back later.
            AgreementSpBean spBean = new AgreementSpBean();
            spBean.setLocalSigned(!needSign);
            spBean.setSignedVersion(matchedVersion);
            spBean.setNetSigned(!needSign);
            spBean.setSignTime(System.currentTimeMillis());
            spBean.setSdkVersion(VersionUtils.getVersion());
            spBean.setUserId("");

            spBean.setCountryCode(getCountryCode());
            spBean.setLanguage(getLanguage());
            ProtocolUploadApi.getInstance().setRecentAgreements(spBean);
            // Updated after saving so later requests send the newly matched version; the callback
            // then receives the raw response.
            setAppFromVersion(matchedVersion);
            callback.onSuccess(res);
        } else {
            callback.onFail(res);
        }
    }

    /**
     * 单次查询协议信息
     *
     * @param callback 回调
     */
    public static void queryProtocolVersion(boolean isAudioWelcomeQuery, final CommonCallback<String> callback) {
        // Checks run in a fixed order: null callback, upload support, then (outside the welcome
        // flow) the stored signed app version, and only then the network, so an unchanged app
        // version fails without touching the network.
        hasQueriedAgreement = isAudioWelcomeQuery;
        if (callback == null) {
            LogUtils.e(TAG, "queryProtocolVersion callback is null");
            return;
        }

        if (!ProtocolUploadApi.getInstance().isIsSupportProtocolUpload()) {
            LogUtils.e(TAG, "queryProtocolVersion is not support");
            callback.onFail("ProtocolUploadApi is not support");
            return;
        }

        // 本地如果存的有已签署的apk版本号
        if (!isAudioWelcomeQuery) {
            // Welcome-flow queries always proceed; other queries stop through onFail when the
            // stored signed app version equals the current one.
            String signedApkVersion = getSignedApkVersion();
            // 与当前的apk版本号进行比较，相同则不查询
            if (TextUtils.equals(signedApkVersion, VersionUtils.getVersion())) {
                LogUtils.i(TAG, "queryProtocolVersion %s", "signed apk version is same current version");
                callback.onFail("signed apk version is same current version");
                return;
            }
        }

        // 如果没网络报错
        if (!NetworkUtils.isNetworkConnected()) {
            callback.onFail("network not connected");
            LogUtils.e(TAG, "queryProtocolVersion:%s", "network not connected");
            return;
        }

        // Only the privacy agreement is queried here, with branch id, country and the current
        // appFromVersion; no user-agreement entry is sent.
        AgreementVersionRequestWithResignJudgement version = new AgreementVersionRequestWithResignJudgement();
        version.setAgrType(getPrivacyAgrType());
        version.setCountry(getCountryCode());
        version.setBranchId(getBranchId());
        version.setFromVersion(getAppFromVersion());
        List<AgreementVersionRequestWithResignJudgement> protocols = new ArrayList<>();
        protocols.add(version);

        String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AGREEMENT_SERVICE,
                EndpointKey.CS_ROOT) + "/agreementservice/common/user/getVersion";

        QueryAgreementsVersionRequest request = new QueryAgreementsVersionRequest();
        request.setAgrInfo(protocols);
        String body;
        try {
            body = GsonUtils.objToJson(request);
            LogUtils.i(TAG, "queryProtocolVersion:body = %s", body);
            getApiService().queryProtocolVersion(url, body)
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {
                        queryProtocolVersionOnSuccess(callback, res, isAudioWelcomeQuery);
                        LogUtils.i(TAG, "queryProtocolVersion onSuccess res = %s", res);
                    }, error -> {
                        callback.onFail(error.getMessage());
                        LogUtils.i(TAG, "queryProtocolVersion onFail msg = %s", error.getMessage());
                    });
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogUtils.e(TAG, "queryProtocolVersion：%s", "IllegalStateException | JsonSyntaxException error");
            callback.onFail("queryProtocolVersion：IllegalStateException | JsonSyntaxException error");
        }
    }

    /**
     * Reads only the first versionInfo entry, matching the single entry sent; its matchedVersion
     * is used as is, without the comparison against the stored version done in the multi-agreement
     * handler.
     */
    private static void queryProtocolVersionOnSuccess(CommonCallback<String> callback, String res, boolean isAudioWelcomeQuery) {
        QueryAgreementsVersionResult queryResult = GsonUtils.jsonToObj(res, QueryAgreementsVersionResult.class);
        if (queryResult == null) {
            callback.onFail(res);
            LogUtils.e(TAG, "queryProtocolVersion queryResult is null");
            return;
        }

        if (queryResult.getErrorCode() == 0) {
            List<VersionInformationWithResignJudgement> versionInfo = queryResult.getVersionInfo();
            if (versionInfo == null) {
                LogUtils.e(TAG, "queryProtocolVersion versionInfo is null");
                callback.onFail(res);
                return;
            }
            VersionInformationWithResignJudgement judgement = versionInfo.get(0);
            if (judgement == null) {
                LogUtils.e(TAG, "queryProtocolVersion judgement is null");
                callback.onFail(res);
                return;
            }

            long matchedVersion = judgement.getMatchedVersion();
            LogUtils.i(TAG, "queryProtocolVersion onSuccess:matchedVersion = %s", matchedVersion);
            if (isAudioWelcomeQuery) {
                setAppFromVersion(matchedVersion);
                LogUtils.e(TAG, "queryProtocolVersion isAudioWelcomeQuery is true");
                callback.onSuccess(String.valueOf(matchedVersion));
                return;
            }

            // The agreed flag and the signed flags in the saved record are the inverse of this
            // single entry's needSign.
            boolean needSign = judgement.getNeedSign();
            LogUtils.i(TAG, "queryProtocolVersion onSuccess:needSign = %s", needSign);
            ProtocolUploadApi.getInstance().setAgreeHwStatement(!needSign);

            AgreementSpBean spBean = new AgreementSpBean();
            spBean.setLocalSigned(!needSign);
            spBean.setSignedVersion(matchedVersion);
            spBean.setNetSigned(!needSign);
            spBean.setSignTime(System.currentTimeMillis());
            spBean.setSdkVersion(VersionUtils.getVersion());
            String userId = UserIdManager.getInstance().getUserId();
            // An empty or null user id is stored as "". Any other id is stored only after
            // AddressConverter.encrypt.
            spBean.setUserId(TextUtils.isEmpty(userId) ? "" : AddressConverter.encrypt(userId));
            spBean.setCountryCode(getCountryCode());
            spBean.setLanguage(getLanguage());
            ProtocolUploadApi.getInstance().setRecentAgreements(spBean);
            setAppFromVersion(matchedVersion);
            callback.onSuccess(res);
        } else {
            callback.onFail(res);
        }
    }

    /**
     * 查询用户协议状态.
     *
     * @param callback 回调
     */
    public static void queryRecentAgreements(final CommonCallback<String> callback) {
        // Requires network and login, both checked before building the request; callback is used
        // without a null check.
        if (!NetworkUtils.isNetworkConnected()) {
            callback.onFail("network not connected");
            LogUtils.e(TAG, "queryRecentAgreements:%s", "network not connected");
            return;
        }
        if (!TokenManager.getInstance().getIsLogin()) {
            callback.onFail("not login");
            LogUtils.e(TAG, "queryRecentAgreements:%s", "not login");
            return;
        }

        String body;
        try {
            QueryAgreementsRequest request = getQueryAgreementsRequest();
            String token = TokenManager.getInstance().getAccessToken();
            // The token must be longer than seven characters: the first seven are dropped and the
            // rest is URL-encoded as UTF-8 for the form body; a shorter token fails here and no
            // request is sent.
            if (TextUtils.isEmpty(token) || token.length() <= 7) {
                callback.onFail("queryRecentAgreements:token is not regular");
                return;
            }

            token = token.substring(7);
            token = URLEncoder.encode(token, "UTF-8");

            // Form-style body: access token, the service method name, then the request JSON.
            body = "access_token=" + token + "&nsp_svc=as.user.query&request="
                    + GsonUtils.objToJson(request);

            // Query, sign and revoke all post to the ROOT_KEY endpoint and differ only in the
            // method name and request JSON.
            String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AGREEMENT_SERVICE,
                    EndpointKey.ROOT_KEY);
            // On success the callback receives the raw response text, unparsed.
            getApiService().queryRecentAgreements(url, body)
                    .subscribeOn(Schedulers.io())
                    .subscribe(callback::onSuccess, error -> callback.onFail(error.getMessage()));
        } catch (UnsupportedEncodingException | IllegalStateException | JsonSyntaxException e) {
            // Encoding and Gson failures all end here with the same message.
            callback.onFail("UnsupportedEncodingException error");
            LogUtils.e(TAG, "queryRecentAgreements:%s", "UnsupportedEncodingException error");
        }
    }

    /**
     * 关闭用户的协议授权.
     *
     * @param callback 回调
     */
    public static void revocationAgreements(final CommonCallback<String> callback) {
        // Same network, login and token checks as queryRecentAgreements; the body names the
        // revokeAll method and lists both agreement types.
        if (!NetworkUtils.isNetworkConnected()) {
            callback.onFail("network not connected");
            LogUtils.e(TAG, "revocationAgreements:%s", "network not connected");
            return;
        }

        if (!TokenManager.getInstance().getIsLogin()) {
            callback.onFail("not login");
            LogUtils.e(TAG, "revocationAgreements:%s", "not login");
            return;
        }

        String body;
        try {
            RevocationAgreementsRequest request = getRevocationAgreementsRequest();
            String token = TokenManager.getInstance().getAccessToken();
            if (TextUtils.isEmpty(token) || token.length() <= 7) {
                callback.onFail("revocationAgreements:token is not regular");
                return;
            }

            token = token.substring(7);
            token = URLEncoder.encode(token, "UTF-8");
            String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AGREEMENT_SERVICE,
                    EndpointKey.ROOT_KEY);
            body = "access_token=" + token + "&nsp_svc=as.user.revokeAll&request="
                    + GsonUtils.objToJson(request);
            getApiService().revocationAgreements(url, body)
                    .subscribeOn(Schedulers.io())
                    .subscribe(callback::onSuccess, error -> callback.onFail(error.getMessage()));
        } catch (UnsupportedEncodingException | IllegalStateException | JsonSyntaxException e) {
            callback.onFail("UnsupportedEncodingException error");
            LogUtils.e(TAG, "revocationAgreements:%s", "UnsupportedEncodingException error");
        }
    }

    /**
     * Fills the fields shared by both query entries; the caller sets agrType first.
     */
    private static void setAgreementInfo(AgreementInfo info) {
        info.setBranchId(getBranchId());
        info.setCountry(getCountryCode());
    }

    /**
     * Overwrites the cached fromVersion; setting 1 makes the next getAppFromVersion read the
     * stored value again.
     */
    public static void setAppFromVersion(long version) {
        appFromVersion = version;
    }

    /**
     * Each call goes through getAppFromVersion, which may load the stored version on first use.
     */
    private static AgreementVersionRequestWithResignJudgement setProtocol(int type) {
        AgreementVersionRequestWithResignJudgement ptl = new AgreementVersionRequestWithResignJudgement();
        ptl.setAgrType(type);
        ptl.setCountry(getCountryCode());
        ptl.setBranchId(getBranchId());
        long appFromVersion = getAppFromVersion();
        ptl.setFromVersion(appFromVersion);
        return ptl;
    }

    /**
     * contentTag is always "default" here, unlike getAgreements where the tag follows the type.
     */
    private static void setSignatureInfo(boolean isAgree, SignatureInfo info) {
        info.setCountry(getCountryCode());
        info.setLanguage(getLanguage());
        info.setAgree(isAgree);
        info.setContentTag("default");
        info.setBranchId(getBranchId());
    }

    /**
     * Signing Agreements.
     */
    public static void signingAgreements(boolean isAgree, final CommonCallback<String> callback) {
        // Sends both agreement types with the same isAgree value; network, login and token
        // handling follow queryRecentAgreements.
        if (!NetworkUtils.isNetworkConnected()) {
            callback.onFail("network not connected");
            LogUtils.e(TAG, "signingAgreements:%s", "network not connected");
            return;
        }
        if (!TokenManager.getInstance().getIsLogin()) {
            callback.onFail("not login");
            LogUtils.e(TAG, "signingAgreements:%s", "not login");
            return;
        }
        String body;

        try {
            SignAgreementsRequest request = getSignAgreementsRequest(isAgree);
            String token = TokenManager.getInstance().getAccessToken();
            if (TextUtils.isEmpty(token) || token.length() <= 7) {
                callback.onFail("revocationAgreements:token is not regular");
                return;
            }

            token = token.substring(7);
            token = URLEncoder.encode(token, "UTF-8");
            body = "access_token=" + token + "&nsp_svc=as.user.sign&request="
                    + GsonUtils.objToJson(request);

            String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AGREEMENT_SERVICE,
                    EndpointKey.ROOT_KEY);
            // The callback receives the raw response; nothing here updates the stored record or
            // appFromVersion.
            getApiService().signingAgreements(url, body)
                    .subscribeOn(Schedulers.io())
                    .subscribe(callback::onSuccess, error -> callback.onFail(error.getMessage()));
        } catch (UnsupportedEncodingException | IllegalStateException | JsonSyntaxException e) {
            callback.onFail("UnsupportedEncodingException error");
            LogUtils.e(TAG, "signingAgreements:%s", "UnsupportedEncodingException error");
        }

    }
}
