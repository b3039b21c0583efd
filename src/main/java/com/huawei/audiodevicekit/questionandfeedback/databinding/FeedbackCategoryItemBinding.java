/*
 * View binding for one problem-category list item; getRoot returns the LinearLayout stored in
 * rootView, as ViewBinding requires.
 */
package com.huawei.audiodevicekit.questionandfeedback.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 问题分类列表项
 *
 */
public final class FeedbackCategoryItemBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
