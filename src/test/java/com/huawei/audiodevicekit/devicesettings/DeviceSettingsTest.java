package com.huawei.audiodevicekit.devicesettings;

import static app.anc.NoiseControlTest.below;
import static com.huawei.audiodevicekit.devicedetails.DevicePageTest.await;
import static com.huawei.audiodevicekit.devicedetails.DevicePageTest.clickable;
import static com.huawei.audiodevicekit.devicedetails.DevicePageTest.find;
import static com.huawei.audiodevicekit.devicedetails.DevicePageTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.graphics.Rect;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.audiodevicekit.detailsettings.view.baseview.ProductSettingsWidget;
import com.huawei.audiodevicekit.devicedetails.DevicePageTest;
import com.huawei.audiodevicekit.devicemanager.bean.CardGroupBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.didi.drouter.api.DRouter;
import com.huawei.audiodevicekit.devicesettings.view.AudioAppDeviceInfoActivity;
import com.huawei.audiodevicekit.devicesettings.view.AudioAppSettingActivity;
import com.huawei.audiodevicekit.devicesettings.view.DeviceInfoActivity;
import com.huawei.audiodevicekit.devicesettings.view.VersionInfoActivity;
import com.huawei.audiodevicekit.devicesettings.view.AudioSettingActivity;
import com.huawei.audiodevicekit.devicesettings.view.DeviceSettingsActivity;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.privacystatement.view.BaseAboutActivity;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.factoryreset.view.FactoryResetActivity;
import com.huawei.audiodevicekit.lightsetting.ui.view.LightSettingActivity;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.qualitymode.SoundQualityActivity;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.BottomSheetActivity;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import app.bluetooth.profile.HfpHelper;
import app.cloud.CloudDeviceProvider;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

