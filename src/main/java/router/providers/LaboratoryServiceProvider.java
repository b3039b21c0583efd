package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.laboratory.LaboratoryServiceImpl;

public class LaboratoryServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new LaboratoryServiceImpl; the context is ignored.
        return new LaboratoryServiceImpl();
    }
}
