package syvaro.widget;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoService;
import com.huawei.audiodevicekit.utils.LogUtils;

import router.FentaViaHelper;

/**
 * Forwards tiger switch calls to SyvaRoService. If the service lookup returned null, both
 * calls only log and return, so a query then never reaches the listener.
 */
public class TigerSwitchPresenter implements TigerSwitchView {
    private static final String TAG = "c";

    private SyvaRoService syvaRoService;

    private TigerSwitchListener callback;

    public TigerSwitchPresenter(@NonNull TigerSwitchListener callback) {
        this.callback = callback;
        this.syvaRoService = FentaViaHelper.getService(SyvaRoService.class,
                "/syvaro/service/SyvaRoService");
    }

    private void dispatchTigerSwitch(boolean enabled) {
        callback.onTigerSwitchResult(enabled);
    }

    @Override
    public void queryTigerSwitch() {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        // The reported state goes unchanged to the listener given in the constructor.
        syvaRoService.getTigerSwitch(state -> dispatchTigerSwitch(state));
    }

    @Override
    public void setTigerSwitch(boolean enable) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        syvaRoService.setTigerSwitch(enable);
    }
}
