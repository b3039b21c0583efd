package com.huawei.audiodevicekit.kitutils.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.audiodevicekit.datarouter.manager.spproxy.SpCache;
import com.huawei.audiodevicekit.kitutils.cache.Cache;
import com.huawei.audiodevicekit.kitutils.cache.DefaultCacheImpl;
import com.huawei.audiodevicekit.kitutils.json.DefaultJsonPlugin;
import com.huawei.audiodevicekit.kitutils.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * Plugin lookup over the META-INF/services registrations, as the program's 600-odd Plugin.get calls
 * make it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginTest {
    @Test
    public void getReturnsTheRegisteredImplementation() {
        Json json = Plugin.get(Json.class);
        assertTrue(json instanceof DefaultJsonPlugin);
        Map<?, ?> map = json.fromJson(json.toJson(java.util.Collections.singletonMap("a", 1)), Map.class);
        assertEquals(1L, map.get("a"));
    }

    /** Two plugins of one type: get takes the lowest priority value, gets lists both in that order. */
    @Test
    public void lowestPriorityWinsAndGetsListsEveryPlugin() {
        assertTrue(Plugin.get(Cache.class) instanceof SpCache);
        List<Cache> all = Plugin.gets(Cache.class);
        assertEquals(2, all.size());
        assertTrue(all.get(0) instanceof SpCache);
        assertTrue(all.get(1) instanceof DefaultCacheImpl);

        assertSame(all.get(1), Plugin.get(Cache.class, DefaultCacheImpl.class));
        assertNull(Plugin.tryGet(Json.class, UnregisteredJson.class));
    }

    /** A Json type that no services file names. */
    abstract static class UnregisteredJson implements Json {
    }
}
