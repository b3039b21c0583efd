/*
 * View binding for the submit-success screen; getRoot satisfies ViewBinding by returning the
 * RelativeLayout held in the rootView field.
 */
package com.huawei.audiodevicekit.questionandfeedback.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 成功界面
 *
 */
public final class FeedbackActivitySubmitSuccessBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
