/*
 * Turns a list of router metas into four lookup tables keyed by protocol class: listeners (frame
 * predicate plus decoder), event senders (encoder), getters (request meta plus decoder) and
 * setters (encoder). When a meta asks for automatic conversion, the converter is picked from the
 * generic type argument of the protocol interface. start registers one notify callback on the
 * channel for an address; each incoming frame is tested against every listener, decoded and posted
 * on a bus that listenFor subscribes to. send, sendEvent and request encode or build a frame, send
 * it through the channel and decode the reply into callbacks, and their blocking forms wait on a
 * CountDownLatch.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.protocol;

import static com.huawei.audiodevicekit.kitutils.utils.ObjectUtils.format;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.DataRouterExecutor;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.ClassMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.DataRouterMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.MetaMatcher;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.MbbInfoMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.collector.MbbProtocolMeta;
import com.huawei.audiodevicekit.datarouter.base.annotationprocessor.processor.MetaProcessor;
import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.MbbAutoConverter;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbChannel;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbLifecycle;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.MbbTransportException;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventListener;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbEventSender;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbGetter;
import com.huawei.audiodevicekit.datarouter.base.collector.mbb.procotol.MbbSetter;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbLogger;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.converter.BooleanToByte;
import com.huawei.audiodevicekit.datarouter.collector.mbb.converter.ByteToByte;
import com.huawei.audiodevicekit.datarouter.collector.mbb.converter.IntToByte;
import com.huawei.audiodevicekit.datarouter.collector.mbb.converter.NoneDeserializer;
import com.huawei.audiodevicekit.datarouter.collector.mbb.converter.ShortToByte;
import com.huawei.audiodevicekit.datarouter.collector.mbb.converter.TlvToBoolean;
import com.huawei.audiodevicekit.datarouter.collector.mbb.converter.TlvToByte;
import com.huawei.audiodevicekit.datarouter.collector.mbb.converter.TlvToInt;
import com.huawei.audiodevicekit.datarouter.collector.mbb.converter.TlvToShort;
import com.huawei.audiodevicekit.kitutils.bus.ArgsEvent;
import com.huawei.audiodevicekit.kitutils.bus.Bus;
import com.huawei.audiodevicekit.kitutils.bus.ReadWriteBus;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.BiConsumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Clazz;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Pair;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Predicate;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Ref;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import lombok.Getter;

/**
 * Only start and stop act per address; pause and resume are empty, so listener callbacks keep
 * running between them.
 */
public final class MbbProtocolPool implements MbbLifecycle, MetaProcessor {
    private static final String TAG = "DataRouter_MbbProtocolPool";

    /**
     * Interfaces whose first type argument is the decoded value type; findMbbDataType reads that
     * argument when a deserializer is auto-resolved.
     */
    private static final Set<Class<?>> DESERIALIZE_PROTOCOL_INTERFACES = new HashSet<>(Arrays.asList(MbbGetter.class,
            MbbEventListener.class));
    /**
     * Value type to decoder for auto conversion, e.g. a class implementing MbbGetter<Integer> gets
     * TlvToInt. DataBytes maps to NoneDeserializer, so the raw payload is passed through. A type
     * missing here, such as Long, yields null and resolveConverterType throws.
     */
    private static final Map<Class<?>, Class<? extends Converter<DataBytes, ?>>> DESERIALIZE_CONVERTER_MAP =
            new HashMap<Class<?>, Class<? extends Converter<DataBytes, ?>>>() {
                // Needed because the anonymous HashMap subclass inherits Serializable.
                private static final long serialVersionUID = -287347457282489138L;

                {
                    put(Integer.class, TlvToInt.class);
                    put(Byte.class, TlvToByte.class);
                    put(Boolean.class, TlvToBoolean.class);
                    put(Short.class, TlvToShort.class);
                    put(DataBytes.class, NoneDeserializer.class);
                }
            };

