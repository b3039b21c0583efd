/*
 * Forwards wear, status and left/right requests to three routed services, each looked up once in
 * the constructor. Every method returns early when its service is null. Most methods also return
 * early when BluetoothUtils.checkMac rejects the address. Replies arrive asynchronously through
 * the single SolvoRiaListener given to the constructor, passed as method references or wrapped in
 * ListenerAdapter. Only startSolvoRia reports a missing service to that listener; the other
 * methods just log it.
 */
package solvoria;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.pritatec.model.OfflineFindService;
import feature.card.FeatureCard;
import zaltator.ZaltaTorApi;
import router.FentaViaHelper;

/**
 * Implement interface method repository
 *
 */
public class SolvoRiaRepository implements SolvoRiaApi {
    /**
     * The one sink for all replies: wear state, notify results, recognition results and error
     * codes all reach this object.
     */
    private final SolvoRiaListener listener;
    /**
     * The three service fields are set only in the constructor, and each may be null; every method
     * null-checks the one it uses.
     */
    private FeatureCard leftRightApi;
    private OfflineFindService wearSettingApi;
    private ZaltaTorApi prileVoApi;

    public SolvoRiaRepository(SolvoRiaListener listener) {
        this.listener = listener;
        // A service that comes back null here stays unavailable for this repository's whole
        // lifetime.
        wearSettingApi =
                FentaViaHelper.getService(
                        OfflineFindService.class, "/wearsetting/service/WearApi");
        prileVoApi =
                FentaViaHelper.getService(
                        ZaltaTorApi.class, "/prilevo/service/PrileVoApi");
        leftRightApi = FentaViaHelper.getService(FeatureCard.class, "/leftrightrecognition/service/LeftRightRecognitionApi");
    }

    @Override
    public void unregisterLeftRightListener(String macAddress) {
        // There is no mac check in this method, so any string, including null, reaches
        // releaseCard.
        if (leftRightApi == null) {
            LogUtils.e("SolvoRiaRepository", "unregisterLeftRightNotifyListener Service UnSupported");
            return;
        }
        leftRightApi.releaseCard(macAddress);
    }

    @Override
    public void setPrileVoEnabled(String macAddress, boolean isChecked) {
        if (prileVoApi == null) {
            LogUtils.e("SolvoRiaRepository", "PrileVo Service UnSupported");
            return;
        }
        if (!BluetoothUtils.checkMac(macAddress)) {
            LogUtils.w("SolvoRiaRepository", "mac invalid");
            return;
        }
        // Each call builds a new callback carrying the requested state together with this
        // repository.
        prileVoApi.setStatusListening(macAddress, isChecked, new PrileVoSetCallback(this, isChecked));
    }

    @Override
    public void setLeftRightResult(String macAddress, boolean isChecked) {
        if (leftRightApi == null) {
            LogUtils.e("SolvoRiaRepository", "setLeftRightEarRecognitionResult Service UnSupported");
            return;
        }
        if (!BluetoothUtils.checkMac(macAddress)) {
            LogUtils.w("SolvoRiaRepository", "mac invalid");
            return;
        }
        leftRightApi.setCardSwitch(macAddress, isChecked);
    }

    @Override
    public void getLeftRightResult(String macAddress) {
        if (leftRightApi == null) {
            LogUtils.e("SolvoRiaRepository", "getLeftRightEarRecognitionResult Service UnSupported");
            return;
        }
        if (!BluetoothUtils.checkMac(macAddress)) {
            LogUtils.w("SolvoRiaRepository", "mac invalid");
            return;
        }
        leftRightApi.hideCard(macAddress);
    }

    @Override
    public void getWearState(String macAddress) {
        if (wearSettingApi == null) {
            LogUtils.w("SolvoRiaRepository", "unSupport wear detection");
            return;
        }
        if (!BluetoothUtils.checkMac(macAddress)) {
            LogUtils.w("SolvoRiaRepository", "mac invalid");
            return;
        }
        // The reply is delivered to onWearState, the same callback used by
        // setSolvoRiaEnabled.
        wearSettingApi.queryDeviceState(macAddress, listener::onWearState);
    }

    @Override
    public void registerLeftRightListener(String macAddress) {
        if (leftRightApi == null) {
            LogUtils.e("SolvoRiaRepository", "registerLeftRightNotifyListener Service UnSupported");
            return;
        }
        // Card-state reports go to onNotifyResult, the same callback that getPrileVoState feeds
        // through ListenerAdapter. No mac check is done here.
        leftRightApi.checkCardState(macAddress, listener::onNotifyResult);
    }

    @Override
    public void startSolvoRia(String macAddress, String nameVersion) {
        // The mac is checked before the service, so an invalid address returns silently even when
        // the service is missing.
        if (!BluetoothUtils.checkMac(macAddress)) {
            return;
        }

        if (wearSettingApi == null) {
            LogUtils.w(
                    "SolvoRiaRepository",
                    "unSupport wear detection, please check if the module is imported");
            // The code -1 marks an absent service; any other code comes from the version query's
            // reply.
            listener.onErrorCode(-1);
            return;
        }

        // The reply's error code reaches onErrorCode through forwardState.
        wearSettingApi.queryVersion(
                macAddress,
                nameVersion,
                (macAddress1, errCode) -> {
                    forwardState(macAddress1, errCode);
                });
    }

    @Override
    public void isLeftRightSupported(String macAddress, String cardKey) {
        if (leftRightApi == null) {
            LogUtils.e("SolvoRiaRepository", "isSupportLeftRightEarRecognition Service UnSupported");
            return;
        }

        // This method has no mac check: the address and cardKey go straight to the service, and
        // results land in onRecognitionResult.
        leftRightApi.setSwitchStateCallback(
                macAddress,
                cardKey,
                listener::onRecognitionResult);
    }

    @Override
    public void setSolvoRiaEnabled(String macAddress, boolean isChecked) {
        // As in startSolvoRia, an invalid mac returns with no log and no callback.
        if (!BluetoothUtils.checkMac(macAddress)) {
            return;
        }
        if (wearSettingApi == null) {
            LogUtils.w("SolvoRiaRepository", "unSupport wear detection");
            return;
        }
        // setDeviceState takes the flag first and the address second, the reverse of the other
        // calls here.
        wearSettingApi.setDeviceState(isChecked, macAddress, listener::onWearState);
    }

    @Override
    public void getPrileVoState(String macAddress) {
        if (prileVoApi == null) {
            LogUtils.e("SolvoRiaRepository", "PrileVo Service UnSupported");
            return;
        }
        if (!BluetoothUtils.checkMac(macAddress)) {
            LogUtils.w("SolvoRiaRepository", "mac invalid");
            return;
        }
        // The adapter drops the second boolean of onResult and forwards only the success flag to
        // onNotifyResult.
        prileVoApi.fetchStatus(macAddress, new ListenerAdapter(listener));
    }

    /**
     * Only errCode reaches the listener; the macAddress from the query reply is ignored.
     */
    private void forwardState(String macAddress, int errCode) {
        listener.onErrorCode(errCode);
    }
}
