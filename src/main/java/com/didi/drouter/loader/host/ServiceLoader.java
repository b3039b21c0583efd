/*
 * Fills a caller-supplied map with service registrations for the DRouter router. The load method
 * builds one RouterMeta per service with RouterMeta.build(RouterMeta.SERVICE).assembleService,
 * then passes it, its key class and the map to MetaLoader's put. Each registration names an
 * implementation class, an optional creator from router.providers (null in several entries), a
 * path string and the same trailing arguments. The class keeps no fields, so the map is the only
 * state touched, and every call makes new RouterMeta and creator objects. Within load the 52 key
 * classes are all distinct, but two entries share one implementation and path.
 */
package com.didi.drouter.loader.host;

import app.bannercard.BannerCardManager;
import app.calrevel.CalreVelApiImpl;
import app.compat.DeviceMatcher;
import app.cynono.contract.EqContract;
import app.cynono.port.EqCommandPort;
import app.cynoria.AudioConnCenterService;
import app.cynoria.AudioSwitchService;
import app.device.feature.DeviceViewController;
import app.device.feature.EqualizerApi;
import app.device.feature.ModeApi;
import app.device.view.DeviceListApi;
import app.device.view.DeviceSettingsApi;
import app.discovery.DeviceDetailService;
import app.discovery.DiscoveryHelper;
import app.download3.DownloadManagerHelper;
import app.eq.dialog.EqDialogCallbacks;
import app.help.HelpServiceProvider;
import app.laboratory.LaboratoryServiceImpl;
import app.leftright.service.LeftRightRecognitionService;
import app.listener.DeviceListenerRegistry;
import app.pelvirex.PelviRexService;
import app.pritatec.callback.PritaTecCallback;
import app.pritatec.model.OfflineFindService;
import app.privacy.PrivacyAgreementView;
import permission.PermissionGuideService;
import keepalive.BatteryShowService;
import app.qualitymode.service.QualityModeHelperService;
import app.qualitymode.service.TorbeNixViewModeService;
import app.rallator.FendaRoContract;
import app.router.CalsaFenRouterServiceImpl;
import app.router.GetHiLinkInfoServiceImpl;
import app.router.SyncRouterServiceImpl;
import app.settings.DeviceFeatureControl;
import app.soh.service.SolteRiaImpl;
import app.sydato.BaseDeviceSession;
import app.sydato.DeviceSession;
import app.sydato.DeviceStatusSession;
import app.ui.FragmentHost;
import app.touch.service.TouchSettingService;
import app.velvenex.VelveNexServiceImpl;
import audiochannel.AudioChannelService;
import callalia.api.CallaLiaApi;
import callalia.service.CallaLiaServiceImpl;
import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;
import com.huawei.audioappnearby.api.NearbyReconnectApi;
import com.huawei.audiodevicekit.devicedetails.api.DeviceDetailsApiImpl;
import com.huawei.audiodevicekit.evnedex.api.TouchSettingHelper;
import com.huawei.audiodevicekit.featureconfig.api.FeatureConfigApi;
import com.huawei.audiodevicekit.fendaro.api.FendaRoApi;
import com.huawei.audiodevicekit.dora.service.DoraServiceImpl;
import com.huawei.audiodevicekit.drouter.base.AudioService;
import com.huawei.audiodevicekit.drouter.core.dora.DoraService;
import com.huawei.audiodevicekit.fentavia.core.adaptive.ElbeVexService;
import com.huawei.audiodevicekit.fentavia.core.calrevel.CalreVelService;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoService;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.evnelix.EvneLixService;
import com.huawei.audiodevicekit.fentavia.core.jaldenia.JaldeNiaService;
import com.huawei.audiodevicekit.fentavia.core.noddedandshake.NoddedShakeService;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.fentavia.core.solvoria.SolvoRiaService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.zendedex.ZendeDexWidgetService;
import com.huawei.audiodevicekit.helpandservice.api.HelpAndServiceApi;
import com.huawei.audiodevicekit.ota.api.OTAServiceApi;
import com.huawei.audiodevicekit.permissionguide.api.PermissionGuideApi;
import com.huawei.audiodevicekit.processkeepalive.api.ProcessKeepAliveServiceApi;
import com.huawei.audiodevicekit.privacystatement.api.PrivacyStatementRouterApi;
import com.huawei.audiodevicekit.privilege.PrivilegeManager;
import com.huawei.audiodevicekit.syvaro.api.SyvaRoApi;
import com.huawei.audiodevicekit.syvaro.api.SyvaRoWidgetHelper;
import com.huawei.audiodevicekit.wearsetting.api.WearApi;
import com.huawei.audiodevicekit.wearsetting.api.featureapibridge.WearDetectState;
import deviceapi.DeviceDetailsApi;
import devicesettings.fragment.SettingsFragmentProvider;
import devicesettings.service.DeviceSettingsApiImpl;
import dialog.DialogItemSource;
import elbevex.helper.ElbeVexWidgetHelper;
import eq.aisound.CynoNoServiceImpl;
import eq.aisound.CynoNoWidgetServiceImpl;
import evnelix.helper.FindDeviceHelper;
import feature.card.FeatureCard;
import feature.query.FeatureQuery;
import feedback.FeedbackService;
import fitting.service.VelreViaServiceImpl;
import fragment.FragmentProvider;
import jaldenia.JaldeNiaServiceImpl;
import java.util.Map;
import nearbyservice.NearbyReconnectService;
import nps2.NpsServiceApi;
import resource.manager.AppResourceServiceImpl;
import prilevo.PrileVoServiceImpl;
import theme.ThemeDataManager;
import themeapi.ThemeApi;
import tormevan.TormeVanApi;
import com.huawei.audiodevicekit.fentavia.core.tormevan.TormeVanService;
import router.providers.AppResourceServiceProvider;
import router.providers.AudioChannelServiceProvider;
import router.providers.AudioConnCenterServiceProvider;
import router.providers.AudioSwitchServiceProvider;
import router.providers.BannerCardManagerProvider;
import router.providers.CallaLiaServiceProvider;
import router.providers.CalreVelApiProvider;
import router.providers.CalsaFenRouterServiceProvider;
import router.providers.CynoNoServiceProvider;
import router.providers.CynoNoWidgetServiceProvider;
import router.providers.DeviceDetailServiceProvider;
import router.providers.DeviceDetailsApiProvider;
import router.providers.DeviceSettingsApiProvider;
import router.providers.DiscoveryHelperProvider;
import router.providers.DownloadManagerHelperProvider;
import router.providers.ElbeVexWidgetHelperProvider;
import router.providers.FendaRoApiProvider;
import router.providers.FindDeviceHelperProvider;
import router.providers.GetHiLinkInfoServiceProvider;
import router.providers.HelpAndServiceApiProvider;
import router.providers.HelpServiceRouteProvider;
import router.providers.JaldeNiaServiceProvider;
import router.providers.LaboratoryServiceProvider;
import router.providers.LeftRightRecognitionServiceProvider;
import router.providers.NpsServiceApiProvider;
import router.providers.OtaServiceApiProvider;
import router.providers.PelviRexServiceProvider;
import router.providers.PrivacyStatementApiProvider;
import router.providers.PrivilegeManagerProvider;
import router.providers.QualityModeHelperServiceProvider;
import router.providers.SolteRiaProvider;
import router.providers.SolvoRiaHelperProvider;
import router.providers.SyncRouterServiceProvider;
import router.providers.SyvaRoApiProvider;
import router.providers.SyvaRoWidgetHelperProvider;
import router.providers.TorbeNixViewModeServiceProvider;
import router.providers.ThemeServiceCreator;
import router.providers.TouchSettingHelperProvider;
import router.providers.VelreViaServiceProvider;
import router.providers.VelveNexServiceProvider;
import router.providers.WearApiProvider;
import router.providers.ZendeDexWidgetHelperProvider;
import solteria.SolteRia;
import ui.dialog.AudioDialogView;
import voiceassistant.VoiceAssistantHelper;
import upgrade.UpgradeController;
import valdaria.ValdaRia;
import zaltator.ZaltaTorApi;
import wear.detection.SolvoRiaHelper;
import zendedex.ZendeDexWidgetHelper;