    /**
     * Interfaces whose first type argument is the value being encoded; used when a serializer is
     * auto-resolved.
     */
    private static final Set<Class<?>> SERIALIZE_PROTOCOL_INTERFACES = new HashSet<>(Arrays.asList(MbbSetter.class,
            MbbEventSender.class));
    /**
     * Value type to encoder for auto conversion, e.g. MbbSetter<Boolean> gets BooleanToByte.
     * DataBytes again maps to NoneDeserializer, so a raw payload is sent as is.
     */
    private static final Map<Class<?>, Class<? extends Converter<?, DataBytes>>> SERIALIZE_CONVERTER_MAP =
            new HashMap<Class<?>, Class<? extends Converter<?, DataBytes>>>() {
                private static final long serialVersionUID = 220105524676208260L;

                {
                    put(Integer.class, IntToByte.class);
                    put(Byte.class, ByteToByte.class);
                    put(Boolean.class, BooleanToByte.class);
                    put(Short.class, ShortToByte.class);
                    put(DataBytes.class, NoneDeserializer.class);
                }
            };

    @Getter
    private final String namespace;
    /**
     * Built from metaList in the same order as protocolMetas, so index i in both lists describes
     * the same class; the init methods depend on this pairing.
     */
    private final List<ClassMeta> classMetas;
    private final List<MbbProtocolMeta> protocolMetas;
    /**
     * The predicate decides whether a frame belongs to the listener class, and the converter turns
     * the matching frame into the posted value.
     */
    private final Map<Class<?>, Pair<Predicate<DataBytes>, Converter<DataBytes, ?>>> listenerMap;
    private final Map<Class<?>, Converter<?, DataBytes>> senderMap;
    /**
     * The MbbInfoMeta is kept because request builds the outgoing frame from its mbb, types and
     * lengths.
     */
    private final Map<Class<?>, Pair<MbbInfoMeta, Converter<DataBytes, ?>>> getterMap;
    /**
     * Filled with the serializer resolved with isSerialize true; send casts it back to
     * Converter<T, DataBytes> before use.
     */
    private final Map<Class<?>, Converter<DataBytes, ?>> setterMap;

    private final MbbChannel mbbChannel;
    /**
     * Events are keyed by protocol class, and subscribers by an id (the address, or
     * "[address]eventID"). Notifications are handed to the DataRouterExecutor obtained from
     * Plugin.
     */
    private final Bus<Class<?>> listenerBus;
    /**
     * Decodes the reply of send and sendEvent into an int status code.
     */
    private final TlvToInt codeConverter;

    /**
     * All four tables are built here, so a class without a resolvable converter fails construction
     * with IllegalStateException, and a meta with a null class fails with NullPointerException.
     */
    public MbbProtocolPool(String namespace, List<DataRouterMeta> metaList) {
        this.namespace = namespace;
        this.classMetas = Streams.map(metaList, DataRouterMeta::getClassMeta);
        this.protocolMetas = Streams.map(metaList, MetaMatcher.IS_COLLECT_BY_MBB_PROTOCOL::get);
        this.listenerMap = initEventListeners(classMetas, protocolMetas);
        this.senderMap = initEventSenders(classMetas, protocolMetas);
        this.getterMap = initGetters(classMetas, protocolMetas);
        this.setterMap = initSetters(classMetas, protocolMetas);

        this.mbbChannel = Plugin.get(MbbChannel.class);
        this.listenerBus = ReadWriteBus.builder().name("MbbProtocolPool")
                .notifierExecutor(Plugin.get(DataRouterExecutor.class)).build();
        this.codeConverter = new TlvToInt();
        this.logger = new MbbLogger();
    }

    private final MbbLogger logger;

    @Override
    public void start(@NonNull String address) {
        // Only the notify callback is registered; subscriptions made through listenFor receive
        // nothing for an address until this has run.
        startEventListener(address);
    }

    @Override
    public void pause(@NonNull String address) {
    }

    @Override
    public void resume(@NonNull String address) {
    }

    @Override
    public void stop(@NonNull String address) {
        // Uses the same tag as start, so the callback registered for this address and namespace is
        // the one removed.
        mbbChannel.deNotify(address, getTag(address));
    }

    //////////////////////
    ///// Inner method
    ////////////////////
    private String getName(Class<?> protocolClass) {
        // Null-safe class name used only in log prefixes.
        return protocolClass == null ? "null" : protocolClass.getSimpleName();
    }

