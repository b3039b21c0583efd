// Stand-in for the HMS account SDK's HuaweiIdAuthParams (com.huawei.hms:hwid), which no registry
// serves: what a sign-in asks for (the fields requested and the scopes). Only the members the app
// calls.
package com.huawei.hms.support.hwid.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HuaweiIdAuthParams {
    /**
     * The default request: the account's basic profile and nothing more.
     */
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM =
        new HuaweiIdAuthParams(Collections.singleton("profile"), Collections.emptyList());

    private final Set<String> fields;
    private final List<Scope> scopes;

    HuaweiIdAuthParams(Set<String> fields, List<Scope> scopes) {
        this.fields = Collections.unmodifiableSet(new LinkedHashSet<>(fields));
        this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
    }

    Set<String> getFields() {
        return fields;
    }

    List<Scope> getScopes() {
        return scopes;
    }
}
