package com.huawei.audiodevicekit.net.retrofit.protocolupload;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Cloud service for signing and querying user agreements.
 */
public interface ProtocolUploadApiService {
    /**
     * Queries the agreement versions.
     *
     * @param url full request url
     * @param requestBody request body
     * @return String response of the server
     */
    @POST
    Observable<String> queryProtocolVersion(@Url String url, @Body String requestBody);

    /**
     * Signs agreements.
     *
     * @param url full request url
     * @param requestBody request body
     * @return String response of the server
     */
    @POST
    Observable<String> signingAgreements(@Url String url, @Body String requestBody);

    /**
     * Gets the agreements.
     *
     * @param url full request url
     * @return String response of the server
     */
    @GET
    Observable<String> getAgreements(@Url String url);

    /**
     * Revokes agreements.
     *
     * @param url full request url
     * @param requestBody request body
     * @return String response of the server
     */
    @POST
    Observable<String> revocationAgreements(@Url String url, @Body String requestBody);

    /**
     * Queries the most recently signed agreements.
     *
     * @param url full request url
     * @param requestBody request body
     * @return String response of the server
     */
    @POST
    Observable<String> queryRecentAgreements(@Url String url, @Body String requestBody);
}
