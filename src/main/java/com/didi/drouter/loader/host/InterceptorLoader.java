package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/**
 * The route interceptors of this host. No class here carries {@code @Interceptor}, so the table is
 * empty; RouterStore still needs the class to accept the host table.
 */
public class InterceptorLoader extends MetaLoader {
    @Override
    public void load(Map map) {
    }
}
