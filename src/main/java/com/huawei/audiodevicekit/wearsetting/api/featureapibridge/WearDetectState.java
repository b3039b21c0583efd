/*
 * Exposes a headset's wear-detection state as a read-only feature. Queries read the current state
 * from a routed wear service and hand it straight to the callback. A broadcast receiver registered
 * in the constructor pushes each wear-state change into updateFeatureState.
 */
package com.huawei.audiodevicekit.wearsetting.api.featureapibridge;

import android.content.IntentFilter;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.drouter.base.AudioService;
import com.huawei.audiodevicekit.featurestatemanager.featureinterface.FeatureInterface;
import com.huawei.audiodevicekit.featurestatemanager.featureinterface.defaultimpl.DefaultFeature;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.pritatec.model.OfflineFindService;

import router.ServiceRouter;

@Service(alias = "/wearsetting/service/WearDetectState", cache = 2, function = AudioService.class)
public class WearDetectState extends DefaultFeature implements AudioService {

    private final OfflineFindService wearApi;

    public WearDetectState() {
        super();
        setFeatureType(1);
        // Looked up once by router path and then used by every query.
        wearApi = ServiceRouter.getService(OfflineFindService.class, "/wearsetting/service/WearApi");
        MWearStateReceiver receiver = new MWearStateReceiver();
        // Set before the receiver is registered, so a broadcast that arrives right after
        // registration already has its target.
        receiver.detectState = this;
        ContextUtils.getContext().registerReceiver(receiver,
            new IntentFilter("com.huawei.bluetooth.WEAR_STATE_UPDATE_FULL"));
    }

    @Override
    protected void setFeature(String deviceMac, Integer value, FeatureInterface.Callback<Integer> event) {
        // Writing is not supported: the value is ignored and the callback is never invoked.
        LogUtils.e(getLogTag(), "unsupported");
    }

    @Override
    public void queryFeature(String deviceMac, FeatureInterface.Callback<Integer> callback) {
        if (!BluetoothUtils.checkMac(deviceMac)) {
            LogUtils.e(getLogTag(), "mac is invalid");
            // An invalid MAC returns without calling the callback.
            return;
        }
        Integer wearState = wearApi.getEarphoneState(deviceMac);
        LogUtils.i(getLogTag(), "%s", wearState);
        callback.onResult(deviceMac, wearState);
    }

    public class MWearStateReceiver extends BluetoothDeviceHelper.WearStateReceiver {
        WearDetectState detectState;

        @Override
        public void onWearStateChanged(String mac, int state) {
            LogUtils.i(detectState.getLogTag(), "on wearState receive: mac = %s" + " state: %s",
                BluetoothUtils.convertMac(mac), state);
            // Forwards the state from the broadcast unchanged.
            detectState.updateFeatureState(mac, state);
        }
    }
}
