/*
 * Adds ordering comparisons to a column: each one builds a statement made of an operator and a
 * single placeholder, with the value bound to that placeholder. For example, gt(5) gives the text
 * "> ?" with args [5].
 */
package com.huawei.audiodevicekit.datarouter.orm;

import java.util.Collections;
import java.util.Objects;

/**
 * A number column, which can also be compared
 *
 * @param <T> number type
 */
public class NumberColumn<T extends Number> extends Column<T> {
    public NumberColumn(String name) {
        super(name);
    }

    private Statement compare(String operator, T value) {
        // A null value throws NullPointerException here instead of being bound as NULL, which in
        // SQL no comparison would match.
        return statement(operator + " ?", Collections.singletonList(Objects.requireNonNull(value)));
    }

    public Statement gt(T value) {
        return compare(">", value);
    }

    public Statement gte(T value) {
        return compare(">=", value);
    }

    public Statement lt(T value) {
        return compare("<", value);
    }

    public Statement lte(T value) {
        return compare("<=", value);
    }
}
