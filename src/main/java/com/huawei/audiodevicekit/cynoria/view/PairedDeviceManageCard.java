/*
 * Shows the current device's paired devices in a horizontal card list, keeps them in the `devices`
 * list handed to PairedDeviceCardAdapter, and turns taps into connect or disconnect calls on a
 * presenter. Setup runs in onSaveState: it reads saved values and resolves the MAC, and only if
 * the MAC passes the check does it build the views and then the four presenters. Each presenter is
 * bound to this card through a PresenterBinder and attached. Presenter callbacks edit `devices` in
 * place and then tell the adapter what changed. The sppConnected flag, switched by
 * onWindowFocusChanged2, gates taps and list updates and moves the card between a dimmed,
 * non-scrolling state and an active one. The resumed flag chooses between a dialog and a toast for
 * errors, and list refreshes and pauses send count, name and address reports.
 */
package com.huawei.audiodevicekit.cynoria.view;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.cynoria.adapter.PairedDeviceCardAdapter;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import app.view.BaseActivityCallbacks;

import app.devicelist.SwitchWarningView;
import app.devicelist.DeviceListView;
import app.devicelist.DeviceOperationView;
import app.devicelist.DeviceSelectView;

import app.pairing.PairedDevicesManager;

import java.util.ArrayList;
import java.util.List;

import presenter.DeviceAudioPresenter;
import presenter.DeviceConnectPresenter;
import presenter.DeviceListPresenter;
import presenter.CynoRiaPresenter;

import protocol.util.ProtocolItemUtils;

import app.evrovan.ZaapDialogs;

import click.ViewClickUtils;

import devicemanager.config.ProductHelper;

/**
 * card
 */
