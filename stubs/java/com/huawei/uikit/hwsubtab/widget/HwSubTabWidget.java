/*
 * Stand-in for the Huawei UI kit's HwSubTabWidget (com.huawei.uikit.hwsubtab.widget), which no
 * registry serves: a horizontal row of text tabs. Tapping a tab selects it and tells the tabs'
 * listeners (unselected / selected / reselected); setSubTabSelected only moves the highlight, as
 * when a pager reports its page.
 */
package com.huawei.uikit.hwsubtab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the tabs in a list whose order matches the child TextViews, so index i names one tab in
 * both. Tapping a child runs selectSubTab, which tells the listeners and commits their fragment
 * transaction, while setSubTabSelected only restyles. In this stub the scroll position and offset
 * are only stored and the view redrawn; nothing here draws from them.
 */
public class HwSubTabWidget extends LinearLayout {
    private final List<HwSubTab> mSubTabs = new ArrayList<>();
    private HwSubTab mSelectedSubTab;
    private int mItemPadding;
    private int mScrollPosition;
    private float mScrollOffset;

    public HwSubTabWidget(Context context) {
        this(context, null);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public HwSubTab newSubTab(CharSequence text) {
        return new HwSubTab(this, text);
    }

    public void addSubTab(HwSubTab subTab, boolean setSelected) {
        addSubTab(subTab, mSubTabs.size(), setSelected);
    }

    public void addSubTab(HwSubTab subTab, int position, boolean setSelected) {
        mSubTabs.add(position, subTab);
        TextView tabView = new TextView(getContext());
        tabView.setText(subTab.getText());
        tabView.setGravity(Gravity.CENTER);
        tabView.setPadding(mItemPadding, 0, mItemPadding, 0);
        tabView.setOnClickListener(view -> selectSubTab(subTab));
        addView(tabView, position, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        updatePositions();
        if (setSelected) {
            selectSubTab(subTab);
        } else {
            refreshSelection();
        }
    }

    public void removeAllSubTabs() {
        mSubTabs.clear();
        mSelectedSubTab = null;
        removeAllViews();
    }

    public int getSubTabCount() {
        return mSubTabs.size();
    }

    public HwSubTab getSubTabAt(int position) {
        return position >= 0 && position < mSubTabs.size() ? mSubTabs.get(position) : null;
    }

    public HwSubTab getSelectedSubTab() {
        return mSelectedSubTab;
    }

    public int getSelectedSubTabPostion() {
        return mSelectedSubTab == null ? -1 : mSubTabs.indexOf(mSelectedSubTab);
    }

    /** Moves the highlight to the tab at position without telling the listeners. */
    public void setSubTabSelected(int position) {
        HwSubTab subTab = getSubTabAt(position);
        if (subTab != null) {
            mSelectedSubTab = subTab;
            refreshSelection();
        }
    }

    /** Where a following pager is between pages, for the indicator. */
    public void setSubTabScrollingOffsets(int position, float positionOffset) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        invalidate();
    }

    public void setSubTabItemPadding(int padding) {
        mItemPadding = padding;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPadding(padding, child.getPaddingTop(), padding, child.getPaddingBottom());
        }
    }

    /** Selects the tab and tells the listeners of the old and new tab. */
    void selectSubTab(HwSubTab subTab) {
        FragmentTransaction transaction = null;
        if (getContext() instanceof FragmentActivity) {
            transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        }
        HwSubTab old = mSelectedSubTab;
        if (old == subTab) {
            if (subTab.getCallback() != null) {
                subTab.getCallback().onSubTabReselected(subTab, transaction);
            }
        } else {
            mSelectedSubTab = subTab;
            refreshSelection();
            if (old != null && old.getCallback() != null) {
                old.getCallback().onSubTabUnselected(old, transaction);
            }
            if (subTab.getCallback() != null) {
                subTab.getCallback().onSubTabSelected(subTab, transaction);
            }
        }
        // An empty transaction is dropped uncommitted, and with a context that is not a
        // FragmentActivity the listeners get null.
        if (transaction != null && !transaction.isEmpty()) {
            transaction.commitAllowingStateLoss();
        }
    }

    void updateSubTab(HwSubTab subTab) {
        int index = mSubTabs.indexOf(subTab);
        if (index >= 0 && getChildAt(index) instanceof TextView) {
            ((TextView) getChildAt(index)).setText(subTab.getText());
        }
    }

    private void updatePositions() {
        for (int i = 0; i < mSubTabs.size(); i++) {
            mSubTabs.get(i).setPosition(i);
        }
    }

    private void refreshSelection() {
        for (int i = 0; i < getChildCount() && i < mSubTabs.size(); i++) {
            getChildAt(i).setSelected(mSubTabs.get(i) == mSelectedSubTab);
        }
    }
}
