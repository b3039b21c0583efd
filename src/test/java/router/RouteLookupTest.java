package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.didi.drouter.api.DRouter;
import com.huawei.audiodevicekit.privacystatement.api.PrivacyStatementRouterApi;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.privacy.PrivacyAgreementView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page opens by its route path: DRouter finds the activity that RouterLoader lists for the path
 * and starts it with the extras given; a service is found by the interface and path that callers
 * ask for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteLookupTest {
    @Test
    public void routePathStartsItsActivityWithExtras() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        FentaViaHelper.init(app, "test");

        DRouter.build("/theme/activity/ThemeActivity").putExtra("mac", "AA:BB:CC:DD:EE:01").start(app);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.huawei.audiodevicekit.theme.ThemeActivity", started.getComponent().getClassName());
        assertEquals("AA:BB:CC:DD:EE:01", started.getStringExtra("mac"));
    }

    @Test
    public void serviceFoundByInterfaceAndPath() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        FentaViaHelper.init(app, "test");

        assertTrue(FentaViaHelper.getService(PrivacyAgreementView.class,
            "/privacystatement/service/PrivacyStatementHelper") instanceof PrivacyStatementRouterApi);
        assertNull(FentaViaHelper.getService(PrivacyAgreementView.class, "/privacystatement/service/Nothing"));
    }
}
