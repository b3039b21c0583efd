/*
 * Shows a gesture hint: a frame-by-frame hand drawn as the hand view's background, plus up to four
 * circle views that fade and grow around it, timed as a double-click or a long press according to
 * the accessory_ripple_view_type attribute. The constructor inflates the layout, reads the type
 * and looks up the child views. It then creates the interpolators and the one-shot
 * AnimationDrawable, whose frames are loaded by resource name for that type. startAnimation
 * dispatches on the type; each circle method builds its AnimatorSet on first use and restarts it
 * on later calls, and all sets start together with the hand so their start delays line up with its
 * frames. release recycles the frame bitmaps, after which the next play rebuilds them, and view
 * sizes captured after layout are reapplied on configuration changes.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.PicassoUtils;

/**
 * 触摸事件
 */
public final class RippleView extends FrameLayout {
    private static final String TAG = "RippleView";
    /**
     * Values of the accessory_ripple_view_type attribute; anything else, including the TYPE_NONE
     * default, makes startAnimation only log.
     */
    private static final int TYPE_DOUBLE_CLICK = 0;
    private static final int TYPE_LONG_CLICK = 1;
    private static final int TYPE_NONE = -1;
    /**
     * Circle views; the double-click hint uses one and two, the long-press hint uses all four.
     */
    private ImageView mCircleFourImageView;
    private ImageView mCircleOneImageView;
    private ImageView mCircleThreeImageView;
    private ImageView mCircleTwoImageView;
    /**
     * Hand view whose background is mAnimationDrawable; mTipsBackground holds the picture set by
     * setImageByResId.
     */
    private ImageView mHandImageView;
    private ImageView mTipsBackground;
    /**
     * Lazily built one-shot hand animation; null after release until playHand rebuilds it.
     */
    private AnimationDrawable mAnimationDrawable;
    /**
     * Set in initData: sharp drives every alpha change and friction every scale change in the
     * circle sets.
     */
    private TimeInterpolator sharpInterpolator;
    private TimeInterpolator frictionInterpolator;
    private int type = TYPE_NONE;
    /**
     * Hand view size taken after its first layout and reapplied by setImgLocation; 0 until that
     * posted task runs.
     */
    private int mPressImgWidth;
    private int mPressImgHeight;
    /**
     * Background size taken after layout once setImageByResId is called; stays 0 if it never is,
     * and setImgLocation then applies 0.
     */
    private int mImgWidth;
    private int mImgHeight;

    /**
     * Circle sets created on first play and reused; mOneSet and mTwoSet are shared by the
     * double-click and long-press builders, so whichever builder runs first fixes their animators
     * for this view.
     */
    private AnimatorSet mFourSet;
    private AnimatorSet mOneSet;
    private AnimatorSet mThreeSet;
    private AnimatorSet mTwoSet;

