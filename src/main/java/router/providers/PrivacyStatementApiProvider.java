package router.providers;

import android.content.Context;

import com.huawei.audiodevicekit.privacystatement.api.PrivacyStatementRouterApi;

public class PrivacyStatementApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new PrivacyStatementRouterApi; the context is ignored.
        return new PrivacyStatementRouterApi();
    }
}
