package com.huawei.smartaudio.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.smartaudio.StartHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher shows the privacy consent on the first run; agreeing opens the home screen,
 * and the agreement is remembered for the next start's splash page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void consentOnFirstRunThenHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);

        Activity welcome = launch();
        assertEquals(AudioWelcomeActivity.class, welcome.getClass());

        welcome.findViewById(com.huawei.smartaudio.R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Activity next = follow(splash);
        assertEquals(AppHomeActivity.class, next.getClass());
        // home asks for the Bluetooth permission under its popup, which goes once the user allows it
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(next).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app).grantPermissions(names);
        next.onRequestPermissionsResult(asked.requestCode, names, new int[names.length]);
        assertFalse(popup.isShowing());

        // what the next start's splash page reads
        assertTrue(ProtocolUploadApi.getInstance().isAgreeHwStatement());
    }

    /**
     * A first refusal of the Bluetooth permission on the home screen, which the system would ask
     * again, is asked once more instead of pointing to the system settings.
     */
    @Test
    public void firstRefusalOfBluetoothPermissionIsAskedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        launch().findViewById(com.huawei.smartaudio.R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity home = follow(shadowOf(app).getNextStartedActivity());
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] refused = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(names[i], true);
            refused[i] = android.content.pm.PackageManager.PERMISSION_DENIED;
        }
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            // what the home page opened before the answer
        }
        // the system's answer, as it reaches the page
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, refused));
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult again = shadowOf(home).getNextStartedActivityForResult();
        assertTrue(again != null && again.requestCode == asked.requestCode);
    }

    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity of the intent and, as the splash page hands on, the one that it opens. */
    @SuppressWarnings("unchecked")
    private Activity follow(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return activity instanceof SplashActivity ? follow(next) : activity;
    }
}
