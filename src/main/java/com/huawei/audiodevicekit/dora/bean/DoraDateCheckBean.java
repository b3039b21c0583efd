/*
 * Models a Gson-mapped rule document for one device: a top-level type, a deviceId, an enable flag
 * and a list of ConfigBean entries. Each ConfigBean describes an event with its source, an action
 * type, a ParamsBean and a list of ConditionsBean entries, and each condition carries its own
 * ParamsBeanX. Every leaf parameter (fenceType, name, deviceId, macAddress and
 * characteristicValue) has the same two-string shape of modify and defaultValue, but each is
 * declared as a separate class. The classes only store values, and the getters hand back the
 * stored lists and objects, so edits made through them change the tree itself.
 */
package com.huawei.audiodevicekit.dora.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DoraDateCheckBean {
  /**
   * Fields without SerializedName, such as type, deviceId and config, are bound by Gson under
   * their own field names by default.
   */
  private String type;

  private String deviceId;

  private List<ConfigBean> config;

  /**
   * The JSON key is enable, while the field is isEnable. The annotation is what makes the key
   * match: without it Gson would look for isEnable and never read the flag.
   */
  @SerializedName("enable")
  private boolean isEnable;

  /**
   * This is the only constructor, so code that builds the bean must supply the enable flag; type,
   * deviceId and config start null until they are set.
   */
  public DoraDateCheckBean(boolean enable) {
    isEnable = enable;
  }

  public static class ConfigBean {

    private String sourceId;

    private String source;

    private String eventId;

    private String eventType;

    private String eventEntity;

    /**
     * The key is enabled here, not enable as on the outer class. The field name isEnabled matches
     * neither key, so dropping the annotation would stop this flag from being read.
     */
    @SerializedName("enabled")
    private boolean isEnabled;

    private String actionType;

    private ParamsBean params;

    /**
     * Stays null when the input omits conditions, and getConditions returns the stored list itself
     * rather than a copy.
     */
    private List<ConditionsBean> conditions;

    public String getActionType() {
      return actionType;
    }

    public List<ConditionsBean> getConditions() {
      return conditions;
    }

    public String getEventEntity() {
      return eventEntity;
    }

    public String getEventId() {
      return eventId;
    }

    public String getEventType() {
      return eventType;
    }

    public ParamsBean getParams() {
      return params;
    }

    public String getSource() {
      return source;
    }

    public String getSourceId() {
      return sourceId;
    }

    public boolean isEnabled() {
      return isEnabled;
    }

    public void setActionType(String actionType) {
      this.actionType = actionType;
    }

    public void setConditions(
        List<ConditionsBean> conditions) {
      this.conditions = conditions;
    }

    public void setEnabled(boolean enabled) {
      isEnabled = enabled;
    }

    public void setEventEntity(String eventEntity) {
      this.eventEntity = eventEntity;
    }

    public void setEventId(String eventId) {
      this.eventId = eventId;
    }

    public void setEventType(String eventType) {
      this.eventType = eventType;
    }

    public void setParams(ParamsBean params) {
      this.params = params;
    }

    public void setSource(String source) {
      this.source = source;
    }

    public void setSourceId(String sourceId) {
      this.sourceId = sourceId;
    }

    /**
     * Holds the event's two named parameters, each a modify/defaultValue pair of strings; nothing
     * in this class chooses between the two values.
     */
    public static class ParamsBean {
      private FenceTypeBean fenceType;
      private NameBean name;

      public FenceTypeBean getFenceType() {
        return fenceType;
      }

      public NameBean getName() {
        return name;
      }

      public void setFenceType(FenceTypeBean fenceType) {
        this.fenceType = fenceType;
      }

      public void setName(NameBean name) {
        this.name = name;
      }

      /**
       * FenceTypeBean and NameBean have identical fields and accessors but are distinct types, so
       * a value of one cannot be assigned to a field of the other.
       */
      public static class FenceTypeBean {
        private String modify;
        private String defaultValue;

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

      public static class NameBean {
        private String modify;
        private String defaultValue;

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
     * One condition attached to a config entry. Like ConfigBean it has its own enabled flag and
     * params, but its params use ParamsBeanX, a type distinct from ConfigBean's ParamsBean.
     */
    public static class ConditionsBean {
      private String conditionId;

      private String capabilityId;

      private String conditionType;

      private String version;

      private ParamsBeanX params;

      private String express;

      /**
       * tags is a single string, not a list, so a JSON array under tags would not parse into it.
       */
      private String tags;

      private String permission;

      private String title;

      private String description;

      private String conditionUiid;

      /**
       * Uses the same enabled key mapping as ConfigBean's flag, and defaults to false when the key
       * is absent.
       */
      @SerializedName("enabled")
      private boolean isEnabled;

      /**
       * Per-condition parameters for deviceId, macAddress and characteristicValue, each a separate
       * modify/defaultValue class. The deviceId string on DoraDateCheckBean is a different field,
       * with no link to DeviceIdBean in this code.
       */
      public static class ParamsBeanX {

        private DeviceIdBean deviceId;

        private MacAddressBean macAddress;

        private CharacteristicValueBean characteristicValue;

        public CharacteristicValueBean getCharacteristicValue() {
          return characteristicValue;
        }

        public DeviceIdBean getDeviceId() {
          return deviceId;
        }

        public MacAddressBean getMacAddress() {
          return macAddress;
        }

        public void setCharacteristicValue(CharacteristicValueBean characteristicValue) {
          this.characteristicValue = characteristicValue;
        }

        public void setDeviceId(DeviceIdBean deviceId) {
          this.deviceId = deviceId;
        }

        public void setMacAddress(MacAddressBean macAddress) {
          this.macAddress = macAddress;
        }

        public static class DeviceIdBean {
          private String modify;
          private String defaultValue;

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

        public static class MacAddressBean {
          private String modify;
          private String defaultValue;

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

        public static class CharacteristicValueBean {
          private String modify;
          private String defaultValue;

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

      public String getCapabilityId() {
        return capabilityId;
      }

      public String getConditionId() {
        return conditionId;
      }

      public String getConditionType() {
        return conditionType;
      }

      public String getConditionUiid() {
        return conditionUiid;
      }

      public String getDescription() {
        return description;
      }

      public String getExpress() {
        return express;
      }

      public ParamsBeanX getParams() {
        return params;
      }

      public String getPermission() {
        return permission;
      }

      public String getTags() {
        return tags;
      }

      public String getTitle() {
        return title;
      }

      public String getVersion() {
        return version;
      }

      public boolean isEnabled() {
        return isEnabled;
      }

      public void setCapabilityId(String capabilityId) {
        this.capabilityId = capabilityId;
      }

      public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
      }

      public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
      }

      public void setConditionUiid(String conditionUiid) {
        this.conditionUiid = conditionUiid;
      }

      public void setDescription(String description) {
        this.description = description;
      }

      public void setEnabled(boolean enabled) {
        isEnabled = enabled;
      }

      public void setExpress(String express) {
        this.express = express;
      }

      public void setParams(ParamsBeanX params) {
        this.params = params;
      }

      public void setPermission(String permission) {
        this.permission = permission;
      }

      public void setTags(String tags) {
        this.tags = tags;
      }

      public void setTitle(String title) {
        this.title = title;
      }

      public void setVersion(String version) {
        this.version = version;
      }
    }
  }

  /**
   * Returns the stored list reference, or null until setConfig or a parse supplies one.
   */
  public List<ConfigBean> getConfig() {
    return config;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getType() {
    return type;
  }

  /**
   * Reads the flag stored under the JSON key enable, which is set by the constructor, by setEnable
   * or by Gson.
   */
  public boolean isEnable() {
    return isEnable;
  }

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
}
