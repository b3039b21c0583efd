package com.huawei.audiodevicekit.datarouter.orm;

/**
 * A where clause with ? placeholders and the values bound to them, as a content resolver takes
 * them
 */
public class WhereClause {
    private final String where;
    private final String[] selectionArgs;

    public WhereClause(String where, String[] selectionArgs) {
        this.where = where;
        this.selectionArgs = selectionArgs;
    }

    public String getWhere() {
        return where;
    }

    public String[] getSelectionArgs() {
        return selectionArgs;
    }
}
