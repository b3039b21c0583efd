/*
 * Clips a CardView to a rounded rectangle whose four corners each take their own radius from XML
 * attributes. initView sets CardView's own corner radius to 0, reads the four radii (falling back
 * to 20 when unset) and puts an empty ColorDrawable in as the background. On every draw, onDraw
 * builds a path over the drawing rect and intersects the canvas clip with it before the card draws
 * itself.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.huawei.audiodevicekit.uikit.R;

/**
 * 圆角CardView
 *
 */
public class RadiusCardView extends CardView {
    /**
     * 默认半径数值
     */
    private static final float RADIU_N = 20.0f;

    /**
     * 左上圆角半径
     */
    private float tlRadiu;

    /**
     * 右上圆角半径
     */
    private float trRadiu;

    /**
     * 右下圆角半径
     */
    private float brRadiu;

    /**
     * 左下圆角半径
     */
    private float blRadiu;

    public RadiusCardView(@NonNull Context context) {
        this(context, null);
    }

    public RadiusCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RadiusCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    /**
     * return rect and centre is view centre
     * @return RectF
     */
    private RectF getRecF() {
        // getDrawingRect includes scroll offsets, so the rect lines up with canvas coordinates
        // during onDraw.
        Rect bounds = new Rect();
        getDrawingRect(bounds);
        return new RectF(bounds);
    }

    private void initView(Context context, AttributeSet attrs) {
        setRadius(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        // getDimension returns pixels for dimension attributes; the fallback RADIU_N is taken as
        // raw pixels.
        tlRadiu = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topLeftRadiu, RADIU_N);
        trRadiu = typedArray.getDimension(R.styleable.RadiusCardView_rcv_topRightRadiu, RADIU_N);
        brRadiu = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomRightRadiu, RADIU_N);
        blRadiu = typedArray.getDimension(R.styleable.RadiusCardView_rcv_bottomLeftRadiu, RADIU_N);
        setBackground(new ColorDrawable());
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = getRecF();
        // Path.addRoundRect takes x and y radius pairs clockwise from top-left, so each value is
        // repeated to give a circular arc at that corner.
        float[] radirs = {
            tlRadiu, tlRadiu, trRadiu, trRadiu, brRadiu, brRadiu, blRadiu, blRadiu
        };
        path.addRoundRect(rectF, radirs, Path.Direction.CW);
        // The clip must come before super.onDraw so the card's own drawing is cut to the rounded
        // shape.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
