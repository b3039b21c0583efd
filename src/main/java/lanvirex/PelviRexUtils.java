/*
 * Static helpers for the head-control feature: a resource code lookup by side and type, fixed
 * command frames, a device-type check and a one-time resource download.
 */
package lanvirex;

import android.text.TextUtils;

import app.deviceapi.DevicePlugin;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.libappresource.bean.ResourceFileInfo;

import devicemanager.config.ProductHelper;

import resource.manager.AppResourceManager;

import contract.ResourceDownloadListener;

public class PelviRexUtils {

    public static String getResourceCode(boolean isLeftDevice, int resourceType) {
        // Type 1 and type 2 each have their own pair, and any other type, including 0 or negative
        // values, falls to the third pair; for example, the right side with type 2 gives
        // "57301007".
        if (resourceType == 1) {
            return isLeftDevice ? "57301003" : "57301006";
        } else if (resourceType == 2) {
            return isLeftDevice ? "57301004" : "57301007";
        } else {
            return isLeftDevice ? "57301005" : "57301008";
        }
    }

    /**
     * 头控命令帧
     *
     * @return ByteArray
     */
    public static byte[] buildSetCommand(byte status) {
        // Only the last byte varies; HeadGuidanceMachine.sendCommand passes its command in here.
        return new byte[]{0x2B, (byte) 0xB5, (byte) 0x01, (byte) 0x01, status};
    }

    public static byte[] buildQueryCommand() {
        // Query frame with no parameters; each call returns a new array.
        return new byte[]{0x2B, (byte) 0x25, (byte) 0x01, (byte) 0x00, 2, (byte) 0x00};
    }

    /**
     * 判断是否为眼镜设备
     *
     * @return boolean
     */
    public static boolean isEyeGlassesDevice() {
        // TextUtils.equals treats a single null as different, so a product with no known device
        // type returns false.
        return TextUtils.equals("EyeGlasses", ProductHelper.getDeviceType(Plugin.get(DevicePlugin.class)
                .getProductId()));
    }

    public static void downloadPelviRexResource() {
        // The download starts only when the stored version is null or empty; once any version is
        // stored, the call only logs. The listener callbacks only log, so callers get no result
        // from this method.
        if (TextUtils.isEmpty(AppResourceManager.getInstance()
                .getResourceVersion("00000A", "pelviRex"))) {
            AppResourceManager.getInstance()
                    .updateResource("00000A", "pelviRex", true,
                            new ResourceDownloadListener() {
                                @Override
                                public void onResourceFileGetSuccess(ResourceFileInfo info) {
                                    LogUtils.i("PelviRexUtils", "onResourceFileGetSuccess");
                                }

                                @Override
                                public void onResourceFileGetProgress(int fileNum, int progress) {
                                    LogUtils.i("PelviRexUtils", "onResourceFileGetProgress : %s",
                                            progress);
                                }

                                @Override
                                public void onResourceFileGetFail(String s) {
                                    LogUtils.i("PelviRexUtils", "onResourceFileGetFail");
                                }

                                @Override
                                public void onResourceFileNotFound() {
                                    LogUtils.i("PelviRexUtils", "onResourceFileNotFound");
                                }
                            });
        } else {
            LogUtils.i("PelviRexUtils", "isFileExits : true");
        }
    }
}
