/*
 * Marker view interface with no members beyond those inherited from BaseView.
 */
package app.zendedex.ui;

import app.mvp.base.BaseView;

public interface PresenterView extends BaseView {
}
