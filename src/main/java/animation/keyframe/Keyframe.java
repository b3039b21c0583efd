/*
 * Describes one animated segment: a start and end value held over a frame range, with optional
 * easing given either as one interpolator or as separate x and y interpolators. Frames are turned
 * into progress fractions of the owning composition's duration, and containsProgress uses those
 * fractions to tell whether an overall progress falls inside this segment. Progress values and
 * unboxed Integer or Float values are computed on first request and cached in fields, so later
 * reads are cheap but do not follow changes. Keyframes built without a composition report progress
 * 0 to 1.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * class Keyframe
 */
public class Keyframe<T> {
    // 当前帧所属的合成对象
    @Nullable
    private final LottieComposition composition;
    // 开始值和结束值
    @Nullable
    public final T startValue;

    /**
     * Not final, unlike startValue, so it can be reassigned after construction; once
     * getEndValueInt or getEndValueFloat has cached it, a new assignment is not reflected there.
     */
    @Nullable
    public T endValue;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;
    // 开始帧的索引
    public final float startFrame;
    // 结束帧的索引
    @Nullable
    public Float endFrame;
    /**
     * The odd constants in these four fields only mark a cache as not yet filled; the first getter
     * call unboxes the matching value and replaces the marker.
     */
    private float startValueCache = -3987645.8f;
    private float endValueCache = -3987645.8f;
    private int startValueIntCache = 784923401;
    private int endValueIntCache = 784923401;
    /**
     * Float.MIN_VALUE marks a progress cache as not computed yet; because endFrame is mutable,
     * setting it after the first getEndProgress call leaves the cached end progress unchanged.
     */
    private float startProgressCache = Float.MIN_VALUE;
    private float endProgressCache = Float.MIN_VALUE;
    public PointF startControlPoint = null;
    public PointF endControlPoint = null;
    @Nullable
    public final Interpolator interpolator;

    /**
     * Constructor of Keyframe
     *
     * @param composition 关键帧所处的时间轴
     * @param startValue 关键帧动效开始时的变化值。例如，平移属性的变化值包括点的XY坐标信息
     * @param endValue 关键帧动效结束时的变化值。例如，平移属性的变化值包括点的XY坐标信息
     * @param interpolator 关键帧曲线变化的速率，可以是线性和非线性
     * @param startFrame 关键帧开始的时间点
     * @param endFrame 关键帧结束的时间点
     */
    protected Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                       @Nullable Interpolator interpolator,
                       @Nullable Interpolator xInterpolator,
                       @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;// 当前运行的合成
        this.startValue = startValue;// 开始值
        this.endValue = endValue;// 结束值
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;// 开始帧
        this.endFrame = endFrame;// 结束帧
    }

    /**
     * Single-interpolator form: the x and y interpolators stay null.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis form: interpolator stays null, and isStatic is false as long as either axis
     * interpolator is given.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator xInterpolator,
                    @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one constant value with no composition, so getStartProgress returns 0, getEndProgress
     * returns 1 and containsProgress accepts any progress from 0 up to but excluding 1.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Same whole-range setup as the single-value constructor but with distinct start and end
     * values; within this class only createKeyframe calls it.
     */
    private Keyframe(T startValue, T endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * 获取关键帧开始动画的进度
     *
     * @return 当前动画的进度
     */
    public float getStartProgress() {
        if (this.composition == null) {
            return 0;
        }
        // Example: a composition starting at frame 0 with 60 duration frames and startFrame 15
        // gives (15 - 0) / 60 = 0.25.
        if (this.startProgressCache == Float.MIN_VALUE) {
            this.startProgressCache =
                    (this.startFrame - composition.getStartFrame())
                            / this.composition.getDurationFrames();
        }
        return this.startProgressCache;
    }

    /**
     * 获取关键帧结束时的动画进度
     *
     * @return 当前动画的进度
     */
    public float getEndProgress() {
        // Without a composition the segment ends at full progress.
        if (this.composition == null) {
            return 1f;
        } else if (this.endProgressCache == Float.MIN_VALUE) {
            // 结束帧为空时，结束的动画进度为1
            if (this.endFrame == null) {
                // A null endFrame gives end progress 1.
                this.endProgressCache = 1f;
            } else {
                // 获取开始动画进度
                float startProgress = getStartProgress();
                // 结束动画的动画持续时间为结束帧减开始帧再除以当前时间持续长度
                float endToStartDistance = (this.endFrame - this.startFrame) / this.composition.getDurationFrames();
                // End progress is start progress plus the segment's length as a fraction of the
                // duration; with startFrame 15, endFrame 30 and 60 duration frames: 0.25 + 15 / 60
                // = 0.5.
                this.endProgressCache = startProgress + endToStartDistance;
            }
        }
        return this.endProgressCache;
    }

    // 是否是静态的开始帧，结束帧
    public boolean isStatic() {
        // True only when all three interpolators are null, as for keyframes built by the
        // single-value constructor or createKeyframe.
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public boolean containsProgress(@FloatRange(from = 0, to = 1) float progress) {
        // The range is half-open: with bounds 0.25 and 0.5, progress 0.5 is outside this keyframe,
        // so two adjacent keyframes sharing a boundary never both claim it.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    // 获取整型的开始帧的值
    public int getStartValueInt() {
        if (this.startValueIntCache == 784923401) {
            // startValue must be a non-null Integer; a null value fails on unboxing and any other
            // type fails the cast.
            this.startValueIntCache = (Integer) this.startValue;
        }

        return this.startValueIntCache;
    }

    // 获取整型的结束帧的值
    public int getEndValueInt() {
        if (this.endValueIntCache == 784923401) {
            this.endValueIntCache = (Integer) this.endValue;
        }
        return this.endValueIntCache;
    }

    // 获取浮点型的开始帧的值
    public float getStartValueFloat() {
        if (this.startValueCache == -3987645.8f) {
            // Same rule for Float: the value must be a non-null Float, not just any Number.
            this.startValueCache = (Float) this.startValue;
        }

        return this.startValueCache;
    }

    // 获取浮点型的结束帧的值
    public float getEndValueFloat() {
        if (this.endValueCache == -3987645.8f) {
            this.endValueCache = (Float) this.endValue;
        }
        return this.endValueCache;
    }

    // 修改当前关键帧，直接新建
    public Keyframe<T> createKeyframe(T startValue, T endValue) {
        // The returned keyframe takes none of this instance's composition, frames or
        // interpolators, so it spans progress 0 to 1 and is static.
        return new Keyframe<T>(startValue, endValue);
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
                + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
