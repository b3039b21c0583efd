package com.huawei.smartaudio.ui.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.audiodevicekit.hwid.view.LoginBridgeActivity;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smartaudio.MainLooperWait;
import com.huawei.smartaudio.R;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;
import com.huawei.smartaudio.ui.view.BottomSheetActivity;

import app.AppInitializer;
import ohos.ace.adapter.capability.bridge.BridgeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Home's Me tab: its page's taps reach the app over the page's bridge, and the app answers the page.
 * One test method: a second MyApplication in this JVM would meet the first one's singletons.
 */
@RunWith(RobolectricTestRunner.class)
public class MePageTest {
    @Test
    public void pageOpensSettingsAsksForFeedbackAndSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        StartHarness.connectWifi(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        StartHarness.installApp(app, "com.huawei.hwid"); // the account app, whose sign-in page signs Ann in
        HuaweiIdAuthManager.standInSignIn(
                new AuthHuaweiId("1001", "open-1", "union-1", "Ann", "", "at-1", "CN", "CN", 3600L));
        AppInitializer.getInstance().initIfAgreed(); // what the splash page starts once the statement is agreed
        AppHomeActivity home = Robolectric.buildActivity(AppHomeActivity.class).setup().get();
        home.findViewById(R.id.rb_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BridgeManager page = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof HiFragment && fragment.isResumed() ? ((HiFragment) fragment).getBridgeManager() : page;
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue; // what the home page started before
        }

        page.callMessage("Bridge", "setting");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        page.callMessage("Bridge", "problem_feedback");
        assertTrue(ShadowLog.getLogsForTag("SdkFeedbackProblemManager").stream()
                .anyMatch(log -> log.msg.startsWith("gotoFeedback from " + AppHomeActivity.class.getName())));

        page.callMessage("Bridge", "user_account");
        Activity signIn = Robolectric.buildActivity(LoginBridgeActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        ShadowActivity.IntentForResult accountPage = shadowOf(signIn).getNextStartedActivityForResult();
        shadowOf(signIn).receiveResult(accountPage.intent, Activity.RESULT_OK, new Intent());
        BridgeManager told = page;
        MainLooperWait.await(() -> told.getSentMessages().stream().anyMatch(m -> "user_login_success".equals(m[1])),
                "user_login_success", 10000);
        assertEquals("Ann", ((Bridge) page.getPlugin("Bridge")).getUserName());

        // signed in, the same tap asks whether to sign out
        page.callMessage("Bridge", "user_account");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(home.getString(R.string.account_logout_notify), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.huawei.audiodevicekit.presetkit.R.id.tv_content_text)).getText().toString());
    }
}
