package app.discovery;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.audiodetail.api.DeviceDetailApi;

import app.pritatec.callback.PritaTecCallback;

/**
 * Audio detail page service that hands the result listener to {@link DeviceDetailApi}.
 */
@Service(
    alias = "/audiodetailpage/service/AudioDetailPageService",
    cache = 2,
    function = PritaTecCallback.class
)
public class DeviceDetailService implements PritaTecCallback {
    @Override
    public void setResultListener(ResultListener listener) {
        // Forwards the listener unchanged to the shared detail API instance; this service keeps no
        // reference itself.
        DeviceDetailApi.getInstance().setCallback(listener);
    }
}
