package velbezo;

import app.mvp.base.BaseView;

/**
 * Presenter side of the volume adjust screen.
 */
public interface TouchTipView extends BaseView {
    void showTouchTip(String data);

    void hideTouchTip();

    void setTouchTipVisible(boolean touchTipVisible);
}
