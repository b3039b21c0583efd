/*
 * Shows a two-option earplug type picker for the current device, a memory option and a silicone
 * option, each a checkable text view. On start it registers a state listener, fills in the
 * description and animation, and asks the presenter for the current type; the reply arrives in
 * onEarplugsType and sets which option is checked. Tapping an option that reads as unchecked asks
 * the presenter to set type 2 for memory or 1 for silicone, and tapping the checked one sends
 * nothing. The listener is removed in onDestroy under the same tag it was registered with.
 */
package com.huawei.audiodevicekit.velrevia.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.velrevia.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.zallavio.ZallavioPresenter;
import app.zallavio.CurrentDeviceRouteView;

import velrevia.presenter.EarbudHearPresenter;

import storage.PreferenceStore;

import com.didi.drouter.api.DRouter;

import app.resource4.CloudResourceLoader;

@Router(path = "/velrevia/activity/EarbudHearSwitchActivity")
public class EarbudHearSwitchActivity extends MyBaseAppCompatActivity<ZallavioPresenter, CurrentDeviceRouteView>
        implements CurrentDeviceRouteView {
    private MultiUsageTextView memoryTextView;

    private MultiUsageTextView siliconeTextView;

    private TextView descTextView;

    private ApngImageView apngImageView;

    private HmTitleBar titleBar;

    @Override
    protected int getResId() {
        return R.layout.activity_earbud_hear_switch;
    }

    @Override
    protected void initView() {
        // The tag must match the one in onDestroy so that the same listener is removed.
        registerStatesListener(getCurrentDeviceMac(), "EarbudHearSwitchActivity");
        memoryTextView = findViewById(R.id.level_memory_textview);
        siliconeTextView = findViewById(R.id.silicone_textview);
        descTextView = findViewById(R.id.earbud_hear_switch_desc);
        apngImageView = findViewById(R.id.apng_image);
        titleBar = findViewById(R.id.zallavio_back);

        // The description is chosen by a resource key kept in preferences, falling back to the
        // default key when none is stored, and is then resolved to a string.
        String key = PreferenceStore.getInstance()
                .getString("lowConfigurationEarbudHearSwitchDesc", "m4_earbud_hearing_switch_tip");
        descTextView.setText(ResourceUtils2.getString2(key));
        memoryTextView.setOnCheckedClickListener(() -> {
            // Sends type 2 only when the memory option reads as unchecked, so tapping it while it
            // is selected sends no request.
            if (!memoryTextView.getCheckedState()) {
                getPresenter().setEarplugsType(2);
            }
        });
        siliconeTextView.setOnCheckedClickListener(this::selectSiliconeZallavio);
        titleBar.setOnIvAppBarNavigateClickListener(v -> finish());
        titleBar.updateMenuIcon(getDrawable(R.drawable.ic_wenhao), "0");
        titleBar.setOnIvMenuIconClickListener(this::showHelpPage);
        LogUtils.i("EarbudHearSwitchActivity", "productId:%s,subModelId:%s", getCurrentDeviceProductId(),
                getCurrentDeviceSubModelId());
        String path = CloudResourceLoader.getInstance()
                .getCloudResourcePath(getCurrentDeviceProductId(), getCurrentDeviceSubModelId(),
                        "sponge_earbud_animation.png");
        // The animation plays only when a cloud resource path exists for this product and
        // sub-model; otherwise the view is left without one.
        if (!TextUtils.isEmpty(path)) {
            apngImageView.setApngFile(path);
            apngImageView.setPlayingAsync(true);
        }
        // The answer comes back asynchronously through onEarplugsType, which sets the initial
        // checked state.
        getPresenter().getEarplugsType();
    }

    @Override
    protected void onDestroy() {
        removeStatesListener(getCurrentDeviceMac(), "EarbudHearSwitchActivity");
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onEarplugsType(int value) {
        LogUtils.i("EarbudHearSwitchActivity", "onEarplugsType type:%s", value);
        // -1 is skipped, so both options keep their current state and no report is sent.
        if (value == -1) {
            return;
        }
        BiReportUtils.dotting("08301008", String.valueOf(value));
        // Value 2 checks memory and unchecks silicone, value 1 does the reverse, and any other
        // value unchecks both.
        memoryTextView.setCheckedState(value == 2);
        siliconeTextView.setCheckedState(value == 1);
    }

    @Override
    public ZallavioPresenter createPresenter() {
        return new EarbudHearPresenter();
    }

    @Override
    public CurrentDeviceRouteView getUiImplement() {
        return this;
    }

    private void selectSiliconeZallavio() {
        // Same rule as the memory option: type 1 is sent only when silicone is not already
        // checked.
        if (!siliconeTextView.getCheckedState()) {
            getPresenter().setEarplugsType(1);
        }
    }

    private void showHelpPage(View view) {
        // Opens the help page for this product; the single-top flag reuses the help activity if it
        // is already on top instead of stacking another.
        DRouter.build("/help/activity/WebViewActivity").putExtra("FunctionSource", "Question_Mark_More")
                .putExtra("productId", getCurrentDeviceProductId())
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .start();
    }
}
