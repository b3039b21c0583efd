/*
 * Thin wrapper over DRouter. init starts the router only when given an Application and logs an
 * error otherwise. getService looks up a service of the given type by alias.
 */
package router;

import android.app.Application;
import android.content.Context;

import com.huawei.audiodevicekit.utils.LogUtils;

import com.didi.drouter.api.DRouter;

public  class FentaViaHelper {
    public static  <T>  T getService(Class<T> clazz, String service) {
      // The alias picks which registered implementation of clazz is returned.
      return  DRouter.build(clazz).setAlias(service).getService();
    }
    public static void init(Context context, String tag) {
        LogUtils.i("FentaViaHelper", "FentaVia init by %s!", tag);
        // Any other Context, such as an Activity, is rejected instead of being replaced by its
        // application context.
        if (context instanceof Application) {
            DRouter.init((Application) context);
            LogUtils.i("FentaViaHelper", "FentaVia init by %s success!", tag);
        } else {
            LogUtils.e("FentaViaHelper", "FentaVia init by %s fail! context is not Application", String.valueOf(tag));
        }
    }
}
