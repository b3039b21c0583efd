/*
 * Shows an animated PNG taken from a resource id (the apngRes XML attribute or setApngRes) or from
 * a file path (setApngFile). Each load builds a new APNGDrawable and installs it as the image.
 * Later play or pause requests act on whichever drawable was loaded last. setPlayingAsync posts
 * the request, so the playback change runs on the view's UI thread after work already queued
 * there.
 */
package com.huawei.audiodevicekit.apng;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.penfeizhou.animation.apng.APNGDrawable;

import com.github.penfeizhou.animation.loader.FileLoader;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.huawei.audiodevicekit.uikit.R;

public class ApngImageView extends AppCompatImageView {
    private APNGDrawable apngDrawable;

    private String apngFile;

    private int apngResId = 0;

    /**
     * Android调用本构造器
     *
     * @param context 上下文
     * @param attrs 属性列表
     */
    public ApngImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    private void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ApngImageView,
                defStyleAttr, 0);
        // A missing attribute yields -1, which setApngRes treats like 0 and skips loading.
        apngResId = typedArray.getResourceId(R.styleable.ApngImageView_apngRes, -1);
        typedArray.recycle();
        setApngRes(apngResId);
    }

    private void updatePlayback(boolean playing) {
        if (playing) {
            playApng();
        } else {
            pauseApng();
        }
    }

    private void loadApngFile() {
        FileLoader fileSource = new FileLoader(apngFile);
        apngDrawable = new APNGDrawable(fileSource);
        setImageDrawable(apngDrawable);
    }

    private void loadApngRes() {
        ResourceStreamLoader resourceSource = new ResourceStreamLoader(getContext(), apngResId);
        apngDrawable = new APNGDrawable(resourceSource);
        setImageDrawable(apngDrawable);
    }

    private void playApng() {
        // Play and pause do nothing until a file or resource has been loaded.
        if (apngDrawable == null) {
            return;
        }

        // Stopping and resetting before start makes every play request restart from the first
        // frame rather than resume.
        if (apngDrawable.isRunning()) {
            apngDrawable.stop();
        }
        apngDrawable.reset();
        apngDrawable.start();
    }

    private void pauseApng() {
        if (apngDrawable == null) {
            return;
        }
        apngDrawable.stop();
    }

    /**
     * 异步设置动图播放状态
     *
     * @param playing true: 播放，false: 暂停
     */
    public void setPlayingAsync(boolean playing) {
        post(() -> updatePlayback(playing));
    }

    /**
     * 通过文件路径载入动图
     *
     * @param apngFile 动图文件路径
     */
    public void setApngFile(String apngFile) {
        this.apngFile = apngFile;
        // An empty or null path only records the value; the drawable currently shown is kept.
        if (!TextUtils.isEmpty(apngFile)) {
            loadApngFile();
        }
    }

    /**
     * 通过资源Id载入动图
     *
     * @param apngResId 动图文件资源Id
     */
    public void setApngRes(int apngResId) {
        this.apngResId = apngResId;
        if (apngResId != 0 && apngResId != -1) {
            loadApngRes();
        }
    }
}
