package mvp.presenter;

import app.mvp.base.BaseView;

/**
 * Marker for every presenter that an activity or fragment creates in createPresenter.
 */
public interface BasePresenter extends BaseView {
}
