package router;

import android.app.Application;
import android.content.Context;

import com.huawei.audiodevicekit.utils.LogUtils;

import y0.a_2;

/**
 * Resolves a service once init has been given an Application.
 */
public  class FentaViaHelper {
    public static  <T>  T getService(Class<T> clazz, String service) {
      return  a_2.a(clazz).c(service).b();
    }
    public static void init(Context context, String tag) {
        LogUtils.i("FentaViaHelper", "FentaVia init by %s!", tag);
        // Only an Application context is accepted. Anything else is logged and skipped.
        if (context instanceof Application) {
            a_2.d((Application) context);
            LogUtils.i("FentaViaHelper", "FentaVia init by %s success!", tag);
        } else {
            LogUtils.e("FentaViaHelper", "FentaVia init by %s fail! context is not Application", String.valueOf(tag));
        }
    }
}
