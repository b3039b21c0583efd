/*
 * Holds the metadata gathered for a database, its DAO and its entity, as plain mutable holders
 * filled through builders. A DatabaseMeta holds one EntityMeta, which in turn holds a list of
 * EntityFieldMeta carrying per-field column data. Each builder writes straight into the object it
 * will return, so build() hands back that same instance without any validation. Any field that is
 * never set stays null, zero or false.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor.manager;

import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.ClassMeta;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;

import java.util.List;

/**
 * 数据库元数据
 */
public final class DatabaseMeta {
    private Clazz dao;
    private String database;
    private Clazz databaseType;
    private EntityMeta entityMeta;
    private Clazz implementer;
    private Clazz databaseDefinitionType;

    /**
     * Starts from a fresh empty instance; any field not set before build() stays null.
     */
    public static Builder builder() {
        return new Builder(new DatabaseMeta());
    }

    /**
     * Private, so instances come only through builder() or an existing instance's newBuilder().
     */
    private DatabaseMeta() {}

    public Clazz getDao() {
        return dao;
    }

    public String getDatabase() {
        return database;
    }

    public Clazz getDatabaseType() {
        return databaseType;
    }

    public EntityMeta getEntityMeta() {
        return entityMeta;
    }

    public Clazz getImplementer() {
        return implementer;
    }

    /**
     * The returned builder wraps this very instance rather than a copy, so its setters change this
     * object and every holder of it, and build() returns this again.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Each fluent setter assigns one field and returns the builder for chaining; calling a setter
     * twice keeps the last value.
     */
    public static class Builder {
        private final DatabaseMeta meta;

        public Builder(DatabaseMeta meta) {
            this.meta = meta;
        }

        /**
         * Returns the wrapped instance itself, so calling build() twice yields the same object and
         * later setter calls still change it.
         */
        public DatabaseMeta build() {
            return meta;
        }

        public Builder dao(Clazz dao) {
            meta.dao = dao;
            return this;
        }

        public Builder database(String database) {
            meta.database = database;
            return this;
        }

        public Builder databaseType(Clazz databaseType) {
            meta.databaseType = databaseType;
            return this;
        }

        public Builder entityMeta(EntityMeta entityMeta) {
            meta.entityMeta = entityMeta;
            return this;
        }

        public Builder implementer(Clazz implementer) {
            meta.implementer = implementer;
            return this;
        }
    }

    /**
     * Entity metadata: the entity's class metadata, its per-field column metadata, the table name,
     * an implementing class and a database version.
     */
    public static final class EntityMeta {
        private ClassMeta classMeta;
        private List<EntityFieldMeta> fieldMetas;
        /**
         * Stays 0 when the builder never sets it.
         */
        private int databaseVersion;
        private Clazz implementer;
        private String tableName;

        public static Builder builder() {
            return new Builder();
        }

        private EntityMeta() {}

        public ClassMeta getClassMeta() {
            return classMeta;
        }

        public int getDatabaseVersion() {
            return databaseVersion;
        }

        /**
         * Returns the list that was passed to the builder, not a copy, so later changes to that
         * list show here.
         */
        public List<EntityFieldMeta> getFieldMetas() {
            return fieldMetas;
        }

        public Clazz getImplementer() {
            return implementer;
        }

        public String getTableName() {
            return tableName;
        }

        /**
         * Unlike DatabaseMeta.Builder, this builder always creates a new EntityMeta and has no way
         * to reopen an existing one.
         */
        public static class Builder {
            private final EntityMeta meta;

            public Builder() {
                this.meta = new EntityMeta();
            }

            public EntityMeta build() {
                return meta;
            }

            public Builder classMeta(ClassMeta classMeta) {
                meta.classMeta = classMeta;
                return this;
            }

            public Builder databaseVersion(int databaseVersion) {
                meta.databaseVersion = databaseVersion;
                return this;
            }

            public Builder fieldMetas(List<EntityFieldMeta> fieldMetas) {
                meta.fieldMetas = fieldMetas;
                return this;
            }

            public Builder implementer(Clazz implementer) {
                meta.implementer = implementer;
                return this;
            }

            public Builder tableName(String tableName) {
                meta.tableName = tableName;
                return this;
            }
        }

        /**
         * Column-level metadata for one entity field, linking the field's class metadata to its
         * column name and column type.
         */
        public static final class EntityFieldMeta {
            private String dbName;
            private String dbType;
            private ClassMeta.FieldMeta fieldMeta;
            private boolean isAutoGenerate = false;
            private boolean isPrimaryKey = false;

            public static Builder builder() {
                return new Builder();
            }

            private EntityFieldMeta() {}

            public String getDbName() {
                return dbName;
            }

            public String getDbType() {
                return dbType;
            }

            public ClassMeta.FieldMeta getFieldMeta() {
                return fieldMeta;
            }

            public boolean isAutoGenerate() {
                return isAutoGenerate;
            }

            public boolean isPrimaryKey() {
                return isPrimaryKey;
            }

            public static class Builder {
                private final EntityFieldMeta meta;

                public Builder() {
                    this.meta = new EntityFieldMeta();
                }

                public EntityFieldMeta build() {
                    return meta;
                }

                public Builder dbName(String dbName) {
                    meta.dbName = dbName;
                    return this;
                }

                public Builder dbType(String dbType) {
                    meta.dbType = dbType;
                    return this;
                }

                public Builder fieldMeta(ClassMeta.FieldMeta fieldMeta) {
                    meta.fieldMeta = fieldMeta;
                    return this;
                }

                public Builder isAutoGenerate(boolean autoGenerate) {
                    meta.isAutoGenerate = autoGenerate;
                    return this;
                }

                public Builder isPrimaryKey(boolean primaryKey) {
                    meta.isPrimaryKey = primaryKey;
                    return this;
                }
            }
        }
    }
}
