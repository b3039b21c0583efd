/*
 * Wraps the device cloud REST endpoints for fetching one device or the device list, registering a
 * device, unregistering it and renaming it. Each public call first checks login state and network,
 * then builds a URL from getBaseUrl plus a path and takes headers from RetrofitConfig. It then
 * fires an asynchronous request through the Retrofit service from getUploadApi, subscribed on the
 * RxJava io scheduler. Private success and error handlers pass the outcome to the caller's
 * CommonCallback. Only registration derives a product code and product id from the model string
 * and builds a request body with buildRegisterBean.
 */
package app.cloud;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.net.model.DeviceData;
import com.huawei.audiodevicekit.net.model.DeviceInfoFromCloud;
import com.huawei.audiodevicekit.net.model.DeviceNameBean;
import com.huawei.audiodevicekit.net.model.DeviceRegisterBean;
import com.huawei.audiodevicekit.net.model.DeviceRegisterDevInfoBean;
import com.huawei.audiodevicekit.net.model.DeviceRegisterServicesBean;
import com.huawei.audiodevicekit.net.model.HomeIdBean;
import com.huawei.audiodevicekit.net.retrofit.RetrofitConfig;
import com.huawei.audiodevicekit.net.retrofit.RetrofitHelper;
import com.huawei.audiodevicekit.net.retrofit.deviceupload.DeviceUploadApiService;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;

import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;
import devicemanager.config.ProductHelper;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static wrappers over the device cloud REST calls. Each public call reports its outcome only
 * through its callback, except addDevice, which also throws on a bad model id.
 */
public class AlveRoApi {
    private static final String TAG = "s";
    private static final String[] productCodes = new String[]{"082", "0AE", "084"};

    /**
     * 从云侧获取设备信息
     */
    public static void getDeviceInfo(String deviceId, CommonCallback<DeviceData> callback) {
        // Without login or a connection, the caller gets onFail synchronously on the calling
        // thread and no request is sent.
        if (!TokenManager.getInstance().getIsLogin() || !NetworkUtils.isNetworkConnected()) {
            callback.onFail("not login or network not connected");
            LogUtils.e(TAG, "getDeviceInfo:not login or network not connected");
            return;
        }
        String baseUrl = getBaseUrl();
        // File.separator is "/" on Android, so this gives the base URL, a slash and the device id,
        // the same shape modifyDeviceName builds with a literal slash.
        String url = baseUrl + File.separator + deviceId;
        Map<String, String> headerMap = RetrofitConfig.getInstance().getHeaders();
        // No observeOn is applied in this chain, so the callbacks are not moved to the main thread
        // here. The returned Disposable is not kept, so the request cannot be cancelled from this
        // class.
        getUploadApi().getDevInfo(url, headerMap)
                .subscribeOn(Schedulers.io())
                .subscribe(deviceData -> onDeviceInfoSuccess(callback, deviceData),
                        throwable -> onDeviceInfoError(callback, throwable));
    }

    private static void onDeviceInfoSuccess(CommonCallback<DeviceData> callback, DeviceData deviceData) throws Exception {
        callback.onSuccess(deviceData);
        LogUtils.d(TAG, "responseBody = " );
    }

    private static void onDeviceInfoError(CommonCallback<DeviceData> callback, Throwable throwable) throws Exception {
        // The message handed on is the throwable's getMessage, which can be null.
        callback.onFail(throwable.getMessage());
        LogUtils.e(TAG, "getDeviceInfo-error=");
    }

    /**
     * 从云侧获取设备列表
     */
    public static void getDeviceList(CommonCallback<List<DeviceInfoFromCloud>> callback) {
        if (!TokenManager.getInstance().getIsLogin() || !NetworkUtils.isNetworkConnected()) {
            callback.onFail("not login or network not connected");
            LogUtils.e(TAG, "getDeviceList:not login or network not connected");
            return;
        }
        Map<String, String> headerMap = RetrofitConfig.getInstance().getHeaders();
        String baseUrl = getBaseUrl();
        getUploadApi().getDeviceList(baseUrl, headerMap)
                .subscribeOn(Schedulers.io())
                .subscribe(deviceInfoFromClouds -> onDeviceListSuccess(callback, deviceInfoFromClouds),
                        throwable -> onDeviceListError(callback, throwable));
    }

