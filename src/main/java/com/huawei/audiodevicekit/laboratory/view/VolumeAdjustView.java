/*
 * Builds a settings card for earbud tap gestures: a master switch, a left and a right selector
 * that each pick increase volume, decrease volume or no function, two animated previews and an FAQ
 * link. The constructor binds a ControlPresenter to this view, inflates the layout and reads the
 * device's supported functions to set gestureMode. It then wires content whose titles, animations
 * and visible rows depend on that mode. User choices go out through presenter.setValue and
 * presenter.setSwitch, and state comes back through the SwitchView callbacks showSwitch and
 * showLevel, which also record the left and right values used to preselect dialog entries.
 */
package com.huawei.audiodevicekit.laboratory.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.deviceapi.DevicePlugin;
import app.resource4.CloudResourceLoader;
import app.activity.SystemUtils;
import app.whitelist.MbbAbilityCache;
import app.ui.model.SelectableItem;
import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.bean.MultipleClickBean;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import click.ViewClickUtils;

import mivetor.TouchFunctionText;

import ui.switches.SwitchView;

import control.ControlPresenter;

import laboratory.LaboratoryManager;

import com.didi.drouter.api.DRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VolumeAdjustView extends ConstraintLayout implements SwitchView {
    private static final String TAG = "Laboratory_TAG_VolumeAdjustView";

    private MultiUsageTextView changeSwitch;

    private ApngImageView practiceApng;

    private HwTextView knowAboutText;

    private HwAdvancedCardView itemCar;

    private MultiUsageTextView leftView;

    private MultiUsageTextView rightView;

    private ApngImageView continuousApng;

    private HwAdvancedCardView itemContinuous;

    private ViewLifecycle<SwitchView> presenterHolder;

    private ControlPresenter presenter;

    // 1 when the device supports volume adjust, otherwise 2
    private int gestureMode;

    /**
     * Field initializers run after the ConstraintLayout super constructor, so getContext() is
     * already set here. The ids 0, 1 and 255 are the values sent to presenter.setValue and
     * compared with leftValue or rightValue to mark the selected entry.
     */
    private final List<SelectableItem<MultipleClickBean>> clickItems = new ArrayList<SelectableItem<MultipleClickBean>>() {
        {
            add(new SelectableItem<>(
                new MultipleClickBean(0,
                    getContext().getString(R.string.ulc_touch_settings_press_increase_volume))));
            add(new SelectableItem<>(
                new MultipleClickBean(1,
                    getContext().getString(R.string.ulc_touch_settings_press_decrease_volume))));
            add(new SelectableItem<>(
                new MultipleClickBean(255,
                    getContext().getString(R.string.fiji_touch_settings_no_function))));
        }
    };

    /**
     * 255 matches the no-function entry, so until showLevel reports a value the dialogs preselect
     * no function.
     */
    private int leftValue = 255;

    private int rightValue = 255;

    public VolumeAdjustView(Context context) {
        this(context, null);
    }

    public VolumeAdjustView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: setupContent reads gestureMode and the views that initView sets, and it calls
     * the presenter that initPresenter creates.
     */
    public VolumeAdjustView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPresenter();
        initView();
        setupContent();
    }

    private void showLeftSelector(boolean isVolumeAdjustState) {
        showSelectDialog(true, isVolumeAdjustState);
    }

    private void showRightSelector(boolean isVolumeAdjustState) {
        showSelectDialog(false, isVolumeAdjustState);
    }

    /**
     * The label is updated locally first through showLevel, which also stores the id so the next
     * dialog preselects it, then the value is sent to the presenter for the chosen side.
     */
    private void onItemSelected(boolean left, MultipleClickBean item) {
        showLevel(left, item.getId());
        presenter.setValue(item.getId(), left);
    }

    /**
     * Only "000169" selects default_multiple_click; "00014B" and every other id fall through to
     * continuous_adjust.
     */
    private int getIconRes(String iconName) {
        int resid;
        switch (iconName) {
            case "000169":
                resid = R.mipmap.default_multiple_click;
                break;
            case "00014B":
                resid = R.mipmap.continuous_adjust;
                break;
            default:
                resid = R.mipmap.continuous_adjust;
        }
        return resid;
    }

    private void showSelectDialog(boolean isLeft, boolean isVolumeAdjustState) {
        // Only the entry whose id equals the stored value for this side is selected; if the stored
        // value matches none, no entry is shown as selected.
        for (SelectableItem<MultipleClickBean> item : clickItems) {
            item.setSelected((isLeft ? leftValue : rightValue) == item.getItem().getId());
        }
        // The title depends on both flags: in volume-adjust mode with isLeft false it is the right
        // touch area string, and outside that mode it is the plain left or right string. Picking
        // an entry calls onItemSelected for the same side, while the cancel button only dismisses.
        new NewCustomDialog.SelectListBuilder<MultipleClickBean>(getContext()).setItems(clickItems)
            .setDismissDelay(100L)
            .setCallback(it -> onItemSelected(isLeft, it))
            .setTitle(isVolumeAdjustState ? isLeft ? getContext().getString(R.string.short_audio_multiple_click_left_touch_area)
                : getContext().getString(R.string.short_audio_multiple_click_right_touch_area)
                : isLeft ? getContext().getString(R.string.short_audio_multiple_click_left)
                : getContext().getString(R.string.short_audio_multiple_click_right))
            .addButton(getContext().getString(R.string.accessory_audio_ota_cancel),
                getResources().getColor(R.color.audio_functional_blue),
                (dialog, which) -> dismissDialog(dialog, which))
            .create()
            .show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void setupContent() {
        // Computed once here and captured by the selector click lambdas at the end of this method.
        boolean isVolumeAdjustState = gestureMode == 1;
        // The link text is inserted into the FAQ sentence through its format placeholder, and the
        // same string is given to linkItem as the link, whose tap opens the help page.
        String dialogText =
            String.format(Locale.ROOT, getResources().getString(R.string.laboratory_volume_adjust_faq_tips),
                getResources().getString(R.string.laboratory_volume_adjust_faq_link_content));
        TextLinkItem linkItem = new TextLinkItem();
        linkItem.setText(getResources().getString(R.string.laboratory_volume_adjust_faq_link_content));
        linkItem.setColorRes(
            SystemUtils.isHarmonyOs() ? R.color.emui_activated : R.color.textColorPrimaryActivated);
        TextLinkHelper.setClickableText(getContext(), knowAboutText, dialogText, linkItem, () -> {
            openHelpPage();
        });

        // A cloud animation for this product and sub-model is used only when the path is non-empty
        // and the file exists; otherwise the bundled volume_adjust resource is shown. The file
        // name requested depends on gestureMode.
        String volumeAdjustApngRes = CloudResourceLoader.getInstance()
            .getCloudResourcePath(Plugin.get(DevicePlugin.class).getProductId(),
                Plugin.get(DevicePlugin.class).getSubModelId(),
                isVolumeAdjustState ? "gesture_volume_adjust.png" : "gesture_multiple_click.png");
        if (!TextUtils.isEmpty(volumeAdjustApngRes) && FileUtils.isFileExists(volumeAdjustApngRes)) {
            practiceApng.setApngFile(volumeAdjustApngRes);
            practiceApng.setPlayingAsync(true);
        } else {
            practiceApng.setApngRes(R.mipmap.volume_adjust);
        }
        // Same fallback rule for the continuous preview, except that the bundled resource is
        // chosen by getIconRes from the current model id.
        String continuousApngRes = CloudResourceLoader.getInstance()
            .getCloudResourcePath(Plugin.get(DevicePlugin.class).getProductId(),
                Plugin.get(DevicePlugin.class).getSubModelId(),
                isVolumeAdjustState ? "continuous_volume_adjust.png" : "gesture_multiple_click.png");
        if (!TextUtils.isEmpty(continuousApngRes) && FileUtils.isFileExists(continuousApngRes)) {
            continuousApng.setApngFile(continuousApngRes);
            continuousApng.setPlayingAsync(true);
        } else {
            continuousApng.setApngRes(getIconRes(getCurrentDeviceModelId()));
        }
        presenter.onConnected();
        changeSwitch.setOnCheckedClickListener(this::toggleSwitch);
        presenter.refreshState();
        ViewClickUtils.setOnClickListener(leftView, () -> showLeftSelector(isVolumeAdjustState));
        ViewClickUtils.setOnClickListener(rightView, () -> showRightSelector(isVolumeAdjustState));
    }

    private void initPresenter() {
        presenter = new ControlPresenter();
        presenterHolder = new PresenterBinder<>(presenter, this);
        presenterHolder.attach();
    }

    private void initView() {
        LogUtils.i(TAG, "initView hashCode:%s", hashCode());
        LayoutInflater.from(getContext()).inflate(R.layout.audio_change_volume, this);
        changeSwitch = findViewById(R.id.change_switch);
        practiceApng = findViewById(R.id.practice_apng);
        knowAboutText = findViewById(R.id.tv_volume_know_about);
        itemCar = findViewById(R.id.view_item_car);
        leftView = findViewById(R.id.left);
        rightView = findViewById(R.id.right);
        continuousApng = findViewById(R.id.continuous_apng);
        itemContinuous = findViewById(R.id.item_continuous);
        // The continuous row is shown only when the laboratory supported list contains
        // "ContinuumClick" and the device also reports the CONTINUOUS_TAP ability; if either is
        // missing, the row is hidden.
        boolean isContinuous = MbbAbilityCache.getInstance()
            .isFeatureSupported(getCurrentDeviceMac(), FeatureMbbState.CONTINUOUS_TAP);
        List<String> supportFunction
            = LaboratoryManager.getInstance().getSupportedCache().get(getCurrentDeviceMac());
        gestureMode = supportFunction.contains("VolumeAdjust") ? 1 : 2;
        if (supportFunction.contains("ContinuumClick")) {
            itemContinuous.setVisibility(isContinuous ? VISIBLE : GONE);
        } else {
            itemContinuous.setVisibility(GONE);
        }
        // Outside volume-adjust mode the selectors are relabelled with the earphone names and the
        // itemCar card is hidden.
        if (gestureMode != 1) {
            leftView.setPrimacyTextView(getContext().getString(R.string.hero_left_earphone));
            rightView.setPrimacyTextView(getContext().getString(R.string.hero_right_earphone));
            itemCar.setVisibility(GONE);
        }
    }

    /**
     * Opens the help web page through the router, tagging the source as the volume adjust gesture
     * and passing the current product id.
     */
    private static void openHelpPage() {
        DRouter.build("/help/activity/WebViewActivity")
            .putExtra("FunctionSource", "Volume_Adjust_Gesture")
            .putExtra("productId", Plugin.get(DevicePlugin.class).getProductId())
            .start();
    }

    /**
     * Sends the inverse of the switch's shown state; the shown state is changed in showSwitch.
     */
    private void toggleSwitch() {
        presenter.setSwitch(!changeSwitch.getCheckedState());
    }

    @Override
    public void showSwitch(boolean flag) {
        changeSwitch.setCheckedState(flag);
    }

    /**
     * Stores the level for the given side so showSelectDialog can preselect it, and shows the text
     * that TouchFunctionText gives for that level.
     */
    @Override
    public void showLevel(boolean left, int level) {
        if (left) {
            leftValue = level;
            String text = TouchFunctionText.getTouchDescription(level);
            leftView.setInfo(text);
        } else {
            rightValue = level;
            String text = TouchFunctionText.getTouchDescription(level);
            rightView.setInfo(text);
        }
    }

    public ControlPresenter getMPresenter() {
        return presenter;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenterHolder != null) {
            presenterHolder.detach();
        }
    }
}
