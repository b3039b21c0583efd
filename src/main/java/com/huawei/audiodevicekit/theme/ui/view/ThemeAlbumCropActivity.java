/*
 * Lets the user crop an image whose path and initial matrix come from the launching intent, and
 * returns the cropped file path, the final image matrix and an automatic color as an OK result.
 * The crop container is first sized to the column grid, then a posted task reads the mask's crop
 * rectangle, sizes the frame to it and loads the image into the crop view; configuration changes
 * repeat the same two steps. The save button starts the crop, and the result arrives only through
 * the callback field.
 */
package com.huawei.audiodevicekit.theme.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.theme.R;
import com.huawei.audiodevicekit.theme.ui.widget.CropImageView;
import com.huawei.audiodevicekit.theme.ui.widget.CropMaskView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import click.ClickUtils;

import app.activity.ActivityStackApi;

import display.DensityUtils;

import callback.CropCallback;

import contract.ThemeAlbumCropPresenter;
import contract.ThemeAlbumCropView;

import presenter.ThemeAlbumCropPresenterImpl;

/**
 * theme album crop activity
 *
 */
@Router(path = "/theme/activity/ThemeAlbumCropActivity")
public class ThemeAlbumCropActivity extends MyBaseAppCompatActivity<ThemeAlbumCropPresenter, ThemeAlbumCropView>
    implements ThemeAlbumCropView {
    private static final String TAG = "ThemeAlbum_ThemeAlbumCropActivity";

    /**
     * 裁剪区域
     */
    private CropImageView cropImageView;

    /**
     * 裁剪的蒙实区域
     */
    private CropMaskView cropMaskView;

    /**
     * 裁剪框
     */
    private ImageView cropFrame;

    /**
     * 裁剪容器
     */
    private View cropContainer;

    /**
     * Success closes the page with a result; failure is only logged, so the page stays open and
     * the user can save again or go back.
     */
    private final CropCallback cropCallback = new CropCallback() {
        @Override
        public void onCropSuccess(String filePath, String color) {
            onBitmapCropped(filePath, color);
        }

        @Override
        public void onCropFailure(String message) {
            LogUtils.e(TAG, "onCropFailure :%s ", message);
        }
    };

    /**
     * 获取图片矩阵的值
     */
    private float[] getImageMatrixValues() {
        final Matrix matrix = cropImageView.getImageMatrix();
        // Matrix.getValues fills the 3 by 3 matrix row by row into nine floats, the form the
        // caller receives under the matrix extra.
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        return matrixValues;
    }

    private void refreshCropLayout() {
        adjustColumnWidth();
        postLayoutUpdate();
    }

    private void applyCropRect() {
        RectF cropRect = cropMaskView.getCropRect();
        // A null crop rectangle ends here, so the frame is not resized and the image is not
        // loaded.
        if (cropRect == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = cropFrame.getLayoutParams();
        // Fractional sizes are truncated, so a 300.7 by 200.4 rectangle gives a 300 by 200 frame.
        layoutParams.width = (int) cropRect.width();
        layoutParams.height = (int) cropRect.height();
        cropFrame.setLayoutParams(layoutParams);
        cropImageView.setCropRect(cropRect);
        // Each call reloads the image, so after a configuration change the crop view starts again
        // from the intent's path and initial matrix.
        startCrop();
    }

    private void saveCrop() {
        cropImageView.cropImage();
    }

    private void onBitmapCropped(String path, String color) {
        LogUtils.i(TAG, "onBitmapCropped color:%s", color);
        // The launching intent is reused as the result, so its input extras travel back too, and
        // the matrix extra is overwritten with the current values.
        Intent intent = getIntent();
        intent.putExtra("ALBUM.OutputPath", path);
        intent.putExtra("ALBUM.MatrixValues", getImageMatrixValues());
        intent.putExtra("ALBUM.AutoColor", color);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void postLayoutUpdate() {
        // Posting defers reading the crop rectangle to the mask view's queue, after the container
        // width change has been applied.
        cropMaskView.post(() -> applyCropRect());
    }

    private void startCrop() {
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.w(TAG, "intent null error");
            return;
        }

        // 从意图中获取图片路径
        String imagePath = intent.getStringExtra("ALBUM.inputPath");
        if (TextUtils.isEmpty(imagePath)) {
            LogUtils.e(TAG, "imagePath is empty");
            finish(); // 如果路径为空，结束活动
        }

        // May be null when the launcher passed no matrix; it is handed to the crop view as is.
        float[] bitmapMatrixValues = intent.getFloatArrayExtra("ALBUM.MatrixValues");
        cropImageView.loadImage(imagePath, bitmapMatrixValues, cropCallback);
    }

    @Override
    public ThemeAlbumCropPresenter createPresenter() {
        return new ThemeAlbumCropPresenterImpl();
    }

    @Override
    public ThemeAlbumCropView getUiImplement() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_theme_album_crop;
    }

    @Override
    protected void initData() {
        super.initData();
        // Width first, then the posted rect update, so the rectangle is read after the container
        // has its new width.
        adjustColumnWidth();
        postLayoutUpdate();
    }

    @Override
    protected void initView() {
        cropContainer = findViewById(R.id.crop_view);
        cropImageView = findViewById(R.id.cropImageView);
        cropMaskView = findViewById(R.id.maskView);
        cropFrame = findViewById(R.id.cropFrame);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both steps run again because the column count and width class can change with the
        // configuration.
        runOnUiThread(this::refreshCropLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before content is set, so the fullscreen window
        // setup comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        super.onCreate(savedInstanceState);
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cropImageView.cancelAnimation();
    }

    /**
     * 适配不同屏幕
     */
    public void adjustColumnWidth() {
        HwColumnSystem hwColumnSystem = new HwColumnSystem(this);
        ViewGroup.LayoutParams layoutParams = cropContainer.getLayoutParams();
        int currentColumnType = hwColumnSystem.getTotalColumnCount();
        // Column counts other than 4, 8 and 12 leave the width as is. Example with 8 columns,
        // single column 60.5 px and gutter 24 px: 4 times 60 plus 3 times 24 gives 312 px, since
        // each column width is truncated before multiplying.
        if (currentColumnType == 4) {
            layoutParams.width = hwColumnSystem.getMaxColumnWidth() + 2 * hwColumnSystem.getMargin();
        } else if (currentColumnType == 8) {
            layoutParams.width = 4 * (int) hwColumnSystem.getSingleColumnWidth() + 3 * hwColumnSystem.getGutter();
        } else if (currentColumnType == 12) {
            if (DensityUtils.isNarrowLayout(getContext())) {
                layoutParams.width = 4 * (int) hwColumnSystem.getSingleColumnWidth() + 3 * hwColumnSystem.getGutter();
            } else {
                layoutParams.width = 6 * (int) hwColumnSystem.getSingleColumnWidth() + 5 * hwColumnSystem.getGutter();
            }
        }
        cropContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void setOnclick() {
        super.setOnclick();
        ClickUtils.setOnClick(findViewById(R.id.iv_crop_save), () -> saveCrop());
        // Back finishes without setting a result, so the caller gets the default canceled result.
        ClickUtils.setOnClick(findViewById(R.id.iv_crop_back), () -> finish());
    }
}
