package com.huawei.audiodevicekit.net.retrofit;

import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.net.model.ota.PsiReportEntity;
import com.huawei.audiodevicekit.net.model.ota.RequestBodyEntity;
import com.huawei.audiodevicekit.net.model.ota.RequestRules;

import reactive.ReactiveResult;

import http.HttpResponseBody;

import request.Body;
import request.GET;
import request.Headers;
import request.POST;
import request.Streaming;
import request.Url;

/**
 * Description: api接口定义
 */
public interface ApiService {

    /**
     * 检查版本更新
     *
     * @param baseUrl         请求的服务链接地址
     * @param requestRulesObj 请求体
     * @return 版本检查结果
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    ReactiveResult<VersionCheckResult> checkVersion(@Url String baseUrl,
                                                    @Body RequestRules<RequestBodyEntity> requestRulesObj);

    /**
     * 下载视频文件
     *
     * @param fileUrl 文件链接
     * @return ResponseBody
     */
    @Streaming
    @Headers("Content-Type: application/video;charset=UTF-8")
    @GET
    ReactiveResult<HttpResponseBody> downloadVideoFile(@Url String fileUrl);

    /**
     * 直接下载文件
     *
     * @param fileUrl 文件链接
     * @return ResponseBody
     */
    @Streaming
    @GET
    ReactiveResult<HttpResponseBody> downloadFile(@Url String fileUrl);

    /**
     * 下载zip包文件
     *
     * @param fileUrl 文件链接
     * @return ResponseBody
     */
    @Streaming
    @Headers("Content-Type: application/zip;charset=UTF-8")
    @GET
    ReactiveResult<HttpResponseBody> downloadZipFile(@Url String fileUrl);

    /**
     * psi升级上报
     *
     * @param baseUrl         请求的服务链接地址
     * @param requestRulesObj 请求体
     * @return 版本检查结果
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    ReactiveResult<VersionCheckResult> reportPsi(@Url String baseUrl,
                                                 @Body RequestRules<PsiReportEntity> requestRulesObj);
}
