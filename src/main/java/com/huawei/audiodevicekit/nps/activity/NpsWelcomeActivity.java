/*
 * Shows the consent page that comes before an NPS questionnaire for one device, identified by the
 * "sn" and "firmware" intent extras. onCreate calls initView, initData and setOnclick in that
 * order: initData writes into views that initView looks up, and setOnclick needs the title bar.
 * Reject stores the current query round as the reject period and closes the page. Accept stores a
 * per-country consent flag and posts a survey request built from the stored NPS data. A successful
 * reply is saved with that data before the questionnaire activity is started; any other reply or a
 * missing precondition just finishes the page.
 */
package com.huawei.audiodevicekit.nps.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.didi.drouter.annotation.Router;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.nps.bean.NpsBean;
import com.huawei.audiodevicekit.nps.bean.NpsDataBean;
import com.huawei.audiodevicekit.nps.bean.NpsRequestBean;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.ViewLayoutUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import storage.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

import app.activity.ActivityStackApi;

import app.activity.SystemUtils;

import okhttp3.Response;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.mvp.base.BaseView;

import mvp.presenter.BasePresenter;

import audio.nps.process.NpsProcessProvider;

import nps2.NpsServiceApi;

/**
 * The welcome page of the NPS questionnaire
 *
 */
@Router(path = "/nps/activity/NpsWelcomeActivity")
public class NpsWelcomeActivity extends MyBaseAppCompatActivity implements BaseView {
    private static final String TAG = "NpsWelcomeActivity";

    /**
     * Prefix of the consent preference key. The country code is appended when it is written, so
     * consent is stored separately for each country.
     */
    private static final String NPS_PRIVACY_STATUS = "nps_privacy_status";

    /**
     * Device serial taken from the intent. It is the key for loading and saving NPS data and is
     * passed on to the questionnaire.
     */
    private String sn = "";

    private ImageView imageView;

    private LinearLayout rootLayout;

    private View rejectButton;

    private View acceptButton;

    private HmTitleBar titleBar;

    /**
     * Loaded once in initData. The accept path and handleResponse update and save this instance;
     * the reject path reads a fresh copy instead.
     */
    private NpsDataBean npsDataBean;

    /**
     * Cached privacy link for the current country and region, opened in NpsWebActivity when the
     * link text is tapped.
     */
    private String privacyUrl;

    private TextView privacyNoticeTextView;

    /**
     * Firmware string from the intent, sent in the survey request and forwarded in DeviceInfo2.
     */
    private String firmware;

    private TextView contentTextView;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData sets text on views that initView
        // finds.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        setOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the whitelist registration made in initView.
        Plugin.get(ActivityStackApi.class).removeFromWhitelist(this);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_nps_welcom;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when an extra is absent, so sn can become null here despite
        // its "" default.
        firmware = getIntent().getStringExtra("firmware");
        sn = getIntent().getStringExtra("sn");
        // May return null; requestSurvey then closes the page without sending a request.
        npsDataBean = NpsProcessProvider.getProvider().loadNpsData(this, sn, false);

        // The cache key is "nps_privacy_link" plus the country code plus the region suffix, so
        // each region reads its own link.
        privacyUrl = NpsProcessProvider.getProvider().loadCachedString(this,
            "nps_privacy_link" + RegionUtils.getCountryCode() + RegionUtils.getRegionSuffix());
        LogUtils.i(TAG, "urlAddress: %s", StringUtils.anonymize(privacyUrl));

