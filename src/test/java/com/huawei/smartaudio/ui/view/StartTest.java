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
