package com.huawei.audioappnearby;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.huawei.audioappnearby.ui.view.NearbyActivity;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;
import com.huawei.smartaudio.ui.view.AudioWelcomeActivity;

import devices.manager.DeviceManager2;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The nearby pop-up, as the home page starts it with the Bluetooth layer, on a phone whose
 * system doesn't pop up for these earbuds itself: the headset stand-in advertises near the home
 * page, the pop-up names it, and its connect action pairs and connects it, after which the pop-up
 * shows its battery and the device center lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
    private static final String MAC = "AA:BB:CC:DD:EE:04";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @After
    public void stop() {
        headset.stop();
    }

    @Test
    public void advertisingHeadsetPopsUpAndItsConnectActionConnectsIt() throws Exception {
        ShadowBuild.setBrand("honor");
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        headset.installForPairing();
        StartHarness.installProviders(application);
        AtomicReference<List<DeviceMessage>> listed = new AtomicReference<>(new ArrayList<>());
        DeviceManager2.getInstance().addListListener("test", devices -> listed.set(new ArrayList<>(devices)));
        // the user agrees on the welcome page first, as every start does
        Robolectric.buildActivity(AudioWelcomeActivity.class).setup().get()
                .findViewById(com.huawei.smartaudio.R.id.confirm).performClick();
        while (shadowOf(application).getNextStartedActivity() != null) {
            // the splash page that the consent starts
        }
        Robolectric.buildActivity(AppHomeActivity.class).setup();

        AtomicReference<Intent> popUp = new AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && NearbyActivity.class.getName().equals(next.getComponent().getClassName())) {
                popUp.set(next);
            }
            return popUp.get() != null;
        }, "the nearby pop-up", 20000);
        Robolectric.buildActivity(NearbyActivity.class, popUp.get()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Buds", ((TextView) dialog.findViewById(R.id.dialog_text_primary)).getText().toString());

        dialog.findViewById(R.id.dialogConnectView).performClick();
        await(() -> listed.get().size() == 1 && listed.get().get(0).getConnState() == 2, "the headset connected", 20000);
        assertEquals(MAC, listed.get().get(0).getDeviceMac());
        TextView left = dialog.findViewById(R.id.device_battery_1).findViewById(R.id.textView);
        await(() -> "80%".contentEquals(left.getText()), "the left earbud's battery in the pop-up", 10000);
        for (int mark : new int[] {R.id.vector, R.id.level}) { // the battery's marks beside its text, with a size
            assertTrue(dialog.findViewById(R.id.device_battery_1).findViewById(mark).getWidth() > 0);
        }
    }
}
