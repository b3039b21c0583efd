/*
 * Parses a JSON array into ElbeVexBean entries and reports each one to the listener, one callback
 * per entry, in list order.
 */
package adaptive;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

public class ElbeVexRepository implements ElbeVexContract {
    private final ModeListener listener;
    private final String tag = "ElbeVexRepository" + hashCode();

    public ElbeVexRepository(@NonNull ModeListener listener) {
        this.listener = listener;
    }

    @Override
    public void parseAdaptiveModes(String json) {
        // Null or empty input is logged and ignored, with no callback at all.
        if (TextUtils.isEmpty(json)) {
            LogUtils.i(tag, "json null");
            return;
        }

        LogUtils.d(tag, "json:%s", json);
        List<ElbeVexBean> adaptiveBeanList = GsonUtils.arrayToList(json, ElbeVexBean.class);
        // A parse that yields null or an empty list also produces no callback, so to the listener
        // it looks the same as empty input.
        if (adaptiveBeanList == null || adaptiveBeanList.isEmpty()) {
            LogUtils.i(tag, "adaptiveBeanList is null or isEmpty()");
            return;
        }
        for (ElbeVexBean bean : adaptiveBeanList) {
            listener.onModeParsed(bean);
        }
    }
}
