/*
 * Builds audio card views by handing each request to one statically held card factory. With no
 * factory set it logs an error and returns null, so a factory must be set before createCard is
 * called.
 */
package audiocard.factory;

import android.content.Context;

import com.huawei.audiocardpage.bean.AudioCardInfo;
import com.huawei.audiocardpage.interfaces.IAudioCardFactory;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.view.BaseActivityCallbacks;

/**
 * audioCard工厂类
 *
 */

public class AudioCardManager {
    // 注册的卡片工厂
    private static IAudioCardFactory sAudioCardFactory;

    /**
     * 根据卡片信息，生成卡片
     */
    public static BaseActivityCallbacks createCard(Context context, AudioCardInfo audioCardInfo) {
        if (sAudioCardFactory == null) {
            LogUtils.e("AudioCardFactory", "createCard: has not registerCardFactory!");
            return null;
        }
        return sAudioCardFactory.createCard(context, audioCardInfo);
    }

}
