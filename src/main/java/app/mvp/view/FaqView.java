package app.mvp.view;

import app.mvp.base.BaseView;

/**
 * The discovery page, as its presenter sees it.
 */
public interface FaqView extends BaseView {
}
