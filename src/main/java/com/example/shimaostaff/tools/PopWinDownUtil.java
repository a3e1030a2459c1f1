/*
 * Wraps a focusable full-width PopupWindow that is shown below an anchor view. show() sets the
 * height to the space between the anchor's bottom and the bottom of the visible window frame, then
 * drops the window down. Both hide() and an outside tap dismiss it, and the window's dismiss
 * listener forwards to the optional OnDismissLisener.
 */
package com.example.shimaostaff.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉弹窗：内容铺在 anchor 下方、占满到可见区域底部；点弹窗外部关闭。
 * 关闭时（无论 hide() 还是点外部）回调 OnDismissLisener。
 */
public class PopWinDownUtil {

    private final PopupWindow popupWindow;
    private final View anchor;
    private OnDismissLisener onDismissLisener;

    public PopWinDownUtil(Context context, View contentView, View anchor) {
        this.anchor = anchor;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent background together with outside-touchable lets a tap outside the content
        // dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener is read at dismiss time, so it can be set or replaced after
                // construction.
                if (onDismissLisener != null) {
                    onDismissLisener.onDismiss();
                }
            }
        });
    }

    public void show() {
        // A repeated show() while the window is showing is ignored, so the height is not
        // recomputed.
        if (popupWindow.isShowing()) {
            return;
        }
        // 高度取 anchor 底部到可见区域底部，MATCH_PARENT 在 7.0 以上会盖住整个屏幕
        Rect visible = new Rect();
        anchor.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // With visible bottom 1800, anchor top 300 and anchor height 100, the height is 1400. If
        // the anchor reaches the visible bottom, the previous height is kept (MATCH_PARENT on the
        // first show).
        int height = visible.bottom - (location[1] + anchor.getHeight());
        if (height > 0) {
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor);
    }

    public void hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnDismissListener(OnDismissLisener onDismissLisener) {
        this.onDismissLisener = onDismissLisener;
    }

    public interface OnDismissLisener {
        void onDismiss();
    }
}
