/*
 * Replaces a solid-colour background with a GradientDrawable of the same colour, then keeps its
 * corner radius at half the view's shorter side.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆形/胶囊形底色的文字（审批时间轴上的节点）：布局里设的纯色背景画成圆角，圆角半径为高度的一半
 */
public class RoundTextView extends AppCompatTextView {

    /**
     * Null when the layout gave no plain colour background; the view then keeps its original
     * background and is never rounded.
     */
    private GradientDrawable roundBackground;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = getBackground();
        // Only ColorDrawable is converted; images, shapes and selectors are left as they are.
        if (background instanceof ColorDrawable) {
            roundBackground = new GradientDrawable();
            roundBackground.setColor(((ColorDrawable) background).getColor());
            setBackground(roundBackground);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (roundBackground != null) {
            // The shorter side decides the shape. For 100×40 the radius is 20, giving a capsule;
            // for 40×40 it is 20 as well, giving a circle.
            roundBackground.setCornerRadius(Math.min(w, h) / 2f);
        }
    }
}
