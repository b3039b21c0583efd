package zaltator;

import feature.ability.FeatureAbility;

/**
 * Feature ability with tag-based feature queries, status listening toggles, and status fetches;
 * results report success and first-time flags.
 */
public interface ZaltaTorApi extends FeatureAbility {
    interface StatusListener {
    }

    interface ResultCallback {
        void onResult(boolean isSuccess, boolean isFirst);
    }

    void queryFeature(String tag, String value, ResultCallback callback);

    void setStatusListening(String tag, boolean isOpen, StatusListener listener);

    void fetchStatus(String tag, ResultCallback callback);
}
