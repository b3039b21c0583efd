/*
 * Shows a settings card with HFP and A2DP connection switches and a share-and-call row. The card
 * is driven by a GeneralSettingPresenter that init() creates and binds to this view. Tapping a
 * switch asks for the opposite of its shown state: enabling goes straight to the presenter, while
 * disabling first opens a confirmation dialog whose positive button sends the request. The
 * presenter reports back through the VolumeView methods, and only those methods change the
 * switches, their status text and whether they can be tapped. The activity callbacks refresh the
 * presenter on resume, hand it the saved bundle, and detach the binding in onInitView.
 */
package com.huawei.audiodevicekit.devicesettings.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.view.BaseActivityCallbacks;

import app.ui.model.SelectableItem;
import app.ui.model.OptionItem;

import java.util.ArrayList;
import java.util.List;

import app.valdaria.VolumeView;

import app.devicesettings.presenter.GeneralSettingPresenter;

import app.device2.GeneralSettingsMode;

import click.ViewClickUtils;

/**
 * General settings view
 */
public class GeneralSettingView extends LinearLayout implements BaseActivityCallbacks, VolumeView {
    private static final String TAG = "GeneralSettingView";

    /**
     * Created and attached in init() during construction, so it is non-null for every later
     * callback.
     */
    private GeneralSettingPresenter presenter;

    private ViewLifecycle<VolumeView> viewViewLifecycle;

    private MultiUsageTextView hfpView;

    private MultiUsageTextView a2dpView;

    private MultiUsageTextView shareView;

    /**
     * Holds the last status reported for each profile. Both start at 0, which does not lock the
     * switches.
     */
    private int hfpStatus;

    private int a2dpStatus;

    public GeneralSettingView(Context context) {
        this(context, null);
    }

