package com.huawei.audiodevicekit.voiceassistant;

import static app.anc.NoiseControlTest.below;
import static com.huawei.smartaudio.MainLooperWait.await;
import static com.huawei.smartaudio.MainLooperWait.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.callalia.ui.view.CallaLiaActivity;
import com.huawei.audiodevicekit.devicedetails.DevicePageTest;
import com.huawei.audiodevicekit.dora.view.MorningGreetingsActivity;
import com.huawei.audiodevicekit.fentavia.core.jaldenia.JaldeNiaService;
import com.huawei.audiodevicekit.help.ui.WebViewActivity;
import com.huawei.audiodevicekit.hwid.view.LoginBridgeActivity;
import com.huawei.audiodevicekit.jaldenia.ui.view.JaldeNiaActivity;
import com.huawei.audiodevicekit.jaldenia.ui.view.RecordBridgeActivity;
import com.huawei.audiodevicekit.jaldenia.ui.view.RecordGuideActivity;
import com.huawei.audiodevicekit.jaldenia.ui.view.RecordSettingsActivity;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.voiceassistant.view.BottomSheetActivity;
import com.huawei.audiodevicekit.voiceassistant.viewmodel.VoiceAssistantViewModel;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.AppInitializer;
import cache.DeviceCacheManager;
import app.jaldenia.RecordFileUtils;
import app.bluetooth.control.BluetoothDeviceManager;
import app.settings.DeviceFeatureControl;
import devices.manager.DeviceManager2;
import router.FentaViaHelper;
import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

