/*
 * An edit text whose end-side compound drawable acts as a dropdown toggle. setAdapter creates the
 * ListPopupWindow once, anchors it to this view, swaps in the adapter, and shows the arrow only
 * when the adapter has items. onTouchEvent treats an ACTION_UP over the arrow as a toggle for that
 * popup. Choosing an item writes its toString into the field and closes the popup.
 */
package com.example.shimaostaff.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.example.shimaostaff.R;

/**
 * 带下拉历史的输入框（登录页账号）：有历史时右侧显示下拉箭头，点箭头在输入框下方列出 setAdapter 的内容，
 * 点某一项把它填入输入框。
 */
public class DropEditText extends AppCompatEditText {

    /**
     * Created on the first setAdapter call; until then it is null, which turns off the arrow
     * toggle.
     */
    private ListPopupWindow popupWindow;
    private ListAdapter adapter;

    public DropEditText(Context context) {
        super(context);
    }

    public DropEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // The popup and its item listener are built once and reused; later calls only replace the
        // adapter and the arrow.
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(getContext());
            popupWindow.setAnchorView(this);
            popupWindow.setModal(true);
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object item = parent.getItemAtPosition(position);
                    // A null item clears the field; the cursor is then moved to the end of the new
                    // text.
                    setText(item == null ? "" : item.toString());
                    if (getText() != null) {
                        setSelection(getText().length());
                    }
                    popupWindow.dismiss();
                }
            });
        }
        popupWindow.setAdapter(adapter);
        Drawable arrow = null;
        // The arrow is shown only when the count is greater than 0; a null or empty adapter
        // removes it, which also stops the touch toggle.
        if (adapter != null && adapter.getCount() > 0) {
            arrow = ContextCompat.getDrawable(getContext(), R.mipmap.ic_dropdown_normal);
        }
        // Keeps the start, top and bottom drawables and replaces only the end slot (index 2).
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], arrow, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable arrow = getCompoundDrawablesRelative()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && arrow != null && popupWindow != null
                && event.getX() >= getWidth() - getPaddingRight() - arrow.getIntrinsicWidth()) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else if (adapter != null && adapter.getCount() > 0) {
                popupWindow.show();
            }
            // Returns true for every tap on the arrow, including when the adapter is empty and
            // nothing is shown.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
