/*
 * Sends a left and right pairing setting for the current device and forwards the reply to a
 * UI-layer callback. setPair stores the callback and both values in fields and then sends the
 * request through a single reusable listener that holds the model only weakly. The listener reads
 * those fields when the reply arrives, so a second setPair made before the first reply overwrites
 * the values and callback that reply will use. A reply is dropped if the model has been collected
 * or no callback is set.
 */
package touch.settings.presenter2;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;

import java.lang.ref.WeakReference;

/**
 * 双耳配对设置
 */

public class PairDeviceModel implements MvpModel {
    private static final String TAG = "f";

    /**
     * One listener serves every request; its weak reference keeps a pending request from holding
     * this model in memory.
     */
    private PairResultListener resultListener = new PairResultListener(this);

    private int left;

    private int right;

    private PairDeviceCallback callback;

    /**
     * 设置配对
     *
     * @param left 左
     * @param right 右
     * @param uiLayerCallback 回调
     */
    public void setPair(int left, int right, PairDeviceCallback uiLayerCallback) {
        callback = uiLayerCallback;
        this.left = left;
        this.right = right;
        // -1 is sent as null, meaning no value for that side.
        Byte leftByte = left == -1 ? null : Byte.valueOf((byte) left);
        Byte rightByte = right == -1 ? null : Byte.valueOf((byte) right);
        MbbCommand.getInstance()
                .setBytePairResult(getCurrentDeviceMac(), leftByte, rightByte, resultListener);
    }

    private static class PairResultListener implements IRspListener<EarSideResult> {
        private final WeakReference<PairDeviceModel> owner;

        private PairResultListener(PairDeviceModel owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onSuccess(EarSideResult data) {
            PairDeviceModel owner = this.owner.get();
            if (owner == null) {
                return;
            }
            if (owner.callback == null) {
                return;
            }
            LogUtils.d(TAG, "Result: " + data.getResult());
            // Result 0 reports the stored left value as side 0 and result 2 reports the stored
            // right value as side 1; any other result triggers no callback.
            switch (data.getResult()) {
                case 0: {
                    owner.callback.onPairResult(0, owner.left);
                    break;
                }
                case 2: {
                    owner.callback.onPairResult(1, owner.right);
                    break;
                }
                default:
                    break;
            }
            LogUtils.d(TAG, "set pair device function succeed");
        }

        @Override
        public void onFailed(int errorCode) {
            PairDeviceModel owner = this.owner.get();
            if (owner == null) {
                return;
            }
            if (owner.callback == null) {
                return;
            }
            LogUtils.d(TAG, "set pair device function failed");
            // No values are passed, so the UI has to choose its own reset state.
            owner.callback.onPairFailed();
        }
    }

    /**
     * 配对结果回调
     *
     */
    public interface PairDeviceCallback {
        /**
         * 配对失败的回调
         */
        void onPairFailed();

        /**
         * 配对结果的反馈
         *
         * @param side 0 左，1 右
         * @param pairResult 设置的值
         */
        void onPairResult(int side, int pairResult);
    }
}
