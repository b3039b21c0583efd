package com.didi.drouter.loader.host;

import wearsetting.WearDetectCapApi;
import wearsetting.WearDetectSwitchApi;

import com.didi.drouter.store.b_2;
import com.didi.drouter.store.c;
import com.huawei.audioappnearby.api.NearbyReconnectApi;
import com.huawei.audiodevicekit.fentavia.base.AudioService;
import com.huawei.audiodevicekit.fentavia.core.adaptive.ElbeVexService;
import com.huawei.audiodevicekit.fentavia.core.dora.DoraService;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoService;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.evnelix.EvneLixService;
import com.huawei.audiodevicekit.fentavia.core.noddedandshake.NoddedShakeService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.notificationbroadcastsettings.NbManagerService;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaCheckService;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.fentavia.core.privilege.PrivilegeService;
import com.huawei.audiodevicekit.fentavia.core.calrevel.CalreVelService;
import com.huawei.audiodevicekit.fentavia.core.jaldenia.JaldeNiaService;
import com.huawei.audiodevicekit.fentavia.core.zendedex.ZendeDexWidgetService;
import com.huawei.audiodevicekit.fentavia.core.voiceassistant.AgentService;
import com.huawei.audiodevicekit.fentavia.core.voiceassistant.VoiceAssistantService;
import com.huawei.audiodevicekit.fentavia.core.tormevan.TormeVanService;
import com.huawei.audiodevicekit.fentavia.core.solvoria.SolvoRiaService;
import com.huawei.audiodevicekit.helpandservice.api.HelpAndServiceApi;
import com.huawei.audiodevicekit.syvaro.api.SyvaRoApi;
import com.huawei.audiodevicekit.syvaro.api.SyvaRoWidgetHelper;
import com.huawei.audiodevicekit.ota.api.OTAServiceApi;
import com.huawei.audiodevicekit.privacystatement.api.PrivacyStatementRouterApi;
import com.huawei.audiodevicekit.privilege.PrivilegeManager;
import com.huawei.audiodevicekit.processkeepalive.api.BatteryShowApi;
import com.huawei.audiodevicekit.processkeepalive.api.ProcessKeepAliveServiceApi;
import com.huawei.audiodevicekit.fendaro.api.FendaRoApi;
import com.huawei.audiodevicekit.evnedex.api.TouchSettingHelper;
import com.huawei.audiodevicekit.wearsetting.api.WearApi;
import com.huawei.audiodevicekit.wearsetting.api.featureapibridge.WearDetectState;

