package security;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import storage.PreferenceStore;

/**
 * This class provides methods to retrieve or generate the root key.
 */
public class RootKeyProvider {
    /**
     * Retrieves the root key, and generates and stores a new one if not found.
     *
     * @return The root key.
     */
    public static String getRootKey() {
        // The key is generated once and saved under "root_key"; later calls return the saved
        // value.
        String rootKey = PreferenceStore.getInstance().getString("root_key", "");
        if (StringUtils.isEmpty(rootKey)) {
            rootKey = SecretKeyUtils.generateRandomHexString();
            PreferenceStore.getInstance().putString("root_key", rootKey);
        }
        return rootKey;
    }

}
