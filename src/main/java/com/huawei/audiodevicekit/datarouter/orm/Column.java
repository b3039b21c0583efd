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
     * Each statement method sets op and value on a new column object with the same name. The
     * returned Statement holds that copy, so building a second statement on the same column does
     * not change what the first one returns.
     */
    protected String op;
    protected List<Object> value;


    public Column(String name) {
        this.name = name;
    }

    protected Statement statement(String op, List<Object> value) {
        Column<T> column = new Column<>(name);
        column.op = op;
        column.value = value;
        return new Statement(column);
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
        return statement("= ?", Collections.singletonList(Objects.requireNonNull(value)));
    }

    /**
     * Column not equals to some value
     *
     * @param value the value
     * @return new statement
     */
    public Statement neq(T value) {
        return statement("!= ?", Collections.singletonList(Objects.requireNonNull(value)));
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
        // The list is kept as given, not copied, so later changes to it change args().
        return statement(ObjectUtils.format("IN (%s)", StringUtils.repeat("?", ",", value.size())),
            (List<Object>) value);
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
        return statement(ObjectUtils.format("NOT IN (%s)", StringUtils.repeat("?", ",", value.size())),
            (List<Object>) value);
    }

    /**
     * Column is null statement
     *
     * @return new statement
     */
    public Statement isNull() {
        // No value is bound, so args() returns EMPTY_ARGS.
        return statement("IS NULL", null);
    }

    /**
     * Column is not null statement
     *
     * @return new statement
     */
    public Statement nonNull() {
        return statement("IS NOT NULL", null);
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
