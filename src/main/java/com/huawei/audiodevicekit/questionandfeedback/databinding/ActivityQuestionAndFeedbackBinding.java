/*
 * View binding for the question-and-feedback screen; getRoot returns the ConstraintLayout held in
 * rootView, as the ViewBinding contract requires.
 */
package com.huawei.audiodevicekit.questionandfeedback.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityQuestionAndFeedbackBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