    private void startEventListener(String address) {
        // Runs once per frame received on the address; everything below reads that single frame.
        mbbChannel.notify(address, getTag(address), data -> {
            Mbb mbb = Mbb.of(data);
            // Frames that Mbb.of maps to UNKNOWN are dropped before any listener sees them.
            if (Objects.equals(mbb, Mbb.UNKNOWN)) {
                return;
            }

            // skip the service id and command id bytes
            DataBytes dataBytes = new DataBytes(data, 2);
            // Every listener entry is tried, so one frame can be posted to several protocol
            // classes if more than one predicate accepts it.
            for (Map.Entry<Class<?>, Pair<Predicate<DataBytes>, Converter<DataBytes, ?>>> entry : listenerMap.entrySet()) {
                Class<?> protocolClass = entry.getKey();
                Predicate<DataBytes> predicate = entry.getValue().k;
                if (!predicate.test(dataBytes)) {
                    continue;
                }
                Converter<DataBytes, ?> converter = entry.getValue().v;
                try {
                    Object object = converter.convert(dataBytes);
                    // A null result means the converter produced no value; nothing is posted for
                    // that class.
                    if (object == null) {
                        continue;
                    }
                    verbose(address, protocolClass, "receive mbb: %s", ByteUtils.toHexString(dataBytes.get()));
                    debug(address, protocolClass, "receive %s[%s]", mbb, MbbUtils.getFirstHexType(dataBytes.get()));
                    // The address and value are posted together; listenFor reads them back as
                    // args[0] and args[1].
                    listenerBus.post(protocolClass, address, object);
                } catch (Exception e) {
                    // A conversion failure goes to that class's subscribers through onError, and
                    // the loop continues with the remaining listeners.
                    listenerBus.postException(protocolClass, e, address);
                }
            }
        });
    }

    /**
     * Looks up the class by identity among classMetas; an unknown class throws
     * IllegalArgumentException, which match turns into false.
     */
    private int findIndex(Class<?> protocolClass) {
        ClassMeta meta = Streams.findFirst(classMetas, it -> it.getType().clazz() == protocolClass);
        if (meta == null) {
            throw new IllegalArgumentException(format("%s is not collected by @MbbProtocol", protocolClass));
        }
        return classMetas.indexOf(meta);
    }

    private String getTag(String address) {
        // The tag joins the converted MAC with the namespace, e.g. "[mac]MbbProtocol_ns", so pools
        // with different namespaces register distinct callbacks on one address.
        return format("[%s]%s_%s", BluetoothUtils.convertMac(address), "MbbProtocol", namespace);
    }

    /**
     * Takes the first interface in the set that clazz implements and returns its first type
     * argument. If clazz implements both interfaces of a set, which one is used follows HashSet
     * iteration order.
     */
    private Clazz findMbbDataType(Class<?> clazz, Set<Class<?>> interfaces) {
        Clazz tempType = Clazz.NULL;
        for (Class<?> aClass : interfaces) {
            if (!aClass.isAssignableFrom(clazz)) {
                continue;
            }
            tempType = ClassUtils.getFirstTypeVariable(clazz, aClass);
            break;
        }
        // Reached when no interface in the set is implemented, or when the resolved type argument
        // is Clazz.NULL.
        if (Objects.equals(tempType, Clazz.NULL)) {
            throw new IllegalStateException(format("%s is not implement with any interface(%s)", clazz.getSimpleName(),
                    StringUtils.join(",", Streams.map(interfaces, Class::getSimpleName))));
        }
        return tempType;
    }

    /**
     * The log helpers share the prefix "[mac][namespace:ClassName]" before the formatted message.
     */
    private void error(String address, Class<?> protocolClass, String message, Object... args) {
        logger.e(TAG, format("[%s][%s:%s]%s", BluetoothUtils.convertMac(address), namespace, getName(protocolClass),
                format(message, args)));
    }

    private void warn(String address, Class<?> protocolClass, String message, Object... args) {
        logger.w(TAG, format("[%s][%s:%s]%s", BluetoothUtils.convertMac(address), namespace, getName(protocolClass),
                format(message, args)));
    }

    private void debug(String address, Class<?> protocolClass, String message, Object... args) {
        // debug and verbose pass a lambda, so the prefix and message are formatted only if the
        // logger calls it.
        logger.d(TAG, () -> format("[%s][%s:%s]%s", BluetoothUtils.convertMac(address), namespace, getName(protocolClass),
                format(message, args)));
    }

    private void info(String address, Class<?> protocolClass, String message, Object... args) {
        logger.i(TAG, format("[%s][%s:%s]%s", BluetoothUtils.convertMac(address), namespace, getName(protocolClass),
                format(message, args)));
    }

    private void verbose(String address, Class<?> protocolClass, String message, Object... args) {
        logger.v(TAG, () -> format("[%s][%s:%s]%s", BluetoothUtils.convertMac(address), namespace, getName(protocolClass),
                format(message, args)));
    }

