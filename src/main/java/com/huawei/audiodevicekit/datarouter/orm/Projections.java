/*
 * Collects the assignments of an UPDATE's SET clause. sql joins each projection's text with
 * commas, and args concatenates their values in the same order, so the n-th placeholder gets the
 * n-th value. The object is mutable: and() adds to it in place and returns it.
 */
package com.huawei.audiodevicekit.datarouter.orm;

import com.huawei.audiodevicekit.datarouter.base.orm.Conditions;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SET part of an update: projections joined by commas
 */
public class Projections implements Conditions {
    private final List<Projection<?>> projections;

    private Projections(List<Projection<?>> projections) {
        this.projections = projections;
    }

    public static Projections create(Projection<?>... projections) {
        // The list is copied into an ArrayList because Arrays.asList returns a fixed-size list,
        // and and() must be able to add to it.
        return new Projections(new ArrayList<>(Arrays.asList(projections)));
    }

    public Projections and(Projection<?> projection) {
        projections.add(projection);
        return this;
    }

    @Override
    public String sql() {
        StringBuilder builder = new StringBuilder();
        for (Projection<?> projection : projections) {
            // The comma goes only between items; for example, "a = ?" and "b = ?" give "a = ?, b =
            // ?", and an empty list gives "".
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(projection.sql());
        }
        return builder.toString();
    }

    @Override
    public Object[] args() {
        // Starting from EMPTY_ARGS means no projections yield an empty array rather than null.
        Object[] args = EMPTY_ARGS;
        for (Projection<?> projection : projections) {
            args = ObjectUtils.concat(args, projection.args());
        }
        return args;
    }
}
