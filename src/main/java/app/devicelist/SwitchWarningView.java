/*
 * View contract that sets the switch's checked state and warns before disconnecting a given mac
 * through a dialog listener.
 */
package app.devicelist;

import android.content.DialogInterface;

import app.mvp.base.BaseView;

public interface SwitchWarningView extends BaseView {

    void setSwitchCheck(boolean flag);

    void warningDisConnectDevice(String mac, DialogInterface.OnClickListener onClickListener);

}
