/*
 * View callback that receives three boolean status flags in one change notification.
 */
package status;

import app.mvp.base.BaseView;

public interface StatusListener extends BaseView {
    /**
     * onStatusChanged
     *
     * @param info 状态信息
     */
    void onStatusChanged(boolean info, boolean deviceInfo, boolean getDeviceInfoAfterConnection);
}
