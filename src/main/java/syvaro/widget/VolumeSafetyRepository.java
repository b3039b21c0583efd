/*
 * Reports wear state, ANC mode and sound detection data for one earphone address to a
 * VolumeSafetyCallback. start records the address and context and connects three sources: box type
 * changes from the wear service, wear state from that same service when
 * SystemUtils.isHuaweiDevice() is true, and device data events from BluetoothDeviceManager, which
 * handleDataReceived sorts by code. While the earphones are out of the box, sound detection is
 * queried every second, and polling stops once six queries are pending without a reply. stop
 * removes the data listener and the poll.
 */
package syvaro.widget;

import android.content.Context;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISyvaRoStateChangeListener;
import com.huawei.audiodevicekit.syvaro.api.SyvaRoManager;
import com.huawei.audiodevicekit.syvaro.ui.entity.VolumeSafetyInfo;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.activity.SystemUtils;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.pritatec.model.EarphoneBoxType;
import app.pritatec.model.OfflineFindService;
import app.mbb.MbbCodec;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;
import datasend.SendMode;
import disposable.ClearCountdownSubscription;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import router.FentaViaHelper;

public class VolumeSafetyRepository implements VolumeSafetyView {
    private static final String TAG = "VolumeSafetyRepository";
    private final SyvaRoManager syvaRoManager = SyvaRoManager.getInstance();
    protected VolumeSafetyCallback callback;
    private final OfflineFindService wearApi;
    private Context context;
    /**
     * Handle of the current one-second sound detection poll; each startPolling replaces it and
     * disposePolling ends it.
     */
    private ClearCountdownSubscription pollingDisposable;
    /**
     * Set only by start; handleWearStateChange and startPollingIfOutBox read it, so start must run
     * before them.
     */
    private String deviceAddress;
    /**
     * Counts queries sent since polling started or the last sound detection reply; each reply resets it to 0.
     */
    private final AtomicInteger retryCount;

    public VolumeSafetyRepository(VolumeSafetyCallback callback) {
        this.callback = callback;
        retryCount = new AtomicInteger(0);
        // May be null; then wear tracking and box checks are skipped, and sound detection replies
        // are never forwarded.
        wearApi = FentaViaHelper.getService(OfflineFindService.class, "/wearsetting/service/WearApi");
    }

    private void disposePolling() {
        if (pollingDisposable != null) {
            pollingDisposable.dispose();
        }
    }

    private void handleWearStateChange(EarphoneBoxType boxType) {
        if (boxType == EarphoneBoxType.OUT_BOX) {
            startPolling(deviceAddress);
        } else {
            // Any box type other than OUT_BOX stops polling and clears the page.
            disposePolling();
            callback.clearData();
        }
    }

    private void querySoundDetection(String address) {
        // The check runs before the increment, so after a reset six queries go out on six ticks,
        // and the seventh tick sees 6 and stops polling unless a reply has reset the count in the
        // meantime.
        if (retryCount.get() > 5) {
            disposePolling();
            return;
        }
        retryCount.incrementAndGet();
        LogUtils.i(TAG, "querySoundDetectionData");
        // Sent with a 3000 ms timeout and no reply handler; the answer comes back as a code -83
        // event through handleDataReceived.
        MbbCommand.getInstance().sendCommandInternal(address, MbbCodec.getSoundDetectionQueryCommand(),
            3000, null, SendMode.WITH_TYPE);
    }

    private void registerWearListener(String address) {
        if (wearApi == null) {
            return;
        }
        wearApi.queryBoxType(address, TAG, this::handleWearStateChange);
    }

    private void notifyWearState(int state) {
        callback.onWearStateChanged(state == 1);
    }

