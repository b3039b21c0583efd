package devices.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import storage.PreferenceStore;

/**
 * The locale-change receiver that LocaleManager registers compares the region with the one the
 * privacy agreement was signed in: a new region clears the app's data, the same one keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleManagerTest {
    @Test
    public void localeChangeClearsDataOnlyWhenTheRegionMoved() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        LocaleManager.getInstance().init();

        assertEquals("kept", afterLocaleChange(app, RegionUtils.getCountryCode(app)));
        assertEquals("", afterLocaleChange(app, "ZZ"));
    }

    private static String afterLocaleChange(Application app, String agreedCountry) {
        ProtocolUploadApi.getInstance().setRecentAgreements("{\"countryCode\":\"" + agreedCountry + "\"}");
        PreferenceStore.getInstance().putString("marker", "kept");
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return PreferenceStore.getInstance().getString("marker", "");
    }
}
