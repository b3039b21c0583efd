/*
 * Sorts notice-list beans by their integer letter index and only on a tie by the name comparator;
 * Serializable, so collections holding it can be serialized.
 */
package comparator;

import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;

import noticesort.AppNameComparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders the apps of the notice list: by letter index, then by name.
 */
public class AppNoticeComparator implements Comparator<AppNoticeBean>, Serializable {
    private static final long serialVersionUID = 1L;

    private final AppNameComparator nameComparator = new AppNameComparator();

    @Override
    public int compare(AppNoticeBean first, AppNoticeBean second) {
        // Integer.compare cannot overflow as subtraction could; e.g. indexes 2 and 5 give a
        // negative result and names are never compared.
        int byLetter = Integer.compare(first.getLetterIndex(), second.getLetterIndex());
        return byLetter != 0 ? byLetter : nameComparator.compare(first, second);
    }
}
