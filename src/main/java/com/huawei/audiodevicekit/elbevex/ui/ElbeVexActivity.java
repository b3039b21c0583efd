/*
 * Screen listing adaptive modes: initData hands the JSON mode list from the launching intent to
 * ElbeVexPresenter and registers for device state updates. Each bean passed to onModeChanged
 * appends one row to the container through the bean's ElbeVexType. The state listener is
 * registered in initData and removed in onDestroy under the same MAC lookup and tag.
 */
package com.huawei.audiodevicekit.elbevex.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.huawei.audiodevicekit.elbevex.R;
import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;
import com.huawei.audiodevicekit.elbevex.constant.ElbeVexType;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;

import elbevex.presenter.ElbeVexPresenter;

import app.adaptive.ElbeVexListener;
import app.adaptive.MessageListener;

public class ElbeVexActivity extends MyBaseAppCompatActivity<MessageListener, ElbeVexListener>
        implements ElbeVexListener {
    private HmTitleBar titleBar;
    private LinearLayout container;

    @Override
    protected int getResId() {
        return R.layout.activity_adaptive_volume;
    }

    @Override
    protected void initData() {
        // The extra holds the mode list that ElbeVexWidget serialized to JSON, and it is
        // passed to the presenter as that string.
        String elbeVex = getIntent().getStringExtra("adaptive_mode_key");
        getPresenter().onMessage(elbeVex);
        // This tag string must match the one in onDestroy so that the same listener is removed.
        registerStatesListener(getCurrentDeviceMac(), "ElbeVexActivity");
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.mand_bar_detail);
        container = findViewById(R.id.laboratory_ll);
    }

    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener(view -> onBackPressed());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeStatesListener(getCurrentDeviceMac(), "ElbeVexActivity");
    }

    @Override
    public ElbeVexListener getUiImplement() {
        return this;
    }

    @Override
    public MessageListener createPresenter() {
        return new ElbeVexPresenter();
    }

    @Override
    public void onModeChanged(ElbeVexBean bean) {
        // A bean with a null or empty type adds nothing, and an unrecognised type maps to UNKNOWN,
        // whose addView also adds nothing.
        if (TextUtils.isEmpty(bean.getElbeVexType())) {
            return;
        }
        ElbeVexType modeType = ElbeVexType.getElbeVexType(bean.getElbeVexType());
        if (modeType != null) {
            // Rows are appended in arrival order, and ElbeVexType gives the first row an 8 dp
            // margin and later rows 24 dp.
            modeType.addView(this, container, bean);
        }
    }
}
