package com.huawei.audiodevicekit.kitutils.condition;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Conditions under which a type is enabled; checked by the {@link ConditionHandler}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Conditions {
    /**
     * Extra conditions; {@code Condition.class} stands for none.
     */
    Class<? extends Condition>[] value() default Condition.class;

    /**
     * Whether the type is also enabled overseas; unless set, it is disabled there.
     */
    boolean oversea() default false;

    /**
     * Whether the type is also enabled in the commercial version.
     */
    boolean commercialVersion() default true;

    /**
     * Enabled only once the privacy statement is signed.
     */
    boolean followPrivacyStatement() default false;

    /**
     * Enabled only when the user takes part in the user experience programme.
     */
    boolean followUserExperienceInvolved() default false;

    /**
     * Enabled when either the privacy statement is signed or the user takes part in the user
     * experience programme.
     */
    boolean followUEIorPS() default false;

    /**
     * Packages the type is enabled in; empty or "[any]" for every package.
     */
    String[] packageName() default {};

    /**
     * Property that must be set for the type to be enabled; empty for none.
     */
    String property() default "";

    /**
     * The value the property must have; empty for "true".
     */
    String propertyHavingValue() default "";
}
