/*
 * Model interface that extends MvpModel and declares no members of its own.
 */
package app.settings.api;

import app.mvp.MvpModel;

public interface SettingsContract extends MvpModel {

}
