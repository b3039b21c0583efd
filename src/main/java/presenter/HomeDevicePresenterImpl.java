/*
 * Keeps the home tab's view in step with the device manager. start registers a list listener and a
 * current-address listener under one key for this instance, and stop removes both. Each list
 * update stores a copy of the list and posts a view refresh, and each address change reloads the
 * title through queryDeviceStatus. A popup item click maps its position into the stored list and
 * makes that device current, and every view call first checks that the view is still valid.
 */
package presenter;

import android.text.TextUtils;

import app.DeviceNameHelper;
import app.lifecycle.ContextGuard;

import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.smartaudio.adapter.SwitchDevicePopupAdapter;

import contract.HomeDevicePresenter;
import contract.HomeDeviceView;

import devices.manager.DeviceManager2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mvp.presenter.BaseViewPresenter;

/**
 * Home device tab: follows the device list and the current device of DeviceManager2, and switches
 * the current device from the popup.
 */
public class HomeDevicePresenterImpl extends BaseViewPresenter<HomeDeviceView> implements HomeDevicePresenter {
    private static final String TAG = "HomeDevicePresenterImpl";

    /**
     * Adding the instance hash makes the key differ between presenters, so each instance adds and
     * removes its own pair of listeners.
     */
    private final String listenerTag = TAG + hashCode();

    /**
     * Replaced as a whole on each update, never changed in place; volatile so a reader on any
     * thread sees the latest reference.
     */
    private volatile List<DeviceMessage> deviceList = new CopyOnWriteArrayList<>();

    private boolean isViewInvalid() {
        return ContextGuard.isInvalid(getView());
    }

    @Override
    public void start() {
        // DeviceManager2 keeps the first listener of a key, so repeated starts register once.
        DeviceManager2.getInstance().addListListener(listenerTag, this::onDeviceListUpdated);
        DeviceManager2.getInstance().addMacListener(listenerTag, this::onMacChanged);
    }

    @Override
    public void stop() {
        DeviceManager2.getInstance().removeListListener(listenerTag);
        DeviceManager2.getInstance().removeMacListener(listenerTag);
    }

    @Override
    public void setSwitchAdapter(SwitchDevicePopupAdapter adapter) {
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickEventListener(this::onSwitchItemClick);
    }

    @Override
    public List<DeviceMessage> getDeviceList() {
        // The read-only wrapper is around the list held at call time; a later update swaps in a
        // new list, and the returned one keeps the old contents.
        return Collections.unmodifiableList(deviceList);
    }

    @Override
    public void queryDeviceStatus() {
        if (isViewInvalid()) {
            return;
        }
        String mac = DeviceManager2.getInstance().getCurrentMac();
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        String name = DeviceNameHelper.getInstance().getDeviceName(mac, getView().getContext());
        // The name is looked up here and only the view update is posted; showTitle checks the view
        // again because it may be gone by the time the post runs.
        ThreadUtils.post(() -> showTitle(name));
    }

    private void showTitle(String name) {
        if (!isViewInvalid()) {
            getView().showTitle(name);
        }
    }

    private void onSwitchItemClick(int position) {
        // Reads the field once, so the bounds check and the get use the same list even if an
        // update swaps it in between. E.g. with 3 devices, positions -1 and 3 are ignored.
        List<DeviceMessage> devices = deviceList;
        if (position < 0 || position >= devices.size()) {
            return;
        }
        String mac = devices.get(position).getDeviceMac();
        LogUtils.i(TAG, "switch device by user");
        DeviceManager2.getInstance().setCurrentMac(mac, true);
        if (!isViewInvalid()) {
            getView().dismissPopupWindow();
        }
    }

    private void onDeviceListUpdated(List<DeviceMessage> list) {
        // A null list becomes empty, and a copy keeps later changes to the passed list out of the
        // stored one.
        deviceList = list == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<>(list);
        ThreadUtils.post(this::notifyDeviceList);
    }

    private void notifyDeviceList() {
        if (!isViewInvalid()) {
            getView().updateDeviceList();
        }
    }

    /**
     * The passed address is not needed, because queryDeviceStatus reads the current one from the
     * manager itself.
     */
    private void onMacChanged(String mac) {
        queryDeviceStatus();
    }
}
