/*
 * Discovers FieldInjector implementations with ServiceLoader once, when the singleton is built,
 * and sorts them into two tables. Injectors for the generic Inject annotation are keyed by the
 * type they produce; all other injectors are keyed by their annotation type. For a target class,
 * resolve scans its fields once, picks one injector per annotated field and caches that choice per
 * class. inject then runs each chosen injector against a source object and stores the result
 * through the field's setter. A field that fails is logged and skipped.
 */
package com.huawei.audiodevicekit.datarouter.collector.observer.injector;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.annotations.manager.injector.Inject;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.FieldInjector;
import com.huawei.audiodevicekit.datarouter.base.collector.observe.InjectContext;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Pair;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads field injectors through ServiceLoader and injects annotated fields of data objects.
 */
public final class InjectorManager {
    private static final String TAG = "DataRouter_InjectorManager";
    private static final InjectorManager INSTANCE = new InjectorManager();

    /**
     * Holds one injector per annotation type. If two loaded injectors declare the same annotation,
     * the one loaded later replaces the earlier.
     */
    private final Map<Class<Annotation>, FieldInjector<Annotation, ?>> uniqueInjectorMap = new HashMap<>();
    /**
     * Lets one annotation, Inject, serve many field types. For example, DeviceInfoInjector sits
     * under DeviceInfo and UserInjector under UserInfo.
     */
    private final Map<Clazz, FieldInjector<Annotation, ?>> duplicatedInjectorMap = new HashMap<>();
    /**
     * Holds the result of resolve per target class. A class with no injectable fields is cached as
     * an empty map, so it is scanned only once.
     */
    private final Map<Class<?>, Map<Field, Pair<Annotation, FieldInjector<Annotation, ?>>>> injectorCache = new ConcurrentHashMap<>();

    private InjectorManager() {
        // Both injector tables are filled here, before INSTANCE is published. Only loadInjector
        // writes them, and it is called only from init, so they do not change afterwards.
        init();
    }

    public static InjectorManager getInstance() {
        return INSTANCE;
    }

    private void init() {
        for (FieldInjector<Annotation, ?> injector : ServiceLoader.load(FieldInjector.class, InjectorManager.class.getClassLoader())) {
            String name = injector.getClass().getSimpleName();
            // A failure while registering one injector is logged, and the loop carries on with the
            // remaining injectors.
            try {
                loadInjector(injector);
                Plugin.get(Logger.class).i(TAG, "Loaded Field Injector[%s]", name);
            } catch (Exception e) {
                Plugin.get(Logger.class).e(TAG, e, "Loaded Field Injector[%s] Failed", name);
            }
        }
    }

    private void loadInjector(FieldInjector<Annotation, ?> injector) {
        // Type argument 0 is the annotation and argument 1 the produced type. MacInjector (Mac,
        // String) goes to uniqueInjectorMap under Mac. UserInjector (Inject, UserInfo) goes to
        // duplicatedInjectorMap under UserInfo.
        Clazz key = ClassUtils.getFirstTypeVariable(injector.getClass(), FieldInjector.class);
        Clazz val = ClassUtils.getTypeVariable(injector.getClass(), FieldInjector.class, 1);
        if (key.match(Inject.class)) {
            duplicatedInjectorMap.put(val, injector);
        } else {
            uniqueInjectorMap.put(key.clazz(), injector);
        }
    }

    private Map<Field, Pair<Annotation, FieldInjector<Annotation, ?>>> resolve(Class<?> clazz) {
        if (injectorCache.containsKey(clazz)) {
            return injectorCache.get(clazz);
        }
        List<Field> fields = ClassUtils.findAllFields(clazz);
        Map<Field, Pair<Annotation, FieldInjector<Annotation, ?>>> injectorMap = new HashMap<>();
        for (Field field : fields) {
            Annotation[] annotations = field.getAnnotations();
            // A field with no annotations at all can take no injector.
            if (annotations.length == 0) {
                continue;
            }
            // Inject takes precedence. Such a field is never matched against uniqueInjectorMap,
            // even if it carries other annotations. If no injector produces its type, the field is
            // left untouched.
            if (field.isAnnotationPresent(Inject.class)) {
                Inject inject = field.getAnnotation(Inject.class);
                // The lookup uses the field's full generic type, so the field must be declared
                // with the same type the injector produces.
                FieldInjector<Annotation, ?> injector = duplicatedInjectorMap.get(Clazz.of(field.getGenericType()));
                if (injector != null) {
                    injectorMap.put(field, new Pair<>(inject, injector));
                }
                continue;
            }
            // When a field carries several annotations, the first one in getAnnotations order that
            // has a registered injector decides.
            Annotation annotation = Streams.findFirst(Arrays.asList(annotations),
                    i -> uniqueInjectorMap.containsKey(i.annotationType()));
            if (annotation != null) {
                injectorMap.put(field, new Pair<>(annotation, uniqueInjectorMap.get(annotation.annotationType())));
            }
        }
        injectorCache.put(clazz, injectorMap);
        return injectorMap;
    }

    @NonNull
    public <T> T createAndInject(DataRouterContext context, @NonNull Object source) {
        // Instantiates the context's data type, failing fast if no instance is produced, and then
        // fills its annotated fields from source.
        T t = (T) Objects.requireNonNull(ClassUtils.newInstance(context.dataType()));
        inject(context, source, t);
        return t;
    }

    public <T extends FieldInjector<V, R>, R, V extends Annotation> T findInjector(Class<R> clazz) {
        // Finds only Inject-style injectors, by the type they produce. It returns null when none
        // is registered; the cast to T is unchecked.
        return (T) duplicatedInjectorMap.get(Clazz.of(clazz));
    }

    public <T extends FieldInjector<R, ?>, R extends Annotation> T findUniqueInjector(Class<R> clazz) {
        // Finds a non-Inject injector by its annotation type, or returns null.
        return (T) uniqueInjectorMap.get(clazz);
    }

    public void inject(DataRouterContext context, @NonNull Object source, @NonNull Object target) {
        // Fields and setters are resolved on context.dataType(), not on target.getClass(), so
        // target is expected to be an instance of that type.
        Class<?> targetClazz = context.dataType();
        Streams.forEach(resolve(targetClazz), (field, pair) -> {
            try {
                // Each field gets a fresh context carrying its own annotation. The injector is
                // called through convert, with that context first and the source object after it.
                InjectContext<Annotation> injectContext = new InjectContextImpl<>(context, pair.k, field);
                Object f = pair.v.convert(injectContext, source);
                // The value is written through the field's setter, not by direct field access. A
                // missing setter or a failing injector lands in the catch block, and the other
                // fields are still injected.
                ClassUtils.invoke(ClassUtils.findSetter(targetClazz, field), target, f);
            } catch (Exception e) {
                Plugin.get(Logger.class).e(TAG, e, "Inject Field[%s.%s] failed", targetClazz.getSimpleName(), field.getName());
            }
        });
    }
}
