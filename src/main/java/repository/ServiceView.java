package repository;

import app.mvp.MvpModel;

/**
 * Adds no methods; ServiceCallback declares nothing to implement.
 */
public interface ServiceView extends MvpModel {
    interface ServiceCallback {

    }
}
