package noticesort;

import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders apps by the pinyin of their names (the name itself when it has none), as the letter
 * index of the list shows them.
 */
public class AppNameComparator implements Comparator<AppNoticeBean>, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public int compare(AppNoticeBean first, AppNoticeBean second) {
        return Collator.getInstance(Locale.ROOT).compare(sortKey(first), sortKey(second));
    }

    static String sortKey(AppNoticeBean bean) {
        String key = bean.getPinyinStr();
        if (key == null || key.isEmpty()) {
            key = bean.getAppName();
        }
        return key == null ? "" : key.toLowerCase(Locale.ROOT);
    }
}
