/*
 * Builds a card with optional left, right and bottom images and a primary and a secondary text,
 * set up either from XML attributes or in code. The attribute constructor inflates the layout
 * through initView, then initParam reads the inherited typedArray. initParam applies the images
 * with initImage, then the texts and their constraints with initText, which depends on the image
 * visibility just set. It also registers a one-time layout listener that sizes the card as a share
 * of the screen width, and finally recycles the array. The context-only constructor only inflates
 * the layout, and CardViewBuilder then applies the public setters to that instance.
 */
package com.huawei.audiodevicekit.uikit.widget.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.uikit.R;

import display.DisplayUtils2;

/**
 * 通用操作卡片
 */
public class OperateCardView extends BaseAudioAppCardView {
    /**
     * Card height in dp; it is also the height of one row unit when a card spans several rows.
     */
    private static final int CARD_HEIGHT = 64;
    private ConstraintLayout mainlayout;
    private LinearLayout textLayout;
    private TextView primacyText;
    private TextView secondaryText;
    private ImageView operateLeftImage;
    private ImageView operateRightImage;
    private ImageView operateBottomImage;
    private View roootView;
    /**
     * Kept from the constructor; the setters and every dp-to-pixel conversion use it.
     */
    private Context mContext;

    /**
     * Does not call initParam, so no attributes are applied; CardViewBuilder uses this constructor
     * and configures the card through setters.
     */
    public OperateCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Reads each image's resource and size from typedArray, which initParam recycles right after
     * this call, so this method can only run from there.
     */
    private void initImage() {
        int resourceId;
        int width;
        int height;
        if (operateLeftImage != null) {
            resourceId = typedArray.getResourceId(R.styleable.base_audioapp_cardView_attr_left_image, -1);
            // A missing resource id makes the image INVISIBLE, so it keeps its space; initText
            // later reads this visibility to place the text.
            if (resourceId < 0) {
                operateLeftImage.setVisibility(View.INVISIBLE);
            } else {
                // Sizes default to -1 when the attribute is absent, and initImageParmas passes
                // that through as MATCH_PARENT.
                width = typedArray.getInteger(R.styleable.base_audioapp_cardView_attr_left_image_width, -1);
                height = typedArray.getInteger(R.styleable.base_audioapp_cardView_attr_left_image_height, -1);
                initImageParmas(resourceId, width, height, operateLeftImage);
            }
        }

        if (operateRightImage != null) {
            resourceId = typedArray.getResourceId(R.styleable.base_audioapp_cardView_attr_right_image, -1);
            if (resourceId < 0) {
                operateRightImage.setVisibility(View.INVISIBLE);
            } else {
                width = typedArray.getInteger(R.styleable.base_audioapp_cardView_attr_right_image_width, -1);
                height = typedArray.getInteger(R.styleable.base_audioapp_cardView_attr_right_image_height, -1);
                initImageParmas(resourceId, width, height, operateRightImage);
            }
        }

        if (operateBottomImage != null) {
            resourceId = typedArray.getResourceId(R.styleable.base_audioapp_cardView_attr_bottom_image, -1);
            if (resourceId < 0) {
                operateBottomImage.setVisibility(View.INVISIBLE);
            } else {
                width = typedArray.getInteger(R.styleable.base_audioapp_cardView_attr_bottom_image_width, -1);
                height = typedArray.getInteger(R.styleable.base_audioapp_cardView_attr_bottom_image_height, -1);
                initImageParmas(resourceId, width, height, operateBottomImage);
            }
        }
    }

