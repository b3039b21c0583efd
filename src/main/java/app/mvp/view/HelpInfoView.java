package app.mvp.view;

import app.mvp.base.BaseView;

/**
 * The device privilege detail page, as its presenter sees it.
 */
public interface HelpInfoView extends BaseView {
}
