/*
 * Shows the analysis-and-improvement description opened from the privacy notice's plan link.
 * initView binds the title bar and text views, and initData fills them, so the views must be bound
 * before initData runs. The product configuration decides both the body text and which document
 * names appear as links in the notice line. Tapping the title bar's navigate icon closes the
 * screen.
 */
package com.huawei.audiodevicekit.privacystatement.view;

import android.annotation.SuppressLint;
import android.view.View;

import app.mvp.base.BaseView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.privacystatement.R;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import java.util.ArrayList;
import java.util.Locale;

/**
 * UserExpActivity
 *
 */
@Router(path = "/privacystatement/activity/UserExpActivity")
public class UserExpActivity extends MyBaseAppCompatActivity {

    private BaseTextView mNotice;
    private HmTitleBar titleBar;
    private BaseTextView userExpContain;

    @Override
    public BaseView createPresenter() {
        return null;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_user_exp;
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        setNoticeInfoState();
        // Genesis or smart-audio products show a single paragraph. Other products show two
        // paragraphs separated by a blank line, made from two line separators.
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            userExpContain.setText(getString(R.string.audio_user_exp_contain1));
        } else {
            userExpContain.setText(getString(R.string.user_exp_contain1) + System.lineSeparator()
                + System.lineSeparator() + getString(R.string.user_exp_contain2));
        }
    }

    @Override
    protected void initView() {
        mNotice = (BaseTextView) findViewById(R.id.about_notice_content);
        titleBar = findViewById(R.id.hm_title);
        titleBar.setMenuIconVisibility(false);
        titleBar.setTitleText(R.string.analysis_and_improvement);
        userExpContain = (BaseTextView) findViewById(R.id.user_exp_contain1);
    }

    @Override
    protected void setOnclick() {
        // The navigate icon is the only way out besides system back; it finishes the activity.
        titleBar.setOnIvAppBarNavigateClickListener((View v) -> finish());
    }

    private void setNoticeInfoState() {
        String userProtocol;
        // The flag is read once and used for both titles. Genesis products get titles formatted
        // with genesis_app_name, and others get the plain title strings.
        boolean isAudioGenesis = ProductConfig2.getInstance().isAudioGenesisOrSmartAudio();
        if (isAudioGenesis) {
            userProtocol = String.format(Locale.ROOT,
                getString(R.string.audio_user_statement), getString(R.string.genesis_app_name));
        } else {
            userProtocol = getString(R.string.user_protocol_title);
        }
        String privacy;
        if (isAudioGenesis) {
            privacy = String.format(Locale.ROOT,
                getString(R.string.audio_privacy_statement),
                getString(R.string.genesis_app_name));
        } else {
            privacy = getString(R.string.privacy_statement_title);
        }
        // about_notice takes the protocol title, then the privacy title. The same two strings go
        // to getTextLinkBeans so that the links match the substrings shown.
        String noticeInfo = getString(R.string.about_notice, userProtocol, privacy);
        ArrayList<TextLinkItem> noticeItemList =
            PrivacyStatementHelper.getInstance().getTextLinkBeans(userProtocol, privacy);
        PrivacyStatementHelper.getInstance().setTextLinks(mNotice, noticeInfo, noticeItemList);
    }
}
