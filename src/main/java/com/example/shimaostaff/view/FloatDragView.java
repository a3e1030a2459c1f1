/*
 * Shows a draggable floating button in a RelativeLayout and parks it against the nearer left or
 * right screen edge after each drag. addFloatDragView either builds or reuses a LinearLayout
 * holding text and an image, or takes a caller's view. It places the view with margins taken from
 * the static lastPosition and attaches a touch listener. The listener moves the view with layout()
 * during a drag and turns the final spot into margins on release. setImageViewNearEdge then slides
 * the view sideways and stores its resting margins back into lastPosition, so the next view added
 * through the singleton opens where the last one stopped.
 */
package com.example.shimaostaff.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.internalcontrol.utils.DisplayUtil;
import com.example.shimaostaff.R;

/**
 * 一个可拖动,单击,并且可以在拖动到边缘后自动生成动画隐藏在窗口边缘的View
 */
public class FloatDragView {

    /**
     * Process-wide singleton. The latest Activity passed to getInstance is kept as the context for
     * building views; passing a different Activity makes the views be built again on it.
     */
    private static FloatDragView instance;

    /**
     * Built lazily by getFloatDragView and reused until getInstance sees a different Activity,
     * which sets these three back to null.
     */
    private  LinearLayout mLinearLayout;
    private  TextView mTextView;
    private  ImageView mImageView;
    /**
     * Left and top margins of the last resting spot, shared by all views; {0, 0} selects the
     * default bottom-right placement instead.
     */
    private  static int[] lastPosition;
    private  Activity context;
    /**
     * Static and filled only while still -1 by setScreenHW, so the size measured for the first
     * Activity bounds every later drag; the height excludes the status bar.
     */
    private  static int mScreenWidth = -1;
    private  static int mScreenHeight = -1;
    /**
     * Raw screen coordinates of the previous touch event, so each MOVE shifts the view only by the
     * distance since the last event.
     */
    private  int relativeMoveY;
    private int relativeMoveX;
    private  String mShowText = "";
    /**
     * These values are read only when the views are built; changing the colour or picture after
     * the views exist has no effect until getInstance drops them and they are built again.
     */
    private  int mShowTextBgColor = R.color.colorPrimary;
    private  boolean isShowTextView = true;
    private  int mShowPicResId = R.mipmap.ic_launcher;
    /**
     * Raw touch-down point, compared with the release point to tell a short press from a drag.
     */
    private int startDownX;
    private  int startDownY;
    /**
     * Value returned by the touch listener; it is true only after a release that moved more than 5
     * px, which consumes the release so no click fires.
     */
    private boolean isIntercept = false;

    /**
     * Double-checked creation. A different context replaces the kept one and drops the old views.
     */
    public static FloatDragView getInstance(Activity context) {
        if (instance == null) {
            synchronized (FloatDragView.class) {
                if (instance == null) {
                    instance = new FloatDragView(context);
                }
            }
        } else if (instance.context != context) {
            instance.context = context;
            instance.mLinearLayout = null;
            instance.mTextView = null;
            instance.mImageView = null;
        }
        return instance;
    }

    public static void setInstance(FloatDragView instance) {
        FloatDragView.instance = instance;
    }

    private FloatDragView(Activity context) {
        setScreenHW(context);
        this.context = context;
        lastPosition = new int[]{0, 0};
    }

