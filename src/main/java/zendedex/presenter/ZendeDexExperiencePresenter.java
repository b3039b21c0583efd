/*
 * Presents a content list for one Bluetooth device, with a ZendeDexPresenter as its model. Several
 * sources feed it: device config loaded asynchronously, a connect-state listener, an
 * MbbAbilityCache feature listener filtered to INDEPENDENT_SPATIAL_AUDIO, a repeating
 * wearStateQueryTimer and a one-shot download timeout around a file check. Model callbacks update
 * the view, and the ones that may arrive off the main thread are posted there first. The listeners
 * and timers are added and removed in pairs keyed by TAG or by timer name:
 * showMessage/showRoomTip, showRoomLoading/showRoomList, hideRoomList/showEmpty, and
 * startDownloadTimeout/showSaving.
 */
package zendedex.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.bluetooth.BluetoothConnectStateListener;
import common.UpdateListener;
import devicemanager.config.DeviceConfigLoader;
import app.bluetooth.control.BluetoothDeviceManager;
import app.dialog.AppJumpUtils;
import app.feature.FeatureAbilityListener;
import app.zendedex.ZendeDexPresenter;
import app.mvp.base.BaseMvpPresenter;
import zendedex.ZendeDexConstants.SpatialModeType;
import zendedex.ZendeDexConstants.SpatialRoomType;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import app.zendedex.ui.ContentListView;
import app.zendedex.ui.ZendeDexView;
import app.evlavio.ZendeDexUtils;
import app.view.BrowserChoiceCallback;
import app.whitelist.MbbAbilityCache;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.net.model.ZendeDexBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ScheduledThreadPoolUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ZendeDex Experience Presenter
 */
