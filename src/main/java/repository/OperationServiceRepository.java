/*
 * Fetches operation resources through an OperationServiceApi that ApiProxy provides once, in the
 * constructor. Both request methods subscribe on the RxJava IO scheduler and relay either the bean
 * or the error to an OperationServiceCallback. There is no observeOn, so the callbacks run on the
 * thread that emits rather than the main thread. Callers must switch threads themselves before
 * touching UI.
 */
package repository;

import io.reactivex.schedulers.Schedulers;

import com.huawei.audiodevicekit.cloudbase.ApiProxy;
import com.huawei.audiodevicekit.helpandservice.api.OperationServiceApi;
import com.huawei.audiodevicekit.helpandservice.bean.OperationServiceBean;
import com.huawei.audiodevicekit.utils.LogUtils;

public class OperationServiceRepository {
    private final OperationServiceApi operationServiceApi;

    public OperationServiceRepository() {
        operationServiceApi = ApiProxy.getApi(OperationServiceApi.class);
    }

    public void getEffectiveResources(String resourcePackageCode, int platform, int width, int height, OperationServiceCallback callback) {
        // A null callback returns before any request is built, so no network call is made.
        if (callback == null) {
            return;
        }

        // The arguments are forwarded to the API in this order, with both width and height.
        operationServiceApi.getEffectiveResources(resourcePackageCode, platform, width, height)
                .subscribeOn(Schedulers.io())
                .subscribe((OperationServiceBean data) -> {
                    LogUtils.i("OperationServiceRepository", "getEffectiveResources success");
                    callback.onSuccess(data);
                }, e -> {
                    LogUtils.i("OperationServiceRepository", "getEffectiveResources fail");
                    callback.onError(e);
                });
    }

    /**
     * Works like getEffectiveResources but adds a position argument and sends only the width, with
     * no height.
     */
    public void getResources(String resourcePackageCode, String position, int platform, int width, OperationServiceCallback callback) {
        if (callback == null) {
            return;
        }

        // The request starts on subscribe. The Disposable returned by subscribe is not kept here.
        operationServiceApi.getResources(resourcePackageCode, position, platform, width)
                .subscribeOn(Schedulers.io())
                .subscribe((OperationServiceBean data) -> {
                    LogUtils.i("OperationServiceRepository", "getResources success");
                    callback.onSuccess(data);
                }, e -> {
                    LogUtils.i("OperationServiceRepository", "getResources fail");
                    callback.onError(e);
                });
    }
}
