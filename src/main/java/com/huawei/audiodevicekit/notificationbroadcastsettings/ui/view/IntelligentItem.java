/*
 * Builds a compound list row by inflating a layout with a checkbox, a title and a divider line
 * into this LinearLayout. It then sets the row's checked state, title and divider visibility from
 * the IntelligentItem XML attributes. The same public setters let code change the row at runtime.
 * Each setter does nothing while its view is null.
 */
package com.huawei.audiodevicekit.notificationbroadcastsettings.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.notificationbroadcastsettings.R;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;

/**
 * 自定义的item
 */
public class IntelligentItem extends LinearLayout {

    private Context context;

    private HwCheckBox checkBox;

    private TextView titleView;

    private View viewLine;

    public IntelligentItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttributes(attrs);
    }

    /**
     * 应用属性
     *
     * @param attrs 属性
     */
    private void applyAttributes(@Nullable AttributeSet attrs) {
        // Views have to exist before the attributes are applied; otherwise the null-checking
        // setters below would silently skip every value.
        initViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IntelligentItem);
        try {
            String title = typedArray.getString(R.styleable.IntelligentItem_title);
            boolean isChecked = typedArray.getBoolean(R.styleable.IntelligentItem_checked, false);
            // The defaults are unchecked and a visible divider when the attributes are absent.
            boolean isLineShow =
                    typedArray.getBoolean(R.styleable.IntelligentItem_IntelligentLineVisibility, true);
            setCheckBox(isChecked);
            setTvTitle(title);
            setViewLine(isLineShow);
        } finally {
            typedArray.recycle(); // 回收TypedArray实例并返回到数组池中
        }
    }

    /**
     * 初始化
     */
    private void initViews() {
        // Passing this as root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.item_telligent_notice, this);
        checkBox = findViewById(R.id.telligent_notice_check);
        titleView = findViewById(R.id.tvTitle);
        viewLine = findViewById(R.id.viewLine);
    }

    /**
     * 获取框选中状态
     *
     * @return 判断结果
     */
    public boolean getCheckState() {
        // Reports false when the checkbox was not found in the layout.
        return checkBox != null && checkBox.isChecked();
    }

    /**
     * 设置框
     *
     * @param isChecked 是否已检查
     */
    public void setCheckBox(boolean isChecked) {
        if (checkBox != null) {
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTvTitle(String title) {
        // A null or empty title leaves the current text in place, so this method cannot clear it.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * 设置查看线
     *
     * @param isVisible 是可见的
     */
    public void setViewLine(boolean isVisible) {
        if (viewLine != null) {
            // GONE rather than INVISIBLE, so a hidden divider takes up no space.
            viewLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
