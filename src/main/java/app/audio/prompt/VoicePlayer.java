/*
 * Plays a whole file as raw 16 kHz mono 16-bit PCM through one shared AudioTrack and tells a
 * listener when playback reaches the end. Each play stops and releases the previous track and
 * replaces the stored listener. The end is detected with a notification marker whose callback is
 * forwarded through ThreadUtils.post.
 */
package app.audio.prompt;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.prompt.PlayFinishListener;
import app.whitelist.HeadsetWhitelist;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class VoicePlayer implements AudioTrack.OnPlaybackPositionUpdateListener {
    private static volatile VoicePlayer instance;
    private AudioTrack audioTrack;
    private PlayFinishListener callback;

    /**
     * Double-checked locking; the volatile field lets threads that skip the lock see a fully built
     * instance.
     */
    public static VoicePlayer getInstance() {
        if (instance == null) {
            synchronized (HeadsetWhitelist.class) {
                if (instance == null) {
                    instance = new VoicePlayer();
                }
            }
        }
        return instance;
    }

    public void playVoicePackage(String packagePath, PlayFinishListener listener) {
        if (TextUtils.isEmpty(packagePath)) {
            return;
        }
        if (audioTrack != null) {
            stop();
        }
        callback = listener;
        byte[] mVoicePackageData = RbtPackageUtil.fileToByte(packagePath);
        LogUtils.i("AudioRecorder", "onRecordData mVoicePackageData.length: %s", mVoicePackageData.length);
        // The listener is already stored, so an empty file returns with no playback and no finish
        // callback.
        if (mVoicePackageData.length < 1) {
            return;
        }
        // The buffer is sized to the whole file, so the single stream write below fits in it.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, mVoicePackageData.length, AudioTrack.MODE_STREAM);
        // The marker counts frames and a mono 16-bit frame is two bytes: 32000 bytes put the
        // marker at frame 16000, one second at 16000 Hz.
        audioTrack.setNotificationMarkerPosition(mVoicePackageData.length / 2);
        audioTrack.setPlaybackPositionUpdateListener(this);
        audioTrack.play();
        audioTrack.write(mVoicePackageData, 0, mVoicePackageData.length);
    }

    public void stop() {
        if (audioTrack == null) {
            return;
        }
        audioTrack.stop();
        audioTrack.release();
        // Nulling lets a later stop return early and lets playVoicePackage skip stopping.
        audioTrack = null;
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (callback != null) {
            ThreadUtils.post(this::notifyPlayFinished);
        }
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
    }

    /**
     * Reads callback when the posted task runs, so if another play replaced it meanwhile, the
     * newer listener is told.
     */
    private void notifyPlayFinished() {
        callback.onPlayFinished();
    }
}
