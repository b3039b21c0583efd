/*
 * A button made of a text label and a progress bar, inflated from one layout and set up from XML
 * attributes. The constructor reads the btnTxt and showProgressbar attributes; after that,
 * setBtnText and setProgressBarVisibility change the same two views.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.audiodevicekit.uikit.R;

import java.util.Locale;

/**
 * ButtonWithProgressbar
 */
public class ButtonWithProgressbar extends LinearLayout {

    private ProgressBar progressBar;
    private TextView tvBtnTxt;

    public ButtonWithProgressbar(Context context,
        AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ButtonWithProgressbar);

        View view = LayoutInflater.from(getContext())
            .inflate(R.layout.button_with_progressbar, this, true);

        progressBar = view.findViewById(R.id.progressBar);
        tvBtnTxt = view.findViewById(R.id.tv_btn_txt);
        String btnTxt = typedArray.getString(R.styleable.ButtonWithProgressbar_btnTxt);
        // showProgressbar defaults to false, so the bar is GONE unless the attribute is set.
        progressBar.setVisibility(typedArray.getBoolean(R.styleable.ButtonWithProgressbar_showProgressbar,
                false) ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(btnTxt)) {
            // Locale.ROOT keeps the upper-casing the same in every device language; for example, a
            // lowercase i does not become a dotted capital under a Turkish locale.
            tvBtnTxt.setText(btnTxt.toUpperCase(Locale.ROOT));
        }
        // The TypedArray is recycled only after every attribute has been read, because it must not
        // be used once recycled.
        typedArray.recycle();
    }

    /**
     * set Button text
     *
     * @param btnText button text
     */
    public void setBtnText(String btnText) {
        // Null or empty text is ignored, so the current label stays in place.
        if (tvBtnTxt != null && !TextUtils.isEmpty(btnText)) {
            tvBtnTxt.setText(btnText.toUpperCase(Locale.ROOT));
        }
    }

    /**
     * set progressbar visibility
     *
     * @param isVisible when set true,progressbar visible
     */
    public void setProgressBarVisibility(boolean isVisible) {
        if (progressBar != null) {
            progressBar.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }
}
