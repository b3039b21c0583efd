package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;
import com.huawei.audiodevicekit.privilege.PrivilegeManager;

public class PrivilegeManagerProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new PrivilegeManager; the context is ignored.
        return new PrivilegeManager();
    }
}
