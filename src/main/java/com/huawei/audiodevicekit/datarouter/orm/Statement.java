package com.huawei.audiodevicekit.datarouter.orm;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.orm.Conditions;

import java.util.Objects;

public class Statement implements Conditions {

    public Statement() {
    }

    public Statement(@NonNull Conditions condition) {
        Objects.requireNonNull(condition);
        // The condition is held, not copied. A Column passes a copy of itself, so its later
        // statement calls leave this statement's sql() and args() alone.
        current = condition;
    }

    protected Conditions current;

    @Override
    public String sql() {
        return current.sql();
    }

    @Override
    public Object[] args() {
        return current.args();
    }

    /**
     * Make complex operations: AND, statement_a AND statement_b
     *
     * @param statement another statement
     * @return new statement
     */
    public Statement and(@NonNull Statement statement) {
        return new CombineStatement(this, statement, "AND");
    }

    /**
     * Make complex operations: OR, statement_a OR statement_b
     *
     * @param statement another statement
     * @return new statement
     */
    public Statement or(@NonNull Statement statement) {
        return new CombineStatement(this, statement, "OR");
    }

    // ------------------------------ ENDS ------------------------------
    public EndStatement asc(Column<?> column) {
        // The column's slot, second or third argument, tells ascending from descending.
        return new EndStatement(this, column, null);
    }
    public EndStatement desc(Column<?> column) {
        return new EndStatement(this, null, column);
    }

    public EndStatement limit(long limit) {
        // The single limit goes in the slot the two-argument form uses for offset.
        return new EndStatement(this, limit, null);
    }

    public EndStatement limit(long offset, long limit) {
        return new EndStatement(this, offset, limit);
    }
}
