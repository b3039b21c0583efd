package com.huawei.audiodevicekit.datarouter.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbManager;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.condition.ConditionHandler;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.AesCbc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.PreferenceStore;

/**
 * The data router's adapters answer the plugin lookups that the program makes, after the
 * application's start (MyApplication, from the manifest) registered and started them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRouterAdaptersTest {
    @Test
    public void adaptersServeThePluginLookups() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Plugin.get(DataRouterComponent.class, MbbManager.class) instanceof MbbManager);

        // Properties: the experience programme flag that the welcome page stores, the login by the
        // stored country code; outside the accessory manager the user counts as involved.
        Properties properties = Plugin.get(Properties.class);
        assertFalse(properties.privacyStatement());
        PreferenceStore.getInstance().putBoolean("isJoinExperienceProgram", true);
        assertTrue(properties.privacyStatement());
        assertTrue(properties.userExperienceInvolved(app));
        assertFalse(properties.isUserLogin());
        PreferenceStore.getInstance().putString("user_country_code", "CN");
        assertTrue(properties.isUserLogin());

        // AES-CBC: what is stored encrypted reads back.
        AesCbc aes = Plugin.get(AesCbc.class);
        String sealed = aes.encrypt("SN0001");
        assertNotEquals("SN0001", sealed);
        assertEquals("SN0001", aes.decrypt(sealed));

        // Conditions: the device adapter serves every lookup, but its package list leaves this
        // app (com.huawei.smartaudio) out of the MBB collection on connection.
        assertTrue(Plugin.get(DeviceInfoAdapter.class) != null);
        assertTrue(ConditionHandler.filterInstances(app, Plugin.gets(DeviceInfoAdapter.class)).isEmpty());
    }
}
