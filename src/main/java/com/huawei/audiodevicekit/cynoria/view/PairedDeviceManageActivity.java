/*
 * Shows and manages the devices paired with the current device (deviceMac): a list you can tap to
 * connect or disconnect, a per-item settings or remove action, an auto-switch card, and a
 * primary-device row that opens its own page. initView reads the intent and builds the views and
 * adapter, initData attaches four presenters plus the loading presenter, and setOnclick wires the
 * list clicks, so the adapter must exist before setOnclick runs. The presenters call back through
 * the view interfaces implemented here, and those callbacks change deviceList in place and then
 * notify the adapter. Analytics are sent through BiReportUtils: 161xx keys as the list loads,
 * 162xx keys in onPause and 163xx keys on clicks. A Bluetooth connection listener closes the page
 * one second after deviceMac disconnects.
 */
package com.huawei.audiodevicekit.cynoria.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiocardpage.view.BaseFeatureCompatActivity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.cynoria.adapter.PairedDeviceListAdapter;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.view.PresenterBinder;
import com.huawei.audiodevicekit.mvp.view.ViewLifecycle;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.ViewLayoutUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import app.devicelist.DeviceListView;
import app.devicelist.DeviceOperationView;
import app.devicelist.LoadingPresenter;
import app.devicelist.DeviceSelectView;
import app.devicelist.DeviceDisconnectView;
import app.devicelist.DeviceSwitchView;

import java.util.ArrayList;
import java.util.List;

import presenter.DeviceListPresenter;
import presenter.DeviceConnectPresenter;
import presenter.DeviceAudioPresenter;
import presenter.DeviceInfoPresenter;
import presenter.UnpairPresenter;

import protocol.util.ProtocolItemUtils;

import app.evrovan.ZaapDialogs;

import app.pairing.PairedDevicesManager;

import app.bluetooth.control.BluetoothDeviceManager;

import toggle.AbstractToggle;

import display.DisplayUtils2;

import click.ViewClickUtils;