/**
 * Voice and recording jobs from the program's start (home page with the headset stand-in listed): the
 * voice assistant's agent is chosen on the headset, the voice control page checks the DouBao
 * binding before it turns voice control on; call volume boost is set and read back;
 * morning greetings are kept by the Dora service; recording asks consent, then guides, keeps a
 * recording on the earbuds, saves it to the phone, where it is converted, played, renamed and
 * deleted, and its settings are set on the earbuds.
 * One start for the whole walk: the app's Bluetooth singletons outlive a test method.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAndRecordingTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");

    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stop() {
        headset.stop();
        CloudStandIn.stop();
    }

    @Test
    public void jobsRunFromTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        headset.install();
        StartHarness.installProviders(app);
        Robolectric.buildActivity(AppHomeActivity.class).setup();
        await(() -> MAC.equals(DeviceManager2.getInstance().getCurrentMac()), "the headset as the current device", 20000);

        agentIsChosenOnTheHeadset();
        voiceControlNeedsDouBaoBound();
        callVolumeBoostIsKeptOnTheHeadset();
        morningGreetingsAreKeptByTheDoraService();
        recordingAsksConsentThenGuides(app);
        recordingGuideSetsTheEarbuds(app);
        Activity recording = recordingIsKeptOnTheEarbuds();
        savedRecordingPlaysOnThePhone(recording);
        lastSavedRecordingPlaysOnThePhone(recording);
        savedRecordingIsRenamedOnThePhone(recording);
        savedRecordingIsCopiedToSoundsThrice();
        savedRecordingIsDeletedOnThePhone(recording);
        localBarShowsInSelectMode(recording);
        autoStorageIsSetOnTheEarbuds();
        Activity home = Robolectric.buildActivity(AppHomeActivity.class).setup().get(); // the home page opened again
        longPressAsksBeforeTheAssistantTakesIt(assistantPageListsItsGestures(home));
        callVolumeBoostIsSwitchedInTheSettingsList(home);
        recordingPageOpensAfterSignIn(app);
    }

    /**
     * Recording guide: its pages come from the guide config and its switch rows show their titles;
     * with the earbuds in the box the jump button is enabled and sends the guide's settings: double
     * tap records (0x01/0x1f type 4) and the charging case button on (feature 0x22).
     */
    private void recordingGuideSetsTheEarbuds(Application app) {
        StartHarness.connectWifi(app);
        // what the device page's discovery cards do for their smart_record card
        FentaViaHelper.getService(JaldeNiaService.class, "/jaldenia/service/JaldeNiaServiceApi").registerListener(MAC);
        Activity guide = Robolectric.buildActivity(RecordGuideActivity.class, withMac()).setup().get();
        androidx.viewpager.widget.ViewPager pages = guide.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.vp_guide);
        assertEquals(3, pages.getAdapter().getCount());
        assertTitled(guide, com.huawei.audiodevicekit.jaldenia.R.id.tv_tap_headset_twice, R.string.smart_record_tap_the_headphones_twice);
        assertTitled(guide, com.huawei.audiodevicekit.jaldenia.R.id.tv_charging_case_button,
                R.string.smart_record_double_click_charging_case_button);
        View jump = guide.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.btn_jump);
        assertEquals(guide.getString(R.string.smart_record_save_and_experience), text(jump));
        assertTrue(jump.getHeight() > 0); // the page dots above it leave it room
        await(jump::isEnabled, "the earbuds in the box", 10000);
        jump.performClick();
        await(() -> Arrays.equals(new byte[] {0x15}, headset.getSetting(0x01, 0x1f, 4)), "double tap records", 10000);
        await(() -> Arrays.equals(new byte[] {1, 0, 0, 0}, headset.getFeatureState(0x22)), "the case button", 10000);
    }

    /**
     * Recording page: start and stop reach the earbuds (smart record feature 0x17 of 0x2b/0xb4),
     * which keep the recording; its stop report puts it in the earbuds list, from which it is
     * deleted; two more are saved to the phone together. The recording controls show only while
     * it records, the save progress not before a save; the list shows with its save button, or
     * the empty view; a row swipes to its delete.
     */
    private Activity recordingIsKeptOnTheEarbuds() throws InterruptedException {
        // what the agreed statement starts (the earbuds list asks the ID authentication first, which
        // learns of the earbuds when they connect)
        AppInitializer.getInstance().initIfAgreed();
        Application app = RuntimeEnvironment.getApplication();
        headset.announceDisconnected(app);
        await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(MAC) == 0, "the earbuds gone", 10000);
        // the page is drawn before the earbuds come back, so its earbuds tab has its views when it hears them
        Activity page = Robolectric.buildActivity(JaldeNiaActivity.class, withMac()).setup().get();
        await(() -> page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_remain_time_left) != null,
                "the earbuds tab drawn", 10000);
        legalRiskBannerGoesOnceRead(page);
        // no save progress before a save (its label in its panel); the recording controls only while recording
        View saving = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_saving);
        View stop = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_record_stop);
        assertEquals(page.getString(R.string.smart_record_saving), text(saving));
        assertFalse(saving.isShown() || stop.isShown());
        headset.announceConnected(app);
        await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(MAC) == 3, "the earbuds back", 20000);
        page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_record_start).performClick();
        byte[] start = {0x2b, (byte) 0xb4, 1, 1, 0x17, 3, 1, 1};
        await(() -> headset.getReceived().stream().anyMatch(p -> Arrays.equals(p, start)), "the start", 10000);
        await(stop::isShown, "the recording controls", 10000);
        stop.performClick();
        await(() -> headset.getRecordings().size() == 1, "the recording kept", 10000);
        await(() -> !stop.isShown(), "the recording controls gone", 10000);
        RecyclerView list = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.rv_record);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, "the listed recording", 10000);
        // deleted from its row: the earbuds delete the file and the row goes
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the list with its save button, or the empty view
        View save = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.btn_save);
        View none = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.layout_no_content);
        assertTrue(save.isShown() && !none.isShown());
        swipesToItsActions(list.getChildAt(0));
        android.widget.ImageView delete = list.getChildAt(0).findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_delete);
        assertNotNull(delete.getDrawable()); // the row's delete shows its icon
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.huawei.audiodevicekit.jaldenia.R.id.dialog_title_message_positive_button)
                .performClick();
        await(() -> headset.getRecordings().isEmpty() && list.getAdapter().getItemCount() == 0, "the recording deleted", 10000);
        assertTrue(!save.isShown() && none.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the buttons' fast-click guard
        page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_record_start).performClick();
        await(() -> headset.getReceived().stream().filter(p -> Arrays.equals(p, start)).count() == 2, "again", 10000);
        page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_record_stop).performClick();
        await(() -> headset.getRecordings().size() == 1 && list.getAdapter().getItemCount() == 1, "another recording", 10000);
        // and a third, a second long (the earbuds name a recording by the second in which it ends)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_record_start).performClick();
        await(() -> headset.getReceived().stream().filter(p -> Arrays.equals(p, start)).count() == 3, "a third", 10000);
        long started = System.currentTimeMillis();
        await(() -> System.currentTimeMillis() - started >= 1000, "a second of recording", 5000);
        page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_record_stop).performClick();
        await(() -> headset.getRecordings().size() == 2 && list.getAdapter().getItemCount() == 2, "two recordings", 10000);
        // a page opened anew lists them from the earbuds' file list (asked once the ID authentication answers)
        Activity again = Robolectric.buildActivity(JaldeNiaActivity.class, withMac()).setup().get();
        RecyclerView listed = again.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.rv_record);
        await(() -> listed.getAdapter() != null && listed.getAdapter().getItemCount() == 2, "listed by a new page", 10000);
        assertFalse(again.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.banner_record).isShown()); // read once
        // saved to the phone together: each file comes over the file service (0x0a), then the earbuds delete it
        // once it is converted (their delete report removes the phone's raw file: the host's first export,
        // slow to load Media3, read it too late when the delete went out as the export started)
        assertEquals(page.getString(R.string.smart_record_save_all_to_phone),
                text(page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.btn_save)));
        page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.btn_save).performClick();
        settle(() -> headset.getRecordings().isEmpty());
        assertTrue(headset.getRecordings().isEmpty());
        assertTrue(headset.getReceived().stream().anyMatch(p -> p[0] == 0x0a && p[1] == 0x04));
        return again; // the phone's list of the page opened last holds what is saved
    }

    /**
     * The saved recordings are converted to M4A files (the host's AAC encoder) and listed on the
     * phone's page; a play button plays its file.
     */
    private void savedRecordingPlaysOnThePhone(Activity page) throws InterruptedException {
        RecyclerView converted = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.rv_local);
        settle(() -> converted.getAdapter().getItemCount() == 2); // the exports' work comes due on the looper's clock
        RecyclerView local = localList(page, 2);
        assertTrue(new File(RecordFileUtils.getFilePath(localName(local))).isFile());
        local.getChildAt(0).findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_play).performClick();
        await(() -> AudioPlayer.getInstance(page).isPlaying(), "the recording playing", 10000);
    }

    /** Rename: a name with a symbol that a file name can't hold is refused; another one renames the file. */
    private void savedRecordingIsRenamedOnThePhone(Activity page) {
        RecyclerView local = localList(page, 2);
        local.getChildAt(0).findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_edit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText field = editText(rename.getWindow().getDecorView());
        field.setText("memo?");
        com.huawei.audiodevicekit.devicedetails.DevicePageTest.find(rename.getWindow().getDecorView(),
                page.getString(R.string.button_ok)).performClick();
        assertTrue(rename.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's fast-click guard
        field.setText("memo");
        com.huawei.audiodevicekit.devicedetails.DevicePageTest.find(rename.getWindow().getDecorView(),
                page.getString(R.string.button_ok)).performClick();
        await(() -> "memo.m4a".equals(localName(localList(page, 2))), "the renamed recording", 10000);
        assertTrue(new File(RecordFileUtils.getFilePath("memo.m4a")).isFile());
    }

    /** Copied to the phone's Sounds folder three times: each copy gets its own name, none is overwritten. */
    private static void savedRecordingIsCopiedToSoundsThrice() throws IOException {
        File sounds = new File(Environment.getExternalStorageDirectory().getCanonicalPath(), "Sounds");
        assertTrue(sounds.isDirectory() || sounds.mkdirs());
        for (int i = 0; i < 3; i++) {
            RecordFileUtils.copyFileToRecorder("memo.m4a");
        }
        assertTrue(new File(sounds, "memo.m4a").isFile());
        assertTrue(new File(sounds, "memo 1.m4a").isFile());
        assertTrue(new File(sounds, "memo 2.m4a").isFile());
    }

    /** Delete from the row (swiped to its actions), confirmed: the file and its row go. */
    private void savedRecordingIsDeletedOnThePhone(Activity page) {
        RecyclerView local = localList(page, 2);
        swipesToItsActions(local.getChildAt(0));
        local.getChildAt(0).findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.huawei.audiodevicekit.jaldenia.R.id.dialog_title_message_positive_button)
                .performClick();
        await(() -> local.getAdapter().getItemCount() == 1, "the recording deleted", 10000);
        assertFalse(new File(RecordFileUtils.getFilePath("memo.m4a")).exists());
    }

    /**
     * A row's long press selects it: the tab's bar shows delete, share and select all; back leaves
     * select mode and the bar goes.
     */
    private static void localBarShowsInSelectMode(Activity page) {
        View bar = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.layout_bottom);
        View selectAll = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_select_all);
        assertFalse(bar.isShown() || selectAll.isShown());
        localList(page, 1).getChildAt(0).findViewById(com.huawei.audiodevicekit.jaldenia.R.id.layout_swipe).performLongClick();
        assertTrue(bar.isShown() && selectAll.getParent().getParent() == bar);
        assertNotNull(DevicePageTest.find(page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.layout_delete),
                page.getString(R.string.base_delete)));
        assertNotNull(DevicePageTest.find(page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.layout_share),
                page.getString(R.string.smart_record_share)));
        page.onBackPressed();
        assertFalse(bar.isShown() || page.isFinishing());
    }

    /**
     * A row's actions lie beyond its right edge until a finger drags it to the left, which pulls
     * them into the row.
     */
    private static void swipesToItsActions(View row) {
        View swipe = row.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.layout_swipe);
        View actions = row.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.swipe_view);
        assertTrue(actions.getLeft() >= swipe.getWidth());
        long at = android.os.SystemClock.uptimeMillis();
        float x = swipe.getWidth() - 20f;
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == 4 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(at, at + 20L * i, action, x - 150f * i, 10f, 0);
            swipe.dispatchTouchEvent(event);
            event.recycle();
        }
        assertTrue(actions.getLeft() < swipe.getWidth() && actions.getRight() <= swipe.getWidth());
    }

    /** The phone's recording list, laid out once it holds that many recordings. */
    private static RecyclerView localList(Activity page, int count) {
        RecyclerView local = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.rv_local);
        await(() -> local.getAdapter() != null && local.getAdapter().getItemCount() == count, "the phone's list", 20000);
        local.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        local.layout(0, 0, 1080, 1920);
        return local;
    }

    /** The legal risk banner holds its text and "got it", which the page shows while unread; "got it" takes it away. */
    private static void legalRiskBannerGoesOnceRead(Activity page) {
        View banner = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.banner_record);
        View gotIt = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_got_it);
        View risk = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_legal_risk);
        await(banner::isShown, "the legal risk banner", 10000);
        assertTrue(gotIt.getParent() == banner && risk.getParent() == banner);
        assertEquals(page.getString(R.string.knowit), text(gotIt));
        assertEquals(page.getString(R.string.smart_record_legal_risk_content), text(risk));
        gotIt.performClick();
        assertFalse(banner.isShown() || gotIt.isShown());
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /** Where the view is on the screen: its left and top. */
    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    /** The file name of the first row (its title is the name without the extension). */
    private static String localName(RecyclerView local) {
        return ((android.widget.TextView) local.getChildAt(0).findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_title))
                .getText() + ".m4a";
    }

    private static EditText editText(View view) {
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    /**
     * Recording settings: the switch rows show their titles; automatic storage (silent feedback,
     * type 2) is set and read back, and the row under it names the phone that the earbuds keep for it
     * (type 6): this one, which turned it on; turned off, the row goes.
     */
    private void autoStorageIsSetOnTheEarbuds() {
        Activity page = Robolectric.buildActivity(RecordSettingsActivity.class, withMac()).setup().get();
        MultiUsageTextView auto = page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.switch_auto_storage);
        assertTitled(page, com.huawei.audiodevicekit.jaldenia.R.id.switch_auto_storage, R.string.smart_record_auto_storage);
        assertTitled(page, com.huawei.audiodevicekit.jaldenia.R.id.tv_tap_headset_twice, R.string.smart_record_tap_the_headphones_twice);
        assertTitled(page, com.huawei.audiodevicekit.jaldenia.R.id.tv_charging_case_button,
                R.string.smart_record_double_click_charging_case_button);
        // the change icon that the row shows while the earbuds keep another phone has its art
        assertNotNull(((android.widget.ImageView) page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_change)).getDrawable());
        auto.findViewById(R.id.ll_box_widget).performClick();
        byte[] set = {0x2b, (byte) 0xb4, 1, 1, 0x17, 2, 1, 1};
        await(() -> headset.getReceived().stream().anyMatch(p -> Arrays.equals(p, set)), "the switch set", 10000);
        String thisPhone = page.getString(com.huawei.audiodevicekit.jaldenia.R.string.smart_record_current_device, "Phone");
        await(() -> thisPhone.equals(transferDevice(page)), "this phone named", 10000);
        assertTrue(thisPhone, thisPhone.contains("Phone")); // its name in the page's words
        Activity again = Robolectric.buildActivity(RecordSettingsActivity.class, withMac()).setup().get();
        MultiUsageTextView shown = again.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.switch_auto_storage);
        await(shown::getCheckedState, "the switch read back", 10000);
        await(() -> thisPhone.equals(transferDevice(again)), "this phone read back", 10000);
        View named = again.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_transfer_device);
        assertTrue(named.isShown());
        shown.findViewById(R.id.ll_box_widget).performClick(); // off: the row goes with its phone
        await(() -> !shown.getCheckedState() && !named.isShown(), "the row gone", 10000);
    }

    private static String transferDevice(Activity page) {
        return ((android.widget.TextView) page.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_transfer_device))
                .getText().toString();
    }

    /** A switch row of the page shows its title, with room for it on the screen. */
    private static void assertTitled(Activity page, int row, int title) {
        android.widget.TextView shown = ((MultiUsageTextView) page.findViewById(row)).getPrimacyTextView();
        assertTrue(shown.isShown() && shown.getHeight() > 0);
        assertEquals(page.getString(title), shown.getText().toString());
    }

    /**
     * Recording (the home page's "smart_record" card): the bridge asks for the recording service's
     * consent first; confirming opens the recording guide.
     */
    private void recordingAsksConsentThenGuides(Application app) {
        Robolectric.buildActivity(RecordBridgeActivity.class, withMac()).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // its message carries the collected data and the statement's link, which the message's places take
        CharSequence message = ((android.widget.TextView) consent.findViewById(
                com.huawei.audiodevicekit.jaldenia.R.id.dialog_content)).getText();
        assertEquals(2, new android.text.SpannableString(message)
                .getSpans(0, message.length(), android.text.style.ClickableSpan.class).length);
        View content = consent.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.dialog_content);
        assertTrue("the buttons under the message", content.getHeight() > 0 && content.getBottom()
                <= consent.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_negative).getTop());
        consent.findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_positive).performClick();
        await(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && RecordGuideActivity.class.getName().equals(next.getComponent().getClassName());
        }, "the recording guide", 5000);
    }

    /**
     * With the guide read, the smart record entry signs in (the phone has the account app, whose
     * sign-in page the user answers) and then opens the recording page.
     */
    private void recordingPageOpensAfterSignIn(Application app) {
        PackageInfo hms = new PackageInfo();
        hms.packageName = "com.huawei.hwid";
        hms.applicationInfo = new ApplicationInfo();
        hms.applicationInfo.packageName = hms.packageName;
        shadowOf(app.getPackageManager()).installPackage(hms);
        HuaweiIdAuthManager.standInSignIn(new AuthHuaweiId("1001", "o", "u", "Ann", "", "at", "CN", "CN", 3600L));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pages that earlier steps started
        }
        Robolectric.buildActivity(RecordBridgeActivity.class, withMac()).setup();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, "the sign-in bridge", 5000);
        assertEquals(LoginBridgeActivity.class.getName(), started[0].getComponent().getClassName());
        Activity bridge = Robolectric.buildActivity(LoginBridgeActivity.class, started[0]).setup().get();
        ShadowActivity.IntentForResult page = shadowOf(bridge).getNextStartedActivityForResult();
        shadowOf(bridge).receiveResult(page.intent, Activity.RESULT_OK, new Intent());
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null
                && JaldeNiaActivity.class.getName().equals(next[0].getComponent().getClassName()), // the sign-in page: by its action
                "the recording page", 5000);
        recordingMenuOpensGuidanceAndSettings(Robolectric.buildActivity(JaldeNiaActivity.class, next[0]).setup().get());
    }

    /**
     * The recording page's title bar shows its menu: the functional guidance opens the help page
     * with its function's article (Smart_Record_Guidance), the record settings open their page.
     */
    private void recordingMenuOpensGuidanceAndSettings(Activity page) {
        assertTrue(page.findViewById(R.id.hwappbarpattern_menu_icon).isShown());
        WebViewActivity help = Robolectric.buildActivity(WebViewActivity.class,
                fromMenu(page, page.getString(R.string.smart_record_functional_guidance))).setup().get();
        android.webkit.WebView web = help.findViewById(R.id.wb_content);
        await(() -> shadowOf(web).getLastLoadedUrl() != null, "the article's page", 10000);
        assertEquals("https://consumer.vendor.example/faq/faq_smart_record.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(RecordSettingsActivity.class.getName(),
                fromMenu(page, page.getString(R.string.smart_record_settings)).getComponent().getClassName());
    }

    /** Taps the menu icon, then the menu's item, and gives the page that it starts. */
    private static Intent fromMenu(Activity page, String item) {
        page.findViewById(R.id.hwappbarpattern_menu_icon).performClick();
        View menu = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight()); // its list binds its items
        DevicePageTest.clickable(DevicePageTest.find(menu, item)).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(page.getApplication()).getNextStartedActivity()) != null, item, 5000);
        return next[0];
    }

    /**
     * Morning greetings (the home page's "morning_greeting" card): turning them on is kept by the
     * Dora service "/dora/service/main", so the page shows the greeting items and a page opened
     * again reads the greetings on.
     */
    private void morningGreetingsAreKeptByTheDoraService() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        Activity page = Robolectric.buildActivity(MorningGreetingsActivity.class, withMac()
                .putExtra("productId", "SB0001")).setup().get();
        MultiUsageTextView greeting = page.findViewById(com.huawei.audiodevicekit.dora.R.id.hello_morning_switch);
        assertFalse(greeting.getCheckedState());
        // the page's own title bar shows its title; earbuds show only the earphone rows, one below another
        View title = page.findViewById(com.huawei.audiodevicekit.dora.R.id.hwappbarpattern_title);
        assertTrue(title.isShown());
        assertEquals(page.getString(R.string.hello_morning), text(title));
        assertEquals("the back arrow's width", 24,
                page.findViewById(com.huawei.audiodevicekit.dora.R.id.hwappbarpattern_navigation_icon).getWidth());
        assertTrue(at(greeting)[1] + greeting.getHeight()
                <= at(page.findViewById(com.huawei.audiodevicekit.dora.R.id.tv_swith_content))[1]);
        assertFalse(page.findViewById(com.huawei.audiodevicekit.dora.R.id.personality_morning_switch).isShown());
        assertEquals(page.getString(R.string.hello_morning_current_location),
                text(page.findViewById(com.huawei.audiodevicekit.dora.R.id.tv_current_location)));
        assertFalse(page.findViewById(com.huawei.audiodevicekit.dora.R.id.tv_current_location).isShown());
        assertEquals(page.getString(R.string.hello_morning_current_sz_location),
                text(page.findViewById(com.huawei.audiodevicekit.dora.R.id.tv_sz_location)));
        // the audio sheet's header and list are in its content, beside the weather picker in the sheet,
        // each shown only while the sheet is open
        View sheet = page.findViewById(com.huawei.audiodevicekit.dora.R.id.content);
        assertTrue(((View) sheet.getParent()).getParent() == page.findViewById(com.huawei.audiodevicekit.dora.R.id.sliding_layout)
                && page.findViewById(com.huawei.audiodevicekit.dora.R.id.content_weather).getParent() == sheet.getParent()
                && page.findViewById(com.huawei.audiodevicekit.dora.R.id.title_bar).getParent() == sheet
                && page.findViewById(com.huawei.audiodevicekit.dora.R.id.recyclerView_audio).getParent() == sheet);
        assertFalse(sheet.isShown());
        greeting.findViewById(R.id.ll_box_widget).performClick();
        await(greeting::getCheckedState, "the greetings on", 5000);
        assertTrue(page.findViewById(com.huawei.audiodevicekit.dora.R.id.ll_hello_morning_content).isShown());
        // an item row spans the page, its mark at the row's end
        View mark = page.findViewById(com.huawei.audiodevicekit.dora.R.id.hello_morning_content_weather)
                .findViewById(com.huawei.audiodevicekit.dora.R.id.checkoutTextView_RelativeLayout);
        await(() -> mark.getWidth() > 0, "the weather row laid out", 5000);
        assertEquals("the weather row's mark at the page's end", page.getWindow().getDecorView().getWidth(),
                at(mark)[0] + mark.getWidth());
        morningGreetingsPlayTheCloudsFirstResource(page);
        morningGreetingsSheetClosesByItsTitleBar(page);
        morningGreetingsResourceIsPickedInTheSheet(page);
        morningGreetingsWeatherCityIsSearched(page, cloud);
        Activity again = Robolectric.buildActivity(MorningGreetingsActivity.class, withMac()).setup().get();
        MultiUsageTextView shown = again.findViewById(com.huawei.audiodevicekit.dora.R.id.hello_morning_switch);
        await(shown::getCheckedState, "the greetings read back", 5000);
        await(() -> DevicePageTest.find(again.getWindow().getDecorView(), "\u798f\u7530") != null,
                "the searched city read back", 5000);
    }

    /**
     * Checking the audio item asks the cloud for the product's audio resources; the greetings
     * then play the first one of its first app.
     */
    private void morningGreetingsPlayTheCloudsFirstResource(Activity page) {
        View audio = page.findViewById(com.huawei.audiodevicekit.dora.R.id.hello_morning_content_audio);
        audio.findViewById(com.huawei.audiodevicekit.dora.R.id.checkoutTextView_RelativeLayout).performClick();
        await(() -> DeviceCacheManager.getInstance().getCacheJson(MAC, "morning_greeting", false)
                .contains("morning_news"), "the cloud's first resource kept", 10000);
        await(() -> ((MultiLayerTextView) audio).getCheckedState(), "the audio item on", 5000);
    }

    /**
     * The audio item's sheet lists the cloud's apps and, for an app, its resources; a resource of
     * an app that the phone lacks offers the app's download and is not taken; once the app is
     * there, the resource picked is the one that the greetings play.
     */
    private void morningGreetingsResourceIsPickedInTheSheet(Activity page) throws Exception {
        page.findViewById(com.huawei.audiodevicekit.dora.R.id.hello_morning_content_audio).performClick();
        assertNotNull(DevicePageTest.await(page, "Ximalaya Sport"));
        assertTrue(page.findViewById(com.huawei.audiodevicekit.dora.R.id.title_bar).isShown());
        DevicePageTest.clickable(DevicePageTest.await(page, "Ximalaya")).performClick();
        ShadowDialog.reset();
        DevicePageTest.clickable(DevicePageTest.await(page, "Daily story")).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(DeviceCacheManager.getInstance().getCacheJson(MAC, "morning_greeting", false).contains("daily_story"));
        PackageInfo xima = new PackageInfo();
        xima.packageName = "com.ximalaya.ting.android";
        xima.applicationInfo = new ApplicationInfo();
        xima.applicationInfo.packageName = xima.packageName;
        shadowOf(page.getPackageManager()).installPackage(xima);
        DevicePageTest.clickable(DevicePageTest.await(page, "Daily story")).performClick();
        await(() -> DeviceCacheManager.getInstance().getCacheJson(MAC, "morning_greeting", false)
                .contains("daily_story"), "the resource picked kept", 10000);
    }

    /**
     * The weather item's city search: a word that no city holds lists none; a city's name lists
     * its districts from the cloud, each row as high as its text, so both show, and the second,
     * picked, is kept as the weather's location.
     */
    private void morningGreetingsWeatherCityIsSearched(Activity page, CloudStandIn cloud) throws Exception {
        page.findViewById(com.huawei.audiodevicekit.dora.R.id.hello_morning_content_weather).performClick();
        EditText search = page.findViewById(com.huawei.audiodevicekit.dora.R.id.et_search);
        assertTrue(search.isShown());
        RecyclerView found = page.findViewById(com.huawei.audiodevicekit.dora.R.id.rv_search_tag);
        search.setText("\u6df1\u5733");
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 2, "the districts of the city", 10000);
        search.setText("xyz");
        await(() -> found.getAdapter().getItemCount() == 0, "no city for xyz", 10000);
        assertTrue(cloud.requests().contains("GET /weather/v1/cities?keyword=xyz"));
        search.setText("\u6df1\u5733");
        await(() -> found.getAdapter().getItemCount() == 2, "the districts of the city again", 10000);
        await(() -> found.getChildCount() == 2, "both districts shown", 5000);
        View district = DevicePageTest.await(page, "\u798f\u7530\uff0c\u6df1\u5733\uff0c\u5e7f\u4e1c");
        DevicePageTest.clickable(district).performClick();
        await(() -> DeviceCacheManager.getInstance().getCacheJson(MAC, "morning_greeting", false)
                .contains("\u798f\u7530"), "the district kept", 10000);
    }

    /**
     * Call volume boost: the settings' service "/callalia/service/CallaLiaApi" asks the headset
     * whether it has the new protocol (it has), so the page reads (0x2b, 0x88) and sets (0x2b,
     * 0x87) with it, and a page opened again reads the switch back on.
     */
    private void callVolumeBoostIsKeptOnTheHeadset() {
        DeviceFeatureControl service = FentaViaHelper.getService(DeviceFeatureControl.class, "/callalia/service/CallaLiaApi");
        service.setListener(new DeviceFeatureControl.FeatureStateListener() {
            @Override
            public void onSettingChanged(String featureName, boolean featureValue) {
            }

            @Override
            public void onSettingApplied(String featureName, boolean featureValue) {
            }

            @Override
            public void onSettingRestored(String featureName, boolean featureValue) {
            }

            @Override
            public void onSettingSynced(String featureName, boolean featureValue) {
            }
        });
        service.clearAll();
        Activity page = Robolectric.buildActivity(CallaLiaActivity.class, withMac()).setup().get();
        MultiUsageTextView boost = page.findViewById(com.huawei.audiodevicekit.callalia.R.id.mltv_big_volume);
        await(() -> headset.getReceived().stream().anyMatch(p -> p[0] == 0x2b && p[1] == (byte) 0x88 && p[2] == 1),
                "the state read with the new protocol", 10000);
        assertFalse(boost.getCheckedState());
        assertEquals(page.getString(R.string.fiji_more_settings_environment_increase_volume),
                boost.getPrimacyTextView().getText().toString());
        boost.performClick();
        await(() -> Arrays.equals(new byte[] {1}, headset.getSetting(0x2b, 0x88, 1)), "the boost on the headset", 10000);
        Activity again = Robolectric.buildActivity(CallaLiaActivity.class, withMac()).setup().get();
        MultiUsageTextView shown = again.findViewById(com.huawei.audiodevicekit.callalia.R.id.mltv_big_volume);
        await(shown::getCheckedState, "the boost read back", 10000);
    }

    /**
     * The voice assistant page (the home page's "voice_assistant" card) reads the model's assistant
     * config and offers the long-hold gesture of each earbud; the headset's agent (the system
     * assistant, set by an earlier step) shows chosen once the agreed app reads the headset's
     * answer, with no wake-up card for a model that shows none; its card chooses it.
     */
    private Activity assistantPageListsItsGestures(Activity home) throws Exception {
        Activity page = opened(home, "Voice assistant", VoiceAssistantActivity.class);
        android.view.ViewGroup rows = page.findViewById(R.id.ll_radiobutton);
        assertEquals(2, rows.getChildCount());
        assertEquals("touch_long_hold", rows.getChildAt(0).getTag());
        android.widget.Checkable system = page.findViewById(R.id.radio_default);
        await(system::isChecked, "the headset's agent shown", 15000);
        assertFalse(page.isFinishing());
        assertEquals(page.getString(R.string.voice_wakeup_title), text(page.findViewById(R.id.tv_voice_wakeup_title)));
        assertTrue(page.findViewById(R.id.tv_voice_wakeup_title).getHeight() > 0); // the page scrolls to it
        // a tap on the assistant's name (a finger on its card) chooses it on the headset again
        byte[] agentSwitch = {0x2b, (byte) 0xb4, 1, 1, 0x23, 2, 4, 0, 0, 0, 0};
        long sent = headset.getReceived().stream().filter(p -> Arrays.equals(p, agentSwitch)).count();
        View name = page.findViewById(R.id.tv_default_voice_assistant);
        assertTrue(at(name)[0] + name.getWidth() <= at((View) system)[0]); // the card's name and its radio side by side
        while (!name.isClickable()) {
            name = (View) name.getParent();
        }
        name.performClick();
        await(() -> headset.getReceived().stream().filter(p -> Arrays.equals(p, agentSwitch)).count() > sent,
                "the agent chosen", 10000);
        return page;
    }

    /**
     * The left earbud's long press holds noise control: choosing the assistant for it asks first,
     * naming the function that it replaces; cancelled, the earbud keeps noise control; confirmed,
     * the earbud's long press wakes the assistant and its row shows it.
     */
    private void longPressAsksBeforeTheAssistantTakesIt(Activity page) throws Exception {
        VoiceAssistantViewModel model = new androidx.lifecycle.ViewModelProvider(
                (androidx.lifecycle.ViewModelStoreOwner) page).get(VoiceAssistantViewModel.class);
        await(() -> model.getFunctionValueMap().containsKey("touch_long_holdtrue"), "the long press read", 10000);
        MultiUsageTextView left = (MultiUsageTextView) ((android.view.ViewGroup) page.findViewById(R.id.ll_radiobutton)).getChildAt(0);
        String text = page.getString(R.string.voice_assistant_dialog_content_VA_open_left,
                page.getString(R.string.voice_assistant_left_long_hold),
                page.getString(R.string.m1_touch_settings_pressed_anc),
                page.getString(R.string.fiji_touch_settings_wake_voice_assistant));
        ShadowDialog.reset();
        left.findViewById(R.id.ll_box_widget).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null, "the question", 5000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(DevicePageTest.find(dialog, text));
        DevicePageTest.clickable(DevicePageTest.find(dialog, page.getString(R.string.accessory_audio_ota_cancel))).performClick();
        settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(new byte[] {10}, headset.getSetting(0x2b, 0x16, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the next tap comes a moment later
        ShadowDialog.reset();
        left.findViewById(R.id.ll_box_widget).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null, "the question again", 5000);
        DevicePageTest.clickable(DevicePageTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                page.getString(R.string.offline_find_device_enable_offline))).performClick();
        await(() -> Arrays.equals(new byte[] {0}, headset.getSetting(0x2b, 0x16, 1)), "the assistant on the earbud", 10000);
        await(left::getCheckedState, "the row on", 10000);
        // the confirmed choice is the only long press set (0x2b/0x17 with its side) that reached the earbud
        assertEquals(1, headset.getReceived().stream().filter(p -> p[0] == 0x2b && p[1] == 0x17 && p.length > 2).count());
    }

    /**
     * Call volume boost in the settings page (the home page's settings card): its row in the volume
     * section (the product config's big_volume_new card, titled from it) reads the boost from the
     * headset (on, from an earlier step) and turning it off is kept there.
     */
    private void callVolumeBoostIsSwitchedInTheSettingsList(Activity home) throws Exception {
        Activity settings = opened(home, "Accessory setting",
                com.huawei.audiodevicekit.devicesettings.view.AudioSettingActivity.class);
        MultiUsageTextView row = settings.findViewById(com.huawei.audiodevicekit.devicesettings.R.id.noisy_volume);
        await(row::getCheckedState, "the boost read from the headset", 10000);
        assertEquals(settings.getString(R.string.fiji_more_settings_environment_increase_volume), row.getPrimacyTextView().getText().toString());
        row.findViewById(R.id.ll_box_widget).performClick();
        await(() -> Arrays.equals(new byte[] {0}, headset.getSetting(0x2b, 0x88, 1)), "the boost off on the headset", 10000);
        await(() -> !row.getCheckedState(), "the row off", 10000);
    }

    /** Taps the home page's card and opens the page that it starts. */
    private static <T extends Activity> Activity opened(Activity home, String card, Class<T> type) throws Exception {
        View[] found = new View[1];
        await(() -> (found[0] = card(home.getWindow().getDecorView(), card)) != null, card, 10000);
        found[0].performClick();
        Intent[] next = new Intent[1];
        await(() -> {
            Intent started = shadowOf(home.getApplication()).getNextStartedActivity();
            next[0] = started != null && started.getComponent() != null
                    && type.getName().equals(started.getComponent().getClassName()) ? started : next[0];
            return next[0] != null;
        }, card + "'s page", 5000);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The innermost shown clickable view that holds the text (a card, not a text of a banner). */
    private static View card(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = card(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return view.isClickable() && com.huawei.audiodevicekit.devicedetails.DevicePageTest.find(view, text) != null
                ? view : null;
    }

    /** The agent sheet: the system assistant row sets the AI agent switch (feature 0x23) to 0. */
    private void agentIsChosenOnTheHeadset() {
        Activity agents = Robolectric.buildActivity(AgentActivity.class, withMac()).setup().get();
        assertTrue(agents.findViewById(R.id.view_pager).isShown());
        Activity sheet = Robolectric.buildActivity(BottomSheetActivity.class, withMac()).setup().get();
        assertTrue(sheet.findViewById(R.id.iv_close_sheet).getHeight() > 0); // the close button, a finger's target
        sheet.findViewById(R.id.tv_system_voice_assistant).performClick();
        byte[] expected = {0x2b, (byte) 0xb4, 1, 1, 0x23, 2, 4, 0, 0, 0, 0};
        await(() -> headset.getReceived().stream().anyMatch(p -> Arrays.equals(p, expected)), "the agent switch", 10000);
        assertArrayEquals(new byte[] {0, 0, 0, 0}, headset.getFeatureState(0x23));
    }

    /** Voice control can't be turned on while DouBao is not bound: a prompt shows, nothing is sent. */
    private void voiceControlNeedsDouBaoBound() {
        Activity control = Robolectric.buildActivity(VoiceControlActivity.class, withMac()).setup().get();
        assertTrue(below(control, R.id.title_bar, R.id.wake_up_text)); // the title first
        View wakeUp = control.findViewById(R.id.wake_up_text).findViewById(R.id.ll_box_widget);
        wakeUp.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null, "the prompt", 5000);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        byte[] switchOn = {0x2b, (byte) 0xb4, 1, 1, 0x03, 2, 1, 1};
        assertTrue(headset.getReceived().stream().noneMatch(p -> Arrays.equals(p, switchOn)));
    }

    /** The last row plays too; once the first row is deleted, a long press still selects (localBarShowsInSelectMode). */
    private void lastSavedRecordingPlaysOnThePhone(Activity page) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's fast-click guard
        localList(page, 2).getChildAt(1).findViewById(com.huawei.audiodevicekit.jaldenia.R.id.iv_play).performClick();
        await(() -> localList(page, 2).getChildAt(1).findViewById(com.huawei.audiodevicekit.jaldenia.R.id.tv_total_time)
                .isShown(), "the last recording playing", 10000);
    }

    private static Intent withMac() {
        return new Intent().putExtra("mac", MAC);
    }

    /** The morning greetings' audio sheet, at its apps, closes by its title bar and stays closed. */
    private static void morningGreetingsSheetClosesByItsTitleBar(Activity page) throws Exception {
        page.findViewById(com.huawei.audiodevicekit.dora.R.id.hello_morning_content_audio).performClick();
        assertNotNull(DevicePageTest.await(page, "Ximalaya Sport"));
        page.findViewById(com.huawei.audiodevicekit.dora.R.id.title_bar).performClick();
        DevicePageTest.settle(300);
        assertEquals(com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet.SheetState.HIDDEN,
                ((com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet) page.findViewById(
                        com.huawei.audiodevicekit.dora.R.id.sliding_layout)).getSheetState());
    }
}
