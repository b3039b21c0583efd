package app.grs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.huawei.audiodevicekit.utils.ContextUtils;

import config.EndpointKey;
import config.PackageName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Service URLs come from the route config asset, per service name and endpoint key (GRS online is
 * off), for the country that init was given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrsUrlManagerTest {
    @Test
    public void resolvesServiceUrlsFromTheRouteConfigAsset() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        GrsUrlManager grs = GrsUrlManager.getInstance();
        grs.init("test", app, "CN", false);

        assertEquals("https://127.0.0.1:18443/", grs.getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.BASE_URL));
        assertEquals("https://127.0.0.1:18443",
            grs.getGrsUrl(PackageName.AGREEMENT_SERVICE, EndpointKey.DTRUST_TERMS));
    }
}
