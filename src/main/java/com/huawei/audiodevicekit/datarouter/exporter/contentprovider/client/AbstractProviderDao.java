/*
 * Client-side DAO that reads and writes one entity type through a content provider whose URI is
 * built from the entity's export metadata. The constructor indexes the entity's field metadata by
 * Java field name and by column name and requires exactly one primary key; these maps drive the
 * conversions between cursors, ContentValues, entity objects and where clauses. Each provider call
 * first draws a fresh random request id and appends it to the URI as a query parameter. The call's
 * outcome is then wrapped in a ResultSet together with that id and, when logging is enabled, the
 * action logs fetched back for the same id. The typed query variants convert the raw cursor into
 * entities and close it.
 */
package com.huawei.audiodevicekit.datarouter.exporter.contentprovider.client;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.RoutingResult;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.ClassMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.exporter.ExportMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.DatabaseMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.DatabaseMeta.EntityMeta.EntityFieldMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.permission.Action;
import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLog;
import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLogHelper;
import com.huawei.audiodevicekit.datarouter.orm.DataRouterDao;
import com.huawei.audiodevicekit.datarouter.orm.DataRouterDaoUtils;
import com.huawei.audiodevicekit.datarouter.orm.ResultSet;
import com.huawei.audiodevicekit.datarouter.orm.WhereClause;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Description: AbstractProviderDao
 */
public abstract class AbstractProviderDao<T> implements DataRouterDao<T>, MetaProcessor {

    protected final ContentResolver resolver;

    protected final Class<T> entityType;

    protected final DataRouterMeta meta;

    protected final ClassMeta classMeta;

    protected final ExportMeta exportMeta;

    protected final DatabaseMeta.EntityMeta entityMeta;

    protected final Uri uri;

    /**
     * Keyed by Java field name, used when building where clauses from an entity. If two field
     * metas share a name, the later one overwrites the earlier.
     */
    protected final Map<String, DatabaseMeta.EntityMeta.EntityFieldMeta> javaNameMap = new HashMap<>();
    /**
     * Keyed by column name, used to map cursor columns and to build ContentValues.
     */
    protected final Map<String, DatabaseMeta.EntityMeta.EntityFieldMeta> dbNameMap = new HashMap<>();

    /**
     * Set exactly once by parseEntityMeta; a second primary key or none at all makes construction
     * fail.
     */
    protected DatabaseMeta.EntityMeta.EntityFieldMeta primaryKeyFieldInfo;

    /**
     * When false, getLogs returns an empty list without querying, so every ResultSet carries no
     * provider logs.
     */
    protected boolean isEnableLog;

    protected AbstractProviderDao(Context context, Class<T> entityType, boolean isSendLog) {
        this.resolver = context.getContentResolver();
        this.entityType = entityType;
        this.meta = Objects.requireNonNull(find(entityType));
        this.classMeta = Objects.requireNonNull(meta.getClassMeta());
        this.exportMeta = Objects.requireNonNull(meta.getExportMeta());
        this.entityMeta = Objects.requireNonNull(meta.getManagerMeta().getDatabaseMeta().getEntityMeta());
        this.uri = Uri.parse("content://" + exportMeta.getAuthority().getPackageName() + exportMeta.getPath());
        this.isEnableLog = isSendLog;

        // Must run after classMeta and entityMeta are assigned, because it reads entityMeta and
        // uses classMeta in its error messages.
        parseEntityMeta();
    }

    private void parseEntityMeta() {
        for (EntityFieldMeta meta : entityMeta.getFieldMetas()) {
            javaNameMap.put(meta.getFieldMeta().getName(), meta);
            dbNameMap.put(meta.getDbName(), meta);
            if (meta.isPrimaryKey()) {
                if (primaryKeyFieldInfo != null) {
                    throw new IllegalStateException(
                        String.format(Locale.ENGLISH, "Entity(%s), Table(%s), find more than 1 primary key",
                            classMeta.getType(), entityMeta.getTableName()));
                }
                primaryKeyFieldInfo = meta;
            }
        }

        // With no field flagged as primary key this throws NullPointerException carrying the
        // entity and table names.
        Objects.requireNonNull(primaryKeyFieldInfo,
            String.format(Locale.ENGLISH, "Entity(%s), Table(%s), missing primary key ",
                classMeta.getType(), entityMeta.getTableName()));
    }

    @Override
    public ResultSet<Integer> delete(WhereClause whereClause) {
        return delete(whereClause.getWhere(), whereClause.getSelectionArgs());
    }

    @Override
    public ResultSet<Integer> deleteByPrimary(@NonNull Object value) {
        Objects.requireNonNull(value);
        // The key is bound as a string argument via String.valueOf, so a Long 5 becomes "5" in
        // "<pk column> = ?".
        return delete(
            String.format(Locale.ENGLISH, "%s = ?", primaryKeyFieldInfo.getDbName()),
            new String[] {String.valueOf(value)}
        );
    }

