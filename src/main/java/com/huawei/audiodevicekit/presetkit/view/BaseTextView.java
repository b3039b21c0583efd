/*
 * Shrinks a TextView's font in steps until its text fits the width given by the measure spec, and
 * on multi-line views lowers the line limit by one when the laid-out text is taller than the
 * height available. Before the normal measure, onMeasure runs one of two paths. By default it runs
 * autoText. After setWrapPriority(true) it runs wrapPriority instead, which lets text wrap and
 * calls autoText only when wrapping alone looks too little. mMinSize and mSizeStep come from XML
 * attributes or setAutoTextInfo. The starting size mTextSize comes from the initial text size or
 * setAutoTextSize.
 */
package com.huawei.audiodevicekit.presetkit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.R;

/**
 * 自定义文本控件，实现文字长度自动缩小，换行优先排布逻辑
 */
@SuppressLint("AppCompatCustomView")
public class BaseTextView extends TextView {
    /**
     * Smallest size in pixels that autoText will set; autoText does nothing while this is zero or
     * less.
     */
    private float mMinSize;
    /**
     * Pixels taken off the size on each shrink step; it must be positive, since a zero step would
     * never lower the size.
     */
    private float mSizeStep;
    /**
     * Scratch paint used to measure text at trial sizes without changing the view's own paint.
     */
    private TextPaint mTextPaint;
    /**
     * Starting size in pixels. Each pass shrinks from this value rather than from the last result,
     * so text can grow back when more space is given.
     */
    private float mTextSize;
    private StaticLayout mStaticLayout;
    private boolean isWrapPriority = false;

    public BaseTextView(Context context) {
        this(context, null);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise(context, attrs, defStyleAttr);
    }

    /**
     * Starts at mTextSize and lowers it by mSizeStep while the transformed text is wider than the
     * available width, then clamps it at mMinSize. Example: mTextSize 40, step 4, min 30, with the
     * text still too wide at 32. Sizes 36, 32 and 28 are tried, and 28 is raised to 30, so the
     * final text can still be wider than the space.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void autoText(int widthMeasure, int heightMeasure) {
        // 获取最大限制宽度，若未设置则跟随控件自适应
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        int widthMeasureSize = widthMeasure;
        int heightMeasureSize = heightMeasure;
        // A max width or height caps the spec size only when it is not -1 and smaller, so the
        // search targets the size the view is really limited to.
        if (maxWidth != -1 && maxWidth < widthMeasureSize) {
            widthMeasureSize = maxWidth;
        }
        if (maxHeight != -1 && maxHeight < heightMeasureSize) {
            heightMeasureSize = maxHeight;
        }
        // 控制具体文字缩放范围
        int availableWidth = widthMeasureSize - getTotalPaddingLeft() - getTotalPaddingRight();
        // If the padding alone is wider than the view, nothing can fit and the size is left
        // unchanged.
        if (availableWidth < 0) {
            return;
        }
        if (mTextPaint == null) {
            mTextPaint = new TextPaint();
        }
        // Copied again on each pass so typeface changes made since the last measure are included.
        mTextPaint.set(getPaint());

        if (mMinSize <= 0 || mSizeStep <= 0) {
            return;
        }
        float textSize = mTextSize;
        CharSequence text = getText();
        TransformationMethod method = getTransformationMethod();
        if (method != null) {
            // Width is measured on the transformed text, such as a masked password, because that
            // is what gets drawn.
            text = method.getTransformation(text, this);
        }
        mTextPaint.setTextSize(textSize);
        int textWidth = (int) mTextPaint.measureText(text.toString());
        // 循环判断设置缩放字体
        while (textWidth > availableWidth) {
            if (textSize > mMinSize) {
                textSize -= mSizeStep;
                mTextPaint.setTextSize(textSize);
                textWidth = (int) mTextPaint.measureText(text.toString());
            } else {
                break;
            }
        }
        if (textSize < mMinSize) {
            textSize = mMinSize;
        }
        // The unit is pixels because textSize is already converted.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Line fitting uses the same capped width and height as the size search.
        measureViewHeight(heightMeasureSize, widthMeasureSize);
    }

    /**
     * Reads the min size and step from XML as pixels. When both are absent, it takes the platform
     * auto-size values and then turns platform auto-sizing off, so only this class resizes the
     * text.
     */
    private void initialise(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseTextView,
                defStyleAttr, 0);
        // 获取自定义的最小文字大小属性和文字缩放步长
        mMinSize = typedArray.getDimension(R.styleable.BaseTextView_AutoSizeMinTextSize, 0.0f);

        mSizeStep = typedArray.getDimension(R.styleable.BaseTextView_AutoSizeStepGranularity, 0.0f);
        typedArray.recycle();

