package app.mvp.view;

import app.mvp.base.BaseView;

/**
 * Presenter of the FAQ web page.
 */
public interface FeedbackView extends BaseView {
}
