/*
 * Settings switch for automatic resource download. Its state is a stored preference that also
 * drives the resource manager's auto-update setting. refresh rereads the preference, resyncs the
 * manager when its flag differs, records an analytics event and reports the state; setEnabled
 * stores the value, applies it, optionally records an event and reports it.
 */
package settings.switches;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.utils.ContextUtils;

import resource.manager.AppResourceManager;

import storage.PreferenceStore;

/**
 * 资源自动下载
 *
 */
public class ResourceDownloadSwitch implements SwitchItem {
    private final SwitchCallback callback;

    public ResourceDownloadSwitch(@NonNull SwitchCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getDescription() {
        return ContextUtils.getContext().getString(R.string.auto_download);
    }

    @Override
    public String getTitle() {
        return ContextUtils.getContext().getString(R.string.network_settings);
    }

    @Override
    public void refresh() {
        // Defaults to off when the key has never been written.
        final boolean isChecked = PreferenceStore.getInstance().getBoolean("RESOURCE_DOWNLOAD_KEY", Boolean.FALSE);
        // Auto-update is set only when the manager's smart-home-ready flag disagrees with the
        // preference; for example, stored true with the flag false triggers setAutoUpdate(true).
        if (AppResourceManager.getInstance().isSmartHomeReady() != isChecked) {
            AppResourceManager.getInstance().setAutoUpdate(isChecked);
        }
        // Unlike setEnabled, refresh records an event on every call, with no reporting flag to
        // suppress it.
        BiReportUtils.dotting("oper_key",
            isChecked ? "20106001" : "20106002");
        callback.onStateChanged(isChecked);
    }

    @Override
    public void setEnabled(boolean isEnabled, boolean isBiReport) {
        // Both the preference and the manager are updated unconditionally here, without the
        // comparison refresh makes.
        PreferenceStore.getInstance().putBoolean("RESOURCE_DOWNLOAD_KEY", isEnabled);
        AppResourceManager.getInstance().setAutoUpdate(isEnabled);
        if (isBiReport) {
            BiReportUtils.dotting("oper_key",
                isEnabled ? "20306003"
                    : "20306004");
        }
        callback.onStateChanged(isEnabled);
    }
}