    /**
     * SetParameters
     *
     * @param resourceId id
     * @param width width
     * @param height height
     * @param imageView imageView
     */
    private void initImageParmas(int resourceId, int width, int height, ImageView imageView) {
        // A resource id of 0 makes the image GONE, unlike the INVISIBLE that initImage uses for a
        // missing id.
        if (resourceId > 0) {
            imageView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = (imageView.getLayoutParams());
            // Positive sizes are in dp and are converted to pixels; for example, width 24 at
            // density 3 becomes 72px. Zero and negative values pass through unchanged, so -1 means
            // MATCH_PARENT and -2 means WRAP_CONTENT.
            if (width > 0) {
                layoutParams.width = DisplayUtils2.dpToPx(mContext, width);
            } else {
                layoutParams.width = width;
            }
            if (height > 0) {
                layoutParams.height = DisplayUtils2.dpToPx(mContext, height);
            } else {
                layoutParams.height = height;
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(resourceId);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void initParam() {
        if (mainlayout != null) {
            // Applied before the typedArray check, so even without attributes the card is at least
            // CARD_HEIGHT dp tall.
            mainlayout.setMinHeight(DisplayUtils2.dpToPx(mContext, CARD_HEIGHT));
        }

        if (typedArray == null) {
            return;
        }
        // Read into final locals now, because the listener runs after the typedArray is recycled
        // at the end of this method. proportionWidth defaults to -1, meaning full width, and
        // proportionHeight to 1, meaning one row.
        final int proportionWidth = typedArray
                .getInt(R.styleable.base_audioapp_cardView_attr_proportion_width, -1);
        final int proportionHeight = typedArray
                .getInt(R.styleable.base_audioapp_cardView_attr_proportion_height, 1);
        getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on its first call, so the sizing below happens only once.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ViewGroup.LayoutParams viewParams = getLayoutParams();
                        // Only layout params that support margins are adjusted; with any other
                        // params the card keeps its size.
                        if (!(viewParams instanceof ViewGroup.MarginLayoutParams)) {
                            return;
                        }
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewParams;
                        layoutParams.setMarginStart(DisplayUtils2.dpToPx(mContext, 12));
                        // Splits the screen width among proportionWidth cards, with 12dp gaps at
                        // both ends and between cards. Example: screen 1080px, density 3,
                        // proportionWidth 2 gives (1080 - 108) / 2 = 486px per card.
                        if (proportionWidth > 0) {
                            int config_card_margin = 12;
                            layoutParams.width =
                                    (int) ((DisplayUtils2
                                            .getScreenWidth(getContext()) - DisplayUtils2.dpToPx(mContext,
                                            config_card_margin * (proportionWidth + 1))) * (1 / (float)
                                            proportionWidth));
                        } else {
                            // Without a proportion, the card fills its parent with a 12dp margin
                            // on each side.
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.setMarginEnd(DisplayUtils2.dpToPx(mContext, 12));
                        }
                        // 设置高度
                        layoutParams.height = DisplayUtils2.dpToPx(mContext,
                                CARD_HEIGHT)
                                * proportionHeight + (proportionHeight - 1) * DisplayUtils2.dpToPx(mContext, 12);
                        // The height computed above is proportionHeight rows of CARD_HEIGHT plus
                        // 12dp between rows; 2 rows at density 3 give 192 * 2 + 36 = 420px.
                        setLayoutParams(layoutParams);
                    }
                });

        // initImage must run before initText, which reads the image visibility it sets.
        initImage();
        initText();

        // Recycled last; typedArray must not be read after this, which is why the listener
        // captured its values earlier.
        typedArray.recycle();
    }

    /**
     * Reads both texts from typedArray and adjusts the textLayout constraints. It is called only
     * from initParam, after the null check, so typedArray is non-null here.
     */
    private void initText() {

        // 设置对齐点
        if (textLayout != null
                && textLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) textLayout
                    .getLayoutParams();
            mParams.setMarginStart(DisplayUtils2.dpToPx(mContext, 12));
            // -1 is ConstraintLayout's UNSET. The end constraint is dropped when no left image is
            // shown. With a bottom image, the top and bottom constraints are dropped as well, and
            // the text sits 12dp from the top instead.
            if (operateLeftImage.getVisibility() != View.VISIBLE) {
                mParams.endToEnd = -1;
            }
            if (operateBottomImage.getVisibility() == View.VISIBLE) {
                mParams.endToEnd = -1;
                mParams.topToTop = -1;
                mParams.bottomToBottom = -1;
                mParams.topMargin = DisplayUtils2.dpToPx(mContext, 12);
            }
            textLayout.setLayoutParams(mParams);
        }

