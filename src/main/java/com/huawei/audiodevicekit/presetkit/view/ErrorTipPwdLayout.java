/*
 * Places an error text view below the edit field when a HwIconTextLayout child is added, and gives
 * that field custom selection handles on newer systems. Other children are added unchanged. The
 * error view starts hidden.
 */
package com.huawei.audiodevicekit.presetkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.huawei.uikit.hwedittext.R;
import com.huawei.uikit.hwedittext.widget.HwErrorTipTextLayout;
import com.huawei.uikit.hwedittext.widget.HwIconTextLayout;

/**
 * 自定义错误提示控件，继承 HwErrorTipTextLayout，为输入框设置自定义选择句柄，并在输入框下方添加错误提示文本
 */
public class ErrorTipPwdLayout extends HwErrorTipTextLayout {
    public ErrorTipPwdLayout(@NonNull Context context) {
        super(context);
    }

    public ErrorTipPwdLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorTipPwdLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(@NonNull View child, int index, ViewGroup.LayoutParams params) {
        // 添加视图
        if (child instanceof HwIconTextLayout) {
            HwIconTextLayout layout = (HwIconTextLayout) child;
            setEditText(layout.getEditText());
            // 添加句柄自定义 drawable
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                layout.getEditText().setTextSelectHandle(
                        com.huawei.audiodevicekit.presetkit.R.drawable.ic_selected);
                layout.getEditText().setTextSelectHandleLeft(
                        com.huawei.audiodevicekit.presetkit.R.drawable.ic_selected);
                layout.getEditText().setTextSelectHandleRight(
                        com.huawei.audiodevicekit.presetkit.R.drawable.ic_selected);
            }

            // The error view is created only when the field is added. Its top padding is the
            // library's text margin dimension.
            mErrorView = new TextView(getContext());
            mErrorView.setVisibility(GONE);
            int errorMarginTop = getResources().getDimensionPixelSize(R.dimen.hwedittext_dimens_text_margin_fifth);
            mErrorView.setPaddingRelative(getPaddingLeft(), errorMarginTop, getPaddingRight(), 0);
            TextViewCompat.setTextAppearance(mErrorView, mErrorTextAppearance);

            // 设置错误提示文本布局，位于输入框下方
            RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The rule is anchored to the child's id, so the child needs an id set for the error
            // text to sit under it.
            errorParams.addRule(RelativeLayout.BELOW, child.getId());

            mErrorView.setLayoutParams(errorParams);
            // This call comes back through this override and, not being a HwIconTextLayout, takes
            // the else branch.
            addView(mErrorView);

            // The field goes in at index 0, ahead of the error view, with margins from
            // updateEditTextMargin; the requested index is not used.
            super.addView(child, 0,
                    updateEditTextMargin(params));
        } else {
            super.addView(child, index, params);
        }
    }
}
