/*
 * Null-tolerant static helpers for lists, arrays, maps and single values: emptiness tests,
 * defaults, concatenation, bounded lookup, folding and copying. Most methods treat a null
 * collection as empty through isEmpty, and combineList and combinator use defaultIfNull. The
 * reducing helpers are layered: reduce is a left fold, combinator supplies list concatenation for
 * it, and reduceToOne uses it to check that every element equals the first.
 */
package com.huawei.audiodevicekit.kitutils.utils;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiFunction;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Copyable;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /**
     * Uses containsKey rather than a null check, so a key already mapped to null keeps its null
     * and the supplier is not called. The supplier runs only for absent keys, and the map must
     * accept put.
     */
    public static <K, V> V checkInMap(Map<K, V> map, K key, Supplier<V> defaultProvider) {
        if (!map.containsKey(key)) {
            map.put(key, defaultProvider.get());
        }
        return map.get(key);
    }

    /**
     * Always builds a new list, with null inputs counted as empty, so null plus [a, b] gives a
     * fresh [a, b].
     */
    public static <T> List<T> combineList(List<T> src, List<T> dst) {
        List<T> results = new ArrayList<>();
        results.addAll(defaultIfNull(src, Collections.emptyList()));
        results.addAll(defaultIfNull(dst, Collections.emptyList()));
        return results;
    }

    /**
     * When either side is null or empty, the other argument itself is returned and nothing is
     * copied, and two nulls give null. Lengths 2 and 3 give a new array of 5, with dst starting at
     * index 2.
     */
    public static Object[] concat(Object[] src, Object[] dst) {
        if (src == null || src.length == 0) {
            return dst;
        }
        if (dst == null || dst.length == 0) {
            return src;
        }
        Object[] newArray = new Object[src.length + dst.length];
        System.arraycopy(src, 0, newArray, 0, src.length);
        System.arraycopy(dst, 0, newArray, src.length, dst.length);
        return newArray;
    }

    public static <T extends Copyable> T copy(T src) {
        // The unchecked cast relies on copy() returning an object of the same runtime type.
        return src == null ? null : (T) src.copy();
    }

    public static <T> T defaultIfNull(T a, T b) {
        return a == null ? b : a;
    }

    public static <T, R extends Collection<T>> void doIfNotEmpty(R array, Consumer<R> dest) {
        if (isEmpty(array)) {
            return;
        }
        dest.accept(array);
    }

    public static <T> void doIfNotNull(T dest, Consumer<T> message) {
        if (dest == null) {
            return;
        }
        message.accept(dest);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }

    @Nullable
    public static <T> T getInArray(T[] src, int index) {
        // Any index outside 0..length-1 gives null, which callers cannot tell apart from a stored
        // null element.
        if (src == null || index >= src.length || index < 0) {
            return null;
        }
        return src[index];
    }

    public static <T> boolean isAllElementsEmpty(Collection<T> src) {
        // A null or empty collection counts as all-empty. Otherwise the result is true only when
        // every element is null.
        if (isEmpty(src)) {
            return true;
        }

        return Streams.allMatch(src, ObjectUtils::isNull);
    }

    public static <T> boolean isAnyElementsEmpty(Collection<T> src) {
        // A null or empty collection also returns true here. Otherwise one null element is enough.
        if (isEmpty(src)) {
            return true;
        }

        return Streams.anyMatch(src, ObjectUtils::isNull);
    }

    public static <T> boolean isEmpty(Collection<T> src) {
        return src == null || src.isEmpty();
    }

    public static <T> boolean isNotEmpty(Collection<T> src) {
        return !isEmpty(src);
    }

    public static boolean isNull(Object message) {
        return message == null;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static Object[] moveTo(Object[] src, int p) {
        // Drops the first p elements, and p must be below the length: with length 3, p = 3 throws.
        // p = 0 returns the same array, and length 5 with p = 2 copies indices 2..4 into a new
        // array of 3.
        if (src.length <= p) {
            throw new IndexOutOfBoundsException(format("size=%d, offset=%d", src.length, p));
        }
        if (p == 0) {
            return src;
        }
        int cnt = src.length - p;
        Object[] data = new Object[cnt];
        System.arraycopy(src, p, data, 0, cnt);
        return data;
    }

    public static boolean notNull(Object message) {
        return message != null;
    }

    public static <T> T reduce(List<T> src, BiFunction<T, T, T> combinator) {
        // An empty or null list gives null. With one element, combinator is never called, and [a,
        // b, c] yields f(f(a, b), c).
        if (isEmpty(src)) {
            return null;
        }
        T rst = src.get(0);
        for (int i = 1; i < src.size(); i++) {
            rst = combinator.apply(rst, src.get(i));
        }
        return rst;
    }

    public static <T> BiFunction<List<T>, List<T>, List<T>> combinator() {
        // Passed to reduce, this concatenates a list of lists into one new list.
        return ObjectUtils::combineList;
    }

    public static <T> T reduceToOne(List<T> src, Supplier<? extends RuntimeException> errorSupplier) {
        // The lambda always returns t1, so the accumulator stays the first element and every later
        // element is compared with it. For [x, x, y], the step comparing x and y throws the
        // supplied exception. A null supplier, or one that returns null, lets mismatches pass and
        // returns the first element.
        return reduce(src, (t1, t2) -> {
            if (!Objects.equals(t1, t2) && errorSupplier != null) {
                RuntimeException error = errorSupplier.get();
                if (error != null) {
                    throw error;
                }
            }
            return t1;
        });
    }

    /**
     * Deep Copy
     *
     * @param src original object
     * @return new object with same content
     */
    public static <T extends Copyable> List<T> copy(List<T> src) {
        // Null or empty input gives a new mutable list instead of null. Each element goes through
        // copy(T), so null elements stay null.
        if (isEmpty(src)) {
            return new ArrayList<>();
        }
        return Streams.map(src, ObjectUtils::copy);
    }

    public static <T> T defaultIfNull(T a, Supplier<T> b) {
        // Unlike the two-value overload, the default is only built when a is null.
        return a == null ? b.get() : a;
    }
}
