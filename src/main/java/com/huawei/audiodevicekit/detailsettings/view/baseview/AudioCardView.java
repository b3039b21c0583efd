/*
 * A settings row built on MultiUsageTextView that acts as a plain jump card, a switch card or a
 * double-info card. The nested CardViewBuilder configures it from a BaseCardBean: it checks the
 * tag and title, maps the card type to a button type, sets the texts and picks the right-hand
 * images. The bean stored by setViewBean is read later by setILinkTxtClickCallback. That method
 * turns the bean's linked text into a clickable span in the secondary text, and the span reports
 * clicks with the card tag. setRemindRed toggles a red dot on the info text.
 */
package com.huawei.audiodevicekit.detailsettings.view.baseview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiocardpage.interfaces.IAudioCard;
import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.audiodevicekit.devicemanager.bean.BaseCardBean;
import com.huawei.audiodevicekit.devicemanager.bean.LinkedTxtBean;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import display.DisplayUtils2;

/**
 * 通用跳转项，开关跳转项视图
 *
 */
public class AudioCardView extends MultiUsageTextView implements IAudioCard {
    /**
     * A right-image resource equal to "0" means the right image is hidden rather than looked up.
     */
    private static final CharSequence ZERO_TEXT = "0";
    private BaseCardBean viewBean;
    /**
     * These default to empty strings, so the getters return "" rather than null before any setter
     * runs.
     */
    protected String cardTag = "";
    protected String cardType = "";
    private OnLinkClickListener linkTxtClickCallback;

    public AudioCardView(Context context) {
        super(context);
    }

    public AudioCardView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public String getAudioTag() {
        return cardTag;
    }

    @Override
    public String getType() {
        return cardType;
    }

