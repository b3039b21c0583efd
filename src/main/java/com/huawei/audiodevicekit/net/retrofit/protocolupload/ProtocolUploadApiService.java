package com.huawei.audiodevicekit.net.retrofit.protocolupload;

import pn.j_2;

import vs.a_2;
import vs.f_2;
import vs.o_2;
import vs.y_2;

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
    @o_2
    j_2<String> queryProtocolVersion(@y_2 String url, @a_2 String requestBody);

    /**
     * Signs agreements.
     *
     * @param url full request url
     * @param requestBody request body
     * @return String response of the server
     */
    @o_2
    j_2<String> signingAgreements(@y_2 String url, @a_2 String requestBody);

    /**
     * Gets the agreements.
     *
     * @param url full request url
     * @return String response of the server
     */
    @f_2
    j_2<String> getAgreements(@y_2 String url);

    /**
     * Revokes agreements.
     *
     * @param url full request url
     * @param requestBody request body
     * @return String response of the server
     */
    @o_2
    j_2<String> revocationAgreements(@y_2 String url, @a_2 String requestBody);

    /**
     * Queries the most recently signed agreements.
     *
     * @param url full request url
     * @param requestBody request body
     * @return String response of the server
     */
    @o_2
    j_2<String> queryRecentAgreements(@y_2 String url, @a_2 String requestBody);
}
