/*
 * Draws an animated radar: four concentric circles that widen and fade over a 200-frame cycle,
 * plus a sweep-gradient wedge rotated about the center. startScan posts mScanRunnable, which every
 * 20 ms rotates the scan matrix by 2 degrees, invalidates and reposts itself. Each onDraw advances
 * the frame index, paints the circles, then the rotated sweep. stopScan(callback) only clears
 * isScaning, so the sweep keeps turning until the angle reaches 270 and then calls onStop, while
 * stopScan() cancels the pending runnable at once. Circle alphas come from a light or dark table
 * picked at construction from the night-mode setting.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.ConvertUtils2;

import display.DisplayUtils2;

/**
 * 自定义雷达扫描页面画面
 *
 */
public class RadarImageView extends View {

    public interface StopScanCallback {
        /**
         * scan animation completely stoped
         */
        void onStop();
    }

    /**
     * Radii of the four circles as fractions of mCircleCenter, largest first; computeCircleRadius
     * grows each inner circle toward the one before it.
     */
    private static final float[] CIRCLE_RADIUS_PARAMS = {
        1.0f, 0.7f, 0.4f, 0.1f
    };

    /**
     * Each row is the {start, end} alpha for the circle with the same index; it is interpolated
     * across a frame cycle and passed through ConvertUtils2.floatToInt to Paint.setAlpha.
     */
    private static final float[][] NORMAL_MODE_CIRCLE_ALPHA_PARAMS = {
            {
                    5.1f, 5.1f
            }, // 2%
            {
                    5.1f, 0.5f
            }, // 2%
            {
                    10.2f, 5.1f
            }, // 4%
            {
                    2.55f, 10.2f
            } // 1%
    };

    private static final float[][] DARK_MODE_CIRCLE_ALPHA_PARAMS = {
        {
            15.2f, 15.2f
        }, // 6%
        {
            10.2f, 1.5f
        }, // 4%
        {
            20.4f, 10.2f
        }, // 8%
        {
            5.2f, 10.2f
        } // 2%
    };

    /**
     * After initCircleAlpha runs in the constructor, this points to one of the two static tables.
     */
    private float[][] mCircleAlphaParams = new float[4][2];

    private static final int START_ALPHA_INDEX = 0;

    private static final int END_ALPHA_INDEX = 1;

    private static final int RADAR_BIG_CIRCLE_INDEX = 0;

    private Paint mBackgroundPaint;

    private Paint mScanRadarPaint;

    /**
     * Starts at 0, is never reset and grows by SCAN_SPEED modulo 360; processRadarScan compares it
     * with ANGLE_STOP.
     */
    private int mScanAngle = 0;

    protected int radarRadius = 126;

    private static final int ANGLE_STOP = 270; // 停止扫描角度

    private static final int ANGLE_CIRCLE = 360; // 整圆角度

    /**
     * Pixel value from dpToPx(radius), used as the center's x and y and as the outer circle's
     * radius, so the radar fills a 2r by 2r square at the view's top-left.
     */
    private int mCircleCenter;

    private StopScanCallback mStopCallback = null;

    /**
     * 雷达扫描渐变颜色
     */
    protected int[] colors;

    /**
     * Gradient stops matching colors: the first two colors span 0 to 0.95 of the turn, and the two
     * resource colors blend over the last 0.05, a wedge of 18 degrees.
     */
    protected float[] positions = new float[] {
        0.0f, 0.95f, 0.95f, 1.0f
    };

    private Matrix mScanMatrix = new Matrix();

    private int mRadarFrameIndex = INITIAL_VALUE;

    private static final int RADAR_FRAME_NUMBER = 200;

    private static final int INITIAL_VALUE = 0;

    /**
     * Milliseconds between runnable ticks.
     */
    private static final int SCAN_INTERVAL = 20;

    private static final int CIRCLE_RADIUS_PARAMS_MIN_LENGTH = 0;

    private static final int CIRCLE_ALPHA_PARAM_ROW_VALUE = 4;

    private static final int CIRCLE_ALPHA_PARAM_COLUMN_VALUE = 2;

