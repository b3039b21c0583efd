package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.squareup.picasso.Transformation;

/**
 * PicassoUtils
 *
 */
public class PicassoUtils {
    /**
     * 获取按采样率缩小的图片
     *
     * @param res res
     * @param resourceId resourceId
     * @param sampleRatio sampleRatio
     * @return Bitmap
     */
    private static Bitmap decodeSampledBitmap(Resources res, int resourceId, int sampleRatio) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Android rounds this down to a power of two and treats values below 1 as 1; a ratio of 4
        // turns a 400x400 image into 100x100, one sixteenth of the pixels.
        options.inSampleSize = sampleRatio;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resourceId, options);
    }

    /**
     * 创建按采样率缩小的图片Drawable
     *
     * @param res res
     * @param resourceId resourceId
     * @param sampleRatio sampleRatio
     * @return BitmapDrawable
     */
    public static BitmapDrawable createSampledBitmapDrawable(Resources res, int resourceId, int sampleRatio) {
        // decodeResource returns null when the resource cannot be decoded, and that null bitmap
        // goes straight into the drawable.
        return new BitmapDrawable(res, decodeSampledBitmap(res, resourceId, sampleRatio));
    }

    /**
     * 加载图片
     *
     * @param context context
     * @param resourceId resourceId
     * @param imageView imageView
     * @param imageTransform imageTransform
     */
    public static void loadResourceImage(
            Context context, int resourceId, ImageView imageView, Transformation imageTransform) {
        // Picasso.get() returns the shared singleton; the same instance is also handed to the
        // callback with the target view.
        Picasso instance = Picasso.get();
        instance.load(resourceId)
                .transform(imageTransform)
                .into(imageView, new ImageLoadCallbackImpl(
                        instance,
                        imageView));
    }

    /**
     * 加载图片
     *
     * @param context context
     * @param url url
     * @param imageView imageView
     */
    public static void loadUrlImage(Context context, String url, ImageView imageView) {
        Picasso instance = Picasso.get();
        instance.load(url)
                .into(imageView, new ImageLoadCallbackImpl(
                        instance,
                        imageView));
    }

    /**
     * 加载图片
     *
     * @param context context
     * @param url url
     * @param imgView imgView
     * @param imageTransform imageTransform
     * @param placeholderResId placeholderResId
     */
    public static void loadUriImageWithPlaceholder(Context context, String url, ImageView imgView, Transformation imageTransform, int placeholderResId){
        Picasso instance = Picasso.get();
        // Uri.parse throws NullPointerException on a null url, before any placeholder is shown.
        instance.load(Uri.parse(url))
              .placeholder(placeholderResId)
              .transform(imageTransform)
              .into(imgView, new ImageLoadCallbackImpl(
                        instance,
                        imgView));
    }
}
