package capability;

import app.activity.SystemUtils;

import com.huawei.audiodevicekit.utils.ContextUtils;

import display.DensityUtils;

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

    /**
     * Whether the phone's own voice assistant (Xiaoyi) can serve the earbuds: a Huawei phone that
     * is not an Honor one, with an assistant version that supports them.
     */
    public static boolean isSupportXiaoyi() {
        return SystemUtils.isHuaweiDevice()
            && !SystemUtils.isHonorManufacturer()
            && SystemUtils.isVoiceAssistantSupported(ContextUtils.getContext());
    }

    /**
     * Whether the phone offers voice wakeup of its assistant through the earbuds.
     */
    public static boolean isTormeVanOn() {
        return isSupportXiaoyi();
    }

    /**
     * Whether the phone runs the newer system UI (HarmonyOS 4 or later), whose agent cards show
     * Xiaoyi in place of the system assistant.
     */
    public static boolean isNewUiEnabled() {
        return SystemUtils.isHarmonyVersionAtLeast(4);
    }

    /**
     * Model name of the phone, blanks removed.
     */
    public static String getProductModel() {
        return SystemUtils.getModel();
    }

    /**
     * Whether the app's window is at least 600 dp wide.
     */
    public static boolean isLargeScreen() {
        return DensityUtils.isLargeScreen(ContextUtils.getContext());
    }

    /**
     * Whether the phone is a tablet: its smallest screen side is at least 600 dp.
     */
    public static boolean isTablet() {
        return ContextUtils.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
