package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.audiodevicekit.hwid.view.LoginBridgeActivity;
import com.huawei.audiodevicekit.utils.UserIdManager;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smartaudio.StartHarness;

import torberio.TorbeRioSignInListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Signing in through the bridge page and out through the account app's broadcast, under the real
 * start. One test method: a second MyApplication in this JVM would meet the first one's singletons.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {
    @Test
    public void signInThroughTheBridgeAndOutByTheAccountAppsBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHarness.installProviders(app);
        // the phone has the account app, and its sign-in page signs this account in
        PackageInfo hms = new PackageInfo();
        hms.packageName = "com.huawei.hwid";
        hms.applicationInfo = new ApplicationInfo();
        hms.applicationInfo.packageName = "com.huawei.hwid";
        // Registers the account app's package with the shadow package manager, so the phone
        // appears to have it installed.
        shadowOf(app.getPackageManager()).installPackage(hms);
        // The uid 1001 given here is what both assertions after the bridge's result expect.
        HuaweiIdAuthManager.standInSignIn(
                new AuthHuaweiId("1001", "open-1", "union-1", "Ann", "", "at-1", "CN", "CN", 3600L));
        // A one-element array lets the anonymous listener store the id that the test reads after
        // the callback.
        AuthHuaweiId[] signedIn = new AuthHuaweiId[1];
        HwAccountApi.getInstance().login(app, new TorbeRioSignInListener() {
            @Override
            public void onUserInfo(MobileUserInfo userInfo) {
            }

            @Override
            public void onAuthSuccess(AuthHuaweiId id) {
                signedIn[0] = id;
            }

            @Override
            public void onFailed(int errorCode) {
            }
        });

        // login starts the bridge page rather than running it, so its intent is taken from the
        // shadow application and built into an activity here.
        Intent bridge = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(LoginBridgeActivity.class, bridge).setup().get();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        // Answering the page's request with RESULT_OK and an empty intent completes the sign-in,
        // and the assertions below read the result at once.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, new Intent());
        assertEquals("1001", signedIn[0].getUid());
        assertEquals("1001", UserIdManager.getInstance().getUserId());
        assertTrue(activity.isFinishing());

        // the account is removed in the account app, which tells the apps
        app.sendBroadcast(new Intent("com.huawei.hwid.ACTION_REMOVE_ACCOUNT"));
        // Idling the main looper delivers the broadcast before the user id is read; without it the
        // id would still read 1001.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", UserIdManager.getInstance().getUserId());
    }
}
