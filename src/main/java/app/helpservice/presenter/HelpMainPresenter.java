/*
 * Presenter that binds a GuideView to a ServiceViewPresenter model, giving itself to that model as
 * the ServiceView.ServiceCallback.
 */
package app.helpservice.presenter;

import app.mvp.base.BaseMvpPresenter;
import app.mvp.view.FeedbackView;
import app.mvp.view.GuideView;
import repository.ServiceView;
import repository.ServiceViewPresenter;

/**
 * app.helpservice.presenter.HelpMainPresenter.
 *
 */

public class HelpMainPresenter extends BaseMvpPresenter<GuideView, ServiceView>
        implements FeedbackView, ServiceView.ServiceCallback {

    @Override
    public ServiceView createModel() {
        return new ServiceViewPresenter(this);
    }

}
