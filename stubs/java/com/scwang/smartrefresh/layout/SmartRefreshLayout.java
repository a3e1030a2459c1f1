// Stand-in for SmartRefreshLayout 1.x (not served): wraps one content view and adds pull-down refresh and pull-up load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The first child that is not the built-in header or footer is the content. Dragging down while
 * the content is at its top shows the header; released past the header height it refreshes.
 * Dragging up while the content is at its end does the same for load-more. Refresh and
 * load-more stay shown until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView header;
    private TextView footer;
    private int touchSlop;
    private int indicatorHeight;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = STATE_NONE;
    private boolean refreshPending;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;

    /** Vertical shift of the content: above 0 shows the header, below 0 the footer. */
    private int offset;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        header = newIndicator(context);
        footer = newIndicator(context);
        addView(header);
        addView(footer);
        updateTexts();
    }

    private TextView newIndicator(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    /**
     * Only the first such child is measured and laid out, and any later child never appears. The
     * library also accepts header and footer views given as children.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        View content = content();
        int contentW = 0;
        int contentH = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentW = content.getMeasuredWidth();
            contentH = content.getMeasuredHeight();
        }
        int width = resolveSize(Math.max(contentW + hPad, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentH + vPad, getSuggestedMinimumHeight()), heightMeasureSpec);
        int indicatorW = MeasureSpec.makeMeasureSpec(Math.max(0, width - hPad), MeasureSpec.EXACTLY);
        int indicatorH = MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY);
        header.measure(indicatorW, indicatorH);
        footer.measure(indicatorW, indicatorH);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top + offset, left + content.getMeasuredWidth(),
                    top + offset + content.getMeasuredHeight());
        }
        header.layout(left, top + offset - indicatorHeight, right, top + offset);
        footer.layout(left, bottom + offset, right, bottom + offset + indicatorHeight);
    }

    /**
     * The content and indicators jump straight to the new offset on the next layout, where the
     * library scrolls them with animation.
     */
    private void setOffset(int newOffset) {
        if (offset != newOffset) {
            offset = newOffset;
            requestLayout();
        }
        updateTexts();
    }

    private void updateTexts() {
        if (state == STATE_REFRESHING) {
            header.setText("正在刷新...");
        } else {
            header.setText(offset >= indicatorHeight ? "释放立即刷新" : "下拉刷新");
        }
        if (noMoreData) {
            footer.setText("没有更多数据了");
        } else if (state == STATE_LOADING) {
            footer.setText("正在加载...");
        } else {
            footer.setText(offset <= -indicatorHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean canPullDown() {
        View content = content();
        return enableRefresh && content != null && !content.canScrollVertically(-1);
    }

    /**
     * Load-more starts only by dragging past the footer here, while the library by default also
     * starts it once the content is scrolled to its end.
     */
    private boolean canPullUp() {
        View content = content();
        return enableLoadMore && content != null && !content.canScrollVertically(1);
    }

    private void checkDragStart(float y) {
        float dy = y - downY;
        if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
            dragging = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev.getY());
                }
                if (dragging) {
                    // Half the finger distance, and only in a direction that is allowed.
                    int next = (int) ((ev.getY() - downY) / 2);
                    if ((next > 0 && !canPullDown()) || (next < 0 && !canPullUp())) {
                        next = 0;
                    }
                    setOffset(next);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setOffset(0);
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (offset >= indicatorHeight) {
            startRefresh(true);
        } else if (offset <= -indicatorHeight && !noMoreData) {
            startLoadMore();
        } else {
            setOffset(0);
        }
    }

    private void startRefresh(boolean notify) {
        state = STATE_REFRESHING;
        setOffset(indicatorHeight);
        if (notify && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        setOffset(-indicatorHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        refreshPending = false;
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateTexts();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /**
     * This closes the header at once, where the library animates it away.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            setOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            setOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (state != STATE_NONE || refreshPending) {
            return false;
        }
        refreshPending = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshPending = false;
                if (state == STATE_NONE) {
                    startRefresh(true);
                }
            }
        }, Math.max(0, delayed));
        return true;
    }

    @Override
    public boolean autoRefreshAnimationOnly() {
        if (state != STATE_NONE) {
            return false;
        }
        startRefresh(false);
        return true;
    }
}
