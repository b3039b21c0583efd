package com.huawei.audiodevicekit.kitutils.bigdata;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.huawei.audiodevicekit.bigdata.config.ActivityConfig;
import com.huawei.audiodevicekit.bigdata.config.ConstantConfig;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The page analytics of the screens (activities and fragments), the only BigDataForView: each page
 * whose view was created is reported entered (ConstantConfig.OP_ENTER) when it comes to the front
 * and left (OP_LEAVE) when it stops, under the report name that ActivityConfig gives its class.
 * A page is known by its view's lifecycle owner (the activity, or the fragment's view).
 */
public class DefaultBigDataForViewImpl implements Plugin<BigDataForView>, BigDataForView {
    /** The created pages' views, each with whether it is entered. */
    private final Map<View, Boolean> pages = new LinkedHashMap<>();

    @Override
    public int priority() {
        // Highest possible value, so any other BigDataForView plugin sorts ahead of this one.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public BigDataForView provide(@Nullable BigDataForView origin) {
        return this;
    }

    /** A page is known once its view is created. */
    @Override
    public void onCreateForBigData() {
    }

    @Override
    public synchronized void onViewCreated(View view) {
        if (view != null) {
            pages.putIfAbsent(view, false);
        }
    }

    /** Reports each started page that is not entered yet as entered. */
    @Override
    public synchronized void onResumeForBigData() {
        for (Map.Entry<View, Boolean> page : pages.entrySet()) {
            Lifecycle.State state = state(page.getKey());
            if (!page.getValue() && state != null && state.isAtLeast(Lifecycle.State.STARTED)) {
                page.setValue(true);
                report(page.getKey(), ConstantConfig.OP_ENTER);
            }
        }
    }

    /** Reports each entered page that is no longer started as left. */
    @Override
    public synchronized void onStopForBigData() {
        for (Map.Entry<View, Boolean> page : pages.entrySet()) {
            Lifecycle.State state = state(page.getKey());
            if (page.getValue() && state != null && !state.isAtLeast(Lifecycle.State.STARTED)) {
                page.setValue(false);
                report(page.getKey(), ConstantConfig.OP_LEAVE);
            }
        }
    }

    /** Forgets the destroyed pages. */
    @Override
    public synchronized void onDestroyForBigData() {
        List<View> destroyed = new ArrayList<>();
        for (View view : pages.keySet()) {
            if (state(view) == Lifecycle.State.DESTROYED) {
                destroyed.add(view);
            }
        }
        pages.keySet().removeAll(destroyed);
    }

    /** A configuration change neither enters nor leaves a page. */
    @Override
    public void onConfigurationChangedForBigData() {
    }

    private static Lifecycle.State state(View view) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        return owner == null ? null : owner.getLifecycle().getCurrentState();
    }

    private static void report(View view, int operation) {
        BiReportUtils.dotting(ActivityConfig.getReportName(pageName(view)), String.valueOf(operation));
    }

    /** The class of the page: the fragment that the view is of, or else its lifecycle owner. */
    private static String pageName(View view) {
        try {
            return FragmentManager.findFragment(view).getClass().getName();
        } catch (IllegalStateException notFragment) {
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
            return owner == null ? "" : owner.getClass().getName();
        }
    }
}
