package com.huawei.audiodevicekit.zendedex.api;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.net.model.ZendeDexBean;
import com.huawei.audiodevicekit.zendedex.service.SpaceAudioApiServer;

import pn.j_2;

import vs.f_2;
import vs.t_2;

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
    @f_2("/music-operation-service/v1/service/page/detail/all")
    j_2<ZendeDexBean> getServicePageDetail(@t_2("pageType") String pageType,
        @t_2("hasRecommend") String hasRecommend);
}
