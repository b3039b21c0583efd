/*
 * Retrofit interface for the audio cloud operation service. All six methods send a GET to the same
 * resources path and return an RxJava Observable of AudioCloudBean; they differ only in the query
 * parameters they attach. Each Test variant adds an int testing parameter to its base query. The
 * OperationServer annotation ties the interface to its server, interceptors, retry and
 * authorization setup.
 */
package com.huawei.operations.api;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.net.model.AudioCloudBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

@OperationServer(description = "音频云运营服务精准推送/灰度放量/规则推送的header请求接口封装", grayVersion = "2024100800")
public interface OperationCloudApi extends CloudApi {
    /**
     * effective and limit are primitive ints, so they are always sent; a null String argument
     * drops that query parameter from the URL under Retrofit's rules.
     */
    @GET("/audiocloud/operation-service/v2/resources")
    Observable<AudioCloudBean> getEffectiveResources(@Query("spotId") String spotId, @Query("type") String type,
            @Query("product") String product, @Query("effective") int effective, @Query("limit") int limit);

    @GET("/audiocloud/operation-service/v2/resources")
    Observable<AudioCloudBean> getEffectiveResourcesTest(@Query("spotId") String spotId, @Query("type") String type,
            @Query("product") String product, @Query("effective") int effective, @Query("limit") int limit,
            @Query("testing") int testing);

    /**
     * Filters by resource name rather than by product and effective flag.
     */
    @GET("/audiocloud/operation-service/v2/resources")
    Observable<AudioCloudBean> getResourceByName(@Query("spotId") String spotId, @Query("name") String name,
            @Query("type") String type, @Query("limit") int limit);

    @GET("/audiocloud/operation-service/v2/resources")
    Observable<AudioCloudBean> getResourceByNameTest(@Query("spotId") String spotId, @Query("name") String name,
            @Query("type") String type, @Query("limit") int limit, @Query("testing") int testing);

    /**
     * Narrowest query: only spot, type and limit are sent.
     */
    @GET("/audiocloud/operation-service/v2/resources")
    Observable<AudioCloudBean> getResources(@Query("spotId") String spotId, @Query("type") String type,
            @Query("limit") int limit);

    @GET("/audiocloud/operation-service/v2/resources")
    Observable<AudioCloudBean> getResourcesTest(@Query("spotId") String spotId, @Query("type") String type,
            @Query("limit") int limit, @Query("testing") int testing);
}
