/*
 * Picks the AamSdkConfig used at runtime from a downloaded JSON file under the system file path
 * and a copy bundled in the assets, keeping the one with the higher version. init starts the load
 * once per instance on a pool thread and returns before it finishes, and the choice lands in the
 * config field. The constructor fixes the download path and builds a default client with both
 * permission flags set.
 */
package app.mivitor;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.resourcemanagement.entity.AamSdkClient;
import com.huawei.audiodevicekit.resourcemanagement.entity.AamSdkConfig;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.JsonFileUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.io.File;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * aamSdkConfig的配置服务，进行配置初始化的相关工作
 *
 */
public class AamSdkConfigImpl {
    private static final String TAG = "AamSdkConfigImpl";

    /**
     * The path is the system file path followed by the fixed folders 00000A and 00 and the file
     * AamSdkConfig.json.
     */
    private final String configPath;
    private AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Written by loadConfig on the pool thread, so it stays null until that run completes.
     */
    private AamSdkConfig config;
    private final AamSdkClient client;

    public AamSdkConfigImpl() {
        configPath = FileUtils.getSystemFilePath() + File.separator + "00000A" + File.separator + "00" +
                File.separator + "AamSdkConfig.json";

        client = new AamSdkClient();
        client.setPackageName("defaultClient");
        client.setHasBindServicePermission(true);
        client.setHasContentProviderPermission(true);
    }

    // 合并本地json文件和外置磁盘配置文件，取最高版本的作为运行配置
    private synchronized void loadConfig() {
        // Each run replaces config from scratch, and the instance lock makes overlapping runs take
        // turns.
        LogUtils.d(TAG, "initAamSdkConfig");

        // 下载文件路径中下载的配置文件
        AamSdkConfig downloadConfig = null;
        // assets中的配置文件
        AamSdkConfig localConfig = null;

        String jsonDownloadConfig = JsonFileUtils.readFile(configPath);
        // Missing or empty file content leaves downloadConfig null, so the asset copy or the empty
        // default decides.
        if (!TextUtils.isEmpty(jsonDownloadConfig)) {
            downloadConfig = (AamSdkConfig) GsonUtils.jsonToType(jsonDownloadConfig, AamSdkConfig.class);
        }
        String jsonLocalConfig = JsonFileUtils.readAssetFile(ContextUtils.getContext(), "AamSdkConfig.json");
        if (!TextUtils.isEmpty(jsonLocalConfig)) {
            localConfig = (AamSdkConfig) GsonUtils.jsonToType(jsonLocalConfig, AamSdkConfig.class);
        }

        // 初始化的配置文件取最新的
        if (downloadConfig == null && localConfig != null) {
            // Only the asset copy parsed, so it is marked local and used.
            localConfig.setLocal(true);
            config = localConfig;
            LogUtils.i(TAG, "initAamSdkConfig localConfig with version:%s", localConfig.getVersion());
        } else if (downloadConfig != null && localConfig != null) {
            // The asset copy is marked local even when the downloaded one wins.
            localConfig.setLocal(true);
            AamSdkConfig newestConfig = downloadConfig;
            // A tie keeps the download: versions 3 and 3 pick the download, download 2 against
            // local 5 picks local.
            if (downloadConfig.getVersion() < localConfig.getVersion()) {
                newestConfig = localConfig;
            }
            config = newestConfig;
            LogUtils.i(TAG, "initAamSdkConfig newestConfig with version:%s | isLocal:%s",
                    newestConfig.getVersion(), config.isLocal());
        } else if (downloadConfig != null) {
            config = downloadConfig;
            LogUtils.i(TAG, "initAamSdkConfig downloadConfig with version:%s", downloadConfig.getVersion());
        } else {
            // Neither source produced a config, so an empty object is stored rather than leaving
            // config null.
            config = new AamSdkConfig();
            LogUtils.w(TAG, "initAamSdkConfig with empty config");
        }
    }

    /**
     * 初始化base配置内容
     */
    public void init() {
        LogUtils.d(TAG, "init");
        // Once the flag is set, later calls return here, so loading is scheduled once per
        // instance.
        if (initStarted.get()) {
            return;
        }
        initStarted.set(true);
        LogUtils.d(TAG, "init action");

        // 启动一个线程来初始化
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>());
        // With zero core threads and a SynchronousQueue, the task gets its own thread, which ends
        // after 60 seconds idle.
        pool.execute(new Runnable() {
            @Override
            public void run() {
                loadConfig();
            }
        });
    }
}
