/*
 * Links the touch-settings view to EvneDexRepositoryImpl in both directions. Each request from the
 * view is forwarded unchanged to the model, which createModel builds with this presenter as its
 * RepositoryCallback. Replies come back through the callback methods on whatever thread the device
 * layer uses; each one is posted to the UI thread and passed to a dispatch helper. The helper
 * delivers it only if the view is still valid when the posted task runs.
 */
package evnedex;

import app.mvp.base.BaseMvpPresenter;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class EvneDexPresenter extends
    BaseMvpPresenter<EvneDexListener,EvneDexRepository> implements EvneDexView, EvneDexRepository.RepositoryCallback {

    /**
     * onSyvaRoFunctionLoaded
     */
    @Override
    public void onSyvaRoFunctionLoaded(int leftAncControl, int rightAncControl) {
        // Posting is needed because repository replies may arrive off the UI thread, and the view
        // may only be touched on the UI thread.
        ThreadUtils.runOnUiThread(() -> dispatchSyvaRoFunctionLoaded(leftAncControl, rightAncControl));
    }

    /**
     * onSyvaRoFunctionSet
     */
    @Override
    public void onSyvaRoFunctionSet(boolean isSetted, int result) {
        ThreadUtils.runOnUiThread(() -> dispatchSyvaRoFunctionSet(isSetted, result));
    }


    /**
     * onThreeClickFunctionLoaded
     */
    @Override
    public void onThreeClickFunctionLoaded(int leftAncControl, int rightAncControl) {
        ThreadUtils.runOnUiThread(() -> dispatchThreeClickFunctionLoaded(leftAncControl, rightAncControl));
    }

    /**
     * setNoise Control Function
     */
    @Override
    public void setSyvaRoFunction(boolean isLeft, int type) {
        // Forwarded as is; the reply comes back later through onSyvaRoFunctionSet, or not at all
        // if the repository drops it.
        getModel().setSyvaRoFunction(isLeft, type);
    }

    /**
     * getThreeClickFunction
     */
    @Override
    public void getThreeClickFunction() {
        getModel().getThreeClickFunction();
    }

    /**
     * The validity check runs inside the posted task rather than before posting, so a view
     * detached in the meantime is skipped instead of called.
     */
    private void dispatchSyvaRoFunctionLoaded(int leftAncControl, int rightAncControl) {
        if (!isViewInvalid()) {
            getView().onSyvaRoFunctionLoaded(leftAncControl, rightAncControl);
        }
    }

    private void dispatchSyvaRoFunctionSet(boolean isSetted, int result) {
        if (!isViewInvalid()) {
            getView().onSyvaRoFunctionSet(isSetted, result);
        }
    }

    private void dispatchThreeClickFunctionLoaded(int leftAncControl, int rightAncControl) {
        if (!isViewInvalid()) {
            getView().onThreeClickFunctionLoaded(leftAncControl, rightAncControl);
        }
    }

    /**
     * onTapFunctionUpdated
     */
    @Override
    public void onTapFunctionUpdated(boolean isUpdate, int type) {
        ThreadUtils.runOnUiThread(() -> dispatchTapFunctionUpdated(isUpdate, type));
    }

    /**
     * setTapFunction
     */
    @Override
    public void setTapFunction(boolean isTapLeft, int type) {
        getModel().setTapFunction(isTapLeft,type);
    }

    @Override
    public EvneDexRepositoryImpl createModel() {
        // Passing this as the callback closes the loop: every repository result re-enters through
        // this presenter's on... methods.
        return new EvneDexRepositoryImpl(this);
    }

    /**
     * getSyvaRoFunction
     */
    @Override
    public void getSyvaRoFunction() {
        getModel().getSyvaRoFunction();
    }

    private void dispatchTapFunctionUpdated(boolean isUpdate, int type) {
        if (!isViewInvalid()) {
            getView().onTapFunctionUpdated(isUpdate, type);
        }
    }
}
