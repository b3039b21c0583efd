package com.huawei.audiodevicekit.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The network-state receiver that the real start registers tells its listeners (the resource
 * downloads, which stand by while offline and start again when the network is back) each real
 * change of the network, and nothing when a broadcast changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateManagerTest {
    @Test
    public void listenersHearEachRealChangeOfTheNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(
            Context.CONNECTIVITY_SERVICE));
        List<String> heard = new ArrayList<>();
        NetworkStateManager.getInstance().setNetworkStateListener("test",
            (available, wifi) -> heard.add(available + "/" + wifi));

        set(network, null);
        set(network, null);
        set(network, NetworkInfo.State.CONNECTED);

        // at once the state at start (the host's mobile network), then offline once, then Wi-Fi
        List<String> expected = new ArrayList<>();
        expected.add("true/false");
        expected.add("false/false");
        expected.add("true/true");
        assertEquals(expected, heard);
    }

    private static void set(ShadowConnectivityManager network, NetworkInfo.State state) {
        NetworkInfo wifi = state == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, state);
        network.clearAllNetworks();
        if (wifi != null) {
            network.addNetwork(org.robolectric.shadows.ShadowNetwork.newInstance(1), wifi);
        }
        network.setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
