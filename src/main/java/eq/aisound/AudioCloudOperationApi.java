package eq.aisound;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.audiocloud.AudioCloudAppOrUserAuthorizationServer;
import com.huawei.audiodevicekit.net.model.AudioCloudBean;

import java.util.Map;

import reactive.ReactiveResult;

import httpapi.GetPath;
import httpapi.PostPath;
import httpapi.QueryParam;
import httpapi.BodyParam;

/**
 * AudioCloudOperationApi
 *
 */
@AudioCloudAppOrUserAuthorizationServer(description = "音频云运营平台接口定义", grayVersion = "20250609")
public interface AudioCloudOperationApi extends CloudApi {
    /**
     * The map is posted as the request body.
     */
    @PostPath("/audiocloud/operation-service/v2/resources/statistic")
    ReactiveResult<AudioCloudBean> queryStatistic(@BodyParam Map<String, Object> param);

    /**
     * Each map entry is sent as a query parameter.
     */
    @GetPath("/audiocloud/operation-service/v2/resources")
    ReactiveResult<AudioCloudBean> queryResources(@QueryParam Map<String, Object> param);
}
