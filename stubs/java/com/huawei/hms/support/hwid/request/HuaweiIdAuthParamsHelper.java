// Stand-in for the HMS account SDK's HuaweiIdAuthParamsHelper (com.huawei.hms:hwid), which no
// registry serves: builds the sign-in request from a base request, adding the fields and scopes
// asked for. Only the members the app calls.
package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HuaweiIdAuthParamsHelper {
    private final Set<String> fields = new LinkedHashSet<>();
    private final List<Scope> scopes = new ArrayList<>();

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams base) {
        if (base != null) {
            fields.addAll(base.getFields());
            scopes.addAll(base.getScopes());
        }
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        fields.add("idToken");
        return this;
    }

    public HuaweiIdAuthParamsHelper setUid() {
        fields.add("uid");
        return this;
    }

    public HuaweiIdAuthParamsHelper setAccessToken() {
        fields.add("accessToken");
        return this;
    }

    public HuaweiIdAuthParamsHelper setMobileNumber() {
        fields.add("mobileNumber");
        return this;
    }

    public HuaweiIdAuthParamsHelper setEmail() {
        fields.add("email");
        return this;
    }

    public HuaweiIdAuthParamsHelper setAuthorizationCode() {
        fields.add("authorizationCode");
        return this;
    }

    public HuaweiIdAuthParamsHelper setScopeList(List<Scope> scopeList) {
        if (scopeList != null) {
            scopes.addAll(scopeList);
        }
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(fields, scopes);
    }
}
