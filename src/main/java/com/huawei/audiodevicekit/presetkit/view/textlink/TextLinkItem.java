/*
 * Serializable holder describing one link: its visible text, a colour resource, an action Runnable
 * and an Intent, each with a plain getter and setter. TextLinkHelper reads only the text and the
 * colour resource.
 */
package com.huawei.audiodevicekit.presetkit.view.textlink;

import android.content.Intent;

import java.io.Serializable;

public class TextLinkItem implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms compatible when the class changes.
     */
    private static final long serialVersionUID = -2589766491699675794L;

    private Runnable action;

    /**
     * Colour resource id, resolved through Resources.getColor by TextLinkHelper.
     */
    private int colorRes;

    private String text;

    private Intent intent;

    public Runnable getAction() {
        return action;
    }

    public int getColorRes() {
        return colorRes;
    }

    public String getText() {
        return text;
    }

    public Intent getIntent() {

        return intent;
    }

    public void setAction(Runnable action) {
        this.action = action;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
