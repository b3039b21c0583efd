/*
 * Optional start, stop and focus hooks, each of which does nothing by default.
 */
package app.view;

public interface LifecycleCallback {


	default void onStart() { }


	default void onStop() { }


	default void onFocusChanged(boolean hasFocus) { }
}
