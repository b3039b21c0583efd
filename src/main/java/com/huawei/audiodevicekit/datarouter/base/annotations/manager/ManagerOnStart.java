package com.huawei.audiodevicekit.datarouter.base.annotations.manager;

import com.huawei.audiodevicekit.datarouter.base.annotations.DataRouterEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a LifecycleEvent that runs at this point of the data router lifecycle
 */
@DataRouterEvent
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ManagerOnStart {
}
