/*
 * Builds a list row that slides left to reveal menu views. Layout stretches the first child across
 * the row and places the other visible children end to end past its right edge, storing their
 * total width as menuWidth. Sliding is just scrollX between 0 and menuWidth: dragBy sets it while
 * the finger moves, and open, close and settle animate it through the Scroller. The nested
 * OnSwipeItemTouchListener, added to the RecyclerView, decides when a horizontal drag belongs to a
 * row and keeps at most one row open.
 */
package com.example.shimaostaff.ckaddpage.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可左滑的列表项：第一个子视图是内容，铺满整行；其余子视图是菜单（如“删除”），依次排在内容右侧，
 * 左滑时露出。滑动手势由加在 RecyclerView 上的 OnSwipeItemTouchListener 处理。
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Runs the open and close animations; computeScroll reads its position on every frame.
     */
    private final Scroller scroller;

    /**
     * 菜单总宽度，即最多能滑开的距离
     */
    private int menuWidth;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children the view measures like a plain ViewGroup. Otherwise the row's height
        // always comes from the content child.
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // Under an UNSPECIFIED width the row is as wide as its content; otherwise it takes the
        // offered size, and onLayout stretches the content to that width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // Menus are forced to the content's height so they fill the row vertically.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            // Each menu's width comes from its layout params, capped at the row width. For
            // example, wrap_content in a 1080 px row measures at most 1080 px.
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int width = r - l;
        int height = b - t;
        // Content fills the row, while menus start at the right edge and stay off-screen until the
        // row scrolls.
        getChildAt(0).layout(0, 0, width, height);
        int x = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(x, 0, x + menu.getMeasuredWidth(), height);
            x += menu.getMeasuredWidth();
        }
        // For example, menus of 200 and 150 px in a 1080 px row end at x = 1430, so menuWidth is
        // 350.
        menuWidth = x - width;
        // If menus shrink or are hidden, an existing scroll past the new menuWidth is pulled back,
        // so no blank area shows.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller is running, each frame applies its current x and schedules the next
        // frame. Once it finishes, no more frames are requested.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    public boolean isOpen() {
        // Any partial slide counts as open, including mid-drag and mid-animation.
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(menuWidth);
    }

    public void close() {
        smoothScrollTo(0);
    }

    /**
     * 手指右移 dx 像素时内容跟随移动，滑开距离限制在 0 到菜单宽度之间
     */
    void dragBy(int dx) {
        // Scrolling runs opposite to the finger: a leftward move (negative dx) increases scrollX.
        // For example, scrollX 100 and dx -30 give 130. With menuWidth 120 that is clamped to 120.
        int x = Math.max(0, Math.min(menuWidth, getScrollX() - dx));
        scrollTo(x, 0);
    }

    /**
     * 松手后停在打开或关闭：快速左滑打开、快速右滑关闭，否则滑开超过一半时打开
     */
    boolean settle(float velocityX, int minFlingVelocity) {
        boolean open;
        if (velocityX < -minFlingVelocity) {
            open = true;
        } else if (velocityX > minFlingVelocity) {
            open = false;
        } else {
            // A slow release opens past half the menu. For example, menuWidth 350 opens when
            // scrollX is above 175 (integer half).
            open = getScrollX() > menuWidth / 2;
        }
        if (open) {
            open();
        } else {
            close();
        }
        // With no menus (width 0), open() stays at 0 and the row is reported closed, so the
        // listener does not record it as opened.
        return open && menuWidth > 0;
    }

    private void smoothScrollTo(int x) {
        // Stops any running animation, so a new target takes over from the view's current scrollX.
        scroller.abortAnimation();
        int dx = x - getScrollX();
        if (dx == 0) {
            return;
        }
        // The duration is always 250 ms, whatever the distance.
        scroller.startScroll(getScrollX(), 0, dx, 0, 250);
        postInvalidateOnAnimation();
    }

    /**
     * 加到 RecyclerView 上，处理列表项里 SwipeItemLayout 的横向滑动。
     * 同一时刻只有一项打开：按下别处时先关闭已打开的项，这次手势不再传给列表项；
     * 点已打开项的内容部分也只关闭它；菜单部分照常可点。
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        private final int minFlingVelocity;

        /**
         * The row under the current gesture's down point; reset clears it when each gesture ends.
         */
        private SwipeItemLayout captured;
        /**
         * The row left open by an earlier gesture. It survives across gestures, so a later touch
         * elsewhere can close it first.
         */
        private SwipeItemLayout opened;
        private VelocityTracker velocityTracker;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;
        /**
         * Set when a gesture only closed a row; the rest of that gesture is swallowed until up or
         * cancel.
         */
        private boolean consumeGesture;

        public OnSwipeItemTouchListener(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            // The fling threshold is four times the platform minimum, so only clearly fast swipes
            // override settle's half-open rule.
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            trackVelocity(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    consumeGesture = false;
                    // Searches the list child under the finger, and its descendants, for the first
                    // SwipeItemLayout.
                    captured = findSwipeItem(rv.findChildViewUnder(e.getX(), e.getY()));
                    // Touching anywhere except the open row, including empty space, closes it and
                    // takes the whole gesture.
                    if (opened != null && opened != captured) {
                        opened.close();
                        opened = null;
                        consumeGesture = true;
                        return true;
                    }
                    // Touching the visible content of the open row closes it. Touches on its menus
                    // are not intercepted, so the menu buttons receive them.
                    if (captured != null && captured.isOpen() && inContentArea(rv, captured, e)) {
                        captured.close();
                        opened = null;
                        consumeGesture = true;
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Once dragging, every later move is intercepted. With no swipe row under the
                    // down point, nothing is intercepted.
                    if (captured == null || dragging) {
                        return dragging;
                    }
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Horizontal movement must pass the touch slop and be larger than the vertical
                    // movement. For example, with a slop of 24 px, dx 30 and dy 10 start a drag,
                    // while dx 30 and dy 40 leave the gesture to list scrolling.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // lastX restarts here, so the row does not jump by the slop distance on
                        // the first drag step.
                        lastX = e.getX();
                        if (rv.getParent() != null) {
                            // Keeps the enclosing views from intercepting the rest of this gesture
                            // once the row is dragging.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    return dragging;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A gesture that ends without being intercepted never reaches onTouchEvent, so
                    // it is reset here. opened is kept.
                    reset();
                    return false;
                default:
                    // Other actions, such as extra pointers, keep the current interception
                    // decision.
                    return dragging;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            trackVelocity(e);
            // After a closing tap, the rest of the gesture is consumed, so neither the list nor
            // the row acts on it.
            if (consumeGesture) {
                if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    reset();
                }
                return;
            }
            if (captured == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // dragBy gets the change since the previous event, not since the down event.
                    captured.dragBy((int) (e.getX() - lastX));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    float velocityX = 0;
                    // Velocity counts only on a real release, in pixels per second. On cancel the
                    // row settles by position alone.
                    if (velocityTracker != null && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        velocityTracker.computeCurrentVelocity(1000);
                        velocityX = velocityTracker.getXVelocity();
                    }
                    // The row is remembered as opened only if it really ended open, so the next
                    // down elsewhere closes it.
                    opened = captured.settle(velocityX, minFlingVelocity) ? captured : null;
                    reset();
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private void trackVelocity(MotionEvent e) {
            // A new gesture clears old samples. The tracker is created lazily because reset
            // recycles it.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN && velocityTracker != null) {
                velocityTracker.clear();
            }
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(e);
        }

        private void reset() {
            dragging = false;
            consumeGesture = false;
            captured = null;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }

        /**
         * 触点是否落在已滑开项露出的内容部分（菜单左侧）
         */
        private static boolean inContentArea(RecyclerView rv, SwipeItemLayout item, MotionEvent e) {
            // 换算后 rect.left 为该项在列表里的左边；内容露出的宽度为总宽减去已滑开的距离
            Rect rect = new Rect();
            item.getDrawingRect(rect);
            rv.offsetDescendantRectToMyCoords(item, rect);
            // For example, a row at x 0, 1080 px wide and scrolled 350 px open shows content left
            // of x 730 and menus to the right.
            return e.getX() < rect.left + item.getWidth() - item.getScrollX();
        }

        /**
         * Depth-first search that returns the first SwipeItemLayout in child order, possibly the
         * view itself.
         */
        private static SwipeItemLayout findSwipeItem(View view) {
            if (view == null) {
                return null;
            }
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
