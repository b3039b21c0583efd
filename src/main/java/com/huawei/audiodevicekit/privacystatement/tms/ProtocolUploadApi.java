/*
 * Keeps the user's privacy-agreement state in step between a local preference cache and a remote
 * service. Network calls go through ProtocolUploadApiHelper, and results are written back as a
 * JSON AgreementSpBean under "recent_agreements" together with a separate boolean local-consent
 * flag. The signing, revocation and recent-query wrappers first check the shared static support
 * switch, then forward to the helper; on an authorization failure they may get a new token from
 * TokenManager and retry once. queryRecentAgreementsImpl compares the cache with the current user
 * and region, queries the server when they differ or a sync is pending, and then either rewrites
 * the cache from the server record or replays a pending sign or revoke. A single worker thread
 * decides, off the caller's thread, whether to open PrivacyDialogActivity.
 */
package com.huawei.audiodevicekit.privacystatement.tms;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.net.listener.OnTokenCallBack;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.privacystatement.api.DialogStateMachineManager;
import com.huawei.audiodevicekit.privacystatement.bean.AgreementSpBean;
import com.huawei.audiodevicekit.privacystatement.bean.SignReturnBean;
import com.huawei.audiodevicekit.privacystatement.bean.UserSignatureStatus;
import com.huawei.audiodevicekit.privacystatement.view.PrivacyDialogActivity;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.UserIdManager;

import app.privacy.PrivacyFeatureView;
import devicemanager.config.ProductHelper;
import router.FentaViaHelper;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import security.AddressConverter;
import storage.PreferenceStore;
import storage.VersionUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 上报
 */
public class ProtocolUploadApi {
    private static final String TAG = "ProtocolUploadApi";

    /**
     * Static, so the switch is shared by every caller whatever instance it uses. While it is
     * false, which is the default, getAgreements, signingAgreements, revocationAgreements and
     * queryRecentAgreements each fail at once with "ProtocolUploadApi is not support".
     */
    private static boolean isSupportProtocolUpload = false;

    /**
     * One core and one maximum thread over an unbounded queue, so privacy-dialog checks run one at
     * a time, in submission order, off the caller's thread.
     */
    private final ExecutorService workThreadExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    /**
     * Lazy holder idiom: the instance is created when InstanceHolder is first initialised, and JVM
     * class initialisation guarantees that this happens only once.
     */
    public static final ProtocolUploadApi getInstance() {
        return InstanceHolder.instance;
    }

    public boolean isIsSupportProtocolUpload() {
        return isSupportProtocolUpload;
    }

    /**
     * Writes the static field, so the change is seen through every reference, including
     * getInstance().
     */
    public void setIsSupportProtocolUpload(boolean isSupportProtocolUpload) {
        ProtocolUploadApi.isSupportProtocolUpload = isSupportProtocolUpload;
    }

