package com.huawei.audiodevicekit.datarouter.orm;

import com.huawei.audiodevicekit.datarouter.base.orm.Conditions;

import java.util.Objects;

public class Projection<T> implements Conditions {

    private final String name;

    private String op;

    private T value;


    public Projection(String name) {
        this.name = name;
    }


    // ------------------------------ Statement ----------------------------

    /**
     * Projection set to a value
     *
     * @param column the value to set
     * @return projection
     */
    public Projection<T> to(T column) {
        // Example: a projection named "uid" set to "a" gives sql() "uid = ?" and args() ["a"].
        op = "= ?";
        this.value = Objects.requireNonNull(column);
        return this;
    }

    /**
     * Projection set to NULL
     *
     * @return projection
     */
    public Projection<T> toNull() {
        // NULL is written into the SQL text, so args() binds nothing for it.
        op = "= NULL";
        value = null;
        return this;
    }

    @Override
    public String sql() {
        return name + " " + op;
    }

    @Override
    public Object[] args() {
        return value == null ? EMPTY_ARGS : new Object[] {value};
    }

}
