/*
 * A LinearLayout that inflates item_music_info into itself and shows a song name, a singer name
 * and an image. Initial values come from XML attributes, which the constructor reads before
 * inflating so initViews can apply them. The public setters ignore empty values and post each
 * update to the UI thread. Images are loaded by URL through PicassoUtils.
 */
package com.huawei.audiodevicekit.zendedex.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.zendedex.R;
import com.huawei.audiodevicekit.utils.PicassoUtils;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * Music information view class, Musical information display
 *
 */
public class MusicInfoView extends LinearLayout {

    private BaseTextView primacyTextView;
    private BaseTextView secondaryTextView;
    private HwImageView musicImage;
    private CharSequence songName;
    private CharSequence singerName;
    private String leftImage;
    /**
     * Kept for image loading, which happens both during construction and later from the setters.
     */
    private final Context context;

    public MusicInfoView(Context context) {
        // With null attributes the styled array holds no values, so all three attribute fields
        // stay null and the layout defaults are shown.
        this(context, null);
    }

    public MusicInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The array is read into fields and recycled before inflation, because initViews only uses
        // the fields.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MusicInfoView);
        this.context = context;
        readAttributes(typedArray);
        typedArray.recycle();
        initViews();
    }

    private void readAttributes(TypedArray typedArray) {
        songName = typedArray.getText(R.styleable.MusicInfoView_songName);
        singerName = typedArray.getText(R.styleable.MusicInfoView_singerName);
        leftImage = typedArray.getString(R.styleable.MusicInfoView_leftImage);
    }

    private void applyText() {
        // Empty or missing attributes leave the text from the layout untouched.
        if (!TextUtils.isEmpty(songName)) {
            primacyTextView.setText(songName.toString());
        }
        if (!TextUtils.isEmpty(singerName)) {
            secondaryTextView.setText(singerName);
        }
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // rootView is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_music_info, this);
        primacyTextView = rootView.findViewById(R.id.mtv_primacy_TextView);
        secondaryTextView = rootView.findViewById(R.id.mtv_secondary_textView);
        musicImage = (HwImageView) rootView.findViewById(R.id.iv_music);
        // Both lines are limited to a single line and cut with an ellipsis at the end when too
        // long.
        primacyTextView.setEllipsize(TextUtils.TruncateAt.END);
        secondaryTextView.setEllipsize(TextUtils.TruncateAt.END);
        primacyTextView.setSingleLine(true);
        secondaryTextView.setSingleLine(true);
        applyText();
        // The image is loaded only when the leftImage attribute was given.
        if (!TextUtils.isEmpty(leftImage)) {
            applyImage(leftImage);
        }
    }

    private void applyImage(String url) {
        PicassoUtils.loadUrlImage(context, url, musicImage);
    }

    private void applyPrimacyText(String name) {
        primacyTextView.setText(name);
    }

    private void applySecondaryText(String name) {
        secondaryTextView.setText(name);
    }

    public void setImageRes(String url) {
        // Empty or null URLs are ignored, leaving the current image. The load is posted to the UI
        // thread so this can be called from any thread.
        if (!TextUtils.isEmpty(url)) {
            ThreadUtils.runOnUiThread(() -> applyImage(url));
        }
    }

    public void setPrimacyText(String name) {
        // An empty or null name is ignored rather than clearing the text.
        if (!TextUtils.isEmpty(name)) {
            ThreadUtils.runOnUiThread(() -> applyPrimacyText(name));
        }
    }

    public void setSecondaryText(String name) {
        // Same rule as setPrimacyText, for the second line.
        if (!TextUtils.isEmpty(name)) {
            ThreadUtils.runOnUiThread(() -> applySecondaryText(name));
        }
    }

}
