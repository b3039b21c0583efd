/*
 * Initializes the feedback SDK through a lazily created singleton and records whether that init
 * succeeded. initSdk builds a Builder of request settings and hands it, with the shared
 * sdkListener, to SdkProblemManager. The listener's callbacks clear the initializing flag, and
 * onSdkInit also sets sdkReady. The outcome arrives later through the listener, not from initSdk
 * itself, so callers read isSdkReady afterwards.
 */
package app.feedback.manager;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.activity.SystemUtils;

import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.phoneservice.faq.base.entity.Builder;
import com.huawei.phoneservice.faq.base.util.SdkListener;
import com.huawei.phoneservice.feedbackcommon.utils.SdkProblemManager;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import storage.VersionUtils;

/**
 * 工单反馈sdk初始化管理类
 *
 */
public class FeedbackSdkManager {
    /**
     * Set only through setSdkReady, from onSdkInit or from outside callers; once true, initSdk
     * returns early without touching the SDK.
     */
    private boolean sdkReady;

    public static FeedbackSdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isSdkReady() {
        return sdkReady;
    }

    private final SdkListener sdkListener = new SdkListener() {
        @Override
        public void onSdkInit(int productClassification, int errCode, String errMsg) {
            // Each callback clears the flag so a later initSdk call can try again; only onSdkInit
            // changes sdkReady.
            initializing.set(false);

            if (errCode == 0) {
                LogUtils.i("FeedbackQuestionsSdkManager", "onSdkInit success！");
                setSdkReady(true);
            } else {
                // 初始化结果回调，当errCode的值为0时说明成功，非0时失败
                LogUtils.e("FeedbackQuestionsSdkManager", "onSdkInit fail!%s", String.valueOf(errCode));
                setSdkReady(false);
            }
        }

        @Override
        public boolean haveSdkErr(String throwMsg) {
            initializing.set(false);
            // 初始化失败异常信息
            LogUtils.e("FeedbackQuestionsSdkManager", "haveSdkErr fail!%s", throwMsg);
            return false;
        }

        @Override
        public void onSdkErr(String title, String throwMsg) {
            initializing.set(false);
            // 初始化失败异常信息
            LogUtils.e("FeedbackQuestionsSdkManager", "onSdkErr fail! %s , %s", title, throwMsg);
        }
    };
    /**
     * True from the start of initSdk until a listener callback or an early return clears it; a
     * second call made meanwhile is ignored.
     */
    private AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * 初始化sdk
     *
     * @param context 上下文
     */
    public void initSdk(Context context) {
        if (initializing.get()) {
            LogUtils.i("FeedbackQuestionsSdkManager", "init sdk ing");
            return;
        }

        initializing.set(true);

        Application app = null;
        // Any context that is not the Application itself leaves app null, which ends the call
        // below with no SDK init and sdkReady unchanged.
        if (context instanceof Application) {
            app = (Application) context;
        }

        if (isSdkReady() || app == null) {
            LogUtils.i("FeedbackQuestionsSdkManager", "init sdk success");
            initializing.set(false);
            return;
        }

        Builder builder = new Builder();
        // Keeps the device language but forces the country to China, so an en_US default gives the
        // string en_CN.
        Locale locale = new Locale(Locale.getDefault().getLanguage(), Locale.CHINA.getCountry());
        builder.set("channel", "1125")
            .set("country", "CN")
            .set("language", locale.toString())
            .set("appVersion", VersionUtils.getVersion())
            .set("osVersion", Build.VERSION.RELEASE)
            .set("shaSN", UUID.randomUUID().toString())
            .set("logServerPath", "/Log")
            .set("logServerSecretKey", context.getString(R.string.aam_problem_key))
            .set("logServerAppId", "YOUR_LOG_SERVER_APP_ID")
            .set("romVersion", SystemUtils.parseDisplayBuild(Build.DISPLAY))
            .set("Type", "2");
        SdkProblemManager.getSdk().init(app, builder, sdkListener);
        SdkProblemManager.setMaxVideoCount(4);
    }

    public void setSdkReady(boolean sdkReady) {
        this.sdkReady = sdkReady;
    }

    private static class SingletonHolder {
        private static final FeedbackSdkManager INSTANCE = new FeedbackSdkManager();
    }
}
