package com.huawei.audiodevicekit.net.retrofit.deviceupload;

import com.huawei.audiodevicekit.net.model.DeviceData;
import com.huawei.audiodevicekit.net.model.DeviceInfoFromCloud;
import com.huawei.audiodevicekit.net.model.DeviceNameBean;
import com.huawei.audiodevicekit.net.model.DeviceRegisterBean;
import com.huawei.audiodevicekit.net.model.HeadsetModel;
import com.huawei.audiodevicekit.net.model.HomeIdBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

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
    @GET
    Observable<List<DeviceInfoFromCloud>> getDeviceList(@Url String url,
        @HeaderMap Map<String, String> queryMap);

    /**
     * Registers a device.
     *
     * @param url full request url
     * @param queryMap parameters sent with the request
     * @param requestBody device to register
     * @return String response of the server
     */
    @POST
    Observable<String> addDevice(@Url String url,
        @HeaderMap Map<String, String> queryMap,
        @Body DeviceRegisterBean requestBody);

    /**
     * Changes the name of a device.
     *
     * @param url full request url
     * @param queryMap parameters sent with the request
     * @param modifyDeviceBean new device name
     * @return String response of the server
     */
    @POST
    Observable<String> modifyDeviceName(@Url String url,
        @HeaderMap Map<String, String> queryMap,
        @Body DeviceNameBean modifyDeviceBean);

    /**
     * Deletes a device.
     *
     * @param url full request url
     * @param queryMap parameters sent with the request
     * @param deleteModel device to delete
     * @return String response of the server
     */
    @POST
    Observable<String> deleteDevice(@Url String url,
        @HeaderMap Map<String, String> queryMap,
        @Body HomeIdBean deleteModel);

    /**
     * Queries the information of a device.
     *
     * @param url full request url
     * @param queryMap parameters sent with the request
     * @return DeviceData device information
     */
    @GET
    Observable<DeviceData> getDevInfo(@Url String url,
        @HeaderMap Map<String, String> queryMap);

    /**
     * Queries the HiLink devices.
     *
     * @param url full request url
     * @return List<HeadsetModel> HiLink devices
     */
    @GET
    Observable<List<HeadsetModel>> getHiLinkDevices(@Url String url);
}
