/*
 * Singleton holding gesture-guide state: started and finished flags, the current WearingStep
 * passed to a listener, and timing records reported as one batch. recordStep closes the previous
 * step as a dot with its duration and starts timing the new step. reportDots closes the last step,
 * sends every dot under one event id, then resets timing. getGuidanceBean loads a per-product
 * guidance JSON from assets and caches parsed beans by product id. Only that cache is a concurrent
 * map; the other fields are plain.
 */
package minedex;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.minedex.bean.GestureProcessDotBean;
import com.huawei.audiodevicekit.minedex.bean.GuidanceBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.deviceapi.CurrentDeviceAccess;

import storage.AssetsUtils;

import wearing.WearingStep;
import wearing.WearingStepListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getCurrentDeviceProductId, used by getGuidanceBean, is not declared here and comes from
 * CurrentDeviceAccess.
 */
public class MineDexManager implements CurrentDeviceAccess {
    // 向引导页面返回手势引导的使用状态
    private boolean started = false;
    /**
     * Changed only through setFinished.
     */
    private boolean finished = false;
    // 手势打点相关
    private final List<GestureProcessDotBean> dots = new ArrayList<>();
    private long startTime = System.currentTimeMillis();
    /**
     * A negative value means no step is being timed; recordStep and reportDots both test for it.
     */
    private int currentStep = -1;
    /**
     * The caller's map is stored by reference, not copied.
     */
    private HashMap<String, String> extraParams = new HashMap<>();
    /**
     * Starts at TAKE_OUT and changes only through setState.
     */
    private WearingStep state = WearingStep.TAKE_OUT;

    // 配置表
    private final ConcurrentHashMap<String, GuidanceBean> guidanceCache = new ConcurrentHashMap<>();

    private WearingStepListener listener;


    private MineDexManager() {
    }

    public static MineDexManager getInstance() {
        return SingletonHolder.instance;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 校验手势引导状态
     *
     * @return true：状态、步骤有效
     */
    public boolean isStateActive() {
        // Any WearingStep other than these four counts as inactive.
        return state == WearingStep.WEARING ||
                state == WearingStep.PRACTICE ||
                state == WearingStep.TAKE_OUT ||
                state == WearingStep.CLOSE_COVER;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * The first call only starts timing. With step 1 and map a at t=1000, then step 2 and map b at
     * t=4000, the second call records dot(1, 1, 1000, 3000, a) and times step 2 from 4000. A null
     * step throws on unboxing.
     */
    public void recordStep(Integer step, HashMap<String, String> extra) {
        if (currentStep < 0) {
            startTime = System.currentTimeMillis();
            currentStep = step;
            extraParams = extra;
            return;
        }

        long now = System.currentTimeMillis();
        GestureProcessDotBean dot = new GestureProcessDotBean(
            currentStep, 1, startTime, now - startTime, extraParams
        );
        startTime = now;
        currentStep = step;
        extraParams = extra;
        dots.add(dot);
    }

    public void setStarted(boolean started) {
        this.started = started;
    }


    /**
     * Does nothing when no step is timed, so dots stay queued until a step exists.
     */
    public void reportDots() {
        if (currentStep < 0) {
            return;
        }
        GestureProcessDotBean dot = new GestureProcessDotBean(
            currentStep, 1, startTime, System.currentTimeMillis() - startTime, extraParams
        );
        dots.add(dot);
        LogUtils.w("ICurrentDeviceRoute", "dotGestureTutorialState [%s]", GsonUtils.objToJson(dots));
        // All dots go out as one JSON array under event id "14301009".
        BiReportUtils.dotting("14301009", GsonUtils.objToJson(dots));
        dots.clear();
        // Resets timing so the next recordStep starts a new sequence.
        startTime = 0;
        currentStep = -1;
        extraParams = new HashMap<>();
    }

    public WearingStep getState() {
        return state;
    }

    public void setListener(WearingStepListener listener) {
        this.listener = listener;
    }

    /**
     * An empty product id returns a new empty bean and caches nothing.
     */
    public GuidanceBean getGuidanceBean(Context context) {
        String productId = getCurrentDeviceProductId();
        if (TextUtils.isEmpty(productId)) {
            return new GuidanceBean();
        }

        if (guidanceCache.containsKey(productId)) {
            return guidanceCache.get(productId);
        }

        // Product "ab12" reads "guidance/guidance_AB12.json", upper-cased with Locale.ROOT.
        String path = "guidance/guidance_" + productId.toUpperCase(Locale.ROOT) + ".json";
        String content = AssetsUtils.readAssetString(context, path);
        // Missing content returns an empty bean without caching it, so the next call reads the
        // asset again.
        if (TextUtils.isEmpty(content)) {
            return new GuidanceBean();
        }

        try {
            GuidanceBean bean = GsonUtils.jsonToType(content, GuidanceBean.class);
            guidanceCache.put(productId, bean);
            return bean;
        } catch (JsonSyntaxException e) {
            LogUtils.e("ICurrentDeviceRoute", "getGuidanceBean throw JsonSyntaxException:%s",
                String.valueOf(e.getMessage()));
            return new GuidanceBean();
        }
    }

    /**
     * The instance is created once, when getInstance first loads this holder class.
     */
    private static class SingletonHolder {
        private static final MineDexManager instance = new MineDexManager();
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Notifies the listener on the calling thread, even when the state is unchanged.
     */
    public void setState(WearingStep state) {
        this.state = state;
        if (listener != null) {
            listener.onStepChanged(state);
        }
    }
}
