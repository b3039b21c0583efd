/*
 * Draws a progress fill behind a button's text using three rounded GradientDrawables: the button
 * background, a track background and the fill. setProgress and startProgress put the track behind
 * the text. onDraw paints the fill in proportion to progress within (min, max], and on reaching
 * max it restores the button background and sets isCompleted. Once completed, setProgress is
 * ignored until startProgress or resetProgress clears the flag.
 */
package com.huawei.audiodevicekit.presetkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.huawei.audiodevicekit.presetkit.R;

/**
 * button控件
 */
public class ProgressButton extends AppCompatButton {
    private GradientDrawable progressBackDrawable; // 进度条背景
    private GradientDrawable progressDrawable; // 进度条
    private GradientDrawable buttonDrawable; // button背景
    private float cornerRadius = 0f; // 圆角半径
    private float progressMargin = 0f; // 进度条距离上下左右的距离
    private int progress; // 当前进度
    private int maxProgress = 100; // 最大进度
    private int minProgress = 0; // 最小进度
    private boolean isCompleted; // 当进度达到最大时，更新状态
    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 自定义属性
     *
     * @param context 上下文
     * @param attrs   属性
     */
    private void init(Context context, AttributeSet attrs) {
        progressBackDrawable = new GradientDrawable();
        progressDrawable = new GradientDrawable();
        buttonDrawable = new GradientDrawable();
        // The button and the track share the same gray default, so they look alike unless the
        // attributes differ.
        int defaultButtonColor = getResources().getColor(R.color.colorGray, null);
        int defaultProgressColor = getResources().getColor(R.color.colorGreen, null);
        int defaultBackColor = getResources().getColor(R.color.colorGray, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            // 进度条间距，默认为0
            progressMargin = typedArray.getDimension(R.styleable.ProgressButton_progressMargin, progressMargin);
            // 圆角半径，默认为0
            cornerRadius = typedArray.getDimension(R.styleable.ProgressButton_cornerRadius, cornerRadius);
            // 按钮颜色
            int buttonColor = typedArray.getColor(R.styleable.ProgressButton_buttonColor, defaultButtonColor);
            buttonDrawable.setColor(buttonColor);
            // 进度条背景颜色
            int progressBackColor = typedArray.getColor(R.styleable.ProgressButton_progressBackColor, defaultBackColor);
            progressBackDrawable.setColor(progressBackColor);
            // 进度条颜色
            int progressColor = typedArray.getColor(R.styleable.ProgressButton_progressColor, defaultProgressColor);
            progressDrawable.setColor(progressColor);
            // 当前进度
            progress = typedArray.getInteger(R.styleable.ProgressButton_progress, progress);
            // 最小进度
            minProgress = typedArray.getInteger(R.styleable.ProgressButton_minProgress, minProgress);
            // 最大进度
            maxProgress = typedArray.getInteger(R.styleable.ProgressButton_maxProgress, maxProgress);
        } finally {
            typedArray.recycle();
        }
        buttonDrawable.setCornerRadius(cornerRadius);
        progressBackDrawable.setCornerRadius(cornerRadius);
        // The fill is inset by progressMargin, so its corner radius is reduced by the same amount.
        progressDrawable.setCornerRadius(cornerRadius - progressMargin);
        setBackgroundDrawable(buttonDrawable);
        isCompleted = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill shows only for progress above min and at most max, so a max equal to min never
        // reaches the division. For example, min 0, max 100 and progress 40 on a 500 px button
        // give right = 200.
        if (progress > minProgress && progress <= maxProgress && !isCompleted) {
            float right =
                getMeasuredWidth() * ((float) (progress - minProgress) / (maxProgress - minProgress));

            // Clamps the fill to at least two corner radii so its rounded ends still fit. A radius
            // of 10 with progress 1 of 100 on 500 px gives 5, which is raised to 20.
            right = right < (cornerRadius * 2) ? (cornerRadius * 2) : right;
            // Inset by progressMargin on every side, including from the computed right edge.
            progressDrawable.setBounds((int) progressMargin, (int) progressMargin, (int) (right - progressMargin),
                getMeasuredHeight() - (int) progressMargin);
            progressDrawable.draw(canvas);
            // The full fill is drawn for this frame, then the button background returns and later
            // frames skip the fill.
            if (progress == maxProgress) {
                setBackgroundDrawable(buttonDrawable);
                isCompleted = true;
            }
        }
        // Called after the fill so the text draws on top of it.
        super.onDraw(canvas);
    }

    /**
     * 设置button的颜色
     *
     * @param color 色值
     */
    public void setButtonColor(int color) {
        // Reinstalls the button background even mid-progress; the next setProgress puts the track
        // back.
        buttonDrawable.setColor(color);
        setBackgroundDrawable(buttonDrawable);
        invalidate();
    }

    /**
     * 设置最大值
     *
     * @param maxProgress 最大进度
     */
    public void setMaxProgress(int maxProgress) {
        // Does not redraw or check against minProgress; the new bound applies at the next draw.
        this.maxProgress = maxProgress;
    }

    /**
     * 设置最小值
     *
     * @param minProgress 最小进度
     */
    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    /**
     * 设置当前进度
     *
     * @param progress 当前进度
     */
    public void setProgress(int progress) {
        // Ignored after completion. A value outside (min, max] still shows the track but draws no
        // fill.
        if (!isCompleted) {
            this.progress = progress;
            setBackgroundDrawable(progressBackDrawable);
            invalidate();
        }
    }

    /**
     * 开始进度：清除完成状态，进度回到最小值并显示进度条背景
     */
    public void startProgress() {
        isCompleted = false;
        // Progress equal to min draws no fill, so only the track shows until a larger value
        // arrives.
        progress = minProgress;
        setBackgroundDrawable(progressBackDrawable);
        invalidate();
    }

    /**
     * 重置进度：清除完成状态，进度回到最小值并恢复button背景
     */
    public void resetProgress() {
        isCompleted = false;
        progress = minProgress;
        setBackgroundDrawable(buttonDrawable);
        invalidate();
    }
}
