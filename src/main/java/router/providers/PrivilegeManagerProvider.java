package router.providers;

import android.content.Context;

import com.huawei.audiodevicekit.privilege.PrivilegeManager;

public class PrivilegeManagerProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new PrivilegeManager; the context is ignored.
        return new PrivilegeManager();
    }
}
