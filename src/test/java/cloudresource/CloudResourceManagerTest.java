package cloudresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.config.BaseConfigRequest;
import app.config.JsonConfigRequest;
import app.resource2.ResourceObservable;
import app.resource3.ResourceCheckType;
import app.resource3.ResourceStatus;
import com.huawei.audiodevicekit.libresource.api.bean.RequestCacheBean;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import device.ability.CacheStore;
import com.huawei.smartaudio.MainLooperWait;
import standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Under the real start (MyApplication), a config asked for through the resource check goes to the
 * cloud stand-in at the route config's address, is downloaded and handed over; asked for again,
 * it comes from the downloaded copy without a request. The same for a resource package of the
 * resource list, which is unpacked where the app looks for it.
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
    public void configAndResourceAreDownloadedOnceAndThenReusedFromTheCache() throws Exception {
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
        checkKept("AudioAppConfig", "config_feature", ResourceCheckType.JSON_CONFIG_CHECK);

        ResourceObservable.getInstance().addRequestTask(new JsonConfigRequest(7L, "AudioAppConfig", "config_feature"));
        assertEquals(ResourceStatus.JSON_CONFIG_READY + " config_feature " + expected, reports.poll(20, TimeUnit.SECONDS));
        assertEquals(1, cloud.requests().stream().filter(CHECK::equals).count());

        // after an app upgrade from version code 9 to 10 the config is checked again at once
        Application app = RuntimeEnvironment.getApplication();
        RequestCacheBean kept = CacheStore.getObject("AudioAppConfigconfig_feature", RequestCacheBean.class, app);
        kept.setApkVersionAtRequest("9");
        CacheStore.writeValue("AudioAppConfigconfig_feature", kept, app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(10);
        ResourceObservable.getInstance().addRequestTask(new JsonConfigRequest(7L, "AudioAppConfig", "config_feature"));
        assertEquals(ResourceStatus.JSON_CONFIG_READY + " config_feature " + expected, reports.poll(20, TimeUnit.SECONDS));
        assertEquals(2, cloud.requests().stream().filter(CHECK::equals).count());
        checkKept("AudioAppConfig", "config_feature", ResourceCheckType.JSON_CONFIG_CHECK);

        // a resource of the resource list: its package is downloaded and unpacked, then reused
        for (int i = 0; i < 2; i++) {
            ResourceObservable.getInstance().addRequestTask(new BaseConfigRequest(7L, "AudioAppRes",
                "iv_device_logo.png", ResourceCheckType.APP_RESOURCE_CHECK));
            assertTrue(reports.poll(20, TimeUnit.SECONDS).startsWith(ResourceStatus.RESOURCE_READY + " iv_device_logo.png"));
            checkKept("AudioAppRes", "iv_device_logo.png", ResourceCheckType.APP_RESOURCE_CHECK);
        }
        assertTrue(new File(FileUtils.getMenuSaveMenuFilePath("AudioAppResiv_device_logo.png"), "iv_device_logo.png").isFile());
        assertEquals(1, cloud.requests().stream().filter(r -> r.endsWith("/files/device_resources.zip")).count());
    }

    /**
     * The check's time is kept after the download that it starts (ResourceObservable.onCheckResponse), so
     * it may come after the ready report; a user's next request comes long after it.
     */
    private static void checkKept(String paramId, String fileId, ResourceCheckType type) {
        MainLooperWait.await(() -> !ResourceObservable.getInstance().isLastCheckOverdue(paramId, fileId, type.name()),
            "the check's time kept", 10000);
    }
}
