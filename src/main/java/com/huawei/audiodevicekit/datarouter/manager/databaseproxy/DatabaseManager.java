/*
 * Resolves a Room database and DAO for an entity class from its database metadata, and inserts a
 * context's data through that DAO. findDatabase finds the single DataRouterDatabaseUpgrade plugin
 * whose annotation names the entity's database. It builds the database with migrations produced
 * from that plugin's per-version SQL and caches the result by entity and by name. findDao then
 * fetches the DAO from the built database by reflection. onCreate must supply the Android Context
 * before findDatabase builds any database that is not yet cached. inserts ties these together and
 * brackets the write with start and end lifecycle events.
 */
package com.huawei.audiodevicekit.datarouter.manager.databaseproxy;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager.DatabaseMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.annotations.manager.DataRouterDatabase;
import com.huawei.audiodevicekit.datarouter.base.context.DataRouterContext;
import com.huawei.audiodevicekit.datarouter.base.lifecycle.LifecycleEventBus;
import com.huawei.audiodevicekit.datarouter.base.manager.database.DataRouterDatabaseUpgrade;
import com.huawei.audiodevicekit.datarouter.base.manager.database.RoomDao;
import com.huawei.audiodevicekit.datarouter.manager.databaseproxy.builder.RoomDatabaseBuilder;
import com.huawei.audiodevicekit.datarouter.orm.room.RoomDaoApi;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Pair;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 数据库组件实现
 */
