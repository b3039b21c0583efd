package com.huawei.audiodevicekit.logreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.audiodevicekit.datarouter.base.DataRouterManager;
import com.huawei.audiodevicekit.kitutils.file.DirAppender;
import com.huawei.audiodevicekit.kitutils.file.FileAppender;
import com.huawei.audiodevicekit.kitutils.file.RotateFileAppender;
import com.huawei.audiodevicekit.logreport.appender.LogDir;
import com.huawei.audiodevicekit.logreport.appender.LogUploadDir;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import app.grs.GrsUrlManager;
import standin.cloud.CloudStandIn;
import storage.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * A log cut for upload and not sent yet is taken up when the data router's log components start
 * (as the app starts them once the user joined the experience program, in the domestic region):
 * it is packed (compressed, encrypted) and uploaded to the log server that the route config
 * names, here the cloud stand-in, and removed once the server confirmed it. The app's own HTTPS
 * client is used with the platform's trust, as RetrofitHelperTest does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class UploadManagerTest {
    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void waitingLogIsPackedAndUploadedAtStart() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        ContextUtils.setContext(app);
        ProductConfig2.getInstance().setProductType(ProductConfig2.ProductType.SMART_AUDIO);
        DBDataHelper.init(app);
        GrsUrlManager.getInstance().init("test", app, "CN", false);
        PreferenceStore.getInstance().putBoolean("isJoinExperienceProgram", true);

        LogDir dir = new LogDir("HAAM", "1.0.0", "5ha5n");
        File cut = new File(AppenderManager.getPath(app, dir, new LogUploadDir(dir, System.currentTimeMillis())));
        assertTrue(cut.mkdirs());
        Files.write(new File(cut, "app.log").toPath(), "a line of log\n".getBytes(StandardCharsets.UTF_8));

        DataRouterManager.getInstance(app).onCreate(app);

        long end = System.currentTimeMillis() + 20000;
        while (cut.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        List<String> asked = cloud.requests();
        assertTrue(asked.toString(), asked.stream().anyMatch(r -> r.startsWith("POST /v2/getServerDomain")));
        assertTrue(asked.toString(), asked.stream().anyMatch(r -> r.startsWith("POST /v2/getUploadInfo")));
        assertTrue(asked.toString(), asked.stream().anyMatch(r -> r.startsWith("PUT /logupload/file/")));
        assertTrue(asked.toString(), asked.stream().anyMatch(r -> r.startsWith("POST /v2/notifyUploadSucc")));
        assertFalse("removed once sent", cut.exists());
    }

    /**
     * A rotated log (as the compressed log is) whose cut can't be written, here as a folder stands
     * where the cut file goes, is kept for the next round and not deleted as if it had been copied.
     */
    @Test
    public void rotatedLogIsKeptWhenItsCutCannotBeWritten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File logs = new File(app.getFilesDir(), "logs");
        DirAppender dir = DirAppender.create("test", logs.getPath(), null);
        RotateFileAppender log = RotateFileAppender.RotateFileAppenderBuilder
            .builder("test", new File(logs, "compress").getPath()).isAppend(true).maxSize(10).rotateSizeInMB(1).build();
        dir.addChild(log);
        log.write("a line of log\n".getBytes(StandardCharsets.UTF_8));
        File cut = new File(app.getFilesDir(), "cut");
        assertTrue(new File(new File(cut, "compress"), "taken").mkdirs());

        dir.truncateTo(cut);
        assertEquals(14, log.size());
    }

    /** A log whose cut folder can't be made (a file has its name) keeps its lines for the next round. */
    @Test
    public void logIsKeptWhenItsCutFolderCannotBeMade() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File logs = new File(app.getFilesDir(), "logs");
        DirAppender dir = DirAppender.create("test", logs.getPath(), null);
        FileAppender log = FileAppender.create("test", new File(logs, "app.log").getPath(), true);
        dir.addChild(log);
        log.write("a line of log\n".getBytes(StandardCharsets.UTF_8));
        File taken = new File(app.getFilesDir(), "taken");
        assertTrue(taken.createNewFile());

        dir.truncateTo(new File(taken, "cut"));
        assertEquals(14, log.size());
    }
}
