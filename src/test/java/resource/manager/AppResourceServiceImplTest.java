package resource.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audioappnearby.bean.NearbyThemeLayoutBean;

import app.cynono.contract.EqContract;
import app.grs.GrsUrlManager;
import app.resource4.CloudResourceLoader;
import resource.NearbyResourceManager;
import router.FentaViaHelper;
import standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The app resource service, as the router hands it out, fetches a model's resource package from the
 * cloud (its product config, then the package that the config names), unpacks it, and then answers
 * the device image (to the cloud resource loader) and the text files from it, without asking the
 * cloud again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourceServiceImplTest {
    private static final String MODEL = "00000A";

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void downloadsThePackageThenAnswersImageAndTexts() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        GrsUrlManager.getInstance().init("test", app, "CN", false);
        EqContract service = FentaViaHelper.getService(EqContract.class, "/resourcemanagement/service/AppResourceApi");
        assertTrue(service instanceof AppResourceServiceImpl);

        assertEquals("", CloudResourceLoader.getInstance().getAppResourcePath(MODEL, "00", "iv_device_logo.png"));
        assertFalse(service.isEqUpdated(MODEL, "00", "iv_device_logo.png"));

        CompletableFuture<Boolean> done = new CompletableFuture<>();
        service.fetchEqModesAsync(MODEL, "00", "iv_device_logo.png", (modelId, success) -> {
            if (MODEL.equals(modelId)) {
                done.complete(success);
            }
        });
        assertTrue(done.get(20, TimeUnit.SECONDS));
        assertTrue(cloud.requests().contains("GET /00000A/00000A.json"));
        assertTrue(cloud.requests().contains("GET /00000A/00000A_00.zip"));

        String image = CloudResourceLoader.getInstance().getAppResourcePath(MODEL, "00", "iv_device_logo.png");
        assertEquals(new File(app.getFilesDir(), "00000A/00/iv_device_logo.png").getCanonicalPath(), image);
        assertTrue(new File(image).length() > 0);
        // the size the downloaded config gives for the package
        assertEquals(1, service.getEqVersion(MODEL, "00"));

        // asked again (an empty sub model stands for "00"), it answers from the package it has
        int asked = cloud.requests().size();
        CompletableFuture<Boolean> again = new CompletableFuture<>();
        service.syncEqModes(MODEL, "", "iv_device_logo.png", (modelId, valid) -> again.complete(valid));
        assertTrue(again.get(20, TimeUnit.SECONDS));
        assertEquals(asked, cloud.requests().size());

        NearbyThemeLayoutBean layout = NearbyResourceManager.getInstance().getThemeLayoutBean(MODEL, "00");
        assertEquals("nearby_background.png", layout.getBackgroundName());
    }
}
