/*
 * Helpers for help-and-service requests. requestCallbackBean serializes a Tags object with Gson
 * and posts it as a JSON body to the given URL through NpsApi.submitRaw on the io scheduler. It
 * then delivers the parsed CallbackBean or the error message to a ResponseCallback on the Android
 * main thread. createPublicParam builds the PublicParamBean argument, and getLocalizedCountry maps
 * a country code to display text.
 */
package helpservice;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.PublicParamBean;
import com.huawei.audiodevicekit.helpandservice.bean.Tags;
import com.huawei.audiodevicekit.net.retrofit.RetrofitHelper;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;

import nps.NpsApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HelpAndServiceUtils {

    /**
     * Get the localized country name
     *
     * @param countryCode current country code
     * @return the localized country name
     */
    public static String getLocalizedCountry(String countryCode) {
        // Only CN is mapped to a resource string; every other code, including null, is returned
        // unchanged.
        if ("CN".equals(countryCode)) {
            Context context = ContextUtils.getContext();
            return context.getResources().getString(R.string.china);
        }
        return countryCode;
    }

    /**
     * 构建RequestBoby
     *
     * @param json 构建的json数据
     * @return RequestBody对象
     */
    public static RequestBody buildRequestBody(String json) {
        return RequestBody
                .create(MediaType.parse("application/json;charset=UTF-8"),
                        json);
    }

    private static NpsApi getApi() {
        return RetrofitHelper.getInstance().getApiService(NpsApi.class);
    }

    /**
     * request for CallbackBean
     *
     * @param url      接口地址
     * @param tags     入参
     * @param callback 回调
     */
    public void requestCallbackBean(String url, Tags tags, ResponseCallback<CallbackBean> callback) {
        getApi().submitRaw(url, buildRequestBody(new Gson().toJson(tags)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        CallbackBean callbackBean = new Gson().fromJson(result, CallbackBean.class);
                        // Only PublicParamBean arguments reach onSuccess, with type 1; for any
                        // other Tags subtype the result is logged and the callback is not called.
                        if (tags instanceof PublicParamBean) {
                            callback.onSuccess(callbackBean, 1);
                        } else {
                            LogUtils.i("HelpAndServiceUtils", "callbackBean is not supported");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwPable) throws Exception {
                        LogUtils.i("HelpAndServiceUtils", "ResponseBeanthrowable = %s", throwPable);
                        // The message passed on may be null for throwables that carry none.
                        callback.onReqFailed(throwPable.getMessage());
                    }
                });
    }

    /**
     * 创建服务接口入参
     *
     * @param deviceId  当前设备id
     * @return 服务接口入参
     */
    public PublicParamBean createPublicParam(String deviceId) {
        PublicParamBean publicParamBean = new PublicParamBean();
        publicParamBean.setLangCode(RegionUtils.getLanguageCode());
        publicParamBean.setSn(deviceId);
        // The country code is always CN whatever the device region, while the language code comes
        // from RegionUtils.
        publicParamBean.setCountryCode("CN");
        return publicParamBean;
    }
}
