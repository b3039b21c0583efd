/*
 * Feedback service registered with the router under an alias, opening the feedback page through
 * the feedback SDK. initSdkService has to run first, because gotoFeedbackActivity opens the page
 * only once the SDK reports ready.
 */
package com.huawei.audiodevicekit.helpandservice.api;

import android.app.Activity;
import android.content.Context;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.phoneservice.feedback.utils.SdkFeedbackProblemManager;

import feedback.FeedbackService;
import app.feedback.manager.FeedbackSdkManager;

/**
 * 帮助与服务模块对外接口类 声明对外接口格式.
 */
@Service(alias = "/helpandservice/activity/HelpAndServiceApi", cache = 2, function = FeedbackService.class)
public class HelpAndServiceApi implements FeedbackService {
    private static final String TAG = "HelpAndServiceApi";

    @Override
    public void gotoFeedbackActivity(Activity activity) {
        if (FeedbackSdkManager.getInstance().isSdkReady()) {
            SdkFeedbackProblemManager.getManager().gotoFeedback(activity, null, -1);
        } else {
            // Nothing is shown to the user in this case; the call just logs and returns.
            LogUtils.e(TAG, "sdkManager un init");
        }
    }

    @Override
    public void initSdkService(Context context) {
        FeedbackSdkManager.getInstance().initSdk(context);
    }
}