    private static void onDeviceListSuccess(CommonCallback<List<DeviceInfoFromCloud>> callback, List<DeviceInfoFromCloud> deviceInfoFromClouds) throws Exception {
        // Hands the list through unchanged; only its size is logged.
        callback.onSuccess(deviceInfoFromClouds);
        LogUtils.d(TAG, "responseBody = " + deviceInfoFromClouds.size());
    }

    private static void onDeviceListError(CommonCallback<List<DeviceInfoFromCloud>> callback, Throwable throwable) throws Exception {
        callback.onFail(throwable.getMessage());
        LogUtils.e(TAG, "getDeviceList-error=");
    }

    /**
     * 设备注册上云
     */
    public static void addDevice(DeviceInfo2 bean, CommonCallback<String> callback) throws IllegalArgumentException {
        // The login and network check runs before any model validation, so when offline an invalid
        // model is reported through onFail instead of an exception.
        if (!TokenManager.getInstance().getIsLogin() || !NetworkUtils.isNetworkConnected()) {
            callback.onFail("not login or network not connected");
            LogUtils.d(TAG, "addDevice:not login or network not connected");
            return;
        }
        String modelIdTmp = bean.getDeviceModel();
        // Null and empty model ids both fail here, since TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(modelIdTmp)) {
            throw new IllegalArgumentException("addDevice ModelId is null");
        }

        if (modelIdTmp.length() < 6) {
            throw new IllegalArgumentException("addDevice ModelId 长度小于6");
        }

