/*
 * Contract that reports the resource server URL, the download policy, the build mode and whether
 * the network is up.
 */
package audio.adapter;

public interface AdapterSettings {
    public static enum DownloadPolicy {
        WIFI_ONLY, AS_LONG_AS_NET_OK
    }

    public static enum BuildMode {
        TEST, BETA, RELEASE
    }

    String getResourceServerUrl();

    DownloadPolicy getDownloadPolicy();

    BuildMode getBuildMode();

    boolean isNetworkAvailable();
}
