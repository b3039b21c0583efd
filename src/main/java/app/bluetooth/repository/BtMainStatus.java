/*
 * Model contract: request a main status, receive it as an int.
 */
package app.bluetooth.repository;

import app.mvp.MvpModel;

public interface BtMainStatus extends MvpModel {
    void getBtMainStatus();

    interface BtMainStatusCallback {
        void onMainStatus(int status);
    }
}
