package com.huawei.audiodevicekit.datarouter.collector.mbb.predicate;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Predicate;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;

/**
 * <p> The mbb predicate or default, pairs a predicate with a supplier of a default result.
 * See {@link MbbPredicate}.
 */
public class MbbPredicateOrDefault<T, R> {
    private final Predicate<T> predicate;
    private final Supplier<R> defaultMapper;

    /**
     * Instantiates a new mbb predicate or default.
     *
     * @param consumerIfTrue  the predicate
     * @param resultIfFalse the supplier of the default result
     */
    public MbbPredicateOrDefault(Predicate<T> consumerIfTrue, Supplier<R> resultIfFalse) {
        this.predicate = consumerIfTrue;
        this.defaultMapper = resultIfFalse;
    }

    /**
     * <p>Of mbb predicate or default.</p>
     *
     * @param consumerIfTrue  the predicate
     * @param resultIfFalse the supplier of the default result
     *
     * @return return the mbb predicate or default
     */
    public static <T, R> MbbPredicateOrDefault<T, R> of(Predicate<T> consumerIfTrue, Supplier<R> resultIfFalse) {
        return new MbbPredicateOrDefault<>(consumerIfTrue, resultIfFalse);
    }

    /**
     * <p>Of mbb predicate or default, whose default result is {@code null}.<p/>
     *
     * @param consumerIfTrue the predicate
     *
     * @return return the mbb predicate or default
     */
    public static <T, R> MbbPredicateOrDefault<T, R> of(Predicate<T> consumerIfTrue){
        // Every call to defaultNext on this instance returns null.
        return new MbbPredicateOrDefault<>(consumerIfTrue, ()->null);
    }

    /**
     * <p>Default next.</p>
     *
     * @return the default result
     */
    public R defaultNext() {
        // The supplier runs on every call, so a supplier that creates objects gives a new result
        // each time.
        return this.defaultMapper.get();
    }

    /**
     * <p>Test.</p>
     *
     * @param data the data
     *
     * @return the boolean
     */
    public boolean test(T data) {
        // The predicate is not null-checked in the constructor, so a null predicate fails here
        // rather than at construction.
        return predicate.test(data);
    }
}
