package androidx.databinding;

/**
 * The data-binding compiler generates this class into every app; DataBindingUtil needs it. It
 * merges the per-module mappers of the app: the app module's (which also lists those it depends
 * on) and every other module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.huawei.smartaudio.DataBinderMapperImpl());
        addMapper(new com.huawei.audiodevicekit.helpandservice.DataBinderMapperImpl());
        addMapper(new com.huawei.audiodevicekit.laboratory.DataBinderMapperImpl());
        addMapper(new com.huawei.audiodevicekit.pelvirex.DataBinderMapperImpl());
        addMapper(new com.huawei.audiodevicekit.questionandfeedback.DataBinderMapperImpl());
        addMapper(new com.huawei.audiodevicekit.voiceassistant.DataBinderMapperImpl());
    }
}
