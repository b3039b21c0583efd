package com.huawei.audiodevicekit.datarouter.orm;

import com.huawei.audiodevicekit.datarouter.base.orm.Conditions;

/**
 * A statement with its order or its limit: ORDER BY or LIMIT after the where clause
 */
public class EndStatement implements Conditions {
    private final Statement statement;
    private final String end;

    public EndStatement(Statement statement, Column<?> asc, Column<?> desc) {
        this.statement = statement;
        if (asc != null) {
            end = " ORDER BY " + asc.name + " ASC";
        } else if (desc != null) {
            end = " ORDER BY " + desc.name + " DESC";
        } else {
            end = "";
        }
    }

    /**
     * With only the first number it is the limit; with both, the offset and the limit
     */
    public EndStatement(Statement statement, Long offsetOrLimit, Long limit) {
        this.statement = statement;
        if (limit == null) {
            end = " LIMIT " + offsetOrLimit;
        } else {
            end = " LIMIT " + limit + " OFFSET " + offsetOrLimit;
        }
    }

    @Override
    public String sql() {
        return statement.sql() + end;
    }

    @Override
    public Object[] args() {
        return statement.args();
    }
}
