package yj;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.logreport.AppenderManager;
import com.huawei.audiodevicekit.questionandfeedback.model.FeedbackModel;
import com.huawei.audiodevicekit.questionandfeedback.model.constants.FeedbackConstants;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Collects the log that a question and feedback form uploads: the log report files that the app
 * keeps (AppenderManager's log report directory), packed into one zip in the feedback cache
 * directory. A collection in progress can be cancelled for its device; the collector then drops the
 * zip. The headset's own log files are not fetched: the protocol tables name their commands
 * (Command.COMMAND_ID_LOG_*) but no service id for them.
 */
public final class LogCollector {
    private static final String TAG = "LogCollector";

    private static final LogCollector INSTANCE = new LogCollector();

    private volatile String collectingMac;

    private volatile boolean cancelled;

    private LogCollector() {
    }

    public static LogCollector getInstance() {
        return INSTANCE;
    }

    public boolean isCollecting() {
        return collectingMac != null;
    }

    /**
     * Packs the log files for the device into a zip.
     *
     * @param context context
     * @param mac the device that the form is about
     * @return the zip, or null when the collection was cancelled or failed
     */
    public File collect(Context context, String mac) {
        collectingMac = mac == null ? "" : mac;
        cancelled = false;
        File dir = new File(context.getCacheDir(), FeedbackConstants.CACHE_DIR_NAME);
        File zip = new File(dir, "log_" + System.currentTimeMillis() + ".zip");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File root = new File(AppenderManager.getLogReportDir(context));
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                addFiles(out, root, "");
            }
            if (cancelled) {
                zip.delete();
                return null;
            }
            return zip;
        } catch (IOException e) {
            LogUtils.e(TAG, "collect log failed");
            zip.delete();
            return null;
        } finally {
            collectingMac = null;
        }
    }

    private void addFiles(ZipOutputStream out, File file, String prefix) throws IOException {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (cancelled) {
                return;
            }
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                addFiles(out, child, name + "/");
                continue;
            }
            out.putNextEntry(new ZipEntry(name));
            try (InputStream in = new FileInputStream(child)) {
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
            }
            out.closeEntry();
        }
    }

    /**
     * Stops the collection for the device, if one runs for it.
     *
     * @param mac the device
     * @param callback told whether a collection was stopped
     */
    public void cancelLogCollect(String mac, FeedbackModel.LogUploadCancelCallback callback) {
        String current = collectingMac;
        if (current == null || !TextUtils.equals(current, mac == null ? "" : mac)) {
            callback.logUploadCancelFail();
            return;
        }
        cancelled = true;
        callback.logUploadCancelSuccess();
    }
}
