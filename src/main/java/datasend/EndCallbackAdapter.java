/*
 * Subclasses need not override onEnd, which does nothing here.
 */
package datasend;

import com.huawei.audiodevicekit.utils.ByteArrayUtils;

/**
 * 为EndCallback提供空方法实现
 */
public abstract class EndCallbackAdapter implements ByteArrayUtils.EndCallback {
    @Override
    public void onEnd() {

    }
}