    private static final int LAST_OFFSET = 1;

    /**
     * Degrees per tick, and ANGLE_STOP must stay reachable: with 2 the angle runs 0, 2, ..., 358
     * and hits 270. A speed of 4 would only hit multiples of 4, never 270, so stopScan(callback)
     * would never finish.
     */
    private static final int SCAN_SPEED = 2;

    private static final int CIRCLE_INVALID_ALPHA = 0;

    private boolean isScaning;

    private Shader mRadarShader;

    public RadarImageView(Context context) {
        super(context);
        init(context);
    }

    public RadarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * compute current alpha of a circle
     * @param i int
     * @param mRadarFrameIndex int
     * @return float
     */
    private float computeCircleAlpha(int i, int mRadarFrameIndex) {
        // Any index outside the table gives alpha 0.
        if (i < START_ALPHA_INDEX || i >= mCircleAlphaParams.length ) {
            return CIRCLE_INVALID_ALPHA;
        }
        final float startAlpha = mCircleAlphaParams[i][START_ALPHA_INDEX];
        final float endAlpha = mCircleAlphaParams[i][END_ALPHA_INDEX];
        // Linear step from start to end across RADAR_FRAME_NUMBER frames. For example, light
        // table, circle 1, frame 100: 5.1 + (0.5 - 5.1) / 200 * 100 = 2.8.
        return startAlpha + (endAlpha - startAlpha) / RADAR_FRAME_NUMBER * mRadarFrameIndex;
    }

    /**
     * compute radius of current circle
     * @param i int
     * @param mRadarFrameIndex int
     * @return float
     */
    private float computeCircleRadius(int i, int mRadarFrameIndex) {
        // Circle 0 keeps full size; each later circle moves from its own fraction toward the
        // previous one's. For example, mCircleCenter 300, circle 1, frame 100: 210 + (300 - 210) /
        // 200 * 100 = 255. When the frame wraps to 0, the circles jump back.
        float radius = this.mCircleCenter * CIRCLE_RADIUS_PARAMS[i];
        if (i >= LAST_OFFSET) {
            float lastRadius = this.mCircleCenter * CIRCLE_RADIUS_PARAMS[i - 1];
            radius += (lastRadius - radius) / RADAR_FRAME_NUMBER * mRadarFrameIndex;
        }
        return radius;
    }

    /**
     * draw background
     * @param canvas Canvas
     * @param mRadarFrameIndex int
     */
    private void drawBackground(Canvas canvas, int mRadarFrameIndex) {
        final int circleNumber = CIRCLE_RADIUS_PARAMS.length;
        for (int i = 0; i < circleNumber; i++) {
            float circleAlphaCompute = computeCircleAlpha(i, mRadarFrameIndex);
            mBackgroundPaint.setAlpha(ConvertUtils2.floatToInt(circleAlphaCompute));
            float circleRadiusCompute = computeCircleRadius(i, mRadarFrameIndex);
            float cx = this.mCircleCenter;
            float cy = this.mCircleCenter;
            float circleRadius = circleRadiusCompute;
            canvas.drawCircle(cx, cy, circleRadius, mBackgroundPaint);
        }
    }

    /**
     * drawRadarScanView
     *
     * @param canvas Canvas
     */
    private void drawRadarScanView(Canvas canvas) {
        final float sweepRadius = this.mCircleCenter * CIRCLE_RADIUS_PARAMS[RADAR_BIG_CIRCLE_INDEX];
        mScanRadarPaint.setShader(mRadarShader);
        // concat applies the accumulated rotation to the canvas, which is why onDraw wraps this
        // call in save and restore.
        canvas.concat(mScanMatrix);
        canvas.drawCircle(this.mCircleCenter, this.mCircleCenter, sweepRadius, mScanRadarPaint);
    }

    private void init(Context context) {
        initRadarPara(context);
        initCircleAlpha();
        initRadarPaint();
        initBackgroundPaint(context);
    }

