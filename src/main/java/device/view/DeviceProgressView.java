/*
 * Declares view calls for showing tips, progress, a nickname and its availability, and a spatial
 * toggle.
 */
package device.view;

import app.mvp.base.BaseView;

public interface DeviceProgressView extends BaseView {
    void showTip(String s);

    void showProgress();

    void showNickname(String name);

    void setSpatialEnabled(boolean checked);

    void showNameState(String name, boolean available);
}
