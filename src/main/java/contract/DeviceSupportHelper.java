package contract;

import android.content.Context;

import common.NetworkPolicy;
import environment.EnvironmentType;

/**
 * Tells the resource library which models it serves, from which cloud environment, and on which
 * networks it may download.
 */
public interface DeviceSupportHelper {
    EnvironmentType getEnvironmentType(Context context);

    boolean isModelSupported(String modelId);

    NetworkPolicy getNetworkPolicy();
}
