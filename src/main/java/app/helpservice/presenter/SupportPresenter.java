/*
 * Presenter for the smart support screen. It creates a TipsDetailPresenter model with itself as
 * the callback and forwards service start and package checks to that model unchanged.
 */
package app.helpservice.presenter;

import android.content.Context;

import app.mvp.base.BaseMvpPresenter;
import app.mvp.view.LinkView;
import app.mvp.view.ServiceView;
import repository.TipsDetailPresenter;
import repository.TipsDetailView;

/**
 * 智慧支持Presenter
 *
 */
public class SupportPresenter extends BaseMvpPresenter<LinkView, TipsDetailView>
        implements ServiceView, TipsDetailView.TipsDetailCallback {
    @Override
    public void startService(Context context) {
        // Delegates to the model, so getModel() must already be created when this is called.
        getModel().startService(context);
    }

    @Override
    public TipsDetailView createModel() {
        return new TipsDetailPresenter(this);
    }

    @Override
    public boolean checkPackage(String packageName) {
        return getModel().checkPackage(packageName);
    }
}
