/*
 * Decides whether a data type may be processed by reading the Conditions annotation on that type
 * and checking its fields against runtime values from the Properties plugin and against the
 * source. Each filterBy method gets the annotation through resolveType, which caches found
 * annotations in a map that all filters share. A type with no annotation passes every filter. A
 * failing filter logs a warning with the type's simple name and returns false. The class registers
 * as a Plugin and provides itself as the ConditionHandler.
 */
package com.huawei.audiodevicekit.datarouter.condition;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.condition.Condition;
import com.huawei.audiodevicekit.kitutils.condition.ConditionHandler;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/** 条件过滤的实现类 */
@AutoSpi(Plugin.class)
public class ConditionManager implements ConditionHandler, Plugin<ConditionHandler> {
    private static final String TAG = "DataRouter_ConditionManager";
    /**
     * Maps each type to its Conditions annotation and is filled by resolveType; ConcurrentHashMap
     * lets filters run on different threads. Types without the annotation are never stored, so
     * their annotation is read again on every call.
     */
    private final Map<Class<?>, Conditions> conditionsMap = new ConcurrentHashMap<>();

    /**
     * Looks up the ConditionHandler plugin through Plugin.get, typed as ConditionManager.
     */
    public static ConditionManager getInstance() {
        return Plugin.get(ConditionHandler.class, ConditionManager.class);
    }

    /**
     * An empty array, or a single "[any]" entry, means no package restriction; "[any]" placed
     * among other names is compared like an ordinary name.
     */
    private boolean isAnyPackageName(String[] packageNames) {
        // 空注解或者注解是any的，允许所有包处理数据
        return packageNames.length == 0 || (packageNames.length == 1 && "[any]".equals(packageNames[0]));
    }

    private Conditions resolveType(Class<?> type) {
        if (conditionsMap.containsKey(type)) {
            return conditionsMap.get(type);
        }

        // Reads the annotation straight from the class; null means the type declares no
        // conditions, which every filter treats as a pass.
        Conditions conditions = type.getAnnotation(Conditions.class);
        if (conditions == null) {
            return null;
        }
        conditionsMap.put(type, conditions);
        return conditions;
    }

    @Override
    public <T> boolean filterByCommercialVersion(Object source, Class<T> type) {
        boolean actual = Plugin.get(Properties.class).isCommercialVersion();
        Conditions conditions = resolveType(type);
        // Blocks only when the build is commercial and the type's commercialVersion() is false;
        // every other combination passes.
        boolean test = conditions == null || conditions.commercialVersion() || !actual;
        if (!test) {
            Logger.logger().w(TAG, "[%s] is disabled for commercial version", type.getSimpleName());
        }
        return test;
    }

    @Override
    public <T> boolean filterByConditions(Object source, Class<T> type) {
        Conditions conditions = resolveType(type);
        if (conditions == null) {
            return true;
        }

        // Each listed class is instantiated afresh on every call, and the loop stops at the first
        // condition that rejects, so later classes are not created.
        for (Class<? extends Condition> clz : conditions.value()) {
            // 跳过无效的过滤
            if (clz == Condition.class) {
                continue;
            }

            Condition condition = ClassUtils.newInstance(clz);
            // A class that ClassUtils.newInstance returns null for is ignored rather than counted
            // as a rejection.
            if (condition != null && !condition.filter(source, type, conditions)) {
                Logger.logger().w(TAG, "[%s] is disabled for condition: %s", type.getSimpleName(), clz.getSimpleName());
                return false;
            }
        }
        return true;
    }

    @Override
    public <T> boolean filterByCountry(Object source, Class<T> type) {
        boolean onlySupportOversea = Plugin.get(Properties.class).isOversea(source);
        Conditions conditions = resolveType(type);
        // Blocks only when Properties reports oversea for this source and the type does not set
        // oversea().
        boolean test = conditions == null || !onlySupportOversea || conditions.oversea();
        if (!test) {
            Logger.logger().w(TAG, "[%s] is disabled for oversea", type.getSimpleName());
        }
        return test;
    }