    private void initRadar(int circleRadius) {
        // Shader and center are built only once, so later startScan calls with another radius keep
        // the first size.
        if (mRadarShader != null) {
            return;
        }
        mCircleCenter = DisplayUtils2.dpToPx(getContext(), circleRadius);
        mRadarShader = new SweepGradient(mCircleCenter, mCircleCenter, colors, positions);
    }

    /**
     * 雷达扫描
     */
    private void processRadarScan() {
        // Reposts while scanning, or after stopScan(callback) until the angle lands on 270; at 270
        // the chain ends, and onStop runs only if a callback was given.
        if (isScaning) {
            postDelayed(mScanRunnable, SCAN_INTERVAL);
        } else if (mScanAngle != ANGLE_STOP) {
            postDelayed(mScanRunnable, SCAN_INTERVAL);
        } else if (mStopCallback != null) {
            mStopCallback.onStop();
        }
    }

    /**
     * 更新扫描角度
     */
    private void updateScanAngle() {
        mScanAngle = (mScanAngle + SCAN_SPEED) % ANGLE_CIRCLE;
        mScanMatrix.postRotate(SCAN_SPEED, mCircleCenter, mCircleCenter);
    }

    /**
     * 更新扫描帧数
     */
    private void updateScanCount() {
        // Wraps through 0 to 199, so the circle growth restarts every 200 draws.
        mRadarFrameIndex = (mRadarFrameIndex + 1) % RADAR_FRAME_NUMBER;
    }

    protected void initBackgroundPaint(Context context) {
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.radar_view_background_black));
    }

    protected void initCircleAlpha() {
        Context context = getContext();
        if (context == null) {
            mCircleAlphaParams = NORMAL_MODE_CIRCLE_ALPHA_PARAMS;
            return;
        }
        // UiModeManager night mode picks the dark table; any other mode uses the light one, as
        // does a missing context.
        UiModeManager uiModeManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
            mCircleAlphaParams = DARK_MODE_CIRCLE_ALPHA_PARAMS;
        } else {
            mCircleAlphaParams = NORMAL_MODE_CIRCLE_ALPHA_PARAMS;
        }
    }

    protected void initRadarPaint() {
        mScanRadarPaint = new Paint();
        mScanRadarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mScanRadarPaint.setAntiAlias(true);
    }

    protected void initRadarPara(Context context) {
        colors = new int[] {
            0x00000000, 0x00000000, context.getResources().getColor(R.color.add_device_radar_start_color),
            context.getResources().getColor(R.color.add_device_radar_end_color)
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        // The frame advances per draw rather than per tick, so any extra redraw also steps the
        // circles.
        updateScanCount();
        drawBackground(canvas, mRadarFrameIndex);
        canvas.save();
        drawRadarScanView(canvas);
        canvas.restore();
    }

    private Runnable mScanRunnable = new Runnable() {
        @Override
        public void run() {
            updateScanAngle();
            invalidate();
            processRadarScan();
        }
    };

    public void startScan() {
        startScan(radarRadius);
    }

    public void stopScan(StopScanCallback callback) {
        // Leaves the runnable posted so the sweep can finish turning to 270 before onStop fires.
        isScaning = false;
        mStopCallback = callback;
    }

    /**
     * start radar scan
     * @param radius int
     */
    public void startScan(int radius) {
        isScaning = true;
        mStopCallback = null;
        // The frame restarts but the angle does not, so the sweep resumes from where it was.
        mRadarFrameIndex = INITIAL_VALUE;
        // A radius of 0 or less falls back to radarRadius, 126 dp by default.
        if (radius > CIRCLE_RADIUS_PARAMS_MIN_LENGTH) {
            initRadar(radius);
        } else {
            initRadar(radarRadius);
        }
        // Removing before posting keeps a single runnable chain even when startScan is called
        // while already scanning.
        removeCallbacks(mScanRunnable);
        post(mScanRunnable);
    }

    public void stopScan() {
        isScaning = false;
        mStopCallback = null;
        // Cancels at once: no callback runs and the sweep stays at the angle it reached.
        removeCallbacks(mScanRunnable);
    }

}