public class ZendeDexExperiencePresenter extends BaseMvpPresenter<ContentListView, app.zendedex.ZendeDexView> implements
        ZendeDexView, app.zendedex.ZendeDexView.ZendeDexCallback {
    private static final String TAG = "ZendeDexExperiencePresenter";
    /**
     * Main-looper handler, used only to delay resumeAfterTimeout after the file check reports an
     * update.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first config load, and getRoomCount falls back to 1 until then.
     */
    private ConfigBean config;
    /**
     * Starts true, so the first reading with either ear at 0 also calls hideContentList.
     */
    private boolean doubleEarsWear = true;
    /**
     * Set by setRoomEnabled and by a connect event. A disconnect leaves it true, so it goes false
     * again only through setRoomEnabled(false).
     */
    private boolean connected = false;
    /**
     * True from startDownloadTimeout until showSaving cancels the wait or the timeout fires.
     * resumeAfterTimeout acts only while it is true.
     */
    private volatile AtomicBoolean waitingTimeout = new AtomicBoolean(false);
    private DeviceConfigLoader.ConfigCallback configListener = new DeviceConfigLoader.ConfigCallback() {
        @Override
        public void onConfigLoaded(ConfigBean config) {
            String bean = GsonUtils.objToJson(config);
            // The Gson round trip stores a separate copy of the loaded config rather than the
            // loader's own object.
            ZendeDexExperiencePresenter.this.config = GsonUtils.jsonToObj(bean, ConfigBean.class);
            // The config is kept even when the view is gone; only the scroll is skipped.
            if (isViewInvalid()) {
                return;
            }
            ThreadUtils.runOnMainThread(this::scrollToTop);
        }

        private void scrollToTop() {
            ZendeDexExperiencePresenter.this.getView().scrollToTop();
        }
    };

    @Override
    public app.zendedex.ZendeDexView createModel() {
        return new ZendeDexPresenter(this);
    }

    @Override
    public void setRoomEnabled(boolean enable) {
        connected = enable;
    }

    @Override
    public boolean hasRoomSettings(SpatialRoomType type) {
        return getModel().removeRoomListener(type);
    }

    @Override
    public void hideRoomList() {
        // Runs clearRoomCache on a repeating timer named wearStateQueryTimer, which showEmpty
        // stops by that same name.
        ScheduledThreadPoolUtils.startPeriodTimer("wearStateQueryTimer",
                this::clearRoomCache, 0L, 1200L);
    }

    /**
     * Clears the cache.
     */
    public void clearRoomCache() {
        // This runs on the timer thread. When the view is gone a tick is skipped, but the timer
        // keeps going until showEmpty stops it.
        if (isViewInvalid()) {
            return;
        }
        getModel().clearRoomCache();
    }

    private void startDownloadTimeout() {
        LogUtils.d(TAG, "wait timeout!");
        // The flag is set before the timer is scheduled. The file check's callback is delayed 400
        // ms, so resumeAfterTimeout sees the flag even when onUpdate fires at once.
        waitingTimeout.set(true);
        ScheduledThreadPoolUtils.startOnceTimer("downloadTimeOutTimer", this::onWaitTimeout,
                5000L);
    }

    private void onWaitTimeout() {
        // Clearing the flag first makes a later file-check result do nothing, so loading is not
        // shown after the empty state.
        waitingTimeout.set(false);
        ThreadUtils.runOnMainThread(this::notifyContentReady);
    }

    private void notifyContentReady() {
        if (isViewInvalid()) {
            return;
        }
        getView().showContentEmpty();
    }

    @Override
    public void hideSaving() {
        if (isViewInvalid()) {
            return;
        }
        getModel().setRoomStateCallback();
    }

    @Override
    public void showSaving() {
        // Also reached from resumeAfterTimeout, so a finished file check cancels the pending
        // empty-content timeout.
        waitingTimeout.set(false);
        ScheduledThreadPoolUtils.stopTimer("downloadTimeOutTimer");
    }

    @Override
    public void showEmpty() {
        ScheduledThreadPoolUtils.stopTimer("wearStateQueryTimer");
    }

    @Override
    public void hideRoomSettings() {
        getModel().refreshRoomState();
    }

    @Override
    public void showRoomTip(String mac) {
        // Removes the connect-state listener that showMessage registered for this mac under TAG.
        BluetoothDeviceManager.getInstance().unregisterViewTag(mac, TAG);
    }

    private class ConnectListener extends BluetoothConnectStateListener {

        public ConnectListener(String deviceAddress) {
            super(deviceAddress);
        }

        @Override
        public void onConnectStateChanged(boolean isConnect) {
            LogUtils.d(TAG, "isConnect = " + isConnect);
            if (isConnect) {
                // Sets the flag even when the view is gone, so a later disconnect is still
                // handled.
                connected = true;
                if (isViewInvalid()) {
                    return;
                }
                getView().refreshContent();
            } else {
                // A disconnect with no earlier connection is ignored.
                if (!connected) {
                    return;
                }
                if (isViewInvalid()) {
                    return;
                }
                getView().hideContentLoading();
            }
        }

        @Override
        public void onAudioConnectionChanged(boolean isConnect) {
        }
    }

    @Override
    public void showRoomName(String productId) {
        DeviceConfigLoader.getInstance().loadConfigAsync(productId, configListener);
    }

    @Override
    public int getRoomCount() {
        // Returns the config's widget type, or 1 when no config is loaded or it has no ZendeDex
        // entry.
        if (config != null && config.getZendeDex() != null) {
            return config.getZendeDex().getWidgetType();
        }
        return 1;
    }

    @Override
    public int getZendeDexRoomState() {
        return getModel().getZendeDexRoomState();
    }

    @Override
    public void showMessage(String mac) {
        // Registers under TAG; showRoomTip removes it with the same mac and tag.
        BluetoothDeviceManager.getInstance().addConnectStateListener(mac, TAG, new ConnectListener(mac));
    }

    @Override
    public void showRoomLoading() {
        // Registers the feature status listener.
        MbbAbilityCache.getInstance().registerAbilityStateListener(TAG, new FeatureAbilityListener() {
            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean bean) {
            }

            @Override
            public void onFeatureStateChanged(FeatureState feature, String mac) {
                dispatchFeatureState(feature);
            }
        });
    }

    private void dispatchFeatureState(FeatureState feature) {
        // A null feature is dropped here so the main-thread task never sees it.
        if (feature == null) {
            return;
        }

        ThreadUtils.runOnMainThread(() -> handleZendeDexFeature(feature));
    }

    @Override
    public void showRoomList() {
        // Unregisters the feature status listener.
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(TAG);
    }

    @Override
    public void showRoomSettings(SpatialRoomType type) {
        getModel().registerRoomListener(type);
    }

    @Override
    public void addRoomStatus(SpatialModeType type) {
        getModel().registerSpatialListener(type);
    }

    @Override
    public boolean hasRoomStatus(SpatialModeType type) {
        return getModel().isSpatialListenerRegistered(type);
    }

    @Override
    public void openRoomDetail(Context context, String mac) {
        if (isViewInvalid()) {
            return;
        }
        // The view check runs before the jump prompt. Only onConfirm queries the model; cancel
        // does nothing.
        AppJumpUtils.jumpToApp(context, "firstInMusic", new BrowserChoiceCallback() {
            @Override
            public void onConfirm() {
                getModel().queryRoomInfo(context, mac);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void openRoomPage(Context context, String mac) {
        if (isViewInvalid()) {
            return;
        }
        getModel().initZendeDex(context, mac);
    }

    @Override
    public void resetRoomState() {
        // Check the file.
        ZendeDexUtils.checkZendeDexFile(new UpdateListener() {
            @Override
            public void onUpdate() {
                // Posted with a 400 ms delay on the main thread, so resumeAfterTimeout always runs
                // on the main thread.
                handler.postDelayed(() -> resume(), 400L);
            }

            private void resume() {
                resumeAfterTimeout();
            }
        });
        // Start the timeout.
        startDownloadTimeout();
    }

    private void resumeAfterTimeout() {
        // For example, a check that finishes at 2 s finds the flag true, cancels the 5 s timer and
        // shows loading. One that finishes at 6 s finds the flag already cleared and does nothing.
        if (waitingTimeout.get()) {
            showSaving();
            if (isViewInvalid()) {
                return;
            }
            getView().showContentLoading();
        }
    }

    private void handleZendeDexFeature(FeatureState feature) {
        // Any other feature key is ignored.
        if (feature.getFeatureKey() != FeatureMbbState.INDEPENDENT_SPATIAL_AUDIO) {
            return;
        }

        LogUtils.v(TAG, "featureKey:%s", feature.getFeatureKey().name());
        if (isViewInvalid()) {
            return;
        }
        getView().updateContentRange(feature.getState(), feature.getFunctionOne());
    }

    @Override
    public void onSpatialInfoLoaded(List<ZendeDexBean.ColumnInfoExsDTO.ContentSimpleInfosDTO> infos) {
        // This callback and onSpatialInfoUpdated post to the view only when isViewInvalid() is false,
        // unlike the early returns elsewhere in this class.
        if (!isViewInvalid()) {
            // The view is checked only before posting; showContentList itself does not check it
            // again.
            ThreadUtils.runOnMainThread(() -> showContentList(infos));
        }
    }

    @Override
    public void onSpatialInfoUpdated() {
        if (!isViewInvalid()) {
            ThreadUtils.runOnMainThread(this::notifyViewReady);
        }
    }

    private void notifyViewReady() {
        getView().clearContent();
    }

    private void showContentList(List<ZendeDexBean.ColumnInfoExsDTO.ContentSimpleInfosDTO> list) {
        getView().showContentList(list);
    }

    @Override
    public void onRoomStateChanged(ChannelSettingsA channel) {
        LogUtils.d(TAG, "onSolvoRiaStatusQuerySuccess");
        if (isViewInvalid()) {
            LogUtils.d(TAG, "Ui destroyed!");
            return;
        }
        // Example: left 1 and right 0 is single-or-nothing, left 0 and right 0 is too, and left 1
        // and right 1 is double. Any other pair, such as 2 and 1, matches neither and leaves
        // doubleEarsWear unchanged.
        boolean isSingleOrNothingEarWear = channel.getLeftValue() == 0
                || channel.getRightValue() == 0;
        boolean isDoubleEarsWear = channel.getLeftValue() == 1 && channel.getRightValue() == 1;
        // Passing from double wear to single-or-no wear first hides the list and then calls
        // showContentMore below.
        if (doubleEarsWear && isSingleOrNothingEarWear) {
            LogUtils.d(TAG, "DoubleEarsWear --> SingleOrNothingEarWear");
            getView().hideContentList();
        }
        if (isDoubleEarsWear) {
            getView().showContentError();
            doubleEarsWear = true;
        } else if (isSingleOrNothingEarWear) {
            getView().showContentMore();
            doubleEarsWear = false;
        } else {
            LogUtils.d(TAG, "onSolvoRiaStatus unknown");
        }
        LogUtils.d(TAG, "isDoubleEarsWear = " + doubleEarsWear);
    }

    @Override
    public void onRoomStateError(int errorMessage) {
        if (isViewInvalid()) {
            return;
        }
        // The error code is passed to the view unchanged as the selection.
        getView().selectContent(errorMessage);
    }
}
