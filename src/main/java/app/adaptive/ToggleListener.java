/*
 * Callback, extending BaseView, told through one boolean whether something is closed.
 */
package app.adaptive;

import app.mvp.base.BaseView;

public interface ToggleListener extends BaseView {

    void onToggle(boolean isClosed);

}
