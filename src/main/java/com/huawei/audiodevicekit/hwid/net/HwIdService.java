package com.huawei.audiodevicekit.hwid.net;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */
public interface HwIdService {
    /**
     * 获取accessToken
     *
     * @param url       请求地址
     * @param headers   请求头
     * @param stringMap 请求参数
     * @return 响应结果
     */
    @FormUrlEncoded
    @POST
    Observable<String> getAccessToken(
        @Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> stringMap);

    /**
     * 获取atAndRt
     *
     * @param tokenUrl token请求地址
     * @param headers  请求头
     * @param gson     请求参数
     * @return 响应结果
     */
    @POST
    Observable<String> getAtAndRtByCode(
        @Url String tokenUrl, @HeaderMap Map<String, String> headers, @Body RequestBody gson);

    /**
     * getUserMobile
     *
     * @param url       请求地址
     * @param headers   请求头
     * @param stringMap 请求参数
     * @return 响应结果
     */
    @FormUrlEncoded
    @POST
    Observable<String> getUserInfo(
        @Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> stringMap);
}
