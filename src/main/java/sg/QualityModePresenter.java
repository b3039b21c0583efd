package sg;

import app.mvp.base.BaseView;

/**
 * Presenter of the smart quality mode screen: one headset, bound by its mac.
 */
public interface QualityModePresenter extends BaseView {
    void bindDevice(String mac, QualityModeView view);

    void queryQualityMode(String mac);

    void setQualityMode(String mac, boolean isEnable);

    void release(String mac);
}
