package vi;

import android.companion.CompanionDeviceManager;
import android.content.Context;

import java.util.List;

/**
 * The headsets whose connection starts the keep-alive service: those associated with this app
 * through the companion device manager (see CdmAssociationActivity).
 */
public class WatchedDeviceStore {
    private final Context context;

    public WatchedDeviceStore(Context context) {
        this.context = context;
    }

    private CompanionDeviceManager getManager() {
        return context.getSystemService(CompanionDeviceManager.class);
    }

    /**
     * Whether devices can be watched at all: the companion device manager is there.
     */
    public boolean isEnabled() {
        return getManager() != null;
    }

    /**
     * Whether the device with this address is associated with the app.
     */
    public boolean isWatched(String mac) {
        CompanionDeviceManager manager = getManager();
        if (manager == null || mac == null) {
            return false;
        }
        List<String> associations = manager.getAssociations();
        for (String address : associations) {
            if (mac.equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }
}
