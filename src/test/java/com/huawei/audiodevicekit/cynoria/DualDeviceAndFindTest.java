package com.huawei.audiodevicekit.cynoria;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HdSwitchState;
import com.huawei.audiodevicekit.cynoria.view.CynoRiaSettingActivity;
import com.huawei.audiodevicekit.devicedetails.DevicePageTest;
import com.huawei.audiodevicekit.fendaro.ui.view.FendaRoActivity;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.bluetooth.control.MbbCommand;
import app.repository.TorbeNixRepository;
import app.repository.TorbeNixRepositoryImpl;
import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.HdStatusBean;
import devices.manager.DeviceManager2;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Issue 24's jobs from the program's start (home page with the headset stand-in listed): smart
 * call volume and the HD module switch are set on the headset and read back.
 * One start for the whole walk: the app's Bluetooth singletons outlive a test method.
 */
@RunWith(RobolectricTestRunner.class)
public class DualDeviceAndFindTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @After
    public void stop() {
        headset.stop();
    }

    @Test
    public void jobsRunFromTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        headset.install();
        StartHarness.installProviders(app);
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);

        smartCallVolumeIsKeptOnTheHeadset();
        dualConnectionIsTurnedOffOnTheHeadset(app);
        hdSwitchIsKeptOnTheHeadset(app);
    }

    /**
     * HD module switch: the HD repository sets quality first (0x2b, 0xa2) and the support query
     * (0x2b, 0xa3) reads the headset's capability and the new state back.
     */
    private void hdSwitchIsKeptOnTheHeadset(Application app) {
        TorbeNixRepositoryImpl hd = new TorbeNixRepositoryImpl("test", app, new TorbeNixRepository.TorbeNixCallback() {
            @Override
            public void onHdStatus(int codecType, HdStatusBean bean) {
            }

            @Override
            public void onCapability(int capacity, boolean quality, int codecType) {
            }

            @Override
            public void onEnableState(int value) {
            }
        });
        hd.setQuality(MAC, true);
        await(() -> Arrays.equals(new byte[] {1}, headset.getSetting(0x2b, 0xa3, 2)), "the HD switch on the headset", 10000);
        AtomicReference<HdSwitchState> read = new AtomicReference<>();
        MbbCommand.getInstance().queryProductInfo(MAC, new IRspListener<HdSwitchState>() {
            @Override
            public void onSuccess(HdSwitchState value) {
                read.set(value);
            }

            @Override
            public void onFailed(int errorCode) {
            }
        });
        await(() -> read.get() != null, "the HD switch read back", 10000);
        assertEquals(1, read.get().getHdSupport());
        assertEquals(1, read.get().getHdSwitchGet());
    }

    /** Smart call volume: set (0x2b, 0x22), then a page opened again reads it (0x2b, 0x23) back on. */
    private void smartCallVolumeIsKeptOnTheHeadset() {
        Activity page = Robolectric.buildActivity(FendaRoActivity.class, withMac()).setup().get();
        MultiUsageTextView volume = page.findViewById(com.huawei.audiodevicekit.fendaro.R.id.mltv_smart_call_volume);
        assertFalse(volume.getCheckedState());
        volume.performClick();
        await(() -> Arrays.equals(new byte[] {1}, headset.getSetting(0x2b, 0x23, 2)), "the setting on the headset", 10000);
        Activity again = Robolectric.buildActivity(FendaRoActivity.class, withMac()).setup().get();
        MultiUsageTextView shown = again.findViewById(com.huawei.audiodevicekit.fendaro.R.id.mltv_smart_call_volume);
        await(shown::getCheckedState, "the setting read back", 10000);
    }

    /**
     * Dual connection: the page reads the switch (0x2b, 0x2f); turning it off asks first, then the
     * set (0x2b, 0x2e) is kept on the headset and a page opened again reads it off.
     */
    private void dualConnectionIsTurnedOffOnTheHeadset(Application app) {
        Activity page = Robolectric.buildActivity(CynoRiaSettingActivity.class, withMac()).setup().get();
        MultiUsageTextView dual = page.findViewById(com.huawei.audiodevicekit.cynoria.R.id.wifiAuto);
        await(dual::getCheckedState, "dual connection read on", 10000);
        dual.performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        View go = DevicePageTest.find(warning.getWindow().getDecorView(),
            app.getString(com.huawei.audiodevicekit.cynoria.R.string.m1_fit_level_continue_btn));
        go.performClick();
        await(() -> Arrays.equals(new byte[] {0}, headset.getSetting(0x2b, 0x2f, 1)), "dual connection off on the headset", 10000);
        Activity again = Robolectric.buildActivity(CynoRiaSettingActivity.class, withMac()).setup().get();
        MultiUsageTextView shown = again.findViewById(com.huawei.audiodevicekit.cynoria.R.id.wifiAuto);
        await(() -> !shown.getCheckedState(), "dual connection read back off", 10000);
    }

    private static Intent withMac() {
        return new Intent().putExtra("mac", MAC);
    }
}
