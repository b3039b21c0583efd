/*
 * Queries the matched protocol version and hands it to the callback, or reports an error. On
 * success, the version string must parse as a long, and it is stored as the app's from-version.
 * All three outcomes (success, an unparsable version, and a failed query) call resetLocalData with
 * the same arguments before notifying the callback.
 */
package app.onboarding;

import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApiHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

public class ProtocolPresenter implements ProtocolContract {
    private ProtocolCallback callback;

    public ProtocolPresenter(ProtocolCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadProtocolVersion() {
        ProtocolUploadApi.queryProtocolVersion(true, new CommonCallback<String>() {
            @Override
            public void onSuccess(String matchedVersion) {
                LogUtils.i("AudioWelcomeRepository", "queryProtocolVersion onSuccess matchedVersion = %s",
                    matchedVersion);
                try {
                    // A version such as "12" is stored as 12L. A non-numeric or null string throws
                    // NumberFormatException, so onProtocolVersion is skipped and the error path
                    // below runs instead.
                    ProtocolUploadApiHelper.setAppFromVersion(Long.parseLong(matchedVersion));
                    ProtocolUploadApi.getInstance().resetLocalData(true, true, 0);
                    callback.onProtocolVersion(matchedVersion);
                } catch (NumberFormatException e) {
                    LogUtils.i("AudioWelcomeRepository", "queryProtocolVersion NumberFormatException error");
                    ProtocolUploadApi.getInstance().resetLocalData(true, true, 0);
                    callback.onProtocolError("queryProtocolVersion NumberFormatException error");
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtils.i("AudioWelcomeRepository", "queryProtocolVersion onFail msg = %s", msg);
                // The failure message from the query is passed through to the callback unchanged.
                ProtocolUploadApi.getInstance().resetLocalData(true, true, 0);
                callback.onProtocolError(msg);
            }
        });
    }

}
