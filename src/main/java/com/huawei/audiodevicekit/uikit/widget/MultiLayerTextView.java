/*
 * Builds a settings-style list row from one inflated layout: a primary text, an optional secondary
 * text and right-side text, a divider, and one button area whose widget is chosen by buttontype
 * (switch, checkbox, radio button, image, or a checked text view for any other value). Each
 * constructor runs init, which inflates the layout, looks up the child views and then applies the
 * XML attributes in a fixed order. setShowButton first picks the left or right button area, and
 * only then does setBaseImage inflate the widget into it. The button type cannot change after
 * construction, so getCheckedState and setCheckedState reach the widget that setBaseImage created
 * for that same type.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwradiobutton.widget.HwRadioButton;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

import display.DisplayUtils2;
import click.ViewClickUtils;

/**
 * 主次TextView封装，按钮区按 buttonType 展示: 1.HwSwitch 2.HwCheckBox 3.HwRadioButton 4.自定义图片 其他.CheckedTextView选中标识
 */
public class MultiLayerTextView extends LinearLayout {

    /**
     * Values 1 to 4 are matched in setBaseImage, getCheckedState and setCheckedState; any other
     * button type gets the checked-text-view widget.
     */
    public static final int LIST_TYPE_SWITCH = 1;

    public static final int LIST_TYPE_CHECK = 2;

    public static final int LIST_TYPE_RADIO = 3;

    public static final int LIST_TYPE_IMAGE = 4;

    /**
     * Only the 0 and 12 values are used, as the first margin argument passed to
     * DisplayUtils2.applyMargins on linearLayoutItem in setShowButton.
     */
    private final static int DBVALUE_0DB = 0;
    private final static int DBVALUE_6DB = 6;
    private final static int DBVALUE_10DB = 10;
    private final static int DBVALUE_12DB = 12;

    /**
     * Zero or below means no type was passed to the constructor, so initConfig reads buttonType
     * from the XML attributes instead.
     */
    private int buttontype = 0;

    private BaseTextView primacyTextView;

    private BaseTextView secondaryTextView;

    private BaseTextView rightSecondaryText;

    private RelativeLayout reRightTextview;

    private CheckedTextView checkedTextView;

    private HwSwitch hwSwitch;

    private HwCheckBox hwCheckBox;

    private HwRadioButton hwRadioButton;

    protected LinearLayout container;

    private View dividerView;

    private ProgressBar progressBar;

    /**
     * The active button area. setShowButton points it at either the left or the right layout, and
     * setBaseImage, setCheckedMark and setRadioButtonLoading inflate their widgets into it. It is
     * null until setShowButton has run.
     */
    private RelativeLayout clickRelativeLayout;

    protected RelativeLayout clickRelativeLayoutLeft;

    private RelativeLayout clickRelativeLayoutRight;

    protected View baseImageView;

    protected LinearLayout linearLayoutItem;

    /**
     * Number of text lines; setMiniHeightByLine maps 1, 2 and 3 to a minimum row height and leaves
     * the height alone for any other value.
     */
    private int line = 1;

    /**
     * Only read back through getCheckId; it defaults to 1 when the attribute is absent.
     */
    private int checkId;

    private boolean isShowIcon = false;

    private boolean isShowLeftIcon = false;

    private boolean isShowButton = false;

    private boolean isPadding = false;

    private boolean isShowLeftDrawable = false;

    private ConstraintLayout linerLayoutMainTextview;

    private Drawable leftDrawable;

    /**
     * Start margin in pixels for linearLayoutItem; zero or less leaves the item's margin
     * untouched.
     */
    private int textLayoutMarginStart;

    /**
     * Instantiates a new Multi layer text view.
     *
     * @param context the context
     */
    public MultiLayerTextView(Context context) {
        super(context);
        // No XML attributes are given, so initConfig works from the attribute defaults, and with
        // buttontype 0 the row gets the checked-text-view widget.
        init(null);
    }

    /**
     * Instantiates a new Multi layer text view.
     *
     * @param context   the context
     * @param attrs the attrs
     */
    public MultiLayerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Instantiates a new Multi layer text view.
     *
     * @param context    the context
     * @param buttontype the buttontype
     */
    public MultiLayerTextView(Context context, int buttontype) {
        // A buttontype above 0 here wins over the buttonType attribute, and 0 or a negative value
        // falls back to it. For example, new MultiLayerTextView(ctx, 3) builds a radio button row.
        super(context, null);
        this.buttontype = buttontype;
        init(null);
    }

