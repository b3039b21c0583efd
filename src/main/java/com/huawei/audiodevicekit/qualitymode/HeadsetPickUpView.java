/*
 * Shows the headset's HD recording switch (labelled "pick-up") and a recording-mode selector, and
 * hides itself when the device does not support the feature. A host drives it through lifecycle
 * callbacks. onSaveState reads the "mac" entry and wires up the views, presenter and listeners;
 * onResume queries three flags from the presenter model and redraws; onPause reports the current
 * mode and switch state; onInitView detaches the presenter. The model reports the mode back
 * through showSpMode, while the mode dialog and the switch send changes to the model and log each
 * action with BiReportUtils.
 */
package com.huawei.audiodevicekit.qualitymode;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import app.hd.callback.HdLevelCallback;

import app.view.BaseActivityCallbacks;

import app.ui.model.SelectableItem;
import app.ui.model.OptionItem;

import app.presenter2.DeviceSettingsPresenter;

import click.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The type Headset pick up view.
 *
 */
public class HeadsetPickUpView extends LinearLayout implements BaseActivityCallbacks, HdLevelCallback {

    private static final String TAG = "HeadsetPickUpView";

    /**
     * Model queried for the recording flags and written to by the switch and the mode dialog.
     */
    private DeviceSettingsPresenter model;

    private ViewLifecycle<HdLevelCallback> presenter;

    private TextView descriptionView;

    private LinearLayout introLayout;

    private HwAdvancedCardView cardView;

    private MultiUsageTextView pickUpView;

    private MultiUsageTextView modeView;

    private NewCustomDialog modeDialog;

    /**
     * Read from the bundle in onSaveState and passed to every model call, so the view depends on
     * onSaveState running first.
     */
    private String macAddress;

    /**
     * The first of the three flags from queryFlags. While it is false (the default),
     * refreshHdRecordUi hides the whole view.
     */
    private boolean supportHdRecord = false;

    /**
     * The second flag. When false, the view is shown but disabled, with the introduction text
     * visible.
     */
    private boolean hdRecordActive = false;

    /**
     * The third flag. It sets the switch's checked state and enables the mode selector.
     */
    private boolean hdRecordOpen = false;

    private boolean supportHdDescription = false;

    /**
     * One-shot guard: the state event in refreshHdRecordUi is sent only once per view instance,
     * however often onResume redraws.
     */
    private boolean hdRecordReported = false;

    /**
     * One-shot guard so showSpMode reports the starting mode only on its first call.
     */
    private boolean spModeReported = false;

    /**
     * Last mode received in showSpMode, where 1 means clear vocals and any other value real live.
     * showModeDialog reuses it.
     */
    private int spMode;

