/*
 * Screen with one switch for the device named by the "mac" intent extra, working through an
 * AncAboutPresenter. initView closes the screen before looking up any view when the extra fails
 * BluetoothUtils.checkMac, and refreshNoise also closes it when the presenter calls it. Tapping
 * the switch sends the inverted state to the presenter and flips the switch locally.
 * setSwitchEnabled lets the presenter set the switch by posting the change to the view's queue, so
 * it runs on the UI thread.
 */
package com.huawei.audiodevicekit.syvaro.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;

import app.anc.AncAboutPresenter;
import app.anc.view.NoiseView;
import app.anc.view.TigerSwitchView;

@Router(path = "/syvaro/activity/AncAboutActivity")
public class AncAboutActivity extends MyBaseAppCompatActivity<TigerSwitchView, NoiseView> implements NoiseView {
    private ImageView backButton;
    private MultiUsageTextView tigerSwitch;
    private String macAddress;

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Sets the switch's checked state, not its enabled state, and does nothing while the switch
     * has not been looked up.
     */
    @Override
    public void setSwitchEnabled(boolean enable) {
        if (tigerSwitch != null) {
            tigerSwitch.post(new Runnable() {
                @Override
                public void run() {
                    tigerSwitch.setCheckedState(enable);
                }
            });
        }
    }

    @Override
    public TigerSwitchView createPresenter() {
        return new AncAboutPresenter();
    }

    @Override
    public void refreshNoise() {
        finish();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_anc_about;
    }

    @Override
    protected void initView() {
        macAddress = getIntent().getStringExtra("mac");
        // When the address is rejected, backButton and tigerSwitch stay null; the null checks in
        // setOnclick and setSwitchEnabled cover that case.
        if (!BluetoothUtils.checkMac(macAddress)) {
            finish();
            return;
        }
        backButton = findViewById(R.id.iv_back);
        BaseTextView baseTextView = findViewById(R.id.tv_back_title);
        baseTextView.setText(R.string.anc_about_title);
        tigerSwitch = findViewById(R.id.tiger_state);
        getPresenter().showTigerName(macAddress);
    }

    @Override
    public NoiseView getUiImplement() {
        return this;
    }

    @Override
    protected void onDestroy() {
        getPresenter().setTigerName(macAddress);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().hideTigerSwitch();
    }

    @Override
    protected void setOnclick() {
        super.setOnclick();
        if (backButton != null) {
            backButton.setOnClickListener(view-> finish());
        }
        if (tigerSwitch != null) {
            tigerSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The presenter receives the value the switch will have after this tap; it is
                    // read before the local flip on the next line.
                    getPresenter().setTigerSwitch(!tigerSwitch.getCheckedState());
                    tigerSwitch.setCheckedState(!tigerSwitch.getCheckedState());
                }
            });
        }
    }
}
