/*
 * Service registered through the @Service annotation under the FragmentProvider interface and an
 * alias path. getFragment builds a new SettingsFragment on every call, and init finishes
 * AudioSettingActivity through the ActivityStackApi plugin.
 */
package devicesettings.service;

import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.devicesettings.view.AudioSettingActivity;
import com.huawei.audiodevicekit.devicesettings.view.fragment.SettingsFragment;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import app.activity.ActivityStackApi;
import fragment.FragmentProvider;

/**
 * 设备设置页服务实现
 */
@Service(function = FragmentProvider.class, cache = 2, alias = "/devicesettings/service/DeviceSettingsApi")
public class DeviceSettingsApiImpl implements FragmentProvider {

    @Override
    public Fragment getFragment() {
        return new SettingsFragment();
    }

    @Override
    public void init() {
        Plugin.get(ActivityStackApi.class).finishActivity(AudioSettingActivity.class);
    }
}
