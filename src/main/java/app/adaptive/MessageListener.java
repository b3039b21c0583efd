package app.adaptive;

import mvp.presenter.BaseView;

/**
 * View contract that receives a single text message.
 */
public interface MessageListener extends BaseView {

    void onMessage(String msg);

}
