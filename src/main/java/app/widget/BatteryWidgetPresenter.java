/*
 * Shows earbud battery levels on a TwsPowerView, using a BatteryWidgetRepository model that
 * reports back through onBatteryReceived. setBattery stores the device's capabilities and, on the
 * UI thread, tells the view whether case charging applies. Each later battery report is drawn
 * either as one minimum level or as one level per slot, depending on whether the device supports
 * both a box and double ears. The request methods start, stop or fetch through the model, and
 * detaching the view stops the listener for the current device.
 */
package app.widget;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.devicemanager.bean.Battery;
import com.huawei.audiodevicekit.utils.LogUtils;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.devicepage.BatteryWidgetContract;
import app.devicepage.BatteryWidgetRepository;

import app.device.card.TwsPowerView;

import app.mvp.base.BaseMvpPresenter;

import app.mvp.base.BaseView;

public class BatteryWidgetPresenter extends
    BaseMvpPresenter<TwsPowerView, BatteryWidgetContract> implements BaseView,
    BatteryWidgetContract.BatteryCallback {
    /**
     * Capabilities from setBattery; until it is set, every battery report is dropped after
     * logging.
     */
    private Battery battery;

    private void updateTwsSupport() {
        getView().setCaseCharging(battery.isSupportBox() && battery.isSupportDoubleEar());
    }

    @Override
    public void onBatteryReceived(BatteryPercent batteryPercent) {
        LogUtils.i("BatteryWidgetPresenter", "BatteryPercent:%s", batteryPercent.toString());
        if (null == battery) {
            LogUtils.e("BatteryWidgetPresenter", "mBattery is null!!!");
            return;
        }
        if (!battery.isSupportBox() || !battery.isSupportDoubleEar()) {
            int[] chargingState = batteryPercent.getChargingState();
            if (null == chargingState || isViewInvalid() ) {
                return;
            }
            // Only the first charging entry counts, and only the value 1 means charging; an empty
            // array gives false.
            boolean isCharging = chargingState.length>0 && (chargingState[0]==1);
            LogUtils.i("BatteryWidgetPresenter","onDeviceBatteryQuery batteryPercent.getMinBattery() = %s",batteryPercent.getMinBattery());
            // Without both box and double-ear support, a single minimum level is shown in slot 2.
            getView()
                .updateLeftPower(2, batteryPercent.getMinBattery(), isCharging);
            return;
        }
        int[] batteryArray = batteryPercent.getArrayBattery();
        if (null == batteryArray || isViewInvalid()) {
            return;
        }
        // Exactly four levels turn on the simple layout; three levels, for example, pass false.
        getView().setTwsSimplePower(batteryPercent.getArrayBattery().length == 4);
        // Each level goes to the slot with the same index, and its charging flag comes from the
        // matching charging-state entry, so that array must be at least as long as the battery
        // array.
        for (int ii = 0; ii <batteryArray.length;ii++) {
            getView()
                .updateRightPower(ii, batteryPercent.getArrayBattery()[ii], batteryPercent.getChargingState()[ii] > 0);
        }
    }

    @Override
    public BatteryWidgetContract createModel() {
        return new BatteryWidgetRepository(this);
    }

    public void setBattery(Battery battery) {
        this.battery = battery;
        // The view call is posted to the UI thread so the view is touched only there.
        ThreadUtils.runOnUiThread(() -> updateTwsSupport());
    }

    @Override
    public void detachView(TwsPowerView iBaseView) {
        // The listener is stopped before the base class releases the view.
        getModel().stopBatteryListener(getCurrentDeviceMac());
        super.detachView(iBaseView);
    }

    public void requestBatteryInfo(String address) {
        getModel().stopBatteryListener(address);
    }

    public void requestDeviceState(String address) {
        getModel().startBatteryListener(address);
    }

    public void requestDeviceInfo(String address) {
        getModel().fetchBattery(address);
    }
}
