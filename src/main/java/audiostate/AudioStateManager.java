package audiostate;

import android.content.Context;
import android.media.AudioManager;

import com.huawei.audiodevicekit.utils.ContextUtils;

/**
 * Where the phone's audio plays now.
 */
public class AudioStateManager {
    private static volatile AudioStateManager instance;

    private AudioStateManager() {
    }

    public static AudioStateManager getInstance() {
        if (instance == null) {
            synchronized (AudioStateManager.class) {
                if (instance == null) {
                    instance = new AudioStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * True while music plays on the phone itself, that is not over a Bluetooth A2DP or SCO link.
     */
    public boolean isPlayingLocally() {
        Context context = ContextUtils.getContext();
        Object service = context == null ? null : context.getSystemService(Context.AUDIO_SERVICE);
        if (!(service instanceof AudioManager)) {
            return false;
        }
        AudioManager audioManager = (AudioManager) service;
        return audioManager.isMusicActive()
            && !audioManager.isBluetoothA2dpOn()
            && !audioManager.isBluetoothScoOn();
    }
}
