/*
 * Negotiates which report businesses are enabled on the app side and on each connected headset.
 * onCreate loads the enabler and disabler plugins, keeps those whose conditions hold, and builds
 * the app set: enablers add first, then disablers remove. On connect, it subscribes to capability
 * events for that address and then sends the app set asking for a reply. Each received event is
 * answered if the headset asks for it, and it replaces the stored headset set. The app set is only
 * touched inside synchronized methods, while headset sets live in a concurrent map keyed by
 * address.
 */
package com.huawei.audiodevicekit.datareport.receiver.capability;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.datareport.receiver.ReportBusiness;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.datarouter.base.DataRouterComponentForDevice;
import com.huawei.audiodevicekit.datarouter.namespace.DataReport;
import com.huawei.audiodevicekit.kitutils.condition.ConditionHandler;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.plugin.SpiLoader;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 统计能力协商管理器
 */
@AutoSpi(Plugin.class)
@Conditions(
        oversea = true,
        packageName = {"com.huawei.audioaccessorymanager", "com.huawei.smarthome", "com.huawei.smartaudioplugin", "com.huawei.audiogenesis"})
public class CapabilityManager extends DataRouterComponentForDevice implements DataRouterComponent, Plugin<DataRouterComponent> {
    private static final String TAG = "DataReport_CapabilityManager";

    /**
     * 业务类型使能处理器
     */
    private List<ReportCapabilitiesEnabler> capabilitiesEnablers;

    /**
     * 业务类型禁用处理器
     */
    private List<ReportCapabilitiesDisabler> capabilitiesDisablers;

    /**
     * APP端支持的业务统计
     */
    private final Set<ReportBusiness> engageBusinesses = new HashSet<>();

    /**
     * 头戴设备支持的统计业务能力集
     */
    private final Map<String, Set<ReportBusiness>> headsetBusinesses = new ConcurrentHashMap<>();

    private synchronized Set<ReportBusiness> appCapabilities() {
        return engageBusinesses;
    }

    /**
     * 初始化统计能力
     */
    private synchronized void initCapabilities(Context context) {
        // Enablers run before disablers, so a disable always wins. For example, if an enabler adds
        // BIG_DATA and a disabler returns BIG_DATA, BIG_DATA ends up absent.
        final List<ReportCapabilitiesEnabler> capabilitiesEnablers = this.capabilitiesEnablers;

        // 调用默认统计能力使能处理器
        for (ReportCapabilitiesEnabler capabilitiesEnabler : capabilitiesEnablers) {
            final String type = capabilitiesEnabler.getClass().getSimpleName();
            final Set<ReportBusiness> enables = capabilitiesEnabler.enables(context);
            // A handler whose result is judged empty is logged as a warning and contributes
            // nothing.
            if (ObjectUtils.isEmpty(enables)) {
                Plugin.get(Logger.class).w(TAG, "%s enable empty capability", type);
                continue;
            }
            engageBusinesses.addAll(enables);
            Plugin.get(Logger.class).i(TAG, "%s enable %d capabilities, %s", type, enables.size(),
                    Streams.join(",", Streams.map(enables, Enum::name)));
        }

        final List<ReportCapabilitiesDisabler> capabilitiesDisablers = this.capabilitiesDisablers;

        // 调用默认统计能力禁用处理器
        for (ReportCapabilitiesDisabler capabilitiesDisabler : capabilitiesDisablers) {
            final String type = capabilitiesDisabler.getClass().getSimpleName();
            final Set<ReportBusiness> disables = capabilitiesDisabler.disables(context);
            if (ObjectUtils.isEmpty(disables)) {
                Plugin.get(Logger.class).w(TAG, "%s disable empty capability", type);
                continue;
            }
            // Removal is applied to the union built by all the enablers, whichever handler added
            // each entry.
            engageBusinesses.removeAll(disables);
            Plugin.get(Logger.class).i(TAG, "%s disable %d capabilities, %s", type, disables.size(),
                    Streams.join(",", Streams.map(disables, Enum::name)));
        }

        Plugin.get(Logger.class).i(TAG, "capabilities enable: %s", Streams.join(",", Streams.map(engageBusinesses, Enum::name)));
    }

