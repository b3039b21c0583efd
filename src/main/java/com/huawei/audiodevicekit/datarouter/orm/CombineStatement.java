/*
 * Joins two statements into one condition: sql wraps each side in parentheses, and args lists the
 * left values before the right ones, matching the order of their placeholders. For example, a = ?
 * and b = ? joined by OR give (a = ?) OR (b = ?) with args [a, b].
 */
package com.huawei.audiodevicekit.datarouter.orm;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * Two statements joined by AND or OR
 */
public class CombineStatement extends Statement {
    private final Statement left;
    private final Statement right;
    private final String operator;

    public CombineStatement(@NonNull Statement left, @NonNull Statement right, String operator) {
        this.left = left;
        this.right = right;
        this.operator = operator;
    }

    @Override
    public String sql() {
        // The parentheses keep each side's own ANDs and ORs grouped, so nested combinations keep
        // their meaning.
        return "(" + left.sql() + ") " + operator + " (" + right.sql() + ")";
    }

    @Override
    public Object[] args() {
        return ObjectUtils.concat(left.args(), right.args());
    }
}
