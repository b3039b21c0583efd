/*
 * Holds a device's short-audio settings as a tree of plain objects that Gson maps to and from
 * JSON, as the SerializedName annotations show. The top level carries the device, a type and an
 * on/off flag. Each ConfigBean pairs an event with an action, ParamsBean groups that rule's
 * per-event settings, and InputBean lists the inputs passed to the action. Beyond Java defaults
 * and one string default, nothing here fills or checks values, so missing JSON keys leave objects
 * and lists null and booleans false.
 */
package com.huawei.audiodevicekit.dora.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShortAudioBean {
    private String deviceId;
    private String type;
    /**
     * Bound to the JSON key "enable" rather than the field name, so the field can keep its
     * is-prefix; a missing key leaves it false.
     */
    @SerializedName("enable")
    private boolean isEnable;
    /**
     * Stays null when the JSON has no config array, so code iterating getConfig must check for
     * null first.
     */
    private List<ConfigBean> config;

    public List<ConfigBean> getConfig() {
        return config;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through
     * getConfig.
     */
    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One configured rule. Its flag is bound to the JSON key "enabled", which differs from the
     * top-level "enable" key.
     */
    public static class ConfigBean {
        @SerializedName("enabled")
        private boolean isEnabled;
        private String actionType;
        private String eventType;
        private ParamsBean params;
        /**
         * Null when the rule has no input array; each entry describes one input with its command
         * parameters.
         */
        private List<InputBean> input;

        public String getActionType() {
            return actionType;
        }

        public String getEventType() {
            return eventType;
        }

        public List<InputBean> getInput() {
            return input;
        }

        public ParamsBean getParams() {
            return params;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public void setInput(List<InputBean> input) {
            this.input = input;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public static class ParamsBean {
            /**
             * Bound to the snake_case JSON key "event_list"; fenceType and address keep their
             * field names under Gson's default naming.
             */
            @SerializedName("event_list")
            private EventListBean eventList;
            private FenceTypeBean fenceType;
            private AddressBean address;

            public AddressBean getAddress() {
                return address;
            }

            public EventListBean getEventList() {
                return eventList;
            }

            public FenceTypeBean getFenceType() {
                return fenceType;
            }

            public void setAddress(AddressBean address) {
                this.address = address;
            }

            public void setEventList(EventListBean eventList) {
                this.eventList = eventList;
            }

            public void setFenceType(FenceTypeBean fenceType) {
                this.fenceType = fenceType;
            }

            /**
             * Unlike FenceTypeBean and AddressBean, whose defaultValue is a single string, this
             * defaultValue is a list of strings; all three pair it with a modify string.
             */
            public static class EventListBean {
                private List<String> defaultValue;
                private String modify;

                public List<String> getDefaultValue() {
                    return defaultValue;
                }

                public String getModify() {
                    return modify;
                }

                public void setDefaultValue(List<String> defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setModify(String modify) {
                    this.modify = modify;
                }
            }

            public static class FenceTypeBean {
                private String defaultValue;
                private String modify;

                public String getDefaultValue() {
                    return defaultValue;
                }

                public String getModify() {
                    return modify;
                }

                public void setDefaultValue(String defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setModify(String modify) {
                    this.modify = modify;
                }
            }

            public static class AddressBean {
                private String defaultValue;
                private String modify;

                public String getDefaultValue() {
                    return defaultValue;
                }

                public String getModify() {
                    return modify;
                }

                public void setDefaultValue(String defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setModify(String modify) {
                    this.modify = modify;
                }
            }
        }

        /**
         * One input entry of a rule; commandParams stays null when the JSON entry has none.
         */
        public static class InputBean {
            private String deeplinkType;
            private CommandParamsBean commandParams;

            public CommandParamsBean getCommandParams() {
                return commandParams;
            }

            public String getDeeplinkType() {
                return deeplinkType;
            }

            public void setCommandParams(CommandParamsBean commandParams) {
                this.commandParams = commandParams;
            }

            public void setDeeplinkType(String deeplinkType) {
                this.deeplinkType = deeplinkType;
            }

            public static class CommandParamsBean {
                private String columnType;
                private String musicType;
                private String name;
                /**
                 * Starts as "0", which survives when the JSON omits the key, because Gson builds
                 * this class through its no-argument constructor. Like the other fields it is
                 * text, so flag-like values are compared as strings.
                 */
                private String showPlayer = "0";

                public String getColumnType() {
                    return columnType;
                }

                public String getMusicType() {
                    return musicType;
                }

                public String getName() {
                    return name;
                }

                public String getShowPlayer() {
                    return showPlayer;
                }

                public void setColumnType(String columnType) {
                    this.columnType = columnType;
                }

                public void setMusicType(String musicType) {
                    this.musicType = musicType;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setShowPlayer(String showPlayer) {
                    this.showPlayer = showPlayer;
                }
            }
        }
    }
}
