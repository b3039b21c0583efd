/*
 * Adapter that lets a HearingAction serve as a DeviceCallbackApi.Callback by forwarding each
 * boolean result unchanged to the action's onResult.
 */
package app.hearing;

import app.devicemanager.DeviceCallbackApi;

import com.huawei.audiodevicekit.detailsettings.action.hearing.HearingAction;

public final class HearingActionRefA implements DeviceCallbackApi.Callback {
    public final HearingAction hearingAction;

    public HearingActionRefA(HearingAction hearingAction) {
        this.hearingAction = hearingAction;
    }

    @Override
    public void onResult(boolean enabled) {
        hearingAction.onResult(enabled);
    }
}
