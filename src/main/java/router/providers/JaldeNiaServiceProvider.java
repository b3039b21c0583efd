package router.providers;

import android.content.Context;

import jaldenia.JaldeNiaServiceImpl;

public class JaldeNiaServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new JaldeNiaServiceImpl; the context is ignored.
        return new JaldeNiaServiceImpl();
    }
}