    /**
     * Instantiates a new Headset pick up view.
     *
     * @param context the context
     */
    public HeadsetPickUpView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Headset pick up view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public HeadsetPickUpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Headset pick up view.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyleAttr the def style attr
     */
    public HeadsetPickUpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this LinearLayout. The child views are looked up later, in
        // initViews.
        LayoutInflater.from(context).inflate(R.layout.layout_hd_record, this);
    }

    /**
     * Runs after initViews. Once attach makes this view the callback, showSpMode may write to
     * modeView, so modeView must already be found.
     */
    private void initPresenter() {
        model = new DeviceSettingsPresenter();
        // This view is attached as the HdLevelCallback, so showSpMode calls arrive once attach has
        // run.
        presenter = new PresenterBinder<>(model, this);
        presenter.attach();
        model.deleteEntry(macAddress);
    }

    private void initViews() {
        pickUpView = findViewById(R.id.head_sound_pickup);
        modeView = findViewById(R.id.head_sound_mode);
        introLayout = findViewById(R.id.hd_record_introduction_ll);
        descriptionView = findViewById(R.id.hd_record_description);
        cardView = findViewById(R.id.recordingCardView);
    }

    private void bindListeners() {
        pickUpView.setOnCheckedClickListener(this::onPickUpCheckedClick);
        ViewClickUtils.setClickListener(modeView, this::onModeClick);
    }

    /**
     * Unsupported hides the view. Supported but inactive shows the disabled look. Active enables
     * the switch, shows the description only if supportHdDescription is set, and enables the mode
     * selector only while recording is on.
     */
    private void refreshHdRecordUi() {
        if (!supportHdRecord) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (hdRecordActive) {
            setAlpha(1f);
            setViewEnabledState(pickUpView, true);
            if (supportHdDescription) {
                showHdRecordEnabled();
            } else {
                introLayout.setVisibility(GONE);
            }
            pickUpView.setCheckedState(hdRecordOpen);
            setViewEnabledState(modeView, hdRecordOpen);
            if (!hdRecordReported) {
                hdRecordReported = true;
                // Sent on the first refresh after the view becomes active and records the switch
                // state at that moment.
                BiReportUtils.dotting("oper_key", !hdRecordOpen ? "07101004" : "07101003");
            }
        } else {
            showHdRecordDisabled();
        }
    }

    /**
     * When active, only the given child is dimmed to 0.4 alpha. When inactive, the whole view's
     * alpha is set instead, so in showHdRecordDisabled the last call decides it: both calls pass
     * false, giving 0.4.
     */
    private void setViewEnabledState(MultiUsageTextView multiUsageView, boolean enabled) {
        multiUsageView.setClickable(enabled);
        multiUsageView.setEnabled(enabled);
        if (hdRecordActive) {
            multiUsageView.setAlpha(enabled ? 1f : 0.4f);
        } else {
            setAlpha(enabled ? 1f : 0.4f);
        }
    }

    private void showHdRecordDisabled() {
        // The card's bottom margin is reset to 0 only when the parent's layout params are
        // LinearLayout's.
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams cardViewLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            cardViewLayoutParams.bottomMargin = 0;
            cardView.setLayoutParams(cardViewLayoutParams);
        }

        setViewEnabledState(pickUpView, false);
        setViewEnabledState(modeView, false);
        descriptionView.setText(R.string.accessory_introduction_hd_recording_function);
        introLayout.setVisibility(VISIBLE);
    }

    private void showHdRecordEnabled() {
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams cardViewLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            cardViewLayoutParams.bottomMargin = 0;
            cardView.setLayoutParams(cardViewLayoutParams);
        }
        // Fills the description format string with the number 20 under the default locale.
        descriptionView.setText(
                String.format(Locale.getDefault(), getContext().getString(R.string.description_of_hq_record),
                        20));
        introLayout.setVisibility(VISIBLE);
    }

    /**
     * Takes the flags only if exactly three are returned; any other length keeps the previous
     * values. It then asks the model to refresh the entry and redraws.
     */
    private void getHdRecordState() {
        boolean[] flags = model.queryFlags(macAddress);
        if (flags.length == 3) {
            supportHdRecord = flags[0];
            hdRecordActive = flags[1];
            hdRecordOpen = flags[2];
        }
        LogUtils.d(TAG, "isHdRecordActive:" + hdRecordActive
                + ",isSupportHdRecord:" + supportHdRecord
                + ",isHdRecordOpen:" + hdRecordOpen);
        model.refreshEntry(macAddress);
        refreshHdRecordUi();
    }

    /**
     * Sets headset recording.
     *
     * @param checked the checked enable or disable recording
     */
    public void setHeadsetRecording(boolean checked) {
        // Ignored while recording is inactive. The switch and mode selector change only if the
        // model reports success, so a failed write leaves the UI as it was.
        if (!hdRecordActive) {
            return;
        }
        boolean isSuccess = model.updateWithFlag(checked, macAddress);
        LogUtils.d(TAG, "setHeadsetRecording result==" + isSuccess);
        if (isSuccess) {
            pickUpView.setCheckedState(checked);
            setViewEnabledState(modeView, checked);
        }
    }

    @Override
    public void onInitView() {
        if (presenter != null) {
            presenter.detach();
        }
        model.clearEntry(macAddress);
    }


    @Override
    public void onSaveState(Bundle bundle) {
        // The order matters: views first, then the presenter, whose attach can call showSpMode,
        // then the listeners that use those views.
        macAddress = bundle.getString("mac");
        initViews();
        initPresenter();
        bindListeners();
    }

    @Override
    public void onResume() {
        // Re-reads the flags on every resume, so changes made while the screen was away are
        // redrawn.
        getHdRecordState();
    }

    @Override
    public void onPause() {
        // Reports only when the view is showing. The mode is inferred by comparing the displayed
        // text with the clear-vocals string; anything else counts as the other mode.
        if (getVisibility() == View.VISIBLE) {
            String preciseModel = modeView.getInfoTextView().getText().toString().trim();
            LogUtils.d(TAG, preciseModel);
            if (!TextUtils.isEmpty(preciseModel)
                    && preciseModel.equals(getResources().getString(R.string.hero_clear_vocals))) {
                BiReportUtils.dotting("oper_key", "07201005");
            } else {
                BiReportUtils.dotting("oper_key", "07201006");
            }
            BiReportUtils.dotting("oper_key", pickUpView.getCheckedState()
                    ? "07201003" : "07201004");
        }
    }

    /**
     * Sets support hd description.
     *
     * @param supportHdDescription the support hd description
     */
    public void setSupportHdDescription(boolean supportHdDescription) {
        // Only stores the value. It takes effect at the next refreshHdRecordUi, which runs on
        // resume.
        this.supportHdDescription = supportHdDescription;
    }

    /**
     * Sets view enable.
     *
     * @param enabled the enabled
     */
    public void setViewEnable(boolean enabled) {
        // The null checks let this run before onSaveState has looked up the views.
        if (modeView != null) {
            modeView.setEnabled(enabled);
            modeView.setClickable(enabled);
            modeView.setViewEnable(enabled);
        }
        if (pickUpView != null) {
            pickUpView.setViewEnable(enabled);
        }
    }

    @Override
    public void showSpMode(int spMode) {
        LogUtils.d(TAG, "getSpModeState=====" + spMode);
        this.spMode = spMode;
        // Any value other than 1 is shown as real live.
        modeView.setInfo(
                spMode == 1 ? getResources().getString(R.string.hero_clear_vocals) :
                        getResources().getString(R.string.hero_real_live));
        if (!spModeReported) {
            spModeReported = true;
            if (spMode == 1) {
                BiReportUtils.dotting("oper_key", "07101005");
            } else {
                BiReportUtils.dotting("oper_key", "07101006");
            }
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onModeClick() {
        BiReportUtils.dotting("oper_key", "07301005");
        showModeDialog();
    }

    /**
     * Closes any dialog still showing before building a new one, so at most one is open from this
     * view.
     */
    private void showModeDialog() {
        if (modeDialog != null && modeDialog.isShowing()) {
            modeDialog.dismiss();
        }
        String title = getResources().getString(R.string.hero_sound_record_mode);
        List<SelectableItem<OptionItem>> modes = new ArrayList<>();
        // These ids, 1 and 0, must match the values showSpMode maps and the value onModeSelected
        // sends.
        OptionItem clearVocalsMode = new OptionItem(
                1, getResources().getString(R.string.hero_clear_vocals),
                getResources().getString(R.string.hero_vocals_detail));
        modes.add(new SelectableItem<>(clearVocalsMode, false));

        OptionItem realLiveMode = new OptionItem(
                0, getResources().getString(R.string.hero_real_live),
                getResources().getString(R.string.hero_high_detail_content));
        modes.add(new SelectableItem<>(realLiveMode, false));

        modeDialog = new NewCustomDialog.SelectListBuilder<OptionItem>(getContext())
                .setItems(modes)
                .setCallback(this::onModeSelected)
                .setTitle(title)
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                getResources().getColor(R.color.audio_functional_blue),
                (dialog, which) -> HeadsetPickUpView.dismissDialog(dialog, which))
                .create();

        SelectableItem.findById(modes, spMode);
        modeDialog.show();
    }

    /**
     * Id 0 logs the real-live event and any other id the clear-vocals one. The chosen id goes to
     * the model, and the label is not changed here.
     */
    private void onModeSelected(OptionItem item) {
        int value = item.getId();
        if (value == 0) {
            BiReportUtils.dotting("oper_key", "07301006");
        } else {
            BiReportUtils.dotting("oper_key", "07301007");
        }
        model.applyValue(macAddress, value);
    }

    /**
     * The state read here is treated as the state before the click, so the opposite is requested.
     * The switch changes only if the model accepts it.
     */
    private void onPickUpCheckedClick() {
        boolean checked = pickUpView.getCheckedState();
        if (checked) {
            BiReportUtils.dotting("oper_key", "07301004");
        } else {
            BiReportUtils.dotting("oper_key", "07301003");
        }
        setHeadsetRecording(!checked);
    }
}
