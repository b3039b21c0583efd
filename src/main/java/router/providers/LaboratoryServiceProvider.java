package router.providers;

import android.content.Context;

import app.laboratory.LaboratoryServiceImpl;

public class LaboratoryServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new LaboratoryServiceImpl; the context is ignored.
        return new LaboratoryServiceImpl();
    }
}
