/*
 * Runs a survey page that opens on a welcome screen with accept and reject buttons. It then shows
 * questions from a QuestionAdapter made by NpsPresenter, plus a privacy notice that opens
 * NpsWebActivity. onCreate sets the layout, whitelists the activity with ActivityStackApi, then
 * calls initView, initData and setOnclick. initData also calls setOnclick itself, and onNewIntent
 * swaps in the new intent and reruns initData. Rejecting saves the current interval as the reject
 * period for this serial number and closes the task. Accepting reports query times and swaps the
 * welcome layout for the questions, and submitting hands the intent and adapter to the presenter.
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
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.ActivityStackApi;
import device.ability.CacheStore;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.nps.R;
import com.huawei.audiodevicekit.nps.adapter.QuestionAdapter;
import com.huawei.audiodevicekit.nps.bean.NpsDataBean;
import com.huawei.audiodevicekit.nps.model.NpsModel;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ViewLayoutUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import mvp.presenter.BasePresenter;
import app.mvp.base.BaseView;
import app.nps.NpsQuestionHelper;
import app.presenter4.NpsPresenter;
import audio.nps.process.NpsProcessProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nps问卷页面
 */
@Router(path = "/nps/activity/NpsActivity")
public class NpsActivity extends MyBaseAppCompatActivity implements BaseView {
    private static final String TAG = "NpsActivity";
    private String privacyUrl;
    private View welcomeLayout;
    private View questionLayout;
    private View buttonLayout;
    private TextView titleView;
    private ImageView backIcon;
    private ViewStub appBarStub;
    private RecyclerView.LayoutManager layoutManager;
    private HwButton submitButton;
    private RecyclerView recyclerView;
    private View rejectButton;
    private View acceptButton;
    private TextView welcomeContent;
    private View rootLayout;
    private ImageView welcomeImage;
    /**
     * Read from the "sn" extra; it is the key under which NpsProcessProvider loads and saves this
     * device's survey data.
     */
    private String serialNumber;
    private TextView privacyNotice;
    private ImageView privacyIcon;
    private InputMethodManager inputMethodManager;
    private NpsPresenter presenter;
    private QuestionAdapter questionAdapter;
    /**
     * Read from the "is_over_sea" extra, false when absent.
     */
    private boolean isOverSea;

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) getPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.nps_activity;
    }

    /**
     * questionAdapter must exist before setOnclick runs at the end, since setOnclick wires the
     * submit button only when the adapter is non-null. Each call, including those from
     * onNewIntent, builds a new NpsPresenter, and onDestroy detaches only the latest one.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData() {
        // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent highlight
        // keeps a colored box from flashing over the link when tapped.
        privacyNotice.setHighlightColor(Color.TRANSPARENT);
        privacyNotice.setMovementMethod(LinkMovementMethod.getInstance());
        privacyNotice.setText(buildPrivacyText());
        serialNumber = getIntent().getStringExtra("sn");
        isOverSea = getIntent().getBooleanExtra("is_over_sea", false);
        presenter = new NpsPresenter<>(this, new NpsModel(this));
        // The link is cached under "nps_privacy_link" plus region and language codes. It can be
        // loaded after the privacy text is built because the span reads privacyUrl only when
        // clicked. A null value reaches NpsWebActivity, which closes on an empty address.
        privacyUrl = CacheStore.getObject("nps_privacy_link" + RegionUtils.getRegion() + RegionUtils.getLanguageCode(),
            String.class, ContextUtils.getContext());
        // The instanceof check leaves inputMethodManager null when the service is missing or of
        // another type; the submit handler checks for that.
        Object manager = getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) manager;
        }
        presenter.onNewIntent(getIntent());
        questionAdapter = presenter.createAdapter(this, submitButton);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(questionAdapter);
        presenter.showResultPage();
        presenter.showOverseaTip();
        setOnclick();
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView = findViewById(R.id.rv_questions);
        submitButton = findViewById(R.id.nps_button);
        rejectButton = findViewById(R.id.nps_welcome_reject_button);
        acceptButton = findViewById(R.id.nps_welcome_accept_button);
        welcomeLayout = findViewById(R.id.nps_welcome_fl);
        questionLayout = findViewById(R.id.nps_question);
        buttonLayout = findViewById(R.id.nps_button_layout);
        welcomeContent = findViewById(R.id.nps_welcome_text_content);
        rootLayout = findViewById(R.id.nps_root_rl);
        welcomeImage = findViewById(R.id.nps_welcome_iv);
        privacyNotice = findViewById(R.id.privacy_notice_tv);
        privacyIcon = findViewById(R.id.nps_privacy_iv);
        // Without provider support the privacy line and its icon are hidden, so NpsWebActivity
        // cannot be opened from here.
        if (!NpsProcessProvider.getProvider().isSupported()) {
            privacyNotice.setVisibility(View.GONE);
            privacyIcon.setVisibility(View.GONE);
        }
        ViewLayoutUtils.postSquareSize(rootLayout, welcomeImage);

        initAppBar();
        // 海外Nps首页
        if (isOverSea) {
            welcomeLayout.setVisibility(View.GONE);
            questionLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseView getUiImplement() {
        return this;
    }

    /**
     * Reports this serial number's stored query count as {"type": n} under event 01319018; a JSON
     * failure is only logged.
     */
    private void reportQueryTimes() {
        NpsDataBean data = NpsProcessProvider.getProvider().loadNpsData(this, serialNumber, false);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", data.getQueryTimes());
            BiReportUtils.dotting("01319018", jsonObject.toString());
        } catch (JSONException e) {
            LogUtils.e(TAG, "submitNps JSONException");
        }
    }

    /**
     * Joins a plain lead-in string with a link string drawn in functional blue, without underline,
     * in the medium font family. The ClickableSpan covers only the second string, from 0 to its
     * length, so only that part opens NpsWebActivity with the current privacyUrl.
     */
    private SpannableStringBuilder buildPrivacyText() {
        String firstString = this.getString(R.string.nps_over_sea_this_questionnaire);
        String secondString = this.getString(R.string.nps_over_sea_nps_privacy_end);

        SpannableStringBuilder firstTextBuilder = new SpannableStringBuilder();
        firstTextBuilder.append(firstString);

        SpannableStringBuilder secondTextBuilder = new SpannableStringBuilder();
        secondTextBuilder.append(secondString);

        secondTextBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(NpsActivity.this, NpsWebActivity.class);
                intent.putExtra("urlAddress", privacyUrl);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(getResources().getColor(R.color.accessory_emui_functional_blue));
                textPaint.setUnderlineText(false);
                // Keeps the paint's current style, such as bold, while changing only the family,
                // and falls back to NORMAL when the paint has no typeface.
                textPaint.setTypeface(Typeface.create(getResources().getString(R.string
                        .emui_text_font_family_medium),
                    textPaint.getTypeface() != null ? textPaint.getTypeface().getStyle() : Typeface.NORMAL));
            }
        }, 0, secondString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The ForegroundColorSpan applies the same blue as updateDrawState over the same range.
        secondTextBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color
            .accessory_emui_functional_blue)), 0, secondString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        firstTextBuilder.append(secondTextBuilder);
        return firstTextBuilder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResId());
        // Paired with removeFromWhitelist in onDestroy.
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
        initView();
        initData();
        setOnclick();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Plugin.get(ActivityStackApi.class).removeFromWhitelist(this);
        presenter.detach();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so initData and setOnclick read the new extras through
        // getIntent().
        setIntent(intent);
        initData();
    }

    /**
     * 设置欢迎页内容
     *
     * @param content 欢迎页文案
     */
    public void setWelcomeText(String content) {
        welcomeContent.setText(content);
    }

    /**
     * 设置界面标题
     *
     * @param content 页面标题
     */
    public void setTitleText(String content) {
        titleView.setText(content);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void setOnclick() {
        backIcon.setOnClickListener(v -> {
            LogUtils.d(TAG, "Activity closing...");
            // finishAndRemoveTask closes the whole task and exists from API 21, matching the
            // Lollipop requirement on this method.
            finishAndRemoveTask();
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BiReportUtils.dotting("oper_key", "01319005");
                LogUtils.d(TAG, "welcome page reject Nps");
                NpsDataBean data = NpsProcessProvider.getProvider().loadNpsData(NpsActivity.this, serialNumber, false);
                if (data != null) {
                    // Stores the current interval as the reject period; nothing is saved when no
                    // data exists for this serial number.
                    data.setUserRejectPeriod(data.getCurrentInterval());
                    NpsProcessProvider.getProvider().saveNpsData(NpsActivity.this, serialNumber, data);
                }
                finishAndRemoveTask();
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BiReportUtils.dotting("oper_key", "01319004");
                reportQueryTimes();
                // Same view switch as the oversea branch in initView.
                welcomeLayout.setVisibility(View.GONE);
                questionLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
            }
        });

        QuestionAdapter adapter = questionAdapter;
        if (adapter != null) {
            NpsQuestionHelper helper;
            // The instanceof test gives null both for a missing extra and for an object of another
            // type, so updatePageLabel runs only with a real helper.
            if (getIntent().getSerializableExtra("NpsDataManager") instanceof NpsQuestionHelper) {
                helper = (NpsQuestionHelper) getIntent().getSerializableExtra("NpsDataManager");
            } else {
                helper = null;
            }
            if (helper != null) {
                helper.updatePageLabel(submitButton, adapter);
            }
            // setOnclick runs more than once, and each run replaces this listener, so only one
            // submit handler is active.
            submitButton.setOnClickListener(v -> {
                presenter.onResultIntent(getIntent(), questionAdapter);
                // The decor view's window token lets the keyboard be hidden whichever view holds
                // focus.
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(NpsActivity.this.getWindow().getDecorView().getWindowToken(),
                            0);
                }
            });
        }
    }

    private void initAppBar() {
        appBarStub = findViewById(R.id.main_appbar).findViewById(R.id.hwappbarpattern_navigation_icon_container);
        backIcon = appBarStub.inflate().findViewById(R.id.hwappbarpattern_navigation_icon);
        backIcon.setImageResource(R.drawable.ic_adk_back);
        backIcon.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.main_appbar).findViewById(R.id.hwappbarpattern_title);
    }
}
