package com.huawei.audiodevicekit.utils;

import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Process-wide product settings. region starts as "CN" and the type as OTHER until they are set.
 */
public class ProductConfig2 {
    private String region = "CN";
    private ProductType productType = ProductType.OTHER;

    /**
     * Each type defines an app code. Types that don't override getClientSecretKey return "". Only
     * HIMALAYA reports isLoggedIn as false. AUDIO_ACCESSORY_MANAGER and AUDIO_PRESET_VERSION share
     * one secret key, as do AUDIO_GENESIS and SMART_AUDIO.
     */
    public enum ProductType {
        AUDIO_ACCESSORY_MANAGER {
            @Override
            public String getAppCode() {
                return "audio_accessory_manager";
            }
            @Override
            public String getClientSecretKey() {
                return "aamEncryptClientSecret";
            }
        },
        AUDIO_PRESET_VERSION {
            @Override
            public String getAppCode() {
                return "audio_preset_version";
            }
            @Override
            public String getClientSecretKey() {
                return "aamEncryptClientSecret";
            }
        },
        AUDIO_GENESIS {
            @Override
            public String getAppCode() {
                return "audio_genesis_app";
            }
            @Override
            public String getClientSecretKey() {
                return "audioGenesisEncryptClientSecret";
            }
        },
        SMART_AUDIO {
            @Override
            public String getAppCode() {
                return "smart_audio_app";
            }
            @Override
            public String getClientSecretKey() {
                return "audioGenesisEncryptClientSecret";
            }
        },
        SMART_LIFE {
            @Override
            public String getAppCode() {
                return "ai_life_plugin";
            }
            @Override
            public String getClientSecretKey() {
                return "smartAudioPluginEncryptClientSecret";
            }
        },
        AUDIO_ASSISTANT {
            @Override
            public String getAppCode() {
                return "audio_assistant";
            }
        },
        HUAWEI_MUSIC {
            @Override
            public String getAppCode() {
                return "hw_music_sdk";
            }
        },
        HIMALAYA {
            @Override
            public String getAppCode() {
                return "himalaya_audio_sdk";
            }
            @Override
            public boolean isLoggedIn() {
                return false;
            }
        },
        HEALTH {
            @Override
            public String getAppCode() {
                return "health_audio_sdk";
            }
        },
        OTHER {
            @Override
            public String getAppCode() {
                return "other_prod";
            }
        };

        public abstract String getAppCode();

        /**
         * Names the field read from the encryptClientSecret.json asset by AppSecretUtils.
         */
        public String getClientSecretKey() {
            return "";
        }

        public boolean isLoggedIn() {
            return true;
        }
    }

    /**
     * The instance is created on the first getInstance call, made thread-safe by class
     * initialization.
     */
    private static class InstanceHolder {
        private static final ProductConfig2 INSTANCE = new ProductConfig2();
    }

    public static ProductConfig2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Whether the product type allows the account login (every type but HIMALAYA).
     */
    public boolean isEnabled() {
        return getProductType().isLoggedIn();
    }

    /**
     * The health variant shows the icon logo instead of the device logo.
     */
    public boolean isIconLogoStyle() {
        return isHealth();
    }

    /**
     * The system accessory manager shows the detailed Bluetooth and location tips.
     */
    public boolean isDetailTipsEnabled() {
        return isAudioAccessoryManager();
    }

    /**
     * The system accessory manager asks for permissions through the pop view under the title bar.
     */
    public boolean isShowPermissionPopView() {
        return isAudioAccessoryManager();
    }

    /**
     * Smart Audio opens its home page for a newly added device, by its MAC.
     */
    public boolean isOpenDeviceByMac() {
        return isSmartAudio();
    }

    /**
     * Inside the Smart Life app the pages are shown over the host, so dialogs need the overlay
     * window type.
     */
    public boolean isOverlayMode() {
        return isSmartLife();
    }

    /**
     * Whether the device shows app dialogs only as overlays; set through the property
     * "product.overlay.device".
     */
    public boolean isOverlayDevice() {
        return Plugin.get(Properties.class).getBoolean("product.overlay.device", false);
    }

    /**
     * The preset (pre-installed) version is the product flavor that runs devices in parallel.
     */
    public boolean isProductFlavor() {
        return isAudioPresetVersion();
    }

    /**
     * The preset (pre-installed) version is restricted: it offers no smart detection.
     */
    public boolean isRestrictedVersion() {
        return isAudioPresetVersion();
    }

    /**
     * A stand-alone app ends its process when the user stops its services; a module hosted in
     * another app (Smart Life, Music, Health, Himalaya) must not.
     */
    public boolean isExitProcessNeeded() {
        return !isSmartLife() && !isHuaweiMusic() && !isHealth() && !isHimalaya();
    }

    public boolean isAudioAccessoryManager() {
        return getProductType() == ProductType.AUDIO_ACCESSORY_MANAGER;
    }

    public boolean isAudioAssistant() {
        return getProductType() == ProductType.AUDIO_ASSISTANT;
    }

    public boolean isAudioGenesis() {
        return getProductType() == ProductType.AUDIO_GENESIS;
    }

    public boolean isAudioPresetVersion() {
        return getProductType() == ProductType.AUDIO_PRESET_VERSION;
    }

    public boolean isHealth() {
        return getProductType() == ProductType.HEALTH;
    }

    public boolean isHimalaya() {
        return getProductType() == ProductType.HIMALAYA;
    }

    public boolean isHuaweiMusic() {
        return getProductType() == ProductType.HUAWEI_MUSIC;
    }

    /**
     * True for both AUDIO_GENESIS and SMART_AUDIO.
     */
    public boolean isAudioGenesisOrSmartAudio() {
        return getProductType() == ProductType.AUDIO_GENESIS || getProductType() == ProductType.SMART_AUDIO;
    }

    public boolean isSmartAudio() {
        return getProductType() == ProductType.SMART_AUDIO;
    }

    public boolean isSmartLife() {
        return getProductType() == ProductType.SMART_LIFE;
    }

    /**
     * Base name of the asset file (without ".json") that holds the preset vector nearby config.
     */
    public String getPresetVectorConfigName() {
        return "config_nearby_preset_vector";
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public ProductType getProductType() {
        return productType;
    }

    /**
     * The type decides which id source UniqueIdUtils uses and which secret field AppSecretUtils
     * reads, so set it before those run. An id already cached in UniqueIdUtils is kept.
     */
    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    private ProductConfig2() {
    }
}
