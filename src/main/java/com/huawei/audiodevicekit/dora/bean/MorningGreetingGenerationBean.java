package com.huawei.audiodevicekit.dora.bean;

import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckGenerationBean;

import java.util.List;

/**
 * The personalised (eyewear) morning greeting settings as they are cached per device: the chosen
 * items, the audio resource and the weather location inputs.
 */
public class MorningGreetingGenerationBean {
    private DoraCheckGenerationBean check;

    private AudioRecourseDetailBean.Value value;

    private List<InputBeanX> input;

    public DoraCheckGenerationBean getCheck() {
        return check;
    }

    public AudioRecourseDetailBean.Value getValue() {
        return value;
    }

    public List<InputBeanX> getInput() {
        return input;
    }

    public static class InputBeanX {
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
