/*
 * Runs the gesture-learning part of the tutorial for the current device. onStart takes the steps
 * from the guidance bean, shows the first one, requests audio focus and listens for device
 * notifications. Each matching reply is parsed into a result code and handled on the UI thread,
 * where only a success advances currentIndex. After a short delay showNextStep shows the step at
 * currentIndex, or switches the machine to FINISHED once all steps are done. onEnd sends command
 * 0, resets the index and stops listening.
 */
package pelvirex.tutorial;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.pelvirex.bean.TutorialBean;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.bluetooth.control.BluetoothDeviceManager;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import datasend.ReceiveDataEvent;
import lanvirex.HeadGuidanceMachine;
import tutorial.TutorialState;
import tutorial.TutorialStep;

/**
 * 学习状态
 */
public class LearningState extends TutorialBaseState {
    /**
     * Index of the step being learned; only a success result moves it forward.
     */
    private int currentIndex = 0;
    private int totalSteps;
    private TutorialBean currentTutorial;
    private List<TutorialBean> tutorialList;
    /**
     * Set while a parsed result is being handled; onStart uses it to resume instead of restarting.
     */
    private boolean waitingForResult = false;

    public LearningState(HeadGuidanceMachine machine) {
        super(machine);
    }

    private void showNextStep() {
        waitingForResult = false;
        // The finish check comes before the interrupt check, so the last success still leads to
        // FINISHED; with 3 steps, index 3 after the third success ends here.
        if (currentIndex == totalSteps) {
            host.switchState(TutorialStep.FINISHED);
            return;
        }

        if (host.getStateListener() == TutorialState.INTERRUPTS) {
            // no show next
            return;
        }

        currentTutorial = tutorialList.get(currentIndex);
        // The label is 1-based: index 0 of 3 gives "1/3", index 2 gives "3/3".
        currentTutorial.setStep(currentIndex + 1 + "/" + totalSteps);
        host.onStateChanged(TutorialStep.LEARNING);
        host.onHeadBeanChanged(currentTutorial);
        // The first step sends command 1, and every later step sends command 2.
        host.sendCommand(currentIndex != 0 ? 2 : 1);
    }

    private void scheduleResult(int result) {
        waitingForResult = true;
        ThreadUtils.runOnUiThread(() -> handleResult(result));
    }

    private void handleResult(int result) {
        // Result 0 advances. Results 2 and 3 show a retry tip. Any other code, such as the -1 from
        // a reply without a matching entry, shows nothing. In every non-zero case showNextStep
        // repeats the same step.
        if (result == 0) {
            showSuccessTip();
            currentIndex++;
        } else if (result == 2) {
            showGestureTooSlowTip();
        } else if (result == 3) {
            showGestureTooSmallTip();
        }

        // showNextStep runs after the delay of 2 passed to ThreadUtils and also clears
        // waitingForResult.
        ThreadUtils.runOnUiThreadDelayed(this::showNextStep, 2L);
    }

    private void showSuccessTip() {
        // The success tip carries only the success flag and the title of the current step.
        TutorialBean successBean = new TutorialBean();
        successBean.setSuccess(true);
        successBean.setSuccessTitle(currentTutorial.getSuccessTitle());
        host.onHeadBeanChanged(successBean);
    }

    /**
     * 动作太小
     */
    private void showGestureTooSmallTip() {
        TutorialBean smallBean = new TutorialBean();
        smallBean.setTitle(currentTutorial.getSmallTitle());
        smallBean.setContent(currentTutorial.getContent());
        smallBean.setImageName(currentTutorial.getImageName());
        host.onHeadBeanChanged(smallBean);
        // A failed gesture is reported with the step's gesture type and the resolved tip text as
        // the reason.
        reportAction(currentTutorial.getGestureType(),
            ResourceUtils2.getString2(currentTutorial.getSmallTitle()));
    }

    /**
     * 动作偏慢
     */
    private void showGestureTooSlowTip() {
        TutorialBean slowBean = new TutorialBean();
        slowBean.setTitle(currentTutorial.getSlowTitle());
        slowBean.setContent(currentTutorial.getContent());
        slowBean.setImageName(currentTutorial.getImageName());
        host.onHeadBeanChanged(slowBean);
        reportAction(currentTutorial.getGestureType(),
            ResourceUtils2.getString2(currentTutorial.getSlowTitle()));
    }

    private static void collectParam(IntegerResult result, byte valueType, int index, byte[] valueArray) {
        // Only a type-3 entry one byte long is taken (index is the TLV length), its byte read as a
        // signed byte (-128..127).
        if (index == 1 && valueType == 3) {
            int value = valueArray[0];
            result.setResult(value);
        }
    }

    private void registerStateListener() {
        BluetoothDeviceManager.getInstance().registerNotifyListener(getCurrentDeviceMac(), "LearningState",
            this::onStateUpdate);
    }

    private void onStateUpdate(ReceiveDataEvent event) {
        String currentActiveMac = getCurrentDeviceMac();
        // Replies from any device other than the current one are ignored, as are groups other than
        // 43 and codes other than -75.
        if (!TextUtils.equals(currentActiveMac, event.getSourceAddress())) {
            return;
        }
        byte group = event.getGroup();
        if (group != 43) {
            return;
        }
        if (event.getCode() == -75) {
            LogUtils.i("LearningState", Arrays.toString(event.getAppData()));
            IntegerResult result = parseResponse(event.getAppData());
            LogUtils.i("LearningState", "result：%s", result.toString());
            scheduleResult(result.getResult());
        }
    }

    private IntegerResult parseResponse(byte[] appData) {
        IntegerResult result = new IntegerResult();
        // Preset to -1, so a payload with no one-byte type-3 entry gives a result that shows no
        // tip.
        result.setResult(-1);
        ByteArrayUtils.parseTlv(appData, 2, (valueType, index, valueArray)
            -> LearningState.collectParam(result, valueType, index, valueArray));
        return result;
    }

    /**
     * 上报用户动作
     *
     * @param actionType 动作类型
     * @param reason 动作失败原因
     */
    public void reportAction(String actionType, String reason) {
        JSONObject jsonObject = new JSONObject();
        String className = this.getClass().getName();
        String logTag = "LearningState";
        try {
            jsonObject.put("className", className);
            jsonObject.put("actionType", actionType);
            jsonObject.put("reason", reason);
        } catch (JSONException jsonException) {
            LogUtils.e(logTag, "dottingHeadActionFail JSONException");
        }
        String value = jsonObject.toString();
        LogUtils.i(logTag, "value:%s", value);
        BiReportUtils.dotting("57402015", value);
    }

    @Override
    public void onEnd() {
        host.sendCommand(0);
        // Reset so that the next full start begins at step 1.
        currentIndex = 0;
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(getCurrentDeviceMac(), "LearningState");
    }

    @Override
    public void onStart() {
        // A re-entry while a result is pending clears the flag, registers the listener again and
        // keeps the current progress.
        if (Boolean.TRUE.equals(waitingForResult)) {
            waitingForResult = false;
            registerStateListener();
            return;
        }

        // A fresh start reloads the step list, so an empty list gives totalSteps 0 and goes
        // straight to FINISHED.
        tutorialList = host.getGuidanceBean().getFunctions();
        totalSteps = tutorialList.size();
        showNextStep();
        AudioPlayer.getInstance(ContextUtils.getContext()).requestAudioFocus();
        registerStateListener();
    }
}
