/*
 * Plays a looping gesture video on a TextureView, picking the light or dark name passed through
 * newInstance according to dark mode. onViewCreated sizes the view and resolves the video for the
 * current product id. Only when the local file exists does it show the container, create a new
 * MediaPlayer and register the surface listener. The listener attaches the player to the first
 * available surface and starts playback, calls playVideo again when the size changes, and stops
 * playback and releases the Surface when the texture is destroyed. onDestroy stops and releases
 * the player if one was created.
 */
package com.huawei.audiodevicekit.evnedex.imagefragment;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.deviceapi.DevicePlugin;

import app.resource4.CloudResourceLoader;

import display.DisplayUtils2;

import java.io.IOException;

/**
 * 手势播放动画Fragment
 */
public class TextureViewFragment extends Fragment {
    private static final String TAG = "TextureViewFragment";
    /**
     * Stays null when no video file exists, and onDestroy checks for that. It must be created
     * before setSurfaceListener, because the listener's available, size-changed and destroyed
     * callbacks use it.
     */
    private MediaPlayer mediaPlayer = null;
    private String videoPath;
    private TextureView textureView;
    private View surfaceParent;
    private String imageRes;
    private String imageResDark;
    /**
     * Makes sure the Surface is built and playback started only on the first
     * onSurfaceTextureAvailable for the current player; it is reset to true whenever a new player
     * is created.
     */
    private boolean isFirstSurface = true;
    private Surface playerSurface;

    public static TextureViewFragment newInstance(String imageRes, String imageResDark) {
        TextureViewFragment fragment = new TextureViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image_res", imageRes);
        bundle.putString("image_res_dark", imageResDark);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setSurfaceListener() {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (isFirstSurface) {
                    // Wraps the SurfaceTexture so MediaPlayer can render into it; this Surface is
                    // released in onSurfaceTextureDestroyed.
                    playerSurface = new Surface(surface);
                    mediaPlayer.setSurface(playerSurface);
                    playVideo();
                    isFirstSurface = false;
                    LogUtils.d(TAG, "onSurfaceTextureAvailable>>>>，" + " first time");
                } else {
                    LogUtils.d(TAG, "onSurfaceTextureAvailable>>>>," + " not first time");
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                playVideo();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                stopVideo();
                if (playerSurface != null) {
                    playerSurface.release();
                    playerSurface = null;
                }
                // Returning true tells TextureView to release the SurfaceTexture itself after this
                // callback.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                LogUtils.d(TAG, "onSurfaceTextureUpdated>>>>," + " updated");
            }
        });
    }

    private void initViews(View rootView) {
        textureView = rootView.findViewById(R.id.textureView);
        surfaceParent = rootView.findViewById(R.id.surfaceParent);
    }

    /**
     * An empty path means no video was found, so the player is not touched. prepare runs
     * synchronously on the calling thread. The listed exceptions are logged instead of thrown, and
     * the player is then left unstarted.
     */
    private void playVideo() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException e) {
            LogUtils.d(TAG, "playVideo fail!");
            e.printStackTrace();
        }
    }

    private void stopVideo() {
        try {
            // stop throws IllegalStateException when the player is in a state where stopping is
            // not allowed, such as before prepare. Catching it lets the destroyed callback go on
            // to release the Surface.
            mediaPlayer.stop();
        } catch (IllegalStateException ex) {
            LogUtils.d(TAG, "stopVideo fail!");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageRes = getArguments().getString("image_res");
            imageResDark = getArguments().getString("image_res_dark");
        }
        LogUtils.d(TAG, "imageRes:" + imageRes + ",imageResDark:" + imageResDark);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_roc_slide, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG, "------------------------- onDestroy ");
        // No player exists when no video was found, so there is nothing to stop or release.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams textureViewLayoutParams = textureView.getLayoutParams();
        if (textureViewLayoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams textureViewLayoutParamsTemp =
                    (ConstraintLayout.LayoutParams) textureViewLayoutParams;
            // 1440:1040 reduces to 360:260, so the ratio agrees with the fixed 360 by 260 dp size.
            // This sizing is applied only when the layout params are ConstraintLayout params.
            textureViewLayoutParamsTemp.dimensionRatio = "1440:1040";
            textureViewLayoutParamsTemp.width =
                    DisplayUtils2.dpToPx(getContext(), 360.0F);
            textureViewLayoutParamsTemp.height =
                    DisplayUtils2.dpToPx(getContext(), 260.0F);
            textureView.setLayoutParams(textureViewLayoutParamsTemp);
        }

        String productId = Plugin.get(DevicePlugin.class).getProductId();
        String videoName;
        // In dark mode only imageResDark is used, with no fallback to imageRes. An empty name for
        // the active mode leaves the container's visibility unchanged and creates no player.
        if (DisplayUtils2.isDarkMode(getContext())) {

            videoName = imageResDark;
        } else {
            videoName = imageRes;
        }
        if (TextUtils.isEmpty(videoName)) {
            LogUtils.d(TAG, "videoName is null !!!");
            return;
        }
        if (CloudResourceLoader.getInstance().isLocalFileExists(productId, videoName)) {
            surfaceParent.setVisibility(View.VISIBLE);
            videoPath = CloudResourceLoader.getInstance().getLocalFilePath(productId, videoName);
            // Releases a player left from an earlier view of this fragment before it is replaced.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            isFirstSurface = true;
            setSurfaceListener();
        }
    }
}
