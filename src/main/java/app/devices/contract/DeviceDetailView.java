/*
 * Declares context-taking calls to set up a view, load data, register and unregister a receiver,
 * and start or stop scanning.
 */
package app.devices.contract;

import android.content.Context;

import mvp.presenter.BasePresenter;

public interface DeviceDetailView extends BasePresenter {
    void initView(Context context);

    void loadData(Context context);

    void registerReceiver(Context context);

    void unregisterReceiver(Context context);

    void startScan(Context context);

    void stopScan(Context context);
}
