package router.providers;

import android.content.Context;

import com.huawei.audiodevicekit.wearsetting.api.WearApi;

public class WearApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new WearApi; the context is ignored.
        return new WearApi();
    }
}
