package com.huawei.audiodevicekit.hwid.net;

import java.util.Map;

import pn.j_2;

import qp.c0_2;

import vs.Body;
import vs.FieldMap;
import vs.FormUrlEncoded;
import vs.HeaderMap;
import vs.POST;
import vs.Url;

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
    j_2<String> getAccessToken(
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
    j_2<String> getAtAndRtByCode(
        @Url String tokenUrl, @HeaderMap Map<String, String> headers, @Body c0_2 gson);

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
    j_2<String> getUserInfo(
        @Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> stringMap);
}
