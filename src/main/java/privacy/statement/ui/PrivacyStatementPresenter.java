/*
 * Presents the privacy statement screen: it opens the linked pages, fills text views, and runs the
 * flow that wipes user data and closes the app. The wipe starts in checkMusicFm, which restores
 * gesture settings. It then either calls logOutAndClear directly or, when the music FM checks all
 * pass, loads the device config asynchronously and lets handleFmConfig choose between
 * logOutAndClear and a song-list upload. logOutAndClear clears preferences, local tables,
 * analytics data, cloud devices, agreements and the login token, then posts exitApp. Helper
 * services are looked up by route path and may be null, and each such lookup is null-checked
 * before use.
 */
package privacy.statement.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.activity.ActivityStackApi;
import app.activity.SystemUtils;
import app.cloud.DeviceManager2;
import app.sydato.DeviceStatusSession;
import app.pritatec.view.OfflineFindView;
import app.featurecontrol.FeatureController;
import app.grs.GrsUrlManager;
import app.mvp.base.BaseMvpPresenter;
import app.settings.api.SettingsContract;
import app.settings.api.SettingsContractImpl;
import app.touch.service.TouchSettingService;
import config.EndpointKey;
import config.PackageName;
import contract.PrivacyStatementContract;
import contract.PrivacyStatementView;
import devicemanager.config.DeviceConfigLoader;
import devicemanager.config.ProductHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import com.didi.drouter.api.DRouter;
import router.FentaViaHelper;
import io.reactivex.schedulers.Schedulers;
import storage.PreferenceStore;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.bigdata.utils.HiAnalyticManager;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.privacystatement.R;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.WhitelistManager;

import java.util.List;

/**
 * Presenter for the privacy statement screen. Throughout this class, a true isViewInvalid() makes UI
 * actions return early.
 */
