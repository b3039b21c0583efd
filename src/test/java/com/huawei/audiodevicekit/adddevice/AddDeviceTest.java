package com.huawei.audiodevicekit.adddevice;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.adddevice.view.AudioAppAddDeviceActivity;
import com.huawei.audiodevicekit.adddevice.view.adapter.ScanDeviceAdapter;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;
import com.huawei.smartaudio.ui.view.DeviceManagerActivity;

import app.bluetooth.control.BluetoothDeviceManager;
import devices.manager.DeviceManager2;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Adding a headset, as the program joins it: the empty home page's "Add device" opens the add
 * device page, whose scan lists the advertising headset stand-in; a tap pairs it, after which the
 * device center lists it connected (home's device page) and the device manager shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private static final String MAC = "AA:BB:CC:DD:EE:03";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @After
    public void stop() {
        headset.stop();
    }

    @Test
    public void addDeviceFromEmptyHomeListsTheAdvertisingHeadsetAndPairsIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        headset.installForPairing();
        StartHarness.installProviders(application);
        AtomicReference<List<DeviceMessage>> listed = new AtomicReference<>(new ArrayList<>());
        DeviceManager2.getInstance().addListListener("test", devices -> listed.set(new ArrayList<>(devices)));

        // open add device from the empty home page
        AppHomeActivity home = Robolectric.buildActivity(AppHomeActivity.class).setup().get();
        await(() -> isShown(home.findViewById(com.huawei.smartaudio.R.id.btn_add_device)), "the add device button", 10000);
        home.findViewById(com.huawei.smartaudio.R.id.btn_add_device).performClick();
        await(() -> true, "the click", 1000);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioAppAddDeviceActivity.class.getName(), next.getComponent().getClassName());

        // scan: the advertising headset is listed with the product that its model id names
        AudioAppAddDeviceActivity add = Robolectric.buildActivity(AudioAppAddDeviceActivity.class, next).setup().get();
        RecyclerView list = add.findViewById(R.id.rv_scan_result);
        await(() -> list.getAdapter().getItemCount() == 1, "the headset in the scan list", 10000);
        DeviceInfo2 found = ((ScanDeviceAdapter) list.getAdapter()).getDevices().get(0);
        assertEquals(MAC, found.getDeviceBtMac());
        assertEquals("Buds", found.getSpreadingName());
        assertEquals("SB0001", found.getDeviceProductId());

        // pair it: bonded, stored, listed connected, the add page closes
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        list.getChildAt(0).findViewById(R.id.bt_device_conn).performClick();
        await(() -> listed.get().size() == 1 && listed.get().get(0).getConnState() == 2, "the paired headset listed", 20000);
        await(add::isFinishing, "the add page closed", 10000);
        assertEquals(MAC, listed.get().get(0).getDeviceMac());
        assertTrue(BluetoothDeviceManager.getInstance().getBondedDeviceAddresses().contains(MAC));
        assertEquals("SB0001", DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(MAC).getProductId());
        DeviceManagerActivity manager = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        RecyclerView managed = manager.findViewById(com.huawei.smartaudio.R.id.rv_devices);
        await(() -> managed.getAdapter().getItemCount() == 1, "the headset in the device manager", 10000);
    }

    private static boolean isShown(View view) {
        return view != null && view.isShown();
    }

}
