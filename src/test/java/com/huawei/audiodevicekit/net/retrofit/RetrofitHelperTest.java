/*
 * Builds an agreement version request for one agreement type and sends it as JSON through the
 * ProtocolUploadApiService that RetrofitHelper creates. The URL is GrsUrlManager's base address
 * plus the getVersion path. The test blocks for the first answer and parses that string with
 * GsonUtils into QueryAgreementsVersionResult. It checks the error code, the first version entry
 * and the server's request log. Trust is installed once for the class, and the server is stopped
 * after each test.
 */
package com.huawei.audiodevicekit.net.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.net.retrofit.protocolupload.ProtocolUploadApiService;
import com.huawei.audiodevicekit.privacystatement.bean.AgreementVersionRequestWithResignJudgement;
import com.huawei.audiodevicekit.privacystatement.bean.QueryAgreementsVersionRequest;
import com.huawei.audiodevicekit.privacystatement.bean.QueryAgreementsVersionResult;
import com.huawei.audiodevicekit.privacystatement.bean.VersionInformationWithResignJudgement;

import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;
import standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Under the real start (MyApplication), the agreement version query goes through the app's
 * Retrofit client (its TLS setup, converters and Rx adapter) to the cloud stand-in at the URL the
 * route config gives, and the answer parses into the app's result bean.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHelperTest {
    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void agreementVersionQueryIsAnsweredAndParsed() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();

        AgreementVersionRequestWithResignJudgement asked = new AgreementVersionRequestWithResignJudgement();
        asked.setAgrType(10473);
        asked.setCountry("CN");
        asked.setBranchId(0);
        asked.setFromVersion(20230101L);
        QueryAgreementsVersionRequest request = new QueryAgreementsVersionRequest();
        // The request carries a one-element list, so the answer's first entry is checked against
        // this same agreement type.
        request.setAgrInfo(Collections.singletonList(asked));
        // The base address is looked up under the agreement service and DTRUST_TERMS key. The
        // final assertion shows that it points at the server CloudStandIn started, because that
        // server logs the POST to this path.
        String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AGREEMENT_SERVICE, EndpointKey.DTRUST_TERMS)
            + "/agreementservice/common/user/getVersion";

        // blockingFirst waits on the test thread for the first emitted item. An error from the
        // call is thrown here and fails the test.
        String answer = RetrofitHelper.getInstance().getApiService(ProtocolUploadApiService.class)
            .queryProtocolVersion(url, GsonUtils.objToJson(request)).blockingFirst();

        // The answer arrives as a raw string and is parsed separately, so this also checks that
        // the field names fit the bean.
        QueryAgreementsVersionResult result = GsonUtils.jsonToObj(answer, QueryAgreementsVersionResult.class);
        assertEquals(0, result.getErrorCode());
        VersionInformationWithResignJudgement info = result.getVersionInfo().get(0);
        assertEquals(10473, info.getAgrType());
        assertEquals(20240101L, info.getMatchedVersion());
        assertTrue(info.getNeedSign());
        // The request log records method and path, which confirms the call went out as a POST.
        assertTrue(cloud.requests().contains("POST /agreementservice/common/user/getVersion"));
    }
}
