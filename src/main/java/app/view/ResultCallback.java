/*
 * Receives a result string for a request code and command.
 */
package app.view;

public interface ResultCallback {
	void onResult(int request, String command, String result);
}
