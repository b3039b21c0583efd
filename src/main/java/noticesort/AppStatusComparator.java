package noticesort;

import com.huawei.audiodevicekit.notificationbroadcastsettings.bean.AppNoticeBean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders apps by their broadcast status (lower first), and by name within one status.
 */
public class AppStatusComparator implements Comparator<AppNoticeBean>, Serializable {
    private static final long serialVersionUID = 1L;

    private final AppNameComparator nameComparator = new AppNameComparator();

    @Override
    public int compare(AppNoticeBean first, AppNoticeBean second) {
        int byStatus = Integer.compare(first.getStatus(), second.getStatus());
        return byStatus != 0 ? byStatus : nameComparator.compare(first, second);
    }
}
