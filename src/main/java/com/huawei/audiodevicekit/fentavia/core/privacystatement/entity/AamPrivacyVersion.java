/*
 * Maps each privacy-statement version number to the set of privacy features that version adds or
 * updates. A feature may recur across versions: PRIVACY_STATEMENT_UPDATE appears in versions 2, 3,
 * 4 and 5.
 */
package com.huawei.audiodevicekit.fentavia.core.privacystatement.entity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Aam Privacy Version
 */
public enum AamPrivacyVersion {
    // 基线
    PRIVACY_BASE(0, Arrays.asList(AamPrivacyFeature.PSI,
            AamPrivacyFeature.BIG_DATA)),
    // 新增特性
    PRIVACY_UPDATE_1(1, Arrays.asList(AamPrivacyFeature.HW_ACCOUNT_INFO,
            AamPrivacyFeature.AUDIO_DEVICE_MANAGEMENT,
            AamPrivacyFeature.OTA,
            AamPrivacyFeature.NPS,
            AamPrivacyFeature.SMART_FEATURES,
            AamPrivacyFeature.FIND_DEVICE,
            AamPrivacyFeature.OFFLINE_FIND_HEADSET)),
    PRIVACY_UPDATE_2(2, Collections.singletonList(AamPrivacyFeature.PRIVACY_STATEMENT_UPDATE)),
    PRIVACY_UPDATE_3(3, Arrays.asList(AamPrivacyFeature.PRIVACY_STATEMENT_UPDATE,
            AamPrivacyFeature.DELICATE_OPERATION)),
    PRIVACY_UPDATE_4(4, Collections.singletonList(AamPrivacyFeature.PRIVACY_STATEMENT_UPDATE)),
    PRIVACY_UPDATE_5(5, Collections.singletonList(AamPrivacyFeature.PRIVACY_STATEMENT_UPDATE)),
    PRIVACY_UPDATE_6(6, Collections.singletonList(AamPrivacyFeature.PRIVILEGE_RECEIVE_UPDATE));

    /**
     * For all seven constants as listed, this number equals the declaration ordinal, 0 through 6.
     */
    public final int version;

    public final HashSet<AamPrivacyFeature> updateFeatureSet;

    AamPrivacyVersion(int version, List<AamPrivacyFeature> featureList) {
        this.version = version;
        // Builds a HashSet from the given list for membership checks; a feature listed twice in
        // one version would be stored once.
        updateFeatureSet = new HashSet<>(featureList);
    }
}
