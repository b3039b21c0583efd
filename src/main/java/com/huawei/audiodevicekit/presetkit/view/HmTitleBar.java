/*
 * Builds a title bar by inflating a layout into this LinearLayout. It then inflates the
 * navigation, menu and third-icon stubs and keeps references to those icons, the title text and a
 * right image. The constructor reads attributes after binding views, because initAttributes passes
 * them to setters that write into those views. Two flags, titleTextVisible and menuIconVisible,
 * gate setTitleText and updateMenuIcon, so a part hidden through its visibility setter stays
 * hidden when new text or an icon arrives. Click setters wrap listeners, so a null listener just
 * ignores clicks.
 */
package com.huawei.audiodevicekit.presetkit.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

/**
 * hm title bar
 */
public class HmTitleBar extends LinearLayout {
    private ImageView navigationIcon;
    private HwTextView titleText;
    private ImageView menuIcon;
    private ViewStub menuIconStub;
    private ViewStub navigationIconStub;
    private HwImageView rightImage;
    /**
     * The stubs are inflated once in bindViews; a ViewStub can be inflated only once, so bindViews
     * must run once per instance.
     */
    private ViewStub npsCardStub;
    private ImageView npsCardView;
    private Drawable navigationDrawable;
    private Drawable menuIconDrawable;
    /**
     * While false, updateMenuIcon hides the menu icon whatever drawable it is given.
     */
    private boolean menuIconVisible;
    /**
     * While false, both setTitleText overloads hide the title even for non-empty text.
     */
    private boolean titleTextVisible;

    /**
     * Inflates and binds views with the default attributes.
     */
    public HmTitleBar(Context context) {
        this(context, null);
    }

