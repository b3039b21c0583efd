/*
 * Shows a video, or a placeholder picture on smart-audio products, and coordinates
 * experience-audio playback with the wear state, the Bluetooth main status and the fragment
 * lifecycle. Several flags (isInUsed, isWearState, isAudioPlaying, isPaused, isCalling) are shared
 * state read by canAutoPlay. updatePlaybackState is the single decision point, reached from wear
 * changes and from status results. A status query is posted 500 ms after the view is created and
 * 1000 ms after resume. Results other than 1 or -1 are retried by a Timer, up to five times, with
 * a growing delay. Local file paths resolved in initVideoResources are handed to presenter calls
 * such as showError and showDeviceName.
 */
package com.huawei.audiodevicekit.zendedex.ui.view;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.mvp.view.support.BaseFragment;
import com.huawei.audiodevicekit.zendedex.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.zendedex.ui.DeviceView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import display.DisplayUtils2;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.resource4.CloudResourceLoader;

import app.evlavio.ZendeDexUtils;

import app.zendedex.ui.BtMainStatusListener;

import zendedex.ZendeDexConstants.SpatialModeType;

import zendedex.presenter.MainStatusPresenter;

/**
 * Media player fragment
 *
 */
public class MediaControlFragment extends BaseFragment<DeviceView, BtMainStatusListener>
        implements BtMainStatusListener {
    private static final String TAG = "MediaControlFragment";

    private TextureView textureView;

    private String videoPath;

    private String audioPath;

    private boolean isWearState;

    private boolean isAudioPlaying;

    private Timer timer;

    /**
     * Counts status results since the last onResume, which resets it. It decides both the retry
     * delay and when retries stop.
     */
    private int btStatusRetryCount = 0;

    private View surfaceParent;

    /**
     * Makes sure the texture surface is handed to the presenter only once per fragment instance,
     * even if the texture becomes available again.
     */
    private boolean isFirstSurface = true;

    private boolean isPaused = false;

    /**
     * Set by startAudio when it interrupts playing audio. The next auto-play then calls
     * refreshBtStatus instead of showDeviceName. Cleared by stopAudio and after that refresh.
     */
    private boolean isAudioStartedByUs = false;

    private boolean isResourceExists;
    private boolean isDarkResourceExists;
    /**
     * Starts true, so canAutoPlay refuses until a status result of 1 or -1 clears it.
     */
    private boolean isInUsed = true;

    private boolean isCalling = false;

    private boolean isMusicPlaying = false;

    private ImageView pictureView;

    private boolean isPlayExperienceAudio;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, videoPath and audioPath stay null and isPlayExperienceAudio stays
        // false.
        if (getArguments() == null) {
            LogUtils.i(TAG, " getArguments() is null");
            return;
        }
        isMusicPlaying = getArguments().getBoolean("isMusicPlaying", false);
        // Experience audio is only wanted when no music was already playing. onResume recomputes
        // this from the player.
        isPlayExperienceAudio = !isMusicPlaying;
        initVideoResources(getArguments().getString("audioName"),
                getArguments().getString("videoName"), getArguments().getString("videoNameDark"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With no container, no view is inflated, and the later bindViews in onViewCreated gets
        // whatever view the base class passes.
        if (container == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.media_control_fragment, container, false);
        bindViews(view);
        return view;
    }

    public void showMusicInfo(SpatialModeType spatialModel) {
        if (spatialModel == null) {
            return;
        }
        // Smart-audio products only swap the placeholder icon; the other branch reloads the file
        // paths and hands the new videoPath to the presenter.
        if (ProductConfig2.getInstance().isSmartAudio()) {
            pictureView.setImageResource(spatialModel.getIconRes());
        } else {
            initVideoResources(spatialModel.getAudioFile(), spatialModel.getAnimationFile(), spatialModel.getNightAnimation());
            getPresenter().showConnecting();
            getPresenter().showError(videoPath);
        }
    }

    private void initVideoResources(String audioUrl, String videoName, String videoNameDark) {
        // Both names are required. Otherwise the paths and existence flags keep their earlier
        // values.
        if (TextUtils.isEmpty(videoName) || TextUtils.isEmpty(videoNameDark)) {
            LogUtils.i(TAG, "videoName or videoNameDark is null");
            return;
        }
        isResourceExists = CloudResourceLoader.getInstance().isLocalFileExists(ZendeDexUtils.getRelativeDirectory(), videoName);
        isDarkResourceExists = CloudResourceLoader.getInstance().isLocalFileExists(ZendeDexUtils.getRelativeDirectory(), videoNameDark);
        LogUtils.i(TAG, " mIsResourceExists: %s mIsDarkResourceExists: %s", isResourceExists, isDarkResourceExists);
        // 夜间模式下资源存在才使用夜间素材
        if (DisplayUtils2.isDarkMode(getContext()) && isDarkResourceExists) {
            videoName = videoNameDark;
        }
        LogUtils.i(TAG, "videoName: %s", videoName);
        videoPath = CloudResourceLoader.getInstance().getLocalFilePath(ZendeDexUtils.getRelativeDirectory(), videoName);
        // The audio name is resolved in the same relative directory as the videos, without an
        // existence check.
        audioPath = CloudResourceLoader.getInstance().getLocalFilePath(ZendeDexUtils.getRelativeDirectory(), audioUrl);
    }

    public void onWearStateChanged(boolean isWear) {
        LogUtils.d(TAG, "isWearState = " + isWear);
        isWearState = isWear;
        // Posted to the UI thread so the playback decision and its presenter calls run there
        // whatever thread reports the wear change.
        ThreadUtils.runOnUiThread(this::updatePlaybackState);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public DeviceView createPresenter() {
        return new MainStatusPresenter();
    }

    @Override
    public BtMainStatusListener getUiImplement() {
        return this;
    }

    @Override
    public void onGetBtMainStatusResult(int result) {
        LogUtils.d(TAG, "onGetBtMainStatusResult = " + result);
        // While the fragment is not visible, the result is dropped without counting toward the
        // retry limit.
        if (!isVisible()) {
            LogUtils.d(TAG, "Fragment is Invisible!");
            return;
        }

        btStatusRetryCount++;
        // Example: a result of 0 on the first call makes the count 1 and schedules a query in 1000
        // ms. A sixth such result makes the count 6, so a toast is shown and no further query is
        // scheduled.
        if (result != 1 && result != -1) {
            isInUsed = true;
            if (btStatusRetryCount <= 5) {
                scheduleBtStatusQuery();
            } else {
                ToastUtils.showShortToastById(R.string.gesture_guidance_voice_road_used);
            }
        } else {
            isInUsed = false;
            updatePlaybackState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG, "onPause()");
        // isPaused is set first, so a later updatePlaybackState cannot auto-play. startAudio then
        // records any audio that was playing as interrupted.
        isPaused = true;
        startAudio();
        getPresenter().showConnecting();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume() isPlayExperienceAudio = " + isPlayExperienceAudio);
        // Smart-audio products show only the placeholder and skip the status query and the video
        // path.
        if (ProductConfig2.getInstance().isSmartAudio()) {
            showPlaceholder();
            return;
        }
        boolean isUsedAudioOtherApp = AudioPlayer.getInstance(ContextUtils.getContext()).isMusicActive();
        isPlayExperienceAudio = !isUsedAudioOtherApp;
        isPaused = false;
        // The query is delayed 1000 ms and only made when the device is worn and no other app is
        // playing audio.
        if (isWearState && isPlayExperienceAudio) {
            ThreadUtils.postDelayed(this::requestBtMainStatusOnResume, 1000, TimeUnit.MILLISECONDS);
        }
        // The count is reset after posting, but the posted query runs later, so its result counts
        // from zero.
        btStatusRetryCount = 0;
        getPresenter().showError(videoPath);
    }

    private void requestBtMainStatusOnResume() {
        getPresenter().getBtMainStatus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound again from the view passed here, so the fields match the view actually
        // created.
        bindViews(view);
        if (ProductConfig2.getInstance().isSmartAudio()) {
            showPlaceholder();
            return;
        }
        // Without the local video file, no surface listener is attached and no status query is
        // made.
        if (!isResourceExists) {
            return;
        }
        surfaceParent.setVisibility(View.VISIBLE);
        pictureView.setVisibility(View.GONE);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (isFirstSurface) {
                    Surface mSurface = new Surface(surface);
                    getPresenter().setVideoSurface(mSurface);
                    getPresenter().showDeviceInfo(stateCallback);
                    getPresenter().showError(videoPath);
                    isFirstSurface = false;
                    LogUtils.d(TAG, "onSurfaceTextureAvailable>>>>，" + " first time");
                } else {
                    LogUtils.d(TAG, "onSurfaceTextureAvailable>>>>,"
                            + " not first time");
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                getPresenter().showError(videoPath);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                getPresenter().showConnecting();
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        LogUtils.d(TAG, "onViewCreated() isPlayExperienceAudio = " + isPlayExperienceAudio);
        if (isPlayExperienceAudio) {
            LogUtils.d(TAG, "getBtMainStatus");
            // The status query is delayed 500 ms after the view is set up.
            ThreadUtils.postDelayed(this::requestBtMainStatusOnViewCreated, 500, TimeUnit.MILLISECONDS);
        }
    }

    private void requestBtMainStatusOnViewCreated() {
        getPresenter().getBtMainStatus();
    }

    private void showPlaceholder() {
        surfaceParent.setVisibility(View.VISIBLE);
        textureView.setVisibility(View.GONE);
        pictureView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy ");
        // Audio state is cleared and the presenter calls are made before the timer is cancelled,
        // so no retry is left pending after destruction.
        stopAudio();
        getPresenter().showConnecting();
        getPresenter().showDisconnected();
        cancelTimer();
    }

    private void updatePlaybackState() {
        // isCalling is refreshed from the presenter on every update, before canAutoPlay reads it.
        isCalling = getPresenter().isConnected();
        LogUtils.d(TAG, "isInUsed|isWear|isAudioPlaying|isPause|isCalling = " + isInUsed + "|" + isWearState + "|"
                + isAudioPlaying + "|" + isPaused + "|" + isCalling);
        // Example: not in use, worn, not playing, not paused, not calling gives auto-play. If
        // startAudio had interrupted audio earlier, refreshBtStatus is called and the method
        // returns. Otherwise showDeviceName receives audioPath.
        if (canAutoPlay()) {
            isAudioPlaying = true;
            if (isAudioStartedByUs) {
                getPresenter().refreshBtStatus();
                isAudioStartedByUs = false;
                return;
            } else {
                getPresenter().showDeviceName(audioPath);
            }
        }
        // The stop checks run after the auto-play step. If music is playing and a call is active,
        // stopAudio clears isAudioPlaying, so the following startAudio only logs.
        if(isMusicPlaying){
            stopAudio();
        }
        if (!isWearState) {
            stopAudio();
        }
        if (isCalling) {
            startAudio();
        }
    }

    /**
     * Handed to the presenter with the surface. On audio focus loss, it marks the channel as in
     * use and records the interruption.
     */
    private AudioPlayer.FocusLossListener stateCallback = () -> {
        resumePlaying();
    };

    private void resumePlaying() {
        // Blocks auto-play until the next status result of 1 or -1.
        isInUsed = true;
        startAudio();
    }

    private void startAudio() {
        // Acts only when audio is playing and not already marked as interrupted. It swaps the two
        // flags so updatePlaybackState later takes the refreshBtStatus path.
        if (!isAudioStartedByUs && isAudioPlaying) {
            isAudioPlaying = false;
            isAudioStartedByUs = true;
            getPresenter().hideLoading();
        } else {
            LogUtils.d(TAG, "The audio is not playing.");
        }
    }

    private void stopAudio() {
        // Clears both flags, so a later startAudio does nothing until auto-play sets
        // isAudioPlaying again.
        isAudioPlaying = false;
        isAudioStartedByUs = false;
        getPresenter().showConnected();
    }

    private void scheduleBtStatusQuery() {
        // A cancelled Timer cannot be reused, so any pending query is dropped and a fresh Timer is
        // created. At most one query is ever pending.
        cancelTimer();
        timer = new Timer();
        LogUtils.d(TAG, "get BT main status, count = " + btStatusRetryCount);
        // The delay grows with the count; for example, count 3 waits 3000 ms.
        timer.schedule(new BtStatusTask(), btStatusRetryCount * 1000L);
    }

    private void bindViews(View view) {
        textureView = view.findViewById(R.id.textureView);
        surfaceParent = view.findViewById(R.id.surfaceParent);
        pictureView = view.findViewById(R.id.iv_picture_show);
    }

    /**
     * True only when none of the five blocking flags is set.
     */
    private boolean canAutoPlay() {
        if (isInUsed) {
            return false;
        }
        if (!isWearState) {
            return false;
        }
        if (isAudioPlaying) {
            return false;
        }
        if (isPaused) {
            return false;
        }
        if (isCalling) {
            return false;
        }
        return true;
    }

    /**
     * Runs on the Timer's own thread, not the UI thread, and only issues the status query; the
     * result arrives through onGetBtMainStatusResult.
     */
    private class BtStatusTask extends TimerTask {
        @Override
        public void run() {
            getPresenter().getBtMainStatus();
        }
    }
}
