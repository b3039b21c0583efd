package velbezo;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.evnedex.bean.GesturesBean;

/**
 * Presenter side of the touch settings screen: builds the gesture pages and drives the touch lock.
 */
public interface GesturesView extends BaseView {
    void showGestures();

    void hideGestures();

    void updateGesture(String deviceMac, GesturesBean gesturesBean);

    void resetGestures();
}