    public LinearLayout addFloatDragView(RelativeLayout mViewContainer, View.OnClickListener clickListener) {
        // Goes through the singleton rather than this; both are normally the same object since the
        // constructor is private.
        LinearLayout view = instance.getFloatDragView(clickListener);
        // Re-applies the saved position even to a reused view, so it shows where the last drag
        // left it.
        setFloatDragViewParams(view);
        // Detaches the view from any previous parent first, since addView throws if the child
        // already has one; this lets the same view move to a new container.
        if(view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
        mViewContainer.addView(view);
        return view;
    }

    public View addFloatDragView(RelativeLayout mViewContainer, View innerView, View.OnClickListener clickListener) {
        if (innerView == null) {
            throw new IllegalArgumentException("innerView can not null!");
        }
        // The caller's view gets the same placement, click and drag handling as the built one, but
        // none of the text or image settings.
        setFloatDragViewParams(innerView);
        innerView.setOnClickListener(clickListener);
        setFloatDragViewTouch(innerView);
        if(innerView.getParent() != null) {
            ((ViewGroup)innerView.getParent()).removeView(innerView);
        }
        mViewContainer.addView(innerView);
        return innerView;
    }

    private LinearLayout getFloatDragView(View.OnClickListener clickListener) {
        // A cached view is returned as it is, with its original click listener; a clickListener
        // passed now is ignored.
        if (mLinearLayout != null) {
            return mLinearLayout;
        }
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLinearLayout.setClickable(true);
        mLinearLayout.setFocusable(true);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mTextView = new TextView(context);
        mTextView.setText(mShowText);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(12);
        int leftPadding = DisplayUtil.dp2px(context, 10);
        int topPadding = DisplayUtil.dp2px(context, 5);
        mTextView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        // The stored value is a colour resource id, resolved here against the current Activity's
        // resources.
        mTextView.setBackgroundColor(context.getResources().getColor(mShowTextBgColor));
        mTextView.setVisibility(isShowTextView ? View.VISIBLE : View.GONE);
        mImageView = new ImageView(context);
        mImageView.setImageResource(mShowPicResId);
        mLinearLayout.addView(mTextView);
        mLinearLayout.addView(mImageView);
        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTextView.setElevation(5.0f);
            mImageView.setElevation(5.0f);
        }
        setFloatDragViewParams(mLinearLayout);
        mLinearLayout.setOnClickListener(clickListener);
        setFloatDragViewTouch(mLinearLayout);
        return mLinearLayout;
    }

    public FloatDragView setShowPic(int showPicResId) {
        mShowPicResId = showPicResId;
        return this;
    }

    public FloatDragView setShowText(String showText) {
        mShowText = showText;
        // Updates the live TextView too, so new text shows without rebuilding; the value is also
        // kept for views built later.
        if (mTextView != null) {
            mTextView.setText(showText);
        }
        return this;
    }

    public FloatDragView setShowTextBgColor(int showTextBgColor) {
        mShowTextBgColor = showTextBgColor;
        return this;
    }

