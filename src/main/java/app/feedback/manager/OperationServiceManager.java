package app.feedback.manager;

import com.huawei.audiodevicekit.utils.LogUtils;

import repository.OperationServiceCallback;
import repository.OperationServiceRepository;

/**
 * 运营服务管理类 请求结果处理
 *
 */
public class OperationServiceManager {
    private OperationServiceRepository service = new OperationServiceRepository();

    private OperationServiceManager() {
    }

    public static OperationServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static OperationServiceManager INSTANCE = new OperationServiceManager();
    }

    /**
     * 获取生效运营资源
     *
     * @param apiSpotId 广告位id
     * @param level     级别
     * @param pageSize  页大小，最大100
     * @param pageIndex 页码
     * @param callback  请求回调
     */
    public void queryOperationSpots(String apiSpotId, int level, int pageSize, int pageIndex,
                                    OperationServiceCallback callback) {
        // Values above 100 are capped; for example, 250 becomes 100. Values up to 100, including
        // zero or negative ones, pass unchanged.
        int limit = Math.min(pageSize, 100);
        service.getEffectiveResources(apiSpotId, level, limit, pageIndex, callback);
    }

    /**
     * 分页获取广告资源列表
     *
     * @param apiSpotId 广告位id
     * @param productId 当前耳机型号
     * @param row       行号
     * @param limit     每页显示资源数，最大100
     * @param callback  请求回调
     */
    public void getResources(String apiSpotId, String productId, int row, int limit, OperationServiceCallback callback) {
        LogUtils.i("OperationServiceManager", "getResources spotId = %s product = %s", apiSpotId, productId);

        // Same cap as queryOperationSpots. Only values above 100 are reduced.
        int maxLimit = Math.min(limit, 100);
        service.getResources(apiSpotId, productId, row, maxLimit, callback);
    }
}