    private void init(final AttributeSet attrs) {
        // The TypedArray stays open through initConfig and is recycled only after it, since
        // initConfig and setBaseImage both read from it.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MultiUsageTextView);
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // view.findViewById and findViewById in initView search the same tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_widget_view_multi_layer_textview, this);

        // Views must be looked up before initConfig, which writes to them.
        initView(view);
        initConfig(typedArray);
        typedArray.recycle();
    }

    private void initConfig(TypedArray typedArray) {
        if (buttontype <= 0) {
            buttontype = typedArray.getInt(R.styleable.MultiUsageTextView_buttonType, 0);
        }

        // Unset attributes default to one line, checkId 1, a visible button, and every other flag
        // off.
        line = typedArray.getInt(R.styleable.MultiUsageTextView_single_line, 1);
        checkId = typedArray.getInt(R.styleable.MultiUsageTextView_checked_id, 1);
        isShowIcon = typedArray.getBoolean(R.styleable.MultiUsageTextView_isShowIcon, false);
        isPadding = typedArray.getBoolean(R.styleable.MultiUsageTextView_isPadding, false);
        isShowLeftIcon = typedArray.getBoolean(R.styleable.MultiUsageTextView_isShowleftIcon, false);
        isShowButton = typedArray.getBoolean(R.styleable.MultiUsageTextView_isShowButton, true);
        isShowLeftDrawable = typedArray.getBoolean(R.styleable.MultiUsageTextView_isShowLeftDrawable, false);
        // getDimension returns pixels as a float, and the cast truncates it, so 12.75 becomes 12.
        textLayoutMarginStart = (int) typedArray.getDimension(R.styleable.MultiUsageTextView_textLayout_MarginStart, 0);
        leftDrawable = typedArray.getDrawable(R.styleable.MultiUsageTextView_leftDrawable);

        // Must come before setBaseImage, because it sets clickRelativeLayout, the parent that
        // setBaseImage inflates the button widget into.
        setShowButton(isShowButton);
        CharSequence rightText = typedArray.getText(R.styleable.MultiUsageTextView_multi_view_right_secondaryText);
        // Right text is shown only when the attribute holds non-empty text; otherwise the right
        // text container keeps the visibility given by the layout.
        if (!TextUtils.isEmpty(rightText)) {
            reRightTextview.setVisibility(View.VISIBLE);
            rightSecondaryText.setText(rightText);
        }

        // Runs after setShowButton, so a positive textLayoutMarginStart is written after the
        // margins that setShowButton applied to linearLayoutItem.
        setLeftTextMargin();

        setBaseImage(typedArray, LayoutInflater.from(getContext()));
        // Depends on line and isShowIcon, which are read above.
        setMiniHeightByLine();

        // isPadding true strips all padding from the main text layout.
        if (isPadding) {
            linerLayoutMainTextview.setPadding(0, 0, 0, 0);
        }

        CharSequence charSequence = typedArray.getText(R.styleable.MultiUsageTextView_multi_view_primacyText);
        CharSequence charSequence2 = typedArray.getText(R.styleable.MultiUsageTextView_multi_view_secondaryText);
        // Defaults to true, yet setSecondaryText still hides the secondary text and clears the
        // container padding when the text is empty.
        boolean isShowSecondaryText = typedArray.getBoolean(R.styleable.MultiUsageTextView_isShowsecondaryText, true);
        if (!TextUtils.isEmpty(charSequence)) {
            primacyTextView.setText(charSequence);
        }
        setSecondaryText(charSequence2, isShowSecondaryText);

        boolean isShowDivider = typedArray.getBoolean(R.styleable.MultiUsageTextView_is_show_divider, false);
        // The divider stays hidden unless is_show_divider is true.
        dividerView.setVisibility(isShowDivider ? View.VISIBLE : View.GONE);
    }


    private void initView(View view) {
        primacyTextView = view.findViewById(R.id.multi_primacy_TextView);
        secondaryTextView = view.findViewById(R.id.multi_secondary_textView);
        rightSecondaryText = view.findViewById(R.id.multi_view_right_secondarytext);
        reRightTextview = view.findViewById(R.id.re_right_textview);
        dividerView = view.findViewById(R.id.divider_line);
        container = findViewById(R.id.container);
        linearLayoutItem = view.findViewById(R.id.ll_list_item);
        clickRelativeLayoutRight = findViewById(R.id.checkoutTextView_RelativeLayout);
        clickRelativeLayoutLeft = findViewById(R.id.checkoutTextView_RelativeLayout_left);
        linerLayoutMainTextview = findViewById(R.id.ll_main_textview);
    }

