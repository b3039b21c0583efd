/*
 * View model for the feedback screen, also fetched by LogUploadService from
 * LogUploadViewModelStore. submitProblem runs its checks in a fixed order (log collection,
 * Bluetooth, form fields, metered network); the first check that fails posts a dialog event or
 * toast and stops the submission. doSubmit then marks the upload as running, caches the form and
 * hands off to startSubmit, which uploads either through LogUploadService or directly through
 * LogUploadManager. Results come back through onSubmitResult and onUploadProgressChange and are
 * posted to LiveData that the screens and the service observe. Drafts are kept in
 * ProblemSubmitCache under separate draft and upload keys.
 */
package com.huawei.audiodevicekit.questionandfeedback.viewmodel;

import android.bluetooth.BluetoothProfile;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.questionandfeedback.R;
import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemCategoryBean;
import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemSubmitBean;
import com.huawei.audiodevicekit.questionandfeedback.model.FeedbackModel;
import com.huawei.audiodevicekit.questionandfeedback.service.LogUploadService;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;

import ek.DialogEvent;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import devicefeature.DeviceFeatureManager;

import com.huawei.audiodevicekit.utils.ConfigManager;

import app.deviceapi.CurrentDeviceAccess;

import w3.BluetoothConnectionManager;

import yj.LogCollector;
import yj.LogUploadManager;
import yj.ProblemCategoryLoader;
import yj.ProblemSubmitCache;

/**
 * <p>反馈页面的viewmodel<br> 反馈界面MVVM的VM角色<br>
 */
