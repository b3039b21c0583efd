package com.huawei.audiodevicekit.cloudbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.audiodevicekit.cloudbase.oauth.OauthAdapter;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenHolder;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenInfo;
import com.huawei.audiodevicekit.datarouter.definition.app.DataAppInfo;
import com.huawei.audiodevicekit.helpandservice.api.OperationServiceApi;

import retrofit2.HttpException;
import standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Under the real start, the cloud API proxy builds each API from its annotations: the oauth API
 * gets an app token from the cloud stand-in and answers what it stands for; an API that needs the
 * app's authorization is not sent while no authorization is ready. One test method: a second
 * MyApplication in this JVM would meet the first one's singletons.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiProxyTest {
    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void appTokenIsIssuedAndParsedAndACallNeedingAuthorizationWaitsForIt() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        DataAppInfo app = new DataAppInfo();
        app.setAppid("10001");
        app.setAppSecret("secret");

        TokenHolder token = OauthAdapter.getAppAT(app);
        assertEquals(3600L, token.getExpiresIn());
        TokenInfo info = OauthAdapter.getTokenInfo(token.getAccessToken());
        assertEquals("10001", info.getAppid());
        assertTrue(info.getExpireIn() > 0);

        // the app's authorization has no token yet: the call is answered 401 on the phone
        try {
            ApiProxy.getApi(OperationServiceApi.class).getResources("spot1", "android", 0, 10).blockingFirst();
            fail("sent without authorization");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        assertFalse(cloud.requests().stream().anyMatch(r -> r.contains("operation-service")));
    }
}
