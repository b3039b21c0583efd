/*
 * A menu row built on MultiLayerTextView that adds a settable minimum height and an optional left
 * icon. setLeftDrawable inflates an image layout into the inherited left container and sets its
 * margins, then, whether or not a drawable was given, adjusts the margins of the image inside the
 * inherited base image view.
 */
package com.huawei.audiodevicekit.velrevia.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;

import display.DisplayUtils2;

public class QuickHandsItemView extends MultiLayerTextView {
    public QuickHandsItemView(Context context) {
        super(context);
    }

    public QuickHandsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * set item container height
     *
     * @param height height
     */
    public void setContainerHeight(int height) {
        // If the inherited container is null the call is ignored.
        if (container != null) {
            container.setMinimumHeight(height);
        }
    }

    public void setLeftDrawable(Drawable drawable) {
        // A null drawable leaves the left side untouched, but the right image margins below are
        // still adjusted.
        if (drawable != null) {
            ImageView leftImageView;
            // The item layout's margins are zeroed so the spacing on the left comes from the
            // icon's own margins.
            DisplayUtils2.applyMargins(linearLayoutItem, 0, 0, 0, 0);
            clickRelativeLayoutLeft.setVisibility(VISIBLE);
            // Passing the left container as root attaches the inflated layout and returns the
            // container itself, so the lookup below searches the whole container.
            View view = LayoutInflater.from(getContext())
                .inflate(R.layout.hearing_base_widget_view_mlt_imageview_left,
                    clickRelativeLayoutLeft);

            leftImageView = view.findViewById(R.id.image);
            leftImageView.setImageDrawable(drawable);
            // Margins are set only when the parent uses RelativeLayout params: 12dp on each side,
            // converted to pixels for the screen density.
            if (leftImageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftImageView.getLayoutParams();
                layoutParams.leftMargin = DisplayUtils2.dpToPx(getContext(), 12);
                layoutParams.rightMargin = DisplayUtils2.dpToPx(getContext(), 12);
            }
        }
        ImageView rightImageView = baseImageView.findViewById(R.id.image);
        if (rightImageView != null) {
            // The right image gets 24dp on the left and 12dp on the right, again only for
            // RelativeLayout params.
            if (rightImageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightImageView.getLayoutParams();
                layoutParams.leftMargin = DisplayUtils2.dpToPx(getContext(), 24);
                layoutParams.rightMargin = DisplayUtils2.dpToPx(getContext(), 12);
            }
        }
    }

}
