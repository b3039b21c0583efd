/*
 * Checks that an Integer is at least a bound's minimum value. bind must run before getKey or
 * validate, since bind sets both the key and the minimum.
 */
package app.validation;

import keys.KeyBuilder;
import constraints.BoundValue;
import check.ArrayValueChecker;

public class IntegerMinRule implements ArrayValueChecker<BoundValue, Integer> {
    private String key;

    private long minValue;

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void bind(String arrayKey, BoundValue bound) {
        this.key = KeyBuilder.build(bound, arrayKey);
        this.minValue = bound.value();
    }

    @Override
    public boolean validate(Integer value) {
        // A null value passes; an absent value is not a violation.
        if (value == null) {
            return true;
        }
        // No int can reach a minimum above Integer.MAX_VALUE, such as 2147483648, so every value
        // fails.
        if (minValue > Integer.MAX_VALUE) {
            return false;
        }
        return (value.longValue() >= minValue);
    }
}
