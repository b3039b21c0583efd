package com.huawei.audiodevicekit.net.retrofit;

import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.net.model.ota.PsiReportEntity;
import com.huawei.audiodevicekit.net.model.ota.RequestBodyEntity;
import com.huawei.audiodevicekit.net.model.ota.RequestRules;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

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
    Observable<VersionCheckResult> checkVersion(@Url String baseUrl,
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
    Observable<ResponseBody> downloadVideoFile(@Url String fileUrl);

    /**
     * 直接下载文件
     *
     * @param fileUrl 文件链接
     * @return ResponseBody
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * 下载zip包文件
     *
     * @param fileUrl 文件链接
     * @return ResponseBody
     */
    @Streaming
    @Headers("Content-Type: application/zip;charset=UTF-8")
    @GET
    Observable<ResponseBody> downloadZipFile(@Url String fileUrl);

    /**
     * psi升级上报
     *
     * @param baseUrl         请求的服务链接地址
     * @param requestRulesObj 请求体
     * @return 版本检查结果
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<VersionCheckResult> reportPsi(@Url String baseUrl,
                                                 @Body RequestRules<PsiReportEntity> requestRulesObj);
}