    /**
     * source must be a Context, because it is cast before the annotation is checked; even a type
     * without conditions needs a Context source.
     */
    @Override
    public <T> boolean filterByPackageName(Object source, Class<T> type) {
        // 使用源执行过滤，不对源进行记录
        String pkgName = ((Context) source).getPackageName();
        Conditions conditions = resolveType(type);
        if (conditions == null) {
            return true;
        }

        String[] packName = conditions.packageName();
        if (isAnyPackageName(packName)) {
            return true;
        }

        // Passes if any listed name equals the source's package name, and a warning is logged for
        // each non-matching name checked on the way, so warnings can precede a later match.
        return Streams.anyMatch(Arrays.asList(packName), name -> {
            boolean isMatched = Objects.equals(name, pkgName);
            if (!isMatched) {
                Logger.logger().w(TAG, "[%s] is disabled for package mismatching to (%s)", type.getSimpleName(), name);
            }
            return isMatched;
        });
    }

    @Override
    public <T> boolean filterByPrivacyStatement(Object source, Class<T> type) {
        boolean privacyStatementSigned = Plugin.get(Properties.class).privacyStatement();
        Conditions conditions = resolveType(type);
        // Blocks only when the type sets followPrivacyStatement() and the privacy statement is not
        // signed.
        boolean test = conditions == null || !conditions.followPrivacyStatement() || privacyStatementSigned;
        if (!test) {
            Logger.logger().w(TAG, "[%s] is disabled for privacy statement unsigned", type.getSimpleName());
        }
        return test;
    }

    @Override
    public <T> boolean filterByProperty(Object source, Class<T> type) {
        Conditions conditions = resolveType(type);
        if (conditions == null) {
            return true;
        }

        String property = conditions.property();
        // An empty property name means the type sets no property condition.
        if (StringUtils.isEmpty(property)) {
            return true;
        }

        String value = Plugin.get(Properties.class).get(property);
        String need = conditions.propertyHavingValue();

        boolean enabled;
        // With no required value, the property must parse as true; Boolean.parseBoolean ignores
        // case, so "TRUE" enables while "1" or null disables. Otherwise the value must equal
        // propertyHavingValue exactly, so a need of "2" matches only "2".
        if (StringUtils.isEmpty(need)) {
            enabled = Boolean.parseBoolean(value);
        } else {
            enabled = Objects.equals(value, need);
        }

        if (!enabled) {
            Logger.logger()
                    .w(TAG, "[%s] is disabled for property: %s, value=%s", type.getSimpleName(), property, value);
        }
        return enabled;
    }

    @Override
    public <T> boolean filterByUEIorPS(Object source, Class<T> type) {
        boolean userExperienceInvolved = Plugin.get(Properties.class).userExperienceInvolved(source);
        boolean privacyStatementSigned = Plugin.get(Properties.class).privacyStatement();

        Conditions conditions = resolveType(type);
        // A signed privacy statement or user experience involvement is enough on its own; the type
        // is blocked only when it sets followUEIorPS() and both are false. Both properties are
        // read even when the annotation is absent.
        boolean test = conditions == null
                || !conditions.followUEIorPS()
                || privacyStatementSigned
                || userExperienceInvolved;
        if (!test) {
            Logger.logger()
                    .w(TAG,
                            "[%s] is disabled for privacy statement unsigned and user experience not involved",
                            type.getSimpleName());
        }
        return test;
    }

    @Override
    public <T> boolean filterByUserExperienceInvolved(Object source, Class<T> type) {
        boolean userExperienceInvolved = Plugin.get(Properties.class).userExperienceInvolved(source);
        Conditions conditions = resolveType(type);
        // Blocks only when the type sets followUserExperienceInvolved() and Properties reports no
        // involvement for this source.
        boolean test = conditions == null || !conditions.followUserExperienceInvolved() || userExperienceInvolved;
        if (!test) {
            Logger.logger()
                    .w(TAG, "[%s] is disabled for user experience not involved", type.getSimpleName());
        }
        return test;
    }

    @NonNull
    @Override
    public ConditionHandler provide(@Nullable ConditionHandler existPlugin) {
        return this;
    }
}
