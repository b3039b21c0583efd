package app.anc;

import android.content.Context;

import app.anc.view.AncDataView;
import app.anc.view.ScenePickView;

import app.mvp.base.BaseMvpPresenter;

import syvaro.widget.VolumeSafetyRepository;
import syvaro.widget.VolumeSafetyView;
import syvaro.widget.VolumeSafetyView.VolumeSafetyCallback;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * Presenter that hands scene messages, dialogs and toasts to the VolumeSafetyView model and pushes
 * ANC, awareness and clear updates to the AncDataView. Those updates are posted through
 * ThreadUtils only when isActive() returns false; otherwise they are dropped.
 */
public class AncPresenter2 extends BaseMvpPresenter<AncDataView, VolumeSafetyView>
        implements ScenePickView, VolumeSafetyCallback {
    /**
     * Last wear state reported through onWearStateChanged, sent with every range update. It is
     * false until the first callback arrives.
     */
    private boolean enabled;

    private void doClearData() {
        AncDataView dataView = getView();
        dataView.clearData();
    }

    private void sendLevel(int level) {
        AncDataView dataView = getView();
        dataView.setAwarenessRange(level, enabled);
    }

    private void sendAncState(int level) {
        AncDataView dataView = getView();
        dataView.setNoiseRange(level, enabled);
    }

    @Override
    public void showSceneMessage(String message) {
        VolumeSafetyView volumeSafetyView = getModel();
        volumeSafetyView.querySolvoRiaStatus(message);
    }

    @Override
    public void onWearStateChanged(boolean isWearState) {
        enabled = isWearState;
    }

    @Override
    public void showSceneDialog(String str) {
        VolumeSafetyView volumeSafetyView = getModel();
        volumeSafetyView.queryAnc(str);
    }

    @Override
    public VolumeSafetyView createModel() {
        return new VolumeSafetyRepository(this);
    }

    @Override
    public void showToast(String str) {
        VolumeSafetyView volumeSafetyView = getModel();
        volumeSafetyView.stop(str);
    }

    @Override
    public void clearData() {
        if (!isActive()) {
            // The posted task reads the view and the enabled field when it runs, not when it is
            // posted.
            ThreadUtils.post(() -> {
                doClearData();
            });
        }
    }

    @Override
    public void onANCStateChange(int ancState) {
        if (!isActive()) {
            ThreadUtils.post(() -> {
                sendAncState(ancState);
            });
        }
    }

    @Override
    public void launchScene(String str, Context context) {
        // The scene is opened before onSceneLaunched is reported.
        VolumeSafetyView volumeSafetyView = getModel();
        volumeSafetyView.start(str, context);
        VolumeSafetyView volumeSafetyView2 = getModel();
        volumeSafetyView2.startPollingIfOutBox();
    }

    @Override
    public void onSoundDetectionDataChanged(int value) {
        if (!isActive()) {
            ThreadUtils.post(() -> {
                sendLevel(value);
            });
        }
    }

}
