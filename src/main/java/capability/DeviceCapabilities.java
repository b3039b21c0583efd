package capability;

import app.activity.SystemUtils;

import com.huawei.audiodevicekit.utils.ContextUtils;

/**
 * What the phone that runs the app is and can do.
 */
public final class DeviceCapabilities {
    private DeviceCapabilities() {
    }

    /**
     * Whether this is a Huawei phone that is not an Honor one (and not a Huawei pad).
     */
    public static boolean isHuaweiNonHonorPhone() {
        return SystemUtils.isHuaweiDevice()
            && !SystemUtils.isHonorManufacturer()
            && !SystemUtils.isHonorBrand()
            && !SystemUtils.isHuaweiPad(ContextUtils.getContext());
    }
}
