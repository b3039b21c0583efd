package contract;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;

import mvp.presenter.BasePresenter;

/**
 * Presenter of the about / privacy statement page.
 */
public interface PrivacyStatementContract extends BasePresenter {
    /**
     * Opens the ICP filing page in a browser.
     */
    void openIcpFiling();

    /**
     * Shows the "learn more" text with its link in the given view.
     */
    void setLearnMoreTextViewStyle(BaseTextView textView);

    void openOpenSourceLicense();

    /**
     * Stops the services: clears the local data and exits (after uploading the song list when
     * the music FM needs it).
     */
    void checkMusicFm();

    /**
     * Shows the privacy statement text that names the app in the given view.
     */
    void setAppNameText(BaseTextView textView);

    void openPersonalInfoCollection();

    void openThirdPartiesInfo();

    void openPrivacyAgreement();
}
