/*
 * Acts as the single lifecycle hub. It loads every DataRouterComponent plugin, keeps those that
 * pass ConditionHandler filtering for the first context given, and forwards each lifecycle call to
 * them. Create, start and resume run in list order; destroy, pause and stop run in reverse, so the
 * last component set up is the first torn down. Each forwarded call is wrapped so that a component
 * throwing an Exception is logged and the rest still run. Every lifecycle method is synchronized
 * on the instance, so phases do not interleave.
 */
package com.huawei.audiodevicekit.datarouter.base;

import com.huawei.audiodevicekit.datarouter.base.context.ContextHolder;
import com.huawei.audiodevicekit.datarouter.base.context.DefaultContextHolder;
import com.huawei.audiodevicekit.kitutils.condition.ConditionHandler;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.plugin.SpiLoader;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.List;

/**
 * 模块总管理类。<br>
 */
public final class DataRouterManager implements DataRouterComponent {

    private static final String TAG = "DataRouter_DataRouterManager";

    private static DataRouterManager instance;

    private final DefaultContextHolder contextHolder = SpiLoader.load(ContextHolder.class, DefaultContextHolder.class);

    /**
     * Fixed at construction; its order drives every lifecycle loop below.
     */
    private final List<DataRouterComponent> components;

    private DataRouterManager(Object context) {
        // Filtering uses only the constructor's context; contexts passed to later lifecycle calls
        // do not re-filter the list.
        components = ConditionHandler.filterInstances(context, Plugin.gets(DataRouterComponent.class));
        Logger logger = Plugin.get(Logger.class);
        Object[] objects = new Object[2];
        objects[0] = components.size();
        // Produces a summary such as "A(-1000),B(0)", naming each component with its priority.
        objects[1] = StringUtils.join(",", Streams.map(components,
                component -> ObjectUtils.format("%s(%d)", component.name(), component.priority())));
        logger.i(TAG, "found %d data router components: %s", objects);
    }

    /**
     * 获取单例实例。
     */
    public static synchronized DataRouterManager getInstance(Object context) {
        // Once the instance exists, the context passed on later calls is ignored.
        if (instance == null) {
            instance = new DataRouterManager(context);
        }

        return instance;
    }

    /**
     * Logs begin and end around the action. An Exception is logged with the phase name and
     * swallowed, so one failing component does not stop the loop; throwables that are not
     * Exceptions still propagate.
     */
    private void tryExecute(DataRouterComponent component, Consumer<DataRouterComponent> action, String phase) {
        try {
            Plugin.get(Logger.class).i(TAG, "%s %s begin", component.name(), phase);
            action.accept(component);
            Plugin.get(Logger.class).i(TAG, "%s %s end", component.name(), phase);
        } catch (Exception e) {
            Plugin.get(Logger.class).e(TAG, e, "%s %s failed", component.name(), phase);
        }
    }

    @Override
    public synchronized void onCreate(Object context, Object... args) {
        // The context is stored in the holder before any component's onCreate runs.
        contextHolder.setContext(context);

        for (DataRouterComponent component : components) {
            tryExecute(component, dataRouterComponent -> dataRouterComponent.onCreate(context, args), "onCreate");
        }
    }

    @Override
    public synchronized void onDestroy(Object context, Object... args) {
        // Walks the indices in reverse; with components [A, B, C], onDestroy calls C, then B, then
        // A.
        for (int i = components.size() - 1; i >= 0; i--) {
            DataRouterComponent component = components.get(i);
            tryExecute(component, dataRouterComponent -> dataRouterComponent.onDestroy(context, args), "onDestroy");
        }
    }

    @Override
    public synchronized void onPause(Object context, Object... args) {
        for (int i = components.size() - 1; i >= 0; i--) {
            DataRouterComponent component = components.get(i);
            tryExecute(component, dataRouterComponent -> dataRouterComponent.onPause(context, args), "onPause");
        }
    }

    @Override
    public synchronized void onResume(Object context, Object... args) {
        // Runs in list order, the mirror of onPause's reverse walk.
        for (DataRouterComponent component : components) {
            tryExecute(component, dataRouterComponent -> dataRouterComponent.onResume(context, args), "onResume");
        }
    }

    @Override
    public synchronized void onStart(Object context, Object... args) {
        for (DataRouterComponent component : components) {
            tryExecute(component, dataRouterComponent -> dataRouterComponent.onStart(context, args), "onStart");
        }
    }

    @Override
    public synchronized void onStop(Object context, Object... args) {
        // Runs in reverse, undoing onStart in the opposite order.
        for (int i = components.size() - 1; i >= 0; i--) {
            DataRouterComponent component = components.get(i);
            tryExecute(component, dataRouterComponent -> dataRouterComponent.onStop(context, args), "onStop");
        }
    }

}
