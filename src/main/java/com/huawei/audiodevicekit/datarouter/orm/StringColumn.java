package com.huawei.audiodevicekit.datarouter.orm;

/**
 * A text column, which can also be matched with LIKE
 */
public class StringColumn extends Column<String> {
    public StringColumn(String name) {
        super(name);
    }

    public Statement like(String pattern) {
        return statement("LIKE ?", java.util.Collections.singletonList((Object) pattern));
    }
}
