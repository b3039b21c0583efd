/*
 * Declares the steps of the recording guide: the guide list, listener registration, device state
 * query, finishing the guide, saving the button settings and binding the account.
 */
package galrator;

import mvp.presenter.BasePresenter;

/**
 * Presenter of the recording guide screen.
 */
public interface RecordControlView extends BasePresenter {
    void loadGuideList();

    void registerListener();

    void unregisterListener();

    void queryDeviceState();

    void completeGuide();

    void saveRecordSettings(boolean hasTwoButtons, boolean hasCaseButton);

    void bindAccount();
}
