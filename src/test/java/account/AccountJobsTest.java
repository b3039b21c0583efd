package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.huawei.audiodevicekit.cloudbase.ApiProxy;
import com.huawei.audiodevicekit.cloudbase.oauth.OauthAdapter;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenHolder;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfoAdapter;
import com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo;
import com.huawei.audiodevicekit.datarouter.namespace.Mobile;
import com.huawei.audiodevicekit.help.R;
import com.huawei.audiodevicekit.help.ui.WebViewActivity;
import com.huawei.audiodevicekit.helpandservice.api.OperationServiceApi;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.view.VerifyPasswordActivity;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.UniqueIdUtils;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smartaudio.MainLooperWait;
import com.huawei.smartaudio.StartHarness;
import com.huawei.smartaudio.ui.view.AppHomeActivity;

import app.AppInitializer;
import app.idauth.IdAuthApi;
import app.listener.DeviceListenerRegistry;
import router.FentaViaHelper;
import security.AddressConverter;
import security.AesCipher;
import security.SecretKeyUtils;
import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;
import storage.PreferenceStore;
import torberio.TorbeRioResultCallback;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Jobs of the account part, under the real start where they rest on it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void appTokenHandedToTheAppInfoAdapterAuthorizesCloudCalls() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        DataAppInfo app = new DataAppInfo();
        app.setAppid("10001");
        app.setAppSecret("secret");
        TokenHolder token = OauthAdapter.getAppAT(app);
        app.setAccessToken(token.getAccessToken());
        app.setExpirationTimeSecs(token.getExpiresIn());

        // what a start after consent sets, and the audio cloud's requests carry
        Mobile.Config.Setter.UniqueId.set(UniqueIdUtils.getAltUniqueId());
        // as a refresh of the app's token hands it on
        Plugin.get(AppInfoAdapter.class).init(app);

        assertNotNull(ApiProxy.getApi(OperationServiceApi.class).getResources("spot1", "android", 0, 10)
                .blockingFirst());
        assertTrue(cloud.requests().stream().anyMatch(r -> r.contains("operation-service")));
    }

    @Test
    public void privilegeOfTheDeviceIsAskedFromTheCloud() throws Exception {
        CloudStandIn.start();
        RegionUtils.setCountryCode("CN"); // the awards are given in China
        DeviceListenerRegistry privilege = FentaViaHelper.getService(DeviceListenerRegistry.class,
                "/privilege/service/PrivilegeManager");
        CompletableFuture<String> award = new CompletableFuture<>();
        privilege.registerListener("PrivilegeCard", "SN0000000001", "000167",
                (show, url) -> award.complete(show ? url : "none"));
        assertEquals("https://consumer.vendor.example/files/award/index.html", award.get(20, TimeUnit.SECONDS));
        // the card's button opens the award page, which loads that address
        StartHarness.connectWifi(RuntimeEnvironment.getApplication());
        WebView page = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("privilege_url", award.get())).setup().get().findViewById(R.id.wb_content);
        MainLooperWait.settle(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(award.get(), shadowOf(page).getLastLoadedUrl());

        // a device with no right in its model's award group has nothing to show
        CompletableFuture<String> none = new CompletableFuture<>();
        privilege.registerListener("PrivilegeCard", "SN0000000009", "000167",
                (show, url) -> none.complete(show ? url : "none"));
        assertEquals("none", none.get(20, TimeUnit.SECONDS));
    }

    /**
     * Device-ID authentication: with the account signed in, the connected headset (whose model the
     * auth config names) is asked for the phone's address, takes a new auth key under its public
     * key, checks the proof of its challenge, and the message key is derived from its salt.
     */
    @Test
    public void deviceIdAuthWithTheHeadsetDerivesTheMessageKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        HeadsetStandIn headset = new HeadsetStandIn("AA:BB:CC:DD:EE:01", "Buds");
        headset.install();
        try {
            StartHarness.installProviders(app);
            HwAccountApi.getInstance().saveUserLoginInfo(
                    new AuthHuaweiId("1001", "open-1", "union-1", "Ann", "", "at-1", "CN", "CN", 3600L));
            // what the splash page starts once the statement is agreed, then the home page connects
            AppInitializer.getInstance().initIfAgreed();
            Robolectric.buildActivity(AppHomeActivity.class).setup();
            String[] msgKey = new String[1];
            IdAuthApi.getInstance().getMsgKey("AA:BB:CC:DD:EE:01", key -> msgKey[0] = key);
            MainLooperWait.await(() -> msgKey[0] != null, "the message key", 30000);
            assertEquals(32, msgKey[0].length()); // 16 bytes in hex
            // the auth id is the phone's address that the headset gave and the account's hash
            assertTrue(headset.getAuthKeys().containsKey("020000000001" + "1001".hashCode()));
        } finally {
            headset.stop();
        }
    }

    @Test
    public void storedSecretsAreEncryptedWithTheDerivedKeysAndReadBack() {
        // the start has derived the root key from its parts and stored a work key under it
        String storedWorkKey = PreferenceStore.getInstance().getString("work_keys", "");
        assertFalse(storedWorkKey.isEmpty());
        assertEquals(40, SecretKeyUtils.getWorkKeys(false).length);

        String mac = "AA:BB:CC:DD:EE:FF";
        String stored = AddressConverter.encrypt(mac);
        assertNotEquals(mac, stored);
        assertEquals(mac, AddressConverter.decrypt(stored));
        // a cut stored value reads back as nothing
        assertEquals("", AddressConverter.decrypt(stored.substring(0, stored.length() - 2)));
        // not the all-zero key that a missing work key leaves
        assertNotEquals(mac, new String(AesCipher.decrypt(ByteConvertUtil.hexStringToBytes(stored), 0,
                new byte[0], 0), StandardCharsets.UTF_8));
    }

    @Test
    @Config(application = Application.class)
    public void passwordIsVerifiedByTheAccountAppBeforeTheProtectedAction() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        // the phone's account app has the verification page
        ResolveInfo page = new ResolveInfo();
        page.activityInfo = new ActivityInfo();
        page.activityInfo.packageName = "com.huawei.hwid";
        page.activityInfo.name = "VerifyPassword";
        Intent verify = new Intent(Intent.ACTION_VIEW, Uri.parse("hwid://com.huawei.hwid/VerifyPwdAddTCSI"))
                .setPackage("com.huawei.hwid");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(verify, page);
        int[] result = {-1};
        HwAccountApi.getInstance().checkUserPassword(app, new TorbeRioResultCallback() {
            @Override
            public void onSuccess() {
                result[0] = 1;
            }

            @Override
            public void onError(int errorCode) {
                result[0] = 0;
            }
        });

        Activity bridge = Robolectric.buildActivity(VerifyPasswordActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(bridge).getNextStartedActivityForResult();
        shadowOf(bridge).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("allowTCISToken", "t-1"));
        assertEquals(1, result[0]);
        assertTrue(bridge.isFinishing());
        // a cancelled check gives no result, and the bridge closes all the same
        bridge = Robolectric.buildActivity(VerifyPasswordActivity.class).setup().get();
        shadowOf(bridge).receiveResult(shadowOf(bridge).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(bridge.isFinishing());
    }
}
