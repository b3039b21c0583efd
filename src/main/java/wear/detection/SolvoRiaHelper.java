/*
 * Works out whether a device supports wear detection by asking three optional services in parallel
 * on one background thread. A positive answer from any of them counts as support.
 * requestFeatureAbility checks the MAC and product id and queues runDetection. runDetection starts
 * the three checks against one latch and waits up to 200 ms. It then records ability state 1 if
 * any check was positive, and 2 otherwise. The check methods, their callbacks and completeCheck
 * share the AtomicBoolean and latch made for that one request.
 */
package wear.detection;

import android.content.Intent;
import android.text.TextUtils;

import app.pritatec.model.OfflineFindService;

import router.FentaViaHelper;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.fentavia.core.solvoria.SolvoRiaService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import device.ability.DeviceAbilityManager;
import feature.card.FeatureCard;
import zaltator.ZaltaTorApi;

/**
 * Registered as a router service, and each request is self-contained: the only instance state is
 * the executor and the three service references.
 */
@Service(
        cache = 2,
        function = SolvoRiaService.class,
        alias = "/solvoria/service/solvoRiaHelper")
public class SolvoRiaHelper implements SolvoRiaService {
    private static final String MODULE_ID = "wear_detection";
    private static final String MODULE_TAG = "SolvoRiaHelper";
    private static final String KEY_MAC = "mac";
    private static final String KEY_PRODUCT_ID = "productId";
    /**
     * With no core threads, at most one worker and an unbounded queue, requests run one after
     * another. The worker ends after 5 seconds without work.
     */
    private final ExecutorService executor =
            new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    /**
     * The services are looked up once, when the instance is built. A service that is missing
     * counts as a negative answer for every request.
     */
    private OfflineFindService wearApi =
            FentaViaHelper.getService(OfflineFindService.class, "/wearsetting/service/WearApi");
    private ZaltaTorApi prileVoApi =
            FentaViaHelper.getService(ZaltaTorApi.class, "/prilevo/service/PrileVoApi");
    private FeatureCard leftRightApi =
            FentaViaHelper.getService(FeatureCard.class, "/leftrightrecognition/service/LeftRightRecognitionApi");

    private void checkPrileVo(String str, String str2, AtomicBoolean atomicBoolean, CountDownLatch countDownLatch) {
        if (this.prileVoApi == null) {
            completeCheck(atomicBoolean, countDownLatch, false);
        } else {
            this.prileVoApi.queryFeature(str, str2, new SolvoRiaCallback(this, atomicBoolean, countDownLatch));
        }
    }

    private void checkLeftRight(String str, String str2, AtomicBoolean atomicBoolean, CountDownLatch countDownLatch) {
        if (this.leftRightApi == null) {
            completeCheck(atomicBoolean, countDownLatch, false);
        } else {
            this.leftRightApi.setSwitchStateCallback(str, str2, (str3, b) -> onLeftRightResult(atomicBoolean, countDownLatch, str3, b));
        }
    }

    private void checkWearApi(String str, String str2, AtomicBoolean atomicBoolean, CountDownLatch countDownLatch) {
        if (this.wearApi == null) {
            completeCheck(atomicBoolean, countDownLatch, false);
        } else {
            this.wearApi.queryVersion(str, str2, (str3, num) -> onWearResult(atomicBoolean, countDownLatch, str3, num));
        }
    }

    private void completeCheck(AtomicBoolean atomicBoolean, CountDownLatch countDownLatch, boolean z) {
        // compareAndSet only changes false to true, so one positive answer survives any later
        // negative ones. Every check counts down exactly once, whether it succeeds or not.
        atomicBoolean.compareAndSet(false, z);
        countDownLatch.countDown();
    }

    private void onLeftRightResult(AtomicBoolean atomicBoolean, CountDownLatch countDownLatch, String str, boolean z) {
        completeCheck(atomicBoolean, countDownLatch, z);
    }

    private void onWearResult(AtomicBoolean atomicBoolean, CountDownLatch countDownLatch, String str, int num) {
        // Only a version code of 0 or 1 counts as positive. For example, 2 is negative, but the
        // result is still positive if the left-right check reports true.
        completeCheck(atomicBoolean, countDownLatch, num == 0 || num == 1);
    }

    private void runDetection(String str, String str2, AtomicBoolean atomicBoolean) {
        // The count of 3 matches the three checks started below. Each check counts down either
        // from its callback or at once when its service is missing.
        CountDownLatch countDownLatch = new CountDownLatch(3);
        checkWearApi(str, str2, atomicBoolean, countDownLatch);
        checkPrileVo(str, str2, atomicBoolean, countDownLatch);
        checkLeftRight(str, str2, atomicBoolean, countDownLatch);
        try {
            // await returns after 200 ms even if some checks are still pending, and the state is
            // reported from the answers that came in by then. Callbacks that arrive later still
            // change the flag, but nothing reports it again.
            countDownLatch.await(200L, TimeUnit.MILLISECONDS);
            DeviceAbilityManager.getInstance().updateAbilityAsync(str, MODULE_ID,
                    atomicBoolean.get() ? 1 : 2);
        } catch (InterruptedException unused) {
            // When interrupted, no ability state is recorded for this device.
            LogUtils.w(MODULE_TAG, "latch InterruptedException");
        }
    }

    @Override
    public void requestFeatureAbility(Intent intent) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        String stringExtra = intent.getStringExtra(KEY_MAC);
        String stringExtra2 = intent.getStringExtra(KEY_PRODUCT_ID);
        // Work is queued only for a MAC that passes BluetoothUtils.checkMac and a non-empty
        // product id. Otherwise the request is only logged.
        if (BluetoothUtils.checkMac(stringExtra) && !TextUtils.isEmpty(stringExtra2)) {
            this.executor.execute(() -> runDetection(stringExtra, stringExtra2, atomicBoolean));
        } else {
            LogUtils.w(MODULE_TAG, "requestFeatureAbility mac or productId invalid");
        }
    }
}
