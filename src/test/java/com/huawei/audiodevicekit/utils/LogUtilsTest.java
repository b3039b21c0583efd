/*
 * Checks the app logger once its log callback is set: an info line reaches only the callback,
 * while an error line reaches both the callback and Robolectric's captured logcat. It also checks
 * that the sensitive-data manager masks every blacklisted word and MAC in a string.
 */
package com.huawei.audiodevicekit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.huawei.audiodevicekit.kitutils.sensitive.SensitiveManager;
import com.huawei.audiodevicekit.kitutils.sensitive.SensitiveType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's log as its start sets it up (release build): warnings and errors reach logcat under
 * the app's prefixed tag, info only reaches the log callback.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {
    @Test
    public void releaseLogKeepsInfoOutOfLogcat() {
        List<String> callback = new ArrayList<>();
        LogUtils.initLogCallback((level, tag, msg) -> callback.add(level + " " + msg));
        // Drops logcat lines from earlier work so only this test's lines are counted.
        ShadowLog.clear();

        LogUtils.i("Probe", "quiet %d", 1);
        LogUtils.e("Probe", "loud %d", 2);

        List<ShadowLog.LogItem> logcat = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only lines under this tag's prefixed form count, since other code may log meanwhile.
            if (item.tag.startsWith("SmartAudio[Probe--")) {
                logcat.add(item);
            }
        }
        assertEquals(1, logcat.size());
        assertEquals(Log.ERROR, logcat.get(0).type);
        assertEquals("--loud 2", logcat.get(0).msg);
        // Log.INFO is 4 and Log.ERROR is 6, so the callback must hold "4 quiet 1" and "6 --loud
        // 2"; the "--" prefix appears only on the error text.
        assertTrue(callback.contains(Log.INFO + " quiet 1"));
        assertTrue(callback.contains(Log.ERROR + " --loud 2"));
    }

    @Test
    public void everyBlacklistedItemOfAnArgumentIsMasked() {
        SensitiveManager manager = SensitiveManager.getInstance();
        manager.addBlackItem(SensitiveType.Common, "alice");
        manager.addBlackItem(SensitiveType.Common, "bob");
        manager.addBlackItem(SensitiveType.Mac, "AA:BB:CC:DD:EE:FF");
        String masked = manager.desensitize("alice bob AA:BB:CC:DD:EE:FF");
        // The manager is a singleton, so its blacklist is cleared before the assert, and a failing
        // assert cannot leave entries behind for other tests.
        manager.clearBlacklist();
        assertFalse(masked, masked.matches(".*(alice|bob|CC:DD).*"));
    }
}
