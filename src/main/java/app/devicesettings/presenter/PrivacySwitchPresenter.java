/*
 * Presenter for a privacy switch dialog that holds four SwitchItem handlers keyed by event name,
 * each built with this presenter as its SwitchCallback. showTitle picks the active handler by key
 * and getDeviceState hands it out. The handlers report state back through onStateChanged, which
 * sets the view's checked state on the UI thread. The status and summary texts get an app-named
 * link whose tap closes the dialog.
 */
package app.devicesettings.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.huawei.audiodevicekit.devicesettings.R;

import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.utils.AppUtils;

import app.valdaria.DeviceMainView;
import app.valdaria.DialogView;
import app.devicesettings2.SettingsView;
import app.devicesettings2.SettingsViewImpl;
import app.mvp.base.BaseMvpPresenter;

import java.util.HashMap;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import settings.switches.ExperienceProgramSwitch;
import settings.switches.PrivacyStatementSwitch;
import settings.switches.ResourceDownloadSwitch;
import settings.switches.JaldeNiaSwitch;
import settings.switches.SwitchCallback;
import settings.switches.SwitchItem;

/**
 * 开关项视图控制器
 */
public class PrivacySwitchPresenter extends BaseMvpPresenter<DialogView, SettingsView>
        implements DeviceMainView, SwitchCallback {
    /**
     * Keys are the event names that showTitle receives; filled once in the constructor.
     */
    private final HashMap<String, SwitchItem> events = new HashMap<>();

    /**
     * Null until showTitle sees a known key; an unknown key leaves the previous choice in place.
     */
    private SwitchItem switchItem;

    public PrivacySwitchPresenter() {
        events.put("DownLoadSwitchEvent", new ResourceDownloadSwitch(this));
        events.put("OptimizationServiceSwitchEvent", new PrivacyStatementSwitch(this));
        events.put("UserExperiencePlanSwitchEvent", new ExperienceProgramSwitch(this));
        events.put("JaldeNiaServiceSwitchEvent", new JaldeNiaSwitch(this));
    }

    @Override
    public SettingsView createModel() {
        return new SettingsViewImpl();
    }

    @Override
    public void onStateChanged(final boolean isChecked) {
        // The view check happens before posting, not when the posted task runs on the UI thread.
        if (!isViewInvalid()) {
            ThreadUtils.runOnUiThread(() -> applySwitch(isChecked));
        }
    }

    @Override
    public void showTitle(String position) {
        // Works like a direct key lookup: a null or unknown position matches no entry and leaves
        // switchItem unchanged.
        for (String item : events.keySet()) {
            if (TextUtils.equals(item, position)) {
                switchItem = events.get(position);
                break;
            }
        }
    }

    @Override
    public SwitchItem getDeviceState() {
        return switchItem;
    }

    @Override
    public void setStatusView(TextView textView) {
        if (isViewInvalid()) {
            return;
        }
        Context context = getView().getContext();
        String name = context.getString(R.string.audio_privacy_statement2, AppUtils.getAppName(context));

        String statementText = context.getString(R.string.privacy_statement_details_aam, name);
        TextLinkItem userTextLinkItem = new TextLinkItem();
        userTextLinkItem.setText(name);
        userTextLinkItem.setColorRes(R.color.emui_activated);
        TextLinkHelper.setClickableText(context, textView, statementText, userTextLinkItem, () -> onCheckedStatementTwo());
        textView.setVisibility(View.VISIBLE);
        // Both statement texts are fixed at 10 sp and made visible.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
    }

    @Override
    public void setSummaryView(TextView textView) {
        if (isViewInvalid()) {
            return;
        }
        Context context = getView().getContext();
        String name = context.getString(R.string.audio_privacy_statement2, AppUtils.getAppName(context));
        String statementText = context.getString(R.string.improvement_des, name);
        TextLinkItem agreementTextLinkItem = new TextLinkItem();
        agreementTextLinkItem.setText(name);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
        agreementTextLinkItem.setColorRes(R.color.emui_activated);
        // Tapping the link in either text only dismisses the dialog.
        TextLinkHelper.setClickableText(context, textView, statementText, agreementTextLinkItem, () -> onCheckedStatementOne());
        textView.setVisibility(View.VISIBLE);
    }

    private void onCheckedStatementOne() {
        getView().dismissDialog();
    }

    private void onCheckedStatementTwo() {
        getView().dismissDialog();
    }

    private void applySwitch(boolean isChecked) {
        getView().setChecked(isChecked);
    }

    @Override
    public void showDialog() {
        if (isViewInvalid()) {
            return;
        }
        // The dialog is shown on the UI thread, and the view check is done before posting.
        ThreadUtils.runOnUiThread(() -> showDialogInternal());
    }

    private void showDialogInternal() {
        getView().showDialog();
    }
}
