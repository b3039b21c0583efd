/*
 * Gson-mapped theme description for the nearby screen. The top-level fields name background, video
 * and APNG assets and hold video flags and a repeat count. Nested types group the rest:
 * NearbyBattery for battery widget layout and colors, NearbyFont for per-slot text styling,
 * NearbyConfig for a flat color palette, and DelayTimeConfig for animation delays. Nested objects
 * stay null when their key is absent. DelayTimeConfig holds the only logic, clamping each delay
 * into a fixed range on read; every other member just stores a value as given.
 */
package com.huawei.audioappnearby.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 主题解析Bean
 */
public class NearbyThemeLayoutBean {
    /**
     * Asset names are only stored here, so turning a name into a file or resource is left to
     * callers.
     */
    private String backgroundName;
    /**
     * Without a Gson naming policy, an unannotated field maps to the JSON key spelled exactly like
     * the field, so this one reads isTransparent. Renaming such a field changes its key, and the
     * value then stays at its default.
     */
    private boolean isTransparent;
    private String nearbyBackgroundName;
    private String videoName;
    /**
     * Stored as received with no bounds check, so zero or negative counts reach callers unchanged.
     */
    private int repeat;
    private boolean isPlayDefaultVideo;
    /**
     * Pins the JSON key to the all-lowercase isvideotop; the accessors are named getVideoTop and
     * setVideoTop rather than an is-prefixed pair.
     */
    @SerializedName("isvideotop")
    private boolean isVideotop;
    /**
     * No initializer creates these nested sections, so each one is null when its key is missing
     * from the JSON.
     */
    private NearbyBattery nearbyBattery;
    private NearbyFont nearbyFont;
    private NearbyConfig nearbyConfig;
    /**
     * Read through getDelayTime and may be null when the JSON lacks delayTime, so callers must
     * check it before using the clamped getters.
     */
    private DelayTimeConfig delayTime;
    /**
     * Has a getter and setter like the other asset names.
     */
    private String lossLessApngName;

    public String getBackgroundName() {
        return backgroundName;
    }

    public DelayTimeConfig getDelayTime() {
        return delayTime;
    }

    public String getLossLessApngName() {
        return lossLessApngName;
    }

    public String getNearbyBackgroundName() {
        return nearbyBackgroundName;
    }

    public NearbyBattery getNearbyBattery() {
        return nearbyBattery;
    }

    public NearbyConfig getNearbyConfig() {
        return nearbyConfig;
    }

    public NearbyFont getNearbyFont() {
        return nearbyFont;
    }

    public int getRepeat() {
        return repeat;
    }

    public String getVideoName() {
        return videoName;
    }

    /**
     * Returns the isvideotop flag, unlike the is-prefixed getters used for the other booleans.
     */
    public boolean getVideoTop() {
        return isVideotop;
    }

    public boolean isPlayDefaultVideo() {
        return isPlayDefaultVideo;
    }

    public boolean isTransparent() {
        return isTransparent;
    }

    public void setBackgroundName(String backgroundName) {
        this.backgroundName = backgroundName;
    }

    public void setLossLessApngName(String lossLessApngName) {
        this.lossLessApngName = lossLessApngName;
    }

    public void setNearbyBackgroundName(String nearbyBackgroundName) {
        this.nearbyBackgroundName = nearbyBackgroundName;
    }

    public void setNearbyBattery(NearbyBattery nearbyBattery) {
        this.nearbyBattery = nearbyBattery;
    }

    public void setNearbyConfig(NearbyConfig nearbyConfig) {
        this.nearbyConfig = nearbyConfig;
    }

    public void setNearbyFont(NearbyFont nearbyFont) {
        this.nearbyFont = nearbyFont;
    }

