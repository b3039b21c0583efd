package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import daltetra.PsiEncServiceImpl;

public class PsiEncServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new PsiEncServiceImpl; the context is ignored.
        return new PsiEncServiceImpl();
    }
}
