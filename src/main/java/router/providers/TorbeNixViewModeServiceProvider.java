package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.qualitymode.service.TorbeNixViewModeService;

public class TorbeNixViewModeServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new TorbeNixViewModeService; the context is ignored.
        return new TorbeNixViewModeService();
    }
}
