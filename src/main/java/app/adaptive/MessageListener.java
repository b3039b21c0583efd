/*
 * Callback, extending BaseView, that receives one text message per call.
 */
package app.adaptive;

import app.mvp.base.BaseView;

public interface MessageListener extends BaseView {

    void onMessage(String msg);

}
