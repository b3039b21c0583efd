/*
 * Keeps the left and right long-hold gesture values of the current device and publishes them
 * through LiveData for the screen. Replies arrive through notifyListener, which is registered in
 * onResume and removed in onPause, so this object must be added as a lifecycle observer to receive
 * them. A set-command reply is parsed by the matching LongFunctionContract and stored by
 * handleParseData on the main thread, while a query reply is handed back to the contract. Outgoing
 * queries and settings also go through the contracts, and the class sends analytics events for
 * gesture and sports broadcast choices.
 */
package com.huawei.audiodevicekit.laboratory.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.deviceapi.CurrentDeviceAccess;
import app.holder.ResourceItem;
import app.laboratory2.LongFunctionContract;
import app.laboratory2.LongFunctionController;
import app.bluetooth.control.BluetoothDeviceManager;
import datasend.ReceiveDataEvent;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.bean.GestureSettingDottingData;
import com.huawei.audiodevicekit.laboratory.bean.LaboratoryAssistantRadioButtonBean;
import com.huawei.audiodevicekit.laboratory.bean.ParseDataBean;
import com.huawei.audiodevicekit.laboratory.bean.SportsBroadcastContentDottingData;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LaboratoryAssistantViewModel extends AndroidViewModel implements CurrentDeviceAccess, DefaultLifecycleObserver {
    private static final String TAG = "LaboratoryAssistantViewModel";

    private static final String TAG_EVENT = "LaboratoryAssistantViewModel";

    private List<LaboratoryAssistantRadioButtonBean> radioBeans;

    // keys are the function type followed by "true" for the left side or "false" for the right side
    private final HashMap<String, Integer> functionValues = new HashMap<>();

    /**
     * Holds the function types whose reported function list contains 20; entries are only ever
     * added, never removed.
     */
    private final Set<String> functionSet = new HashSet<>();

    private MutableLiveData<HashMap<String, Integer>> functionListLive;

    private MutableLiveData<Set<String>> functionSetLive = new MutableLiveData<>();

    private MutableLiveData<Boolean> switchLive;

    private final INotifyListener notifyListener = new INotifyListener() {
        @Override
        public void onNotify(ReceiveDataEvent data) {
            // Events are handled only for the current device and only after setRadioBeans has
            // supplied a list, so notifications that arrive before that are dropped.
            if (StringUtils.isEquals(data.getSourceAddress(), getCurrentDeviceMac()) && radioBeans != null) {
                for (LongFunctionContract feature : features) {
                    // A set-command reply is parsed and stored, and handling stops there; a query
                    // reply goes to the contract and the loop continues to the other contracts.
                    if (data.getGroup() == feature.getCommandFlag() && data.getCode() == feature.getSetCommandId()) {
                        ParseDataBean parseDataBean = feature.parseData(data.getAppData());
                        handleParseData(parseDataBean);
                        return;
                    } else if (data.getGroup() == feature.getCommandFlag() && data.getCode() == feature.getQueryCommandId()) {
                        feature.onResultReceived(data.getAppData());
                    }
                }
            }
        }
    };

    private final List<LongFunctionContract> features = new ArrayList<LongFunctionContract>() {
        {
            add(new LongFunctionController());
        }
    };

    public LaboratoryAssistantViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must run on the main thread because LiveData.setValue requires it. The switch is on when any
     * stored side value equals 20, and the same map and set instances are published each time.
     */
    private void publishState() {
        switchLive.setValue(functionValues.containsValue(20));
        functionListLive.setValue(functionValues);
        functionSetLive.setValue(functionSet);
    }

    private void handleParseData(ParseDataBean parseDataBean) {
        if (parseDataBean == null) {
            return;
        }
        // The maps are written and published on the main thread. The LiveData
        // getters must have run before the first reply.
        ThreadUtils.runOnMainThread(() -> {
            // The type is added only when the list is non-null, non-empty and contains 20; both
            // side values are stored whatever the list holds.
            if (parseDataBean.getFunctionList() != null && parseDataBean.getFunctionList().size() > 0
                && parseDataBean.getFunctionList().contains(20)) {
                functionSet.add(parseDataBean.getFunctionType());
            }
            functionValues.put(parseDataBean.getFunctionType() + true, parseDataBean.getLeftFunction());
            functionValues.put(parseDataBean.getFunctionType() + false, parseDataBean.getRightFunction());
            publishState();
        });
    }

    /**
     * The first contract that handles the type and has a stored value for that side decides: any
     * value other than 255 counts as enabled, so 20 gives true and 255 gives false. With no stored
     * value the result is false.
     */
    public boolean isFunctionEnabled(String type, boolean left) {
        for (LongFunctionContract feature : features) {
            if (!feature.isLongHoldFunction(type)) {
                continue;
            }
            Integer value = functionValues.get(type + left);
            if (value == null) {
                continue;
            }
            return value != 255;
        }
        return false;
    }

    /**
     * Needs at least six items, read by position as duration, distance, pace, speed, calorie and
     * heart rate; with fewer, nothing is reported, and items after the sixth are ignored.
     */
    public void reportSportsDotting(List<ResourceItem> functions) {
        if (functions.size() < 6) {
            return;
        }
        SportsBroadcastContentDottingData dottingData = new SportsBroadcastContentDottingData();
        dottingData.setSelDuration(functions.get(0).isEnabled());
        dottingData.setSelDistance(functions.get(1).isEnabled());
        dottingData.setSelPace(functions.get(2).isEnabled());
        dottingData.setSelSpeed(functions.get(3).isEnabled());
        dottingData.setSelCalorie(functions.get(4).isEnabled());
        dottingData.setSelHeartRate(functions.get(5).isEnabled());
        String data = GsonUtils.objToJson(dottingData);
        LogUtils.d(TAG_EVENT, String.format("dottingSportsBroadcastContent: %s", data));
        BiReportUtils.dotting("55203009", data);
    }

    public void setRadioBeans(List<LaboratoryAssistantRadioButtonBean> radioButtons) {
        radioBeans = radioButtons;
    }

    /**
     * Same lookup as isFunctionEnabled, but returns the contract's name for the stored value, or
     * the generic other string when no contract has a value for this side.
     */
    public String getFunctionText(boolean left, String type) {
        for (LongFunctionContract feature : features) {
            if (!feature.isLongHoldFunction(type)) {
                continue;
            }
            Integer value = functionValues.get(type + left);
            if (value == null) {
                continue;
            }
            return feature.getFunctionName(value);
        }
        return ContextUtils.getContext().getString(R.string.short_audio_dialog_content_other);
    }

    /**
     * Only the first contract that handles the type is told to set the value; the local map is not
     * changed here and is updated only when a reply is parsed.
     */
    public void applyFunctionValue(String type, int functionValue, int gear) {
        for (LongFunctionContract feature : features) {
            if (feature.isLongHoldFunction(type)) {
                feature.setLongFunction(functionValue, gear);
                return;
            }
        }
    }

    /**
     * Returns the live map itself, so changes made by a caller alter what publishState sends next.
     */
    public HashMap<String, Integer> getFunctionValues() {
        return functionValues;
    }

    /**
     * Sends a query for each contract whose type is in categories; the answers come back through
     * notifyListener as query replies.
     */
    public void resetFeatures(Set<String> categories) {
        for (LongFunctionContract feature : features) {
            if (categories.contains(feature.getFunctionType())) {
                feature.sendQuery();
            }
        }
    }

    public MutableLiveData<HashMap<String, Integer>> getFunctionListLive() {
        if (functionListLive == null) {
            functionListLive = new MutableLiveData<>();
        }
        return functionListLive;
    }

    public MutableLiveData<Set<String>> getFunctionSetLive() {
        if (functionSetLive == null) {
            functionSetLive = new MutableLiveData<>();
        }
        return functionSetLive;
    }

    public MutableLiveData<Boolean> getSwitchLive() {
        if (switchLive == null) {
            switchLive = new MutableLiveData<>();
        }
        return switchLive;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        BluetoothDeviceManager.getInstance().registerNotifyListener(getCurrentDeviceMac(), TAG, notifyListener);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(getCurrentDeviceMac(), TAG);
    }

    /**
     * The value field is 1 when the chosen value equals the bean's select value, else 0. The
     * operation key is picked by side and by that same match: left gives "06202020" or "06202255",
     * and right gives "06202120" or "06202355".
     */
    public void reportGestureDotting(LaboratoryAssistantRadioButtonBean bean, Integer value) {
        GestureSettingDottingData dottingData = new GestureSettingDottingData();
        dottingData.setGestureSetting(bean.isLeft() ? "LeftHold" : "RightHold");
        dottingData.setValue(value == bean.getSelectValue() ? 1 : 0);
        LogUtils.d(TAG_EVENT, String.format("dottingGestureSettingsData: %s", GsonUtils.objToJson(dottingData)));
        BiReportUtils.dotting("55303008", GsonUtils.objToJson(dottingData));

        String keyLeftOpening = value == bean.getSelectValue() ? "06202020" : "06202255";
        String keyRightOpening = value == bean.getSelectValue() ? "06202120" : "06202355";
        String key = bean.isLeft() ? keyLeftOpening : keyRightOpening;
        BiReportUtils.dotting("oper_key", key);
    }
}
