/*
 * Adds swipe-to-reveal menus to RecyclerView rows laid out by a LinearLayoutManager; each row must
 * be a ConstraintLayout whose second child is the menu. A touch down records the row and its menu
 * width. Once a move is fast and mostly horizontal, or passes the touch slop more horizontally
 * than vertically, onInterceptTouchEvent claims the gesture. onTouchEvent then scrolls the row's
 * content by the finger delta, within the menu width. On release, getActionUp picks open or closed
 * from velocity and distance and animates opening through a Scroller that computeScroll drives
 * each frame. Touching a different row snaps an open one shut, and StateCallback hears of first
 * moves, settles and forced closes.
 */
package com.huawei.audiodevicekit.cynono.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Locale;

import app.callback6.StateCallback;

/**
 * 侧滑列表视图
 *
 */
public class SlideRecyclerView extends RecyclerView {

    private static final String TAG = "SlideRecyclerView";
    /**
     * Measured in pixels per second, because velocity is computed over 1000 ms. Used both to claim
     * a gesture and to classify a fling on release.
     */
    private static final int VELOCITY_DELETE_DISTANCE = 600;


    /**
     * Created on first use and reused by every findChildPosition call.
     */
    private Rect hitRect;

    /**
     * Kept after the gesture ends, so closeMenu, getMenuIsOpen and computeScroll still act on the
     * last slid row.
     */
    private ConstraintLayout slidingView;

    /**
     * Adapter position of slidingView, passed to onError when another row's touch closes it.
     */
    private int lastPosition = -1;

    private int touchedPosition = -1;

    /**
     * The value -1 means the current gesture has no slidable row; onTouchMove and getActionUp then
     * do nothing to any row.
     */
    private int menuViewWidth = -1;

    private float downX;

    private float downY;

    private float lastX;

    private final int touchSlop;

    private final Scroller scroller;

    private boolean isSliding;

    private boolean menuMoved;

    /**
     * When false, onInterceptTouchEvent does none of its own tracking and only defers to
     * RecyclerView.
     */
    private boolean lateral;

    /**
     * Read from the default locale once at construction; it flips which scroll direction opens a
     * menu.
     */
    private final boolean isRtl;

    private StateCallback slideCallback;

    private VelocityTracker velocityTracker;

