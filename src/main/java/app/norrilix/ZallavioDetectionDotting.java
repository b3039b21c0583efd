/*
 * Builds an ordered list of step beans numbered 1 to 5, each with a start time, an absolute
 * duration, a result code and a property map, and hands the list to BiReportUtils as JSON.
 * resetSteps must run first, because it creates the list and sets the session start. Each finish
 * method stores its step and starts the next step's timer: one, two, three, then either five or,
 * on error, four. Only resetSteps clears the list, so every report sends all steps gathered since
 * the last reset.
 */
package app.norrilix;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.velrevia.model.ZallavioDetectionDottingBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton that times the steps of an zallavio detection session and reports them as one JSON list
 * under "08401008". Each step's start time is set when the step before it finishes.
 */
public class ZallavioDetectionDotting {
    /**
     * Null until resetSteps is first called, so any step method run before that throws
     * NullPointerException.
     */
    private List<ZallavioDetectionDottingBean> detectionSteps;
    /**
     * Start of step three; set by finishStepTwo and again by finishStepFour when the test
     * continues.
     */
    private long phaseStartTime;
    private long resultStartTime;
    private long retryStartTime;
    private long sessionStartTime;
    private long stepStartTime;

    private ZallavioDetectionDotting() {
    }

    private ZallavioDetectionDottingBean createStepBean(int name, int resultCode, long startTime, long duration) {
        ZallavioDetectionDottingBean bean = new ZallavioDetectionDottingBean();
        bean.setName(name);
        bean.setResultCode(resultCode);
        bean.setStartTime(startTime);
        bean.setDuration(duration);
        bean.setProperty(new HashMap<>());
        return bean;
    }

    private ZallavioDetectionDottingBean createStepBeanWithProperty(int name, int resultCode, long startTime, long duration, HashMap<String, Integer> property) {
        ZallavioDetectionDottingBean bean = new ZallavioDetectionDottingBean();
        bean.setName(name);
        bean.setResultCode(resultCode);
        bean.setStartTime(startTime);
        bean.setDuration(duration);
        bean.setProperty(property);
        return bean;
    }

    public void finishStepTwo() {
        long now = System.currentTimeMillis();
        // If finishStepOne did not run after the reset, stepStartTime is 0 and the duration
        // becomes the whole current epoch time in milliseconds.
        ZallavioDetectionDottingBean bean = createStepBean(2, 0, this.stepStartTime, Math.abs(now - this.stepStartTime));
        this.detectionSteps.add(bean);
        this.phaseStartTime = System.currentTimeMillis();
    }

    /**
     * Adds step five with both side results in its property map, then reports. A true isReset
     * starts a fresh session, while false keeps the list, so a later report sends these steps
     * again.
     */
    public void recordTestResult(boolean isReset, final int leftResult, final int rightResult) {
        long now = System.currentTimeMillis();
        long duration = Math.abs(now - this.resultStartTime);
        HashMap<String, Integer> property = new HashMap<String, Integer>() {
            {
                put("leftResult", leftResult);
                put("rightResult", rightResult);
            }
        };
        ZallavioDetectionDottingBean bean = createStepBeanWithProperty(5, 0, this.resultStartTime, duration, property);
        this.detectionSteps.add(bean);
        reportSteps();
        if (isReset) {
            resetSteps();
        }
    }

    private void reportSteps() {
        // An empty list is only logged; otherwise the list is serialized twice, once for the log
        // and once for the report.
        if (this.detectionSteps.isEmpty()) {
            LogUtils.i("ZallavioDetectionDotting", "responseTestDotting error, detectionSteps is empty.");
            return;
        }
        LogUtils.i("ZallavioDetectionDotting", "detectionSteps:%s", GsonUtils.objToJson(this.detectionSteps));
        BiReportUtils.dotting("08401008", GsonUtils.objToJson(this.detectionSteps));
    }

    public static ZallavioDetectionDotting getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final ZallavioDetectionDotting instance = new ZallavioDetectionDotting();

        private InstanceHolder() {
        }
    }

    /**
     * A true continueTest restarts the step-three timer for another attempt; false reports the
     * session as it stands.
     */
    public void finishStepFour(boolean continueTest) {
        long now = System.currentTimeMillis();
        ZallavioDetectionDottingBean bean = createStepBean(4, 0, this.retryStartTime, Math.abs(now - this.retryStartTime));
        this.detectionSteps.add(bean);
        if (continueTest) {
            this.phaseStartTime = System.currentTimeMillis();
        } else {
            reportSteps();
        }
    }

    public void finishStepOne() {
        long now = System.currentTimeMillis();
        ZallavioDetectionDottingBean bean = createStepBean(1, 0, this.sessionStartTime, Math.abs(now - this.sessionStartTime));
        this.detectionSteps.add(bean);
        this.stepStartTime = System.currentTimeMillis();
    }

    /**
     * Passes its flag as isError with endReason 0, so true records a failed step three and starts
     * the retry timer.
     */
    public void endStepThree(boolean supportsResult) {
        endStepThreeWithReason(supportsResult, 0);
    }

    /**
     * A false isError stores a successful step three and starts the result timer. Otherwise step
     * three is stored with result code 1 and the endReason property; endReason 3 reports at once,
     * and any other value starts the retry timer that finishStepFour reads.
     */
    public void endStepThreeWithReason(boolean isError, final int endReason) {
        if (!isError) {
            long now = System.currentTimeMillis();
            ZallavioDetectionDottingBean bean = createStepBean(3, 0, this.phaseStartTime, Math.abs(now - this.phaseStartTime));
            this.detectionSteps.add(bean);
            this.resultStartTime = System.currentTimeMillis();
            return;
        }
        long now2 = System.currentTimeMillis();
        HashMap<String, Integer> property = new HashMap<String, Integer>() {
            {
                put("endReason", endReason);
            }
        };
        ZallavioDetectionDottingBean bean2 = createStepBeanWithProperty(3, 1, this.phaseStartTime, Math.abs(now2 - this.phaseStartTime), property);
        this.detectionSteps.add(bean2);
        if (endReason == 3) {
            reportSteps();
        } else {
            this.retryStartTime = System.currentTimeMillis();
        }
    }

    public void resetSteps() {
        this.sessionStartTime = System.currentTimeMillis();
        this.stepStartTime = 0L;
        this.phaseStartTime = 0L;
        this.retryStartTime = 0L;
        this.resultStartTime = 0L;
        this.detectionSteps = new ArrayList();
    }

    /**
     * Step 1 closes step two and reports, step 2 records the result without resetting, and other
     * values are ignored.
     */
    public void onStepEvent(int stepNumber, int leftResult, int rightResult) {
        if (stepNumber == 1) {
            finishStepTwo();
            reportSteps();
        } else if (stepNumber == 2) {
            recordTestResult(false, leftResult, rightResult);
        }
    }
}
