/*
 * View-only presenter base with the same ContextGuard view check.
 */
package app.mvp.base;

import app.lifecycle.ContextGuard;
import mvp.presenter.BaseViewPresenter;

public abstract class BaseSimplePresenter<U extends BaseView> extends BaseViewPresenter<U> {
    protected boolean isViewInvalid() {
        return ContextGuard.isInvalid(getView());
    }

}
