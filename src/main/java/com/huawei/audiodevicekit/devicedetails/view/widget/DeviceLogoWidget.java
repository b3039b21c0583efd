/*
 * Shows a device's picture, either as a still logo or as a looping-once device video, plus an
 * optional lossless badge and a download button for missing resources. refreshData loads the
 * device ids and levels, resets the views, picks the badge level and then draws the logo or video
 * on the UI thread. Video plays through one MediaPlayer bound to the TextureView's Surface once
 * the surface-available callback fires. When playback completes the last frame is kept in an
 * ImageView. The flags playbackFinished, videoStopped and surfacePending are shared by all
 * playback methods and decide whether a call starts playback from scratch, resumes it or waits for
 * a surface.
 */
package com.huawei.audiodevicekit.devicedetails.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.devicedetails.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.ProductConfig;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.BluetoothFeatureUtils;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import app.view.BaseActivityCallbacks;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.resource4.CloudResourceLoader;
import app.resource4.DownloadManagerApi;
import app.resource4.ImageLoader;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import ui.dialog.AudioDialogView;

import display.DisplayUtils2;

public class DeviceLogoWidget extends LinearLayout implements View.OnClickListener, BaseActivityCallbacks {

    private static final String TAG = "DeviceLogoWidget";

    private static final String LOGO_NAME = "iv_device_logo.png";

    private static final String ICON_LOGO_NAME = "icon_logo.png";

    private static final String NOISE_LESS1_NAME = "noise_less.png";

    private static final String NOISE_LESS2_NAME = "noise_less_2_3.png";

    /**
     * Iterated in insertion order, from highest to lowest level, so selectLogoIndex stops at the
     * best match. The -1 entry means no badge.
     */
    private static final Map<Integer, String> ANIMATION_MAP = new LinkedHashMap<Integer, String>() {
        {
            put(2, NOISE_LESS2_NAME);
            put(1, NOISE_LESS1_NAME);
            put(-1, "");
        }
    };

    private ImageView deviceLogoView;

    private ImageView losslessLogoView;

    private TextureView videoTextureView;

    private ImageView videoImageView;

    private RelativeLayout videoLayout;

    private RelativeLayout logoLayout;

    private String logoFileName;

    private MediaPlayer mediaPlayer;

    private String videoPath;

    /**
     * Snapshot of the TextureView taken at completion and shown in videoImageView.
     */
    private Bitmap lastFrame;

    /**
     * True until setupMediaPlayer starts a run, and again after completion or stopVideo; when
     * true, playVideo rebuilds the player instead of resuming it.
     */
    private boolean playbackFinished = true;

    /**
     * Set only by stopVideo and cleared by a fresh start; lets resumeVideo tell an explicit stop
     * from a natural completion.
     */
    private boolean videoStopped;

    /**
     * Only when true does playDeviceVideo start playback itself, on a surface that is already
     * ready.
     */
    private boolean fromSmartAudio;

    private ImageView downloadLogoView;

    private HwProgressBar downloadProgressBar;

    private String productId;

    private String subModelId;

    /**
     * True while no Surface is bound; the texture listener plays once per new surface and sets
     * this back to true when the surface is destroyed.
     */
    private boolean surfacePending = true;

    private Surface videoSurface;

    /**
     * Chooses between the video path and the still logo in refreshDeviceAnim.
     */
    private boolean supportDeviceAnim;

    /**
     * Badge level in use: a key of ANIMATION_MAP or -1. showLogoImage hides the badge for any
     * value that is not a key.
     */
    private int currentLevel;

    /**
     * Highest level the product supports, from refreshData; -1 skips badge selection.
     */
    private int configLevel;

    public DeviceLogoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * In the video branch, playDeviceVideo itself falls back to the still logo when no video file
     * is present.
     */
    private void refreshDeviceAnim() {
        if (supportDeviceAnim) {
            //隐藏device logo,显示video view,播放device anim
            playDeviceVideo();
        } else {
            //显示device logo
            ImageLoader.getInstance().loadDeviceLogo(getContext(), deviceLogoView, productId,
                    subModelId, logoFileName);
            showLogoImage();
        }
    }

    private void setDownloadProgressVisible(boolean shouldShowProgress) {
        if (shouldShowProgress) {
            downloadLogoView.setVisibility(GONE);
            downloadProgressBar.setVisibility(VISIBLE);
        } else {
            downloadLogoView.setVisibility(VISIBLE);
            downloadProgressBar.setVisibility(GONE);
        }
    }

