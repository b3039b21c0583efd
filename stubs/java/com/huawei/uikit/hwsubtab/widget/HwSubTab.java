/*
 * Stand-in for the Huawei UI kit's HwSubTab (com.huawei.uikit.hwsubtab.widget), which no registry
 * serves: one tab of an HwSubTabWidget, with its text, tag and listener.
 */
package com.huawei.uikit.hwsubtab.widget;

public class HwSubTab {
    private final HwSubTabWidget mParent;
    private CharSequence mText;
    private Object mTag;
    private HwSubTabListener mCallback;
    private int mPosition = -1;

    public HwSubTab(HwSubTabWidget parent, CharSequence text) {
        mParent = parent;
        mText = text;
    }

    public CharSequence getText() {
        return mText;
    }

    public HwSubTab setText(CharSequence text) {
        mText = text;
        if (mParent != null && mPosition >= 0) {
            mParent.updateSubTab(this);
        }
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    public HwSubTab setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public HwSubTabListener getCallback() {
        return mCallback;
    }

    public HwSubTab setSubTabListener(HwSubTabListener callback) {
        mCallback = callback;
        return this;
    }

    public int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    /** Selects this tab in its widget, telling its listener. */
    public void select() {
        if (mParent != null) {
            mParent.selectSubTab(this);
        }
    }
}
