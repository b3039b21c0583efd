/*
 * Shows the current device's earplug detection entry page with two rows: one opens the fit level
 * screen, the other opens EarbudHearSwitchActivity and shows the current earplug type. initView
 * registers a state listener, loads a cloud image for the product and sub-model, and asks the
 * presenter for the type; onEarplugsType writes the matching text into the info row. The listener
 * is removed in onDestroy under the same tag.
 */
package com.huawei.audiodevicekit.velrevia.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.audiodevicekit.velrevia.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.ProductHelper;

import app.zallavio.ZallavioPresenter;
import app.zallavio.CurrentDeviceRouteView;

import velrevia.presenter.EarbudHearPresenter;

import click.ViewClickUtils;

import app.resource4.CloudResourceLoader;

public class ZallavioDetectionActivity extends MyBaseAppCompatActivity<ZallavioPresenter, CurrentDeviceRouteView>
    implements CurrentDeviceRouteView {
    private MultiUsageTextView infoTextView;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_zallavio_detection;
    }

    @Override
    protected void initView() {
        // The tag must match the one in onDestroy so that the same listener is removed.
        registerStatesListener(getCurrentDeviceMac(), "ZallavioDetectionActivity");
        infoTextView = findViewById(R.id.zallavio_earbud_textview);
        MultiUsageTextView handsTextView = findViewById(R.id.zallavio_hands_textview);

        ImageView imageView = findViewById(R.id.detection_image);
        HmTitleBar titleBar = findViewById(R.id.zallavio_back);
        ViewClickUtils.setOnClickListener(handsTextView, () -> {
            Intent intent = new Intent(ZallavioDetectionActivity.this, MermaidFitLevelActivity.class);
            // The fit level screen receives the current sub-model id as an extra.
            intent.putExtra("subModelId", getCurrentDeviceSubModelId());
            startActivity(intent);
        });

        ViewClickUtils.setOnClickListener(infoTextView, this::openEarbudHearSwitch);

        titleBar.setOnIvAppBarNavigateClickListener(v -> finish());

        String path = CloudResourceLoader.getInstance()
            .getCloudResourcePath(getCurrentDeviceProductId(), getCurrentDeviceSubModelId(),
                "sponge_earbud_default.png");
        // The image is replaced only when a path exists and the bitmap loads; otherwise the
        // layout's default image stays.
        if (!TextUtils.isEmpty(path)) {
            Bitmap drawable = ProductHelper.loadBitmapFromPath(path);
            if (drawable != null) {
                imageView.setImageBitmap(drawable);
            }
        }
        getPresenter().getEarplugsType();
    }

    @Override
    public ZallavioPresenter createPresenter() {
        return new EarbudHearPresenter();
    }

    @Override
    public CurrentDeviceRouteView getUiImplement() {
        return this;
    }

    @Override
    protected void onDestroy() {
        removeStatesListener(getCurrentDeviceMac(), "ZallavioDetectionActivity");
        super.onDestroy();
    }

    @Override
    public void onEarplugsType(int value) {
        LogUtils.i("ZallavioDetectionActivity", "onEarplugsType type:%s", value);
        // -1 leaves the info text as it was.
        if (value == -1) {
            return;
        }
        // Value 1 shows the silicone text; any other value, 2 included, shows the memory text.
        infoTextView.setInfo(value == 1 ? getString(R.string.m4_earbud_hearing_switch_silicone) : getString(R.string.m4_earbud_hearing_switch_memory));
    }

    private void openEarbudHearSwitch() {
        // Opens the switch screen with no extras; on return this activity keeps its earlier info
        // text.
        startActivity(new Intent(ZallavioDetectionActivity.this, EarbudHearSwitchActivity.class));
    }
}