        // 一级文本框
        String text = typedArray
                .getString(R.styleable.base_audioapp_cardView_attr_audioapp_cardView_primacyText);
        // 一级字体
        if (primacyText != null) {
            primacyText.setText(text);
            primacyText.setGravity(Gravity.CENTER);
            // An empty primary text hides its view; nothing here sets it back to VISIBLE.
            if (StringUtils.isEmpty(text)) {
                primacyText.setVisibility(GONE);
            }
        }

        // 二级文本框
        if (secondaryText != null) {
            String secondrary = typedArray.getString(
                    R.styleable.base_audioapp_cardView_attr_audioapp_cardView_secondaryText);
            secondaryText.setGravity(Gravity.CENTER);
            secondaryText.setText(secondrary);
            // Unlike the primary text, the secondary view is explicitly shown when it has text.
            if (StringUtils.isEmpty(secondrary)) {
                secondaryText.setVisibility(GONE);
            } else {
                secondaryText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Must run before anything else touches the child views, since every other method relies on
     * these references and on mContext.
     */
    private void initView(Context context) {
        mContext = context;
        // 导入布局
        roootView = LayoutInflater.from(context).inflate(R.layout.operate_card_view_layout, this);
        mainlayout = roootView.findViewById(R.id.mainlayout);
        textLayout = roootView.findViewById(R.id.textLayout);
        primacyText = roootView.findViewById(R.id.primacyText);
        secondaryText = roootView.findViewById(R.id.secondaryText);
        operateLeftImage = roootView.findViewById(R.id.operateLeftImage);
        operateRightImage = roootView.findViewById(R.id.operateRightImage);
        operateBottomImage = roootView.findViewById(R.id.operateBottomImage);
    }

    /**
     * Wraps one card made with the context-only constructor. Each build call applies one setter
     * and returns this for chaining, and createCard returns that same instance every time.
     */
    public static class CardViewBuilder {
        private OperateCardView operateCardView;
        private Context mContext;

        /**
         * CardViewBuilder
         *
         * @param context context
         */
        public CardViewBuilder(Context context) {
            mContext = context;
            operateCardView = new OperateCardView(context);
        }

        /**
         * buildBackground
         *
         * @param background background
         * @return CardViewBuilder
         */
        public CardViewBuilder buildBackground(int background) {
            operateCardView.setBackgroundResource(background);
            return this;
        }

        /**
         * buildOperateLeftImage
         *
         * @param imageSource imageSource
         * @return CardViewBuilder
         */
        public CardViewBuilder buildOperateLeftImage(int imageSource) {
            operateCardView.setOperateLeftImage(imageSource);
            return this;
        }

        /**
         * buildOperateRightImage
         *
         * @param imageSource imageSource
         * @return CardViewBuilder
         */
        public CardViewBuilder buildOperateRightImage(int imageSource) {
            operateCardView.setOperateRightImage(imageSource);
            return this;
        }

        /**
         * buildPrimacyText
         *
         * @param text text
         * @return CardViewBuilder
         */
        public CardViewBuilder buildPrimacyText(int text) {
            operateCardView.setPrimacyText(text);
            return this;
        }

        /**
         * buildSecondaryText
         *
         * @param text text
         * @return CardViewBuilder
         */
        public CardViewBuilder buildSecondaryText(int text) {
            operateCardView.setSecondaryText(text);
            return this;
        }

        /**
         * buildOperateLeftImage
         *
         * @param imageSource imageSource
         * @param width       width
         * @param height      height
         * @return CardViewBuilder
         */
        public CardViewBuilder buildOperateLeftImage(int imageSource, int width, int height) {
            operateCardView.setOperateLeftImage(imageSource, width, height);
            return this;
        }

        /**
         * buildOperateRightImage
         *
         * @param imageSource imageSource
         * @param width       width
         * @param height      height
         * @return CardViewBuilder
         */
        public CardViewBuilder buildOperateRightImage(int imageSource, int width, int height) {
            operateCardView.setOperateRightImage(imageSource, width, height);
            return this;
        }

        /**
         * createCard
         *
         * @return OperateCardView
         */
        public OperateCardView createCard() {
            return operateCardView;
        }
    }

    /**
     * initView must come first, because initParam needs the child views and mContext.
     */
    public OperateCardView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initParam();
    }

    /**
     * setOperateLeftImage
     *
     * @param imageSource imageSource
     */
    public void setOperateLeftImage(int imageSource) {
        // Changes only the drawable and keeps the current size and visibility.
        if (operateLeftImage != null) {
            operateLeftImage.setImageResource(imageSource);
        }
    }

    /**
     * setOperateLeftImage
     *
     * @param imageSource imageSource
     * @param width       width
     * @param height      height
     */
    public void setOperateLeftImage(int imageSource, int width, int height) {
        // Width and height are dp converted to pixels, e.g. 24 at density 3 gives 72px; visibility
        // is left unchanged.
        if (operateLeftImage != null) {
            operateLeftImage.setImageResource(imageSource);
            ViewGroup.LayoutParams mParams = operateLeftImage.getLayoutParams();
            mParams.width = DisplayUtils2.dpToPx(mContext, width);
            mParams.height = DisplayUtils2.dpToPx(mContext, height);
            operateLeftImage.setLayoutParams(mParams);
        }
    }

    /**
     * setOperateRightImage
     *
     * @param imageSource imageSource
     */
    public void setOperateRightImage(int imageSource) {
        // Like the one-argument left variant, this changes only the drawable.
        if (operateRightImage != null) {
            operateRightImage.setImageResource(imageSource);
        }
    }

    /**
     * setOperateRightImage
     *
     * @param imageSource imageSource
     * @param width       width
     * @param height      height
     */
    public void setOperateRightImage(int imageSource, int width, int height) {
        // Uses the same dp-to-pixel conversion as setOperateLeftImage.
        if (operateRightImage != null) {
            operateRightImage.setImageResource(imageSource);
            ViewGroup.LayoutParams mParams = operateRightImage.getLayoutParams();
            mParams.width = DisplayUtils2.dpToPx(mContext, width);
            mParams.height = DisplayUtils2.dpToPx(mContext, height);
            operateRightImage.setLayoutParams(mParams);
        }
    }

    /**
     * setPrimacyText
     *
     * @param text text
     */
    public void setPrimacyText(int text) {
        // text is a string resource id; it is applied with the default primary color and a size of
        // 12sp, since setTextSize(float) uses sp.
        if (primacyText != null && mContext != null) {
            primacyText.setText(text);
            primacyText
                    .setTextColor(mContext.getResources().getColor(R.color.defult_listcard_font_primacy));
            primacyText.setTextSize(12f);
        }
    }

    /**
     * setPrimacyText
     *
     * @param text      text
     * @param txtcolor  txtcolor
     * @param txtsizepx txtsizepx
     */
    public void setPrimacyText(int text, int txtcolor, int txtsizepx) {
        // The caller supplies the color as a color value, not a resource id; the size goes
        // directly to setTextSize.
        if (primacyText != null) {
            primacyText.setText(text);
            primacyText.setTextColor(txtcolor);
            primacyText.setTextSize(txtsizepx);
        }
    }

    /**
     * setSecondaryText
     *
     * @param text text
     */
    public void setSecondaryText(int text) {
        // Forces the view VISIBLE, which undoes a GONE set by initText, and applies the default
        // secondary color at 8sp.
        if (secondaryText != null && mContext != null) {
            secondaryText.setVisibility(View.VISIBLE);
            secondaryText.setText(text);
            secondaryText.setTextColor(
                    mContext.getResources().getColor(R.color.defult_listcard_font_secondary));
            secondaryText.setTextSize(8f);
        }
    }

    /**
     * setSecondaryText
     *
     * @param text      text
     * @param txtcolor  txtcolor
     * @param txtsizepx txtsizepx
     */
    public void setSecondaryText(int text, int txtcolor, int txtsizepx) {
        // Unlike the one-argument form, this keeps the current visibility, so a view hidden by
        // initText stays hidden.
        if (secondaryText != null) {
            secondaryText.setText(text);
            secondaryText.setTextColor(txtcolor);
            secondaryText.setTextSize(txtsizepx);
        }
    }
}
