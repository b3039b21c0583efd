/*
 * Stand-in for SdkFeedbackProblemManager (com.huawei.phoneservice.feedback.utils) of the Huawei
 * FAQ/feedback SDK, which no registry serves. The SDK's own feedback pages are not part of this
 * project, so gotoFeedback opens nothing: it checks that the SDK was initialised and that an
 * activity was given, and logs the request (tag SdkFeedbackProblemManager) so a host or test can see
 * that feedback was asked for.
 */
package com.huawei.phoneservice.feedback.utils;

import android.app.Activity;
import android.util.Log;

import com.huawei.phoneservice.feedbackcommon.utils.SdkProblemManager;

public final class SdkFeedbackProblemManager {
    private static final String TAG = "SdkFeedbackProblemManager";

    private static final SdkFeedbackProblemManager INSTANCE = new SdkFeedbackProblemManager();

    private SdkFeedbackProblemManager() {
    }

    public static SdkFeedbackProblemManager getManager() {
        return INSTANCE;
    }

    /**
     * Asks for the SDK's feedback page.
     *
     * @param activity the activity to start it from
     * @param problemId a problem to reopen, or null for a new one
     * @param problemType the problem type, -1 for none
     */
    public void gotoFeedback(Activity activity, String problemId, int problemType) {
        if (activity == null) {
            Log.e(TAG, "gotoFeedback: no activity");
            return;
        }
        if (!SdkProblemManager.getSdk().isInitialized()) {
            Log.e(TAG, "gotoFeedback: sdk not initialised");
            return;
        }
        Log.i(TAG, "gotoFeedback from " + activity.getClass().getName() + ", problemId " + problemId + ", type " + problemType);
    }
}
