package com.huawei.audiodevicekit.kitutils.condition;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the {@link Conditions} of a type; the implementation is provided as a plugin.
 */
public interface ConditionHandler {
    <T> boolean filterByCommercialVersion(Object source, Class<T> type);

    <T> boolean filterByConditions(Object source, Class<T> type);

    <T> boolean filterByCountry(Object source, Class<T> type);

    <T> boolean filterByPackageName(Object source, Class<T> type);

    <T> boolean filterByPrivacyStatement(Object source, Class<T> type);

    <T> boolean filterByProperty(Object source, Class<T> type);

    <T> boolean filterByUEIorPS(Object source, Class<T> type);

    <T> boolean filterByUserExperienceInvolved(Object source, Class<T> type);

    /**
     * Whether the type passes every check for the source.
     */
    default <T> boolean filter(Object source, Class<T> type) {
        return filterByPackageName(source, type)
            && filterByCountry(source, type)
            && filterByCommercialVersion(source, type)
            && filterByPrivacyStatement(source, type)
            && filterByUserExperienceInvolved(source, type)
            && filterByUEIorPS(source, type)
            && filterByProperty(source, type)
            && filterByConditions(source, type);
    }

    /**
     * The types that pass every check for the source, in their order.
     */
    static <C extends Class<?>> List<C> filterTypes(Object source, List<C> types) {
        List<C> result = new ArrayList<>();
        if (types == null) {
            return result;
        }
        ConditionHandler handler = Plugin.get(ConditionHandler.class);
        for (C type : types) {
            if (type != null && handler.filter(source, (Class<?>) type)) {
                result.add(type);
            }
        }
        return result;
    }

    /**
     * The instances whose classes pass every check for the source, in their order.
     */
    static <T> List<T> filterInstances(Object source, List<T> instances) {
        List<T> result = new ArrayList<>();
        if (instances == null) {
            return result;
        }
        ConditionHandler handler = Plugin.get(ConditionHandler.class);
        for (T instance : instances) {
            if (instance != null && handler.filter(source, instance.getClass())) {
                result.add(instance);
            }
        }
        return result;
    }
}
