/*
 * A composite view that inflates a layout holding a DaldaTro arc seek bar and a select circle,
 * then passes progress and range calls through to the seek bar. setOnProgressChangeListener
 * installs a wrapper that forwards each event to the caller's listener. The same wrapper also
 * turns the seek bar's angle into the circle's rotation, so the circle rotates only after that
 * method has been called.
 */
package com.huawei.audiodevicekit.daldatro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.math.BigDecimal;

import app.daldatro.DaldaTroListener;

/**
 * DaldaTroView
 */
public final class DaldaTroView extends FrameLayout {
    private DaldaTro seekBar;

    private RelativeLayout selectCircle;

    public DaldaTroView(Context context) {
        this(context, null);
    }

    public DaldaTroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DaldaTroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_arc_seek_bar, this);
        // initViews must run after the inflate so findViewById can find arc_seek_bar and
        // select_circle among the new children; getProgress and the setters rely on seekBar being
        // set here.
        initViews();
    }

    private void initViews() {
        seekBar = findViewById(R.id.arc_seek_bar);
        selectCircle = findViewById(R.id.select_circle);
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setMaxValue(int maxValue) {
        seekBar.setMaxValue(maxValue);
    }

    public void setMinValue(int minValue) {
        seekBar.setMinValue(minValue);
    }

    /**
     * setOnProgressChangeListener
     *
     * @param listener DaldaTroListener
     */
    public void setOnProgressChangeListener(final DaldaTroListener listener) {
        // The wrapper is installed even for a null listener, so the circle rotation keeps working
        // and the null checks only skip forwarding.
        seekBar.setOnProgressChangeListener(new DaldaTroListener() {
            @Override
            public void onProgressChanged(DaldaTro seekBar, int value, boolean isFromUser) {
                if (listener != null) {
                    listener.onProgressChanged(seekBar, value, isFromUser);
                }
            }

            @Override
            public void onAngleChanged(DaldaTro seekBar, float angle) {
                if (listener != null) {
                    listener.onAngleChanged(seekBar, angle);
                }

                // The circle is rotated 90 degrees past the reported angle, so an angle of 30
                // gives a rotation of 120. BigDecimal(float) takes the float's exact binary value
                // before the addition.
                BigDecimal angleValue = new BigDecimal(angle);
                BigDecimal adjustValue = new BigDecimal("90");
                float moveRotation = angleValue.add(adjustValue).floatValue();
                selectCircle.setRotation(moveRotation);
            }

            @Override
            public void onStartTrackingTouch(DaldaTro seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(DaldaTro seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
                // Here seekBar is the callback parameter, not the field; after a drag ends, its
                // parent is asked not to intercept touch events.
                seekBar.getParent().requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    public void setProgress(int value) {
        seekBar.setProgress(value);
    }
}
