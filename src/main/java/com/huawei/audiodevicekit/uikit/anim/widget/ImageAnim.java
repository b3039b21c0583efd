/*
 * Composite view showing a product image with anchor markers placed on it at points given in the
 * image's design units. Constructors run init, which inflates and centers the layout, then reads
 * drawables, visibility flags and rotations from styleable attributes. Each measure and layout
 * pass, and the first draw if still needed, calls moveAnchorView, which scales the stored points
 * by the image's rendered height and centers the markers on them. Getters expose the image and
 * anchors so other code can animate them, and stopAnim clears view animations on the anchors.
 */
package com.huawei.audiodevicekit.uikit.anim.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.audiodevicekit.uikit.R;

/**
 * Image Anim View
 *
 */
public class ImageAnim extends RelativeLayout {
    private static final String TAG = ImageAnim.class.getSimpleName();
    private ImageView ivHeadset;
    private TextPaint mTextPaint;
    private AnchorView anchorViewBottom;
    private AnchorView anchorViewTop;
    private AnchorView anchorViewTopBack;
    private AnchorView anchorViewBottomBack;
    /**
     * Holder for the most recently read drawable. Each branch of initRes overwrites it, so after
     * init it holds whichever attribute was read last.
     */
    private Drawable mSrc;
    private boolean isPlaying = false;
    /**
     * Replaced in initRes by the imageBgColor attribute, or by -1 when that attribute is absent.
     */
    private int mImageBgColor = Color.BLUE;
    /**
     * Front anchor point in the design image's units; moveAnchorView multiplies it by the
     * rendered-to-design height ratio.
     */
    private float mAnchorX;
    private float mAnchorY;
    /**
     * Back anchor point in the same units; it is only applied when the back anchors are shown.
     */
    private float mAnchorXBack;
    private float mAnchorYBack;
    /**
     * Design image size; only the height feeds the scale ratio in moveAnchorView.
     */
    private float mImageWidth;
    private float mImageHeight;
    private boolean isShowBackAnchor;
    private boolean isShowTopAnchor;
    /**
     * Set once moveAnchorView has positioned the anchors against a nonzero image width; while it
     * is false, onDraw retries the placement.
     */
    private boolean hasMoveAnchor = false;