public class LogUploadViewModel extends ViewModel implements FeedbackModel.LogUploadCallback, FeedbackModel.Callback,
    CurrentDeviceAccess {

    /**
     * 上传进度用LiveData
     */
    public final MutableLiveData<Integer> uploadProgressLiveData;

    /**
     * 上传状态用LiveData
     */
    public final MutableLiveData<Boolean> uploadingLiveData;

    /**
     * 弹窗展示事件
     */
    public final MutableLiveData<DialogEvent> stateLiveData;

    /**
     * 选中设备用LiveData
     */
    public final MutableLiveData<DeviceMessage> deviceMessageLiveData;

    /**
     * 连接状态
     */
    public final MutableLiveData<Integer> connectionStateLiveData;

    /**
     * 问题编号
     */
    public final MutableLiveData<String> problemIdLiveData;

    /**
     * 提示信息
     */
    public final MutableLiveData<String> toastLiveData;

    /**
     * 问题分类
     */
    public final MutableLiveData<List<ProblemCategoryBean>> categoriesLiveData;

    /**
     * 是否有日志
     */
    public final MutableLiveData<Boolean> hasLogLiveData;

    /**
     * 当前在UI页的步骤
     */
    public final MutableLiveData<Integer> descriptionLengthLiveData;

    private static final String TAG = LogUploadViewModel.class.getSimpleName();

    /**
     * loadDevices replaces this list with a copy sorted newest first; selectDevice and loadDevices
     * search it by MAC.
     */
    private List<DeviceMessage> deviceMessages;

    private DeviceMessage selectedMessage;

    /**
     * Set by doSubmit and cleared by onSubmitResult or a successful cancelLogCollect. It is
     * volatile so a write made on another thread is seen by validateSubmit and handleBackPressed.
     */
    private volatile boolean uploading;

    /**
     * Only descriptionLengthLiveData and hasLogLiveData start with values (0 and false); every
     * other LiveData holds null until something is posted.
     */
    public LogUploadViewModel() {
        uploadProgressLiveData = new MutableLiveData<>();
        uploadingLiveData = new MutableLiveData<>();
        stateLiveData = new MutableLiveData<>();
        deviceMessageLiveData = new MutableLiveData<>();
        connectionStateLiveData = new MutableLiveData<>();
        problemIdLiveData = new MutableLiveData<>();
        toastLiveData = new MutableLiveData<>();
        categoriesLiveData = new MutableLiveData<>();
        descriptionLengthLiveData = new MutableLiveData<>(0);
        hasLogLiveData = new MutableLiveData<>(false);
        deviceMessages = new CopyOnWriteArrayList<>();
    }

    private void postUploadExitDialog() {
        // 上传时退出，提示后台上传弹窗
        stateLiveData.postValue(DialogEvent.UPLOAD_EXIT_DIALOG);
    }

    /**
     * Like the other check methods, true means the submission is blocked and a dialog event has
     * been posted.
     */
    private boolean checkLogCollecting(ProblemSubmitBean submitBean) {
        // 有日志上传时，校验是否正在收集日志
        if (submitBean.isUploadLog() && LogCollector.getInstance().isCollecting()) {
            stateLiveData.postValue(DialogEvent.COLLECTING_DIALOG);
            return true;
        }
        return false;
    }

    private boolean checkDataFees() {
        // 校验网络
        int networkState = NetworkUtils.getNetworkType(AppContext.getContext());
        // Any network type other than Wi-Fi or -1 raises the data-fee dialog, so -1 passes through
        // as if no reminder were needed.
        if (networkState != ConnectivityManager.TYPE_WIFI && networkState != -1) {
            // 弹出网络资费提示框
            stateLiveData.postValue(DialogEvent.DATA_FEES_REMIND_DIALOG);
            return true;
        }
        return false;
    }

    /**
     * Both checks apply only when logs are uploaded and the screen's connection state is
     * STATE_CONNECTED. Bluetooth switched off is reported first; after that, any per-MAC
     * connection state other than 3 counts as disconnected.
     */
    private boolean checkBluetoothState(ProblemSubmitBean submitBean) {
        // 有日志上传时，校验问题反馈页面蓝牙的状态
        // 若是蓝牙不可用，则弹窗提示不能上传日志
        if (!BluetoothManager.getInstance().isBluetoothEnabled() && submitBean.isUploadLog()
            && Objects.equals(connectionStateLiveData.getValue(), BluetoothProfile.STATE_CONNECTED)) {
            stateLiveData.postValue(DialogEvent.BLUETOOTH_UNAVAILABLE_DIALOG);
            return true;
        }

        // 若设备与APP未连接，则弹窗提示不能上传日志
        int state = BluetoothConnectionManager.getInstance().getConnectionState(submitBean.getChosenMac());
        if (state != 3 && submitBean.isUploadLog() && Objects.equals(
            connectionStateLiveData.getValue(), BluetoothProfile.STATE_CONNECTED)) {
            stateLiveData.postValue(DialogEvent.DEVICE_DISCONNECT_DIALOG);
            return true;
        }
        return false;
    }

    private void startSubmit(ProblemSubmitBean problemSubmitBean, FeedbackModel.Callback callback) {
        // Clears the manager's previous state before a new callback is installed.
        LogUploadManager.getInstance().reset();
        LogUtils.i(TAG, "problemSubmitBean.getLogShareType() = %s", problemSubmitBean.getLogShareType());
        // With share type 2 this view model receives progress, which then drives the service
        // notification. Every other case submits in place with a no-op progress listener, so
        // uploadProgressLiveData is left unchanged.
        if (problemSubmitBean.isUploadLog() && problemSubmitBean.getLogShareType() == 2) {
            // 日志在前台服务中上传
            LogUploadManager.getInstance().setLogUploadCallback(this);
            LogUploadService.startUpload(problemSubmitBean, callback);
        } else {
            LogUploadManager.getInstance().setLogUploadCallback(new FeedbackModel.LogUploadCallback() {
                @Override
                public void onUploadProgressChange(int progress) {
                }
            });
            LogUploadManager.getInstance().submit(problemSubmitBean, callback);
        }
    }

    /**
     * 校验联系方式是否正确<br> 合法的联系方式可以是邮箱，也可以是电话号码<br>
     *
     * @param contact 用户输入的手机号或邮箱
     * @return true 联系方式校验通过<br>false 联系方式校验失败<br>
     */
    private boolean isValidContact(String contact) {
        if (contact == null) {
            return false;
        }
        // 判断是否是电话
        // 电话号码规则： 电话字符串的长度等于5到15个长度，且每个字符都是数字，则全文返回true
        boolean isPhoneNumber = contact.matches("^\\d{5,15}$");
        // 判断是否是邮箱
        boolean isEmail = contact.matches("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$");
        return isPhoneNumber || isEmail;
    }

    private void saveDraft(ProblemSubmitBean submitBean) {
        // Stored under the draft key that hasDraft later reads and clearDraft removes.
        ProblemSubmitCache.getInstance().put("QuestionAndFeedback_ProblemSubmitBean", submitBean);
        stateLiveData.postValue(DialogEvent.EXIT_SAVE_DIALOG);
    }

    private static void notifySupportDeviceLog(FeedbackModel.SupportDeviceLogCallback supportDeviceLogCallback,
                                               ConfigBean configBean) {
        // 通知监听返回结果
        supportDeviceLogCallback.supportDeviceLog(configBean.isSupportLogUpload());
    }

    private static int compareByCreateTime(DeviceMessage deviceMessage1, DeviceMessage deviceMessage2) {
        // The arguments are swapped to sort newest first, for example create times 100 and 200 are
        // ordered 200, then 100.
        return Long.compare(deviceMessage2.getCreateTime(), deviceMessage1.getCreateTime());
    }

    private boolean validateSubmit(ProblemSubmitBean submitBean) {
        // A second tap while an upload runs only shows the "submitting" toast.
        if (uploading) {
            postToast(AppContext.getContext().getResources().getString(R.string.feedback_submitting));
            return true;
        }
        // 校验网络连接是否正常
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            postToast(AppContext.getContext().getResources().getString(R.string.exception_network));
            return true;
        }
        // 校验产品分类是否正常
        if (submitBean.getCategoryCode() != null && TextUtils.equals(submitBean.getCategoryCode(), "0")) {
            postToast(AppContext.getContext().getResources().getString(R.string.feedback_no_category_tip));
            return true;
        }
        // 校验问题描述是否填写
        if (TextUtils.isEmpty(submitBean.getDescription())) {
            postToast(AppContext.getContext().getResources().getString(R.string.feedback_no_description_tip));
            return true;
        }
        // 校验问题描述最小长度
        if (submitBean.getDescription().length() < 10) {
            postToast(AppContext.getContext()
                .getResources()
                .getString(R.string.feedback_description_range_tip, String.valueOf(10)));
            return true;
        }
        // 校验联系方式
        if (!TextUtils.isEmpty(submitBean.getContact()) && !isValidContact(submitBean.getContact())) {
            postToast(AppContext.getContext().getString(R.string.feedback_invalid_contact_tip));
            return true;
        }
        return false;
    }

    private void postSelectedDevice(DeviceMessage deviceMessage) {
        // postValue is used so these helpers can be called from any thread; the value is delivered
        // on the main thread.
        deviceMessageLiveData.postValue(deviceMessage);
    }

    private void postToast(String message) {
        toastLiveData.postValue(message);
    }

    /**
     * 此接口用来提交问题反馈内容<br> 此接口用来实现问题反馈分类，问题描述，当前设备等选项在问题反馈界面排除异常情况后，提交服务<br>
     *
     * @param problemSubmitBean 需要提交的问题等相关信息
     */
    public void submitProblem(ProblemSubmitBean problemSubmitBean) {
        // 有日志上传时，校验是否正在收集日志
        if (checkLogCollecting(problemSubmitBean)) {
            return;
        }
        // 有日志上传时，校验设备与APP的连接状态
        if (checkBluetoothState(problemSubmitBean)) {
            return;
        }
        // 对问题的相关信息进行校验
        if (validateSubmit(problemSubmitBean)) {
            return;
        }
        // 校验当前网络是否为流量模式
        if (checkDataFees()) {
            // The data-fee reminder runs last, so it appears only after every other check has
            // passed; when it shows, doSubmit is not called here.
            return;
        }
        // 校验通过后，进行提交操作
        doSubmit(problemSubmitBean);
    }

    /**
     * 判断当前设备是否支持取消日志收集
     *
     * @param deviceMessage 当前选中的设备信息
     * @return true 支持取消日志收集
     */
    public boolean isCancelLogCollectionSupported(DeviceMessage deviceMessage) {
        // A device without a MAC cannot be checked, so it counts as unsupported.
        if (deviceMessage == null || deviceMessage.getDeviceMac() == null) {
            return false;
        }
        boolean isSupported = DeviceFeatureManager.getInstance()
            .isSupportFeature(deviceMessage.getDeviceMac(), FeatureMbbState.CANCEL_LOG_COLLECTION);
        LogUtils.i(TAG, "support cancel log collection = %s", isSupported);
        return isSupported;
    }

    /**
     * 用于完成手机与服务器交互<br> 此接口是将设备的反馈内容提交至服务器平台，以及日志文件的上传动作完成操作<br>
     *
     * @param problemSubmitBean 提交的内容实体类
     */
    public void doSubmit(ProblemSubmitBean problemSubmitBean) {
        // Set before anything else so a repeated submit hits the in-progress guard in
        // validateSubmit.
        uploading = true;
        // 保存当前上传的表单信息
        ProblemSubmitCache.getInstance().persist("QuestionAndFeedback_ProblemSubmitBean_Upload", problemSubmitBean);
        // A non-empty device type is prefixed in full-width brackets, for example type "X" and
        // description "noise" become "【X】noise".
        if (!TextUtils.isEmpty(problemSubmitBean.getDeviceType())) {
            problemSubmitBean.setDescription(
                "\u3010" + problemSubmitBean.getDeviceType() + "\u3011" + problemSubmitBean.getDescription());
        }
        // 若有日志上传，则通知UI进度条信息
        if (problemSubmitBean.isUploadLog()) {
            // 通知日志上传动画
            stateLiveData.postValue(DialogEvent.LOG_UPLOADING);
            // uploadingLiveData is set to true only on the service path; the LOG_UPLOADING event
            // is posted for any log upload.
            if (problemSubmitBean.getLogShareType() == 2) {
                uploadingLiveData.postValue(true);
            }
        }
        startSubmit(problemSubmitBean, this);
    }

    /**
     * 在提交前，是否支持日志上传<br> 此接口用来判断当前问题反馈界面所选设备是否支持日志上传功能<br>
     *
     * @param deviceMessage 与APP相连的设备
     * @param supportDeviceLogCallback 设备是否支持日志上传的回调
     */
    public void loadSupportDeviceLog(DeviceMessage deviceMessage,
                                     FeedbackModel.SupportDeviceLogCallback supportDeviceLogCallback) {
        // The callback receives the isSupportLogUpload flag from the device config of the given
        // product ID.
        ConfigManager.getInstance()
            .getDeviceConfig(deviceMessage.getProductId(), configBean -> notifySupportDeviceLog(supportDeviceLogCallback, configBean));
    }

    /**
     * <p>校验当前是否有草稿<br> 草稿是上次退出页面时所保存的表单数据<br>
     *
     * @return true 上次存在未编辑完整的草稿<br>false 上次没有未编辑完整的草稿<br>
     */
    public boolean hasDraft() {
        ProblemSubmitBean problemSubmitBean = ProblemSubmitCache.getInstance().get("QuestionAndFeedback_ProblemSubmitBean");
        // A cached bean counts as a draft only if it was edited; when it does, the
        // continue-editing dialog event is posted as well.
        if (problemSubmitBean != null && problemSubmitBean.getHaveEdited()) {
            stateLiveData.postValue(DialogEvent.CONTINUE_EDIT_DIALOG);
            return true;
        }
        return false;
    }

    /**
     * 该接口用于选择设备时，使用mac地址来选择对应的设备<br> 该接口主要用来当场景为用户选择设备后，通过List适配器的item<br> 点解不同item来实现设备的切换<br>
     *
     * @param mac 被选择的设备的mac地址
     */
    public void selectDevice(String mac) {
        // If no device matches the MAC, neither the LiveData nor selectedMessage changes.
        for (DeviceMessage deviceMessage : deviceMessages) {
            if (TextUtils.equals(mac, deviceMessage.getDeviceMac())) {
                postSelectedDevice(deviceMessage);
                selectedMessage = deviceMessage;
                break;
            }
        }
    }

    /**
     * <p>此接口用来获取当前设备列表<br> 该接口主要用来获取界面上设备列表，从而能够灵活获取界面设备的信息<br>
     *
     * @return 设备信息列表
     */
    public List<DeviceMessage> getDeviceMessages() {
        return deviceMessages;
    }

    /**
     * <p>此接口用来清除草稿<br> 此接口用来清除草稿，目的是当用户在问题反馈界面输入过一些内容后，但未点击提交<br>
     * 点击退出，页面就会弹窗，提醒你保存当前页面，用户可点击继续，后期再次进入页面时，能恢复上次的内容，反之用户只能重新在问题反馈页面，填写<br>
     * 清除草稿时，可引用此接口，完成后续的相关工作<br>
     */
    public void clearDraft() {
        ProblemSubmitCache.getInstance().remove("QuestionAndFeedback_ProblemSubmitBean");
    }

    /**
     * <p>用于保存和切换屏幕或退出界面时，中转草稿功能<br>
     *
     * @param problemSubmitBean 草稿的实体内容
     * @return true 进入草稿页面<br>false 切换或者退出页面<br>
     */
    public boolean handleBackPressed(ProblemSubmitBean problemSubmitBean) {
        LogUtils.i(TAG, "onBackPressed");
        // 校验是否在上传中
        if (uploading) {
            // 上传时退出，提示后台上传弹窗
            postUploadExitDialog();
            return true;
        }
        // 保存状态弹窗
        if (problemSubmitBean.getHaveEdited()) {
            // 保存表单的相关信息
            saveDraft(problemSubmitBean);
            return true;
        }
        return false;
    }

    /**
     * <p>获取分类列表<br> 用于在问题反馈界面，获取当前产品可支持的分类列表<br>
     */
    public void requestCategories() {
        // The result arrives through onRequestCategorySuccess and is posted to categoriesLiveData.
        ProblemCategoryLoader.getInstance().requestCategories(this::onRequestCategorySuccess);
    }

    /**
     * <p>加载设备信息<br> 从数据库中，获取保存的设备信息，并将当前连接的设备作为问题反馈界面上展示的默认设备<br>
     *
     * @param mac 指定展示设备的mac地址
     */
    public void loadDevices(String mac) {
        // 从数据库中获取设备列表
        List<DeviceMessage> deviceList = DBDataHelper.getDbDeviceMessageDaoManager().queryAllDevice();
        // 若设备列表为空，则不在问题反馈界面不再展示设备信息
        if (deviceList.isEmpty()) {
            LogUtils.e(TAG, "device message is null");
            return;
        }
        // A single null entry aborts the whole load, leaving the previous device list and
        // selection untouched.
        for (DeviceMessage deviceMessage : deviceList) {
            if (deviceMessage == null) {
                LogUtils.e(TAG, "device message is null");
                return;
            }
        }
        // 以设备列表中创建时间的进行降序排列
        deviceList.sort((deviceMessage1, deviceMessage2) -> compareByCreateTime(deviceMessage1, deviceMessage2));
        // 当前设备列表添加完成
        deviceMessages = new CopyOnWriteArrayList<>(deviceList);
        LogUtils.i(TAG, "getCurrentDeviceMac %s", BluetoothUtils.convertMac(getCurrentDeviceMac()));
        // 如果当前选中设备为空，则选择APP连接的设备
        String realTarget = mac;
        if (mac == null) {
            realTarget = getCurrentDeviceMac();
        }
        // 如果无APP连接的设备，则将当前列表中创建时间最新的设备作为当前默认设备
        if (!BluetoothUtils.checkMac(realTarget)) {
            realTarget = deviceMessages.get(0).getDeviceMac();
        }
        // A valid target that is not in the stored list selects nothing, and selectedMessage keeps
        // its earlier value.
        for (DeviceMessage deviceMessage : deviceMessages) {
            if (TextUtils.equals(realTarget, deviceMessage.getDeviceMac())) {
                postSelectedDevice(deviceMessage);

                selectedMessage = deviceMessage;
                break;
            }
        }
    }

    /**
     * <p>通知设备停止收集日志<br> 此接口用来通知用户选择的设备停止收集日志<br>
     *
     * @param stopCollectMacAddress 设备Mac地址
     */
    public void cancelLogCollect(String stopCollectMacAddress) {
        // On failure only a log line is written, so uploading stays true. On success the flag is
        // cleared and the cached upload form is deleted.
        LogCollector.getInstance().cancelLogCollect(stopCollectMacAddress, new FeedbackModel.LogUploadCancelCallback() {
            @Override
            public void logUploadCancelFail() {
                LogUtils.e(TAG, "cancel log collect fail");
            }

            @Override
            public void logUploadCancelSuccess() {
                uploading = false;
                // 更新界面状态
                uploadingLiveData.postValue(false);
                stateLiveData.postValue(DialogEvent.CANCEL_LOG_COLLECT_SUCCESS);
                // 取消收集日志完成之后，清除保存的上传信息
                ProblemSubmitCache.getInstance().delete("QuestionAndFeedback_ProblemSubmitBean_Upload");
            }
        });
    }

    /**
     * 当前是否正在处理上传操作
     *
     * @return true 当前正在执行上传操作
     */
    public boolean isUploading() {
        return uploading;
    }

    @Override
    public void onRequestCategorySuccess(List<ProblemCategoryBean> categories) {
        // 用于在问题反馈界面，显示产品支持的分类
        categoriesLiveData.postValue(categories);
    }

    @Override
    public void onSubmitResult(boolean isSuccess, String feedbackId, String problemId, String mac) {
        // Cleared before branching, so after either result a new submission is allowed.
        uploading = false;
        uploadingLiveData.postValue(false);
        if (!isSuccess) {
            // 上传失败，弹窗提示
            stateLiveData.postValue(DialogEvent.SUBMIT_FAIL);
            return;
        }
        // 提交成功后的大数据上报
        BiReportUtils.dottingMac(mac, "oper_key", "01429001");
        // On success both cached forms and the manager's upload cache are removed, then the
        // problem ID is posted for the service's success notification and the result screen.
        ProblemSubmitCache.getInstance().delete("QuestionAndFeedback_ProblemSubmitBean_Upload");
        ProblemSubmitCache.getInstance().delete("QuestionAndFeedback_ProblemSubmitBean");
        // 提交问题反馈后清除日志上传缓存数据
        LogUploadManager.getInstance().clearCache();
        LogUtils.i(TAG, "problemId = %s", problemId);
        problemIdLiveData.postValue(problemId);
    }

    @Override
    public void onUploadProgressChange(int progress) {
        // Posted to the LiveData that LogUploadService observes to update its progress
        // notification.
        uploadProgressLiveData.postValue(progress);
    }
}
