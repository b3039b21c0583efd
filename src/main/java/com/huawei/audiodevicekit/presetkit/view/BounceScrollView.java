package com.huawei.audiodevicekit.presetkit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * ScrollView whose content bounces back after being dragged at the top or bottom edge
 */
public class BounceScrollView extends ScrollView {
    /**
     * sub view of scroll view
     */
    private View contentView;

    /**
     * save container original position
     */
    private Rect originalRect = new Rect();

    /**
     * whether a move event has already been handled
     */
    private boolean isMoving = false;

    /**
     * last motionEvent x,y
     */
    private float lastEventX = 0;
    /**
     * All start at 0, so the first move after a reset measures its delta from (0, 0).
     */
    private float lastEventY = 0;
    private float eventX = 0;
    private float eventY = 0;
    private float deltaX = 0;
    private float deltaY = 0;

    /**
     * for move events, record last Y position
     */
    private float lastMoveY;
    /**
     * Set once a move exceeds 12px and is more vertical than horizontal. It stays set until
     * ACTION_UP resets it.
     */
    private boolean isVerticalDrag = false;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void resetTouchState() {
        lastEventX = 0;
        lastEventY = 0;
        deltaX = 0;
        deltaY = 0;
        isVerticalDrag = false;
    }

    /**
     * reset scrollView position, top and bottom will go back to origin to prepare for re-layout
     */
    public void resetContentPosition() {
        // Animates from the current top back to the rest position, then lays out there so the view
        // ends in place. Emptying the rect marks "no offset".
        Animation animation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        animation.setDuration(200);
        contentView.startAnimation(animation);

        contentView.layout(contentView.getLeft(), originalRect.top,
                contentView.getRight(), originalRect.bottom);
        originalRect.setEmpty();
    }

    /**
     * handle touch move coordinates and update view location
     *
     * @param ev touch event
     */
    public void handleTouchMove(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                // The view moves back when the finger is raised
                if (hasContentOffset()) {
                    resetContentPosition();
                }
                isMoving = false;
                resetTouchState();
                break;
            case MotionEvent.ACTION_MOVE:
                final float currentMoveY = ev.getY();
                int delta = 0;
                // The first move of a drag has no previous Y, so the delta is 0 and the content
                // does not jump.
                if (isMoving) {
                    // Only use the offset once a previous move position has been recorded
                    delta = (int) (lastMoveY - currentMoveY);
                }
                lastMoveY = currentMoveY;
                // Content moves half the finger distance, and only at an edge. Example: finger
                // moves down 20px, delta is -20, content moves down 10px.
                if (isAtScrollEdge()) {
                    // Calculate and update the image position
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    }
                    contentView.layout(contentView.getLeft(), contentView.getTop() - delta / 2,
                            contentView.getRight(), contentView.getBottom() - delta / 2);
                }
                isMoving = true;
                break;
            default:
        }
    }

    /**
     * Check if the origin Rect is changed
     *
     * @return true when location changed
     */
    public boolean hasContentOffset() {
        return !originalRect.isEmpty();
    }

    /**
     * dispatching touch event to view, according
     * judging broadcast event to understand the direction, and modify the slide direction is vertical
     *
     * @param ev touch event
     * @return result of the default dispatching
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        eventX = ev.getX();
        eventY = ev.getY();
        final float stdSlideDistance = 12.0f;
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            deltaX = eventX - lastEventX;
            deltaY = eventY - lastEventY;
            // 12px filters out small jitter before a drag counts as vertical.
            if (Math.abs(deltaX) < Math.abs(deltaY) && Math.abs(deltaY) > stdSlideDistance) {
                isVerticalDrag = true;
            }
        }
        lastEventX = eventX;
        lastEventY = eventY;
        // contentView stays null when there is no child, so bounce handling is skipped.
        if (isVerticalDrag && contentView != null) {
            handleTouchMove(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Judge whether the move position is reaching the top or bottom
     *
     * @return True when scrolling to top or bottom
     */
    public boolean isAtScrollEdge() {
        // Maximum scroll offset of the sub view
        int measuredHeight = contentView.getMeasuredHeight();
        int viewHeight = this.getHeight();
        // The largest possible scrollY, that is the bottom edge.
        int screenHeight = measuredHeight - viewHeight;
        // Determine if scroll view is at bottom or top
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY == screenHeight;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
