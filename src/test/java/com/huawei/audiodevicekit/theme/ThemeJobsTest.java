package com.huawei.audiodevicekit.theme;

import static com.huawei.smartaudio.MainLooperWait.await;
import static com.huawei.smartaudio.MainLooperWait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceName;
import com.huawei.audiodevicekit.devicedetails.DevicePageTest;
import com.huawei.audiodevicekit.nps.activity.HonorNpsActivity;
import com.huawei.audiodevicekit.nps.activity.NpsActivity;
import com.huawei.audiodevicekit.nps.activity.NpsEntryActivity;
import com.huawei.audiodevicekit.nps.activity.NpsWelcomeActivity;
import com.huawei.audiodevicekit.nps.bean.NpsDataBean;
import com.huawei.audiodevicekit.nps.task.NpsTask;
import com.huawei.audiodevicekit.theme.ui.view.ThemeAlbumActivity;
import com.huawei.audiodevicekit.theme.ui.view.ThemeAlbumCropActivity;
import com.huawei.audiodevicekit.theme.ui.view.ThemeAlbumMoreActivity;
import com.huawei.audiodevicekit.theme.ui.view.ThemeDetailActivity;
import com.huawei.audiodevicekit.theme.ui.view.ThemeMoreActivity;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.smartaudio.StartHarness;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudStandIn;
import storage.PreferenceStore;

import java.io.File;

import app.nps.HonorNpsUtils;
import app.nps.NpsQuestionHelper;
import audio.nps.process.NpsProcessProvider;
import nps.listener.NpsDataCallback;
import app.bluetooth.control.BluetoothDeviceManager;
import laboratory.LaboratoryManager;
import standin.headset.HeadsetStandIn;
import themecache.ThemeCacheManager;

