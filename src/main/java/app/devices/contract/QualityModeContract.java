/*
 * Declares view calls for loading, a privacy-update dialog given progress, list clearing,
 * discovery tab visibility, refresh, a checked flag and messages.
 */
package app.devices.contract;

import app.mvp.base.BaseView;

public interface QualityModeContract extends BaseView {
    void showLoading();

    void hideLoading();

    void showPrivacyUpdateDialog(int currentProgress);

    void clearList();

    void setDiscoveryTabVisible(boolean visible);

    void refresh();

    void setChecked(boolean isChecked);

    void showMessage(String message);
}
