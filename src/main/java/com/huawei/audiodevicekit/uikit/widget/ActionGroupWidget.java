package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row that holds a card's action buttons; it is shown or hidden as a whole.
 */
public class ActionGroupWidget extends LinearLayout {
    public ActionGroupWidget(Context context) {
        super(context);
    }

    public ActionGroupWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionGroupWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