    private void handleDataReceived(String address, ReceiveDataEvent deviceDataEvent) {
        // Only group 43 events are handled, and within them only codes 37, -83 and 42; other codes
        // are ignored.
        if (callback == null || deviceDataEvent == null || deviceDataEvent.getGroup() != 43) {
            return;
        }
        if (deviceDataEvent.getCode() == 37) {
            LogUtils.i(TAG, "佩戴状态主动上报");
            handleWearData(deviceDataEvent.getAppData());
        } else if (deviceDataEvent.getCode() == -83) {
            // The counter is reset before the box check, so a reply keeps polling alive even when
            // it is not forwarded.
            retryCount.set(0);
            VolumeSafetyInfo info = MbbCodec.parseSoundDetectionState(deviceDataEvent.getAppData());
            if (wearApi == null || wearApi.getEarphoneBoxType(address) != EarphoneBoxType.OUT_BOX) {
                return;
            }
            callback.onSoundDetectionDataChanged(info.getSoundDetectionData());
        } else if (deviceDataEvent.getCode() == 42) {
            LogUtils.d(TAG, "ANC change");
            EqualizerState equalizerState = ProtocolCommands.parseTwoByteResult(deviceDataEvent.getAppData());
            callback.onANCStateChange(equalizerState.getAncMode());
        }
    }

    @Override
    public void startPollingIfOutBox() {
        if (wearApi != null) {
            if (wearApi.getEarphoneBoxType(deviceAddress) == EarphoneBoxType.OUT_BOX) {
                startPolling(deviceAddress);
            }
        }
    }

    @Override
    public void querySolvoRiaStatus(String address) {
        LogUtils.e(TAG, "solvoRiaStatusQuery");
        MbbCommand.getInstance().sendRaw(address, MbbCodec.getInitCommand());
        // The init command is always sent; wear state is reported here only when
        // SystemUtils.isHuaweiDevice() is true, with state 1 meaning worn.
        if (wearApi != null && SystemUtils.isHuaweiDevice()) {
            callback.onWearStateChanged(
                wearApi.getEarphoneState(address) == 1);
        }
    }

    @Override
    public void queryAnc(String address) {
        syvaRoManager.getANC(address, new ISyvaRoStateChangeListener() {
            @Override
            public void onANCStateChange(EqualizerState equalizerState) {
                int ancState = equalizerState.getAncMode();
                callback.onANCStateChange(ancState);
            }
        });
    }

    @Override
    public void start(String address, Context context) {
        deviceAddress = address;
        this.context = context;
        // register wear listener
        registerWearListener(address);
        // On such devices wear state comes from wearApi through notifyWearState; elsewhere it
        // comes from code 37 events through handleWearData.
        if (SystemUtils.isHuaweiDevice() && wearApi != null) {
            wearApi.destroy(context);
            wearApi.registerWearListener(address,this::notifyWearState);
        }
        // register device data listener
        BluetoothDeviceManager.getInstance().registerNotifyListener(address,
            TAG, event -> handleDataReceived(address, event));
    }

    @Override
    public void stop(String address) {
        // unregister device data listener
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(address, TAG);
        // Polling stops too, so queries are not sent after the data listener that receives their
        // replies is gone.
        disposePolling();
        if (wearApi != null) {
            wearApi.saveDeviceName(address, TAG);
            if (SystemUtils.isHuaweiDevice()) {
                wearApi.initFindService(context);
            }
        }
    }

    /**
     * Starts polling the sound detection data every second.
     */
    public void startPolling(String address) {
        disposePolling();
        retryCount.set(0);
        // Zero initial delay, so the first query goes out at once and then once every 1000 ms.
        pollingDisposable = ThreadUtils.schedulePeriodic(0L,
            () -> querySoundDetection(address), 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * handleWearData
     */
    public void handleWearData(byte[] deviceData) {
        ChannelSettingsA state = ProtocolCommands.parseSwitchStateResult(deviceData);
        // Ignored when SystemUtils.isHuaweiDevice() is true; otherwise the earphones count as worn
        // when either side reports 1, so left 0 and right 1 gives true.
        if (!SystemUtils.isHuaweiDevice()) {
            callback.onWearStateChanged(state.getLeftValue() == 1 || state.getRightValue() == 1);
        }
    }
}
