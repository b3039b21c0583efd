/*
 * Activity lifecycle hooks with current-device access. Of the methods declared here, only
 * onInitView and onSaveState must be implemented, and the rest default to doing nothing.
 */
package app.view;

import android.content.res.Configuration;
import android.os.Bundle;

import app.deviceapi.CurrentDeviceAccess;

public interface BaseActivityCallbacks extends CurrentDeviceAccess {
    void onInitView();
	void onSaveState(Bundle savedInstanceState);
    default void onConfigChanged(Configuration newConfig) {}
	
	default void onTitleChanged(String title) {}


	default void onWindowFocusChanged2(boolean hasFocus) {}


	default void onResume() { }


	default void onPause() { }
}
