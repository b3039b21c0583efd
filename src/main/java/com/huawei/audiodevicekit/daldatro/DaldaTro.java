/*
 * Draws a rotated, open arc with an optional bitmap thumb and turns touches into a progress
 * fraction between 0 and 1, which getProgress scales to an integer between minValue and maxValue.
 * The constructor reads XML attributes, then creates the path objects and the paints.
 * onSizeChanged builds the arc in an unrotated frame, the PathMeasure that places the thumb, and
 * the band path and region used for drawing and hit tests. onDraw rotates the canvas by
 * rotateAngle, while touches are either rotated back with touchMatrix or have rotateAngle
 * subtracted from their angle, so both meet in the arc's own frame. progressFraction is the shared
 * state, written by setProgress, thumb drags, taps inside the band and state restore, and reported
 * to the DaldaTroListener when one is set.
 */
package com.huawei.audiodevicekit.daldatro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.daldatro.DaldaTroListener;

import java.math.BigDecimal;

/**
 * 一个平滑和可设置的进度条 伪圆的颜色会根据进度的增加而改变
 */
public final class DaldaTro extends View {
    /**
     * DaldaTro tag
     */
    public static final String TAG = "DaldaTro";

    /**
     * Size of the gap in degrees. The arc sweeps 360 - openAngle, starting openAngle / 2 past the
     * path's zero angle.
     */
    private float openAngle;

    private float arcWidth;

    private int[] arcColors;

    private int maxValue;

    private int minValue;

    private int borderWidth;

    private int borderColor;

    private float thumbRadius;

    private Drawable thumbDrawable;

    private float thumbShadowRadius;

    private int thumbShadowColor;

    private float thumbStrokeWidth;

    /**
     * 0 draws the thumb paint as a stroke; 1 and 2 draw it as fill and stroke.
     */
    private int thumbMode;

    private int shadowRadius;

    /**
     * Position along the arc, where 0 is the arc start and 1 its end; setProgress and
     * progressFromTouch clamp it to [0, 1].
     */
    private float progressFraction = 0;

    /**
     * Set on each ACTION_DOWN. Only gestures that start within 1.5 thumb radii of the thumb can
     * drag it.
     */
    private boolean touchOnThumb = true;

    /**
     * When false, a drag may move the fraction by at most 0.5 per move event; larger jumps go to
     * the gesture detector instead.
     */
    private boolean allowJump = true;

    /**
     * Becomes true once a move event has updated the progress, and is cleared on each ACTION_DOWN.
     */
    private boolean dragged = false;

    /**
     * Centre of the arc's bounding square, set in onSizeChanged. It is also the pivot for the
     * canvas rotation and for touchMatrix.
     */
    private float centerY;

    private float centerX;

    /**
     * Closed outline of the arc stroked at arcWidth. onDraw paints it, and touchRegion is built
     * from it.
     */
    private Path touchPath;

    private Paint arcPaint;

    /**
     * Thumb point in the unrotated arc frame, written only by updateThumbPosition.
     */
    private float thumbY;

    private float thumbX;

    private float[] thumbPos;

    private float[] thumbTan;

    private Paint thumbPaint;

    private Paint borderPaint;

    /**
     * Last integer progress reported during a drag. Starting at -1 makes the first drag move
     * report.
     */
    private int lastProgress = -1;

    private PaintFlagsDrawFilter drawFilter;

    /**
     * Degrees by which the whole arc is turned clockwise about the centre when drawn.
     */
    private float rotateAngle;

    private DaldaTroListener progressListener;

    private GestureDetector gestureDetector;

    private Matrix thumbMatrix;

    private Path arcPath;

    private PathMeasure pathMeasure;

    /**
     * Rotates by -rotateAngle about the centre, mapping screen touches into the arc frame where
     * touchRegion and the thumb live.
     */
    private Matrix touchMatrix;

    private Region touchRegion;

