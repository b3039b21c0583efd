/*
 * Draws a circular device icon and animates it through a connect/disconnect state machine. Public
 * calls end any running animators, set the state field and start ValueAnimators. The animators
 * update the shared fields iconAlpha, animatedBgColor, spinAngle and iconScale, and onDraw picks a
 * draw routine from state. Chained end listeners advance each transition. startConnect fades the
 * icon out, then loops the spinner. connectSuccess and connectFailed fade the icon in and settle
 * on connected or disconnected. disconnect fades out, spins once, fades back in, then runs the
 * caller's action.
 */
package com.huawei.audiodevicekit.cynoria.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * 设置界面设备连接View
 *
 */
public class DeviceIconView extends View {
    private static final String TAG = "DeviceIconView";

    /**
     * Drawing states read by onDraw. The transition states blend the icon with the spinning balls
     * through iconAlpha. CONNECTING and DISCONNECTING draw only balls, and CONNECTED and
     * DISCONNECTED draw only the icon.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_START_CONNECT = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECT_SUCCESS = 3;
    private static final int STATE_CONNECT_FAILED = 4;
    private static final int STATE_CONNECTED = 5;
    private static final int STATE_DISCONNECT_START = 6;
    private static final int STATE_DISCONNECTING = 7;
    private static final int STATE_DISCONNECT_FINISH = 8;

    /**
     * Starts at STATE_DISCONNECTED (0) because no constructor assigns it.
     */
    private int state;

