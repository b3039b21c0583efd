/*
 * Shows the first-run privacy notice, which the user either accepts or closes, and records consent
 * when accepted. The region flag is read in onCreate before super.onCreate, so it is already set
 * when the base class runs getResId, initView and setOnclick. The domestic flow is a single page
 * with an optional big-data checkbox and a link to UserExpActivity. The oversea flow has two pages
 * counted by viewPagerIndex: the main button moves from page 1 to page 2, and back moves from page
 * 2 to page 1. Agreeing passes the intent's tag and decoded device data to PrivacyStatementHelper,
 * then finishes.
 */
package com.huawei.audiodevicekit.privacystatement.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.mvp.base.BaseView;

import com.didi.drouter.annotation.Router;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.privacystatement.R;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.WhitelistManager;
import com.huawei.audiodevicekit.utils.bean.BaseAudioBean;
import com.huawei.uikit.hwbutton.widget.HwButton;

import display.DisplayUtils2;

import click.ViewClickUtils;

import storage.VersionUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * PrivacyStatementEmptyActivity
 *
 */
@Router(path = "/privacystatement/activity/PrivacyStatementEmptyActivity")
public class PrivacyStatementEmptyActivity extends MyBaseAppCompatActivity{
    public static final String TAG = "PrivacyStatementEmptyActivity";

    private TextView aboutNoticeContent;
    private CheckBox cbBigData;
    private ViewGroup layoutCheckbox;
    /**
     * Taken from the "activity_tag" extra, defaulting to -1 when it is absent, and forwarded
     * unchanged to agreedStatement.
     */
    private int activityTag;
    /**
     * Stays null when the "audio_param" extra is missing or empty or fails to parse; in that case
     * null is what agreedStatement receives.
     */
    private BaseAudioBean audioParam;

    /**
     * Read by getResId, initView and the OK click handler, so it must be assigned before
     * super.onCreate runs.
     */
    private boolean isOversea = false;
    // Page of the oversea notice: 1 shows collected info, 2 shows requested permissions
    private int viewPagerIndex = 1;
    private HwButton btnOK;
    private BaseTextView welcome;
    private BaseTextView tvContent1;
    private BaseTextView tvPermission1;
    private BaseTextView tvPermission2;
    private BaseTextView tvPermission3;
    private BaseTextView tvPlan;

    @Override
    public BaseView createPresenter() {
        return null;
    }

    @Override
    protected int getResId() {
        // Picks one of four layouts from two flags. For example, an oversea user on a landscape
        // pad gets activity_parallel_privacy_oversea, and a domestic phone user gets
        // activity_base_privacy_request.
        return !isOversea ? DisplayUtils2.isPadLandscape(this) ? R.layout.activity_parallel_privacy :
                R.layout.activity_base_privacy_request :
                DisplayUtils2.isPadLandscape(this) ? R.layout.activity_parallel_privacy_oversea :
                        R.layout.activity_privacy_oversea;
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        activityTag = getIntent().getIntExtra("activity_tag", -1);
        String audioParamStr = getIntent().getStringExtra("audio_param");

        // A parse failure is only logged, so the screen still opens and agreement proceeds without
        // device data.
        if (!TextUtils.isEmpty(audioParamStr)) {
            try {
                audioParam = GsonUtils.jsonToObj(audioParamStr, DeviceMessage.class);
            } catch (IllegalStateException | JsonSyntaxException e) {
                LogUtils.e(TAG, "IllegalStateException | JsonSyntaxException error");
            }
        }
    }

