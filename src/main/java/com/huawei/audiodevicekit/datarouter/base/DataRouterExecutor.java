package com.huawei.audiodevicekit.datarouter.base;

import java.util.concurrent.ExecutorService;

/**
 * The executor on which the data router runs its work and notifies its listeners; a plugin
 */
public interface DataRouterExecutor extends ExecutorService {
}
