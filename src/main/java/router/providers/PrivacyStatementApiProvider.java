package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;
import com.huawei.audiodevicekit.privacystatement.api.PrivacyStatementRouterApi;

public class PrivacyStatementApiProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new PrivacyStatementRouterApi; the context is ignored.
        return new PrivacyStatementRouterApi();
    }
}