        contentTextView.setText(String.format(Locale.ROOT,
            getString(R.string.nps_over_sea_in_order), getString(R.string.nps_over_sea_the_questioinnaire)));
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight hides the tap highlight over the link.
        privacyNoticeTextView.setHighlightColor(Color.TRANSPARENT);
        privacyNoticeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyNoticeTextView.setText(buildPrivacySpannable());
    }

    @Override
    protected void initView() {
        // Registered here and removed in onDestroy, so the registration lasts for the activity's
        // lifetime.
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
        privacyNoticeTextView = findViewById(R.id.privacy_notice_tv_over);
        rejectButton = findViewById(R.id.nps_welcome_reject_button1);
        acceptButton = findViewById(R.id.nps_welcome_accept_button2);
        imageView = findViewById(R.id.nps_welcome_iv_over);
        contentTextView = findViewById(R.id.nps_welcome_text_content_over);
        initTitleBar();

        rootLayout = findViewById(R.id.nps_root_rl_over);
        ViewLayoutUtils.postSquareSize(rootLayout, imageView);
    }

    @Override
    protected void setOnclick() {
        // Back navigation closes the page without saving a reject period.
        titleBar.setOnIvAppBarNavigateClickListener(view -> finish());
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BiReportUtils.dotting("oper_key", "01319005");
                LogUtils.d(TAG, "over sea welcome page reject Nps");
                // Reads the stored copy again, not the field. If no data is stored, nothing is
                // saved but the page still closes.
                NpsDataBean npsDataBean = NpsProcessProvider.getProvider()
                    .loadNpsData(NpsWelcomeActivity.this, sn, false);
                if (npsDataBean != null) {
                    // The reject period is the current query round, e.g. queryTimes 2 gives
                    // userRejectPeriod 2.
                    npsDataBean.setUserRejectPeriod(npsDataBean.getQueryTimes());
                    NpsProcessProvider.getProvider().saveNpsData(NpsWelcomeActivity.this, sn, npsDataBean);
                }
                LogUtils.d(TAG, "over sea  welcome page reject Nps");
                finish();
            }
        });
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BiReportUtils.dotting("oper_key", "01319004");
                if (npsDataBean != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", npsDataBean.getQueryTimes());
                        BiReportUtils.dotting("01319018", jsonObject.toString());
                    } catch (JSONException e) {
                        LogUtils.e(TAG, "submitNps JSONException");
                    }
                }
                // The consent flag is written before the request, so it stays set even if the
                // request later fails.
                PreferenceStore.getInstance().putBoolean(NPS_PRIVACY_STATUS + RegionUtils.getCountryCode(), true);
                requestSurvey();
            }
        });
    }

    /**
     * Builds an NpsRequestBean from the loaded NPS data and posts it as JSON. It exits without
     * sending anything when there is no data or the server address is empty. The reply goes to
     * handleResponse; an IOException finishes the page.
     */
    public void requestSurvey() {
        if (npsDataBean == null) {
            exit();
            return;
        }

        String languageCode = NpsProcessProvider.getProvider().getSiteCode();
        NpsRequestBean npsRequestBean = new NpsRequestBean();
        npsRequestBean.setNpsId("26");
        npsRequestBean.setSiteCode(npsDataBean.getSiteCode());
        // The site code is used as the language code with underscores turned into hyphens, e.g.
        // "en_GB" becomes "en-GB". Null or empty becomes "".
        npsRequestBean.setLangCode(TextUtils.isEmpty(languageCode) ? "" : languageCode.replace("_", "-"));
        npsRequestBean.setChannel(NpsProcessProvider.getProvider().getChannel());
        npsRequestBean.setTimes(Integer.toString(npsDataBean.getQueryTimes()));
        npsRequestBean.setCountryCode(RegionUtils.getCountryCode());
        npsRequestBean.setSn(npsDataBean.getSn());
        // The encrypted-IMEI field is filled with the same serial as sn.
        npsRequestBean.setImeiEnc(npsDataBean.getSn());
        npsRequestBean.setFirmware(firmware);
        npsRequestBean.setcVer(Integer.toString(AppUtils.getVersionCode(this)));
        npsRequestBean.setEmuiVersion(SystemUtils.parseDisplayBuild(Build.DISPLAY));
        npsRequestBean.setBrand(SystemUtils.getDeviceManufacturer());
        npsRequestBean.setChannelCode("APP");
        npsRequestBean.setModel(npsDataBean.getDeviceTypeModel());

        String body = new Gson().toJson(npsRequestBean);

        String address = npsDataBean.getServerAddress();
        if (TextUtils.isEmpty(address)) {
            exit();
            return;
        }
        // The endpoint is the stored server address with a fixed path appended.
        String url = address + "/secured/CCPC/EN/ccpcnps/getSurvey/1";
        OkHttpUtil.getInstance(this).jsonFormPost(url, body,
            new OkHttpUtil.OkHttpListener() {
                @Override
                public void onFailure(IOException e) {
                    LogUtils.i(TAG, "onFailure IOException");
                    finish();
                }

                @Override
                public void onResult(Response httpResponse) {
                    handleResponse(httpResponse);
                }
            });
    }

    /**
     * Three checks must all pass: HTTP status 200, a non-null body, and a responseCode of 200 in
     * the parsed JSON. A failed HTTP check finishes the page. A failed JSON code shows a toast
     * chosen by the code and then finishes.
     */
    private void handleResponse(Response httpResponse) {
        if (httpResponse.code() != 200) {
            LogUtils.i(TAG, "response code ==%s", httpResponse.code());
            exit();
            return;
        }
        if (httpResponse.body() == null) {
            LogUtils.i(TAG, "Request onResult: response body is empty");
            exit();
            return;
        }
        try {
            String result = httpResponse.body().string();
            NpsBean npsBean = new Gson().fromJson(result, new TypeToken<NpsBean>() {
            }.getType());
            // Gson returns null for an empty body, so a null bean gives a null code and is handled
            // as a failure.
            Integer responseCode = npsBean == null ? null : npsBean.getResponseCode();
            if (responseCode == null || responseCode != 200) {
                LogUtils.i(TAG, "responseCode == %s", responseCode);
                // Codes are compared as strings. For 305003 the current query round is appended to
                // the accept-period list and saved, e.g. queryTimes 3 adds 3. 302002 and all other
                // codes only choose which toast to show.
                if (TextUtils.equals(String.valueOf(responseCode), "305003")) {
                    showToastDelayed(R.string.nps_over_sea_you_have);
                    List<Integer> userAcceptPeriodList = npsDataBean.getUserAcceptPeriodList();
                    userAcceptPeriodList.add(npsDataBean.getQueryTimes());
                    npsDataBean.setUserAcceptPeriodList(userAcceptPeriodList);
                    NpsProcessProvider.getProvider().saveNpsData(this, sn, npsDataBean);
                } else if (TextUtils.equals(String.valueOf(responseCode), "302002")) {
                    showToastDelayed(R.string.nps_over_sea_try_again);
                } else {
                    showToastDelayed(R.string.nps_network_disconnection);
                }
                exit();
                return;
            }
            // On success the current interval is set to the query round and the response bean is
            // attached before saving under sn. DeviceInfo2 then carries the same sn and firmware
            // to the questionnaire.
            npsDataBean.setCurrentInterval(npsDataBean.getQueryTimes());
            npsDataBean.setNpsBean(npsBean);
            NpsProcessProvider.getProvider().saveNpsData(ContextUtils.getContext(), sn, npsDataBean);
            DeviceInfo2 deviceInfo2 = new DeviceInfo2();
            deviceInfo2.setDeviceSoftVersion(firmware);
            deviceInfo2.setDeviceSerial(sn);
            NpsServiceApi.getInstance().startNpsActivity(ContextUtils.getContext(), deviceInfo2, true);
            finish();
        } catch (IOException e) {
            LogUtils.e(TAG, "GSON/JSON error:%s", String.valueOf(e));
        } catch (JsonParseException e) {
            LogUtils.e(TAG, "GSON/JSON error:%s", String.valueOf(e));
            exit();
        }
    }

    private void showToastDelayed(int resId) {
        // The toast is posted 50 ms later through ThreadUtils; exit() runs right after it is
        // scheduled.
        ThreadUtils.postDelayed(() -> showToast(resId), 50L, TimeUnit.MILLISECONDS);
    }

    private static void showToast(int resId) {
        ToastUtils.showShortToastById(resId);
    }

    private void exit() {
        finish();
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.welcome_main_appbar);
        titleBar.setMenuIconVisibility(false);
        titleBar.setTitleText(R.string.nps_over_sea_retail_user);
    }

    /**
     * Formats the notice with the link text inserted, then marks that text as clickable and blue.
     * For example, with the notice "Read %s." and the link "Privacy", the text becomes "Read
     * Privacy.": startPos is 5 and both spans cover 5 to 12. If the link text is not found, plain
     * text is returned.
     */
    private SpannableStringBuilder buildPrivacySpannable() {
        String fullText = getString(R.string.nps_over_sea_this_questionnaire);
        String linkText = getString(R.string.nps_over_sea_nps_privacy_end);
        fullText = String.format(Locale.ROOT, fullText, linkText);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(fullText);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(NpsWelcomeActivity.this, NpsWebActivity.class);
                intent.putExtra("urlAddress", privacyUrl);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn blue, without underline, in the medium font family, keeping
                // the paint's current style or NORMAL if it has no typeface.
                ds.setColor(getResources().getColor(R.color.accessory_emui_functional_blue));
                ds.setUnderlineText(false);
                Typeface normalTypeface = Typeface.create(getResources().
                        getString(R.string.emui_text_font_family_medium),
                    ds.getTypeface() != null ? ds.getTypeface().getStyle() : Typeface.NORMAL);
                ds.setTypeface(normalTypeface);
            }
        };

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().
            getColor(R.color.accessory_emui_functional_blue));
        int startPos = fullText.indexOf(linkText);
        if (startPos > -1) {
            // The flags only matter if text is later inserted at the span edges; the builder is
            // not changed after this.
            spannableStringBuilder.setSpan(clickSpan, startPos, startPos + linkText.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(colorSpan, startPos, startPos + linkText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public MvpView getUiImplement() {
        return this;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns whatever getPresenter supplies, cast to BasePresenter.
        return (BasePresenter) getPresenter();
    }
}