    public FloatDragView setShowTextVisible(boolean isVisibleTextView) {
        isShowTextView = isVisibleTextView;
        if (mTextView != null) {
            mTextView.setVisibility(isVisibleTextView ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    private void setFloatDragViewParams(View view) {
        int moveX = lastPosition[0];
        int moveY = lastPosition[1];
        // 初始化显示位置，默认放在右下角
        if (moveX == 0 && moveY == 0) {
            RelativeLayout.LayoutParams lpFeedback = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not dp: 20 from the right edge and 218 from the bottom.
            lpFeedback.setMargins(0,0,20,218);
            lpFeedback.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lpFeedback.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            view.setLayoutParams(lpFeedback);
        } else {
            RelativeLayout.LayoutParams lpFeedback = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sets only left and top margins with no alignment rules, so the saved values act as
            // absolute coordinates inside the container.
            lpFeedback.setMargins(moveX,moveY,0, 0);
            view.setLayoutParams(lpFeedback);
        }
    }

    // 可以添加单击和拖动效果的同时不影响其它事件（如果要处理事件可重写onClickListener 在onclickListener里面执行）
    private void setFloatDragViewTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        isIntercept = false;
                        // getRawX and getRawY are screen coordinates, which stay steady while the
                        // view itself moves under the finger.
                        relativeMoveX = (int) motionEvent.getRawX();
                        relativeMoveY = (int) motionEvent.getRawY();
                        startDownX = relativeMoveX;
                        startDownY = relativeMoveY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 控件按照手指的移动而移动
                        int dX = (int) motionEvent.getRawX() - relativeMoveX;
                        int dY = (int) motionEvent.getRawY() - relativeMoveY;
                        // l and r carry the new left and right edges, b the new top and t the new
                        // bottom, each shifted by the step since the last event.
                        int l = view.getLeft() + dX;
                        int b = view.getTop() + dY;
                        int r = view.getRight() + dX;
                        int t = view.getBottom() + dY;
                        // 下面判断移动是否超出屏幕
                        if (l < 0) {
                            // Each clamp keeps the size by recomputing the opposite edge from
                            // getWidth or getHeight; for example, with width 100 and l = -30, l
                            // becomes 0 and r becomes 100.
                            l = 0;
                            r = l + view.getWidth();
                        }
                        if (r > mScreenWidth) {
                            r = mScreenWidth;
                            l = r - view.getWidth();
                        }
                        if (b < 0) {
                            b = 0;
                            t = b + view.getHeight();
                        }
                        if (t > mScreenHeight) {
                            t = mScreenHeight;
                            b = t - view.getHeight();
                        }
                        // layout() moves the view only until the next layout pass, which is why
                        // the release case below writes the spot into LayoutParams.
                        view.layout(l, b, r, t);
                        relativeMoveX = (int) motionEvent.getRawX();
                        relativeMoveY = (int) motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Compares against the down point, not the last move, so a drag that ends
                        // near where it began still returns false. For example, down at x 100 and
                        // up at 103 gives 3 and a click, while up at 110 gives 10 and a drag.
                        int lastMoveDX = Math.abs((int) motionEvent.getRawX() - startDownX);
                        int lastMoveDY = Math.abs((int) motionEvent.getRawY() - startDownY);
                        //判断是否为拖动操作
                        if (5 < lastMoveDX || 5 < lastMoveDY) {
                            isIntercept = true;
                        } else {
                            isIntercept = false;
                        }
                        RelativeLayout.LayoutParams lpFeedback = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Freezes the position reached by layout() into margins before the edge
                        // animation starts from it.
                        lpFeedback.setMargins(view.getLeft(),view.getTop(),0,0);
                        view.setLayoutParams(lpFeedback);
                        // 边界处理
                        setImageViewNearEdge(view);
                        break;
                    default:
                        break;
                }
                // Returning false lets the view's own touch handling run, and that handling
                // performs the click on a release that was not consumed.
                return isIntercept;
            }
        });
    }

    private void setImageViewNearEdge(final View view) {
        // Chooses the edge by the view's left coordinate against half the screen width; on a 1080
        // px screen, a view at left 700 goes right and one at left 300 goes left.
        if (view.getLeft() < DisplayUtil.getScreenWidth(context) / 2) {
            // Slides left by the view's own left offset, so it ends at x 0.
            TranslateAnimation animation = new TranslateAnimation(0, -view.getLeft(), 0, 0);
            animation.setDuration(300);
            animation.setRepeatCount(0);
            // Fill-after keeps the shifted drawing in place until onAnimationEnd replaces it with
            // real margins; without it, the view would flash back to its old spot.
            animation.setFillAfter(true);
            animation.setRepeatMode(0);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clears the animation before setting margins, so the translation is not drawn
                    // on top of the new position.
                    view.clearAnimation();
                    // 使用Margin进行定位解决了动画后的位置复位问题。
                    // 因为在前面设置了margin值，这里在动画完成后给设置一下Margin值就不会有问题
                    RelativeLayout.LayoutParams lpFeedback = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    lpFeedback.setMargins(0,view.getTop(),0,0);
                    view.setLayoutParams(lpFeedback);
                    view.postInvalidateOnAnimation();
                    // 保存位置
                    lastPosition[0] = 0;
                    // These stored values feed setFloatDragViewParams the next time a view is
                    // added.
                    lastPosition[1] = view.getTop();
                }
            });
            view.startAnimation(animation);
        } else {
            // Distance to the right edge; for example, screen 1080, left 700 and width 100 give
            // 280, ending at left 980.
            TranslateAnimation animation = new TranslateAnimation(0, DisplayUtil.getScreenWidth(context) - view.getLeft() - view.getWidth(), 0, 0);
            animation.setDuration(300);
            animation.setRepeatCount(0);
            animation.setRepeatMode(0);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.clearAnimation();
                    // 使用Margin进行定位解决了动画后的位置复位问题。
                    // 因为在前面设置了margin值，这里在动画完成后给设置一下Margin值就不会有问题
                    RelativeLayout.LayoutParams lpFeedback = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Uses getScreenWidth at this point rather than the cached mScreenWidth that
                    // bounds drags.
                    lpFeedback.setMargins(DisplayUtil.getScreenWidth(context) - view.getWidth(),view.getTop(),0,0);
                    view.setLayoutParams(lpFeedback);
                    view.postInvalidateOnAnimation();
                    // 保存位置
                    lastPosition[0] = DisplayUtil.getScreenWidth(context) - view.getWidth();
                    lastPosition[1] = view.getTop();
                }
            });
            view.startAnimation(animation);
        }
    }

    private void setScreenHW(Activity context) {
        // Runs its body only while the height is still -1, so the static size is measured once per
        // process.
        if (mScreenHeight < 0) {
            mScreenWidth = DisplayUtil.getScreenWidth(context);
            mScreenHeight = DisplayUtil.getScreenHeight(context) - DisplayUtil.getStatusBarHeight(context);
        }
    }

}
