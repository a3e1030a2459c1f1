/*
 * Clips the image to a rounded rectangle each time it draws. The path is rebuilt from the current
 * width and height, so it follows any resize, while the radius is computed once when the view is
 * constructed.
 */
package com.example.shimaostaff.opendoor.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片，四个角按 8dp 裁成圆角。
 */
public class RoundRectImageView extends AppCompatImageView {

    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DisplayUtil.dp2px(context, 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to the image's own drawing, so later drawing on the same
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
