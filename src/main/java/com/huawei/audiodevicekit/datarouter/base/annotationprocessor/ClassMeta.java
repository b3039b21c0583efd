/*
 * Holds reflection metadata for one class: the class itself, a data type, and a list of field
 * descriptors, each with a name, a Clazz and three boolean flags. ClassMeta and FieldMeta are
 * filled only through their builders, whose setters write straight into one private instance that
 * build() hands out. findField uses the field list as a filter: a name is looked up by reflection
 * on the class only when some FieldMeta carries it.
 */
package com.huawei.audiodevicekit.datarouter.base.annotationprocessor;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

/**
 * ClassMeta
 */
public final class ClassMeta {
    private Clazz dataType;
    private List<FieldMeta> fieldMetas;
    private Clazz type;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Find the field by fieldName
     *
     * @param fieldName field name
     * @return Found field
     */
    @Nullable
    public Field findField(String fieldName) {
        // Both type and its clazz() must be set: a null type field, or a null clazz() result,
        // throws NullPointerException before the field list is checked.
        final Class<?> clazz = type.clazz();
        Objects.requireNonNull(clazz);
        // fieldMetas must be set or the loop throws; a null fieldName matches an entry whose name
        // is also null, because Objects.equals treats two nulls as equal.
        for (FieldMeta meta : fieldMetas) {
            if (Objects.equals(meta.name, fieldName)) {
                // The first listed match ends the search, and the reflective lookup runs on the
                // class taken from type.
                return ClassUtils.findField(clazz, fieldName);
            }
        }
        // Reached when fieldMetas is empty or no entry carries the requested name.
        return null;
    }

    public Clazz getDataType() {
        return dataType;
    }

    public List<FieldMeta> getFieldMetas() {
        return fieldMetas;
    }

    public Clazz getType() {
        return type;
    }

    private ClassMeta() {
    }

    /**
     * ClassMeta.Builder
     */
    public static class Builder {
        /**
         * build() returns this same object rather than a copy, so a setter called after build()
         * still changes the ClassMeta already handed out.
         */
        private final ClassMeta meta = new ClassMeta();

        public ClassMeta build() {
            return meta;
        }

        public Builder dataType(Clazz clazz) {
            meta.dataType = clazz;
            return this;
        }

        public Builder fieldMetas(List<FieldMeta> list) {
            meta.fieldMetas = list;
            return this;
        }

        public Builder type(Clazz clazz) {
            meta.type = clazz;
            return this;
        }
    }

    /**
     * Meta data for field value
     */
    public static final class FieldMeta {
        private boolean isDuplicatedType;
        private boolean isNumberType;
        private boolean isTimeType;
        private String name;
        private Clazz type;

        public static Builder builder() {
            return new Builder();
        }

        public String getName() {
            return name;
        }

        public Clazz getType() {
            return type;
        }

        public boolean isDuplicatedType() {
            return isDuplicatedType;
        }

        public boolean isNumberType() {
            return isNumberType;
        }

        public boolean isTimeType() {
            return isTimeType;
        }

        private FieldMeta() {
        }

        /**
         * FieldMeta.Builder
         */
        public static class Builder {
            /**
             * Same single-instance pattern as ClassMeta.Builder; flags whose setters are never
             * called stay false.
             */
            private final FieldMeta meta = new FieldMeta();

            public FieldMeta build() {
                return meta;
            }

            public Builder isDuplicatedType(boolean duplicatedType) {
                meta.isDuplicatedType = duplicatedType;
                return this;
            }

            public Builder isNumberType(boolean numberType) {
                meta.isNumberType = numberType;
                return this;
            }

            public Builder isTimeType(boolean timeType) {
                meta.isTimeType = timeType;
                return this;
            }

            public Builder name(String name) {
                meta.name = name;
                return this;
            }

            public Builder type(Clazz clazz) {
                meta.type = clazz;
                return this;
            }
        }
    }
}
