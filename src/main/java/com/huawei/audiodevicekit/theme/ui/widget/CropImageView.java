package com.huawei.audiodevicekit.theme.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import bitmaputils.BitmapRegionProcessor;
import themeutil.FileSizeUtils;

import callback.CropCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.math.BigDecimal;

import transformation.RectCropTransformation;

/**
 * A custom ImageView for image cropping, supports drag and pinch to scale functionality.
 */
public class CropImageView extends AppCompatImageView {
    private static final String TAG = "ThemeAlbum_CropImageView";

    /**
     * Upper zoom bound is three times minScale, e.g. minScale 1.125 caps the scale at 3.375.
     */
    private static final int MAX_SCALE_FACTOR = 3;

    private static final float EPSILON = 1e-6f;

    private final Matrix imageMatrix = new Matrix();

    private ValueAnimator animator;

    private int intrinsicWidth;

    private int intrinsicHeight;

    private RectF cropRect;

    // Minimum scale factor
    private float minScale;

    private float lastTouchX;

    private float lastTouchY;

    private float lastDistance;

    /**
     * cropImage refuses to run while this is not 0.
     */
    private int touchMode = 0; // 0: None, 1: Drag, 2: Zoom

    private String imageUrl;

    private CropCallback callback;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX); // Use matrix-based scaling
    }

    /**
     * Gets the current scale factor of the image.
     *
     * @return The current scale factor.
     */
    private float getCurrentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // Reading only the X scale is enough because the matrix is only ever scaled uniformly and
        // translated.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Gets the image's bounding rectangle based on the current matrix.
     *
     * @return The image's bounding rectangle.
     */
    private RectF getImageRect() {
        // Drawable bounds mapped into view coordinates through the current matrix.
        RectF rect = new RectF(0, 0, intrinsicWidth, intrinsicHeight);
        imageMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Fits the image to the crop rectangle by calculating the appropriate scale and translation.
     */
    private void fitImageToCropRect() {
        if (cropRect == null || cropRect.width() <= 0 || cropRect.height() <= 0) {
            LogUtils.e(TAG, "Invalid cropRect size");
            return;
        }

        // Guards the divisions below against a zero drawable size.
        if (Math.abs(intrinsicWidth) < EPSILON || Math.abs(intrinsicHeight) < EPSILON) {
            LogUtils.e(TAG, "mIntrinsicWidth or mIntrinsicHeight is zero");
            return;
        }

        float scaleX = cropRect.width() / intrinsicWidth;
        float scaleY = cropRect.height() / intrinsicHeight;
        // Taking the larger ratio makes the image cover the crop rectangle in both directions. For
        // a 1080x720 image and an 800x810 crop, scaleX is about 0.74 and scaleY 1.125, so minScale
        // is 1.125 and the image becomes 1215x810.
        minScale = Math.max(scaleX, scaleY);

        // Reset drops any earlier pan or zoom before fitting again.
        imageMatrix.reset();
        imageMatrix.postScale(minScale, minScale);

        // Center the image in the crop rectangle
        float translateX = cropRect.centerX() - (new BigDecimal(intrinsicWidth)
                .multiply(new BigDecimal(minScale)).floatValue() / 2F);
        float translateY = cropRect.centerY() - (new BigDecimal(intrinsicHeight)
                .multiply(new BigDecimal(minScale)).floatValue() / 2F);
        // Translation is added after the scale, so it is in view pixels and is not scaled.
        imageMatrix.postTranslate(translateX, translateY);
        setImageMatrix(imageMatrix);
    }

    private void notifyCallback(String filePath, String thumbnail) {
        if (callback != null) {
            callback.onCropSuccess(filePath, thumbnail);
        }
    }

    /**
     * Only a full 3x3 matrix (9 values) is restored; anything else falls back to a fresh fit.
     * cropRect must be set before the image finishes loading.
     */
    private void restoreMatrix(float[] matrixValues) {
        if (matrixValues != null && matrixValues.length == 9) {
            imageMatrix.reset();
            imageMatrix.setValues(matrixValues);
            setImageMatrix(imageMatrix);

            // Recalculate minScale to ensure accurate touch event handling
            minScale = Math.max(cropRect.width() / intrinsicWidth, cropRect.height() / intrinsicHeight);
        } else {
            fitImageToCropRect();
        }
    }

    /**
     * Saves the cropped bitmap to a file.
     *
     * @param croppedBitmap The cropped bitmap.
     */
    private void saveBitmap(Bitmap croppedBitmap) {
        final String filePath = FileSizeUtils.saveBitmapToFile(croppedBitmap);
        if (TextUtils.isEmpty(filePath)) {
            if (callback != null) {
                callback.onCropFailure("save file failed");
            }
            // On failure the bitmap is left to Glide, which owns it; on success it is handed on to
            // BitmapRegionProcessor.
            return;
        }
        LogUtils.i(TAG, "saveBitmapToFile success");
        // Region values scale with the bitmap height: for a height of 1000 they are 600 and 400.
        BitmapRegionProcessor.Region cropRegion = new BitmapRegionProcessor.Region(0,
                (int) (croppedBitmap.getHeight() * 0.6F), croppedBitmap.getWidth(),
                (int) (croppedBitmap.getHeight() * 0.4F));
        // The callback fires from the processor's result, reporting both the saved file and the
        // thumbnail.
        BitmapRegionProcessor.getInstance().process(croppedBitmap, croppedBitmap.getWidth(),
                croppedBitmap.getHeight(), cropRegion, (thumbUrl) -> notifyCallback(filePath, thumbUrl));
    }

    /**
     * Ensures the image stays within the crop rectangle bounds.
     */
    private void constrainToCropRect() {
        // Only translates, never rescales. Because the scale never drops below minScale, the image
        // is at least as large as cropRect, so moving one edge on each axis is enough.
        RectF imageRect = getImageRect();

        float deltaX = 0f;
        float deltaY = 0f;

        // Check horizontal constraints
        if (imageRect.left > cropRect.left) {
            deltaX = cropRect.left - imageRect.left;
        } else if (imageRect.right < cropRect.right) {
            deltaX = cropRect.right - imageRect.right;
        }

        // Check vertical constraints
        if (imageRect.top > cropRect.top) {
            deltaY = cropRect.top - imageRect.top;
        } else if (imageRect.bottom < cropRect.bottom) {
            deltaY = cropRect.bottom - imageRect.bottom;
        }

        // Apply translation if needed
        if (Math.abs(deltaX) >= EPSILON || Math.abs(deltaY) >= EPSILON) {
            imageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(imageMatrix);
        }
    }

    /**
     * Calculates the distance between two fingers during a multi-touch event.
     *
     * @param event The motion event containing the touch points.
     * @return The distance between the two touch points.
     */
    private float calculateFingerDistance(MotionEvent event) {
        // Uses only pointer indices 0 and 1, so a third finger is ignored.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Performs the image cropping operation based on the current transformation matrix.
     */
    public void cropImage() {
        // Cropping mid-gesture would read a matrix that is still changing.
        if (touchMode != 0) {
            LogUtils.w(TAG, "Cropping is not allowed during touch.");
            return;
        }

        // The inverse maps the crop rectangle from view coordinates back to drawable pixels. With
        // scale 2 and a translation of -300, a crop left of 100 maps to (100 + 300) / 2 = 200.
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);

        RectF mappedRect = new RectF(cropRect);
        // Uses the same override(1080) as loadImage so both loads are sized alike. The float
        // bounds are truncated to int when passed.
        inverse.mapRect(mappedRect);
        // Use Glide to load and crop the image based on the calculated rectangle
        Glide.with(this).asBitmap().load(imageUrl)
                .override(1080).transform(
                        new RectCropTransformation((int) mappedRect.left,
                                (int) mappedRect.top, (int) mappedRect.width(),
                                (int) mappedRect.height()))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap croppedBitmap,
                            @Nullable Transition<? super Bitmap> transition) {
                        saveBitmap(croppedBitmap);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) {
                            callback.onCropFailure("load bitmap failed");
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Loads an image into the CropImageView from a URL and sets the callback for cropping.
     *
     * @param url         The URL of the image to load.
     * @param matrixValue The matrix values to be applied to the image.
     * @param callback    The callback to be notified of the cropping result.
     */
    public void loadImage(String url, float[] matrixValue, CropCallback callback) {
        // The URL is kept so cropImage can reload the same source.
        imageUrl = url;
        this.callback = callback;
        Glide.with(this).asDrawable().load(url)
                .override(1080).into(
                        new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource,
                                    @Nullable Transition<? super Drawable> transition) {
                                // Set the loaded image as the drawable of the ImageView
                                setImageDrawable(resource);
                                // Sizes must be set before restoreMatrix, which divides by them.
                                intrinsicWidth = resource.getIntrinsicWidth();
                                intrinsicHeight = resource.getIntrinsicHeight();
                                restoreMatrix(matrixValue);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

    }

    /**
     * Cancels any ongoing animations related to the image.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                touchMode = 1; // Drag mode
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to zoom and records the starting finger distance.
                lastDistance = calculateFingerDistance(event);
                touchMode = 2; // Zoom mode
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // Drag handling
                    float dx = event.getX() - lastTouchX;
                    float dy = event.getY() - lastTouchY;
                    imageMatrix.postTranslate(dx, dy); // Translate the image based on touch movement
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                } else if (touchMode == 2) {
                    // Zoom handling
                    float scale = calculateFingerDistance(event) / lastDistance;
                    // Clamps the resulting scale to [minScale, 3 * minScale]. At a current scale
                    // of 3 with minScale 1.125, spreading the fingers 1.5x would give 4.5, so the
                    // step is cut to 3.375 / 3 = 1.125.
                    float totalScale = getCurrentScale() * scale;
                    if (totalScale > MAX_SCALE_FACTOR * minScale) {
                        // Limit the maximum scale
                        scale = MAX_SCALE_FACTOR * minScale / getCurrentScale();
                    } else if (totalScale < minScale) {
                        // Ensure minimum scale is respected
                        scale = minScale / getCurrentScale();
                    }
                    // Zoom pivots on the view centre, not on the midpoint between the fingers.
                    imageMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
                    // The baseline is reset every move, so each step scales relative to the
                    // previous one.
                    lastDistance = calculateFingerDistance(event); // Update last distance
                }
                // The matrix is applied first; constrainToCropRect then reads it and pulls it back
                // inside the crop rectangle.
                setImageMatrix(imageMatrix); // Apply the modified matrix to the image
                constrainToCropRect(); // Ensure the image stays within the crop rectangle
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends the gesture; a finger still down does not resume
                // dragging.
                touchMode = 0; // Reset touch mode
                break;
            default:
                break;
        }
        return true; // Event handled
    }

    /**
     * The RectF is stored by reference, not copied. It must be set before an image loads or a crop
     * is made.
     */
    public void setCropRect(RectF cropRect) {
        this.cropRect = cropRect;
    }

}