    public void setPlayDefaultVideo(boolean playDefaultVideo) {
        isPlayDefaultVideo = playDefaultVideo;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setTransparent(boolean transparent) {
        isTransparent = transparent;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoTop(boolean videoTop) {
        isVideotop = videoTop;
    }

    /**
     * 附近动画时间展示时间配置
     */
    public static class DelayTimeConfig {
        /**
         * The three delays default to 0 and have no setters, so only deserialization or reflection
         * sets them. Because Gson builds the object through the implicit no-arg constructor, these
         * initializers run and a missing key keeps 0.
         */
        private long batteryDelay = 0;
        private long connectTextDelay = 0;
        private long businessDelay = 0;
        /**
         * Upper limit shared by all three getters; values above it, and values at or below zero,
         * read back as 0.
         */
        private static final long MAX_ANIM_DELAY_TIME = 3000;

        public long getBatteryDelay() {
            // The accepted range is 1 to 3000 inclusive. For example, 1500 returns 1500, 3000
            // returns 3000, 3001 returns 0 and -5 returns 0, so an over-limit value means no delay
            // rather than the cap.
            if (batteryDelay > MAX_ANIM_DELAY_TIME || batteryDelay <= 0) {
                return 0;
            }
            return batteryDelay;
        }

        public long getBusinessDelay() {
            // Same clamping as the battery delay; 4000 yields 0 and 250 yields 250.
            if (businessDelay > MAX_ANIM_DELAY_TIME || businessDelay <= 0) {
                return 0;
            }
            return businessDelay;
        }

        public long getConnectTextDelay() {
            // Same clamping again, and since the raw field has no other accessor, every reader
            // sees only the filtered value.
            if (connectTextDelay > MAX_ANIM_DELAY_TIME || connectTextDelay <= 0) {
                return 0;
            }
            return connectTextDelay;
        }
    }

    /**
     * NearbyFont
     */
    public static class NearbyFont {
        /**
         * The primary slot stands alone, while the business slot nests secondary and third slots.
         * Each slot is its own class even though all of them carry the same four strings, so
         * changing one slot's fields does not change the others.
         */
        private TextBusiness textBusiness;
        private TextPrimary textPrimary;

        public TextBusiness getTextBusiness() {
            return textBusiness;
        }

        public TextPrimary getTextPrimary() {
            return textPrimary;
        }

        public void setTextBusiness(TextBusiness textBusiness) {
            this.textBusiness = textBusiness;
        }

        public void setTextPrimary(TextPrimary textPrimary) {
            this.textPrimary = textPrimary;
        }

        /**
         * TextBusiness
         */
        public static class TextBusiness {
            /**
             * Width and height are kept as strings with no parsing here, so a malformed number
             * only shows up where a caller converts it.
             */
            private String apngHeight;

            private String apngWidth;

            private TextSecondary textSecondary;

            private TextThird textThird;

            public String getApngHeight() {
                return apngHeight;
            }

            public String getApngWidth() {
                return apngWidth;
            }

            public TextSecondary getTextSecondary() {
                return textSecondary;
            }

            public TextThird getTextThird() {
                return textThird;
            }

            public void setApngHeight(String apngHeight) {
                this.apngHeight = apngHeight;
            }

            public void setApngWidth(String apngWidth) {
                this.apngWidth = apngWidth;
            }

            public void setTextSecondary(TextSecondary textSecondary) {
                this.textSecondary = textSecondary;
            }

            public void setTextThird(TextThird textThird) {
                this.textThird = textThird;
            }

            /**
             * TextSecondary
             */
            public static class TextSecondary {
                /**
                 * Location, colors and size are raw strings, and textColorBlur is a separate value
                 * from textColor; neither is validated.
                 */
                private String location;
                private String textColor;
                private String textColorBlur;
                private String textSize;

                public String getLocation() {
                    return location;
                }

                public String getTextColor() {
                    return textColor;
                }

                public String getTextColorBlur() {
                    return textColorBlur;
                }

                public String getTextSize() {
                    return textSize;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public void setTextColor(String textColor) {
                    this.textColor = textColor;
                }

                public void setTextColorBlur(String textColorBlur) {
                    this.textColorBlur = textColorBlur;
                }

                public void setTextSize(String textSize) {
                    this.textSize = textSize;
                }
            }

            /**
             * TextThird
             */
            public static class TextThird {
                /**
                 * Matches TextSecondary field for field but is a separate type, so Gson fills the
                 * textThird object into it independently.
                 */
                private String location;
                private String textColor;
                private String textColorBlur;
                private String textSize;

                public String getLocation() {
                    return location;
                }

                public String getTextColor() {
                    return textColor;
                }

                public String getTextColorBlur() {
                    return textColorBlur;
                }

                public String getTextSize() {
                    return textSize;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public void setTextColor(String textColor) {
                    this.textColor = textColor;
                }

                public void setTextColorBlur(String textColorBlur) {
                    this.textColorBlur = textColorBlur;
                }

                public void setTextSize(String textSize) {
                    this.textSize = textSize;
                }
            }
        }

        /**
         * TextPrimary
         */
        public static class TextPrimary {
            /**
             * Holds the same four raw strings as the business sub-slots, with no defaults.
             */
            private String location;
            private String textColor;
            private String textColorBlur;
            private String textSize;

            public String getLocation() {
                return location;
            }

            public String getTextColor() {
                return textColor;
            }

            public String getTextColorBlur() {
                return textColorBlur;
            }

            public String getTextSize() {
                return textSize;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }

            public void setTextColorBlur(String textColorBlur) {
                this.textColorBlur = textColorBlur;
            }

            public void setTextSize(String textSize) {
                this.textSize = textSize;
            }
        }
    }

    /**
     * NearbyBattery
     */
    public static class NearbyBattery {
        /**
         * Battery widget layout and colors are all strings. locationBoxUnify and locationUnify
         * have getters but no setters, so only deserialization fills them.
         */
        private String locationBox;
        private String locationBoxUnify;
        private String locationLeftEarOrSingle;
        private String locationRightEar;
        private String locationUnify;
        private String batteryHeight;
        private String batteryWidth;
        private String batterySafeColor;
        private String batteryTextColor;
        private String borderColor;
        private String chargeLightningColor;
        private String chargeLightningStyle;
        /**
         * Under Gson's default naming this reads key isPlayDefaultBattery, whereas the small-icon
         * flag below uses an annotated key.
         */
        private boolean isPlayDefaultBattery;
        private String percentageLocation;
        private String smallIconColor;
        private String smallIconHeight;
        /**
         * Maps JSON key displaySmallIcon, without the is prefix, onto the is-prefixed field; it is
         * false when the key is absent.
         */
        @SerializedName("displaySmallIcon")
        private boolean isDisplaySmallIcon;
        private String smallIconWidth;
        /**
         * A plain int with no initializer, so it is 0 unless the JSON or setBatteryResource gives
         * a value.
         */
        private int batteryResource;
        /**
         * The only field in the class with a true default. Gson runs this initializer through the
         * no-arg constructor, so JSON without isDisplayChargeLightning leaves the lightning
         * displayed.
         */
        private boolean isDisplayChargeLightning = true;

        public String getBatteryHeight() {
            return batteryHeight;
        }

        public int getBatteryResource() {
            return batteryResource;
        }

        public String getBatterySafeColor() {
            return batterySafeColor;
        }

        public String getBatteryTextColor() {
            return batteryTextColor;
        }

        public String getBatteryWidth() {
            return batteryWidth;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public String getChargeLightningColor() {
            return chargeLightningColor;
        }

        public String getChargeLightningStyle() {
            return chargeLightningStyle;
        }

        public String getLocationBox() {
            return locationBox;
        }

        public String getLocationBoxUnify() {
            return locationBoxUnify;
        }

        public String getLocationLeftEarOrSingle() {
            return locationLeftEarOrSingle;
        }

        public String getLocationRightEar() {
            return locationRightEar;
        }

        public String getLocationUnify() {
            return locationUnify;
        }

        public String getPercentageLocation() {
            return percentageLocation;
        }

        public String getSmallIconColor() {
            return smallIconColor;
        }

        public String getSmallIconHeight() {
            return smallIconHeight;
        }

        public String getSmallIconWidth() {
            return smallIconWidth;
        }

        /**
         * Returns true by default, unlike the other boolean flags in this class.
         */
        public boolean isDisplayChargeLightning() {
            return isDisplayChargeLightning;
        }

        public boolean isDisplaySmallIcon() {
            return isDisplaySmallIcon;
        }

        public boolean isPlayDefaultBattery() {
            return isPlayDefaultBattery;
        }

        public void setBatteryHeight(String batteryHeight) {
            this.batteryHeight = batteryHeight;
        }

        public void setBatteryResource(int batteryResource) {
            this.batteryResource = batteryResource;
        }

        public void setBatterySafeColor(String batterySafeColor) {
            this.batterySafeColor = batterySafeColor;
        }

        public void setBatteryTextColor(String batteryTextColor) {
            this.batteryTextColor = batteryTextColor;
        }

        public void setBatteryWidth(String batteryWidth) {
            this.batteryWidth = batteryWidth;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }

        public void setChargeLightningColor(String chargeLightningColor) {
            this.chargeLightningColor = chargeLightningColor;
        }

        public void setChargeLightningStyle(String chargeLightningStyle) {
            this.chargeLightningStyle = chargeLightningStyle;
        }

        public void setDisplayChargeLightning(boolean displayChargeLightning) {
            isDisplayChargeLightning = displayChargeLightning;
        }

        public void setDisplaySmallIcon(boolean displaySmallIcon) {
            isDisplaySmallIcon = displaySmallIcon;
        }

        public void setLocationBox(String locationBox) {
            this.locationBox = locationBox;
        }

        public void setLocationLeftEarOrSingle(String locationLeftEarOrSingle) {
            this.locationLeftEarOrSingle = locationLeftEarOrSingle;
        }

        public void setLocationRightEar(String locationRightEar) {
            this.locationRightEar = locationRightEar;
        }

        public void setPercentageLocation(String percentageLocation) {
            this.percentageLocation = percentageLocation;
        }

        public void setPlayDefaultBattery(boolean playDefaultBattery) {
            isPlayDefaultBattery = playDefaultBattery;
        }

        public void setSmallIconColor(String smallIconColor) {
            this.smallIconColor = smallIconColor;
        }

        public void setSmallIconHeight(String smallIconHeight) {
            this.smallIconHeight = smallIconHeight;
        }

        public void setSmallIconWidth(String smallIconWidth) {
            this.smallIconWidth = smallIconWidth;
        }
    }

    /**
     * NearbyConfig
     */
    public static class NearbyConfig {
        /**
         * Flat palette of color strings. batteryTextColor and chargeLightningColor also exist on
         * NearbyBattery, and the two copies are stored independently with nothing linking them.
         */
        private String batteryBorderColor;
        private String batteryTextColor;
        private String bottomLineColor;
        private String bottomTextColor;
        private String buttonBackgroundColor;
        private String buttonColor;
        private String chargeLightningColor;
        private String goSettingTextColor;
        private String nearbyTitleColor;
        private String progressBarColor;
        private String textPrimaryColor;
        private String textSecondaryColor;

        public String getBatteryBorderColor() {
            return batteryBorderColor;
        }

        public String getBatteryTextColor() {
            return batteryTextColor;
        }

        public String getBottomLineColor() {
            return bottomLineColor;
        }

        public String getBottomTextColor() {
            return bottomTextColor;
        }

        public String getButtonBackgroundColor() {
            return buttonBackgroundColor;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public String getChargeLightningColor() {
            return chargeLightningColor;
        }

        public String getGoSettingTextColor() {
            return goSettingTextColor;
        }

        public String getNearbyTitleColor() {
            return nearbyTitleColor;
        }

        public String getProgressBarColor() {
            return progressBarColor;
        }

        public String getTextPrimaryColor() {
            return textPrimaryColor;
        }

        public String getTextSecondaryColor() {
            return textSecondaryColor;
        }

        public void setBatteryBorderColor(String batteryBorderColor) {
            this.batteryBorderColor = batteryBorderColor;
        }

        public void setBatteryTextColor(String batteryTextColor) {
            this.batteryTextColor = batteryTextColor;
        }

        public void setBottomLineColor(String bottomLineColor) {
            this.bottomLineColor = bottomLineColor;
        }

        public void setBottomTextColor(String bottomTextColor) {
            this.bottomTextColor = bottomTextColor;
        }

        public void setButtonBackgroundColor(String buttonBackgroundColor) {
            this.buttonBackgroundColor = buttonBackgroundColor;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public void setChargeLightningColor(String chargeLightningColor) {
            this.chargeLightningColor = chargeLightningColor;
        }

        public void setGoSettingTextColor(String goSettingTextColor) {
            this.goSettingTextColor = goSettingTextColor;
        }

        public void setNearbyTitleColor(String nearbyTitleColor) {
            this.nearbyTitleColor = nearbyTitleColor;
        }

        public void setProgressBarColor(String progressBarColor) {
            this.progressBarColor = progressBarColor;
        }

        /**
         * These text colors are kept apart from NearbyFont's per-slot textColor values and are set
         * only through these setters or deserialization.
         */
        public void setTextPrimaryColor(String textPrimaryColor) {
            this.textPrimaryColor = textPrimaryColor;
        }

        public void setTextSecondaryColor(String textSecondaryColor) {
            this.textSecondaryColor = textSecondaryColor;
        }
    }
}
