/*
 * Round-trips a report capability set through CapabilitySerializer and CapabilityDeserializer, and
 * hands bytes from RateSerializer to the capability deserializer to check that it yields null.
 */
package com.huawei.audiodevicekit.datareport.receiver.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datareport.receiver.SppRate;
import com.huawei.audiodevicekit.datareport.receiver.capability.ReportCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The report capabilities that the app and the headset exchange (MBB 5/43) read back as they were
 * written, and a rate message is not taken for a capability message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CapabilityConverterTest {
    @Test
    public void capabilitiesReadBackAsWritten() throws Exception {
        ReportCapabilities sent = ReportCapabilities.of(Arrays.asList(ReportBusiness.COMMON_LOG,
            ReportBusiness.EXCEPTION_LOG, ReportBusiness.BIG_DATA));
        sent.setNeedResponse(true);

        // The serializer's bytes go straight into the deserializer, so this checks only that the
        // two agree with each other, not any fixed byte layout.
        ReportCapabilities read = new CapabilityDeserializer().convert(new CapabilitySerializer().convert(sent));

        // Set equality is by content, so the order of the list given to of() does not matter here.
        assertEquals(EnumSet.of(ReportBusiness.COMMON_LOG, ReportBusiness.EXCEPTION_LOG, ReportBusiness.BIG_DATA),
            read.getCapabilities());
        assertTrue(read.isNeedResponse());
    }

    @Test
    public void rateMessageIsNoCapability() throws Exception {
        SppRate rate = new SppRate();
        rate.setBigDataSize(1);
        // A null result is required, not an exception: any throw fails the test through its throws
        // clause.
        assertNull(new CapabilityDeserializer().convert(new RateSerializer().convert(rate)));
    }
}
