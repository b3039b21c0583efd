package com.huawei.audiodevicekit.cynoria;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HdSwitchState;
import com.huawei.audiodevicekit.cynoria.view.CynoRiaSettingActivity;
import com.huawei.audiodevicekit.cynoria.view.PairedDeviceManageActivity;
import com.huawei.audiodevicekit.cynoria.view.PrimaryDevicesActivity;
import com.huawei.audiodevicekit.cynoria.view.SinglePairedDeviceActivity;
import com.huawei.audiodevicekit.devicedetails.DevicePageTest;
import com.huawei.audiodevicekit.evnelix.ui.activity.EvneLixActivity;
import com.huawei.audiodevicekit.evnelix.view.HeadSetStateView;
import com.huawei.audiodevicekit.fendaro.ui.view.FendaRoActivity;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.voiceassistant.VoiceAssistantActivity;
import com.huawei.smartaudio.StartHarness;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Paired device, dual connection and find jobs from the program's start (home page with the
 * headset stand-in listed): the
 * headset's paired devices are listed from home, one is connected, disconnected and forgotten, and dual connection
 * is switched from the list, and the pad is chosen as primary device; smart call volume (from its
 * home card), dual connection, the HD module switch and the wake word are set on the headset and
 * read back; an earbud is rung and stopped from the find my earbuds card, whose page offers the
 * Find app where the phone has it.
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
        Activity home = DevicePageTest.home(app, headset);
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);

        Activity list = pairedDevicesAreListedFromHome(app, home);
        aPairedDeviceIsConnectedAndDisconnected(app, list);
        dualConnectionIsSwitchedFromTheList(app, list);
        thePadIsChosenAsPrimary(app, list);
        aPairedDeviceIsForgotten(app, list);
        wakeWordIsKeptOnTheHeadset(app);
        smartCallVolumeIsKeptOnTheHeadset(app, home);
        anEarbudIsRungFromHome(app, home);
        dualConnectionIsTurnedOffOnTheHeadset(app);
        hdSwitchIsKeptOnTheHeadset(app);
        theFindAppIsOfferedWithItsHint(app, home);
    }

    /**
     * Paired devices: with its connection center ability (0x2b, 0x2d) the home page shows the
     * headset's paired devices (0x2b, 0x31, a report each), and the card's title opens the list.
     */
    private Activity pairedDevicesAreListedFromHome(Application app, Activity home) {
        await(() -> DevicePageTest.find(home.getWindow().getDecorView(), "Pad") != null, "the paired devices on home", 20000);
        home.findViewById(com.huawei.audiodevicekit.cynoria.R.id.layout_pdl_devices_title).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PairedDeviceManageActivity.class.getName(), opened.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(PairedDeviceManageActivity.class, opened).setup().get();
        await(() -> DevicePageTest.find(list.getWindow().getDecorView(), "Pad") != null, "the paired devices listed", 10000);
        assertNotNull(DevicePageTest.find(list.getWindow().getDecorView(), "Phone"));
        assertEquals(app.getString(com.huawei.audiodevicekit.cynoria.R.string.cynoria_pdl_devices), title(list));
        // the title bar, the dual connection card, the primary device card and the list lie one below the other
        int[] parts = {com.huawei.audiodevicekit.cynoria.R.id.mand_bar_detail, com.huawei.audiodevicekit.cynoria.R.id.switch_dual_connect,
            com.huawei.audiodevicekit.cynoria.R.id.layout_primary_device, com.huawei.audiodevicekit.cynoria.R.id.recycler_pdl_devices};
        for (int i = 1; i < parts.length; i++) {
            int[] upper = new int[2];
            int[] lower = new int[2];
            list.findViewById(parts[i - 1]).getLocationInWindow(upper);
            list.findViewById(parts[i]).getLocationInWindow(lower);
            assertTrue("part " + i + " below the one before",
                upper[1] + list.findViewById(parts[i - 1]).getHeight() <= lower[1] && lower[1] > upper[1]);
        }
        return list;
    }

    /**
     * Connect and disconnect: a tap on a paired device's row has the headset connect it (0x2b, 0x33
     * type 2), which it reports (0x2b, 0x36) and the row shows; a tap again, confirmed, has it
     * disconnected (type 3).
     */
    private void aPairedDeviceIsConnectedAndDisconnected(Application app, Activity list) {
        String connected = app.getString(com.huawei.audiodevicekit.cynoria.R.string.accessory_connected);
        tapAfterInterval(() -> row(list, "Pad"));
        awaitRows(() -> connected.contentEquals(stateOf(list, "Pad")), "the pad connected");
        tapAfterInterval(() -> row(list, "Pad"));
        DevicePageTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
            app.getString(com.huawei.audiodevicekit.cynoria.R.string.cynoria_submit_disconnect)).performClick();
        awaitRows(() -> stateOf(list, "Pad").length() == 0, "the pad disconnected");
        assertEquals(connected, stateOf(list, "Phone").toString());
    }

    /**
     * Dual connection from the list's switch: with the pad connected, turning it off warns that the
     * pad is dropped; confirmed, the headset keeps it off (0x2b, 0x2e) and drops the pad, as the row
     * shows. Turning it on needs no warning.
     */
    private void dualConnectionIsSwitchedFromTheList(Application app, Activity list) {
        String connected = app.getString(com.huawei.audiodevicekit.cynoria.R.string.accessory_connected);
        tapAfterInterval(() -> row(list, "Pad"));
        awaitRows(() -> connected.contentEquals(stateOf(list, "Pad")), "the pad connected");
        MultiUsageTextView dual = list.findViewById(com.huawei.audiodevicekit.cynoria.R.id.sw_dual_connect);
        tapAfterInterval(dual::getSwitchViewHotZone);
        View warning = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(DevicePageTest.find(warning, app.getString(
            com.huawei.audiodevicekit.cynoria.R.string.cynoria_close_dual_tips, StringUtils.quotationMarkString("Pad"))));
        DevicePageTest.find(warning,
            app.getString(com.huawei.audiodevicekit.cynoria.R.string.m1_fit_level_continue_btn)).performClick();
        awaitRows(() -> !dual.getCheckedState() && Arrays.equals(new byte[] {0}, headset.getSetting(0x2b, 0x2f, 1))
            && stateOf(list, "Pad").length() == 0, "dual connection off and the pad dropped");
        tapAfterInterval(dual::getSwitchViewHotZone);
        await(() -> dual.getCheckedState() && Arrays.equals(new byte[] {1}, headset.getSetting(0x2b, 0x2f, 1)),
            "dual connection on again", 10000);
    }

    /**
     * Primary device: the list's primary card opens the choice, which starts at automatic; the pad
     * chosen is set on the headset (0x2b, 0x32, its address in type 4), which takes it, and the list
     * shows it as the primary device.
     */
    private void thePadIsChosenAsPrimary(Application app, Activity list) {
        String auto = app.getString(com.huawei.audiodevicekit.cynoria.R.string.cynoria_auto);
        TextView primary = list.findViewById(com.huawei.audiodevicekit.cynoria.R.id.tv_value_item_value);
        assertEquals(auto, primary.getText().toString());
        tapAfterInterval(() -> list.findViewById(com.huawei.audiodevicekit.cynoria.R.id.layout_primary_device));
        Intent opened = shadowOf(app).getNextStartedActivity();
        Activity choice = Robolectric.buildActivity(PrimaryDevicesActivity.class, opened).setup().get();
        awaitRows(() -> DevicePageTest.find(choice.getWindow().getDecorView(), "Pad") != null, "the devices to choose");
        assertEquals(app.getString(com.huawei.audiodevicekit.cynoria.R.string.cynoria_primary_device_title), title(choice));
        assertTrue(((TextView) choice.findViewById(com.huawei.audiodevicekit.cynoria.R.id.text_title)).length() > 0
            && ((TextView) choice.findViewById(com.huawei.audiodevicekit.cynoria.R.id.tv_list_title)).length() > 0);
        tapAfterInterval(() -> DevicePageTest.clickable(DevicePageTest.find(choice.getWindow().getDecorView(), "Pad")));
        awaitRows(() -> "Pad".contentEquals(primary.getText()), "the pad shown as primary");
        assertNotNull(headset.getReceived().stream().filter(p -> p[0] == 0x2b && p[1] == 0x32 && p[2] == 0x04
            && p[4] == 0x0A && p[9] == 0x0F).findFirst().orElse(null));
    }

    /** Waits for what the rows show, the list's item animations running on the looper's clock. */
    private static void awaitRows(BooleanSupplier shown, String what) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shown.getAsBoolean();
        }, what, 10000);
    }

    /** The list's row (laid out, not one that an animation takes away) that shows the device's name. */
    private static View row(Activity list, String name) {
        RecyclerView rows = list.findViewById(com.huawei.audiodevicekit.cynoria.R.id.recycler_pdl_devices);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (rows.getChildLayoutPosition(row) != RecyclerView.NO_POSITION && DevicePageTest.find(row, name) != null) {
                return row;
            }
        }
        return null;
    }

    /** The connection state that a device's row shows (none while its line is hidden). */
    private static CharSequence stateOf(Activity list, String name) {
        TextView state = row(list, name).findViewById(com.huawei.audiodevicekit.cynoria.R.id.tv_item_secondary_text);
        return state.getVisibility() == View.VISIBLE ? state.getText() : "";
    }

    /** The title that the page's title bar shows (none while it is hidden). */
    private static String title(Activity page) {
        TextView title = page.findViewById(com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_title);
        return title.isShown() ? title.getText().toString() : "";
    }

    /** A tap once the app's interval for repeated taps has passed on the looper's clock. */
    private static void tapAfterInterval(Supplier<View> view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FastClickUtils.DEFAULT_INTERVAL));
        view.get().performClick();
    }

    /**
     * Forget: a row's setting opens the device's page, whose unpair (confirmed) has the headset drop
     * it (0x2b, 0x33 type 5); the list no longer shows it.
     */
    private void aPairedDeviceIsForgotten(Application app, Activity list) {
        tapAfterInterval(() -> row(list, "Pad").findViewById(com.huawei.audiodevicekit.cynoria.R.id.fl_item_click_right));
        Intent opened = shadowOf(app).getNextStartedActivity();
        Activity device = Robolectric.buildActivity(SinglePairedDeviceActivity.class, opened).setup().get();
        assertEquals(app.getString(com.huawei.audiodevicekit.cynoria.R.string.cynoria_auto_connect), ((MultiUsageTextView) device
            .findViewById(com.huawei.audiodevicekit.cynoria.R.id.sw_dual_connect)).getPrimacyTextView().getText().toString());
        TextView forget = device.findViewById(com.huawei.audiodevicekit.cynoria.R.id.tv_unpair);
        assertEquals(app.getString(com.huawei.audiodevicekit.cynoria.R.string.cynoria_unpair), forget.getText().toString());
        awaitRows(() -> forget.getHeight() > 0, "the forget button with room to tap");
        forget.performClick();
        DevicePageTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
            app.getString(com.huawei.audiodevicekit.cynoria.R.string.button_ok)).performClick();
        await(() -> DevicePageTest.find(list.getWindow().getDecorView(), "Pad") == null, "the forgotten device gone", 10000);
        assertNotNull(DevicePageTest.find(list.getWindow().getDecorView(), "Phone"));
    }

    /**
     * Wake word: the voice assistant page shows the wake-up card of the headset's feature (ability
     * 0x04); turning it on asks first, then the feature (3) is kept on and read back on.
     */
    private void wakeWordIsKeptOnTheHeadset(Application app) {
        java.util.concurrent.atomic.AtomicBoolean read = new java.util.concurrent.atomic.AtomicBoolean();
        devicefeature.DeviceFeatureManager.getInstance().addCallback("test", new featurecallback.FeatureStateCallback() {
            @Override
            public void onFeatureStateChanged(com.huawei.audiodevicekit.devicemanager.bean.FeatureState state, String mac) {
                read.compareAndSet(false, state.getFeatureKey()
                    == com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState.SMART_VOICE_ONE_SHOT);
            }
        });
        Activity page = Robolectric.buildActivity(VoiceAssistantActivity.class, withMac()).setup().get();
        int card = com.huawei.audiodevicekit.tormevan.R.id.multiUsageTextView;
        await(() -> page.findViewById(card) != null, "the wake-up card", 10000);
        // the user sees the switch as the headset holds it before turning it on
        await(read::get, "the wake word read", 10000);
        devicefeature.DeviceFeatureManager.getInstance().removeCallback("test");
        MultiUsageTextView wake = page.findViewById(card);
        assertFalse(wake.getCheckedState());
        wake.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        DevicePageTest.find(ask.getWindow().getDecorView(),
            app.getString(com.huawei.audiodevicekit.tormevan.R.string.offline_find_device_enable_offline)).performClick();
        await(() -> Arrays.equals(new byte[] {1}, headset.getFeatureState(3)), "the wake word on the headset", 10000);
        await(wake::getCheckedState, "the switch on", 10000);
        Activity again = Robolectric.buildActivity(VoiceAssistantActivity.class, withMac()).setup().get();
        await(() -> again.findViewById(card) != null
            && ((MultiUsageTextView) again.findViewById(card)).getCheckedState(), "the wake word read back", 10000);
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

    /**
     * Smart call volume: its home card opens the page; set (0x2b, 0x22), then a page opened again
     * reads it (0x2b, 0x23) back on.
     */
    private void smartCallVolumeIsKeptOnTheHeadset(Application app, Activity home) {
        Intent opened = fromHomeCard(app, home, com.huawei.audiodevicekit.fendaro.R.string.fiji_more_settings_environment_perception_volume);
        assertEquals(FendaRoActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(FendaRoActivity.class, opened).setup().get();
        MultiUsageTextView volume = page.findViewById(com.huawei.audiodevicekit.fendaro.R.id.mltv_smart_call_volume);
        assertEquals(page.getString(com.huawei.audiodevicekit.fendaro.R.string.fiji_more_settings_environment_perception_volume),
            volume.getPrimacyTextView().getText().toString());
        assertFalse(volume.getCheckedState());
        volume.performClick();
        await(() -> Arrays.equals(new byte[] {1}, headset.getSetting(0x2b, 0x23, 2)), "the setting on the headset", 10000);
        // the first page's answers come in before the page is opened again (the app joins a query to
        // the same query still waiting for its answer)
        long answered = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > answered, "the headset's answers", 5000);
        Activity again = Robolectric.buildActivity(FendaRoActivity.class, withMac()).setup().get();
        MultiUsageTextView shown = again.findViewById(com.huawei.audiodevicekit.fendaro.R.id.mltv_smart_call_volume);
        await(shown::getCheckedState, "the setting read back", 10000);
        assertEquals(View.VISIBLE, shown.getVisibility());
    }

    /**
     * Dual connection: the page reads the switch (0x2b, 0x2f); turning it off asks first, then the
     * set (0x2b, 0x2e) is kept on the headset and a page opened again reads it off.
     */
    private void dualConnectionIsTurnedOffOnTheHeadset(Application app) {
        Activity page = Robolectric.buildActivity(CynoRiaSettingActivity.class, withMac()).setup().get();
        MultiUsageTextView dual = page.findViewById(com.huawei.audiodevicekit.cynoria.R.id.wifiAuto);
        await(dual::getCheckedState, "dual connection read on", 10000);
        assertEquals(app.getString(com.huawei.audiodevicekit.cynoria.R.string.accessory_device_dual_connect), title(page));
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

    /**
     * Find my earbuds from its home card: the headset reports both earbuds silent (0x2b, 0x5e), so
     * both can ring; the left one asked for checks the offline state (0x2b, 0x5e type 4) and the wear
     * (0x2b, 0x25), warns of the loud sound, and once confirmed rings (0x2b, 0x5d) and shows it; a tap
     * stops it. The right earbud, worn, is not rung: the page shows the wearing warning. The earbuds
     * apart (0x2b, 0x5f type 1): the page reads the primary one (0x2b, 0x35), shows the other lost
     * and sets it (0x2b, 0x34); together again, both can ring and both are set (2, read back).
     */
    private void anEarbudIsRungFromHome(Application app, Activity home) {
        Intent opened = fromHomeCard(app, home, com.huawei.audiodevicekit.evnelix.R.string.tip_find_device);
        // the display draws frames on the looper's clock: the sounding animation runs until stopped
        ShadowChoreographer.setPaused(true);
        try {
            ActivityController<EvneLixActivity> find = Robolectric.buildActivity(EvneLixActivity.class, opened).setup();
            HeadSetStateView left = find.get().findViewById(com.huawei.audiodevicekit.evnelix.R.id.left_headset);
            HeadSetStateView right = find.get().findViewById(com.huawei.audiodevicekit.evnelix.R.id.right_headset);
            awaitRows(() -> left.getState() == HeadSetStateView.HeadSetState.ENABLED
                && right.getState() == HeadSetStateView.HeadSetState.ENABLED, "both earbuds silent");
            // the page's title, status and rings leave the earbud cards, which a tap rings, their room
            assertTrue(left.findViewById(com.huawei.audiodevicekit.evnelix.R.id.base_view).getHeight() > 0
                && right.findViewById(com.huawei.audiodevicekit.evnelix.R.id.base_view).getHeight() > 0);
            left.findViewById(com.huawei.audiodevicekit.evnelix.R.id.base_view).performClick();
            awaitRows(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "the loud sound warning");
            assertNotNull(headset.getReceived().stream().filter(p -> p[0] == 0x2b && p[1] == 0x5e && p.length > 2
                && p[2] == 0x04).findFirst().orElse(null));
            DevicePageTest.clickable(ShadowDialog.getLatestDialog().findViewById(
                com.huawei.audiodevicekit.evnelix.R.id.dialog_title_message_positive_button)).performClick();
            awaitRows(() -> left.getState() == HeadSetStateView.HeadSetState.SOUNDING
                && Arrays.equals(new byte[] {0}, headset.getSetting(0x2b, 0x5e, 0x100)), "the left earbud ringing");
            tapAfterInterval(() -> left.findViewById(com.huawei.audiodevicekit.evnelix.R.id.base_view));
            awaitRows(() -> left.getState() == HeadSetStateView.HeadSetState.ENABLED
                && Arrays.equals(new byte[] {1}, headset.getSetting(0x2b, 0x5e, 0x100)), "the left earbud stopped");

            headset.put(0x2b, 0x25, 0x02, (byte) 1);
            headset.put(0x2b, 0x25, 0x04, (byte) 0);
            tapAfterInterval(() -> right.findViewById(com.huawei.audiodevicekit.evnelix.R.id.base_view));
            String worn = app.getString(com.huawei.audiodevicekit.evnelix.R.string.find_device_wearing_warning);
            awaitRows(() -> DevicePageTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), worn) != null,
                "the wearing warning");
            assertEquals(HeadSetStateView.HeadSetState.ENABLED, right.getState());
            assertArrayEquals(new byte[] {1}, headset.getSetting(0x2b, 0x5e, 0x101));

            headset.put(0x2b, 0x5f, 0x01, (byte) 1);
            headset.notifyCommand(0x2b, 0x5f);
            awaitRows(() -> right.getState() == HeadSetStateView.HeadSetState.DISCONNECTED
                && Arrays.equals(new byte[] {0}, headset.getSetting(0x2b, 0x34, 1)), "the right earbud apart");
            headset.put(0x2b, 0x5f, 0x01, (byte) 0);
            headset.notifyCommand(0x2b, 0x5f);
            awaitRows(() -> right.getState() == HeadSetStateView.HeadSetState.ENABLED
                && Arrays.equals(new byte[] {2}, headset.getSetting(0x2b, 0x35, 1)), "the earbuds together");
            find.pause().stop().destroy();
        } finally {
            // a frame asked for while paused comes when the clock reaches it; later ones come at once again
            ShadowChoreographer.setPaused(false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The find page on a phone with the Find app (EMUI 11) offers the app, titled and described, and
     * the hint that points to it (its presenter's, after 20 s of ringing) shows in a bubble over that entry.
     */
    private void theFindAppIsOfferedWithItsHint(Application app, Activity home) {
        StartHarness.installFindApp(app);
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_11.0.0");
        Intent opened = fromHomeCard(app, home, com.huawei.audiodevicekit.evnelix.R.string.tip_find_device);
        ActivityController<EvneLixActivity> find = Robolectric.buildActivity(EvneLixActivity.class, opened).setup();
        TextView entry = find.get().findViewById(com.huawei.audiodevicekit.evnelix.R.id.layout_find_app);
        awaitRows(entry::isShown, "the Find app offered");
        assertEquals(app.getString(com.huawei.audiodevicekit.evnelix.R.string.find_device_map), entry.getText().toString());
        assertEquals(app.getString(com.huawei.audiodevicekit.evnelix.R.string.find_device_map_describe), ((TextView) find.get()
            .findViewById(com.huawei.audiodevicekit.evnelix.R.id.find_app_describe)).getText().toString());
        String tip = app.getString(com.huawei.audiodevicekit.evnelix.R.string.find_device_map_app_tip);
        find.get().showDeviceStatus("longtime_find", tip);
        PopupWindow hint = shadowOf(app).getLatestPopupWindow();
        assertEquals(tip, ((TextView) hint.getContentView().findViewById(
            com.huawei.audiodevicekit.evnelix.R.id.tv_popupwindow)).getText().toString());
        find.pause().stop().destroy();
    }

    /** Taps the home card with that title and gives the page that it starts. */
    private static Intent fromHomeCard(Application app, Activity home, int title) {
        String text = app.getString(title);
        await(() -> DevicePageTest.find(home.getWindow().getDecorView(), text) != null, text, 10000);
        tapAfterInterval(() -> DevicePageTest.clickable(DevicePageTest.find(home.getWindow().getDecorView(), text)));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        return opened;
    }

    private static Intent withMac() {
        return new Intent().putExtra("mac", MAC);
    }
}
