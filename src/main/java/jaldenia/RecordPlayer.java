/*
 * Plays local recording files through a shared AudioPlayer. It tracks one current LocalRecordInfo
 * whose status (IDLE, PLAYING, PAUSE) and progress are reported to a RecordPlaybackListener.
 * playRecordAudio acts as a toggle: it starts an idle record, resumes a paused one and pauses a
 * playing one. Audio focus is requested on start and resume and abandoned on pause, completion and
 * release. A lazily created MediaSession maps media play and pause keys onto the same methods.
 * Progress is polled once a second on the main looper from setPlaybackListener until release, and
 * updateStatus calls the listener without a null check, so the listener must be set before any
 * status change.
 */
package jaldenia;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import app.callback7.RecordPlaybackListener;

import app.jaldenia.RecordDottingUtils;
import app.jaldenia.RecordFileUtils;

import com.huawei.audiodevicekit.jaldenia.bean.LocalRecordInfo;
import com.huawei.audiodevicekit.jaldenia.constant.PlayStatus;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

public class RecordPlayer {
    private static final String TAG = "JaldeNia_RecordPlayerTAG";

    private static final int DOTTING_OPERATION_TYPE_PLAY = 0;

    private final AudioPlayer audioPlayer = AudioPlayer.getInstance(ContextUtils.getContext());
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so that removeCallbacks cancels exactly the task that was
     * posted.
     */
    private final Runnable progressTask = this::updateProgress;
    /**
     * beginSeek sets this and seekTo clears it. While it is set, polling ticks skip reporting, so
     * the player's position does not overwrite the one being chosen.
     */
    private boolean seeking = false;
    private MediaSession mediaSession;
    private final AudioManager audioManager = (AudioManager) ContextUtils.getContext().getSystemService(Context.AUDIO_SERVICE);
    /**
     * The same listener instance is passed to requestAudioFocus and abandonAudioFocus, so
     * abandoning matches the earlier request.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener = this::onAudioFocusChange;

    private RecordPlaybackListener statusListener;

    private LocalRecordInfo recordInfo = new LocalRecordInfo();

    private void updateStatus(PlayStatus status) {
        // Repeated calls with the same status return early, so the listener only hears real
        // transitions.
        if (recordInfo.getStatus() == status) {
            return;
        }
        LogUtils.i(TAG, "PlayStatus [%s] => [%s]", recordInfo.getStatus().toString(), status.toString());
        recordInfo.setStatus(status);
        statusListener.onPlayStatusChanged(recordInfo, status);
    }

    public static RecordPlayer getInstance() {
        return PlayerHolder.SINGLETON.getInstance();
    }

    private void onPrepared(RecordPlaybackListener listener, MediaPlayer mediaPlayer) {
        int duration = mediaPlayer.getDuration();
        LogUtils.i(TAG, "mediaPlayer onPrepared duration = %d", duration);
        recordInfo.setProgress(0);
        // MediaPlayer reports the duration in milliseconds, but it is stored in seconds, for
        // example 125400 ms becomes 125. The listener still receives the raw millisecond value.
        recordInfo.setDuration(duration / 1000);
        updateStatus(PlayStatus.PLAYING);
        listener.onRecordPositionChanged(recordInfo, duration);
    }

    private void onCompletion(MediaPlayer mediaPlayer) {
        LogUtils.i(TAG, "mediaPlayer onComplete duration = %d", mediaPlayer.getDuration());
        updateStatus(PlayStatus.IDLE);
        recordInfo.setProgress(0);
        audioManager.abandonAudioFocus(focusListener);
    }

    private void onAudioFocusChange(int focusChange) {
        LogUtils.i(TAG, "audioFocusChange to [%d]", focusChange);
        // Only permanent or transient loss pauses playback. A duckable loss keeps playing, and
        // regaining focus does not resume automatically.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            pauseAudio();
        }
    }

    private void resumeAudio() {
        updateStatus(PlayStatus.PLAYING);
        ensureMediaSession();
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioPlayer.resumeAudio();
        LogUtils.i(TAG, "replayAudio start");
    }

    private void ensureMediaSession() {
        if (mediaSession != null) {
            return;
        }
        mediaSession = new MediaSession(ContextUtils.getContext(), TAG);
        mediaSession.setActive(true);
        mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(@NonNull Intent mediaButtonIntent) {
                handleMediaKey((KeyEvent) mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT));
                // The key is handled first, and then the default dispatch runs.
                return super.onMediaButtonEvent(mediaButtonIntent);
            }

            private void handleMediaKey(KeyEvent keyEvent) {
                if (keyEvent == null) {
                    return;
                }
                LogUtils.i(TAG, "MediaEventChange to [%d], current play status [%s]", keyEvent.getKeyCode(), recordInfo.getStatus());
                // Only PLAY while paused and PAUSE while playing have an effect. Other keys, and
                // those keys in other states, are ignored here.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY && recordInfo.getStatus() == PlayStatus.PAUSE) {
                    resumeAudio();
                } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE && recordInfo.getStatus() == PlayStatus.PLAYING) {
                    pauseAudio();
                }
            }
        });
    }

    private void startProgressUpdates() {
        handler.post(progressTask);
    }

    private void stopProgressUpdates() {
        handler.removeCallbacks(progressTask);
    }

    private void updateProgress() {
        // Progress is stored here in the player's milliseconds, while onPrepared stores the
        // duration in seconds.
        if (audioPlayer.isPlaying() && !seeking) {
            int position = audioPlayer.getCurrentPosition();
            recordInfo.setProgress(position);
            statusListener.onRecordProgress(recordInfo, position);
        }
        // The task reschedules itself even when nothing is playing, so polling continues until
        // stopProgressUpdates removes it.
        handler.postDelayed(progressTask, 1000L);
    }

    public void beginSeek() {
        seeking = true;
    }

    public void pauseAudio() {
        if (recordInfo.getStatus() != PlayStatus.PLAYING) {
            return;
        }
        updateStatus(PlayStatus.PAUSE);
        audioManager.abandonAudioFocus(focusListener);
        audioPlayer.pause();
    }

    public void pauseForRecord(LocalRecordInfo record) {
        if (!recordInfo.equals(record)) {
            return;
        }
        pauseAudio();
    }

    public void playRecordAudio(@NonNull LocalRecordInfo info) {
        LogUtils.i(TAG, "playRecordAudio info = %s", info.toString());
        // When the record changes, the old one is first marked IDLE so the listener hears about
        // it. The branch below then follows the status carried by the new info object, so a new
        // record that is already PLAYING gets paused instead of started.
        if (!recordInfo.equals(info)) {
            updateStatus(PlayStatus.IDLE);
            recordInfo = info;
        }
        if (recordInfo.getStatus() == PlayStatus.IDLE) {
            ensureMediaSession();
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // The status becomes PLAYING only later, in onPrepared, once the player has prepared
            // the file.
            audioPlayer.playAudioWithOptions(RecordFileUtils.getFilePath(info.getFileName()), true, false,
                false);
            LogUtils.i(TAG, "playRecordAudio start: %s", info.getFileName());
            RecordDottingUtils.reportLocalStorageOperation(DOTTING_OPERATION_TYPE_PLAY, info.getType(), "0");
        } else if (recordInfo.getStatus() == PlayStatus.PAUSE) {
            resumeAudio();
        } else {
            pauseAudio();
        }
    }

    public void release() {
        stopProgressUpdates();
        // The listener hears IDLE before the session, focus and player are released.
        updateStatus(PlayStatus.IDLE);
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
        audioManager.abandonAudioFocus(focusListener);
        audioPlayer.release();
        LogUtils.i(TAG, "RecordPlayer release");
    }

    public void seekTo(int progress) {
        // This ends the seek that beginSeek started, so polling resumes reporting positions.
        this.seeking = false;
        recordInfo.setProgress(progress);
        audioPlayer.seekTo(progress);
    }

    public void setPlaybackListener(RecordPlaybackListener listener) {
        statusListener = listener;
        audioPlayer.setOnPreparedListener(mp -> onPrepared(listener, mp));
        audioPlayer.setOnCompletionListener(this::onCompletion);
        // This starts the one-second polling, and release stops it.
        startProgressUpdates();
    }

    private enum PlayerHolder {
        SINGLETON;

        /**
         * The single player is created when the enum holder is first used, and class
         * initialisation makes this thread-safe.
         */
        private final RecordPlayer recordPlayer = new RecordPlayer();

        public RecordPlayer getInstance() {
            return recordPlayer;
        }
    }
}
