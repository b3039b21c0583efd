/*
 * Implements category loading by delegating to the ProblemCategoryLoader singleton and forwarding
 * its result to the Callback given at construction.
 */
package com.huawei.audiodevicekit.questionandfeedback.model;

import yj.ProblemCategoryLoader;

public class FeedbackRepository implements FeedbackModel {

    private static final String TAG = "FeedbackRepository";

    private final FeedbackModel.Callback mCallback;

    public FeedbackRepository(FeedbackModel.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void requestCategory() {
        ProblemCategoryLoader.getInstance().requestCategories(problemCategoryBeans -> {
            // A null callback is allowed; the loaded categories are then discarded.
            if (mCallback != null) {
                mCallback.onRequestCategorySuccess(problemCategoryBeans);
            }
        });
    }
}
