/*
 * Wraps a MoreSettingAction as a result callback, exposing the action through a public final
 * field; the result callback ignores both flags it receives.
 */
package detailsettings.binding;

import com.huawei.audiodevicekit.detailsettings.action.normalsettings.MoreSettingAction;

import zaltator.ZaltaTorApi;

public final class MoreSettingBinder implements ZaltaTorApi.ResultCallback {
    public final MoreSettingAction action;

    public MoreSettingBinder(MoreSettingAction MoreSettingAction) {
        this.action = MoreSettingAction;
    }

    @Override
    public void onResult(boolean isSuccess, boolean isFirst) {
        // Nothing hands this binder out: MoreSettingAction passes its own callback.
    }
}
