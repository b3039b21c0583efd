/*
 * Checks codec type ids and finds a codec config in a list by matching only its codec type.
 */
package codec2;

import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.CodecConfig;

import java.util.List;

public class CodecUtils {
    /**
     * Only the three type values 4, 8 and 10 are accepted; any other int returns false.
     */
    public static boolean isSupportedCodecType(int codecType) {
        return codecType == 4 ||
                codecType == 8 ||
                codecType == 10;
    }

    /**
     * Get codec index
     */
    public static int indexOfCodec(final List<CodecConfig> localCodecConfigList, final
    CodecConfig currentCodecConfig) {
        // A null current config, or a null or empty list, yields -1, the same as no match.
        if (currentCodecConfig == null) {
            return -1;
        }
        if (localCodecConfigList != null && localCodecConfigList.size() > 0) {
            for (CodecConfig itemConfig : localCodecConfigList) {
                // The first item with an equal codec type wins. For example, list types [4, 8]
                // with a current type of 8 return index 1.
                if (itemConfig.getCodecType() == currentCodecConfig.getCodecType()) {
                    return localCodecConfigList.indexOf(itemConfig);
                }
            }
        }
        return -1;
    }
}
