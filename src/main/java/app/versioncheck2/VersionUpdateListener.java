package app.versioncheck2;

import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckSuccess;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckCode;

/**
 * 升级回调
 */
public interface VersionUpdateListener {

    /**
     * 升级检测成功
     *
     * @param success success
     */
    void onCheckSuccess(VersionCheckSuccess success);

    /**
     * 升级检测失败
     *
     * @param versionCheckCode code
     */
    void onCheckFailed(final VersionCheckCode versionCheckCode);
}
