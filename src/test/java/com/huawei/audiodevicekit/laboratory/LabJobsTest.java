package com.huawei.audiodevicekit.laboratory;

import static com.huawei.smartaudio.MainLooperWait.await;
import static com.huawei.smartaudio.MainLooperWait.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.audiodevicekit.laboratory.view.LaboratoryActivity;
import com.huawei.audiodevicekit.laboratory.view.LaboratoryAssistantActivity;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.bluetooth.control.BluetoothDeviceManager;

import devices.manager.DeviceManager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.headset.HeadsetStandIn;
import storage.PreferenceStore;

/**
 * Issue 26's laboratory jobs from the program's start (home page with the headset stand-in listed).
 */
@RunWith(RobolectricTestRunner.class)
public class LabJobsTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @After
    public void stop() {
        headset.stop();
    }

    /**
     * The lab assistant (sports broadcast) reads the model's config; its switch asks for the
     * broadcast statement, then (asking first when it has read another function there) puts the
     * broadcast on the left earbud's long hold, which the headset then holds; the switch shows on.
     */
    @Test
    public void labAssistantPutsSportsBroadcastOnTheLongHold() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        headset.install();
        StartHarness.installProviders(app);
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);

        await(() -> BluetoothDeviceManager.getInstance().getDevice(MAC) != null, "the headset's link", 20000);
        LaboratoryAssistantActivity page = Robolectric.buildActivity(LaboratoryAssistantActivity.class,
                new Intent().putExtra("mac", MAC)).setup().get();
        assertFalse(page.isFinishing());
        MultiUsageTextView main = page.findViewById(R.id.main_switch);
        assertFalse(main.getCheckedState());
        main.findViewById(R.id.ll_box_widget).performClick();
        await(() -> shown(R.id.tv_positive) != null, "the broadcast statement", 5000);
        shown(R.id.tv_positive).findViewById(R.id.tv_positive).performClick();
        // the page asks before it replaces a long hold that it has read from the headset (its query
        // is answered on the link's thread, which may be before the page listens)
        String replace = page.getString(R.string.offline_find_device_enable_offline);
        settle(() -> shownText(replace) != null || headset.getSetting(0x2B, 0x16, 0x01)[0] == 20);
        if (shownText(replace) != null) {
            shownText(replace).performClick();
        }
        await(() -> headset.getSetting(0x2B, 0x16, 0x01)[0] == 20, "the broadcast on the left long hold", 10000);
        await(main::getCheckedState, "the switch on", 10000);
        assertTrue(main.getCheckedState());
    }

    /**
     * The lab page (the home page's laboratory card): its connect pop-up switch is kept, and its
     * first use points to the audio settings with the setting tip.
     */
    @Test
    public void labConnectPopUpSwitchIsKept() throws Exception {
        LaboratoryActivity page = Robolectric.buildActivity(LaboratoryActivity.class,
                new Intent().putExtra("mac", MAC)).setup().get();
        MultiUsageTextView popUp = page.findViewById(R.id.connect_switch);
        assertFalse(popUp.getCheckedState());
        popUp.findViewById(R.id.ll_box_widget).performClick();
        settle(() -> shownText(page.getString(R.string.laboratory_setting_tip)) != null);
        assertTrue(PreferenceStore.getInstance().readBoolean("connect_window_switch"));
        assertTrue(popUp.getCheckedState());
        assertTrue(shownText(page.getString(R.string.laboratory_setting_tip)) != null);
        LaboratoryActivity again = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        assertTrue(((MultiUsageTextView) again.findViewById(R.id.connect_switch)).getCheckedState());
    }

    private static Dialog shown(int id) {
        for (Dialog each : ShadowDialog.getShownDialogs()) {
            if (each.isShowing() && each.findViewById(id) != null) {
                return each;
            }
        }
        return null;
    }

    private static View shownText(String text) {
        for (Dialog each : ShadowDialog.getShownDialogs()) {
            View found = each.isShowing() ? find(each.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
