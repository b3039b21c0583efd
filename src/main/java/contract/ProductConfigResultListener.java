package contract;

import com.huawei.libappresource.bean.ProductConfig;

/**
 * Receives the product config chosen for a model.
 */
public interface ProductConfigResultListener {
    void onProductConfigResult(ProductConfig productConfig);
}
