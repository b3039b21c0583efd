package com.huawei.audiodevicekit.cloudbase.oauth;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.http.annotation.ApiServer;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenHolder;
import com.huawei.audiodevicekit.cloudbase.oauth.bean.TokenInfo;

import java.util.Map;

import pn.j_2;

import vs.d_2;
import vs.e_2;
import vs.o_2;

/**
 * 认证服务API
 */
@ApiServer(target = OauthServer.class)
public interface OauthApi extends CloudApi {
    /**
     * The three token calls share one path; the kind of request is set only by the parameter map
     * each bean's toMap builds.
     */
    @e_2
    @o_2("/oauth2/v3/token")
    j_2<TokenHolder> oauthTokenByCode(@d_2 Map<String, String> authorizationCodeType);

    @e_2
    @o_2("/oauth2/v3/token")
    j_2<TokenHolder> oauthTokenByRT(@d_2 Map<String, String> refreshrt);

    @e_2
    @o_2("/oauth2/v3/token")
    j_2<TokenHolder> oauthAppToken(@d_2 Map<String, String> clientType);

    /**
     * Token info uses a different path; the service name travels in the nsp_svc entry of the map.
     */
    @o_2("/rest.php")
    @e_2
    j_2<TokenInfo> getTokenInfo(@d_2 Map<String, String> params);
}
