/*
 * Checks that OkHttpUtil.syncGetRequest returns null for an http address and a 200 response for
 * the same path over https. The request log of the server that CloudStandIn starts holds only one
 * entry. Trust is installed once for the class, and the server is stopped after each test.
 */
package com.huawei.audiodevicekit.net.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Response;

/**
 * The app's OkHttp client (secure socket factory, strict host name check) sends https requests
 * only: an http address is dropped before it reaches the network.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest {
    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void onlyHttpsAddressesAreRequested() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        OkHttpUtil http = OkHttpUtil.getInstance(app);

        // Swapping the scheme keeps the host and path. The null result, together with the count of
        // 1 checked below, shows this request never reached the server.
        assertNull(http.syncGetRequest(cloud.base().replace("https:", "http:") + "/files/config_feature.json", null));
        // try-with-resources closes the response body after the status is read.
        try (Response response = http.syncGetRequest(cloud.base() + "/files/config_feature.json", null)) {
            assertEquals(200, response.code());
        }
        assertEquals(1, cloud.requests().size());
    }
}
