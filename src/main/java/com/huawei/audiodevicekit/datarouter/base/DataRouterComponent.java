/*
 * Defines the lifecycle callbacks that DataRouterManager forwards to each component, all no-ops by
 * default, along with a name and a priority. The priority comes from type(): framework components
 * report -1000 and custom ones report 0, which is the default.
 */
package com.huawei.audiodevicekit.datarouter.base;

import com.huawei.audiodevicekit.datarouter.base.context.ContextHolder;
import com.huawei.audiodevicekit.kitutils.plugin.Pluggable;
import com.huawei.audiodevicekit.kitutils.plugin.Priority;

/**
 * Description: DataRouter模块组件。 <br>
 * <p>
 * 由DataRouterManager统一调用各生命周期回调。
 *
 */
@Pluggable
public interface DataRouterComponent extends ContextHolder, Priority {

    /**
     * Each constant carries the value that priority() returns for components of that type.
     */
    enum ComponentType {
        /**
         * 框架组件
         */
        FRAMEWORK(-1000),

        /**
         * 自定义的组件
         */
        CUSTOM(0);

        private final int priority;

        ComponentType(int priority) {
            this.priority = priority;
        }

    }

    default String name() {
        // Defaults to the simple class name, which the manager uses in its log lines.
        return this.getClass().getSimpleName();
    }

    /**
     * 组件创建时回调
     */
    default void onCreate(Object context, Object... args) {

    }

    default void onDestroy(Object context, Object... args) {

    }

    default void onPause(Object context, Object... args) {

    }

    default void onResume(Object context, Object... args) {

    }

    default void onStart(Object context, Object... args) {

    }

    default void onStop(Object context, Object... args) {

    }

    @Override
    default int priority() {
        // Overriding type() is enough to change the priority; for example, returning FRAMEWORK
        // yields -1000.
        return type().priority;
    }

    /**
     * 组件的类型
     */
    default ComponentType type() {
        return ComponentType.CUSTOM;
    }

}
