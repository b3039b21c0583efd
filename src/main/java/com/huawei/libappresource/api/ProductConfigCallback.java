/*
 * Bridges a finished resource download to a product-configuration listener. On success it asks
 * ProductConfigLoader for the chosen local or downloaded config of the stored model id, hands that
 * config to the listener, and then sets a thread-safe done flag that isDone exposes. Failure and
 * not-found events only log and leave the flag false.
 */
package com.huawei.libappresource.api;

import android.util.Log;

import com.huawei.libappresource.bean.ProductConfig;
import com.huawei.libappresource.bean.ResourceFileInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 下载一个 MODEL.json 配置文件的 Callback 回调
 */
public class ProductConfigCallback implements contract.ResourceDownloadListener {
    private static final String LOG_PREFIX_PRODUCT = "ProductConfigFileInfoCallback";

    private ProductConfigLoader configProvider;
    private contract.ProductConfigResultListener configCallback;
    private String modelId;
    private CommonResourceAdapter adapter;
    /**
     * Starts false and is set only at the end of the success path, so isDone stays false after a
     * failure, a not-found event, or a success with a null dependency.
     */
    private AtomicBoolean done = new AtomicBoolean(false);

    /**
     * 构造函数。
     * @param modelId   产品ID
     * @param adapter   资源适配器
     * @param productConfigProvider  产品配置助手
     * @param productConfigCallback  下载产品配置的回调接口
     */
    ProductConfigCallback(String modelId, CommonResourceAdapter adapter,
                          ProductConfigLoader productConfigProvider,
                          contract.ProductConfigResultListener productConfigCallback) {
        this.modelId = modelId;
        this.adapter = adapter;
        this.configProvider = productConfigProvider;
        this.configCallback = productConfigCallback;
    }

    /**
     * 资源文件获取成功时的回调方法。
     *
     * @param result  资源文件信息
     */
    @Override
    public void onResourceFileGetSuccess(ResourceFileInfo result) {
        // get config
        if (adapter == null || configProvider == null || configCallback == null) {
            return;
        }
        // The ResourceFileInfo passed in is not used; the loader rereads the bundled asset and the
        // newest downloaded file for modelId and picks between them.
        ProductConfig productConfig = configProvider.getProductConfig(modelId, adapter);
        // callback
        configCallback.onProductConfigResult(productConfig);
        // Set only after the listener has been called, so a caller polling isDone sees true only
        // once the result was delivered.
        markDone();
    }

    /**
     * 下载进度回调，此处不处理。
     * @param readTotal 已读字节总数
     * @param total 总字节数
     */
    @Override
    public void onResourceFileGetProgress(int readTotal, int total) {
    }

    @Override
    public void onResourceFileGetFail(String msg) {
        Log.d(LOG_PREFIX_PRODUCT, "onResourceFileGetFail");
    }

    /**
     * 用于处理资源文件未找到的情况
     */
    @Override
    public void onResourceFileNotFound() {
        Log.d(LOG_PREFIX_PRODUCT, "onResourceFileNotFound");
    }

    /**
     * 返回完成状态。
     * @return 如果已完成，返回true；否则返回false。
     */
    boolean isDone() {
        return done.get();
    }

    /**
     * 设置任务完成的原子布尔值
     */
    public void markDone() {
        done.set(true);
    }
}
