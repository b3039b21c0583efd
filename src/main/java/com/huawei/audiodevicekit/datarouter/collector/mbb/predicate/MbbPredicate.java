package com.huawei.audiodevicekit.datarouter.collector.mbb.predicate;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Predicate;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * The mbb predicate, used to determine an data is a mbb data or not.
 */
public final class MbbPredicate extends MachineStepPredicate<byte[]> {
    /**
     * The default value length predicate. The length of the value should be equal to 1.
     */
    public static final Predicate<Integer> DEFAULT_LENGTH = integer -> integer == 1;

    private final Mbb mbb;
    private final Predicate<Byte> typePredicate;
    private final byte type;
    private final Predicate<Integer> valueLengthPredicate;

    private MbbPredicate(String name, int flag, Mbb mbb, byte type, Predicate<Integer> valueLengthPredicate) {
        super(name, flag);
        this.mbb = mbb;
        // a type of -1 matches any type
        this.typePredicate = bType -> type == -1 || bType == type;
        this.type = type;
        this.valueLengthPredicate = valueLengthPredicate;
    }

    /**
     * Validate the mbb data. It should match the mbb, type and value length.
     *
     * @param data The input data
     *
     * @return return {@code true} if and only if the given data is an mbb data that matches the mbb prototype
     */
    @Override
    public boolean validate(byte[] data) {
        // The parsed Mbb is compared by reference with the stored one, so any other Mbb fails
        // before the type byte is read.
        if (Mbb.of(data) != mbb) {
            return false;
        }
        // The byte at offset 2 is the type. When the stored type is -1, every type passes, so a
        // real type of 0xFF cannot be matched on its own.
        if (!typePredicate.test(ByteUtils.get(data, 2))) {
            return false;
        }
        // The value length is parsed from offset 3, right after the type byte. Only this length is
        // checked; the value bytes are not.
        int valueLength = MbbUtils.parseLength(data, 3);
        return valueLengthPredicate.test(valueLength);
    }

    /**
     * <p>Of mbb predicate. The value length should be {@link #DEFAULT_LENGTH}</p>
     *
     * @param mbb  the mbb
     * @param type the type
     *
     * @return return the mbb predicate
     */
    public static MbbPredicate of(Mbb mbb, byte type) {
        // The overloads without a name pass null as the name and -1001 as the flag to the base
        // predicate.
        return new MbbPredicate(null, -1001, mbb, type, DEFAULT_LENGTH);
    }

    /**
     * <p>Of mbb predicate. The value length should be {@link #DEFAULT_LENGTH}
     *
     * @param mbb  the mbb
     * @param type the type
     * @param name the name
     * @param flag the flag
     *
     * @return return the mbb predicate
     */
    public static MbbPredicate of(Mbb mbb, byte type, String name, int flag) {
        return new MbbPredicate(name, flag, mbb, type, DEFAULT_LENGTH);
    }

    /**
     * <p>Of mbb predicate. A value length of -1 matches any length.</p>
     *
     * @param mbb         the mbb
     * @param type        the type
     * @param valueLength the value length
     *
     * @return return the mbb predicate
     */
    public static MbbPredicate of(Mbb mbb, byte type, int valueLength) {
        // The lambda captures valueLength, so each predicate keeps the length it was built with.
        return new MbbPredicate(null, -1001, mbb, type, value -> valueLength == -1 || value == valueLength);
    }

    /**
     * <p>Of mbb predicate. A value length of -1 matches any length.</p>
     *
     * @param mbb         the mbb
     * @param type        the type
     * @param valueLength the value length
     * @param name        the name
     * @param flag        the flag
     *
     * @return return the mbb predicate
     */
    public static MbbPredicate of(Mbb mbb, byte type, int valueLength, String name, int flag) {
        return new MbbPredicate(name, flag, mbb, type, value -> valueLength == -1 || value == valueLength);
    }

    /**
     * Matches if the mbb equals; and {@code type} equals to -1 or the type equals; and the predicate tests true
     *
     * @param mbb                  the mbb
     * @param type                 the type
     * @param valueLengthPredicate the value length predicate
     * @param name                 the name
     * @param flag                 the flag
     *
     * @return return the mbb predicate
     */
    public static MbbPredicate of(Mbb mbb, byte type, Predicate<Integer> valueLengthPredicate, String name, int flag) {
        return new MbbPredicate(name, flag, mbb, type, valueLengthPredicate);
    }

    /**
     * <p>Gets mbb.</p>
     *
     * @return the mbb
     */
    public Mbb getMbb() {
        return mbb;
    }

    /**
     * <p>Gets type.</p>
     *
     * @return the type
     */
    public byte getType() {
        return type;
    }

    /**
     * <p>Formats the mbb and type as a string</p>
     *
     * @return the format string
     */
    @Override
    @NonNull
    public String toString() {
        // The type is shown in hex, so -1 appears as its byte form rather than as a negative
        // number.
        return ObjectUtils.format("%s[%s]", mbb, ByteUtils.toHexString(type));
    }
}
