package app.intent;

import com.huawei.secure.android.common.intent.SafeIntent;

/**
 * intent handler
 *
 */
public abstract class IntentHandler {
    /**
     * intent的初始化方法
     * @param intent intent
     */
    public abstract void init(SafeIntent intent);
}
