/*
 * Builds a configurable list row inside this LinearLayout. The attribute constructor first copies
 * styled attributes into fields, then inflates one of two row layouts and looks up the child
 * views. Last, it inflates a single end widget into clickLinearLayout according to buttonType, and
 * applies the primary, info and secondary text from the stored fields. Once lLTitle has a positive
 * width, that width is recorded and used to cap the text widths. Public setters later replace the
 * end widget, change texts, colors and visibility, and send clicks on the widget container to a
 * CheckedClickListener.
 */
package com.huawei.audiodevicekit.presetkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwradiobutton.widget.HwRadioButton;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

import java.util.Locale;

import display.DisplayUtils2;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import click.ViewClickUtils;

/**
 * List item view with primary, secondary and info text and an optional widget at the end.
 */
public class MultiUsageTextView extends LinearLayout {
    /**
     * Value in dp, passed through DisplayUtils2.dpToPx, that becomes the info text's end margin
     * whenever no arrowhead is shown (in initConfig and setArrowHead).
     */
    private static final float INFO_TEXT_MARGIN = 12;
    /**
     * Share of the lLTitle width given to the info text as its minimum width; the remainder caps
     * the primary and secondary text. For a 1000 px row, info gets at least 340 px and the others
     * at most 660 px.
     */
    private static final float RIGHT_TEXT_WIDTH = 0.34f;
    /**
     * Show nothing at the end view.
     */
    public static final int TYPE_UNABLE_CLICK = 0;

    /**
     * Show switch button at the end view.
     */
    public static final int TYPE_SWITCH_BTN = 1;

    /**
     * Show checkbox at the end View.
     */
    public static final int TYPE_CHECK_BOX = 2;

    /**
     * Show radio button at the end View.
     */
    public static final int TYPE_RADIO_BUTTON = 3;

    /**
     * Show pictures at the end View.
     */
    public static final int TYPE_IMAGE_VIEW = 4;

    /**
     * Show a text button at the end View.
     */
    public static final int TYPE_BUTTON = 5;

    /**
     * card content of layout
     */
    protected boolean hasCarBg;

    /**
     * Looked up only when hasCarBg is false, so in the card layout this and intervalm stay null;
     * setCheckSubName checks the same flag before using them.
     */
    private View intervals;

    private View intervalm;

    /**
     * Row holding the primary and info text; its measured width is stored in screenWidth, and
     * setInfoContainVisible hides it when both texts are empty.
     */
    private View lLTitle;

    /**
     * base_text_view text view
     */
    private BaseTextView primacyTextView;

    /**
     * base_text_view text view
     */
    private BaseTextView secondaryTextView;

    /**
     * info text(the text share a line with arrow).
     */
    private BaseTextView btvInfo;

    /**
     * container list item height
     */
    protected int listPreferredItemHeight = 0;

    /**
     * divider line
     */
    private View dividerView;

    /**
     * two info line
     */
    private View doubleInfoView;

    /**
     * container view
     */
    private LinearLayout container;

    /**
     * container view
     */
    private LinearLayout clickLinearLayout;

    /**
     * The end-widget fields are set only by the inflating method for the buttonType in effect at
     * the last initConfig, or by getSwitchView and setCheckedMark; any other remains null unless
     * an earlier configuration set it.
     */
    private HwCheckBox hwCheckBox;

    private HwRadioButton hwRadioButton;

    private HwSwitch hwSwitch;

    private CheckedTextView checkedTextView;

    private ImageView rightImageView;

    private HwButton rightButton;

    /**
     * Inflated lazily on the first setRadioButtonLoading call and then toggled against the radio
     * button.
     */
    private ProgressBar progressBar;

    // get screen width,for setting the size information text text box
    private boolean hasPressEffect = true;
    /**
     * When false, initConfig and setArrowHead give btvInfo an end margin of INFO_TEXT_MARGIN dp.
     */
    private boolean hasArrowhead = true;
    /**
     * Holds the lLTitle width in pixels, not the display width; it stays 0 until the layout
     * listener records a positive width, and setTextViewLimit does nothing while it is 0.
     */
    private int screenWidth = 0;

    /**
     * Falls back to the emui_text_font_family_medium string when the attribute is missing or
     * empty.
     */
    private String primaryFontFamily;
    private Drawable checkTextViewMark;
    private Drawable switchBtnDrawable;
    /**
     * Kept in fields so that setInfoContainVisible and a later initConfig from setButtonType can
     * reapply them.
     */
    private CharSequence primacyText;
    private CharSequence infoText;

