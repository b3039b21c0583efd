/*
 * Holds the views of the voice assistant layout as final fields, plus the bound view model, for a
 * screen to inflate and drive. The constructor takes most views from its caller and finds three
 * more in the root view itself. inflate passes the layout id and the library's default binding
 * component to ViewDataBinding, which returns the concrete binding. The view model is read through
 * getViewModel, while setting it is left abstract for the concrete subclass. Callers use the
 * public view fields directly, so renaming or removing one breaks every screen that touches it.
 */
package com.huawei.audiodevicekit.voiceassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.voiceassistant.R;
import com.huawei.audiodevicekit.voiceassistant.view.LongPressModeView;
import com.huawei.audiodevicekit.voiceassistant.viewmodel.VoiceAssistantViewModel;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

/**
 * Base binding of the voice assistant screen: the assistant choice (system or DouBao), the
 * gesture wake switch, the long-hold mode and the headphone control entry. The concrete binding is
 * ActivityVoiceAssistantBindingImpl. The two dividers and the DouBao bound row carry no binding
 * expression and are looked up by id.
 */
public abstract class ActivityVoiceAssistantBinding extends ViewDataBinding {
    @NonNull
    public final Button douBaoBindButton;

    @NonNull
    public final HwAdvancedCardView systemAssistantItem;

    @NonNull
    public final HwAdvancedCardView douBaoAssistantItem;

    @NonNull
    public final ImageView assistantIcon;

    @NonNull
    public final ImageView douBaoAssistantIcon;

    @NonNull
    public final LinearLayout gestureWakeLayout;

    @NonNull
    public final LinearLayout headphoneControlLayout;

    @NonNull
    public final LinearLayout functionContainer;

    @NonNull
    public final HwAdvancedCardView tormeVanContainer;

    @NonNull
    public final LongPressModeView longHoldWakeView;

    @NonNull
    public final MultiUsageTextView gestureWakeSwitch;

    @NonNull
    public final RadioButton systemAssistantRadio;

    @NonNull
    public final RadioButton douBaoAssistantRadio;

    @NonNull
    public final HmTitleBar titleBar;

    @NonNull
    public final TextView assistantName;

    @NonNull
    public final TextView douBaoAssistantName;

    @NonNull
    public final TextView gestureWakeTitle;

    @NonNull
    public final TextView headphoneControlButton;

    @NonNull
    public final TextView headphoneControlTips;

    @NonNull
    public final TextView localAssistantName;

    @NonNull
    public final TextView voiceWakeupTitle;

    public final View gestureWakeDivider;

    public final View tormeVanDivider;

    public final View douBaoBoundLayout;

    @Bindable
    protected VoiceAssistantViewModel viewModel;

    /**
     * The order of the view parameters must match the call made by the concrete subclass, since
     * each is assigned to the field of the same name with no check. localFieldCount goes unchanged
     * to ViewDataBinding, which keeps that many observed fields.
     */
    protected ActivityVoiceAssistantBinding(Object bindingComponent, View root, int localFieldCount,
            Button douBaoBindButton, HwAdvancedCardView systemAssistantItem,
            HwAdvancedCardView douBaoAssistantItem, ImageView assistantIcon, ImageView douBaoAssistantIcon,
            LinearLayout gestureWakeLayout, LinearLayout headphoneControlLayout, LinearLayout functionContainer,
            HwAdvancedCardView tormeVanContainer, LongPressModeView longHoldWakeView,
            MultiUsageTextView gestureWakeSwitch, RadioButton systemAssistantRadio,
            RadioButton douBaoAssistantRadio, HmTitleBar titleBar, TextView assistantName,
            TextView douBaoAssistantName, TextView gestureWakeTitle, TextView headphoneControlButton,
            TextView headphoneControlTips, TextView localAssistantName, TextView voiceWakeupTitle) {
        // super must run first; root is then used for the three lookups below, so a null root
        // would throw there.
        super(bindingComponent, root, localFieldCount);
        this.douBaoBindButton = douBaoBindButton;
        this.systemAssistantItem = systemAssistantItem;
        this.douBaoAssistantItem = douBaoAssistantItem;
        this.assistantIcon = assistantIcon;
        this.douBaoAssistantIcon = douBaoAssistantIcon;
        this.gestureWakeLayout = gestureWakeLayout;
        this.headphoneControlLayout = headphoneControlLayout;
        this.functionContainer = functionContainer;
        this.tormeVanContainer = tormeVanContainer;
        this.longHoldWakeView = longHoldWakeView;
        this.gestureWakeSwitch = gestureWakeSwitch;
        this.systemAssistantRadio = systemAssistantRadio;
        this.douBaoAssistantRadio = douBaoAssistantRadio;
        this.titleBar = titleBar;
        this.assistantName = assistantName;
        this.douBaoAssistantName = douBaoAssistantName;
        this.gestureWakeTitle = gestureWakeTitle;
        this.headphoneControlButton = headphoneControlButton;
        this.headphoneControlTips = headphoneControlTips;
        this.localAssistantName = localAssistantName;
        this.voiceWakeupTitle = voiceWakeupTitle;
        // These three ids are searched in the whole tree under root; a missing id leaves the field
        // null rather than failing inflation.
        this.gestureWakeDivider = root.findViewById(R.id.gesture_wake_divider);
        this.tormeVanDivider = root.findViewById(R.id.torme_van_divider);
        this.douBaoBoundLayout = root.findViewById(R.id.dou_bao_bound_layout);
    }

    @Nullable
    public VoiceAssistantViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so each concrete binding decides how the model is stored and how the views refresh
     * from it.
     */
    public abstract void setViewModel(@Nullable VoiceAssistantViewModel viewModel);

    @NonNull
    public static ActivityVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        // With a null root, the layout gets no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_voice_assistant, root,
            attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