    /**
     * For each class with an event-listener meta, resolves and instantiates a decoder and builds
     * the frame predicate. Classes without that meta are skipped and never receive posts.
     */
    private Map<Class<?>, Pair<Predicate<DataBytes>, Converter<DataBytes, ?>>> initEventListeners(
            List<ClassMeta> classMetaList, List<MbbProtocolMeta> protocolMetaList) {
        Map<Class<?>, Pair<Predicate<DataBytes>, Converter<DataBytes, ?>>> listenerMap2 = new HashMap<>(classMetaList.size());
        for (int index = 0; index < classMetaList.size(); index++) {
            // A meta whose class is null aborts construction here with NullPointerException.
            Class<?> protocolClass = Objects.requireNonNull(classMetaList.get(index).getType().clazz());
            MbbProtocolMeta protocolMeta = protocolMetaList.get(index);
            MbbInfoMeta eventListener = protocolMeta.getEventListener();
            if (eventListener == null) {
                continue;
            }
            // isSerialize false selects the deserializer, or auto-resolves from
            // DESERIALIZE_CONVERTER_MAP.
            Class<?> converterClass = Objects.requireNonNull(resolveConverterType(protocolClass, eventListener, false));
            // A new converter instance is created for each protocol class and reused for every
            // frame it receives.
            Converter<DataBytes, ?> converter = (Converter<DataBytes, ?>) ClassUtils.newInstance(converterClass);
            Mbb mbb = eventListener.getMbb();
            // The predicate captures the meta's mbb and type; MbbUtils.validateByte does the
            // actual matching on each frame.
            Predicate<DataBytes> predicate = (it) -> MbbUtils.validateByte(it, mbb, eventListener.getType());
            listenerMap2.put(protocolClass, new Pair<>(predicate, converter));
        }
        return listenerMap2;
    }

    /**
     * Same pass as initEventListeners, but for event-sender metas, with an encoder resolved with
     * isSerialize true.
     */
    private Map<Class<?>, Converter<?, DataBytes>> initEventSenders(List<ClassMeta> classMetaList,
                                                                    List<MbbProtocolMeta> protocolMetaList) {
        Map<Class<?>, Converter<?, DataBytes>> senderMap2 = new HashMap<>();
        for (int index = 0; index < classMetaList.size(); index++) {
            Class<?> aClass = Objects.requireNonNull(classMetaList.get(index).getType().clazz());
            MbbProtocolMeta protocolMeta = protocolMetaList.get(index);
            MbbInfoMeta eventSender = protocolMeta.getEventSender();
            if (eventSender == null) {
                continue;
            }
            Class<?> sendConverterClass = Objects.requireNonNull(resolveConverterType(aClass, eventSender, true));
            Converter<?, DataBytes> sendConverter = (Converter<?, DataBytes>) ClassUtils.newInstance(sendConverterClass);
            senderMap2.put(aClass, sendConverter);
        }
        return senderMap2;
    }

    /**
     * Same pass for getter metas; the meta itself is stored next to the decoder for building
     * request frames.
     */
    private Map<Class<?>, Pair<MbbInfoMeta, Converter<DataBytes, ?>>> initGetters(List<ClassMeta> classMetaList,
                                                                                  List<MbbProtocolMeta> protocolMetaList) {
        Map<Class<?>, Pair<MbbInfoMeta, Converter<DataBytes, ?>>> getterMap2 = new HashMap<>();
        for (int index = 0; index < classMetaList.size(); index++) {
            Class<?> aClass = Objects.requireNonNull(classMetaList.get(index).getType().clazz());
            MbbProtocolMeta protocolMeta = protocolMetaList.get(index);
            MbbInfoMeta getter = protocolMeta.getGetter();
            if (getter == null) {
                continue;
            }
            Class<?> getterConverterClass = Objects.requireNonNull(resolveConverterType(aClass, getter, false));
            Converter<DataBytes, ?> getterConverter = (Converter<DataBytes, ?>) ClassUtils.newInstance(getterConverterClass);

            getterMap2.put(aClass, new Pair<>(getter, getterConverter));
        }
        return getterMap2;
    }

