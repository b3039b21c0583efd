/*
 * Nests the greeting settings as check, value and config, where config holds a list of actions and
 * each action holds a list of location inputs; every getter returns the stored reference, null
 * when absent.
 */
package com.huawei.audiodevicekit.dora.bean;

import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckBean;

import java.util.List;

/**
 * The morning greeting settings as they are cached per device: the chosen items, the audio
 * resource and the actions' inputs (the weather location: province, city, district).
 */
public class MorningGreetingBean {
    private DoraCheckBean check;

    private AudioRecourseDetailBean.Value value;

    private ConfigBean config;

    public DoraCheckBean getCheck() {
        return check;
    }

    public AudioRecourseDetailBean.Value getValue() {
        return value;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean {
        private List<ActionsBean> actions;

        public List<ActionsBean> getActions() {
            return actions;
        }

        public static class ActionsBean {
            private List<InputBean> input;

            public List<InputBean> getInput() {
                return input;
            }

            /**
             * In the JSON that DoraServiceImpl.save caches, input is a list of three one-key
             * objects, so the first InputBean gets only province, the second only city and the
             * third only district, with the other two fields null in each.
             */
            public static class InputBean {
                private String province;

                private String city;

                private String district;

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getDistrict() {
                    return district;
                }
            }
        }
    }
}
