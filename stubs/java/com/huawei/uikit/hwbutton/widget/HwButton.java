/*
 * Stand-in for the Huawei UI kit's HwButton (com.huawei.uikit.hwbutton.widget), which no registry
 * serves: a plain android.widget.Button with the one kit member the app calls.
 */
package com.huawei.uikit.hwbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class HwButton extends Button {
    private boolean mWaiting;

    public HwButton(Context context) {
        super(context);
    }

    public HwButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts the button into (or out of) its waiting state: while waiting it shows the given text
     * and takes no clicks.
     */
    public void setWaitingEnable(boolean isWaiting, String waitingText) {
        mWaiting = isWaiting;
        if (waitingText != null) {
            setText(waitingText);
        }
        setClickable(!isWaiting);
    }

    public boolean isWaiting() {
        return mWaiting;
    }
}
