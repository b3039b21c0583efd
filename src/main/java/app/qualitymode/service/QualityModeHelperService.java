/*
 * Registers an EqualizerApi service under a DRouter alias that turns a preset value into an index.
 */
package app.qualitymode.service;

import com.didi.drouter.annotation.Service;

import app.equalizer.EqualizerPreset;
import app.device.feature.EqualizerApi;

@Service(function = EqualizerApi.class, cache = 2, alias = "/qualitymode/service/QualityModeHelper")
public class QualityModeHelperService implements EqualizerApi {
    @Override
    public int getPresetIndex(int value) {
        // Delegates entirely to EqualizerPreset.getTitleResByValue and returns its result
        // unchanged.
        return EqualizerPreset.getTitleResByValue(value);
    }
}
