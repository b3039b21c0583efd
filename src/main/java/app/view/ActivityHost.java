/*
 * Lets a component start activities through its host and show or hide it.
 */
package app.view;

import android.content.Intent;

public interface ActivityHost {
	void startHostActivity(Intent intent);
	void setHostVisible(boolean visible);
}
