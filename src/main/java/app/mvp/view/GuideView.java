package app.mvp.view;

import app.mvp.base.BaseView;

/**
 * The FAQ web page, as its presenter sees it.
 */
public interface GuideView extends BaseView {
}
