/*
 * Declares the feedback model contract and the callbacks it reports through: category loading and
 * submit results, upload progress, device log support, and log-upload cancellation.
 */
package com.huawei.audiodevicekit.questionandfeedback.model;

import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemCategoryBean;

import app.mvp.MvpModel;

import java.util.List;

public interface FeedbackModel extends MvpModel {
    /**
     * callback
     */
    interface Callback {
        void onRequestCategorySuccess(List<ProblemCategoryBean> problemCategoryBeans);

        /**
         * Carries the success flag together with the activity, report and problem identifiers.
         */
        void onSubmitResult(boolean submitSuccess, String activityId, String reportId, String problemId);
    }

    /**
     * Results arrive through Callback.onRequestCategorySuccess rather than as a return value.
     */
    void requestCategory();

    /**
     * log upload callback
     */
    interface LogUploadCallback {
        void onUploadProgressChange(int uploadProgress);
    }

    /**
     * 是否支持日志上传
     */
    interface SupportDeviceLogCallback {
        void supportDeviceLog(boolean isSupport);
    }

    /**
     * cancel log upload interface
     */
    interface LogUploadCancelCallback {
        void logUploadCancelSuccess();

        void logUploadCancelFail();
    }
}
