package model;

import app.mvp.MvpModel;

/**
 * Model of the nearby connect dialog.
 */
public interface ConnectModel extends MvpModel {
    /**
     * Implemented by the presenter that the model reports to.
     */
    interface Callback {
    }
}
