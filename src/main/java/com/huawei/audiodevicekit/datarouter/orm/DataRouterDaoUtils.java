package com.huawei.audiodevicekit.datarouter.orm;

import android.content.ContentValues;
import android.database.Cursor;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.DatabaseMeta;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class DataRouterDaoUtils {
    private static final String TAG = "DataRouter_DataRouterDaoUtils";

    private DataRouterDaoUtils() {

    }

    /**
     * Concat queries with connector "and"
     *
     * @param statements a list of queries
     * @return  one query
     */
    public static String concatWhereClause(List<String> statements) {
        // Items are joined as given. An empty list yields an empty string and one item yields
        // itself. Example: ["a = ?", "b = ?"] gives "a = ? and b = ?".
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < statements.size(); i++) {
            if (i > 0) {
                result.append(" and ");
            }

            result.append(statements.get(i));
        }

        return result.toString();
    }

    /**
     * Get value in the cursor, according to type of dbType in entityFieldMeta
     *
     * @param efm   {@link DatabaseMeta.EntityMeta.EntityFieldMeta}
     * @param cursor  the given cursor
     * @param colIndex  the column index
     * @param <T>  return type
     * @return   value retrieved
     */
    public static <T> T getValueInCursor(DatabaseMeta.EntityMeta.EntityFieldMeta efm, Cursor cursor, int colIndex) {

        Method method;
        try {
            // The getter is picked by name, so dbType must match a Cursor getter suffix exactly:
            // "String" selects getString(int) and "Long" selects getLong(int). Any other value
            // ends in a RuntimeException.
            method = Cursor.class.getMethod("get" + efm.getDbType(), int.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(String.format("Field(%s),javaType(%s),dbType %s is unknown",
                    efm.getFieldMeta().getName(), efm.getFieldMeta().getType(), efm.getDbType()), e);
        }

        try {
            // The cast is unchecked, so a T that does not match the getter's return type fails
            // with ClassCastException at the caller. Errors thrown by the cursor itself arrive
            // wrapped in InvocationTargetException.
            return (T) method.invoke(cursor, colIndex);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(String.format("Field(%s),javaType(%s),dbType(%s),dbName(%s) get from cursor failed",
                    efm.getFieldMeta().getName(), efm.getFieldMeta().getType(), efm.getDbType(),
                    efm.getDbName()),
                    e);
        }
    }

    /**
     * Set value to the ContentValues, according to the field type
     *
     * @param contentValue   the target ContentValues
     * @param field  {@link Field}
     * @param efm   {@link DatabaseMeta.EntityMeta.EntityFieldMeta}
     * @param value value need to be set
     */

    public static void setContentValues(ContentValues contentValue, Field field, DatabaseMeta.EntityMeta.EntityFieldMeta efm, Object value) {
        String dbName = efm.getDbName();
        // Dispatch uses the field's declared type, not the runtime type of value. A value of
        // another type fails the cast with ClassCastException, while null passes every cast and is
        // put as null.
        if (field.getType() == String.class) {
            contentValue.put(dbName, (String) value);
        } else if (field.getType() == Long.class || field.getType() == long.class) {
            contentValue.put(dbName, (Long) value);
        } else if (field.getType() == Integer.class || field.getType() == int.class) {
            contentValue.put(dbName, (Integer) value);
        } else if (field.getType() == Double.class || field.getType() == double.class) {
            contentValue.put(dbName, (Double) value);
        } else if (field.getType() == Float.class || field.getType() == float.class) {
            contentValue.put(dbName, (Float) value);
        } else if (field.getType() == Boolean.class || field.getType() == boolean.class) {
            contentValue.put(dbName, (Boolean) value);
        } else if (field.getType() == Short.class || field.getType() == short.class) {
            contentValue.put(dbName, (Short) value);
        } else if (field.getType() == Byte.class || field.getType() == byte.class) {
            contentValue.put(dbName, (Byte) value);
        } else if (field.getType() == byte[].class) {
            contentValue.put(dbName, (byte[]) value);
        } else {
            // Unsupported types are logged and left out of contentValue rather than thrown.
            Logger logger = Plugin.get(Logger.class);
            logger.e(TAG, "unknown field(%s) type:%s,skip it", field.getName(), field.getType().getName());
        }
    }
}
