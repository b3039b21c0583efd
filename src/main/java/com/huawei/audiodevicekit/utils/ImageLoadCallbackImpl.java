/*
 * Picasso load callback for one ImageView: on success and on error alike, it logs the outcome and
 * cancels, through the given Picasso instance, the request tied to that view. Only the log line
 * tells the two outcomes apart.
 */
package com.huawei.audiodevicekit.utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.squareup.picasso.Callback;

/**
 * 图像加载结束时的回调
 */
public class ImageLoadCallbackImpl implements Callback {
    private Picasso picasso;
    private ImageView imageView;

    public ImageLoadCallbackImpl(Picasso picasso, ImageView imageView) {
        this.picasso = picasso;
        this.imageView = imageView;
    }

    @Override
    public void onError(Exception e) {
        LogUtils.d("LoadCallbackUtils", "LoadCallbackUtils ==> onError");
        picasso.cancelRequest(imageView);
    }

    @Override
    public void onSuccess() {
        LogUtils.d("LoadCallbackUtils", "LoadCallbackUtils ==> onSuccess");
        picasso.cancelRequest(imageView);
    }
}
