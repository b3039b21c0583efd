/*
 * Handles a record-mode card with two options, ids 0 and 1. checkSupport reads three flags from a
 * DeviceController service to set support, the active marker and clickability. checkState queries
 * the device mode and shows its label as the single line. A click opens a single-choice dialog,
 * and a choice is sent with setPickupMode, which queries again when the reply is 0. As the
 * service's listener, changeStateListener toggles clickability. release refreshes the service and
 * closes any open dialog.
 */
package com.huawei.audiodevicekit.detailsettings.action.headsetpickup;

import android.content.Context;

import androidx.annotation.NonNull;

import router.FentaViaHelper;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SpSwitchInfo;
import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.ui.model.SelectableItem;
import app.ui.model.OptionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.settings3.DeviceController;
import app.bluetooth.control.MbbCommand;

public class PickUpMode extends BaseAction implements ICardAction, DeviceController.Listener {
    private static final String TAG = "PickUpMode";

    private DeviceController pickupService;

    private NewCustomDialog mRecordModelDlg;

    private String mDeviceMac;

    /**
     * Last mode read by checkState: 1 shows clear vocals, any other value real live. It stays 0
     * until the first reply.
     */
    private int mPickupState;

    /**
     * Returns early once the UI is destroyed, and closes an open dialog first, so there is never
     * more than one.
     */
    private void showPickupDlg() {
        if (mActionCallback.checkUiDestroy()) {
            return;
        }

        if (mRecordModelDlg != null && mRecordModelDlg.isShowing()) {
            mRecordModelDlg.dismiss();
        }
        Context ct = mActionCallback.getUiContext();

        String title = ct.getString(R.string.hero_sound_record_mode);

        List<SelectableItem<OptionItem>> recordModeItems = new ArrayList<>();
        // Item ids are the raw mode values sent to the device: 0 for real live, 1 for clear
        // vocals.
        recordModeItems.add(new SelectableItem<>(new OptionItem(0, ct.getString(R.string.hero_real_live)), false));
        recordModeItems.add(new SelectableItem<>(new OptionItem(1, ct.getString(R.string.hero_clear_vocals)), false));

        mRecordModelDlg = new NewCustomDialog.SelectListBuilder<OptionItem>(ct)
                .setItems(recordModeItems)
                .setCallback(selectItem -> {
                    // The chosen id is narrowed to a byte in setPickupMode. Choosing clear vocals
                    // sends 1.
                    setPickupMode(selectItem.getId());
                })
                .setTitle(title)
                .addButton(ct.getString(R.string.accessory_audio_ota_cancel),
                        ct.getResources().getColor(R.color.audio_functional_blue),
                        (di, w) -> di.dismiss())
                .create();
        SelectableItem.findById(recordModeItems, mPickupState);
        mRecordModelDlg.show();
    }

    /**
     * Called through the listener set in init; it makes the card clickable or not.
     */
    public void changeStateListener(boolean state) {
        LogUtils.d(TAG, "changeStateListener:" + state);
        mActionCallback.isClickable(cardTag, state);
    }

    @Override
    public void checkState() {
        LogUtils.d(TAG, "checkState============");
        MbbCommand.getInstance().queryPickUpState(mDeviceMac, new IRspListener<SpSwitchInfo>() {
            @Override
            public void onSuccess(SpSwitchInfo result) {
                // For example, 1 shows clear vocals, while 0 or 2 shows real live.
                mPickupState = result.getResult();
                String mode;
                if (mPickupState == 1) {
                    mode = mActionCallback.getUiContext().getString(R.string.hero_clear_vocals);
                } else {
                    mode = mActionCallback.getUiContext().getString(R.string.hero_real_live);
                }
                mActionCallback.onUpdateSingleLine(cardTag, mode, "");
            }

            @Override
            public void onFailed(int eCode) {

            }
        });
    }

    @Override
    public void checkSupport() {
        if (pickupService == null) {
            // With no service, it reports the switch off and sends no support state.
            mActionCallback.onSwitchState(cardTag, false);
            return;
        }

        // Expected order: supported, active, open. Any length other than 3 is treated as
        // unsupported.
        boolean[] results = pickupService.getStateFlags(deviceParam.get("mac"));
        if (results.length == 3) {
            boolean isSupportHdRecord = results[0];
            boolean isHdRecordActive = results[1];
            boolean isHdRecordOpen = results[2];

            LogUtils.d(TAG, "isSupportHdRecord:" + isSupportHdRecord
                    + ",isHdRecordActive:" + isHdRecordActive + ",isHdRecordOpen:" + isHdRecordOpen);
            mActionCallback.onSupportState(cardTag, isSupportHdRecord, true);
            mActionCallback.onActiveVisible(cardTag, isHdRecordActive);
            // Here the open flag, not the active flag, decides whether the card can be clicked.
            mActionCallback.isClickable(cardTag, isHdRecordOpen);
        } else {
            mActionCallback.onSupportState(cardTag, false, false);
        }
    }

    @Override
    public void clickCard(String tag) {
        showPickupDlg();
    }

    @Override
    public void init(@NonNull String tag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(tag, actionBean, deviceParam);
        pickupService = FentaViaHelper.getService(DeviceController.class, "/hdrecord/service/HeadsetPickupApi");
        if (pickupService != null) {
            // Registered only when the lookup succeeded, so changeStateListener is never called
            // otherwise.
            pickupService.setListener(this);
        }
        mDeviceMac = deviceParam.get("mac");
    }

    @Override
    public void release() {
        if (pickupService != null) {
            pickupService.refresh();
        }
        // Closed so the dialog does not outlive the released card.
        if (mRecordModelDlg != null && mRecordModelDlg.isShowing()) {
            mRecordModelDlg.dismiss();
        }
    }

    /**
     * The mode is narrowed to a byte. On reply 0, checkState reads the mode back; for example,
     * choosing 1 leads to the line showing clear vocals. A failure or any other reply leaves the
     * line as it was.
     */
    public void setPickupMode(int mode) {
        MbbCommand.getInstance().setByteFlag(mDeviceMac, (byte) mode, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (result == 0) {
                    checkState();
                }
            }

            @Override
            public void onFailed(int eCode) {

            }
        });
    }
}
