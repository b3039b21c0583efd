package com.huawei.audiodevicekit.zendedex.api;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.net.model.ZendeDexBean;
import com.huawei.audiodevicekit.zendedex.service.SpaceAudioApiServer;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 空间音频接口定义
 *
 */
@SpaceAudioApiServer(description = "空间音频接口定义")
public interface ZendeDexCloudApi extends CloudApi {
    /**
     * 获取服务页面的详情
     *
     * @param pageType     类型
     * @param hasRecommend 是否有推荐
     * @return 请求结果
     */
    @GET("/music-operation-service/v1/service/page/detail/all")
    Observable<ZendeDexBean> getServicePageDetail(@Query("pageType") String pageType,
        @Query("hasRecommend") String hasRecommend);
}
