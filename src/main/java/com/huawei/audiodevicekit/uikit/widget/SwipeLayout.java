/*
 * ViewDragHelper drives the drag. Touches pass through onInterceptTouchEvent and onTouchEvent to
 * the helper, whose DragCallback captures only the surface. The callback clamps the surface
 * horizontally between the closed position (the left padding) and openLeft, and on release calls
 * open or close; computeScroll then keeps that slide moving frame by frame. Each move re-places
 * the edge views through layoutBottomViews and calls dispatchStatus, which compares the surface
 * position with lastStatus and tells listeners of any change. currentEdge decides which edge view
 * sets the open distance; addDrag sets it, and so does the first drag away from closed.
 */
package com.huawei.audiodevicekit.uikit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A row that slides sideways to reveal the actions behind it. The last child is the surface; the
 * views given to addDrag lie at its left or right edge and come into view as the surface is
 * dragged away from that edge. In PULL_OUT mode the actions move with the surface, in LAY_DOWN
 * mode they stay put beneath it. Released past half way (or flung) the row opens, otherwise it
 * closes; listeners hear each step.
 */
public class SwipeLayout extends FrameLayout {
    /**
     * The horizontal release speed, in pixels per second as ViewDragHelper reports it. A release
     * faster than this opens or closes the row whatever the distance dragged.
     */
    private static final float FLING_VELOCITY = 800f;

    /**
     * The map holds at most one view per edge, and EnumMap iterates LEFT before RIGHT.
     */
    private final Map<DragEdge, View> dragEdges = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PULL_OUT;
    /**
     * The edge whose view is being, or was last, revealed. openLeft and dragDistance both read it,
     * so it must name the side the surface is moving toward.
     */
    private DragEdge currentEdge = DragEdge.RIGHT;
    private boolean swipeEnabled = true;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    /**
     * The status as of the last dispatchStatus call. It is used to detect changes, and by onLayout
     * to keep an open row open across relayouts.
     */
    private Status lastStatus = Status.CLOSE;

    /**
     * The edge at which the actions lie.
     */
    public enum DragEdge {
        LEFT,
        RIGHT
    }

    /**
     * How the actions are shown while the surface moves.
     */
    public enum ShowMode {
        LAY_DOWN,
        PULL_OUT
    }

    /**
     * Whether the row is closed, open or in between.
     */
    public enum Status {
        OPEN,
        CLOSE,
        MIDDLE
    }

    /**
     * Hears the row open and close. Every method does nothing unless overridden.
     */
    public interface SwipeListener {
        default void onStartOpen(SwipeLayout layout) {
        }

        default void onOpen(SwipeLayout layout) {
        }

        default void onStartClose(SwipeLayout layout) {
        }

        default void onClose(SwipeLayout layout) {
        }

        default void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        }

