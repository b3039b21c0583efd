/*
 * Draws a scrolling recording waveform on a SurfaceView. The bars are not measured audio: each one
 * comes from a fixed repeating pattern scaled to the view height, with one sample added per 50 ms
 * of recording time. Callers feed time through setCurrentTime or advanceTime. The window's
 * left-edge time is placed so that the current time sits under the centre cursor. A 20 ms periodic
 * timer calls run, and drawFrame then locks the canvas and paints the background, an optional time
 * ruler, the bars and the cursor. The sample list is appended on the caller's thread and read on
 * the timer thread, so both sides hold the instance lock.
 */
package com.huawei.audiodevicekit.jaldenia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import app.jaldenia.TimeFormatUtils;

import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ScheduledThreadPoolUtils;

import java.util.ArrayList;
import java.util.List;

import display.DisplayUtils2;

/**
 * 录音波形显示框
 *
 */
public class SoundWavesView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * Relative bar heights. addSample moves through one entry per sample and wraps after 17, so
     * the shape repeats every 850 ms of recording time.
     */
    private static final float[] AMPLITUDE_PATTERN = new float[]{
        1f, 4f, 1f, 4f, 8f, 12f, 4f, 1f, 4f, 1f, 4f, 8f, 12f, 8f, 4f, 1f, 1f,
    };
    private static final int WAVES_DDIVISOR = 18;
    /**
     * Recording time covered by one sample. The same interval sets the horizontal gap between
     * bars.
     */
    private static final long RECORD_SAMPLE_INTERVAL = 50;

    /**
     * Also serves as the draw timer's key. Adding hashCode gives each view instance its own timer.
     */
    private final String tag = "SoundWavesView" + hashCode();
    /**
     * Height of the strip below the waveform area that holds the ticks, the labels and the cursor
     * dot.
     */
    private final int verticalPadding = DisplayUtils2.dpToPx(getContext(), 20);
    private final int minTickLength = DisplayUtils2.dpToPx(getContext(), 5);
    private final int textBottomMargin = DisplayUtils2.dpToPx(getContext(), 2);
    private final int majorTickLength = DisplayUtils2.dpToPx(getContext(), 8);
    private final int graduationWidth = DisplayUtils2.dpToPx(getContext(), 60);

    private boolean graduationVisible;
    private boolean drawing;
    private SurfaceHolder holder;
    private Paint bgPaint;
    private Paint barPaint;
    private Paint tickPaint;
    private Paint textPaint;
    private Paint cursorPaint;
    /**
     * 游标的半径
     */
    private int cursorRadius;
    private int viewWidth;
    private int viewHeight;
    /**
     * 波形中线的y坐标
     */
    private int centerY;
    /**
     * 波形区域的高度
     */
    private int drawHeight;
    /**
     * 波形区域左边缘对应的录音时间
     */
    private long currentTime;
    /**
     * 相邻刻度之间的间距
     */
    private float tickSpacing;
    /**
     * 录音的进度条的刻度一格表示时长
     */
    private long tickDuration;
    /**
     * 录音波形展示区域能够展示的总时长
     */
    private long visibleDuration;
    private int majorTickColor;
    private int tickColor;
    private int patternIndex;
    /**
     * Entry i stands for recording time i * 50 ms. The list only grows.
     */
    private List<Float> amplitudes;

    public SoundWavesView(Context context) {
        super(context);
        initView();
    }

    public SoundWavesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SoundWavesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shares the instance lock with drawFrame, so the timer thread never reads the list while it
     * is being appended.
     */
    private synchronized void addSample() {
        // Example: with centerY 300 and pattern value 12, 300 / 18 * 12 gives a 200 px
        // half-height, so the largest bar spans two thirds of the area.
        amplitudes.add((centerY / (float) WAVES_DDIVISOR) * AMPLITUDE_PATTERN[patternIndex]);
        patternIndex = (patternIndex + 1) % AMPLITUDE_PATTERN.length;
    }

    private void updateLayout() {
        // Four ticks per graduation width at 500 ms each, so one graduation width spans 2 s.
        // Example: 180 px gives tickSpacing 45.
        tickSpacing = graduationWidth / 4f;
        tickDuration = 500L;
        drawHeight = viewHeight - verticalPadding;
        centerY = drawHeight / 2;
        // Example: 1080 px / 45 px per tick * 500 ms gives 12000 ms.
        visibleDuration = pixelsToTime(viewWidth);
    }

    private void drawFrame() {
        // Returns null while no surface exists, and then the frame is simply skipped.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }

        synchronized (this) {
            drawBackground(canvas);

            // 绘制刻度尺
            if (graduationVisible) {
                drawGraduations(canvas);
            }

            drawWaves(canvas);
            drawCursor(canvas);
        }

        holder.unlockCanvasAndPost(canvas);
    }

    private void drawBackground(Canvas canvas) {
        // Fills the whole canvas, ruler strip included, and then bgPaint covers only the waveform
        // area.
        canvas.drawColor(getContext().getResources().getColor(R.color.card_color_back_bg));
        canvas.drawRect(0, 0, viewWidth, drawHeight, bgPaint);
    }

    private void drawCursor(Canvas canvas) {
        float x = viewWidth / 2f;
        canvas.drawLine(x, 0, x, drawHeight, cursorPaint);
        // The circle is centred one radius below the line's end, so its top touches the line.
        canvas.drawCircle(x, drawHeight + cursorRadius, cursorRadius, cursorPaint);
    }

    /**
     * 绘制刻度尺
     *
     * @param canvas 画板
     */
    private void drawGraduations(Canvas canvas) {
        // 当前时间轴显示的时间总刻度数量
        int numberOfTicksToDraw = viewWidth / (int) tickSpacing;
        // Pixel distance to the first tick at or after currentTime. The outer modulo corrects
        // Java's negative remainder. Example: for -700, -700 % 500 = -200, (500 + 200) % 500 = 200
        // ms, so the first tick falls at -500.
        float beginningOffset = timeToPixels((tickDuration - currentTime % tickDuration) % tickDuration);
        // 当前时间轴显示的启始位置刻度显示的时间
        long startTime = currentTime + (tickDuration - currentTime % tickDuration) % tickDuration;

        for (int i = 0; i < numberOfTicksToDraw; i++) {
            long ms = startTime + i * tickDuration;
            float x = beginningOffset + i * tickSpacing;
            // Every fourth tick (each 2000 ms) is major and labelled. Negative times still get a
            // major tick but no label.
            if ((ms / tickDuration) % 4 == 0) {
                if (ms >= 0) {
                    canvas.drawText(TimeFormatUtils.formatMinutesSeconds(ms, false), x,
                        viewHeight - textBottomMargin, textPaint);
                }

                // One paint is shared by all ticks, so its colour must be reset before each tick.
                tickPaint.setColor(majorTickColor);
                canvas.drawLine(x, drawHeight, x, drawHeight + majorTickLength, tickPaint);
            } else {
                tickPaint.setColor(tickColor);
                canvas.drawLine(x, drawHeight, x, drawHeight + minTickLength, tickPaint);
            }
        }
    }

    private void drawWaves(Canvas canvas) {
        // Pixel position of the left edge measured from time 0. It stays negative until half the
        // visible duration has been recorded.
        float offsetX = timeToPixels(currentTime);
        float sampleSpacing = timeToPixels(RECORD_SAMPLE_INTERVAL);
        // Sample i sits i * sampleSpacing pixels from the timeline origin. indexFrom is clamped to 0
        // while the left edge is before time 0, and indexTo is clamped to the sample count.
        int indexFrom = (int) Math.max(offsetX / sampleSpacing, 0);
        int indexTo = (int) Math.min((offsetX + viewWidth) / sampleSpacing, amplitudes.size());
        // The first eighth of the visible range fades in. The fade is sized by the full range,
        // even though the loop stops at the cursor.
        int segWaves = (indexTo - indexFrom) / 8;

        for (int i = indexFrom; i < indexTo; i++) {
            float amplitude = amplitudes.get(i);
            float x = i * sampleSpacing - offsetX;

            // Bars are drawn only up to the centre cursor.
            if (x > viewWidth / 2f) {
                break;
            }

            // Example: for 200 samples in range, segWaves is 25, so the 10th bar gets alpha 10 /
            // 25 * 97, truncated to 38.
            if ((i - indexFrom) < segWaves) {
                // 渐变
                int alpha = (int) ((i - indexFrom) / (double) segWaves * 97);
                barPaint.setAlpha(alpha);
            } else {
                barPaint.setAlpha(97);
            }

            // 画波形
            canvas.drawLine(x, centerY - amplitude, x, centerY + amplitude, barPaint);
        }
    }

    private void initView() {
        holder = getHolder();
        holder.addCallback(this);
        amplitudes = new ArrayList<>();
        graduationVisible = true;

        // Puts the surface above the window and makes it transparent, so any pixel left undrawn
        // shows what lies beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);

        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getContext().getResources().getColor(R.color.smart_record_wave_bg));
        bgPaint.setStyle(Paint.Style.FILL);

        tickPaint = new Paint();
        tickPaint.setStrokeWidth(DisplayUtils2.dpToPx(getContext(), 1));
        // Colours are kept in fields because drawGraduations recolours tickPaint for each tick.
        tickColor = getContext().getResources().getColor(R.color.emui_clickeffic_default_color);
        majorTickColor = getContext().getResources().getColor(R.color.accessory_tip);
        tickPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DisplayUtils2.dpToPx(getContext(), 8));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getContext().getResources().getColor(R.color.emui_color_text_secondary));
        textPaint.setStyle(Paint.Style.FILL);

        barPaint = new Paint();
        barPaint.setStrokeWidth(DisplayUtils2.dpToPx(getContext(), 2));
        barPaint.setColor(getContext().getResources().getColor(R.color.accessory_tip));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStrokeWidth(DisplayUtils2.dpToPx(getContext(), 2));
        cursorPaint.setColor(getContext().getResources().getColor(R.color.emui_activated));
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorRadius = DisplayUtils2.dpToPx(getContext(), 4);
    }

    private void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        updateLayout();
    }

    private long pixelsToTime(float pixels) {
        // Casting truncates both pixels and tickSpacing, so fractional spacing shortens the
        // divisor.
        return ((long) pixels) * tickDuration / (long) tickSpacing;
    }

    private void startDrawTimer() {
        LogUtils.i(tag, "startDrawTimer");
        // Calls run every 20 ms, with the first call made at once.
        ScheduledThreadPoolUtils.startPeriodTimer(tag, this, 0, 20L);
    }

    private void stopDrawTimer() {
        LogUtils.i(tag, "stopDrawTimer");
        ScheduledThreadPoolUtils.stopTimer(tag);
    }

    private float timeToPixels(long ms) {
        return (ms * tickSpacing) / tickDuration;
    }

    public void advanceTime(long deltaMillis) {
        // Integer division drops any remainder. Example: 120 ms adds 2 samples and loses 20 ms.
        // The frame is then drawn on the caller's thread.
        for (int i = 0; i < deltaMillis / RECORD_SAMPLE_INTERVAL; i++) {
            addSample();
        }

        drawFrame();
    }

    public void start() {
        if (drawing) {
            return;
        }

        drawing = true;
        startDrawTimer();
    }

    public void stop() {
        if (!drawing) {
            return;
        }

        // The flag is cleared first, so a run that fires before the timer stops returns without
        // drawing.
        drawing = false;
        stopDrawTimer();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only logs. Layout sizes come from surfaceChanged instead.
        LogUtils.i("SoundWavesView", "onSizeChanged width[%s] height[%s]", w, h);
    }

    public void setCurrentTime(long ms) {
        // Example: ms 5000 with a 12000 ms visible span gives a left edge of -1000, so 5000 lands
        // at the centre.
        currentTime = ms - visibleDuration / 2;

        // A sample is added only when ms is an exact multiple of 50.
        if ((ms % RECORD_SAMPLE_INTERVAL) == 0) {
            addSample();
        }
    }

    @Override
    public void run() {
        if (!drawing) {
            return;
        }

        drawFrame();
    }

    public void setGraduationVisible(boolean visible) {
        graduationVisible = visible;
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder h, int format, int w, int h1) {
        LogUtils.i("SoundWavesView", "surfaceChanged width[%s] height[%s]", w, h1);
        // Layout depends on the surface size, so it is recomputed before the immediate redraw.
        setViewSize(w, h1);
        drawFrame();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        LogUtils.i("SoundWavesView", "surfaceCreated");
        // surfaceDestroyed stops the timer but leaves drawing set, so a new surface resumes
        // drawing here.
        if (drawing) {
            startDrawTimer();
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        LogUtils.i("SoundWavesView", "surfaceDestroyed");
        stopDrawTimer();
    }
}
