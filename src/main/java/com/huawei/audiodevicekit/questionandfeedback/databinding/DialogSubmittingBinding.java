/*
 * View binding for the submitting dialog layout; getRoot returns the LinearLayout held in
 * rootView, as ViewBinding requires.
 */
package com.huawei.audiodevicekit.questionandfeedback.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 提交文件对话框布局
 */
public final class DialogSubmittingBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
