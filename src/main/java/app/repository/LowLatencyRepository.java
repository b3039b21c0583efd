/*
 * Contract for per-device sound settings: notification registration, low latency, HD call state,
 * hearing subscription and HD record capability. Every method returns void, so results reach the
 * caller only through LowLatencyCallback.
 */
package app.repository;

import app.mvp.MvpModel;

public interface LowLatencyRepository extends MvpModel {
	void addListener(String address);
	void removeListener(String address);

	void setCallMode(String address);
	void setLowLatency(boolean enable);
	void setHdCallState(String address, int state);
	void setZendeDex(boolean enable);
	void setHdRecordOption(String address);

	void queryLowLatencyState();
	void queryHdCallState(String address);
	void subscribeHearing(String address);

	void startHdRecordCap();
	void stopHdRecordListening();

	interface LowLatencyCallback {
		void onHdCallState(int state);
		void onGameModeChanged(boolean enabled);
		void onHearingChanged(boolean something, boolean lowLatencyChanged);
		void onLowLatencyChanged(boolean lowLatency);
	}
}
