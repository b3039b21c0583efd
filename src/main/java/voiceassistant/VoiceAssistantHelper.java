package voiceassistant;

import com.didi.drouter.annotation.Service;

import feature.query.FeatureQuery;

/**
 * The voice assistant service (/voiceassistant/service/VoiceAssistantHelper): a product supports the
 * voice assistant where the app has its voice assistant page config (VoiceAssistantUtils), as the
 * touch pages ask before they offer or warn about the assistant's gesture.
 */
@Service(alias = "/voiceassistant/service/VoiceAssistantHelper", cache = 2, function = FeatureQuery.class)
public class VoiceAssistantHelper implements FeatureQuery {
    /**
     * The touch pages pass the device's product id.
     */
    @Override
    public boolean isFeatureSupported(String productId) {
        return VoiceAssistantUtils.getInstance().getVoiceAssistantBean(productId) != null;
    }
}
