/*
 * Maps each device feature to the byte commands ("MBB") that query whether the device supports it,
 * read its switch state, and set that state. Each constant carries an integer feature key and
 * overrides the three abstract builders; a feature with no command for an operation returns an
 * empty array. getFeatureState resolves a key reported elsewhere back to a constant. getQueryMbb
 * checks support through the shared MbbAbilityCache singleton before it returns the query bytes,
 * so the cache has to be filled before query commands come out non-empty.
 */
package com.huawei.audiodevicekit.devicemanager.constant;

import app.whitelist.MbbAbilityCache;

import java.util.List;

/**
 * 功能开关MBB枚举
 */
public enum FeatureMbbState {
    /**
     * MUC能力
     */
    MUC_CAP_ABILITY(10) {
        @Override
        public byte[] queryAbilityMbb() {
            // Query commands here take the form {id, 0x01, 0x00}; this id happens to equal the
            // feature key (10 = 0x0a), but that is not a rule for the other entries.
            return new byte[] {0x0a, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            // MUC only has a query command, so both switch builders return an empty array rather
            // than null.
            return new byte[0];
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[0];
        }

    },
    /**
     * 听力健康
     */
    HEARING_HEALTH_CAP_ABILITY(1) {
        @Override
        public byte[] queryAbilityMbb() {
            // The first query byte follows its own numbering, not featureKey: this entry has key 1
            // but sends 0x02.
            return new byte[] {0x02, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            // Get commands share the layout {0x01, 0x01, featureKey, 0x02, 0x00}; here featureKey
            // 1 fills the third byte.
            return new byte[] {0x01, 0x01, 0x01, 0x02, 0x00};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            // The set form replaces the trailing 0x00 with 0x01 and appends one value byte, so the
            // fifth byte matches the count of bytes after it. The cast keeps only the low 8 bits:
            // switchInfo 257 is sent as 0x01.
            return new byte[] {0x01, 0x01, 0x01, 0x02, 0x01, (byte) (switchInfo)};
        }

    },
    /**
     * 自适应听声
     */
    ADAPTIVE_AUDIO_CAP_ABILITY(2) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x3, 0x1, 0x0};
        }