    @Override
    protected void initView() {
        layoutCheckbox = (ViewGroup) findViewById(R.id.layout_checkbox);
        welcome = (BaseTextView) findViewById(R.id.about_name);
        tvContent1 = (BaseTextView) findViewById(R.id.ll_content1);
        tvPermission1 = (BaseTextView) findViewById(R.id.tv_permission1);
        tvPermission2 = (BaseTextView) findViewById(R.id.tv_permission2);
        tvPermission3 = (BaseTextView) findViewById(R.id.tv_permission3);
        aboutNoticeContent = (TextView) findViewById(R.id.about_notice_content);
        btnOK = (HwButton) findViewById(R.id.btn_agree);

        TextView aboutVersion = (TextView) findViewById(R.id.about_version);
        aboutVersion.setText(VersionUtils.getVersion());
        cbBigData = (CheckBox) findViewById(R.id.checkbox_big_data);

        // The checkbox is shown only on the domestic flow when "big_data" is not whitelisted;
        // every other case shows the formatted welcome line instead.
        if (!isOversea && !WhitelistManager.getInstance().isInWhitelist("big_data")) {
            layoutCheckbox.setVisibility(View.VISIBLE);
        } else {
            welcome.setText(String.format(getString(R.string.welcome), getString(R.string.audio_device_kit)));
        }

        if (!isOversea) {
            // Runs only on the domestic flow, so tvPlan is looked up and used only there.
            setNoticeInfoState();
            tvPlan = findViewById(R.id.tv_plan);
            initLocationServiceView(getString(R.string.analysis_and_improvement));
            ViewClickUtils.setOnClick(tvPlan, () -> {
                Intent intent = new Intent(PrivacyStatementEmptyActivity.this, UserExpActivity.class);
                startActivity(intent);
            });
        } else {
            // On oversea page 1 the button reads "next", and setOnclick routes that click to
            // onClickNext rather than to agreement.
            btnOK.setText(R.string.next);
            // Passing an empty protocol title makes setNoticeInfoStateOversea fill the template
            // with the "here" privacy link text; this matches what onClickPrevious restores.
            setNoticeInfoStateOversea(getResources().getString(R.string.notice_collect_info_oversea), "",
                    getResources().getString(R.string.here));
        }

        View ll = findViewById(R.id.ll_content);
        int padding;
        // Landscape pads get the smaller margin and a transparent background; either way the same
        // value is used for the side padding of the content and the bottom padding of the button
        // row.
        if (DisplayUtils2.isPadLandscape(this)) {
            padding = (int) (getResources().getDimension(R.dimen.base_margin_12));
            ll.setBackgroundColor(0);
        } else {
            padding = (int) (getResources().getDimension(R.dimen.base_margin_24_dp));
            ll.setBackgroundColor(getResources().getColor(R.color.emui_color_subbg));
        }
        ll.setPadding(padding, 0, padding, 0);
        findViewById(R.id.llBt).setPadding(0, 0, 0, padding);
    }