    /**
     * Inflates the widget for buttontype into clickRelativeLayout and keeps a reference to it; the
     * setCheckedMark attribute's drawable is used only by the image and checked-text variants.
     */
    private void setBaseImage(TypedArray typedArray, LayoutInflater inflater) {
        Drawable checkMarkDrawable = typedArray.getDrawable(R.styleable.MultiUsageTextView_setCheckedMark);
        switch (buttontype) {
            case LIST_TYPE_SWITCH:
                // With a non-null root, inflate attaches the layout and returns that root, so
                // switchView is the button area itself and findViewById searches all of it. The
                // same holds in the other cases.
                View switchView = inflater.inflate(R.layout.hearing_base_widget_view_mlt_hwswitch, clickRelativeLayout);
                hwSwitch = switchView.findViewById(R.id.hwswitch);
                // 不包含左侧icon, 调整开关的左右边距
                if (!isShowLeftIcon && clickRelativeLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    // The instanceof check guards the cast. The margins are 10dp at the start and
                    // 6dp at the end, converted to pixels for the current density.
                    LinearLayout.LayoutParams newLayoutParam = (LayoutParams) clickRelativeLayout.getLayoutParams();
                    newLayoutParam.setMarginEnd(DisplayUtils2.dpToPx(getContext(), 6));
                    newLayoutParam.setMarginStart(DisplayUtils2.dpToPx(getContext(), 10));
                    clickRelativeLayout.setLayoutParams(newLayoutParam);
                }
                break;
            case LIST_TYPE_CHECK:
                View hwCheckView = inflater.inflate(R.layout.hearing_base_widget_view_mlt_checkbox, clickRelativeLayout);
                hwCheckBox = hwCheckView.findViewById(R.id.hwCheckBox);
                break;
            case LIST_TYPE_RADIO:
                View radioButton = inflater.inflate(R.layout.hearing_base_widget_view_mlt_radiobutton, clickRelativeLayout);
                hwRadioButton = radioButton.findViewById(R.id.hwRadioButton);
                break;
            case LIST_TYPE_IMAGE:
                View imageLayout = inflater.inflate(R.layout.hearing_base_widget_view_mlt_imageview, clickRelativeLayout);
                // Because inflate returns the root, baseImageView holds the whole button area
                // rather than only the image layout.
                baseImageView = imageLayout;
                ImageView image = baseImageView.findViewById(R.id.image);
                // Without a drawable, the image keeps whatever the layout sets.
                if (image != null && checkMarkDrawable != null) {
                    image.setImageDrawable(checkMarkDrawable);
                }
                break;
            default:
                // Reached for a buttontype of 0, below 0 or above 4.
                View checkedTextLayout = inflater.inflate(R.layout.hearing_base_widget_view_mlt_checktextview, clickRelativeLayout);
                checkedTextView = checkedTextLayout.findViewById(R.id.checked_TextView);
                if (checkedTextView != null && checkMarkDrawable != null) {
                    checkedTextView.setCheckMarkDrawable(checkMarkDrawable);
                }
                break;
        }
    }

    private void setLeftTextMargin() {
        // 整个Item距左侧偏移
        if (textLayoutMarginStart > 0) {
            // Only LinearLayout params are changed; any other parameter type leaves the margin as
            // it is.
            if (linearLayoutItem.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams newLayoutParam = (LayoutParams) linearLayoutItem.getLayoutParams();
                newLayoutParam.setMarginStart(textLayoutMarginStart);
                linearLayoutItem.setLayoutParams(newLayoutParam);
            }
        }
    }

    private void setMiniHeightByLine() {
        switch (line) {
            case 1:
                if (isShowIcon) {
                    container.setMinimumHeight(DisplayUtils2.dpToPx(getContext(), 56));
                } else {
                    container.setMinimumHeight(DisplayUtils2.dpToPx(getContext(), 48));
                }
                break;
            case 2:
                if (isShowIcon) {
                    container.setMinimumHeight(DisplayUtils2.dpToPx(getContext(), 72));
                } else {
                    container.setMinimumHeight(DisplayUtils2.dpToPx(getContext(), 64));
                }
                break;
            case 3:
                container.setMinimumHeight(DisplayUtils2.dpToPx(getContext(), 96));
                break;
            default:
                // Any other line value, including 0, keeps the container's existing minimum
                // height.
                LogUtils.d("MultiLayerTextView", "content line is empty");
                break;
        }
    }

    /**
     * Gets check id.
     *
     * @return the check id
     */
    public int getCheckId() {
        return checkId;
    }

