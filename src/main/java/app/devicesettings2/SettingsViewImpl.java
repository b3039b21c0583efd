/*
 * Empty implementation of SettingsView; it declares no members of its own.
 */
package app.devicesettings2;

public class SettingsViewImpl implements SettingsView  {

}