public class PairedDeviceManageCard extends HwAdvancedCardView implements BaseActivityCallbacks, DeviceListView,
    DeviceSelectView, DeviceOperationView, SwitchWarningView {

    /**
     * Log tag used by every LogUtils call in this card.
     */
    private static final String TAG = "PdlDeviceManageCard";

    /**
     * Alpha applied by setCardClickable(false), which dims the whole card; CARD_ALPHA1 restores
     * full opacity when it is enabled.
     */
    private static final float CARD_ALPHA = 0.38f;
    private static final float CARD_ALPHA1 = 1.0f;

    /**
     * Delay in milliseconds between a configuration change and re-attaching the adapter, passed to
     * postDelayed.
     */
    private static final int REFRESH_DELAY = 20;
    // 常量定义
    private static final String EXTRA_PRODUCE_ID = "product_id";
    /**
     * These keys serve twice: as Intent extras in openManageActivity and as Bundle keys read back
     * in onSaveState.
     */
    private static final String EXTRA_CTR_ABILITY = "conn_center_ability";
    private static final String EXTRA_FLAG_GLASS = "lens_or_headset";
    private static final String ACTIVITY_TAG = "activity_tag";
    private static final String TAG_IS_SPP_CONNECTED = "isSppConnected";

    /**
     * Threshold for centerAbility: only values above it pass true to DeviceConnectPresenter.
     * onSaveState's default of 2 equals it, so the default yields false.
     */
    private static final int CODE_GLASS = 2;
    private DeviceAudioPresenter connectModel;

    private DeviceConnectPresenter warningModel;

    private DeviceListPresenter stateModel;

    private CynoRiaPresenter deviceModel;

    /**
     * Each holder binds one presenter to this card under one of its view interfaces. The holders
     * stay null when onSaveState stops on an invalid MAC, which is why onInitView null-checks each
     * one.
     */
    private ViewLifecycle<DeviceSelectView> connectPresenterHolder;

    private ViewLifecycle<DeviceOperationView> warningPresenterHolder;

    private ViewLifecycle<DeviceListView> statePresenterHolder;

    private ViewLifecycle<SwitchWarningView> devicePresenterHolder;

    private ConstraintLayout promptLayout;

    private RecyclerView recyclerView;

    private HwAdvancedCardView bgCardView;

    private View titleLayout;

    /**
     * Backing list for the adapter, given to it in initView. Callbacks mutate this list and then
     * notify the adapter, so the two must stay in step.
     */
    private ArrayList<DeviceState2> devices = new ArrayList<>();

    private PairedDeviceCardAdapter adapter;

    /**
     * Resolved in onSaveState before the presenters and adapter are built with it. If
     * BluetoothUtils.checkMac rejects it, no views or presenters are created.
     */
    private String mac;

    /**
     * Set in onSaveState from the product's device code and forwarded to the management screen as
     * EXTRA_FLAG_GLASS.
     */
    private boolean isGlassDevice;

    /**
     * Gates item taps and updateDeviceList. It is restored from the Bundle and changed only
     * through onWindowFocusChanged2.
     */
    private boolean sppConnected = false;

    private String productId;

    private int centerAbility;

    /**
     * Holds whichever dialog was shown last; each new dialog replaces the reference.
     */
    private NewCustomDialog dialog;

    /**
     * When equal to "DeviceDetailActivity", the report helpers use the first code of each pair;
     * any other value, including null, uses the second.
     */
    private String activityTag;

    /**
     * True between onResume and onPause. Errors show a dialog while it is true and a toast
     * otherwise.
     */
    private boolean resumed = false;

    public PairedDeviceManageCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the card layout into this view. Child views are looked up only later, in
        // initView.
        LayoutInflater.from(context).inflate(R.layout.cynoria_card_pdl_devices, this);
    }

    /**
     * Sends a click report, then opens PairedDeviceManageActivity with the glass flag, center
     * ability and product id as extras.
     */
    private void openManageActivity() {
        BiReportUtils.dotting("oper_key", "01316005");
        Intent intent = new Intent(getContext(), PairedDeviceManageActivity.class);
        intent.putExtra(EXTRA_FLAG_GLASS, isGlassDevice);
        intent.putExtra(EXTRA_CTR_ABILITY, centerAbility);
        intent.putExtra(EXTRA_PRODUCE_ID, productId);
        ActivityUtils.startIntent(getContext(), intent);
    }

    /**
     * Resets every entry to position 0, disabled and status 0, then redraws the whole list, since
     * every row changes.
     */
    private void showDisconnected() {
        LogUtils.i(TAG, "spp->showDisconnected");
        final int size = devices.size();
        for (int index = 0; index < size; index++) {
            final DeviceState2 state = devices.get(index);
            state.setPosition(0);
            state.setEnabled(false);
            state.setStatus(0);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignores the tap while disconnected, on a fast repeat click, or when the position is past the
     * end of a list that has shrunk. An entry whose position is 1 is sent to disconnectDevice, and
     * any other value to connectDevice.
     */
    private void onItemClicked(int position) {
        if (!sppConnected || FastClickUtils.getInstance().isFastClick() || position >= devices.size()) {
            return;
        }
        final DeviceState2 device = devices.get(position);
        if (device.getPosition() == 1) {
            warningModel.disconnectDevice(device);
        } else {
            warningModel.connectDevice(device);
        }
    }

    /**
     * Shows a dialog only while resumed; otherwise it falls back to a toast that quotes the device
     * name.
     */
    private void showCannotConnect(String deviceName) {
        if (resumed) {
            dialog = ZaapDialogs.buildCannotConnectDialog(getContext(), deviceName);
            dialog.show();
        } else {
            ToastUtils.showShortToastText(
                getResources().getString(R.string.cynoria_cannot_connect,
                    StringUtils.quotationMarkString(deviceName)));
        }
    }

    /**
     * Swaps the prompt and the list. The list is made INVISIBLE rather than GONE while the prompt
     * shows, so it keeps its layout space.
     */
    private void setPromptVisible(boolean isVisible) {
        if (isVisible) {
            promptLayout.setVisibility(VISIBLE);
            recyclerView.setVisibility(INVISIBLE);
        } else {
            promptLayout.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Same dialog-or-toast choice as showCannotConnect, with the find-device-failed message.
     */
    private void showFindDeviceFailed() {
        if (resumed) {
            dialog = ZaapDialogs.buildWatchConnectDialog(getContext());
            dialog.show();
        } else {
            ToastUtils.showShortToastText(getResources().getString(R.string.find_device_inner_conn_failed));
        }
    }

    /**
     * Creates, binds and attaches the presenters. connectModel and warningModel take mac, so mac
     * must already be set. warningModel's flag is centerAbility > CODE_GLASS: for example, 3 gives
     * true and 2 gives false.
     */
    private void initPresenters() {
        deviceModel = new CynoRiaPresenter();
        devicePresenterHolder = new PresenterBinder<>(deviceModel, this);
        devicePresenterHolder.attach();
        stateModel = new DeviceListPresenter();
        statePresenterHolder = new PresenterBinder<>(stateModel, this);
        statePresenterHolder.attach();
        connectModel = new DeviceAudioPresenter(mac);
        connectPresenterHolder = new PresenterBinder<>(connectModel, this);
        connectPresenterHolder.attach();
        warningModel = new DeviceConnectPresenter(mac, centerAbility > CODE_GLASS);
        warningPresenterHolder = new PresenterBinder<>(warningModel, this);
        warningPresenterHolder.attach();
    }

    /**
     * indexOf matches by equals and returns -1 for an entry that is not in the list, in which case
     * nothing is refreshed.
     */
    private void refreshDeviceItem(DeviceState2 device) {
        final int position = devices.indexOf(device);
        if (position >= 0 && position < devices.size()) {
            adapter.refreshItem(position);
        }
    }

    /**
     * Appends one entry named after the local Bluetooth adapter with level 1, so an empty result
     * still shows a row.
     */
    private void addLocalDevice(List<DeviceState2> deviceInfos) {
        String name = BluetoothAdapter.getDefaultAdapter().getName();
        DeviceState2 device = new DeviceState2();
        device.setName(name);
        device.setLevel(1);
        deviceInfos.add(device);
    }

    /**
     * Does nothing for a null or empty list. Otherwise ProtocolItemUtils fills the name and MAC
     * builders, and three reports follow: count, names and addresses. Type 1 comes from
     * updateDeviceList and type 2 from onPause.
     */
    private void reportDevices(List<DeviceState2> deviceInfos, int type) {
        if (deviceInfos == null || deviceInfos.size() == 0) {
            return;
        }
        final StringBuilder pkNames = new StringBuilder();
        final StringBuilder macs = new StringBuilder();
        ProtocolItemUtils.appendEntries(deviceInfos, pkNames, macs);
        final boolean info = TextUtils.equals(activityTag, "DeviceDetailActivity");
        reportDeviceCount(type, info, deviceInfos.size());
        reportDeviceNames(type, info, pkNames);
        reportDeviceAddresses(type, info, macs);
    }

    /**
     * The report code depends on type (1 or anything else) and on info, which is whether
     * activityTag is the detail activity. The two dimensions give four codes.
     */
    private void reportDeviceNames(int type, boolean info, StringBuilder pkNames) {
        if (type == 1) {
            BiReportUtils.dotting(info ? "01116001" : "16101004", pkNames.toString());
        } else {
            BiReportUtils.dotting(info ? "01216001" : "16201004", pkNames.toString());
        }
    }

    /**
     * Handler for the cancel button of the disconnect dialog; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
    }

    /**
     * Same code selection as reportDeviceNames, with the device count sent as a decimal string.
     */
    private void reportDeviceCount(int type, boolean info, int size) {
        if (type == 1) {
            BiReportUtils.dotting(info ? "01116003" : "16101006", String.valueOf(size));
        } else {
            BiReportUtils.dotting(info ? "01216003" : "16201006", String.valueOf(size));
        }
    }

    /**
     * Reports the confirmation, then runs the caller's listener with the same dialog and button id
     * before dismissing, so the listener still sees an open dialog.
     */
    private static void confirmDisconnect(DialogInterface.OnClickListener listener, DialogInterface dialog,
        int which) {
        BiReportUtils.dotting("oper_key", "01316004");
        listener.onClick(dialog, which);
        dialog.dismiss();
    }

    /**
     * Same code selection as reportDeviceNames, with the joined MACs as the value.
     */
    private void reportDeviceAddresses(int type, boolean info, StringBuilder macs) {
        if (type == 1) {
            BiReportUtils.dotting(info ? "01116002" : "16101005", macs.toString());
        } else {
            BiReportUtils.dotting(info ? "01216002" : "16201005", macs.toString());
        }
    }

    /**
     * Asks deviceModel to select the MAC and connectModel to refresh. Results come back later
     * through this card's view callbacks.
     */
    private void getData() {
        deviceModel.onDeviceSelected(mac);
        connectModel.refreshDevices();
    }

    /**
     * The inner bgCardView takes this card's background color and radius without a click
     * animation, and this card turns transparent, so the visible background comes from the inner
     * card. setCardClickable at the end installs its own layout manager in place of the one set
     * here and starts the card dimmed.
     */
    private void initView() {
        titleLayout = findViewById(R.id.layout_pdl_devices_title);
        recyclerView = findViewById(R.id.recycler_pdl_devices);
        bgCardView = findViewById(R.id.bg_device_card);
        bgCardView.setClickAnimationEnable(false);
        bgCardView.setCardBackgroundColor(getCardBackgroundColor());
        bgCardView.setRadius(getRadius());
        setCardBackgroundColor(getResources().getColor(R.color.transparent));
        promptLayout = findViewById(R.id.cv_prompt);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PairedDeviceCardAdapter(devices, mac);
        recyclerView.setAdapter(adapter);
        bindItemListeners();
        setCardClickable(false);
    }

    /**
     * Re-attaches the adapter to the list; posted from onResume so it runs after layout.
     */
    private void refreshAdapter() {
        adapter.attachToRecyclerView(recyclerView);
    }

    /**
     * The title row opens the management screen, and item taps go to onItemClicked.
     */
    private void bindItemListeners() {
        ViewClickUtils.setClickListener(titleLayout, this::openManageActivity);
        adapter.setOnItemClickListener(this::onItemClicked);
    }

    /**
     * Same re-attach, run REFRESH_DELAY ms after a configuration change.
     */
    private void refreshAdapterDelayed() {
        adapter.attachToRecyclerView(recyclerView);
    }

    /**
     * The replacement layout manager captures `clickable`, so horizontal scrolling is locked while
     * the card is disabled. Alpha switches between 1.0 and 0.38 in step with it.
     */
    private void setCardClickable(boolean clickable) {
        LogUtils.i(TAG, "setCardClickable->%s", clickable);
        setAlpha(clickable ? CARD_ALPHA1 : CARD_ALPHA);
        bgCardView.setClickable(clickable);
        titleLayout.setEnabled(clickable);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return clickable;
            }
        });
    }

    @Override
    public void showError(String info) {
        ToastUtils.showShortToast(getContext(), getResources().getString(R.string.cynoria_connecting_warning,
            info));
    }

    /**
     * Fills the list only while it is empty, so later results are dropped. An empty result first
     * gets the local device appended to the caller's own list.
     */
    @Override
    public void showDeviceList(ArrayList<DeviceState2> deviceInfos) {
        if (!devices.isEmpty()) {
            return;
        }
        if (deviceInfos.isEmpty()) {
            LogUtils.d(TAG, "onQueryDeviceResult===");
            addLocalDevice(deviceInfos);
        }
        LogUtils.d(TAG, "onQueryDeviceResult===" + deviceInfos.size());
        devices.clear();
        devices.addAll(deviceInfos);
        adapter.attachToRecyclerView(recyclerView);
    }

    /**
     * Skipped before initView has run. Otherwise it resets the adapter's stored parent width and
     * re-attaches after a short delay, giving the resized list time to lay out.
     */
    @Override
    public void onConfigChanged(Configuration newConfig) {
        LogUtils.i(TAG, "onConfigChanged");
        if (adapter != null && recyclerView != null) {
            recyclerView.invalidate();
            adapter.resetParentWidth();
            recyclerView.postDelayed(this::refreshAdapterDelayed, REFRESH_DELAY);
        }
    }

    @Override
    public void showDeviceItem(DeviceState2 device) {
        refreshDeviceItem(device);
    }

    /**
     * Builds a non-cancelable dialog: the first button just dismisses, and the second reports and
     * calls the caller's listener through confirmDisconnect. It stops if there are no resources.
     */
    @Override
    public void showConfirmDialog(String deviceName, DialogInterface.OnClickListener listener) {
        final Resources resources = getResources();
        if (resources == null) {
            LogUtils.i(TAG, "deviceDisconnectWarning -> resources is null");
            return;
        }
        dialog = new NewCustomDialog.TextBuilder(getContext())
            .setTitle(resources.getString(R.string.cynoria_disconnect_warning))
            .setMessage(resources.getString(R.string.cynoria_disconnect_tips,
                StringUtils.quotationMarkString(deviceName)))
            .setCancelable(false)
            .addButton(resources.getString(R.string.accessory_audio_ota_cancel),
                resources.getColor(R.color.audio_functional_blue),
                (dialog, buttonId) -> dismissDialog(dialog, buttonId))
            .addButton(resources.getString(R.string.cynoria_submit_disconnect),
                resources.getColor(R.color.accessory_update_red),
                (dialog, buttonId) -> confirmDisconnect(listener, dialog, buttonId))
            .create();
        dialog.show();
    }

    /**
     * Detaches each presenter holder that was created, in a fixed order.
     */
    @Override
    public void onInitView() {
        LogUtils.i(TAG, "onDestroy");
        if (statePresenterHolder != null) {
            statePresenterHolder.detach();
        }
        if (connectPresenterHolder != null) {
            connectPresenterHolder.detach();
        }
        if (warningPresenterHolder != null) {
            warningPresenterHolder.detach();
        }
        if (devicePresenterHolder != null) {
            devicePresenterHolder.detach();
        }
    }

    /**
     * Returns early when the value has not changed. The flag is stored even before initialization,
     * but views are touched only once adapter and warningModel exist. True fetches data; false
     * dims the card, resets all entries, shows the list and asks two presenters to refresh.
     */
    @Override
    public void onWindowFocusChanged2(boolean hasWindowFocus) {
        LogUtils.i(TAG, "sppConnected->%s", hasWindowFocus);
        if (sppConnected == hasWindowFocus) {
            return;
        }
        sppConnected = hasWindowFocus;
        if (adapter == null || warningModel == null) {
            return;
        }
        if (hasWindowFocus) {
            getData();
        } else {
            setCardClickable(false);
            showDisconnected();
            setPromptVisible(false);
            warningModel.refreshView();
            connectModel.refreshView();
        }
    }

    /**
     * Restores values from the Bundle when one is given, then clears the list and resolves the MAC
     * and device type. initView must run before initPresenters, because the callbacks use adapter
     * without null checks; data is fetched only when already connected.
     */
    @Override
    public void onSaveState(Bundle saveState) {
        if (saveState != null) {
            sppConnected = saveState.getBoolean(TAG_IS_SPP_CONNECTED);
            activityTag = saveState.getString(ACTIVITY_TAG);
            productId = saveState.getString(EXTRA_PRODUCE_ID);
            // Defaults to 2 when the key is absent, which makes warningModel's flag false.
            centerAbility = saveState.getInt(EXTRA_CTR_ABILITY, 2);
        }
        devices.clear();
        mac = getCurrentDeviceMac();
        final String deviceType = ProductHelper.getDeviceCodeByType(getCurrentDeviceProductId());
        LogUtils.i(TAG, "checkDeviceType deviceType = %s", deviceType);
        // True only when the device code for the current product id equals "084".
        isGlassDevice = TextUtils.equals("084", deviceType);
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.i(TAG, "onCreate-> mMac not available");
            return;
        }
        initView();
        initPresenters();
        stateModel.selectDevice(mac);
        if (sppConnected) {
            getData();
        }
    }

    @Override
    public void showDeviceDetail(DeviceState2 device) {
        refreshDeviceItem(device);
    }

    /**
     * Removes the matching entry and re-attaches the adapter. The prompt shows once fewer than two
     * entries remain: for example, 2 entries drop to 1 and the prompt appears.
     */
    @Override
    public void onDeviceSelected(DeviceState2 device) {
        LogUtils.i(TAG, "notifyItemRemoved");
        final int position = devices.indexOf(device);
        if (position < 0 || position >= devices.size()) {
            return;
        }
        devices.remove(position);
        adapter.attachToRecyclerView(recyclerView);
        setPromptVisible(devices.size() < 2);
    }

    @Override
    public void onDeviceEdit(DeviceState2 device) {
        LogUtils.i(TAG, "onPdlDeviceStateRefresh->%s", sppConnected);
        refreshDeviceItem(device);
    }

    /**
     * toIndex is checked against the size before removal, so after removal it can equal the new
     * size, and then the entry is appended. Example: 3 entries, device at 0, toIndex 2: after
     * removal the size is 2, so the device is added at the end, index 2.
     */
    @Override
    public void onDeviceStateChanged(DeviceState2 device, int toIndex) {
        LogUtils.i(TAG, "onDeviceMoved");
        if (toIndex < 0 || toIndex >= devices.size()) {
            return;
        }
        final int fromIndex = devices.indexOf(device);
        if (fromIndex < 0) {
            return;
        }
        devices.remove(device);
        if (toIndex < devices.size()) {
            devices.add(toIndex, device);
        } else {
            devices.add(device);
        }
        adapter.moveItem(fromIndex, toIndex);
    }

    /**
     * Ignores null. Level 2 shows the find-device-failed message; any other level shows the
     * cannot-connect message with the device name.
     */
    @Override
    public void showDeviceDisconnect(DeviceState2 device) {
        if (device == null) {
            return;
        }
        if (device.getLevel() == 2) {
            showFindDeviceFailed();
        } else {
            showCannotConnect(device.getName());
        }
    }

    /**
     * Builds the connect-warning dialog from both names and the caller's listener, or does nothing
     * if there are no resources.
     */
    @Override
    public void showDoubleConfirm(String destName, String curname, DialogInterface.OnClickListener listener) {
        final Resources resources = getResources();
        if (resources == null) {
            LogUtils.i(TAG, "deviceConnectWarning -> resources is null");
            return;
        }
        dialog = ZaapDialogs.buildConnectWarningDialog(getContext(), resources, destName, curname, listener);
        dialog.show();
    }

    @Override
    public void onDeviceRemoved(DeviceState2 device) {
        refreshDeviceItem(device);
    }

    @Override
    public void setSwitchCheck(boolean enable) {
    }

    @Override
    public void onDeviceSwitched(DeviceState2 device) {
        refreshDeviceItem(device);
    }

    /**
     * When the adapter's parent width is still 0 or less, the re-attach is posted so it runs after
     * the list is measured.
     */
    @Override
    public void onResume() {
        resumed = true;
        if (adapter != null && recyclerView != null && adapter.getParentWidth() <= 0) {
            recyclerView.post(this::refreshAdapter);
        }
    }

    @Override
    public void onDeviceUpdated(DeviceState2 device) {
        refreshDeviceItem(device);
    }

    /**
     * Ignored while disconnected. Otherwise it enables the card, chooses prompt or list by whether
     * fewer than two entries arrived, replaces the list and sends type-1 reports.
     */
    @Override
    public void updateDeviceList(List<DeviceState2> deviceInfos) {
        LogUtils.i(TAG, "onPdlDeviceListRefresh->%s", sppConnected);
        if (!sppConnected) {
            return;
        }
        setCardClickable(true);
        setPromptVisible(deviceInfos.size() < 2);
        devices.clear();
        devices.addAll(deviceInfos);
        adapter.attachToRecyclerView(recyclerView);
        reportDevices(devices, 1);
    }

    @Override
    public void warningDisConnectDevice(String destName, DialogInterface.OnClickListener listener) {
    }

    /**
     * Pushes PairedDevicesManager's current list for this MAC back to stateModel, then reports the
     * adapter's list as type 2. Both steps are guarded, since either object can be missing on an
     * invalid MAC.
     */
    @Override
    public void onPause() {
        LogUtils.i(TAG, "onCardPause");
        resumed = false;
        if (stateModel != null) {
            stateModel.updateDeviceList(mac, PairedDevicesManager.getInstance(mac).getDeviceList());
        }
        if (adapter != null) {
            reportDevices(adapter.getDevices(), 2);
        }
    }
}
