package app.zendedex.ui;

import mvp.presenter.BaseView;

/**
 * Adds no methods beyond BaseView.
 */
public interface PresenterView extends BaseView {
}