    /**
     * 发送APP端支持的业务类型
     *
     * @param address      发送目标地址
     * @param reportBises  业务类型集合
     * @param needResponse 是否需响应
     */
    private void sendCapabilities(@NonNull String address, @NonNull Set<ReportBusiness> reportBises, boolean needResponse) {
        final ReportCapabilities capabilities = ReportCapabilities.of(reportBises);
        // needResponse true asks the headset to answer with its own capabilities. false only
        // pushes the app set.
        capabilities.setNeedResponse(needResponse);
        DataReport.Event.Sender.Capability.post(address, capabilities,
                response -> Plugin.get(Logger.class).i(TAG, "send data report capabilities: %s", capabilities),
                failed -> Plugin.get(Logger.class).e(TAG, "response data report capability failed: %s",
                        String.valueOf(failed)));
    }

    /**
     * 返回头戴侧支持的统计能力
     *
     * @param address 头戴端地址
     * @return 业务枚举集合
     */
    public synchronized Set<ReportBusiness> headsetCapabilities(String address) {
        // An empty address returns an immutable empty set and does not create a map entry.
        if (StringUtils.isEmpty(address)) {
            return Collections.emptySet();
        }
        // Otherwise the set stored under the address is returned, with an empty HashSet supplied
        // when none exists yet.
        return ObjectUtils.checkInMap(headsetBusinesses, address, HashSet::new);
    }

    @Override
    protected void onConnect(final String address) {
        // The listener is registered before the request at the end of this method is sent, so the
        // headset's reply reaches it.
        DataReport.Event.Listener.Capability.subscribe(address, TAG, capabilities -> {
            // 判断头戴端是主动上报还是被动响应
            if (capabilities.isNeedResponse()) {
                // The reply goes out with needResponse false, so the headset is not asked to
                // answer again and the exchange ends after one round trip.
                sendCapabilities(address, appCapabilities(), false);
            }
            Plugin.get(Logger.class).i(TAG, "receive data report capabilities: %s", capabilities);

            final Set<ReportBusiness> headsetCapabilities = ObjectUtils.checkInMap(headsetBusinesses, address, HashSet::new);
            // Clearing before addAll replaces the previous result for this headset instead of
            // merging old and new capabilities.
            headsetCapabilities.clear();
            headsetCapabilities.addAll(capabilities.getCapabilities());
        });
        sendCapabilities(address, appCapabilities(), true);
    }

    @Override
    public void onCreate(Object dispatcher, Object... params) {
        super.onCreate(dispatcher, params);
        // All SPI implementations are loaded, then reduced to those whose conditions pass for the
        // dispatcher.
        this.capabilitiesEnablers = ConditionHandler
                .filterInstances(dispatcher, SpiLoader.loads(ReportCapabilitiesEnabler.class));
        this.capabilitiesDisablers = ConditionHandler
                .filterInstances(dispatcher, SpiLoader.loads(ReportCapabilitiesDisabler.class));
        // The dispatcher is used as the Context, and both handler lists must already be assigned
        // above.
        initCapabilities((Context) dispatcher);
    }

    @Override
    protected void onDisConnect(final String address) {
        // Unsubscribes under the same TAG key used in onConnect. The stored headset set for this
        // address stays in the map.
        DataReport.Event.Listener.Capability.unsubscribe(address, TAG);
    }

    @NonNull
    @Override
    public DataRouterComponent provide(@Nullable DataRouterComponent dataReportComponent) {
        // Ignores the argument and always supplies this instance.
        return this;
    }

    /**
     * 将APP侧支持的统计能力集发送至头戴侧
     *
     * @param address 头戴端地址
     */
    public synchronized void syncAppCapabilitiesToHeadset(@NonNull String address) {
        // Pushes the current app set without asking the headset to reply.
        sendCapabilities(address, appCapabilities(), false);
    }

    @Override
    protected String tag() {
        return TAG;
    }
}
