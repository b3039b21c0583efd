/*
 * Connects the long-press and gesture settings view to a FunctionRepository that createModel
 * builds with this presenter as its listener. View requests such as setting a function, sending a
 * packet or opening the laboratory go straight to the model. Repository reports come back through
 * the listener methods, each handed to a matching private method on the UI thread. registerNotify
 * and unregisterNotify pass the same per-instance tag, so they work as a pair.
 * handleActivityResult reads a permission result from the returned intent and tells the view only
 * when none of the listed error codes came back.
 */
package touch.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import app.mvp.base.BaseMvpPresenter;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import com.huawei.audiodevicekit.utils.ThreadUtils;
import evnedex.repository.FunctionRepository;
import evnedex.repository.FunctionRepositoryImpl;
import velbezo.LongPressView;
import velbezo.EvneDexBaseView;

/**
 * 功能设置presenter
 */
public class FunctionPresenter extends BaseMvpPresenter<LongPressView, FunctionRepository>
        implements EvneDexBaseView, FunctionRepository.FunctionListener {
    /**
     * Appending hashCode gives each presenter instance its own registration name, such as
     * "FunctionPresenter" followed by that instance's hash.
     */
    private final String tag = "FunctionPresenter" + hashCode();

    @Override
    public void setFunction(byte[] data, int left, int right, boolean isLark) {
        // Unlike sendPacket, this passes the left and right values along with the data and goes
        // through the model's callback variant.
        getModel().sendCommandWithCallback(data, left, right, isLark);
    }

    @Override
    public void openLaboratory() {
        getModel().openLaboratory();
    }

    /**
     * Unlike the other reports, this one is passed on without the isViewInvalid() check.
     */
    @Override
    public void onDoubleClickSupport(boolean isSupport) {
        ThreadUtils.runOnUiThread(() -> notifyFlag(isSupport));
    }

    private void notifyFlag(boolean isSupport) {
        getView().setDoubleClickSupported(isSupport);
    }

    /**
     * Like the other reports, this one is dropped while isViewInvalid() returns true and is otherwise
     * handed to the view on the UI thread.
     */
    @Override
    public void onFunctionStatus(int leftOrRight, boolean status) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> notifyLevel(leftOrRight, status));
    }

    private void notifyLevel(int leftOrRight, boolean status) {
        getView().setLongPressAction(leftOrRight, status);
    }

    @Override
    public void onSlideStatus(boolean isSupport) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> notifyEnabled(isSupport));
    }

    private void notifyEnabled(boolean isSupport) {
        getView().setLongPressVisible(isSupport);
    }

    @Override
    public void unregisterNotify() {
        // Uses the same tag as registerNotify, so it matches the name this instance registered
        // with.
        getModel().unregisterNotify(tag);
    }

    @Override
    public void onGestureName(String broadcastMsg) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> notifyName(broadcastMsg));
    }

    private void notifyName(String broadcastMsg) {
        getView().showLongPressLabel(broadcastMsg);
    }

    @Override
    public void onGestureOptions(String groupType, List<Integer> optionList) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> notifyDataList(groupType, optionList));
    }

    private void notifyDataList(String groupType, List<Integer> channelSettingsBList) {
        getView().setLongPressItems(groupType, channelSettingsBList);
    }

    @Override
    public void handleActivityResult(@Nullable Intent data, int resultCode) {
        LogUtils.d(tag, "resultCode = " + resultCode);
        // Results other than RESULT_OK, and results without an intent, are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A missing extra yields -1, which falls to the default branch and is handled like
        // acceptance.
        int status = data.getIntExtra("permissionRes", -1);
        switch (status) {
            // Each of the three listed codes is only logged; the view is not told.
            case 980001:
                LogUtils.d(tag, "error code : 980001 --> 当前地区不支持听歌识曲");
                break;
            case 980002:
                LogUtils.d(tag, "error code : 980002 --> 未同意音乐隐私协议");
                break;
            case 980101:
                LogUtils.d(tag, "error code : 980101 --> 未同意听歌识曲协议");
                break;
            default:
                LogUtils.d(tag, "--> 用户同意了音乐隐私协议及听歌识曲协议");
                // The view is told of the result only while isViewInvalid() returns false.
                if (!isViewInvalid()) {
                    getView().longPressResult();
                }
                break;
        }
    }

    @Override
    public FunctionRepository createModel() {
        // The repository gets this presenter as its FunctionListener, so all of its reports arrive
        // at the listener methods here.
        return new FunctionRepositoryImpl(this);
    }

    @Override
    public void onFunctionChanged(int leftOrRight, boolean isClockAlarm, boolean canBeChanged, String functionName) {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> notifyFunction(leftOrRight, isClockAlarm, canBeChanged, functionName));
    }

    private void notifyFunction(int leftOrRight, boolean isClockAlarm, boolean canBeChanged, String functionName) {
        getView().showLongPressDialog(leftOrRight, isClockAlarm, canBeChanged, functionName);
    }

    @Override
    public void onFunctionReset() {
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(this::notifyLongPressed);
    }

    private void notifyLongPressed() {
        getView().hideLongPressDialog();
    }

    @Override
    public void sendPacket(byte[] data, boolean isLark, boolean isResponse) {
        getModel().sendCommand(data, isLark, isResponse);
    }

    @Override
    public void registerNotify() {
        getModel().registerNotify(tag);
    }

    @Override
    public void onFunctionData(ChannelSettingsB channelSettingsB) {
        // The ChannelSettingsB object is handed to the view as received.
        if (isViewInvalid()) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> notifyData(channelSettingsB));
    }

    private void notifyData(ChannelSettingsB channelSettingsB) {
        getView().showLongPressState(channelSettingsB);
    }

    @Override
    public void setLeaveReportData(byte[] data) {
        getModel().setLeaveReportData(data);
    }
}
