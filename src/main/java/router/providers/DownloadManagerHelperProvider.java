package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.download3.DownloadManagerHelper;

public class DownloadManagerHelperProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new DownloadManagerHelper; the context is ignored.
        return new DownloadManagerHelper();
    }
}
