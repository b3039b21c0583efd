/*
 * Presents the home screen: it keeps a snapshot of the device list, switches the current device
 * when a popup item is picked, and decides whether to show the privacy update dialog. Once
 * registerListener has run, DeviceManager2 pushes list and current-device changes into
 * onDeviceListChanged and onDeviceChanged, and detachView removes both listeners again. Privacy
 * agreement changes arrive through PrivacyStateManager after setSwitching installs
 * deviceListListener. View updates from these listener callbacks are posted to the UI thread with
 * ThreadUtils.
 */
package app.home.presenter;

import agreement.AgreementScores;

import android.text.TextUtils;

import app.DeviceNameHelper;
import app.deviceapi.DevicePlugin;
import app.devices.contract.QualityModeContract;
import app.devices.contract.SwitchDeviceView;
import app.mvp.base.BaseMvpPresenter;
import app.onboarding.DiscoveryContract;
import app.onboarding.DiscoveryPresenter;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.privacystatement.bean.QueryAgreementsVersionResult;
import com.huawei.audiodevicekit.privacystatement.bean.VersionInformationWithResignJudgement;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApiHelper;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.smartaudio.adapter.SwitchDevicePopupAdapter;

import devices.manager.DeviceManager2;
import devices.manager.PrivacyStateManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;


