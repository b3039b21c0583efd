/*
 * Callbacks pushed into the morning greetings screen: loaded greeting or generation configs with
 * their audio resource value and input beans, audio resources loaded or updated, load errors,
 * switch and refresh state, privacy tips and city search results.
 */
package contract;

import com.huawei.audiodevicekit.dora.bean.AudioRecourseBean;
import com.huawei.audiodevicekit.dora.bean.AudioRecourseDetailBean;
import com.huawei.audiodevicekit.dora.bean.MorningGreetingBean;
import com.huawei.audiodevicekit.dora.bean.MorningGreetingGenerationBean;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckBean;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckGenerationBean;

import app.mvp.base.BaseView;

import java.util.List;

/**
 * The morning greetings screen, as its presenter reports to it.
 */
public interface MorningGreetingsView extends BaseView {
    /**
     * The isQuery flag here and in the generation variant below matches the isQuery flag of the
     * presenter contract's two parse methods.
     */
    void onGreetingInfoLoaded(boolean isQuery, DoraCheckBean check, AudioRecourseDetailBean.Value value,
            List<MorningGreetingBean.ConfigBean.ActionsBean.InputBean> inputBean);

    void onGenerationInfoLoaded(boolean isQuery, DoraCheckGenerationBean check, AudioRecourseDetailBean.Value value,
            List<MorningGreetingGenerationBean.InputBeanX> inputBean);

    void onAudioResourceLoaded(AudioRecourseBean.DataInfo info, AudioRecourseDetailBean.Value value);

    void onAudioResourceUpdated(AudioRecourseBean.DataInfo info, AudioRecourseDetailBean.Value value);

    void onLoadError();

    void onGreetingsRefresh(boolean isCheck);

    void setGreetingsSwitch(boolean isCheck);

    void showPrivacyTips();

    void showCityList(List<String> list);
}
