/*
 * Marker interface that extends MvpModel and declares no members of its own.
 */
package touch.settings.contract;

import app.mvp.MvpModel;

public interface TouchContract extends MvpModel {
}
