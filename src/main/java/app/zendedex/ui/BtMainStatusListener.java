/*
 * View callback that receives the Bluetooth main status as an int.
 */
package app.zendedex.ui;

import app.mvp.base.BaseView;

public interface BtMainStatusListener extends BaseView {
    /**
     * 获取蓝牙状态回调
     *
     * @param mainStatus 蓝牙主状态
     */
    void onGetBtMainStatusResult(int mainStatus);
}
