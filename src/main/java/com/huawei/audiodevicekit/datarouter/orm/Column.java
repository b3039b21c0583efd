package com.huawei.audiodevicekit.datarouter.orm;

import com.huawei.audiodevicekit.datarouter.base.orm.Conditions;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Column values;
 *
 * @param <T> java type of the column
 */
public class Column<T> implements Conditions {

    /**
     * Column name as written into the SQL text by sql() and handed to asProjection().
     */
    protected final String name;

    /**
     * Each statement method sets op and value on this column object. The returned Statement holds
     * this column, not a copy, so building a second statement on the same column changes what the
     * first one returns.
     */
    protected String op;
    protected List<Object> value;


    public Column(String name) {
        this.name = name;
    }


    // ----------------------- Statement ----------------------------------

    /**
     * Column equals to some value
     *
     * @param value the value
     * @return new statement
     */
    public Statement eq(T value) {
        // Example: a column named "uid" gives sql() "uid = ?" and args() holding the one value. A
        // null value is rejected here.
        op = "= ?";
        this.value = Collections.singletonList(Objects.requireNonNull(value));
        return new Statement(this);
    }

    /**
     * Column not equals to some value
     *
     * @param value the value
     * @return new statement
     */
    public Statement neq(T value) {
        op = "!= ?";
        this.value = Collections.singletonList(Objects.requireNonNull(value));
        return new Statement(this);
    }

    /**
     * The size limit is checked by the list overload this delegates to.
     */
    public Statement in(T... values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("in statement collections can not be empty");
        }
        return in(Arrays.asList(values));
    }

    /**
     * Column in some value ranges
     *
     * @param value the values
     * @return new statement
     */
    public Statement in(List<T> value) {
        if (ObjectUtils.isEmpty(value)) {
            throw new IllegalArgumentException("in statement collections can not be empty");
        }
        if (value.size() > MAX_IN_SIZE) {
            throw new IllegalArgumentException("in statement collections size can not larger than " + MAX_IN_SIZE);
        }
        // One placeholder per value, so the placeholder count matches args().
        op = ObjectUtils.format("IN (%s)", StringUtils.repeat("?", ",", value.size()));
        // The list is kept as given, not copied, so later changes to it change args().
        this.value = (List<Object>) value;
        return new Statement(this);
    }

    public Statement notIn(T... values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("in statement collections can not be empty");
        }
        if (values.length > MAX_IN_SIZE) {
            throw new IllegalArgumentException("in statement collections size can not larger than " + MAX_IN_SIZE);
        }
        return notIn(Arrays.asList(values));
    }

    /**
     * Column not in some value ranges
     *
     * @param value the values
     * @return new statement
     */
    public Statement notIn(List<T> value) {
        if (ObjectUtils.isEmpty(value)) {
            throw new IllegalArgumentException("notIn statement collections can not be empty");
        }
        if (value.size() > MAX_IN_SIZE) {
            throw new IllegalArgumentException("notIn statement collections size can not larger than " + MAX_IN_SIZE);
        }
        op = ObjectUtils.format("NOT IN (%s)", StringUtils.repeat("?", ",", value.size()));
        this.value = (List<Object>) value;
        return new Statement(this);
    }

    /**
     * Column is null statement
     *
     * @return new statement
     */
    public Statement isNull() {
        // No value is bound, so args() returns EMPTY_ARGS.
        op = "IS NULL";
        value = null;
        return new Statement(this);
    }

    /**
     * Column is not null statement
     *
     * @return new statement
     */
    public Statement nonNull() {
        op = "IS NOT NULL";
        value = null;
        return new Statement(this);
    }

    @Override
    public String sql() {
        return name + " " + op;
    }

    @Override
    public Object[] args() {
        return ObjectUtils.isEmpty(value) ? EMPTY_ARGS : value.toArray(new Object[0]);
    }

    /**
     * Column to projection. Column points to projection: column = expr
     *
     * @return projection
     */
    public Projection<T> asProjection() {
        return new Projection<>(name);
    }

    /**
     * the in statement max values count
     */
    public static final int MAX_IN_SIZE = 100;
}
