/*
 * Request body for querying agreements, serialized with Gson. agrInfo keeps its field name, while
 * isObtainVersion is written under the JSON key obtainVersion. Because the boxed Boolean stays
 * null until set, Gson by default omits it rather than sending false.
 */
package com.huawei.audiodevicekit.privacystatement.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QueryAgreementsRequest {
    private List<AgreementInfo> agrInfo;

    @SerializedName("obtainVersion")
    private Boolean isObtainVersion;

    public List<AgreementInfo> getAgrInfo() {
        return agrInfo;
    }

    public Boolean getObtainVersion() {
        return isObtainVersion;
    }

    public void setAgrInfo(List<AgreementInfo> agrInfo) {
        this.agrInfo = agrInfo;
    }

    public void setObtainVersion(Boolean isObtainVersion) {
        this.isObtainVersion = isObtainVersion;
    }

    @Override
    public String toString() {
        return "QueryAgreementsRequest{" +
                "agrInfo=" + agrInfo +
                ", obtainVersion=" + isObtainVersion +
                '}';
    }
}
