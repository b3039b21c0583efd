/*
 * Checks the default upload policy's filters one at a time on directories under the app's files
 * directory. A filter answers with a FilterResult (DENY, NEXT or ALLOW) or refuses by throwing an
 * exception. An empty directory is denied and is rejected as empty. A fresh 10 KB log passes the
 * modified-time, exception and interval filters with NEXT, is rejected as too small, and gets
 * ALLOW once its times are set back. IntervalFilter compares the time given to saveUploadTime with
 * the one-hour gap. startDataRouter runs before each test, so every filter call finds the context
 * and the router ready.
 */
package com.huawei.audiodevicekit.logreport.upload.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.huawei.audiodevicekit.datarouter.base.DataRouterManager;
import com.huawei.audiodevicekit.kitutils.file.DirAppender;
import com.huawei.audiodevicekit.kitutils.file.FileAppender;
import com.huawei.audiodevicekit.logreport.policy.DefaultUploadPolicySelector.DefaultUploadPolicy;
import com.huawei.audiodevicekit.logreport.upload.exception.IntervalTooShort;
import com.huawei.audiodevicekit.logreport.upload.exception.LogFileEmpty;
import com.huawei.audiodevicekit.logreport.upload.exception.LogSizeTooSmall;
import com.huawei.audiodevicekit.utils.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The rules of the timed log upload (default policy: 64 KB, 600 s unchanged, 3600 s between two
 * uploads of one directory), filter by filter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadFilterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final DefaultUploadPolicy policy = DefaultUploadPolicy.DEFAULT;

    /** The upload times are kept in the data router's cache, as the app starts it. */
    @Before
    public void startDataRouter() {
        ContextUtils.setContext(app);
        DataRouterManager.getInstance(app).onCreate(app);
    }

    @Test
    public void emptyDirectoryIsNeverUploaded() throws Exception {
        // No file is added to this directory, so it has nothing to upload.
        DirAppender dir = DirAppender.create("test", new File(app.getFilesDir(), "empty").getPath(), null);
        assertEquals(FilterResult.DENY, new LatestModifiedFilter().filter(app, policy, dir));
        // The same empty directory is refused in two ways: LatestModifiedFilter returns DENY,
        // while LogSizeFilter throws LogFileEmpty and returns nothing.
        assertThrows(LogFileEmpty.class, () -> new LogSizeFilter().filter(app, policy, dir));
    }

    @Test
    public void smallFreshLogWaitsAndOldOneGoes() throws Exception {
        File path = new File(app.getFilesDir(), "logs");
        DirAppender dir = DirAppender.create("test", path.getPath(), null);
        FileAppender log = FileAppender.create("test", new File(path, "COMMON_LOG_SINGLE.log").getPath(), true);
        dir.addChild(log);
        // 10 * 1024 = 10240 bytes is below the 64 KB (65536-byte) minimum, which is why
        // LogSizeFilter throws LogSizeTooSmall below.
        log.write(new byte[10 * 1024]);
        // Flushed so the written bytes are in the file before the filters read its size and time.
        log.flush();

        // The log was written moments ago, well inside the 600 s window, so the filter passes the
        // decision on rather than allowing the upload.
        assertEquals(FilterResult.NEXT, new LatestModifiedFilter().filter(app, policy, dir));
        assertEquals(FilterResult.NEXT, new ExceptionLogFilter().filter(app, policy, dir));
        // No upload time has been saved for this directory in this test, so the interval check
        // passes.
        assertEquals(FilterResult.NEXT, new IntervalFilter().filter(app, policy, dir));
        assertThrows(LogSizeTooSmall.class, () -> new LogSizeFilter().filter(app, policy, dir));

        // 11 * 60 * 1000 = 660000 ms, which is past the 600 s unchanged limit.
        long elevenMinutesAgo = System.currentTimeMillis() - 11 * 60 * 1000L;
        new File(log.path().getPath()).setLastModified(elevenMinutesAgo);
        // The directory is set back as well as the log, so neither keeps the time of the fresh
        // write.
        path.setLastModified(elevenMinutesAgo);
        assertEquals(FilterResult.ALLOW, new LatestModifiedFilter().filter(app, policy, dir));
    }

    @Test
    public void directoryUploadedWithinTheHourWaits() throws Exception {
        DirAppender dir = DirAppender.create("test", new File(app.getFilesDir(), "sent").getPath(), null);
        IntervalFilter interval = new IntervalFilter();
        interval.saveUploadTime(dir, System.currentTimeMillis() - 30 * 60 * 1000L);
        assertThrows(IntervalTooShort.class, () -> interval.filter(app, policy, dir));
        // A second save replaces the first: 61 minutes (3660 s) is over 3600 s, so the same filter
        // now answers NEXT instead of throwing.
        interval.saveUploadTime(dir, System.currentTimeMillis() - 61 * 60 * 1000L);
        assertEquals(FilterResult.NEXT, interval.filter(app, policy, dir));
    }
}