        // 当未设置最小文字大小和文字缩放步长时，设置系统默认
        if (mMinSize == 0.0f && mSizeStep == 0.0f) {
            mMinSize = getAutoSizeMinTextSize();
            mSizeStep = getAutoSizeStepGranularity();

            // 关闭系统自动缩放
            setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_NONE);
        }
        // textPaint 用于测量字长
        mTextPaint = new TextPaint();
        mTextPaint.set(getPaint());
        // Records the initial text size as the starting point for later shrinking.
        mTextSize = getTextSize();
    }

    private void measureViewHeight(int heightMeasure, int widthMeasure) {
        int maxLines = getMaxLines();
        if (maxLines <= 1) {
            return;
        }

        // 获取可用显示宽度（去掉空隙）
        int availableWidth = widthMeasure - getTotalPaddingLeft() - getTotalPaddingRight();
        // 获取可用显示高度
        int desired = heightMeasure - getExtendedPaddingBottom() - getExtendedPaddingTop();
        if (desired <= 0) {
            return;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                getText(), 0, getText().length(), getPaint(), availableWidth);
        builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        mStaticLayout = builder.build();
        int currentLineCount = mStaticLayout.getLineCount();
        // 当文字内容超出显示范围时，可自动减少一行；
        // 若未配置最大行数限制，则不会进行超长文字的限制显示。
        if (mStaticLayout.getHeight() > desired && currentLineCount > 1 && currentLineCount <= maxLines + 1) {
            setMaxLines(currentLineCount - 1);
        }
    }

    /**
     * The size and line limit are adjusted before super.onMeasure, so the superclass measures with
     * them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (isWrapPriority) {
            wrapPriority(originalWidth, originalHeight);
        } else {
            autoText(originalWidth, originalHeight);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setActivatedColor() {
        setTextColor(getResources().getColor(R.color.emui_activated));
    }

    /**
     * Converts both values from the given unit to pixels, using system resources when there is no
     * context; they apply from the next measure pass.
     */
    public void setAutoTextInfo(int minSize, int stepSize, int unit) {
        Context context = getContext();
        Resources res;
        res = context == null ? Resources.getSystem() : context.getResources();
        mMinSize = TypedValue.applyDimension(unit, minSize, res.getDisplayMetrics());
        mSizeStep = TypedValue.applyDimension(unit, stepSize, res.getDisplayMetrics());

    }

    public void setAutoTextSize(float size) {
        setAutoTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Stores the pixel value as the new starting size for shrinking and also applies the size
     * right away.
     */
    public void setAutoTextSize(int unit, float size) {
        Context context = getContext();
        Resources res;
        res = context == null ? Resources.getSystem() : context.getResources();
        mTextSize = TypedValue.applyDimension(unit, size, res.getDisplayMetrics());
        super.setTextSize(unit, size);
    }

    public void setWrapPriority(boolean isWrapPriority) {
        this.isWrapPriority = isWrapPriority;
    }

    /**
     * Prefers wrapping over shrinking on views that allow two or more lines. It sums per-character
     * widths at mTextSize and records the index where the sum first passes the available width.
     * Example: width 100, ten characters 20 wide each. The overflow index is 5 and the rest
     * measures 100, so the text keeps its size and wraps.
     */
    private void wrapPriority(int widthMeasure, int heightMeasure) {
        if (getMaxLines() < 2) {
            return;
        }
        // 获取可用显示宽度（去掉空隙）
        int availableWidth = widthMeasure - getTotalPaddingLeft() - getTotalPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        // 获取当前文字内容
        String content = getText().toString();
        if (StringUtils.isEmpty(content)) {
            return;
        }
        // Sized at mTextSize so widths reflect the starting size, not a size shrunk in an earlier
        // pass.
        mTextPaint = new TextPaint();
        mTextPaint.setTextSize(mTextSize);
        double total = 0;
        int length = 0;
        String padding;
        // 遍历计算当前所有文字长度总和，超出屏幕时，取第一个超限字索引
        for (int i = 0; i < content.length(); i++) {
            padding = content.substring(i, i + 1);
            total += mTextPaint.measureText(padding);
            // Only the first overflowing index is kept, because length stops being 0 once it is
            // set.
            if (total > availableWidth && length == 0) {
                length = i;
            }
        }
        // 内容未超出屏幕时保持正常显示
        if (length == 0) {
            // While length is still 0, the text goes back to the starting size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            return;
        }
        // 计算超出文字部分长度
        double reserves = mTextPaint.measureText(content.substring(length));
        // 第一个超限字索引小于4，或超出部分仍超过可用宽度时修改字号
        if (length < 4 || reserves > availableWidth) {
            // The text shrinks when the overflow starts before the fourth character, or when the
            // rest alone is wider than one line.
            autoText(widthMeasure, heightMeasure);
        }
    }
}
