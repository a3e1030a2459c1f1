/*
 * Draws a translucent grey overlay with a centred hint text, a transparent circular window, and a
 * blue 90° arc that turns around the window. startFunction schedules a Timer every 2 ms that sends
 * message 1 to a handler on the thread that created the view. The handler advances start_index by
 * one degree and redraws. stopFunction cancels the timer and redraws once. The handler holds the
 * view weakly, so queued messages do not keep it alive.
 */
package com.dorrira.facesdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class FaceView extends View {
    private Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Timer timer;
    private int colorBg = 0x7ad0d0d0;
    private int colorCycle = 0xff358dff;

    private int start_index = 0;

    public FaceView(Context context) {
        super(context);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int width = this.getWidth();
        int height = this.getHeight();
        paint.setColor(colorBg);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(colorCycle);
        // Used only to place the text. Example: a width of 1080 centres it at (510, 510).
        RectF rectCircle = new RectF(20, 20, width - 80, width - 80);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);
        paint.setTextSize(50);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = "把脸移入框内, 保持适当距离";
        float baseLineY = rectCircle.centerY()
                + (paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2f
                - paint.getFontMetrics().bottom;
        canvas.drawText(text, rectCircle.centerX(), baseLineY, paint);


        //画个圆圈
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        // Uses integer division. Example: for a 1080 x 1920 view the values are 135, 1152 - 405,
        // 945 and 1152 + 405, so the ring has radius 405 and centre (540, 1152).
        RectF rectF = new RectF(width / 8, height / 5 * 3 - (width / 8 * 3), width / 8 * 7, height / 5 * 3 + (width / 8 * 3));

        // start_index grows by one per tick; drawArc treats it as degrees clockwise from three
        // o'clock.
        canvas.drawArc(rectF, start_index, 90, false, paint);

        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The CLEAR circle of radius 395 sits just inside the 10-pixel ring, which spans 400 to
        // 410, so it removes the grey fill without touching the arc.
        canvas.drawCircle(width / 2, height / 5 * 3, width / 8 * 3 - 10, eraser);
        eraser.setXfermode(null);
    }


    public void startFunction() {
        // The null check stops a second call from starting a second timer.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(1);

                }
            }, 2, 2);
        }
    }

    public void stopFunction() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            // Redraws only if a timer was running, so the arc stops at its current angle.
            invalidate();
        }

    }


    private final MyHandler mHandler = new MyHandler(this);
    private static class MyHandler extends Handler {
        private WeakReference<FaceView> mFaceView;
        private MyHandler(FaceView faceView) {
            mFaceView = new WeakReference<FaceView>(faceView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FaceView faceView = mFaceView.get();
            if (faceView != null) {
                switch (msg.what) {
                    // Only message 1 is handled; any other message is ignored.
                    case 1:
                        faceView.start_index++;
                        faceView.invalidate();
                        break;
                }
            }
        }

    }




}
