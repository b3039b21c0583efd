/*
 * Keeps the on/off state of the nearby-reconnected keep-alive service for a guide screen and
 * exposes it as LiveData. A BatteryShowService is looked up once when the ViewModel is built.
 * queryButtonState copies the service's running state into the button, and setReconnectedEnabled
 * starts or stops the service, mirrors the choice in the button, shows a dialog on enable and
 * reports a BI event. Both methods only log and return when the lookup gave null.
 * LiveData.setValue requires the main thread, so callers must run there.
 */
package com.huawei.audioappnearby.ui.view.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.bean.ServiceFentaViaEnum;

import agent.AgentView;

import dialog.DialogState;

import router.FentaViaHelper;

import keepalive.BatteryShowService;

public class NearbyReconnectedGuideViewModel extends ViewModel implements AgentView {
    private static final String logTag = NearbyReconnectedGuideViewModel.class.getSimpleName();

    /**
     * Starts false, so observers see the switch as off until queryButtonState runs.
     */
    private final MutableLiveData<Boolean> buttonState =
        new MutableLiveData<>(false);

    /**
     * Has no initial value, so observers get nothing until the first enable.
     */
    private final MutableLiveData<DialogState> dialogState =
        new MutableLiveData<>();

    private final BatteryShowService serviceApi = FentaViaHelper
            .getService(BatteryShowService.class, "/processkeepalive/service/ProcessKeepAliveServiceApi");

    public LiveData<DialogState> getDialogState() {
        return dialogState;
    }

    private void updateButtonState(boolean isEnabled) {
        LogUtils.d(logTag, "button state:  ", String.valueOf(isEnabled));
        buttonState.setValue(isEnabled);
    }

    public LiveData<Boolean> getButtonState() {
        return buttonState;
    }

    public void queryButtonState() {
        // With no service the button keeps its current value, and the log call starts nothing.
        if (serviceApi == null) {
            LogUtils.d(logTag, "FentaVia.build(PermissionGuideModule.Activity.PERMISSION_GUIDE_ACTIVITY).start();");
            return;
        }
        updateButtonState(serviceApi.isRunning(ServiceFentaViaEnum.NEARBY_RECONNECTED.getServiceClassName()));
    }

    public void setReconnectedEnabled(boolean isEnabled) {
        if (serviceApi == null) {
            LogUtils.d(logTag, "FentaVia.build(PermissionGuideModule.Activity.PERMISSION_GUIDE_ACTIVITY).start();");
            return;
        }
        if (isEnabled) {
            serviceApi.start(ServiceFentaViaEnum.NEARBY_RECONNECTED.getServiceClassName());
            updateButtonState(true);
            dialogState.setValue(DialogState.SHOW_DIALOG);

            BiReportUtils.dotting(
                "69301001", "1");
        } else {
            serviceApi.stop(ServiceFentaViaEnum.NEARBY_RECONNECTED.getServiceClassName());
            updateButtonState(false);

            BiReportUtils.dotting(
                "69301001", "0");
        }
    }
}
