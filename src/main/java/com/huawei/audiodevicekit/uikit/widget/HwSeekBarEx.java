package com.huawei.audiodevicekit.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;

/**
 * Lets callers pass a framework SeekBar listener by wrapping it in a proxy that receives HwSeekBar
 * callbacks.
 */
public class HwSeekBarEx extends HwSeekBar {
    private static final String TAG = "HwSeekBarEx";

    /**
     * HwSeekBarEx
     *
     * @param context context is used to Construct a HwSeekBar
     */
    public HwSeekBarEx(@NonNull Context context) {
        super(context);
    }

    /**
     * The proxy call below resolves to this overload because SeekBarListenerProxy implements
     * HwSeekBar.OnSeekBarChangeListener, so the framework-typed setter does not call itself.
     */
    @Override
    public void setOnSeekBarChangeListener(HwSeekBar.OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(listener);
    }

    /**
     * HwSeekBarEx
     *
     * @param context context is used to Construct a HwSeekBar
     * @param attrs  attrs is a AttributeSet
     */
    public HwSeekBarEx(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setOnSeekBarChangeListener
     *
     * @param listener The seek bar notification listener
     */
    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {

        // check param
        if (null == listener) {
            return;
        }

        // A null listener returns before this point, so any listener already set stays in place.
        // Every non-null listener is wrapped and logs this warning.
        LogUtils.w(TAG, "warnings! HwSeekBar will auto use OnSeekBarChangeListenerProxy!");

        // call Parent func with proxy
        setOnSeekBarChangeListener(new SeekBarListenerProxy(listener));
    }

    /**
     * HwSeekBarEx
     *
     * @param context  context is used to Construct a HwSeekBar
     * @param attrs    attrs is a AttributeSet
     * @param defStyle defStyle
     */
    public HwSeekBarEx(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Forwards each HwSeekBar callback unchanged. The HwSeekBar argument is passed where a SeekBar
     * is expected, which compiles only because HwSeekBar is a SeekBar.
     */
    private static class SeekBarListenerProxy implements HwSeekBar.OnSeekBarChangeListener {
        private final SeekBar.OnSeekBarChangeListener listener;

        public SeekBarListenerProxy(SeekBar.OnSeekBarChangeListener listener) {
            this.listener = listener;
        }


        /**
         * If the progress slider is being dragged, seekbar calls this method
         *
         * @param seekBar  The HwSeekBar notification whose progress has changed
         * @param progress The current progress level
         * @param fromUser True if the progress change was initiated by the user
         */
        @Override
        public void onProgressChanged(HwSeekBar seekBar, int progress, boolean fromUser) {
            // The wrapped listener is never reassigned, so these checks give the same result on
            // every call.
            if (null != listener) {
                listener.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        /**
         * Starting the seekbar drag and calling this method
         *
         * @param seekBar The HwSeekBar notification whose progress has changed
         */
        @Override
        public void onStartTrackingTouch(HwSeekBar seekBar) {
            if (null != listener) {
                listener.onStartTrackingTouch(seekBar);
            }
        }

        /**
         * Stop seekbar drag and call this method
         *
         * @param seekBar The HwSeekBar notification whose progress has changed
         */
        @Override
        public void onStopTrackingTouch(HwSeekBar seekBar) {
            if (null != listener) {
                listener.onStopTrackingTouch(seekBar);
            }
        }
    }
}
