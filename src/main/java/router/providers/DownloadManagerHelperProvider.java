package router.providers;

import android.content.Context;

import app.download3.DownloadManagerHelper;

public class DownloadManagerHelperProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new DownloadManagerHelper; the context is ignored.
        return new DownloadManagerHelper();
    }
}
