/*
 * Turns a DataBytes payload of TLV records into a DataDeviceInfo. MbbUtils parses the payload into
 * TLVs, which are then indexed by type byte, and each known tag is copied into one field through
 * set or setString; both skip absent tags. The model name tag also derives the model and product
 * ids through the Product plugin. If the resulting MAC fails BluetoothUtils.checkMac, a String
 * passed as the first extra argument replaces it.
 */
package com.huawei.audiodevicekit.datarouter.definition.device.converter;

import com.huawei.audiodevicekit.datarouter.base.collector.DataBytes;
import com.huawei.audiodevicekit.datarouter.base.collector.converter.Converter;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.collector.mbb.MbbUtils;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tlv.MbbTLV;
import com.huawei.audiodevicekit.datarouter.collector.mbb.tv.MbbTV;
import com.huawei.audiodevicekit.datarouter.definition.device.DataDeviceInfo;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Function;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.product.Product;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.List;
import java.util.Map;

/** 转换TLV数据为设备信息 */
public class MbbToDeviceInfo implements Converter<DataBytes, DeviceInfo> {
    private static final String TAG = "DataRouter_MbbToDeviceInfo";
    private static final int STANDARD_MODEL_LENGTH = 6;

    /**
     * Stores the full model name, then takes modelId as StringUtils.subString of it with
     * STANDARD_MODEL_LENGTH and asks the Product plugin for the matching productId; both ids are
     * logged and stored whatever the lookup returns.
     */
    private void parseModelName(DataDeviceInfo target, String modelName) {
        target.setModelName(modelName);
        final String modelId = StringUtils.subString(modelName, STANDARD_MODEL_LENGTH);
        final String productId = Plugin.get(Product.class).getProductIdByModelId(modelId);
        Plugin.get(Logger.class)
                .d(TAG,
                        ObjectUtils.format("device modelName: %s modelId: %s productId: %s",
                                modelName,
                                modelId,
                                productId));
        target.setModelId(modelId);
        target.setProductId(productId);
    }

    /**
     * Calls converter and consumer only when the tag is present, so a missing tag leaves the
     * target field at its default instead of overwriting it.
     */
    private <T> void set(Map<Byte, MbbTLV> tag2Tlv, byte tlvTag, Function<MbbTLV, T> converter, Consumer<T> consumer) {
        if (!tag2Tlv.containsKey(tlvTag)) {
            return;
        }
        consumer.accept(converter.apply(tag2Tlv.get(tlvTag)));
    }

    /**
     * Reads the tag's value as a string starting at offset 0.
     */
    private void setString(Map<Byte, MbbTLV> tag2Tlv, byte tlvTag, Consumer<String> consumer) {
        set(tag2Tlv, tlvTag, tlv -> tlv.getString(0), consumer);
    }

    @Override
    public DeviceInfo convert(DataBytes source, Object... args) throws Exception {
        List<MbbTLV> tlvs = MbbUtils.parseTLVs(source);
        Plugin.get(Logger.class).d(TAG, ObjectUtils.format("receive mbb device info tlvs, size=%d", tlvs.size()));

        // Keyed by each TLV's type byte, so each tag supplies at most one value to the target.
        Map<Byte, MbbTLV> tag2Tlv = Streams.toMap(tlvs, MbbTV::type);
        DataDeviceInfo target = new DataDeviceInfo();

        // Tag 2's first byte is masked with 0xff so it reads as unsigned: a stored byte of -1
        // becomes device type 255 rather than -1.
        setString(tag2Tlv, (byte) 1, target::setBtVersion);
        set(tag2Tlv, (byte) 2, tlv -> tlv.valueAt(0) & 0xff, target::setDeviceType);
        setString(tag2Tlv, (byte) 3, target::setHardwareVersion);
        setString(tag2Tlv, (byte) 5, target::setMac);
        setString(tag2Tlv, (byte) 6, target::setImei);
        setString(tag2Tlv, (byte) 7, target::setSoftwareVersion);
        setString(tag2Tlv, (byte) 8, target::setOpenSourceVersion);
        setString(tag2Tlv, (byte) 9, target::setSn);
        // The model name goes through parseModelName, so this one tag fills the model name, model
        // id and product id.
        setString(tag2Tlv, (byte) 10, modelName -> parseModelName(target, modelName));
        setString(tag2Tlv, (byte) 11, target::setEmmc);
        setString(tag2Tlv, (byte) 12, target::setName);
        // Tag 25, handled next, turns its first byte into the sub-model id through
        // ByteUtils.toHexValue.
        setString(tag2Tlv, (byte) 15, target::setOtaPackageName);
        set(tag2Tlv, (byte) 25, tlv -> ByteUtils.toHexValue(tlv.valueAt(0)), target::setSubModelId);

        // Also runs when tag 5 was absent and no MAC was set; the fallback is used only if the
        // first extra argument is a String, otherwise the MAC stays as parsed.
        if (!BluetoothUtils.checkMac(target.getMac())) {
            Object extra = ObjectUtils.getInArray(args, 0);
            if (extra instanceof String) {
                Object toUse = ObjectUtils.defaultIfNull(extra, "");
                if (toUse instanceof String) {
                    target.setMac((String) toUse);
                }
            }
        }

        return target;
    }
}
