package resourceconfig;

import com.huawei.audiodevicekit.utils.FeatureSwitch;

/**
 * Tells whether cloud resources are left out, so that no download is offered for them.
 */
public final class ResourceFilter {
    private ResourceFilter() {
    }

    /**
     * Resources are left out while the cloud resource feature is off (CloudResourceManager turns
     * it on when it starts).
     *
     * @return true when no resource download is offered
     */
    public static boolean isResourceExcluded() {
        return !FeatureSwitch.getInstance().isEnabled();
    }
}