    /**
     * Runs on the UI thread through onDownloadFinished; the toast is skipped while the app is in
     * the background, but the views are still refreshed.
     */
    private void onDownloadSuccess() {
        if (AppUtils.isAppForeground()) {
            ToastUtils.showLongToastById(R.string.download_succeed_tips);
        }
        refreshDeviceAnimAsync();
        downloadLogoView.setVisibility(GONE);
        downloadProgressBar.setVisibility(GONE);
    }

    /**
     * prepare() is synchronous, so the data source is ready when this returns; the player must
     * already be bound to a Surface by ensureMediaPlayer.
     */
    private void setupMediaPlayer(String videoPath) throws IOException {
        mediaPlayer.reset();
        mediaPlayer.setDataSource(videoPath);
        mediaPlayer.prepare();
        // 设置播放器监听器
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
        // Swapping the TextureView for the ImageView keeps the final frame on screen, and
        // playbackFinished makes the next play start from the beginning.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtils.e(TAG, "播放完成");
                lastFrame = videoTextureView.getBitmap();
                videoTextureView.setVisibility(GONE);
                videoImageView.setVisibility(VISIBLE);
                videoImageView.setImageBitmap(lastFrame);
                playbackFinished = true;
            }
        });
        // Returning false means the error is not handled here, so MediaPlayer goes on to call the
        // completion listener.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                LogUtils.e(TAG, "播放错误");
                return false;
            }
        });
    }

    /**
     * Only the 2_3 badge gets a fixed width of 127 dp; other badges are drawn with the width the
     * layout params already have.
     */
    private void adjustLosslessWidth(String logoName) {
        if (TextUtils.equals(logoName, NOISE_LESS2_NAME)) {
            ViewGroup.LayoutParams params = losslessLogoView.getLayoutParams();
            params.width = DisplayUtils2.dpToPx(getContext(), 127.0f);
            losslessLogoView.setLayoutParams(params);
        }
    }

    /**
     * Picks the highest key that both the phone and the product reach and whose file exists. For
     * example, with config 2 and mobile 1, key 2 fails on mobile, and key 1 wins if noise_less.png
     * is on disk.
     */
    private void selectLogoIndex() {
        // currentLevel keeps the -1 copied in by refreshData.
        if (configLevel == -1) {
            return;
        }
        int mobileLevel = BluetoothFeatureUtils.getBluetoothAudioMode();
        LogUtils.i(TAG, "config:%s, mobile:%s", configLevel, mobileLevel);
        // Stays -1 unless a matching file is found.
        currentLevel = -1;
        for (Map.Entry<Integer, String> entry : ANIMATION_MAP.entrySet()) {
            if (mobileLevel >= entry.getKey()
                    && configLevel >= entry.getKey()) {
                String fileName = CloudResourceLoader.getInstance()
                        .getCloudResourcePath(productId, subModelId, entry.getValue());
                if (!TextUtils.isEmpty(fileName) && FileUtils.isFileExists(fileName)) {
                    currentLevel = entry.getKey();
                    break;
                }
            }
        }
    }

    /**
     * Clears videoPath before anything picks a new one, and shows the logo layout until
     * playDeviceVideo finds a video.
     */
    private void resetViews() {
        playbackFinished = true;
        videoPath = null;
        logoLayout.setVisibility(VISIBLE);
        videoLayout.setVisibility(GONE);
        videoTextureView.setVisibility(VISIBLE);
        videoImageView.setVisibility(GONE);
        // Registers the texture listener only when animation is wanted and no surface is bound
        // yet.
        if (supportDeviceAnim && surfacePending) {
            listenSurfaceTexture();
        }
    }

    private void ensureMediaPlayer(Surface surface) {
        // The player is created once, and each new surface is bound to it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setSurface(surface);
    }

    private void listenSurfaceTexture() {
        videoTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(
                    @NonNull SurfaceTexture surfaceTexture, int i, int i1) {
                // surfacePending makes this run once per surface. If videoPath is still empty
                // here, playVideo returns without playing.
                if (surfacePending) {
                    // 获取Surface并设置给MediaPlayer
                    videoSurface = new Surface(surfaceTexture);
                    ensureMediaPlayer(videoSurface);
                    // 播放视频
                    playVideo(videoPath);
                    surfacePending = false;
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(
                    @NonNull SurfaceTexture surfaceTexture, int i, int i1) {
            }

            // Stops playback before the Surface is released, and returning true lets the
            // TextureView release the SurfaceTexture itself.
            @Override
            public boolean onSurfaceTextureDestroyed(
                    @NonNull SurfaceTexture surfaceTexture) {
                stopVideo();
                // The next available surface will bind and play again.
                surfacePending = true;
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
            }
        });
    }

    /**
     * The video name follows the current day/night theme; the path must point to an existing file,
     * or the still logo is shown instead.
     */
    private void playDeviceVideo() {
        String deviceAnimName;
        String darkDeviceAnimName = "iv_device_video_dark.mp4";
        String lightDeviceAnimName = "iv_device_video.mp4";
        int uiMode = getResources().getConfiguration().uiMode;
        // 0x20 is the value of Configuration.UI_MODE_NIGHT_YES, so the dark video is chosen only
        // in night mode.
        boolean isDarkMode = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == 0x20;
        deviceAnimName = isDarkMode ? darkDeviceAnimName : lightDeviceAnimName;
        videoPath = ImageLoader.getInstance()
                .getImagePath(productId, subModelId, deviceAnimName);
        if (TextUtils.isEmpty(videoPath) || !FileUtils.isFileExists(videoPath)) {
            LogUtils.e(TAG, "deviceAnim is null");
            ImageLoader.getInstance()
                    .loadDeviceLogo(getContext(), deviceLogoView, productId, subModelId, logoFileName);
            showLogoImage();
            return;
        }
        logoLayout.setVisibility(GONE);
        videoLayout.setVisibility(VISIBLE);
        // Otherwise playback begins from onSurfaceTextureAvailable, which reads videoPath when the
        // surface arrives.
        if (!surfacePending && fromSmartAudio) {
            playVideo(videoPath);
        }
    }

    private void initViews(Context context) {
        // 加载布局文件并绑定到当前视图
        View v = View.inflate(context, R.layout.widget_deivce_logo, this);
        logoLayout = v.findViewById(R.id.device_logo_r);
        deviceLogoView = v.findViewById(R.id.iv_device_logo);
        videoTextureView = v.findViewById(R.id.device_video);
        videoImageView = v.findViewById(R.id.device_video_img);
        videoLayout = v.findViewById(R.id.device_video_r);
        downloadLogoView = v.findViewById(R.id.iv_download_logo);
        downloadProgressBar = v.findViewById(R.id.download_ProgressBar);
        losslessLogoView = v.findViewById(R.id.iv_lossless_logo);
    }

    /**
     * Posts the draw to the UI thread, because download callbacks may arrive on other threads.
     */
    private void refreshDeviceAnimAsync() {
        ThreadUtils.runOnUiThread(this::refreshDeviceAnim);
    }

    private void showLogoImage() {
        // A currentLevel that is not a key gives an empty name, which hides the badge.
        String logoName = ANIMATION_MAP.containsKey(currentLevel) ? ANIMATION_MAP.get(currentLevel) :
                "";
        if (TextUtils.isEmpty(logoName)) {
            losslessLogoView.setVisibility(GONE);
        } else {
            adjustLosslessWidth(logoName);
            losslessLogoView.setVisibility(VISIBLE);
            ImageLoader.getInstance()
                    .loadDeviceLogo(getContext(), losslessLogoView, productId, subModelId, logoName);
        }
    }

    /**
     * Safe to call from any thread; the visibility change is posted to the UI thread.
     */
    public void showDownloadProgress(boolean shouldShowProgress) {
        ThreadUtils.runOnUiThread(() -> setDownloadProgressVisible(shouldShowProgress));
    }

    /**
     * Does nothing before a video path is set and a player exists. It stops, which resets the
     * player, so playVideo always starts again from the first frame.
     */
    public void restartVideo() {
        if (TextUtils.isEmpty(videoPath) || mediaPlayer == null) {
            return;
        }
        videoTextureView.setVisibility(VISIBLE);
        videoImageView.setVisibility(GONE);
        stopVideo();
        playVideo(videoPath);
    }

    @Override
    public void onInitView() {

    }

    /**
     * pause is skipped after completion or stop; a state error from the player is logged and
     * ignored.
     */
    public void pauseVideo() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Pausing a player that is already finished or stopped would be invalid, so the call
            // is skipped.
            if (!playbackFinished) {
                mediaPlayer.pause();
            }
            LogUtils.e(TAG, "pauseMediaVideo");
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "pauseMediaVideo fail!");
        }
    }

    @Override
    public void onSaveState(Bundle bundle) {

    }

    /**
     * Order matters: ids and levels are stored, views are reset (clearing videoPath), the badge
     * level is chosen, and only then is the draw posted. currentLevel starts equal to level and is
     * then replaced by selectLogoIndex unless level is -1.
     */
    public void refreshData(int level, boolean isSupportDeviceAnim) {
        productId = getCurrentDeviceProductId();
        subModelId = getCurrentDeviceSubModelId();
        configLevel = level;
        currentLevel = level;
        supportDeviceAnim = isSupportDeviceAnim;
        logoFileName = ProductConfig.getInstance().isIconLogoStyle() ? ICON_LOGO_NAME : LOGO_NAME;
        resetViews();
        LogUtils.i(TAG, "refreshData productId:%s,mSubModelId:%s,isSupportDeviceAnim:%s",
                productId, subModelId, isSupportDeviceAnim);
        selectLogoIndex();
        refreshDeviceAnimAsync();
        // When the logo resource is already downloaded the download button stays hidden and no
        // listener or click handler is installed.
        if (DownloadManagerApi.getInstance().checkDownloadResource(logoFileName)) {
            // 已经下载完毕
            downloadLogoView.setVisibility(GONE);
        } else {
            // Registered under TAG, and removed under the same key in onDetachedFromWindow.
            DownloadManagerApi.getInstance().registerListener(TAG, new AudioDialogView.Listener() {
                @Override
                public void onChecked(boolean isShowProgress) {
                    LogUtils.i(TAG, "start onShowProgress");
                    showDownloadProgress(isShowProgress);
                }

                @Override
                public void onResult(String path, String subModelId) {
                    LogUtils.i(TAG, "start onDownloadResults subModelId:%s", subModelId);
                    // Adopts the sub-model id reported by the download only when this widget has
                    // none or has "00", then re-picks the badge with the new files.
                    if (TextUtils.isEmpty(DeviceLogoWidget.this.subModelId) || TextUtils.equals(
                            DeviceLogoWidget.this.subModelId, "00")) {
                        DeviceLogoWidget.this.subModelId = subModelId;
                    }
                    selectLogoIndex();
                    onDownloadFinished();
                }
            });
            downloadLogoView.setVisibility(VISIBLE);
            setOnClickListener(this);
        }
    }

    /**
     * stop plus reset leaves the player idle, so it must be set up again; playbackFinished forces
     * that, and videoStopped lets resumeVideo restart.
     */
    public void stopVideo() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            playbackFinished = true;
            videoStopped = true;
            LogUtils.e(TAG, "stopMediaVideo");
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "stopMediaVideo fail!");
        }
    }

    /**
     * release runs even if stop or reset throws; nulling the field makes the other methods return
     * early until ensureMediaPlayer creates a new player.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "releaseVideoMediaPlayer fail!");
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Resumes after a pause. A stopped video restarts from the beginning, while one that completed
     * on its own stays on its last frame.
     */
    public void resumeVideo() {
        if (mediaPlayer == null) {
            return;
        }
        // This branch is entered when there is no path or the run is finished; it plays only if
        // stopVideo ended the run, and playVideo returns at once for an empty path.
        if (TextUtils.isEmpty(videoPath) || playbackFinished) {
            if (videoStopped) {
                videoTextureView.setVisibility(VISIBLE);
                videoImageView.setVisibility(GONE);
                playVideo(videoPath);
            }
        } else {
            playVideo(videoPath);
        }
        LogUtils.e(TAG, "resumeMediaVideo");
    }

    public void onDownloadFinished() {
        ThreadUtils.runOnUiThread(this::onDownloadSuccess);
    }

    /**
     * Needs a non-empty path and a player created by a surface callback. Setup and start errors
     * are logged and swallowed, leaving the flags as they were before the call.
     */
    public void playVideo(String videoPath) {
        if (TextUtils.isEmpty(videoPath) || mediaPlayer == null) {
            return;
        }
        try {
            // A finished run needs reset, data source and prepare; a paused one only needs start.
            if (playbackFinished) {
                setupMediaPlayer(videoPath);
                playbackFinished = false;
                videoStopped = false;
            } else {
                mediaPlayer.start();
            }
            LogUtils.e(TAG, "playMediaVideo");
        } catch (IOException | IllegalArgumentException | SecurityException
                | IllegalStateException e) {
            LogUtils.e(TAG, "playMediaVideo fail!");
        }
    }

    /**
     * Installed only when the resource was missing; if it has arrived since, the logo is redrawn,
     * otherwise the download dialog is shown.
     */
    @Override
    public void onClick(View view) {
        if (DownloadManagerApi.getInstance().checkDownloadResource(logoFileName)) {
            refreshDeviceAnimAsync();
            downloadLogoView.setVisibility(GONE);
            return;
        }
        DownloadManagerApi.getInstance()
                .showDownloadDialog(getContext(), logoFileName, R.string.download_tips_actives);
    }

    @Override
    protected void onDetachedFromWindow() {
        DownloadManagerApi.getInstance().unregisterListener(TAG);
        super.onDetachedFromWindow();
    }

    /**
     * Should be set before refreshData, because playDeviceVideo reads it when deciding to play
     * immediately.
     */
    public void setFromSmartAudio(boolean value) {
        fromSmartAudio = value;
    }
}
