// Stand-in for StickyDecoration (not served): RecyclerView decoration that draws a header view above each group and keeps the current one stuck at the top.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The first row of each group gets groupHeight of space above it, where the group view is drawn
 * on the group background. The group of the top row is drawn pinned to the top until the next
 * group's first row pushes it up. The first headerCount adapter rows have no group; positions
 * given to the listener do not count them.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener groupListener;
    private final int groupHeight;
    private final boolean cacheEnable;
    private final int headerCount;
    private final OnGroupClickListener clickListener;
    private final Paint backgroundPaint = new Paint();
    private final Map<String, View> cache = new HashMap<>();
    /** Headers drawn in the last frame, for taps. */
    private final List<DrawnHeader> drawn = new ArrayList<>();
    private RecyclerView touchParent;

    private static class DrawnHeader {
        final Rect rect;
        final int position;
        final View view;

        DrawnHeader(Rect rect, int position, View view) {
            this.rect = rect;
            this.position = position;
            this.view = view;
        }
    }

    private PowerfulStickyDecoration(Builder builder) {
        groupListener = builder.groupListener;
        groupHeight = builder.groupHeight;
        cacheEnable = builder.cacheEnable;
        headerCount = builder.headerCount;
        clickListener = builder.clickListener;
        backgroundPaint.setColor(builder.groupBackground);
    }

    private String groupName(int realPosition) {
        return realPosition < 0 ? null : groupListener.getGroupName(realPosition);
    }

    private boolean isFirstInGroup(int realPosition) {
        String name = groupName(realPosition);
        if (name == null) {
            return false;
        }
        return realPosition == 0 || !name.equals(groupName(realPosition - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position - headerCount)) {
            outRect.top = groupHeight;
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        attachTouch(parent);
        drawn.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int realPosition = position - headerCount;
            String name = groupName(realPosition);
            if (name == null) {
                continue;
            }
            if (i == 0) {
                // Pinned header: at the top, pushed up by the last row of its group.
                int bottom = Math.max(groupHeight, child.getTop());
                if (position + 1 < itemCount && !name.equals(groupName(realPosition + 1)) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                drawHeader(c, realPosition, name, left, bottom - groupHeight, right, bottom);
            } else if (isFirstInGroup(realPosition)) {
                drawHeader(c, realPosition, name, left, child.getTop() - groupHeight, right, child.getTop());
            }
        }
    }

    private void drawHeader(Canvas c, int realPosition, String name, int left, int top, int right, int bottom) {
        c.drawRect(left, top, right, bottom, backgroundPaint);
        View view = cacheEnable ? cache.get(name) : null;
        if (view == null) {
            view = groupListener.getGroupView(realPosition);
            if (view != null) {
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, groupHeight));
                }
                view.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, right - left, groupHeight);
                if (cacheEnable) {
                    cache.put(name, view);
                }
            }
        }
        if (view != null) {
            c.save();
            c.translate(left, top);
            view.draw(c);
            c.restore();
        }
        drawn.add(new DrawnHeader(new Rect(left, top, right, bottom), realPosition, view));
    }

    private boolean isAttachedTo(RecyclerView parent) {
        for (int i = 0; i < parent.getItemDecorationCount(); i++) {
            if (parent.getItemDecorationAt(i) == this) {
                return true;
            }
        }
        return false;
    }

    private void attachTouch(final RecyclerView parent) {
        if (clickListener == null || touchParent == parent) {
            return;
        }
        touchParent = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (!isAttachedTo(rv)) {
                    // This decoration was removed from the list: stop answering taps.
                    rv.removeOnItemTouchListener(this);
                    touchParent = null;
                    return false;
                }
                if (!detector.onTouchEvent(e)) {
                    return false;
                }
                int x = (int) e.getX();
                int y = (int) e.getY();
                for (int i = drawn.size() - 1; i >= 0; i--) {
                    DrawnHeader header = drawn.get(i);
                    if (header.rect.contains(x, y)) {
                        clickListener.onClick(header.position,
                                tappedId(header.view, x - header.rect.left, y - header.rect.top));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Id of the innermost view with an id under (x, y), in the header's coordinates. */
    private static int tappedId(View view, int x, int y) {
        if (view == null) {
            return View.NO_ID;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    int id = tappedId(child, x - child.getLeft(), y - child.getTop());
                    if (id != View.NO_ID) {
                        return id;
                    }
                }
            }
        }
        return view.getId();
    }

    public static class Builder {
        private final PowerGroupListener groupListener;
        private int groupHeight = 120;
        private int groupBackground = 0xFF48BDFF;
        private boolean cacheEnable;
        private int headerCount;
        private OnGroupClickListener clickListener;

        private Builder(PowerGroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        /** Header height in px. */
        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int color) {
            this.groupBackground = color;
            return this;
        }

        /** Reuse each group's view once built instead of asking the listener on every frame. */
        public Builder setCacheEnable(boolean cacheEnable) {
            this.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setHeaderCount(int headerCount) {
            this.headerCount = headerCount;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }
}
