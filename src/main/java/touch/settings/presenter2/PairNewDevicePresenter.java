/*
 * Drives the pair-new-device activity. pairDevice hands both values to the model with this
 * presenter as its callback, and each reply is moved onto the UI thread. A result refreshes one
 * side, while a failure resets the screen by passing -1 for both side and value. The constructor
 * registers a connection listener for the current device under a fixed tag, and the activity shows
 * its pair result when that device disconnects. unregister removes that registration using the
 * same MAC and tag.
 */
package touch.settings.presenter2;

import com.huawei.audiodevicekit.evnedex.fijitouchsettings.FijiPairNewDeviceActivity;

import mvp.base.ActivityPresenter;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.BluetoothConnectStateListener;

/**
 * 配对界面的控制器
 */

public class PairNewDevicePresenter extends ActivityPresenter<FijiPairNewDeviceActivity, PairDeviceModel>
        implements PairDeviceModel.PairDeviceCallback {

    private final String deviceMac;

    public PairNewDevicePresenter(FijiPairNewDeviceActivity view, PairDeviceModel pairDeviceModel) {
        super(view, pairDeviceModel);
        // Stored so that unregister uses exactly the address that was registered.
        deviceMac = getCurrentDeviceMac();
        BluetoothDeviceManager.getInstance()
                .addConnectStateListener(deviceMac, "FijiPairNewDevicePresenter",
                        new PairMacListener(deviceMac));
    }

    @Override
    public void onPairFailed() {
        view.runOnUiThread(() -> resetPair());
    }

    @Override
    public void onPairResult(int side, int pairResult) {
        view.runOnUiThread(() -> applyPair(side, pairResult));
    }

    /**
     * 配对操作
     *
     * @param left 左
     * @param right 右
     */
    public void pairDevice(int left, int right) {
        model.setPair(left, right, this);
    }

    private class PairMacListener extends BluetoothConnectStateListener {
        public PairMacListener(String anotherDeviceMac) {
            super(anotherDeviceMac);
        }

        @Override
        public void onConnectStateChanged(boolean isConnected) {
            // Only a disconnect triggers the pair-result display; reconnects and audio changes are
            // ignored.
            if (!isConnected) {
                view.showPairResult();
            }
        }

        @Override
        public void onAudioConnectionChanged(boolean isConnected) {

        }
    }

    /**
     * 注销
     */
    public void unregister() {
        // The tag must match the one passed to addConnectStateListener in the constructor.
        BluetoothDeviceManager.getInstance()
                .unregisterViewTag(deviceMac, "FijiPairNewDevicePresenter");
    }

    private void resetPair() {
        // 重置配对界面
        view.onPairResult(-1, -1);
    }

    private void applyPair(int side, int pairResult) {
        // 刷新配对结果的显示
        view.onPairResult(side, pairResult);
    }
}
