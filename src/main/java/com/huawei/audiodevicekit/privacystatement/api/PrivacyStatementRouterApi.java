/*
 * Exposes the privacy statement module through the router as a PrivacyAgreementView service, so
 * other modules can use it without depending on the helper classes. Almost every method forwards
 * to one of two singletons. PrivacyStatementHelper handles links, intents, addresses and the
 * signing listener. ProtocolUploadApi handles agreement flags, recent agreements and protocol
 * upload. The generic parameters of agreedStatement and setTextLinks are type-checked at runtime,
 * and values that do not match are ignored or filtered out. The Activity overload of
 * showPrivacyDialog builds its dialog locally through a new PrivacyDialogHelper.
 */
package com.huawei.audiodevicekit.privacystatement.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyDialogHelper;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.utils.bean.BaseAudioBean;

import app.privacy.PrivacyAgreementView;

import app.util.listener.LifecycleListener;
import app.util.listener.SignStatementListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私声明模块暴露给外部使用的能力
 *
 */
@Service(alias = "/privacystatement/service/PrivacyStatementHelper", cache = 2,
        function = PrivacyAgreementView.class)
public class PrivacyStatementRouterApi implements PrivacyAgreementView {
    private static final String TAG = "PrivacyStatementRouterApi";

    /**
     * 是否同意协议操作后续逻辑
     *
     * @param isAgreeHwStatement          是否同意协议
     * @param isAgreeNetStatement         是否同意网络协议
     * @param privacyStatementVersionCode 签约码
     * @param clickedBeans                隐私变更的Beans，仅为BaseAudioBean时生效
     */
    public <T> void agreedStatement(boolean isAgreeHwStatement, boolean isAgreeNetStatement,
            int privacyStatementVersionCode, T clickedBeans) {
        // A null clickedBeans or any other type makes the call do nothing, so no agreement is
        // recorded.
        if (clickedBeans instanceof BaseAudioBean) {
            PrivacyStatementHelper.getInstance()
                    .agreedStatement(isAgreeHwStatement, isAgreeNetStatement, privacyStatementVersionCode,
                            (BaseAudioBean) clickedBeans);
        }
    }

    public void checkPrivacyDialogIsNeedToShow(String fromTitle) {
        // Passes on the title of the page that triggered the check; ProtocolUploadApi decides
        // whether the dialog appears.
        ProtocolUploadApi.getInstance().checkPrivacyDialogIsNeedToShow(fromTitle);
    }

    public Intent createIntent(Context context, int clickCode, String statementTitle) {
        return PrivacyStatementHelper.getInstance().createIntent(context, clickCode, statementTitle);
    }

    @Override
    public TextLinkItem getTextLinkBean(Context context, int clickTypes, String linkTitle, String linkText) {
        return PrivacyStatementHelper.getInstance().getTextLinkBean(context, clickTypes, linkTitle, linkText);
    }

    /**
     * Each address getter passes isAbroad through unchanged and leaves the choice of address to
     * PrivacyStatementHelper.
     */
    public String getOpenSourceAddress(boolean isAbroad) {
        return PrivacyStatementHelper.getInstance().getOpenSourceAddress(isAbroad);
    }

    public String getPrivacyAddress(boolean isAbroad) {
        return PrivacyStatementHelper.getInstance().getPrivacyAddress(isAbroad);
    }

    public String getProtocolAddress(boolean isAbroad) {
        return PrivacyStatementHelper.getInstance().getProtocolAddress(isAbroad);
    }

    @Override
    public String getRecentAgreements() {
        return ProtocolUploadApi.getInstance().getRecentAgreements();
    }

    /**
     * 获取清单相关的列表
     *
     * @param userProtocolTitle 用户协议title
     * @param privacyTitle      隐私title
     * @return 用户协议和隐私
     */
    @Override
    public ArrayList<TextLinkItem> getTextLinkBeans(String userProtocolTitle, String privacyTitle) {
        return PrivacyStatementHelper.getInstance().getTextLinkBeans(userProtocolTitle, privacyTitle);
    }

    @Override
    public boolean isAgreeNetStatement() {
        return ProtocolUploadApi.getInstance().isAgreeNetStatement();
    }

    @Override
    public boolean isAgreeStatement() {
        // The interface's isAgreeStatement reads ProtocolUploadApi's Hw statement flag.
        // setAgreeStatement writes that same flag.
        return ProtocolUploadApi.getInstance().isAgreeHwStatement();
    }

    public void queryRecentAgreementsImpl() {
        ProtocolUploadApi.getInstance().queryRecentAgreementsImpl();
    }

    @Override
    public void setAgreeStatement(boolean agree) {
        // The privacy dialog's confirm button also sets this flag to true.
        ProtocolUploadApi.getInstance().setAgreeHwStatement(agree);
    }

    @Override
    public void setIsSupportProtocolUpload(boolean isSupportProtocolUpload) {
        ProtocolUploadApi.getInstance().setIsSupportProtocolUpload(isSupportProtocolUpload);
    }

    @Override
    public void setRecentAgreements(String agreements) {
        ProtocolUploadApi.getInstance().setRecentAgreements(agreements);
    }

    /**
     * 设置签约接口的回调
     *
     * @param listener 具体实现类
     */
    public void setSignStatementListener(SignStatementListener listener) {
        PrivacyStatementHelper.getInstance().setSignStatementListener(listener);
    }

    /**
     * 在文本中设置相关点击内容
     *
     * @param tvText       控件文本
     * @param contentText  自由编辑内容
     * @param textLinkBean 超链接实体类
     */
    @Override
    public <T> void setTextLinks(TextView tvText, String contentText, List<T> textLinkBean) {
        List<TextLinkItem> linkItems = new ArrayList<>();
        // Items of any other type are silently dropped. For example, a list holding a
        // TextLinkItem, a String and another TextLinkItem passes only the two link items on, in
        // order. A null list throws NullPointerException here.
        for (T item : textLinkBean) {
            if (item instanceof TextLinkItem) {
                linkItems.add((TextLinkItem) item);
            }
        }
        PrivacyStatementHelper.getInstance().setTextLinks(tvText, contentText, linkItems);
    }

    @Override
    public void showPrivacyDialog(Activity activity, boolean isToast, LifecycleListener listener) {
        // A new helper on each call means its cached dialog field starts null, so createDialog
        // builds a new dialog every time.
        PrivacyDialogHelper privacyDialogHelper = new PrivacyDialogHelper();
        CustomDialog privacyDialog = privacyDialogHelper.createDialog(activity, isToast, listener);
        if (privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        privacyDialog.show();
    }

    /**
     * This no-argument overload leaves building and showing the dialog entirely to
     * ProtocolUploadApi, unlike the Activity overload above.
     */
    public void showPrivacyDialog() {
        ProtocolUploadApi.getInstance().showPrivacyDialog();
    }

    @Override
    public void signingAgreementsImpl() {
        ProtocolUploadApi.getInstance().signingAgreementsImpl();
    }
}
