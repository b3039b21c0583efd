/*
 * Empty interface extending MvpModel; it declares no methods of its own.
 */
package app.devicesettings2;

import app.mvp.MvpModel;

public interface SettingsView extends MvpModel {


}