        @Override
        public byte[] getSwitchMbb() {
            // Same get layout with featureKey 2 as the third byte; the single-byte hex literals
            // are equal to the two-digit forms used elsewhere.
            return new byte[] {0x1, 0x1, 0x2, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x1, 0x1, 0x2, 0x2, 0x1, (byte) (switchInfo)};
        }

    },
    /**
     * 智能语音单次支持信息
     */
    SMART_VOICE_ONE_SHOT(3) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x04, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x3, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x1, 0x1, 0x3, 0x2, 0x1, (byte) (switchInfo)};
        }

    },
    /**
     * 智能充电支持信息
     */
    SMART_CAP_CHARGING(4) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x05, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x4, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x1, 0x1, 0x4, 0x2, 0x1, (byte) (switchInfo)};
        }

    },
    /**
     * 掉落支持
     */
    DROP_DETECTION_CAP_ABILITY(7) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x09, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x7, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x1, 0x1, 0x7, 0x2, 0x1, (byte) (switchInfo)};
        }

    },
    /**
     * 助听类型支持
     */
    EARPLUGS_HEAR_TYPE(8) {
        @Override
        public byte[] queryAbilityMbb() {
            // With no query command, getQueryMbb returns an empty array for this feature whether
            // or not it is supported, yet its switch can still be read and set.
            return new byte[0];
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x8, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x1, 0x1, 0x8, 0x2, 0x1, (byte) (switchInfo)};
        }
    },
    /**
     * NoddedShake (点头摇头检测能力)
     */
    NODDED_SHAKE(11) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x0B, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            // This get command stops after the key byte and has no trailing 0x02, 0x00 fields,
            // unlike most other features.
            return new byte[] {0x1, 0x1, 0x0B};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[0];
        }

    },
    /**
     * 盒音能力
     */
    BOX_TONE(16) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x0e, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x10};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            // Unlike the common set form, no length byte comes before the value: the value sits
            // directly after 0x02, giving five bytes in total.
            return new byte[] {0x1, 0x1, 0x10, 0x2, (byte) (switchInfo)};
        }
    },
    /**
     * 连续轻点能力
     */
    CONTINUOUS_TAP(20) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x12, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[0];
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[0];
        }
    },

    /**
     * 风噪抑制
     */
    WIND_NOISE_PREVENTION(29) {
        @Override
        public byte[] queryAbilityMbb() {
            // This query and PSI_ENCRYPTION's are two bytes long, without the middle 0x01 that the
            // other queries carry.
            return new byte[] {0x21, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x1D, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x1, 0x1, 0x1D, 0x2, 0x1, (byte) (switchInfo)};
        }
    },
    /**
     * PSI加密开关
     */
    PSI_ENCRYPTION(17) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x11, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[0];
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[0];
        }
    },
    /**
     * 单侧噪声支持
     */
    ALONE_NOISE(5) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x07, 0x01, 0x0};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x5, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x1, 0x1, 0x5, 0x2, 0x1, (byte) (switchInfo)};
        }

    },
    /**
     * 智能录音能力
     */
    SMART_RECORD(23) {
        @Override
        public byte[] queryAbilityMbb() {
            // This query ends in 0x01, where the other three-byte queries end in 0x00.
            return new byte[] {0x14, 0x01, 0x01};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[0];
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[0];
        }

    },
    /**
     * 独立空间音频
     */
    INDEPENDENT_SPATIAL_AUDIO(24) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x16, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            // This get command carries two extra bytes (0x03, 0x00) after the usual 0x02, 0x00.
            return new byte[] {0x01, 0x01, 0x18, 0x02, 0x00, 0x03, 0x00};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x01, 0x01, 0x18, 0x02, 0x01, (byte) (switchInfo)};
        }
    },
    /**
     * 盒音OTA能力
     */
    BOX_TONE_OTA(25) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x15, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            // The switch commands are the same as BOX_TONE's (third byte 0x10), not derived from
            // this entry's key 25 (0x19), so reading or setting either constant targets the same
            // bytes.
            return new byte[] {0x1, 0x1, 0x10};
        }


        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x1, 0x1, 0x10, 0x2, (byte) (switchInfo)};
        }
    },

    /**
     * 检测运动状态开关
     */
    REPORT_SPORT_STATE(26) {
        @Override
        public byte[] queryAbilityMbb() {
            // No command is defined for any of the three operations, so callers always get
            // zero-length arrays for this feature.
            return new byte[] {};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[0];
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[0];
        }
    },

    /**
     * 自由对话功能
     */
    AI_FREE_CONVERSATION_ABILITY(27) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x19, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x1B, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x1, 0x1, 0x1B, 0x2, 0x1, (byte) (switchInfo)};
        }
    },

    /**
     * AI音效
     */
    AI_SOUND_EFFECTS(28) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            // The value is sent as two bytes, high byte first, after a length byte of 0x02. For
            // switchInfo 259 (0x0103) this gives 0x01, 0x03; bits above 16 are dropped.
            return new byte[] {0x1, 0x1, 0x1C, 0x2, 0x2, (byte) ((switchInfo >> 8) & 0xFF),
                (byte) (switchInfo & 0xFF)};
        }

        @Override
        public byte[] setSwitchMbb(List<Integer> switchInfoList) {
            // Fewer than two values falls back to the base method, which returns an empty array. A
            // null list throws here, and any values after the second are ignored.
            if(switchInfoList.size() < 2){
                return super.setSwitchMbb(switchInfoList);
            }
            // 按照首个音效和第二个音效设置
            return new byte[] {0x1, 0x1, 0x1C, 0x2, 0x4,
                (byte) ((switchInfoList.get(0) >> 8) & 0xFF), (byte) (switchInfoList.get(0) & 0xFF),
                (byte) ((switchInfoList.get(1) >> 8) & 0xFF), (byte) (switchInfoList.get(1) & 0xFF)};
        }
    },

    /**
     * 通话业务设置
     */
    PHONE_BUSINESS_TYPE(30) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            // Uses the same two-byte, high-byte-first encoding as AI_SOUND_EFFECTS, with this
            // feature's key 30 (0x1E) as the third byte.
            return new byte[] {0x1, 0x1, 0x1E, 0x2, 0x2, (byte) ((switchInfo >> 8) & 0xFF),
                (byte) (switchInfo & 0xFF)};
        }
    },

    /**
     * 充电盒手势设置
     */
    CHARGING_CASE_GESTURE_SETTINGS(34) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x22, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            // The length byte is 0x04, but only the low 8 bits of switchInfo are sent, followed by
            // three zero padding bytes; switchInfo 2 gives 0x02, 0x00, 0x00, 0x00.
            return new byte[] {0x1, 0x1, 0x22, 0x2, 0x4, (byte) (switchInfo), 0x00, 0x00, 0x00};
        }
    },

    /**
     * AI智能体开关
     */
    AI_AGENT_SWITCH(35) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x23, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[] {0x1, 0x1, 0x23, 0x2, 0x4, (byte) (switchInfo), 0x00, 0x00, 0x00};
        }
    },

    /**
     * 豆包支持能力, 开关状态
     */
    SUPPORT_DOU_BAO(37) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[] {0x25, 0x01, 0x00};
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[] {0x1, 0x1, 0x25, 0x2, 0x0};
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            // The state can be read but not written: the set builder returns an empty array.
            return new byte[] {};
        }
    },
    /**
     * 取消日志收集. No feature number or ability command is named for it in the protocol tables, so
     * its key is one that no device reports and it has no MBB: the device never shows it as
     * supported.
     */
    CANCEL_LOG_COLLECTION(-2) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[0];
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[0];
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[0];
        }
    },
    /**
     * 未知
     */
    UNKNOWN(-1) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[0];
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[0];
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[0];
        }
    },
    /**
     * 豆包同传能力: no feature code for it in the protocol tables, so it stays unnamed: it takes
     * UNKNOWN's key after UNKNOWN (getFeatureState still finds UNKNOWN) and has no command.
     */
    DOU_BAO_TRANSLATE(-1) {
        @Override
        public byte[] queryAbilityMbb() {
            return new byte[0];
        }

        @Override
        public byte[] getSwitchMbb() {
            return new byte[0];
        }

        @Override
        public byte[] setSwitchMbb(int switchInfo) {
            return new byte[0];
        }
    };

    /**
     * Keys are not unique: UNKNOWN and DOU_BAO_TRANSLATE both use -1, so a key cannot be reliably
     * mapped back to every constant.
     */
    private final int featureKey;

    FeatureMbbState(int featureKey) {
        this.featureKey = featureKey;
    }

    /**
     * 查询能力MBB
     *
     * @return MBB信息
     */
    public abstract byte[] queryAbilityMbb();

    /**
     * 获取开关状态MBB
     *
     * @return MBB信息
     */
    public abstract byte[] getSwitchMbb();

    /**
     * 设置开关状态 MBB
     *
     * @param switchInfo 开关信息
     * @return MBB信息
     */
    public abstract byte[] setSwitchMbb(int switchInfo);

    /**
     * 设置开关状态 MBB, 支持多值，如第一个音效 和 第二个音效切换
     *
     * @param switchInfoList 开关信息列表
     * @return MBB信息
     */
    public byte[] setSwitchMbb(List<Integer> switchInfoList) {
        // Only AI_SOUND_EFFECTS overrides this multi-value form; every other constant returns an
        // empty array regardless of the list.
        return new byte[0];
    }

    /**
     * 通过featureKey获取featureState
     *
     * @param featureKey featureKey
     * @return FeatureMbbState
     */
    public static FeatureMbbState getFeatureState(int featureKey) {
        // A linear scan in declaration order that returns the first match. A duplicate key
        // therefore resolves to whichever constant is declared earlier.
        for (FeatureMbbState featureState : values()) {
            if (featureKey == featureState.getFeatureKey()) {
                return featureState;
            }
        }
        // Any key that matches no constant, such as 99, falls back to UNKNOWN, so the result is
        // never null.
        return UNKNOWN;
    }

    public int getFeatureKey() {
        return featureKey;
    }

    /**
     * 查询MBB
     *
     * @return MBB
     */
    public byte[] getQueryMbb() {
        // The support check runs before the query is built, so an unsupported feature and a
        // feature without a query command both yield an empty array here.
        if (isSupportFeature()) {
            return queryAbilityMbb();
        } else {
            return new byte[0];
        }
    }

    /**
     * 判断当前产品是否支持该功能
     *
     * @return true 当前产品支持该功能
     */
    public boolean isSupportFeature() {
        // The answer comes from the process-wide MbbAbilityCache singleton, with this constant
        // passed as the lookup key.
        return MbbAbilityCache.getInstance().isSupportFeature(this);
    }
}
