/*
 * Maps each adaptive-mode key string to a constant that knows which device feature backs it,
 * whether a feature map contains that feature, and how to append its row to a container.
 * getElbeVexType turns a key from an ElbeVexBean into a constant. Callers then use getFeatureType
 * to configure a presenter and addView to append an AdaptiveAudioItemView. UNKNOWN is the fallback
 * for unmatched keys: it reports no support, has no feature type and adds nothing.
 */
package com.huawei.audiodevicekit.elbevex.constant;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;
import com.huawei.audiodevicekit.elbevex.ui.AdaptiveAudioItemView;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;

import java.util.Map;

import display.DisplayUtils2;

public enum ElbeVexType {
    /**
     * 自适应音量
     */
    ADAPTIVE_VOLUME("AdaptiveVolume") {
        @Override
        public boolean isSupport(Map<FeatureMbbState, FeatureState> featureLiveData) {
            // Support means only that the map has an entry for the feature; the FeatureState value
            // is not inspected.
            return featureLiveData.containsKey(FeatureMbbState.ADAPTIVE_AUDIO_CAP_ABILITY);
        }

        @Override
        public FeatureMbbState getFeatureType() {
            return FeatureMbbState.ADAPTIVE_AUDIO_CAP_ABILITY;
        }

        @Override
        public void addView(Context context, LinearLayout container, ElbeVexBean bean) {
            if (container == null) {
                return;
            }
            AdaptiveAudioItemView volumeView = new AdaptiveAudioItemView(context, bean);
            LinearLayout.LayoutParams volParam =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // Spacing depends on position: the first row in an empty container gets an 8 dp top
            // margin and each later row gets 24 dp, so two supported modes end up with margins of
            // 8 and 24 dp.
            float topViewHeight = container.getChildCount() > 0 ? 24.0F : 8.0F;
            volParam.topMargin = DisplayUtils2.dpToPx(context, topViewHeight);
            container.addView(volumeView, volParam);
        }
    },
    /**
     * AI无感对话
     */
    AI_FREE_CONVERSATION("AiFreeConversation") {
        @Override
        public boolean isSupport(Map<FeatureMbbState, FeatureState> featureLiveData) {
            return featureLiveData.containsKey(FeatureMbbState.AI_FREE_CONVERSATION_ABILITY);
        }

        @Override
        public FeatureMbbState getFeatureType() {
            return FeatureMbbState.AI_FREE_CONVERSATION_ABILITY;
        }

        @Override
        public void addView(Context context, LinearLayout container, ElbeVexBean bean) {
            if (container == null) {
                return;
            }
            AdaptiveAudioItemView aiConversationView = new AdaptiveAudioItemView(context, bean);
            LinearLayout.LayoutParams aiParam =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // Same spacing rule as ADAPTIVE_VOLUME, counted over all children already in the
            // container, whatever their type.
            float topViewHeight = container.getChildCount() > 0 ? 24.0F : 8.0F;
            aiParam.topMargin = DisplayUtils2.dpToPx(context, topViewHeight);
            container.addView(aiConversationView, aiParam);
        }
    },
    UNKNOWN("") {
        @Override
        public boolean isSupport(Map<FeatureMbbState, FeatureState> featureLiveData) {
            return false;
        }

        @Override
        public FeatureMbbState getFeatureType() {
            // A presenter configured from this constant receives a null feature type.
            return null;
        }

        @Override
        public void addView(Context context, LinearLayout container, ElbeVexBean bean) {
        }
    };

    public static ElbeVexType getElbeVexType(String adaptiveKey) {
        // Scans the constants in declaration order and returns the first whose key equals the
        // argument, otherwise UNKNOWN. The argument must not be null, because equals is called on
        // it.
        for (ElbeVexType modeType : ElbeVexType.values()) {
            if (adaptiveKey.equals(modeType.getAdaptiveKey())) {
                return modeType;
            }
        }
        return UNKNOWN;
    }

    private String adaptiveType;

    public String getAdaptiveKey() {
        return adaptiveType;
    }

    ElbeVexType(String adaptiveType) {
        this.adaptiveType = adaptiveType;
    }

    public abstract boolean isSupport(Map<FeatureMbbState, FeatureState> featureLiveData);

    public abstract FeatureMbbState getFeatureType();

    public abstract void addView(Context context, LinearLayout container, ElbeVexBean bean);
}
