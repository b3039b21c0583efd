/*
 * A LinearLayout card that inflates keep_alive_card_view into itself and makes its text view open
 * a permission guide when tapped. Both constructors run the same init, which inflates the layout
 * before attaching the listener, so the text view exists when the listener is set. The guide
 * service is looked up through ServiceRouter on each tap.
 */
package com.huawei.audiodevicekit.processkeepalive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.processkeepalive.R;

import permission.PermissionGuideService;
import router.ServiceRouter;

/**
 * KeepAliveCardView
 * 保活的引导卡片，点击跳转保活权限引导
 *
 */
public class KeepAliveCardView extends LinearLayout {
    private MultiUsageTextView textView;

    public KeepAliveCardView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public KeepAliveCardView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflateView(context);
        setClickListener();
    }

    private void inflateView(Context context) {
        // Passing this as the root attaches the inflated layout directly under this card.
        View contentView = LayoutInflater.from(context).inflate(R.layout.keep_alive_card_view, this);
        textView = contentView.findViewById(R.id.tv_keep_alive);
    }

    private static void openPermissionGuide(View view) {
        // The service is resolved by interface and route path at click time, not cached.
        PermissionGuideService service = ServiceRouter
                .getService(PermissionGuideService.class, "/permissionguide/service/PermissionGuideService");
        // If no service is registered under that path, the tap does nothing.
        if (service == null) {
            return;
        }
        // The two string keys and the flag are passed to the guide service unchanged.
        service.startPermissionGuide("KEEP_ALVE",
                "PermissionGuideConfig_GO_TO_KEEP_ALIVE_PERMISSION_GUIDE",
                true);
    }

    private void setClickListener() {
        // The clicked view is passed to the handler but not used.
        textView.setOnClickListener(KeepAliveCardView::openPermissionGuide);
    }
}