    /**
     * DaldaTro
     *
     * @param context context
     */
    public DaldaTro(Context context) {
        this(context, null);
    }

    /**
     * DaldaTro
     *
     * @param context context
     * @param attrs attrs
     */
    public DaldaTro(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * DaldaTro
     *
     * @param context context
     * @param attrs attrs
     * @param defStyle defStyle
     */
    public DaldaTro(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSaveEnabled(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // readAttributes must run first because the paints take borderColor, borderWidth,
        // thumbStrokeWidth and thumbMode from it.
        readAttributes(context, attrs);
        initObjects();
        initPaints();
    }

    private void updateThumbPosition(float progressFraction) {
        float fraction = progressFraction < 0 ? 0 : progressFraction;
        fraction = progressFraction > 1 ? 1 : fraction;
        // readAttributes calls setProgress before initObjects creates pathMeasure, so that first
        // call stops here. The thumb is first placed by onSizeChanged.
        if (pathMeasure == null) {
            return;
        }
        // Example: on a path 400 px long, fraction 0.25 puts the thumb 100 px from the arc start.
        float pathProgress = pathMeasure.getLength() * fraction;
        pathMeasure.getPosTan(pathProgress, thumbPos, thumbTan);
        thumbX = thumbPos[0];
        thumbY = thumbPos[1];

        if (progressListener != null) {
            float angle = angleOf(thumbX, thumbY);
            // Reports the thumb's angle from angleOf plus a fixed 110 degrees, while drag moves
            // report the raw touch angle.
            progressListener.onAngleChanged(this, angle + 110);
        }
    }

    private int dpToPx(int dp) {
        // Scales by display density and truncates; for example, 15 dp at density 2.75 gives 41 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private float angleOf(float x, float y) {
        // Angle around the centre in degrees, growing clockwise because screen y points down, then
        // shifted into [0, 360). A point straight below the centre gives about 90.
        float degrees = (float) (Math.atan2(y - centerY, x - centerX) * 180 / 3.14f);
        degrees = degrees < 0 ? degrees + 360 : degrees;
        return degrees;
    }

    private int[] loadArcColors(Context context, TypedArray typedArray) {
        int colorsId = typedArray.getResourceId(R.styleable.DaldaTro_accessory_arc_colors, 0);
        // An attribute id of 0 means the attribute was not set, so the default color array
        // resource is used.
        return resolveColorArray(context, colorsId == 0 ? R.array.accessory_arc_colors_default : colorsId);
    }

    private float ratioOf(float value, float start, float end) {
        return (value - start) / (end - start);
    }

    private int colorForFraction(float fraction) {
        // Splits [0, 1] into arcColors.length - 1 equal segments. Example with 3 colors: step is
        // 0.5, so fraction 0.75 passes indexes 0 and 1, stops at index 2, and blends colors 1 and
        // 2 at ratio (0.75 - 0.5) / 0.5 = 0.5.
        float step = 1f / (arcColors.length - 1);
        // For over range, return last color.
        if (fraction >= 1) {
            return arcColors[arcColors.length - 1];
        }

        for (int index = 0; index < arcColors.length; index++) {
            float progress = index * step;
            if (fraction > progress) {
                continue;
            }
            // For first, return it.
            if (index == 0) {
                return arcColors[0];
            }

            // Linear gradient between previous color and current.
            float progressRatio = ratioOf(fraction, (index - 1) * step, progress);
            return blendColor(arcColors[index - 1], arcColors[index], progressRatio);
        }

        return Color.WHITE;
    }

    private int blendColor(int from, int to, float ratio) {
        int startR = Color.red(from);
        int startB = Color.blue(from);
        int startG = Color.green(from);

        int endR = Color.red(to);
        int endB = Color.blue(to);
        int endG = Color.green(to);

        // Each channel moves linearly and rounds half up; for example, red going from 0 to 255 at
        // ratio 0.5 gives 0 + 127.5 + 0.5 = 128. Alpha is always 255, so the input alpha is
        // dropped.
        int newR = (int) (startR + ((endR - startR) * ratio + 0.5));
        int newG = (int) (startG + ((endG - startG) * ratio + 0.5));
        int newB = (int) (startB + ((endB - startB) * ratio + 0.5));
        return Color.argb(255, newR, newG, newB);
    }

    private int[] resolveColorArray(Context context, int resId) {
        TypedArray typedArray = context.getResources().obtainTypedArray(resId);
        int[] colors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        return colors;
    }

    private void initHook() {

    }

    private float progressFromTouch(float x, float y) {
        // Maps the angle past the arc start onto the sweep. Example with openAngle 120 and
        // rotateAngle 90: a touch left of the centre has angle 180, offset 180 - 90 - 60 = 30, and
        // fraction 30 / 240 = 0.125. Angles inside the gap clamp to 0 or 1.
        float delta = angleOffset(x, y) / (360 - openAngle);
        delta = delta < 0 ? 0 : delta;
        delta = delta > 1 ? 1 : delta;
        return delta;
    }

    private float angleOffset(float x, float y) {
        float valueAngle = angleOf(x, y) - rotateAngle;
        // Removes the canvas rotation and wraps negative angles back into [0, 360).
        valueAngle = valueAngle < 0 ? (valueAngle + 360) % 360 : valueAngle;
        return valueAngle - (openAngle / 2);
    }

    private float distanceToThumb(float x, float y) {
        return (float) Math.sqrt((x - thumbX) * (x - thumbX) + (y - thumbY) * (y - thumbY));
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DaldaTro);

        arcColors = loadArcColors(context, typedArray);

        arcWidth = typedArray.getDimensionPixelSize(R.styleable.DaldaTro_accessory_arc_width,
            dpToPx(40));
        openAngle = typedArray.getFloat(R.styleable.DaldaTro_accessory_arc_open_angle, 120f);
        rotateAngle = typedArray.getFloat(R.styleable.DaldaTro_accessory_arc_rotate_angle, 90f);

        maxValue = typedArray.getInt(R.styleable.DaldaTro_accessory_arc_max, 100);
        minValue = typedArray.getInt(R.styleable.DaldaTro_accessory_arc_min, 0);
        // An empty or inverted range falls back to 0..100, which keeps setProgress from dividing
        // by zero.
        if (maxValue <= minValue) {
            maxValue = 100;
            minValue = 0;
        }
        // Progress defaults to minValue and goes through setProgress, so out-of-range values are
        // clamped.
        int value = typedArray.getInt(R.styleable.DaldaTro_accessory_arc_progress, minValue);
        setProgress(value);

        borderWidth = typedArray.getDimensionPixelSize(R.styleable.DaldaTro_accessory_arc_border_width, dpToPx(0));
        borderColor = typedArray.getColor(R.styleable.DaldaTro_accessory_arc_border_color, 0xB3E3E3E3);

        thumbDrawable = typedArray.getDrawable(R.styleable.DaldaTro_accessory_arc_thumb);
        thumbRadius = typedArray.getDimensionPixelSize(R.styleable.DaldaTro_accessory_arc_thumb_radius,
            dpToPx(15));
        thumbShadowRadius = typedArray.getDimensionPixelSize(R.styleable.DaldaTro_accessory_arc_thumb_shadow_radius,
            dpToPx(0));
        thumbShadowColor = typedArray.getColor(R.styleable.DaldaTro_accessory_arc_thumb_shadow_color,
            0xFF000000);
        thumbStrokeWidth =
            typedArray.getDimensionPixelSize(R.styleable.DaldaTro_accessory_arc_thumb_width, dpToPx(2));
        thumbMode = typedArray.getInt(R.styleable.DaldaTro_accessory_arc_thumb_mode, 0);
        shadowRadius = typedArray.getDimensionPixelSize(R.styleable.DaldaTro_accessory_arc_shadow_radius,
            dpToPx(0));
        typedArray.recycle();

        // Turns on antialiasing and bitmap filtering, which onDraw applies before drawing the
        // thumb bitmap.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    private void initBorderPaint() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private void initObjects() {
        thumbMatrix = new Matrix();

        arcPath = new Path();

        touchPath = new Path();

        pathMeasure = new PathMeasure();
        thumbPos = new float[2];
        thumbTan = new float[2];

        gestureDetector = new GestureDetector(getContext(), new GestureListener());

        touchMatrix = new Matrix();
        touchRegion = new Region();
    }

    private void initPaints() {
        initHook();
        initThumbPaint();
        initBorderPaint();
        initArcPaint();
    }

    private void initArcPaint() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        // The arc outline is painted with the border color and width, not with arcColors.
        arcPaint.setColor(borderColor);
        arcPaint.setStrokeWidth(borderWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    private void initThumbPaint() {
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStrokeWidth(thumbStrokeWidth);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
        switch (thumbMode) {
            case 1: // Fill and stroke
                thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
            case 2:
                thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
            default:
                thumbPaint.setStyle(Paint.Style.STROKE);
                break;
        }
        thumbPaint.setTextSize(56);
    }

    private boolean isInsideArc(float x, float y) {
        float[] point = new float[] {x, y};
        // touchRegion is in the arc frame, so the screen point is rotated back first; coordinates
        // are truncated to whole pixels.
        touchMatrix.mapPoints(point);
        return touchRegion.contains((int) point[0], (int) point[1]);
    }

    private void updateTouchState(MotionEvent event) {
        float[] point = new float[] {event.getX(), event.getY()};
        touchMatrix.mapPoints(point);
        // Example: with thumbRadius 30 px, touches up to 45 px from the thumb point count as on
        // the thumb.
        touchOnThumb = distanceToThumb(point[0], point[1]) <= thumbRadius * 1.5;
    }

    /**
     * 获取指示当前seekbar值的颜色
     *
     * @return 颜色值
     */
    public int getColor() {
        return colorForFraction(progressFraction);
    }

    /**
     * 获取当前进度Progress
     *
     * @return Progress
     */
    public int getProgress() {
        // Truncates toward zero; for example, fraction 0.337 over 0..100 gives 33, and fraction 1
        // gives maxValue.
        return (int) (progressFraction * (maxValue - minValue)) + minValue;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Everything below is drawn in the arc frame; both return paths undo the rotation with
        // restore.
        canvas.rotate(rotateAngle, centerX, centerY);

        canvas.drawPath(touchPath, arcPaint);
        Drawable drawable = thumbDrawable;
        // Without a thumb drawable only the arc is drawn. A thumb must be a BitmapDrawable, because
        // it is cast here on every draw.
        if (drawable == null) {
            canvas.restore();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        float height = bitmap.getHeight() / 2.0f;
        float width = bitmap.getWidth() / 2.0f;

        thumbMatrix.reset();
        // Offsets thumbX by half the bitmap height and thumbY by half its width; for a square
        // bitmap this centres it on the thumb point.
        BigDecimal initX = new BigDecimal(thumbX);
        BigDecimal exactX = initX.subtract(new BigDecimal(height));
        float valueX = exactX.floatValue();

        BigDecimal initY = new BigDecimal(thumbY);
        BigDecimal exactY = initY.subtract(new BigDecimal(width));
        float valueY = exactY.floatValue();
        thumbMatrix.setTranslate(valueX, valueY);
        thumbMatrix.postScale(1.0f, 1.0f, valueX, valueY);

        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(bitmap, thumbMatrix, null);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // UNSPECIFIED falls back to 260 dp and AT_MOST is capped at 260 dp, while an EXACTLY size
        // is kept as given. Height is handled the same way.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                width = dpToPx(260);
                widthMode = MeasureSpec.EXACTLY;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(dpToPx(260), width);
                widthMode = MeasureSpec.EXACTLY;
                break;
            default:
                Log.d(TAG, "unknown");
        }

        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                height = dpToPx(260);
                heightMode = MeasureSpec.EXACTLY;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(dpToPx(260), height);
                heightMode = MeasureSpec.EXACTLY;
                break;
            default:
                Log.d(TAG, "unknown");
        }

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, widthMode),
            MeasureSpec.makeMeasureSpec(height, heightMode));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Reads back the fraction that onSaveInstanceState stored under PRESENT and unwraps
            // the parent state before passing it on.
            progressFraction = bundle.getFloat("PRESENT");
            state = bundle.getParcelable("superState");
        }

        // A listener that is already set hears the restored progress with fromUser false.
        if (progressListener != null) {
            progressListener.onProgressChanged(this, getProgress(), false);
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putFloat("PRESENT", progressFraction);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // paddingStart and paddingTop hold the content width and height inside the padding.
        int paddingStart = w - getPaddingLeft() - getPaddingRight();
        int paddingTop = h - getPaddingTop() - getPaddingBottom();

        BigDecimal arcWidthDecimal = new BigDecimal(arcWidth);
        BigDecimal half = new BigDecimal("2.0");
        BigDecimal halfWidth = arcWidthDecimal.divide(half);
        BigDecimal borderWidthDecimal = new BigDecimal(borderWidth);
        BigDecimal shadowRadiusDecimal = new BigDecimal(shadowRadius);

        // innerPadding is half the arc width plus the border width plus twice the shadow radius,
        // so the stroked band fits inside the square.
        halfWidth = halfWidth.add(borderWidthDecimal).add(shadowRadiusDecimal.multiply(half));
        float tempInnerPadding = halfWidth.floatValue();

        float innerPadding = tempInnerPadding;
        float top;
        float left;
        float bottom;
        // Centres a square on the shorter side. Example: 600 x 800 content, arcWidth 100, and no
        // border, shadow or padding gives top 100, left 0, innerPadding 50, rect (50, 150, 550,
        // 650) and centre (300, 400).
        if (paddingStart < paddingTop) {
            top = getPaddingTop() + ((paddingTop - paddingStart) / 2.0f);
            left = getPaddingLeft();
            bottom = paddingStart - innerPadding;
        } else {
            top = getPaddingTop();
            left = getPaddingLeft() + ((paddingStart - paddingTop) / 2.0f);
            bottom = paddingTop - innerPadding;
        }
        RectF rectF = new RectF(left + innerPadding, top + innerPadding, left + bottom, top + bottom);

        centerX = rectF.centerX();
        centerY = rectF.centerY();

        arcPath.reset();
        // In the arc frame the gap is centred on angle 0. With openAngle 120 the arc runs from 60
        // to 300 degrees, and a rotateAngle of 90 turns the gap to the bottom.
        arcPath.addArc(rectF, openAngle / 2, 360 - openAngle);
        pathMeasure.setPath(arcPath, false);
        // The thumb is repositioned on every size change; after construction this is where it is
        // first placed.
        updateThumbPosition(progressFraction);

        touchMatrix.reset();
        touchMatrix.preRotate(-rotateAngle, centerX, centerY);
        // The touch path is the outline of the arc stroked at arcWidth, the band that the inner
        // padding leaves room for.
        Paint touchPaint = new Paint(arcPaint);
        touchPaint.setStrokeWidth(arcWidth);
        // getFillPath turns the stroke into an outline, so touchPath and touchRegion cover the
        // full arcWidth band.
        touchPaint.getFillPath(arcPath, touchPath);
        touchPath.close();

        touchRegion.setPath(touchPath, new Region(0, 0, w, h));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // A new touch resets the drag state and decides from the press point whether this
                // gesture drags the thumb.
                dragged = false;
                updateTouchState(event);
                if (progressListener != null) {
                    progressListener.onStopTrackingTouch(this);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Fires only when the gesture actually moved the progress.
                if (progressListener != null && dragged) {
                    progressListener.onStartTrackingTouch(this);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Touches that did not start on the thumb only feed the gesture detector, so they
                // can act as taps but never drag.
                if (!touchOnThumb) {
                    gestureDetector.onTouchEvent(event);
                    invalidate();
                    return true;
                }
                float value = progressFromTouch(event.getX(), event.getY());
                if (allowJump || Math.abs(value - progressFraction) <= 0.5f) {
                    progressFraction = value;
                    updateThumbPosition(progressFraction);
                    // Only integer changes are reported; for example, moving from fraction 0.501
                    // to 0.509 over 0..100 stays at 50 and stays silent.
                    if (progressListener != null && getProgress() != lastProgress) {
                        progressListener.onProgressChanged(this, getProgress(), true);
                        lastProgress = getProgress();
                    }
                } else {
                    gestureDetector.onTouchEvent(event);
                    invalidate();
                    return true;
                }
                dragged = true;
                if (progressListener != null) {
                    float angle = angleOf(event.getX(), event.getY());
                    progressListener.onAngleChanged(this, angle);
                }
                break;
            }
            default:
                break;
        }
        // Every other action still reaches the gesture detector, so onSingleTapUp can fire.
        // Returning true keeps the rest of the gesture coming to this view.
        gestureDetector.onTouchEvent(event);
        invalidate();
        return true;
    }

    /**
     * Set arc color array.
     *
     * @param colors Color array
     */
    public void setArcColors(int[] colors) {
        this.arcColors = colors;
        // postInvalidate schedules a redraw and may be called from a non-UI thread.
        postInvalidate();
    }

    /**
     * Set arc color.
     *
     * @param colorsId color resource id
     */
    public void setArcColors(int colorsId) {
        setArcColors(resolveColorArray(getContext(), colorsId));
    }

    /**
     * Set max value.
     *
     * @param maxValue max value
     */
    public void setMaxValue(int maxValue) {
        // progressFraction is not recomputed, so getProgress rescales the existing fraction to the
        // new range; for example, fraction 0.5 gives 50 over 0..100 and 100 after
        // setMaxValue(200).
        this.maxValue = maxValue;
    }

    /**
     * Set min value.
     *
     * @param minValue min value
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * Set listener.
     *
     * @param progressListener listener
     */
    public void setOnProgressChangeListener(DaldaTroListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Set progress;
     *
     * @param progress progress
     */
    public void setProgress(int progress) {
        // Clamps before converting; for example, with range 0..100, 150 becomes 100 (fraction 1)
        // and -5 becomes 0. The listener receives the clamped value with fromUser false.
        int clamped = progress > maxValue ? maxValue : progress;
        clamped = progress < minValue ? minValue : clamped;
        progressFraction = (clamped - minValue) * 1.0f / (maxValue - minValue);
        if (progressListener != null) {
            progressListener.onProgressChanged(this, clamped, false);
        }
        updateThumbPosition(progressFraction);
        this.postInvalidate();
    }

    /**
     * Set thumb drawable
     *
     * @param thumb thumb drawable
     */
    public void setThumbDrawable(Drawable thumb) {
        // The drawable is only stored and takes effect on the next redraw.
        this.thumbDrawable = thumb;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Taps outside the stroked band are ignored; inside it, the thumb jumps straight to
            // the tapped angle.
            if (!isInsideArc(event.getX(), event.getY())) {
                return false;
            }

            progressFraction = progressFromTouch(event.getX(), event.getY());
            updateThumbPosition(progressFraction);
            if (progressListener != null) {
                progressListener.onProgressChanged(DaldaTro.this, getProgress(), true);
                progressListener.onStartTrackingTouch(DaldaTro.this);
            }
            return true;
        }
    }
}
