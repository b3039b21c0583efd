/*
 * Drives a pinch-settings screen for one earbud side, chosen by mSide, and sends the user's
 * choices to a pinch-settings model. setIntent reads the side flag and a JSON PinchBean.
 * resetPinchSettings then queries the per-side function table, whose result is cached in
 * mLeftFunction and mRightFunction. updatePinchLabel and setPinchMode use that cache to decide
 * whether to just relabel the switch, open a privacy dialog, hand DEFAULT to an external confirm
 * service, or send the level to the model. The model's success callbacks chain further queries: a
 * set action re-queries status, and a successful pinch set re-queries the control info.
 */
package touch.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import evnedex.repository.PinchSettingsContract;
import evnedex.repository.PinchSettingsRepository;

import com.google.gson.JsonParseException;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.evnedex.api.MusicApiHelper;
import com.huawei.audiodevicekit.evnedex.bean.PinchBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;

import velbezo.PinchSettingsView;
import velbezo.TouchSwitchView;

import app.mvp.base.BaseMvpPresenter;
import router.FentaViaHelper;
import app.devicedialog.DeviceActionView;
import app.activity.SystemUtils;

public class PinchSettingsPresenter
        extends BaseMvpPresenter<TouchSwitchView, PinchSettingsContract>
        implements PinchSettingsView, PinchSettingsContract.PinchSettingsListener {

    private static final String TAG = "PinchSettingsPresenter";
    private static final String PARAM_PINCH_SETTINGS_BEAN = "pinch_settings_bean";
    private static final String PARAM_SIDE = "side";
    private static final int ANC_HOLD = 15;
    private static final int HEADSET_SMART = 14;
    private static final int DEFAULT = 17;
    /**
     * True selects the left side for status display and is sent along with every model write. When
     * the intent lacks the extra, it stays false.
     */
    private boolean mSide;
    private int mLeftFunction;
    private int mRightFunction;
    private PinchBean mPinchBean;

    /**
     * Sends DEFAULT straight to the model through setPinchLevel, not through handleFunctionResult,
     * so the confirm service is not opened again.
     */
    private void notifySettingsError() {
        setPinchLevel(DEFAULT);
    }

    private void notifySettingsErrorAfterCheck() {
        setPinchLevel(DEFAULT);
    }

    private void reconnectDoryMarlin(DeviceActionView doryMarlinService) {
        doryMarlinService.showConfirm(getView().getContext(),
                getCurrentDeviceMac(),
                true,
                this::notifySettingsErrorAfterCheck);
    }

    /**
     * Used when the chosen event is DEFAULT. If the external service cannot be found, DEFAULT is
     * sent at once. On a smart-life product whose service is not connected, startAction runs first
     * and its callback shows the confirm. Otherwise the confirm is shown directly. Either confirm
     * callback sends DEFAULT.
     */
    private void checkDoryMarlinService() {
        DeviceActionView doryMarlinService = FentaViaHelper.getService(DeviceActionView.class,
                "/dorymarlin/service/DoryMarlinServiceApi");
        if (doryMarlinService == null) {
            LogUtils.e(TAG, "doryMarlinService == null");
            setPinchLevel(DEFAULT);
            return;
        }

        if (ProductConfig2.getInstance().isSmartLife() && !doryMarlinService.isConnected()) {
            doryMarlinService.startAction(getView().getContext(), () -> reconnectDoryMarlin(doryMarlinService));
        } else {
            doryMarlinService.showConfirm(getView().getContext(), getCurrentDeviceMac(), true, this::notifySettingsError);
        }
    }

    @Override
    public void onPinchSet(int setResult) {
        if (!isViewInvalid()) {
            LogUtils.d(TAG, "onSyvaRoFuncSettingSuccess setResult = " + setResult);
            showPinchHint();
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Without an intent, mSide and mPinchBean keep their current values.
        if (intent == null) {
            LogUtils.d(TAG, "setIntent intent is null");
            return;
        }
        mSide = intent.getBooleanExtra(PARAM_SIDE, false);
        if (intent.getExtras() != null) {
            String pinchBeanStr = intent.getExtras().getString(PARAM_PINCH_SETTINGS_BEAN);
            try {
                // If the JSON does not parse, the error is logged and mPinchBean keeps its earlier
                // value.
                mPinchBean = GsonUtils.jsonToObj(pinchBeanStr, PinchBean.class);
            } catch (JsonParseException e) {
                LogUtils.e(TAG, "PinchBean to string error !!!");
            }
        }
    }

    @Override
    public void onLevelFailed(int errorCode) {
        LogUtils.d(TAG, "onListenerMusicQueryFail errorCode = " + errorCode);
    }

    @Override
    public void onActionReceived(EarSideResult functionSetResult) {
        if (!isViewInvalid()) {
            LogUtils.d(TAG, "onHoldFuncSettingSuccess functionSetResult = " + functionSetResult);
            // After a successful action, the function table is queried again so the cached left
            // and right functions match the device.
            resetPinchSettings();
        }
    }

    @Override
    public void onActionFailed(int errorCode) {
        if (!isViewInvalid()) {
            LogUtils.d(TAG, "onHoldFuncSettingFail errorCode = " + errorCode);
        }
    }

    @Override
    public void resetPinchSettings() {
        if (!isViewInvalid()) {
            getModel().getPinchStatus();
        }
    }

    @Override
    public void onLevelReceived(int result) {
        LogUtils.d(TAG, "onListenerMusicQuerySuccess result = " + result);
        if (!isViewInvalid()) {
            // Only a result of exactly 1 enables the switch. Any other value disables it.
            getView().setTouchSwitchEnabled(result == 1);
        }
    }

    @Override
    public void onInfoFailed(int errorCode) {
        if (!isViewInvalid()) {
            LogUtils.d(TAG, "onSyvaRoFuncQueryFail errorCode = " + errorCode);
        }
    }

    @Override
    public void showPinchHint() {
        if (!isViewInvalid()) {
            getModel().getPinchInfo();
        }
    }

    @Override
    public void onInfoReceived(AncControlInfo ancControlInfo) {
        if (!isViewInvalid()) {
            LogUtils.d(TAG, "onSyvaRoFuncQuerySuccess ancControlInfo = " + ancControlInfo);
            // The switch mode is taken from the left ANC control value whatever the side.
            getView().setSwitchMode(ancControlInfo.getLeftAncControl());
        }
    }

    @Override
    public void release() {
        getModel().unregisterPinchNotify();
    }

    @Override
    public void onPinchFailed(int errorCode) {
        if (!isViewInvalid()) {
            LogUtils.d(TAG, "onSyvaRoFuncSettingFail errorCode = " + errorCode);
        }
    }

    @Override
    public PinchSettingsContract createModel() {
        return new PinchSettingsRepository(this);
    }

    @Override
    public void setPinchMode(int function) {
        if (!isViewInvalid()) {
            handleFunctionResult(function);
        }
    }

    @Override
    public void updatePinchLabel(int event, String leftPinchText, String rightPinchText) {
        if (!isViewInvalid()) {
            // A side whose own function is ANC_HOLD, while the other side's is not, only has its
            // switch relabelled with that side's text. Nothing is sent to the device. Any other
            // combination goes through handleFunctionResult. Both cached values start at 0 until
            // onStatusReceived fills them.
            if (mSide) {
                if (mLeftFunction == ANC_HOLD && mRightFunction != ANC_HOLD) {
                    getView().setSwitchState(event, leftPinchText);
                    return;
                }
            } else {
                if (mLeftFunction != ANC_HOLD && mRightFunction == ANC_HOLD) {
                    getView().setSwitchState(event, rightPinchText);
                    return;
                }
            }
            handleFunctionResult(event);
        }
    }

    /**
     * HEADSET_SMART only opens the privacy dialog on a music-config product, and only when the
     * view's context is an Activity. On other products it is sent as a level like any ordinary
     * event.
     */
    private void handleFunctionResult(int event) {
        if (ProductConfig2.getInstance().isHuaweiMusic() && event == HEADSET_SMART) {
            Context context = getView().getContext();
            if (context instanceof Activity) {
                MusicApiHelper.showPrivacyStatementDialog((Activity) context);
            }
        } else if (event == DEFAULT) {
            checkDoryMarlinService();
        } else {
            setPinchLevel(event);
        }
    }

    @Override
    public PinchBean getPinchBean() {
        return mPinchBean;
    }

    @Override
    public void onStatusFailed(int code) {
        if (!isViewInvalid()) {
            LogUtils.d(TAG, "onHoldFuncQueryFail errorCode = " + code);
        }
    }

    @Override
    public void onStatusReceived(KeyFunctionTableC keyFunctionTableC) {
        if (!isViewInvalid()) {
            mLeftFunction = keyFunctionTableC.getLeft();
            mRightFunction = keyFunctionTableC.getRight();
            // The left function is shown when mSide is true, and the right one otherwise.
            int pinchFunction = mSide ? mLeftFunction : mRightFunction;
            LogUtils.d(TAG, "leftFunction:" + mLeftFunction + ",rightFunction:" + mRightFunction);
            getView().showSwitchState(pinchFunction);
        }
    }

    @Override
    public void setPinchLevel(int level) {
        // The level is cut to a byte, so only values from 0 to 255 reach the device unchanged.
        getModel().setPinchAction((byte) level, mSide);
    }

    @Override
    public void savePinchSettings() {
        getModel().getPinchLevel();
    }

    @Override
    public void bindPinchText(int event, MultiUsageTextView pinchTextView) {
        if (isViewInvalid()) {
            return;
        }
        int mLevel;
        // When the touch switch is enabled, event 0 maps to level 4, 1 to 3, and 2 to 1, and any
        // other event maps to 0. When it is disabled, level 2 is sent, unless the switch is also
        // off and the text view is already checked, in which case nothing is sent.
        boolean curHasEnabledTouch = getView().isSwitchEnabled();
        if (curHasEnabledTouch) {
            // Maps the touch type to the level sent to the device
            switch (event) {
                case 0:
                    mLevel = 4;
                    break;
                case 1:
                    mLevel = 3;
                    break;
                case 2:
                    mLevel = 1;
                    break;
                default:
                    LogUtils.d(TAG, "type = " + event);
                    mLevel = 0;
                    break;
            }
        } else {
            if (!getView().isSwitchOn() && pinchTextView.getCheckedState()) {
                return;
            }

            mLevel = 2;
        }
        getModel().setPinchSettings((byte) mLevel, mSide);
    }

    @Override
    public void registerNotifyListener() {
        getModel().registerNotifyListener();
    }

    @Override
    public boolean isPinchEnabled() {
        return mSide;
    }

    @Override
    public boolean isPinchSupported() {
        // Supported only outside a restricted region and when mSide is false. The device
        // restriction blocks support only when it is active and not bypassed.
        return !RegionUtils.isRestrictedRegion(getView().getContext()) && !mSide
                && (!(SystemUtils.isRestrictedDevice() && SystemUtils.isRestrictionActive())
                || SystemUtils.isRestrictionBypassed());
    }
}
