/*
 * View contract that the fit flow reports into: earplug type, wear and both-ear changes, Bluetooth
 * connection and main status, ANC support with earplug presence, device status counts, and whether
 * a fit check is available.
 */
package app.zallavio;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.CountValue;

import app.mvp.base.BaseView;

public interface ZallavioFitView extends BaseView {

    void onZallavioType(int zallavioType);

    void onWearChanged(boolean dynamicWear);

    void onBtConnected();

    void onAncSupport(boolean support, boolean hasEarplugs);

    void onBothEarsChange(boolean dynamicWear, boolean dynamicWear1);

    boolean isFitAvailable();

    void onDeviceStatus(CountValue countValue);

    void onRefreshStatus();

    void onGetBtMainStatusResult(int type);

    void onConnectComplete();

}