    @Override
    public void onBackPressed() {
        // viewPagerIndex rises above 1 only through onClickNext, which only the oversea flow
        // reaches, so back steps from page 2 to page 1 instead of closing the screen.
        if (viewPagerIndex > 1) {
            onClickPrevious();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isOversea = RegionUtils.isOverseas();
        // Turns off parallel-window support for this screen before the base onCreate runs.
        mParallelSupportApi.setActivitySupport(false);
        super.onCreate(savedInstanceState);
    }

    private void initLocationServiceView(String serviceName) {
        String noticeStr = getString(R.string.join);
        String format = String.format(Locale.ROOT, noticeStr, serviceName);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(format);
        // The range is where serviceName appears in the formatted text. For example, with "Join
        // %s" and a serviceName "X", the text is "Join X", i=5 and k=6. If the name is missing, i
        // is -1 and the check fails; if it is empty, k is 0 and the check also fails.
        int i = format.indexOf(serviceName);
        int k = format.indexOf(serviceName) + serviceName.length();
        if (i >= 0 && k > 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.emui_control_highlight)), i, k,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TypefaceSpan(getResources().getString(R.string.emui_text_font_family_medium)), i, k,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text is replaced only when a range was found; otherwise tvPlan keeps the text
            // from the layout.
            tvPlan.setText(spannableString);
        }
        LogUtils.d(TAG, "initPrivacyStatementEmptyView-end");
    }

    @Override
    protected void setOnclick() {
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());

        btnOK.setOnClickListener(v -> {
            // Only oversea page 1 advances. Oversea page 2 and the whole domestic flow go straight
            // to agreement.
            if (isOversea && viewPagerIndex == 1) {
                onClickNext();
            } else {
                onClickAgree();
            }
        });

        // flLeft may be absent from the inflated layout, hence the null check before attaching the
        // close handler.
        View view = (FrameLayout) findViewById(R.id.flLeft);
        if (view != null) {
            view.setOnClickListener((View v) -> finish());
        }
    }

    private void onClickAgree() {
        // The agreement flag is set first, and the helper then records the big-data choice, tag
        // and device data.
        ProtocolUploadApi.getInstance().setAgreeHwStatement(true);

        boolean isBigDataEnable = false;
        // When "big_data" is whitelisted, the checkbox is hidden and big data is always reported
        // as false.
        if (!WhitelistManager.getInstance().isInWhitelist("big_data")) {
            isBigDataEnable = cbBigData.isChecked();
        }
        PrivacyStatementHelper.getInstance().agreedStatement(true, isBigDataEnable, activityTag, audioParam);

        finish();
    }

    private void onClickNext() {
        // The counter is raised before the UI update; runOnUiThread runs the block at once when
        // already on the main thread.
        viewPagerIndex++;
        runOnUiThread(() -> {
            tvContent1.setText(R.string.notice_requires_title);
            tvPermission1.setText(R.string.permission4);
            tvPermission2.setText(R.string.permission5);
            tvPermission3.setText(R.string.permission6);

            // Page 2 links the user protocol title and leaves the privacy link empty, the reverse
            // of page 1.
            setNoticeInfoStateOversea(getResources().getString(R.string.notice_request_permission_oversea),
                    getResources().getString(R.string.user_protocol_title_new), "");
            btnOK.setText(R.string.notice_confirm);
        });
    }

    private void onClickPrevious() {
        // Restores exactly the page-1 texts that initView's oversea branch set, so the two stay in
        // step.
        viewPagerIndex--;
        runOnUiThread(() -> {
            tvContent1.setText(R.string.notice_collected_title);
            tvPermission1.setText(R.string.permission1);
            tvPermission2.setText(R.string.permission2);
            tvPermission3.setText(R.string.permission3);
            setNoticeInfoStateOversea(getResources().getString(R.string.notice_collect_info_oversea), "",
                    getResources().getString(R.string.here));
            btnOK.setText(R.string.next);
        });
    }

    private void setNoticeInfoState() {
        String noticeInfo = getResources().getString(R.string.notice_request_permission_new);
        String userProtocolTitle = getString(R.string.user_protocol_title);
        String privacyStatementTitle = getString(R.string.privacy_statement_title);
        String serviceName = getString(R.string.audio_value_added_services_networking);

        // The template takes the service name, privacy title and protocol title in that order. The
        // same strings are given to getTextLinkBeans so that their occurrences in the text can
        // become links.
        String strFormat = String.format(Locale.ROOT, noticeInfo,
                serviceName, privacyStatementTitle, userProtocolTitle);
        ArrayList<TextLinkItem> noticeItemList = PrivacyStatementHelper.getInstance()
                .getTextLinkBeans(serviceName, privacyStatementTitle, userProtocolTitle);
        PrivacyStatementHelper.getInstance().setTextLinks(aboutNoticeContent, strFormat, noticeItemList);
    }

    private void setNoticeInfoStateOversea(String noticeInfo, String userProtocolTitle, String privacyStatementTitle) {
        String strFormat;
        // Only one title fills the template: the protocol title when it is non-empty, otherwise
        // the privacy title.
        if (TextUtils.isEmpty(userProtocolTitle)) {
            strFormat = String.format(Locale.ROOT, noticeInfo, privacyStatementTitle);
        } else {
            strFormat = String.format(Locale.ROOT, noticeInfo, userProtocolTitle);
        }

        ArrayList<TextLinkItem> noticeItemList = PrivacyStatementHelper.getInstance()
                .getTextLinkBeans(userProtocolTitle, privacyStatementTitle);
        PrivacyStatementHelper.getInstance().setTextLinks(aboutNoticeContent, strFormat, noticeItemList);
    }

}