    /**
     * Image Anim
     *
     * @param context context
     */
    public ImageAnim(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Image Anim
     *
     * @param context context
     * @param attrs   attrs
     */
    public ImageAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /**
     * Image Anim
     *
     * @param context      context
     * @param attrs        attrs
     * @param defStyleAttr Style
     */
    public ImageAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflated without a parent and then added with wrap-content params centered horizontally,
        // so the whole image group sits in the middle of this RelativeLayout.
        View root = View.inflate(getContext(), R.layout.layout_image_anim, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(root, layoutParams);
        ivHeadset = root.findViewById(R.id.iv_headset);
        anchorViewBottom = root.findViewById(R.id.anchor_view_bottom);
        anchorViewTop = root.findViewById(R.id.anchor_view_top);
        anchorViewTopBack = root.findViewById(R.id.anchor_view_back_bottom);
        anchorViewBottomBack = root.findViewById(R.id.anchor_view_back_top);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageAnim, defStyle, 0);
        mAnchorX = typedArray.getFloat(R.styleable.ImageAnim_anchorX, 0.0f);
        mAnchorY = typedArray.getFloat(R.styleable.ImageAnim_anchorY, 0.0f);
        mImageWidth = typedArray.getFloat(R.styleable.ImageAnim_audioImageWidth, 0.0f);
        mImageHeight = typedArray.getFloat(R.styleable.ImageAnim_audioImageHeight, 0.0f);
        // Order matters: initVisible sets isShowBackAnchor before initAnchorView reads it to
        // decide whether the back anchors get rotated.
        initRes(typedArray);
        initVisible(typedArray);
        initAnchorView(typedArray);
        typedArray.recycle();
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void initAnchorView(TypedArray typedArray) {
        // -1 marks an absent attribute, so that axis keeps its inflated rotation; an explicit
        // value of -1 is treated the same way.
        float rotationX = typedArray.getFloat(R.styleable.ImageAnim_rotationX, -1.0f);
        float rotationY = typedArray.getFloat(R.styleable.ImageAnim_rotationY, -1.0f);
        mAnchorXBack = typedArray.getFloat(R.styleable.ImageAnim_anchorXBack, 0.0f);
        mAnchorYBack = typedArray.getFloat(R.styleable.ImageAnim_anchorYBack, 0.0f);

        if (rotationX != -1) {
            anchorViewBottom.setRotationX(rotationX);
            anchorViewTop.setRotationX(rotationX);
            if (isShowBackAnchor) {
                anchorViewTopBack.setRotationX(rotationX);
                anchorViewBottomBack.setRotationX(rotationX);
            }
        }

        if (rotationY != -1) {
            anchorViewBottom.setRotationY(rotationY);
            anchorViewTop.setRotationY(rotationY);
            if (isShowBackAnchor) {
                anchorViewTopBack.setRotationY(rotationY);
                anchorViewBottomBack.setRotationY(rotationY);
            }
        }
    }

    private void initRes(TypedArray typedArray) {
        if (typedArray.hasValue(R.styleable.ImageAnim_src)) {
            mSrc = typedArray.getDrawable(R.styleable.ImageAnim_src);
            ivHeadset.setImageDrawable(mSrc);
        }

        // Precedence follows order: anchorSrc sets all four markers, then anchorTopSrc replaces
        // the two top ones and anchorBottomSrc the two bottom ones. AnchorView ignores null
        // drawables, so an unresolvable value changes nothing.
        if (typedArray.hasValue(R.styleable.ImageAnim_anchorSrc)) {
            mSrc = typedArray.getDrawable(R.styleable.ImageAnim_anchorSrc);
            anchorViewBottom.setImageDrawable(mSrc);
            anchorViewTop.setImageDrawable(mSrc);
            anchorViewBottomBack.setImageDrawable(mSrc);
            anchorViewTopBack.setImageDrawable(mSrc);
        }

        if (typedArray.hasValue(R.styleable.ImageAnim_anchorTopSrc)) {
            mSrc = typedArray.getDrawable(R.styleable.ImageAnim_anchorTopSrc);
            anchorViewTop.setImageDrawable(mSrc);
            anchorViewTopBack.setImageDrawable(mSrc);
        }

        if (typedArray.hasValue(R.styleable.ImageAnim_anchorBottomSrc)) {
            mSrc = typedArray.getDrawable(R.styleable.ImageAnim_anchorBottomSrc);
            anchorViewBottomBack.setImageDrawable(mSrc);
            anchorViewBottom.setImageDrawable(mSrc);
        }

        // -1 serves as the absent sentinel; only a different color is applied to the image
        // background.
        mImageBgColor = typedArray.getColor(R.styleable.ImageAnim_imageBgColor, -1);
        if (mImageBgColor != -1) {
            ivHeadset.setBackgroundColor(mImageBgColor);
        }
    }

    private void initVisible(TypedArray typedArray) {
        isShowTopAnchor = typedArray.getBoolean(R.styleable.ImageAnim_showTopAnchor, false);
        isShowBackAnchor = typedArray.getBoolean(R.styleable.ImageAnim_showBackAnchor, false);
        anchorViewTopBack.setVisibility(isShowBackAnchor ? VISIBLE : GONE);
        anchorViewBottomBack.setVisibility(isShowBackAnchor ? VISIBLE : GONE);
        anchorViewTop.setVisibility(isShowTopAnchor ? VISIBLE : GONE);
        // This overrides the earlier setting for anchorViewTopBack: it is visible only when both
        // flags are true. For example, showBackAnchor true with showTopAnchor false hides it,
        // while anchorViewBottomBack stays visible.
        anchorViewTopBack.setVisibility(isShowBackAnchor && isShowTopAnchor ? VISIBLE : GONE);
    }

    public AnchorView getAnchorViewBottom() {
        return anchorViewBottom;
    }

    public AnchorView getAnchorViewBottomBack() {
        return anchorViewBottomBack;
    }

    public AnchorView getAnchorViewTop() {
        return anchorViewTop;
    }

    public AnchorView getAnchorViewTopBack() {
        return anchorViewTopBack;
    }

    public ImageView getHeadsetPic() {
        return ivHeadset;
    }

    public boolean isShowTopAnchor() {
        return isShowTopAnchor;
    }

    /**
     * Start Anim
     */
    public void startAnim() {

    }

    /**
     * Stop Anim
     */
    public void stopAnim() {
        // findViewById returns null when the inflated layout has no view with that id, so each
        // anchor is checked before its view animation is cleared.
        if (anchorViewBottom != null) {
            anchorViewBottom.clearAnimation();
        }
        if (anchorViewTop != null) {
            anchorViewTop.clearAnimation();
        }
        if (anchorViewBottomBack != null) {
            anchorViewBottomBack.clearAnimation();
        }
        if (anchorViewTopBack != null) {
            anchorViewTopBack.clearAnimation();
        }
    }

    /**
     * Move Anchor View
     */
    public void moveAnchorView() {
        // Until the image has been laid out its width is 0. In that case nothing moves and
        // hasMoveAnchor stays false, so onDraw tries again.
        int width = ivHeadset.getWidth();
        int height = ivHeadset.getHeight();
        Log.d(TAG, "moveAnchorView hasMoveAnchor = " + hasMoveAnchor + ",width = " + width + ",height = " + height);
        if (width != 0) {
            // Scale from design units to rendered pixels, used for both axes. For example, a 600
            // px tall image from a 300-unit design gives ratio 2, and mAnchorX 100 with an 80 px
            // wide anchor puts its left edge at 100*2-40 = 160.
            float ratio = height / mImageHeight;

            // Subtracting half the anchor's size centers the marker on the point. The bottom
            // anchor's size is used for the top one too, so both front markers share one position.
            float tempAnchorX = mAnchorX * ratio - anchorViewBottom.getWidth() / 2.0f;
            float tempAnchorY = mAnchorY * ratio - anchorViewBottom.getHeight() / 2.0f;
            Log.d(TAG, "moveAnchorView ratio = " + ratio + ",tempAnchorX = "
                    + tempAnchorX + ",tempAnchorY = " + tempAnchorY);

            anchorViewBottom.setX(tempAnchorX);
            anchorViewBottom.setY(tempAnchorY);

            anchorViewTop.setX(tempAnchorX);
            anchorViewTop.setY(tempAnchorY);

            if (isShowBackAnchor) {
                float tempAnchorXBack = mAnchorXBack * ratio - anchorViewBottomBack.getWidth() / 2.0f;
                float tempAnchorYBack = mAnchorYBack * ratio - anchorViewBottomBack.getHeight() / 2.0f;
                Log.d(TAG, "moveAnchorView ratio = " + ratio + ",mAnchorXBack = "
                        + mAnchorXBack + ",mAnchorYBack = " + mAnchorYBack);
                anchorViewBottomBack.setX(tempAnchorXBack);
                anchorViewBottomBack.setY(tempAnchorYBack);

                anchorViewTopBack.setX(tempAnchorXBack);
                anchorViewTopBack.setY(tempAnchorYBack);
            }
            hasMoveAnchor = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fallback for when the measure and layout passes ran before the image had a width.
        if (!hasMoveAnchor) {
            moveAnchorView();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // setX stores an offset from the child's laid-out left edge, so each new layout needs the
        // positions recomputed.
        moveAnchorView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth reflects the last layout, not this measurement, so on the first pass this call
        // does nothing and the later onLayout call does the placement.
        moveAnchorView();
    }
}
