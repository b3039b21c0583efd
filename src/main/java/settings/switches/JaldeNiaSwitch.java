/*
 * Settings switch for the smart recording service reached by route path; its on state means the
 * user has agreed to that service's privacy terms. Support depends on the current device's MAC.
 * Turning on goes through a privacy dialog in the foreground activity, and the callback learns the
 * outcome from the agree or decline handler. Turning off clears the stored agreement directly and
 * reports false.
 */
package settings.switches;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.fentavia.core.jaldenia.JaldeNiaService;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import app.activity.ActivityStackApi;
import app.deviceapi.CurrentDeviceAccess;
import router.FentaViaHelper;

public class JaldeNiaSwitch implements SwitchItem, CurrentDeviceAccess {
    private final SwitchCallback callback;
    private final JaldeNiaService jaldeNiaService;

    public JaldeNiaSwitch(@NonNull SwitchCallback callback) {
        this.callback = callback;
        jaldeNiaService = FentaViaHelper.getService(JaldeNiaService.class,
            "/jaldenia/service/JaldeNiaServiceApi");
    }

    @Override
    public String getDescription() {
        return ContextUtils.getContext().getString(R.string.smart_record_title);
    }

    @Override
    public String getTitle() {
        return ContextUtils.getContext().getString(R.string.smart_record_service);
    }

    @Override
    public void refresh() {
        // A missing service reads as off rather than failing.
        final boolean isChecked = jaldeNiaService != null && jaldeNiaService.hasAgreedJaldeNiaPrivacy();
        callback.onStateChanged(isChecked);
    }

    @Override
    public boolean isSupported() {
        if (jaldeNiaService == null) {
            return false;
        }
        return jaldeNiaService.isSupportJaldeNia(getCurrentDeviceMac());
    }

    @Override
    public void setEnabled(boolean isEnabled, boolean isBiReport) {
        // Both turning on and off are blocked with a toast when the service is missing or the
        // current device lacks support, and the callback is not invoked then.
        if (jaldeNiaService == null || !jaldeNiaService.isSupportJaldeNia(getCurrentDeviceMac())) {
            ToastUtils.showShortToastById(R.string.smart_record_not_supported);
            return;
        }
        if (isEnabled) {
            // showPrivacyDialog方法中会显示弹框，应在前台Activity中调用
            final Activity activity = Plugin.get(ActivityStackApi.class).currentActivity();
            // Without a foreground activity the request is only logged and the callback is not
            // invoked.
            if (activity == null) {
                LogUtils.w("JaldeNiaServiceSwitchEvent", "showPrivacyDialog fail: no foreground Activity");
                return;
            }
            // The outcome reaches the callback through these method references, one for agree and
            // one for decline, rather than through a return value.
            jaldeNiaService.showPrivacyDialog(activity, this::onPrivacyAgreed, this::onPrivacyDeclined);
        } else {
            // 关闭时只更新记录的开关状态，不弹框
            jaldeNiaService.setJaldeNiaPrivacyState(false);
            callback.onStateChanged(false);
        }
    }

    private void onPrivacyAgreed() {
        callback.onStateChanged(true);
    }

    private void onPrivacyDeclined() {
        callback.onStateChanged(false);
    }
}
