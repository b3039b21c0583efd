/*
 * Wraps a MultiUsageTextView, inflated from base_view_radiobutton, as a single radio-style row
 * whose checked state, title, subtitle and divider all live in that child view. The constructor
 * inflates into this LinearLayout, looks up the children, then sets a default primary text, an
 * unchecked state and a visible divider. checkId is a separate integer kept by this class; it
 * starts at 0 and is read through getCheckId.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.uikit.R;

/**
 * 自定义单选按钮文本控件
 *
 */
public class RadioButtonTextView extends LinearLayout {
    public static final String TAG = "RadioButtonTextView";

    private int checkId;

    private MultiUsageTextView radioBtn;

    private RelativeLayout clickLinearLayout;

    private LinearLayout container;

    private View dividingLine;

    public RadioButtonTextView(Context context) {
        this(context, null);
    }

    public RadioButtonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioButtonTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.base_view_radiobutton, this);
        initView();
        // radioBtn is null until initView has run findViewById, so these defaults must come after
        // it.
        radioBtn.setPrimacyTextView("未设置");
        checkId = 0;
        radioBtn.setCheckedState(false);
        radioBtn.setDividerVisibility(true);
    }

    /**
     * initialize view
     */
    private void initView() {
        radioBtn = findViewById(R.id.radio_btn);
        container = findViewById(R.id.container);
    }

    /**
     * @param checkId int
     */
    private void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    /**
     * set title
     * @param title String
     */
    private void setTitle(String title) {
        radioBtn.setPrimacyTextView(title);
    }

    public int getCheckId() {
        return checkId;
    }

    /**
     * get whether is checked
     * @return boolean
     */
    public boolean getChecked() {
        // Checked state is read from the child view, not stored in this class.
        return radioBtn.getCheckedState();
    }

    public MultiUsageTextView getRadioBtn() {
        return radioBtn;
    }

    /**
     * set state of this view
     * @param checked boolean
     */
    public void setChecked(boolean checked) {
        radioBtn.setCheckedState(checked);
    }

    /**
     * @param isShowDividing boolean
     */
    public void setIsShowDividing(boolean isShowDividing) {
        radioBtn.setDividerVisibility(isShowDividing);
    }

    /**
     * @param radioBtn MultiUsageTextView
     */
    public void setRadioBtn(MultiUsageTextView radioBtn) {
        // Only swaps the reference used by later calls; the inflated child stays in the layout.
        this.radioBtn = radioBtn;
    }

    /**
     * set secondary text
     * @param subTitle String
     */
    public void setSubTitleTitle(String subTitle) {
        radioBtn.setCheckSubName(subTitle, true);
    }
}
