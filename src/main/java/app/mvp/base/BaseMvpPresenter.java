/*
 * Model-backed presenter base whose isViewInvalid asks ContextGuard whether the current view can
 * still be used.
 */
package app.mvp.base;

import app.lifecycle.ContextGuard;
import app.mvp.MvpModel;
import mvp.presenter.BaseModelPresenter;

public abstract class BaseMvpPresenter<U extends BaseView, M extends MvpModel> extends BaseModelPresenter<U, M> {
    protected boolean isViewInvalid() {
        return ContextGuard.isInvalid(getView());
    }

}
