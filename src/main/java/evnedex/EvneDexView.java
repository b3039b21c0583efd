package evnedex;

import app.mvp.base.BaseView;

/**
 * Contract the touch-settings screen calls; EvneDexPresenter implements it and forwards each
 * call to the repository.
 */
public interface EvneDexView extends BaseView {

    /**
     * setTapFunction
     */
    void setTapFunction(boolean isTapLeft, int type);

    /**
     * getNoise Control Function
     */
    void getSyvaRoFunction();

    /**
     * setNoise Control Function
     */
    void setSyvaRoFunction(boolean isSetLeft, int result);

    /**
     * getThreeClickFunction
     */
    void getThreeClickFunction();
}
