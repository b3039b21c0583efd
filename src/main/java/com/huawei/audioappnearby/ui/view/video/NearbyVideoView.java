/*
 * Hosts a nearby-device pairing dialog that plays a chain of videos and lays timed text over them.
 * The three-argument constructor inflates the layout, then picks a portrait or landscape layout
 * config, which sizes the dialog window from a "W:H" ratio string. Video completion listeners
 * drive the flow: a looping pre-connect video, then a connect video with staged captions, then a
 * closing video that dismisses the dialog. Scheduled caption tasks share the inherited
 * pendingTasks list, and most branches read the state of the NearbyDialogState singleton, so
 * reconnect and fail states change both the layout and the flow.
 */
package com.huawei.audioappnearby.ui.view.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audioappnearby.R;
import com.huawei.audioappnearby.bean.DeviceBatteryInfo;
import com.huawei.audioappnearby.ui.view.NearbyDialog;
import com.huawei.audioappnearby.ui.view.NearbyView;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.libresource.bean.NearbyLayoutBean;
import com.huawei.libresource.bean.StageContent;
import com.huawei.audiodevicekit.uikit.widget.transparentvideo.BaseSurfaceInterface;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import devicemanager.config.ProductHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import display.DisplayUtils2;

import media.VideoSource;

import app.nearby2.NearbyUtils;

import nearby.NearbyDialogState;

import app.nearby3.NearbyBeanManager;
import app.nearby3.SafeNumbers;
import app.nearby3.ViewFadeUtils;

/**
 * VideoView
 */
public class NearbyVideoView extends NearbyView {
    /**
     * Maps a model id to the number placed into the gesture-teaching secondary text. The
     * double-brace initializer fills it once when the class loads; it has one entry, with the
     * value 4.
     */
    private static final HashMap<String, Integer> gestureTeachingMap = new HashMap<String, Integer>() {
        {
            put(ProductHelper.getModelId("ZCA1"), 4);
        }
    };

    /**
     * Filled in initViews with either the GL surface layout or the texture view layout, depending
     * on nearbyBean.isTransparent().
     */
    protected BaseSurfaceInterface videoView;
    protected ConstraintLayout videoViewLayout;
    /**
     * Stays null unless the container's params are ConstraintLayout params; applyVideoParam writes
     * dimensionRatio through it.
     */
    protected ConstraintLayout.LayoutParams videoViewLayoutParams;
    protected NearbyDialog nearbyDialog;
    protected Context nearbyContext;
    protected NearbyBean nearbyBean;
    /**
     * Set to true only by resetViews; changeVideoAfterConnect reads it to choose between replaying
     * the current video and starting the connect video.
     */
    private boolean connectStarted;

    public NearbyVideoView(Context context) {
        super(context);
    }

