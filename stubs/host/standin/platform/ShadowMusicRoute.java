// Stand-in for the phone's audio routing behind AudioManager.getDevicesForStream (a hidden API that
// the app calls by reflection), which Robolectric answers with no device: music goes to the
// Bluetooth A2DP device while the phone plays its audio over Bluetooth (setBluetoothA2dpOn, which
// the headset stand-in sets once connected), other streams and music otherwise to the speaker.
// Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * Robolectric's AudioManager, with the output device of a stream following the Bluetooth audio route.
 */
@Implements(AudioManager.class)
public class ShadowMusicRoute extends ShadowAudioManager {
    /** Output device bits of the platform's AudioSystem (hidden there). */
    private static final int DEVICE_OUT_SPEAKER = 0x2;

    private static final int DEVICE_OUT_BLUETOOTH_A2DP = 0x80;

    @Implementation
    protected int getDevicesForStream(int streamType) {
        return streamType == AudioManager.STREAM_MUSIC && isBluetoothA2dpOn() ? DEVICE_OUT_BLUETOOTH_A2DP
                : DEVICE_OUT_SPEAKER;
    }
}
