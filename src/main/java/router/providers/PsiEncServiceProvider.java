package router.providers;

import android.content.Context;

import daltetra.PsiEncServiceImpl;

public class PsiEncServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new PsiEncServiceImpl; the context is ignored.
        return new PsiEncServiceImpl();
    }
}
