/*
 * Presenter for squeeze-key guidance that saves the device's original squeeze settings for key
 * types 0, 1 and 2, swaps in guidance values, and can write the originals back. attachModel
 * registers for device notifications and detachView unregisters them. queryAllKeys asks the model
 * about each type, and the replies arrive through onSqueezeSetting. That callback stores the first
 * reply per type and, unless the guidance state is TAPPING, writes the guidance value.
 * restoreSqueezeSettings and applyDefaultSettings both send through sendSqueezeSetting.
 */
package app.presenter;

import app.bluetooth.repository.SqueezeSettingRepository;
import app.bluetooth.repository.SqueezeSettingView;
import app.minedex.BaseGuidanceView;
import minedex.MineDexManager;
import app.mvp.base.BaseMvpPresenter;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.mvp.base.BaseView;

import wearing.WearingStep;

/**
 * Description: squeeze setting presenter
 */
public class SqueezeSettingPresenter extends BaseMvpPresenter<BaseGuidanceView, SqueezeSettingView>
    implements BaseView, SqueezeSettingView.SqueezeSettingCallback {
    private static final String TAG = "SqueezeSettingPresenter";
    /**
     * Minus one means no reply has been captured for that type yet; each pair is set at most once
     * per presenter.
     */
    private int key0Left = -1;
    private int key0Right = -1;
    private int key1Left = -1;
    private int key1Right = -1;
    private int key2Left = -1;
    private int key2Right = -1;

    @Override
    public SqueezeSettingView createModel() {
        return new SqueezeSettingRepository(this);
    }

    /**
     * query current all key setting
     */
    public void queryAllKeys() {
        // Replies come back through onSqueezeSetting, so attachModel must have registered
        // notifications before this runs.
        getModel().setSqueezeFunction(0);
        getModel().setSqueezeFunction(1);
        getModel().setSqueezeFunction(2);
    }

    @Override
    public void attachModel(SqueezeSettingView model) {
        super.attachModel(model);
        getModel().registerNotify();
    }

    @Override
    public void detachView(BaseGuidanceView squeezeSettingRepository) {
        super.detachView(squeezeSettingRepository);
        getModel().unregisterNotify();
    }

    /**
     * restore Setting
     */
    public void restoreSqueezeSettings() {
        // Sends whatever pairs were saved; a type with no captured reply still holds -1 on both
        // sides.
        sendSqueezeSetting(0, key0Left, key0Right);
        sendSqueezeSetting(1, key1Left, key1Right);
        sendSqueezeSetting(2, key2Left, key2Right);
    }

    /**
     * set device default
     */
    public void applyDefaultSettings() {
        // In PRACTICE the guidance values from onSqueezeSetting are sent on both sides: type 0
        // gets 2, type 1 gets 4 and type 2 gets 3. In any other state every type gets 255.
        if (MineDexManager.getInstance().getState() == WearingStep.PRACTICE) {
            sendSqueezeSetting(0, 2, 2);
            sendSqueezeSetting(1, 4, 4);
            sendSqueezeSetting(2, 3, 3);
        } else {
            sendSqueezeSetting(0, 255, 255);
            sendSqueezeSetting(1, 255, 255);
            sendSqueezeSetting(2, 255, 255);
        }
    }

    @Override
    public void onSqueezeSetting(ChannelSettingsB channelSettingsB) {
        // The reply's right value selects the key type, while its left and right levels are the
        // settings that get saved.
        switch (channelSettingsB.getRightValue()) {
            case 0:
                // Later replies for an already-saved type are ignored, so restore keeps the first
                // reported levels.
                if (key0Left == -1) {
                    key0Left = channelSettingsB.getLeftLevel();
                    key0Right = channelSettingsB.getRightLevel();
                    if (MineDexManager.getInstance().getState() != WearingStep.TAPPING) {
                        getModel().setSqueezeFunctions(0, 2, 2);
                    }
                }
                break;
            case 1:
                if (key1Left == -1) {
                    key1Left = channelSettingsB.getLeftLevel();
                    key1Right = channelSettingsB.getRightLevel();
                    if (MineDexManager.getInstance().getState() != WearingStep.TAPPING) {
                        getModel().setSqueezeFunctions(1, 4, 4);
                    }
                }
                break;
            case 2:
                if (key2Left == -1) {
                    key2Left = channelSettingsB.getLeftLevel();
                    key2Right = channelSettingsB.getRightLevel();
                    if (MineDexManager.getInstance().getState() != WearingStep.TAPPING) {
                        getModel().setSqueezeFunctions(2, 3, 3);
                    }
                }
                break;
            default:
                LogUtils.d(TAG, "onCheckSqueezeSettingResult invalidation result");
        }
    }

    private void sendSqueezeSetting(int type, int left, int right) {
        getModel().setSqueezeFunctions(type, left, right);
    }
}
