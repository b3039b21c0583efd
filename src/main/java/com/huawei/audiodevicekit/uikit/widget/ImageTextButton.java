package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.huawei.audiodevicekit.uikit.R;

/**
 * Shows an image with text below it. The pressed state swaps both the image and the text color.
 */
public class ImageTextButton extends RelativeLayout {

    //image view
    private ImageView imgView = null;

    //text view
    private TextView textView = null;

    private int resourceID = 0;

    //Declare a variable for resource pressed image.
    private int resourceIDPressed = 0;

    //default button is not pressed  status, not select
    private boolean isPressed = false;

    private static final int NOISE_AUTO_SIZE_MAX_TEXT_SIZE = 12;
    private static final int NOISE_AUTO_SIZE_MIN_TEXT_SIZE = 10;
    private static final int NOISE_AUTO_SIZE_STEP = 2;

    /**
     * determine the button pressed or not
     *
     * @return isPressed status
     */
    public boolean isButtonPressed() {
        return isPressed;
    }

    /**
     * set inPressed flag
     *
     * @param pressed is boolean values
     */
    public void setButtonPressed(boolean pressed) {
        // Pressed shows resourceIDPressed and drops focusability, and unpressed shows resourceID
        // and restores it. Both IDs stay 0 until setResource is called.
        this.isPressed = pressed;
        //pressed, set pressed image
        if (pressed) {
            setImgResource(resourceIDPressed);
            setTextColor(this.getResources().getColor(R.color.base_color_btn_bg));
            setFocusable(false);
        } else {
            //not press, show normal image
            setImgResource(resourceID);
            setTextColor(this.getResources().getColor(R.color.color_noise_control_text));
            setFocusable(true);
        }
    }

    /**
     * setImageViewSize
     *
     * @param dpHeight dpHeight
     */
    public void setImageViewSize(int dpHeight) {
        // Get the system screen density .
        float scale = this.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        if (!(params instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams paramsTemp = (RelativeLayout.LayoutParams) params;
        // Converts dp to px, rounding half up. For example, 17 dp at density 2.5 gives 42.5 + 0.5,
        // which truncates to 43. A width of -1 is MATCH_PARENT. If the params are not
        // RelativeLayout params, nothing changes.
        paramsTemp.height = (int) (dpHeight * scale + 0.5f);
        paramsTemp.width = -1;
        imgView.setLayoutParams(paramsTemp);
    }

    public void setImgResource(int imgResource) {
        imgView.setImageResource(imgResource);
    }

    /**
     * Set image map on different mode.
     *
     * @param onResource Resource shown when not pressed
     * @param offResource Resource shown when pressed
     */
    public void setResource(int onResource, int offResource) {
        // onResource is the unpressed image and offResource is the pressed one, regardless of the
        // names.
        this.resourceID = onResource;
        this.resourceIDPressed = offResource;
    }

    public void setText(String text) {
        textView.setText(text);
        // The last argument is the unit, and 2 equals TypedValue.COMPLEX_UNIT_SP. The text
        // therefore auto-sizes uniformly between 10 sp and 12 sp in 2 sp steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                NOISE_AUTO_SIZE_MIN_TEXT_SIZE, NOISE_AUTO_SIZE_MAX_TEXT_SIZE,
                NOISE_AUTO_SIZE_STEP, NOISE_AUTO_SIZE_STEP);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    public void setTextSize(float textSize) {
        textView.setTextSize(textSize);
    }

    /**
     * This constructor delegates to the (Context, AttributeSet) constructor, which inflates the
     * layout and binds the views.
     */
    public ImageTextButton(Context context) {
        this(context, null);
    }

    /**
     * ImageTextButton
     *
     * @param context context
     * @param attrs AttributeSet
     */
    public ImageTextButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        // The layout is attached to this view, so findViewById below can find its children.
        LayoutInflater.from(context).inflate(R.layout.base_widget_img_text_btn, this, true);

        this.imgView = (ImageView) findViewById(R.id.imgview);
        this.textView = (TextView) findViewById(R.id.textview);

        this.setClickable(true);
        this.setFocusable(true);
    }
}
