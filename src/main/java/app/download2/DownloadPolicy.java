/*
 * Answers device-support questions by delegating to a CloudEnvironment. The environment type and
 * resource availability come from that object. Two fixed feature ids are accepted without asking
 * it, and downloads are limited to Wi-Fi.
 */
package app.download2;

import android.content.Context;
import android.text.TextUtils;

import app.cloud2.CloudEnvironment;

import environment.EnvironmentType;
import common.NetworkPolicy;

import contract.DeviceSupportHelper;

public class DownloadPolicy implements DeviceSupportHelper {
    private final CloudEnvironment cloudEnvironment;

    public DownloadPolicy(CloudEnvironment cloudEnvironment) {
        this.cloudEnvironment = cloudEnvironment;
    }

    @Override
    public EnvironmentType getEnvironmentType(Context context) {
        // The Context argument is ignored, so the answer depends only on the CloudEnvironment
        // given at construction.
        return this.cloudEnvironment.getEnvironmentType();
    }

    @Override
    public boolean isModelSupported(String feature) {
        // these two feature ids are always allowed
        if (TextUtils.equals(feature, "00000A") || TextUtils.equals(feature, "000INK")) {
            return true;
        }

        // TextUtils.equals is null-safe, so a null feature skips the fixed ids and is checked
        // here.
        return this.cloudEnvironment.isResourceAvailable(feature);
    }

    @Override
    public NetworkPolicy getNetworkPolicy() {
        // This is a constant, so no setting or network state changes the policy.
        return NetworkPolicy.ONLY_WIFI;
    }
}
