/*
 * View contract for a device switch. It shows a removal warning with a click listener and enables
 * or disables the switch.
 */
package app.devicelist;

import android.content.DialogInterface;

import app.mvp.base.BaseView;

public interface DeviceSwitchView extends BaseView {

    void removeDeviceWarning(DialogInterface.OnClickListener onClickListener);

    void setSwitchEnabled(boolean flag);

}