    public SlideRecyclerView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        lateral = true;
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            == View.LAYOUT_DIRECTION_RTL;
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        lateral = true;
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            == View.LAYOUT_DIRECTION_RTL;
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        lateral = true;
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
            == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * A running settle animation is stopped so the new drag starts from the row's current offset.
     * findChildPosition returns an adapter position, so the first visible position is subtracted
     * to get a child index; for example, position 7 with first visible 5 gives getChildAt(2).
     */
    private void onTouchDown(int curX, int curY) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        downX = lastX = curX;
        downY = curY;
        touchedPosition = findChildPosition(curX, curY);
        if (touchedPosition != NO_POSITION) {
            int firstVisibleItemPosition = 0;
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisibleItemPosition =
                    ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
            View view = getChildAt(touchedPosition - firstVisibleItemPosition);
            if (!(view instanceof ConstraintLayout)) {
                LogUtils.i(TAG, "childAt : %s", view);
                return;
            }
            ConstraintLayout currentSlidingViewItem = (ConstraintLayout) view;
            // Only one row may stay open: a different row that is still offset snaps shut, and its
            // old position is reported.
            if (slidingView != null && slidingView != currentSlidingViewItem
                && slidingView.getScrollX() != 0) {
                slidingView.scrollTo(0, 0);
                if (slideCallback != null && touchedPosition >= 0) {
                    slideCallback.onError(lastPosition);
                }
            }
            lastPosition = touchedPosition;
            slidingView = currentSlidingViewItem;
            // The menu is the row's child at index 1; a row with a single child gets -1 and cannot
            // slide.
            if (slidingView.getChildCount() > 1) {
                menuViewWidth = slidingView.getChildAt(1).getWidth();
            } else {
                menuViewWidth = -1;
            }
        }
    }

    /**
     * A positive dx means the finger moved left. The row scrolls only if its new offset stays
     * within the menu width and canScroll allows the direction. For example, with width 200,
     * scrollX 150 and dx 60, the offset would reach 210, so the step is dropped; lastX still
     * advances, so that delta is lost rather than carried over.
     */
    private void onTouchMove(float curX) {
        if (menuViewWidth == -1) {
            return;
        }
        float dx = lastX - curX;
        LogUtils.i(TAG, "dx  %s mFlingView.getScrollX() %s", dx,
            slidingView.getScrollX());
        if (Math.abs(slidingView.getScrollX() + dx) <= menuViewWidth && canScroll(dx)) {
            slidingView.scrollBy((int) dx, 0);
            // onValueChanged fires once per gesture, on the first step that actually scrolls the
            // row.
            if (!menuMoved) {
                menuMoved = true;
                if (slideCallback != null) {
                    slideCallback.onValueChanged(touchedPosition);
                }
            }
        }
        LogUtils.i(TAG, "mLastX  %s eventX %s", lastX, curX);
        lastX = curX;
    }

    private boolean canScroll(float dx) {
        // In LTR the offset must stay positive and in RTL negative, so the row cannot be dragged
        // past its closed edge the wrong way.
        return isRtl ? slidingView.getScrollX() + dx < 0 : slidingView.getScrollX() + dx > 0;
    }

    private void notifySlide(boolean isOpened) {
        if (slideCallback != null) {
            slideCallback.onStateChanged(touchedPosition, isOpened);
        }
    }

    private void addVelocityMovement(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Children are scanned from last to first, so the topmost of overlapping children wins. It
     * returns NO_POSITION without a LinearLayoutManager or when no visible child contains the
     * point.
     */
    private int findChildPosition(int x, int y) {
        if (getLayoutManager() == null) {
            return NO_POSITION;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return NO_POSITION;
        }
        int firstVisibleItemPosition =
            ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        Rect frame = hitRect;
        if (frame == null) {
            frame = new Rect();
            this.hitRect = frame;
        }
        for (int i = getChildCount() - 1; i >= 0; --i) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return i + firstVisibleItemPosition;
                }
            }
        }
        return NO_POSITION;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The checks run in order. A fast leftward fling after movement opens the menu. A fast
     * rightward one closes it even without movement. Otherwise the menu opens if it has moved and
     * reached half the width, and closes in every other case. For example, width 200 with scrollX
     * 120 released slowly passes 120 >= 100, so the row scrolls 80 px over 80 ms. In RTL, dx is
     * -(width + scrollX), so a scrollX of -120 ends at -200.
     */
    private void getActionUp() {
        LogUtils.d(TAG, "getActionUp");
        if (menuViewWidth != -1) {
            LogUtils.d(TAG, "getActionUp+");
            int scrollX = slidingView.getScrollX();
            velocityTracker.computeCurrentVelocity(1000);
            LogUtils.i(TAG, "mVelocityTracker.getXVelocity()  %s scrollx %s , mMenuViewWidth %s",
                velocityTracker.getXVelocity(), scrollX, menuViewWidth);
            // A leftward fling faster than 600 px/s settles open.
            if (menuMoved && velocityTracker.getXVelocity() < -VELOCITY_DELETE_DISTANCE) {
                int dx = menuViewWidth - scrollX;
                if (isRtl) {
                    dx = -(menuViewWidth + scrollX);
                }
                scroller.startScroll(scrollX, 0, dx, 0, Math.abs(menuViewWidth - scrollX));
                LogUtils.i(TAG, "getActionUp+1 isRtl %s", isRtl);
                notifySlide(true);
            } else if (velocityTracker.getXVelocity() >= VELOCITY_DELETE_DISTANCE) {
                // closeMenu snaps instantly; only the opening path is animated by the scroller.
                closeMenu();
                LogUtils.d(TAG, "getActionUp+2");
                notifySlide(false);
            } else if (menuMoved && scrollX >= menuViewWidth / 2) {
                LogUtils.d(TAG, "getActionUp+3");
                int dx = menuViewWidth - scrollX;
                if (isRtl) {
                    dx = -(menuViewWidth + scrollX);
                }
                scroller.startScroll(scrollX, 0, dx, 0, Math.abs(menuViewWidth - scrollX));
                notifySlide(true);
            } else {
                LogUtils.d(TAG, "getActionUp+4");
                closeMenu();
                notifySlide(false);
            }
            invalidate();
        }
        // Per-gesture state is reset here, while slidingView is kept so an open row can still be
        // closed later.
        menuMoved = false;
        menuViewWidth = -1;
        isSliding = false;
        touchedPosition = -1;
        LogUtils.d(TAG, "getActionUp+++");
        recycleVelocityTracker();
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        if (slidingView != null && slidingView.getScrollX() != 0) {
            LogUtils.d(TAG, "closeMenu");
            slidingView.scrollTo(0, 0);
        }
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller != null && scroller.computeScrollOffset()) {
            slidingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 是否为打开状态
     *
     * @return 返回布尔类型的值；true被打开，false被关闭
     */
    public boolean getMenuIsOpen() {
        // Any non-zero offset counts as open, including a row that is partly dragged or still
        // animating.
        if (slidingView != null && slidingView.getScrollX() != 0) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lateral) {
            int curX = (int) event.getX();
            int curY = (int) event.getY();
            addVelocityMovement(event);
            getParent().requestDisallowInterceptTouchEvent(true);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    onTouchDown(curX, curY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker.getXVelocity();
                    float yVelocity = velocityTracker.getYVelocity();
                    if (Math.abs(xVelocity) > VELOCITY_DELETE_DISTANCE
                        && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                        isSliding = true;
                        return true;
                    } else if (Math.abs(curX - downX) >= touchSlop
                        && Math.abs(curX - downX) > Math.abs(curY - downY)) {
                        isSliding = true;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap that never becomes a slide releases the tracker here, because it never
                    // reaches getActionUp.
                    recycleVelocityTracker();
                    break;
                default:
                    break;
            }
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a claimed slide on a real row, any open menu is closed and RecyclerView handles
        // the event normally, for example for vertical scrolling.
        if (!isSliding || touchedPosition == NO_POSITION) {
            closeMenu();
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onTouchEvent(event);
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        float curX = event.getX();
        addVelocityMovement(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(curX);
                break;
            case MotionEvent.ACTION_UP:
            // A cancel is settled exactly like a release, so the row never stays half open.
            case MotionEvent.ACTION_CANCEL:
                getActionUp();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 设置该视图是否拥有侧滑功能
     *
     * @param lateral true,支持侧滑功能；false,不支持侧滑功能
     */
    public void setLateral(boolean lateral) {
        // Any open row is closed, so turning sliding off does not leave a menu stranded.
        this.lateral = lateral;
        closeMenu();
    }

    /**
     * 设置监听器
     *
     * @param callback 监听器
     */
    public void setSlideCallbackListener(StateCallback callback) {
        slideCallback = callback;
    }

}