    /**
     * Static synchronized locks the class object, not the instance that the other synchronized
     * methods lock, so it does not serialise with them. Products for which
     * isAudioGenesisOrSmartAudio is true query all protocol versions; all others query the single
     * version.
     */
    public static synchronized void queryProtocolVersion(boolean isRetry, final CommonCallback<String> callback) {
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            ProtocolUploadApiHelper.queryAllProtocolVersion(isRetry, callback);
            return;
        }
        ProtocolUploadApiHelper.queryProtocolVersion(isRetry, callback);
    }

    /**
     * Failures go straight to the caller with no token refresh, unlike the signing, revocation and
     * recent-query wrappers.
     */
    public synchronized void getAgreements(final int type, final CommonCallback<String> callback) {
        if (!isIsSupportProtocolUpload()) {
            LogUtils.e(TAG, "getAgreements is not support");
            callback.onFail("ProtocolUploadApi is not support");
            return;
        }
        ProtocolUploadApiHelper.getAgreements(type, new CommonCallback<String>() {
            @Override
            public void onSuccess(final String res) {
                callback.onSuccess(res);
                LogUtils.d(TAG, "getAgreements onSuccess res = " + res);
            }

            @Override
            public void onFail(final String msg) {
                callback.onFail(msg);
                LogUtils.d(TAG, "getAgreements onFail msg = " + msg);
            }
        });
    }

    /**
     * isDealFail allows one token-refresh retry on an authorization failure. The retry passes
     * false, so a second authorization failure reaches the caller instead of looping. isShowDialog
     * is forwarded to the helper and reused on the retry.
     */
    public synchronized void signingAgreements(final boolean isShowDialog, final boolean isDealFail, final CommonCallback<String> callback) {
        if (!isIsSupportProtocolUpload()) {
            LogUtils.e(TAG, "signingAgreements is not support");
            callback.onFail("ProtocolUploadApi is not support");
            return;
        }
        ProtocolUploadApiHelper.signingAgreements(isShowDialog, new CommonCallback<String>() {
            @Override
            public void onSuccess(final String res) {
                callback.onSuccess(res);
                LogUtils.d(TAG, "signingAgreements success res = " + res);
            }

            @Override
            public void onFail(final String msg) {
                dealOnFail(msg, isDealFail, callback, isShowDialog);
            }
        });
    }

    /**
     * Same retry scheme as signingAgreements: an authorization failure with isDealFail true
     * triggers a token refresh and at most one repeat call.
     */
    public synchronized void revocationAgreements(final boolean isDealFail, final CommonCallback<String> callback) {
        if (!isIsSupportProtocolUpload()) {
            LogUtils.e(TAG, "revocationAgreements is not support");
            callback.onFail("ProtocolUploadApi is not support");
            return;
        }
        ProtocolUploadApiHelper.revocationAgreements(new CommonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                callback.onSuccess(res);
                LogUtils.d(TAG, "revocationAgreements success res = " + res);
            }

            @Override
            public void onFail(final String msg) {
                dealRevocationAgreementsFail(msg, isDealFail, callback);
            }
        });
    }


    /**
     * Same one-retry token scheme. The response string is handed to the caller unchanged; the
     * private overload below parses it.
     */
    public synchronized void queryRecentAgreements(final boolean isDealFail, final CommonCallback<String> callback) {
        if (!isIsSupportProtocolUpload()) {
            LogUtils.e(TAG, "queryRecentAgreements is not support");
            callback.onFail("ProtocolUploadApi is not support");
            return;
        }
        ProtocolUploadApiHelper.queryRecentAgreements(new CommonCallback<String>() {
            @Override
            public void onSuccess(final String res) {
                callback.onSuccess(res);
                LogUtils.d(TAG, "queryRecentAgreements success res = " + res);
            }

            @Override
            public void onFail(final String msg) {
                dealQueryRecentAgreementsFail(msg, isDealFail, callback);
            }
        });
    }

    /**
     * Reconciliation entry. Example: the cached bean has a country equal to the current region, a
     * decrypted user id equal to the current one, and syncNetStatusType 0, so no query is made. If
     * the user or region changed, the cache is absent, or a sign or revoke is pending (type 1 or
     * 2), the server is queried.
     */
    public void queryRecentAgreementsImpl() {
        LogUtils.e(TAG, "queryRecentAgreementsImpl");
        try {
            String userId = UserIdManager.getInstance().getUserId();
            String countryCode = ProductConfig2.getInstance().getRegion();
            // Only the length of the user id is logged, not its value.
            LogUtils.d(TAG, "queryRecentAgreementsImpl:userId = " + (TextUtils.isEmpty(userId) ? "" : userId.length()) + "--countryCode = " + countryCode);
            String recentAgreements = getRecentAgreements();
            // A malformed cache throws JsonSyntaxException, which is caught below, so the whole
            // reconciliation is skipped rather than treated as an empty cache.
            AgreementSpBean serializableObject = GsonUtils.jsonToObj(recentAgreements, AgreementSpBean.class);
            // A true result means the cache still matches the current user and region and nothing
            // is pending.
            boolean changeUserIdOrCountryCertCode = isUserIdAndCountryCodeSame(countryCode, userId, serializableObject);
            if (changeUserIdOrCountryCertCode) {
                LogUtils.d(TAG, "isUserIdAndCountryCodeSame is true");
                return;
            }
            queryRecentAgreements(userId, serializableObject);
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogUtils.e(TAG, "IllegalStateException | JsonSyntaxException error");
        }

    }

    /**
     * Signs with the dialog flag true and one token retry allowed. Success stores local and net
     * signed with status 0. Failure stores local signed but net unsigned with status 1, so a later
     * queryRecentAgreementsImpl can replay the signing. The local consent flag ends true either
     * way.
     */
    public void signingAgreementsImpl() {
        signingAgreements(true, true, new CommonCallback<String>() {
            @Override
            public void onSuccess(final String res) {
                LogUtils.d(TAG, "signingAgreementsImpl onSuccess res=" + res);
                setAgreeHwStatement(true);
                resetLocalData(true, true, 0);
            }

            @Override
            public void onFail(final String msg) {
                LogUtils.e(TAG, "signingAgreementsImpl onFail msg = %s", String.valueOf(msg));
                //0:未同步，1：静默签署，2静默撤销
                resetLocalData(true, false, 1);
                setAgreeHwStatement(true);
            }
        });

    }

    /**
     * Mirror of signingAgreementsImpl. Success stores both flags false with status 0. Failure
     * keeps net signed true with status 2, so the revocation can be replayed. The local consent
     * flag ends false either way.
     */
    public void revocationAgreementsImpl() {
        revocationAgreements(true, new CommonCallback<String>() {
            @Override
            public void onSuccess(final String res) {
                LogUtils.d(TAG, "revocationAgreements onSuccess res=" + res);
                setAgreeHwStatement(false);
                resetLocalData(false, false, 0);

            }

            @Override
            public void onFail(final String msg) {
                LogUtils.e(TAG, "revocationAgreements onFail msg=%s", String.valueOf(msg));
                //0:未同步，1：静默签署，2静默撤销
                resetLocalData(false, true, 2);
                setAgreeHwStatement( false);
            }
        });

    }


    /**
     * Java precedence reads the condition as (no "401" and no "Authorization") or not isDealFail.
     * Example: msg "HTTP 401" with isDealFail true asks TokenManager for a new token and hands it
     * to onTokenCallBack. The same msg with isDealFail false, or "timeout" with true, goes
     * straight to callback.onFail. msg must be non-null; the callers check for empty first.
     */
    private void onTokenExpiration(final String msg, final boolean isDealFail, final CommonCallback<String> callback, final OnTokenCallBack onTokenCallBack) {
        if (!msg.contains("401") && !msg.contains("Authorization") || !isDealFail) {
            callback.onFail(msg);
        } else {
            TokenManager.getInstance().tokenAuthFail(onTokenCallBack::onToken);
        }
    }

    private void dealOnFail(final String msg, final boolean isDealFail, final CommonCallback<String> callback, final boolean isShowDialog) {
        // When the message is empty or null, the method returns without invoking the caller's
        // callback.
        if (TextUtils.isEmpty(msg)) {
            LogUtils.e(TAG, "signingAgreements msg is null");
            return;
        }
        LogUtils.e(TAG, "signingAgreements onFail msg = %s", String.valueOf(msg));
        onTokenExpiration(msg, isDealFail, callback, token -> {
            LogUtils.d(TAG, "signingAgreements get");
            // An empty token, or one equal to the access token already held, means the refresh
            // produced nothing new, so the original message is reported instead. Otherwise the
            // call is repeated with isDealFail false, which caps retries at one.
            if (TextUtils.isEmpty(token) || TokenManager.getInstance().getAccessToken().equals(token)) {
                callback.onFail(msg);
            } else {
                signingAgreements(isShowDialog, false, callback);
            }
        });
    }

    /**
     * Same flow as dealOnFail, but it repeats revocationAgreements instead.
     */
    private void dealRevocationAgreementsFail(final String msg, final boolean isDealFail, final CommonCallback<String> callback) {
        if (TextUtils.isEmpty(msg)) {
            LogUtils.e(TAG, "revocationAgreements msg is null");
            return;
        }
        LogUtils.e(TAG, "revocationAgreements onFail msg = %s", String.valueOf(msg));
        onTokenExpiration(msg, isDealFail, callback, token -> {
            LogUtils.d(TAG, "revocationAgreements get");
            if (TextUtils.isEmpty(token) || TokenManager.getInstance().getAccessToken().equals(token)) {
                callback.onFail(msg);
            } else {
                revocationAgreements(false, callback);
            }
        });
    }

    /**
     * Same flow as dealOnFail, but it repeats queryRecentAgreements(boolean, callback) instead.
     */
    private void dealQueryRecentAgreementsFail(final String msg, final boolean isDealFail, final CommonCallback<String> callback) {
        if (TextUtils.isEmpty(msg)) {
            LogUtils.e(TAG, "queryRecentAgreements msg is null");
            return;
        }
        LogUtils.e(TAG, "queryRecentAgreements onFail msg = %s", String.valueOf(msg));
        onTokenExpiration(msg, isDealFail, callback, token -> {
            LogUtils.d(TAG, "queryRecentAgreements get");
            if (TextUtils.isEmpty(token) || TokenManager.getInstance().getAccessToken().equals(token)) {
                callback.onFail(msg);
            } else {
                queryRecentAgreements(false, callback);
            }
        });
    }

    /**
     * Failure path of the reconciliation query. A "network not connected" message leaves the cache
     * untouched, so the next run can query again.
     */
    private void dealQueryRecentAgreementsFail(String msg, AgreementSpBean agreementSpBean, String userId) {
        LogUtils.e(TAG, "queryRecentAgreements:msg = %s", String.valueOf(msg));
        if (!TextUtils.isEmpty(msg) && msg.contains("network not connected")) {
            return;
        }
        // When the cache holds a user id but no user is signed in now, the cache is rewritten as
        // unsigned both locally and on the net with status 0. That also clears the local consent
        // flag.
        if (agreementSpBean != null && !TextUtils.isEmpty(AddressConverter.decrypt(agreementSpBean.getUserId()))
            && TextUtils.isEmpty(userId)) {
            resetLocalData(false, false, 0);
        }
    }

    /**
     * Goes through getInstance() and passes isDealFail true, so one token refresh is allowed.
     * isNeedSign true means the server record is not signed, so both flags are stored as its
     * negation.
     */
    private void queryRecentAgreements(String userId, final AgreementSpBean agreementSpBean) {
        ProtocolUploadApi.getInstance().queryRecentAgreements(true, new CommonCallback<String>() {
            @Override
            public void onSuccess(final String res) {
                UserSignatureStatus userSignatureStatus = checkQuerySuccessData(res);
                if (userSignatureStatus == null) {
                    return;
                }
                boolean isNeedSign = userSignatureStatus.isNeedSign();
                // With no cache yet, the server record is adopted directly. Otherwise
                // updateNetStatus decides whether a pending local action must be replayed.
                if (agreementSpBean == null) {
                    resetLocalData(userSignatureStatus, !isNeedSign, !isNeedSign);
                } else {
                    updateNetStatus(userSignatureStatus, agreementSpBean, !isNeedSign);
                }
            }

            @Override
            public void onFail(final String msg) {
                dealQueryRecentAgreementsFail(msg, agreementSpBean, userId);
            }
        });
    }

    /**
     * Returns null when the JSON does not parse, errorCode is not 0, signInfo is null or empty, or
     * its first element is null. Example: errorCode 0 with two records yields the record at index
     * 0 and ignores the second.
     */
    private UserSignatureStatus checkQuerySuccessData(String res) {
        SignReturnBean signBean = null;
        try {
            signBean = GsonUtils.jsonToObj(res, SignReturnBean.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "queryRecentAgreements:JsonSyntaxException error");
        }
        if (signBean == null) {
            LogUtils.e(TAG, "queryRecentAgreements:signBean is null");
            return null;
        }
        int errorCode = signBean.getErrorCode();
        if (errorCode != 0) {
            LogUtils.e(TAG, "queryRecentAgreements:ErrorCode not equals 0");
            return null;
        }

        final List<UserSignatureStatus> signInfoList = signBean.getSignInfo();
        if (signInfoList == null || signInfoList.isEmpty()) {
            LogUtils.e(TAG, "queryRecentAgreements:signInfo is null");
            return null;
        }

        final UserSignatureStatus userSignatureStatus = signInfoList.get(0);
        if (userSignatureStatus == null) {
            LogUtils.e(TAG, "queryRecentAgreements:userSignatureStatus is null");
            return null;
        }
        return userSignatureStatus;
    }

    /**
     * A pending action is replayed only when the cache matches the server record on signed version
     * (compared with ==), country and user. Status 1 re-runs signing and status 2 re-runs
     * revocation. Every other case, including status 0, overwrites the cache from the server
     * record with both flags set to isSigned and status 0.
     */
    private void updateNetStatus(UserSignatureStatus userSignatureStatus, AgreementSpBean agreementSpBean, boolean isSigned) {
        boolean isSameVersion = agreementSpBean.getSignedVersion() == userSignatureStatus.getNewestVersion();
        boolean isSameCountryCode = TextUtils.equals(agreementSpBean.getCountryCode(), userSignatureStatus.getCountry());


        // The cached id was stored through AddressConverter.encrypt, so it is decrypted before
        // being compared with the current id.
        boolean isSameUserId = TextUtils.equals(AddressConverter.decrypt(agreementSpBean.getUserId()), UserIdManager.getInstance().getUserId());
        int syncNetStatusType = agreementSpBean.getSyncNetStatusType();

        LogUtils.d(TAG, "isSameVersion:" + isSameVersion + "|isSameCountryCode:" + isSameCountryCode
            + "|isSameUserId:" + isSameUserId);
        if (isSameCountryCode && isSameVersion && isSameUserId && syncNetStatusType == 1) {
            LogUtils.d(TAG, "queryRecentAgreementsImpl:signingAgreementsImpl");
            signingAgreementsImpl();
            return;
        }
        if (isSameCountryCode && isSameVersion && isSameUserId && syncNetStatusType == 2) {
            LogUtils.d(TAG, "queryRecentAgreementsImpl:revocationAgreementsImpl");
            revocationAgreementsImpl();
            return;
        }
        resetLocalData(userSignatureStatus, isSigned, isSigned);
        LogUtils.d(TAG, "queryRecentAgreements:recentAgreements end");
    }

    /**
     * Returns false for a null bean, so a missing cache leads to a server query.
     */
    private boolean isUserIdAndCountryCodeSame( String countryCode, String userId, AgreementSpBean agreementSpBean) {
        if (agreementSpBean == null) {
            LogUtils.d(TAG, "agreementSpBean is null");
            return false;
        }
        String cacheCountryCode = agreementSpBean.getCountryCode();
        String recentAgreementUserId = AddressConverter.decrypt(agreementSpBean.getUserId());
        int syncNetStatusType = agreementSpBean.getSyncNetStatusType();
        if (TextUtils.equals(countryCode, cacheCountryCode) && TextUtils.equals(userId, recentAgreementUserId) && syncNetStatusType == 0) {
            LogUtils.d(TAG, "userId is same and countryCode is same");
            return true;
        }
        LogUtils.d(TAG, "userId or countryCode is not same");
        return false;
    }

    /**
     * Null when the stored text fails to parse; the JsonSyntaxException is logged and swallowed.
     */
    public AgreementSpBean getRecentAgreementBean() {
        String recentAgreements = getRecentAgreements();
        AgreementSpBean agreementSpBean = null;
        try {
            agreementSpBean = GsonUtils.jsonToObj(recentAgreements, AgreementSpBean.class);

        } catch (JsonSyntaxException e) {
            LogUtils.d(TAG, "JsonSyntaxException error");
        }
        LogUtils.i(TAG, "getRecentAgreementBean agreementSpBean = %s",
            (agreementSpBean == null ? "null" : agreementSpBean.toString()));
        return agreementSpBean;
    }

    public String getRecentAgreements() {
        return PreferenceStore.getInstance().getString("recent_agreements");
    }

    /**
     * Stores the string as-is with no validation. getRecentAgreementBean, isAgreeNetStatement and
     * queryRecentAgreementsImpl later parse it as AgreementSpBean JSON.
     */
    public void setRecentAgreements(String recentAgreements) {
        LogUtils.i(TAG, "setRecentAgreements recentAgreements = %s", recentAgreements);
        PreferenceStore.getInstance().putString("recent_agreements", recentAgreements);
    }

    /**
     * If serialisation throws, putString is never reached and the previously stored value stays.
     */
    public void setRecentAgreements(AgreementSpBean agreementSpBean) {
        try {
            LogUtils.i(TAG, "setRecentAgreements agreementSpBean = %s",
                (agreementSpBean == null ? "null" : agreementSpBean.toString()));
            PreferenceStore.getInstance().putString("recent_agreements", GsonUtils.objToJson(agreementSpBean));
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogUtils.e(TAG, "IllegalStateException | JsonSyntaxException error");
        }
    }

    /**
     * Builds a fresh bean from current state. Sign time is now; signed version, country and
     * language come from ProtocolUploadApiHelper; the current user id is stored through
     * AddressConverter.encrypt. It replaces the cached JSON and also sets the local consent flag
     * to isLocalSigned.
     */
    public void resetLocalData(boolean isLocalSigned, boolean isNetSigned, int syncNetStatusType) {
        try {
            AgreementSpBean newSpBean = new AgreementSpBean();
            newSpBean.setLocalSigned(isLocalSigned);
            newSpBean.setNetSigned(isNetSigned);
            newSpBean.setSdkVersion(VersionUtils.getVersion());
            newSpBean.setSignTime(System.currentTimeMillis());
            newSpBean.setUserId(AddressConverter.encrypt(UserIdManager.getInstance().getUserId()));
            newSpBean.setSignedVersion(ProtocolUploadApiHelper.getAppFromVersion());
            newSpBean.setCountryCode(ProtocolUploadApiHelper.getCountryCode());
            newSpBean.setLanguage(ProtocolUploadApiHelper.getLanguage());
            newSpBean.setSyncNetStatusType(syncNetStatusType);
            setRecentAgreements(newSpBean);
            setAgreeHwStatement(isLocalSigned);
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogUtils.e(TAG, "IllegalStateException | JsonSyntaxException error");
        }
    }

    /**
     * Variant used after a successful server query. Sign time, version, country and language come
     * from the server record, while the user id is still the current one. The sync status is
     * forced to 0 because local and server now agree.
     */
    private void resetLocalData(UserSignatureStatus userSignatureStatus, boolean isLocalSigned, boolean isNetSigned) {
        try {
            AgreementSpBean newSpBean = new AgreementSpBean();
            newSpBean.setLocalSigned(isLocalSigned);
            newSpBean.setNetSigned(isNetSigned);
            newSpBean.setSdkVersion(VersionUtils.getVersion());
            newSpBean.setSignTime(userSignatureStatus.getSignTime());
            newSpBean.setUserId(AddressConverter.encrypt(UserIdManager.getInstance().getUserId()));
            newSpBean.setSignedVersion(userSignatureStatus.getNewestVersion());
            newSpBean.setCountryCode(userSignatureStatus.getCountry());
            newSpBean.setLanguage(userSignatureStatus.getLanguage());
            newSpBean.setSyncNetStatusType(0);
            setRecentAgreements(newSpBean);
            setAgreeHwStatement(isLocalSigned);
        } catch (IllegalStateException | JsonSyntaxException e) {
            LogUtils.e(TAG, "IllegalStateException | JsonSyntaxException error");
        }
    }

    /**
     * True only when the cache parses to a non-null bean whose net-signed flag is set; a parse
     * failure yields false.
     */
    public boolean isAgreeNetStatement() {
        String recentAgreements = getRecentAgreements();
        try {
            AgreementSpBean agreementSpBean = GsonUtils.jsonToObj(recentAgreements, AgreementSpBean.class);
            return agreementSpBean != null && agreementSpBean.isNetSigned();
        } catch (JsonSyntaxException e) {
            LogUtils.d(TAG, "getObjectList error");
        }
        return false;
    }

    /**
     * Local consent flag kept apart from the cached bean; it reads false when never written.
     */
    public boolean isAgreeHwStatement() {
        return PreferenceStore.getInstance().getBoolean("has_agree_hw_statement", false);

    }

    public void setAgreeHwStatement(final boolean isLocalSigned) {
        PreferenceStore.getInstance().putBoolean("has_agree_hw_statement", isLocalSigned);
    }

    /**
     * 设置签署和查询统一管理
     */
    public void setPrivacyStatementSignStatus(final boolean isSigned) {
        // The routed service is looked up on each call. When it is absent, only the local consent
        // flag is written.
        PrivacyFeatureView featureView = FentaViaHelper.getService(PrivacyFeatureView.class,
            "/aamprivacystatement/service/AamPrivacyStatementApi");
        if (featureView != null) {
            featureView.setAamEnabled(isSigned);
        }
        setAgreeHwStatement(isSigned);
    }

    /**
     * 0 表示同意并签署
     * 1 表示拒绝签署
     * -1 表示未弹窗
     */
    public int getPrivacyStatementSignStatus() {
        // When the routed service is present, its getPrivacyVersion value takes precedence. The
        // preference is read only as a fallback and gives -1 when unset.
        PrivacyFeatureView featureView = FentaViaHelper.getService(PrivacyFeatureView.class,
            "/aamprivacystatement/service/AamPrivacyStatementApi");
        if (featureView != null) {
            return featureView.getPrivacyVersion();
        }
        return PreferenceStore.getInstance().getInt("privacy_statement_sign_status", -1);
    }

    public void showPrivacyDialog() {
        // Posted to the main thread. FLAG_ACTIVITY_NEW_TASK is set because the activity is started
        // from a Context that may not be an Activity.
        ThreadUtils.runOnMainThread(() -> {
            LogUtils.i(TAG, "show privacy dialog activity");
            Context context = ContextUtils.getContext();
            Intent intent = new Intent(context, PrivacyDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startIntent(context, intent);
        });
    }

    /**
     * 设置用户体验改进计划
     */
    public void setUserExpProgramSwitch(final boolean isOpen) {
        LogUtils.i(TAG, "setUserExpProgramSwitch isOpen = %s", isOpen);
        // When the routed service is absent, this does nothing and stores nothing locally.
        PrivacyFeatureView featureView = FentaViaHelper.getService(PrivacyFeatureView.class,
            "/aamprivacystatement/service/AamPrivacyStatementApi");
        if (featureView != null) {
            featureView.setAgreementVisible(isOpen);
        }
    }

    public void checkPrivacyDialogIsNeedToShow(final String productId) {
        // The whole check runs on the single worker thread, so overlapping calls are handled one
        // after another in order.
        workThreadExecutor.execute(() -> {
            if (TextUtils.isEmpty(productId)) {
                LogUtils.i(TAG, "checkPrivacy productId is empty");
                return;
            }
            Context context = ContextUtils.getContext();
            boolean isSupportAAMDetail = ProductHelper.supportsAudioDetailPage(context, productId);
            LogUtils.i(TAG, "checkPrivacy: %s isSupportAAMDetail: %s", productId, isSupportAAMDetail);
            // Products with the detail page skip this dialog entirely.
            if (isSupportAAMDetail) {
                // 该流程不需要后续流程
                return;
            }
            int statusCode = getPrivacyStatementSignStatus();
            // 0 表示同意并签署
            // 1 表示拒绝签署
            // -1 表示未弹窗
            LogUtils.i(TAG, "privacy sign status: %s", statusCode);
            // Only a negative status continues toward the dialog.
            if (statusCode >= 0) {
                return;
            }
            // DialogStateMachineManager has the final say. Only when it allows the dialog is the
            // activity start posted back to the main thread.
            if (!DialogStateMachineManager.getInstance().isAllowedShowDialog()) {
                LogUtils.i(TAG, "not allowed show dialog");
                return;
            }
            ThreadUtils.runOnMainThread(() -> {
                LogUtils.v(TAG, "start privacy dialog activity");
                Intent intent = new Intent(context, PrivacyDialogActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtils.startIntent(context, intent);
            });
        });
    }

    /**
     * Holds the lazily created singleton returned by getInstance.
     */
    private static class InstanceHolder {
        private static final ProtocolUploadApi instance = new ProtocolUploadApi();
    }
}
