/*
 * Holds a nested layout configuration for a theme. Top-level media settings include background
 * names, a video name and flags, an animated image name, a repeat count, transparency and delay
 * times. These sit alongside NearbyConfig colors, NearbyBattery sizes, colors and flags, and
 * NearbyFont text styles split into primary, secondary and third lines. Every class here is a
 * plain holder with getters and setters and no logic that ties fields together. The one rule is in
 * DelayTimeConfig, whose getters pass a delay through only when it lies between 1 and 3000 and
 * otherwise return 0. No object-typed field has an initializer, so any level of the tree can be
 * null until it is set.
 */
package com.huawei.libresource.bean;

import com.google.gson.annotations.SerializedName;

public class NearbyThemeLayoutBean {

    /**
     * Color settings for the page. This object is distinct from nearbyBattery, even though both
     * carry a batteryTextColor and a chargeLightningColor.
     */
    private NearbyConfig nearbyConfig;

    private NearbyBattery nearbyBattery;

    private NearbyFont nearbyFont;

    /**
     * All three name fields are plain strings with no checks. Null or empty names reach callers
     * unchanged.
     */
    private String backgroundName;

    private String nearbyBackgroundName;

    private String videoName;

    /**
     * Unlike isVideotop, this flag has no SerializedName, so Gson matches it by its field name
     * under Gson's field-naming rules.
     */
    private boolean isPlayDefaultVideo;

    /**
     * Plain int defaulting to 0. No range check is made, so zero or negative values are returned
     * exactly as stored.
     */
    private int repeat;

    private String lossLessApngName;

    private boolean isTransparent;

    /**
     * Gson reads and writes this field under the all-lowercase key isvideotop. Renaming the Java
     * field leaves the JSON name unchanged, but editing the annotation breaks existing data.
     */
    @SerializedName("isvideotop")
    private boolean isVideotop;

    /**
     * This class has no setter for delayTime. A bean built in code keeps it null, so callers of
     * getDelayTime must allow for a null result.
     */
    private DelayTimeConfig delayTime;

    public String getBackgroundName() {
        return backgroundName;
    }

    /**
     * Returns the holder itself, not the filtered values. The range rule applies only when its
     * getters are called.
     */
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
     * Exposes isVideotop under a get-prefixed name, while the other boolean getters in this file
     * use the is prefix.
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

    public void setNearbyBattery(NearbyBattery newNearbyBattery) {
        this.nearbyBattery = newNearbyBattery;
    }

    public void setNearbyConfig(NearbyConfig newNearbyConfig) {
        this.nearbyConfig = newNearbyConfig;
    }

    public void setNearbyFont(NearbyFont nearbyFont) {
        this.nearbyFont = nearbyFont;
    }

    /**
     * Field and accessor names differ by the is prefix. The field is isPlayDefaultVideo, and the
     * accessors are isPlayDefaultVideo() and setPlayDefaultVideo().
     */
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
     * Three delays with no setters. Each field starts at 0L, and each getter filters its value
     * through the same range rule, so callers never receive a negative or zero-bypassing value
     * above 3000.
     */
    public static class DelayTimeConfig {
        private long batteryDelay = 0L;

        private long connectTextDelay = 0L;

        private long businessDelay = 0L;

        public long getBatteryDelay() {
            // Worked cases: 1500 returns 1500, and 3000 returns 3000 because the upper bound is
            // inclusive. 3001 returns 0, not 3000, because an out-of-range value is dropped rather
            // than pulled to the nearest bound. 0 and -20 also return 0.
            return (batteryDelay > 3000L || batteryDelay <= 0L) ? 0L : batteryDelay;
        }

        public long getBusinessDelay() {
            // Same filter as getBatteryDelay. For example, 2500 is returned as is, while 4000
            // becomes 0.
            return (businessDelay > 3000L || businessDelay <= 0L) ? 0L : businessDelay;
        }

        public long getConnectTextDelay() {
            // Same filter again. A change to the bound must be made in all three getters to keep
            // them consistent.
            return (connectTextDelay > 3000L || connectTextDelay <= 0L) ? 0L : connectTextDelay;
        }
    }

    /**
     * Groups two text styles. textPrimary describes one line, while textBusiness adds apngWidth
     * and apngHeight plus two more line styles. Both start null.
     */
    public static class NearbyFont {

        private TextBusiness textBusiness;

        private TextPrimary textPrimary;

        public TextBusiness getTextBusiness() {
            return textBusiness;
        }

