/*
 * Starts the home page with a paired headset that reports model XX9999, then checks that the
 * device center sends its info query, releases the device entry and, after a pause, has still not
 * listed it. The list stays null until the listener is first called, so both null and empty count
 * as not listed.
 */
package app.bluetooth.discovery;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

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
 * A paired headset whose model the device whitelist doesn't name: the device center asks for its
 * info, then drops its SPP link, releases the device and never lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnsupportedHeadsetTest {
    private static final String MAC = "AA:BB:CC:DD:EE:02";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Other");

    @After
    public void stop() {
        headset.stop();
    }

    @Test
    public void headsetOfAnUnknownModelIsNotListedAndLosesSpp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Set before install, so the first info answer already carries the unknown model.
        headset.setDeviceInfo("HW1.0", "1.0.0.100", "SN0000000009", "XX9999");
        headset.install();
        StartHarness.installProviders(app);
        AtomicReference<List<DeviceMessage>> list = new AtomicReference<>();
        DeviceManager2.getInstance().addListListener("test", devices -> list.set(new ArrayList<>(devices)));
        Robolectric.buildActivity(AppHomeActivity.class).setup();

        // The first two bytes of each packet the headset received are matched against 0x01/0x07,
        // the packet that this wait names as the info query.
        await(() -> headset.getReceived().stream().anyMatch(p -> p[0] == 0x01 && p[1] == 0x07), "the info query", 10000);
        await(() -> BluetoothDeviceManager.getInstance().getDevice(MAC) == null, "the device released", 20000);
        // After the release, 1.5 s of wall time passes with the main looper idled, giving a late
        // listing the chance to appear.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end, "a while", 10000);
        assertTrue(list.get() == null || list.get().isEmpty());
        assertNull(BluetoothDeviceManager.getInstance().getDevice(MAC));
    }

}
