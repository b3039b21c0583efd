/*
 * Base for version checks over a payload of type T. A subclass's startVersionCheck registers
 * listeners. The notify methods then deliver one failure or one success to every registered
 * listener and clear the list, so each check reports once and a later check must add its listener
 * again. The product dependency list and the device message are shared state that subclasses set
 * before they evaluate results.
 */
package firmware.version;

import app.versioncheck2.VersionCheckListener2;

import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckBean;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckConfig.ProductDependency;
import com.huawei.audiodevicekit.lib.versioncheck.config.DependencyType;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckCode;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class VersionCheckBase<T> {
    protected DeviceMessage deviceMessage;
    /**
     * Copy-on-write list, so the notify loops iterate a snapshot and the clear that follows each
     * loop does not affect an iteration already running.
     */
    protected List<VersionCheckListener2> listeners = new CopyOnWriteArrayList<>();
    protected List<ProductDependency> productDependencies;

    /**
     * 开始进行版本检查
     *
     * @param macAddr             当前设备Mac地址
     * @param codeAppDependencies 三方App依赖
     * @param productDependencies 版本检查依赖
     * @param listener            版本检查监听器
     */
    public abstract void startVersionCheck(String macAddr, T codeAppDependencies,
                                           List<ProductDependency> productDependencies,
                                           VersionCheckListener2 listener);

    protected void addListener(VersionCheckListener2 listener) {
        // Null and duplicate listeners are ignored, so a listener passed again before results
        // arrive is still notified only once.
        if (!listeners.contains(listener) && listener != null) {
            listeners.add(listener);
        }
    }

    protected void clearListeners() {
        listeners.clear();
    }

    protected void notifyCheckFailed(VersionCheckCode code) {
        LogUtils.i("VersionCheck-VersionCheckBase", "onCheckFail code = %s", code);
        for (VersionCheckListener2 listener : listeners) {
            if (listener != null) {
                listener.onCheckError(code);
            }
        }
        clearListeners();
    }

    protected void notifyCheckSucceeded(DependencyType dependencyType,
                                        List<VersionCheckBean> checkBeans, boolean isNeedUpdate) {
        // dependencyType is used only in this log line; listeners receive just the beans and the
        // update flag.
        LogUtils.i("VersionCheck-VersionCheckBase", "onCheckSuccess dependencyType = %s,%s", dependencyType, isNeedUpdate);
        for (VersionCheckListener2 listener : listeners) {
            if (listener != null) {
                listener.onCheckResult(checkBeans, isNeedUpdate);
            }
        }
        clearListeners();
    }

    protected void setProductDependencies(List<ProductDependency> productDependencies) {
        this.productDependencies = productDependencies;
    }
}
