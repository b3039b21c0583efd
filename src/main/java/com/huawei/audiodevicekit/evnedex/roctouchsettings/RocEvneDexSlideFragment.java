/*
 * Slide tab that loops a demo video on a TextureView. onViewCreated picks the dark or light video
 * for the current product. Only if that file exists locally does it show the video container,
 * create a MediaPlayer and register a surface listener. The listener connects the player to the
 * first available surface and starts playback, replays on size changes, and stops playback and
 * releases its Surface when the texture is destroyed. onDestroyView releases the player.
 */
package com.huawei.audiodevicekit.evnedex.roctouchsettings;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.IOException;

import app.resource4.CloudResourceLoader;

import display.DisplayUtils2;

public class RocEvneDexSlideFragment extends RocEvneDexBaseFragment {
    private static final String TAG = RocEvneDexSlideFragment.class.getSimpleName();
    private TextureView textureView;
    private String videoPath;
    private MediaPlayer mediaPlayer = null;
    private View surfaceParent;
    /**
     * Reset to true on each view creation so only the first available texture attaches a surface
     * and starts playback.
     */
    private boolean firstSurface = true;

    @Override
    protected int getLayoutId() {
        return R.layout.roc_evnedex_slide_fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        textureView = rootView.findViewById(R.id.textureView);
        surfaceParent = rootView.findViewById(R.id.surfaceParent);
        DisplayUtils2.applyPadMargins(getContext(), rootView.findViewById(R.id.hw_colum_ll));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String videoName;
        if (DisplayUtils2.isDarkMode(getContext())) {
            videoName = "roc_slide_dark_hm.mp4";
        } else {
            videoName = "roc_slide_hm.mp4";
        }
        String currentDeviceProductId = getCurrentDeviceProductId();
        // With no local file, the container keeps its layout visibility, mediaPlayer stays null
        // and no listener is set, so nothing plays.
        if (!CloudResourceLoader.getInstance().isLocalFileExists(currentDeviceProductId, videoName)) {
            LogUtils.i(TAG, "onViewCreated -> file not exists: %s", videoName);
            return;
        }

        surfaceParent.setVisibility(View.VISIBLE);

        videoPath = CloudResourceLoader.getInstance().getLocalFilePath(currentDeviceProductId, videoName);

        mediaPlayer = new MediaPlayer();
        firstSurface = true;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // Kept across callbacks so the destroy callback can release the Surface made from this
            // texture.
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                if (firstSurface) {
                    surface = new Surface(surfaceTexture);
                    mediaPlayer.setSurface(surface);
                    playVideo();

                    firstSurface = false;
                    LogUtils.i(TAG, "onSurfaceTextureAvailable>>>>，" + " first time");
                } else {
                    LogUtils.i(TAG, "onSurfaceTextureAvailable>>>>, not first time");
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                LogUtils.i(TAG, "onSurfaceTextureSizeChanged>>>>, updated");
                // Runs the whole playVideo setup again; any exception it raises is caught and
                // logged inside it.
                playVideo();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                LogUtils.i(TAG, "onSurfaceTextureDestroyed>>>>, surfaceTexture = %s",
                        surfaceTexture);
                stopVideo();
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // Returning true tells the TextureView to release the SurfaceTexture itself, since
                // nothing here keeps using it.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
    }

    private void playVideo() {
        LogUtils.i(TAG, "playVideo");
        // mediaPlayer is null when the video file was missing or after onDestroyView released it.
        if (mediaPlayer == null) {
            LogUtils.i(TAG, "playVideo -> mMediaPlayer is null");
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {
            LogUtils.i(TAG, "playVideo -> mVideoPath is null");
            return;
        }

        try {
            // Loops the clip, loads it from the local path, prepares it synchronously on the
            // calling thread and starts from the beginning.
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException e) {
            LogUtils.e(TAG, "playVideo fail!");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            // Set to null after release so later playVideo or stopVideo calls return early instead
            // of using a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void stopVideo() {
        LogUtils.i(TAG, "stopVideo");
        if (mediaPlayer == null) {
            LogUtils.i(TAG, "stopVideo -> mMediaPlayer is null");
            return;
        }
        try {
            // stop throws IllegalStateException when the player is not in a state that allows
            // stopping; that case is only logged.
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            LogUtils.e(TAG, "stopVideo fail!");
        }
    }
}
