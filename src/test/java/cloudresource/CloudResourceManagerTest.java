package cloudresource;

import static org.junit.Assert.assertEquals;

import app.config.JsonConfigRequest;
import app.resource2.ResourceObservable;
import app.resource3.ResourceStatus;
import standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Under the real start (MyApplication), a config asked for through the resource check goes to the
 * cloud stand-in at the route config's address, is downloaded and handed over; asked for again,
 * it comes from the downloaded copy without a request.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudResourceManagerTest {
    private static final String CHECK = "GET /servicesupport/updateserver/data/"
        + "com.huawei.audiodevicemanager_Settings_Config?ParamId=AudioAppConfig";

    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void configIsDownloadedOnceAndThenReusedFromTheCache() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        LinkedBlockingQueue<String> reports = new LinkedBlockingQueue<>();
        ResourceObservable.getInstance().addListener((id, status, paramId, fileId, data) -> {
            if (id == 7L) {
                reports.add(status + " " + fileId + " " + data);
            }
        });
        String expected = new String(Files.readAllBytes(
            Paths.get("stubs/host/standin/cloud/data/files/config_feature.json")), StandardCharsets.UTF_8).trim();

        ResourceObservable.getInstance().addRequestTask(new JsonConfigRequest(7L, "AudioAppConfig", "config_feature"));
        assertEquals(ResourceStatus.JSON_CONFIG_READY + " config_feature " + expected, reports.poll(20, TimeUnit.SECONDS));
        assertEquals(1, cloud.requests().stream().filter(CHECK::equals).count());

        ResourceObservable.getInstance().addRequestTask(new JsonConfigRequest(7L, "AudioAppConfig", "config_feature"));
        assertEquals(ResourceStatus.JSON_CONFIG_READY + " config_feature " + expected, reports.poll(20, TimeUnit.SECONDS));
        assertEquals(1, cloud.requests().stream().filter(CHECK::equals).count());
    }
}
