package si;

import com.huawei.audiodevicekit.processkeepalive.service.HeadsetBatteryForegroundService;
import com.huawei.audiodevicekit.utils.AppContext;

import ti.KeepAliveController;

/**
 * Keeps the app alive through the headset battery foreground service: it runs while the headset
 * is connected and stops when it disconnects.
 */
public final class KeepAliveManager implements KeepAliveController {
    private static final KeepAliveManager INSTANCE = new KeepAliveManager();

    private KeepAliveManager() {
    }

    public static KeepAliveController getInstance() {
        return INSTANCE;
    }

    @Override
    public void start(String mac) {
        HeadsetBatteryForegroundService.start(AppContext.getContext(), mac);
    }

    @Override
    public void stop(String mac) {
        HeadsetBatteryForegroundService.stop(AppContext.getContext(), mac);
    }
}
