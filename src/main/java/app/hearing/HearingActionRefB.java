/*
 * Adapter that lets a HearingAction serve as a DeviceCallbackApi.Listener by forwarding each
 * supported-state change unchanged to the action's checkSupportCallback.
 */
package app.hearing;

import app.devicemanager.DeviceCallbackApi;

import com.huawei.audiodevicekit.detailsettings.action.hearing.HearingAction;

public final class HearingActionRefB implements DeviceCallbackApi.Listener {
    public final HearingAction hearingAction;

    public HearingActionRefB(HearingAction hearingAction) {
        this.hearingAction = hearingAction;
    }

    @Override
    public void onStateChanged(boolean supported) {
        hearingAction.checkSupportCallback(supported);
    }
}
