/*
 * Callbacks the touch-settings view receives from EvneDexPresenter, always on the UI thread,
 * carrying a success flag with a type, or a left and a right value.
 */
package evnedex;

import app.mvp.base.BaseView;

public interface EvneDexListener extends BaseView {

    /**
     * onTapFunctionUpdated
     */
    void onTapFunctionUpdated(boolean isUpdate, int type);

    /**
     * onSyvaRoFunctionLoaded
     */
    void onSyvaRoFunctionLoaded(int leftAncControl, int rightAncControl);

    /**
     * onSyvaRoFunctionSet
     */
    void onSyvaRoFunctionSet(boolean isSetted, int result);

    /**
     * onThreeClickFunctionLoaded
     */
    void onThreeClickFunctionLoaded(int leftAncControl, int rightAncControl);
}
