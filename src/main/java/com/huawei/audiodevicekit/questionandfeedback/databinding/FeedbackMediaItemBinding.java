/*
 * View binding for an image or video item; getRoot satisfies ViewBinding by returning the
 * ConstraintLayout held in rootView.
 */
package com.huawei.audiodevicekit.questionandfeedback.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 图片与视频布局项
 *
 */
public final class FeedbackMediaItemBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
