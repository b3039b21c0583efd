/*
 * Sends guidance status commands to the current device through MbbCommand and relays wearing-step
 * changes to a MineDexCallback. The constructor registers this object as the MineDexManager
 * listener. The gesture-support query then reports its outcome only by setting that manager's
 * finished flag. The status query turns the raw reply into ChannelSettingsA, and it does so in one
 * of two ways chosen by the caller.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;
import app.cynono.contract.EqContract;
import datasend.ProtocolCommands;
import minedex.MineDexManager;
import guidance.mbb.GuidanceMbbProtocol;
import router.FentaViaHelper;
import wearing.WearingStep;
import wearing.WearingStepListener;

/**
 * The constructor registers this object with MineDexManager, which then forwards step
 * changes to the callback through onStepChanged.
 */
public class MineDexRepository implements MineDexView, WearingStepListener {
    private final MineDexCallback callback;
    private final EqContract appResourceApi;

    public MineDexRepository(MineDexCallback callback) {
        this.callback = callback;
        // This must happen before any step change is expected, because onStepChanged is reached
        // only through this registration.
        MineDexManager.getInstance().setListener(this);
        appResourceApi = FentaViaHelper.getService(EqContract.class, "/resourcemanagement/service/AppResourceApi");
    }

    @Override
    public void queryGestureSupport() {
        String currentDeviceMac = getCurrentDeviceMac();
        // The reply bytes are not read. Success sets finished to true and any failure sets it to
        // false.
        MbbCommand.getInstance().sendCommand(currentDeviceMac, GuidanceMbbProtocol.getRequestStatusCommand(), new IResultListener() {
            @Override
            public void onFailed(int error) {
                LogUtils.i("MineDexRepository", "not support tap query");
                MineDexManager.getInstance().setFinished(false);
            }

            @Override
            public void onSuccess(byte[] result) {
                LogUtils.i("MineDexRepository", "get support tap query");
                MineDexManager.getInstance().setFinished(true);
            }
        });
    }

    @Override
    public void onStepChanged(WearingStep wearingStep) {
        // The step is forwarded unchanged. The callback is not null-checked, so the constructor
        // needs a non-null callback.
        callback.onGestureStatus(wearingStep);
    }

    @Override
    public void solvoRiaStatusQuery(boolean isFromUsbPage) {
        LogUtils.i("MineDexRepository", "solvoRiaStatusQuery");
        String currentDeviceMac = getCurrentDeviceMac();
        MbbCommand.getInstance().sendCommand(currentDeviceMac, GuidanceMbbProtocol.getSetStatusCommand(), new IResultListener() {
            @Override
            public void onFailed(int error) {
                // The device error code is passed on as it is.
                callback.onSolvoRiaError(error);
            }

            @Override
            public void onSuccess(byte[] result) {
                LogUtils.i("MineDexRepository", "get result success.");
                ChannelSettingsA channelSettings;
                // From the USB page the left value is fixed at 1 and only the right value is read
                // from the reply. For example, if parseUsbStatus returns false the result is (1,
                // 0).
                if (isFromUsbPage) {
                    channelSettings = new ChannelSettingsA();
                    channelSettings.setLeftValue(1);
                    channelSettings.setRightValue(GuidanceMbbProtocol.parseUsbStatus(result) ? 1 : 0);
                } else {
                    // Otherwise both side values are parsed from the full reply.
                    channelSettings = ProtocolCommands.parseSwitchStateResult(result);
                }

                callback.onSolvoRiaResult(channelSettings);
            }
        });
    }

}