        public TextPrimary getTextPrimary() {
            return textPrimary;
        }

        public void setTextBusiness(TextBusiness newTextBusiness) {
            this.textBusiness = newTextBusiness;
        }

        public void setTextPrimary(TextPrimary newTextPrimary) {
            this.textPrimary = newTextPrimary;
        }

        /**
         * Location, colors and size are kept as raw strings. Nothing here parses or validates
         * them, so a malformed value is only caught where a caller interprets it.
         */
        public static class TextPrimary {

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

            public void setLocation(String newLocation) {
                this.location = newLocation;
            }

            public void setTextColor(String newTextColor) {
                this.textColor = newTextColor;
            }

            public void setTextColorBlur(String newTextColorBlur) {
                this.textColorBlur = newTextColorBlur;
            }

            public void setTextSize(String newTextSize) {
                this.textSize = newTextSize;
            }
        }

        /**
         * Holds apngWidth and apngHeight as strings next to nested TextSecondary and TextThird
         * objects. The nested objects stay null until their setters run.
         */
        public static class TextBusiness {

            /**
             * Sizes are strings, not numbers. A caller that needs arithmetic must parse them and
             * handle null or non-numeric text.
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

            public void setApngHeight(String newApngHeight) {
                this.apngHeight = newApngHeight;
            }

            public void setApngWidth(String newApngWidth) {
                this.apngWidth = newApngWidth;
            }

            public void setTextSecondary(TextSecondary newTextSecondary) {
                this.textSecondary = newTextSecondary;
            }

            public void setTextThird(TextThird newTextThird) {
                this.textThird = newTextThird;
            }

            /**
             * Has the same four string fields as TextPrimary and TextThird but is a separate type.
             * A value of one cannot be passed where another is expected, and a change to one class
             * does not carry over to the others.
             */
            public static class TextSecondary {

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

                public void setLocation(String newLocation) {
                    this.location = newLocation;
                }

                public void setTextColor(String newTextColor) {
                    this.textColor = newTextColor;
                }

                public void setTextColorBlur(String newTextColorBlur) {
                    this.textColorBlur = newTextColorBlur;
                }

                public void setTextSize(String newTextSize) {
                    this.textSize = newTextSize;
                }
            }

            /**
             * Mirrors TextSecondary field for field. Each of its setters only replaces the stored
             * reference.
             */
            public static class TextThird {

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

                public void setLocation(String newLocation) {
                    this.location = newLocation;
                }

                public void setTextColor(String newTextColor) {
                    this.textColor = newTextColor;
                }

                public void setTextColorBlur(String newTextColorBlur) {
                    this.textColorBlur = newTextColorBlur;
                }

                public void setTextSize(String newTextSize) {
                    this.textSize = newTextSize;
                }
            }
        }
    }

    /**
     * Battery display settings: size, color and location strings, one int resource and three
     * boolean flags. Apart from the flags, nothing is given a default, so unset strings are null
     * and batteryResource is 0.
     */
    public static class NearbyBattery {

        /**
         * Width and height are stored as strings. Any parsing into numbers happens outside this
         * class.
         */
        private String batteryHeight;

        private int batteryResource;

        private String batterySafeColor;

        private String batteryTextColor;

        private String batteryWidth;

        private String borderColor;

        private String chargeLightningColor;

        private String chargeLightningStyle;

        private String locationBox;

        private String locationBoxUnify;

        private String locationLeftEarOrSingle;

        private String locationRightEar;

        private String locationUnify;

        private String percentageLocation;

        private String smallIconColor;

        private String smallIconHeight;

        private String smallIconWidth;

        /**
         * Defaults to true through the field initializer. A bean made with the no-arg constructor
         * shows the charge lightning unless this is set to false. Gson keeps the initializer when
         * it builds the object through that constructor and the key is absent.
         */
        private boolean isDisplayChargeLightning = true;

        /**
         * Unlike isDisplayChargeLightning, this flag has no initializer and so starts false.
         */
        private boolean isPlayDefaultBattery;

        /**
         * Gson maps this flag to the key displaySmallIcon, without the is prefix. JSON that uses
         * isDisplaySmallIcon would leave it false.
         */
        @SerializedName("displaySmallIcon")
        private boolean isDisplaySmallIcon;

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
         * Returns true for a bean whose flag was never set, because of the initializer above.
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

        /**
         * Like every setter in this file, this one stores the argument as given, with no null or
         * format check.
         */
        public void setBatteryHeight(String newBatteryHeight) {
            this.batteryHeight = newBatteryHeight;
        }

