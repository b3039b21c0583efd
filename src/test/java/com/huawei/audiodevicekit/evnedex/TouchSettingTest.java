package com.huawei.audiodevicekit.evnedex;

import static com.huawei.audiodevicekit.devicedetails.DevicePageTest.find;
import static com.huawei.smartaudio.MainLooperWait.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.audiodevicekit.evnedex.fijilitetouchsettings.FijLiteEvneDexActivity;
import com.huawei.audiodevicekit.evnedex.fijitouchsettings.FijiPairNewDeviceActivity;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.minedex.view.MineDexActivity;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.deviceapi.DevicePlugin;
import devices.manager.DeviceManager2;
import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Touch settings from the program's start, with the headset stand-in listed as the current device.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchSettingTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    /** The cloud serves the model's resources (the guidance takes them as downloaded). */
    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        CloudStandIn.start();
        headset.install();
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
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
    @Config(qualifiers = "zh-rCN") // a phone in China: pinch settings are offered there only
    public void touchJobs() {
        modelScreenShowsTheHeadsetsDoubleTap();
        rocScreenShowsAndSetsItsFunctions();
        sagaTripleTapIsSetForTheLeftEar();
        doubleTapPerSideIsShownAndChanged();
        pairNewDeviceGestureReachesTheHeadset();
        pairNewDevicePageComesBackAfterTheSystemTurnedDark();
        volumeAdjustIsSwitchedOnAndItsFrontFunctionSet();
        pinchIsSetOnEmui11();
        slideIsShownAndSetForTheLeftEar();
        longHoldIsShownAndSetOnFijiLite();
        anyEarDoubleTapIsShownAndSetOnFijiLite();
        sideDoubleTapIsSetOnFijiLite();
        fijiDoubleTapAndSlideAreSetForTheLeftEar();
        otterDoubleTapAndLongPressAreSet();
        guidanceRunsToItsResult();
    }

    /**
     * The double-tap page shows each ear's function as the headset reports it; a function chosen in
     * the left ear's dialog is held by the headset and shown. The voice assistant (the voice
     * assistant service: the product supports it) chosen for the left ear is held; moving that ear
     * to another function first asks, as it ends waking the assistant: cancel keeps it, reset sets
     * the new function. The unlock button shows only with the locked board's layout.
     */
    private void doubleTapPerSideIsShownAndChanged() {
        headset.put(0x01, 0x1F, 0x01, (byte) 1);
        Activity page = open("/evnedex/activity/TouchSettingActivity");
        await(() -> find(page.getWindow().getDecorView(), "Otter touch settings next") != null, "right ear: next", 10000);
        View left = find(page.getWindow().getDecorView(), "Saga double click left setting");
        assertNotNull(find((View) left.getParent().getParent(), "Fiji touch settings play pause"));

        clickable(left).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> find(dialog.getWindow().getDecorView(), "Otter touch settings previous") != null, "dialog", 5000);
        View radio = dialog.findViewById(R.id.check_item_single_select);
        assertEquals("the radio at its row's end", ((View) radio.getParent()).getWidth(), radio.getRight());
        clickable(find(dialog.getWindow().getDecorView(), "Otter touch settings previous")).performClick();
        await(() -> headset.getSetting(0x01, 0x1F, 0x01) != null && headset.getSetting(0x01, 0x1F, 0x01)[0] == 7,
                "the headset holds left: previous", 10000);
        await(() -> find((View) left.getParent().getParent(), "Otter touch settings previous") != null,
                "left ear shows previous", 10000);
        assertArrayEquals(new byte[] {2}, headset.getSetting(0x01, 0x1F, 0x02));

        choose(clickable(left), "M1 touch settings pressed voice assistant");
        await(() -> headset.getSetting(0x01, 0x1F, 0x01)[0] == 0, "the headset holds left: voice assistant", 10000);
        await(() -> find((View) left.getParent().getParent(), "M1 touch settings pressed voice assistant") != null,
                "left ear shows the voice assistant", 10000);
        choose(clickable(left), "Otter touch settings next");
        Dialog prompt = ShadowDialog.getLatestDialog();
        await(() -> find(prompt.getWindow().getDecorView(), "Short audio reset") != null, "the reset prompt", 5000);
        clickable(find(prompt.getWindow().getDecorView(), "Accessory audio ota cancel")).performClick();
        assertEquals(0, headset.getSetting(0x01, 0x1F, 0x01)[0]);
        choose(clickable(left), "Otter touch settings next");
        Dialog again = ShadowDialog.getLatestDialog();
        await(() -> find(again.getWindow().getDecorView(), "Short audio reset") != null, "the reset prompt", 5000);
        clickable(find(again.getWindow().getDecorView(), "Short audio reset")).performClick();
        await(() -> headset.getSetting(0x01, 0x1F, 0x01)[0] == 2, "the headset holds left: next", 10000);

        View unlock = page.findViewById(R.id.roc_unlock);
        assertFalse(unlock.isShown());
        ((TouchSettingActivity) page).setPageLoading(false);
        assertEquals(page.getString(R.string.roc_touch_unlock), ((TextView) unlock).getText().toString());
        assertTrue(unlock.isShown());
        ((TouchSettingActivity) page).setPageLoading(true);
        assertFalse(unlock.isShown());
    }

    /**
     * A model's own screen (Walrus) shows the left double tap that the headset holds (play/pause);
     * next chosen is held by the headset where its query reads it (0x01/0x1F type 1) and shown; its
     * long press shows the two noise modes held, the third chosen adds it; set to no function it is
     * held for both ears (0x2B/0x16) and shown.
     */
    private void modelScreenShowsTheHeadsetsDoubleTap() {
        headset.put(0x2B, 0x16, 0x02, (byte) 9); // long press: noise control, all modes but noise cancelling
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.huawei.audiodevicekit.evnedex.walrustouchsettings.WalrusTouchSettingActivity.class);
        Activity page = Robolectric.buildActivity(
                com.huawei.audiodevicekit.evnedex.walrustouchsettings.WalrusTouchSettingActivity.class, intent).setup().get();
        await(() -> page.findViewById(R.id.left_play_pause) != null
                && ((Checkable) page.findViewById(R.id.left_play_pause).findViewById(R.id.checked_TextView)).isChecked(),
                "left: play/pause shown", 10000);
        clickable(page.findViewById(R.id.left_next)).performClick();
        await(() -> headset.getSetting(0x01, 0x1F, 0x01)[0] == 4, "the headset holds left: next", 10000);
        await(() -> ((Checkable) page.findViewById(R.id.left_next).findViewById(R.id.checked_TextView)).isChecked(),
                "left: next shown", 10000);

        View denoise = page.findViewById(R.id.sc_denoise);
        await(() -> ((Checkable) page.findViewById(R.id.vc_noise_control).findViewById(R.id.checked_TextView)).isChecked(),
                "long press: noise control shown", 10000);
        clickable(denoise).performClick();
        await(() -> headset.getSetting(0x2B, 0x16, 0x02)[0] == 5, "the headset holds all three modes", 10000);
        await(() -> ((Checkable) denoise.findViewById(R.id.checked_TextView)).isChecked(), "all three shown", 10000);
        headset.put(0x2B, 0x16, 0x01, (byte) 10);
        View none = page.findViewById(R.id.vc_no_function);
        clickable(none).performClick();
        await(() -> headset.getSetting(0x2B, 0x16, 0x02)[0] == (byte) 255, "the headset holds long press: none", 10000);
        await(() -> ((Checkable) none.findViewById(R.id.checked_TextView)).isChecked(), "long press: none shown", 10000);
    }

    /**
     * The Roc screen shows the noise control modes the headset cycles (index 2: all three); its long
     * press voice option and the noise mode taken out are held by the headset (0x2B/0x16, 0x2B/0x18).
     * The headset, a Roc here, keeps its touch board lock (0x2B/0x2C, read at 0x2B/0x2D): the menu's
     * lock, cancelled, sends nothing; confirmed, it locks the board, which a page opened anew shows,
     * and the unlock button unlocks it; its double tap tab then shows its animation on the Roc's picture,
     * and its noise tab (its mode changed before) the noise animation's container on its own picture.
     */
    private void rocScreenShowsAndSetsItsFunctions() {
        headset.setDeviceInfo("HW1.0", "1.0.0.100", "SN0000000001", "SB0106");
        String product = Plugin.get(DevicePlugin.class).getProductId();
        Plugin.get(DevicePlugin.class).setProductId("SB0006"); // the Roc's, as its device page sets it
        ActivityController<?> first = Robolectric.buildActivity(
                com.huawei.audiodevicekit.evnedex.roctouchsettings.RocTouchSettingActivity.class).setup();
        Activity page = first.get();
        View noise = page.findViewById(R.id.only_noise_check);
        await(() -> ((Checkable) noise.findViewById(R.id.checked_TextView)).isChecked(), "noise control shown", 10000);
        page.findViewById(R.id.radio_btn_activate_voice).performClick();
        await(() -> headset.getSetting(0x2B, 0x16, 0x01)[0] == 0, "the headset holds long press: voice", 10000);
        noise.performClick();
        await(() -> headset.getSetting(0x2B, 0x18, 0x01)[0] == 4, "the headset holds the modes without noise", 10000);
        await(() -> !((Checkable) noise.findViewById(R.id.checked_TextView)).isChecked(), "noise taken out", 10000);

        rocLockDialog(page).findViewById(R.id.dialog_title_message_negative_button).performClick();
        rocLockDialog(page).findViewById(R.id.dialog_title_message_positive_button).performClick();
        await(() -> headset.getSetting(0x2B, 0x2C, 0x01)[0] == 0, "the headset holds the board locked", 10000);
        ActivityController<?> opened = Robolectric.buildActivity(
                com.huawei.audiodevicekit.evnedex.roctouchsettings.RocTouchSettingActivity.class).setup();
        Activity again = opened.get();
        View unlock = again.findViewById(R.id.roc_unlock);
        await(() -> unlock.isShown() && !again.findViewById(R.id.tab_layout).isShown(), "the lock read back", 10000);
        unlock.performClick();
        await(() -> headset.getSetting(0x2B, 0x2C, 0x01)[0] == 1, "the headset holds the board unlocked", 10000);
        await(() -> again.findViewById(R.id.tab_layout).isShown() && !unlock.isShown(), "the settings shown", 10000);
        View anim = again.findViewById(R.id.rl_anim_view); // the double tap tab's animation, on the Roc's picture
        // that the app fetched from the product's resource package (the cloud) when the page first opened
        awaitDue(() -> anim.isShown() && anim.getHeight() > 0, "the double tap's animation");
        View ancAnim = ((View) again.findViewById(R.id.only_noise_check).getParent()).findViewById(R.id.rl_anim_view);
        awaitDue(() -> ancAnim.isShown() && ((com.huawei.audiodevicekit.uikit.anim.widget.ImageAnim) ancAnim
                .findViewById(R.id.image_anim)).getHeadsetPic().getDrawable() != null, "the noise tab's animation");
        opened.pause().stop().destroy(); // its animations end as the user leaves the page
        first.pause().stop().destroy(); // so do those of the page as first opened, which loop on otherwise
        headset.setDeviceInfo("HW1.0", "1.0.0.100", "SN0000000001", HeadsetStandIn.MODEL);
        Plugin.get(DevicePlugin.class).setProductId(product);
    }

    /** The Roc screen's lock dialog, from its menu; the board is still unlocked then. */
    private Dialog rocLockDialog(Activity page) {
        page.findViewById(R.id.hwappbarpattern_menu_icon).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight()); // its list binds its items
        clickable(find(menu, "Roc touch lock")).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(dialog::isShowing, "the lock dialog", 5000);
        assertArrayEquals(new byte[] {1}, headset.getSetting(0x2B, 0x2C, 0x01));
        return dialog;
    }

    /** Saga's triple tap (left ear): noise control chosen is held by the headset (0x2B/0x1E type 1) and shown. */
    private void sagaTripleTapIsSetForTheLeftEar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.huawei.audiodevicekit.evnedex.sagatouchsettings.SagaThreeClickSettingActivity.class).putExtra("side", true);
        Activity page = Robolectric.buildActivity(
                com.huawei.audiodevicekit.evnedex.sagatouchsettings.SagaThreeClickSettingActivity.class, intent).setup().get();
        await(() -> headset.getReceived().stream().anyMatch(p -> p[0] == 0x2B && p[1] == 0x1F), "the page asks the headset", 10000);
        page.findViewById(R.id.tv_noise_control).performClick();
        await(() -> headset.getSetting(0x2B, 0x1E, 0x01)[0] == 4, "the headset holds left: noise control", 10000);
        await(() -> ((Checkable) page.findViewById(R.id.tv_noise_control).findViewById(R.id.checked_TextView))
                .isChecked(), "noise control shown", 10000);
    }

    /** Pair new device: the start button sends the left ear's pairing gesture and counts down. */
    private void pairNewDeviceGestureReachesTheHeadset() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, com.huawei.audiodevicekit.evnedex.fijitouchsettings.FijiPairNewDeviceActivity.class);
        Activity page = Robolectric.buildActivity(
                com.huawei.audiodevicekit.evnedex.fijitouchsettings.FijiPairNewDeviceActivity.class, intent).setup().get();
        View start = page.findViewById(R.id.fiji_start_count);
        start.performClick();
        await(() -> headset.getSetting(0x2B, 0x1E, 0x01)[0] == 2, "the headset holds the pairing gesture", 10000);
        await(() -> !start.isEnabled(), "the countdown runs", 10000);
    }

    /**
     * Pair new device, left while the system's dark mode was turned on (from automatic at night,
     * which keeps the screen's look), comes back when the user returns to it.
     */
    private void pairNewDevicePageComesBackAfterTheSystemTurnedDark() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<FijiPairNewDeviceActivity> page = Robolectric.buildActivity(FijiPairNewDeviceActivity.class,
                new Intent(app, FijiPairNewDeviceActivity.class)).setup();
        page.pause().stop();
        UiModeManager uiMode = app.getSystemService(UiModeManager.class);
        uiMode.setNightMode(UiModeManager.MODE_NIGHT_YES);
        try {
            page.restart().resume();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertNotNull(page.get().findViewById(R.id.fiji_start_count));
        } finally {
            uiMode.setNightMode(UiModeManager.MODE_NIGHT_NO);
        }
    }

    /**
     * Volume adjust: the switch turned on shows the options as the headset reports them; a front
     * function chosen is held by the headset (reported at 0x2B/0xB2 type 7) and shown.
     */
    private void volumeAdjustIsSwitchedOnAndItsFrontFunctionSet() {
        Activity page = open("/evnedex/activity/VolumeAdjustActivity");
        await(() -> headset.getReceived().stream().anyMatch(p -> p[0] == 0x2B && p[1] == (byte) 0xB2),
                "the page asks the headset", 10000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // its answer shown
        page.findViewById(R.id.change_switch).findViewById(R.id.ll_box_widget).performClick();
        await(() -> headset.getSetting(0x2B, 0xB2, 0x03)[0] == 1, "the headset holds the switch on", 10000);
        await(() -> page.findViewById(R.id.front_reduce) != null, "the options shown", 10000);
        page.findViewById(R.id.front_reduce).performClick();
        await(() -> headset.getSetting(0x2B, 0xB2, 0x07)[0] == 1, "the headset holds front: reduce", 10000);
        await(() -> ((Checkable) page.findViewById(R.id.front_reduce).findViewById(R.id.hwRadioButton))
                .isChecked(), "front: reduce shown", 10000);
    }

    /**
     * Pinch (light hold) on the FijiLite screen: its tab is there on an EMUI 11 phone; the left
     * pinch is the chat that the headset holds, shown with the chat's device name (0x2B/0x64), beside
     * the music that the headset supports (0x2B/0x53); set to no function, which is confirmed in the
     * chat's reset warning (cancelled first), it is held by the headset (0x2B/0x20 type 1, read at
     * 0x2B/0x21) and shown.
     */
    private void pinchIsSetOnEmui11() {
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_11.0.0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FijLiteEvneDexActivity.class)
                .putExtra("action", "page_pinch");
        Activity page = Robolectric.buildActivity(FijLiteEvneDexActivity.class, intent).setup().get();
        await(() -> page.findViewById(R.id.left_no_function) != null, "the pinch tab", 10000);
        await(() -> find(page.findViewById(R.id.left_pinch_chat), "Pinch chat prompt Pad") != null, "the chat's device", 10000);
        await(() -> page.findViewById(R.id.left_music).isShown(), "music offered", 10000);
        page.findViewById(R.id.left_no_function).performClick();
        dialogButton("Accessory audio ota cancel").performClick();
        assertEquals(4, headset.getSetting(0x2B, 0x20, 0x01)[0]);
        page.findViewById(R.id.left_no_function).performClick();
        dialogButton("Short audio reset").performClick();
        await(() -> headset.getSetting(0x2B, 0x20, 0x01)[0] == (byte) 255, "the headset holds no function", 10000);
        await(() -> ((Checkable) page.findViewById(R.id.left_no_function).findViewById(R.id.checked_TextView))
                .isChecked(), "no function shown", 10000);
    }

    /**
     * Slide on the FijiLite screen: the left ear's function as the headset holds it (0x2B/0x1F), and
     * previous/next chosen in its dialog is held by the headset (0x2B/0x1E type 1) and shown.
     */
    private void slideIsShownAndSetForTheLeftEar() {
        headset.put(0x2B, 0x1E, 0x01, (byte) 255);
        View left = fijiLiteRow("page_slide", R.id.evian_left_double_click_rl);
        choose(left, "Fiji touch settings previous next");
        await(() -> headset.getSetting(0x2B, 0x1E, 0x01)[0] == 1, "the headset holds left: previous/next", 10000);
        await(() -> find(left, "Fiji touch settings previous next") != null, "left: previous/next shown", 10000);
    }

    /**
     * Long hold on the FijiLite screen (either earbud): shown as the headset holds it (0x2B/0x17
     * type 4), and the function chosen in its dialog is held by the headset (0x2B/0x16 type 4).
     */
    private void longHoldIsShownAndSetOnFijiLite() {
        headset.put(0x2B, 0x16, 0x04, (byte) 255);
        View row = fijiLiteRow("page_long_hold", R.id.hero_any_Lo_click_rl);
        assertTrue("the row has height", row.getHeight() > 0);
        choose(row, "M1 touch settings light twice description1");
        await(() -> headset.getSetting(0x2B, 0x16, 0x04)[0] == 0, "the headset holds the first function", 10000);
        await(() -> find(row, "M1 touch settings light twice description1") != null, "the first function shown", 10000);
    }

    /**
     * Double tap of either earbud on the FijiLite screen: shown as the headset holds it (0x01/0x20
     * type 4), and the function chosen in its dialog is held by the headset (0x01/0x1F type 4).
     */
    private void anyEarDoubleTapIsShownAndSetOnFijiLite() {
        headset.put(0x01, 0x1F, 0x04, (byte) 255);
        View row = fijiLiteRow("touch_double_click", R.id.hero_any_double_click_rl);
        choose(row, "Hero incall double click text");
        await(() -> headset.getSetting(0x01, 0x1F, 0x04)[0] == 0, "the headset holds the first function", 10000);
        await(() -> find(row, "Hero incall double click text") != null, "the first function shown", 10000);
    }

    /**
     * Double tap of the left earbud on the FijiLite screen: play/pause chosen in its dialog is held
     * by the headset where its query reads it (0x01/0x1F type 1).
     */
    private void sideDoubleTapIsSetOnFijiLite() {
        headset.put(0x01, 0x1F, 0x01, (byte) 255);
        View left = fijiLiteRow("touch_double_click", R.id.hero_left_double_click_rl);
        choose(left, "Fiji touch settings play pause");
        await(() -> headset.getSetting(0x01, 0x1F, 0x01)[0] == 1, "the headset holds left: play/pause", 10000);
    }

    /**
     * Fiji's double tap: the left no-function shown as the headset holds it, voice assistant chosen
     * is held; its left slide set to previous/next is held where the slide query reads it (0x2B/0x1E).
     */
    private void fijiDoubleTapAndSlideAreSetForTheLeftEar() {
        headset.put(0x2B, 0x1E, 0x01, (byte) 255);
        headset.put(0x01, 0x1F, 0x01, (byte) 255);
        Activity page = Robolectric.buildActivity(
                com.huawei.audiodevicekit.evnedex.fijitouchsettings.FijiEvneDexActivity.class).setup().get();
        await(() -> ((Checkable) page.findViewById(R.id.left_no).findViewById(R.id.checked_TextView)).isChecked(),
                "left: no function shown", 10000);
        clickable(page.findViewById(R.id.left_wake_voice_assistant)).performClick();
        await(() -> headset.getSetting(0x01, 0x1F, 0x01)[0] == 0, "the headset holds left: voice assistant", 10000);

        View previousNext = page.findViewById(R.id.left_previous_next);
        clickable(previousNext).performClick();
        await(() -> headset.getSetting(0x2B, 0x1E, 0x01)[0] == 1, "the headset holds left slide: previous/next", 10000);
        await(() -> ((Checkable) previousNext.findViewById(R.id.checked_TextView)).isChecked(),
                "left slide: previous/next shown", 10000);
    }

    /**
     * Otter: the left double tap list offers the headset's functions with its current one; previous
     * chosen is held (0x01/0x1F type 1). Its long press set to none is held (0x2B/0x16) and shown.
     */
    private void otterDoubleTapAndLongPressAreSet() {
        headset.put(0x01, 0x1F, 0x01, (byte) 1);
        headset.put(0x2B, 0x16, 0x01, (byte) 10);
        Activity page = Robolectric.buildActivity(
                com.huawei.audiodevicekit.evnedex.ottertouchsettings.OtterTouchSettingActivity.class).setup().get();
        View left = page.findViewById(R.id.rl_double_click_left);
        awaitDue(() -> find(left, "Otter touch settings previous") != null, "left: the headset's functions");
        clickable(find(left, "Otter touch settings previous")).performClick();
        awaitDue(() -> headset.getSetting(0x01, 0x1F, 0x01)[0] == 7, "the headset holds left: previous");

        View none = page.findViewById(R.id.none);
        awaitDue(() -> !((Checkable) none.findViewById(R.id.checked_TextView)).isChecked(), "long press: noise control");
        none.performClick();
        awaitDue(() -> headset.getSetting(0x2B, 0x16, 0x01)[0] == (byte) 255, "the headset holds long press: none");
        awaitDue(() -> ((Checkable) none.findViewById(R.id.checked_TextView)).isChecked(), "long press: none shown");
    }

    /** Waits with the main looper's clock moving, as the Otter pages post their answers 100 ms later. */
    private static void awaitDue(java.util.function.BooleanSupplier condition, String what) {
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, what, 15000);
    }

    /** The row of a FijiLite tab, once it shows the "no function" that the headset holds. */
    private static View fijiLiteRow(String tab, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FijLiteEvneDexActivity.class).putExtra("action", tab);
        View row = Robolectric.buildActivity(FijLiteEvneDexActivity.class, intent).setup().get().findViewById(id);
        await(() -> find(row, "Fiji touch settings no function") != null, tab + ": no function shown", 10000);
        return row;
    }

    /** The button of the showing dialog with that text (its title may have the same text). */
    private static View dialogButton(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isClickable).findFirst().get();
    }

    /** Taps the row and the option of the dialog that it opens. */
    private static void choose(View row, String option) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> find(dialog.getWindow().getDecorView(), option) != null, "dialog", 5000);
        clickable(find(dialog.getWindow().getDecorView(), option)).performClick();
    }

    /**
     * Wearing guidance from the touch page's "how to" entry: take out, wear (the headset reports
     * both earbuds worn), practice (the headset reports the noise control mode that a long press
     * switched to), close the cover, result.
     */
    private void guidanceRunsToItsResult() {
        Application app = RuntimeEnvironment.getApplication();
        Intent touch = new Intent(app, TouchSettingActivity.class).putExtra("mac", MAC).putExtra("productId", "SB0001")
                .putExtra("subModelId", "01");
        Activity page = Robolectric.buildActivity(TouchSettingActivity.class, touch).setup().get();
        shadowOf(app).clearNextStartedActivities();
        await(() -> {
            page.findViewById(R.id.tv_how_to_hold).performClick(); // bound once the product config is read
            return shadowOf(app).peekNextStartedActivity() != null;
        }, "the guidance started", 10000);
        assertTrue("the way in has height", page.findViewById(R.id.tv_how_to_hold).getHeight() > 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MineDexActivity.class.getName(), intent.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(MineDexActivity.class, intent).setup().get();
        await(() -> guide.findViewById(com.huawei.audiodevicekit.minedex.R.id.take_out_done) != null, "take out", 10000);
        guide.findViewById(com.huawei.audiodevicekit.minedex.R.id.take_out_done).performClick();
        await(() -> guide.findViewById(com.huawei.audiodevicekit.minedex.R.id.btn_start_practice) != null, "wear", 10000);
        View left = guide.findViewById(com.huawei.audiodevicekit.minedex.R.id.wear_left_ear);
        await(() -> left.getAlpha() < 1.0F, "the left earbud shown not worn", 10000);
        headset.put(0x2B, 0x25, 0x01, (byte) 1);
        headset.put(0x2B, 0x25, 0x02, (byte) 1);
        View start = guide.findViewById(com.huawei.audiodevicekit.minedex.R.id.btn_start_practice);
        assertEquals(app.getString(R.string.mermaid_start_practicing), ((TextView) start).getText().toString());
        await(() -> left.getAlpha() == 1.0F && start.getAlpha() == 1.0F, "both earbuds worn", 10000);
        start.performClick();
        await(() -> find(guide.getWindow().getDecorView(), "Hero noise on off") != null, "the practice step", 10000);
        // the end button shows only once the step's time is up
        assertEquals(View.GONE, guide.findViewById(com.huawei.audiodevicekit.minedex.R.id.btn_end_practice).getVisibility());
        int[] polls = {0};
        await(() -> {
            // the wearer holds an earbud: the headset reports its new noise control mode until the step
            // takes it; the clock goes at most twice real time, so the practice's 20 s idle limit holds
            if (polls[0]++ % 10 == 0) {
                headset.put(0x2B, 0x2A, 0x01, (byte) 0, (byte) 1);
                headset.notifyCommand(0x2B, 0x2A);
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return guide.findViewById(com.huawei.audiodevicekit.minedex.R.id.close_cover_ok) != null;
        }, "close cover after the practice", 20000);
        TextView ok = guide.findViewById(com.huawei.audiodevicekit.minedex.R.id.close_cover_ok);
        assertEquals(app.getString(R.string.mermaid_got_it), ok.getText().toString());
        ok.performClick();
        await(() -> guide.findViewById(com.huawei.audiodevicekit.minedex.R.id.result_next) != null, "the result", 10000);
    }

    static Activity open(String path) {
        Application app = RuntimeEnvironment.getApplication();
        com.didi.drouter.api.DRouter.build(path).start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static View clickable(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }
}
