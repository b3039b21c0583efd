/*
 * Declares the HTTP calls to the log server, whose base URL comes from LogServer, with requests
 * passing through LogServerAuthInterceptor. The three form-encoded calls send appID as a query
 * parameter and the secret in a SECRET header, which the interceptor turns into a signed
 * Authorization header and then strips. postFile and putFile send a raw octet-stream body to an
 * absolute URL with caller-supplied headers.
 */
package com.huawei.audiodevicekit.logreport.api;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.calladapter.DirectCall;
import com.huawei.audiodevicekit.cloudbase.http.annotation.ApiServer;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Interceptor;
import com.huawei.audiodevicekit.cloudbase.http.annotation.Interceptors;
import com.huawei.audiodevicekit.logreport.api.bean.LogServer;
import com.huawei.audiodevicekit.logreport.api.bean.TokenResponseBean;
import com.huawei.audiodevicekit.logreport.api.bean.UploadInfo;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.RequestBody;

@ApiServer(
    target = LogServer.class,
    interceptors = @Interceptors(@Interceptor(LogServerAuthInterceptor.class)))
public interface LogServerApi extends CloudApi {
    @FormUrlEncoded
    @POST("/v2/getServerDomain")
    @DirectCall
    TokenResponseBean getServerDomain(@Query("appID") String appID, @Header("SECRET") String secret,
        @FieldMap Map<String, String> extras);

    // Unlike getServerDomain, which uses a fixed path on the base URL, the endpoint here is the
    // full URL passed as domain through @Url.
    @FormUrlEncoded
    @POST
    @DirectCall
    UploadInfo getUploadInfo(@Url String domain, @Query("appID") String appID, @Header("SECRET") String secret,
        @FieldMap Map<String, String> extras);

    // If the caller's header map includes Authorization, the interceptor forwards the request
    // unchanged instead of signing it.
    @Headers({"Content-Type: application/octet-stream"})
    @POST
    @DirectCall
    String postFile(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody rawBody);

    @Headers({"Content-Type: application/octet-stream"})
    @PUT
    @DirectCall
    String putFile(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody rawBody);

    @FormUrlEncoded
    @POST
    @DirectCall
    String notifyUploadSuccess(@Url String domain, @Query("appID") String appID, @Header("SECRET") String secret,
        @FieldMap Map<String, String> extras);
}
