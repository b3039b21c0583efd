package com.huawei.audiodevicekit.uikit.anim;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * The animation curves, picked by a numeric tag. Tags without a curve (such as -1) give a linear
 * interpolator.
 */
public final class InterpolatorHelper {
    /** Cubic Bezier 0.33, 0, 0.67, 1. */
    public static final int TAG_SHARP = 1;

    /** Cubic Bezier 0.2, 0, 0.2, 1. */
    public static final int TAG_FRICTION = 2;

    /** Cubic Bezier 0.4, 0, 0.2, 1. */
    public static final int TAG_FAST_OUT_SLOW_IN = 3;

    /** Cubic Bezier 0.4, 0, 1, 1. */
    public static final int TAG_FAST_OUT_LINEAR_IN = 4;

    /** Cubic Bezier 0, 0, 0.2, 1. */
    public static final int TAG_LINEAR_OUT_SLOW_IN = 5;

    private InterpolatorHelper() {
    }

    /**
     * Gets the curve for a tag.
     *
     * @param tag one of the TAG_ values
     * @return the curve, or a linear interpolator for any other tag
     */
    public static TimeInterpolator getInterpolatorByTag(int tag) {
        switch (tag) {
            case TAG_SHARP:
                return new PathInterpolator(0.33f, 0f, 0.67f, 1f);
            case TAG_FRICTION:
                return getFrictionCurve();
            case TAG_FAST_OUT_SLOW_IN:
                return new PathInterpolator(0.4f, 0f, 0.2f, 1f);
            case TAG_FAST_OUT_LINEAR_IN:
                return new PathInterpolator(0.4f, 0f, 1f, 1f);
            case TAG_LINEAR_OUT_SLOW_IN:
                return new PathInterpolator(0f, 0f, 0.2f, 1f);
            default:
                return new LinearInterpolator();
        }
    }

    /**
     * Gets the friction curve, cubic Bezier 0.2, 0, 0.2, 1.
     *
     * @return the curve
     */
    public static PathInterpolator getFrictionCurve() {
        return new PathInterpolator(0.2f, 0f, 0.2f, 1f);
    }
}
