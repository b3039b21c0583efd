/*
 * Keeps a touch gesture inside an EditText until its content has been scrolled to the bottom.
 * onMeasure caches the layout height, total top and bottom padding and view height.
 * onScrollChanged compares the vertical scroll with the bottom offset derived from them and, on a
 * match, lets the parent intercept again.
 */
package com.huawei.audiodevicekit.presetkit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 自定义EditText控件，触摸时阻止父控件拦截滑动，滑动到底部后交还给父控件
 */
@SuppressLint("AppCompatCustomView")
public class EditTextScrollView extends EditText {
    private Layout layout;
    private int layoutHeight;
    private int paddingTop;
    private int paddingBottom;
    private int viewHeight;

    public EditTextScrollView(Context context) {
        super(context);
        init();
    }

    public EditTextScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layout = getLayout();
        layoutHeight = layout.getHeight();
        paddingTop = getTotalPaddingTop();
        paddingBottom = getTotalPaddingBottom();
        viewHeight = getHeight();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The bottom offset is layout height plus padding minus view height; for example 500 + 20
        // - 200 = 320. Any other offset leaves the parent blocked.
        if (t == layoutHeight + paddingTop + paddingBottom - viewHeight) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch, before it is handled, stops the parent from intercepting the gesture, so a
        // scroll to the bottom while it is handled gives the gesture back (onScrollChanged).
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean value = super.onTouchEvent(event);
        return value;
    }
}
