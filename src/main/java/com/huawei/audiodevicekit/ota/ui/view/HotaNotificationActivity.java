/*
 * Routed screen that shows a fixed notice. The title bar shows the hota title, the content view
 * shows the hota notification text, and the navigate icon acts as the back key.
 */
package com.huawei.audiodevicekit.ota.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;

@Router(path = "/ota/service/HotaNotificationActivity")
public class HotaNotificationActivity extends BaseActivity {
    private HmTitleBar titleBar;
    private TextView contentText;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initData() {
        titleBar.setTitleText(R.string.hota_title);
        contentText.setText(R.string.hota_notification);
    }

    private void initView() {
        titleBar = findViewById(R.id.hm_title_bar);
        titleBar.setOnIvAppBarNavigateClickListener(this::onBackClicked);
        contentText = findViewById(R.id.about_notice_content);
    }

    /**
     * The content view must be set before initView looks up the title bar and text view. initView
     * must run before initData, because initData writes into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hota_notification);
        initView();
        initData();
    }
}
