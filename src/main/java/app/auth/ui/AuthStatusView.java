package app.auth.ui;

import app.mvp.base.BaseView;

/**
 * View for the wear state, the health alert switch, the ear recognition switch, the visibility of
 * each feature row, and closing the screen.
 */
public interface AuthStatusView extends BaseView {

    void setWearState(int wearState);

    /**
     * 更新健康提醒状态
     */
    void updateHealthAlert(boolean deviceSupport, boolean isOpen);

    void setEarRecognitionState(boolean enabled);

    void closeView();

    void setFeatureVisible(String featureKey, boolean isShow);
}
