package com.huawei.audiodevicekit.bigdata.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The headset's big-data payload names its numbers in hex; they reach the report in decimal.
 */
public class TransportBigDataUtilsTest {
    @Test
    public void hexLiteralsBecomeDecimalEachAsAWhole() {
        // "0x1" must not eat the start of "0x10" or "0x1F"; a repeated literal is replaced everywhere.
        assertEquals("{\"a\":1,\"b\":16,\"c\":31,\"d\":1}",
            TransportBigDataUtils.hexToDecimal("{\"a\":0x1,\"b\":0x10,\"c\":0X1f,\"d\":0x1}"));
    }

    @Test
    public void sixteenDigitLiteralBecomesDecimalAndLaterOnesToo() {
        assertEquals("{\"a\":18446744073709551615,\"b\":16}",
            TransportBigDataUtils.hexToDecimal("{\"a\":0xFFFFFFFFFFFFFFFF,\"b\":0x10}"));
    }

    @Test
    public void ueEventWithANullPayloadIsPassedOnAsIs() {
        assertEquals("null", TransportBigDataUtils.transUeJson("AA:BB:CC:DD:EE:01", "12345", "null"));
    }
}
