package velbezo;

import app.mvp.base.BaseView;

/**
 * View side of the volume adjust screen.
 */
public interface TouchStatusView extends BaseView {
    void showTouchStatus(boolean isOpen, String pushBack, String pushFront);
}
