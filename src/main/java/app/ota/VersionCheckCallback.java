/*
 * Connects the version-check request to the first Single of OtaHelper.startCheck. Success emits
 * the server result, which starts the XML download stage. Failure calls onCheckFail before
 * signalling an error, whose handler then calls onCheckEnd.
 */
package app.ota;

import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListener;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.ota.entity.VersionStatusCode;
import com.huawei.audiodevicekit.utils.LogUtils;

import io.reactivex.SingleEmitter;

class VersionCheckCallback implements CommonCallback<VersionCheckResult> {
    private static final String TAG = "OtaHelper";

    final String currentVersion;
    final SingleEmitter<VersionCheckResult> emitter;
    final VersionCheckListener listener;

    VersionCheckCallback(String currentVersion, SingleEmitter<VersionCheckResult> emitter, VersionCheckListener listener) {
        this.currentVersion = currentVersion;
        this.emitter = emitter;
        this.listener = listener;
    }

    @Override
    public void onSuccess(VersionCheckResult data) {
        // The parsed status only affects logging; the result is emitted even when the status is
        // not recognised.
        VersionStatusCode statusCode = VersionStatusParser.findByStatus(data.getStatus());
        if (statusCode != null) {
            LogUtils.i(TAG, "固件版本检测成功 ---> %s%s老版本：%s,开始下一步 data = %s",
                    statusCode.getDesc(), System.lineSeparator(), currentVersion, data);
        }
        emitter.onSuccess(data);
    }

    @Override
    public void onFail(String errorInfo) {
        listener.onCheckFail(errorInfo);
        LogUtils.e(TAG, "固件版本检测失败 msg---> %s", String.valueOf(errorInfo));
        // tryOnError does not pass the error to RxJava's global handler if the Single has already
        // been disposed, and String.valueOf turns a null message into "null".
        emitter.tryOnError(new Exception(String.valueOf(errorInfo)));
    }
}
