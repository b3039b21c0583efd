/*
 * Listener for state changes: ANC state (as an EqualizerState or a plain int), ANC level, ambient
 * sound, wind noise, volume capability, onGetANCFailed and intelligent-ability results. Every
 * method has an empty default, including the inherited onNotify, so an implementer overrides only
 * the events it needs.
 */
package com.huawei.audiodevicekit.fentavia.core.syvaro.callback;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntelligentAbilityResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;

import datasend.ReceiveDataEvent;

public interface ISyvaRoStateChangeListener extends INotifyListener {

    default void onANCStateChange(EqualizerState state) {}

    default void onANCStateChange(int state) {}

    default void onANCLevelChange(int level) {}

    default void onAmbientSoundChange(int level) {}

    default void onWindNoiseStateChange(int state) {}

    default void onVolumeCapabilityChange(int volumeLevel) {}

    default void onGetANCFailed(int state) {}

    default void onIntelligentStateChange(IntelligentAbilityResult intelligentAbilityResult) {}

    @Override
    default void onNotify(ReceiveDataEvent event) {}
}
