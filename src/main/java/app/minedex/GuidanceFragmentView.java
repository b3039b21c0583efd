package app.minedex;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.mvp.base.BaseView;

/**
 * GuidanceFragmentView
 */
public interface GuidanceFragmentView extends BaseView {
    /**
     * showFragment
     *
     * @param fragment fragment
     */
    void showFragment(Fragment fragment);

    /**
     * setTitleRes
     *
     * @param themeStringId themeStringId
     */
    void setTitleRes(@StringRes int themeStringId);

    /**
     * hideLoading
     */
    void hideLoading();

    /**
     * setExitState
     *
     * @param position position
     */
    void setExitState(int position);

    /***
     * show dialog
     */
    void showDialog();

    /**
     * setButtonsEnabled
     *
     * @param previousIsEnabled previousIsEnabled
     * @param nextIsEnabled nextIsEnabled
     */
    void setButtonsEnabled(boolean previousIsEnabled, boolean nextIsEnabled);

    /**
     * onSppConnectStateChanged
     *
     * @param visible visible
     */
    void onSppConnectStateChanged(boolean visible);
}
