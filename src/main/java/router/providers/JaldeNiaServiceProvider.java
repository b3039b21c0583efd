package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import jaldenia.JaldeNiaServiceImpl;

public class JaldeNiaServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new JaldeNiaServiceImpl; the context is ignored.
        return new JaldeNiaServiceImpl();
    }
}
