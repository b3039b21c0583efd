/*
 * Declares a model that parses a JSON list of modes and hands each parsed ElbeVexBean to a
 * ModeListener.
 */
package adaptive;

import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;

import app.mvp.MvpModel;

public interface ElbeVexContract extends MvpModel {

    void parseAdaptiveModes(String json);

    interface ModeListener {

        void onModeParsed(ElbeVexBean bean);
    }
}
