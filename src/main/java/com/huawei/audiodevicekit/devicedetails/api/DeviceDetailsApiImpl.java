package com.huawei.audiodevicekit.devicedetails.api;

import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.devicedetails.view.DetailPageFragment;

import app.ui.FragmentHost;
import deviceapi.DeviceDetailsApi;

/**
 * 设备详情页服务实现
 */
@Service(function = {FragmentHost.class, DeviceDetailsApi.class}, cache = 2,
    alias = "/devicedetails/service/DeviceDetailsApi")
public class DeviceDetailsApiImpl implements FragmentHost, DeviceDetailsApi {

    @Override
    public Fragment getFragment() {
        // A new detail page is created on every call; the home screen and the detail activity
        // each keep their own.
        return new DetailPageFragment();
    }

    @Override
    public Fragment getDeviceDetailFragment() {
        return getFragment();
    }
}
