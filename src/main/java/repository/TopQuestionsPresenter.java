/*
 * Builds the top-questions endpoint and forwards the request's outcome to a TopQuestionsCallback.
 * It resolves a base URL from GrsUrlManager for the AUDIO_DEVICE_KIT package and the
 * HWCCPC_SERVICE key, then appends a fixed service path. It passes the request bean and that URL
 * to NpsRequests.fetchTopQuestions. Success hands the CallbackBean to onTopQuestionsLoaded, and
 * failure hands the message to onTopQuestionsFailed.
 */
package repository;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;

import config.EndpointKey;
import config.PackageName;
import app.grs.GrsUrlManager;
import nps.NpsRequests;

public class TopQuestionsPresenter implements TopQuestionsView {
    private TopQuestionsCallback callback;

    /**
     * The callback is dereferenced without a check when the request completes, so it must not be
     * null.
     */
    public TopQuestionsPresenter(@NonNull TopQuestionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadTopQuestions(TopQuestionsBean data) {
        String hwccpcService = GrsUrlManager.getInstance()
                .getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.HWCCPC_SERVICE);
        // The base is concatenated unchecked; Java string concatenation turns a null base into the
        // literal text null followed by this path.
        String hwccpcServiceURL =
                hwccpcService + "/ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findSelfTypeTopKnow/1";
        NpsRequests.fetchTopQuestions(hwccpcServiceURL, data, new CommonCallback<CallbackBean>() {
            @Override
            public void onSuccess(CallbackBean data) {
                callback.onTopQuestionsLoaded(data);
            }

            @Override
            public void onFail(String msg) {
                callback.onTopQuestionsFailed(msg);
            }
        });
    }
}
