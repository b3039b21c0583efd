package factoryreset;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;
import app.mvp.base.BaseSimplePresenter;

import datasend.ProtocolCommands;

import ui.view2.ConnectView;
import ui.view2.ContentView;

/**
 * Presenter of the factory reset page: sends the reset command once the user confirms and reports
 * its result code (100000 success) to the view.
 */
public class FactoryResetPresenter extends BaseSimplePresenter<ContentView> implements ConnectView {
    private static final String TAG = "FactoryResetPresenter";

    private static final int RESULT_SUCCESS = 100000;

    private volatile boolean released;

    /**
     * Sends the reset command; the view shows progress until the device answers.
     */
    @Override
    public void showMessage(String mac) {
        if (isViewInvalid()) {
            return;
        }
        getView().showLoading();
        MbbCommand.getInstance().sendCommand(mac, ProtocolCommands.buildReset(), new IResultListener() {
            @Override
            public void onSuccess(byte[] data) {
                ErrorCodeModel result = ProtocolCommands.parseErrorCode(data);
                LogUtils.i(TAG, "factory reset result %s", result.getErrorCode());
                onResetResult(result.getErrorCode());
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "factory reset failed %s", String.valueOf(errorCode));
                onResetResult(errorCode);
            }
        });
    }

    private void onResetResult(int code) {
        if (released || isViewInvalid()) {
            return;
        }
        if (code == RESULT_SUCCESS) {
            getView().hideLoading();
        } else {
            getView().updateProgress(false, code);
        }
    }

    /**
     * The page opened for this device; the reset starts only when the user confirms (showMessage).
     */
    @Override
    public void showError(String mac) {
        released = false;
        LogUtils.i(TAG, "factory reset page for %s", BluetoothUtils.convertMac(mac));
    }

    /**
     * The page is closing: a reset result that arrives later is dropped.
     */
    @Override
    public void dismissDialog() {
        released = true;
    }
}
