package app.versioncheck2;

import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckBean;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckCode;

import java.util.List;

/**
 * 版本检测回调
 */
public interface VersionCheckListener2 {
    /**
     * 版本检测结果
     *
     * @param list       升级列表
     * @param hasChecked true:完成新旧版本同时检测
     */
    void onCheckResult(List<VersionCheckBean> list, boolean hasChecked);

    /**
     * 错误回调
     *
     * @param code 错误码
     */
    void onCheckError(VersionCheckCode code);
}
