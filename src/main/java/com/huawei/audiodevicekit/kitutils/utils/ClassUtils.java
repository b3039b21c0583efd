/*
 * Reflection helpers that search a class and its superclasses for annotations, fields, methods and
 * accessors, and read or write values through getters, setters or direct field access. They also
 * resolve generic type arguments and split class names. Failures either throw or come back as
 * null, depending on the method, often after a log entry. Generic-argument lookup builds on
 * getAllParentTypes, and get and set build on getterOrSetterName and findMethod.
 */
package com.huawei.audiodevicekit.kitutils.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ClassUtils {
    private static final String TAG = "ClassUtils";

    private ClassUtils() {
    }

    @Nullable
    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public static <T> Class<T> find(Class<?> clazz, Class<? extends Annotation> annotation) {
        // Recurses up the superclass chain and returns the first class carrying the annotation, or
        // null once past Object; interfaces are not walked.
        if (clazz == null) {
            return null;
        }

        if (clazz.isAnnotationPresent(annotation)) {
            return (Class<T>) clazz;
        }

        return find(clazz.getSuperclass(), annotation);
    }

    public static List<Field> findAllFields(Class<?> clazz) {
        Set<String> duplicated = new HashSet<>();

        // Declared fields of every access level, static ones included, come first, then inherited
        // ones. A superclass field is dropped when this class declares one with the same name, and
        // the recursion stops where getSuperclass is null.
        List<Field> filedList = new ArrayList<>(Arrays.asList(clazz.getDeclaredFields()));
        Streams.forEach(filedList, field -> duplicated.add(field.getName()));

        if (clazz.getSuperclass() != null) {
            filedList.addAll(Streams.filter(findAllFields(clazz.getSuperclass()),
                    field -> !duplicated.contains(field.getName())));
        }

        return filedList;
    }

    public static Field findField(Class<?> clazz, String name) {
        Class c = clazz;
        // Object itself is not searched, and the first declaring class from clazz upward wins, so
        // a subclass field shadows a parent field of the same name.
        while (c != null && c != Object.class) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }

        throw new RuntimeException(String.format(Locale.ENGLISH, "Entity(%s) Field %s is missing ", clazz, name));
    }

    public static Method findGetter(Class<?> clazz, Field field) {
        // Looks for a no-argument method named by getterOrSetterName, for example isOpen for a
        // boolean field isOpen.
        return findMethod(clazz, getterOrSetterName(field, true));
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... paramClz) {
        Class c = clazz;
        while (c != null && c != Object.class) {
            try {
                // getDeclaredMethod needs the exact parameter types and also finds non-public
                // methods, but a method declared only on Object is never found.
                return c.getDeclaredMethod(methodName, paramClz);
            } catch (NoSuchMethodException e) {
                c = c.getSuperclass();
            }
        }

        throw new RuntimeException(String.format(Locale.ENGLISH, "Entity(%s) Method %s is missing ", clazz, methodName));
    }

    public static Method findMethodOrNull(Class<?> clazz, String methodName, Class<?>... paramClz) {
        try {
            return findMethod(clazz, methodName, paramClz);
        } catch (Exception ignore) {
            return null;
        }
    }

    public static Method findSetter(Class<?> clazz, Field field) {
        // The setter must take exactly the field's declared type; a setter taking a supertype or
        // wrapper does not match.
        return findMethod(clazz, getterOrSetterName(field, false), field.getType());
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T> Class<T> forName(String className) {
        try {
            return (Class<T>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            Plugin.get(Logger.class).e(TAG, "fail to load class of %s", String.valueOf(className));
            return null;
        }
    }

    /**
     * 通过属性Field 对应的 getter 方法获取对象中该属性的值
     *
     * @param obj   目标对象
     * @param field 属性Field
     * @return getter 方法返回的值，调用失败时返回 null
     */
    @Nullable
    public static Object get(Object obj, Field field) {
        // The getter is looked up on the runtime class; a missing getter makes findGetter throw
        // RuntimeException, which is not caught here, while invocation failures are logged and
        // give null.
        Method method = ClassUtils.findGetter(obj.getClass(), field);
        try {
            return method.invoke(obj);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Plugin.get(Logger.class).e(TAG, e, "get :Entity(%s),Field(%s) getter method invoke failed",
                    obj.getClass(), field.getName());
        }
        return null;
    }

    /**
     * 获取所有父类型（父类、接口及原始类型）
     *
     * @param type 类型
     * @return 返回所有父 Type
     */
    public static Set<Type> getAllParentTypes(Type type) {
        Set<Type> allParents = new HashSet<>();
        // A class contributes its generic interfaces and generic superclass, and a parameterized
        // type its raw class; each parent is expanded recursively, so the set holds all ancestors
        // but not the type itself. Object and interfaces have a null generic superclass, which
        // enters the set and adds nothing more. Example: A extends Base<String>, where Base has no
        // interfaces, yields Base<String>, Base, Object and null.
        if (type instanceof Class<?>) {
            allParents.addAll(Arrays.asList(((Class) type).getGenericInterfaces()));
            allParents.add(((Class) type).getGenericSuperclass());
        }
        if (type instanceof ParameterizedType) {
            allParents.add(((ParameterizedType) type).getRawType());
        }
        if (allParents.isEmpty()) {
            return Collections.emptySet();
        } else {
            Set<Type> result = new HashSet<>(allParents);
            for (Type parent : allParents) {
                result.addAll(getAllParentTypes(parent));
            }

            return result;
        }
    }

    /**
     * 通过 Field 获取对象中该属性的值
     *
     * @param field  属性Field
     * @param object 目标对象
     * @return 返回对应object对象 的Value
     */
    @Nullable
    public static Object getFieldValue(Field field, Object object) {
        try {
            // setAccessible lets private fields be read without a getter; for a static field the
            // object argument is ignored.
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            Plugin.get(Logger.class).e(TAG, "Get field(%s) of %s value failed", field.getName(),
                    object.getClass().getSimpleName());
            return null;
        }
    }

    @NonNull
    public static Clazz getFirstTypeVariable(Class<?> clazz, Class<?> genericClz) {
        return getTypeVariable(clazz, genericClz, 0);
    }

    /**
     * 获取类的 public Method
     *
     * @param cl         类
     * @param methodName 获取的 method name
     * @param cc         方法的参数类型
     * @return 返回对应的Method
     */
    @Nullable
    public static Method getMethod(Class<?> cl, String methodName, Class<?>... cc) {
        if (cl == null || StringUtils.isEmpty(methodName)) {
            return null;
        }
        try {
            // Class.getMethod sees only public methods, but unlike findMethod it includes
            // inherited and interface ones.
            return cl.getMethod(methodName, cc);
        } catch (NoSuchMethodException e) {
            Plugin.get(Logger.class).e(TAG, "Entity(%s) Method %s is missing ", cl, methodName);
            return null;
        }
    }

    /**
     * 获取到对应的 type name
     *
     * @param type 获取到对应的类型
     * @return 返回对应的类型对应的 简略name
     */
    public static String getTypeSimpleName(Type type) {
        // A Class gives its simple name; a parameterized type is rebuilt from its raw name and its
        // recursively named arguments, joined with ",". Type variables, wildcards and other types
        // fall back to toString.
        if (type instanceof Class<?>) {
            return ((Class) type).getSimpleName();
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;

            String rawTypeName = getTypeSimpleName(pt.getRawType());

            Type[] actualTypeArguments = pt.getActualTypeArguments();

            List<String> typeNames = new ArrayList<>();
            for (Type actualType : actualTypeArguments) {
                typeNames.add(getTypeSimpleName(actualType));
            }

            return ObjectUtils.format("%s<%s>", rawTypeName, StringUtils.join(",", typeNames));
        }

        return type.toString();
    }

    @NonNull
    public static Clazz getTypeVariable(Class<?> clazz, Class<?> genericClz, int index) {
        // Only ancestors are searched, and the first parameterized type whose raw class is
        // genericClz decides. HashSet order is unspecified, so when genericClz appears more than
        // once the match used is not fixed. Example: A implements Callback<String> gives
        // Clazz.of(String.class) for index 0 and Clazz.NULL for index 1.
        final Set<Type> allTypes = ClassUtils.getAllParentTypes(clazz);

        for (Type type : allTypes) {
            if (!(type instanceof ParameterizedType)) {
                continue;
            }

            ParameterizedType pt = (ParameterizedType) type;
            if (pt.getRawType() != genericClz) {
                continue;
            }

            Type[] typeArguments = pt.getActualTypeArguments();

            if (typeArguments.length <= index) {
                return Clazz.NULL;
            }

            return Clazz.of(typeArguments[index]);
        }

        return Clazz.NULL;
    }

    public static String getterOrSetterName(Field field, boolean isGetter) {
        // Only primitive boolean gets the is prefix; a Boolean wrapper field is treated like any
        // other type and gets get.
        final boolean isBooleanType = (field.getType() == boolean.class);
        final String fieldName = field.getName();
        // boolean 属性名已带 "is" 前缀时，getter 即属性名，setter 把前缀换成 "set"
        if (isBooleanType && fieldName.startsWith("is")) {
            return isGetter ? fieldName : "set" + fieldName.substring(2);
        }
        // Otherwise the prefix is is, get or set, followed by StringUtils.getWord applied to the
        // field name.
        return (isGetter ? (isBooleanType ? "is" : "get") : "set") + StringUtils.getWord(fieldName);
    }

    public static Object invoke(Object receiver, Method target) {
        // A null method and any invocation failure both become UnsupportedOperationException, and
        // the original exception is not attached.
        if (target == null) {
            throw new UnsupportedOperationException();
        }
        try {
            return target.invoke(receiver);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            Plugin.get(Logger.class).e(TAG, "invoke exception");
            throw new UnsupportedOperationException();
        }
    }

    @Nullable
    public static <T> T invoke(Method target, Object receiver, Object... args) {
        if (target == null) {
            throw new UnsupportedOperationException();
        }
        try {
            //noinspection unchecked
            return (T) target.invoke(receiver, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Plugin.get(Logger.class).e(TAG, "Fail to Invoke method %s of %s", target.getName(),
                    target.getDeclaringClass(), e);
            return null;
        }
    }

    @Nullable
    public static <T> T newInstance(Class<T> cls) {
        if (cls != null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor; without one the
                // failure is logged and null is returned.
                return cls.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                Plugin.get(Logger.class).e(TAG, "fail to new instance of %s", String.valueOf(cls));
            }
        }
        return null;
    }

    /**
     * 获取完全限定名的 类的名字 不带 ".class".
     *
     * @param clzName 类的名字
     */
    public static String resolveClazzName(String clzName) {
        // Example: a.b.C.class becomes a.b.C; names without the suffix come back unchanged.
        if (clzName.endsWith(".class")) {
            final int length = (".class").length();
            return clzName.substring(0, clzName.length() - length);
        }
        return clzName;
    }

    /**
     * 根据完全限定名 获取包名
     *
     * @param className 完全限定名
     * @return 返回对应的包名，没有包名时返回空字符串
     */
    public static String resolvePackageName(String className) {
        // Splits at the last dot: a.b.C gives a.b, and a name without a dot gives an empty string.
        int index = className.lastIndexOf(".");
        if (index < 0) {
            return "";
        } else {
            return className.substring(0, index);
        }
    }

    /**
     * 根据完全限定名 获取类的简单名字
     *
     * @param className 完全限定名
     * @return 返回对应的类名字
     */
    public static String resolveSimpleName(String className) {
        // a.b.C gives C; a nested binary name such as a.b.Outer$Inner gives Outer$Inner.
        int index = className.lastIndexOf(".");
        if (index < 0) {
            return className;
        } else {
            return className.substring(index + 1);
        }
    }

    public static void set(Object obj, Field field, Object value) {
        // As in get, a missing setter throws from findSetter, while invocation failures are only
        // logged.
        Method method = ClassUtils.findSetter(obj.getClass(), field);

        try {
            method.invoke(obj, value);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Plugin.get(Logger.class).e(TAG, e, "set :Entity(%s),Field(%s) setter method invoke failed",
                    obj.getClass(), field.getName());
        }
    }

    @Nullable
    public static <T> T newInstance(String className) {
        // Chains forName and newInstance, so an unknown class and a failed construction both give
        // null.
        final Class<T> clz = ClassUtils.forName(className);
        if (clz == null) {
            return null;
        }

        return newInstance(clz);
    }

    /**
     * 通过类和属性名 获取属性的值
     *
     * @param className 类
     * @param name      属性名
     * @param object    获取到到 object 对象
     * @return 返回对应的 属性的值
     */
    public static Object getFieldValue(Class<?> className, String name, Object object) {
        Object thValue = null;
        if (className == null || name == null || object == null) {
            return thValue;
        }
        try {
            // Class.getField finds only public fields, inherited ones included; the read itself
            // goes through getFieldValue(Field, Object).
            Field field = className.getField(name);
            thValue = getFieldValue(field, object);
        } catch (NoSuchFieldException e) {
            Plugin.get(Logger.class).e(TAG, "getFieldValue：NoSuchFieldException");
        } catch (IllegalArgumentException e) {
            Plugin.get(Logger.class).e(TAG, "getFieldValue：IllegalArgumentException");
        } catch (ClassCastException e) {
            Plugin.get(Logger.class).e(TAG, "getFieldValue：ClassCastException");
        }

        return thValue;
    }
}
