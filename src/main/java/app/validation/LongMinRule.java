/*
 * Checks that a Long is at least a bound's minimum value. bind sets both the key and the minimum,
 * so it must run first.
 */
package app.validation;

import keys.KeyBuilder;
import constraints.BoundValue;
import check.ArrayValueChecker;

public class LongMinRule implements ArrayValueChecker<BoundValue, Long> {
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
    public boolean validate(Long value) {
        // A null value passes.
        if (value == null) {
            return true;
        }
        // With a minimum of 5, the value 5 passes and 4 fails.
        return (value.compareTo(minValue) >= 0);
    }
}
