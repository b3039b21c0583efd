/*
 * Plays a looping guide video for the take-out step, keeps a subtitle line in step with playback,
 * and moves the shared MineDexManager to WEARING once the video resource is downloaded. initView
 * reads the step data and binds the views; until the light video is downloaded it shows a device
 * logo in place of the video. Playback goes prepare, start, then rendering-start, which launches a
 * 100 ms poll that matches the player position against timed text entries. That poll handle is
 * shared across the callbacks and is disposed on stop and destroy. refreshView toasts success and
 * loads the video if nothing is playing.
 */
package com.huawei.audiodevicekit.minedex.view.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.minedex.R;
import com.huawei.audiodevicekit.minedex.bean.TakeOutBean;
import com.huawei.audiodevicekit.minedex.bean.TimeContentBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import disposable.ClearCountdownSubscription;

import app.resource4.CloudResourceLoader;
import app.resource4.DownloadManagerApi;

import display.DisplayUtils2;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import devicemanager.config.ProductHelper;

import storage.AssetsUtils;

import minedex.MineDexManager;

import wearing.WearingStep;

public class GuidanceTakeOutFragment extends GuidanceBaseFragment {
    private static final String TAG = "GuidanceTakeOutFragment";

    private TakeOutBean takeOutBean;

    private HwButton doneButton;

    private HwTextView titleView;

    private HwTextView contentView;

    private VideoView videoView;

    private HwImageView gestureIcon;

    /**
     * Handle of the subtitle poll. It is null whenever no poll is running, which is what
     * stopPollingProgress and onDestroy test.
     */
    private ClearCountdownSubscription progressTask;

    private void showDownloadSuccess() {
        ToastUtils.showLongToast(requireActivity(), requireActivity().getString(R.string.download_succeed_tips));
    }

    /**
     * Entry ranges include both ends and every entry is checked, so where ranges overlap the last
     * match wins. At 1000 ms, with entries 0–1000 and 1000–3000, the second text shows. A position
     * outside every range leaves the previous text in place.
     */
    private void updateSubtitle(MediaPlayer mp, List<TimeContentBean> timeContents) {
        int currentPos = mp.getCurrentPosition();
        for (TimeContentBean timeContent : timeContents) {
            if (timeContent.getStartTime() <= currentPos && currentPos <= timeContent.getEndTime()) {
                contentView.setText(ResourceUtils2.getString2(timeContent.getContent()));
            }
        }
    }

