/*
 * Drives the nearby pop-up dialog body that shows a static device image instead of a video, with a
 * text area, battery row, bottom buttons and a resource-download panel with progress text. The
 * three-argument constructor reads the reconnect flag from the shared dialog state, then inflates
 * the layout and fills placeholder texts. Layout sizing runs through chooseLayoutParam, which
 * calls the landscape or portrait param builder and then resizes text. The landscape-section
 * builder defers window sizing until the first global layout pass. The view and the dialog share
 * one main-thread handler from the dialog state, on which a dismiss task is scheduled after
 * success and cancelled when the download panel appears.
 */
package com.huawei.audioappnearby.ui.view.vector;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audioappnearby.R;
import com.huawei.audioappnearby.bean.DeviceBatteryInfo;
import com.huawei.audioappnearby.ui.view.NearbyDialog;
import com.huawei.audioappnearby.ui.view.NearbyView;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.libresource.bean.AnimContent;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.libresource.bean.NearbyLayoutBean;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import display.DisplayUtils2;
import display.NavigationBarUtils;

import app.nearby2.NearbyUtils;
import app.nearby3.NearbyBeanManager;

import nearby.NearbyDialogState;

import media.VideoSource;

import resource.manager.AppResourceManager;

public class NearbyVectorView extends NearbyView {
    /**
     * Copied once from the dialog callback in the constructor; when true, the view uses the
     * single-title layout and battery row instead of the download link text.
     */
    private boolean isReconnect;
    private ImageView connectedImageView;
    private ConstraintLayout dialogDownloadLayout;
    private TextView downloadText;
    private HwProgressBar downloadProgressBar;
    private ImageView downloadSuccessImageView;
    private LinearLayout downloadBtnLayout;
    private NearbyDialog dialog;
    /**
     * A single instance is kept so removeDismissCallback can cancel exactly the task that
     * onSuccessShown posted on the shared handler.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.i("AudioNearby", "successLayoutDialogDismiss dismiss");
            dialog.dismiss();
        }
    };

    public NearbyVectorView(Context context) {
        super(context);
    }

    public NearbyVectorView(Context context, NearbyBean nearbyBean, NearbyDialog dialog) {
        // Delegating first lets the parent set up, then context, bean and dialog are assigned
        // before initLayout, because layout and subtitle code read them.
        this(context);
        this.context = context;
        this.bean = nearbyBean;
        this.dialog = dialog;
        // The reconnect flag must be read before initLayout, since updateSubtitle and the layout
        // choice depend on it; without a callback it stays false.
        VideoSource exposeDialogCallback = NearbyDialogState.getInstance().getDialogCallback();
        if (exposeDialogCallback != null) {
            isReconnect = exposeDialogCallback.isReconnect();
        }
        initLayout(context);
    }

    public NearbyVectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only landscape phones get the reduced sizes; tablets and portrait restore the sizes from the
     * current layout param and reset the scroll cap.
     */
    private void adjustTextSizes() {
        if (layoutParam == null) {
            return;
        }
        // In the reconnect state the text sizes are left untouched.
        NearbyDialogState.DialogState dialogState = NearbyDialogState.getInstance().getState();
        if (dialogState == NearbyDialogState.DialogState.RECONNECT) {
            return;
        }

        boolean isNeedChangeTextSp = DisplayUtils2.isLandscape(context) && !DisplayUtils2.isTablet(context);
        if (isNeedChangeTextSp) {
            // Shrinks only when the name wraps past one line or a secondary line is present, so a
            // single short name keeps its normal size.
            if (primaryText.getLineCount() > 1 || !StringUtils.isEmpty(secondaryText.getText().toString())) {
                primaryText.setTextSize(14.0F);
                secondaryText.setTextSize(12.0F);
                // The cap is the sum of the 14 sp and 24 sp heights plus 8, all passed through
                // dpToPx, and is applied to the scroll view before a re-layout.
                int height = DisplayUtils2.dpToPx(context, DisplayUtils2.spToPx(context, 14.0F)
                    + DisplayUtils2.spToPx(context, 24.0F) + 8);
                scrollView.setmMaxHeight(height);
                scrollView.requestLayout();
            }
        } else {
            primaryText.setTextSize(layoutParam.getTextPrimarySize());
            secondaryText.setTextSize(layoutParam.getTextSecondarySize());
            scrollView.setmMaxHeight(0);
            scrollView.requestLayout();
        }
    }