        default void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        }
    }

    public SwipeLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    /**
     * Puts the view at the given edge, to be revealed by dragging the surface away from it.
     */
    public void addDrag(DragEdge edge, View child) {
        if (child == null) {
            return;
        }
        // The view must already be a child of this layout, since layoutBottomViews skips it
        // otherwise. A second view for the same edge replaces the first in the map. The new edge
        // becomes current, so the next open() reveals it.
        dragEdges.put(edge, child);
        currentEdge = edge;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null) {
            swipeListeners.add(listener);
        }
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        // The row is closed when the surface sits at the left padding, and open only when it sits
        // exactly at openLeft. Any other position, including one mid-animation, is MIDDLE; with no
        // surface the row counts as closed.
        if (surface == null || surface.getLeft() == getPaddingLeft()) {
            return Status.CLOSE;
        }
        return surface.getLeft() == openLeft() ? Status.OPEN : Status.MIDDLE;
    }

    /**
     * Slides the row open.
     */
    public void open() {
        View surface = getSurfaceView();
        // smoothSlideViewTo returns false when the surface is already at the target. In that case
        // no animation starts and this method dispatches no status.
        if (surface != null && dragHelper.smoothSlideViewTo(surface, openLeft(), getPaddingTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Slides the row closed.
     */
    public void close() {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        // If the surface already rests closed, no animation runs. The status is then dispatched
        // directly so that a pending close is still reported.
        if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft(), getPaddingTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dispatchStatus();
        }
    }

    public View getSurfaceView() {
        // The surface is the child added last, which FrameLayout draws on top of the others.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getCurrentBottomView() {
        return dragEdges.get(currentEdge);
    }

    private int dragDistance() {
        View bottom = getCurrentBottomView();
        // The open distance equals the measured width of the current edge's view, or 0 when that
        // edge has no view.
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private int openLeft() {
        // With left padding 0 and a right-edge view 200 px wide, openLeft is -200, so the surface
        // is pushed left. A left-edge view of the same width gives +200.
        return currentEdge == DragEdge.RIGHT ? getPaddingLeft() - dragDistance() : getPaddingLeft() + dragDistance();
    }

    private boolean isEdgeEnabled(DragEdge edge) {
        return edge == DragEdge.RIGHT ? rightSwipeEnabled : leftSwipeEnabled;
    }

    private boolean isEdgeUsable(DragEdge edge) {
        return dragEdges.get(edge) != null && isEdgeEnabled(edge);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        // super.onLayout returns every child, the surface included, to its FrameLayout position.
        // An open row is therefore shifted back to openLeft here; without this step a relayout
        // would snap it shut.
        if (lastStatus == Status.OPEN) {
            surface.offsetLeftAndRight(openLeft() - surface.getLeft());
        }
        layoutBottomViews(surface.getLeft());
        dispatchStatus();
    }

    private void layoutBottomViews(int surfaceLeft) {
        View surface = getSurfaceView();
        for (Map.Entry<DragEdge, View> entry : dragEdges.entrySet()) {
            View child = entry.getValue();
            // The loop skips the surface itself and any view that is not a direct child, because
            // only direct children are positioned by this layout.
            if (child == surface || child.getParent() != this) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int childTop = getPaddingTop();
            int childLeft;
            if (entry.getKey() == DragEdge.RIGHT) {
                int surfaceRight = surfaceLeft + (surface == null ? 0 : surface.getMeasuredWidth());
                // In PULL_OUT mode the right view starts at the surface's right edge and moves
                // with it; in LAY_DOWN mode it stays pinned to the right padding. Example: layout
                // 1000 wide with no padding, view 200 wide, surface 1000 wide. With the surface at
                // -200, both modes give 800; with the surface at -100, PULL_OUT gives 900.
                childLeft = showMode == ShowMode.PULL_OUT ? surfaceRight : getMeasuredWidth() - getPaddingRight() - width;
            } else {
                // This mirrors the right-edge case. In PULL_OUT mode the left view ends where the
                // surface begins; in LAY_DOWN mode it stays at the left padding.
                childLeft = showMode == ShowMode.PULL_OUT ? surfaceLeft - width : getPaddingLeft();
            }
            child.layout(childLeft, childTop, childLeft + width, childTop + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        // Interception decides when a horizontal drag over a child becomes the row's drag. With
        // swipe off, the children keep every touch.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        // Returning true keeps the later events of the gesture coming here, so the helper sees the
        // whole drag.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame advances the slide begun by open or close. The helper moves the surface,
        // which triggers onViewPositionChanged, until this call returns false.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchStatus() {
        Status status = getOpenStatus();
        // Only a change from lastStatus is reported, so repeated calls during a drag stay silent.
        if (status == lastStatus) {
            return;
        }
        // Each change fires the start callback first, then the end callback. Example: CLOSE
        // straight to OPEN after a relayout fires onStartOpen then onOpen. MIDDLE to CLOSE fires
        // only onClose.
        if (lastStatus == Status.CLOSE && status != Status.CLOSE) {
            // Listeners are iterated over a copy, so a callback may add or remove listeners
            // without disturbing the loop.
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onStartOpen(this);
            }
        } else if (lastStatus == Status.OPEN && status != Status.OPEN) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onStartClose(this);
            }
        }
        if (status == Status.OPEN) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onOpen(this);
            }
        } else if (status == Status.CLOSE) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onClose(this);
            }
        }
        lastStatus = status;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the surface can be captured. From closed, either usable edge allows a drag,
            // since the direction is not known yet. Once the row is off closed, the current edge
            // must still be usable.
            return swipeEnabled && child == getSurfaceView() && (getOpenStatus() == Status.CLOSE
                ? isEdgeUsable(DragEdge.LEFT) || isEdgeUsable(DragEdge.RIGHT) : isEdgeUsable(currentEdge));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A nonzero range lets the helper treat horizontal motion as a drag. The range is 0
            // when the current edge has no view.
            return dragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The first movement away from closed picks the edge. Moving left (dx < 0) reveals the
            // right view, and moving right reveals the left one. If that edge has no view or is
            // disabled, the surface stays closed.
            if (child.getLeft() == getPaddingLeft() && dx != 0) {
                DragEdge edge = dx < 0 ? DragEdge.RIGHT : DragEdge.LEFT;
                if (!isEdgeUsable(edge)) {
                    return getPaddingLeft();
                }
                currentEdge = edge;
            }
            int closed = getPaddingLeft();
            int open = openLeft();
            // Clamps left into the range between the closed and open positions, whichever of them
            // is smaller. Example: with closed 0 and open -200, a left of -250 gives -200 and a
            // left of 30 gives 0.
            return Math.max(Math.min(closed, open), Math.min(Math.max(closed, open), left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Vertical movement is pinned to the top padding, so the row only slides sideways.
            return getPaddingTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // The edge views follow the new surface position before listeners hear the offset.
            // Listeners receive that offset measured from the closed position.
            layoutBottomViews(left);
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onUpdate(SwipeLayout.this, left - getPaddingLeft(), top - getPaddingTop());
            }
            dispatchStatus();
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            int distance = Math.abs(releasedChild.getLeft() - getPaddingLeft());
            // The velocity's sign is turned so that positive means toward open. For the right
            // edge, opening moves the surface left, so xvel is negated.
            float towardsOpen = currentEdge == DragEdge.RIGHT ? -xvel : xvel;
            // A fast fling toward open opens the row, and a fast fling toward closed closes it.
            // Otherwise the row opens only if it was dragged more than half the distance. Example:
            // with a distance of 200 and a slow release, 120 px out gives 120 > 100 and opens; 80
            // px out closes.
            boolean shouldOpen = towardsOpen > FLING_VELOCITY
                || (towardsOpen > -FLING_VELOCITY && distance > dragDistance() / 2);
            if (shouldOpen) {
                open();
            } else {
                close();
            }
        }
    }
}
