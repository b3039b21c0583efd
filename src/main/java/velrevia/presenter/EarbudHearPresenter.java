/*
 * Forwards view requests to an EarbudHearModel and carries its answers back to the view.
 * createModel builds an EarbudHearRepository with this presenter as its callback, so the
 * repository calls onParseMenuResult and onEarplugsType directly. setIntent stores the device mac
 * here but hands the product and sub model ids to the shared DevicePlugin. Listeners come in
 * pairs: queryEarplugsStatus with unregisterCapListener for cap state, and showEarplugs with
 * resetEarplugs for offline find state. onViewDetached destroys the model.
 */
package velrevia.presenter;

import android.content.Intent;

import com.huawei.audiodevicekit.velrevia.model.EarbudHearModel;
import com.huawei.audiodevicekit.velrevia.model.EarbudHearRepository;
import com.huawei.audiodevicekit.velrevia.model.MenuItemsBean;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.deviceapi.DevicePlugin;
import app.zallavio.CurrentDeviceRouteView;
import app.zallavio.ZallavioPresenter;
import fentavia.MainThreadExecutor;
import app.mvp.base.BaseMvpPresenter;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the earbud route screen. Model callbacks are checked against isViewInvalid when
 * they arrive and are then posted to the main thread before they reach the view.
 */
public class EarbudHearPresenter extends BaseMvpPresenter<CurrentDeviceRouteView, EarbudHearModel>
    implements ZallavioPresenter, EarbudHearModel.Callback {
    private static final String TAG = "EarbudHearPresenter";

    /**
     * Reads the device mac, product id and sub model id from the intent.
     *
     * @param intent intent
     */
    @Override
    public void setIntent(Intent intent) {
        // A null intent returns early, so the earlier mac and plugin ids stay in place.
        if (intent == null) {
            return;
        }
        String mac = intent.getStringExtra("mac");
        String productId = intent.getStringExtra("productId");
        String subModelId = intent.getStringExtra("subModelId");
        // The mac is logged through convertMac, not as the raw string.
        LogUtils.i(TAG, "mac:%s,productId:%s,subModelId:%s", BluetoothUtils.convertMac(mac), productId, subModelId);
        setCurrentDeviceMac(mac);
        // The ids are written to the DevicePlugin instance from Plugin.get and are not kept in
        // this presenter.
        Plugin.get(DevicePlugin.class).setProductId(productId);
        Plugin.get(DevicePlugin.class).setSubModelId(subModelId);
    }

    /**
     * Registers the cap state listener
     */
    @Override
    public void queryEarplugsStatus() {
        // Each cap change is passed to handleCapChanged. It stays registered until
        // unregisterCapListener.
        getModel().registerCapListener(this::handleCapChanged);
    }


    /**
     * Sets the earplugs type
     *
     * @param type earplugsType
     */
    @Override
    public void setEarplugsType(int type) {
        getModel().setEarplugsType(type);
    }

    /**
     * Unregisters the offline find listener.
     */
    @Override
    public void resetEarplugs() {
        // Undoes the registration made in showEarplugs.
        getModel().unregisterOfflineFindListener();
    }

    @Override
    public void onParseMenuResult(List<MenuItemsBean.ItemsBean> menuItems, Map<String, MenuItemsBean.ItemsBean> map,
        String tid) {
        // A null list is logged and dropped. The map and tid are passed on without a check.
        if (menuItems == null) {
            LogUtils.e(TAG, "menuItems is null !!!");
            return;
        }
        if (!isViewInvalid()) {
            MainThreadExecutor.postToMainThread(() -> dispatchMenuItems(menuItems, map, tid));
        }
    }

    @Override
    public void unregisterCapListener() {
        getModel().unregisterCapListener();
    }

    /**
     * Requests the earplugs type
     */
    @Override
    public void getEarplugsType() {
        // The answer comes back later through onEarplugsType.
        getModel().getEarplugsType();
    }

    /**
     * Get the latest menu
     */
    @Override
    public void startFitDetect() {
        // The view's context is read without a check, so a view must be attached. The menu arrives
        // through onParseMenuResult.
        getModel().getMenuItems(getView().getContext());
    }

    @Override
    public EarbudHearModel createModel() {
        // Passing this presenter as the callback is what routes repository results into
        // onParseMenuResult and onEarplugsType.
        return new EarbudHearRepository(this);
    }

    @Override
    public void onEarplugsType(int type) {
        if (!isViewInvalid()) {
            MainThreadExecutor.postToMainThread(() -> dispatchEarplugsType(type));
        }
    }


    private void dispatchEarplugsType(int type) {
        getView().onEarplugsType(type);
    }

    private void dispatchMenuItems(List<MenuItemsBean.ItemsBean> menuItems, Map<String, MenuItemsBean.ItemsBean> map,
        String tid) {
        ((CurrentDeviceRouteView) getView()).onMenuItemsLoaded(menuItems, map, tid);
    }

    private void dispatchCapState(boolean captureEarplugs) {
        getView().onPelviRexStateChange(captureEarplugs);
    }

    private void handleCapChanged(boolean captureEarplugs) {
        // The view is checked only here. The posted dispatchCapState calls getView without
        // checking it again.
        if (isViewInvalid()) {
            return;
        }
        MainThreadExecutor.postToMainThread(() -> dispatchCapState(captureEarplugs));
    }

    private void dispatchOfflineFindState(boolean offline) {
        getView().onOfflineFindStateChange(offline);
    }

    private void handleOfflineFindChanged(boolean offline) {
        if (isViewInvalid()) {
            return;
        }
        MainThreadExecutor.postToMainThread(() -> dispatchOfflineFindState(offline));
    }

    @Override
    public void onViewDetached(CurrentDeviceRouteView view) {
        // The model is destroyed on every detach.
        getModel().destroy();
    }

    @Override
    public void showEarplugs() {
        // Offline find states go through handleOfflineFindChanged, which drops them for an invalid
        // view and otherwise posts them to the main thread.
        getModel().registerOfflineFindListener(getView().getContext(),
            (state) -> handleOfflineFindChanged(state));
    }

}
