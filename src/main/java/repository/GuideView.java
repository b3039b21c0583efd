/*
 * Marks the guide model as an MvpModel and declares an empty callback type for it.
 */
package repository;

import app.mvp.MvpModel;

public interface GuideView extends MvpModel {
    interface GuideCallback {

    }
}
