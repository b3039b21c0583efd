package com.huawei.audiodevicekit.audiocloud.api;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.audiocloud.AudioCloudAppOrUserAuthorizationServer;
import com.huawei.audiodevicekit.net.model.AudioCloudBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 音频云课程接口定义
 *
 */
@AudioCloudAppOrUserAuthorizationServer(description = "音频云课程接口定义", grayVersion = "2022108300")
public interface CoursesApi extends CloudApi {
    /**
     * get courses list.
     *
     * @param type resource type
     * @param limit limit
     * @param spotId spot id
     * @return courses list
     */
    @GET("/audiocloud/operation-service/v2/resources")
    Observable<AudioCloudBean> getCoursesList(@Query("type") String type, @Query("limit") int limit,
                                                  @Query("spotId") String spotId);
}
