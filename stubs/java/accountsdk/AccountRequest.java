// Stand-in for the account H5 sign-in SDK (imported by the app under the package name "accountsdk"),
// which no registry serves: a web sign-in request. start checks its parameters and hands back the
// authorization code of the signed-in account, or a failure when no one signed in (see AccountSdk).
// Only the members the app calls.
package accountsdk;

import android.app.Activity;
import android.text.TextUtils;

public class AccountRequest {
    private final Activity activity;
    private final String appId;
    private final String redirectUri;
    private final String[] scopes;
    private final String state;
    private final ResultCallBack<AuthCodeResult> listener;

    private AccountRequest(Builder builder) {
        this.activity = builder.activity;
        this.appId = builder.appId;
        this.redirectUri = builder.redirectUri;
        this.scopes = builder.scopes;
        this.state = builder.state;
        this.listener = builder.listener;
    }

    public void start(String appBrand) throws ParamInvalidException {
        if (activity == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(redirectUri)
                || scopes == null || scopes.length == 0 || listener == null) {
            throw new ParamInvalidException("activity, appId, redirectUri, scopes and listener are required");
        }
        String authCode = AccountSdk.getSignedInAuthCode();
        if (authCode == null) {
            AccountSdk.deliver(listener,
                new AuthCodeResult(new Status(AccountSdk.NOT_SIGNED_IN, "not signed in"), null));
        } else {
            AccountSdk.deliver(listener, new AuthCodeResult(new Status(Status.SUCCESS, "signed in"), authCode));
        }
    }

    public static class Builder {
        private final Activity activity;
        private String appId;
        private String redirectUri;
        private String[] scopes;
        private String state;
        private ResultCallBack<AuthCodeResult> listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Builder setScopes(String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setListener(ResultCallBack<AuthCodeResult> listener) {
            this.listener = listener;
            return this;
        }

        public AccountRequest build() {
            return new AccountRequest(this);
        }
    }
}
