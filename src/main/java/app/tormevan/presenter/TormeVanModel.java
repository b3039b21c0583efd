package app.tormevan.presenter;

import com.huawei.audiodevicekit.fentavia.core.tormevan.TormeVanService;

import router.FentaViaHelper;

/**
 * Forwards get and set requests to the routed TormeVanService and hands the results straight to
 * the callback passed in.
 */
public class TormeVanModel implements TormeVanCallback {
    private TormeVanService tormeVanService;
    private final TormeVanCallback.TormeVanResultCallback callback;


    public TormeVanModel(TormeVanCallback.TormeVanResultCallback callback) {
        this.callback = callback;
        // Looked up once by route path at construction and reused for every call.
        this.tormeVanService =
                FentaViaHelper.getService(TormeVanService.class, "/voicewakeupmode/service/TormeVanApi");
    }

    @Override
    public void getTormeVanSwitch(String mac) {
        tormeVanService.getTormeVanSwitch(mac, callback::onSwitchGot);
    }

    @Override
    public void setTormeVanSwitch(String mac, boolean isOn) {
        tormeVanService.setTormeVanSwitch(mac, isOn, callback::onSwitchSet);
    }
}
