/*
 * A settings card that inflates a switch row and shows a toggle for either audio auto-switch or
 * dual connection, depending on the ability value read in onSaveState. onSaveState picks the
 * texts, binds a fresh CynoRiaPresenter to this card and asks it for the current device's state. A
 * tap on the switch does not flip the switch directly; it sends the opposite state to the
 * presenter. The switch only changes in setSwitchCheck, and disconnect warnings are shown through
 * warningDisConnectDevice. onSaveState must run before the first tap, because model is only
 * assigned there.
 */
package com.huawei.audiodevicekit.cynoria.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.view.BaseActivityCallbacks;

import click.ViewClickUtils;

import presenter.CynoRiaPresenter;

import com.didi.drouter.api.DRouter;

import app.devicelist.SwitchWarningView;

import app.evrovan.ZaapType;

/**
 * 双连接开关卡片
 *
 */
public class CynoRiaSwitchCard extends ConstraintLayout implements BaseActivityCallbacks, SwitchWarningView {
    private static final String TAG = "CynoRiaSwitchCard";
    private MultiUsageTextView switchView;
    private CynoRiaPresenter model;
    private ViewLifecycle<SwitchWarningView> presenter;
    private OnSwitchCheckedListener checkedListener;
    private String productId;
    private NewCustomDialog dialog;
    /**
     * Kept from onSaveState so that warningDisConnectDevice shows the wording that matches the
     * variant the card displays.
     */
    private int connectAbility;