    /**
     * The whole sentence becomes the secondary text, and only the download word inside it is
     * turned into a clickable span in the activated color that calls spanClickListener.
     */
    private void setDownloadLinkText() {
        String downloadTextLinkName = context.getResources().getString(R.string.nearby_download);
        String downloadTextLink = getDownloadText();
        secondaryText.setText(downloadTextLink);
        TextLinkItem linkText = new TextLinkItem();
        linkText.setText(downloadTextLinkName);
        linkText.setColorRes(R.color.emui_activated);
        TextLinkHelper.setClickableText(context, secondaryText, downloadTextLink, linkText, spanClickListener);
    }

    /**
     * The second argument is the vertical space left under the image; top padding is a quarter of
     * it minus 8 dp, e.g. 800 px left gives 200 px minus the 8 dp in pixels.
     */
    private void applyReconnectLayout(NearbyLayoutBean.Param param, int i) {
        textLayout.setPaddingRelative(DisplayUtils2.dpToPx(context, 24.0F),
            (int) (i * 0.25)
                - DisplayUtils2.dpToPx(context, 8.0F),
            DisplayUtils2.dpToPx(context, 24.0F), 0);
        // Bottom layouts and secondary text become INVISIBLE rather than GONE, so they still hold
        // their space.
        batteryParentLayout.setLayoutParams(batteryParentParams);
        connectBottomLayout.setVisibility(View.INVISIBLE);
        successBottomLayout.setVisibility(View.INVISIBLE);
        secondaryText.setVisibility(View.INVISIBLE);
        setDetailTextPlaceholderVisible(View.INVISIBLE);
    }

    private void applyDialogTextLayout(NearbyLayoutBean.Param param) {
        // Bottom padding comes from the param only in reconnect mode; otherwise it is a fixed 28
        // dp.
        textLayout.setPaddingRelative(0, DisplayUtils2.dpToPx(context, param.getDialogTextLayoutPaddingTop()), 0,
            DisplayUtils2.dpToPx(context, isReconnect ? param.getDialogTextLayoutPaddingBottom()
                : 28.0F));
        batteryParentLayout.setLayoutParams(batteryParentParams);
        connectBottomLayout.setVisibility(View.GONE);
        successBottomLayout.setVisibility(View.GONE);
        secondaryText.setVisibility(View.GONE);
        if (isReconnect) {
            setDetailTextPlaceholderVisible(View.GONE);
        }
    }

    /**
     * The size from the resource manager is divided by 1024 with integer division and shown with
     * no decimals; e.g. 3072 gives "3", while anything below 1024, zero or negative falls back to
     * "5".
     */
    private String getDownloadText() {
        String download = context.getResources().getString(R.string.nearby_download);
        int decimalNum = AppResourceManager.getInstance().getResourceState(bean.getId(),
            bean.getSubModelId());
        LogUtils.i("AudioNearby", "getDownloadFileSize size:%s", decimalNum);
        int decimalDesk = decimalNum / 1024;
        if (decimalDesk <= 0) {
            decimalDesk = 5;
        }
        NumberFormat currencyFormat = new DecimalFormat("0");
        return context.getResources().getString(R.string.nearby_download_text,
            currencyFormat.format(decimalDesk), download);
    }

