/*
 * Presenter for the smart voice assistant entry. It decides whether the voice service applies
 * (China region, not overseas, supported product). When asked to open it, it either opens the
 * voice service web page directly or first runs an account sign-in through HwAccountApi.
 * refreshConnection is the entry point: it checks isConnected, then checks the login state in
 * TokenManager, and a successful login callback opens the page. showLoading and hideLoading are
 * reused here to request an app token and to stop a device scan; they do not show or hide any
 * loading UI.
 */
package app.helpservice.presenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.helpandservice.ui.view.VoiceServiceActivity;
import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import account.AppTokenManager;
import app.sydato.DeviceSession;
import app.grs.GrsUrlManager;
import app.mvp.base.BaseSimplePresenter;
import app.mvp.view.ConnectionView;
import app.mvp.view.FaqView;
import config.EndpointKey;
import config.PackageName;
import torberio.TorbeRioSignInListener;
import router.FentaViaHelper;

/**
 * 智能语音助手Presenter
 *
 */
public class DiscoveryPresenter extends BaseSimplePresenter<FaqView> implements ConnectionView {

    /**
     * 启动智能语音客服页面，传递参数botcode：固定字符串10077。
     */
    private void startVoiceServiceActivity() {
        // Returns early when isViewInvalid() is true, so getView() below is only reached when it is
        // false.
        if (isViewInvalid()) {
            LogUtils.d("DiscoveryPresenter", "isUiDestroy");
            return;
        }
        // The base comes from GrsUrlManager for the voice service endpoint, and the fixed query
        // string is appended to it.
        String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
                EndpointKey.VOICE_SERVICE_RELEASE) + "/?botcode=10077";
        // The report event is sent before the launch, so it is recorded even when startActivity
        // later fails.
        BiReportUtils.dotting("oper_key", "47306001");
        Intent intent = new Intent(getView().getContext(),
                VoiceServiceActivity.class);
        // The title and URL travel as extras under the keys web_title and web_url.
        Bundle bundle = new Bundle();
        bundle.putString("web_title", "小艺客服");
        bundle.putString("web_url", url);
        intent.putExtras(bundle);
        // If the activity cannot be found, the failure is only logged and is not thrown back to
        // the caller.
        try {
            getView().getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.w("DiscoveryPresenter", "VoiceServiceActivity NotFound Exception");
        }

    }

    @Override
    public boolean isConnected() {
        // False while isViewInvalid() is true. Otherwise it needs a China region that is not also
        // overseas, plus a matching product type.
        if (isViewInvalid()) {
            return false;
        }
        return RegionUtils.isChinaRegion(getView().getContext())
                && !RegionUtils.isOverseasRegion(getView().getContext())
                && ProductConfig2.getInstance().isAudioGenesisOrSmartAudio();
    }

    @Override
    public void refreshConnection() {
        LogUtils.d("DiscoveryPresenter", "startVoiceService");
        // When isConnected is false, nothing happens beyond a log line: no login and no page.
        if (!isConnected()) {
            LogUtils.d("DiscoveryPresenter", "voiceService gone");
            return;
        }
        // Without a login the page is not opened here; the login listener opens it once sign-in
        // succeeds.
        if (!TokenManager.getInstance().getIsLogin()) {
            loginHuaweiAccount();
        } else {
            startVoiceServiceActivity();
        }
    }

    /**
     * 登录华为账号
     */
    public void loginHuaweiAccount() {
        // The result arrives later through this listener. Both success callbacks can open the
        // page, and a failure only logs.
        HwAccountApi.getInstance().login(getView().getContext(), new TorbeRioSignInListener() {
            @Override
            public void onUserInfo(MobileUserInfo userInfo) {
                LogUtils.i("DiscoveryPresenter", "hwAccount H5 login success");
                // This runs on every user-info success before the view check, so it happens even
                // when the page is not opened afterwards.
                HwAccountApi.getInstance().signingAgreements();
                // Opens the page only if isViewInvalid() is still false and user info arrived; a null
                // result opens nothing.
                if (!isViewInvalid() && userInfo != null) {
                    // 登录成功，拉起活动
                    startVoiceServiceActivity();
                }
            }


            @Override
            public void onAuthSuccess(AuthHuaweiId authTorbeRio) {
                LogUtils.i("DiscoveryPresenter", "hwAccount login success");
                if (!isViewInvalid() && authTorbeRio != null) {
                    // 登录成功，拉起活动
                    startVoiceServiceActivity();
                }
            }

            @Override
            public void onFailed(int error) {
                // 登录失败
                LogUtils.w("DiscoveryPresenter", "HwAccountApi login failed = %s", error);
            }
        });
    }

    @Override
    public void showLoading() {
        // The only effect is asking AppTokenManager for an app token.
        AppTokenManager.getInstance().tryGetAppToken();
    }

    @Override
    public void hideLoading() {
        LogUtils.i("DiscoveryPresenter", "refreshDeviceList");
        // The DeviceSession is looked up through the router by path. When the lookup gives null,
        // the scan is not stopped and only an error is logged.
        final DeviceSession deviceSession = FentaViaHelper.getService(
                DeviceSession.class, "/calsafen/service/CalsaFenRouterApi");
        if (deviceSession != null) {
            deviceSession.stopScan();
        } else {
            LogUtils.e("DiscoveryPresenter", "calsaFenService is null");
        }
    }
}
