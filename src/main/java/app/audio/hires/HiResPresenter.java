/*
 * Sends set and query requests for a device's mode through the MbbCommand singleton, identified by
 * mac. Each asynchronous reply becomes a boolean on the SwitchCallback given at construction. No
 * state is kept between calls.
 */
package app.audio.hires;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;

import app.bluetooth.control.MbbCommand;

public class HiResPresenter implements HiResContract {

    private final SwitchCallback callback;

    public HiResPresenter(SwitchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setHiResMode(String mac, boolean enabled) {
        MbbCommand.getInstance().setBoolIntWithReply(enabled, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer retCode) {
                // Only the exact return code 100000 counts as success; any other code reports
                // false, just as onFailed does.
                callback.onSetResult(retCode == 100000);
            }

            @Override
            public void onFailed(int errorCode) {
                // 失败时直接回调false
                callback.onSetResult(false);
            }
        }, mac);
    }

    @Override
    public void queryHiResMode(String mac) {
        MbbCommand.getInstance().queryFeatureCount(new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer retCode) {
                // A reply of 1 reports true; 0, any other value, or a failure all report false, so
                // the callback cannot tell an off state from an error.
                callback.onQueryResult(retCode == 1);
            }

            @Override
            public void onFailed(int errorCode) {
                callback.onQueryResult(false);
            }
        }, mac);
    }

}
