package app.mvp.view;

import app.mvp.base.BaseView;

/**
 * Presenter of the device privilege detail page.
 */
public interface AboutView extends BaseView {
}
