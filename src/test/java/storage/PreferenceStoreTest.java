package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * After the application's start (MyApplication, from the manifest): preferences keep typed values,
 * assets are read, and the path plugin names the app's files directory.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    @Test
    public void preferencesAndAssets() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore store = PreferenceStore.getInstance();
        store.putString("s", "v");
        store.putBoolean("b", true);
        store.putLong("l", 7L, true);
        store.putInt("i", 3);
        assertEquals("v", store.getString("s"));
        assertEquals(true, store.getBoolean("b", false));
        assertEquals(7L, store.getLong("l"));
        assertEquals(3, store.getInt("i", 0));
        store.remove("s");
        assertEquals("d", store.getString("s", "d"));

        String text = FileIOUtils.readFileText("version_check_config.json", app);
        assertTrue(text.startsWith("{") || text.startsWith("["));
        assertEquals(text.replace("\n", "").replace("\r", ""),
                AssetsUtils.readAssetText(app, "version_check_config.json"));
        assertEquals("", FileIOUtils.readFileText("no_such_file.json", app));

        // files go under the app's files directory, as the log report and file transfers ask
        File dir = new File(Plugin.get(PathProvider.class).getPath(app));
        assertTrue(dir.isDirectory());
        assertEquals(app.getFilesDir().getAbsoluteFile().toPath().normalize(), dir.toPath());
    }
}
