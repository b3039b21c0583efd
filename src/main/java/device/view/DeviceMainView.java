/*
 * Declares what a device-list presenter can ask of its page. It can show the device list, count,
 * title, image, name, status, version info, notices and error tips. It can switch among the empty,
 * loading, connecting and refreshing states, and show pair, unpair, slot and switch results. It
 * can open a confirm dialog with two Runnable tasks and read back the model, the address, and the
 * online and paired state.
 */
package device.view;

import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;

import java.util.List;

import app.mvp.base.BaseView;

public interface DeviceMainView extends BaseView {

    void showDeviceList(List<String> list);

    void showDeviceTitle(String name);

    void showVersionInfo(DbVersionInfo versionInfo);

    void showNotice(boolean isShow, String... strings);

    void showDeviceCount(int count);

    void showDeviceImage(String url);

    void showDeviceName(String name);

    void showPairResult(String name, String address, boolean isBluetoothDeviceExist);

    void showConfirmDialog(String title, String name, String address, final Runnable task, final Runnable runnable);

    void showEmptyState();

    void setRefreshing(boolean isVisible);

    String getDeviceModel();

    void showErrorTip(String strings);

    void showLoadingState();

    void showConnectingState();

    boolean isDeviceOnline();

    boolean isPaired();

    void showUnpairDone();

    void showSlotState(int position, boolean enabled);

    void setPairEnabled(boolean enabled);

    String getDeviceAddress();

    void showDeviceStatus(String text);

    void showDeviceSwitch(String address, boolean isChecked);
}
