/*
 * Treats a view as unusable when the view or its context is null.
 */
package app.lifecycle;

import app.mvp.base.BaseView;

/**
 * 防止UI已经销毁继续操作UI或资源.
 */
public class ContextGuard {

    public static boolean isInvalid(BaseView v) {
        return v == null || v.getContext() == null;
    }
}