        // The product code is the last six characters of the model id. For example, a model
        // "XY123ABC" of length 8 gives substring(2, 8) = "123ABC", and a model of exactly six
        // characters is used whole.
        String productCode = modelIdTmp.substring(modelIdTmp.length() - 6, modelIdTmp.length());
        // A code that ProductHelper does not map to an id is rejected with an exception rather
        // than sent to the cloud.
        String productId = ProductHelper.getProductId(productCode);
        if (TextUtils.isEmpty(productId)) {
            throw new IllegalArgumentException("addDevice productId is null");
        }
        // The caller's bean is updated with the resolved product id before the request goes out,
        // so the change stays even if registration later fails.
        bean.setDeviceProductId(productId);
        DeviceRegisterBean body = buildRegisterBean(bean, productCode, productId);
        postRegisterDevice(callback, body);
    }

    private static void postRegisterDevice(CommonCallback<String> callback, DeviceRegisterBean body) {
        String baseUrl = getBaseUrl();
        String url = baseUrl + "/device-register";
        Map<String, String> headerMap = RetrofitConfig.getInstance().getHeaders();
        getUploadApi().addDevice(url, headerMap, body)
                .subscribeOn(Schedulers.io())
                .subscribe(s -> onAddDeviceSuccess(callback, s),
                        throwable -> onAddDeviceError(callback, throwable));
    }

    private static void onAddDeviceSuccess(CommonCallback<String> callback, String s) throws Exception {
        // The response body must be a JSON object with a string devId field, or JSONException is
        // thrown here before the callback is reached. Only that id is delivered to onSuccess.
        JSONObject jsonObject = new JSONObject(s);
        String devId = jsonObject.getString("devId");
        callback.onSuccess(devId);
        LogUtils.d(TAG, "responseBody = ");
    }

    private static void onAddDeviceError(CommonCallback<String> callback, Throwable throwable) throws Exception {
        callback.onFail(throwable.getMessage());
        LogUtils.e(TAG, "addDevice-error=");
    }

    /**
     * 删除上云的设备
     */
    public static void deleteDevice(String deviceId, CommonCallback<String> callback) {
        if (!TokenManager.getInstance().getIsLogin() || !NetworkUtils.isNetworkConnected()) {
            callback.onFail("not login or network not connected");
            LogUtils.e(TAG, "deleteDevice:not login or network not connected");
            return;
        }
        String baseUrl = getBaseUrl();
        // Unregistration uses the base URL, the device id and /device-unregister, and sends a body
        // that carries only the fixed home id.
        String url = baseUrl + "/" + deviceId + "/device-unregister";
        Map<String, String> headerMap = RetrofitConfig.getInstance().getHeaders();
        HomeIdBean body = new HomeIdBean();
        body.setHomeId("1212");
        getUploadApi()
                .deleteDevice(url, headerMap, body)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onDeleteDeviceSuccess(callback, response),
                        throwable -> onDeleteDeviceError(callback, throwable));
    }

    private static void onDeleteDeviceSuccess(CommonCallback<String> callback, String response) throws Exception {
        // The callback gets a fixed status text rather than the server response; only whether the
        // response is null changes which text is sent.
        String result = response != null ? "delete success res is not null" : "delete success res is null";
        callback.onSuccess(result);
    }

    private static void onDeleteDeviceError(CommonCallback<String> callback, Throwable throwable) throws Exception {
        callback.onFail(throwable.getMessage());
        LogUtils.e(TAG, "deleteDevice-error=");
    }

    /**
     * 修改设备名称
     */
    public static void modifyDeviceName(String deviceId, String myDeviceName, CommonCallback<String> callback) {
        if (!TokenManager.getInstance().getIsLogin() || !NetworkUtils.isNetworkConnected()) {
            callback.onFail("not login or network not connected");
            LogUtils.e(TAG, "modifyDeviceName:not login or network not connected");
            return;
        }
        String baseUrl = getBaseUrl();
        String url = baseUrl + "/" + deviceId;

        Map<String, String> headerMap = RetrofitConfig.getInstance().getHeaders();
        DeviceNameBean body = new DeviceNameBean();
        body.setHomeId("1212");
        body.setDeviceName(myDeviceName);

        getUploadApi()
                .modifyDeviceName(url, headerMap, body)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onModifyNameSuccess(callback, response),
                        throwable -> onModifyNameError(callback, throwable));
    }

    private static void onModifyNameSuccess(CommonCallback<String> callback, String response) throws Exception {
        // As with deletion, the fixed text reports only whether the response was null, not the
        // server's content.
        String result = response != null ? "delete success res is not null" : "delete success res is null";
        callback.onSuccess(result);
    }

    private static void onModifyNameError(CommonCallback<String> callback, Throwable throwable) throws Exception {
        callback.onFail(throwable.getMessage());
        LogUtils.e(TAG, "modifyDeviceName-error=");
    }

    /**
     * Builds the registration body from a home id, a display name, device info taken from the bean
     * and from ProductHelper lookups by product id, and one service entry.
     */
    private static DeviceRegisterBean buildRegisterBean(DeviceInfo2 bean, String productCode, String productId) {
        DeviceRegisterBean requestBean = new DeviceRegisterBean();
        requestBean.setHomeId("1212");
        // A missing or empty device name falls back to the display name ProductHelper gives for
        // the six-character product code.
        if (TextUtils.isEmpty(bean.getDeviceName())) {
            requestBean.setDevName(ProductHelper.getDeviceDisplayName(productCode));
        } else {
            requestBean.setDevName(bean.getDeviceName());
        }

        DeviceRegisterDevInfoBean devInfo = new DeviceRegisterDevInfoBean();
        devInfo.setMac(bean.getDeviceBtMac());
        devInfo.setProdId(productId);
        devInfo.setDevType(ProductHelper.getDeviceType(productId));
        devInfo.setManu(ProductHelper.getManufacturerName(productId));
        devInfo.setModel(ProductHelper.getDeviceModel(productId));
        devInfo.setSn(bean.getDeviceSerial());
        devInfo.setProtType(4);
        devInfo.setFwv(bean.getDeviceSoftVersion());
        devInfo.setSwv(bean.getBtVersion());
        String hwv = bean.getDeviceVersion();
        // The hardware version is trimmed only when non-empty; null and empty strings pass through
        // as they are.
        devInfo.setHwv(!TextUtils.isEmpty(hwv) ? hwv.trim() : hwv);
        devInfo.setHiv("1.0");
        requestBean.setDevInfo(devInfo);

        // The services list always holds exactly one entry, of type SPP with a fixed identifier.
        DeviceRegisterServicesBean deviceRegisterServicesBean = new DeviceRegisterServicesBean();
        deviceRegisterServicesBean.setSt("SPP");
        deviceRegisterServicesBean.setSid("00001101-0000-1000-8000-00805F9B34FB");
        List<DeviceRegisterServicesBean> list = new ArrayList<>();
        list.add(deviceRegisterServicesBean);
        requestBean.setServices(list);
        return requestBean;
    }

    /**
     * 从cloud侧获取baseUrl
     *
     * @return baseUrl
     */
    private static String getBaseUrl() {
        // Every endpoint is built on this base, made of the GRS URL for the smart home key, port
        // 443 and the devices API path. It is looked up again on each call, not cached.
        return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.SMART_HOME)
                + ":443/open-api/v1/devices";
    }

    private static DeviceUploadApiService getUploadApi() {
        // Fetches the Retrofit service from RetrofitHelper each time a request is made.
        return RetrofitHelper.getInstance().getApiService(DeviceUploadApiService.class);
    }
}
