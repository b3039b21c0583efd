package com.huawei.audiodevicekit.audiocloud.api;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.audiocloud.AudioCloudApiServer;

import io.reactivex.Observable;

import httpbody.UploadBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 音频云颈椎健康接口定义
 *
 */
@AudioCloudApiServer(description = "音频云颈椎健康接口定义", grayVersion = "2022108300")
public interface CervicalHealthyApi extends CloudApi {
    /**
     * 查询健康统计信息
     *
     * @param dataType 数据类型
     * @param timeDim 时间维度
     * @param collectTime 采集时间
     * @return 返回查询结果
     */
    @GET("/audiocloud/health-data-service/v1/health-stat-infos")
    Observable<String> queryGlassPressureHistoryData(@Query("dataType") String dataType, @Query("timeDim") String timeDim, @Query("collectTime") String collectTime);

    /**
     * 上传健康统计信息
     *
     * @param body 请求体
     * @return 上传结果
     */
    @POST("/audiocloud/health-data-service/v1/health-stat-infos")
    Observable<String> uploadGlassHistoryData(@Body UploadBody body);

    /**
     * 查询健康原始数据
     *
     * @param dataType 数据类型
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 返回查询结果
     */
    @GET("/audiocloud/health-data-service/v1/health-raw-data")
    Observable<String> queryGlassHistoryData(@Query("dataType") String dataType, @Query("from") String startTime, @Query("to") String endTime);

    /**
     * 删除健康数据
     *
     * @param dataType 数据类型
     * @return 删除结果
     */
    @DELETE("/audiocloud/health-data-service/v1/health-data")
    Observable<String> deleteCloudCervicalData(@Query("dataType") String dataType);
}
