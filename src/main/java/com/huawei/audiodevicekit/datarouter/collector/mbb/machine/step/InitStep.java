/*
 * First step of every chain made by newMachine or forRepeat. It ignores its Void input and emits
 * the initial value it stored. That value may be null, as with forRepeat and newMachine(). Its
 * previousStep is null there, which is where the end step's backward walk stops.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MachineContext;

/**
 * <p>Description:初始化步骤 </p>
 */
public class InitStep<INIT> extends AbstractStep<Void, INIT> {
    private final INIT initData;

    /**
     * 构造函数
     *
     * @param previousStep 前一个步骤
     * @param initData 初始化数据
     */
    public InitStep(AbstractStep<?, Void> previousStep, INIT initData) {
        super(previousStep);
        this.initData = initData;
    }

    @Override
    public INIT next(MachineContext machineContext, Void initialValue, Object... otherParams)
        throws MbbTransportException {
        return initData;
    }
}
