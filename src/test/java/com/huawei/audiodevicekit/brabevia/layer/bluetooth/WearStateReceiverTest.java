package com.huawei.audiodevicekit.brabevia.layer.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import app.pritatec.model.OfflineFindService;
import router.providers.WearApiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The system's wear-state broadcast reaches a per-device wear listener through WearApi's
 * WearStateReceiver (the "/wearsetting/service/WearApi" service, made by its router provider),
 * registered as its users do: destroy(context) registers the receiver (the names of
 * OfflineFindService's destroy and initFindService are the other way round from what they do),
 * then registerWearListener.
 */
@RunWith(RobolectricTestRunner.class)
public class WearStateReceiverTest {
    private static final String ACTION = "com.huawei.bluetooth.WEAR_STATE_UPDATE_FULL";

    private static final String MAC = "AA:BB:CC:DD:EE:01";

    @Test
    public void wearStateBroadcastReachesTheDevicesListenerUntilUnregistered() {
        Application app = RuntimeEnvironment.getApplication();
        OfflineFindService wearApi = (OfflineFindService) new WearApiProvider().newInstance(app);
        List<Integer> states = new CopyOnWriteArrayList<>();
        wearApi.destroy(app);
        wearApi.registerWearListener(MAC, states::add);

        send(app, MAC, 1);
        send(app, MAC, 0);
        assertEquals(List.of(1, 0), states);

        // Another device's change, a broadcast without a device, one without a state (-1)
        send(app, "AA:BB:CC:DD:EE:02", 1);
        app.sendBroadcast(new Intent(ACTION).putExtra("state", 1));
        idle();
        app.sendBroadcast(new Intent(ACTION).putExtra(BluetoothDevice.EXTRA_DEVICE, device(MAC)));
        idle();
        assertEquals(List.of(1, 0, -1), states);

        // Registering twice keeps one receiver; initFindService unregisters it and drops listeners
        wearApi.destroy(app);
        send(app, MAC, 1);
        assertEquals(List.of(1, 0, -1, 1), states);
        wearApi.initFindService(app);
        send(app, MAC, 0);
        assertEquals(4, states.size());
    }

    private static void send(Application app, String mac, int state) {
        app.sendBroadcast(new Intent(ACTION).putExtra(BluetoothDevice.EXTRA_DEVICE, device(mac)).putExtra("state", state));
        idle();
    }

    private static BluetoothDevice device(String mac) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
