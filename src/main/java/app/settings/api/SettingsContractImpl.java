/*
 * Implementation of SettingsContract that adds no fields or methods.
 */
package app.settings.api;

public class SettingsContractImpl implements SettingsContract {
}
