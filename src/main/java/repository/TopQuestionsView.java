/*
 * Contract for loading top questions from a request bean. Its callback reports either the loaded
 * CallbackBean or a failure message.
 */
package repository;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;

public interface TopQuestionsView extends MvpModel {
    void loadTopQuestions(TopQuestionsBean data);

    interface TopQuestionsCallback {
        void onTopQuestionsLoaded(CallbackBean data);

        void onTopQuestionsFailed(String msg);
    }
}
