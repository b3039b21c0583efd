/*
 * Backs the hearing card on the device details screen. init looks up a routed hearing service, and
 * checkSupport subscribes to it, passing each support result to the card callback. checkState asks
 * the service for the current on/off state, which comes back through onResult into
 * onGetHearingState and updates the card text. A click logs an analytics event and opens the
 * hearing screen with the model id and MAC. onPause reports the last known state and drops the
 * service subscriptions. init must run before the check methods, since until then the service is
 * null and they only log and return.
 */
package com.huawei.audiodevicekit.detailsettings.action.hearing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ICardAction;
import com.huawei.audiodevicekit.devicemanager.bean.ActionBean;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;

import app.devicemanager.DeviceCallbackApi;
import com.didi.drouter.api.DRouter;
import router.FentaViaHelper;

/**
 * Hearing卡片点击事件
 */
public class HearingAction extends BaseAction implements ICardAction, DeviceCallbackApi.Callback {
    public static final String TAG = HearingAction.class.getSimpleName();

    /**
     * Null until init, and still null if the route lookup returns nothing, so every use checks for
     * null first.
     */
    private DeviceCallbackApi mHearingService;

    /**
     * The last state the service delivered; onPause reports it, so before any result arrives it
     * reports the off event.
     */
    private boolean isOpen;

    /**
     * Lets the state-report event fire only for the first result this instance receives.
     */
    private boolean isFirstEnter = true;

    @Override
    public void onResult(boolean enabled) {
        onGetHearingState(enabled);
    }

    public void checkSupportCallback(boolean isSuccess) {
        // Callback from the subscription made in checkSupport; it forwards the support result
        // under this card's tag.
        mActionCallback.onSupportState(cardTag, isSuccess,true);
    }

    @Override
    public void checkState() {
        if (mHearingService == null) {
            LogUtils.d(TAG, "checkState mHearingService is null");
            return;
        }

        // The answer arrives asynchronously through onResult, because this instance is passed as
        // the callback.
        mHearingService.sendCommand(deviceParam.get("mac"), this);
    }

    @Override
    public void checkSupport() {
        if (mHearingService == null) {
            LogUtils.d(TAG, "checkSupport mHearingService is null");
            // Without the service the card is reported unsupported at once, so the caller isn't
            // left waiting for a callback.
            mActionCallback.onSupportState(cardTag, false, false);
            return;
        }

        mHearingService.subscribe(deviceParam.get("mac"), this::checkSupportCallback);
    }

    @Override
    public void clickCard(String actionType) {
        LogUtils.i(TAG, "clickCard actionType:%s", actionType);
        BiReportUtils.dotting("oper_key", "17310001");
        DRouter.build("/hearing/activity/HearingActivity")
                .putExtra("modelId", deviceParam.get("modelId"))
                .putExtra("mac", deviceParam.get("mac"))
                .start();
    }

    @Override
    public void init(@NonNull String tag, @NonNull ActionBean actionBean, Map<String, String> deviceParam) {
        super.init(tag, actionBean, deviceParam);
        mHearingService = FentaViaHelper.getService(DeviceCallbackApi.class, "/hearing/service/HearingApi");
    }

    public void onGetHearingState(boolean state) {
        LogUtils.i(TAG, "onGetHearingState:%s", state);
        Context context = ContextUtils.getContext();
        isOpen = state;
        // Example: a state of true picks the on string and false picks the off string; the text
        // goes to the fixed key "hearing", not to cardTag.
        int id = isOpen ? R.string.roc_smart_quality_on : R.string.roc_smart_quality_off;
        mActionCallback.onUpdateSingleLine("hearing", context.getString(id), "");
        if (isFirstEnter) {
            isFirstEnter = false;
            BiReportUtils.dotting("oper_key", state ? "17110001" : "17110002");
        }
    }

    @Override
    public void onPause() {
        String bigDataId = isOpen ? "17210001" : "17210002";
        BiReportUtils.dotting("oper_key", bigDataId);
        if (mHearingService != null) {
            // Releases the subscriptions held on the service, such as the one made in
            // checkSupport.
            mHearingService.unsubscribeAll();
        }
    }
}
