/*
 * Receives OperationServiceRepository results: the decoded bean on each success, or the error.
 */
package repository;

import com.huawei.audiodevicekit.helpandservice.bean.OperationServiceBean;

public interface OperationServiceCallback {
    void onSuccess(OperationServiceBean data);

    void onError(Throwable e);
}