@AutoSpi(Plugin.class)
public final class DatabaseManager implements MetaProcessor, Plugin<DataRouterComponent>,
    DataRouterComponent {
    /**
     * DatabaseManager类的日志标题
     */
    public static final String TAG = "DataRouter_DatabaseManager";

    /**
     * The entity caches are keyed by entity class and the name cache by database name. All are
     * static, so they are shared by every DatabaseManager. They are read and written only inside
     * the synchronized findDao and findDatabase. Entities that name the same database share one
     * RoomDatabase.
     */
    private static final Map<Class<?>, RoomDatabase> ENTITY_DATABASE_MAP = new HashMap<>();
    private static final Map<String, RoomDatabase> NAME_DATABASE_MAP = new HashMap<>();
    private static final Map<Class<?>, RoomDaoApi<?>> ENTITY_DAO_MAP = new HashMap<>();
    /**
     * Set only by onCreate. It is read only when a new database is built, so cached lookups work
     * without it.
     */
    private Context context;

    /**
     * Returns an empty array when the version is 1. Otherwise it asks the upgrade plugin for one
     * script list per step. For version 3 it queries onUpgrade(1) for the 1→2 step and
     * onUpgrade(2) for the 2→3 step.
     */
    private Migration[] createMigrations(String databaseName,
        DataRouterDatabaseUpgrade orm,
        int databaseVersion) {
        if (databaseVersion == 1) { // database起始版本号为1
            return new Migration[0]; // 第一个版本无需考虑升级，返回空即可
        }

        Map<Integer, List<String>> migrationSqlMap = new HashMap<>();
        for (int version = 1; version < databaseVersion; version++) { // 查询每一个版本的升级脚本
            // A null script list is treated as empty. The step is still recorded, so the migration
            // runs but executes nothing for it.
            List<String> stringList = ObjectUtils.defaultIfNull(orm.onUpgrade(version), Collections.emptyList());
            if (stringList.isEmpty()) {
                Plugin.get(Logger.class).w(TAG,
                    "database(%s) migration %d -> %d is not provided, it may cause error",
                    databaseName, version, version + 1);
            }
            migrationSqlMap.put(version, stringList);
        }

        return getMigrations(databaseVersion, databaseName, migrationSqlMap);
    }

    /**
     * 获取 DatabaseManager 处理类唯一实例
     *
     * @return DatabaseManager 处理类的实例
     */
    public static DatabaseManager getInstance() {
        return Plugin.get(DataRouterComponent.class, DatabaseManager.class);
    }

    private Migration[] getMigrations(int databaseVersion, String databaseName,
        Map<Integer, List<String>> migrationSqlMap) {
        // Builds databaseVersion − 1 migrations, each going straight from a start version to the
        // current version. For version 3 these are 1→3 and 2→3, so a database at any older version
        // has one direct migration.
        Migration[] migrations = new Migration[databaseVersion - 1];
        for (int version = 1; version < databaseVersion; version++) {
            migrations[version - 1] = new Migration(version, databaseVersion) {
                @Override
                public void migrate(@NonNull SupportSQLiteDatabase database) {
                    // Replays every step from this migration's start version in order. Migration
                    // 1→3 runs the scripts for step 1 and then for step 2.
                    for (int v = startVersion; v < endVersion; v++) {
                        List<String> list = migrationSqlMap.get(v);
                        if (!ObjectUtils.isEmpty(list)) {
                            Plugin.get(Logger.class).v(TAG, ObjectUtils.format("execute database"
                                + "(%s) migration from %d to %d,include %d sql",
                                databaseName, v, v + 1, list.size()));
                            // Copies the loop variable into an effectively final local so the
                            // lambda can capture it.
                            int finalVersion = v;
                            Streams.forEach(list, sql -> {
                                executeMigrationSql(database, finalVersion, sql);
                            });
                        }
                    }
                }

                private void executeMigrationSql(SupportSQLiteDatabase database, int version, String sql) {
                    // A failing statement throws out of migrate, so later statements and steps are
                    // not run.
                    database.execSQL(sql);
                    Plugin.get(Logger.class).v(TAG, ObjectUtils.format("execute migration(%d,%d) sql: %s",
                        version, version + 1, sql));
                }
            };
        }
        return migrations;
    }

    /**
     * 查找实体类对应的DAO
     *
     * @param entity 实体类数据
     * @param <T> 实体类的泛型
     * @return DAO的API接口
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> RoomDaoApi<T> findDao(Class<T> entity) {
        // Cache hit. Only a result that reaches the put below is cached, so an entity that
        // returned null or threw is resolved again on the next call.
        if (ENTITY_DAO_MAP.containsKey(entity)) {
            return (RoomDaoApi<T>) ENTITY_DAO_MAP.get(entity);
        }

        // An entity without database metadata gets null here rather than an exception.
        RoomDatabase database = findDatabase(entity);
        if (database == null) {
            return null;
        }

        DataRouterMeta meta = filter(entity, MetaMatcher.IS_MANAGER_BY_DATABASE);
        if (meta == null) {
            throw new IllegalStateException(ObjectUtils.format("%s is not managed as database entity", entity));
        }

        DatabaseMeta databaseMeta = MetaMatcher.IS_MANAGER_BY_DATABASE.get(meta);
        // Finds the DAO accessor on the database's own class by a method name equal to the DAO
        // type's simple name, then invokes it with no arguments.
        Method method = ClassUtils.findMethod(database.getClass(), databaseMeta.getDao().simpleName());
        RoomDaoApi<T> dao = (RoomDaoApi<T>) ClassUtils.invoke(method, database);
        ENTITY_DAO_MAP.put(entity, dao);
        return dao;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends RoomDatabase> T findDatabase(Class<?> entity) {
        // Returned straight from the cache, skipping the metadata and plugin checks below.
        if (ENTITY_DATABASE_MAP.containsKey(entity)) {
            return (T) ENTITY_DATABASE_MAP.get(entity);
        }
        DataRouterMeta meta = filter(entity, MetaMatcher.IS_MANAGER_BY_DATABASE);
        if (meta == null) {
            return null;
        }
        DatabaseMeta databaseMeta = MetaMatcher.IS_MANAGER_BY_DATABASE.get(meta);
        String databaseName = databaseMeta.getDatabase();
        // A second entity that names an already built database reuses that instance and is
        // recorded against it.
        if (NAME_DATABASE_MAP.containsKey(databaseName)) {
            RoomDatabase shared = NAME_DATABASE_MAP.get(databaseName);
            ENTITY_DATABASE_MAP.put(entity, shared);
            return (T) shared;
        }
        // Every upgrade plugin must carry @DataRouterDatabase. One plugin without it makes this
        // throw, even when that plugin belongs to another database.
        List<Pair<DataRouterDatabaseUpgrade, DataRouterDatabase>> databaseUpgrades =
            Streams.map(Plugin.gets(DataRouterDatabaseUpgrade.class), it -> {
                DataRouterDatabase annotation = it.getClass().getAnnotation(DataRouterDatabase.class);
                if (annotation == null) {
                    String msg = ObjectUtils.format(
                        "DataRouterDatabaseUpgrade %s is not annotated with @DataRouterDatabase",
                        it.getClass().getSimpleName());
                    throw new IllegalStateException(msg);
                }
                return new Pair<>(it, annotation);
            });
        List<Pair<DataRouterDatabaseUpgrade, DataRouterDatabase>> upgrades = Streams
            .filter(databaseUpgrades, p -> {
                // Matches on the annotation value equal to the database name.
                return Objects.equals(databaseName, p.v.value());
            });

        // Exactly one plugin must match. Zero or several matches throw, and nothing is built or
        // cached.
        if (upgrades.isEmpty()) {
            throw new IllegalStateException(ObjectUtils.format(
                "%s do not match any database annotated @DataRouterDatabase", databaseName));
        }

        if (upgrades.size() > 1) {
            String classNames = Streams.join(",", Streams.map(upgrades, p -> {
                return p.k.getClass().getSimpleName();
            }));
            throw new IllegalStateException(ObjectUtils.format(
                "%s matches multiple databases annotated @DataRouterDatabase: %s", databaseName, classNames));
        }
        Class<? extends RoomDatabase> databaseType = databaseMeta.getDatabaseType().clazz();
        Objects.requireNonNull(databaseType);
        try {
            // The matched annotation's version sets the database version. The plugin supplies the
            // SQL for each step up to that version.
            RoomDatabase.Builder migrations = Room.databaseBuilder(context, databaseType,
                databaseName).addMigrations(
                createMigrations(databaseName, upgrades.get(0).k, upgrades.get(0).v.version()));

            // The final build is delegated to the RoomDatabaseBuilder plugin. Only its result is
            // stored under both the entity and the database name.
            T t = (T) Plugin.get(RoomDatabaseBuilder.class).build(databaseType, migrations);
            ENTITY_DATABASE_MAP.put(entity, t);
            NAME_DATABASE_MAP.put(databaseName, t);
            return t;
        } catch (Exception e) {
            // Any build failure is wrapped. Because nothing was cached, a later call tries the
            // build again.
            throw new IllegalStateException("create database failed", e);
        }
    }

    /**
     * 向数据库中插入数据
     *
     * @param context 数据上下文对象
     */
    @SuppressWarnings("unchecked")
    public void inserts(DataRouterContext context) {
        // findDatabase and findDao may throw on bad metadata or plugins. A null database, a null
        // DAO or empty data only logs an error and returns without posting events.
        Class<?> dataType = context.dataType();
        String simpleName = dataType.getSimpleName();
        Plugin.get(Logger.class).i(TAG, "receive data[%s] to database", simpleName);
        RoomDatabase database = findDatabase(dataType);
        if (database == null) {
            Plugin.get(Logger.class).e(TAG, "%s: database is null", simpleName);
            return;
        }
        RoomDao dao = findDao(dataType);
        if (dao == null) {
            Plugin.get(Logger.class).e(TAG, "%s: dao is null", simpleName);
            return;
        }
        List<Object> data = context.data();
        if (ObjectUtils.isEmpty(data)) {
            Plugin.get(Logger.class).e(TAG, "[%s]data is empty", context.dataType().getSimpleName());
            return;
        }
        // The start event is posted only once the database, DAO and data are confirmed. If
        // dao.inserts throws, the end event is not posted.
        LifecycleEventBus.manager().postStartEvent(context);
        dao.inserts(data);
        Plugin.get(Logger.class).i(TAG, "[%s]inserts success, size = %d", context.dataType().getSimpleName(),
            data.size());
        LifecycleEventBus.manager().postEndEvent(context);
    }

    @Override
    public void onCreate(Object instance, Object... params) {
        // The first argument must be a Context, or the cast throws ClassCastException.
        context = (Context) instance;
    }

    @Override
    public void onDestroy(Object instance, Object... params) {

    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent instance) {
        return this;
    }

    @Override
    public ComponentType type() {
        return ComponentType.FRAMEWORK;
    }
}