        public void setBatteryResource(int newBatteryResource) {
            this.batteryResource = newBatteryResource;
        }

        public void setBatterySafeColor(String newBatterySafeColor) {
            this.batterySafeColor = newBatterySafeColor;
        }

        public void setBatteryTextColor(String newBatteryTextColor) {
            this.batteryTextColor = newBatteryTextColor;
        }

        public void setBatteryWidth(String newBatteryWidth) {
            this.batteryWidth = newBatteryWidth;
        }

        public void setBorderColor(String newBorderColor) {
            this.borderColor = newBorderColor;
        }

        public void setChargeLightningColor(String newChargeLightningColor) {
            this.chargeLightningColor = newChargeLightningColor;
        }

        public void setChargeLightningStyle(String newChargeLightningStyle) {
            this.chargeLightningStyle = newChargeLightningStyle;
        }

        public void setDisplayChargeLightning(boolean newDisplayChargeLightning) {
            this.isDisplayChargeLightning = newDisplayChargeLightning;
        }

        public void setDisplaySmallIcon(boolean displaySmallIcon) {
            isDisplaySmallIcon = displaySmallIcon;
        }

        public void setLocationBox(String newLocationBox) {
            this.locationBox = newLocationBox;
        }

        public void setLocationLeftEarOrSingle(String newLocationLeftEarOrSingle) {
            this.locationLeftEarOrSingle = newLocationLeftEarOrSingle;
        }

        public void setLocationRightEar(String newLocationRightEar) {
            this.locationRightEar = newLocationRightEar;
        }

        public void setPercentageLocation(String newPercentageLocation) {
            this.percentageLocation = newPercentageLocation;
        }

        public void setPlayDefaultBattery(boolean newPlayDefaultBattery) {
            this.isPlayDefaultBattery = newPlayDefaultBattery;
        }

        public void setSmallIconColor(String newSmallIconColor) {
            this.smallIconColor = newSmallIconColor;
        }

        public void setSmallIconHeight(String newSmallIconHeight) {
            this.smallIconHeight = newSmallIconHeight;
        }

        public void setSmallIconWidth(String newSmallIconWidth) {
            this.smallIconWidth = newSmallIconWidth;
        }
    }

    /**
     * Twelve color strings with no parsing or defaults. Each getter returns null until the
     * matching setter has run or the value has been filled from data.
     */
    public static class NearbyConfig {

        private String batteryBorderColor;

        private String batteryTextColor;

        private String bottomLineColor;

        private String bottomTextColor;

        private String buttonBackgroundColor;

        private String buttonColor;

        /**
         * Separate from NearbyBattery.chargeLightningColor. Setting one never updates the other,
         * so code that needs both must set each.
         */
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

        /**
         * Setters replace one field each and never touch other fields. Two color fields can
         * therefore be left out of step with each other.
         */
        public void setBatteryBorderColor(String newBatteryBorderColor) {
            this.batteryBorderColor = newBatteryBorderColor;
        }

        public void setBatteryTextColor(String newBatteryTextColor) {
            this.batteryTextColor = newBatteryTextColor;
        }

        public void setBottomLineColor(String newBottomLineColor) {
            this.bottomLineColor = newBottomLineColor;
        }

        public void setBottomTextColor(String newBottomTextColor) {
            this.bottomTextColor = newBottomTextColor;
        }

        public void setButtonBackgroundColor(String newButtonBackgroundColor) {
            this.buttonBackgroundColor = newButtonBackgroundColor;
        }

        public void setButtonColor(String newButtonColor) {
            this.buttonColor = newButtonColor;
        }

        public void setChargeLightningColor(String newChargeLightningColor) {
            this.chargeLightningColor = newChargeLightningColor;
        }

        public void setGoSettingTextColor(String newGoSettingTextColor) {
            this.goSettingTextColor = newGoSettingTextColor;
        }

        public void setNearbyTitleColor(String newNearbyTitleColor) {
            this.nearbyTitleColor = newNearbyTitleColor;
        }

        public void setProgressBarColor(String newProgressBarColor) {
            this.progressBarColor = newProgressBarColor;
        }

        public void setTextPrimaryColor(String newTextPrimaryColor) {
            this.textPrimaryColor = newTextPrimaryColor;
        }

        public void setTextSecondaryColor(String newTextSecondaryColor) {
            this.textSecondaryColor = newTextSecondaryColor;
        }
    }
}