    /**
     * Gets checked state.
     *
     * @return the checked state
     */
    public boolean getCheckedState() {
        boolean checked = false;
        // The switch, checkbox and radio cases rely on setBaseImage having created that widget for
        // the same buttontype.
        switch (buttontype) {
            case LIST_TYPE_SWITCH:
                checked = hwSwitch.isChecked();
                break;
            case LIST_TYPE_CHECK:
                checked = hwCheckBox.isChecked();
                break;
            case LIST_TYPE_RADIO:
                checked = hwRadioButton.isChecked();
                break;
            default:
                // Covers the image type and any other value. It returns false when no checked text
                // view exists, for example in an image row where setCheckedMark was never called.
                checked = checkedTextView != null && checkedTextView.isChecked();
                break;
        }

        return checked;
    }

    /**
     * Gets primacy text view.
     *
     * @return the primacy text view
     */
    public BaseTextView getPrimacyTextView() {
        return primacyTextView;
    }

    /**
     * Sets check box enabled.
     *
     * @param enabled the enabled
     */
    public void setCheckBoxEnabled(final boolean enabled) {
        // Has effect only on checkbox rows, where it enables or disables the whole row, the button
        // area and the checkbox together.
        if (hwCheckBox != null && clickRelativeLayout != null) {
            setEnabled(enabled);
            clickRelativeLayout.setEnabled(enabled);
            hwCheckBox.setEnabled(enabled);
        }
    }