    public CynoRiaSwitchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.harmony_layout_switch, this);
        switchView = findViewById(R.id.sw_dual_connect);
        // The click target is the switch's hot zone rather than the whole row.
        ViewClickUtils.setOnSingleClick(switchView.getSwitchViewHotZone(), 100L, this::toggleSwitchState);
    }

    /**
     * Builds the link span used inside description texts. productId is read when the link is
     * clicked, so the link uses the value from the latest onSaveState.
     */
    private Object createHelpSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BiReportUtils.dotting("oper_key", "16301007");
                // Opens the help web page for audio auto-switch and passes along the current
                // product id.
                DRouter.build("/help/activity/WebViewActivity")
                    .putExtra("deviceName", getResources().getString(R.string.audio_auto_switch))
                    .putExtra("FunctionSource", "audio_auto_switch")
                    .putExtra("productId", productId)
                    .start();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Shows the link in the focus color without an underline.
                ds.setColor(getResources().getColor(R.color.emui_control_focused_outline));
                ds.setUnderlineText(false);
            }
        };
    }

    private void showNetSwitchDescription() {
        String nSwitch = getResources().getString(R.string.base_device_info_net_switch);
        String summary = getResources().getString(R.string.audio_auto_switch_desc, nSwitch);
        // Wraps only the embedded switch name as a link. For example, a six-character name found
        // at index 10 gives a span from 10 to 16.
        int start = summary.indexOf(nSwitch);
        int end = start + nSwitch.length();
        SpannableString spannableString = new SpannableString(summary);
        spannableString.setSpan(createHelpSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        switchView.getSecondaryTextView().setVisibility(VISIBLE);
        // Without LinkMovementMethod, the ClickableSpan would be drawn but would not receive taps.
        switchView.getSecondaryTextView().setMovementMethod(LinkMovementMethod.getInstance());
        switchView.getSecondaryTextView().setText(spannableString);
    }

    private void toggleSwitchState() {
        // Asks the presenter for the opposite of the shown state. The switch stays as it is until
        // setSwitchCheck is called back.
        model.setCynoRiaStatus(getCurrentDeviceMac(), !switchView.getCheckedState(), false);
    }

    private static void handleConfirm(DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        // Runs the caller's listener before dismissing, so the confirm action happens while the
        // dialog is still open.
        listener.onClick(dialog, which);
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        // Cancel closes the dialog without calling the caller's listener, so nothing is switched
        // off.
        dialog.dismiss();
    }

    @Override
    public void onInitView() {
        if (presenter != null) {
            // Releases any previous binding; onSaveState creates a new one.
            presenter.detach();
        }
    }

    @Override
    public void onSaveState(Bundle data) {
        productId = data.getString("prodId");
        boolean isLensOrHeadsetDevice = data.getBoolean("lens_or_headset");
        // Defaults to 2 when the key is missing. Only values of 3 or more select the auto-switch
        // variant; 2 or less selects dual connection.
        connectAbility = data.getInt("conn_center_ability", 2);
        if (connectAbility > 2) {
            switchView.setPrimacyTextView(getResources().getString(R.string.audio_auto_switch));
            showNetSwitchDescription();
        } else {
            switchView.setPrimacyTextView(getResources().getString(R.string.accessory_device_dual_connect));
            // Only assigned in the plain-tip branch below.
            int tip;
            // Products that pass ZaapType.isZaapCode get the same linked description layout as the
            // auto-switch variant, but with dual-connection text. Other products get a plain tip
            // instead.
            if (ZaapType.isZaapCode(productId)) {
                String nSwitch = getResources().getString(R.string.base_device_info_net_switch);
                String summary = getResources().getString(R.string.cynoria_double_devices_switch_desc,
                    nSwitch);
                int start = summary.indexOf(nSwitch);
                int end = start + nSwitch.length();
                SpannableString spannableString = new SpannableString(summary);
                spannableString.setSpan(createHelpSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                switchView.getSecondaryTextView().setVisibility(VISIBLE);
                switchView.getSecondaryTextView().setMovementMethod(LinkMovementMethod.getInstance());
                switchView.getSecondaryTextView().setText(spannableString);
            } else {
                // The lens_or_headset flag from the bundle chooses between the two plain tip
                // texts.
                if (isLensOrHeadsetDevice) {
                    tip = R.string.cynoria_double_devices_connect_desc_equipment;
                } else {
                    tip = R.string.cynoria_double_devices_connect_desc;
                }
                switchView.setCheckSubName(getResources().getString(tip), true);
            }
        }

        // Detaching first means repeated calls never leave an older presenter bound to this card.
        if (presenter != null) {
            presenter.detach();
        }
        model = new CynoRiaPresenter();
        presenter = new PresenterBinder<>(model, this);
        presenter.attach();
        // Starts the presenter's state query for the current device.
        model.onDeviceSelected(getCurrentDeviceMac());
    }

    public void setOnCheckedChangeListener(OnSwitchCheckedListener listener) {
        checkedListener = listener;
    }

    @Override
    public void setSwitchCheck(boolean check) {
        // Sets the shown state directly. The listener is then told the value that was passed in,
        // not a value read back from the switch.
        switchView.setCheckedState(check);
        LogUtils.d(TAG, switchView.getCheckedState() + "===setSwitchCheck==" + check);
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(switchView, check);
        }
    }

    @Override
    public void warningDisConnectDevice(String name, DialogInterface.OnClickListener listener) {
        String title;
        String summary;
        // The same ability threshold as in onSaveState decides whether the dialog talks about
        // closing audio switch or dual connection.
        if (connectAbility > 2) {
            title = getResources().getString(R.string.confirm_to_close);
            summary = getResources().getString(R.string.cynoria_close_audio_switch_tips, StringUtils.quotationMarkString(name));
        } else {
            title = getResources().getString(R.string.dualconn_close_prompt);
            summary = getResources().getString(R.string.cynoria_close_dual_tips, StringUtils.quotationMarkString(name));
        }
        int color = getResources().getColor(R.color.audio_functional_blue);
        // The dialog is created as not cancelable, so the two buttons below are its way to close.
        // The dialog is kept in a field.
        dialog = new NewCustomDialog.TextBuilder(getContext())
            .setCancelable(false)
            .setTitle(title)
            .setMessage(summary)
            .addButton(getResources().getString(R.string.accessory_audio_ota_cancel), color, CynoRiaSwitchCard::dismissDialog)
            .addButton(getResources().getString(R.string.m1_fit_level_continue_btn), color, (dialogInterface, which)
                -> CynoRiaSwitchCard.handleConfirm(listener, dialogInterface, which))
            .create();
        dialog.show();
    }

    public interface OnSwitchCheckedListener {
        /**
         * 开关切换监听
         *
         * @param buttonView 开关按钮
         * @param isChecked  是否选中
         */
        void onCheckedChanged(MultiUsageTextView buttonView, boolean isChecked);
    }
}