    /**
     * 在代码中创建时调用
     *
     * @param context 上下文
     */
    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 带默认样式的构造方法
     *
     * @param context  上下文
     * @param attrs    属性
     * @param defStyle 默认属性
     */
    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation must come before initView, whose findViewById calls look up children of this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.walrus_ripple_view, this);
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.accessory_RippleView, 0, 0);

        // Only attributes actually set are visited, so type stays TYPE_NONE when the attribute is
        // absent.
        int typedArrayIndexCount = typedArray.getIndexCount();
        for (int i = 0; i < typedArrayIndexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.accessory_RippleView_accessory_ripple_view_type) {
                this.type = typedArray.getInt(index, TYPE_NONE);
            }
        }

        typedArray.recycle();
        initView();
        // initData runs after type is read because getAnimationDrawable chooses the frame set by
        // it.
        initData();
    }

    /**
     * Double-click hand frames, about 2202 ms in total: a 950 ms rest, six 43 ms frames, a 232 ms
     * hold from about 1208 ms, six 43 ms frames, a second 232 ms hold from about 1698 ms, six 37
     * ms frames and a 50 ms end frame.
     */
    private void doubleClickAnim() {
        Drawable bitmap = PicassoUtils.createSampledBitmapDrawable(getResources(), R.drawable.hands_zero, 1);
        mAnimationDrawable.addFrame(bitmap, 950);

        for (int i = 24; i <=29; i++) {
            // Frame names come from the loop index, e.g. 24 gives hands_double_click_00024, looked
            // up as a mipmap in the app package; getIdentifier returns 0 for a name that does not
            // exist.
            int resId = getResources().getIdentifier("hands_double_click_000" + i, "mipmap",
                    getContext().getPackageName());
            Drawable bitmap1 = PicassoUtils.createSampledBitmapDrawable(getResources(), resId, 2);
            mAnimationDrawable.addFrame(bitmap1, 43);
        }

        Drawable bitmap2 = PicassoUtils.createSampledBitmapDrawable(getResources(), R.drawable.hands_double_click_00030, 2);
        mAnimationDrawable.addFrame(bitmap2, 232);

        for (int i = 35; i <=40; i++) {
            int resId = getResources().getIdentifier("hands_double_click_000" + i, "mipmap",
                    getContext().getPackageName());
            Drawable bitmap1 = PicassoUtils.createSampledBitmapDrawable(getResources(), resId, 2);
            mAnimationDrawable.addFrame(bitmap1, 43);
        }

        Drawable bitmap3 = PicassoUtils.createSampledBitmapDrawable(getResources(), R.drawable.hands_double_click_00041, 2);
        mAnimationDrawable.addFrame(bitmap3, 232);

        for (int i = 45; i <=50; i++) {
            int resId = getResources().getIdentifier("hands_double_click_000" + i, "mipmap",
                    getContext().getPackageName());
            Drawable bitmap1 = PicassoUtils.createSampledBitmapDrawable(getResources(), resId, 2);
            mAnimationDrawable.addFrame(bitmap1, 37);
        }

        Drawable bitmap4 = PicassoUtils.createSampledBitmapDrawable(getResources(), R.drawable.hands_zero, 2);
        mAnimationDrawable.addFrame(bitmap4, 50);
    }

    /**
     * Creates the one-shot drawable and adds frames for the current type only when none exists;
     * for TYPE_NONE it stays without frames. Called from initData and from playHand, which is how
     * frames come back after release.
     */
    private synchronized AnimationDrawable getAnimationDrawable() {
        if (mAnimationDrawable == null) {
            mAnimationDrawable = new AnimationDrawable();
            mAnimationDrawable.setOneShot(true);
            switch (type) {
                case TYPE_DOUBLE_CLICK:
                    doubleClickAnim();
                    break;
                case TYPE_LONG_CLICK:
                    longClickAnim();
                    break;
                default:
                    LogUtils.d(TAG, "type = " + type);
                    break;
            }
        }
        return mAnimationDrawable;
    }

    private void initData() {
        sharpInterpolator = new PathInterpolator(0.33f, 0.0f, 0.67f, 1f);
        frictionInterpolator = new PathInterpolator(0.2f, 0.0f, 0.2f, 1f);

        mAnimationDrawable = getAnimationDrawable();
    }

    private void initView() {
        mCircleOneImageView = findViewById(R.id.iv_circle_1);
        mCircleTwoImageView = findViewById(R.id.iv_circle_2);
        mCircleThreeImageView = findViewById(R.id.iv_circle_3);
        mCircleFourImageView = findViewById(R.id.iv_circle_4);
        mHandImageView = findViewById(R.id.iv_tips_hand);
        mTipsBackground = findViewById(R.id.iv_tips_background);
        // Posted so it runs after the first layout pass, when width and height are measured; read
        // earlier they would be 0.
        mHandImageView.post(() -> {
            mPressImgWidth = mHandImageView.getWidth();
            mPressImgHeight = mHandImageView.getHeight();
        });
    }

    /**
     * Long-press hand frames, about 3358 ms in total: a 1000 ms rest, seven 45 ms frames, a 1768
     * ms hold on hands_press_00032 from about 1315 to 3083 ms, five 45 ms frames and a 50 ms end
     * frame.
     */
    private void longClickAnim() {
        Drawable bm0 = PicassoUtils.createSampledBitmapDrawable(getResources(), R.drawable.hands_zero, 1);
        mAnimationDrawable.addFrame(bm0, 1000);

        for (int i = 25; i <= 31; i++) {
            int resId = getResources().getIdentifier("hands_press_000" + i, "mipmap",
                    getContext().getPackageName());
            Drawable bitmap1 = PicassoUtils.createSampledBitmapDrawable(getResources(), resId, 2);
            mAnimationDrawable.addFrame(bitmap1, 45);
        }

        Drawable bm8 = PicassoUtils.createSampledBitmapDrawable(getResources(), R.drawable.hands_press_00032, 2);
        mAnimationDrawable.addFrame(bm8, 1768);

        for (int i = 74; i <= 78; i++) {
            int resId = getResources().getIdentifier("hands_press_000" + i, "mipmap",
                    getContext().getPackageName());
            Drawable bitmap1 = PicassoUtils.createSampledBitmapDrawable(getResources(), resId, 2);
            mAnimationDrawable.addFrame(bitmap1, 45);
        }

        Drawable bitmap4 = PicassoUtils.createSampledBitmapDrawable(getResources(), R.drawable.hands_zero, 2);
        mAnimationDrawable.addFrame(bitmap4, 50);
    }

    /**
     * Circle one fades in over 66 ms at 1200 ms, then from 1266 ms grows from 1x to 3x while
     * fading out, ending at 1700 ms, around the hand's first hold at 1208 ms.
     */
    private void playDoubleClickCircleOne() {
        if (mOneSet == null) {
            ObjectAnimator animatorAlphaStart = ObjectAnimator.ofFloat(mCircleOneImageView, "alpha", 0f, 1f);
            animatorAlphaStart.setInterpolator(sharpInterpolator);
            animatorAlphaStart.setDuration(66L);
            animatorAlphaStart.setStartDelay(1200L);

            ObjectAnimator animatorScaleXOne = ObjectAnimator.ofFloat(mCircleOneImageView, "scaleX", 1f, 3f);
            animatorScaleXOne.setInterpolator(frictionInterpolator);
            animatorScaleXOne.setDuration(434L);
            animatorScaleXOne.setStartDelay(1266L);

            ObjectAnimator animatorScaleYOne = ObjectAnimator.ofFloat(mCircleOneImageView, "scaleY", 1f, 3f);
            animatorScaleYOne.setInterpolator(frictionInterpolator);
            animatorScaleYOne.setDuration(434L);
            animatorScaleYOne.setStartDelay(1266L);
            ObjectAnimator animatorAlphaOne = ObjectAnimator.ofFloat(mCircleOneImageView, "alpha", 1f, 0f);
            animatorAlphaOne.setInterpolator(sharpInterpolator);
            animatorAlphaOne.setDuration(434L);
            animatorAlphaOne.setStartDelay(1266L);
            mOneSet = new AnimatorSet();
            mOneSet.playTogether(animatorAlphaStart, animatorScaleXOne, animatorScaleYOne, animatorAlphaOne);
        }
        // Cancel first so a repeat call runs the timeline again from zero.
        if (mOneSet.isRunning()) {
            mOneSet.cancel();
        }
        mOneSet.start();
    }

    /**
     * Same shape as circle one, 434 ms later: fade in at 1634 ms, then grow and fade out from 1700
     * to 2133 ms, around the hand's second hold near 1698 ms.
     */
    private void playDoubleClickCircleTwo() {
        if (mTwoSet == null) {
            ObjectAnimator animatorAlphaStart = ObjectAnimator.ofFloat(mCircleTwoImageView, "alpha", 0f, 1f);
            animatorAlphaStart.setInterpolator(sharpInterpolator);
            animatorAlphaStart.setDuration(66L);
            animatorAlphaStart.setStartDelay(1634L);

            ObjectAnimator animatorScaleXOne = ObjectAnimator.ofFloat(mCircleTwoImageView, "scaleX", 1f, 3f);
            animatorScaleXOne.setInterpolator(frictionInterpolator);
            animatorScaleXOne.setDuration(433L);
            animatorScaleXOne.setStartDelay(1700L);

            ObjectAnimator animatorScaleYOne = ObjectAnimator.ofFloat(mCircleTwoImageView, "scaleY", 1f, 3f);
            animatorScaleYOne.setInterpolator(frictionInterpolator);
            animatorScaleYOne.setDuration(433L);
            animatorScaleYOne.setStartDelay(1700L);

            ObjectAnimator animatorAlphaOne = ObjectAnimator.ofFloat(mCircleTwoImageView, "alpha", 1f, 0f);
            animatorAlphaOne.setInterpolator(sharpInterpolator);
            animatorAlphaOne.setDuration(433L);
            animatorAlphaOne.setStartDelay(1700L);
            mTwoSet = new AnimatorSet();
            mTwoSet.playTogether(animatorAlphaStart, animatorScaleXOne, animatorScaleYOne, animatorAlphaOne);
        }
        if (mTwoSet.isRunning()) {
            mTwoSet.cancel();
        }
        mTwoSet.start();
    }

    /**
     * 播放手动画
     */
    private void playHand() {
        // getAnimationDrawable rebuilds the frames if release cleared them, and the background is
        // set again because release detached it.
        mHandImageView.setBackground(getAnimationDrawable());
        // AnimationDrawable.start does nothing while already running, so stopping first makes a
        // repeat call restart from the first frame.
        if (mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        mAnimationDrawable.start();
    }

    /**
     * Circle four only changes alpha: it fades in from 2333 to 2749 ms and fades out from 3083 to
     * 3517 ms, staying at layout size until the hand's long hold ends at 3083 ms.
     */
    private void playLongClickCircleFour() {
        if (mFourSet == null) {
            ObjectAnimator animatorAlphaStart = ObjectAnimator.ofFloat(mCircleFourImageView, "alpha", 0f, 1f);
            animatorAlphaStart.setInterpolator(sharpInterpolator);
            animatorAlphaStart.setDuration(416L);
            animatorAlphaStart.setStartDelay(2333L);

            ObjectAnimator animatorAlphaOne = ObjectAnimator.ofFloat(mCircleFourImageView, "alpha", 1f, 0f);
            animatorAlphaOne.setInterpolator(sharpInterpolator);
            animatorAlphaOne.setDuration(434L);
            animatorAlphaOne.setStartDelay(3083L);
            mFourSet = new AnimatorSet();
            mFourSet.playTogether(animatorAlphaStart, animatorAlphaOne);
        }
        if (mFourSet.isRunning()) {
            mFourSet.cancel();
        }
        mFourSet.start();
    }

    /**
     * Long-press circle one starts at 2x and shrinks to 1x while fading in between 1000 and 1500
     * ms, as the hand's 1000 ms rest ends, then grows to 3x while fading out until 2333 ms.
     */
    private void playLongClickCircleOne() {
        if (mOneSet == null) {
            ObjectAnimator animatorScaleXStart = ObjectAnimator.ofFloat(mCircleOneImageView, "scaleX", 2f, 1f);
            animatorScaleXStart.setInterpolator(frictionInterpolator);
            animatorScaleXStart.setDuration(500L);
            animatorScaleXStart.setStartDelay(1000L);

            ObjectAnimator animatorScaleYStart = ObjectAnimator.ofFloat(mCircleOneImageView, "scaleY", 2f, 1f);
            animatorScaleYStart.setInterpolator(frictionInterpolator);
            animatorScaleYStart.setDuration(500L);
            animatorScaleYStart.setStartDelay(1000L);

            ObjectAnimator animatorAlphaStart = ObjectAnimator.ofFloat(mCircleOneImageView, "alpha", 0f, 1f);
            animatorAlphaStart.setInterpolator(sharpInterpolator);
            animatorAlphaStart.setDuration(500L);
            animatorAlphaStart.setStartDelay(1000L);

            ObjectAnimator animatorScaleXOne = ObjectAnimator.ofFloat(mCircleOneImageView, "scaleX", 1f, 3f);
            animatorScaleXOne.setInterpolator(frictionInterpolator);
            animatorScaleXOne.setDuration(833L);
            animatorScaleXOne.setStartDelay(1500L);

            ObjectAnimator animatorScaleYOne = ObjectAnimator.ofFloat(mCircleOneImageView, "scaleY", 1f, 3f);
            animatorScaleYOne.setInterpolator(frictionInterpolator);
            animatorScaleYOne.setDuration(833L);
            animatorScaleYOne.setStartDelay(1500L);
            ObjectAnimator animatorAlphaOne = ObjectAnimator.ofFloat(mCircleOneImageView, "alpha", 1f, 0f);
            animatorAlphaOne.setInterpolator(sharpInterpolator);
            animatorAlphaOne.setDuration(833L);
            animatorAlphaOne.setStartDelay(1500L);
            mOneSet = new AnimatorSet();
            mOneSet.playTogether(animatorScaleXStart, animatorScaleYStart, animatorAlphaStart, animatorScaleXOne,
                    animatorScaleYOne, animatorAlphaOne);
        }
        if (mOneSet.isRunning()) {
            mOneSet.cancel();
        }
        mOneSet.start();
    }

    /**
     * Circle three fades in from 1916 to 2333 ms, then grows to 3x over 1667 ms until 4000 ms but
     * fades out within 538 ms, so it is invisible after about 2871 ms while still scaling.
     */
    private void playLongClickCircleThree() {
        if (mThreeSet == null) {
            ObjectAnimator animatorAlphaStart = ObjectAnimator.ofFloat(mCircleThreeImageView, "alpha", 0f, 1f);
            animatorAlphaStart.setInterpolator(sharpInterpolator);
            animatorAlphaStart.setDuration(417L);
            animatorAlphaStart.setStartDelay(1916L);

            ObjectAnimator animatorScaleXOne = ObjectAnimator.ofFloat(mCircleThreeImageView, "scaleX", 1f, 3f);
            animatorScaleXOne.setInterpolator(frictionInterpolator);
            animatorScaleXOne.setDuration(1667L);
            animatorScaleXOne.setStartDelay(2333L);

            ObjectAnimator animatorScaleYOne = ObjectAnimator.ofFloat(mCircleThreeImageView, "scaleY", 1f, 3f);
            animatorScaleYOne.setInterpolator(frictionInterpolator);
            animatorScaleYOne.setDuration(1667L);
            animatorScaleYOne.setStartDelay(2333L);

            ObjectAnimator animatorAlphaOne = ObjectAnimator.ofFloat(mCircleThreeImageView, "alpha", 1f, 0f);
            animatorAlphaOne.setInterpolator(sharpInterpolator);
            animatorAlphaOne.setDuration(538L);
            animatorAlphaOne.setStartDelay(2333L);

            mThreeSet = new AnimatorSet();
            mThreeSet.playTogether(animatorAlphaStart, animatorScaleXOne, animatorScaleYOne, animatorAlphaOne);
        }

        if (mThreeSet.isRunning()) {
            mThreeSet.cancel();
        }
        mThreeSet.start();
    }

    /**
     * Circle two fades in from 1500 to 1916 ms, as circle one begins growing, then grows to 3x
     * while fading out until 3083 ms.
     */
    private void playLongClickCircleTwo() {
        if (mTwoSet == null) {
            ObjectAnimator animatorAlphaStart = ObjectAnimator.ofFloat(mCircleTwoImageView, "alpha", 0f, 1f);
            animatorAlphaStart.setInterpolator(sharpInterpolator);
            animatorAlphaStart.setDuration(416L);
            animatorAlphaStart.setStartDelay(1500L);

            ObjectAnimator animatorScaleXOne = ObjectAnimator.ofFloat(mCircleTwoImageView, "scaleX", 1f, 3f);
            animatorScaleXOne.setInterpolator(frictionInterpolator);
            animatorScaleXOne.setDuration(1167L);
            animatorScaleXOne.setStartDelay(1916L);

            ObjectAnimator animatorScaleYOne = ObjectAnimator.ofFloat(mCircleTwoImageView, "scaleY", 1f, 3f);
            animatorScaleYOne.setInterpolator(frictionInterpolator);
            animatorScaleYOne.setDuration(1167L);
            animatorScaleYOne.setStartDelay(1916L);

            ObjectAnimator animatorAlphaOne = ObjectAnimator.ofFloat(mCircleTwoImageView, "alpha", 1f, 0f);
            animatorAlphaOne.setInterpolator(sharpInterpolator);
            animatorAlphaOne.setDuration(1167L);
            animatorAlphaOne.setStartDelay(1916L);
            mTwoSet = new AnimatorSet();
            mTwoSet.playTogether(animatorAlphaStart, animatorScaleXOne, animatorScaleYOne, animatorAlphaOne);
        }
        if (mTwoSet.isRunning()) {
            mTwoSet.cancel();
        }
        mTwoSet.start();
    }

    /**
     * Applies the stored sizes and centers both views horizontally; params are changed only when
     * they are FrameLayout.LayoutParams, otherwise that view is left as is.
     */
    private void setImgLocation() {
        ViewGroup.LayoutParams layoutParams = mTipsBackground.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            LayoutParams params = (LayoutParams) layoutParams;
            params.width = mImgWidth;
            params.height = mImgHeight;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            mTipsBackground.setLayoutParams(params);
        }

        ViewGroup.LayoutParams layoutParams1 = mHandImageView.getLayoutParams();
        if (layoutParams1 instanceof FrameLayout.LayoutParams) {
            LayoutParams params = (LayoutParams) layoutParams1;
            params.width = mPressImgWidth;
            params.height = mPressImgHeight;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            mHandImageView.setLayoutParams(params);
        }
    }

    /**
     * Reapplies the stored sizes so both images keep the pixel sizes captured at first layout
     * after the configuration changes.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setImgLocation();
    }

    /**
     * 释放一些分配的资源
     */
    public void release() {
        if (mAnimationDrawable == null) {
            return;
        }
        mAnimationDrawable.stop();
        int byteCount = 0;
        for (int i = 0; i < mAnimationDrawable.getNumberOfFrames(); i++) {
            Drawable drawable = mAnimationDrawable.getFrame(i);
            if (drawable instanceof BitmapDrawable) {
                Bitmap temp = ((BitmapDrawable) drawable).getBitmap();
                if (temp != null && !temp.isRecycled()) {
                    byteCount += temp.getByteCount();
                    temp.recycle();
                }
            }

            if (drawable != null) {
                drawable.setCallback(null);
            }

            mAnimationDrawable.setCallback(null);
        }
        LogUtils.d(TAG, "类型: " + type + " 消耗: " + byteCount);
        mAnimationDrawable = null;
        // Clearing the background keeps the hand view from drawing the recycled bitmaps.
        if (mHandImageView != null) {
            mHandImageView.setBackground(null);
        }
    }

    /**
     * 设置提示背景图片
     *
     * @param resId 图片资源ID
     */
    public void setImageByResId(int resId) {
        // Zero means no resource and is ignored; the size read after the next layout is applied
        // only when setImgLocation runs on a configuration change.
        if (resId == 0) {
            return;
        }
        mTipsBackground.setImageResource(resId);
        mTipsBackground.post(() -> {
            mImgWidth = mTipsBackground.getWidth();
            mImgHeight = mTipsBackground.getHeight();
        });
    }

    /**
     * 开始播放动画
     */
    public void startAnimation() {
        // Choosing by the same type that built the hand frames keeps the frames and the circle
        // timings matched.
        switch (type) {
            case TYPE_DOUBLE_CLICK:
                startDoubleClickAnimation();
                break;
            case TYPE_LONG_CLICK:
                startLongClickAnimation();
                break;
            default:
                LogUtils.d(TAG, "type = " + type);
                break;
        }
    }

    /**
     * 开始播放双击动画
     */
    public void startDoubleClickAnimation() {
        // Hand and circles start together; every circle start delay is counted from this moment to
        // line up with the hand frames.
        playHand();
        playDoubleClickCircleOne();
        playDoubleClickCircleTwo();
    }

    /**
     * 开始播放长按动画
     */
    public void startLongClickAnimation() {
        // The four long-press circles run in a chain, each fading in as the previous one starts to
        // grow: at 1000, 1500, 1916 and 2333 ms.
        playHand();
        playLongClickCircleOne();
        playLongClickCircleTwo();
        playLongClickCircleThree();
        playLongClickCircleFour();
    }
}