    /**
     * Same pass for setter metas, resolving the encoder with isSerialize true.
     */
    private Map<Class<?>, Converter<DataBytes, ?>> initSetters(List<ClassMeta> classMetaList,
                                                               List<MbbProtocolMeta> protocolMetaList) {
        Map<Class<?>, Converter<DataBytes, ?>> setterMap2 = new HashMap<>();
        for (int index = 0; index < classMetaList.size(); index++) {
            Class<?> aClass = Objects.requireNonNull(classMetaList.get(index).getType().clazz());
            MbbProtocolMeta protocolMeta = protocolMetaList.get(index);
            MbbInfoMeta setter = protocolMeta.getSetter();
            if (setter == null) {
                continue;
            }
            Class<?> setterConverterClass = Objects.requireNonNull(resolveConverterType(aClass, setter, true));
            Converter<DataBytes, ?> setterConverter = (Converter<DataBytes, ?>) ClassUtils.newInstance(setterConverterClass);
            setterMap2.put(aClass, setterConverter);
        }
        return setterMap2;
    }

    /**
     * Uses the converter named in the meta unless it equals MbbAutoConverter.TYPE; then the
     * protocol class's type argument picks one from the matching map. For example, an auto
     * deserializer on a class implementing MbbGetter<Short> resolves Short and returns TlvToShort.
     */
    private Class<?> resolveConverterType(Class<?> clazz, MbbInfoMeta meta, boolean isSerialize) {
        Class<?> converterClass;
        if (isSerialize) {
            converterClass = meta.getSerializer().clazz();
            if (MbbAutoConverter.TYPE.equals(meta.getSerializer())) {
                Clazz type = findMbbDataType(clazz, SERIALIZE_PROTOCOL_INTERFACES);
                converterClass = SERIALIZE_CONVERTER_MAP.get(type.clazz());
            }
        } else {
            converterClass = meta.getDeserializer().clazz();
            if (MbbAutoConverter.TYPE.equals(meta.getDeserializer())) {
                Clazz type = findMbbDataType(clazz, DESERIALIZE_PROTOCOL_INTERFACES);
                converterClass = DESERIALIZE_CONVERTER_MAP.get(type.clazz());
            }
        }

        // Covers both an unmapped auto type and an explicit converter whose clazz() is null.
        if (converterClass == null) {
            throw new IllegalStateException(format("%s can not auto convert," +
                    " you have to set @MbbProtocol(?=@MbbInfo(converter=?)", clazz.getSimpleName()));
        }
        return converterClass;
    }

    //////////////////////
    ///// Own method
    ////////////////////

    public <T> void listenFor(Class<? extends MbbEventListener<T>> protocolClass, String address,
                              BiConsumer<String, T> doOnSuccess, BiConsumer<String, Integer> doOnError) {
        // Subscribes with the address itself as the bus id. Transport failures pass their own
        // error code; any other exception is logged and reported as -1000.
        listenerBus.subscribe(protocolClass, address, new ArgsEvent() {
            @Override
            public void onEvent(Object... args) {
                String resultAddress = String.valueOf(args[0]);
                T value = (T) args[1];
                doOnSuccess.accept(resultAddress, value);
            }

            @Override
            public void onError(Exception e, Object... args) {
                String resultAddress = String.valueOf(args[0]);
                if (e instanceof MbbTransportException) {
                    doOnError.accept(resultAddress, ((MbbTransportException) e).getErrorCode());
                } else {
                    MbbProtocolPool.this.error(resultAddress, protocolClass, "receive failed");
                    doOnError.accept(resultAddress, -1000);
                }
            }
        });
    }

    /**
     * The id "[address]eventID" (address "AA" with eventID "x" gives "[AA]x") allows several
     * independent subscriptions for one class and address.
     */
    public <T> void listenFor(String address, Class<? extends MbbEventListener<T>> clazz, String eventID,
                              Consumer<T> doOnSuccess, Consumer<Integer> doOnError) {
        String busId = format("[%s]%s", address, eventID);
        listenerBus.subscribe(clazz, busId, new ArgsEvent() {
            @Override
            public void onEvent(Object... args) {
                String resultAddress = String.valueOf(args[0]);
                T value = (T) args[1];
                // The bus id is not the address, so each event is checked here and only those
                // whose args[0] equals the subscribed address reach doOnSuccess.
                if (!resultAddress.equals(address)) {
                    return;
                }
                doOnSuccess.accept(value);
            }

            @Override
            public void onError(Exception e, Object... args) {
                String resultAddress = String.valueOf(args[0]);
                // The same address filter applies to errors, so failures for other addresses are
                // ignored.
                if (!resultAddress.equals(address)) {
                    return;
                }
                if (e instanceof MbbTransportException) {
                    doOnError.accept(((MbbTransportException) e).getErrorCode());
                } else {
                    MbbProtocolPool.this.error(resultAddress, clazz, "receive failed");
                    doOnError.accept(-1000);
                }
            }
        });
    }