/**
 * Device settings from the home page's cards, on the headset stand-in: the settings list, light
 * settings, factory reset, device info, rename and about.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    private final HeadsetStandIn headset = new HeadsetStandIn("AA:BB:CC:DD:EE:01", "Buds");

    private Application app;

    /** A headset's serial number has 16 characters: the user's cloud device list takes only such. */
    private static final String SERIAL = "SN00000000000001";

    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stop() {
        headset.stop();
        CloudStandIn.stop();
    }

    /**
     * One walk for the part's jobs: the app's Bluetooth singletons outlive a test method while
     * Robolectric resets the adapter's shadows after each, so a second connection can't be had.
     */
    @Test
    public void deviceSettingsJobs() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a system app may rename the device (the phone's own app is one)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        CloudStandIn cloud = CloudStandIn.start();
        StartHarness.connectWifi(app);
        headset.setDeviceInfo("HW1.0", "1.0.0.100", SERIAL, HeadsetStandIn.MODEL);
        HwAccountApi.getInstance().saveUserLoginInfo(
                new AuthHuaweiId("1001", "open-1", "union-1", "Ann", "", "at-1", "CN", "CN", 3600L));
        Activity home = DevicePageTest.home(app, headset);
        theHeadsetIsKeptInTheUsersCloudDeviceList(cloud);
        theUsersCloudDevicesAreListedOnceWhole(cloud);
        Activity settings = open(home, "Accessory setting", AudioSettingActivity.class);
        settingsListShowsTheRowsAndTheHeadsetsProfiles(settings);
        assertTrue(((TextView) settings.findViewById(R.id.quality_title)).length() > 0 // the rows' heading, above them
                && below(settings, R.id.quality_title, R.id.recycle_setting));
        shareAndCallShowsTheChosenMode(settings);
        lightSettingsReachTheHeadset(settings);
        soundQualityRowOpensHdCall(settings);
        factoryResetResetsTheHeadset(settings);
        pairNewDeviceTakesTheHeadsetIntoPairing(settings);
        Activity deviceSettings = open(home, "Settings about", DeviceSettingsActivity.class);
        accessoryManagerRowsAreNotShown(deviceSettings);
        settingsAndAboutPagesAreTitled(deviceSettings);
        deviceInfoComesFromTheHeadset(deviceSettings);
        renameRefusesAnEmptyName(deviceSettings);
        aboutShowsTheAppVersionPage();
        versionInfoShowsTheHeadsetsVersions(home);
        experienceProgramSwitchIsKept(home);
        stopServicesRevokesTheAgreementAndClearsTheDevices();
    }

    /**
     * With the user signed in, the connected headset is registered in the user's cloud device list
     * (app.cloud.DeviceManager2, which the device center's start allows), under the id that the
     * cloud gives it, which the app keeps with the device.
     */
    private void theHeadsetIsKeptInTheUsersCloudDeviceList(CloudStandIn cloud) throws Exception {
        for (int i = 0; i < 500 && !"standin-device-1".equals(storedCloudId()); i++) {
            settle(20);
        }
        assertEquals("standin-device-1", storedCloudId());
        assertTrue(cloud.requests().contains("POST /open-api/v1/devices/device-register"));
    }

    /**
     * With a second device kept in the user's cloud device list, the list reaches its caller
     * (app.cloud.CloudDeviceClient) once, with both devices, after each device's details are read.
     */
    private static void theUsersCloudDevicesAreListedOnceWhole(CloudStandIn cloud) throws Exception {
        String devId = new org.json.JSONObject(cloudDevices(cloud, "/device-register", "{\"devName\":\"Buds 2\","
                + "\"devInfo\":{\"sn\":\"SN00000000000002\",\"mac\":\"AA:BB:CC:DD:EE:02\",\"prodId\":\"SB0001\"}}"))
                .getString("devId");
        List<List<DeviceInfo2>> reported = new CopyOnWriteArrayList<>();
        CloudDeviceProvider.getImpl().getCloudDevices(new CommonCallback<List<DeviceInfo2>>() {
            @Override
            public void onSuccess(List<DeviceInfo2> devices) {
                reported.add(new ArrayList<>(devices));
            }

            @Override
            public void onFail(String msg) {
            }
        });
        for (int i = 0; i < 500 && reported.isEmpty(); i++) {
            settle(20);
        }
        settle(500);
        assertEquals(1, reported.size());
        assertEquals(2, reported.get(0).size());
        cloudDevices(cloud, "/" + devId + "/device-unregister", "{}");
    }

    /** Posts to the stand-in's cloud device list as the signed-in user does, and returns the answer. */
    private static String cloudDevices(CloudStandIn cloud, String path, String body) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(cloud.base() + "/open-api/v1/devices" + path)
                .openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", "Bearer at-1");
        post.setDoOutput(true);
        post.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream answer = post.getInputStream()) {
            return new String(answer.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String storedCloudId() {
        com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage device =
                DBDataHelper.getDbDeviceMessageDaoManager().queryDevice("AA:BB:CC:DD:EE:01");
        return device == null ? null : device.getDevId();
    }

    /**
     * The drop detection switch shows the headset's state (ability 0x2B/0xB3, feature 7 of
     * 0x2B/0xB4) and turning it off is kept there; the HFP row shows the profile connected, and its
     * switch turns the phone's HFP connection off (once confirmed) and on.
     */
    private void settingsListShowsTheRowsAndTheHeadsetsProfiles(Activity settings) throws Exception {
        View drop = await(settings, "Card drop detection");
        while (!(drop instanceof MultiUsageTextView)) {
            drop = (View) drop.getParent();
        }
        MultiUsageTextView dropRow = (MultiUsageTextView) drop;
        for (int i = 0; i < 500 && !dropRow.getCheckedState(); i++) {
            settle(20);
        }
        assertTrue(dropRow.getCheckedState());
        dropRow.getSwitchViewHotZone().performClick();
        for (int i = 0; i < 500 && dropRow.getCheckedState(); i++) {
            settle(20);
        }
        assertTrue(!dropRow.getCheckedState());
        assertEquals(0, headset.getFeatureState(7)[0]);
        MultiUsageTextView hfp = settings.findViewById(R.id.mtv_hfp);
        Checkable hfpSwitch = hfp.findViewById(R.id.hwswitch);
        assertTrue(hfpSwitch.isChecked());
        // HFP off asks first: cancelled, it stays on; confirmed, the phone drops the headset's HFP
        hfp.getSwitchViewHotZone().performClick();
        ShadowDialog.getLatestDialog().findViewById(
                com.huawei.audiodevicekit.presetkit.R.id.dialog_title_message_negative_button).performClick();
        settle(200);
        assertTrue(hfpSwitch.isChecked());
        hfp.getSwitchViewHotZone().performClick();
        ShadowDialog.getLatestDialog().findViewById(
                com.huawei.audiodevicekit.presetkit.R.id.dialog_title_message_positive_button).performClick();
        for (int i = 0; i < 500 && hfpSwitch.isChecked(); i++) {
            settle(20);
        }
        assertTrue(!hfpSwitch.isChecked());
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, hfpState());
        // on again: it connects at once
        hfp.getSwitchViewHotZone().performClick();
        for (int i = 0; i < 500 && !hfpSwitch.isChecked(); i++) {
            settle(20);
        }
        assertTrue(hfpSwitch.isChecked());
        assertEquals(BluetoothProfile.STATE_CONNECTED, hfpState());
    }

    /** The share and call row's dialog lists its three modes; the one picked is the row's value. */
    private static void shareAndCallShowsTheChosenMode(Activity settings) throws Exception {
        // the row, past the screen's end, scrolls into view
        View row = settings.findViewById(R.id.mtv_share_and_call);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        settle(50);
        Rect shown = new Rect();
        assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
        row.performClick();
        settle(100);
        View choices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(choices, "General settings name and number"));
        assertNotNull(find(choices, "General settings do not share"));
        clickable(find(choices, "General settings all information")).performClick();
        assertNotNull(await(settings, "General settings all information"));
    }

    /** The phone's HFP connection to the headset, as its headset proxy tells it. */
    private int hfpState() {
        return HfpHelper.getInstance().getProfile().getConnectionState(headset.getDevice());
    }

    /**
     * The call light switch, tapped by its title, is sent to the headset, which keeps it; the page
     * shows what it answers.
     */
    private void lightSettingsReachTheHeadset(Activity settings) throws Exception {
        Activity lights = open(settings, "Light setting", LightSettingActivity.class);
        View call = lights.findViewById(com.huawei.audiodevicekit.lightsetting.R.id.tv_call_display);
        Checkable callSwitch = call.findViewById(R.id.checked_TextView);
        assertTrue(!callSwitch.isChecked());
        clickable(await(lights, lights.getString(R.string.lafite_presentation_in_call))).performClick();
        for (int i = 0; i < 500 && !callSwitch.isChecked(); i++) {
            settle(20);
        }
        assertTrue(callSwitch.isChecked());
        assertEquals(0, headset.getSetting(0x2B, 0xAE, 0x01)[1]); // 0: the call light is on
    }

    /**
     * The sound quality row (the product config's sound_quality item, its page named by class) opens
     * the page for the model, titled as the row, its section titled, without the pickup card that the
     * model lacks: HD call, which the model's config supports, is set on the headset and
     * read from it when the row opens the page again.
     */
    private void soundQualityRowOpensHdCall(Activity settings) throws Exception {
        Activity quality = open(settings, "Hero sound quality", SoundQualityActivity.class);
        assertNotNull(find(quality.findViewById(com.huawei.audiodevicekit.qualitymode.R.id.mand_bar_detail),
                "Hero sound quality"));
        assertEquals(View.GONE, quality.findViewById(com.huawei.audiodevicekit.qualitymode.R.id.headset_pickup)
                .getVisibility());
        assertTrue(((TextView) quality.findViewById(com.huawei.audiodevicekit.qualitymode.R.id.quality_title))
                .length() > 0);
        MultiUsageTextView hdCall = quality.findViewById(com.huawei.audiodevicekit.qualitymode.R.id.hd_Call);
        hdCall.findViewById(R.id.ll_box_widget).performClick();
        for (int i = 0; i < 250 && !hdCall.getCheckedState(); i++) {
            settle(20);
        }
        assertEquals(1, headset.getSetting(0x2B, 0x46, 0x01)[0]);
        quality.finish();
        MultiUsageTextView shown = open(settings, "Hero sound quality", SoundQualityActivity.class)
                .findViewById(com.huawei.audiodevicekit.qualitymode.R.id.hd_Call);
        for (int i = 0; i < 250 && !shown.getCheckedState(); i++) {
            settle(20);
        }
        assertTrue(shown.getCheckedState());
    }

    /** Confirmed, the reset clears what was set on the headset and the page shows it is done. */
    private void factoryResetResetsTheHeadset(Activity settings) throws Exception {
        Activity reset = open(settings, "Factory reset title", FactoryResetActivity.class);
        reset.findViewById(com.huawei.audiodevicekit.factoryreset.R.id.factory_reset_do_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.huawei.audiodevicekit.presetkit.R.id.dialog_title_message_positive_button)
                .performClick();
        View done = reset.findViewById(com.huawei.audiodevicekit.factoryreset.R.id.quick_reminder_done_layout);
        for (int i = 0; i < 150 && done.getVisibility() != View.VISIBLE; i++) {
            settle(20);
        }
        assertEquals(View.VISIBLE, done.getVisibility());
        assertNull(headset.getSetting(0x2B, 0xAE, 0x01));
    }

    /**
     * The headset can pair a new device (its ability read as the list connected): the row asks,
     * and confirmed, the headset enters its pairing state and the page shows it done.
     */
    private void pairNewDeviceTakesTheHeadsetIntoPairing(Activity settings) throws Exception {
        clickable(await(settings, "Fiji pair device start")).performClick();
        settle(100);
        Dialog question = ShadowDialog.getLatestDialog();
        assertNotNull(find(question.getWindow().getDecorView(), "Fiji pair device question"));
        for (int id : new int[] {R.id.tv_title, R.id.tv_sub_title, R.id.tv_join_user_plan, R.id.ck_join_user_plan,
                R.id.tv_ok, R.id.wating_dialog_msg}) { // other styles' views: not shown in this one
            assertEquals(View.GONE, question.findViewById(id).getVisibility());
        }
        question.findViewById(com.huawei.audiodevicekit.presetkit.R.id.positive_btn).performClick();
        for (int i = 0; i < 150 && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Fiji pair device success") == null; i++) {
            settle(20);
        }
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fiji pair device success"));
        assertEquals(1, headset.getSetting(0x2B, 0x90, 0x01)[0]);
    }

    /**
     * The user experience and device optimization rows, which the code shows (titled by its
     * presenter) only in the accessory manager product, and their subtitles are not shown in this app.
     */
    private static void accessoryManagerRowsAreNotShown(Activity deviceSettings) {
        assertTrue(!deviceSettings.findViewById(R.id.mt_user_experience_improvement).isShown());
        assertTrue(!deviceSettings.findViewById(R.id.mt_device_optimization_service).isShown());
        assertTrue(!deviceSettings.findViewById(R.id.user_experience_improvement_sub_title).isShown());
        assertTrue(!deviceSettings.findViewById(R.id.device_optimization_service_sub_title).isShown());
    }

    /**
     * The settings page and the about page that its row opens show their titles, rows and stop
     * service button, and the app's name alone (no placeholder), as the name and in the version row;
     * the accessory manager's version row is in the card that the code shows with it.
     */
    private void settingsAndAboutPagesAreTitled(Activity deviceSettings) throws Exception {
        assertNotNull(find(deviceSettings.findViewById(R.id.title_bar), "Accessory setting"));
        // a row that only opens a page shows no check mark
        assertEquals(0, deviceSettings.findViewById(R.id.about).findViewById(R.id.checked_TextView).getWidth());
        Activity about = open(deviceSettings, "Settings about", BaseAboutActivity.class);
        for (String text : new String[] {"About title", "Open source license", "Deactivate service",
                "Open personal information collection"}) {
            assertNotNull(text, find(about.getWindow().getDecorView(), text));
        }
        assertNotNull(find(about.findViewById(R.id.about_name), "Genesis app name"));
        assertNotNull(find(about.findViewById(R.id.mt_plug_in_version), "AudioappversionGenesisappname"));
        assertSame(about.findViewById(R.id.plug_in_version),
                about.findViewById(R.id.mt_audio_manager_version).getParent());
    }

    private void deviceInfoComesFromTheHeadset(Activity deviceSettings) throws Exception {
        Activity info = open(deviceSettings, "Settings device info", AudioAppDeviceInfoActivity.class);
        assertNotNull(await(info, SERIAL));
        assertNotNull(await(info, "1.0.0.100"));
        assertNotNull(await(info, "HW1.0"));
    }

    /**
     * The warning line takes no room until a warning (special characters); an empty name is refused
     * with the code's tip; a new name is set on the device and shown.
     */
    private void renameRefusesAnEmptyName(Activity deviceSettings) throws Exception {
        View nameRow = deviceSettings.findViewById(R.id.device_name);
        nameRow.performClick();
        settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.findViewById(R.id.common_ui_name_cancle_btn), "Dialog text cancel"));
        assertNotNull(find(dialog.findViewById(R.id.common_ui_name_ok_btn), "Dialog text confirm"));
        EditText field = dialog.findViewById(R.id.common_ui_name_edittext);
        assertTrue(field.getHeight() > 0);
        View warning = dialog.findViewById(R.id.common_ui_name_warning_text);
        assertTrue("no warning line before a warning", !warning.isShown());
        field.setText("Buds#1");
        dialog.findViewById(R.id.common_ui_name_ok_btn).performClick();
        assertTrue("the warning shown", warning.isShown());
        field.setText("");
        dialog.findViewById(R.id.common_ui_name_ok_btn).performClick();
        settle(100);
        // the app's toasts carry a view of their own
        assertNotNull(find(ShadowToast.getLatestToast().getView(), app.getString(R.string.common_ui_custom_name_tip_info)));

        field.setText("Buds Pro");
        dialog.findViewById(R.id.common_ui_name_ok_btn).performClick();
        assertNotNull(await(deviceSettings, "Buds Pro"));
    }

    private void aboutShowsTheAppVersionPage() throws Exception {
        Activity sheet = Robolectric.buildActivity(BottomSheetActivity.class).setup().get();
        clickable(await(sheet, "About title")).performClick();
        assertNotNull(await(sheet, "Settings software version"));
    }

    /**
     * Device info by its route (nothing in the app starts it): the serial comes from the headset,
     * and its version row hands the headset's versions to the version info page.
     */
    private void versionInfoShowsTheHeadsetsVersions(Activity home) throws Exception {
        DRouter.build("/devicesettings/activity/DeviceInfoActivity").putExtra("device_mac", "AA:BB:CC:DD:EE:01")
                .putExtra("product_id", "SB0001").start(home);
        Activity info = Robolectric.buildActivity(DeviceInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertNotNull(await(info, SERIAL));
        Activity versions = open(info, "Settings version info", VersionInfoActivity.class);
        assertNotNull(await(versions, "1.0.0.100"));
        assertNotNull(await(versions, "HW1.0"));
    }

    /** The app settings page (by its route) keeps the experience program switch for its next visit. */
    private void experienceProgramSwitchIsKept(Activity home) throws Exception {
        DRouter.build("/devicesettings/activity/AudioAppSettingActivity").start(home);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(AudioAppSettingActivity.class, intent).setup().get();
        Checkable experience = page.findViewById(R.id.hwswitch);
        assertTrue(!experience.isChecked());
        // the card holds the plan's text and, on its row, the switch
        View plan = page.findViewById(R.id.tv_plan);
        assertTrue(page.findViewById(R.id.join_itemview_car_bg).getHeight() >= plan.getHeight()
                && ((View) experience).getTop() < plan.getBottom() && ((View) experience).getLeft() >= plan.getRight());
        ((View) experience).performClick();
        settle(300);
        Activity again = Robolectric.buildActivity(AudioAppSettingActivity.class, intent).setup().get();
        assertTrue(((Checkable) again.findViewById(R.id.hwswitch)).isChecked());
    }

    /** Stop services (from the settings' manager menu) revokes the agreement and forgets the devices. */
    private void stopServicesRevokesTheAgreementAndClearsTheDevices() throws Exception {
        assertTrue(ProtocolUploadApi.getInstance().isAgreeHwStatement());
        Activity sheet = Robolectric.buildActivity(BottomSheetActivity.class).setup().get();
        clickable(await(sheet, "Settings manager")).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.btn_to_stop_service).performClick();
        settle(200);
        // the wipe runs at once; the process exit that it posts is left unrun
        sheet.findViewById(R.id.services_managment_stop_service).performClick();
        assertTrue(!ProtocolUploadApi.getInstance().isAgreeHwStatement());
        assertNull(DBDataHelper.getDbDeviceMessageDaoManager().queryDevice("AA:BB:CC:DD:EE:01"));
    }

    /** Opened offline, the privacy statement shows the network error; online again, its refresh loads it. */
    @Test
    public void agreementLoadsOnRefreshOnceOnline() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity sheet = Robolectric.buildActivity(BottomSheetActivity.class).setup().get();
        sheet.findViewById(R.id.tv_statement).performClick();
        settle(300);
        View error = sheet.findViewById(R.id.network_error_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        StartHarness.connectWifi(app);
        error.findViewById(R.id.network_root).performClick();
        assertEquals(View.GONE, error.getVisibility());
    }

    /**
     * A detail settings card hidden with the rest of its group and shown again comes back alone,
     * and can again be hidden and shown.
     */
    @Test
    public void settingsCardShownAgainComesBackAlone() {
        app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        ProductSettingsWidget widget = new ProductSettingsWidget(app);
        widget.setAudioSettingParam(GsonUtils.arrayToList("[{\"tag\":\"g\",\"cardList\":["
            + "{\"cardTag\":\"a\",\"cardType\":\"audio_normal_card\",\"leftTxtRes\":\"mermaid_cancel\"},"
            + "{\"cardTag\":\"b\",\"cardType\":\"audio_normal_card\",\"leftTxtRes\":\"tell_you_later\"}]}]",
            CardGroupBean.class), null);
        widget.removeCard("a");
        widget.removeCard("b");
        widget.addCard("a");
        assertNull(find(widget, ResourceUtils2.getString2("tell_you_later")));
        widget.removeCard("a");
        widget.addCard("a");
        assertNotNull(find(widget, ResourceUtils2.getString2("mermaid_cancel")));
    }

    /** Taps the view with the text and starts the activity that it opens. */
    private <T extends Activity> Activity open(Activity from, String text, Class<T> type) throws Exception {
        clickable(await(from, text)).performClick();
        settle(200);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(type, next).setup().get();
        settle(300);
        return opened;
    }
}
