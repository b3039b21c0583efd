package com.huawei.audiodevicekit.net.retrofit.deviceupload;

import com.huawei.audiodevicekit.net.model.DeviceData;
import com.huawei.audiodevicekit.net.model.DeviceInfoFromCloud;
import com.huawei.audiodevicekit.net.model.DeviceNameBean;
import com.huawei.audiodevicekit.net.model.DeviceRegisterBean;
import com.huawei.audiodevicekit.net.model.HeadsetModel;
import com.huawei.audiodevicekit.net.model.HomeIdBean;

import java.util.List;
import java.util.Map;

import pn.j_2;

import vs.a_2;
import vs.f_2;
import vs.o_2;
import vs.y_2;

/**
 * Cloud service for registering and managing devices.
 */
public interface DeviceUploadApiService {
    /**
     * Queries the devices stored in the cloud.
     *
     * @param url full request url
     * @param queryMap parameters sent with the request
     * @return List<DeviceInfoFromCloud> devices from the cloud
     */
    @f_2
    j_2<List<DeviceInfoFromCloud>> getDeviceList(@y_2 String url,
        @vs.j_2 Map<String, String> queryMap);

    /**
     * Registers a device.
     *
     * @param url full request url
     * @param queryMap parameters sent with the request
     * @param requestBody device to register
     * @return String response of the server
     */
    @o_2
    j_2<String> addDevice(@y_2 String url,
        @vs.j_2 Map<String, String> queryMap,
        @a_2 DeviceRegisterBean requestBody);

    /**
     * Changes the name of a device.
     *
     * @param url full request url
     * @param queryMap parameters sent with the request
     * @param modifyDeviceBean new device name
     * @return String response of the server
     */
    @o_2
    j_2<String> modifyDeviceName(@y_2 String url,
        @vs.j_2 Map<String, String> queryMap,
        @a_2 DeviceNameBean modifyDeviceBean);

    /**
     * Deletes a device.
     *
     * @param url full request url
     * @param queryMap parameters sent with the request
     * @param deleteModel device to delete
     * @return String response of the server
     */
    @o_2
    j_2<String> deleteDevice(@y_2 String url,
        @vs.j_2 Map<String, String> queryMap,
        @a_2 HomeIdBean deleteModel);

    /**
     * Queries the information of a device.
     *
     * @param url full request url
     * @param queryMap parameters sent with the request
     * @return DeviceData device information
     */
    @f_2
    j_2<DeviceData> getDevInfo(@y_2 String url,
        @vs.j_2 Map<String, String> queryMap);

    /**
     * Queries the HiLink devices.
     *
     * @param url full request url
     * @return List<HeadsetModel> HiLink devices
     */
    @f_2
    j_2<List<HeadsetModel>> getHiLinkDevices(@y_2 String url);
}
