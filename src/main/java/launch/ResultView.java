package launch;

import app.mvp.base.BaseView;

/**
 * Reports the connection result together with the address and device name.
 */
public interface ResultView extends BaseView {
    /**
     * 结果回调
     *
     * @param isBtConnected 是否连接
     * @param btAddress     蓝牙地址
     * @param name          设备名称
     */
    void onResultReceived(boolean isBtConnected, String btAddress, String name);
}
