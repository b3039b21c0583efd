/*
 * Declares the Retrofit endpoints for the OAuth server picked by the ApiServer target; every call
 * posts form-encoded fields from a map and returns an Observable of the parsed body.
 */
package com.huawei.audiodevicekit.cloudbase.oauth;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.http.annotation.ApiServer;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenHolder;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenInfo;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 认证服务API
 */
@ApiServer(target = OauthServer.class)
public interface OauthApi extends CloudApi {
    /**
     * The three token calls share one path and differ only in the fields of the map passed in.
     */
    @FormUrlEncoded
    @POST("/oauth2/v3/token")
    Observable<TokenHolder> oauthTokenByCode(@FieldMap Map<String, String> authorizationCodeType);

    @FormUrlEncoded
    @POST("/oauth2/v3/token")
    Observable<TokenHolder> oauthTokenByRT(@FieldMap Map<String, String> refreshrt);

    @FormUrlEncoded
    @POST("/oauth2/v3/token")
    Observable<TokenHolder> oauthAppToken(@FieldMap Map<String, String> clientType);

    /**
     * Posts to a different path from the token calls and is parsed into TokenInfo instead of
     * TokenHolder.
     */
    @POST("/rest.php")
    @FormUrlEncoded
    Observable<TokenInfo> getTokenInfo(@FieldMap Map<String, String> params);
}
