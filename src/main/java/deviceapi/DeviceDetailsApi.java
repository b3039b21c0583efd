package deviceapi;

import androidx.fragment.app.Fragment;

/**
 * Service under "/devicedetails/service/DeviceDetailsApi" that hands out the device detail page.
 */
public interface DeviceDetailsApi {
    /**
     * @return a new device detail page
     */
    Fragment getDeviceDetailFragment();
}
