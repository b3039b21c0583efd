/*
 * Compound view that inflates its own layout into itself and holds one image, whose rotation and
 * picture can be set. Every constructor funnels into init, which reads optional rotationX and
 * rotationY values from the ImageAnim styleable and applies them to that image. Callers change the
 * picture afterwards through setImageDrawable.
 */
package com.huawei.audiodevicekit.uikit.anim.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.audiodevicekit.uikit.R;

/**
 * Anchor View
 *
 */
public class AnchorView extends LinearLayout {

    /**
     * The image inside the inflated layout; init assigns it, so it is set once any constructor
     * returns.
     */
    private ImageView ivOperationButton;

    /**
     * Anchor View
     *
     * @param context context
     */
    public AnchorView(Context context) {
        super(context);
        // With no attribute set, the styled attributes yield only defaults, so the image rotation
        // stays as inflated.
        init(null, 0);
    }

    /**
     * Anchor View
     *
     * @param context context
     * @param attrs   attrs
     */
    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /**
     * Anchor View
     *
     * @param context      context
     * @param attrs        attrs
     * @param defStyleAttr Style
     */
    public AnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, width, height);
        Bitmap.Config config;
        if (drawable.getOpacity() != PixelFormat.OPAQUE) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            config = Bitmap.Config.RGB_565;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    @SuppressLint("DrawAllocation")
    private GradientDrawable genGradientDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setSize(130, 130);
        gradientDrawable.setColor(Color.parseColor("#0072ff"));
        return gradientDrawable;
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this with attachToRoot true adds the layout's contents as children of this
        // LinearLayout and returns this view itself, so the lookup below searches the merged
        // hierarchy.
        View root = inflater.inflate(R.layout.layout_anchor_view, this, true);
        ivOperationButton = root.findViewById(R.id.iv_operation_button);
        // Shares the ImageAnim styleable with the ImageAnim widget. Each value defaults to the
        // image's current rotation, so an absent attribute leaves the inflated rotation untouched.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageAnim, defStyle, 0);
        float rotationX = typedArray.getFloat(R.styleable.ImageAnim_rotationX, ivOperationButton.getRotationX());
        float rotationY = typedArray.getFloat(R.styleable.ImageAnim_rotationY, ivOperationButton.getRotationY());
        ivOperationButton.setRotationX(rotationX);
        ivOperationButton.setRotationY(rotationY);
        typedArray.recycle();
    }

    /**
     * Set Image
     *
     * @param drawable Image Drawable
     */
    public void setImageDrawable(Drawable drawable) {
        // A null drawable is ignored, so the previous picture stays instead of being cleared.
        if (drawable != null) {
            ivOperationButton.setImageDrawable(drawable);
        }
    }
}
