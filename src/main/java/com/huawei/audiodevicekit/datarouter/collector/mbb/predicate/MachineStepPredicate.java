package com.huawei.audiodevicekit.datarouter.collector.mbb.predicate;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Predicate;

/**
 * Tells whether data is what a step of an MBB machine waits for; carries a name and a flag that
 * tell the awaited data apart
 *
 * @param <T> the data
 */
public abstract class MachineStepPredicate<T> {
    private final String name;
    private final int flag;

    protected MachineStepPredicate(String name, int flag) {
        this.name = name;
        this.flag = flag;
    }

    public abstract boolean validate(T data);

    /**
     * This predicate as a plain Predicate over the data
     */
    public Predicate<T> asPredicate() {
        return this::validate;
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }
}