    /**
     * HmTitleBar
     *
     * @param context context
     * @param attrs   attrs
     */
    public HmTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attributes are obtained before inflation but read only after bindViews, because
        // initAttributes writes into the bound views; the array is recycled last.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HmTitleBar);
        // Inflating with this bar as an attached root makes the layout's views children of the
        // bar, so bindViews can find the stubs with findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        bindViews();
        initAttributes(array);
        array.recycle();
    }

    /**
     * init attributes from attr
     *
     * @param array TypedArray
     */
    private void initAttributes(TypedArray array) {
        // A null drawable leaves the back image set in bindViews.
        navigationDrawable = array.getDrawable(R.styleable.HmTitleBar_navigaTionDrawable);
        // The defaults show the title and hide the menu, so without these attributes the menu icon
        // is hidden by updateMenuIcon below.
        titleTextVisible = array.getBoolean(R.styleable.HmTitleBar_hasTitleText, true);
        CharSequence titleText = array.getText(R.styleable.HmTitleBar_hmTitleText);
        menuIconVisible = array.getBoolean(R.styleable.HmTitleBar_hasMenuIcon, false);
        menuIconDrawable = array.getDrawable(R.styleable.HmTitleBar_menuIconDrawable);
        setNavigationDrawable(navigationDrawable);
        // A missing title attribute passes null, which hides the title view.
        setTitleText(titleText == null ? null : titleText.toString());
        // bindViews already set this description; updateMenuIcon sets it again only when a
        // drawable is given.
        updateMenuIcon(menuIconDrawable, getResources().getString(R.string.base_more_settings));
    }

    private void bindViews() {
        navigationIconStub = findViewById(
                com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_navigation_icon_container);
        // inflate() replaces the stub with its layout and returns the new view, so the icon is
        // looked up inside that view.
        View navigationIconBack = navigationIconStub.inflate();
        navigationIcon = navigationIconBack.findViewById(
                com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_navigation_icon);
        // By default the navigation icon is visible with the back image and description;
        // setNavigationDrawable can replace the image.
        navigationIcon.setVisibility(VISIBLE);
        navigationIcon.setImageResource(R.drawable.ic_adk_back);
        navigationIcon.setContentDescription(getResources().getString(R.string.eq_back));
        titleText = findViewById(com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_title);
        titleText.setVisibility(VISIBLE);
        rightImage = findViewById(R.id.triangle_image);
        menuIconStub = findViewById(
                com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_menu_icon_container);
        View menuIconView = menuIconStub.inflate();
        menuIcon = menuIconView.findViewById(com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_menu_icon);
        menuIcon.setImageResource(R.drawable.ic_adk_more);
        // Made visible here, then hidden or kept by updateMenuIcon according to menuIconVisible.
        menuIcon.setVisibility(VISIBLE);
        menuIcon.setContentDescription(getResources().getString(R.string.base_more_settings));
        npsCardStub = findViewById(
                com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_third_icon_container);
        // This class sets no image or listener on the third icon; callers reach it through
        // getNpsCardView.
        View npsCardViewBack = npsCardStub.inflate();
        npsCardView = npsCardViewBack.findViewById(
                com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_third_icon);
    }

    /**
     * navigation icon click listener
     *
     * @param listener listener callback
     */
    public void setOnIvAppBarNavigateClickListener(OnNavigateClickListener listener) {
        // With no icon bound there is nothing to attach to, so the call does nothing.
        if (navigationIcon == null) {
            return;
        }
        // Passing null installs a handler that does nothing on click rather than removing the
        // listener.
        navigationIcon.setOnClickListener(v -> notifyNavigateClick(listener, v));
    }

    private static void notifyNavigateClick(OnNavigateClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * menu icon click listener
     *
     * @param listener listener callback
     */
    public void setOnIvMenuIconClickListener(OnMenuClickListener listener) {
        if (menuIcon == null) {
            return;
        }
        // Same pattern as the navigation icon: a null listener yields clicks that do nothing.
        menuIcon.setOnClickListener(v -> notifyMenuClick(listener, v));
    }

    private static void notifyMenuClick(OnMenuClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }


    /**
     * title text click listener
     *
     * @param listener listener callback
     */
    public void setOnTvMainAppbarTitleClickListener(OnTitleClickListener listener) {
        if (titleText == null) {
            return;
        }
        titleText.setOnClickListener(new TitleBarClickListener(listener));
    }

    /**
     * forward a title click to the listener
     *
     * @param listener listener callback, may be null
     * @param v        clicked view
     */
    public static void dispatchTitleClick(OnTitleClickListener listener, View v) {
        // Public entry to the same null-checked notifier used for title clicks; a null listener is
        // ignored.
        notifyTitleClick(listener, v);
    }

    private static void notifyTitleClick(OnTitleClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Exposes the third-icon view so callers can set its image and clicks themselves.
     */
    public ImageView getNpsCardView() {
        return npsCardView;
    }

    /**
     * update menu icon
     *
     * @param drawable drawable
     * @param desc     description
     */
    public void updateMenuIcon(Drawable drawable, String desc) {
        // if component flag is false, hide component view.
        if (!menuIconVisible) {
            // A hidden menu ignores the drawable and description.
            menuIcon.setVisibility(GONE);
        } else {
            // Show corresponding component view.
            // if component icon resource input is available, update it.
            menuIcon.setVisibility(VISIBLE);
            if (drawable != null) {
                // The description changes only with a new drawable; the fallback below keeps the
                // current description.
                menuIcon.setImageDrawable(drawable);
                menuIcon.setContentDescription(desc);
            } else {
                // A null drawable resets the icon to the default more image.
                menuIcon.setImageResource(R.drawable.ic_adk_more);
            }
        }
    }

    /**
     * set menu icon visibility
     *
     * @param visibility true: view visible
     */
    public void setMenuIconVisibility(boolean visibility) {
        // The flag is stored as well, so a later updateMenuIcon keeps this visibility.
        menuIconVisible = visibility;
        menuIcon.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * set navigation drawable
     *
     * @param drawable drawable
     */
    public void setNavigationDrawable(Drawable drawable) {
        // Null is ignored and keeps the current image instead of clearing it.
        if (drawable != null) {
            navigationIcon.setImageDrawable(drawable);
        }
    }

    /**
     * set navigation visibility
     *
     * @param visibility true: view visible
     */
    public void setNavigationVisibility(boolean visibility) {
        navigationIcon.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * setRightImageDrawable
     *
     * @param drawable drawable
     */
    public void setRightImageDrawable(Drawable drawable) {
        // Null keeps the current right image.
        if (drawable != null) {
            rightImage.setImageDrawable(drawable);
        }
    }

    /**
     * setRightImageVisibility
     *
     * @param visibility true: view visible
     */
    public void setRightImageVisibility(boolean visibility) {
        rightImage.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * set title text
     *
     * @param title title
     */
    public void setTitleText(String title) {
        // Null or empty text hides the view but leaves the old text in it, so showing the view
        // again later reveals that text.
        if (titleTextVisible) {
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
                titleText.setVisibility(VISIBLE);
                return;
            }
        }
        titleText.setVisibility(GONE);
    }

    /**
     * set title text
     *
     * @param titleRes title resource id
     */
    public void setTitleText(@StringRes int titleRes) {
        // Same rules as the String overload; a missing resource is only logged and leaves the
        // title view unchanged.
        try {
            String title = getContext().getResources().getString(titleRes);
            if (titleTextVisible) {
                if (!TextUtils.isEmpty(title)) {
                    titleText.setText(title);
                    titleText.setVisibility(VISIBLE);
                    return;
                }
            }
            titleText.setVisibility(GONE);
        } catch (Resources.NotFoundException e) {
            // The id is logged in hex after the #0x prefix; for example, 255 appears as ff.
            LogUtils.e("HmTitleBar", "String resource ID #0x%s", String.valueOf(Integer.toHexString(titleRes)));
        }
    }

    /**
     * set title text is visibility
     *
     * @param visibility visibility
     */
    public void setTitleTextVisibility(boolean visibility) {
        // The flag is stored as well, so later setTitleText calls follow it. Making the view
        // visible shows whatever text it already holds, even empty.
        titleTextVisible = visibility;
        titleText.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * OnNavigateClickListener
     */
    public interface OnNavigateClickListener {
        /**
         * click view
         *
         * @param view view
         */
        void onClick(View view);
    }

    /**
     * OnMenuClickListener
     */
    public interface OnMenuClickListener {
        /**
         * click view
         *
         * @param view view
         */
        void onClick(View view);
    }

    /**
     * OnTitleClickListener
     */
    public interface OnTitleClickListener {
        /**
         * click view
         *
         * @param view view
         */
        void onClick(View view);
    }
}