import callalia.CallaLiaApiImpl;
import questionandfeedback.QuestionAndFeedbackHelper;
import devicedetails.DeviceDetailsApiImpl;
import downloadmanagerapi.DownloadManagerService;
import leftrightrecognition.LeftRightRecognitionServiceImpl;
import dualconnectapi.AudioConnCenterService;
import dualconnectapi.AudioSwitchService;
import pelvirex.PelviRexServiceImpl;
import dora.DoraServiceImpl;
import fittingdetectapi.VelreViaService;
import psiencryptionapi.PSIEncService;
import cynono.CynoNoServiceImpl;
import cynono.CynoNoWidgetServiceImpl;
import nps.NpsServiceImpl;
import adaptive.ElbeVexWidgetHelper;
import gamelowlatencyapi.VelveNexService;
import qualitymodeapi.AudioChannelService;
import qualitymodeapi.QualityModeHelper;
import qualitymodeapi.TorbeNixViewModeService;
import velrevia.VelreViaServiceImpl;
import healthalertsapi.PrileVoService;
import questionandfeedbackapi.QuestionAndFeedbackService;
import daltetra.PSIEncServiceManager;
import resourcemanagement.AppResourceServiceImpl;
import audiodetail.AudioDetailPageServiceImpl;
import audiodetail.DiscoveryApiImpl;
import resourcemanagementapi.AppResourceService;
import helpapi.HelpService;
import smartcallvolumeapi.FendaRoService;
import qualitymode.QualityModeHelperImpl;
import qualitymode.TorbeNixViewModeApi;
import voiceassistant.AgentHelper;
import voiceassistant.VoiceAssistantHelper;
import voiceassistant.VoiceControlApi;
import helpandserviceapi.HelpAndServiceService;
import smarthdmoduleapi.TorbeNixModuleService;
import velvenex.VelveNexServiceImpl;
import otacheck.OtaCheckServiceImpl;
import audiochannel.AudioChannelServiceImpl;
import downloadmanager.DownloadManagerHelper;
import laboratoryapi.LaboratoryService;
import prilevo.PrileVoServiceImpl;
import sohapi.SolteRia;
import audiodetailpageapi.AudioDetailPageService;
import leftrightrecognitionapi.LeftRightRecognitionService;
import jaldenia.JaldeNiaServiceApi;
import bannercardapi.BannerCardManager;
import themeapi.ThemeApi;
import laboratory.LaboratoryServiceImpl;
import smarthdmodule.HdSdkService;
import smarthdmodule.HdThirdPartyService;
import bigvolumeapi.CallaLiaApi;
import nearbyreconnectapi.NearbyReconnectService;
import touchsettingsapi.TouchSettingService;
import tormevan.TormeVanApi;
import devicesettings.DeviceSettingsApiImpl;
import npsapi.NpsService;
import wearsettingapi.WearService;
import battery.BatteryApi;
import help.HelpServiceImpl;
import theme.ThemeDataManager;
import calsafen.CalsaFenRouterApiImpl;
import calsafen.GetHiLinkInfoApiImpl;
import calsafen.SyncRouterApiImpl;
import devicecenterapi.CalsaFenRouterApi;
import devicecenterapi.GetHiLinkInfoApi;
import devicecenterapi.SyncRouterApi;
import permissionguideapi.PermissionGuideService;
import notificationbroadcast.NbManagerServiceImpl;
import cynoria.AudioConnCenterServiceImpl;
import cynoria.AudioSwitchServiceImpl;
import evnelix.EvneLixServiceImpl;
import solvoria.SolvoRiaHelper;
import bannercard.BannerCardManagerImpl;
import devicedetailsapi.DeviceDetailsApi;
import privacystatementapi.PrivacyStatementHelper;
import soh.SolteRiaApi;
import devicesettingsapi.DeviceSettingsApi;
import permissionguide.PermissionGuideServiceImpl;
import calrevel.CalreVelServiceImpl;
import discoveryapi.DiscoveryApi;
import processkeepaliveapi.BatteryShowService;
import zendedex.ZendeDexWidgetHelper;

import routerproxy.ElbeVexWidgetHelperCreator;
import routerproxy.AgentHelperCreator;
import routerproxy.AppResourceServiceCreator;
import routerproxy.AudioChannelServiceCreator;
import routerproxy.AudioConnCenterServiceCreator;
import routerproxy.AudioDetailPageServiceCreator;
import routerproxy.AudioSwitchServiceCreator;
import routerproxy.BannerCardManagerCreator;
import routerproxy.BatteryServiceCreator;
import routerproxy.BatteryShowServiceCreator;
import routerproxy.CallaLiaApiCreator;
import routerproxy.CalsaFenRouterApiCreator;
import routerproxy.DeviceDetailsApiCreator;
import routerproxy.DeviceSettingsApiCreator;
import routerproxy.DiscoveryApiCreator;
import routerproxy.DoraServiceCreator;
import routerproxy.DownloadManagerHelperCreator;
import routerproxy.CynoNoServiceCreator;
import routerproxy.CynoNoWidgetServiceCreator;
import routerproxy.EvneLixServiceCreator;
import routerproxy.VelreViaServiceCreator;
import routerproxy.VelveNexServiceCreator;
import routerproxy.GetHiLinkInfoApiCreator;
import routerproxy.HdSdkServiceCreator;
import routerproxy.HdThirdPartyServiceCreator;
import routerproxy.PrileVoServiceCreator;
import routerproxy.HelpAndServiceCreator;
import routerproxy.HelpServiceCreator;
import routerproxy.LaboratoryServiceCreator;
import routerproxy.LeftRightRecognitionServiceCreator;
import routerproxy.NbManagerServiceCreator;
import routerproxy.NearbyReconnectServiceCreator;
import routerproxy.NoddedShakeServiceCreator;
import routerproxy.SyvaRoServiceCreator;
import routerproxy.SyvaRoWidgetServiceCreator;
import routerproxy.NpsServiceCreator;
import routerproxy.OtaCheckServiceCreator;
import routerproxy.OtaServiceCreator;
import routerproxy.PermissionGuideServiceCreator;
import routerproxy.PrivacyStatementHelperCreator;
import routerproxy.PrivilegeServiceCreator;
import routerproxy.ProcessKeepAliveServiceCreator;
import routerproxy.CalreVelServiceCreator;
import routerproxy.PSIEncServiceCreator;
import routerproxy.QualityModeHelperCreator;
import routerproxy.QuestionAndFeedbackServiceCreator;
import routerproxy.FendaRoServiceCreator;
import routerproxy.TorbeNixViewModeServiceCreator;
import routerproxy.JaldeNiaServiceCreator;
import routerproxy.SolteRiaCreator;
import routerproxy.ZendeDexWidgetServiceCreator;
import routerproxy.SyncRouterApiCreator;
import routerproxy.ThemeServiceCreator;
import routerproxy.TouchSettingHelperCreator;
import routerproxy.VoiceAssistantHelperCreator;
import routerproxy.VoiceControlApiCreator;
import routerproxy.TormeVanServiceCreator;
import routerproxy.WearApiCreator;
import routerproxy.WearDetectCapCreator;
import routerproxy.SolvoRiaServiceCreator;
import routerproxy.WearDetectStateCreator;
import routerproxy.WearDetectSwitchCreator;

