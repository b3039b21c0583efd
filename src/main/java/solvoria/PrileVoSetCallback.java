/*
 * Pairs the repository with the enabled flag that setPrileVoEnabled passes to the status-set call.
 * Both are public final fields, and no methods are declared here.
 */
package solvoria;

import zaltator.ZaltaTorApi;

/**
 * Callback for setting the health alerts state.
 *
 */
public final class PrileVoSetCallback implements ZaltaTorApi.StatusListener {

    public final boolean enabled;

    public final SolvoRiaRepository repository;

    public PrileVoSetCallback(SolvoRiaRepository repository, boolean enabled) {
        this.repository = repository;
        this.enabled = enabled;
    }
}
