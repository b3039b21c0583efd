/*
 * Stand-in for the Huawei UI kit's HwIconTextLayout (com.huawei.uikit.hwedittext.widget), which no
 * registry serves: a horizontal LinearLayout with an EditText (its own, or the one given in the
 * layout XML) and a clickable icon after it.
 */
package com.huawei.uikit.hwedittext.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class HwIconTextLayout extends LinearLayout {
    private EditText mEditText;
    private final ImageView mIconView;

    public HwIconTextLayout(Context context) {
        this(context, null);
    }

    public HwIconTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwIconTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mIconView = new ImageView(context);
        mIconView.setVisibility(GONE);
        if (attrs == null) {
            mEditText = new EditText(context);
            addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
            addView(mIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mEditText == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof EditText) {
                    mEditText = (EditText) getChildAt(i);
                    break;
                }
            }
            if (mEditText == null) {
                mEditText = new EditText(getContext());
                addView(mEditText, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
            }
            addView(mIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setText(CharSequence text) {
        if (mEditText != null) {
            mEditText.setText(text);
        }
    }

    public void setHint(CharSequence hint) {
        if (mEditText != null) {
            mEditText.setHint(hint);
        }
    }

    /** Shows the given icon after the text, or hides the icon when null. */
    public void setIcon(Drawable icon) {
        mIconView.setImageDrawable(icon);
        mIconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setOnIconClickListener(View.OnClickListener listener) {
        mIconView.setOnClickListener(listener);
    }
}