/**
 * Registers each service this host provides into the map passed to load. Every entry pairs a key
 * type with an implementation class, a creator of its own from router.providers, and a route path. The
 * trailing null, 0, 2 is identical on every line, so a new entry should copy it unless it has a
 * reason to differ.
 */
public class ServiceLoader extends MetaLoader {
    /**
     * Overrides MetaLoader's hook. The caller owns the map, and load only adds to it through put
     * and returns nothing. Statements run in source order, one per key, so an exception while
     * building an entry, such as a creator constructor throwing, stops the method before any later
     * entry is added.
     */
    @Override
    public void load(Map map) {
        // This entry, the feature config one and the NearbyReconnectApi one have no creator: DRouter builds them through
        // their no-argument constructors.
        put(AudioService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(WearDetectState.class, null, "/wearsetting/service/WearDetectState", null, 0, 2), map);
        // DoraServiceImpl is also registered with a null creator, the same form as the
        // WearDetectState entry above it.
        put(DoraService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(DoraServiceImpl.class, null, "/dora/service/main", null, 0, 2), map);
        // Lookups go by key class, so DeviceMatcher resolves to FeatureConfigApi even though the
        // two names do not match; renaming either class does not change the pairing.
        put(DeviceMatcher.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(FeatureConfigApi.class, null, "/featureconfig/service/FeatureConfigApi", null, 0, 2), map);
        // Each entry from here that has a creator constructs its own provider instance inline, so
        // no creator object is shared between keys, even within one call.
        put(ElbeVexService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(ElbeVexWidgetHelper.class, new ElbeVexWidgetHelperProvider(), "/adaptive/service/ElbeVexWidgetHelper", null, 0, 2), map);
        // The path ends in AudioDetailPageService, a name that neither the key nor the
        // implementation uses, so a search by path and a search by class find this entry under
        // different names.
        put(PritaTecCallback.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(DeviceDetailService.class, new DeviceDetailServiceProvider(), "/audiodetailpage/service/AudioDetailPageService", null, 0, 2), map);
        // DialogItemSource resolves to BannerCardManager, which BannerCardManagerProvider builds.
        put(DialogItemSource.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(BannerCardManager.class, new BannerCardManagerProvider(), "/bannercard/service/BannerCardManager", null, 0, 2), map);
        // The callalia implementation and its path sit under the DeviceFeatureControl key. The
        // CallaLiaApi key further down resolves to the help service instead, so the two callalia
        // names lead to different entries.
        put(DeviceFeatureControl.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(CallaLiaServiceImpl.class, new CallaLiaServiceProvider(), "/callalia/service/CallaLiaApi", null, 0, 2), map);
        // First of three entries under the /calsafen/service prefix. Each has its own key,
        // implementation and creator, and only the path prefix ties them together.
        put(DeviceSession.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(CalsaFenRouterServiceImpl.class, new CalsaFenRouterServiceProvider(), "/calsafen/service/CalsaFenRouterApi", null, 0, 2), map);
        // Second calsafen entry, keyed by BaseDeviceSession, not DeviceSession as in the entry
        // above.
        put(BaseDeviceSession.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(GetHiLinkInfoServiceImpl.class, new GetHiLinkInfoServiceProvider(), "/calsafen/service/GetHiLinkInfoApi", null, 0, 2), map);
        // Third calsafen entry. Changing the prefix for the group means editing all three path
        // strings.
        put(DeviceStatusSession.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(SyncRouterServiceImpl.class, new SyncRouterServiceProvider(), "/calsafen/service/SyncRouterApi", null, 0, 2), map);
        // FragmentProvider resolves to DeviceSettingsApiImpl. The DeviceSettingsApi key below
        // points elsewhere, to AudioSwitchService.
        put(FragmentProvider.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(DeviceSettingsApiImpl.class, new DeviceSettingsApiProvider(), "/devicesettings/service/DeviceSettingsApi", null, 0, 2), map);
        // This entry and the next register DeviceDetailsApiImpl with the same path under two keys,
        // FragmentHost and DeviceDetailsApi. Each builds its own RouterMeta and its own
        // DeviceDetailsApiProvider, so a change to the implementation, creator or path must be
        // made in both statements.
        put(FragmentHost.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(DeviceDetailsApiImpl.class, new DeviceDetailsApiProvider(), "/devicedetails/service/DeviceDetailsApi", null, 0, 2), map);
        // Second registration of the same implementation and path. Without it, a lookup by
        // DeviceDetailsApi finds no entry from this loader, while FragmentHost still resolves.
        put(DeviceDetailsApi.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(DeviceDetailsApiImpl.class, new DeviceDetailsApiProvider(), "/devicedetails/service/DeviceDetailsApi", null, 0, 2), map);
        // The path uses the devicedetails prefix although DiscoveryHelper comes from the discovery
        // package; the key is SettingsFragmentProvider.
        put(SettingsFragmentProvider.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(DiscoveryHelper.class, new DiscoveryHelperProvider(), "/devicedetails/service/DiscoveryApi", null, 0, 2), map);
        // The path segment downloadManager keeps its capital M as written; any code that matches
        // on this path needs the same spelling.
        put(AudioDialogView.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(DownloadManagerHelper.class, new DownloadManagerHelperProvider(), "/downloadManager/service/DownloadManagerHelper", null, 0, 2), map);
        // DeviceSettingsApi resolves to AudioSwitchService, not to DeviceSettingsApiImpl, which is
        // registered under FragmentProvider.
        put(DeviceSettingsApi.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(AudioSwitchService.class, new AudioSwitchServiceProvider(), "/cynoria/service/AudioSwitch", null, 0, 2), map);
        // Second /cynoria entry; AudioConnCenterService is keyed by DeviceListApi.
        put(DeviceListApi.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(AudioConnCenterService.class, new AudioConnCenterServiceProvider(), "/cynoria/service/AudioConnCenter", null, 0, 2), map);
        // The key and implementation names match here, and CynoNoServiceProvider is a separate
        // creator class from the widget one below.
        put(CynoNoService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(CynoNoServiceImpl.class, new CynoNoServiceProvider(), "/cynono/service/CynoNoApi", null, 0, 2), map);
        // Widget counterpart of the entry above, with its own provider class.
        put(CynoNoWidgetService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(CynoNoWidgetServiceImpl.class, new CynoNoWidgetServiceProvider(), "/cynono/service/CynoNoWidgetApi", null, 0, 2), map);
        // EvneLixService resolves to FindDeviceHelper, built by FindDeviceHelperProvider.
        put(EvneLixService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(FindDeviceHelper.class, new FindDeviceHelperProvider(), "/evnelix/service/FindDeviceHelper", null, 0, 2), map);
        // EqCommandPort resolves to VelreViaServiceImpl from the fitting package.
        put(EqCommandPort.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(VelreViaServiceImpl.class, new VelreViaServiceProvider(), "/velrevia/service/VelreViaApi", null, 0, 2), map);
        // EqDialogCallbacks resolves to VelveNexServiceImpl.
        put(EqDialogCallbacks.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(VelveNexServiceImpl.class, new VelveNexServiceProvider(), "/velvenex/service/VelveNexApi", null, 0, 2), map);
        // PrileVoServiceImpl has a null creator and is keyed by ZaltaTorApi.
        put(ZaltaTorApi.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(PrileVoServiceImpl.class, null, "/prilevo/service/PrileVoApi", null, 0, 2), map);
        // The key TormeVanService resolves to TormeVanApi with a null creator. The path uses the
        // voicewakeupmode segment rather than the key's name.
        put(TormeVanService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(TormeVanApi.class, null, "/voicewakeupmode/service/TormeVanApi", null, 0, 2), map);
        // CallaLiaApi resolves to HelpServiceProvider, built by HelpServiceRouteProvider. The path
        // /help/HelpServiceApi has no service segment, unlike most paths in this method.
        put(CallaLiaApi.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(HelpServiceProvider.class, new HelpServiceRouteProvider(), "/help/HelpServiceApi", null, 0, 2), map);
        // The path uses an activity segment where most entries use service; copy it exactly when
        // referring to this entry.
        put(FeedbackService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(HelpAndServiceApi.class, new HelpAndServiceApiProvider(), "/helpandservice/activity/HelpAndServiceApi", null, 0, 2), map);
        // ValdaRia resolves to LaboratoryServiceImpl.
        put(ValdaRia.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(LaboratoryServiceImpl.class, new LaboratoryServiceProvider(), "/laboratory/service/LaboratoryService", null, 0, 2), map);
        // FeatureCard resolves to LeftRightRecognitionService.
        put(FeatureCard.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(LeftRightRecognitionService.class, new LeftRightRecognitionServiceProvider(), "/leftrightrecognition/service/LeftRightRecognitionApi", null, 0, 2), map);
        put(NearbyReconnectService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(NearbyReconnectApi.class, null, "/nearbyreconnect/service/NearbyReconnectApi", null, 0, 2), map);
        // The key is NoddedShakeService, but the implementation, creator and path come from
        // pelvirex.
        put(NoddedShakeService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(PelviRexService.class, new PelviRexServiceProvider(), "/pelvirex/service/PelviRexApi", null, 0, 2), map);
        // The path ends in SyvaRoService, the key's name, while the implementation is SyvaRoApi.
        put(SyvaRoService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(SyvaRoApi.class, new SyvaRoApiProvider(), "/syvaro/service/SyvaRoService", null, 0, 2), map);
        // Widget pair to the entry above, sharing its /syvaro/service prefix but with a separate
        // key, implementation and provider.
        put(SyvaRoWidgetService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(SyvaRoWidgetHelper.class, new SyvaRoWidgetHelperProvider(), "/syvaro/service/SyvaRoWidgetHelper", null, 0, 2), map);
        // UpgradeController resolves to NpsServiceApi.
        put(UpgradeController.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(NpsServiceApi.class, new NpsServiceApiProvider(), "/nps/service/NpsServiceApi", null, 0, 2), map);
        // The path keeps OTA in capitals as in the implementation's name, while the key is spelled
        // OtaService.
        put(OtaService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(OTAServiceApi.class, new OtaServiceApiProvider(), "/ota/service/OTAServiceApi", null, 0, 2), map);
        // ProcessKeepAliveServiceApi has a null creator and is keyed by BatteryShowService.
        put(BatteryShowService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(ProcessKeepAliveServiceApi.class, null, "/processkeepalive/service/ProcessKeepAliveServiceApi", null, 0, 2), map);
        // PermissionGuideApi also has a null creator. Its path ends in PermissionGuideService,
        // which matches the key's name, not the implementation's.
        put(PermissionGuideService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(PermissionGuideApi.class, null, "/permissionguide/service/PermissionGuideService", null, 0, 2), map);
        // PrivacyStatementRouterApi is built by PrivacyStatementApiProvider, and its path ends in
        // PrivacyStatementHelper; the three names differ.
        put(PrivacyAgreementView.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(PrivacyStatementRouterApi.class, new PrivacyStatementApiProvider(), "/privacystatement/service/PrivacyStatementHelper", null, 0, 2), map);
        // DeviceListenerRegistry resolves to PrivilegeManager.
        put(DeviceListenerRegistry.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(PrivilegeManager.class, new PrivilegeManagerProvider(), "/privilege/service/PrivilegeManager", null, 0, 2), map);
        // CalreVelService resolves to CalreVelApiImpl, built by CalreVelApiProvider.
        put(CalreVelService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(CalreVelApiImpl.class, new CalreVelApiProvider(), "/calrevel/service/CalreVelApi", null, 0, 2), map);
        // First of three /qualitymode entries. AudioChannelService comes from the audiochannel
        // package despite that prefix, and its key is ModeApi.
        put(ModeApi.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(AudioChannelService.class, new AudioChannelServiceProvider(), "/qualitymode/service/AudioChannelApi", null, 0, 2), map);
        // EqualizerApi resolves to QualityModeHelperService.
        put(EqualizerApi.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(QualityModeHelperService.class, new QualityModeHelperServiceProvider(), "/qualitymode/service/QualityModeHelper", null, 0, 2), map);
        // Third qualitymode entry, keyed by DeviceViewController.
        put(DeviceViewController.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(TorbeNixViewModeService.class, new TorbeNixViewModeServiceProvider(), "/qualitymode/service/TorbeNixViewModeApi", null, 0, 2), map);
        // EqContract resolves to AppResourceServiceImpl under the resourcemanagement path segment.
        put(EqContract.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(AppResourceServiceImpl.class, new AppResourceServiceProvider(), "/resourcemanagement/service/AppResourceApi", null, 0, 2), map);
        // FendaRoContract resolves to FendaRoApi.
        put(FendaRoContract.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(FendaRoApi.class, new FendaRoApiProvider(), "/fendaro/service/FendaRoApi", null, 0, 2), map);
        // The key and implementation names match, with path segment jaldenia.
        put(JaldeNiaService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(JaldeNiaServiceImpl.class, new JaldeNiaServiceProvider(), "/jaldenia/service/JaldeNiaServiceApi", null, 0, 2), map);
        // The path prefix soh follows the package app.soh of SolteRiaImpl, not the key's name.
        put(SolteRia.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(SolteRiaImpl.class, new SolteRiaProvider(), "/soh/service/SolteRiaApi", null, 0, 2), map);
        // ZendeDexWidgetService resolves to ZendeDexWidgetHelper.
        put(ZendeDexWidgetService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(ZendeDexWidgetHelper.class, new ZendeDexWidgetHelperProvider(), "/zendedex/service/ZendeDexWidgetHelper", null, 0, 2), map);
        // ThemeServiceCreator is the only creator here whose name does not end in Provider; it
        // still comes from router.providers like the others.
        put(ThemeApi.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(ThemeDataManager.class, new ThemeServiceCreator(), "/theme/service/ThemeApi", null, 0, 2), map);
        // The path prefix evnedex follows the package of TouchSettingHelper, and the key is
        // TouchSettingService.
        put(TouchSettingService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(TouchSettingHelper.class, new TouchSettingHelperProvider(), "/evnedex/service/TouchSettingHelper", null, 0, 2), map);
        // No creator either: DRouter builds the helper through its no-argument constructor.
        put(FeatureQuery.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(VoiceAssistantHelper.class, null, "/voiceassistant/service/VoiceAssistantHelper", null, 0, 2), map);
        // The path's last segment starts with a lower-case s, unlike the implementation's name.
        // Lookups by path must use it exactly as written.
        put(SolvoRiaService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(SolvoRiaHelper.class, new SolvoRiaHelperProvider(), "/solvoria/service/solvoRiaHelper", null, 0, 2), map);
        // Second /wearsetting path after WearDetectState at the top, this time keyed by
        // OfflineFindService and built by WearApiProvider.
        put(OfflineFindService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(WearApi.class, new WearApiProvider(), "/wearsetting/service/WearApi", null, 0, 2), map);
    }
}
