package app.minedex;

import app.mvp.base.BaseView;

/**
 * BaseGuidanceView
 */
public interface BaseGuidanceView extends BaseView {
}
