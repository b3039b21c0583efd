/*
 * Describes a Java type by name, with optional generic arguments called templates, so types can be
 * built from strings, Class objects or reflected Types and compared as values. The private
 * constructors leave the static of(...) factories as the only way to build one. Each factory
 * reduces its input to a package, a simple name and a full name. The string and Class factories
 * return the shared NULL instance for empty names or a null class. ParameterizedType arguments
 * recurse into child Clazz templates, which equals, hashCode, toString and isAssignableFrom walk
 * element by element, while clazz() turns the stored name back into a Class when one is needed.
 */
package com.huawei.audiodevicekit.kitutils.jdk8compatible;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class Clazz {
    /**
     * NULL is built through the private constructor, bypassing of(String), and isNull and notNull
     * test it by identity, so only this exact instance counts as null there.
     */
    public static final Clazz NULL = new Clazz("");
    public static final Clazz VOID = of(Void.class);
    private final String packageName;
    private final String simpleName;
    private final String clazzName;
    /**
     * Starts as an empty mutable list; of(Clazz, Clazz...) replaces it with Arrays.asList over the
     * varargs, which is fixed-size, and templates() hands out whichever list is current.
     */
    private List<Clazz> templates = new ArrayList<>();

    private Clazz(String className) {
        this.clazzName = ClassUtils.resolveClazzName(className);
        packageName = ClassUtils.resolvePackageName(clazzName);
        simpleName = ClassUtils.resolveSimpleName(clazzName);
    }

    private Clazz(String packageName, String simpleName) {
        this.packageName = ObjectUtils.defaultIfNull(packageName, "");
        this.simpleName = simpleName;
        if (StringUtils.isEmpty(packageName)) {
            clazzName = simpleName;
        } else {
            clazzName = packageName + "." + simpleName;
        }
    }

    public static Predicate<Clazz> notNull() {
        return clazz -> clazz != NULL;
    }

    @NonNull
    public static Clazz of(String name) {
        if (StringUtils.isEmpty(name)) {
            return NULL;
        }
        return new Clazz(name);
    }

    @NonNull
    public static Clazz of(Class<?> clazz) {
        if (clazz == null) {
            return NULL;
        }
        // Primitive and array classes report no package, so packageName stays null; for int.class
        // the full name then becomes just "int", which clazz() maps back.
        String packageName = clazz.getPackage() == null ? null : clazz.getPackage().getName();
        // Member classes keep their binary name after the package: java.util.Map.Entry has getName
        // "java.util.Map$Entry", and cutting packageName.length() + 1 characters gives "Map$Entry"
        // rather than getSimpleName's "Entry".
        String simpleName = clazz.isMemberClass()
                ? clazz.getName().substring(StringUtils.isEmpty(packageName) ? 0 : packageName.length() + 1)
                : clazz.getSimpleName();
        return new Clazz(packageName, simpleName);
    }

    @NonNull
    public static Clazz of(String packageName, String simpleName) {
        if (StringUtils.isEmpty(simpleName)) {
            return NULL;
        }
        return new Clazz(packageName, simpleName);
    }

    @NonNull
    public static Clazz of(Clazz clazz, Clazz... childrenClazz) {
        // Only the base's package and simple name are copied, so any templates it already had are
        // dropped and replaced by childrenClazz.
        Clazz result = new Clazz(clazz.packageName, clazz.simpleName);
        if (childrenClazz != null && childrenClazz.length > 0) {
            result.templates = Arrays.asList(childrenClazz);
        }
        return result;
    }

    @NonNull
    public static Clazz of(Type type) {
        if (type instanceof Class) {
            return of((Class<?>) type);
        }
        if (type instanceof ParameterizedType) {
            return of((ParameterizedType) type);
        }
        // Wildcards, type variables, generic arrays and a null type all land here, since none is a
        // Class or ParameterizedType.
        throw new IllegalArgumentException(ObjectUtils.format("%s is not supported for Clazz", type));
    }

    @NonNull
    public static Clazz of(ParameterizedType type) {
        Type rawType = type.getRawType();
        Type[] actualTypeArguments = type.getActualTypeArguments();
        Clazz[] args = new Clazz[actualTypeArguments.length];
        // Each argument recurses through of(Type), so Map<String, List<Integer>> yields
        // java.util.Map with templates java.lang.String and java.util.List, the latter holding
        // java.lang.Integer; a wildcard argument such as ? extends Number throws.
        for (int i = 0; i < actualTypeArguments.length; i++) {
            args[i] = of(actualTypeArguments[i]);
        }
        return of(of(rawType), args);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> Class<T> clazz() {
        // An empty name, as in NULL, resolves to null here.
        if (StringUtils.isEmpty(clazzName)) {
            return null;
        }
        // Primitive names are mapped directly to their Class objects rather than passed to
        // ClassUtils.forName.
        switch (clazzName) {
            case "boolean":
                return (Class<T>) boolean.class;
            case "byte":
                return (Class<T>) byte.class;
            case "char":
                return (Class<T>) char.class;
            case "short":
                return (Class<T>) short.class;
            case "int":
                return (Class<T>) int.class;
            case "long":
                return (Class<T>) long.class;
            case "float":
                return (Class<T>) float.class;
            case "double":
                return (Class<T>) double.class;
            default:
                return ClassUtils.forName(clazzName);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Clazz)) {
            return false;
        }
        Clazz clazz = (Clazz) obj;
        // Only the full name and the templates take part; packageName and simpleName are not
        // compared separately.
        if (!Objects.equals(clazzName, clazz.clazzName)) {
            return false;
        }
        if (templates.size() != clazz.templates.size()) {
            return false;
        }
        for (int i = 0; i < templates.size(); i++) {
            if (!Objects.equals(templates.get(i), clazz.templates.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing the toString form, which holds the full name and every template recursively,
        // keeps equal instances on equal hashes.
        return toString().hashCode();
    }

    public boolean isAssignableFrom(Clazz otherClazz) {
        // The raw classes from clazz() are compared first; with no templates on this side the raw
        // answer stands, so a bare List accepts List<String>.
        boolean fromResult = clazz().isAssignableFrom(otherClazz.clazz());
        if (templates.isEmpty()) {
            return fromResult;
        }
        // Once this side has templates, the other needs the same count and each pair is checked
        // recursively, so List<Number> accepts ArrayList<Integer> but not a bare ArrayList.
        if (!fromResult || templates.size() != otherClazz.templates.size()) {
            return false;
        }
        for (int i = 0; i < templates.size(); i++) {
            if (!templates.get(i).isAssignableFrom(otherClazz.templates.get(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean isAssignableFrom(Class<?> otherClazz) {
        return isAssignableFrom(of(otherClazz));
    }

    public boolean isNull() {
        return this == NULL;
    }

    public boolean match(Class<?> otherClazz) {
        return match(of(otherClazz));
    }

    public boolean match(Clazz clazz) {
        // Exact match through equals, so unlike isAssignableFrom a subtype or a differing template
        // list does not match.
        return this.equals(clazz);
    }

    public String name() {
        return clazzName;
    }

    public String packageName() {
        return packageName;
    }

    public String simpleName() {
        return simpleName;
    }

    public List<Clazz> templates() {
        return templates;
    }

    public String toSimpleString() {
        // Same shape as toString but using simple names throughout, with the templates' simple
        // strings joined by "," inside angle brackets.
        if (templates.isEmpty()) {
            return simpleName;
        }
        return ObjectUtils.format("%s<%s>", simpleName,
                StringUtils.join(",", Streams.map(templates, Clazz::toSimpleString)));
    }

    @NonNull
    @Override
    public String toString() {
        if (templates.isEmpty()) {
            return clazzName;
        }
        // Recursion through Object::toString renders nested templates in full-name form inside the
        // angle brackets.
        return ObjectUtils.format("%s<%s>", clazzName, StringUtils.join(",", Streams.map(templates, Object::toString)));
    }
}
