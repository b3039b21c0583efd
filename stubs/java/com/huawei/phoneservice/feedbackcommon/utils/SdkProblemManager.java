/*
 * Stand-in for SdkProblemManager (com.huawei.phoneservice.feedbackcommon.utils) of the Huawei
 * FAQ/feedback SDK, which no registry serves. init stores the settings in FaqSdk and reports the
 * result to the listener: success (errCode 0) when an Application and settings are given, else an
 * error. The SDK's own server sign-in is not made; the stand-in keeps no account.
 */
package com.huawei.phoneservice.feedbackcommon.utils;

import android.app.Application;

import com.huawei.phoneservice.faq.base.entity.Builder;
import com.huawei.phoneservice.faq.base.util.FaqSdk;
import com.huawei.phoneservice.faq.base.util.SdkListener;

public final class SdkProblemManager {
    private static final SdkProblemManager INSTANCE = new SdkProblemManager();

    private static volatile int maxVideoCount;

    private volatile boolean initialized;

    private SdkProblemManager() {
    }

    public static SdkProblemManager getSdk() {
        return INSTANCE;
    }

    public static void setMaxVideoCount(int count) {
        maxVideoCount = Math.max(0, count);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void init(Application application, Builder builder, SdkListener listener) {
        if (application == null || builder == null) {
            initialized = false;
            if (listener != null) {
                listener.onSdkErr("init", "application or builder is null");
            }
            return;
        }
        FaqSdk.getSdk().saveSdk(builder.getMap());
        initialized = true;
        if (listener != null) {
            listener.onSdkInit(0, 0, "");
        }
    }
}
