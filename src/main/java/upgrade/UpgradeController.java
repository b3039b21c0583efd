/*
 * Declares the upgrade entry points: start from device info or from a file path, pause, resume,
 * register a progress listener that gets a type code and a message, and ask whether an upgrade is
 * running.
 */
package upgrade;

import android.content.Context;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;

import feature.ability.FeatureAbility;

/**
 * 耳机升级模块外观接口
 * 用于启动设备升级流程，支持 pause/resume
 */
public interface UpgradeController extends FeatureAbility {

    void startUpgrade(Context context, DeviceInfo2 deviceAttributeInfo);

    void startUpgradeByPath(Context context, String dstFullPath);

    void pauseUpgrade();

    void resumeUpgrade();

    interface ProgressListener {
        void onProgress(int type, String message);
    }

    void setProgressListener(ProgressListener listener);

    boolean isUpgrading();

}
