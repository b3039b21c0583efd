/*
 * Marks the help model as an MvpModel and declares an empty callback type for it.
 */
package repository;

import app.mvp.MvpModel;

public interface HelpView extends MvpModel {
    interface HelpViewCallback {

    }
}