    public NearbyVideoView(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    /**
     * The fields are assigned before inflating because setupView reaches initViews, which reads
     * nearbyBean and nearbyContext; inflating with this as root attaches the layout to this view.
     */
    public NearbyVideoView(Context context, NearbyBean bean, NearbyDialog dialog) {
        super(context);
        nearbyContext = context;
        nearbyBean = bean;
        nearbyDialog = dialog;

        View view = LayoutInflater.from(context).inflate(R.layout.nearby_video_view, this);
        setupView(view);
    }

    /**
     * Completion listener of the connect video: it chains into the closing video instead of
     * dismissing directly.
     */
    private void onVideoEndedForClose(MediaPlayer mp) {
        onSuccessShown();
    }

    /**
     * Does something only while begin tasks are still tracked; showPlayingState clears the list,
     * so end-time tasks that fire later leave the success layout alone.
     */
    private void hideStageViews() {
        if (!pendingTasks.isEmpty()) {
            setViewVisibilityAnimated(doubleRowTextLayout, View.INVISIBLE);
            setViewVisibilityAnimated(confirmButton, View.INVISIBLE);
        }
    }

    /**
     * Posting to the view's queue moves the hide onto the UI thread, since these tasks arrive from
     * delayed callbacks.
     */
    private void hideStageViewsOnMain() {
        doubleRowTextLayout.post(this::hideStageViews);
    }

    /**
     * Both rows are faded in before the text is set; the secondary text is built from a resource
     * name plus the gesture number.
     */
    private void showStageContent(StageContent stageContent) {
        setViewVisibilityAnimated(doubleRowTextLayout, View.VISIBLE);
        setViewVisibilityAnimated(confirmButton, View.VISIBLE);
        setStageTexts(ResourceUtils2.getString2(stageContent.getStagePrimaryText()),
            formatSecondaryText(stageContent.getStageSecondaryText()));
    }

    private void showStageContentOnMain(StageContent stageContent) {
        doubleRowTextLayout.post(() -> showStageContent(stageContent));
    }

    /**
     * The success bottom layout stays hidden while reconnecting; the battery layout is shown in
     * both cases.
     */
    private void showEndStage() {
        confirmButton.setVisibility(View.INVISIBLE);
        setViewVisibilityAnimated(batteryLayout, View.VISIBLE);
        if (NearbyDialogState.getInstance().getState() != NearbyDialogState.DialogState.RECONNECT) {
            setViewVisibilityAnimated(successBottomLayout, View.VISIBLE);
        }
        updateConnectedText();
    }

    private void showConnectedDevice() {
        setViewVisibilityAnimated(firstTextLayout, View.VISIBLE);
        setViewVisibilityAnimated(connectBottomLayout, View.VISIBLE);
        setViewVisibilityAnimated(twoButtonLayout, View.VISIBLE);
        setViewVisibilityAnimated(oneButtonLayout, View.INVISIBLE);
        setViewVisibilityAnimated(titleView, View.VISIBLE);
        titleView.setText(nearbyBean.getDeviceName());
    }

    private void showConnectedDeviceOnMain() {
        firstTextLayout.post(this::showConnectedDevice);
    }

    /**
     * Runs 200 ms after resetViews has faded the title out, so the new text appears in a freshly
     * shown title.
     */
    private void showConnectSuccessText() {
        progressBar.setVisibility(GONE);
        setTextAndVisibility(titleView, View.VISIBLE,
            nearbyContext.getResources().getString(R.string.nearby_connect_success));
    }

    /**
     * Completion listener for the closing video; the dialog is left open when no dialog was
     * supplied.
     */
    private void dismissDialog(MediaPlayer mp) {
        if (nearbyDialog != null) {
            nearbyDialog.dismiss();
        }
    }

    private void restartVideoAfterConnect(MediaPlayer mp) {
        changeVideoAfterConnect();
    }

    /**
     * In reconnect the dialog closes at the end of the first video, and in fail nothing more
     * plays. Otherwise the state-1 video plays and its end calls changeVideoAfterConnect, which
     * replays it until connectStarted is true and then switches to the connect video.
     */
    private void onReconnectVideoEnd(MediaPlayer mp) {
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
            nearbyDialog.dismiss();
            return;
        }
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.FAIL) {
            return;
        }
        playVideo(NearbyUtils.createNearbyState(1), p -> restartVideoAfterConnect(p));
    }

    private void setStageTexts(String primaryTextValue, String secondaryTextValue) {
        primaryText.setText(primaryTextValue);
        secondaryText.setText(secondaryTextValue);
    }

    /**
     * The first text block fades out over 500 ms while the staged captions are queued.
     */
    private void scheduleStageVideos() {
        ViewFadeUtils.setVisibilityWithFade(firstTextLayout, View.INVISIBLE, 500L);
        scheduleStageContents();
    }

    /**
     * A one-shot global-layout listener: it waits until videoLayout has been measured, so the
     * measured height read in applyReconnectLayoutOnLayout is valid, then removes itself so later
     * layouts do not resize the window again.
     */
    private void applyLayoutWhenReady(NearbyLayoutBean.Param param, boolean reconnect) {
        videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                applyReconnectLayoutOnLayout(reconnect, param);
                videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 获取手势教学文案中使用的数值
     *
     * @return 数值，未配置时为0
     */
    private Integer getGestureTeachingDecimal() {
        // Returns 0 when the bean is missing or its id has no entry, which formats as "0".
        if (nearbyBean != null && gestureTeachingMap.containsKey(nearbyBean.getId())) {
            return gestureTeachingMap.get(nearbyBean.getId());
        } else {
            return 0;
        }
    }

    /**
     * 宽高比
     *
     * @return 宽高比
     */
    private float getVideoRatio() {
        // Parses the layout ratio "cols:rows" and returns rows / cols, which is height over width.
        // For example "16:9" gives 9 / 16 = 0.5625. A missing config, a string without exactly one
        // colon, or a non-positive side gives 0, which callers treat as unknown.
        NearbyLayoutBean nearbyLayoutBean = layoutBean;
        if (nearbyLayoutBean == null) {
            return 0.0f;
        }
        String[] ratios = nearbyLayoutBean.getRatio().split(":");
        if (ratios.length != 2) {
            return 0.0f;
        }
        int cols = StringUtils.toInt(ratios[0]);
        int rows = StringUtils.toInt(ratios[1]);
        if (rows > 0 && cols > 0) {
            return 1.0f * rows / cols;
        } else {
            return 0.0f;
        }
    }

    /**
     * 测量文本高度
     *
     * @param tv TextView对象
     * @return 测量的结果高度
     */
    private int measureTextHeight(TextView tv) {
        // Measures at the dialog width less 48 dp with unbounded height, which gives the wrapped
        // height the text would take in the dialog.
        tv.measure(MeasureSpec.makeMeasureSpec(
            nearbyDialog.getDialogWidth(nearbyContext) - DisplayUtils2.dpToPx(nearbyContext, 48),
            MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return tv.getMeasuredHeight();
    }

    /**
     * Reached from the end of the state-1 video, so the pre-connect video loops until resetViews
     * sets connectStarted.
     */
    private void changeVideoAfterConnect() {
        LogUtils.i("AudioNearby", "changeVideoAfterConnectComplete");
        if (connectStarted) {
            playConnectVideo();
        } else {
            videoView.reStartVideo();
        }
    }

    /**
     * Sizes the dialog window from screen height × zoom. In reconnect the height loses the top and
     * bottom video padding, and the width always follows the ratio over the padded height.
     * Example: a 2000 px screen at zoom 0.5 gives 1000; with 100 px of padding, "16:9" gives a
     * width of 16 / 9 × 900 = 1600.
     */
    private void setDialogWindowSize(NearbyDialog nearbyDialog, NearbyLayoutBean.Param param) {
        if (nearbyDialog == null || nearbyDialog.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = nearbyDialog.getWindow().getAttributes();
        rootLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        float paddingTop = param.getVideoPaddingTop();
        float paddingBottom = param.getVideoPaddingBottom();
        int dialogHeight = (int) (DisplayUtils2.getScreenHeight(nearbyContext) * param.getZoom());
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
            layoutParams.height = dialogHeight - DisplayUtils2.dpToPx(nearbyContext, paddingTop + paddingBottom);
        } else {
            layoutParams.height = dialogHeight;
        }
        // The attributes are written only when the ratio has a positive second part; gravity is
        // centred in every case.
        String[] ratios = layoutBean.getRatio().split(":");
        if (ratios.length > 1) {
            int cols = StringUtils.toInt(ratios[0]);
            int rows = StringUtils.toInt(ratios[1]);
            if (rows > 0) {
                layoutParams.width = (int) (cols * 1.0f / rows
                    * (dialogHeight - DisplayUtils2.dpToPx(nearbyContext, paddingTop + paddingBottom)));
                layoutParams.y = 0;
                nearbyDialog.getWindow().setAttributes(layoutParams);
            }
        }
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
            applyReconnectLayout(param, true);
        }
        LogUtils.i("AudioNearby", "setGravity CENTER");
        nearbyDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * 连接成功时播放视频
     */
    private void playConnectVideo() {
        // State 5 is the connect video. If it is unavailable or its file is missing, captions are
        // skipped and the flow goes straight to the closing video and the success layout.
        VideoSource videoSource = NearbyUtils.createNearbyState(5);
        if (!videoSource.isAvailable() || !videoSource.isFileExists()) {
            onSuccessShown();
            showSuccessLayout();
            return;
        }

        // The captions are queued just before playback, so their delays run from about the start
        // of the video.
        scheduleStageVideos();
        playVideo(videoSource, mediaPlayer -> onVideoEndedForClose(mediaPlayer));
    }

    /**
     * In a transparent layout the window height is (display width − 24 dp) × ratio × reconnect
     * zoom. Example: 1080 px at density 3 gives 1008; × 0.5625 × 1.0 = 567 px. The battery case,
     * tablets and an unknown ratio are deferred until after layout. A non-transparent layout only
     * needs padding, with a fixed 24 dp bottom.
     */
    private void applyReconnectLayout(NearbyLayoutBean.Param param, boolean showBattery) {
        if (nearbyDialog == null || nearbyDialog.getWindow() == null) {
            return;
        }
        if (nearbyBean.isTransparent()) { // 消光处理布局
            if (showBattery || DisplayUtils2.isTablet(nearbyContext)) {
                applyLayoutWhenReady(param, showBattery);
                return;
            }
            float ratio = getVideoRatio();
            if (ratio == 0.0f) {
                applyLayoutWhenReady(param, false);
                return;
            }
            // 获取dialog在屏幕中的宽度
            int dialogWidth = DisplayUtils2.getDisplayMetrics(nearbyDialog.getWindow()).widthPixels
                - DisplayUtils2.dpToPx(nearbyContext, 24);
            WindowManager.LayoutParams layoutParams = nearbyDialog.getWindow().getAttributes();
            layoutParams.height = (int) (dialogWidth * ratio * param.getReconnectZoom());
            nearbyDialog.getWindow().setAttributes(layoutParams);
            batteryParentParams.verticalBias = param.getReconnectBatteryVerticalBias();
            batteryParentLayout.setLayoutParams(batteryParentParams);
            videoLayoutParams.height = layoutParams.height;
            videoLayout.setLayoutParams(videoLayoutParams);
        } else { // 非消光，设置padding即可
            videoLayout.setPaddingRelative(DisplayUtils2.dpToPx(nearbyContext, param.getVideoPaddingStart()),
                DisplayUtils2.dpToPx(nearbyContext, param.getVideoPaddingTop()),
                DisplayUtils2.dpToPx(nearbyContext, param.getVideoPaddingEnd()),
                DisplayUtils2.dpToPx(nearbyContext, 24));
        }
    }

    /**
     * With the battery shown, the height is screen height × zoom × reconnect zoom. Otherwise, on a
     * phone, it scales the measured video height by the reconnect zoom, and a tablet keeps its
     * window height. The battery's vertical bias is applied in both cases.
     */
    private void applyReconnectLayoutOnLayout(boolean showBattery, NearbyLayoutBean.Param param) {
        if (nearbyDialog == null || nearbyDialog.getWindow() == null) {
            return;
        }
        if (showBattery) {
            WindowManager.LayoutParams layoutParams = nearbyDialog.getWindow().getAttributes();
            layoutParams.height =
                (int) (DisplayUtils2.getScreenHeight(nearbyContext) * param.getZoom() * param.getReconnectZoom());
            nearbyDialog.getWindow().setAttributes(layoutParams);
            batteryParentParams.verticalBias = param.getReconnectBatteryVerticalBias();
            batteryParentLayout.setLayoutParams(batteryParentParams);
        } else {
            if (!DisplayUtils2.isTablet(nearbyContext)) {
                WindowManager.LayoutParams layoutParams = nearbyDialog.getWindow().getAttributes();
                layoutParams.height = (int) (videoLayout.getMeasuredHeight() * param.getReconnectZoom());
                nearbyDialog.getWindow().setAttributes(layoutParams);
            }
            batteryParentParams.verticalBias = param.getReconnectBatteryVerticalBias();
            batteryParentLayout.setLayoutParams(batteryParentParams);
        }
    }

    /**
     * End tasks are not added to pendingTasks, so showPlayingState does not cancel them; the guard
     * in hideStageViews makes them harmless after that point.
     */
    private void scheduleStageEnd(StageContent stageContent) {
        postDelayedTask(this::hideStageViewsOnMain, stageContent.getStageEndTime());
    }

    /**
     * The string resource is found by name and formatted with the gesture number under pattern
     * "0", which rounds to a whole number, for example 4 → "4".
     */
    private String formatSecondaryText(String secondaryTextName) {
        return nearbyContext.getResources().getString(ResourceUtils2.getStringId(secondaryTextName),
            new DecimalFormat("0").format(getGestureTeachingDecimal()));
    }

    /**
     * Writes into the hidden placeholder views, not the visible rows, so measuring does not change
     * what is on screen.
     */
    private int setStageTextsAndMeasure(StageContent stageContent) {
        detailPrimaryPlaceholder.setText(ResourceUtils2.getString2(stageContent.getStagePrimaryText()));
        detailSecondaryPlaceholder.setText(formatSecondaryText(stageContent.getStageSecondaryText()));
        return measureTextHeight(detailPrimaryPlaceholder) + measureTextHeight(detailSecondaryPlaceholder);
    }

    /**
     * initViews must run first, because the layout-param builders touch the views it looks up.
     */
    private void setupView(View view) {
        initViews(view);
        chooseLayoutParam();
    }

    /**
     * Each stage gets a begin task, tracked so it can be cancelled, and an end task. After the
     * list's last entry ends, showEndStage follows after lastTextTime, or 2100 ms when that is
     * empty. Example: last end 6000 ms with no value gives 8100 ms. With no stages, nothing is
     * queued and the end stage is never shown.
     */
    private void scheduleStageContents() {
        ArrayList<StageContent> stageContents = NearbyBeanManager.getInstance().getStageContents(nearbyBean);
        if (stageContents != null && !stageContents.isEmpty()) {
            for (StageContent stageContent : stageContents) {
                Runnable task = () -> showStageContentOnMain(stageContent);
                postDelayedTask(task, stageContent.getStageBeginTime());
                pendingTasks.add(task);

                scheduleStageEnd(stageContent);
            }

            long delay = StringUtils.isEmpty(layoutBean.getLastTextTime())
                ? 2100L : SafeNumbers.parseLongSafe(layoutBean.getLastTextTime()).longValue();

            Long time = stageContents.get(stageContents.size() - 1).getStageEndTime();
            postDelayedTask(() -> showEndStage(), time + delay);
        }
    }

    /**
     * Skips sizing when the video resource is not ready; callers get no error, only a log line.
     */
    public void updateStageTextLayout() {
        if (!NearbyBeanManager.getInstance().isVideoResourceReady(nearbyBean)) {
            LogUtils.e("AudioNearby", "no stageVideo");
            return;
        }

        ArrayList<StageContent> stageContents = NearbyBeanManager.getInstance().getStageContents(nearbyBean);

        if (stageContents != null && !stageContents.isEmpty()) {
            int maxHeight = 0;
            int currentHeight;
            StageContent target = null;
            // Measures every stage's text and keeps the tallest; target stays null only if every
            // height is 0.
            for (StageContent stageContent : stageContents) {
                currentHeight = setStageTextsAndMeasure(stageContent);
                if (currentHeight > maxHeight) {
                    maxHeight = currentHeight;
                    target = stageContent;
                }
            }

            // Above 66 dp the caption block is capped at 66 dp and the placeholders are emptied.
            // Otherwise the placeholders keep the tallest text, so they reserve enough space for
            // every stage.
            if (maxHeight > DisplayUtils2.dpToPx(nearbyContext, 66)) {
                doubleRowTextParams.height = DisplayUtils2.dpToPx(nearbyContext, 66);
                detailPrimaryPlaceholder.setText("");
                detailSecondaryPlaceholder.setText("");
            } else if (target != null) {
                detailPrimaryPlaceholder.setText(ResourceUtils2.getString2(target.getStagePrimaryText()));
                detailSecondaryPlaceholder.setText(formatSecondaryText(target.getStageSecondaryText()));
            }

            // Centring is removed so the block keeps the reserved height; INVISIBLE placeholders
            // still take up space. updateConnectedText puts the centring back later.
            doubleRowTextParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            doubleRowTextLayout.setLayoutParams(doubleRowTextParams);
            setDetailTextPlaceholderVisible(View.INVISIBLE);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        videoViewLayout = view.findViewById(R.id.videoViewLayout);
        // videoViewLayoutParams stays null for other parameter types, and applyVideoParam
        // dereferences it.
        if (videoViewLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            videoViewLayoutParams = (ConstraintLayout.LayoutParams) videoViewLayout.getLayoutParams();
        }
        // A transparent bean gets the GL surface layout and any other bean the texture view; both
        // must expose the id videoView.
        if (nearbyBean.isTransparent()) {
            LayoutInflater.from(nearbyContext).inflate(R.layout.nearby_glsurfaceview, videoViewLayout);
        } else {
            LayoutInflater.from(nearbyContext).inflate(R.layout.nearby_textureview, videoViewLayout);
        }
        videoView = videoViewLayout.findViewById(R.id.videoView);
        hintView = view.findViewById(R.id.skipLayout);
        confirmButton = view.findViewById(R.id.skip);
    }

    @Override
    public void showLoadingState() {
    }

    /**
     * The argument is ignored; it only schedules the device title and buttons after firstTextTime,
     * or 700 ms when that is null.
     */
    @Override
    public void setVideoVisible(boolean visibility) {
        postDelayedTask(this::showConnectedDeviceOnMain,
            SafeNumbers.parseLongSafe(layoutBean.getFirstTextTime() == null ? "700"
                : layoutBean.getFirstTextTime()));
    }

    @Override
    public void setDialogVisible(boolean dialogVisible) {
    }

    /**
     * Setting connectStarted makes the next end of the pre-connect video switch to the connect
     * video. The success text is posted to the main looper 200 ms later, after the fades start.
     */
    @Override
    public void resetViews() {
        connectStarted = true;
        setViewVisibilityAnimated(progressBar, INVISIBLE);
        setViewVisibilityAnimated(titleView, INVISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            showConnectSuccessText();
        }, 200);
    }

    /**
     * Tablets and portrait phones both use createBigScreenParam; only landscape phones use
     * createPortraitParam, which reads the landscape config.
     */
    @Override
    public void chooseLayoutParam() {
        if (DisplayUtils2.isTablet(nearbyContext)) {
            LogUtils.i("AudioNearby", "video isBigScreen");
            layoutParam = createBigScreenParam();
        } else if (DisplayUtils2.isLandscape(nearbyContext)) {
            LogUtils.i("AudioNearby", "video Landscape");
            layoutParam = createPortraitParam();
        } else {
            LogUtils.i("AudioNearby", "video Portrait");
            layoutParam = createBigScreenParam();
        }
    }

    @Override
    public void bindBatteryInfo(DeviceBatteryInfo info) {
        updateDeviceBattery(info);
    }

    /**
     * Removes each tracked begin task from the shared main handler and clears the list, which also
     * turns queued end tasks into no-ops.
     */
    @Override
    public void showPlayingState() {
        for (Runnable task : pendingTasks) {
            NearbyDialogState.getInstance().getMainHandler().removeCallbacks(task);
        }
        pendingTasks.clear();
        showSuccessLayout();
    }

    /**
     * State 3 is the closing video; when it ends the dialog is dismissed.
     */
    @Override
    public void onSuccessShown() {
        playVideo(NearbyUtils.createNearbyState(3), p -> dismissDialog(p));
    }

    /**
     * Does nothing before initViews has created the video surface.
     */
    @Override
    public void showDeviceVideo(VideoSource videoSource) {
        if (videoView == null) {
            return;
        }
        playVideo(videoSource, mediaPlayer -> onReconnectVideoEnd(mediaPlayer));
    }

    /**
     * Makes the container visible on each call, since it may start hidden.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void playVideo(VideoSource source, MediaPlayer.OnCompletionListener mPlayListener) {
        LogUtils.i("AudioNearby", "show Video");
        videoViewLayout.setVisibility(VISIBLE);
        videoView.playVideo(source.getVideoPath(), mPlayListener);
    }

    /**
     * Restores wrap-content height and centring for the caption block, undoing
     * updateStageTextLayout, except in reconnect.
     */
    @Override
    protected void updateConnectedText() {
        super.updateConnectedText();
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
            return;
        }
        doubleRowTextParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        doubleRowTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        doubleRowTextLayout.setLayoutParams(doubleRowTextParams);
    }

    /**
     * Returns null when the layout bean, its landscape section or its video param is missing, and
     * nothing is applied. Window sizing waits for the first global layout, when the listener
     * removes itself, caps the scroll view at three times the secondary text size, and sizes the
     * dialog.
     */
    @Override
    public NearbyLayoutBean.Param createPortraitParam() {
        NearbyLayoutBean nearbyLayoutBean = layoutBean;
        if (nearbyLayoutBean == null) {
            LogUtils.e("AudioNearby", "NearbyLandscapeVideoView nearbyLayoutBean null");
            return null;
        }

        NearbyLayoutBean.Landscape landscape = nearbyLayoutBean.getLandscape();
        if (landscape == null) {
            LogUtils.e("AudioNearby", "NearbyLandscapeVideoView landscape null");
            return null;
        }

        NearbyLayoutBean.Param videoParam = landscape.getVideoParam();
        if (videoParam == null) {
            LogUtils.e("AudioNearby", "NearbyLandscapeVideoView VideoParam null");
            return null;
        }

        applyVideoParam(videoParam);
        dialogLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogLayout.setLayoutParams(dialogLayoutParams);
        videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        videoLayout.setLayoutParams(videoLayoutParams);
        detailPrimaryPlaceholder.setVisibility(GONE);
        detailSecondaryPlaceholder.setVisibility(GONE);
        videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.setmMaxHeight(3 * DisplayUtils2.dpToPx(nearbyContext, videoParam.getTextSecondarySize()));
                scrollView.requestLayout();
                if (nearbyDialog == null || nearbyDialog.getWindow() == null) {
                    return;
                }
                setDialogWindowSize(nearbyDialog, videoParam);
            }
        });
        return videoParam;
    }

    @Override
    public void setBatteryStyle(int style) {
    }

    /**
     * Returns null at the first missing config level. Otherwise it wraps the content, lifts the
     * scroll-view height cap by passing 0, and adjusts the window. In reconnect it applies the
     * reconnect layout without the battery; otherwise it reserves space for the tallest stage
     * caption.
     */
    @Override
    public NearbyLayoutBean.Param createBigScreenParam() {
        LogUtils.i("AudioNearby", "NearbyVideoView createPortraitParam");
        NearbyLayoutBean nearbyLayoutBean = layoutBean;
        if (nearbyLayoutBean == null) {
            return null;
        }

        NearbyLayoutBean.Portrait portrait = nearbyLayoutBean.getPortrait();
        if (portrait == null) {
            return null;
        }

        NearbyLayoutBean.VideoParam videoParam = portrait.getVideoParam();
        if (videoParam == null) {
            return null;
        }

        applyVideoParam(videoParam);

        rootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootLayout.setLayoutParams(rootLayoutParams);
        dialogLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        videoLayout.setLayoutParams(videoLayoutParams);
        dialogLayout.setLayoutParams(dialogLayoutParams);
        scrollView.setmMaxHeight(0);
        scrollView.requestLayout();
        adjustDialogWindow(nearbyDialog);
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
            applyReconnectLayout(videoParam, false);
        } else {
            updateStageTextLayout();
        }
        return videoParam;
    }

    @Override
    public void setTitleVisible(boolean visible) {
    }

    /**
     * Passes the raw "W:H" ratio to ConstraintLayout as dimensionRatio and applies the config's
     * paddings in dp. In reconnect it adds a 24 dp bottom margin under the text, then it sets the
     * progress-bar scale and the text sizes.
     */
    protected void applyVideoParam(NearbyLayoutBean.Param videoParam) {
        videoViewLayoutParams.dimensionRatio = layoutBean.getRatio();
        videoViewLayout.setLayoutParams(videoViewLayoutParams);
        videoLayout.setPaddingRelative(DisplayUtils2.dpToPx(nearbyContext, videoParam.getVideoPaddingStart()),
            DisplayUtils2.dpToPx(nearbyContext, videoParam.getVideoPaddingTop()),
            DisplayUtils2.dpToPx(nearbyContext, videoParam.getVideoPaddingEnd()),
            DisplayUtils2.dpToPx(nearbyContext, videoParam.getVideoPaddingBottom()));
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
            textLayoutParams.bottomMargin = DisplayUtils2.dpToPx(nearbyContext, 24);
            textLayout.setLayoutParams(textLayoutParams);
        }
        doubleRowTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        doubleRowTextLayout.setLayoutParams(doubleRowTextParams);
        setProgressBarScale(videoParam.getZoom());
        applyLayoutParam(videoParam);
        titleView.setTextSize(videoParam.getNearbyTitleSize());
        primaryText.setTextSize(videoParam.getTextPrimarySize());
        secondaryText.setTextSize(videoParam.getTextSecondarySize());
    }
}
