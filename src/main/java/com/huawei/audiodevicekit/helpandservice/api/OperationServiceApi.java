package com.huawei.audiodevicekit.helpandservice.api;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.helpandservice.bean.OperationServiceBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 音频云运营平台接口定义.
 */
@OperationServiceServer(description = "音频云运营平台接口定义", grayVersion = "2022106300")
public interface OperationServiceApi extends CloudApi {
    /**
     * 分页获取所有资源列表.
     *
     * @param spotId       展示位置id
     * @param product      所属系统
     * @param offset       偏移量
     * @param limit        分页大小
     * @return 查询响应的结果列表
     */
    @GET("/audiocloud/operation-service/v2/resources")
    Observable<OperationServiceBean> getResources(@Query("spotId") String spotId,
        @Query("product") String product, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 分页获取所有资源列表.
     *
     * @param spotId       展示位置id
     * @param offset       偏移量
     * @param limit        分页大小
     * @param tagList      标签列表
     * @return 查询响应的结果列表
     */
    @GET("/audiocloud/operation-service/v2/resources")
    Observable<OperationServiceBean> getResourcesByTagList(@Query("spotId") String spotId,
        @Query("offset") int offset, @Query("limit") int limit, @Query("tagList") String tagList);

    /**
     * Same resources path as the two queries above. It differs only in its query parameters: an
     * effective flag is sent in place of product or tagList, with offset and limit paging the
     * results as before.
     */
    @GET("/audiocloud/operation-service/v2/resources")
    Observable<OperationServiceBean> getEffectiveResources(@Query("spotId") String spotId,
        @Query("offset") int offset, @Query("limit") int limit, @Query("effective") int effective);
}
