package com.huawei.audiodevicekit.datarouter.collector.mbb.machine.step;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineEvent;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.machine.MbbMachineStep;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbBiFunction;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbFunction;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.converter.TlvDeserializer;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.CommonPredicate;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.MbbPredicate;
import com.huawei.audiodevicekit.datarouter.collector.mbb.predicate.MbbPredicateOrDefault;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLV;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tv.MbbTV;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiFunction;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Function;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;

import java.util.LinkedList;
import java.util.Objects;

/**
 * Base of a singly linked step chain: each builder method creates a new step whose previousStep is
 * this one, and end() walks those links back to produce the ordered step list.
 */
public abstract class AbstractStep<INPUT, RESULT> implements MbbMachineStep<INPUT, RESULT> {
    protected final AbstractStep<?, INPUT> previousStep;
    /**
     * Accepts every argument, so one shared instance can stand in for any type pair through the
     * unchecked cast below.
     */
    private static final MbbPredicateOrDefault<?, ?> ALWAYS = MbbPredicateOrDefault.of(o -> true);
    protected final MbbPredicateOrDefault<INPUT, RESULT> condition;

    public AbstractStep(AbstractStep<?, INPUT> previousStep) {
        this(null, previousStep);
    }

    @SuppressWarnings("unchecked")
    public AbstractStep(MbbPredicateOrDefault<INPUT, RESULT> condition,
        AbstractStep<?, INPUT> previousStep) {
        // A null condition means the step always executes.
        this.condition = condition == null ? (MbbPredicateOrDefault<INPUT, RESULT>) ALWAYS : condition;
        this.previousStep = previousStep;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public RESULT defaultNext() {
        return condition.defaultNext();
    }

    @Override
    public boolean ifExecute(INPUT argument) {
        return condition.test(argument);
    }

    /**
     * 单个步骤，用于消费INPUT
     *
     * @param consumer 消费
     */
    public ConsumeStep<RESULT> consume(Consumer<RESULT> consumer) {
        return consumeIf(consumer, null);
    }

    /**
     * 单个步骤，用于消费INPUT
     *
     * @param consumer 消费
     * @param condition 条件
     */
    public ConsumeStep<RESULT> consumeIf(Consumer<RESULT> consumer, MbbPredicateOrDefault<RESULT, RESULT> condition) {
        return new ConsumeStep<>(condition, this, consumer);
    }

    /**
     * 步骤将监听MBB消息，并且上报MBB的指令给收集器
     *
     * @param predicate 上报MBB的条件
     * @param function 通过MBB和PAYLOAD构造对应的对象
     * @param <NEXT> 对应类型
     * @return 步骤
     */
    public <NEXT> MbbStep<RESULT, NEXT> listenForMbb(MbbPredicate predicate,
        MbbBiFunction<RESULT, byte[], NEXT> function) {
        return new MbbStep<>(this, predicate, function);
    }

    /**
     * 步骤将监听MBB消息，并且上报MBB的指令给收集器
     *
     * @param predicate 上报MBB的条件
     * @param function 通过MBB和PAYLOAD构造对应的对象
     * @param <NEXT> 对应类型
     * @param condition 执行的条件
     * @return 步骤
     */
    public <NEXT> MbbStep<RESULT, NEXT> listenForMbbIf(MbbPredicate predicate,
        MbbBiFunction<RESULT, byte[], NEXT> function, MbbPredicateOrDefault<RESULT, NEXT> condition) {
        return new MbbStep<>(condition, this, predicate, function);
    }

    /**
     * 步骤将监听MBB消息，并且上报TLV的指令给收集器
     *
     * @param predicate 上报MBB的条件
     * @param function 通过MBB和TLV构造对应的对象
     * @param <NEXT> 对应类型
     * @return 步骤
     */
    public <NEXT> MbbStep<RESULT, NEXT> listenForTLV(MbbPredicate predicate,
        MbbBiFunction<RESULT, MbbTLV, NEXT> function) {
        return new MbbStep<>(this, predicate, (result, payload) -> {
            // The payload is wrapped with an extra argument of 2 here, which the deserializer
            // overloads and listenForTV do not pass.
            MbbTLV tlv = MbbUtils.parseTLV(new DataBytes(payload, 2));
            if (tlv == null) {
                // A payload that yields no TLV fails the step with code -1001 instead of passing
                // null to the function.
                throw new MbbTransportException("tlv is null", -1001);
            }
            return function.apply(result, tlv);
        });
    }

    /**
     * 步骤将监听MBB消息，并且上报TLV的指令给收集器，使用predicate和class代理的TLV解析器，可以获得复杂的TV的数据结构
     *
     * @param predicate 上报MBB的条件
     * @param deserializerClass 解析器类
     * @param <NEXT> 返回数据类型
     * @return 步骤
     */
    public <NEXT> MbbStep<RESULT, NEXT> listenForTLV(MbbPredicate predicate,
        Class<? extends TlvDeserializer<NEXT>> deserializerClass) {
        return new MbbStep<>(this, predicate, (result, payload) -> {
            // A new deserializer is created for every received message. If creation yields null,
            // requireNonNull throws NullPointerException here.
            TlvDeserializer<NEXT> deserializer = ClassUtils.newInstance(deserializerClass);
            Objects.requireNonNull(deserializer);
            return deserializer.convert(new DataBytes(payload));
        });
    }

    /**
     * 步骤将监听MBB消息，并且上报TLV的指令给收集器，使用predicate和TLV解析器，可以获得复杂的TV的数据结构
     *
     * @param predicate 上报MBB的条件
     * @param deserializer 解析器
     * @param <NEXT> 返回数据类型
     * @return 步骤
     */
    public <NEXT> MbbStep<RESULT, NEXT> listenForTLV(MbbPredicate predicate, TlvDeserializer<NEXT> deserializer) {
        return new MbbStep<>(this, predicate, (result, payload) -> deserializer.convert(new DataBytes(payload)));
    }

    /**
     * 步骤将监听MBB消息，并且上报TV的指令给收集器
     *
     * @param predicate 上报MBB的条件
     * @param function 通过MBB和TV构造对应的对象
     * @param <NEXT> 对应类型
     * @return 步骤
     */
    public <NEXT> MbbStep<RESULT, NEXT> listenForTV(MbbPredicate predicate,
        MbbBiFunction<RESULT, MbbTV, NEXT> function) {
        return new MbbStep<>(this, predicate, (result, payload) -> {
            MbbTV tv = MbbUtils.parseTV(new DataBytes(payload));
            if (tv == null) {
                throw new MbbTransportException("tv is null", -1001);
            }
            return function.apply(result, tv);
        });
    }

    /**
     * 参数步骤
     *
     * @param predicate 收集器根据errorMessage以及errorCode标记该出错误误类型
     * @return 步骤
     */
    public ExpectStep<RESULT> expect(CommonPredicate<RESULT> predicate) {
        return new ExpectStep<>(this, predicate);
    }

    /**
     * 期望步骤，满足predicate，就会继续执行，否则不继续执行
     */
    public ExpectStep<RESULT> expect(RESULT expected, String errorMessage, int errorCode) {
        // The match uses equals(), so distinct but equal Strings or boxed numbers match.
        return new ExpectStep<>(this, expected, new CommonPredicate<>(errorMessage, errorCode, result -> Objects.equals(result, expected)));
    }

    public ExpectStep<RESULT> expect(RESULT expected) {
        // There is no error message, and the default error code -1001 is used.
        return expect(expected, null, -1001);
    }

    public ResetStep<RESULT> reset() {
        return new ResetStep<>(this);
    }

    /**
     * 测试步骤，使用predicate对结果做检测
     *
     * @param predicate 检测条件，如果检测失败，则抛出MbbTransportException异常
     * @param map 从INPUT对象返还对应类型
     * @param <NEXT> 从INPUT对象返还的类型
     * @return 步骤
     */
    public <NEXT> MapStep<RESULT, NEXT> map(CommonPredicate<RESULT> predicate, MbbFunction<RESULT, NEXT> map) {
        return new MapStep<>(this, predicate, map);
    }

    /**
     * 从INPUT对象返还对应类型
     *
     * @param map 从一个对象返还另一类型的
     * @param <NEXT> 另一种类型
     * @return 步骤
     */
    public <NEXT> MapStep<RESULT, NEXT> map(MbbFunction<RESULT, NEXT> map) {
        return new MapStep<>(this, null, map);
    }

    /**
     * 生成事件给收集器
     *
     * @param event 事件名称
     * @return 步骤
     */
    public EventStep<RESULT> event(MbbMachineEvent event) {
        // The same event object is posted on every run of the chain.
        return new EventStep<>(this, result -> event);
    }

    /**
     * 生成事件给收集器
     *
     * @param eventCreator 事件构造
     * @return 步骤
     */
    public EventStep<RESULT> event(Function<RESULT, MbbMachineEvent> eventCreator) {
        return new EventStep<>(this, eventCreator);
    }

    /**
     * 生成事件给收集器
     *
     * @param type 事件
     * @param <T> 事件类型
     * @return 步骤
     */
    public <T extends MbbMachineEvent> EventStep<RESULT> event(Class<T> type) {
        // The event is instantiated once, when the chain is built, so every run posts that one
        // instance.
        return event(ClassUtils.newInstance(type));
    }

    /**
     * 该步骤将请求其他的MAD，这只是以MAD为单位的请求，而不是发送MBB指令
     *
     * @param dataFunction 数据提供步骤，得到数据，并发送
     * @param result2Message 对应的返回结果，转化成对象
     * @param <NEXT> 对应类型
     * @return 步骤
     */
    public <NEXT> RequestStep<RESULT, NEXT> request(MbbFunction<RESULT, DataBytes> dataFunction,
        MbbBiFunction<RESULT, DataBytes, NEXT> result2Message) {
        return new RequestStep<>(this, dataFunction, result2Message);
    }

    /**
     * 响应步骤，做出响应，并且发送响应值
     *
     * @param result2Message 对应的返回结果，转化成对象
     * @return 步骤
     */
    public ResponseStep<RESULT> responseBytes(MbbFunction<RESULT, DataBytes> result2Message) {
        return new ResponseStep<>(this, result2Message);
    }

    /**
     * 响应步骤，做出响应，并且根据对象生成字节流，并将其发出
     *
     * @param result 结果
     * @param tlv 响应的构造
     * @return 步骤
     */
    public ResponseStep<RESULT> response(Mbb result, MbbTLV tlv) {
        return response(result, o -> tlv);
    }

    /**
     * 响应步骤，做出响应，并且根据对象生成字节流，并将其发出
     *
     * @param mbb 发送结果
     * @param msg2Tlv tlv构造
     * @return 步骤
     */
    public ResponseStep<RESULT> response(Mbb mbb, MbbFunction<RESULT, MbbTLV> msg2Tlv) {
        return responseBytes(result -> {
            MbbTLV tlv = msg2Tlv.apply(result);
            if (tlv == null) {
                // A null TLV produces null instead of bytes.
                return null;
            }
            // The length is narrowed to a single byte, so lengths above 127 become negative and
            // lengths above 255 wrap. For example, 200 becomes -56 (0xC8) and 300 becomes 44.
            return DataBytes.of(mbb, tlv.type(), (byte) tlv.length(), tlv.value());
        });
    }

    public OutputStep<RESULT> asMachineOutput() {
        return new OutputStep<>(this);
    }

    /**
     * 重复步骤
     *
     * @param repeat 该步骤返回值作为RepeatStep重复次数的依据
     * @param <NEXT> 重复步骤的返回值的类型
     * @return 步骤
     */
    public <NEXT> RepeatStep<RESULT, NEXT> asRepeat(MbbStep<RESULT, NEXT> repeat, BiFunction<NEXT, NEXT, NEXT> merge) {
        // The repeat count is this step's result unboxed as an int. A null result throws
        // NullPointerException, and a non-Integer result throws ClassCastException.
        return new RepeatStep<>(this, repeat, merge, v -> (int) v);
    }

    /**
     * 重复步骤
     *
     * @param repeat 重复执行的步骤
     * @param times 固定的重复次数
     * @param <NEXT> 重复步骤的返回值的类型
     * @return 步骤
     */
    public <NEXT> RepeatStep<RESULT, NEXT> asRepeat(MbbStep<RESULT, NEXT> repeat,
        BiFunction<NEXT, NEXT, NEXT> merge, int times) {
        // The count is fixed, and the previous result is ignored.
        return new RepeatStep<>(this, repeat, merge, result -> times);
    }

    /**
     * 重复步骤
     *
     * @param repeat 该步骤返回值作为RepeatStep重复次数的依据
     * @param times 重复次数对应函数，同时将INPUT对象传入
     * @param <NEXT> 重复步骤的返回值的类型
     * @return 步骤
     */
    public <NEXT> RepeatStep<RESULT, NEXT> asRepeat(MbbStep<RESULT, NEXT> repeat,
        BiFunction<NEXT, NEXT, NEXT> merge, Function<RESULT, Integer> times) {
        return new RepeatStep<>(this, repeat, merge, times);
    }

    /**
     * 启动步骤，启动自动机
     *
     * @return 步骤
     */
    public StartStep<RESULT> start() {
        return new StartStep<>(this);
    }

    /**
     * Follows previousStep from the end step back to the head, whose previousStep is null. Adding
     * at the front puts the list in execution order: the InitStep comes first and the EndStep
     * last.
     */
    private LinkedList<MbbMachineStep<?, ?>> getSteps(@NonNull EndStep<RESULT> endStep) {
        LinkedList<MbbMachineStep<?, ?>> steps = new LinkedList<>();
        AbstractStep<?, ?> step = endStep;
        while (step != null) {
            steps.addFirst(step);
            step = step.previousStep;
        }
        return steps;
    }

    public LinkedList<MbbMachineStep<?, ?>> end() {
        return end(null, null, null);
    }

    /**
     * 结束步骤，结束所有的过程
     *
     * @param normal 方法正常执行时执行
     * @return 执行的步骤
     */
    public LinkedList<MbbMachineStep<?, ?>> end(Consumer<RESULT> normal) {
        return end(normal, null, null);
    }

    /**
     * 结束步骤，结束所有的过程
     *
     * @param normal 方法正常执行时执行
     * @param error 方法异常执行时执行
     * @return 执行的步骤
     */
    public LinkedList<MbbMachineStep<?, ?>> end(Consumer<RESULT> normal, Consumer<RESULT> error) {
        return end(normal, error, null);
    }

    /**
     * 结束步骤，结束所有的过程
     *
     * @param normal 方法正常执行时执行
     * @param error 方法异常执行时执行
     * @param finallyAction final执行的方法
     * @return 执行的步骤
     */
    public LinkedList<MbbMachineStep<?, ?>> end(Consumer<RESULT> normal, Consumer<RESULT> error,
        Consumer<RESULT> finallyAction) {
        // Every end() call creates a new EndStep and a new list, but steps already built earlier
        // in the chain are shared between those lists.
        return getSteps(new EndStep<>(this, normal, error, finallyAction));
    }

    /**
     * 启动自动机，使用初始变量
     *
     * @param initialValue 初始变量
     * @param <T> 初始变量类型
     * @return 步骤
     */
    public static <T> AbstractStep<Void, T> newMachine(T initialValue) {
        // With no previous step, the InitStep is always the head of the list built by end().
        return new InitStep<>(null, initialValue);
    }

    /**
     * 启动自动机，直接使用
     *
     * @return 步骤
     */
    public static AbstractStep<Void, Integer> forRepeat() {
        // The initial value is null and only typed as Integer. A later step has to supply the
        // count before asRepeat(repeat, merge) unboxes it.
        return newMachine(null);
    }

    /**
     * 启动自动机，初始值为空
     *
     * @return 步骤
     */
    public static AbstractStep<Void, Void> newMachine() {
        return new InitStep<>(null, null);
    }
}
