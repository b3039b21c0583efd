package com.huawei.audiodevicekit.solvoria;

import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.didi.drouter.api.DRouter;
import com.huawei.audiodevicekit.devicedetails.DevicePageTest;
import com.huawei.audiodevicekit.devicesettings.view.AudioSettingActivity;
import com.huawei.audiodevicekit.drouter.base.AudioService;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.pelvirex.view.HeadGuidanceActivity;
import com.huawei.audiodevicekit.pelvirex.view.PelviRexActivity;
import com.huawei.audiodevicekit.solvoria.view.SolvoRiaActivity;
import com.huawei.audiodevicekit.velrevia.view.EarbudHearSwitchActivity;
import com.huawei.audiodevicekit.velrevia.view.MermaidFitLevelActivity;
import com.huawei.audiodevicekit.velrevia.view.QuickHandsActivity;
import com.huawei.audiodevicekit.wearsetting.api.featureapibridge.WearDetectState;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.deviceapi.DevicePlugin;
import app.resource4.CloudResourceLoader;
import app.whitelist.MbbAbilityCache;
import devices.manager.DeviceManager2;
import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Wear settings from the program's start, with the headset stand-in listed as the current device:
 * the switches of the wear detection screen show and change what the headset holds.
 */
@RunWith(RobolectricTestRunner.class)
public class WearSettingTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        StartHarness.connectWifi(app);
        CloudStandIn.start();
        headset.install();
        StartHarness.installProviders(app);
        // as the app does once its privacy statement is agreed: feature abilities follow the headset
        MbbAbilityCache.getInstance().init();
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);
    }

    @After
    public void stop() {
        headset.stop();
        CloudStandIn.stop();
    }

    /**
     * One connection for the whole walk, one step per job: the app's Bluetooth singletons outlive a
     * test method while Robolectric resets the adapter's shadows after each.
     */
    @Test
    public void wearJobs() {
        wearDetectionSwitchesOff();
        earRecognitionSwitchesOff();
        wearStateBroadcastReachesTheFeature();
        healthAlertsSwitchOff();
        lowLatencySwitchesOn();
        earTipTypeChangesFromTheQuickMenu();
        headGuidanceLearnsNodAndShake();
        fitTestShowsEachEarbudsFit();
    }

    /**
     * Fit test page: its start follows the wear state that the headset reports for each earbud; a
     * test started with both worn plays the detection sound, at the volume that the headset's volume
     * detection asks for (0x2B/0x37: 15 of 15), and shows each earbud's fit as the headset reports it
     * (the right one loose).
     */
    private void fitTestShowsEachEarbudsFit() {
        headset.put(0x2B, 0x27, 0x02, (byte) 3);
        Intent intent = new Intent(app, MermaidFitLevelActivity.class).putExtra("mac", MAC).putExtra("productId", "SB0001")
                .putExtra("subModelId", "01");
        Activity page = Robolectric.buildActivity(MermaidFitLevelActivity.class, intent).setup().get();
        View start = page.findViewById(com.huawei.audiodevicekit.velrevia.R.id.btn_testing);
        headset.put(0x2B, 0x25, 0x01, (byte) 1);
        headset.put(0x2B, 0x25, 0x02, (byte) 1);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return start.isEnabled();
        }, "the start with both earbuds worn", 10000);
        // the detection sound comes with the model's resources from the cloud
        await(() -> {
            String sound = CloudResourceLoader.getInstance().getCloudResourcePath(null, "01", "detect_music.ogg");
            return sound != null && new File(sound).isFile();
        }, "the detection sound", 20000);
        // each step shows its own buttons only: start on the first, the test's on the next, retry after
        View begin = page.findViewById(com.huawei.audiodevicekit.velrevia.R.id.btn_continue);
        assertEquals(page.getString(R.string.m1_fit_level_start_btn), ((TextView) begin).getText().toString());
        assertEquals(List.of(true, false, false, false, false), shown(page));
        Plugin.get(DevicePlugin.class).setSubModelId("01"); // as the device page sets it, for the sound's check
        begin.performClick();
        assertEquals(List.of(false, true, false, false, false), shown(page));
        start.performClick();
        TextView left = page.findViewById(com.huawei.audiodevicekit.velrevia.R.id.tv_fit_level_left);
        TextView right = page.findViewById(com.huawei.audiodevicekit.velrevia.R.id.tv_fit_level_right);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return page.getString(R.string.m1_fit_level_result_adjust_or_try_other_size_zallavio)
                    .contentEquals(right.getText());
        }, "the right earbud's fit", 20000);
        assertEquals(page.getString(R.string.m1_fit_level_result_good_short), left.getText().toString());
        android.media.AudioManager audio = app.getSystemService(android.media.AudioManager.class);
        assertEquals(audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC),
                audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return page.findViewById(com.huawei.audiodevicekit.velrevia.R.id.ll_fit_level_result).getVisibility()
                    == View.VISIBLE;
        }, "the result once the sound has played", 10000);
        assertEquals(List.of(false, false, false, true, true), shown(page));
        headset.put(0x2B, 0x25, 0x02, (byte) 0);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !start.isEnabled();
        }, "no start with the right earbud out", 10000);
    }

    /**
     * Head guidance from the head control page: refused while the earbuds are out, then with them
     * worn the headset is put in learning mode per gesture and its gesture reports lead to the end.
     */
    private void headGuidanceLearnsNodAndShake() {
        Activity control = Robolectric.buildActivity(PelviRexActivity.class).setup().get();
        DevicePageTest.clickable(text(control, "Head control learn about title")).performClick();
        Activity guidance = Robolectric.buildActivity(HeadGuidanceActivity.class,
                shadowOf(control).getNextStartedActivity()).setup().get();
        await(() -> text(guidance, "Head control introduction title") != null, "the wearing tip", 10000);
        // its title, content and buttons show one below another, not drawn over each other
        View title = guidance.findViewById(R.id.tv_title);
        View content = guidance.findViewById(R.id.tv_content);
        assertTrue(title.getBottom() <= content.getTop() && content.getBottom() <= guidance.findViewById(R.id.ll_btn).getTop());
        DevicePageTest.clickable(text(guidance, "M1 fit level start btn")).performClick();
        // the app's toasts carry a view of their own
        assertNotNull(DevicePageTest.find(ShadowToast.getLatestToast().getView(),
                app.getString(R.string.m1_fit_level_test_main_title)));

        // the wearer puts the earbuds on: the headset reports it
        headset.put(0x2B, 0x25, 0x01, (byte) 1);
        headset.put(0x2B, 0x25, 0x02, (byte) 1);
        headset.notifyCommand(0x2B, 0x25);
        await(() -> {
            // a tap a second after the last, as the page takes no faster taps, while the start button
            // shows (the learning steps hide the page's buttons)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View start = text(guidance, "M1 fit level start btn");
            if (start != null) {
                DevicePageTest.clickable(start).performClick();
            }
            return shown(guidance, "Head control nod title");
        }, "the nod step", 10000);
        await(() -> headset.getSetting(0x2B, 0xB5, 0x01)[0] == 1, "the headset learning the nod", 10000);
        wearerMoves();
        await(() -> shown(guidance, "Head control shake head title"), "the shake step", 10000);
        await(() -> headset.getSetting(0x2B, 0xB5, 0x01)[0] == 2, "the headset learning the shake", 10000);
        wearerMoves();
        await(() -> shown(guidance, "Head control tutorials success content"), "the guidance finished", 10000);
    }

    /** Which of the fit test's buttons show: start, test, done, cancel, retry. */
    private static List<Boolean> shown(Activity page) {
        return java.util.stream.IntStream.of(R.id.btn_continue, R.id.btn_testing, R.id.btn_done, R.id.btn_cancel, R.id.btn_retry)
                .mapToObj(id -> page.findViewById(id).isShown()).collect(Collectors.toList());
    }

    /** Whether the page shows the text once its delayed steps have run. */
    private static boolean shown(Activity page, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return text(page, text) != null;
    }

    /** The headset reports a gesture done well (0x2B/0xB5 type 3: 0). */
    private void wearerMoves() {
        headset.put(0x2B, 0xB5, 0x03, (byte) 0);
        headset.notifyCommand(0x2B, 0xB5);
    }

    private static View text(Activity page, String text) {
        return DevicePageTest.find(page.getWindow().getDecorView(), text);
    }

    /**
     * Ear tips: the quick menu (titled) has a row that opens the ear tip page (titled), silicone as the headset
     * reports it, memory by a tap.
     */
    private void earTipTypeChangesFromTheQuickMenu() {
        Intent intent = new Intent(app, QuickHandsActivity.class).putExtra("mac", MAC).putExtra("productId", "SB0001");
        Activity menu = Robolectric.buildActivity(QuickHandsActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.m4_quick_start_guide), barTitle(menu));
        ViewGroup items = menu.findViewById(com.huawei.audiodevicekit.velrevia.R.id.itemRV);
        await(() -> items.getChildCount() > 0, "the quick menu's rows", 10000);
        items.getChildAt(0).findViewById(com.huawei.audiodevicekit.velrevia.R.id.multiLayerTextView).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(EarbudHearSwitchActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(EarbudHearSwitchActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.m4_earbud_hearing_switch), barTitle(page));
        View memory = page.findViewById(com.huawei.audiodevicekit.velrevia.R.id.level_memory_textview);
        View silicone = page.findViewById(com.huawei.audiodevicekit.velrevia.R.id.silicone_textview);
        await(() -> isTicked(silicone), "silicone ear tips shown", 10000);
        memory.findViewById(R.id.ll_box_widget).performClick();
        await(() -> headset.getFeatureState(8)[0] == 2, "the headset holds memory ear tips", 10000);
        await(() -> isTicked(memory) && !isTicked(silicone), "memory ear tips shown", 10000);
    }

    /** The title that the page's title bar shows. */
    private static String barTitle(Activity page) {
        return ((TextView) page.findViewById(com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_title)).getText().toString();
    }

    private static boolean isTicked(View row) {
        return ((Checkable) row.findViewById(R.id.checked_TextView)).isChecked();
    }

    /** Health alerts: on as the headset reports it, switched off on the headset by a tap. */
    private void healthAlertsSwitchOff() {
        Activity page = openWearPage();
        int row = com.huawei.audiodevicekit.solvoria.R.id.health_alert;
        await(() -> isChecked(page, row), "health alerts shown on", 10000);
        tap(page, row);
        await(() -> headset.getSetting(0x2B, 0x61, 0x01)[0] == 0, "the headset holds health alerts off", 10000);
        await(() -> !isChecked(page, row), "health alerts shown off", 10000);
    }

    /** Game low latency: the settings list's row, off as the headset reports it, switched on by a tap. */
    private void lowLatencySwitchesOn() {
        Intent intent = new Intent(app, AudioSettingActivity.class).putExtra("mac", MAC).putExtra("productId", "SB0001");
        Activity page = Robolectric.buildActivity(AudioSettingActivity.class, intent).setup().get();
        View[] row = new View[1];
        await(() -> (row[0] = rowOf(page, app.getString(R.string.game_low_latency_title))) != null,
                "the low latency row", 10000);
        row[0].findViewById(R.id.ll_box_widget).performClick();
        await(() -> headset.getSetting(0x2B, 0x64, 0x02)[0] == 1, "the headset holds low latency on", 10000);
        await(() -> ((Checkable) rowOf(page, app.getString(R.string.game_low_latency_title))
                .findViewById(R.id.hwswitch)).isChecked(), "low latency shown on", 10000);
    }

    /** The settings list's row (MultiUsageTextView) that shows the title. */
    private static View rowOf(Activity page, String title) {
        ViewGroup list = page.findViewById(com.huawei.audiodevicekit.devicesettings.R.id.recycle_setting);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.multi_primacy_TextView);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Wear detection, on the page of the home page's wear card: on as the headset reports it,
     * switched off on the headset by a tap, and shown off.
     */
    private void wearDetectionSwitchesOff() {
        Intent intent = new Intent(app, com.huawei.audiodevicekit.wearsetting.view.SolvoRiaActivity.class)
                .putExtra("mac", MAC).putExtra("productId", "SB0001");
        Activity page = Robolectric.buildActivity(com.huawei.audiodevicekit.wearsetting.view.SolvoRiaActivity.class,
                intent).setup().get();
        int row = com.huawei.audiodevicekit.wearsetting.R.id.solvoRia;
        await(() -> isChecked(page, row), "wear detection shown on", 10000);
        tap(page, row);
        await(() -> headset.getSetting(0x2B, 0x10, 0x01)[0] == 0, "the headset holds wear detection off", 10000);
        await(() -> !isChecked(page, row), "wear detection shown off", 10000);
    }

    /** Left/right ear recognition: on as the headset reports it, switched off on the headset by a tap, and shown off. */
    private void earRecognitionSwitchesOff() {
        Activity page = openWearPage();
        int row = com.huawei.audiodevicekit.solvoria.R.id.ear_recognition;
        await(() -> isChecked(page, row), "ear recognition shown on", 10000);
        tap(page, row);
        await(() -> headset.getSetting(0x2B, 0x99, 0x01)[0] == 0, "the headset holds ear recognition off", 10000);
        await(() -> !isChecked(page, row), "ear recognition shown off", 10000);
    }

    /** The system's wear-state broadcast reaches the wear detection feature's state. */
    private void wearStateBroadcastReachesTheFeature() {
        WearDetectState feature = (WearDetectState) DRouter.build(AudioService.class)
                .setAlias("/wearsetting/service/WearDetectState").getService();
        app.sendBroadcast(new Intent("com.huawei.bluetooth.WEAR_STATE_UPDATE_FULL")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, headset.getDevice()).putExtra("state", 1));
        await(() -> Integer.valueOf(1).equals(feature.getFeatureState(MAC)), "the wear state", 10000);
        assertEquals(Integer.valueOf(1), feature.getFeatureState(MAC));
    }

    private Activity openWearPage() {
        Intent intent = new Intent(app, SolvoRiaActivity.class).putExtra("mac", MAC).putExtra("productId", "SB0001");
        return Robolectric.buildActivity(SolvoRiaActivity.class, intent).setup().get();
    }

    private static boolean isChecked(Activity page, int row) {
        return ((Checkable) page.findViewById(row).findViewById(com.huawei.audiodevicekit.solvoria.R.id.hwswitch))
                .isChecked();
    }

    private static void tap(Activity page, int row) {
        page.findViewById(row).findViewById(com.huawei.audiodevicekit.solvoria.R.id.ll_box_widget).performClick();
    }
}