    /**
     * Walks forward from the cursor's current position with moveToNext, so rows before that
     * position are skipped, and it does not close the cursor. Columns with no mapped field are
     * ignored, and each entity type needs a no-argument constructor reachable by newInstance.
     */
    @Override
    public List<T> fromCursor(@NonNull Cursor cursor) {
        Objects.requireNonNull(cursor);

        // return empty list when query result is empty
        if (cursor.getCount() == 0) {
            // The returned empty list is immutable, so callers must not add to it.
            return Collections.emptyList();
        }

        List<T> instances = new ArrayList<>();
        while (cursor.moveToNext()) {
            T instance;
            try {
                instance = entityType.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                throw new RuntimeException(
                    String.format(Locale.ENGLISH, "Entity(%s) do not have default constructor", entityType), e);
            }

            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                String dbName = cursor.getColumnName(i);
                if (dbNameMap.containsKey(dbName)) {
                    DatabaseMeta.EntityMeta.EntityFieldMeta fieldMeta = dbNameMap.get(dbName);
                    Field field = ClassUtils.findField(entityType, fieldMeta.getFieldMeta().getName());
                    ClassUtils.set(instance, field, DataRouterDaoUtils.getValueInCursor(fieldMeta, cursor, i));
                }
            }

            instances.add(instance);
        }
        return instances;
    }

    @Override
    public ContentValues fromEntity(@NonNull T entity) {
        Objects.requireNonNull(entity);

        // Every mapped column is handed to setContentValues with the field's current value, null
        // included.
        Set<String> fullSet = dbNameMap.keySet();
        ContentValues values = new ContentValues();
        for (String dbName : fullSet) {
            EntityFieldMeta fieldMeta = dbNameMap.get(dbName);
            Field field = ClassUtils.findField(entityType, fieldMeta.getFieldMeta().getName());
            Object value = ClassUtils.get(entity, field);

            DataRouterDaoUtils.setContentValues(values, field, fieldMeta, value);
        }

        return values;
    }

    /**
     * Description: get all action logs
     *
     * @param requestId request id
     * @return action logs of the request
     */
    public final List<ActionLog> getLogs(String requestId) {
        if (!isEnableLog) {
            return Collections.emptyList();
        }
        // try-with-resources closes the log cursor once the logs are read.
        try (Cursor logCursor = resolver.query(ActionLogHelper.generateUri(this.exportMeta.getAuthority(),
            requestId), null, null, null, null)) {
            return ActionLogHelper.fromCursor(logCursor);
        }
    }

    /**
     * Description: get request id and request uri
     *
     * @return request id and request uri
     */
    public final Pair<String, Uri> getRequestUri() {
        String requestId = StringUtils.random();
        Uri query = Uri.parse(uri.toString() + "?requestId=" + requestId);
        return new Pair<>(requestId, query);
    }

    @Override
    public ResultSet<Integer> insert(T entity) {
        ContentValues contentValues = fromEntity(entity);

        // remove entity value when primary key is auto generate
        if (primaryKeyFieldInfo.isAutoGenerate()) {
            contentValues.remove(primaryKeyFieldInfo.getDbName());
        }

        return insert(contentValues);
    }

    @Override
    public ResultSet<List<T>> query(T condition, String sortOrder) {
        // Builds the selection from non-null fields only; a condition with every field null yields
        // a WhereClause with null selection and null arguments, which selects all rows.
        return query(null, fromEntity(condition, true), sortOrder);
    }

    /**
     * try-with-resources closes the cursor even if fromCursor throws, so the typed query methods
     * never leak it.
     */
    private List<T> readAndClose(Cursor cursor) {
        try (Cursor owned = cursor) {
            return fromCursor(owned);
        }
    }

    @Override
    public ResultSet<List<T>> queryAll(String sortOrder) {
        return query(null, null, null, sortOrder)
            .map(this::readAndClose);
    }

    /**
     * Maps the cursor to at most one entity: the first row, or null when no row matches.
     */
    @Override
    public ResultSet<T> queryByPrimaryKey(@NonNull Object id) {
        Objects.requireNonNull(id);
        return query(null,
            String.format(Locale.ENGLISH, "%s = ?", primaryKeyFieldInfo.getDbName()),
            new String[] {String.valueOf(id)}, null)
            .map(cursor -> {
                List<T> list = readAndClose(cursor);
                return list.isEmpty() ? null : list.get(0);
            });
    }

    @Override
    public ResultSet<Integer> update(T entity) {
        // A request id is drawn here even if the provider is never called, so the failure result
        // still carries one. The key value is read through fromEntity, so it reflects whatever
        // setContentValues stored for that column.
        Pair<String, Uri> pair = getRequestUri();
        Object primaryKeyValue = fromEntity(entity).get(primaryKeyFieldInfo.getDbName());
        // With a null key no provider call is made. The result is unsuccessful, has count 0 and
        // holds a single locally built REQUEST_INVALID log.
        if (primaryKeyValue == null) {
            ActionLog log = ActionLogHelper.build(pair.second, Action.UPDATE, RoutingResult.REQUEST_INVALID,
                ObjectUtils.format("Entity(%s) primary key(%s) can not be null", entity.getClass().getSimpleName(),
                    primaryKeyFieldInfo.getDbName()));
            return new ResultSet<>(pair.first, false, 0, Collections.singletonList(log));
        }

        return update(entity, new WhereClause(primaryKeyFieldInfo.getDbName() + " = ?",
            new String[] {String.valueOf(primaryKeyValue)}));
    }

    @Override
    public ResultSet<Integer> delete(String whereClause, String[] whereArgs) {
        Pair<String, Uri> pair = getRequestUri();
        int result = resolver.delete(pair.second, whereClause, whereArgs);
        // Any non-negative count, zero included, counts as success.
        return new ResultSet<>(pair.first, result >= 0, result, getLogs(pair.first));
    }

    @Override
    public ResultSet<List<T>> query(String[] projection, WhereClause where, String sortOrder) {
        return query(projection, where.getWhere(), where.getSelectionArgs(), sortOrder).map(this::readAndClose);
    }

    @Override
    public ResultSet<Cursor> query(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Pair<String, Uri> pair = getRequestUri();
        Cursor cursor = resolver.query(pair.second, projection, selection, selectionArgs, sortOrder);
        // Success means only that the cursor is non-null. This raw cursor belongs to the caller,
        // who must close it; the typed variants do so through readAndClose.
        return new ResultSet<>(pair.first, cursor != null, cursor, getLogs(pair.first));
    }

    @Override
    public ResultSet<Integer> insert(ContentValues contentValues) {
        Pair<String, Uri> pair = getRequestUri();
        Uri result = resolver.insert(pair.second, contentValues);
        // The count is 1 when the provider returns a URI for the new row, otherwise 0.
        return new ResultSet<>(pair.first, result != null, result != null ? 1 : 0, getLogs(pair.first));
    }

    @Override
    public WhereClause fromEntity(@NonNull T entity, boolean isSkipNull) {
        Objects.requireNonNull(entity);
        Set<String> fullSet = javaNameMap.keySet();
        List<String> whereClauses = new ArrayList<>();
        List<String> args = new ArrayList<>();

        for (String javaName : fullSet) {
            Field field = ClassUtils.findField(entityType, javaName);
            // Checked before the null skip, so any mapped primitive field makes every call fail
            // for this entity, whatever its value.
            if (field.getType().isPrimitive()) {
                throw new RuntimeException(
                    String.format(Locale.ENGLISH, "Entity(%s), Field(%s) do not support Primitive type, use Box Type instead",
                        entityType, javaName));
            }

            EntityFieldMeta fieldMeta = javaNameMap.get(javaName);
            String dbName = fieldMeta.getDbName();
            Object value = ClassUtils.get(entity, field);
            // With isSkipNull true, null fields add no condition at all. With it false, a null
            // becomes "<column> is null", which takes no argument.
            if (isSkipNull && value == null) {
                continue;
            }

            if (value == null) {
                whereClauses.add(String.format(Locale.ENGLISH, "%s is null", dbName));
            } else {
                // Clause and argument are appended in the same iteration, so the placeholders and
                // args stay aligned. For fields name="a" and age=null with isSkipNull false, the
                // clauses are "name = ?" and "age is null" and the args are ["a"]; their order
                // follows HashMap iteration.
                whereClauses.add(String.format(Locale.ENGLISH, "%s = ?", dbName));
                args.add(String.valueOf(value));
            }
        }

        if (whereClauses.isEmpty()) {
            return new WhereClause(null, null);
        } else {
            return new WhereClause(DataRouterDaoUtils.concatWhereClause(whereClauses),
                args.toArray(new String[0]));
        }
    }

    @Override
    public ResultSet<Integer> update(T entity, WhereClause where) {
        // The ContentValues include every mapped column, the primary key among them, so fields
        // left null are also sent to the provider.
        return update(fromEntity(entity), where.getWhere(), where.getSelectionArgs());
    }

    @Override
    public ResultSet<Integer> update(ContentValues contentValues, String selection, String[] selectionArgs) {
        Pair<String, Uri> pair = getRequestUri();
        int updateCount = resolver.update(pair.second, contentValues, selection, selectionArgs);
        // As with delete, any non-negative count is reported as success.
        return new ResultSet<>(pair.first, updateCount >= 0, updateCount, getLogs(pair.first));
    }
}
