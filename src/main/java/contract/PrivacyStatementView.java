package contract;

import app.mvp.base.BaseView;

/**
 * View of the about / privacy statement page.
 */
public interface PrivacyStatementView extends BaseView {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void dismissStopServiceDialog();
}
