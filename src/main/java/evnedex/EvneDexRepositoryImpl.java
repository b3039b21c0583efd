/*
 * Sends touch and noise-control commands for one earbud device through MbbCommand and turns the
 * replies into RepositoryCallback calls. The device MAC is read once in the constructor and reused
 * for every command. Each request sends a value for one side only. The tap request reports both
 * success and failure. The other three requests report only certain successes and log failures by
 * error code, so the caller then hears nothing.
 */
package evnedex;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableB;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;

public class EvneDexRepositoryImpl implements EvneDexRepository {

    private static final String TAG = "SagaTouchSettingRepository";
    private final String deviceMac;
    private final RepositoryCallback callback;

    public EvneDexRepositoryImpl(@NonNull RepositoryCallback callback) {
        this.callback = callback;
        deviceMac = getCurrentDeviceMac();
    }

    /**
     * 设置敲击功能
     *
     * @param isLeft 是否发送左耳端标签
     * @param type   功能类型
     */
    @Override
    public void setTapFunction(boolean isLeft, int type) {
        // The other ear gets null, so only one side is changed; the (byte) cast keeps the low 8
        // bits, so type 300 is sent as 44.
        MbbCommand.getInstance().setBytePairResult(deviceMac,
            isLeft ? (byte) type : null,
            !isLeft ? (byte) type : null,
            new IRspListener<EarSideResult>() {

                @Override
                public void onSuccess(EarSideResult earSideResult) {
                    // The callback receives the type that was requested, not a value read back
                    // from the device.
                    callback.onTapFunctionUpdated(
                        earSideResult.isOk(), type);
                }

                @Override
                public void onFailed(int i) {
                    // A failure is reported as not updated, so the presenter always gets a reply
                    // to a tap request.
                    callback.onTapFunctionUpdated(false, type);
                }
            });
    }

    /**
     * getSyvaRoFunction
     */
    @Override
    public void getSyvaRoFunction() {
        MbbCommand.getInstance().querySyvaRo(deviceMac, new IRspListener<AncControlInfo>() {
            @Override
            public void onSuccess(AncControlInfo ancControlInfo) {
                // Left and right values are passed in that order, matching the parameter order of
                // onSyvaRoFunctionLoaded.
                callback.onSyvaRoFunctionLoaded(ancControlInfo.getLeftAncControl(),
                    ancControlInfo.getRightAncControl());
            }

            @Override
            public void onFailed(int i) {
                // No callback on failure: the presenter and view get no reply, only this log line.
                LogUtils.e(TAG, "getSyvaRoFunction errorCode = %s", String.valueOf(i));
            }
        });
    }

    /**
     * setNoise Control Function
     */
    @Override
    public void setSyvaRoFunction(boolean isLeft, int type) {
        MbbCommand.getInstance().setNoiseMode(deviceMac,
            isLeft ? (byte) type : null,
            !isLeft ? (byte) type : null,
            new IRspListener<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    // Success is reported only when the reply code matches the side: 0 for a left
                    // request, 2 for a right one; a left request answered with 2, or any other
                    // code, produces no callback.
                    if (isLeft && integer == 0) {
                        callback.onSyvaRoFunctionSet(true, type);
                    }

                    if (!isLeft && integer == 2) {
                        callback.onSyvaRoFunctionSet(true, type);
                    }
                }

                @Override
                public void onFailed(int i) {
                    LogUtils.e(TAG, "setSyvaRoFunction errorCode = %s", String.valueOf(i));
                }
            });
    }

    /**
     * getThreeClickFunction
     */
    @Override
    public void getThreeClickFunction() {
        // The reply's left and right fields are delivered as the three-click function, not as an
        // ambient-mode result.
        MbbCommand.getInstance().queryAmbientMode(deviceMac, false, new IRspListener<KeyFunctionTableB>() {
            @Override
            public void onSuccess(KeyFunctionTableB keyFunctionTable) {
                callback.onThreeClickFunctionLoaded(keyFunctionTable.getLeft(),
                    keyFunctionTable.getRight());
            }

            @Override
            public void onFailed(int i) {
                LogUtils.e(TAG, "getThreeClickFunction errorCode = %s", String.valueOf(i));
            }
        });
    }
}
