/*
 * Connects a device settings screen to a card model for one Bluetooth device. handleCardIntent
 * stores the device fields from the Intent and flattens the card groups into cardList, which goes
 * with those fields to the model's showCards. The model calls back through the CardView2 methods,
 * and each one posts a dispatch method to the UI thread that updates one card on the view.
 * Connection state is kept in connected. refreshConnectionState polls it, and a listener added by
 * hideGuide feeds changes through uiHandler, which holds them for one second before setConnected
 * applies them.
 */
package devicecard2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bluetooth.BluetoothConnectStateListener;
import app.bluetooth.control.BluetoothDeviceManager;
import app.card.CardView2;
import app.card.SwitchView;
import app.devicesettings.DeviceSettingsBridge;
import app.mvp.base.BaseMvpPresenter;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothDeviceHelper;
import com.huawei.audiodevicekit.devicemanager.bean.BaseCardBean;
import com.huawei.audiodevicekit.devicemanager.bean.CardGroupBean;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;
import devicecard.CardPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备设置presenter
 */
public class DeviceSettingsPresenter extends BaseMvpPresenter<SwitchView, devicecard.CardView2>
    implements CardView2, devicecard.CardView2.CardViewHost {
    /**
     * The card model reaches this class both as its view (CardView2) and as its host
     * (CardViewHost). Model callbacks are posted to the UI thread before they touch the view.
     * While isViewInvalid() is true, the same value reported by checkUiDestroy, updates are dropped.
     */
    private static final String TAG = "k";

    /**
     * Holds every card from all groups in group order, and bindCardList hands it to the model as
     * it is.
     */
    private final List<BaseCardBean> cardList = new ArrayList<>();

    /**
     * Card groups from the last handleCardIntent call; bindCardList returns early when this is
     * null or empty.
     */
    private List<CardGroupBean> groupBeanList;

    /**
     * Last known link state. Both refreshConnectionState and setConnected change the view's
     * loading state only when this value flips.
     */
    private boolean connected = false;

    private String productId;

    private String mac;

    private String deviceName;

    private String subscript;

    private String modelId;

    private String subModelId;

    /**
     * Main-thread handler for the delayed connect-state messages posted by DeviceStateCallback;
     * message what 1 carries the new state as a Boolean in obj.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                dispatchConnected((Boolean) msg.obj);
            }
        }
    };

    @Override
    public devicecard.CardView2 createModel(){
        // The model is built with this presenter, so the CardPresenter calls back into this class
        // both as its view and as its host.
        return new CardPresenter(this);
    }

    /**
     * 重置设备名称
     */
    private void refreshDeviceName() {
        // The alias from the device manager wins; the bridge setting is read only when that alias
        // is empty.
        String deviceAliasName = BluetoothDeviceManager.getInstance().getDeviceAliasName(mac);
        if (TextUtils.isEmpty(deviceAliasName)) {
            deviceAliasName = DeviceSettingsBridge.getDeviceSetting(mac);
        }
        // Nothing is sent to the view when neither source gives a name or the name is unchanged,
        // so repeated calls from refreshConnectionState send no update.
        if (TextUtils.isEmpty(deviceAliasName) || TextUtils.equals(deviceAliasName, deviceName)) {
            return;
        }
        // When getUtf8ByteWidth reports more than 48, the name is cut to its first 48 characters;
        // a 60-character ASCII name keeps its first 48.
        if (ConvertUtils2.getUtf8ByteWidth(deviceAliasName) > 48) {
            deviceAliasName = deviceAliasName.substring(0, Math.min(48, deviceAliasName.length()));
        }
        deviceName = deviceAliasName;

        // The subscript is dropped once an alias is taken, so getDisplayName returns the alias
        // alone.
        subscript = "";
        String itemName = getDisplayName();
        getView().onSwitchChanged("reset_device_name", itemName);
    }

    private String getDisplayName() {
        // Appends subscript only when it is non-empty: deviceName "A" with subscript "-1" gives
        // "A-1", and a null or empty subscript leaves deviceName as it is.
        String resultName = deviceName;
        if (!TextUtils.isEmpty(subscript)) {
            resultName += subscript;
        }
        return resultName;
    }

    private void bindCardList() {
        if (groupBeanList == null) {
            LogUtils.w(TAG, "setting param null");
            return;
        }
        if (groupBeanList == null || groupBeanList.size() == 0) {
            LogUtils.w(TAG, "groupBeanList null");
            return;
        }
        // Null groups and groups with a null card list are skipped; the remaining cards are
        // appended in order.
        for (CardGroupBean cardGroupBean : groupBeanList) {
            if (cardGroupBean == null) {
                continue;
            }
            List<BaseCardBean> baseCardBeanList = cardGroupBean.getCardList();
            if (baseCardBeanList != null) {
                cardList.addAll(baseCardBeanList);
            }
        }
        // The six device fields from the Intent go to the model under fixed keys; an extra missing
        // from the Intent arrives here as null.
        Map<String, String> confString = new HashMap<>();
        confString.put("mac", mac);
        confString.put("productId", productId);
        confString.put("subscript", subscript);
        confString.put("modelId", modelId);
        confString.put("deviceName", deviceName);
        confString.put("subModelId", subModelId);
        (getModel()).showCards(cardList, confString);
        LogUtils.i(TAG, "mSupportCardList:%s", cardList.size());
    }

    @Override
    public void updateSwitchState(String cardId, boolean status) {
        if (isViewInvalid()) {
            return;
        }
        // The view calls differ from these callback names: switch state maps to setSwitchVisible,
        // support state to setSwitchEnabled and the red mark to setSwitchChecked, through the
        // dispatch methods below.
        ThreadUtils.runOnUiThread(() -> dispatchEnabled(cardId, status));
    }

    @Override
    public void updateSupportState(String cardId, boolean status) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> dispatchCheckable(cardId, status));
    }

    @Override
    public void updateRedMark(String cardId, boolean needInformed) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> dispatchHidden(cardId, needInformed));
    }

    @Override
    public void updateDoubleLine(String cardId, String leftTip, String rightTip) {
        if (isViewInvalid()) {
            return;
        }
        LogUtils.i(TAG, "onUpdateDoubleLine:%s leftTip:%s rightTip:%s", cardId, leftTip, rightTip);
        ThreadUtils.runOnUiThread(() -> dispatchDoubleLine(cardId, leftTip, rightTip));
    }

    @Override
    public void onActiveVisible(String cardId, boolean activeVisible) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> dispatchActiveVisible(cardId, activeVisible));
    }

    @Override
    public void isClickable(String cardId, boolean clickable) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> dispatchClickable(cardId, clickable));
    }

    private void dispatchClickable(String cardId, boolean clickable) {
        getView().isClickable(cardId, clickable);
    }

    @Override
    public void updateSingleLine(String cardId, String content, String singleOrDouble) {
        if (isViewInvalid()) {
            return;
        }
        // singleOrDouble is not used; the content is shown as the card's text through
        // onSwitchChanged.
        ThreadUtils.runOnUiThread(() -> dispatchText(cardId, content));
    }

    @Override
    public void onDeviceChanged(String key, String value) {
        // Forwarded to the model's clickCard with the same key and value.
        getModel().clickCard(key, value);
    }

    @Override
    public void showGuide() {
        getModel().onConfigChanged();
    }

    @Override
    public void hideGuide() {
        // Registers a listener for this mac under TAG. Its events reach setConnected only through
        // uiHandler's one-second delay, and showEmpty calls unregisterViewTag with the same mac
        // and tag.
        BluetoothDeviceManager.getInstance().addConnectStateListener(mac, TAG, new DeviceStateCallback(mac));
    }

    @Override
    public void onPause() {
        getModel().onPause();
    }

    @Override
    public void refreshCards() {
        // Nothing is refreshed when mac fails BluetoothUtils.checkMac.
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        String curDeviceName = BluetoothDeviceHelper.getDeviceName(mac);
        // Only a non-empty name that differs from the stored one replaces deviceName. The view
        // update is then posted to the UI thread and keeps the current subscript.
        if (!TextUtils.isEmpty(curDeviceName) && !TextUtils.equals(curDeviceName, deviceName)) {
            deviceName = curDeviceName;
            ThreadUtils.runOnUiThread(this::notifyDeviceNameChanged);
        }
    }

    /**
     * 设置设备名称已改变
     */
    private void notifyDeviceNameChanged() {
        String deviceName = getDisplayName();
        getView().onSwitchChanged("reset_device_name", deviceName);
    }

    @Override
    public boolean checkUiDestroy() {
        return isViewInvalid();
    }

    @Override
    public void showDeviceInfo(String mac) {
        getModel().clickLink(mac, productId);
    }

    @Override
    public void showEmpty() {
        BluetoothDeviceManager.getInstance().unregisterViewTag(mac, TAG);
    }

    @Override
    public void updateCardState(String id, String cmd, boolean status) {
        (getModel()).setSwitchState(id, cmd, status);
    }

    @Override
    public Context getUiContext() {
        return getView().getContext();
    }

    @Override
    public void release() {
        (getModel()).release(productId);
    }

    @Override
    public void handleCardIntent(Intent intent, List<CardGroupBean> groupBeanList) {
        if (intent != null) {
            // With a null Intent the previous device fields are kept and only the card groups are
            // replaced.
            deviceName = intent.getStringExtra("deviceName");
            mac = intent.getStringExtra("mac");
            productId = intent.getStringExtra("productId");
            subscript = intent.getStringExtra("subscript");
            modelId = intent.getStringExtra("modelId");
            subModelId = intent.getStringExtra("subModelId");
        }
        this.groupBeanList = groupBeanList;
        bindCardList();
    }

    @Override
    public void refreshConnectionState() {
        // Only SPP state code 3 counts as connected; any other code is treated as disconnected.
        boolean refreshData = BluetoothDeviceManager.getInstance().getSppConnectState(mac) == 3;
        LogUtils.i(TAG, "refreshData:%s", refreshData);
        // Loading is toggled only when the state actually changes, and never once isViewInvalid() is
        // true.
        if (connected != refreshData) {
            connected = refreshData;
            if (!isViewInvalid()) {
                ThreadUtils.runOnUiThread(() -> dispatchSwitch(refreshData));
            }
        }
        // This runs on every call while connected, not only on a change, so each refresh sets the
        // current device mac and asks the model to checkActions again.
        if (connected) {
            setCurrentDeviceMac(mac);
            refreshView();
        }
        refreshDeviceName();
    }

    private void dispatchText(String key, String definition) {
        getView().onSwitchChanged(key, definition);
    }

    private void dispatchActiveVisible(String key, boolean activeVisible) {
        getView().onActiveVisible(key, activeVisible);
    }

    private void dispatchEnabled(String key, boolean enabled) {
        getView().setSwitchVisible(key, enabled);
    }

    private void dispatchCheckable(String key, boolean checkable) {
        getView().setSwitchEnabled(key, checkable);
    }

    private void dispatchHidden(String key, boolean hidden) {
        getView().setSwitchChecked(key, hidden);
    }

    private void dispatchDoubleLine(String key, String leftTip, String rightTip) {
        getView().onDataUpdated(key, leftTip, rightTip);
    }

    private void dispatchSwitch(boolean showFunction) {
        getView().setLoading(showFunction);
    }

    private void dispatchConnected(boolean refreshData) {
        if (isViewInvalid()) {
            return;
        }
        // This already runs on the main looper, yet it posts again and checks isViewInvalid() first, so
        // it stays a no-op after the UI is gone.
        ThreadUtils.runOnUiThread(() -> setConnected(refreshData));
    }

    /**
     * Runs on the UI thread after the delay and acts only on a real change, so an event that
     * repeats the state refreshConnectionState already stored does nothing. A change to connected
     * also triggers refreshView.
     */
    private void setConnected(boolean connected) {
        if (this.connected != connected) {
            this.connected = connected;
            getView().setLoading(this.connected);
            if (this.connected) {
                refreshView();
            }
        }
    }

    private void refreshView() {
        (getModel()).checkActions();
    }

    /**
     * 设备状态更新回调类
     */
    private class DeviceStateCallback extends BluetoothConnectStateListener {
        public DeviceStateCallback(String address) {
            super(address);
        }

        @Override
        public void onConnectStateChanged(boolean connected) {
            // Removing any pending message before posting keeps only the latest state: true at 0
            // ms and false at 400 ms deliver only false, at 1400 ms.
            uiHandler.removeMessages(1);
            Message msg = uiHandler.obtainMessage();
            msg.what = 1;
            msg.obj = connected;
            uiHandler.sendMessageDelayed(msg, 1000);
        }

        @Override
        public void onAudioConnectionChanged(boolean audioConnected) {}
    }
}
