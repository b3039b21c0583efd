/*
 * Supplies a property value for the keyframe being played: getValueAtProgress packs the segment's
 * frames, values and progress into one reused LottieFrameInfo and hands it to getValue. By default
 * getValue ignores that info and returns the value given at construction. Subclasses can override
 * getValue to derive a value from the frame info instead.
 */
package animation.keyframe;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * 提供关键帧的属性值
 */
public class KeyframeValue<T> {
    // 关键帧信息
    @Nullable
    protected T value;
    @Nullable
    private BaseKeyframeAnimation<?, ?> keyframe;
    /**
     * One instance is refilled on every getValueAtProgress call, so the info passed to getValue is
     * valid only during that call and is overwritten by the next.
     */
    private final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<T>();// 关键帧计算的中间过程信息
    public KeyframeValue() {
        value = null;
    }
    public KeyframeValue(@Nullable T value) {
        this.value = value;
    }
    @Nullable
    public T getValue(LottieFrameInfo<T> frameInfo) {
        return value;
    }
    /**
     * 获取当前正在播放的动画关键帧的属性值
     *
     * @param startFrame 当前关键帧的开始时间
     * @param endFrame 当前关键帧的结束时间
     * @param startValue 开始关键帧的属性值，例如：当前如果获取的是位置关键帧属性值的话，startValue就是开始时候位置，endValue就是结束时候的位置。
     * @param linearCurrentKeyframeProgress 当前关键帧的动画
     * @param interpolatedCurrentKeyframeProgress 完成插值后当前关键帧的动画进度
     * @return 当前正在播放的关键帧的属性值
     * */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public final T getValueAtProgress(
            float startFrame, float endFrame, T startValue, T endValue,
            float linearCurrentKeyframeProgress,
            float interpolatedCurrentKeyframeProgress, float overallProgress) {
        // 资源关键帧的属性值
        return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue, linearCurrentKeyframeProgress,
                interpolatedCurrentKeyframeProgress, overallProgress));
    }
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setKeyframe(@Nullable BaseKeyframeAnimation<?, ?> keyframe) {
        this.keyframe = keyframe;
    }
}