    /**
     * The listener removes itself on its first callback, so the dialog window is resized once,
     * after layout has run and the window exists.
     */
    private void postLayoutParamsOnLayout(NearbyLayoutBean.Param param, ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setLayoutParams(param);
            }
        });
    }

    private void removeDismissCallback() {
        NearbyDialogState.getInstance().getMainHandler().removeCallbacks(dismissRunnable);
    }

    /**
     * Does nothing if the dialog or its window is missing. Window height is the screen height
     * minus the navigation bar, times the dialog zoom; e.g. (2000 - 100) * 0.5 = 950 px, and an
     * image zoom of 0.6 then gives a 570 px image.
     */
    private void setLayoutParams(NearbyLayoutBean.Param param) {
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            int screenHeight = dialog.getWindow().getWindowManager().getDefaultDisplay().getHeight();
            int heightForNavigationBar = NavigationBarUtils.getNavigationBarHeight(context);
            attributes.height = (int) ((screenHeight - heightForNavigationBar) * param.getDialogZoom());
            // Width comes from the nearby activity's adaptive margin for the lattice count after
            // adjustForScreenWidth.
            attributes.width = DisplayUtils2.getAdaptiveMargin(NearbyDialogState.getInstance().getNearbyActivity(),
                adjustForScreenWidth(param.getLatticedCount()));
            dialog.getWindow().setAttributes(attributes);
            int imageViewHeight = (int) (attributes.height * param.getImageZoom());
            if (connectedImageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) connectedImageView.getLayoutParams();
                imageLayoutParams.height = imageViewHeight;
                connectedImageView.setLayoutParams(imageLayoutParams);
            }
            NearbyDialogState.DialogState dialogState = NearbyDialogState.getInstance().getState();
            if (dialogState == NearbyDialogState.DialogState.RECONNECT) {
                // The space passed on is the window height minus the image height minus the video
                // top padding, which is read from layoutParam rather than from the param argument.
                applyReconnectLayout(param, attributes.height - imageViewHeight
                    - DisplayUtils2.dpToPx(context, layoutParam.getVideoPaddingTop()));
            }
            // Runs after the reconnect branch, so the placeholders that branch made INVISIBLE end
            // up GONE in every state.
            setDetailTextPlaceholderVisible(View.GONE);
            // In the fail state the double-row text is no longer centered in its parent; in every
            // other state it is centered.
            if (dialogState == NearbyDialogState.DialogState.FAIL) {
                doubleRowTextParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            } else {
                doubleRowTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            doubleRowTextLayout.setLayoutParams(doubleRowTextParams);
        }
    }

    private void initLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.nearby_vector_view, this);
        View nearbyView = this;
        initViews(nearbyView);
        // Placeholder texts are filled unless the state is RECONNECT and the reconnect flag is
        // also set.
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
            if (!isReconnect) {
                updateSubtitle();
            }
        } else {
            updateSubtitle();
        }
        // Runs after the views are bound and the placeholders filled, because the text-size step
        // reads line counts and the secondary text.
        chooseLayoutParam();
    }

    private void updateSubtitle() {
        // Secondary description of the animation content found for key 2; if there is no such
        // content the subtitle stays empty.
        AnimContent connectContent = NearbyBeanManager.getInstance().findAnimContent(bean, 2);
        detailPrimaryPlaceholder.setText(ResourceUtils2.getString2("nearby_connect_failed"));
        String subtitleText = "";
        if (connectContent != null) {
            if (StringUtils.isEmpty(ResourceUtils2.getString2(connectContent.getSecondaryDescText()))) {
                subtitleText = ResourceUtils2.getString2("nearby_subtitle_text_earphones_not_paired");
            } else {
                subtitleText = ResourceUtils2.getString2(connectContent.getSecondaryDescText());
            }
        }
        // Outside reconnect mode, the longer of the two strings in characters is kept, so the
        // secondary placeholder holds whichever of the subtitle and the download sentence is
        // longer.
        if (!isReconnect) {
            String downloadText = getDownloadText();
            if (subtitleText.length() < downloadText.length()) {
                subtitleText = downloadText;
            }
        }
        detailSecondaryPlaceholder.setText(subtitleText);
    }

    @Override
    public void initViews(View nearbyView) {
        super.initViews(nearbyView);
        connectedImageView = nearbyView.findViewById(R.id.connectedImageView);
        dialogDownloadLayout = nearbyView.findViewById(R.id.dialogDownloadLayout);
        downloadText = nearbyView.findViewById(R.id.downloadText);
        downloadProgressBar = nearbyView.findViewById(R.id.downloadProgressBar);
        downloadSuccessImageView = nearbyView.findViewById(R.id.downloadSuccessImageView);
        downloadBtnLayout = nearbyView.findViewById(R.id.downloadBtnLayout);
        // The parent's action button field is pointed at the cancel-download button of this
        // layout.
        actionButton = nearbyView.findViewById(R.id.cancelDownloadBtn);
    }

    /**
     * Marks the download as finished: the progress bar and buttons fade out, the success icon
     * fades in and the text switches to the done message.
     */
    @Override
    public void showLoadingState() {
        setViewVisibilityAnimated(downloadProgressBar, View.INVISIBLE);
        setViewVisibilityAnimated(downloadSuccessImageView, View.VISIBLE);
        setViewVisibilityAnimated(downloadBtnLayout, View.INVISIBLE);
        String loading = context.getResources().getString(R.string.nearby_download_done);
        downloadText.setText(loading);
    }

    @Override
    public void setVideoVisible(boolean isDoubleLine) {
        if (connectedImageView.getVisibility() != VISIBLE) {
            setViewVisibilityMaybeAnimated(connectedImageView, VISIBLE, isDoubleLine);
        }
        setViewVisibilityMaybeAnimated(videoLayout, VISIBLE, isDoubleLine);
        setViewVisibilityMaybeAnimated(textLayout, VISIBLE, isDoubleLine);
        setViewVisibilityMaybeAnimated(connectBottomLayout, VISIBLE, isDoubleLine);
        setViewVisibilityMaybeAnimated(twoButtonLayout, VISIBLE, isDoubleLine);
        setViewVisibilityMaybeAnimated(oneButtonLayout, INVISIBLE, isDoubleLine);
        if (isReconnect) {
            setViewVisibilityMaybeAnimated(firstTextLayout, VISIBLE, isDoubleLine);
            setViewVisibilityMaybeAnimated(titleView, VISIBLE, isDoubleLine);
            titleView.setText(bean.getDeviceName());
        } else {
            setViewVisibilityMaybeAnimated(doubleRowTextLayout, VISIBLE, isDoubleLine);
            setViewVisibilityMaybeAnimated(dialogDownloadLayout, INVISIBLE, isDoubleLine);
            primaryText.setText(bean.getDeviceName());
            setDownloadLinkText();
        }
    }

    @Override
    public void setDialogVisible(boolean bool) {
        setViewVisibilityAnimated(videoLayout, INVISIBLE);
        setViewVisibilityAnimated(textLayout, INVISIBLE);
        setViewVisibilityAnimated(dialogDownloadLayout, VISIBLE);
        setViewVisibilityAnimated(downloadBtnLayout, VISIBLE);
        setViewVisibilityAnimated(downloadProgressBar, VISIBLE);
        // When true the bottom row is removed from layout and any pending auto-dismiss is
        // cancelled so the dialog stays open during the download; when false the row only turns
        // invisible and keeps its space.
        if (bool) {
            connectBottomLayout.setVisibility(View.GONE);
            removeDismissCallback();
        } else {
            connectBottomLayout.setVisibility(View.INVISIBLE);
        }
        NumberFormat currencyFormat = new DecimalFormat("0");
        String download = currencyFormat.format(0L);
        String downloadStr = context.getResources().getString(R.string.nearby_download_process, download);
        downloadText.setText(downloadStr + "%");
    }

    @Override
    public void resetViews() {
        setViewVisibilityAnimated(firstTextLayout, INVISIBLE);
        // Shows the image for nearby state 3 at once, then switches to the success layout 200 ms
        // later on the main looper.
        playVideo(NearbyUtils.createNearbyState(3), null);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::showSuccessLayout, 200L);
    }

    @Override
    public void chooseLayoutParam() {
        super.chooseLayoutParam();
        // Text sizes are recomputed after the parent chooses a param, because the restore branch
        // reads sizes from layoutParam.
        adjustTextSizes();
    }

    @Override
    public void bindBatteryInfo(DeviceBatteryInfo info) {
        updateDeviceBattery(info);
    }

    @Override
    public void showPlayingState() {
    }

    @Override
    public void onSuccessShown() {
        // Auto-dismiss is scheduled only for a positive duration from the bean; zero or a negative
        // value leaves the dialog open.
        if (bean.getDialogDuration() > 0L) {
            NearbyDialogState.getInstance().getMainHandler().postDelayed(dismissRunnable, bean.getDialogDuration());
        }
    }

    @Override
    public void showDeviceVideo(VideoSource videoBean) {
        playVideo(videoBean, null);
    }

    @Override
    public void playVideo(VideoSource videoBean, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (videoBean == null) {
            LogUtils.e("AudioNearby", "videoBean is empty");
            return;
        }
        // A non-empty file path is loaded as a file URI; otherwise the bean's resource id is
        // shown.
        if (!StringUtils.isEmpty(videoBean.getFilePath())) {
            LogUtils.i("AudioNearby", "changeView setImageURI");
            connectedImageView.setImageURI(Uri.fromFile(new File(videoBean.getFilePath())));
        } else {
            LogUtils.i("AudioNearby", "changeView setImageResource");
            connectedImageView.setImageResource(videoBean.getResourceId());
        }
    }

    @Override
    protected void updateConnectedText() {
        super.updateConnectedText();
        if (connectedImageView.getVisibility() != VISIBLE) {
            setViewVisibilityAnimated(connectedImageView, VISIBLE);
        }
        // In the reconnect state without the reconnect flag, the text area returns with the
        // download link and the download panel is hidden.
        if (NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT && !isReconnect) {
            setViewVisibilityAnimated(videoLayout, VISIBLE);
            setViewVisibilityAnimated(textLayout, VISIBLE);
            setViewVisibilityAnimated(dialogDownloadLayout, View.INVISIBLE);
            secondaryText.setVisibility(VISIBLE);
            setDownloadLinkText();
        }
        if (isReconnect) {
            setViewVisibilityAnimated(batteryParentLayout, VISIBLE);
        }
        // Sizes are adjusted last because the texts set above change line counts and secondary
        // text.
        adjustTextSizes();
    }

    @Override
    public void showTitleDelayed(String deviceName) {
        doubleRowTextLayout.setVisibility(View.INVISIBLE);
        firstTextLayout.setVisibility(VISIBLE);
        super.showTitleDelayed(deviceName);
    }

    @Override
    public NearbyLayoutBean.Param createPortraitParam() {
        if (layoutBean == null) {
            LogUtils.e("AudioNearby", "NearbyLandscapeVideoView nearbyLayoutBean null");
            return null;
        }
        NearbyLayoutBean.Landscape landscape = layoutBean.getLandscape();
        if (landscape != null) {
            NearbyLayoutBean.Param param = landscape.getVectorParam();
            applyVectorParam(param);
            postLayoutParamsOnLayout(param, getViewTreeObserver());
            return param;
        }
        return null;
    }

    @Override
    public void setBatteryStyle(int decimalDesk) {
        NumberFormat currencyFormat = new DecimalFormat("0");
        String parentBatteryText = currencyFormat.format(decimalDesk);
        downloadText.setText(context.getResources().getString(R.string.nearby_download_process, parentBatteryText) + "%");
    }

    @Override
    public NearbyLayoutBean.Param createBigScreenParam() {
        if (layoutBean == null) {
            return null;
        }
        NearbyLayoutBean.Portrait portrait = layoutBean.getPortrait();
        if (portrait != null) {
            NearbyLayoutBean.VectorParam param = portrait.getVectorParam();
            applyVectorParam(param);
            adjustDialogWindow(dialog);
            if (connectedImageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) connectedImageView.getLayoutParams();
                imageLayoutParams.width = LayoutParams.MATCH_PARENT;
                imageLayoutParams.height = LayoutParams.WRAP_CONTENT;
                connectedImageView.setLayoutParams(imageLayoutParams);
            }
            NearbyDialogState.DialogState dialogState = NearbyDialogState.getInstance().getState();
            if (dialogState == NearbyDialogState.DialogState.RECONNECT) {
                applyDialogTextLayout(param);
            }
            // The double-row text is always centered here, unlike setLayoutParams, which removes
            // centering in the fail state.
            doubleRowTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            doubleRowTextLayout.setLayoutParams(doubleRowTextParams);
            // Outside reconnect, the connect and success bottom rows are anchored below
            // dialogTextLayout.
            if (NearbyDialogState.getInstance().getState() != NearbyDialogState.DialogState.RECONNECT) {
                int id = R.id.dialogTextLayout;
                connectBottomParams.topToBottom = id;
                successBottomParams.topToBottom = id;
            }
            return portrait.getVectorParam();
        }
        return null;
    }

    @Override
    public void showFailLayout(String deviceId, int errorCode) {
        // The image is forced visible and sizes recomputed because the fail texts can change line
        // counts.
        super.showFailLayout(deviceId, errorCode);
        connectedImageView.setVisibility(VISIBLE);
        adjustTextSizes();
    }

    @Override
    public void setTitleVisible(boolean isDoubleLine) {
        setViewVisibilityAnimated(videoLayout, VISIBLE);
        setViewVisibilityAnimated(textLayout, VISIBLE);
        if (isDoubleLine) {
            connectBottomLayout.setVisibility(View.GONE);
            onSuccessShown();
        } else {
            connectBottomLayout.setVisibility(View.VISIBLE);
            setViewVisibilityAnimated(twoButtonLayout, VISIBLE);
            setViewVisibilityAnimated(oneButtonLayout, INVISIBLE);
        }
        setViewVisibilityAnimated(dialogDownloadLayout, View.INVISIBLE);
        primaryText.setText(context.getResources().getString(R.string.nearby_download_fail));
        String retryText = context.getResources().getString(R.string.nearby_download_retry);
        String downloadStr = context.getResources().getString(R.string.nearby_download_retry_text, retryText);
        secondaryText.setText(downloadStr);
        TextLinkItem linkText = new TextLinkItem();
        linkText.setText(retryText);
        linkText.setColorRes(R.color.emui_activated);
        TextLinkHelper.setClickableText(context, secondaryText, downloadStr, linkText, spanClickListener);
    }

    protected void applyVectorParam(NearbyLayoutBean.Param param) {
        // Paddings are read in dp and converted to pixels before use.
        videoLayout.setPaddingRelative(DisplayUtils2.dpToPx(context, param.getVideoPaddingStart()),
            DisplayUtils2.dpToPx(context, param.getVideoPaddingTop()),
            DisplayUtils2.dpToPx(context, param.getVideoPaddingEnd()),
            DisplayUtils2.dpToPx(context, param.getVideoPaddingBottom()));
        setProgressBarScale(param.getZoom());
        // Placeholders become INVISIBLE so they still reserve space before the parent applies the
        // rest of the param.
        setDetailTextPlaceholderVisible(View.INVISIBLE);
        applyLayoutParam(param);
    }
}