    /**
     * Resolves the mark label and passes the description and label to getFormattedString. It
     * returns null if either result is empty, and returns a span with no link if the label is
     * absent from the text. Only the label's first occurrence becomes clickable; for example, with
     * text "Read terms" and label "terms", urlStart is 5 and the span covers 5 to 10.
     */
    private SpannableString createLinkSpan(@NonNull LinkedTxtBean info, OnLinkClickListener itemLinkTxtClickCallback) {
        String urlLable = ResourceUtils2.getString2(info.getMarkTxt());
        if (TextUtils.isEmpty(urlLable)) {
            return null;
        }
        String formatStr = ResourceUtils2.getFormattedString(getContext(), info.getDescriptionTxt(), urlLable);
        if (TextUtils.isEmpty(formatStr)) {
            return null;
        }
        SpannableString span = new SpannableString(formatStr);
        int urlStart = formatStr.indexOf(urlLable);
        if (urlStart < 0) {
            return span;
        }
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (itemLinkTxtClickCallback != null) {
                    // cardTag is read when the span is clicked, not when it is created, so a later
                    // setCardTag changes the tag that gets reported.
                    itemLinkTxtClickCallback.onLinkClick(cardTag);
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Overrides the default link styling: functional blue text with no underline.
                textPaint.setColor(getResources().getColor(R.color.audio_functional_blue));
                textPaint.setUnderlineText(false);
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the label outside the
        // clickable range.
        span.setSpan(clickableSpan, urlStart, urlStart + urlLable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public void setCardTag(String tag) {
        cardTag = tag;
    }

    /**
     * Stores the type, then selects button type 4 for normal and double-info cards and 1 for
     * switches; any other type leaves the button type unchanged.
     */
    public void setCardType(String type) {
        cardType = type;
        if (TextUtils.equals(type, "audio_normal_card") || TextUtils.equals(type, "audio_double_info_card")) {
            setButtonType(4);
        }
        if (TextUtils.equals(type, "audio_switch")) {
            setButtonType(1);
        }
    }

    public void setILinkTxtClickCallback(OnLinkClickListener linkTxtClickCallback) {
        this.linkTxtClickCallback = linkTxtClickCallback;

        // viewBean is dereferenced without a check, so setViewBean must run before this. When no
        // span can be built, the secondary text is left untouched.
        if (viewBean.getLinkedTxtBean() != null) {
            SpannableString str = createLinkSpan(viewBean.getLinkedTxtBean(), this.linkTxtClickCallback);
            if (str != null) {
                setCheckSubName(str, true);
                // LinkMovementMethod is what lets the ClickableSpan receive taps on the secondary
                // text view.
                getSecondaryTextView().setMovementMethod(LinkMovementMethod.getInstance());
                getSecondaryTextView().setVisibility(VISIBLE);
            }
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick(String tag);
    }

    public void setRemindRed(boolean isRemind) {
        if (isRemind) {
            getInfoTextView().setVisibility(VISIBLE);
            // Shows the red-dot drawable on the right of the info text with 8dp padding; the else
            // branch clears both the drawable and the padding, so turning the reminder off
            // restores the plain view.
            getInfoTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.accessory_img_circle_red, 0);
            getInfoTextView().setCompoundDrawablePadding(DisplayUtils2.dpToPx(getContext(), 8.0F));
        } else {
            getInfoTextView().setVisibility(GONE);
            getInfoTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            getInfoTextView().setCompoundDrawablePadding(0);
        }
    }

    public void setViewBean(BaseCardBean viewBean) {
        this.viewBean = viewBean;
    }

    public static class CardViewBuilder {
        private Context context;
        private BaseCardBean cardBean;

        public CardViewBuilder(Context context, BaseCardBean cardBean) {
            this.context = context;
            this.cardBean = cardBean;
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        public AudioCardView build() {
            String cardTag = cardBean.getTag();
            if (TextUtils.isEmpty(cardTag)) {
                throw new IllegalArgumentException("exception while create card:" + cardBean);
            }
            AudioCardView cardView = new AudioCardView(context);
            cardView.setViewBean(cardBean);
            cardView.setCardTag(cardTag);

            String cardType = cardBean.getType();
            // A missing type is stored as audio_normal_card, so the view still gets button type 4.
            cardView.setCardType(TextUtils.isEmpty(cardType) ? "audio_normal_card" : cardType);

            String titleRes = cardBean.getLeftTxtRes();
            if (TextUtils.isEmpty(titleRes)) {
                throw new IllegalArgumentException("fail by empty card title :" + cardBean);
            }

            cardView.setPrimacyTextView(ResourceUtils2.getString2(titleRes));

            String subNameRes = cardBean.getInsideBottomTxtRes();
            // The secondary text is shown only when a resource name is configured.
            cardView.setCheckSubName(ResourceUtils2.getString2(subNameRes), !TextUtils.isEmpty(subNameRes));

            // This checks the raw bean type, not the defaulted one, so a card with an empty type
            // skips all right-image setup.
            if (TextUtils.equals("audio_normal_card", cardBean.getType())
                    || TextUtils.equals("audio_double_info_card", cardBean.getType())) {
                String imageRes = cardBean.getRightImgRes();

                // For "0", the right image is hidden and the info text gets a right margin of 12
                // to fill the space.
                if (TextUtils.equals(ZERO_TEXT, imageRes)) {
                    cardView.setRightImageView(false);
                    cardView.setInfoTextRightMargin(12);
                } else {
                    int drawableId = ResourceUtils2.getDrawableId(imageRes);
                    // A failed lookup (-1 or 0) falls back to the arrow icon.
                    int loadId = drawableId <= 0 ? R.drawable.ic_harmony_arrow_right : drawableId;

                    cardView.setRightImageRes(context.getResources().getDrawable(loadId));
                }

                if (TextUtils.equals("audio_double_info_card", cardBean.getType())) {
                    int topImageId = ResourceUtils2.getDrawableId(cardBean.getTopImageResOfRight());
                    int bottomImageId = ResourceUtils2.getDrawableId(cardBean.getBottomImageResOfRight());

                    // A failed lookup gives null, and both drawables must resolve; otherwise the
                    // double-info images are left as they were.
                    Drawable imagePath1 = topImageId <= 0 ? null : context.getResources().getDrawable(topImageId);
                    Drawable imagePath2 = bottomImageId <= 0 ? null : context.getResources().getDrawable(bottomImageId);
                    if (imagePath1 != null && imagePath2 != null) {
                        cardView.setDoubleInfoImage(imagePath1, imagePath2);
                    }
                }
            }
            return cardView;
        }
    }

}