    /**
     * status The end view.
     */
    private int buttonType = TYPE_UNABLE_CLICK;
    /**
     * These flags are read in initConfigStyleable and consumed by initConfig; with the
     * one-argument constructor they keep their Java defaults.
     */
    private boolean isShowInfoText;
    private boolean isShowSecondaryText;
    private boolean isShowDivider;
    private boolean isCheckState;

    private Drawable checkBoxDrawable;
    private Drawable radioButtonDrawable;
    /**
     * After the attribute constructor both sizes are pixels. With the one-argument constructor,
     * infoTextSize keeps 14 and the unit stays SP, so setInfo shows 14 sp text.
     */
    private float primaryTextSize;
    private int primacyTextColor;
    private float infoTextSize = 14;
    /**
     * Unit passed with both size fields to setTextSize; the attribute constructor uses the XML
     * value to compute defaults, then switches it to pixels.
     */
    private int primaryTextSizeUnit = TypedValue.COMPLEX_UNIT_SP;

    /**
     * Builds the plain layout only: no attributes are read and initConfig is not run, so no end
     * widget is inflated and listPreferredItemHeight stays 0.
     */
    public MultiUsageTextView(Context context) {
        super(context);
        initView();
    }

    /**
     * Order matters: initConfigStyleable must set hasCarBg, the item height and the press effect
     * before initView inflates and looks up views, and initConfig needs those views. The
     * TypedArray stays open until the secondary text has been read, and is then recycled.
     */
    public MultiUsageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.MultiUsageTextView);
        initConfigStyleable(arr);
        initView();
        initConfig(arr);
        arr.recycle();
    }

    /**
     * Adds a listener that ignores layout passes while lLTitle has no width and stays registered
     * through them. The first pass with a positive width removes the listener, stores the width
     * and reapplies the text limits. Each call adds another listener.
     */
    private void dealAddOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver) {
        // get screen width,for setting the size information text text box
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ignore setup calls before the layout margin is complete.
                if (lLTitle.getWidth() <= 0) {
                    return;
                }

                lLTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                screenWidth = lLTitle.getWidth();
                setTextViewLimit();
            }
        });
    }

    /**
     * Set layer type according to button type.
     */
    private void initConfig() {
        // Inflating with clickLinearLayout as root appends to it, so a caller that changes the
        // type must clear the container first, as setButtonType does. Unknown type values fall
        // through to setDefault.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // set button type
        switch (buttonType) {
            case TYPE_CHECK_BOX:
                setCheckBox(inflater);
                break;
            case TYPE_SWITCH_BTN:
                setSwitchBtn(inflater);
                break;
            case TYPE_RADIO_BUTTON:
                setRadioBtn(inflater);
                break;
            case TYPE_IMAGE_VIEW:
                setImageView(inflater);
                break;
            case TYPE_BUTTON:
                setButton(inflater);
                break;
            default:
                setDefault(inflater);
                break;
        }

        // The style is applied only with non-empty text, so an empty primaryText attribute leaves
        // the layout's own color, size and font.
        if (!TextUtils.isEmpty(primacyText)) {
            primacyTextView.setText(primacyText);
            primacyTextView.setTextColor(primacyTextColor);
            primacyTextView.setTextSize(primaryTextSizeUnit, primaryTextSize);
            Typeface typeface = Typeface.create(primaryFontFamily, Typeface.NORMAL);
            primacyTextView.setTypeface(typeface);
        }

        // set info(status)
        setBtvInfo(infoText, isShowInfoText);

        // set text and visibility
        dividerView.setVisibility(isShowDivider ? VISIBLE : GONE);

        // Margin is set only when the params are LinearLayout params; other params are left
        // unchanged.
        if (!hasArrowhead && btvInfo.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LayoutParams params = (LinearLayout.LayoutParams) btvInfo.getLayoutParams();
            params.setMarginEnd(DisplayUtils2.dpToPx(getContext(), INFO_TEXT_MARGIN));
            btvInfo.setLayoutParams(params);
        }

        // Set whether info and infoText are visible and hidden.
        setInfoContainVisible();
    }

    /**
     * The secondary text is read here rather than stored in a field, and shown only if
     * hasSecondaryText is true and the text is non-empty.
     */
    private void initConfig(TypedArray arr) {
        initConfig();
        setCheckSubName(arr.getText(R.styleable.MultiUsageTextView_secondaryText), isShowSecondaryText);
    }

    private void initConfigStyleable(TypedArray arr) {
        primacyText = arr.getText(R.styleable.MultiUsageTextView_primaryText);
        primacyTextColor = arr.getColor(R.styleable.MultiUsageTextView_primaryTextColor,
            getResources().getColor(R.color.emui_color_text_primary));
        primaryTextSizeUnit = arr.getInt(R.styleable.MultiUsageTextView_primaryTextSizeUnit, TypedValue.COMPLEX_UNIT_SP);
        // The defaults follow the XML unit: with SP at a font scale of 1 and density 2, the
        // primary default is 16 × 2 = 32 px and the info default is 28 px.
        primaryTextSize = arr.getDimension(R.styleable.MultiUsageTextView_primaryTextSize,
            TypedValue.applyDimension(primaryTextSizeUnit, 16, getResources().getDisplayMetrics()));
        infoTextSize = arr.getDimension(R.styleable.MultiUsageTextView_infoTextSize,
            TypedValue.applyDimension(primaryTextSizeUnit, 14, getResources().getDisplayMetrics()));
        // Sizes are held in pixels, as returned by getDimension.
        primaryTextSizeUnit = TypedValue.COMPLEX_UNIT_PX;
        infoText = arr.getText(R.styleable.MultiUsageTextView_infoText);
        primaryFontFamily = arr.getString(R.styleable.MultiUsageTextView_primaryFontFamily);
        if (TextUtils.isEmpty(primaryFontFamily)) {
            primaryFontFamily = getResources().getString(R.string.emui_text_font_family_medium);
        }
        // Initial checked state given to the switch, checkbox or radio button when one is
        // inflated.
        isCheckState = arr.getBoolean(R.styleable.MultiUsageTextView_setCheckedState, false);
        hasCarBg = arr.getBoolean(R.styleable.MultiUsageTextView_haeCarBg, false);
        // Defaults to 48 dp; initView uses it as the container's minimum height when it is
        // positive.
        listPreferredItemHeight = (int) arr.getDimension(R.styleable.MultiUsageTextView_listPreferredItemHeight,
            DisplayUtils2.dpToPx(getContext(), 48));
        hasPressEffect = arr.getBoolean(R.styleable.MultiUsageTextView_hasPressEffect, true);
        isShowInfoText = arr.getBoolean(R.styleable.MultiUsageTextView_hasShowInfoText, true);
        // Serves both as the check mark for the default widget and as the image for
        // TYPE_IMAGE_VIEW.
        checkTextViewMark = arr.getDrawable(R.styleable.MultiUsageTextView_setCheckedMark);
        switchBtnDrawable = arr.getDrawable(R.styleable.MultiUsageTextView_switchBtnDrawable);
        checkBoxDrawable = arr.getDrawable(R.styleable.MultiUsageTextView_checkBoxDrawable);
        radioButtonDrawable = arr.getDrawable(R.styleable.MultiUsageTextView_radioButtonDrawable);
        // Read as a plain int and matched against the TYPE_ constants in initConfig; any other
        // value gives the checked text view.
        buttonType = arr.getInt(R.styleable.MultiUsageTextView_buttonType, TYPE_UNABLE_CLICK);
        isShowDivider = arr.getBoolean(R.styleable.MultiUsageTextView_hasDivider, false);
        isShowSecondaryText = arr.getBoolean(R.styleable.MultiUsageTextView_hasSecondaryText, true);
        hasArrowhead = arr.getBoolean(R.styleable.MultiUsageTextView_hasArrowhead, true);
    }

    /**
     * Find the child views and apply the initial height, background and text gravity.
     */
    private void initView() {
        // Because getViewLayout inflates with this view as root, v is this view, so v.findViewById
        // and findViewById search the same tree.
        View v = getViewLayout();

        lLTitle = v.findViewById(R.id.lLTitle);
        primacyTextView = v.findViewById(R.id.multi_primacy_TextView);
        secondaryTextView = v.findViewById(R.id.multi_secondary_textView);
        btvInfo = v.findViewById(R.id.btv_info);
        dividerView = v.findViewById(R.id.divider_line);
        doubleInfoView = v.findViewById(R.id.layout_double_info);

        container = findViewById(R.id.container);
        clickLinearLayout = findViewById(R.id.ll_box_widget);
        // intervals and intervalm are looked up only for the plain layout.
        if (!hasCarBg) {
            intervals = findViewById(R.id.divider_null_s);
            intervalm = findViewById(R.id.divider_null_m);
        }

        // Stays 0 with the one-argument constructor, so the layout's own height applies there.
        if (listPreferredItemHeight > 0) {
            container.setMinimumHeight(listPreferredItemHeight);
        }

        // Removing the container background takes away its press feedback.
        if (!hasPressEffect) {
            container.setBackground(null);
        }

        // Gravity follows the default locale's direction, not the view's resolved layout
        // direction, so the info text sits on the side opposite the primary text.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            btvInfo.setGravity(Gravity.LEFT);
            primacyTextView.setGravity(Gravity.RIGHT);
            secondaryTextView.setGravity(Gravity.RIGHT);
        } else {
            btvInfo.setGravity(Gravity.RIGHT);
            primacyTextView.setGravity(Gravity.LEFT);
            secondaryTextView.setGravity(Gravity.LEFT);
        }
    }

    /**
     * inflate returns clickLinearLayout, so findViewById locates the newly added checkbox, which
     * then takes the stored checked state and optional drawable.
     */
    private void setCheckBox(LayoutInflater inflater) {
        hwCheckBox = (HwCheckBox) inflater.inflate(R.layout.widget_checkbox, clickLinearLayout).
            findViewById(R.id.hwCheckBox);
        hwCheckBox.setChecked(isCheckState);
        if (checkBoxDrawable != null) {
            hwCheckBox.setButtonDrawable(checkBoxDrawable);
        }
    }

    private void setButton(LayoutInflater inflater) {
        // The button only shows text; clicks go to the listener set on this view.
        rightButton = inflater.inflate(R.layout.widget_button, clickLinearLayout).
            findViewById(R.id.hwButton);
    }

    /**
     * Used for TYPE_UNABLE_CLICK and any unrecognised type; the mark is replaced only when the
     * attribute supplied one.
     */
    private void setDefault(LayoutInflater inflater) {
        checkedTextView = inflater.inflate(R.layout.widget_checktextview, clickLinearLayout).
            findViewById(R.id.checked_TextView);

        if (checkedTextView != null && checkTextViewMark != null) {
            checkedTextView.setCheckMarkDrawable(checkTextViewMark);
        }
    }

    /**
     * Shows checkTextViewMark as the picture; setRightImageRes and setRightImageView act only once
     * this view exists.
     */
    private void setImageView(LayoutInflater inflater) {
        rightImageView = inflater.inflate(R.layout.widget_imageview, clickLinearLayout).
            findViewById(R.id.image);

        if (rightImageView != null && checkTextViewMark != null) {
            rightImageView.setImageDrawable(checkTextViewMark);
        }
    }

    /**
     * Reads the primacyText and infoText fields rather than the views; initConfigStyleable,
     * setInfo and setPrimacyTextView update those fields.
     */
    private void setInfoContainVisible() {
        if (TextUtils.isEmpty(primacyText) && TextUtils.isEmpty(infoText)) {
            lLTitle.setVisibility(GONE);
        } else {
            lLTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * Both radio layouts must provide the hwRadioButton id; ProductConfig picks which one is
     * inflated.
     */
    private void setRadioBtn(LayoutInflater inflater) {
        if (ProductConfig.getInstance().isHuaweiMusic()) {
            hwRadioButton = inflater.inflate(R.layout.widget_huaweimusic_radiobutton, clickLinearLayout).
                findViewById(R.id.hwRadioButton);
        } else {
            hwRadioButton = inflater.inflate(R.layout.widget_radiobutton, clickLinearLayout).
                findViewById(R.id.hwRadioButton);
        }

        hwRadioButton.setChecked(isCheckState);
        if (radioButtonDrawable != null) {
            hwRadioButton.setButtonDrawable(radioButtonDrawable);
        }
    }

    /**
     * The margins set here (16 dp start, 6 dp end) stay on clickLinearLayout until setButtonType
     * resets them to 0.
     */
    private void setSwitchBtn(LayoutInflater inflater) {
        hwSwitch = inflater.inflate(R.layout.widget_hwswitch, clickLinearLayout)
            .findViewById(R.id.hwswitch);
        if (switchBtnDrawable != null) {
            hwSwitch.setTrackDrawable(switchBtnDrawable);
        }
        hwSwitch.setChecked(isCheckState);

        // Left space between pictures and broadcast switches adapt.
        ViewGroup.LayoutParams layoutParams = clickLinearLayout.getLayoutParams();
        // LayoutParams here resolves to LinearLayout.LayoutParams through the superclass, so the
        // margins are set only for a LinearLayout parent.
        if (layoutParams instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) layoutParams;
            params.setMarginStart(DisplayUtils2.dpToPx(getContext(), 16));
            params.setMarginEnd(DisplayUtils2.dpToPx(getContext(), 6));
            clickLinearLayout.setLayoutParams(params);
        }
    }

    // Limit the length of the text displayed
    private void setTextViewLimit() {
        // Until a width is recorded this is a no-op, so an early call from setBtvInfo sets no
        // limits.
        if (screenWidth == 0) {
            return;
        }

        // For screenWidth 1000: maxWidth = 340 and criticalPoint = 660, the cap for the primary
        // and secondary text.
        int maxWidth = (int) (screenWidth * RIGHT_TEXT_WIDTH);
        int criticalPoint = screenWidth - maxWidth;

        // In the card layout the secondary text keeps no maximum width from here.
        if (!hasCarBg) {
            secondaryTextView.setMaxWidth(criticalPoint);
        }
        primacyTextView.setMaxWidth(criticalPoint);
        btvInfo.setMinWidth(maxWidth);
    }

    public int getButtonType() {
        return buttonType;
    }

    /**
     * For the switch, checkbox and radio types the matching field must already be set, for example
     * by initConfig. Other types report the checked text view, or false when there is none.
     */
    public boolean getCheckedState() {
        switch (buttonType) {
            case TYPE_SWITCH_BTN:
                return hwSwitch.isChecked();
            case TYPE_CHECK_BOX:
                return hwCheckBox.isChecked();
            case TYPE_RADIO_BUTTON:
                return hwRadioButton.isChecked();
            default:
                return checkedTextView != null && checkedTextView.isChecked();
        }
    }

    /**
     * get info text view.
     *
     * @return BaseTextView
     */
    public BaseTextView getInfoTextView() {
        return btvInfo;
    }

    public BaseTextView getPrimacyTextView() {
        return primacyTextView;
    }

    public BaseTextView getSecondaryTextView() {
        return secondaryTextView;
    }

    /**
     * Get the switch view, inflating a new one if the end widget is not a switch.
     *
     * @return HwSwitch
     */
    public HwSwitch getSwitchView() {
        // Reuses the first child if it is already a switch. Otherwise it clears the container and
        // inflates a switch with the switch margins. buttonType is left unchanged, so
        // getCheckedState and setCheckedState still follow the earlier type.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (clickLinearLayout.getChildAt(0) instanceof HwSwitch) {
            hwSwitch = (HwSwitch) clickLinearLayout.getChildAt(0);
        } else {
            clickLinearLayout.removeAllViews();
            View view = inflater.inflate(R.layout.widget_hwswitch, clickLinearLayout);
            // Left space between pictures and broadcast switches adapt.
            if (clickLinearLayout.getLayoutParams() instanceof LayoutParams) {
                LayoutParams params = (LayoutParams) clickLinearLayout.getLayoutParams();
                params.setMarginStart(DisplayUtils2.dpToPx(getContext(), 16));
                params.setMarginEnd(DisplayUtils2.dpToPx(getContext(), 6));
                clickLinearLayout.setLayoutParams(params);
            }

            hwSwitch = view.findViewById(R.id.hwswitch);
        }

        return hwSwitch;
    }

    /**
     * The area returned is the view that setOnCheckedClickListener registers clicks on.
     */
    public View getSwitchViewHotZone() {
        return clickLinearLayout;
    }

    /**
     * Set layer type according to hasCarBg.
     *
     * @return View
     */
    protected View getViewLayout() {
        // Called from initView before any child lookup. The card variant turns off the click
        // animation on container_bg. Either branch returns this view, because inflate attaches to
        // it.
        View view;
        if (hasCarBg) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_multi_usage_textview_hm, this);
            ((HwAdvancedCardView) findViewById(R.id.container_bg)).setClickAnimationEnable(false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_multi_usage_textview, this);
        }

        return view;
    }

    /**
     * Also hides the end widget and removes the container background, so the row no longer shows
     * press feedback.
     */
    public void hideInfoText() {
        container.setBackground(null);
        btvInfo.setVisibility(GONE);
        clickLinearLayout.setVisibility(GONE);
    }

    /**
     * Set arrow show or hide.
     *
     * @param isShowArrow is show arrow or not.
     */
    public void setArrowHead(boolean isShowArrow) {
        // The arrow is rightImageView, which exists only for TYPE_IMAGE_VIEW. If btvInfo lacks
        // LinearLayout params, the image is shown even when isShowArrow is false.
        hasArrowhead = isShowArrow;
        if (isShowArrow || !(btvInfo.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            setRightImageView(true);
        } else {
            LayoutParams params = (LayoutParams) btvInfo.getLayoutParams();
            params.setMarginEnd(DisplayUtils2.dpToPx(getContext(), INFO_TEXT_MARGIN));
            setRightImageView(false);
            btvInfo.setLayoutParams(params);
        }
    }

    /**
     * Set btvInfo info.
     *
     * @param infoText info or status show in btvInfo; for example: App name.
     * @param isShow is show button info(the text share a line with arrow);
     */
    public void setBtvInfo(CharSequence infoText, boolean isShow) {
        // The size uses primaryTextSizeUnit, which is pixels after the attribute constructor.
        // Unlike setInfo, the text is not stored in infoText, and no layout listener is added.
        if (isShow && !TextUtils.isEmpty(infoText)) {
            // Set the information text display size
            setTextViewLimit();
            btvInfo.setVisibility(VISIBLE);
            btvInfo.setTextSize(primaryTextSizeUnit, infoTextSize);
            btvInfo.setText(infoText);
        } else {
            btvInfo.setVisibility(GONE);
        }
    }

    /**
     * Null check: the field is null until initView has run.
     */
    public void setBtvInfoAlpha(float alpha) {
        if (btvInfo != null) {
            btvInfo.setAlpha(alpha);
        }
    }

    /**
     * Set btvInfo TextIsSelectable.
     *
     * @param selectable the dialog TextIsSelectable.
     */
    public void setBtvInfoViewSelectable(boolean selectable) {
        btvInfo.setTextIsSelectable(selectable);
    }

    /**
     * can modify button type here, reinit it
     * @param buttonType button type
     */
    public void setButtonType(int buttonType) {
        // The new widget is inflated only inside the LinearLayout params branch. initConfig also
        // reapplies the primary text, the info text and the divider from the stored fields,
        // replacing values set through setBtvInfo or setDividerVisibility.
        this.buttonType = buttonType;
        clickLinearLayout.removeAllViews();
        // Left space between pictures and broadcast switches adapt.
        if (clickLinearLayout.getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) clickLinearLayout.getLayoutParams();
            params.setMarginStart(0);
            params.setMarginEnd(0);
            clickLinearLayout.setLayoutParams(params);
            initConfig();
        }
    }

    /**
     * Set the text of the end button; only applies after setButtonType(TYPE_BUTTON).
     *
     * @param resId string resource id
     */
    public void setButtonText(@StringRes int resId) {
        // rightButton stays null unless a TYPE_BUTTON widget was inflated, so calls made earlier
        // have no effect.
        if (rightButton != null) {
            rightButton.setText(resId);
        }
    }

    /**
     * set button visibility
     *
     * @param isVisible boolean
     */
    public void setButtonVisibility(boolean isVisible) {
        // Hides the whole widget container, which is also the click area.
        clickLinearLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setCheckBoxDrawable(Drawable checkBoxDrawable) {
        if (hwCheckBox != null) {
            hwCheckBox.setButtonDrawable(checkBoxDrawable);
        }
    }

    /**
     * Set secondaryTextView Name.
     *
     * @param subName show subName;
     * @param isShow is show.
     */
    public void setCheckSubName(CharSequence subName, boolean isShow) {
        // The interval views change at once, while the text update goes through
        // ThreadUtils.runOnUiThread. The hide branch touches views directly and also clears all
        // container padding.
        if (isShow && !TextUtils.isEmpty(subName)) {
            if (!hasCarBg) {
                intervals.setVisibility(GONE);
                intervalm.setVisibility(VISIBLE);
            }
            // Update the secondary text on the UI thread.
            ThreadUtils.runOnUiThread(() -> {
                secondaryTextView.setVisibility(VISIBLE);
                secondaryTextView.setText(subName);
            });
        } else {
            secondaryTextView.setVisibility(GONE);
            container.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Set checkedTextView marker
     *
     * @param checkMark image.
     */
    public void setCheckedMark(Drawable checkMark) {
        // Inflates base_checktextview into clickLinearLayout, adding to its current children, and
        // looks up checked_TextView in it; buttonType is not changed.
        checkedTextView = LayoutInflater.from(getContext()).inflate(R.layout.base_checktextview, clickLinearLayout)
            .findViewById(R.id.checked_TextView);
        if (checkedTextView != null && checkMark != null) {
            checkedTextView.setCheckMarkDrawable(checkMark);
        }
    }

    /**
     * Same dispatch as getCheckedState; the three widget cases need the matching field set, while
     * the default case skips a missing checked text view.
     */
    public void setCheckedState(boolean checked) {
        switch (buttonType) {
            case TYPE_SWITCH_BTN:
                hwSwitch.setChecked(checked);
                break;
            case TYPE_CHECK_BOX:
                hwCheckBox.setChecked(checked);
                break;
            case TYPE_RADIO_BUTTON:
                hwRadioButton.setChecked(checked);
                break;
            default:
                if (checkedTextView != null) {
                    checkedTextView.setChecked(checked);
                }
                break;
        }
    }

    /**
     * Set divider visibility
     *
     * @param isVisible visibility.
     */
    public void setDividerVisibility(boolean isVisible) {
        dividerView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Shows the two images in place of the single info text; nothing happens when the layout has
     * no layout_double_info.
     */
    public void setDoubleInfoImage(@NonNull Drawable topDrawable, @NonNull Drawable bottomDrawable) {
        if (doubleInfoView == null) {
            return;
        }

        ImageView ivTop = doubleInfoView.findViewById(R.id.ivInfoTop);
        ivTop.setImageDrawable(topDrawable);
        ImageView ivBottom = doubleInfoView.findViewById(R.id.ivInfoBottom);
        ivBottom.setImageDrawable(bottomDrawable);

        doubleInfoView.setVisibility(VISIBLE);
        btvInfo.setVisibility(GONE);
    }

    /**
     * Set doubleInfo info.
     *
     * @param topText text
     * @param bottomText text
     */
    public void setDoubleInfoText(String topText, String bottomText) {
        // Empty or null strings leave the earlier text in that line, but the double-info view is
        // still shown and btvInfo hidden.
        if (doubleInfoView == null) {
            return;
        }
        LogUtils.i("Mulit", "topText:%s bottomText:%s", topText, bottomText);
        doubleInfoView.setVisibility(VISIBLE);
        btvInfo.setVisibility(GONE);

        TextView tvTop = doubleInfoView.findViewById(R.id.tvInfoTop);
        if (!TextUtils.isEmpty(topText)) {
            tvTop.setText(topText);
        }
        TextView tvBottom = doubleInfoView.findViewById(R.id.tvInfoButtom);
        if (!TextUtils.isEmpty(bottomText)) {
            tvBottom.setText(bottomText);
        }
    }

    /**
     * Acts only once a checkbox exists. The forced check goes through setCheckedState, so it
     * reaches the checkbox only while buttonType is TYPE_CHECK_BOX. Re-enabling leaves the checked
     * state as it is.
     */
    public void setGrayAndUnClickable(boolean isGrayAndUnClickable) {
        if (hwCheckBox == null) {
            return;
        }
        if (isGrayAndUnClickable) {
            setCheckedState(true);
            hwCheckBox.setEnabled(false);
        } else {
            hwCheckBox.setEnabled(true);
        }
    }

    /**
     * Only the card layout has container_bg; in the plain layout this does nothing.
     */
    public void setHasCarBgColor(int color) {
        if (hasCarBg) {
            ((HwAdvancedCardView) findViewById(R.id.container_bg)).setCardBackgroundColor(color);
        }
    }

    /**
     * Set btvInfo info.
     *
     * @param infoText info or status show in btvInfo; for example: App name.
     */
    public void setInfo(String infoText) {
        // The text is set even when empty, but visibility is changed only for non-empty text, so
        // an empty value leaves btvInfo's current visibility. Each non-empty call registers a
        // layout listener to recompute the limits.
        this.infoText = infoText;
        btvInfo.setText(infoText);
        btvInfo.setTextSize(primaryTextSizeUnit, infoTextSize);
        if (!TextUtils.isEmpty(infoText)) {
            ViewTreeObserver treeObserver = lLTitle.getViewTreeObserver();
            dealAddOnGlobalLayoutListener(treeObserver);
            btvInfo.setVisibility(View.VISIBLE);
        }
        // Set if info and infotext are visible and hidden.
        setInfoContainVisible();
    }

    public void setInfoTextColor(@ColorRes int color) {
        btvInfo.setTextColor(getResources().getColor(color));
    }

    /**
     * Sets rightMargin in pixels from the dp value; unlike the other margin code, this uses right
     * rather than end.
     */
    public void setInfoTextRightMargin(int dpRightMargin) {
        if (btvInfo == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = btvInfo.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).rightMargin = DisplayUtils2.dpToPx(getContext(), dpRightMargin);
            btvInfo.setLayoutParams(layoutParams);
        }
    }

    /**
     * Uses a 100 ms throttle with the click animation enabled.
     */
    public void setOnCheckedClickListener(final CheckedClickListener listener) {
        setOnCheckedClickListener(listener, 100L, true);
    }

    /**
     * Set primary text color.
     * @param color color
     */
    public void setPrimacyTextColor(@ColorRes int color) {
        primacyTextView.setTextColor(getResources().getColor(color));
    }

    /**
     * Only the text changes; the color, size and font from initConfig stay as they are.
     */
    public void setPrimacyTextView(String primacyText) {
        this.primacyText = primacyText;
        primacyTextView.setText(primacyText);
        // Set if info and info text are visible and hidden.
        setInfoContainVisible();
    }

    public void setRadioButtonDrawable(Drawable radioButtonDrawable) {
        if (hwRadioButton != null) {
            hwRadioButton.setButtonDrawable(radioButtonDrawable);
        }
    }

    /**
     * Needs an inflated radio button; the progress bar is added to the same container once and
     * then swapped with it.
     */
    public void setRadioButtonLoading(boolean isLoading) {
        if (hwRadioButton == null) {
            return;
        }

        if (progressBar == null) {
            progressBar = LayoutInflater.from(getContext()).inflate(R.layout.base_view_multi_loading,
                clickLinearLayout).findViewById(R.id.connect_progressBar);
        }

        if (isLoading) {
            hwRadioButton.setVisibility(GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(GONE);
            hwRadioButton.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImageRes(Drawable drawable) {
        if (rightImageView != null) {
            rightImageView.setImageDrawable(drawable);
        }
    }

    /**
     * Has no effect unless TYPE_IMAGE_VIEW inflated the image.
     */
    public void setRightImageView(boolean isShow) {
        if (rightImageView == null) {
            return;
        }

        if (isShow) {
            rightImageView.setVisibility(View.VISIBLE);
        } else {
            rightImageView.setVisibility(View.GONE);
        }
    }

    public void setSecondTextColor(@ColorRes int color) {
        secondaryTextView.setTextColor(getResources().getColor(color));
    }

    /**
     * set the gray text content.
     *
     * @param secondaryText text
     */
    public void setSecondaryTextView(String secondaryText) {
        // Empty or null text hides the view and keeps its old text.
        if (secondaryTextView == null) {
            return;
        }
        if (TextUtils.isEmpty(secondaryText)) {
            secondaryTextView.setVisibility(View.GONE);
        } else {
            secondaryTextView.setText(secondaryText);
            secondaryTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set secondary TextView size.
     */
    public void setSecondaryTextViewSize() {
        // Compares the text's drawn width with the view's current width. Before layout the width
        // is 0, so any non-empty text counts as wider and selects base_list_item_height_3.
        double secondaryTextViewW = secondaryTextView.getWidth();
        TextPaint textPaint = secondaryTextView.getPaint();
        float secondaryTextW = textPaint.measureText(secondaryTextView.getText().toString());
        if (secondaryTextW > secondaryTextViewW) {
            container.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.base_list_item_height_3));
        } else {
            container.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.base_list_item_height_2));
        }
    }

    public void setSwitchBtnDrawable(Drawable switchBtnDrawable) {
        if (hwSwitch != null) {
            hwSwitch.setTrackDrawable(switchBtnDrawable);
        }
    }

    /**
     * set view enable
     *
     * @param isEnable boolean
     */
    public void setViewEnable(boolean isEnable) {
        // Only the widget container is disabled, but the alpha dims the whole row, for example to
        // 0.4.
        if (clickLinearLayout == null) {
            return;
        }

        if (isEnable) {
            clickLinearLayout.setEnabled(true);
            setAlpha(1f);
        } else {
            clickLinearLayout.setEnabled(false);
            setAlpha(0.4f);
        }
    }

    /**
     * With an interval of 0 the throttled path still runs when the animation is enabled.
     */
    public void setOnCheckedClickListener(final CheckedClickListener listener, boolean isClickAnimationEnable) {
        setOnCheckedClickListener(listener, 0L, isClickAnimationEnable);
    }

    /**
     * set view click listener
     * @param listener CheckedClickListener
     * @param interval long
     * @param isClickAnimationEnable boolean
     */
    public void setOnCheckedClickListener(final CheckedClickListener listener,
        final long interval, final boolean isClickAnimationEnable) {
        // A negative interval is clamped to 0. The path without animation ignores the interval,
        // and a null listener turns clicks into no-ops.
        if (clickLinearLayout == null) {
            return;
        }

        if (!isClickAnimationEnable) {
            clickLinearLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCheckedClick();
                }
            });
        } else {
            ViewClickUtils.setThrottledClickListener(clickLinearLayout, interval < 0 ? 0 : interval,
                () -> {
                    if (listener != null) {
                        listener.onCheckedClick();
                    }
                });
        }
    }

    /**
     * Receives clicks on the end-widget container, as registered by setOnCheckedClickListener.
     */
    public interface CheckedClickListener {
        void onCheckedClick();
    }
}