    public GeneralSettingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this layout before init(), because init() looks up the child views by id.
        LayoutInflater.from(context).inflate(R.layout.view_general_setting, this);
        init();
    }

    /**
     * Cancel only dismisses the dialog. No request reaches the presenter, and the switch keeps its
     * shown state.
     */
    private static void onCancelA2dpDisconnect(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Sends the disconnect request. The switch changes only when the presenter later calls
     * showA2dpConnectState().
     */
    private void confirmA2dpDisconnect(DialogInterface dialog, int which) {
        presenter.setA2dpConnectState(false);
    }

    private static void onCancelHfpDisconnect(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmHfpDisconnect(DialogInterface dialog, int which) {
        presenter.setHfpConnectState(false);
    }

    /**
     * The selected item's id is a GeneralSettingsMode code, set when showShareDialog() builds the
     * list.
     */
    private void onShareItemSelected(OptionItem optionItem){
        LogUtils.i(TAG, "selected: %s %s", optionItem.getId(), optionItem.getPrimaryText());
        presenter.updateShareState(optionItem.getId());
    }

    private static void onCancelShareSelect(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // status: 1 connecting, 2 connected, 3 disconnecting
    private void updateConnectState(MultiUsageTextView tv, int status) {
        // Any view other than hfpView is recorded as the A2DP status. Both switches are locked
        // while either profile is in a transitional state (1 or 3). For example, HFP 2 with A2DP 1
        // gives isUnSupport false, so both stay disabled until A2DP reports a non-transitional
        // value.
        if (tv == hfpView) {
            hfpStatus = status;
        } else {
            a2dpStatus = status;
        }
        boolean isUnSupport = !(hfpStatus == 1 || hfpStatus == 3 || a2dpStatus == 1 || a2dpStatus == 3);
        hfpView.setViewEnable(isUnSupport);
        a2dpView.setViewEnable(isUnSupport);
        // Checked only for 2; connecting, disconnecting and any unknown value all show as
        // unchecked.
        tv.setCheckedState(status == 2);
        String str = getConnectStateText(status);
        tv.setSecondaryTextView(str);
    }

    private void showShareDialog() {
        List<SelectableItem<OptionItem>> list = new ArrayList<>();
        // Adds one option per GeneralSettingsMode value, labeled with the string resource whose
        // name is the constant's toString().
        for (GeneralSettingsMode m : GeneralSettingsMode.values()) {
            list.add(new SelectableItem<>(new OptionItem(m.getCode(), ResourceUtils2.getStringByName(getContext(), m.toString()))));
        }
        SelectableItem.findById(list, presenter.getDeviceCount());
        new NewCustomDialog.SelectListBuilder<OptionItem>(getContext())
                .setItems(list)
                .setCallback(this::onShareItemSelected)
                .setSingleChoice(true)
                .setTitle(getResources().getString(R.string.general_settings_share_and_call))
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel), getResources().getColor(R.color.audio_functional_blue),
                        GeneralSettingView::onCancelShareSelect)
                .create()
                .show();
    }

    /**
     * Maps the same status codes as updateConnectState to labels. Any other value gives an empty
     * label.
     */
    private String getConnectStateText(int status) {
        String ret = "";
        switch (status) {
            case 2:
                ret = getResources().getString(R.string.accessory_connected);
                break;
            case 1:
                ret = getResources().getString(R.string.accessory_connecting);
                break;
            case 3:
                ret = getResources().getString(R.string.general_settings_disconnecting);
                break;
            default:
                break;
        }
        LogUtils.i(TAG, "getConnectStr: %s", ret);
        return ret;
    }

    private void init() {
        presenter = new GeneralSettingPresenter();
        viewViewLifecycle = new PresenterBinder<>(presenter, this);
        // Connects the presenter to this view; onInitView() undoes the connection.
        viewViewLifecycle.attach();

        hfpView = findViewById(R.id.mtv_hfp);
        a2dpView = findViewById(R.id.mtv_a2dp);
        shareView = findViewById(R.id.mtv_share_and_call);
        shareView.setArrowHead(true);
        hfpView.setOnCheckedClickListener(this::onHfpCheckedClick);
        a2dpView.setOnCheckedClickListener(this::onA2dpCheckedClick);
        // Clicks on the share row go through ViewClickUtils and open a fresh selection dialog each
        // time.
        ViewClickUtils.setOnClickListener(shareView, ()->{
            this.showShareDialog();
        });
    }

    /**
     * Requests the opposite of the displayed state. The switch itself is updated only through
     * showHfpConnectState().
     */
    private void onHfpCheckedClick() {
        setHfpConnectState(!(hfpView.getCheckedState()));
    }

    /**
     * Follows the same pattern as the HFP handler and requests the opposite of the shown A2DP
     * state.
     */
    private void onA2dpCheckedClick() {
        setA2dpConnectState(!(a2dpView.getCheckedState()));
    }

    /**
     * True goes straight to the presenter. False only opens a confirmation dialog, and the request
     * is sent from that dialog's positive button.
     */
    private void setA2dpConnectState(boolean status) {
        if (status) {
            presenter.setA2dpConnectState(true);
        } else {
            new CustomDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.general_settings_disconnect_a2dp_title))
                    .setMessage(getResources().getString(R.string.general_settings_disconnect_a2dp_detail))
                    .setNegativeButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                            GeneralSettingView::onCancelA2dpDisconnect)
                    .setPositiveTextColor(getResources().getColor(R.color.emui_badge_red))
                    .setPositiveButton(getResources().getString(R.string.accessory_disable_auto_update),
                            this::confirmA2dpDisconnect)
                    .build()
                    .show();
        }
    }

    /**
     * Same flow as for A2DP, using the HFP texts and handlers.
     */
    private void setHfpConnectState(boolean status) {
        if (status) {
            presenter.setHfpConnectState(true);
        } else {
            new CustomDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.general_settings_disconnect_hfp_title))
                    .setMessage(getResources().getString(R.string.general_settings_disconnect_hfp_detail))
                    .setNegativeButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                            GeneralSettingView::onCancelHfpDisconnect)
                    .setPositiveTextColor(getResources().getColor(R.color.emui_badge_red))
                    .setPositiveButton(getResources().getString(R.string.accessory_disable_auto_update),
                            this::confirmHfpDisconnect)
                    .build()
                    .show();
        }
    }

    @Override
    public void showA2dpConnectState(int status) {
        updateConnectState(a2dpView, status);
    }

    @Override
    public void showHfpConnectState(int status) {
        updateConnectState(hfpView, status);
    }

    /**
     * Detaches the presenter binding made in init().
     */
    @Override
    public void onInitView() {
        if (viewViewLifecycle != null) {
            viewViewLifecycle.detach();
        }
    }

    @Override
    public void onSaveState(Bundle bundle) {
        presenter.handleSettingsBundle(bundle);
    }

    @Override
    public void setA2dpVisible(boolean visible) {
        a2dpView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The share-and-call row follows HFP visibility, so hiding HFP hides both rows.
     */
    @Override
    public void setHfpVisible(boolean visible) {
        hfpView.setVisibility(visible ? VISIBLE : GONE);
        shareView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void showStatus(GeneralSettingsMode mode){
        // The row's info text is the string resource named by the mode constant.
        shareView.setInfo(ResourceUtils2.getStringByName(getContext(), mode.toString()));
    }

    @Override
    public void setCardVisible(boolean isShow) {
        LogUtils.i(TAG, "showCardGeneralSettings isShow:%s", isShow);
        setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void onResume() {
        // Asks the presenter to refresh the settings each time the host resumes.
        presenter.refreshGeneralSettings();
    }
}
