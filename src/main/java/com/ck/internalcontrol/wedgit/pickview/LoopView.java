/*
 * Turns drags and flings into a pixel offset from the selected row and draws the rows around it.
 * Drags change scrollOffset directly through GestureDetector. Flings and releases start a
 * ValueAnimator toward a whole-row offset. When an uncanceled animation ends, finishScroll folds
 * the offset into selectedItem and resets it to zero. onDraw reads only those two fields, and
 * every setter cancels a running animation first, so no late update can overwrite the new state.
 */
package com.ck.internalcontrol.wedgit.pickview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器。显示 VISIBLE_COUNT 行，中间一行为选中项；默认首尾循环，setNotLoop 后停在两端。
 * 手指拖动或甩动后自动对齐到整行，停下时通过 LoopListener 报告选中下标。
 * setCurrentItem 只改选中项，不触发回调。
 */
public class LoopView extends View {

    private static final int VISIBLE_COUNT = 7;

    private final List<String> items = new ArrayList<>();
    private int selectedItem;
    /**
     * Changed only by setNotLoop, which never turns it back on; the change applies at the next
     * draw or gesture.
     */
    private boolean isLoop = true;
    private LoopListener listener;

    /**
     * 相对 selectedItem 的滚动距离（px），向上滚为正。
     */
    private float scrollOffset;
    private ValueAnimator animator;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final GestureDetector gestureDetector;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xff313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xffafafaf);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffdcdcdc);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        // Row pitch in px; e.g. 16sp at density 2 is 32px text, so rows are 76.8px apart.
        itemHeight = textSize * 2.4f;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching a moving wheel stops it where it is; the cancel skips finishScroll, so
                // the offset stays nonzero until the release snap.
                cancelAnimation();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later items to the center.
                scrollOffset = clampOffset(scrollOffset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Projects a quarter second ahead; e.g. in loop mode, velocityY -2000 px/s from
                // offset 0 gives 500, which rounds to 7 rows (537.6px).
                float target = scrollOffset - velocityY * 0.25f;
                animateTo(Math.round(clampOffset(target) / itemHeight) * itemHeight, 600);
                return true;
            }
        });
    }

    /**
     * Copies the entries, so later edits to the caller's list do not show; null clears the wheel,
     * and the listener is not called.
     */
    public void setArrayList(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        cancelAnimation();
        scrollOffset = 0;
        selectedItem = clampIndex(selectedItem);
        invalidate();
    }

    /**
     * 选中第 position 项（从 0 起），超出范围时取最近的一端。
     */
    public void setCurrentItem(int position) {
        cancelAnimation();
        scrollOffset = 0;
        selectedItem = clampIndex(position);
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    /**
     * During a drag or animation this still returns the item from before the scroll, since the
     * offset is folded in only at rest.
     */
    public String getCurrentItemValue() {
        if (items.isEmpty()) {
            return "";
        }
        return items.get(selectedItem);
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is taken from the spec as given; height asks for 7 rows, but resolveSize lets an
        // exact or smaller limit win.
        int height = resolveSize((int) (itemHeight * VISIBLE_COUNT), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // floor keeps remainder in [0, itemHeight): offset -10 at 76.8 gives stepOffset -1 and
        // remainder 66.8.
        int stepOffset = (int) Math.floor(scrollOffset / itemHeight);
        float remainder = scrollOffset - stepOffset * itemHeight;
        // One extra row beyond each edge (9 in all), so rows sliding in by remainder are drawn
        // rather than left blank.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedItem + stepOffset + i;
            if (isLoop) {
                // Wraps negative indexes too: -1 with 5 items gives 4.
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - remainder;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the mean of ascent and descent centers the glyphs vertically on y.
            canvas.drawText(items.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Checked after the detector runs, so a fling that just started its animation is not
        // replaced by the 150ms snap.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && (animator == null || !animator.isRunning())) {
            animateTo(Math.round(scrollOffset / itemHeight) * itemHeight, 150);
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    private void animateTo(float target, long duration) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(scrollOffset, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-animation flag: cancel() also fires onAnimationEnd, and without this a cancelled
            // animation would still commit a selection.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    finishScroll();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 滚动停在整行上：把偏移折算进 selectedItem 并通知监听。
     */
    private void finishScroll() {
        // E.g. offset 537.6 at 76.8 is 7 rows; in loop mode, selected 2 plus 7 with 5 items wraps
        // to 4.
        int steps = Math.round(scrollOffset / itemHeight);
        int index = selectedItem + steps;
        if (isLoop) {
            index = ((index % items.size()) + items.size()) % items.size();
        }
        // In loop mode the index is already in range; otherwise clampIndex holds it at the ends.
        selectedItem = clampIndex(index);
        scrollOffset = 0;
        invalidate();
        // Also runs after a tap's zero-distance snap, so the same index can be reported again.
        if (listener != null) {
            listener.onItemSelect(selectedItem);
        }
    }

    private float clampOffset(float offset) {
        if (isLoop || items.isEmpty()) {
            return offset;
        }
        // E.g. 5 items with selected 1 at 76.8px allow -76.8 to 230.4.
        float min = -selectedItem * itemHeight;
        float max = (items.size() - 1 - selectedItem) * itemHeight;
        return Math.max(min, Math.min(max, offset));
    }

    private int clampIndex(int index) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }
}
