/*
 * Builds a list row from an inflated layout: a left icon, a primary and an optional secondary
 * text, a clickable right-icon area and a divider. The three-argument constructor reads the custom
 * attributes, then binds the child views and applies the values through the same public setters
 * that callers use later, so XML and code follow one set of rules. An icon id of zero or below
 * hides its view, and an empty secondary text collapses the row to single-line height.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.AccessibilityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * ListItemWithIcon
 */
public class ListItemWithIcon extends ConstraintLayout {
    private ImageView ivLeft;
    private TextView tvPrimary;
    private TextView tvSecondary;
    private ImageView ivRight;
    private FrameLayout hotSpaceRight;
    private View divider;
    private ConstraintLayout layoutText;

    /**
     * ListItemWithIcon
     *
     * @param context context
     */
    public ListItemWithIcon(Context context) {
        this(context, null);
    }

    /**
     * Must run after inflation, because every lookup searches the children just added; all the
     * setters below assume these fields are already bound.
     */
    private void initView(int leftIconId, int rightIconId, String primaryText, String secondaryText) {
        ivLeft = findViewById(R.id.iv_item_icon);
        tvPrimary = findViewById(R.id.tv_item_primary_text);
        tvSecondary = findViewById(R.id.tv_item_secondary_text);
        ivRight = findViewById(R.id.iv_item_click_right);
        layoutText = findViewById(R.id.layout_text);
        hotSpaceRight = findViewById(R.id.fl_item_click_right);
        divider = findViewById(R.id.divider_line);
        setLeftIcon(leftIconId);
        setPrimaryText(primaryText);
        setSecondaryText(secondaryText);
        setRightIcon(rightIconId);
    }

    /**
     * 设置右侧箭头无障碍演讲将其读成按钮
     */
    public void setAccessibilityClickAnnounce(){
        ivRight.setAccessibilityDelegate(AccessibilityUtils.getClickableDelegate());
    }

    public void setAccessibilityDes(String des) {
        // Sets the description spoken for the right icon; the click listener sits on the
        // surrounding frame, not on this icon.
        ivRight.setContentDescription(des);
    }

    public void setLeftIcon(int resId) {
        // Ids of zero or below mean no icon, so the view is removed from the layout instead of
        // being left blank.
        if (resId <= 0) {
            ivLeft.setVisibility(GONE);
        } else {
            ivLeft.setVisibility(VISIBLE);
            ivLeft.setImageResource(resId);
        }
    }

    public void setPrimaryText(String text) {
        // Null and empty both become an empty string, so each call replaces whatever text the row
        // showed before.
        tvPrimary.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setPrimaryTextColor(int color) {
        // A color of 0 counts as unset and keeps the current color, so fully transparent black
        // cannot be chosen through this method.
        if (color != 0) {
            tvPrimary.setTextColor(color);
        }
    }

    public void setRightIcon(int resId) {
        if (resId <= 0) {
            // Hides the whole frame around the right icon, which also removes its touch area;
            // ivRight keeps its previous image.
            hotSpaceRight.setVisibility(GONE);
        } else {
            hotSpaceRight.setVisibility(VISIBLE);
            ivRight.setImageResource(resId);
        }
    }

    public void setRightIconClickListener(View.OnClickListener listener) {
        // The listener goes on the frame rather than the icon, so the frame's whole area takes the
        // tap.
        hotSpaceRight.setOnClickListener(listener);
    }

    public void setSecondaryText(String text) {
        // Empty text drops the second line and lowers the text block's minimum height to the
        // single-line dimension; non-empty text restores the double-line height, so clearing the
        // subtitle shrinks the row.
        if (TextUtils.isEmpty(text)) {
            tvSecondary.setVisibility(GONE);
            layoutText.setMinHeight(getResources().getDimensionPixelSize(R.dimen.emui_item_height_single_line_1));
        } else {
            tvSecondary.setVisibility(VISIBLE);
            layoutText.setMinHeight(getResources().getDimensionPixelSize(R.dimen.emui_item_height_double_line_0));
            tvSecondary.setText(text);
        }
    }

    public void showDivider(boolean show) {
        divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * ListItemWithIcon
     *
     * @param context context
     * @param attrs attrs
     */
    public ListItemWithIcon(Context context, AttributeSet attrs) {
        // Both shorter constructors end up here with defStyle 0, so every path inflates and binds
        // exactly once.
        this(context, attrs, 0);
    }

    /**
     * ListItemWithIcon
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public ListItemWithIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is attached to this view, so the findViewById calls in initView find its
        // children; initView must come after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_list_item_with_icon, this);
        String primaryText = "";
        String secondaryText = "";
        int leftIconId = 0;
        int rightIconId = 0;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListItemWithIcon);
        // Only attributes that hold a value are visited; any other index is logged at debug level
        // and ignored. Icon ids are read with getInteger and stay 0 when absent, which later hides
        // the icon.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ListItemWithIcon_lItemLeftIcon) {
                leftIconId = a.getInteger(attr, 0);
            } else if (attr == R.styleable.ListItemWithIcon_lItemTextPrimary) {
                primaryText = a.getString(attr);
            } else if (attr == R.styleable.ListItemWithIcon_lItemTextSecondary) {
                secondaryText = a.getString(attr);
            } else if (attr == R.styleable.ListItemWithIcon_lItemRightIcon) {
                rightIconId = a.getInteger(attr, 0);
            } else {
                LogUtils.d("attrId = " + attr);
            }
        }
        // Recycled before initView, which needs only the values already copied into locals.
        a.recycle();
        initView(leftIconId, rightIconId, primaryText, secondaryText);
    }
}
