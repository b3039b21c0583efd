package com.huawei.audiodevicekit.processkeepalive;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.audiodevicekit.processkeepalive.service.HeadsetBatteryForegroundService;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import si.KeepAliveManager;
import standin.headset.HeadsetStandIn;
import w3.BluetoothConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The keep-alive battery notification of the connected headset, under the real start. Its receiver
 * skips a Huawei ROM, which the host's vendor API stand-ins make this phone, so the test starts
 * the service as the receiver's keep-alive manager does for a watched headset.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveNotificationTest {
    @Test
    public void connectedHeadsetsBatteryIsShownInTheKeepAliveNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String mac = "AA:BB:CC:DD:EE:01";
        HeadsetStandIn headset = new HeadsetStandIn(mac, "Buds");
        try {
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            headset.install();
            StartHarness.installProviders(app);
            Robolectric.buildActivity(AppHomeActivity.class).setup();
            await(() -> BluetoothConnectionManager.getInstance().isConnected(mac), "the headset connected", 20000);

            // what the keep-alive receiver starts for a watched headset's connection
            KeepAliveManager.getInstance().start(mac);
            HeadsetBatteryForegroundService service = Robolectric.buildService(HeadsetBatteryForegroundService.class,
                    shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
            await(() -> shadowOf(service).getLastForegroundNotification() != null, "the battery notification", 20000);

            View shown = shadowOf(service).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
            assertEquals("Buds", ((TextView) shown.findViewById(R.id.tv_device_name)).getText().toString());
            assertEquals("80%", ((TextView) shown.findViewById(R.id.tv_battery_left)).getText().toString());
            assertEquals("60%", ((TextView) shown.findViewById(R.id.tv_battery_box)).getText().toString());
        } finally {
            headset.stop();
        }
    }
}
