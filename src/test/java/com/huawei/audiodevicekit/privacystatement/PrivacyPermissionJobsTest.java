/*
 * Exercises the privacy statement, permission guide and notification reminder pages under
 * Robolectric. Each flow starts the way the app starts it: a routed service, a DRouter path, a
 * broadcast or a click. The result is then read from the shadows' started activity queue, the
 * latest dialog or the stores that keep switch states. Most tests run on a plain Application
 * prepared in setUp; the two marked with MyApplication get the app's own start-up, and one of
 * those also connects a headset. The helpers idle the main looper before reading starts, register
 * launcher apps and read row texts.
 */
package com.huawei.audiodevicekit.privacystatement;

import static com.huawei.smartaudio.MainLooperWait.await;
import static com.huawei.smartaudio.MainLooperWait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.huawei.audioappnearby.ui.view.NearbyReconnectedGuideActivity;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;
import com.huawei.audiodevicekit.notificationbroadcastsettings.ui.view.RemindSettingActivity;
import com.huawei.audiodevicekit.notificationbroadcastsettings.ui.view.SuperRemindActivity;
import com.huawei.audiodevicekit.permissionguide.R;
import com.huawei.audiodevicekit.permissionguide.ui.view.PermissionGuideActivity;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.devicedetails.DevicePageTest;
import com.huawei.audiodevicekit.privacystatement.api.DialogStateMachineManager;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.privacystatement.view.PrivacyDialogActivity;
import com.huawei.audiodevicekit.privacystatement.view.UserPrivacyStatementActivity;
import com.huawei.audiodevicekit.processkeepalive.view.CdmAssociationActivity;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.app.MyApplication;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.bluetooth.control.BluetoothDeviceManager;
import noticesetting.NoticeSettingManager;
import permission.PermissionGuideService;
import router.FentaViaHelper;
import com.didi.drouter.api.DRouter;
import router.ServiceRouter;
import standin.headset.HeadsetStandIn;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs of the privacy statement, permission and reminder part, through the program's own routes
 * and services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyPermissionJobsTest {
    /**
     * Set again before every test, since Robolectric gives each test method its own application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, ahead of the ServiceRouter and DRouter lookups that the tests
        // make.
        ContextUtils.setContext(app);
        FentaViaHelper.init(app, "test");
    }

    /**
     * Runs pending main looper work first, so a start posted by a click or a route is already
     * queued; without the idle, a posted start would read as null. Each call takes the oldest
     * unread started activity off the queue.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void permissionGuideStepsThroughTheFeaturesItems() {
        // The feature and key strings are passed as they stand; the key is the one checked as
        // stored true below.
        ServiceRouter.getService(PermissionGuideService.class, "/permissionguide/service/PermissionGuideService")
                .startPermissionGuide("KEEP_ALVE", "guide_banner_closed", false);
        // The guide is only recorded as started here; the page itself is built from this intent
        // further on.
        Intent intent = nextStarted();
        assertEquals(PermissionGuideActivity.class.getName(), intent.getComponent().getClassName());
        // the first item's settings page is there on this phone, so its button shows
        ResolveInfo details = new ResolveInfo();
        details.activityInfo = new ActivityInfo();
        details.activityInfo.packageName = "com.android.settings";
        details.activityInfo.name = "Details";
        // The match is by action and by this app's package: URI, which is the intent that the
        // first item's button sends.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.getPackageName(), null)),
                details);

        Activity guide = Robolectric.buildActivity(PermissionGuideActivity.class, intent).setup().get();
        TextView title = guide.findViewById(R.id.tv_permission_title);
        TextView counter = guide.findViewById(R.id.tv_current_slash_total_number);
        assertEquals(guide.getString(R.string.permission_guide_auto_start), title.getText().toString());
        // Here the feature has two items, auto start and then background, so the counter reads 1/2
        // on the first one.
        assertEquals("1/2", counter.getText().toString());
        // Opening the guide stored true under the key given as the second argument.
        assertTrue(PreferenceStore.getInstance().getBoolean("guide_banner_closed", false));

        guide.findViewById(R.id.btn_goto_settings).performClick();
        // shadowOf(guide) reads the starts made by the guide activity itself.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(guide).getNextStartedActivity().getAction());

        // the next arrow has a size to tap
        View next = guide.findViewById(R.id.btn_next_item);
        // setup lays the page out, so a zero width or height would mean the arrow has no area to
        // tap.
        assertTrue(next.getWidth() > 0 && next.getHeight() > 0);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(guide.getString(R.string.permission_guide_background), title.getText().toString());
        assertEquals("2/2", counter.getText().toString());
        // On the last item the arrow turns INVISIBLE instead of GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.btn_next_item).getVisibility());
    }

    @Test
    public void reconnectPopupSwitchIsKeptAndItsGuideStartsTheHeadsetsAssociation() {
        Activity page = Robolectric.buildActivity(NearbyReconnectedGuideActivity.class).setup().get();
        assertEquals(page.getString(R.string.btn_device_connection_request_popup), ((MultiUsageTextView) page
            .findViewById(R.id.tv_nearby_reconnected)).getPrimacyTextView().getText().toString());
        // the switch row sits below the title bar
        View title = page.findViewById(R.id.device_nearby_reconnected_title);
        int[] at = new int[2];
        // getLocationOnScreen writes x into at[0] and y into at[1]. For example, a title at y 0
        // with height 56 ends at 56, so the switch row must begin at 56 or lower.
        title.getLocationOnScreen(at);
        int titleBottom = at[1] + title.getHeight();
        page.findViewById(R.id.tv_nearby_reconnected).getLocationOnScreen(at);
        assertTrue(titleBottom <= at[1]);
        View box = page.findViewById(R.id.checked_TextView);
        // Climbs from the checkbox to its first clickable parent, which is the row a finger would
        // tap.
        while (!box.isClickable()) {
            box = (View) box.getParent();
        }
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog is what leads to the guide start read next.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_message_positive_button).performClick();
        Intent guide = nextStarted();
        assertEquals("RECONNECTED_POPUP", guide.getStringExtra("FEATURE_NAME"));

        // For this feature the guide goes straight on to the association page, read as the next
        // start.
        Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup();
        assertEquals(CdmAssociationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the switch is kept for the page's next opening
        Activity again = Robolectric.buildActivity(NearbyReconnectedGuideActivity.class).setup().get();
        // A new page instance, so the checked state has to come from what the earlier page stored.
        assertTrue(((CheckedTextView) again.findViewById(R.id.checked_TextView)).isChecked());
    }

    @Test
    @Config(application = MyApplication.class)
    public void refusedBluetoothPermissionIsExplainedWithTheWayToSettings() throws Exception {
        // Needs MyApplication's start-up; providers are installed and the statement signed so the
        // home page moves on to asking for permissions.
        StartHarness.installProviders(app);
        ProtocolUploadApi.getInstance().setPrivacyStatementSignStatus(true);
        ActivityController<AppHomeActivity> page = Robolectric.buildActivity(AppHomeActivity.class).setup();
        Activity home = page.get();
        // Robolectric records the permission request as an activity started for a result; its
        // names and requestCode are fed back below as the user's answer.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(Arrays.asList(names).contains(Manifest.permission.BLUETOOTH_CONNECT));

        // the user answers the system's dialog with "Deny"
        int[] denied = new int[names.length];
        // One PERMISSION_DENIED for each requested name, in the same order, just as a "Deny" on
        // every entry would give.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(asked.requestCode, names, denied);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        TextView text = explain.findViewById(com.huawei.audiodevicekit.presetkit.R.id.tv_content_text);
        // The explanation text is formatted with the app's name.
        assertEquals(home.getString(com.huawei.audiodevicekit.uikit.R.string.bt_permission_setting_content,
                AppUtils.getAppName(home)), text.getText().toString());

        // The button is found by its displayed text, not by an id.
        clickButton(explain, home.getString(com.huawei.audiodevicekit.uikit.R.string.bt_permission_go_setting));
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // For a package: URI, getSchemeSpecificPart returns the package name.
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());
        // The go to settings button also dismisses the explanation dialog.
        assertFalse(explain.isShowing());
        page.destroy();
    }

    /**
     * The privacy dialog, shown while the headset is connected, is answered and closes; the headset
     * going out of range afterwards leaves it closed, as answered (no hide of the closed dialog).
     */
    @Test
    @Config(application = MyApplication.class)
    public void privacyDialogAnsweredStaysClosedWhenTheHeadsetGoesAway() throws Exception {
        HeadsetStandIn headset = new HeadsetStandIn("AA:BB:CC:DD:EE:01", "Buds");
        try {
            DevicePageTest.home(app, headset);
            await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(headset.getAddress()) == 3,
                    "the headset connected", 20000);
            ActivityController<PrivacyDialogActivity> page = Robolectric.buildActivity(PrivacyDialogActivity.class).setup();
            ShadowDialog.getLatestDialog().findViewById(com.huawei.audiodevicekit.presetkit.R.id
                    .dialog_title_message_positive_button).performClick();
            // Lets the answer's posted work run before the page's finishing state is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(page.get().isFinishing());
            page.pause().stop().destroy();
            // Once the dialog is answered, the state machine no longer allows it to show.
            assertFalse(DialogStateMachineManager.getInstance().isAllowedShowDialog());

            // The disconnect goes out as a broadcast through the app.
            headset.announceDisconnected(app);
            await(() -> BluetoothDeviceManager.getInstance().getSppConnectState(headset.getAddress()) != 3,
                    "the headset gone", 20000);
            // A condition that never holds keeps settle running for its whole span, which the
            // comment counts as past the delays.
            settle(() -> false); // past the disconnect's check (1.5 s) and a hide's delay
            // Still false after the headset leaves: the answered dialog was not brought back.
            assertFalse(DialogStateMachineManager.getInstance().isAllowedShowDialog());
        } finally {
            // Stops the headset even when an await times out.
            headset.stop();
        }
    }

    /**
     * Finds every view under the dialog's decor view whose text matches (FIND_VIEWS_WITH_TEXT
     * ignores case) and clicks the first one; with no match, get(0) throws and the test fails.
     */
    private static void clickButton(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void unknownFeatureClosesTheGuide() {
        Intent intent = new Intent(app, PermissionGuideActivity.class).putExtra("FEATURE_NAME", "NOTHING");
        // An unknown feature makes the guide finish during setup.
        assertTrue(Robolectric.buildActivity(PermissionGuideActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void privacyAgreementRouteOpensTheStatementPage() throws Exception {
        // The route path resolves to the statement page, not to an activity of that name.
        DRouter.build("/privacystatement/activity/PrivacyAgreementActivity").start(app);
        Intent statement = nextStarted();
        assertEquals(UserPrivacyStatementActivity.class.getName(), statement.getComponent().getClassName());
        // the stop service button is in its container, which only the health care statement shows
        Activity page = Robolectric.buildActivity(UserPrivacyStatementActivity.class, statement).setup().get();
        View stop = page.findViewById(com.huawei.audiodevicekit.privacystatement.R.id.btn_stop_service);
        // The button's parent is the stop service container, which stays hidden here, so isShown
        // reads false.
        assertEquals(com.huawei.audiodevicekit.privacystatement.R.id.cl_stop_service, ((View) stop.getParent()).getId());
        assertFalse(stop.isShown());
        // its web view loads a statement file that the app ships
        String url = shadowOf((WebView) page.findViewById(com.huawei.audiodevicekit.privacystatement.R.id.webview))
                .getLastLoadedUrl();
        app.getAssets().open(url.substring("file:///android_asset/".length())).close();
    }

    @Test
    public void reminderListFollowsAppsRemoved() {
        // Two launcher apps are registered before the page is built, so both make it into its
        // list.
        launcherApp("com.example.notes");
        launcherApp("com.example.mail");
        ActivityController<SuperRemindActivity> page = Robolectric.buildActivity(SuperRemindActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listed("com.example.notes"));

        // A package removed broadcast with a package: URI; the page's receiver drops that app from
        // the manager's list.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listed("com.example.notes"));
        assertTrue(listed("com.example.mail"));
        page.destroy();

        // the mail app's remind page, opened as its row opens it: its switch is titled, and its detail rows
        // show, titled, only while its reminders are on
        AppNoticeBean mail = NoticeSettingManager.getInstance().getAppBeans().stream()
                .filter(bean -> "com.example.mail".equals(bean.getPackageName())).findFirst().get();
        // Status 0 gives the page with reminders off, and status 1 the page with them on.
        mail.setStatus(0);
        RemindSettingActivity off = remindPage(mail);
        assertEquals(off.getString(com.huawei.audiodevicekit.notificationbroadcastsettings.R.string.quick_remind),
                primacyText(off, com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.superremind_open));
        assertFalse(off.findViewById(com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.notice_all).isShown());
        mail.setStatus(1);
        RemindSettingActivity on = remindPage(mail);
        assertEquals(on.getString(com.huawei.audiodevicekit.notificationbroadcastsettings.R.string.notice_all),
                primacyText(on, com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.notice_all));
        assertTrue(on.findViewById(com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.notice_all).isShown());
    }

    /** An app's remind page, opened with the extras that the app's row on quick remind gives it. */
    private RemindSettingActivity remindPage(AppNoticeBean bean) {
        // The bean goes to the page as JSON under the extra name that quick remind's row uses.
        Intent open = new Intent(app, RemindSettingActivity.class)
                .putExtra("PARAM_GO_TO_REMIND_DETAIL", GsonUtils.objToJson(bean));
        return Robolectric.buildActivity(RemindSettingActivity.class, open).setup().get();
    }

    private static String primacyText(Activity page, int row) {
        // Reads the main text of a MultiUsageTextView row.
        return ((MultiUsageTextView) page.findViewById(row)).getPrimacyTextView().getText().toString();
    }

    @Test
    public void reminderMainSwitchIsTurnedOnAndKept() {
        // the accessory manager holds notification access, so the app list shows once quick remind is on
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                NoticeSettingManager.ACCESSORY_MANAGER_PACKAGE + "/.Listener");
        ActivityController<SuperRemindActivity> page = Robolectric.buildActivity(SuperRemindActivity.class).setup();
        View flight = page.get().findViewById(com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.notice_flight);
        View search = page.get().findViewById(com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.llSearch);
        // Before quick remind is on, neither the flight reminder nor the search shows.
        assertFalse(flight.isShown() || search.isShown());
        View main = page.get().findViewById(com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.superremind_open);
        // The click goes to the box widget inside the row, where the switch takes taps.
        main.findViewById(com.huawei.audiodevicekit.presetkit.R.id.ll_box_widget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((MultiUsageTextView) main).getCheckedState());
        assertTrue(NoticeSettingManager.getInstance().isBroadcastEnabled());
        // the app list shows only once the user allows it: the prompt's allow button, then the dialog's
        View searchIcon = page.get().findViewById(com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.ivSearch);
        TextView allow = page.get().findViewById(com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.bt_allow);
        assertTrue(allow.isShown() && !searchIcon.isShown());
        allow.performClick();
        ShadowDialog.getLatestDialog().findViewById(
                com.huawei.audiodevicekit.presetkit.R.id.dialog_title_message_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the search shows, in place of the settings, only after a tap on its icon, which shows, until back
        assertTrue(searchIcon.getWidth() > 0 && searchIcon.getHeight() > 0);
        searchIcon.performClick();
        assertTrue(search.isShown() && !flight.isShown());
        // Back closes the search and brings the settings back instead of finishing the page.
        page.get().onBackPressed();
        assertTrue(flight.isShown() && !search.isShown() && !page.get().isFinishing());
        // the flight reminder item, tapped by its title (a finger on its row), is turned on
        View title = com.huawei.audiodevicekit.devicedetails.DevicePageTest.find(flight, page.get().getString(
                com.huawei.audiodevicekit.notificationbroadcastsettings.R.string.notice_flight));
        // DevicePageTest.find locates the title by its text under the flight item, and clickable
        // climbs to the view that takes the tap.
        com.huawei.audiodevicekit.devicedetails.DevicePageTest.clickable(title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NoticeSettingManager.getInstance().isFlightSwitchOn());
        // the allow button is titled and in the permission prompt that the code shows and hides
        assertEquals("Allow", allow.getText().toString());
        assertEquals(com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.ll_permission,
                ((View) allow.getParent()).getId());
        page.destroy();

        // A new page reads back the stored switch state.
        SuperRemindActivity again = Robolectric.buildActivity(SuperRemindActivity.class).setup().get();
        assertTrue(((MultiUsageTextView) again.findViewById(
                com.huawei.audiodevicekit.notificationbroadcastsettings.R.id.superremind_open)).getCheckedState());
    }

    /**
     * Adds the activity and a MAIN/LAUNCHER filter, so launcher queries on the package manager
     * list this package.
     */
    private void launcherApp(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /**
     * Reads the manager's current list each time, so it reflects removals as they happen.
     */
    private static boolean listed(String pkg) {
        return NoticeSettingManager.getInstance().getAppBeans().stream()
                .anyMatch(bean -> pkg.equals(bean.getPackageName()));
    }
}