/**
 * Themes and the survey, as the app runs them on the headset and cloud stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
// The app's singletons (its link, the survey's counts) outlive a test: the themes, which open the device
// detail page and so count a survey query, run after the survey.
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class ThemeJobsTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        CloudStandIn.stop();
        com.huawei.android.os.BuildEx.VERSION.EMUI_SDK_INT = 0;
        com.huawei.android.os.SystemPropertiesEx.set("config.simple_mode", null);
    }

    /**
     * The theme row of the device detail page's Me tab shows its title and opens the theme pages
     * through the theme service, on a Huawei phone in China on EMUI 11 with the accessory manager app
     * (in simple mode the list loads at once). The theme store's themes for the device are listed beside the preset
     * ones; a theme opened from the list is downloaded from the store and then is the one in use.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void themesAreListedThenOneIsDownloadedAndApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.connectWifi(app);
        CloudStandIn cloud = CloudStandIn.start();
        HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");
        DevicePageTest.home(app, headset);
        await(() -> LaboratoryManager.getInstance().getSupportedCache().get(MAC) != null, "the headset's link", 20000);
        StartHarness.installApp(app, "com.huawei.audioaccessorymanager");
        com.huawei.android.os.BuildEx.VERSION.EMUI_SDK_INT = 25;
        com.huawei.android.os.SystemPropertiesEx.set("config.simple_mode", "true");
        Intent detailPage = new Intent(app, com.huawei.audiodevicekit.audiodetail.ui.view.DeviceDetailActivity.class)
                .putExtra("mac", MAC).putExtra("productId", "SB0001");
        org.robolectric.android.controller.ActivityController<?> detailPageController = Robolectric.buildActivity(
                com.huawei.audiodevicekit.audiodetail.ui.view.DeviceDetailActivity.class, detailPage).setup();
        android.app.Activity detailActivity = (android.app.Activity) detailPageController.get();
        View themeRow = detailActivity.findViewById(com.huawei.audiodevicekit.audiodetail.R.id.my_theme);
        settle(() -> themeRow.getVisibility() == View.VISIBLE);
        assertNotNull("the theme row's title",
                find(themeRow, detailActivity.getString(com.huawei.audiodevicekit.audiodetail.R.string.ic_theme_card)));
        themeRow.performClick();
        ThemeActivity list = Robolectric.buildActivity(ThemeActivity.class, nextStarted(app, ThemeActivity.class))
                .setup().get();
        assertNotNull(find(list.findViewById(R.id.theme_bar), list.getString(R.string.ic_theme_card)));
        RecyclerView themes = list.findViewById(R.id.rv_theme);
        settle(() -> themes.getAdapter() != null && themes.getAdapter().getItemCount() == 4);
        View albumTile = themes.getLayoutManager().findViewByPosition(1).findViewById(R.id.card_theme); // its tap target
        assertTrue("the Album tile's height", albumTile.getHeight() >= 24);
        View aurora = card(themes, 2);
        assertNotNull(find(aurora, "Aurora"));
        assertNotNull(find(card(themes, 3), "Ocean"));
        // the more page, opened with the extras that the list's more arrow gives it, lists the same themes
        Intent more = new Intent(app, ThemeMoreActivity.class).putExtra("mac", MAC)
                .putExtra("modelId", list.getIntent().getStringExtra("modelId"))
                .putExtra("subModelId", list.getIntent().getStringExtra("subModelId"));
        ThemeMoreActivity morePage = Robolectric.buildActivity(ThemeMoreActivity.class, more).setup().get();
        assertNotNull(find(morePage.findViewById(R.id.theme_bar), morePage.getString(R.string.theme_more_topics)));
        RecyclerView moreThemes = morePage.findViewById(R.id.rv_theme);
        settle(() -> moreThemes.getAdapter() != null && moreThemes.getAdapter().getItemCount() == 4);
        assertNotNull(find(card(moreThemes, 3), "Ocean"));
        themeAppIsOpenedAfterTheFirstRunPrompt(list);

        aurora.findViewById(R.id.card_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, detailIntent).setup().get();
        TextView button = detail.findViewById(R.id.theme_detail_button);
        settle(() -> detail.getString(R.string.theme_resource_download).contentEquals(button.getText()));
        button.performClick();
        String model = list.getIntent().getStringExtra("modelId");
        String subModel = list.getIntent().getStringExtra("subModelId");
        settle(() -> "01_aurora".equals(ThemeCacheManager.getCurrentThemeId(MAC, model, subModel)));
        assertTrue(cloud.requests().contains("GET /files/theme/01_aurora.zip"));
        assertTrue(ThemeCacheManager.getThemePackage("01_aurora").isFile());
        settle(() -> detail.getString(R.string.theme_in_use).contentEquals(button.getText()));
        assertEquals(detail.getString(R.string.theme_in_use), button.getText().toString());
        // the pages' queries answered before the headset goes (the app's link outlives the test)
        await(() -> BluetoothDeviceManager.getInstance().getSppDevice(MAC).getSendQueue().isEmpty(),
                "the pages' queries answered", 20000);
        detailPageController.pause().stop().destroy();
        headset.stop();
    }

    /**
     * The theme app's picture asks first (the first-run prompt of the jump to the theme app): a
     * cancel asks again the next time; once confirmed, the jump goes ahead without asking.
     */
    private static void themeAppIsOpenedAfterTheFirstRunPrompt(ThemeActivity list) {
        list.findViewById(R.id.iv_theme_gif).performClick();
        press(com.huawei.audiodevicekit.presetkit.R.id.dialog_title_message_negative_button);
        assertTrue(PreferenceStore.getInstance().getBoolean("firstInThemeApp", true));
        list.findViewById(R.id.iv_theme_gif).performClick();
        press(com.huawei.audiodevicekit.presetkit.R.id.dialog_title_message_positive_button);
        assertFalse(PreferenceStore.getInstance().getBoolean("firstInThemeApp", true));
        ShadowDialog.reset();
        list.findViewById(R.id.iv_theme_gif).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Presses a button of the prompt on screen, which then closes. */
    private static void press(int buttonId) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
    }

    /**
     * An album picture is picked and cropped: the album theme's add tile opens the gallery, the
     * picked picture is copied to the album cache and opened in the crop frame, and the crop's save
     * hands the cropped file (with its picked text colour) back to the album, which lists it.
     */
    @Test
    public void albumPictureIsPickedAndCropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.net.Uri picture = StartHarness.Gallery.picture(app);

        Intent open = new Intent(app, ThemeAlbumActivity.class).putExtra("mac", MAC).putExtra("modelId", "SB0001")
                .putExtra("subModelId", "00").putExtra("themePreviewConfigJson", "{\"id\":\"photo_theme\"}");
        ThemeAlbumActivity album = Robolectric.buildActivity(ThemeAlbumActivity.class, open).setup().get();
        settle(() -> false);
        RecyclerView images = album.findViewById(R.id.rv_image);
        assertNotNull(find(album.findViewById(R.id.theme_bar), album.getString(R.string.ic_theme_card)));
        assertEquals(album.getString(R.string.album_theme_edit), ((TextView) album.findViewById(R.id.tv_edit)).getText().toString());
        find(images, album.getString(R.string.add_button)).performClick(); // the add tile, by its word
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(album).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();

        org.robolectric.shadows.ShadowActivity.IntentForResult cropIntent = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(ThemeAlbumCropActivity.class.getName(), cropIntent.intent.getComponent().getClassName());
        ThemeAlbumCropActivity crop = Robolectric.buildActivity(ThemeAlbumCropActivity.class, cropIntent.intent)
                .setup().get();
        settle(() -> false); // the picture loads into the crop frame
        assertTrue("the crop area's height", crop.findViewById(R.id.crop_view).getHeight() > 0);
        crop.findViewById(R.id.iv_crop_save).performClick();
        settle(crop::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent cropped = shadowOf(crop).getResultIntent();
        String output = cropped.getStringExtra("ALBUM.OutputPath");
        assertTrue(output, new File(output).isFile());
        assertNotNull(cropped.getStringExtra("ALBUM.AutoColor"));

        assertEquals(1, images.getAdapter().getItemCount()); // the add tile alone
        shadowOf(album).receiveResult(cropIntent.intent, android.app.Activity.RESULT_OK, cropped);
        settle(() -> false);
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals("Album theme image size 1", ((TextView) album.findViewById(R.id.tv_image_size)).getText().toString());
        assertNotNull(find(album.findViewById(R.id.mt_switch), album.getString(R.string.album_theme_loop))); // shown with pictures
        assertEquals("the loop row shown once", 1, shown(album.getWindow().getDecorView(), album.getString(R.string.album_theme_loop)));
        assertEquals(album.getString(R.string.theme_use), ((TextView) album.findViewById(R.id.btn_use)).getText().toString());
        assertEquals(album.getString(R.string.album_theme_font), ((TextView) album.findViewById(R.id.tv_font)).getText().toString());
        for (int battery : new int[] {R.id.device_battery_left, R.id.device_battery_right, R.id.device_battery_box}) {
            View mark = album.findViewById(battery); // the battery marks drawn on the picture
            assertNotNull(((ImageView) mark.findViewById(R.id.vector)).getDrawable());
            assertEquals("100%", ((TextView) mark.findViewById(R.id.textView)).getText().toString());
        }
        assertOneBelowAnother(album, R.id.theme_bar, R.id.tv_name, R.id.tv_edit, R.id.tv_upload_image,
                R.id.tv_album_theme_tip, R.id.tv_font, R.id.mt_switch, R.id.btn_use);

        // the image size row opens the album's management page, which lists the album's picture
        album.findViewById(R.id.tv_image_size).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent manage = shadowOf(album).getNextStartedActivityForResult().intent;
        ThemeAlbumMoreActivity manager = Robolectric.buildActivity(ThemeAlbumMoreActivity.class, manage).setup().get();
        assertNotNull(find(manager.findViewById(R.id.theme_bar), manager.getString(R.string.album_theme_image_added)));
        assertEquals(1, ((RecyclerView) manager.findViewById(R.id.rv_theme)).getAdapter().getItemCount());
    }

    /** How many shown texts in the view read the text. */
    private static int shown(View view, String text) {
        int count = view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    /** The page's views lie one below another in this order, each laid out with a height. */
    private static void assertOneBelowAnother(android.app.Activity page, int... ids) {
        int bottom = Integer.MIN_VALUE;
        for (int id : ids) {
            View view = page.findViewById(id);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            assertTrue(page.getResources().getResourceEntryName(id), view.getHeight() > 0 && at[1] >= bottom);
            bottom = at[1] + view.getHeight();
        }
    }

    /**
     * The survey, opened at its entry as another app opens it: the survey service asks the headset
     * for its model and the cloud for the phone's site, intervals and privacy link and keeps what the
     * rules give for this device; overseas the welcome page asks for consent (the entry opened again
     * once that is kept), its accept fetches the questions; an unanswered required question is
     * refused, and after the answers the last page submits them to the cloud, which takes them.
     */
    @Test
    public void surveyIsOfferedAnsweredAndSubmitted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.connectWifi(app);
        CloudStandIn cloud = CloudStandIn.start();
        HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");
        DevicePageTest.home(app, headset);
        // the home page's queries answered over the link (the lab support check among them)
        await(() -> LaboratoryManager.getInstance().getSupportedCache().get(MAC) != null, "the headset's link", 20000);
        // no query of the home page left waiting, so the survey's device query is its own (the app joins
        // a query to the same one still waiting, and on a loaded machine that one may have missed its answer)
        await(() -> BluetoothDeviceManager.getInstance().getSppDevice(MAC).getSendQueue().isEmpty(),
                "the home page's queries answered", 20000);
        String sn = "SN0000000001";
        Intent entry = new Intent(app, NpsEntryActivity.class).putExtra("mac", MAC).putExtra("firmware", "1.0.0.100")
                .putExtra("channelId", sn);
        Robolectric.buildActivity(NpsEntryActivity.class, entry).setup();
        Intent welcomeIntent = nextStarted(app, NpsWelcomeActivity.class);
        await(() -> {
            NpsDataBean data = NpsProcessProvider.getProvider().loadNpsData(app, sn, false);
            return data != null && data.getQueryTimes() == 1 && data.getServerAddress() != null;
        }, "the survey's data for the device", 20000);

        NpsWelcomeActivity welcome = Robolectric.buildActivity(NpsWelcomeActivity.class, welcomeIntent).setup().get();
        welcome.findViewById(R.id.nps_welcome_accept_button2).performClick();
        NpsActivity page = Robolectric.buildActivity(NpsActivity.class, nextStarted(app, NpsActivity.class)).setup().get();
        settle(() -> false);
        page.findViewById(R.id.nps_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DevicePageTest.find(ShadowToast.getLatestToast().getView(), page.getString(R.string.accessory_nps_answer_required)));
        assertNull(shadowOf(page).getNextStartedActivity());

        View music = DevicePageTest.find(page.findViewById(R.id.rv_questions), "Music");
        ((View) music.getParent()).findViewById(R.id.rb_choice).performClick();
        for (int next = 2; next <= 4; next++) {
            page.findViewById(R.id.nps_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent nextPage = shadowOf(page).getNextStartedActivity();
            assertNotNull("page " + next, nextPage);
            page = Robolectric.buildActivity(NpsActivity.class, nextPage).setup().get();
            settle(() -> false);
            if (next == 2) { // the star question, in the list: a finger's drag picks the star dragged to
                StartHarness.drag(page.findViewById(R.id.rating_bar), 4);
                assertEquals("Likely", ((TextView) page.findViewById(R.id.starText)).getText().toString());
            }
            if (next == 4) { // the text question shows one field, and the typing goes into it
                java.util.List<android.widget.EditText> fields = fields(page.findViewById(R.id.rv_questions));
                assertEquals(1, fields.size());
                fields.get(0).setText("Fine");
                assertEquals("4/1000", ((TextView) ((View) fields.get(0).getParent())
                        .findViewById(R.id.npsEditTextBottomText)).getText().toString());
            }
        }
        page.findViewById(R.id.nps_button).performClick();
        await(() -> cloud.requests().contains("POST /ccpcmd/services/dispatch/secured/CCPC/EN/ccpcnps/submitSurvey/1"),
                "the answers at the cloud", 15000);
        // taken: the survey keeps this period as the one the user answered in
        await(() -> {
            NpsDataBean data = NpsProcessProvider.getProvider().loadNpsData(app, sn, false);
            return data.getUserAcceptPeriodList() != null && data.getUserAcceptPeriodList().contains(data.getCurrentInterval());
        }, "the answers taken", 15000);
        headset.stop();
    }

    /**
     * In China, before the user has agreed to the survey's privacy notice, the survey's questions are
     * asked for with the last digit of the serial number alone, as its intervals are.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void surveyIsRequestedInChinaWithTheSerialsLastDigit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RegionUtils.setCountryCode("CN"); // the survey above kept its country
        StartHarness.connectWifi(app);
        CloudStandIn cloud = CloudStandIn.start();
        HeadsetStandIn headset = new HeadsetStandIn(MAC, "Buds");
        DevicePageTest.home(app, headset);
        // the survey's task, as the survey service starts it once the headset has told its model (the
        // app's link outlives a test, so this test gives the model itself); a serial of its own, as the
        // survey keeps what it asked per serial
        DeviceInfo2 device = new DeviceInfo2();
        device.setDeviceSerial("SN0000000002");
        device.setDeviceSoftVersion("1.0.0.100");
        device.setDeviceBtMac(MAC);
        DeviceName model = new DeviceName();
        model.setName(HeadsetStandIn.MODEL);
        NpsTask task = new NpsTask(app, device, model);
        task.setOnDataFinishedListener(new NpsDataCallback() {
            @Override
            public void onNpsData(NpsDataBean npsDataBean) {
            }

            @Override
            public void onNpsError(String error) {
            }
        });
        task.execute();
        String survey = "POST /ccpcmd/services/dispatch/secured/CCPC/EN/ccpcnps/getSurvey/1";
        await(() -> cloud.body(survey) != null, "the survey's questions asked for", 20000);
        JsonObject body = JsonParser.parseString(cloud.body(survey)).getAsJsonObject();
        assertEquals("2", body.get("sn").getAsString());
        assertEquals("2", body.get("imeiEnc").getAsString());
        headset.stop();
        RegionUtils.setCountryCode(null);
    }

    /**
     * The Honor survey's answers are submitted to the survey server that the route config names
     * for it.
     */
    @Test
    public void honorSurveyAnswersAreSubmittedToItsServer() throws Exception {
        StartHarness.connectWifi(RuntimeEnvironment.getApplication());
        CloudStandIn cloud = CloudStandIn.start();
        DeviceInfo2 device = new DeviceInfo2();
        device.setDeviceSerial("SN0000000001");
        device.setDeviceSoftVersion("1.0.0.100");
        device.setDeviceModel("SB0101");
        int[] error = {-1};
        HonorNpsUtils.submitNps(new HonorNpsUtils.NpsCallback() {
            @Override
            public void onError(int errorCode) {
                error[0] = errorCode;
            }

            @Override
            public void onSuccess() {
            }
        }, device, "[{\"questionId\":\"1\",\"answer\":\"5\"}]", "1", MAC);
        assertTrue("error " + error[0], error[0] != 201);
        await(() -> cloud.requests().contains("POST /secured/CCPC/EN/ccpcnps/submitSurveyV2/1"),
                "the answers at the survey server", 15000);
    }

    /**
     * An option of the Honor survey's multiple-choice question, tapped a second time before the list
     * has laid out again, keeps the first tap's check and the page stays up.
     */
    @Test
    public void honorSurveyOptionTappedTwiceQuicklyKeepsItsCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String questions = "[{\"id\":\"1\",\"question\":\"Where do you listen?\",\"type\":\"multioption\","
                + "\"required\":\"true\",\"options\":[{\"name\":\"Home\"},{\"name\":\"Gym\"}]}]";
        Intent intent = new Intent(app, HonorNpsActivity.class).putExtra("questions", questions)
                .putExtra("surveyid", "1").putExtra("mac", MAC);
        HonorNpsActivity page = Robolectric.buildActivity(HonorNpsActivity.class, intent).setup().get();
        settle(() -> false);
        View gym = ((View) DevicePageTest.find(page.findViewById(R.id.rv_questions), "Gym").getParent()).findViewById(R.id.ll_choice_block);
        gym.performClick();
        gym.performClick();
        settle(() -> false);
        View row = (View) DevicePageTest.find(page.findViewById(R.id.rv_questions), "Gym").getParent();
        assertTrue(((CheckedTextView) row.findViewById(R.id.cb_choice)).isChecked());
    }

    /**
     * A survey page of grouped questions, longer than the screen: the option picked in its first
     * question names the question to go to, and after the list is scrolled to its end and back the
     * next step still goes there.
     */
    @Test
    public void surveyPageBranchPickedIsFollowedAfterTheListScrolls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder survey = new StringBuilder("[{\"id\":\"q1\",\"question\":\"Do you make calls?\",\"type\":\"option\","
                + "\"required\":\"true\",\"group\":\"g1\",\"options\":[{\"name\":\"Yes\",\"nextId\":\"q9\"},"
                + "{\"name\":\"No\",\"nextId\":\"\"}]}");
        for (int i = 2; i <= 6; i++) {
            survey.append(",{\"id\":\"q" + i + "\",\"question\":\"Question " + i + "\",\"type\":\"option\","
                    + "\"required\":\"false\",\"group\":\"g1\",\"options\":[{\"name\":\"A" + i + "\"},{\"name\":\"B" + i
                    + "\"},{\"name\":\"C" + i + "\"}]}");
        }
        survey.append(",{\"id\":\"q7\",\"question\":\"Anything else?\",\"type\":\"essay\",\"required\":\"false\"}"
                + ",{\"id\":\"q9\",\"question\":\"How are your calls?\",\"type\":\"essay\",\"required\":\"false\"}]");
        NpsQuestionHelper helper = new NpsQuestionHelper(survey.toString());
        NpsProcessProvider.getProvider().saveNpsData(app, "SN-BRANCH", new NpsDataBean());
        Intent intent = new Intent(app, NpsActivity.class).putExtra("NpsDataManager", helper).putExtra("sn", "SN-BRANCH")
                .putExtra("questions", helper.toJson(helper.getCurrentQuestions()));
        NpsActivity page = Robolectric.buildActivity(NpsActivity.class, intent).setup().get();
        page.findViewById(R.id.nps_welcome_accept_button).performClick();
        settle(() -> false);
        RecyclerView list = page.findViewById(R.id.rv_questions);
        ((View) DevicePageTest.find(list, "Yes").getParent()).findViewById(R.id.rb_choice).performClick();
        list.scrollToPosition(5);
        settle(() -> false);
        list.scrollToPosition(0);
        settle(() -> false);
        page.findViewById(R.id.nps_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        String nextQuestions = next.getStringExtra("questions");
        assertTrue(nextQuestions, nextQuestions.contains("How are your calls?"));
    }

    @Test
    public void welcomePageAcceptedWithoutSurveyDataCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NpsWelcomeActivity.class).putExtra("sn", "SN-NONE");
        NpsWelcomeActivity welcome = Robolectric.buildActivity(NpsWelcomeActivity.class, intent).setup().get();
        welcome.findViewById(R.id.nps_welcome_accept_button2).performClick();
        assertTrue(welcome.isFinishing());
    }

    /** The text fields that a user sees in the view. */
    private static java.util.List<android.widget.EditText> fields(View view) {
        java.util.List<android.widget.EditText> all = new java.util.ArrayList<>();
        if (view instanceof android.widget.EditText && view.isShown()) {
            all.add((android.widget.EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(fields(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    /** The next activity that the app started, once it has started it. */
    private static Intent nextStarted(Application app, Class<?> page) {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && page.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        }, page.getSimpleName(), 15000);
        return started[0];
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return clickable(view);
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

    /** The card of the list's item at the position, as the list binds it. */
    private static View card(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static View clickable(View view) {
        View each = view;
        while (each != null && !each.hasOnClickListeners()) {
            each = each.getParent() instanceof View ? (View) each.getParent() : null;
        }
        return each == null ? view : each;
    }
}
