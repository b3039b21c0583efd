/*
 * Process-wide static map from string keys to resolvers that derive a string from
 * AGConnectOptions. register replaces any resolver already stored under the same key.
 */
package app.agconnect;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    private static final Map<String, Resolver> REGISTRY = new HashMap<>();

    public static Map<String, Resolver> getRegistry() {
        return REGISTRY;
    }

    public static void register(String key, Resolver resolver) {
        REGISTRY.put(key, resolver);
    }

    public interface Resolver {
        String resolve(AGConnectOptions options);
    }
}