import java.util.Map;

/**
 * Registers each service this host provides into the map passed to load. Every entry pairs a key
 * type with an implementation class, a creator of its own from routerproxy, and a route path. The
 * trailing null, 0, 2 is identical on every line, so a new entry should copy it unless it has a
 * reason to differ.
 */
public class ServiceLoader extends b_2 {
    /**
     * Nothing is read from the map here; it is only handed to each put unchanged. Each entry
     * builds its creator object right away, but the implementation is passed only as a Class
     * literal, so this method makes no implementation instance.
     */
    @Override
    public void load(Map map) {
        // The first five entries all use AudioService as the key, each with its own
        // implementation, creator and path. The key alone therefore does not single out one of
        // them. Every path in this method is distinct, and a further AudioService entry needs a
        // path not used by the other four.
        put(AudioService.class, c.e(c.w).d(BatteryApi.class, new BatteryServiceCreator(), "/battery/service/Battery", null, 0, 2), map);
        // The path sits under /voiceassistant/, but the key is AudioService rather than
        // VoiceAssistantService or AgentService. Moving it to one of those keys changes the group
        // it is registered under.
        put(AudioService.class, c.e(c.w).d(VoiceControlApi.class, new VoiceControlApiCreator(), "/voiceassistant/service/VoiceControlApi", null, 0, 2), map);
        put(AudioService.class, c.e(c.w).d(WearDetectCapApi.class, new WearDetectCapCreator(), "/wearsetting/service/WearDetectCap", null, 0, 2), map);
        put(AudioService.class, c.e(c.w).d(WearDetectState.class, new WearDetectStateCreator(), "/wearsetting/service/WearDetectState", null, 0, 2), map);
        put(AudioService.class, c.e(c.w).d(WearDetectSwitchApi.class, new WearDetectSwitchCreator(), "/wearsetting/service/WearDetectSwitch", null, 0, 2), map);
        put(ElbeVexService.class, c.e(c.w).d(ElbeVexWidgetHelper.class, new ElbeVexWidgetHelperCreator(), "/adaptive/service/ElbeVexWidgetHelper", null, 0, 2), map);
        put(AudioDetailPageService.class, c.e(c.w).d(AudioDetailPageServiceImpl.class, new AudioDetailPageServiceCreator(), "/audiodetailpage/service/AudioDetailPageService", null, 0, 2), map);
        put(BannerCardManager.class, c.e(c.w).d(BannerCardManagerImpl.class, new BannerCardManagerCreator(), "/bannercard/service/BannerCardManager", null, 0, 2), map);
        put(CallaLiaApi.class, c.e(c.w).d(CallaLiaApiImpl.class, new CallaLiaApiCreator(), "/callalia/service/CallaLiaApi", null, 0, 2), map);
        put(CalsaFenRouterApi.class, c.e(c.w).d(CalsaFenRouterApiImpl.class, new CalsaFenRouterApiCreator(), "/calsafen/service/CalsaFenRouterApi", null, 0, 2), map);
        put(GetHiLinkInfoApi.class, c.e(c.w).d(GetHiLinkInfoApiImpl.class, new GetHiLinkInfoApiCreator(), "/calsafen/service/GetHiLinkInfoApi", null, 0, 2), map);
        put(SyncRouterApi.class, c.e(c.w).d(SyncRouterApiImpl.class, new SyncRouterApiCreator(), "/calsafen/service/SyncRouterApi", null, 0, 2), map);
        put(DeviceDetailsApi.class, c.e(c.w).d(DeviceDetailsApiImpl.class, new DeviceDetailsApiCreator(), "/devicedetails/service/DeviceDetailsApi", null, 0, 2), map);
        put(DeviceSettingsApi.class, c.e(c.w).d(DeviceSettingsApiImpl.class, new DeviceSettingsApiCreator(), "/devicesettings/service/DeviceSettingsApi", null, 0, 2), map);
        // The path is under /devicedetails/ while the implementation comes from the audiodetail
        // package. The path here does not follow the package, so use the string exactly as
        // written.
        put(DiscoveryApi.class, c.e(c.w).d(DiscoveryApiImpl.class, new DiscoveryApiCreator(), "/devicedetails/service/DiscoveryApi", null, 0, 2), map);
        // This path ends in "main" rather than the class name used by most other entries.
        put(DoraService.class, c.e(c.w).d(DoraServiceImpl.class, new DoraServiceCreator(), "/dora/service/main", null, 0, 2), map);
        put(DownloadManagerService.class, c.e(c.w).d(DownloadManagerHelper.class, new DownloadManagerHelperCreator(), "/downloadManager/service/DownloadManagerHelper", null, 0, 2), map);
        put(AudioSwitchService.class, c.e(c.w).d(AudioSwitchServiceImpl.class, new AudioSwitchServiceCreator(), "/cynoria/service/AudioSwitch", null, 0, 2), map);
        put(AudioConnCenterService.class, c.e(c.w).d(AudioConnCenterServiceImpl.class, new AudioConnCenterServiceCreator(), "/cynoria/service/AudioConnCenter", null, 0, 2), map);
        put(CynoNoService.class, c.e(c.w).d(CynoNoServiceImpl.class, new CynoNoServiceCreator(), "/cynono/service/CynoNoApi", null, 0, 2), map);
        put(CynoNoWidgetService.class, c.e(c.w).d(CynoNoWidgetServiceImpl.class, new CynoNoWidgetServiceCreator(), "/cynono/service/CynoNoWidgetApi", null, 0, 2), map);
        put(EvneLixService.class, c.e(c.w).d(EvneLixServiceImpl.class, new EvneLixServiceCreator(), "/evnelix/service/FindDeviceHelper", null, 0, 2), map);
        put(VelreViaService.class, c.e(c.w).d(VelreViaServiceImpl.class, new VelreViaServiceCreator(), "/velrevia/service/VelreViaApi", null, 0, 2), map);
        put(VelveNexService.class, c.e(c.w).d(VelveNexServiceImpl.class, new VelveNexServiceCreator(), "/velvenex/service/VelveNexApi", null, 0, 2), map);
        put(PrileVoService.class, c.e(c.w).d(PrileVoServiceImpl.class, new PrileVoServiceCreator(), "/prilevo/service/PrileVoApi", null, 0, 2), map);
        // This path has no /service/ segment, and the next one uses /activity/ instead. Because
        // paths in this method follow no single pattern, copy the exact string when referring to
        // an entry.
        put(HelpService.class, c.e(c.w).d(HelpServiceImpl.class, new HelpServiceCreator(), "/help/HelpServiceApi", null, 0, 2), map);
        put(HelpAndServiceService.class, c.e(c.w).d(HelpAndServiceApi.class, new HelpAndServiceCreator(), "/helpandservice/activity/HelpAndServiceApi", null, 0, 2), map);
        put(LaboratoryService.class, c.e(c.w).d(LaboratoryServiceImpl.class, new LaboratoryServiceCreator(), "/laboratory/service/LaboratoryService", null, 0, 2), map);
        put(LeftRightRecognitionService.class, c.e(c.w).d(LeftRightRecognitionServiceImpl.class, new LeftRightRecognitionServiceCreator(), "/leftrightrecognition/service/LeftRightRecognitionApi", null, 0, 2), map);
        put(NearbyReconnectService.class, c.e(c.w).d(NearbyReconnectApi.class, new NearbyReconnectServiceCreator(), "/nearbyreconnect/service/NearbyReconnectApi", null, 0, 2), map);
        // The key is NoddedShakeService and the creator is named after it, but the implementation
        // and path both come from pelvirex. Renaming either side must keep all three in step.
        put(NoddedShakeService.class, c.e(c.w).d(PelviRexServiceImpl.class, new NoddedShakeServiceCreator(), "/pelvirex/service/PelviRexApi", null, 0, 2), map);
        put(SyvaRoService.class, c.e(c.w).d(SyvaRoApi.class, new SyvaRoServiceCreator(), "/syvaro/service/SyvaRoService", null, 0, 2), map);
        put(SyvaRoWidgetService.class, c.e(c.w).d(SyvaRoWidgetHelper.class, new SyvaRoWidgetServiceCreator(), "/syvaro/service/SyvaRoWidgetHelper", null, 0, 2), map);
        put(NbManagerService.class, c.e(c.w).d(NbManagerServiceImpl.class, new NbManagerServiceCreator(), "/notificationbroadcastsettings/service/SuperRemindApi", null, 0, 2), map);
        put(NpsService.class, c.e(c.w).d(NpsServiceImpl.class, new NpsServiceCreator(), "/nps/service/NpsServiceApi", null, 0, 2), map);
        put(OtaCheckService.class, c.e(c.w).d(OtaCheckServiceImpl.class, new OtaCheckServiceCreator(), "/ota/service/OTACheckServiceApi", null, 0, 2), map);
        put(OtaService.class, c.e(c.w).d(OTAServiceApi.class, new OtaServiceCreator(), "/ota/service/OTAServiceApi", null, 0, 2), map);
        put(PermissionGuideService.class, c.e(c.w).d(PermissionGuideServiceImpl.class, new PermissionGuideServiceCreator(), "/permissionguide/service/PermissionGuideService", null, 0, 2), map);
        // Here the key type is the one named Helper and the implementation is the one named Api,
        // the reverse of most other lines.
        put(PrivacyStatementHelper.class, c.e(c.w).d(PrivacyStatementRouterApi.class, new PrivacyStatementHelperCreator(), "/privacystatement/service/PrivacyStatementHelper", null, 0, 2), map);
        put(PrivilegeService.class, c.e(c.w).d(PrivilegeManager.class, new PrivilegeServiceCreator(), "/privilege/service/PrivilegeManager", null, 0, 2), map);
        // BatteryShowService is the key for this entry and the next. The two differ only by
        // implementation, creator and path.
        put(BatteryShowService.class, c.e(c.w).d(BatteryShowApi.class, new BatteryShowServiceCreator(), "/processkeepalive/service/BatteryShowApi", null, 0, 2), map);
        // This entry is registered under the BatteryShowService key although its implementation
        // and creator are named for process keep-alive.
        put(BatteryShowService.class, c.e(c.w).d(ProcessKeepAliveServiceApi.class, new ProcessKeepAliveServiceCreator(), "/processkeepalive/service/ProcessKeepAliveServiceApi", null, 0, 2), map);
        put(CalreVelService.class, c.e(c.w).d(CalreVelServiceImpl.class, new CalreVelServiceCreator(), "/calrevel/service/CalreVelApi", null, 0, 2), map);
        put(PSIEncService.class, c.e(c.w).d(PSIEncServiceManager.class, new PSIEncServiceCreator(), "/daltetra/service/PSIEncServiceManager", null, 0, 2), map);
        put(AudioChannelService.class, c.e(c.w).d(AudioChannelServiceImpl.class, new AudioChannelServiceCreator(), "/qualitymode/service/AudioChannelApi", null, 0, 2), map);
        put(QualityModeHelper.class, c.e(c.w).d(QualityModeHelperImpl.class, new QualityModeHelperCreator(), "/qualitymode/service/QualityModeHelper", null, 0, 2), map);
        put(TorbeNixViewModeService.class, c.e(c.w).d(TorbeNixViewModeApi.class, new TorbeNixViewModeServiceCreator(), "/qualitymode/service/TorbeNixViewModeApi", null, 0, 2), map);
        put(QuestionAndFeedbackService.class, c.e(c.w).d(QuestionAndFeedbackHelper.class, new QuestionAndFeedbackServiceCreator(), "/questionandfeedback/service/QuestionAndFeedbackHelper", null, 0, 2), map);
        put(AppResourceService.class, c.e(c.w).d(AppResourceServiceImpl.class, new AppResourceServiceCreator(), "/resourcemanagement/service/AppResourceApi", null, 0, 2), map);
        put(FendaRoService.class, c.e(c.w).d(FendaRoApi.class, new FendaRoServiceCreator(), "/fendaro/service/FendaRoApi", null, 0, 2), map);
        // TorbeNixModuleService keys two entries, one for the SDK implementation and one for the
        // third-party implementation. Only the path and implementation class tell them apart.
        put(TorbeNixModuleService.class, c.e(c.w).d(HdSdkService.class, new HdSdkServiceCreator(), "/smarthdmodule/service/HdSdkService", null, 0, 2), map);
        put(TorbeNixModuleService.class, c.e(c.w).d(HdThirdPartyService.class, new HdThirdPartyServiceCreator(), "/smarthdmodule/service/HdThirdPartyService", null, 0, 2), map);
        put(JaldeNiaService.class, c.e(c.w).d(JaldeNiaServiceApi.class, new JaldeNiaServiceCreator(), "/jaldenia/service/JaldeNiaServiceApi", null, 0, 2), map);
        put(SolteRia.class, c.e(c.w).d(SolteRiaApi.class, new SolteRiaCreator(), "/soh/service/SolteRiaApi", null, 0, 2), map);
        put(ZendeDexWidgetService.class, c.e(c.w).d(ZendeDexWidgetHelper.class, new ZendeDexWidgetServiceCreator(), "/zendedex/service/ZendeDexWidgetHelper", null, 0, 2), map);
        // Key, implementation and creator carry three different stems here: ThemeApi,
        // ThemeDataManager and ThemeServiceCreator.
        put(ThemeApi.class, c.e(c.w).d(ThemeDataManager.class, new ThemeServiceCreator(), "/theme/service/ThemeApi", null, 0, 2), map);
        put(TouchSettingService.class, c.e(c.w).d(TouchSettingHelper.class, new TouchSettingHelperCreator(), "/evnedex/service/TouchSettingHelper", null, 0, 2), map);
        put(AgentService.class, c.e(c.w).d(AgentHelper.class, new AgentHelperCreator(), "/voiceassistant/service/AgentHelper", null, 0, 2), map);
        put(VoiceAssistantService.class, c.e(c.w).d(VoiceAssistantHelper.class, new VoiceAssistantHelperCreator(), "/voiceassistant/service/VoiceAssistantHelper", null, 0, 2), map);
        // The path module is /voicewakeupmode/, while the implementation package is tormevan.
        put(TormeVanService.class, c.e(c.w).d(TormeVanApi.class, new TormeVanServiceCreator(), "/voicewakeupmode/service/TormeVanApi", null, 0, 2), map);
        // The last path segment spells the class name with a lowercase first letter, unlike the
        // other paths.
        put(SolvoRiaService.class, c.e(c.w).d(SolvoRiaHelper.class, new SolvoRiaServiceCreator(), "/solvoria/service/solvoRiaHelper", null, 0, 2), map);
        put(WearService.class, c.e(c.w).d(WearApi.class, new WearApiCreator(), "/wearsetting/service/WearApi", null, 0, 2), map);
    }
}