public class PairedDeviceManageActivity extends BaseFeatureCompatActivity<LoadingPresenter, DeviceSelectView>
    implements DeviceSelectView, DeviceOperationView, DeviceDisconnectView, DeviceSwitchView {

    private static final String TAG = "PairedDeviceManageActivity";

    /**
     * Read once when the activity is built. Used for every presenter, the connection listener, its
     * unregistering and the PairedDevicesManager lookups.
     */
    private final String deviceMac = getCurrentDeviceMac();

    /**
     * Passed to the adapter and never reassigned. Every callback below edits this same list and
     * then sends the matching adapter notification.
     */
    private final ArrayList<DeviceState2> deviceList = new ArrayList<>();

    /**
     * Kept as a single instance so that removeCallbacks in the connection listener can cancel a
     * finish that is already posted.
     */
    private final Runnable finishRunnable = this::finish;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean isLensOrHeadset;

    private HmTitleBar titleBar;

    private String extendParam;

    private CynoRiaSwitchCard switchCard;

    private NewCustomDialog currentDialog;

    private HwAdvancedCardView primaryDeviceCard;

    private TextView valueTextView;

    private PairedDeviceListAdapter deviceListAdapter;

    /**
     * Set in onResume and cleared in onPause. It chooses between a dialog (page in front) and a
     * short toast (page not in front).
     */
    private boolean isResumed = false;

    /**
     * Set to true in initView and cleared by the first updateCardVisibility call. So 16101001 or
     * 16101002 is reported only once per creation.
     */
    private boolean needsExposureReport = false;

    private ViewLifecycle<DeviceListView> storePresenterHolder;

    private DeviceListPresenter deviceStore;

    private LinearLayout layoutValue;

    private String productId;

    private TextView secondaryText;

    private ViewLifecycle<DeviceOperationView> policyPresenterHolder;

    private DeviceConnectPresenter connectPolicyModel;

    /**
     * Comes from the intent and defaults to 2. Any value above 2 puts the list in removal mode:
     * the adapter flag is set, the settings click removes the device, the secondary text is
     * hidden, and DeviceConnectPresenter receives true.
     */
    private int connCenterAbility;

    private ViewLifecycle<DeviceSwitchView> audioSwitchPresenterHolder;

    private TextView titleTextView;

    private UnpairPresenter audioSwitchModel;

    private ViewLifecycle<DeviceDisconnectView> settingsPresenterHolder;

    /**
     * Holds the display width from initView, then is reduced in place by adjustTitleWidth.
     */
    private int screenWidth = 0;

    /**
     * The caller's listener runs before the dialog is dismissed, so it still gets the live dialog.
     */
    private static void onDisconnectConfirmClick(
            DialogInterface.OnClickListener onClickListener, DialogInterface dialog, int which) {
        onClickListener.onClick(dialog, which);
        dialog.dismiss();
    }

    private static void onDisconnectCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onConnectCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onConnectConfirmClick(DialogInterface.OnClickListener onClickListener,
                                              DialogInterface dialog, int which) {
        onClickListener.onClick(dialog, which);
        dialog.dismiss();
    }

    private void onBackNavigate(View view) {
        super.onBackPressed();
    }

    /**
     * Ignores rapid repeat taps and positions beyond the list, which can happen after the list
     * shrinks. Items whose getPosition() is 1 are disconnected; any other value connects. Each
     * branch reports two keys.
     */
    private void handleItemClick(int position) {
        if (FastClickUtils.getInstance().isFastClick() || position >= deviceList.size()) {
            return;
        }
        DeviceState2 deviceState = deviceList.get(position);
        if (deviceState.getPosition() == 1) {
            BiReportUtils.dotting("oper_key", "01316004");
            BiReportUtils.dotting("oper_key", "16301005");
            connectPolicyModel.disconnectDevice(deviceState);
        } else {
            BiReportUtils.dotting("oper_key", "01316003");
            BiReportUtils.dotting("oper_key", "16301004");
            connectPolicyModel.connectDevice(deviceState);
        }
    }

    /**
     * When connCenterAbility is above 2, the item's getText() value goes to removeDevice.
     * Otherwise the per-device settings page opens.
     */
    private void handleItemSettingClick(int position) {
        if (FastClickUtils.getInstance().isFastClick() || position >= deviceList.size()) {
            return;
        }
        DeviceState2 deviceState = deviceList.get(position);
        if (connCenterAbility > 2) {
            audioSwitchModel.removeDevice(deviceState.getText());
        } else {
            BiReportUtils.dotting("oper_key", "16301006");
            startSinglePairedActivity(deviceState);
        }
    }

    private void onSwitchCheckedChanged(MultiUsageTextView mutv, boolean isChecked) {
        updateCardVisibility(isChecked);
    }

    /**
     * currentDialog is kept so that onDestroy can dismiss it. When the page is not resumed, a
     * toast with the quoted name is shown instead of a dialog.
     */
    private void showCannotConnect(String str) {
        if (isResumed) {
            currentDialog = ZaapDialogs.buildCannotConnectDialog(getContext(), str);
            currentDialog.show();
        } else {
            ToastUtils.showShortToastText(getResources()
                    .getString(R.string.cynoria_cannot_connect, StringUtils.quotationMarkString(str)));
        }
    }

    private void showWatchConnect() {
        if (isResumed) {
            currentDialog = ZaapDialogs.buildWatchConnectDialog(this);
            currentDialog.show();
        } else {
            ToastUtils.showShortToastText(getResources().getString(R.string.find_device_inner_conn_failed));
        }
    }

    /**
     * Also runs at setup with the stored auto-switch state. That first call is the one that uses
     * up needsExposureReport.
     */
    private void updateCardVisibility(boolean isChecked) {
        primaryDeviceCard.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (needsExposureReport) {
            needsExposureReport = false;
            BiReportUtils.dotting("oper_key", isChecked ? "16101001" : "16101002");
        }
    }

    /**
     * Replaces the list contents in place and redraws it all. keyType 1 selects the 161xx report
     * keys.
     */
    private void refreshDeviceList(List<DeviceState2> list) {
        deviceList.clear();
        deviceList.addAll(list);
        deviceListAdapter.notifyDataSetChanged();
        // The cynoria_auto text is passed to getFirstValue alongside the list. The same result
        // is shown here and reported under 16101003.
        valueTextView.setText(ProtocolItemUtils.getFirstValue(list, getResources().getString(R.string.cynoria_auto)));
        BiReportUtils.dotting("16101003",
                ProtocolItemUtils.getFirstValue(list, getResources().getString(R.string.cynoria_auto)));
        reportDevices(deviceList, 1);
    }

    /**
     * Finds the item with indexOf, which depends on DeviceState2 equality. An item not in the list
     * gives -1 and nothing is refreshed.
     */
    private void refreshDeviceItem(DeviceState2 deviceState) {
        int index = deviceList.indexOf(deviceState);
        if (index >= 0 && index < deviceList.size()) {
            deviceListAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Sends nothing for a null or empty list. appendEntries fills both builders. Then the count,
     * the first builder and the second builder are reported under keys ending 06, 04 and 05.
     * keyType 1 uses the 161 prefix; any other value uses 162.
     */
    private void reportDevices(List<DeviceState2> deviceList, int keyType) {
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder connectedBuilder = new StringBuilder();
        if (deviceList != null && deviceList.size() > 0) {
            ProtocolItemUtils.appendEntries(deviceList, nameBuilder, connectedBuilder);
            if (keyType == 1) {
                BiReportUtils.dotting("16101006", String.valueOf(deviceList.size()));
            } else {
                BiReportUtils.dotting("16201006", String.valueOf(deviceList.size()));
            }

            if (keyType == 1) {
                BiReportUtils.dotting("16101004", nameBuilder.toString());
            } else {
                BiReportUtils.dotting("16201004", nameBuilder.toString());
            }
            if (keyType == 1) {
                BiReportUtils.dotting("16101005", connectedBuilder.toString());
            } else {
                BiReportUtils.dotting("16201005", connectedBuilder.toString());
            }
        }
    }

    /**
     * Example: a width of 1080 px and 84 dp at density 3 (252 px) give 828. layoutWidth is then
     * (int) 281.52 = 281, the title's max width is 547, and the value column's min width is 281.
     * Each call subtracts from the field again, so it depends on initView having just set the full
     * width.
     */
    private void adjustTitleWidth() {
        screenWidth = screenWidth - DisplayUtils2.dpToPx(this, 84.0F);
        int layoutWidth = (int) (screenWidth * 0.34f);
        titleTextView.setMaxWidth(screenWidth - layoutWidth);
        layoutValue.setMinimumWidth(layoutWidth);
    }

    /**
     * prodDevIdBundle carries the product id, the lens flag and connCenterAbility to the switch
     * card. Only the visible card gets the bundle and a listener.
     */
    private void setupViews(Intent intent, Bundle prodDevIdBundle) {
        boolean changeAble = false;
        if (intent.getBooleanExtra("is_hide_audio_switch", false)) {
            switchCard.setVisibility(View.GONE);
            // With the switch card gone, the primary-device card's margins are zeroed so it does
            // not keep space above it.
            ViewLayoutUtils.postMargins(primaryDeviceCard, 0, 0, 0, 0);
        } else {
            switchCard.setVisibility(View.VISIBLE);
            switchCard.onSaveState(prodDevIdBundle);
            switchCard.setOnCheckedChangeListener((buttonView, isChecke) ->
                    onSwitchCheckedChanged(buttonView, isChecke));
        }
        // The primary card starts visible only when PairedDevicesManager reports auto-switch as on
        // for deviceMac.
        updateCardVisibility(PairedDevicesManager.getInstance(deviceMac).isAutoSwitch());
        if (isLensOrHeadset) {
            secondaryText.setText(getResources().getString(R.string.cynoria_list_prompt_equipment));
        }
        initTitle();
        // Must run after initView has set screenWidth to the display width.
        adjustTitleWidth();
        RecyclerView deviceRecyclerView = findViewById(R.id.recycler_pdl_devices);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        deviceRecyclerView.setNestedScrollingEnabled(false);
        // The same threshold as elsewhere: above 2 makes the adapter editable.
        changeAble = connCenterAbility > 2;
        deviceListAdapter = new PairedDeviceListAdapter(deviceList, changeAble);
        deviceRecyclerView.setAdapter(deviceListAdapter);
    }

    /**
     * The item's getText() is sent as the MAC. getDuration() is sent as the back-connection extra.
     */
    private void startSinglePairedActivity(DeviceState2 deviceState) {
        Intent intent = new Intent(this, SinglePairedDeviceActivity.class);
        intent.putExtra("device_mac", deviceState.getText());
        intent.putExtra("device_name", deviceState.getName());
        intent.putExtra("conn_center_ability", connCenterAbility);
        intent.putExtra("allow_audio_auto_switch", deviceState.isFlag());
        intent.putExtra("allow_back_conn", deviceState.getDuration());
        intent.putExtra("lens_or_headset", isLensOrHeadset);
        startActivity(intent);
    }

    /**
     * Each presenter is wrapped in a PresenterBinder and attached right away. The device list
     * presenter gets a null view. onDestroy detaches all four holders, so this must have run
     * before the page is destroyed.
     */
    private void initPresenters() {
        deviceStore = new DeviceListPresenter();
        storePresenterHolder = new PresenterBinder<>(deviceStore, null);
        storePresenterHolder.attach();

        connectPolicyModel = new DeviceConnectPresenter(deviceMac, connCenterAbility > 2);
        policyPresenterHolder = new PresenterBinder<>(connectPolicyModel, this);
        policyPresenterHolder.attach();

        DeviceInfoPresenter infoPresenter = new DeviceInfoPresenter();
        settingsPresenterHolder = new PresenterBinder<>(infoPresenter, this);
        settingsPresenterHolder.attach();

        audioSwitchModel = new UnpairPresenter();
        audioSwitchPresenterHolder = new PresenterBinder<>(audioSwitchModel, this);
        audioSwitchPresenterHolder.attach();
    }

    /**
     * extendParam is a string-resource name. When the lookup returns -1, the layout's default
     * title stays.
     */
    private void initTitle() {
        if (getIntent() != null) {
            extendParam = getIntent().getStringExtra("extendParam");
        }
        if (!TextUtils.isEmpty(extendParam)) {
            int id = ResourceUtils2.getStringId(extendParam);
            if (id != -1) {
                titleBar.setTitleText(id);
            }
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(this, getResources().getString(R.string.cynoria_connecting_warning, msg));
    }

    @Override
    public void showDeviceItem(DeviceState2 ds) {

    }

    /**
     * Not cancelable, so the dialog closes only through one of its two buttons. Only the
     * disconnect button forwards to the caller's listener.
     */
    @Override
    public void showConfirmDialog(String deviceName, DialogInterface.OnClickListener onClickListener) {
        currentDialog = new NewCustomDialog.TextBuilder(this)
                .setTitle(getString(R.string.cynoria_disconnect_warning))
                .setMessage(getString(R.string.cynoria_disconnect_tips, StringUtils.quotationMarkString(deviceName)))
                .setCancelable(false)
                .addButton(getString(R.string.accessory_audio_ota_cancel),
                        getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> onDisconnectCancelClick(dialog, which))
                .addButton(getString(R.string.cynoria_submit_disconnect),
                        getResources().getColor(R.color.accessory_update_red),
                        (dialog, which) -> onDisconnectConfirmClick(onClickListener, dialog, which))
                .create();
        currentDialog.show();
    }

    @Override
    public void showDeviceDetail(DeviceState2 ds) {
        refreshDeviceItem(ds);
    }

    @Override
    public void setSwitchEnabled(boolean b) {

    }

    /**
     * Example: with three items, removing index 2 leaves size 2. Since 2 == 2, row 1, the new last
     * row, is also refreshed.
     */
    @Override
    public void onDeviceSelected(DeviceState2 ds) {
        LogUtils.i(TAG, "notifyItemRemoved");
        int deviceIndex = deviceList.indexOf(ds);
        if (deviceIndex >= 0 && deviceIndex < deviceList.size()) {
            deviceList.remove(deviceIndex);
            deviceListAdapter.notifyItemRemoved(deviceIndex);
            if (deviceIndex == deviceList.size()) {
                deviceListAdapter.notifyItemChanged(deviceList.size() - 1);
            }
        }
    }

    @Override
    public void onDeviceEdit(DeviceState2 deviceState) {
        LogUtils.i(TAG, "onPdlDeviceStateRefresh");
        int position = deviceList.indexOf(deviceState);
        if (position >= 0 && position < deviceList.size()) {
            deviceListAdapter.notifyItemChanged(position);
        }
    }

    /**
     * newPosition is checked against the size before removal. Example: with size 4 and newPosition
     * 3, removal leaves size 3, so 3 < 3 fails and the item is appended, ending at index 3 as
     * asked.
     */
    @Override
    public void onDeviceStateChanged(DeviceState2 ds, int newPosition) {
        LogUtils.i(TAG, "onDeviceMoved");
        if ((newPosition < 0) || (newPosition >= deviceList.size())) {
            return;
        }
        int srcPos = deviceList.indexOf(ds);
        if (srcPos < 0) {
            return;
        }
        deviceList.remove(ds);
        if (newPosition < deviceList.size()) {
            deviceList.add(newPosition, ds);
        } else {
            deviceList.add(ds);
        }
        deviceListAdapter.notifyDataSetChanged();
    }

    /**
     * A null state is ignored. Level 2 shows the watch dialog; any other level shows the
     * cannot-connect message with the device name.
     */
    @Override
    public void showDeviceDisconnect(DeviceState2 deviceState) {
        if (deviceState == null) {
            return;
        }

        if (deviceState.getLevel() == 2) {
            showWatchConnect();
        } else {
            showCannotConnect(deviceState.getName());
        }
    }

    /**
     * Both names are quoted in the message. The confirm button forwards to the caller's listener
     * before dismissing.
     */
    @Override
    public void showDoubleConfirm(String deviceFirstName, String deviceSecondName,
                                  DialogInterface.OnClickListener onClickListener) {
        NewCustomDialog.BaseBuilder builder = new NewCustomDialog.TextBuilder(this)
                .setTitle(getString(R.string.cynoria_connect_device_warning))
                .setMessage(getString(R.string.cynoria_connect_device_tips,
                        StringUtils.quotationMarkString(deviceFirstName),
                        StringUtils.quotationMarkString(deviceSecondName)))
                .setCancelable(false);
        currentDialog = builder
                .addButton(getString(R.string.accessory_audio_ota_cancel),
                        getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> onConnectCancelClick(dialog, which))
                .addButton(getString(R.string.hwmusic_not_connect),
                        getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> onConnectConfirmClick(onClickListener, dialog, which))
                .create();
        currentDialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.cynoria_activity_pdl_manage;
    }

    /**
     * The presenters must be attached before showLoading and before any list click uses
     * connectPolicyModel or audioSwitchModel.
     */
    @Override
    protected void initData() {
        initPresenters();
        getPresenter().showLoading();
        // Close the page shortly after the device disconnects
        AbstractToggle audioBox = new AbstractToggle(deviceMac) {
            @Override
            public void onConnectStateChanged(boolean connected) {
                // Any state change first cancels a pending close, so reconnecting within the
                // second keeps the page open.
                mainHandler.removeCallbacks(finishRunnable);
                if (!connected) {
                    mainHandler.postDelayed(finishRunnable, 1000L);
                }
            }
        };
        // Registered under TAG. onDestroy removes it with unregisterViewTag for the same MAC and
        // TAG.
        BluetoothDeviceManager.getInstance().addConnectStateListener(deviceMac, TAG, audioBox);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without an intent, no views are bound and no adapter is created.
        if (null == intent) {
            LogUtils.w(TAG, "intent is null");
            return;
        }
        isLensOrHeadset = intent.getBooleanExtra("lens_or_headset", false);
        connCenterAbility = intent.getIntExtra("conn_center_ability", 2);
        productId = intent.getStringExtra("product_id");
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        // Arms the one-time exposure report that the first updateCardVisibility call uses up.
        needsExposureReport = true;

        secondaryText = findViewById(R.id.tv_item_secondary_text);

        titleBar = findViewById(R.id.mand_bar_detail);
        titleBar.setOnIvAppBarNavigateClickListener(view -> onBackNavigate(view));
        titleBar.setMenuIconVisibility(false);

        switchCard = findViewById(R.id.switch_dual_connect);
        Bundle prodDevIdBundle = new Bundle();
        prodDevIdBundle.putString("prodId", productId);
        prodDevIdBundle.putBoolean("lens_or_headset", isLensOrHeadset);
        prodDevIdBundle.putInt("conn_center_ability", connCenterAbility);
        DisplayUtils2.applyPadMargins(this, findViewById(R.id.hw_colum_ll));

        layoutValue = findViewById(R.id.layout_value);
        valueTextView = findViewById(R.id.tv_value_item_value);
        titleTextView = findViewById(R.id.tv_value_item_title);
        primaryDeviceCard = findViewById(R.id.layout_primary_device);

        ((ImageView) findViewById(R.id.iv_item_icon)).setImageResource(R.drawable.ic_public_collect);
        titleTextView.setText(R.string.cynoria_primary_device);
        if (connCenterAbility > 2) {
            secondaryText.setVisibility(View.GONE);
        }
        setupViews(intent, prodDevIdBundle);
    }

    /**
     * Only a state whose type is 1 updates the primary-device value text, using its name.
     */
    @Override
    public void onDeviceDisconnect(DeviceState2 deviceState) {
        if (deviceState.getType() == 1) {
            valueTextView.setText(deviceState.getName());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A hidden switch card gets no configuration updates.
        if (switchCard.getVisibility() == View.VISIBLE) {
            switchCard.onConfigChanged(newConfig);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mParallelSupportApi.setBackgroundColor(getResources().getColor(R.color.accessory_main_bg));
        mParallelSupportApi.setDarkMode(isDarkMode);

        LogUtils.i(TAG, "PairedDeviceManageActivity:onCreate");
    }

    /**
     * Detaches the presenters and the connection listener first, then dismisses any open dialog
     * before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        LogUtils.i(TAG, "onDestroy");
        storePresenterHolder.detach();
        policyPresenterHolder.detach();
        settingsPresenterHolder.detach();
        audioSwitchPresenterHolder.detach();
        BluetoothDeviceManager.getInstance().unregisterViewTag(deviceMac, TAG);
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        if (switchCard.getVisibility() == View.VISIBLE) {
            switchCard.onInitView();
        }
        super.onDestroy();
    }

    /**
     * The reports run inside try so that the finally block always completes the pause, even if
     * reporting throws. The finally block calls super, clears isResumed, and pushes the manager's
     * current list into the device list presenter.
     */
    @Override
    protected void onPause() {
        try {
            if (primaryDeviceCard != null) {
                if (primaryDeviceCard.getVisibility() == View.VISIBLE) {
                    BiReportUtils.dotting("oper_key", "16201001");
                } else {
                    BiReportUtils.dotting("oper_key", "16201002");
                }
            }

            // Reports are sent only when the adapter holds at least one device, using the 162xx
            // keys (keyType 2).
            if (deviceListAdapter != null && deviceListAdapter.getDevices() != null
                    && deviceListAdapter.getDevices().size() > 0) {
                BiReportUtils.dotting("16201003",
                        ProtocolItemUtils.getFirstValue(
                                deviceListAdapter.getDevices(), getResources().getString(R.string.cynoria_auto)));
                reportDevices(deviceListAdapter.getDevices(), 2);
            }
        } finally {
            super.onPause();
            this.isResumed = false;
            deviceStore.updateDeviceList(deviceMac, PairedDevicesManager.getInstance(deviceMac).getDeviceList());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isResumed = true;
    }

    @Override
    public void onDeviceRemoved(DeviceState2 deviceState) {
        refreshDeviceItem(deviceState);
    }

    /**
     * This presenter is the one initData reaches through getPresenter() to show loading.
     */
    @Override
    public LoadingPresenter createPresenter() {
        return new DeviceAudioPresenter(deviceMac);
    }

    @Override
    public void removeDeviceWarning(DialogInterface.OnClickListener onClickListener) {
        currentDialog = ZaapDialogs.buildUnpairDialog(this, onClickListener);
        currentDialog.show();
    }

    @Override
    public DeviceSelectView getUiImplement() {
        return this;
    }

    /**
     * Needs deviceListAdapter from initView. The primary-device row uses a single-click guard and
     * passes the lens flag and connCenterAbility to its page.
     */
    @Override
    protected void setOnclick() {
        ViewClickUtils.setOnSingleClickListener(findViewById(R.id.layout_primary_device), () -> {
            BiReportUtils.dotting("oper_key", "16301003");
            Intent intent = new Intent(this, PrimaryDevicesActivity.class);
            intent.putExtra("lens_or_headset", isLensOrHeadset);
            intent.putExtra("conn_center_ability", connCenterAbility);
            startActivity(intent);
        });

        deviceListAdapter.setOnItemClickListener(this::handleItemClick);
        deviceListAdapter.setOnItemSettingClickListener(this::handleItemSettingClick);
    }

    @Override
    public void onDeviceSwitched(DeviceState2 deviceState) {
        refreshDeviceItem(deviceState);
    }

    @Override
    public void onDeviceUpdated(DeviceState2 deviceState) {
        refreshDeviceItem(deviceState);
    }

    @Override
    public void updateDeviceList(List<DeviceState2> list) {
        LogUtils.i(TAG, "onPdlDeviceListRefresh");
        refreshDeviceList(list);
    }
}
