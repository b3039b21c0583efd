package featurecard;

import android.os.Bundle;

/**
 * Lifecycle of a feature card view: created once with its arguments, refreshed while shown, and
 * destroyed when its host goes away.
 */
public interface FeatureCardLifecycle {
    /**
     * The card is created.
     *
     * @param bundle arguments of the card ("mac"), may be null
     */
    void onCardCreate(Bundle bundle);

    /**
     * The card should show the current state again.
     */
    void onCardRefresh();

    /**
     * The card is destroyed.
     */
    void onCardDestroy();
}