    private ValueAnimator iconAlphaAnimator;
    private ValueAnimator bgColorAnimator;
    private ValueAnimator iconScaleAnimator;
    private ValueAnimator loopAnimator;
    private int defaultBgColor;               // 默认样式的背景色
    private int activeBgColor;                // 连接样式的背景色
    private int defaultLoadingColor;          // 默认样式的加载环颜色
    private int activeLoadingColor;           // 连接样式的加载环颜色
    private Paint innerPaint;                 // 内圆环画笔
    private Paint outerPaint;                 // 外圆环画笔
    private int defaultIconRes;               // 默认样式的图标
    private int activeIconRes;                // 连接样式的图标
    private Paint iconPaint;                  // 图标画笔
    /**
     * Also drives the balls: transition frames draw them at 255 - iconAlpha, so the icon and
     * spinner cross-fade.
     */
    private int iconAlpha = 0xff;             // 图标透明度（0-255）
    private int animatedBgColor;              // 背景色渐变动画中的背景色
    private int viewWidth;                    // view的宽
    private int viewHeight;                   // view的高
    private int iconWidth;                    // 图标的宽
    private int iconHeight;                   // 图标的高
    private int maxRadius;                    // 外圆环的最大半径
    private float initBallRadius;             // 初始球的半径
    private float spinRadius;                 // 圆环的半径
    private float spinRatio = 0.05f;          // 小球运动时Y轴方向半径参数的比率
    private int alphaSwing = 50;              //小球透明度变化幅度
    private float iconScale;                  // 图标的缩放比例
    private int spinAngle = 0;                // 小球运动的角度
    /**
     * Shared by the alpha, scale and background-color animators; the background and alpha
     * animations started together therefore finish together.
     */
    private long boundaryAnimDuration = 250;  // 边界动画持续时间（ms）
    /**
     * Used only by the connecting spinner; the disconnect spin uses disconnectDuration.
     */
    private long loopDuration = 2000;         // 循环过程动画持续时间（ms）
    private long disconnectDuration = 800;    // 断连过程中转圈时长
    public DeviceIconView(Context context) {
        this(context, null, 0);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 更新背景色渐变动画中的背景颜色
     *
     * @param animation ValueAnimator
     */
    private void updateBgColor(ValueAnimator animation) {
        // No invalidate here; the alpha animator running alongside redraws every frame.
        animatedBgColor = (int) animation.getAnimatedValue();
        LogUtils.d(TAG, "connectSuccAnim-mBgColor = " + animatedBgColor);
    }


    private void updateIconAlpha(ValueAnimator animation) {
        iconAlpha = (int) animation.getAnimatedValue();
        LogUtils.d(TAG, "connectSuccAnim-mIconAlpha = " + iconAlpha);
        invalidate();
    }

    private void updateIconScale(ValueAnimator animator) {
        iconScale = (float) animator.getAnimatedValue();
        LogUtils.d(TAG, "iconScaleAnim-mIconScale = " + iconScale);
        invalidate();
    }

    private void updateSpinAngle(ValueAnimator animation) {
        spinAngle = (int) animation.getAnimatedValue();
        LogUtils.d(TAG, "loopAnim-mAngularSpin = " + spinAngle);
        invalidate();
    }

    /**
     * 开始循环展示动画
     *
     * @param loopCount loopAnimator.setRepeatCount的值
     * @param duration loopAnimator.setDuration的值（ms）
     * @param listener loopAnimator.addListener的值
     */
    private void startLoopAnimation(int loopCount, long duration, Animator.AnimatorListener listener) {
        LogUtils.d(TAG, "loopAnim");
        // A running loop is cancelled first so only one animator writes spinAngle.
        cancelLoopAnimator();
        // Half a turn per cycle, 0 to 180 degrees; the two balls are mirrored, so half a turn
        // leaves them in swapped positions.
        loopAnimator = ValueAnimator.ofInt(0, 180);
        loopAnimator.addUpdateListener(animation -> updateSpinAngle(animation));
        loopAnimator.setDuration(duration);
        // The repeat count is the number of extra cycles: 2 gives three passes, 0 gives one.
        loopAnimator.setRepeatCount(loopCount);
        loopAnimator.setRepeatMode(ValueAnimator.RESTART);
        if (listener != null) {
            loopAnimator.addListener(listener);
        }
        loopAnimator.start();
    }

    private void startConnectingLoop() {
        LogUtils.d(TAG, "loopConnecting");
        // Three passes of loopDuration, 6000 ms with the default. With no end listener, the state
        // stays CONNECTING afterwards.
        startLoopAnimation(2, loopDuration, null);
    }

    private void loopDisconnecting(Runnable endAction) {
        LogUtils.d(TAG, "showDisConnecting");
        state = STATE_DISCONNECTING;
        // One pass of disconnectDuration (800 ms by default), after which the icon fades back in
        // through fadeOutDisconnect.
        startLoopAnimation(0, disconnectDuration, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fadeOutDisconnect(endAction);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void endAnimator(ValueAnimator animator) {
        if (animator != null && animator.isRunning()) {
            // end() jumps to the final value and fires the animator's end listener. A chained
            // follow-up step, such as showConnecting after startConnect, therefore runs during
            // this call.
            animator.end();
        }
    }

    private void endAllAnimators() {
        // Every public state method calls this before assigning its own state, so any chained step
        // it triggers cannot overwrite that assignment.
        endAnimator(loopAnimator);
        endAnimator(iconAlphaAnimator);
        endAnimator(iconScaleAnimator);
        endAnimator(bgColorAnimator);
    }

    /**
     * 展示背景色渐变动画
     *
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     */
    private void animateBgColor(int startColor, int endColor) {
        LogUtils.d(TAG, "bgColorAnim");
        // ofArgb interpolates each ARGB channel, so the background passes through intermediate
        // colors.
        bgColorAnimator = ValueAnimator.ofArgb(startColor, endColor);
        bgColorAnimator.addUpdateListener(animation -> updateBgColor(animation));
        bgColorAnimator.setDuration(boundaryAnimDuration);
        bgColorAnimator.start();
    }

    private void cancelLoopAnimator() {
        if (loopAnimator != null && loopAnimator.isRunning()) {
            // Update listeners are removed first so the cancelled animator no longer writes
            // spinAngle.
            loopAnimator.removeAllUpdateListeners();
            loopAnimator.cancel();
        }
    }

    private void fadeOutDisconnect(Runnable endAction) {
        LogUtils.d(TAG, "showDisConnecting");
        // The icon fades in from 0 to 255 while the balls, drawn at 255 - iconAlpha, fade out.
        state = STATE_DISCONNECT_FINISH;
        animateIconAlpha(0, 255, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Settles on the plain disconnected frame before the caller's action runs.
                showDisconnected();
                if (endAction != null) {
                    endAction.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The scale animation runs alongside the fade and updates iconScale.
        animateIconScale(0.8f, 1.0f);
    }

    private void drawBaseCircle(Canvas canvas, int bgColor) {
        // Resets iconPaint to full opacity; drawIcon later sets the alpha it needs.
        iconPaint.setAlpha(0xff);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(bgColor);
        // Fills a circle of maxRadius at the view center, drawn beneath the icon and balls.
        canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2.0f, maxRadius, paint);
    }

    private void drawSpinBalls(Canvas canvas, int color, int alpha) {
        // Worked example with maxRadius 50: initBallRadius is 10, spinRadius 20, and the vertical
        // amplitude 1. At 0 degrees the balls sit 20 px left and right of center, radius 10 each.
        // At 90 degrees both are at the horizontal center, 1 px below and above, with radii 15 and
        // 5. At 180 degrees they are back at radius 10 with sides swapped.
        double radian = Math.toRadians(spinAngle);
        float spinX = (float) Math.cos(radian) * spinRadius;
        // spinRatio cuts the vertical motion to 5% of spinRadius, so the path is a thin ellipse.
        float spinY = (float) Math.sin(radian) * spinRadius * spinRatio;

        // 绘制内圆环，坐标在左边或者下边时使用，半径随角度变大
        float innerBallX = viewWidth / 2.0f - spinX;
        float innerBallY = viewHeight / 2.0f + spinY;
        float ratioInner = (float) Math.sin(radian) / 2 + 1f;
        float radiusInner = initBallRadius * ratioInner;
        innerPaint.setColor(color);
        // The int cast applies to the sine alone. At exactly 90 degrees it is 1: this ball gets
        // alpha * 255 / 255 and the outer one alpha * 155 / 255. At other angles both get alpha *
        // 205 / 255.
        innerPaint.setAlpha(alpha * ((255 - alphaSwing) + (int) (float) Math.sin(radian) * alphaSwing) / 255);
        canvas.drawCircle(innerBallX, innerBallY, radiusInner, innerPaint);

        // 绘制外圆环，坐标在右边或者上边时使用，半径随角度变小
        float outerBallX = viewWidth / 2.0f + spinX;
        float outerBallY = viewHeight / 2.0f - spinY;
        float ratioOuter = 1f - (float) Math.sin(radian) / 2;
        float radiusOuter = initBallRadius * ratioOuter;
        outerPaint.setColor(color);
        outerPaint.setAlpha(alpha * ((255 - alphaSwing) - (int) (float) Math.sin(radian) * alphaSwing) / 255);
        canvas.drawCircle(outerBallX, outerBallY, radiusOuter, outerPaint);
    }

    private void drawFailedFrame(Canvas canvas) {
        drawBaseCircle(canvas, defaultBgColor);
        drawIcon(canvas, defaultIconRes, iconAlpha);
        // Default background and icon fading in, while the active-colored balls fade out.
        drawSpinBalls(canvas, activeLoadingColor, 255 - iconAlpha);
    }

    private void drawSuccessTransition(Canvas canvas) {
        drawBaseCircle(canvas, animatedBgColor);
        drawIcon(canvas, activeIconRes, iconAlpha);
        drawSpinBalls(canvas, activeLoadingColor, 255 - iconAlpha);
    }

    private void drawConnected(Canvas canvas) {
        drawBaseCircle(canvas, activeBgColor);
        drawIcon(canvas, activeIconRes, 255);
    }

    private void drawConnecting(Canvas canvas) {
        drawBaseCircle(canvas, defaultBgColor);
        drawSpinBalls(canvas, activeLoadingColor, 255);
    }

    private void drawDisconnectTransition(Canvas canvas) {
        drawBaseCircle(canvas, animatedBgColor);
        drawIcon(canvas, activeIconRes, iconAlpha);
        drawSpinBalls(canvas, defaultLoadingColor, 255 - iconAlpha);
    }

    private void drawDisconnectFade(Canvas canvas) {
        drawBaseCircle(canvas, defaultBgColor);
        drawIcon(canvas, defaultIconRes, iconAlpha);
        drawSpinBalls(canvas, defaultLoadingColor, 255 - iconAlpha);
    }

    private void drawDisconnected(Canvas canvas) {
        drawBaseCircle(canvas, defaultBgColor);
        drawIcon(canvas, defaultIconRes, 255);
    }

    private void drawDisconnecting(Canvas canvas) {
        drawBaseCircle(canvas, defaultBgColor);
        drawSpinBalls(canvas, defaultLoadingColor, 255);
    }

    private void drawIcon(Canvas canvas, int res, int alpha) {
        Context context = getContext();
        // The drawable is loaded and rasterised into a new iconWidth by iconHeight bitmap on every
        // draw. A missing resource skips only the icon; the rest of the frame still draws.
        Drawable vectorDrawable = context.getDrawable(res);
        if (vectorDrawable == null) {
            LogUtils.i(TAG, "drawIcon: vectorDrawable is null");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
        Canvas bitCanvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, iconWidth, iconHeight);
        vectorDrawable.draw(bitCanvas);
        iconPaint.setAlpha(alpha);
        // Centered in the view: with a 120 px wide view and a 72 px icon, the left edge sits at 24
        // px.
        canvas.drawBitmap(bitmap, (viewWidth - iconWidth) / 2f, (viewHeight - iconHeight) / 2f, iconPaint);
    }

    private void drawStartConnect(Canvas canvas) {
        // startConnect starts no background animation, so this draws whatever animatedBgColor last
        // held.
        drawBaseCircle(canvas, animatedBgColor);
        drawIcon(canvas, defaultIconRes, iconAlpha);
        drawSpinBalls(canvas, activeLoadingColor, 255 - iconAlpha);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A state outside these cases draws nothing beyond the base View.
        switch (state) {
            case STATE_START_CONNECT:
                drawStartConnect(canvas);
                break;
            case STATE_CONNECTING:
                drawConnecting(canvas);
                break;
            case STATE_CONNECT_SUCCESS:
                drawSuccessTransition(canvas);
                break;
            case STATE_CONNECTED:
                drawConnected(canvas);
                break;
            case STATE_CONNECT_FAILED:
                drawFailedFrame(canvas);
                break;
            case STATE_DISCONNECT_START:
                drawDisconnectTransition(canvas);
                break;
            case STATE_DISCONNECTING:
                drawDisconnecting(canvas);
                break;
            case STATE_DISCONNECTED:
                drawDisconnected(canvas);
                break;
            case STATE_DISCONNECT_FINISH:
                drawDisconnectFade(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * 播放图标透明度过渡动画
     *
     * @param startValue  动画初始值
     * @param endValue    动画结束值
     * @param l  监听的listener
     */
    private void animateIconAlpha(int startValue, int endValue, Animator.AnimatorListener l) {
        LogUtils.d(TAG, "iconAlphaAnim:" + startValue + "->" + endValue);
        // Each call creates a new animator and replaces the field; the public state methods end
        // the previous one through endAllAnimators first.
        iconAlphaAnimator = ValueAnimator.ofInt(startValue, endValue);
        iconAlphaAnimator.addUpdateListener(animation -> updateIconAlpha(animation));
        if (l != null) {
            iconAlphaAnimator.addListener(l);
        }
        iconAlphaAnimator.setDuration(boundaryAnimDuration);
        iconAlphaAnimator.start();
    }

    private void animateIconScale(float startScale, float endScale) {
        iconScaleAnimator = ValueAnimator
                .ofFloat(startScale, endScale);
        iconScaleAnimator.addUpdateListener(animation -> updateIconScale(animation));
        iconScaleAnimator.setDuration(boundaryAnimDuration);
        iconScaleAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        LogUtils.d(TAG, "width = " + viewWidth + ", height = " + viewHeight);

        // 外圆环的最大半径（和比率相关）
        maxRadius = Math.min(viewWidth, viewHeight) / 2;
        int ratio = 5;
        initBallRadius = (float) maxRadius / ratio;
        LogUtils.d(TAG, "mRadiusInitBall = " + initBallRadius);

        spinRadius = initBallRadius * 2;
        LogUtils.d(TAG, "mRadiusSpin = " + spinRadius);
    }

    /**
     * 过渡动画的时间
     *
     * @param duration 动画的时间（ms）
     */
    public void setBoundaryAnimDuration(long duration) {
        // Applies only to animators started after the call.
        boundaryAnimDuration = duration;
    }

    /**
     * 转圈动画的时间，耳机连接过程中应该为2s
     *
     * @param duration 动画的时间（ms）
     */
    public void setLoopAnimDuration(long duration) {
        loopDuration = duration;
    }

    public DeviceIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from the XML fall back to the defaults below. Backgrounds default to
        // blue and gray, loading rings to blue and dark gray. Both states use the phone icon, and
        // the icon size is 72 px.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CircleIconItemWithState);

        activeBgColor = ta.getColor(R.styleable.CircleIconItemWithState_bgColorActivated, Color.BLUE);
        defaultBgColor = ta.getColor(R.styleable.CircleIconItemWithState_bgColorDefault, Color.GRAY);
        activeLoadingColor = ta.getColor(R.styleable.CircleIconItemWithState_loadingColorActivated, Color.BLUE);
        defaultLoadingColor = ta.getColor(R.styleable.CircleIconItemWithState_loadingColorDefault, Color.DKGRAY);
        activeIconRes = ta.getResourceId(R.styleable.CircleIconItemWithState_iconActivated,
            com.huawei.audiodevicekit.cynoria.R.drawable.cynoria_ic_phone);
        defaultIconRes = ta.getResourceId(R.styleable.CircleIconItemWithState_iconDefault,
            com.huawei.audiodevicekit.cynoria.R.drawable.cynoria_ic_phone);
        iconWidth = ta.getDimensionPixelSize(R.styleable.CircleIconItemWithState_iconWidth, 72);
        iconHeight = ta.getDimensionPixelSize(R.styleable.CircleIconItemWithState_iconHeight, 72);

        // Releases the TypedArray once every value has been read; no read may follow.
        ta.recycle();
        initPaints();
    }


    /**
     * 设置不同连接状态的大背景的颜色
     *
     * @param active 连接的颜色
     * @param def    未连接的颜色
     */
    public void setBgColors(int active, int def) {
        // Takes effect on the next draw; a background animation already running keeps the colors
        // it started with.
        activeBgColor = active;
        defaultBgColor = def;
    }

    /**
     * 设置连接和未连接状态使用的icon
     *
     * @param active 连接状态icon
     * @param def    未连接状态icon
     */
    public void setIconResources(int active, int def) {
        activeIconRes = active;
        defaultIconRes = def;
    }

    /**
     * 设置不同连接状态的加载转圈动画颜色
     *
     * @param active 连接的颜色
     * @param def    未连接的颜色
     */
    public void setLoadingColors(int active, int def) {
        activeLoadingColor = active;
        defaultLoadingColor = def;
    }

    /**
     * 显示连接的状态
     */
    public void showConnected() {
        LogUtils.d(TAG, "showConnected");
        endAllAnimators();
        state = STATE_CONNECTED;
        invalidate();
    }

    /**
     * 显示连接中状态
     */
    public void showConnecting() {
        LogUtils.d(TAG, "showConnecting");
        endAllAnimators();
        state = STATE_CONNECTING;
        // No invalidate is needed; the loop animator's updates redraw the view.
        startConnectingLoop();
    }

    /**
     * 显示断开连接的状态
     */
    public void showDisconnected() {
        LogUtils.d(TAG, "showDisconnected");
        endAllAnimators();
        state = STATE_DISCONNECTED;
        invalidate();
    }

    /**
     * 开始连接动画
     */
    public void startConnect() {
        LogUtils.d(TAG, "startConnect");
        endAllAnimators();
        state = STATE_START_CONNECT;
        // The icon fades out over boundaryAnimDuration while the spinner fades in; the end
        // listener then starts the connecting loop.
        animateIconAlpha(255, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                showConnecting();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 连接失败时显示
     */
    public void connectFailed() {
        LogUtils.d(TAG, "connectFailed");
        endAllAnimators();
        state = STATE_CONNECT_FAILED;
        // The icon fades back in over the fading spinner, then the view settles on the
        // disconnected frame.
        animateIconAlpha(0, 255, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                showDisconnected();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * 连接成功时展示的动画
     */
    public void connectSuccess() {
        LogUtils.d(TAG, "connectSuccess");
        endAllAnimators();
        state = STATE_CONNECT_SUCCESS;
        // Background and icon alpha animate together for the same duration; the alpha animator's
        // end switches to the steady connected frame.
        animateBgColor(defaultBgColor, activeBgColor);
        animateIconAlpha(0, 255, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                showConnected();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 从连接到不连接的转换动画
     *
     * @param endAction 结束动画后执行的操作
     */
    public void disconnect(Runnable endAction) {
        LogUtils.d(TAG, "disconnect");
        endAllAnimators();
        state = STATE_DISCONNECT_START;
        // This is the first of three steps: the background goes to default and the icon fades out.
        // loopDisconnecting then spins once, and fadeOutDisconnect fades the default icon in
        // before endAction.
        animateBgColor(activeBgColor, defaultBgColor);
        animateIconAlpha(255, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                loopDisconnecting(endAction);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends, rather than cancels, the running animators on detach; since end() fires end
        // listeners, a chained step may start from here.
        endAllAnimators();
    }
}