    /**
     * Sets check id.
     *
     * @param checkId the check id
     */
    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    /**
     * Sets checked mark.
     *
     * @param drawableImg the drawable img
     */
    public void setCheckedMark(Drawable drawableImg) {
        // The check-text layout is inflated into the current button area only when no checked
        // text view exists yet; otherwise the existing one is reused. A null drawable still
        // inflates the layout but sets no mark.
        if (checkedTextView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.hearing_base_widget_view_mlt_checktextview, clickRelativeLayout);
            checkedTextView = view.findViewById(R.id.checked_TextView);
        }
        if (checkedTextView != null && drawableImg != null) {
            checkedTextView.setCheckMarkDrawable(drawableImg);
        }
    }

    public void setCheckedState(boolean isChecked) {
        // Mirrors getCheckedState: each type writes to its own widget, and the default case does
        // nothing when no checked text view exists.
        switch (buttontype) {
            case LIST_TYPE_SWITCH:
                hwSwitch.setChecked(isChecked);
                break;
            case LIST_TYPE_CHECK:
                hwCheckBox.setChecked(isChecked);
                break;
            case LIST_TYPE_RADIO:
                hwRadioButton.setChecked(isChecked);
                break;
            default:
                if (checkedTextView != null) {
                    checkedTextView.setChecked(isChecked);
                }
                break;
        }
    }

    /**
     * On checked click listener
     *
     * @param checkedTextViewClickListener the text view click listener
     */
    public void setOnCheckedClickListener(final OnCheckedTextViewClickListener checkedTextViewClickListener) {
        // Before setShowButton has run there is no button area, so nothing is attached.
        if (clickRelativeLayout == null) {
            return;
        }
        // The handler sits on the whole button area, not on the widget inside it. A null listener
        // still installs a handler, which does nothing.
        clickRelativeLayout.setOnClickListener(v -> {
            if (checkedTextViewClickListener != null) {
                checkedTextViewClickListener.onCheckedTextViewClick(v);
            }
        });
    }

    /**
     * On secondary TextView click listener.
     *
     * @param secondaryTextViewClickListener the text view click listener
     */
    public void setOnSecondaryTextViewClickListener(final OnSecondaryTextViewClickListener secondaryTextViewClickListener) {
        if (secondaryTextView == null) {
            return;
        }
        ViewClickUtils.setClickAction(secondaryTextView, () -> {
            if (secondaryTextViewClickListener != null) {
                // The callback receives secondaryTextView itself, not the view passed to the click
                // action.
                secondaryTextViewClickListener.onSecondaryTextViewClick(secondaryTextView);
            }
        });
    }

    /**
     * Sets primacy right text view.
     *
     * @param primacyRightText the primacy right text
     * @param check            the check
     */
    public void setPrimacyRightTextView(String primacyRightText, boolean check) {
        // check can only show the right text area, never hide it. The text is set in both cases,
        // so passing false may update text that stays hidden.
        if (check) {
            reRightTextview.setVisibility(VISIBLE);
        }
        rightSecondaryText.setText(primacyRightText);
    }

    /**
     * Sets primacy text view.
     *
     * @param text the text
     */
    public void setPrimacyTextView(final String text) {
        primacyTextView.setText(text);
    }

    /**
     * Sets radio button gray.
     *
     * @param gray the gray
     */
    public void setRadioButtonGray(final boolean gray) {
        if (hwRadioButton == null) {
            return;
        }

        // An alpha of 0.38 gives the greyed look, and false restores full opacity. Rows without a
        // radio button return early above.
        if (gray) {
            hwRadioButton.setAlpha(0.38f);
        } else {
            hwRadioButton.setAlpha(1f);
        }
    }

    /**
     * Sets radio button loading.
     *
     * @param loading the loading
     */
    public void setRadioButtonLoading(final boolean loading) {
        if (hwRadioButton == null) {
            return;
        }

        // The loading layout is inflated into the button area once and the progress bar is cached,
        // so later calls reuse it.
        if (progressBar == null) {
            progressBar = LayoutInflater.from(getContext()).inflate(R.layout.hearing_base_widget_view_mlt_loading, clickRelativeLayout).findViewById(R.id.connect_progressBar);
        }

        // Loading swaps the radio button for the spinner. Finishing swaps them back and also
        // clears any grey state set by setRadioButtonGray.
        if (loading) {
            hwRadioButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            hwRadioButton.setVisibility(View.VISIBLE);
            setRadioButtonGray(false);
        }
    }

    /**
     * Sets secondary text.
     *
     * @param charSequence the char sequence
     * @param isShow       the is show
     */
    public void setSecondaryText(final CharSequence charSequence, boolean isShow) {
        // Null text, empty text or isShow false all take the hide branch.
        if (isShow && !TextUtils.isEmpty(charSequence)) {
            secondaryTextView.setVisibility(VISIBLE);
            // Visibility changes at once, but the text is posted to the view's message queue, so
            // it is applied after the current work on the UI thread.
            secondaryTextView.post(() -> secondaryTextView.setText(charSequence));
        } else {
            secondaryTextView.setVisibility(GONE);
            // Hiding also removes all padding from the container.
            container.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Sets secondary text color.
     *
     * @param color the color
     */
    public void setSecondaryTextColor(@ColorRes int color) {
        // color is a resource id, resolved to a colour value through the view's resources before
        // it is applied.
        secondaryTextView.setTextColor(getResources().getColor(color));
    }

    public void setShowButton(boolean showButton) {
        isShowButton = showButton;
        // With isShowLeftIcon, the left area becomes the button area and the right one is hidden.
        // Otherwise the right area is used and applyMargins is called on linearLayoutItem with the
        // 12 value.
        if (isShowLeftIcon) {
            clickRelativeLayout = clickRelativeLayoutLeft;
            clickRelativeLayoutLeft.setVisibility(VISIBLE);
            clickRelativeLayoutRight.setVisibility(GONE);
        } else {
            clickRelativeLayout = clickRelativeLayoutRight;
            clickRelativeLayoutLeft.setVisibility(GONE);
            clickRelativeLayoutRight.setVisibility(VISIBLE);
            DisplayUtils2.applyMargins(linearLayoutItem, DBVALUE_12DB, 0, 0, 0);
        }

        // A left drawable is placed in the left area even when the button uses the right area, in
        // which case both areas end up visible. In this case applyMargins gets the 0 value
        // instead.
        if (isShowLeftDrawable && this.leftDrawable != null) {
            DisplayUtils2.applyMargins(linearLayoutItem, DBVALUE_0DB, 0, 0, 0);
            clickRelativeLayoutLeft.setVisibility(VISIBLE);
            View imageLayoutIcon = LayoutInflater.from(getContext()).inflate(R.layout.hearing_base_widget_view_mlt_imageview_left, clickRelativeLayoutLeft);
            ImageView image = imageLayoutIcon.findViewById(R.id.image);
            image.setImageDrawable(this.leftDrawable);
        }

        // Hides only the chosen button area. With isShowLeftIcon, that area also holds any left
        // drawable, which is hidden with it.
        if (!isShowButton) {
            clickRelativeLayout.setVisibility(GONE);
        }
    }

    /**
     * Sets show divider.
     *
     * @param showDivider the show divider
     */
    public void setShowDivider(boolean showDivider) {
        dividerView.setVisibility(showDivider ? VISIBLE : GONE);
    }

    /**
     * The interface On checked text view click listener.
     */
    public interface OnCheckedTextViewClickListener {
        /**
         * On checked text view click.
         *
         * @param view the view
         */
        void onCheckedTextViewClick(View view);
    }

    /**
     * The interface On secondary text view click listener.
     */
    public interface OnSecondaryTextViewClickListener {
        /**
         * On secondary text view click.
         *
         * @param view the view
         */
        void onSecondaryTextViewClick(View view);
    }
}
