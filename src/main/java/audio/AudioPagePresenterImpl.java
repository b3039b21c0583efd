/*
 * Forwards Bluetooth connection-state changes for one device address to the audio page view.
 * registerListener adds a callback to the device manager under this class's tag, and
 * unregisterListener removes it by the same address and tag. Each connect-state change reaches the
 * view as a play-state change while the view is valid.
 */
package audio;

import app.bluetooth.BluetoothConnectStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.mvp.MvpModel;
import app.mvp.base.BaseMvpPresenter;

public class AudioPagePresenterImpl extends BaseMvpPresenter<AudioPageView, MvpModel> implements AudioPagePresenter {
    /**
     * Uses the class hash rather than the instance hash, so every instance of this presenter gets
     * the same tag.
     */
    private static final String TAG = "AudioPagePresenter" + AudioPagePresenterImpl.class.hashCode();

    @Override
    public void registerListener(String address) {
        // A new callback object is built on each call, bound to the given address.
        BluetoothDeviceManager.getInstance().addConnectStateListener(address, TAG, new AudioStateCallback(address));
    }

    @Override
    public MvpModel createModel() {
        return new MvpModel() {
        };
    }

    @Override
    public void unregisterListener(String address) {
        BluetoothDeviceManager.getInstance().unregisterViewTag(address, TAG);
    }

    private class AudioStateCallback extends BluetoothConnectStateListener {
        public AudioStateCallback(String address) {
            super(address);
        }

        @Override
        public void onAudioConnectionChanged(boolean audioConnect) {
        }

        @Override
        public void onConnectStateChanged(boolean connect) {
            // Drops the event once the view is invalid, so getView() is only used while a view is
            // attached.
            if (isViewInvalid()) {
                return;
            }
            getView().onPlayStateChanged(connect);
        }
    }
}
