package com.huawei.audiodevicekit.audiocloud.api;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.audiocloud.AudioCloudApiServer;
import com.huawei.audiodevicekit.cloudbase.definition.ArrayResponse;
import com.huawei.audiodevicekit.cloudbase.definition.BaseResponse;
import com.huawei.audiodevicekit.net.model.PlaylistBean;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * 音频云耳机歌单接口定义
 *
 */
@AudioCloudApiServer(description = "音频云耳机歌单接口定义")
public interface PlaylistApi extends CloudApi {
    /**
     * put playlist
     *
     * @param playlistData playlist
     * @return whether put successfully
     */
    @PUT("/audiocloud/data-service/v1/playlist")
    Observable<BaseResponse> putPlaylist(@Body PlaylistBean playlistData);

    /**
     * get playlists.
     *
     * @param map query parameters
     * @return ArrayResponse
     */
    @GET("/audiocloud/data-service/v1/playlist")
    Observable<ArrayResponse<Object>> getPlaylist(@QueryMap Map<String, String> map);

    /**
     * 删除歌单
     *
     * @param playlistId 歌单id
     * @return api response.
     */
    @DELETE("/audiocloud/data-service/v1/playlist/{id}")
    Observable<BaseResponse> deletePlaylist(@Path("id") String playlistId);

    /**
     * clear playlists.
     *
     * @return api response.
     */
    @DELETE("/audiocloud/data-service/v1/playlist")
    Observable<BaseResponse> clearPlaylist();
}
