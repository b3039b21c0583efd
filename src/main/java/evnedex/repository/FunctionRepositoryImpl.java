/*
 * Routes gesture-setting traffic for the current device. Outgoing commands go through MbbCommand.
 * Each reply and each accepted notification is matched against an ordered list of StatusEvent
 * parsers by its first two bytes, and the first match decodes it and reports to the
 * FunctionListener. One shared INotifyListener is registered under caller-chosen tags, and
 * onNotify forwards only certain group and code pairs. openLaboratory looks up a laboratory
 * service, and its answer either reports double-click support as false at once or starts a
 * volume-adjust capability query through FunctionHelper.
 */
package evnedex.repository;

import androidx.annotation.NonNull;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.evnedex.api.FunctionHelper;
import com.huawei.audiodevicekit.evnedex.api.VolumeAdjustHelper;
import com.huawei.audiodevicekit.evnedex.event.ChatDeviceNameEvent;
import com.huawei.audiodevicekit.evnedex.event.DoubleClickEvent;
import com.huawei.audiodevicekit.evnedex.event.IsSupportSoundEvent;
import com.huawei.audiodevicekit.evnedex.event.LightHoldEvent;
import com.huawei.audiodevicekit.evnedex.event.LongPressEvent;
import com.huawei.audiodevicekit.evnedex.event.MultipleClickEvent;
import com.huawei.audiodevicekit.evnedex.event.SyvaRoEvent;
import com.huawei.audiodevicekit.evnedex.event.PinchEvent;
import com.huawei.audiodevicekit.evnedex.event.SlideEvent;
import com.huawei.audiodevicekit.evnedex.event.StatusEvent;
import com.huawei.audiodevicekit.evnedex.event.TripleClickEvent;
import com.huawei.audiodevicekit.evnedex.event.VolumeAdjustEvent;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.ReceiveDataEvent;
import valdaria.ValdaRia;
import router.FentaViaHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能实现
 */
public class FunctionRepositoryImpl implements FunctionRepository {
    /**
     * Set once in the constructor and passed to whichever StatusEvent accepts a payload.
     */
    private FunctionListener callback;

    /**
     * Created lazily on the first positive laboratory answer and reused after that. It stays null
     * until then, which is why unregisterNotify checks it before calling release.
     */
    private FunctionHelper functionHelper;
    private final String deviceMac;
    /**
     * Order matters: dispatch stops at the first event whose judge accepts the two header bytes.
     * If two events accept the same pair, the one added earlier wins.
     */
    private final List<StatusEvent> statusEvents = new ArrayList<>();
    /**
     * One listener instance serves every tag, so notifications from all registered tags end up in
     * onNotify.
     */
    private final INotifyListener notifyListener = (row) -> onNotify(row);
    /**
     * Tags already registered, so BluetoothDeviceManager is never asked twice for the same tag by
     * this instance.
     */
    private List<String> notifyTypes = new ArrayList<>();

    public FunctionRepositoryImpl(@NonNull FunctionListener functionListener) {
        this.callback = functionListener;
        this.deviceMac = getCurrentDeviceMac();
        statusEvents.add(new DoubleClickEvent());
        statusEvents.add(new SlideEvent());
        statusEvents.add(new LongPressEvent());
        statusEvents.add(new PinchEvent());
        statusEvents.add(new SyvaRoEvent());
        statusEvents.add(new IsSupportSoundEvent());
        statusEvents.add(new ChatDeviceNameEvent());
        statusEvents.add(new TripleClickEvent());
        statusEvents.add(new LightHoldEvent());
        statusEvents.add(new VolumeAdjustEvent());
        statusEvents.add(new MultipleClickEvent());
    }

    /**
     * Payloads shorter than two bytes are dropped, because bytes 0 and 1 are what isGetJudge
     * compares. Example: a payload {a, b, ...} is offered to DoubleClickEvent, then SlideEvent,
     * and so on until one accepts (a, b). If none accepts, nothing is reported.
     */
    private void dispatchGetResult(byte[] eventResult, boolean isSino) {
        if (eventResult == null || eventResult.length < 2) {
            return;
        }
        for (StatusEvent event : statusEvents) {
            if (event.isGetJudge(eventResult[0], eventResult[1])) {
                event.getEventResult(callback, eventResult, isSino);
                break;
            }
        }
    }

    /**
     * Matches the same way as dispatchGetResult, but uses isSetJudge and setEventResult, which
     * also receive the left and right values the caller sent.
     */
    private void dispatchSetResult(byte[] eventResult, int left, int right, boolean isSino) {
        if (eventResult == null || eventResult.length < 2) {
            return;
        }
        for (StatusEvent event : statusEvents) {
            if (event.isSetJudge(eventResult[0], eventResult[1])) {
                event.setEventResult(callback, eventResult, left, right, isSino);
                break;
            }
        }
    }

    /**
     * Only result values 0 and 1 report support. Any other value reports nothing, and keyType,
     * code and msg are not used.
     */
    private void onTouchSettingCallback(String keyType, int code, String msg, int result) {
        if (result == 0 || result == 1) {
            callback.onDoubleClickSupport(true);
        }
    }

