package app.value.check;

import check.ArrayValueChecker;
import holder.ValueHolder;
import keys.KeyBuilder;

/**
 * boolean array check
 */
public class BooleanArrayChecker implements ArrayValueChecker<ValueHolder, boolean[]> {
    /**
     * Null until bind runs; getKey returns whatever the last bind stored.
     */
    private String key;

    /**
     * get key
     *
     * @return key
     */
    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void bind(String key, ValueHolder holder) {
        // Stores KeyBuilder's result for the holder and key, not the raw key argument.
        this.key = KeyBuilder.build(holder, key);
    }

    /**
     * check the array
     *
     * @param data check data
     * @return false only for an empty array, true otherwise (also for null)
     */
    @Override
    public boolean isEmpty(boolean[] data) {
        if (data != null) {
            return data.length > 0;
        }
        return true;
    }
}
