package app.mvp.view;

import app.mvp.base.BaseView;

/**
 * The tips detail page, as its presenter sees it.
 */
public interface LinkView extends BaseView {
}
