/*
 * Holds the touch-gesture settings of the current earphone for the voice-assistant screen and
 * exposes them as LiveData. While resumed it listens for device notifications. Query replies are
 * parsed by the matching TouchFunction handler and applied on the main thread into
 * functionValueMap (per function and side) and enabledFunctions, which updateUiState then pushes
 * to observers. Gesture edits go out through dispatchGestureChange, which records an analytics
 * event and hands the new left and right values to the first handler that supports the type. It
 * also asks a TormeVanService whether wakeup is supported and posts the answer to supportLiveData.
 */
package com.huawei.audiodevicekit.voiceassistant.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.bluetooth.control.BluetoothDeviceManager;
import app.deviceapi.CurrentDeviceAccess;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.tormevan.TormeVanService;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.audiodevicekit.voiceassistant.bean.ParseDataBean;
import com.huawei.audiodevicekit.voiceassistant.bean.VoiceAssistantRadioButtonBean;

import datasend.ReceiveDataEvent;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import touch.DoubleClickFunction;
import touch.LightLongHoldFunction;
import touch.LongHoldFunction;
import touch.TouchFunction;

import voiceassistant.VoiceAssistantUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VoiceAssistantViewModel extends AndroidViewModel
        implements CurrentDeviceAccess, DefaultLifecycleObserver {

    /**
     * Keys are a function type followed by "true" for the left side or "false" for the right, e.g.
     * "touch_long_hold" + "true"; values are the function values parsed from query replies.
     */
    private final HashMap<String, Integer> functionValueMap = new HashMap<>();
    /**
     * Function types whose parsed function list contains 0; entries are only added, never removed.
     */
    private final Set<String> enabledFunctions = new HashSet<>();
    private MutableLiveData<Set<String>> functionSetLiveData = new MutableLiveData<>();
    /**
     * The functionMap, enabled and subMode LiveData fields are created only by their getters, and
     * updateUiState uses the fields directly, so those getters must be called before the first
     * reply is handled.
     */
    private MutableLiveData<HashMap<String, Integer>> functionMapLiveData;
    private MutableLiveData<Boolean> enabledLiveData;
    private MutableLiveData<Boolean> stateLiveData;
    private MutableLiveData<Boolean> celiaLiveData;
    private MutableLiveData<Integer> subModeLiveData;
    private List<VoiceAssistantRadioButtonBean> buttonBeans;
    private final INotifyListener notifyListener = new INotifyListener() {
        @Override
        public void onNotify(ReceiveDataEvent receiveDataEvent) {
            // Events from any other device address are ignored, and so is every event until
            // setButtonBeans has supplied a non-null list.
            if (StringUtils.isEquals(receiveDataEvent.getSourceAddress(), getCurrentDeviceMac())) {
                if (VoiceAssistantViewModel.this.buttonBeans == null) {
                    return;
                }
                // Handlers are checked in list order. A query reply is handled by the first
                // matching handler and ends the loop, while a report is passed on and the loop
                // continues, so several handlers with the same ids can each receive it.
                for (TouchFunction function : functionHandlers) {
                    if (receiveDataEvent.getGroup() == function.getServiceId()
                            && receiveDataEvent.getCode() == function.getQueryCommandId()) {
                        ParseDataBean parseDataBean =
                                function.parseQueryData(receiveDataEvent.getAppData());
                        // Parsing runs on the notifying thread; only applying the result moves to
                        // the main thread, where the map, set and LiveData are used.
                        ThreadUtils.runOnMainThread(() -> handleParseData(parseDataBean));
                        return;
                    } else if (receiveDataEvent.getGroup() == function.getServiceId()
                            && receiveDataEvent.getCode() == function.getReportCommandId()) {
                        function.handleReportData(receiveDataEvent.getAppData());
                    }
                }
            }
        }
    };

    private MutableLiveData<Boolean> supportLiveData;
    private MutableLiveData<Boolean> connectedLiveData;

    /**
     * Order matters: the first handler whose isSupportType accepts a type is the one used for
     * lookups and changes.
     */
    private final List<TouchFunction> functionHandlers = new ArrayList<TouchFunction>() {{
        add(new DoubleClickFunction());
        add(new LongHoldFunction());
        add(new LightLongHoldFunction());
    }};

    public VoiceAssistantViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs on the main thread, where the map and the set are also read.
     */
    private void handleParseData(ParseDataBean parseDataBean) {
        if (parseDataBean == null) {
            return;
        }
        // A null or empty function list leaves the set untouched.
        if (parseDataBean.getFunctionList() != null
                && parseDataBean.getFunctionList().size() > 0
                && parseDataBean.getFunctionList().contains(0)) {
            enabledFunctions.add(parseDataBean.getFunctionType());
        }
        // Concatenating a boolean yields "true" or "false", which matches the key built from
        // isLeft in isFunctionEnabled and getFunctionDescription.
        functionValueMap.put(parseDataBean.getFunctionType() + "true",
                parseDataBean.getLeftFunction());
        functionValueMap.put(parseDataBean.getFunctionType() + "false",
                parseDataBean.getRightFunction());
        updateUiState(parseDataBean);
    }

    private void reportGestureStatus(VoiceAssistantRadioButtonBean bean, int left, int right) {
        int checked;
        int selected = bean.getSelectValue();
        if (bean.isLeft()) {
            // status is 0 when that side's value equals the bean's selected value, else 1; e.g. a
            // left bean selecting 3 gives 0 with left 3 and 1 with left 5.
            checked = left == selected ? 0 : 1;
        } else {
            checked = right == selected ? 0 : 1;
        }
        // Every type other than "touch_long_hold" is reported as DOUBLE_CLICK.
        String gestureTypeName =
                "touch_long_hold".equals(bean.getFunctionType()) ? "LONG_PRESS"
                        : "DOUBLE_CLICK";
        String eventIdOpen = "21308010";
        // For a matching left long hold this builds
        // {"gesture":"LONG_PRESS",\n"earphone":"1","status":0}, with a newline inside the JSON;
        // the right earphone is "2".
        final String paramJson = "{\"gesture\":\""
                + gestureTypeName + "\",\n"
                + "\"earphone\":\""
                + (bean.isLeft() ? "1" : "2")
                + "\",\"status\":"
                + checked
                + "}";
        BiReportUtils.dotting(eventIdOpen, paramJson);
    }

    private void setSupport(boolean result) {
        getSupportLiveData().setValue(result);
    }

    private void postSupport(boolean result) {
        // Whatever thread the support callback runs on, setValue must be called on the main
        // thread, so the result is posted there.
        ThreadUtils.runOnMainThread(() -> setSupport(result));
    }

    private void updateUiState(ParseDataBean parseDataBean) {
        // Enabled when any side of any function has value 0, or when
        // VoiceAssistantUtils.hasLongHoldValue accepts the map.
        enabledLiveData.setValue(functionValueMap.containsValue(0) || VoiceAssistantUtils.hasLongHoldValue(functionValueMap));
        // The sub-mode is published only when both sides report one (neither is -1), and the left
        // value is the one used.
        if (parseDataBean.getLeftSubMode() != -1 && parseDataBean.getRightSubMode() != -1) {
            subModeLiveData.setValue(parseDataBean.getLeftSubMode());
        }
        // The same map and set instances are posted each time, so observers receive the live
        // collections rather than snapshots.
        functionMapLiveData.setValue(functionValueMap);
        functionSetLiveData.setValue(enabledFunctions);
    }

    public MutableLiveData<Set<String>> getFunctionSetLiveData() {
        if (functionSetLiveData == null) {
            functionSetLiveData = new MutableLiveData<>();
        }
        return functionSetLiveData;
    }

    public MutableLiveData<Boolean> getEnabledLiveData() {
        if (enabledLiveData == null) {
            enabledLiveData = new MutableLiveData<>();
        }
        return enabledLiveData;
    }

    public MutableLiveData<Boolean> getCeliaLiveData() {
        if (celiaLiveData == null) {
            celiaLiveData = new MutableLiveData<>();
        }
        return celiaLiveData;
    }

    public MutableLiveData<Boolean> getStateLiveData() {
        if (stateLiveData == null) {
            stateLiveData = new MutableLiveData<>();
        }
        return stateLiveData;
    }

    public void setButtonBeans(
            List<VoiceAssistantRadioButtonBean> buttonBeans) {
        this.buttonBeans = buttonBeans;
    }

    /**
     * A value of 255 counts as off. A missing value moves on to the next supporting handler, and
     * false is returned when no handler has a value.
     */
    public boolean isFunctionEnabled(String functionType, boolean isLeft) {
        Integer value;
        for (TouchFunction handler : functionHandlers) {
            if (handler.isSupportType(functionType)) {
                value = functionValueMap.get(functionType + isLeft);
                if (value == null) {
                    continue;
                }
                return value != 255;
            }
        }
        return false;
    }

    /**
     * The analytics event is sent before the change. Only the first supporting handler gets both
     * values, and an unsupported type sends nothing to the device.
     */
    public void dispatchGestureChange(VoiceAssistantRadioButtonBean bean, int left, int right) {
        String type = bean.getFunctionType();
        reportGestureStatus(bean, left, right);
        for (TouchFunction handler : functionHandlers) {
            if (handler.isSupportType(type)) {
                handler.setFunction(left, right);
                return;
            }
        }
    }

    public MutableLiveData<Boolean> getConnectedLiveData() {
        if (connectedLiveData == null) {
            connectedLiveData = new MutableLiveData<>();
        }
        return connectedLiveData;
    }

    /**
     * Falls back to the generic "other" string when no supporting handler has a stored value for
     * that side.
     */
    public String getFunctionDescription(boolean isLeft, String functionType) {
        Integer value;
        for (TouchFunction handler : functionHandlers) {
            if (handler.isSupportType(functionType)) {
                value = functionValueMap.get(functionType + isLeft);
                if (value == null) {
                    continue;
                }
                return handler.getFunctionName(value);
            }
        }
        return ContextUtils.getContext()
                            .getString(R.string.short_audio_dialog_content_other);
    }

    public MutableLiveData<Boolean> getSupportLiveData() {
        if (supportLiveData == null) {
            supportLiveData = new MutableLiveData<>();
        }
        return supportLiveData;
    }

    /**
     * Returns the internal map itself, so callers see later updates and any change they make
     * affects this model.
     */
    public HashMap<String, Integer> getFunctionValueMap() {
        return functionValueMap;
    }

    public MutableLiveData<Integer> getSubModeLiveData() {
        if (subModeLiveData == null) {
            subModeLiveData = new MutableLiveData<>();
        }
        return subModeLiveData;
    }

    /**
     * Re-queries each handler whose function id is in funcIds; the replies arrive later through
     * notifyListener.
     */
    public void notifyFunctionsChanged(Set<String> funcIds) {
        for (TouchFunction function : functionHandlers) {
            if (funcIds.contains(function.getFunctionId())) {
                function.queryFunction();
            }
        }
    }

    public void queryWakeupSupport(TormeVanService wakeupService) {
        // A null service leaves supportLiveData unchanged.
        if (wakeupService == null) {
            return;
        }
        wakeupService.getTormeVanSupport(getCurrentDeviceMac(), this::postSupport);
    }

    public MutableLiveData<HashMap<String, Integer>> getFunctionMapLiveData() {
        if (functionMapLiveData == null) {
            functionMapLiveData = new MutableLiveData<>();
        }
        return functionMapLiveData;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Registration and removal use the same MAC and class-name key, so the listener is active
        // only between onResume and onPause.
        BluetoothDeviceManager.getInstance()
                .unregisterNotifyListener(getCurrentDeviceMac(), VoiceAssistantViewModel.class.getSimpleName());
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        BluetoothDeviceManager.getInstance()
                .registerNotifyListener(getCurrentDeviceMac(), VoiceAssistantViewModel.class.getSimpleName(), notifyListener);
    }
}
