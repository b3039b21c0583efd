/*
 * Model contract with an empty callback interface; it declares no operations of its own.
 */
package app.onboarding;

import app.mvp.MvpModel;

public interface PlaceholderContract extends MvpModel {
    interface PlaceholderCallback {}
}
