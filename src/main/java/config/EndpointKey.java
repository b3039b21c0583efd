/*
 * Maps each endpoint constant to the string key used to look that endpoint up. In
 * TopQuestionsPresenter a constant is passed to GrsUrlManager.getGrsUrl together with a
 * PackageName. Every one of the 44 constants supplies its own body for the abstract getKey, and
 * all 44 keys are distinct. Callers must pass getKey() rather than name(), because most keys
 * differ from the constant names.
 */
package config;

public enum EndpointKey {
    NPS {
        @Override
        public String getKey() {
            return "nps";
        }
    },
    RESOURCE {
        @Override
        public String getKey() {
            return "resource";
        }
    },
    SMART_HOME {
        @Override
        public String getKey() {
            return "smartHome";
        }
    },
    IOT_RELEASE_PATH {
        @Override
        public String getKey() {
            return "iotReleasePath";
        }
    },
    /**
     * The key and the constant name can differ completely. Renaming the constant leaves the key
     * unchanged, while editing the string changes the key every caller receives.
     */
    BASE_URL {
        @Override
        public String getKey() {
            return "retrofitBase";
        }
    },
    REMOTE_DETECTION {
        @Override
        public String getKey() {
            return "remoteDetection";
        }
    },
    HWCCPC_SERVICE {
        @Override
        public String getKey() {
            return "hwccpcService";
        }
    },
    HONOR_OTTER_PRIVACY {
        @Override
        public String getKey() {
            return "honorAgreement";
        }
    },
    HONOR_OTA_CHINA {
        @Override
        public String getKey() {
            return "honorOtaChina";
        }
    },
    HONOR_NPS {
        @Override
        public String getKey() {
            return "honorNps";
        }
    },
    CLUB_URL {
        @Override
        public String getKey() {
            return "clubUrl";
        }
    },
    BIG_DATA_OTA_CHECK_UPDATE {
        @Override
        public String getKey() {
            return "bigDataOtaHota";
        }
    },
    OAUTH_API {
        @Override
        public String getKey() {
            return "oauthApiUrl";
        }
    },
    LOGIN_API {
        @Override
        public String getKey() {
            return "loginApiUrl";
        }
    },
    AUDIOCLOUD_RELEASE {
        @Override
        public String getKey() {
            return "audioCloudRelease";
        }
    },
    /**
     * The keys follow no single style: camelCase, snake_case here and in LEGAL_CLOUD, and upper
     * case in several later constants. getKey returns each string exactly as written, so a change
     * in case is a different key.
     */
    SPATIAL_AUDIO_H5_RELEASE {
        @Override
        public String getKey() {
            return "space_audio_h5_release";
        }
    },
    LEGAL_CLOUD {
        @Override
        public String getKey() {
            return "legal_cloud";
        }
    },
    DTRUST_LEGAL {
        @Override
        public String getKey() {
            return "DTRUSTLEGAL";
        }
    },
    DTRUST_TERMS {
        @Override
        public String getKey() {
            return "DTRUSTTERMS";
        }
    },
    VOICE_SERVICE_RELEASE {
        @Override
        public String getKey() {
            return "voiceServiceRelease";
        }
    },
    SUPER_REMIND_SERVICE {
        @Override
        public String getKey() {
            return "superRemindService";
        }
    },
    WEATHER_SERVICE {
        @Override
        public String getKey() {
            return "weatherService";
        }
    },
    HW_MOBILE_USER {
        @Override
        public String getKey() {
            return "hwMobileUser";
        }
    },
    REDIRECT_URI {
        @Override
        public String getKey() {
            return "redirectUri";
        }
    },
    DEVICE_CLOUD_PROD {
        @Override
        public String getKey() {
            return "alveRoRelease";
        }
    },
    /**
     * Several keys from here on are upper case without separators, in contrast to the camelCase
     * keys above.
     */
    ROOT_KEY {
        @Override
        public String getKey() {
            return "ROOT";
        }
    },
    HI_ANALYTICS_KEY {
        @Override
        public String getKey() {
            return "hiAnalytics";
        }
    },
    AGR_CONT {
        @Override
        public String getKey() {
            return "AGRCONT";
        }
    },
    COMMON_API {
        @Override
        public String getKey() {
            return "COMMONAPI";
        }
    },
    CS_ROOT {
        @Override
        public String getKey() {
            return "CSROOT";
        }
    },
    CS_ROO_TV2 {
        @Override
        public String getKey() {
            return "CSROOTV2";
        }
    },
    OFFICALSITE {
        @Override
        public String getKey() {
            return "OFFICALSITE";
        }
    },
    OFFICALSITENEW {
        @Override
        public String getKey() {
            return "OFFICALSITENEW";
        }
    },
    HI_VOICE {
        @Override
        public String getKey() {
            return "audioKitHiVoice";
        }
    },
    LOG_SERVICE {
        @Override
        public String getKey() {
            return "audioKitLogServiceProd";
        }
    },
    FIND_NETWORK {
        @Override
        public String getKey() {
            return "findNetwork";
        }
    },
    OFFLINE_TAG {
        @Override
        public String getKey() {
            return "offlineTagUrlRelease";
        }
    },
    ACC_PRIVACY_STATEMENT {
        @Override
        public String getKey() {
            return "accPrivacyStatement";
        }
    },
    CASE_NUMBER {
        @Override
        public String getKey() {
            return "caseNumberUrl";
        }
    },
    CONSUMER {
        @Override
        public String getKey() {
            return "consumer";
        }
    },
    PSI_ENCRYPTION {
        @Override
        public String getKey() {
            return "dalteTra";
        }
    },
    PRIVILEGE_RECEIVE {
        @Override
        public String getKey() {
            return "privilege";
        }
    },
    DOU_BAO_DOWNLOAD {
        @Override
        public String getKey() {
            return "douBao";
        }
    },
    THEME_STORE {
        @Override
        public String getKey() {
            // Declaration order sets ordinal() and the order of values(). Appending new constants
            // after this one keeps the earlier ordinals unchanged, while inserting them higher up
            // shifts every later constant.
            return "themeStore";
        }
    };

    /**
     * Every constant must override this method, so a new constant without a body fails to compile.
     */
    public abstract String getKey();
}
