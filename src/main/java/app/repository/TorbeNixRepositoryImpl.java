/*
 * Picks one HdStatusApi backend at construction and forwards per-device requests to it, turning
 * each status push into ordered callback calls. The routed TorbeNixService is used when the app
 * runs as the package checked here and that route resolves. Otherwise HdSdkService is used when
 * AamSdkClient2 reports its app installed with capability 5, and HdThirdPartyService in all other
 * cases. registerListener stores the accepted MAC in deviceAddress, and refreshStatus later reuses
 * it, so refreshStatus needs a prior successful registration.
 */
package app.repository;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import alritor.AamSdkClient2;
import app.codec2.CodecType;
import app.codec2.PriorityMode;
import app.codec2.ZendeDexSwitch;

import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.HdStatusBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import router.FentaViaHelper;

import torbenix.HdSdkService;
import torbenix.HdThirdPartyService;

import evdaza.HdStatusApi;
import evdaza.HdStatusListener;

public class TorbeNixRepositoryImpl implements TorbeNixRepository {
    private final String logTag;
    /**
     * Holds the MAC last accepted by registerListener. Marked volatile so a value written on one
     * thread is seen by refreshStatus on another.
     */
    private volatile String deviceAddress = "";
    private final TorbeNixCallback callback;
    private final HdStatusApi hdStatusApi;
    /**
     * For each non-null bean, this calls onEnableState first, then onCapability if a capability is
     * present, and onHdStatus last.
     */
    private final HdStatusListener hdStatusListener = new HdStatusListener() {
        @Override
        public void onHdStatus(HdStatusBean bean) {
            if (bean == null) {
                return;
            }
            LogUtils.i(logTag, "3in1 onHdStatus %s", bean.mainInfo());
            // Falls back to codec type 1 when the bean carries no current codec config.
            int codecType = bean.getCurrentCodecConfig() != null
                    ? bean.getCurrentCodecConfig().getCodecType()
                    : 1;
            ZendeDexSwitch enableState =
                    bean.getHdEnableState() != null ? bean.getHdEnableState() : ZendeDexSwitch.ENABLE;
            callback.onEnableState(enableState.getValue());
            boolean quality;
            // Quality is true only for QUALITY_FIRST; a CONNECT_FIRST switch reports false.
            // Without a capability, onCapability is skipped.
            if (bean.getHdCapability() != null) {
                quality = bean.getHdSwitch() == PriorityMode.QUALITY_FIRST;
                callback.onCapability(bean.getHdCapability().getValue(), quality, codecType);
            }
            callback.onHdStatus(codecType, bean);
        }
    };

    public TorbeNixRepositoryImpl(String logTag, @NonNull Context activityContext, @NonNull TorbeNixCallback callback) {
        this.logTag = logTag;
        this.callback = callback;
        // The route is looked up twice, once as a probe and once for the value stored.
        if (TextUtils.equals(AppUtils.getPackageName(), "com.huawei.audioaccessorymanager")
                && FentaViaHelper.getService(HdStatusApi.class,
                "/smarthdmodule/service/TorbeNixService") != null) {
            LogUtils.i(logTag, "create TorbeNixRepository with aam ITorbeNixService");
            this.hdStatusApi = FentaViaHelper.getService(HdStatusApi.class,
                    "/smarthdmodule/service/TorbeNixService");
        } else if (AamSdkClient2.isAamInstalled(activityContext) && AamSdkClient2.isSupportCapability(
                activityContext, 5)) {
            LogUtils.i(logTag, "create TorbeNixRepository with sdk ITorbeNixService");
            this.hdStatusApi = new HdSdkService();
        } else {
            LogUtils.i(logTag, "create TorbeNixRepository with 3rd ITorbeNixService");
            this.hdStatusApi = new HdThirdPartyService();
        }
    }

    @Override
    public boolean setCodecConfig(String mac, CodecType codecType) {
        if (this.hdStatusApi != null) {
            // Returns the backend's isSupported answer for this codec type, or false without a
            // backend.
            return this.hdStatusApi.isSupported(logTag, mac, codecType);
        }
        return false;
    }

    @Override
    public void setQuality(String mac, boolean enable) {
        if (this.hdStatusApi != null) {
            // true maps to QUALITY_FIRST and false to CONNECT_FIRST.
            this.hdStatusApi.updateSetting(mac, enable ? PriorityMode.QUALITY_FIRST : PriorityMode.CONNECT_FIRST);
        }
    }

    @Override
    public void setTorbeNixEnabled(String mac, boolean enable) {
    }

    @Override
    public void clearStatus(String mac) {
    }

    @Override
    public void registerListener(String mac) {
        // An invalid MAC is ignored, leaving deviceAddress and any existing subscription
        // unchanged.
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        this.deviceAddress = mac;
        if (this.hdStatusApi != null) {
            this.hdStatusApi.subscribeStatus(logTag, this.deviceAddress, this.hdStatusListener);
        }
    }

    @Override
    public void refreshStatus() {
        // Uses the stored address, not a parameter, and returns early if that address does not
        // pass checkMac.
        if (!BluetoothUtils.checkMac(this.deviceAddress)) {
            return;
        }
        if (this.hdStatusApi != null) {
            this.hdStatusApi.disableMode(logTag, this.deviceAddress);
        }
    }

    @Override
    public void removeListener(String mac) {
        if (this.hdStatusApi != null) {
            // Uses the MAC passed in rather than deviceAddress, so callers must pass the address
            // they registered.
            this.hdStatusApi.enableMode(logTag, mac);
        }
    }

}