    /**
     * Must be given the same address used in the first listenFor, since that address was the bus
     * id.
     */
    public void removeListener(Class<? extends MbbEventListener<?>> clazz, String address) {
        listenerBus.unsubscribe(clazz, address);
    }

    public void removeListener(String address, Class<? extends MbbEventListener<?>> clazz, String eventID) {
        // Rebuilds the same "[address]eventID" id as the second listenFor; a different eventID
        // removes nothing.
        String busId = format("[%s]%s", address, eventID);
        listenerBus.unsubscribe(clazz, busId);
    }

    /**
     * Encodes with the setter's converter, sends, and decodes the reply into a status code. A
     * class missing from setterMap leaves converter null; the NullPointerException is caught below
     * and reported as -1000.
     */
    public <T> void send(String address, Class<? extends MbbSetter<T>> clazz, T value,
                         Consumer<Integer> doOnReply, Consumer<Integer> doOnError) {
        Converter<T, DataBytes> converter = (Converter<T, DataBytes>) setterMap.get(clazz);
        try {
            DataBytes dataBytes = converter.convert(value, clazz);
            // doOnError is also passed as the channel's own failure callback, so transport errors
            // skip the reply parsing.
            mbbChannel.send(address, dataBytes, data -> {
                try {
                    int code = codeConverter.convert(new DataBytes(data));
                    doOnReply.accept(code);
                } catch (MbbTransportException e) {
                    doOnError.accept(e.getErrorCode());
                } catch (Exception e) {
                    error(address, clazz, "parse mbb response failed: %s", e.getMessage());
                    doOnError.accept(-1000);
                }
            }, doOnError);
        } catch (MbbTransportException e) {
            error(address, clazz, "set mbb failed, errorCode:%d, message:%s", e.getErrorCode(), e.getMessage());
            int errorCode = e.getErrorCode();
            doOnError.accept(errorCode);
        } catch (Exception e) {
            error(address, clazz, "set mbb failed, cause:%s, message:%s", e.getClass().getSimpleName(), e.getMessage());
            doOnError.accept(-1000);
        }
    }