public class AppHomePresenter extends BaseMvpPresenter<QualityModeContract, DiscoveryContract> implements
        SwitchDeviceView, DiscoveryContract.DiscoveryCallback {
    /** TAG */
    private final String logTag = "AppHomePresenter" + hashCode();

    /**
     * Replaced as a whole on every list change and never edited in place, so anyone holding an
     * earlier reference keeps a consistent snapshot.
     */
    private List<DeviceMessage> deviceMessages = new CopyOnWriteArrayList<>();

    private void applyConnectionState(boolean connected) {
        getView().setChecked(connected);
    }

    private void applyDeviceRefresh() {
        getView().refresh();
    }

    private void applyDeviceList() {
        getView().hideLoading();
    }

    private void applyDeviceName(String name) {
        getView().showMessage(name);
    }

    private void applyRefresh() {
        getView().refresh();
    }

    private void applyAgreementState(boolean isAgreeStatement) {
        getView().setDiscoveryTabVisible(isAgreeStatement);
    }

    /**
     * agreement state listener
     */
    private final PrivacyStateManager.StateListener deviceListListener = this::onAgreementStateChanged;

    /**
     * Adds the score of each agreement that needs signing and has an entry in
     * AgreementScores.scores, counting a null score as 0. For example, two such agreements scored
     * 1 and 2 give 3, while a result of 0 means there is nothing to show.
     */
    private int getDialogType(QueryAgreementsVersionResult queryAgreementsVersionResult) {
        LogUtils.d("AppHomePresenter", "getDialogType");
        int dialogSeverityScore = 0;
        List<VersionInformationWithResignJudgement> agreements = queryAgreementsVersionResult.getVersionInfo();
        for (VersionInformationWithResignJudgement agreement : agreements) {
            if (agreement.getNeedSign() && AgreementScores.scores.containsKey(agreement.getAgrType())) {
                Integer score = AgreementScores.scores.get(agreement.getAgrType());
                dialogSeverityScore += score != null ? score : 0;
            }
        }
        return dialogSeverityScore;
    }

    private void refreshAgreementState(boolean isAgreeStatement) {
        // The check runs when the posted task executes, because the view may have gone away by
        // then.
        if (isViewInvalid()) {
            return;
        }
        applyAgreementState(isAgreeStatement);
    }

    private void onAgreementStateChanged(boolean isAgreeStatement) {
        ThreadUtils.post(() -> refreshAgreementState(isAgreeStatement));
    }

    @Override
    public List<DeviceMessage> getDeviceMessages() {
        // Returns a read-only view of the current snapshot; a later list change swaps the field
        // and does not alter a view already handed out.
        return Collections.unmodifiableList(deviceMessages);
    }

    @Override
    public void startDiscovery() {
        getModel().startDiscovery();
    }

    @Override
    public void setPopupAdapter(SwitchDevicePopupAdapter popupAdapter) {
        popupAdapter.setOnItemClickEventListener(new SwitchDevicePopupAdapter.ItemClickListener() {
            private void showLoadingState() {
                getView().showLoading();
            }

            @Override
            public void onItemClick(int position) {
                // Reading the list once keeps the bounds check and get on the same snapshot, and
                // an out-of-range position is ignored.
                List<DeviceMessage> messages = getDeviceMessages();
                if ((position >= messages.size()) || (position < 0)) {
                    return;
                }
                String targetMac = messages.get(position).getDeviceMac();
                DeviceManager2.getInstance().setCurrentMac(targetMac, true);
                // Loading is shown on the UI thread, and applyDeviceList hides it on the next list
                // change.
                ThreadUtils.post(this::showLoadingState);
            }
        });
    }

    @Override
    public String getCurrentMac() {
        return DeviceManager2.getInstance().getCurrentMac();
    }

    @Override
    public void refreshDeviceName() {
        String deviceMac = DeviceManager2.getInstance().getCurrentMac();
        // Without a current device there is no name to show, and an empty name is logged and
        // skipped as well.
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }
        String deviceName = DeviceNameHelper.getInstance().getDeviceName(deviceMac, getView().getContext());
        if (TextUtils.isEmpty(deviceName)) {
            LogUtils.e("AppHomePresenter", "refreshDeviceName is null");
            return;
        }
        ThreadUtils.post(() -> applyDeviceName(deviceName));
    }

    @Override
    public void unregisterListener() {
        LogUtils.d("AppHomePresenter", "unRegisterListener TAG:" + this.logTag);
        // Both listeners are removed by logTag, so registerListener must add them under the same
        // key.
        DeviceManager2.getInstance().removeListListener(this.logTag);
        DeviceManager2.getInstance().removeMacListener(this.logTag);
    }

    @Override
    public void registerListener() {
        LogUtils.d("AppHomePresenter", "registerListener TAG:" + this.logTag);
        // This key is built the same way as logTag and must stay equal to it, or
        // unregisterListener would leave this listener registered.
        DeviceManager2.getInstance().addListListener("AppHomePresenter" + this.hashCode(), this::onDeviceListChanged);
        DeviceManager2.getInstance().addMacListener(this.logTag, this::onDeviceChanged);
    }

    @Override
    public void clickAgreeAgreement() {
        LogUtils.d("AppHomePresenter", "clickAgreeAgreement");
        // Once this flag is true, onSuccess in queryProtocolVersion returns before offering any
        // dialog.
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);
        getView().clearList();
    }

    @Override
    public void setSwitching(boolean isSwitching) {
        // The listener is installed before updateState is called, so it is already in place for
        // that update.
        PrivacyStateManager.getInstance().setListener(deviceListListener);
        PrivacyStateManager.getInstance().updateState(getCurrentMac(), getCurrentDeviceProductId(), isSwitching);
    }

    @Override
    public DiscoveryContract createModel() {
        return new DiscoveryPresenter(this);
    }

    @Override
    public void detachView(QualityModeContract qualitymodecontract) {
        // The listeners are removed and the forced selection is cleared before the base class
        // drops the view.
        unregisterListener();
        DeviceManager2.getInstance().clearForcedSelection();
        super.detachView(qualitymodecontract);
    }

    /**
     * On empty device list
     *
     * @param isEmptyDeviceList isEmptyDeviceList
     */
    public void onEmptyDeviceList(boolean isEmptyDeviceList) {
        LogUtils.i("AppHomePresenter", "isEmptyDeviceList = %s", isEmptyDeviceList);
        if (isViewInvalid()) {
            return;
        }
        if (isEmptyDeviceList) {
            // An empty list clears the current mac and each DevicePlugin field with empty strings,
            // then refreshes on the main thread; a non-empty list changes nothing here.
            DeviceManager2.getInstance().setCurrentMac("", true);
            Plugin.get(DevicePlugin.class).setCurrentDeviceMac("");
            Plugin.get(DevicePlugin.class).setProductId("");
            Plugin.get(DevicePlugin.class).setDeviceName("");
            Plugin.get(DevicePlugin.class).setSubModelId("");
            ThreadUtils.runOnMainThread(this::applyRefresh);
        }
    }

    /**
     * Queries the protocol versions once and offers the privacy update dialog when one is due.
     */
    @Override
    public void queryProtocolVersion() {
        LogUtils.i("AppHomePresenter", "ProtocolUpload queryProtocolVersion");
        if (ProtocolUploadApiHelper.hasQueriedAgreement()) {
            LogUtils.i("AppHomePresenter", "queryProtocolVersion isQueryAgreement is true");
            return;
        }
        CommonCallback<String> queryAgreementVersionResultCallback = new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                boolean isAgreeHwStatement = ProtocolUploadApi.getInstance().isAgreeHwStatement();
                LogUtils.i("AppHomePresenter", "queryProtocolVersion onSuccess:isAgreeHwStatement = %s",
                        isAgreeHwStatement);
                // A user who has already agreed is not asked again, whatever the server reports.
                if (isAgreeHwStatement) {
                    return;
                }
                // The reply arrives through a callback, so the view is checked only once the
                // result is in.
                if (isViewInvalid()) {
                    LogUtils.e("AppHomePresenter", "queryProtocolVersion isUiDestroy() is true");
                    return;
                }
                QueryAgreementsVersionResult queryAgreementsVersionResult = GsonUtils.jsonToObj(result,
                        QueryAgreementsVersionResult.class);
                int dialogType = getDialogType(queryAgreementsVersionResult);
                // A zero score means no listed agreement needs signing, so no dialog is shown; any
                // other value is passed on as the dialog type.
                if (dialogType != 0) {
                    getView().showPrivacyUpdateDialog(dialogType);
                }
            }

            @Override
            public void onFail(String msg) {
                // Failures are only logged, and no retry is made.
                LogUtils.d("AppHomePresenter", "queryProtocolVersion onFail:msg = " + msg);
            }
        };
        ProtocolUploadApiHelper.queryAllProtocolVersion(false, queryAgreementVersionResultCallback);
    }

    @Override
    public void onDeviceDiscovered(String mac, boolean connected) {
        if (isViewInvalid()) {
            return;
        }
        // Only the current device's connection state reaches the view; discoveries for other macs
        // are ignored.
        if (TextUtils.equals(mac, getCurrentDeviceMac())) {
            ThreadUtils.post(() -> applyConnectionState(connected));
        }
    }

    @Override
    public void refreshDeviceList() {
        LogUtils.i("AppHomePresenter", "refreshDeviceList");
        DeviceManager2.getInstance().refreshAudioDeviceList();
    }

    @Override
    public void initCalsaFen() {
        LogUtils.i("AppHomePresenter", "initCalsaFen");
        DeviceManager2.getInstance().init();
    }

    private void onDeviceListChanged(List<DeviceMessage> messages) {
        // onEmptyDeviceList runs before the snapshot is replaced, so the current device is already
        // cleared when getDeviceMessages starts returning the new list.
        onEmptyDeviceList(messages.isEmpty());
        this.deviceMessages = new CopyOnWriteArrayList<>(messages);
        ThreadUtils.post(this::applyDeviceList);
    }

    private void onDeviceChanged(String mac) {
        LogUtils.d("AppHomePresenter", "device changed. current mac: ", BluetoothUtils.convertMac(mac));
        // The changed mac is only logged, and the view is refreshed on the main thread.
        ThreadUtils.runOnMainThread(this::applyDeviceRefresh);
    }
}
