// Stand-in for the HiAnalytics SDK's reporting instance (com.huawei.hianalytics.process), which no
// registry serves. It keeps what it is given: events wait in memory until onReport, which moves
// them to the reported list (nothing leaves the device); clearData drops both. Only the members
// that the app calls, plus getEvents/getReportedEvents for the host and tests to read.
package com.huawei.hianalytics.process;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HiAnalyticsInstance {
    /**
     * One event as handed to onEvent.
     */
    public static final class Event {
        public final int type;
        public final String name;
        public final LinkedHashMap<String, String> values;

        Event(int type, String name, LinkedHashMap<String, String> values) {
            this.type = type;
            this.name = name;
            this.values = values == null ? new LinkedHashMap<>() : new LinkedHashMap<>(values);
        }
    }

    private final String tag;
    private final HiAnalyticsConfig operConf;
    private final HiAnalyticsConfig maintConf;
    private final List<Event> pending = new ArrayList<>();
    private final List<Event> reported = new ArrayList<>();
    private String appId;
    private final LinkedHashMap<Integer, String> upids = new LinkedHashMap<>();

    HiAnalyticsInstance(String tag, HiAnalyticsConfig operConf, HiAnalyticsConfig maintConf) {
        this.tag = tag;
        this.operConf = operConf;
        this.maintConf = maintConf;
    }

    public synchronized void setAppid(String appId) {
        this.appId = appId;
    }

    public synchronized void setUpid(int type, String upid) {
        upids.put(type, upid);
    }

    public synchronized void onEvent(int type, String name, LinkedHashMap<String, String> values) {
        pending.add(new Event(type, name, values));
    }

    /**
     * Reports the pending events of the given type.
     *
     * @param type event type
     */
    public synchronized void onReport(int type) {
        for (int i = 0; i < pending.size();) {
            if (pending.get(i).type == type) {
                reported.add(pending.remove(i));
            } else {
                i++;
            }
        }
    }

    public synchronized void clearData() {
        pending.clear();
        reported.clear();
    }

    public synchronized List<Event> getEvents() {
        return new ArrayList<>(pending);
    }

    public synchronized List<Event> getReportedEvents() {
        return new ArrayList<>(reported);
    }

    public synchronized String getAppid() {
        return appId;
    }

    public static class Builder {
        private final Context context;
        private HiAnalyticsConfig operConf;
        private HiAnalyticsConfig maintConf;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOperConf(HiAnalyticsConfig config) {
            this.operConf = config;
            return this;
        }

        public Builder setMaintConf(HiAnalyticsConfig config) {
            this.maintConf = config;
            return this;
        }

        public HiAnalyticsInstance create(String tag) {
            return new HiAnalyticsInstance(tag, operConf, maintConf);
        }
    }
}