    /**
     * Only the rendering-start event does anything. Starting the poll here ties the subtitles to
     * the first frame shown rather than to preparation.
     */
    private void onVideoInfo(MediaPlayer mediaPlayer, int what) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            LogUtils.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START");
            if (null != videoView) {
                videoView.setBackgroundColor(Color.TRANSPARENT);
                videoView.start();
                startPollingProgress(mediaPlayer);
            }
        }
    }

    private void setupVideoView() {
        // The prepared listener is set before showVideo supplies a path, so it is already in place
        // when preparation completes.
        videoView.setZOrderOnTop(true);
        videoView.setOnPreparedListener(this::onVideoPrepared);
    }

    private void showVideo() {
        if (takeOutBean == null || videoView == null) {
            LogUtils.e(TAG, "showVideo params is null !!!");
            return;
        }
        videoView.setVisibility(View.VISIBLE);
        String guideVideoName;
        // Night mode in the current configuration selects the dark video, otherwise the light one.
        // Both names go through the same cloud path lookup for the current product and sub-model.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            guideVideoName = takeOutBean.getDarkVideoName();
        } else {
            guideVideoName = takeOutBean.getLightVideoName();
        }
        String resourcePath = CloudResourceLoader.getInstance().getCloudResourcePath(getCurrentDeviceProductId(), getCurrentDeviceSubModelId(), guideVideoName);
        // When the file is missing, no path is set and the view stays visible but empty.
        // refreshView calls this method again while nothing is playing.
        if (FileUtils.isFileExists(resourcePath)) {
            videoView.setVideoPath(resourcePath);
        }
    }

    private boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        onVideoInfo(mediaPlayer, what);
        // Returning true marks every info event as handled.
        return true;
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        LogUtils.i(TAG, "VideoViewOnPrepared");
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        // The info listener is registered only once the player is prepared, so rendering-start is
        // caught from this start onward.
        mediaPlayer.setOnInfoListener((mp, what, extra) -> onInfo(mp, what, extra));
    }

    private void onButtonClick(View view) {
        BiReportUtils.dotting("oper_key", "14301001");
        // Only the light video name is checked. Until it reports downloaded, a click opens the
        // download dialog instead of moving the shared state to WEARING.
        if (!DownloadManagerApi.getInstance().checkDownloadResource(takeOutBean.getLightVideoName())) {
            DownloadManagerApi.getInstance().showDownloadDialog(getContext(), takeOutBean.getLightVideoName(), R.string.download_tips_passives);
        } else {
            MineDexManager.getInstance().setState(WearingStep.WEARING);
        }
    }

    protected void startPollingProgress(MediaPlayer mp) {
        if (mp == null) {
            LogUtils.e(TAG, "pollingPlayingProgress ---> mp is null");
            return;
        }
        // Without the subtitle view or a timed text list there is nothing to update, so no poll is
        // scheduled.
        if (contentView == null || takeOutBean.getTimeContents() == null) {
            LogUtils.e(TAG, "pollingPlayingProgress ---> mTvDesc is null");
            return;
        }
        // The list is read once and captured by the poll lambda together with this player, so each
        // tick compares against the same entries.
        List<TimeContentBean> timeContents = takeOutBean.getTimeContents();

        // The first run is immediate, then every 100 ms. The handle is kept so onStop and
        // onDestroy can dispose it.
        stopPollingProgress();
        // The earlier poll was cancelled just before this, so repeated rendering-start events
        // leave one task running rather than several.
        progressTask = ThreadUtils.scheduleAtFixedRate(0L, () -> updateSubtitle(mp, timeContents), 100L, TimeUnit.MILLISECONDS);
    }

    /**
     * A second call finds the handle null and does nothing.
     */
    private void stopPollingProgress() {
        if (progressTask != null) {
            progressTask.dispose();
            progressTask = null;
        }
    }

    @Override
    public void onStop() {
        // The player is released with the surface; polling starts again when rendering restarts.
        stopPollingProgress();
        super.onStop();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.guidance_fragment_take_out;
    }

    @Override
    protected void initView(View view) {
        // The step data comes from the capture-animation entry of the guidance bean. When it is
        // absent, the method returns before any view is bound. The fields then stay null, and the
        // null checks in showVideo, onConfigurationChanged and refreshView skip their work.
        takeOutBean = MineDexManager.getInstance().getGuidanceBean(getContext()).getCaptureAnimation();
        if (takeOutBean == null) {
            LogUtils.e(TAG, "takeOutBean is null !!!");
            return;
        }
        titleView = view.findViewById(R.id.take_out_title);
        contentView = view.findViewById(R.id.take_out_content);
        doneButton = view.findViewById(R.id.take_out_done);
        videoView = view.findViewById(R.id.vv_gesture);
        gestureIcon = view.findViewById(R.id.iv_gesture);

        titleView.setText(ResourceUtils2.getString2(takeOutBean.getTitle()));
        if (!TextUtils.isEmpty(takeOutBean.getContent())) {
            contentView.setText(ResourceUtils2.getString2(takeOutBean.getContent()));
        }
        // Before the light video is downloaded, the video view is hidden and the device logo from
        // assets is shown in its place. A missing logo URL or bitmap leaves the icon's layout
        // image.
        if (!DownloadManagerApi.getInstance().checkDownloadResource(takeOutBean.getLightVideoName())) {
            videoView.setVisibility(View.GONE);
            gestureIcon.setVisibility(View.VISIBLE);
            String imageUrl = ProductHelper.getDeviceLogoUrl(getCurrentDeviceProductId(), getCurrentDeviceSubModelId());
            if (!TextUtils.isEmpty(imageUrl)) {
                Bitmap image = AssetsUtils.loadAssetBitmap(getContext(), imageUrl);
                if (image != null) {
                    gestureIcon.setImageBitmap(image);
                }
            }
        }
        if (DisplayUtils2.isPadOrTablet(getContext())) {
            // 250 dp on tablets matches the LARGE width applied in onConfigurationChanged.
            doneButton.setWidth(DisplayUtils2.dpToPx(getContext(), 250.0F));
        }
        doneButton.setText(ResourceUtils2.getString2(takeOutBean.getBtnRes()));
        doneButton.setOnClickListener(this::onButtonClick);
        // Transient focus is requested for the guide video, so other audio is paused only for the
        // time the guide plays.
        videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        setupVideoView();
        showVideo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.w(TAG, "onConfigurationChanged newConfig.orientation: %s", newConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        if (doneButton == null) {
            return;
        }
        // Only NORMAL and LARGE screen sizes change the width, to 180 dp and 250 dp, and other
        // sizes keep the current width. The log line above reports these size bits, not the
        // orientation.
        if ((newConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            doneButton.setWidth(DisplayUtils2.dpToPx(getContext(), 180.0F));
        } else if ((newConfig.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            doneButton.setWidth(DisplayUtils2.dpToPx(getContext(), 250.0F));
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the poll the same way stopPollingProgress does, before the base class teardown.
        if (progressTask != null) {
            progressTask.dispose();
            progressTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void refreshView() {
        // The success toast appears only while the app is in the foreground and is posted to the
        // main thread.
        if (AppUtils.isAppForeground()) {
            ThreadUtils.runOnMainThread(this::showDownloadSuccess);
        }
        if (gestureIcon != null) {
            gestureIcon.setVisibility(View.GONE);
        }
        // A video that is already playing is left alone. Otherwise the path is resolved again,
        // because the file may now exist.
        if (videoView != null && !videoView.isPlaying()) {
            showVideo();
        }
    }
}