public class PrivacyStatementPresenter extends BaseMvpPresenter<PrivacyStatementView, SettingsContract>
        implements PrivacyStatementContract {
    private static final String TAG = "c";

    /**
     * Fire-and-forget: both callbacks only log, and logOutAndClear goes on and schedules the exit
     * without waiting for the result.
     */
    private void deleteCloudData() {
        DeviceManager2.getInstance().deleteAllDevices(new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(TAG, "delete onSuccess res=" + result);
            }

            @Override
            public void onFail(String s) {
                LogUtils.e(TAG, "delete onFail msg=%s", String.valueOf(s));
            }
        });
    }

    private void syncRouterDevices() {
        // A null device list stops the sync; an empty list simply loops zero times.
        List<DeviceMessage> devices = DBDataHelper.getDbDeviceMessageDaoManager().queryAllDevice();
        if (devices == null) {
            LogUtils.e(TAG, "devices is null");
            return;
        }
        for (DeviceMessage messate : devices) {
            // Only devices whose stored MAC passes BluetoothUtils.checkMac are switched. The
            // service is looked up again for each such device, and a null lookup only logs and
            // moves on to the next device.
            if (BluetoothUtils.checkMac(messate.getDeviceMac())) {
                DeviceStatusSession syncService = FentaViaHelper.getService(DeviceStatusSession.class,
                        "/calsafen/service/SyncRouterApi");
                if (syncService != null) {
                    syncService.switchMode(messate.getDeviceMac());
                } else {
                    LogUtils.e(TAG, "syncService is null");
                }
            }
        }
    }

    private void restoreGestureSettings() {
        // Stops with only a log if the touch service, the device list or the view is missing,
        // checked in that order; the view is needed only for the Context passed to each
        // restoration. Every stored device is restored, with no MAC check.
        TouchSettingService mTouchSettingService = FentaViaHelper.getService(TouchSettingService.class,
                "/evnedex/service/TouchSettingHelper");
        if (mTouchSettingService == null) {
            LogUtils.e(TAG, "mTouchSettingService is null");
            return;
        }
        List<DeviceMessage> devices = DBDataHelper.getDbDeviceMessageDaoManager().queryAllDevice();
        if (devices == null) {
            LogUtils.e(TAG, "devices is null");
            return;
        }
        if (isViewInvalid()) {
            LogUtils.e(TAG, "view is null");
            return;
        }
        Context context = getView().getContext();
        for (DeviceMessage messate : devices) {
            mTouchSettingService.gestureRestoration(messate.getDeviceMac(), messate.getProductId(), context);
        }
    }

    private String getNetSwitchText(Context context) {
        // Uses the glasses wording when the current device's product type is "EyeGlasses" and the
        // generic network text otherwise; buildLearnMoreText strips "%s" from either.
        if (TextUtils.equals("EyeGlasses", ProductHelper.getDeviceType(getCurrentDeviceProductId()))) {
            return context.getString(ResourceUtils2.getStringId("base_net_switch_glasses"));
        } else {
            return context.getString(ResourceUtils2.getStringId("base_device_info_net_text"));
        }
    }

    private void exitApp() {
        getView().dismissLoadingDialog();
        // All activities are finished first, and only products matching isAudioGenesisOrSmartAudio
        // also end the process with System.exit(0).
        Plugin.get(ActivityStackApi.class).finishAllActivity();
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            System.exit(0);
        }
    }

    private void handleFmConfig(ConfigBean config) {
        // A missing config, a missing FM section or unsupported FM all fall back to
        // logOutAndClear. Only a supporting config leads to the song-list upload, and that path
        // does not call logOutAndClear.
        if (config == null || config.getAudioFm() == null || !config.getAudioFm().isSupportFm()) {
            logOutAndClear();
            return;
        }
        uploadSongList();
    }

    @Override
    public void openIcpFiling() {
        // The base URL comes from the GRS URL manager, and the page opened is that base followed
        // by "/#/home". An empty result and an invalid view both return with the same log line.
        String icpFiling = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
                EndpointKey.CASE_NUMBER);
        if (TextUtils.isEmpty(icpFiling) || isViewInvalid()) {
            LogUtils.e(TAG, "ICPFiling url null");
            return;
        }
        // Open the filing page in a browser
        ActivityUtils.startIntent(getView().getContext(), new Intent(Intent.ACTION_VIEW,
                Uri.parse(icpFiling + "/#/home")));
    }

    @Override
    public void setLearnMoreTextViewStyle(BaseTextView accessibilityMoreTv) {
        if (isViewInvalid()) {
            return;
        }
        Context context = getView().getContext();
        // buildLearnMoreText returns null only for a null Context, and in that case the text view
        // is left untouched.
        SpannableStringBuilder style = buildLearnMoreText(context);
        if (style == null) {
            return;
        }
        LogUtils.i(TAG, "setLearnMoreTextViewStyle style = %s", style);
        accessibilityMoreTv.setText(style);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; the highlight color
        // set next is the one shown on the tapped span.
        accessibilityMoreTv.setMovementMethod(LinkMovementMethod.getInstance());
        accessibilityMoreTv.setHighlightColor(context.getResources().getColor(R.color.base_bg));
    }

    @Override
    public void openOpenSourceLicense() {
        if (isViewInvalid()) {
            return;
        }
        Context context = getView().getContext();
        String name = context.getString(R.string.open_source_license);
        // The helper builds the intent from the numeric selector 2 and the localized page title.
        Intent intent = PrivacyStatementHelper.getInstance().createIntent(context, 2, name);
        ActivityUtils.startIntent(context, intent);
    }

    @Override
    public void checkMusicFm() {
        // Dialogs change only while the view is valid, but the checks below run either way.
        if (!isViewInvalid()) {
            getView().dismissStopServiceDialog();
            getView().showLoadingDialog();
        }
        OfflineFindView musicFmService = FentaViaHelper.getService(OfflineFindView.class,
                "/musicfm/service/MusicFmManager");
        boolean isFmConnected = false;
        if (musicFmService != null) {
            // The FM connection state is read before gesture restoration. With no music FM service
            // it stays false, which later leads to logOutAndClear.
            isFmConnected = musicFmService.isConnected();
        } else {
            LogUtils.e(TAG, "musicFmService is null");
        }
        // Runs before any of the early exits below, so gestures are restored on every path while
        // the view is attached.
        restoreGestureSettings();
        // Each of these early exits wipes data: a non-music product, no login, FM not connected,
        // an "fm" whitelist entry, or an empty current product id.
        if (!ProductConfig2.getInstance().isHuaweiMusic()) {
            logOutAndClear();
            return;
        }
        if (!TokenManager.getInstance().getIsLogin()) {
            logOutAndClear();
            return;
        }
        if (!isFmConnected) {
            logOutAndClear();
            return;
        }
        if (WhitelistManager.getInstance().isInWhitelist("fm")) {
            logOutAndClear();
            return;
        }
        String productId = getCurrentDeviceProductId();
        LogUtils.i(TAG, "productId:%s", productId);
        if (TextUtils.isEmpty(productId)) {
            logOutAndClear();
            return;
        }
        // Config loading is asynchronous, so checkMusicFm returns before handleFmConfig decides
        // the outcome.
        DeviceConfigLoader.getInstance().loadConfigAsync(productId,
                config -> handleFmConfig(config));
    }

    @Override
    public void setAppNameText(BaseTextView accessibilityText) {
        if (!isViewInvalid()) {
            // Formats the statement string with the app name as its argument.
            accessibilityText.setText(getView().getContext().
                    getString(R.string.audio_privacy_statement2,
                            AppUtils.getAppName(getView().getContext())));
        }
    }

    public void logOutAndClear() {
        // Does nothing if the view is invalid, so none of the data below is cleared in that case.
        if (isViewInvalid()) {
            return;
        }
        if (!ProductConfig2.getInstance().isAudioAccessoryManager()) {
            // Router devices are switched only outside the accessory-manager product.
            syncRouterDevices();
        }
        PreferenceStore.getInstance().clear();
        DBDataHelper.getDbPairedDeviceManager().deleteAll();
        // clear() removes every preference, so this line writes the HiLink time key back
        // afterwards, leaving it present with the value 0.
        PreferenceStore.getInstance().putLong("getHiLinkTime", 0L);
        DBDataHelper.getDbMainHelpDaoManager().deleteAll();

        // The music info deletion runs on the io scheduler and its result is only logged; the
        // steps after it do not wait for it.
        DBDataHelper.getDbMusicInfoDaoManager().deleteAll().subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable countdownSubscription) {
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        LogUtils.i(TAG, "deleteAll music mf info success%s", integer);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.e(TAG, "deleteAll music fm info fail: %s", String.valueOf(throwable));
                    }
                });
        DBDataHelper.getDbUserInfoManager().deleteAll();
        HiAnalyticManager.clearData();
        deleteCloudData();
        ProtocolUploadApi.getInstance().revocationAgreementsImpl();
        TokenManager.getInstance().clearUserInfo();
        // The exit is posted with a delay of 2 through ThreadUtils.postDelayed and is not tied to
        // the completion of the asynchronous music or cloud deletions.
        ThreadUtils.postDelayed(() -> exitApp(), 2L);
    }

    @Override
    public SettingsContract createModel() {
        // Supplies a fresh SettingsContractImpl as this presenter's model.
        return new SettingsContractImpl();
    }

    @Override
    public void openPersonalInfoCollection() {
        if (isViewInvalid()) {
            return;
        }
        Context context = getView().getContext();
        // The accessory-manager product opens its own collection list route; other products get a
        // helper-built page with selector 16.
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            DRouter.build("/privacystatement/activity/PrivacyCollectListActivity").start();
        } else {
            String name = context.getString(R.string.open_personal_information_collection);
            Intent intent = PrivacyStatementHelper.getInstance().createIntent(context, 16, name);
            ActivityUtils.startIntent(context, intent);
        }
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    public SpannableStringBuilder buildLearnMoreText(Context context) {
        if (context == null) {
            return null;
        }
        String str = getNetSwitchText(context);
        String refreshTxt = str.replace("%s", "");
        SpannableStringBuilder style = new SpannableStringBuilder();
        final Context finalContext = context;
        style.append(refreshTxt);
        int detailEnd = style.toString().length();
        // The prefix [0, detailEnd) gets the secondary text color and sans-serif. Because these
        // spans are INCLUSIVE_EXCLUSIVE, text inserted at index 0 would take them, while the label
        // appended after detailEnd does not.
        style.setSpan(new ForegroundColorSpan(finalContext.getResources().
                        getColor(R.color.emui_color_text_secondary)), 0,
                detailEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new TypefaceSpan("sans-serif"), 0,
                detailEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append(context.getString(R.string.base_device_info_net_switch)).append(" ");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping opens the download switch screen by route and then reports an analytics
                // event.
                DRouter.build("/privacystatement/activity/BaseDownLoadSwitchActivity").start();
                BiReportUtils.dotting("oper_key", "20306002");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // Keeps the default link styling, then drops the underline and picks the color by
                // OS; HarmonyOS also gets a medium typeface.
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                if (SystemUtils.isHarmonyOs()) {
                    paint.setColor(finalContext.getResources().getColor(R.color.emui_activated));
                    paint.setTypeface(Typeface.create("HwChinese-medium", Typeface.NORMAL));
                } else {
                    paint.setColor(finalContext.getResources().getColor(R.color.textColorPrimaryActivated));
                }
            }
        };
        style.setSpan(span, detailEnd, style.toString().length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public void uploadSongList() {
        // Returns without effect if the view is invalid or the song-list upload service cannot be
        // found.
        if (isViewInvalid()) {
            return;
        }
        FeatureController controller = FentaViaHelper.getService(FeatureController.class,
                "/playlistupload/service/SongListUploadApi");
        if (controller == null) {
            return;
        }
        // 同步歌单成功或失败，无需处理
        controller.setListener(new FeatureController.StateListener() {
        });
        // start() follows setListener, so the listener is in place before the upload begins.
        controller.start();
    }

    @Override
    public void openThirdPartiesInfo() {
        if (isViewInvalid()) {
            return;
        }
        Context context = getView().getContext();
        String name = context.getString(R.string.open_third_parties_info);
        // Same helper pattern as the open-source license page, with selector 17 and the
        // third-parties title.
        Intent intent = PrivacyStatementHelper.getInstance().createIntent(context, 17, name);
        ActivityUtils.startIntent(context, intent);
    }

    @Override
    public void openPrivacyAgreement() {
        if (isViewInvalid()) {
            return;
        }
        // Opens the agreement page by route; the view check is the only use of the view here.
        DRouter.build("/privacystatement/activity/PrivacyAgreementActivity").start();
    }
}
