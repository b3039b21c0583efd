package androidx.databinding;

/**
 * The data-binding compiler generates this class into every app; DataBindingUtil needs it. It
 * merges the mapper of the app module, which lists those of the modules it depends on, and the
 * mappers of the modules that no other mapper lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.huawei.smartaudio.DataBinderMapperImpl());
        addMapper(new com.huawei.audiodevicekit.questionandfeedback.DataBinderMapperImpl());
    }
}
