package com.huawei.audiodevicekit.audiocloud.api;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.audiocloud.AudioCloudApiServer;
import com.huawei.audiodevicekit.cloudbase.definition.ArrayResponse;
import com.huawei.audiodevicekit.cloudbase.definition.BaseResponse;
import com.huawei.audiodevicekit.net.model.PlaylistBean;

import java.util.Map;

import reactive.ReactiveResult;

import httpapi.Body;
import httpapi.Delete;
import httpapi.Get;
import httpapi.Path;
import httpapi.Put;
import httpapi.QueryMap;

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
    @Put("/audiocloud/data-service/v1/playlist")
    ReactiveResult<BaseResponse> putPlaylist(@Body PlaylistBean playlistData);

    /**
     * get playlists.
     *
     * @param map query parameters
     * @return ArrayResponse
     */
    @Get("/audiocloud/data-service/v1/playlist")
    ReactiveResult<ArrayResponse<Object>> getPlaylist(@QueryMap Map<String, String> map);

    /**
     * 删除歌单
     *
     * @param playlistId 歌单id
     * @return api response.
     */
    @Delete("/audiocloud/data-service/v1/playlist/{id}")
    ReactiveResult<BaseResponse> deletePlaylist(@Path("id") String playlistId);

    /**
     * clear playlists.
     *
     * @return api response.
     */
    @Delete("/audiocloud/data-service/v1/playlist")
    ReactiveResult<BaseResponse> clearPlaylist();
}
