/*
 * Switch-row card: the constructor inflates a layout holding a title and a MultiUsageTextView
 * switch, and onSaveState fills the texts from the JSON config stored under "cardData" in a
 * Bundle. Subclasses read the state with getSwitchState and set it with setSwitchCheck. They
 * register their click action with setSwitchClicked, which binds to the switch's hot zone rather
 * than to the whole card.
 */
package com.huawei.audiocardpage.view.basecard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiocardpage.R;
import com.huawei.audiocardpage.bean.ListCardConfig;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import app.view.BaseActivityCallbacks;

import audiocard.AudioCardUtils;

import click.ViewClickUtils;

/**
 * Basic switch card
 */
public class BaseSwitchListCard extends ConstraintLayout implements BaseActivityCallbacks {
    private static final String TAG = "BaseSwitchListCard";
    private MultiUsageTextView switchView;
    private View hotZone;
    private HwTextView titleView;

    public BaseSwitchListCard(Context context) {
        this(context, null);
    }

    public interface OnCheckedChangeListener {
    }


    public BaseSwitchListCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before the findViewById calls, or both fields
        // would be null.
        LayoutInflater.from(context).inflate(R.layout.harmony_layout_switch, this);
        switchView = findViewById(R.id.sw_dual_connect);
        titleView = findViewById(R.id.switch_title);
        switchView.setPadding(0, 0, 0, 0);
        // The hot zone comes from the switch view itself, so it can only be read after switchView
        // is assigned; setSwitchClicked attaches to it.
        hotZone = switchView.getSwitchViewHotZone();
    }

    @Override
    public void onInitView() {

    }


    @Override
    public void onSaveState(Bundle status) {
        // A null status, or a config that does not parse, leaves every text as inflated. The card
        // title is hidden when its resolved text is empty, and the secondary text gets a
        // visibility flag computed by the same emptiness test.
        if (status != null) {
            ListCardConfig listCardConfig =
                AudioCardUtils.fromJson(status.getString("cardData"), ListCardConfig.class);
            if (listCardConfig != null) {
                String title = ResourceUtils2.parseString(getResources(), listCardConfig.getCardTitle());
                if (!TextUtils.isEmpty(title)) {
                    titleView.setVisibility(VISIBLE);
                    titleView.setText(title);
                } else {
                    titleView.setVisibility(GONE);
                }
                String primaryText = ResourceUtils2.parseString(getResources(), listCardConfig.getTitleRes());
                switchView.setPrimacyTextView(primaryText);
                String secondaryText = ResourceUtils2.parseString(getResources(), listCardConfig.getDescRes());
                switchView.setCheckSubName(secondaryText, !TextUtils.isEmpty(secondaryText));
            }
        }
    }

    protected boolean getSwitchState() {
        return switchView.getCheckedState();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {

    }

    protected void setSwitchCheck(boolean checked) {
        switchView.setCheckedState(checked);
        // Logs the value read back from the view after setting, next to the requested value.
        LogUtils.d(TAG, switchView.getCheckedState() + "===setSwitchCheck==" + checked);
    }

    protected void setSwitchClicked(Runnable clickFunc) {
        // A null action registers nothing and leaves any earlier handler on the hot zone in place;
        // 100 ms is the interval argument handed to ViewClickUtils.
        if (clickFunc != null) {
            ViewClickUtils.setOnClickWithInterval(hotZone, 100L, clickFunc);
        }
    }

}
