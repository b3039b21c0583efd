/*
 * Callback receiving HdStatusBean updates after HdStatusApi.subscribeStatus registers it.
 */
package evdaza;

import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.HdStatusBean;

public interface HdStatusListener {
    void onHdStatus(HdStatusBean bean);
}