    /**
     * A false answer reports no double-click support straight away. A true answer installs the
     * touch-setting callback and sends the volume-adjust capability query, whose result reaches
     * onTouchSettingCallback.
     */
    private void onLaboratoryResult(boolean isLaboratory) {
        if (!isLaboratory) {
            callback.onDoubleClickSupport(false);
            return;
        }
        if (functionHelper == null) {
            functionHelper = new FunctionHelper(0);
        }
        // Set again on every positive answer, replacing any earlier callback on the reused helper.
        functionHelper.setITouchSettingCallback((keyType, code, msg, result) -> onTouchSettingCallback(keyType, code, msg, result));
        String keyType = "volume_adjust";
        byte[] sendVolumeAdjustData = VolumeAdjustHelper.getVolumeAdjustCapSendData();
        functionHelper.getMbbFunction(keyType, sendVolumeAdjustData, false, false);
    }

    /**
     * Every listed group and code pair is dispatched as a get result with isSino false, and any
     * other pair is ignored. The (byte) casts turn 0x93, 0xb2 and 0xb4 into their signed byte
     * values; for example, (byte) 0x93 is -109.
     */
    private void onNotify(ReceiveDataEvent receiveData) {
        if (receiveData == null) {
            return;
        }
        if (receiveData.getGroup() == 0x2b && receiveData.getCode() == (byte) 0x93) {
            dispatchGetResult(receiveData.getAppData(), false);
        } else if (receiveData.getCode() == (byte) 0xb2 && receiveData.getGroup() == 0x2b) {
            dispatchGetResult(receiveData.getAppData(), false);
        } else if (receiveData.getCode() == (byte) 0xb4 && receiveData.getGroup() == 0x2b) {
            LogUtils.i("FunctionRepository", "notifyListener 180 : %s ", receiveData);
            dispatchGetResult(receiveData.getAppData(), false);
        } else if (receiveData.getGroup() == 0x2b && receiveData.getCode() == 0x19) {
            dispatchGetResult(receiveData.getAppData(), false);
        } else if (receiveData.getGroup() == 0x01 && receiveData.getCode() == 0x26) {
            dispatchGetResult(receiveData.getAppData(), false);
        } else if (receiveData.getGroup() == 0x01 && receiveData.getCode() == 0x20) {
            dispatchGetResult(receiveData.getAppData(), false);
        } else if (receiveData.getGroup() == 0x2b && receiveData.getCode() == 0x17) {
            dispatchGetResult(receiveData.getAppData(), false);
        } else if (receiveData.getGroup() == 0x2b && receiveData.getCode() == 0x1F) {
            dispatchGetResult(receiveData.getAppData(), false);
        }
    }

    @Override
    public void sendCommandWithCallback(byte[] getData, int left, int right, boolean isSuccess) {
        // The reply goes to the set-result dispatch. A failure is only logged, so the listener
        // hears nothing.
        MbbCommand.getInstance().sendCommand(deviceMac, getData, new IResultListener() {
            @Override
            public void onSuccess(byte[] rspData) {
                dispatchSetResult(rspData, left, right, isSuccess);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.d("FunctionRepository", "setSendCommand error:" + Arrays.toString(getData));
            }
        });
    }

    @Override
    public void openLaboratory() {
        // If the lookup returns null, nothing happens. Otherwise the service is expected to answer
        // through onLaboratoryResult for the current product id.
        ValdaRia valdaRia = FentaViaHelper.getService(ValdaRia.class, "/laboratory/service/LaboratoryService");
        if (valdaRia == null) {
            return;
        }
        valdaRia.register(getCurrentDeviceProductId(), this::onLaboratoryResult);
    }

    @Override
    public void registerNotify(String tag) {
        // A duplicate tag returns early, so each tag is registered at most once per instance.
        if (notifyTypes.contains(tag)) {
            return;
        }
        notifyTypes.add(tag);
        BluetoothDeviceManager.getInstance().registerNotifyListener(deviceMac, tag, notifyListener);
    }

    @Override
    public void sendCommand(byte[] sendData, boolean isSet, boolean isSino) {
        // A set command is sent raw and no reply is dispatched here. A get command waits for its
        // response and dispatches it with the caller's isSino.
        if (isSet) {
            MbbCommand.getInstance().sendRaw(deviceMac, sendData);
            return;
        }
        MbbCommand.getInstance().sendCommand(deviceMac, sendData, new IResultListener() {
            @Override
            public void onSuccess(byte[] rspData) {
                dispatchGetResult(rspData, isSino);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.d("FunctionRepository", "getSendCommand error:" + Arrays.toString(sendData));
            }
        });
    }

    @Override
    public void setLeaveReportData(byte[] reportData) {
        // Arrays shorter than two bytes are ignored. Otherwise the data goes to the first event
        // whose get judge accepts bytes 0 and 1, the same selection dispatchGetResult uses.
        if (reportData == null || reportData.length < 2) {
            return;
        }
        for (StatusEvent event : statusEvents) {
            if (event.isGetJudge(reportData[0], reportData[1])) {
                event.setLeaveReportData(reportData);
                break;
            }
        }
    }

    @Override
    public void unregisterNotify(String tag) {
        // Besides removing the tag, this releases the function helper if one exists, whichever tag
        // is passed.
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(deviceMac, tag);
        notifyTypes.remove(tag);
        if (functionHelper != null) {
            functionHelper.release();
        }
    }
}