    /**
     * Blocks until one of the two callbacks counts down the latch; await has no timeout. An error
     * code, once set, wins over any reply code.
     */
    public <T> int send(String address, Class<? extends MbbSetter<T>> clazz, T value) throws MbbTransportException {
        CountDownLatch latch = new CountDownLatch(1);
        Ref<Object> codeRef = new Ref<>();
        Ref<Object> errorCodeRef = new Ref<>();

        send(address, clazz, value, code -> {
            codeRef.value = code;
            latch.countDown();
        }, errorCode -> {
            errorCodeRef.value = errorCode;
            latch.countDown();
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            // The interrupt is turned into MbbTransportException and the reply, if it arrives
            // later, is discarded.
            throw new MbbTransportException("send is interrupted", e);
        }
        if (errorCodeRef.value != null) {
            throw new MbbTransportException((Integer) errorCodeRef.value);
        }
        return (int) codeRef.value;
    }

    public <T> void sendEvent(String address, Class<? extends MbbEventSender<T>> clazz, T value,
                              Consumer<Integer> doOnSuccess, Consumer<Integer> onError) {
        // The sender meta is found through find and COLLECTOR_MBB_EVENT_SENDER; a null meta throws
        // here, outside the try, so the caller gets the exception instead of onError.
        Converter<T, DataBytes> converter = (Converter<T, DataBytes>) senderMap.get(clazz);
        MbbInfoMeta sender = MetaMatcher.COLLECTOR_MBB_EVENT_SENDER.map(find(clazz));
        Objects.requireNonNull(sender);

        try {
            DataBytes dataBytes = converter.convert(value, clazz);
            // Direct sends report success with the fixed code 100000 and do not decode a reply;
            // the other path decodes the reply code like send.
            if (sender.isSendDirectly()) {
                mbbChannel.sendDirectly(address, dataBytes, it -> doOnSuccess.accept(100000),
                        onError);
            } else {
                mbbChannel.send(address, dataBytes, data -> {
                    try {
                        int code = codeConverter.convert(new DataBytes(data));
                        doOnSuccess.accept(code);
                    } catch (MbbTransportException e) {
                        onError.accept(e.getErrorCode());
                    } catch (Exception e) {
                        error(address, clazz, "parse mbb response failed: %s", e.getMessage());
                        onError.accept(-1000);
                    }
                }, onError);
            }
        } catch (MbbTransportException e) {
            int errorCode = e.getErrorCode();
            error(address, clazz, "send mbb event failed, errorCode:%d, message:%s", errorCode, e.getMessage());
            onError.accept(errorCode);
        } catch (Exception e) {
            error(address, clazz, "send mbb event failed, cause:%s, message:%s", e.getClass().getSimpleName(), e.getMessage());
            onError.accept(-1000);
        }
    }

    /**
     * Blocking form of request; returns whatever the decoder produced, which can be null if the
     * converter returned null.
     */
    public <T> T request(String address, Class<? extends MbbGetter<T>> clazz) throws MbbTransportException {
        CountDownLatch latch = new CountDownLatch(1);
        Ref<T> resultRef = new Ref<>();
        Ref<Integer> errorCodeRef = new Ref<>();
        request(address, clazz, result -> {
            resultRef.value = result;
            latch.countDown();
        }, errorCode -> {
            errorCodeRef.value = errorCode;
            latch.countDown();
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new MbbTransportException("request is interrupted", e);
        }
        if (errorCodeRef.value != null) {
            throw new MbbTransportException(errorCodeRef.value);
        }
        return resultRef.value;
    }

    /**
     * Builds the request frame from the getter meta in one of three shapes. A class missing from
     * getterMap makes pair null and throws before anything is sent.
     */
    public <T> void request(String address, Class<? extends MbbGetter<T>> clazz, Consumer<T> doOnSuccess,
                            Consumer<Integer> onError) {
        Pair<MbbInfoMeta, Converter<DataBytes, ?>> pair = getterMap.get(clazz);
        MbbInfoMeta meta = pair.k;
        byte[] types = meta.getType();
        int[] lengths = meta.getLength();
        Mbb mbb = meta.getMbb();
        DataBytes dataBytes;
        // A single length of 0, e.g. lengths {0}, sends only the service id and command id bytes
        // with no TLV.
        if (lengths.length == 1 && lengths[0] == 0) {
            byte[] array = new byte[2];
            array[0] = mbb.getServiceId();
            array[1] = mbb.getCommandId();
            dataBytes = new DataBytes(array);
        } else if (types.length > 1) {
            DataBytes headerDataBytes = DataBytes.of(mbb, types[0], lengths[0], new byte[0]);
            headerDataBytes.move(2);
            DataBytes[] dataBytesArray = new DataBytes[types.length - 1];
            for (int index = 0; index < types.length - 1; index++) {
                dataBytesArray[index] = DataBytes.of(mbb, types[index + 1], lengths[index + 1], new byte[0]);
                dataBytesArray[index].move(2);
            }
            dataBytes = DataBytes.of(mbb, headerDataBytes, dataBytesArray);
        } else {
            // One type with a nonzero length: a single TLV with that type and length and an empty
            // value.
            dataBytes = DataBytes.of(mbb, types[0], lengths[0], new byte[0]);
        }
        Converter<DataBytes, ?> converter = pair.v;
        mbbChannel.send(address, dataBytes, data -> {
            try {
                // The address is passed to the decoder with the reply. Transport errors report
                // their code; other parse failures report -1000.
                T result = (T) converter.convert(new DataBytes(data), address);
                doOnSuccess.accept(result);
            } catch (MbbTransportException e) {
                error(address, clazz, "get failed: %s", e.getMessage());
                onError.accept(e.getErrorCode());
            } catch (Exception e) {
                error(address, clazz, "parse mbb response data failed:" + e.getMessage());
                onError.accept(-1000);
            }
        }, errorCode -> {
            // Channel-level failure, logged and forwarded with the channel's error code.
            error(address, clazz, "get failed, errorCode: %d", errorCode);
            onError.accept(errorCode);
        });
    }

    /**
     * True only when the class is among this pool's classMetas; depends on findIndex throwing
     * IllegalArgumentException for unknown classes.
     */
    public boolean match(Class<?> protocolClass) {
        try {
            findIndex(protocolClass);
            return true;
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
