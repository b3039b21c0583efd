/*
 * Contract for switching headset pickup on or off, reading and setting its mode flags, and
 * watching one device address for mode changes.
 */
package app.repository;

import app.mvp.MvpModel;

public interface HeadsetPickupRepository extends MvpModel {
	boolean setPickupEnabled(boolean enabled, String address);

	interface ModeListener {
		void onModeChanged(int mode);
	}

	void queryMode(String address);

	void addListener(String address);

	void removeListener(String address);

	void setSpMode(String address, int value);

	boolean[] getSpModes(String address);
}
