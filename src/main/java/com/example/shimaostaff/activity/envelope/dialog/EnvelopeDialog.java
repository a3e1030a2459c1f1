/*
 * Shows a popup image for one envelope task and holds the user on it for a countdown before it can
 * be closed. The image path is read from a JSON string in the bean and loaded with Glide under the
 * common base URL. A Timer ticks every second and posts to a Handler, which updates the countdown
 * text and shows the close button once the count reaches zero. Closing the popup or tapping the
 * image reports the task to the presenter with isRead 0 or 1, then dismisses; tapping the image
 * also opens the task's web page.
 */
package com.example.shimaostaff.activity.envelope.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.envelope.PictureUrlBean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.opendoor.weight.RoundRectImageView;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

public class EnvelopeDialog extends BaseDialog<EnvelopeDialogContract.View, EnvelopeDialogPresenter> implements View.OnClickListener, EnvelopeDialogContract.View {

    private TextView mTvCountDown;
    private ImageView mIvClose;
    private RoundRectImageView mIvPic;

    /**
     * Source of the task id, the picture JSON and the countdown seconds; only the bean constructor
     * sets it.
     */
    private EnvelopeDialogBean.ValueBean valueBean;
    /**
     * Seconds left, changed only inside the runnables posted to handler; it stays 0 unless the
     * bean constructor sets it.
     */
    private int countDown = 0;

    public EnvelopeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public EnvelopeDialog(Context context, EnvelopeDialogBean.ValueBean valueBean) {
        super(context);
        this.valueBean = valueBean;
        this.countDown = valueBean.getCount_down();
    }

    protected EnvelopeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_envelope_layout);
        // Taps outside the dialog are ignored, so the popup stays up until the user acts on it.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    private void initView() {
        mTvCountDown = findViewById(R.id.tv_count_down);
        mIvClose = findViewById(R.id.iv_close);
        mIvPic = findViewById(R.id.iv_pic);

        mIvClose.setOnClickListener(this);
        mIvPic.setOnClickListener(this);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void initData() {

        String picture_url = valueBean.getPicture_url();
        // A picture_url of the form "[{...}]" is unwrapped to "{...}" so that Gson can read it as
        // a single PictureUrlBean; a string that is already a plain object passes through
        // unchanged.
        if (picture_url.startsWith("[") && picture_url.endsWith("]")) {
            picture_url = picture_url.substring(1, picture_url.length() - 1);
        }
        PictureUrlBean pictureUrlBean = new Gson().fromJson(picture_url, PictureUrlBean.class);
        Glide.with(getContext())
                .load(Consts.commonBaseUrl + "media/" + pictureUrlBean.getPath())
                .into(mIvPic);

        // Ticks once per second; at zero the countdown text is hidden and the close button shown
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own background thread, so every view
                // change is posted to handler instead of being made here.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With countDown 3 the ticks show 3, 2 and 1. At 0 the text is hidden, the
                        // close button is shown and the timer is cancelled. That last tick still
                        // sets the text and moves the count to -1, but the text is already gone.
                        if (countDown <= 0) {
                            mTvCountDown.setVisibility(View.GONE);
                            mIvClose.setVisibility(View.VISIBLE);
                            timer.cancel();
                        }
                        mTvCountDown.setText("倒计时" + countDown + "s后关闭");
                        countDown--;
                    }
                });
            }
        }, 0, 1000);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The close button reports isRead 0 and isPop 1, which marks the popup as shown
                // but not opened.
                mPresenter.getRead(valueBean.getTask_id(), 0, 1);
                dismiss();
                break;
            case R.id.iv_pic:
                // The user token is read from shared preferences under "UserToken" (empty if
                // absent) and added as a query parameter next to taskId.
                String url = Consts.commonBaseUrl + "h5-ext/rich.html?taskId=" + valueBean.getTask_id() + "&token=" + SPUtil.getString(getContext(), "UserToken", "");
                PaiGongDanDBWebActivity.start(getContext(), url);
                mPresenter.getRead(valueBean.getTask_id(), 1, 1);
                dismiss();
                break;
        }
    }

    /**
     * new Handler() binds to the looper of the thread that builds the dialog, and the countdown
     * runnables run on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        // Each time a cancel listener is set, any tick runnables still waiting in handler's queue
        // are removed.
        handler.removeCallbacksAndMessages(null);
    }
}
