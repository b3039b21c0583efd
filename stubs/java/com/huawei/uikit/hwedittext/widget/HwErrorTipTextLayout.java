/*
 * Stand-in for the Huawei UI kit's HwErrorTipTextLayout (com.huawei.uikit.hwedittext.widget), which
 * no registry serves: a vertical LinearLayout holding an input and, below it, an error text that
 * shows while an error is set.
 */
package com.huawei.uikit.hwedittext.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HwErrorTipTextLayout extends LinearLayout {
    protected TextView mErrorView;
    protected int mErrorTextAppearance = android.R.style.TextAppearance_Small;
    private EditText mEditText;

    public HwErrorTipTextLayout(Context context) {
        this(context, null);
    }

    public HwErrorTipTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwErrorTipTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    /** Shows the error below the input, or hides it when the text is empty. */
    public void setError(CharSequence error) {
        if (mErrorView == null) {
            if (TextUtils.isEmpty(error)) {
                return;
            }
            mErrorView = new TextView(getContext());
            mErrorView.setTextAppearance(mErrorTextAppearance);
            addView(mErrorView);
        }
        mErrorView.setText(error);
        mErrorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    public CharSequence getError() {
        return mErrorView == null || mErrorView.getVisibility() != VISIBLE ? null : mErrorView.getText();
    }

    /** The layout params for the input: full width, as a LinearLayout child. */
    protected ViewGroup.LayoutParams updateEditTextMargin(ViewGroup.LayoutParams params) {
        LayoutParams result = params instanceof MarginLayoutParams
                ? new LayoutParams((MarginLayoutParams) params)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        result.width = LayoutParams.MATCH_PARENT;
        return result;
    }
}
