// Stand-in for the HMS account SDK's Scope (com.huawei.hms:hwid), which no registry serves:
// one permission scope URI that a sign-in asks for. Only the members the app calls.
package com.huawei.hms.support.api.entity.auth;

public class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
