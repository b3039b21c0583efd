/*
 * Implements AdapterSettings from the running app. The server URL comes from GrsUrlManager for the
 * PackageName.AUDIO_DEVICE_KIT and EndpointKey.RESOURCE keys, downloads are allowed on any
 * network, and the build mode depends on a marker file in the app's files directory.
 */
package audio.adapter;

import app.grs.GrsUrlManager;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import config.EndpointKey;
import config.PackageName;

import java.io.File;

public class AudioDeviceKitAdapter implements AdapterSettings {
    private static final String FILE_PATH = "AUDIO_RESOURCE_TEST_MODE.CONFIG";
    private static final String TAG = "AudioDeviceKitAdapter";

    @Override
    public String getResourceServerUrl() {
        return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
            EndpointKey.RESOURCE);
    }

    @Override
    public DownloadPolicy getDownloadPolicy() {
        return DownloadPolicy.AS_LONG_AS_NET_OK;
    }

    @Override
    public BuildMode getBuildMode() {
        // The file is checked on every call, so creating or deleting the marker file switches
        // between TEST and BETA without a restart; RELEASE is never returned here.
        String filePath = ContextUtils.getContext().getFilesDir() + File.separator + FILE_PATH;
        File file = new File(filePath);
        if (file.exists()) {
            LogUtils.i(TAG, "isTestMode true");
            return BuildMode.TEST;
        }
        LogUtils.i(TAG, "isTestMode false");
        return BuildMode.BETA;
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected(ContextUtils.getContext());
    }
}
