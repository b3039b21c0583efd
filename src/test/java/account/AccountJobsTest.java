package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.audiodevicekit.cloudbase.ApiProxy;
import com.huawei.audiodevicekit.cloudbase.oauth.OauthAdapter;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenHolder;
import com.huawei.audiodevicekit.datarouter.base.manager.app.AppInfoAdapter;
import com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo;
import com.huawei.audiodevicekit.datarouter.namespace.Mobile;
import com.huawei.audiodevicekit.helpandservice.api.OperationServiceApi;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.UniqueIdUtils;

import standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs of the account part under the real start. One test method: a second MyApplication in this
 * JVM would meet the first one's singletons.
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
}
