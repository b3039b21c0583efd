/*
 * Shows and edits the earbuds' volume-adjust gesture setting, with an optional cloud animation and
 * a FAQ link. It uses the MVP base activity: DeviceSettingsPresenter is created as the presenter,
 * and this activity is its TouchStatusView. The presenter reports the switch state and the
 * selected back and front actions through showTouchStatus. That call is moved to the UI thread and
 * either hides the option list or lazily inflates it and marks the matching options. User clicks
 * go the other way, to the presenter, through setTouchTipVisible for the switch and showTouchTip
 * for an option.
 */
package com.huawei.audiodevicekit.evnedex;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.evnedex.api.VolumeAdjustHelper;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import app.activity.SystemUtils;
import app.resource4.CloudResourceLoader;
import com.didi.drouter.api.DRouter;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import touch.presenter.DeviceSettingsPresenter;
import velbezo.TouchStatusView;
import velbezo.TouchTipView;

import java.util.Locale;

@Router(path = "/evnedex/activity/VolumeAdjustActivity")
public class VolumeAdjustActivity extends MyBaseAppCompatActivity<TouchTipView, TouchStatusView>
    implements TouchStatusView {

    /**
     * Placeholder for the option list. After its one inflation, ViewStub passes setVisibility on
     * to the inflated layout, which is why the code keeps toggling stub rather than stubLinear.
     */
    private ViewStub stub;
    private LinearLayout stubLinear;
    private MultiUsageTextView changeSwitch;
    private HmTitleBar titleBar;
    private ApngImageView apngImage;
    /**
     * Guards the single stub.inflate() call, because ViewStub removes itself from its parent on
     * inflation and throws if inflated again.
     */
    private boolean stubInflated = false;
    private HwTextView faqText;
    /**
     * Built on first inflation in the order back increase, back reduce, back nothing, front
     * increase, front reduce, front nothing; null until then.
     */
    private MultiUsageTextView[] optionViews;

    @Override
    public TouchStatusView getUiImplement() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_volume_adjust;
    }

    @Override
    public void showTouchStatus(boolean isOpen, String pushBack, String pushFront) {
        // Touches views, so the update is posted to the UI thread whatever thread calls this.
        ThreadUtils.runOnUiThread(() -> applySwitchState(isOpen, pushBack, pushFront));
    }
    /**
     * When closed it only hides the options and ignores pushBack and pushFront. When open it shows
     * them, inflating on first use, and re-marks which ones are checked.
     */
    private void applySwitchState(boolean isOpen, String pushBack, String pushFront) {
        changeSwitch.setCheckedState(isOpen);
        if (!isOpen) {
            stub.setVisibility(View.GONE);
        } else {
            updateOptionStates(pushBack, pushFront);
        }
    }
    @Override
    protected void initData() {
        titleBar.setTitleText(R.string.gesture_guidance_adjust_volume);
        // The animation path depends on the current product and sub-model. It is played only when
        // the path is non-empty and the file exists; otherwise the image view is set to GONE so it
        // takes no space.
        String volumeAdjustPath = CloudResourceLoader.getInstance().getCloudResourcePath(getCurrentDeviceProductId(),
                getCurrentDeviceSubModelId(), VolumeAdjustHelper.VOLUMEADJUST_APNG_NAME);
        if (!TextUtils.isEmpty(volumeAdjustPath) && FileUtils.isFileExists(volumeAdjustPath)) {
            apngImage.setApngFile(volumeAdjustPath);
            apngImage.setPlayingAsync(true);
            apngImage.setVisibility(View.VISIBLE);
        } else {
            apngImage.setVisibility(View.GONE);
        }

        getPresenter().hideTouchTip();
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.toolbar);
        changeSwitch = findViewById(R.id.change_switch);
        stub = findViewById(R.id.stub);
        apngImage = findViewById(R.id.apng_image);

        faqText = findViewById(R.id.volume_faq);
        // The link text is inserted into the FAQ template with Locale.ROOT, so formatting does not
        // follow the device locale. The same text goes into linkItem, which carries the colour and
        // the click target openVolumeFaq.
        String faqTips = String.format(Locale.ROOT, getResources().getString(R.string.laboratory_volume_adjust_faq_tips), getResources().getString(R.string.laboratory_volume_adjust_faq_link_content));
        TextLinkItem linkItem = new TextLinkItem();
        linkItem.setText(getResources().getString(R.string.laboratory_volume_adjust_faq_link_content));
        linkItem.setColorRes(SystemUtils.isHarmonyOs() ? R.color.emui_activated : R.color.textColorPrimaryActivated);
        TextLinkHelper.setClickableText(getContext(), faqText, faqTips, linkItem,this::openVolumeFaq);
    }

    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener(v -> finish());

        // Sends the presenter the inverse of the switch's current checked state.
        changeSwitch.setOnCheckedClickListener(()->getPresenter().setTouchTipVisible(!changeSwitch.getCheckedState()));
    }

    @Override
    public TouchTipView createPresenter() {
        return new DeviceSettingsPresenter();
    }

    /**
     * The first call inflates the stub and wires each option to onOptionClicked; later calls only
     * make it visible again. Each option is then checked when its tag equals pushBack or
     * pushFront, so every option view needs a non-null tag. Example: if pushBack equals
     * back_reduce's tag and pushFront equals front_nothing's tag, exactly those two end up
     * checked.
     */
    private void updateOptionStates(String pushBack, String pushFront) {
        if (!stubInflated) {
            stubInflated = true;
            stub.inflate();
            stubLinear = findViewById(R.id.stubLinear);
            optionViews = new MultiUsageTextView[]{
                    stubLinear.findViewById(R.id.back_increase),
                    stubLinear.findViewById(R.id.back_reduce),
                    stubLinear.findViewById(R.id.back_nothing),
                    stubLinear.findViewById(R.id.front_increase),
                    stubLinear.findViewById(R.id.front_reduce),
                    stubLinear.findViewById(R.id.front_nothing)
            };

            for (MultiUsageTextView optionView : optionViews) {
                optionView.setOnClickListener(v -> onOptionClicked(optionView, v));
            }
        } else {
            stub.setVisibility(View.VISIBLE);
        }

        for (MultiUsageTextView optionView : optionViews) {
            boolean isChecked = optionView.getTag().equals(pushBack) || optionView.getTag().equals(pushFront);
            optionView.setCheckedState(isChecked);
        }
    }

    /**
     * Forwards the clicked option's tag as a string; v is not read.
     */
    private void onOptionClicked(MultiUsageTextView optionView, View v) {
        getPresenter().showTouchTip(optionView.getTag().toString());
    }
    /**
     * Opens the help web page through the router, passing a fixed source key and the current
     * device's product id.
     */
    private void openVolumeFaq() {
        DRouter.build("/help/activity/WebViewActivity")
                .putExtra("FunctionSource", "Volume_Adjust_Gesture")
                .putExtra("productId", getCurrentDeviceProductId())
                .start();
    }
}
