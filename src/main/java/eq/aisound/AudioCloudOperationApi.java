/*
 * Declares two Retrofit endpoints on the audio cloud operation service; each returns an RxJava
 * Observable of AudioCloudBean. The interface annotation carries a description and a gray version
 * value.
 */
package eq.aisound;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.audiocloud.AudioCloudAppOrUserAuthorizationServer;
import com.huawei.audiodevicekit.net.model.AudioCloudBean;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Body;

/**
 * AudioCloudOperationApi
 *
 */
@AudioCloudAppOrUserAuthorizationServer(description = "音频云运营平台接口定义", grayVersion = "20250609")
public interface AudioCloudOperationApi extends CloudApi {
    /**
     * Sends the whole map as the JSON request body.
     */
    @POST("/audiocloud/operation-service/v2/resources/statistic")
    Observable<AudioCloudBean> queryStatistic(@Body Map<String, Object> param);

    /**
     * Sends each map entry as a URL query parameter.
     */
    @GET("/audiocloud/operation-service/v2/resources")
    Observable<AudioCloudBean> queryResources(@QueryMap Map<String, Object> param);
}
