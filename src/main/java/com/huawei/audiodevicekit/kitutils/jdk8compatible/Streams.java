/*
 * Loop-based collection helpers written against the package's own Predicate, Function, Consumer,
 * Supplier and BiConsumer types. The filtering and mapping helpers walk their input once in
 * iteration order and build a new collection. sortByInt reorders its list in place, and partition
 * returns views over its input. Null and empty input is handled per method: some return early or
 * hand back an empty collection. anyMatch, noneMatch, findFirst, groupBy, partition, sortByInt and
 * sum iterate directly and need non-null input.
 */
package com.huawei.audiodevicekit.kitutils.jdk8compatible;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Streams {
    public static <T> boolean allMatch(Collection<T> data, Function<T, Boolean> converter) {
        // Unlike the usual all-match rule, a null or empty collection gives false here, not true.
        if (data == null || data.isEmpty()) {
            return false;
        }
        for (T t : data) {
            // The converter's Boolean is unboxed, so it must not return null.
            if (!converter.apply(t)) {
                return false;
            }
        }
        return true;
    }

    public static <T> boolean anyMatch(Collection<T> data, Function<T, Boolean> converter) {
        // There is no null check, so data must be non-null, and an empty collection gives false.
        for (T t : data) {
            if (converter.apply(t)) {
                return true;
            }
        }
        return false;
    }

    public static <T> void apply(List<T> datas, Consumer<T> converter) {
        if (ObjectUtils.isEmpty(datas)) {
            return;
        }
        for (T data : datas) {
            converter.accept(data);
        }
    }

    public static <T> List<T> filter(List<T> datas, Predicate<T> predicate) {
        return filter(datas, predicate, ArrayList::new);
    }

    public static <T> Set<T> filterSet(Set<T> datas, Predicate<T> predicate) {
        // A HashSet result does not keep the input's iteration order.
        return filter(datas, predicate, HashSet::new);
    }

    @Nullable
    public static <T> T findFirst(Collection<T> datas, Predicate<T> predicate) {
        for (T t : datas) {
            if (predicate.test(t)) {
                return t;
            }
        }
        // null means no match, but a matching null element also returns null, so the two cases
        // cannot be told apart.
        return null;
    }

    /**
     * Only values reach the consumer; the BiConsumer overload below also passes keys.
     */
    public static <T, R> void forEach(Map<T, R> datas, Consumer<R> consumer) {
        if (ObjectUtils.isEmpty(datas)) {
            return;
        }
        for (Map.Entry<T, R> entry : datas.entrySet()) {
            consumer.accept(entry.getValue());
        }
    }

    public static <T, R> Map<T, List<R>> groupBy(List<R> datas, Function<R, T> converter) {
        Map<T, List<R>> result = new HashMap<>();
        for (R data : datas) {
            // ObjectUtils.checkInMap supplies the list for the element's key, with ArrayList::new
            // as the factory for a new one, and the element is appended to it.
            List<R> rule = ObjectUtils.checkInMap(result, converter.apply(data), ArrayList::new);
            rule.add(data);
        }
        return result;
    }

    /**
     * With "," the list [a, b] builds "a,b," and the trailing separator is then removed.
     * Null or empty input gives "".
     */
    public static String join(String separator, Iterable<?> datas) {
        if (datas == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (Object data : datas) {
            // StringBuilder.append writes a null element as "null".
            result.append(data).append(separator);
        }
        // An empty iterable appends nothing, so there is no trailing separator to cut.
        if (result.length() == 0) {
            return "";
        }
        result.setLength(result.length() - separator.length());
        return result.toString();
    }

    public static <T, R> List<R> map(List<T> datas, Function<T, R> converter) {
        if (ObjectUtils.isEmpty(datas)) {
            // Collections.emptyList() is immutable while the non-empty path returns an ArrayList,
            // so callers must not add to the result without checking.
            return Collections.emptyList();
        }
        List<R> result = new ArrayList<>();
        for (T data : datas) {
            result.add(converter.apply(data));
        }
        return result;
    }

    public static <T, R> Set<R> mapToSet(List<T> datas, Function<T, R> converter) {
        // Equal converted values collapse, so the set can be smaller than the list.
        return new HashSet<>(map(datas, converter));
    }

    public static <T> boolean noneMatch(Collection<T> data, Function<T, Boolean> converter) {
        // Inherits anyMatch's behaviour, so an empty collection gives true, the opposite of
        // allMatch's false.
        return !anyMatch(data, converter);
    }

    public static <T, R extends Collection<T>> R filter(R datas, Predicate<T> predicate, Supplier<R> supplier) {
        if (ObjectUtils.isEmpty(datas)) {
            // Empty input still gets a new collection from the supplier, so the caller always
            // receives the requested type and the input is never modified.
            return supplier.get();
        }
        R result = supplier.get();
        for (T data : datas) {
            if (predicate.test(data)) {
                result.add(data);
            }
        }
        return result;
    }

    public static <T> List<List<T>> partition(List<T> list, int size) {
        int length = list.size();
        if (length <= size) {
            // The whole list itself becomes the single chunk, not a copy.
            return Collections.singletonList(list);
        }
        List<List<T>> result = new ArrayList<>();
        // Ceiling division: 7 items in chunks of 3 give count 3, with ranges [0,3), [3,6) and
        // [6,7); a size of 0 on a non-empty list throws ArithmeticException at the modulo.
        int count = (length % size) == 0 ? (length / size) : (length / size + 1);
        for (int i = 0; i < count; i++) {
            int current = i * size;
            // subList returns views backed by the input, so changing the input's size later
            // invalidates the chunks.
            result.add(list.subList(current,
                    Math.min(new BigDecimal(current).add(new BigDecimal(size)).intValue(), length)));
        }
        return result;
    }

    public static <T> void sortByInt(List<T> list, Function<T, Integer> converter) {
        // Sorts in place, ascending; Collections.sort is stable, so equal keys keep their order,
        // and a null key throws.
        Collections.sort(list, (o1, o2) -> converter.apply(o1).compareTo(converter.apply(o2)));
    }

    public static <R extends Collection<Long>> Long sum(R datas) {
        long result = 0;
        for (Long data : datas) {
            // Each Long is unboxed, so a null element throws, and the long total wraps on
            // overflow.
            result += data;
        }
        return result;
    }

    public static <T, R> Map<R, T> toMap(List<T> datas, Function<T, R> converter) {
        if (ObjectUtils.isEmpty(datas)) {
            // Returns a new mutable HashMap, unlike map's immutable empty list.
            return new HashMap<>();
        }
        Map<R, T> result = new HashMap<>();
        for (T data : datas) {
            // HashMap.put lets a later element with the same key replace an earlier one.
            result.put(converter.apply(data), data);
        }
        return result;
    }

    public static <T, R> void forEach(Map<T, R> datas, BiConsumer<T, R> consumer) {
        if (ObjectUtils.isEmpty(datas)) {
            return;
        }
        for (Map.Entry<T, R> entry : datas.entrySet()) {
            consumer.accept(entry.getKey(), entry.getValue());
        }
    }

    public static <T, R> Set<R> map(Set<T> datas, Function<T, R> converter) {
        if (ObjectUtils.isEmpty(datas)) {
            // As with the List overload, empty input gives an immutable set, and equal converted
            // values collapse.
            return Collections.emptySet();
        }
        Set<R> result = new HashSet<>();
        for (T data : datas) {
            result.add(converter.apply(data));
        }
        return result;
    }

    public static <T> void forEach(Collection<T> datas, Consumer<T> consumer) {
        if (ObjectUtils.isEmpty(datas)) {
            return;
        }
        for (T data : datas) {
            consumer.accept(data);
        }
    }
}
