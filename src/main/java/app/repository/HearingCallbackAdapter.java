package app.repository;

import app.devicemanager.DeviceCallbackApi;

/**
 * Passed to the hearing service on subscribe, and holds the repository that created it.
 */
public final class HearingCallbackAdapter implements DeviceCallbackApi.Listener {
	public final SoundQualityRepositoryImpl repository;

	public HearingCallbackAdapter(SoundQualityRepositoryImpl repo) {
		this.repository = repo;
	}

	/**
	 * The subscription reports only whether the device supports hearing, so the enabled flag is
	 * passed as false.
	 */
	@Override
	public void onStateChanged(boolean supported) {
		repository.notifyHearing(supported, false);
	}


}
