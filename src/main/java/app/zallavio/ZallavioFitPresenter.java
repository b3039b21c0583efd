/*
 * Presenter contract for earplug fit detection. It covers connection checks, device and main
 * Bluetooth status queries, starting and stopping detection, wear and fit checks, raw command
 * sending and release.
 */
package app.zallavio;

import mvp.presenter.BasePresenter;

public interface ZallavioFitPresenter extends BasePresenter {

    boolean isConnected();

    void zallavioFitVolumeDetect();

    void registerNotifyListener();

    void sendCommand(String cmd);

    void queryDeviceStatus();

    void clearStatus();

    void solvoRiaStatusQuery(boolean isLeft);

    void startDetection();

    void stopDetection();

    void zallavioFitCheckExit();

    void startWearCheck();

    void stopFit();

    void startFitCheck();

    void getBtMainStatus();

    void release();
}
