package app.bluetooth.discovery;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.smartaudio.StartHarness;

import app.bluetooth.control.BluetoothDeviceManager;
import com.huawei.smartaudio.ui.view.AppHomeActivity;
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
 * From the program's start (MyApplication from the manifest, the Bluetooth permission granted, the
 * home page created), DeviceManager2 lists the paired headset stand-in through the device center of
 * the "/calsafen/service/CalsaFenRouterApi" router service: it connects SPP, asks the headset for
 * its info, knows it from the device whitelist, stores it and lists it connected with its battery;
 * the system's wear-state broadcast then reaches the listed device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @After
    public void stop() {
        headset.stop();
    }

    @Test
    public void pairedHeadsetIsListedConnectedAndAnswersItsInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        headset.install();
        StartHarness.installProviders(app);
        AtomicReference<List<DeviceMessage>> list = new AtomicReference<>(new ArrayList<>());
        DeviceManager2.getInstance().addListListener("test", devices -> list.set(new ArrayList<>(devices)));
        // The home page, on a start with the Bluetooth permission already granted
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> list.get().size() == 1 && list.get().get(0).getBattery() != null, "the headset in the list", 20000);

        DeviceMessage listed = list.get().get(0);
        assertEquals(MAC, listed.getDeviceMac());
        assertEquals(2, listed.getConnState());
        assertEquals("SB0001", listed.getProductId());
        assertEquals("1.0.0.100", listed.getDeviceSoftVersion());
        assertTrue(listed.getBattery().contains("[80,75,60]"));
        assertEquals(3, BluetoothDeviceManager.getInstance().getSppConnectState(MAC));
        assertEquals(HeadsetStandIn.MODEL, DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(MAC).getDeviceModel());
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);

        // The system's wear-state broadcast reaches the listed device
        app.sendBroadcast(new Intent("com.huawei.bluetooth.WEAR_STATE_UPDATE_FULL")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, headset.getDevice()).putExtra("state", 1));
        await(() -> list.get().get(0).getWearState() == 1, "the wear state in the list", 20000);

        // The device info query on its own, as the OTA and settings pages ask it
        headset.setDeviceInfo("HW2.0", "2.0.0.1", "SN0000000002", HeadsetStandIn.MODEL);
        AtomicReference<DeviceInfo2> info = new AtomicReference<>();
        BluetoothDeviceManager.getInstance().queryCodecInfo(MAC, new IRspListener<DeviceInfo2>() {
            @Override
            public void onSuccess(DeviceInfo2 value) {
                info.set(value);
            }

            @Override
            public void onFailed(int errorCode) {
            }
        });
        await(() -> info.get() != null, "the device info", 20000);
        assertEquals("Buds", info.get().getDeviceName());
        assertEquals(HeadsetStandIn.MODEL, info.get().getDeviceModel());
        assertEquals("HW2.0", info.get().getDeviceVersion());
        assertEquals("2.0.0.1", info.get().getDeviceSoftVersion());
        assertEquals("SN0000000002", info.get().getDeviceSerial());
    }

}
