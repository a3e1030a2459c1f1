/*
 * First-run guide: a ViewPager of four full-screen image pages with a row of indicator dots. The
 * last page shows a start button, and a long left swipe there also ends the guide. Ending the
 * guide commits a first-launch flag to the "SP_PEOPLE" preferences, then either logs in silently
 * with the saved account and password or opens LoginActivity. A successful login saves the session
 * in both SharedPreferences and SPUtil, sets the crash-report user id and opens TabActivity. Any
 * failure falls back to the login screen. onCreateView calls initView2, initData and initEvent in
 * that order, because initData fills the dot row that initView2 finds and initEvent reads guids.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.LoginBean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.AccountUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FistGuideActivity extends LuncherBaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreateView through FistGuideActivity_ViewBinding.
     */
    @BindView(R.id.bt_now)
    TextView bt_startExp;
    private ViewPager mVp_Guide;
    private View mGuideRedPoint;
    private LinearLayout mLlGuidePoints;
    private int disPoints;
    /**
     * Index of the selected page. It chooses the highlighted dot and decides whether a swipe ends
     * the guide.
     */
    private int currentItem = 0;

    /**
     * One page and one indicator dot per entry.
     */
    private int[] mPics = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};
    private List<FrameLayout> guids;
    private FistGuideAdapter adapter;
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;

    @Override
    protected void onCreateView(Bundle bundle) {

        setContentView(R.layout.activity_fistguide);
        ButterKnife.bind(this);
        // Shared by the start button, the swipe handler and login().
        sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);

        initView2();
        initData();
        initEvent();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initView() {
        //开始体验
        bt_startExp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty-string defaults make a missing account or password count as absent, which
                // sends the user to the login screen.
                String account = sp.getString("UserAccount", "");
                String password = sp.getString("UserPassword", "");
                editor = sp.edit();
                // commit() writes synchronously, so the flag is stored before the activity
                // finishes below.
                editor.putString("getFistland1", "1");
                editor.commit();
                if (!account.isEmpty() && !password.isEmpty()) {
                    login(account, password);
                } else {
                    Intent intent = new Intent(FistGuideActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

    }

    private void initView2() {
        mVp_Guide = (ViewPager) findViewById(R.id.vp_guide);
        mGuideRedPoint = findViewById(R.id.v_guide_redpoint);
        mLlGuidePoints = (LinearLayout) findViewById(R.id.ll_guide_points);
    }

    private void initData() {
        guids = new ArrayList<FrameLayout>();
        for (int i = 0; i < mPics.length; i++) {

            FrameLayout fl = new FrameLayout(this);
            //设置背景
            fl.setBackgroundResource(mPics[i]);
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            guids.add(fl);

            //添加指示点View

            View v_point = new View(getApplicationContext());
            //设置背景
            v_point.setBackgroundResource(R.drawable.point_smiple);

            // The dots are 6 dp squares. Every dot after the first gets a left margin of 30 raw
            // pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp2Px(6), dp2Px(6));
            //设置边距
            if (i != 0) {
                params.leftMargin = 30;
            }

            //设置属性
            v_point.setLayoutParams(params);

            mLlGuidePoints.addView(v_point);
        }

        adapter = new FistGuideAdapter(getApplicationContext(), guids);
        mVp_Guide.setAdapter(adapter);

        // Highlights dot 0 at the start, since currentItem begins at 0.
        updateCurrentPotColor();
    }

    /**
     * Static, so it is shared by every instance. onDestroy recycles it and nulls it.
     */
    public static Bitmap btp;

    /**
     * Decodes a raw resource at full size into btp and shows it in the given ImageView when both
     * exist. It also remembers the view so onDestroy can clear its background. Any exception,
     * including a missing resource, is only logged.
     */
    public void getBitmapForImgResourse(Context mContext, int imgId, ImageView mImageView) {
        try {
            mMImageView = mImageView;
            InputStream is = mContext.getResources().openRawResource(imgId);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // RGB_565 uses 2 bytes per pixel, so a 1080×1920 image takes 1080*1920*2 = 4,147,200
            // bytes, half of what ARGB_8888 would take.
            options.inPreferredConfig = Bitmap.Config.RGB_565;  //bitmap大小 = 宽*高*像素占用

            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = 1;// 图片大小缩小为原来的1/4 就设置inSampleSize = 4
            btp = BitmapFactory.decodeStream(is, null, options);
            if (btp != null) {
                if (mImageView != null) {
                    mImageView.setImageBitmap(btp);
                }
            }
            is.close();
        } catch (Exception e) {
            Log.e("ck--", "E------" + e.getMessage());
        }
    }

    private ImageView mMImageView;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling and nulling the static bitmap means a later instance never reuses a recycled
        // one.
        if (btp != null) {
            // 判断如果没有被回收
            // 调用recycle()方法
            btp.recycle();
            // 将其置为null
            btp = null;
        }
        if (mMImageView != null) {
            try {
                mMImageView.setBackground(null);
            } catch (Exception e) {
                Log.e("ck--", "E----" + e.getMessage());
            }
        }
        System.gc();
    }

    /**
     * 更新指示点的颜色
     */
    private void updateCurrentPotColor() {
        // Resets every dot, so only the dot at currentItem has point_deep.
        for (int i = 0; i < mLlGuidePoints.getChildCount(); i++) {
            View pointTemp = mLlGuidePoints.getChildAt(i);
            pointTemp.setBackgroundResource(i == currentItem ? R.drawable.point_deep : R.drawable.point_smiple);
        }
    }

    private void initEvent() {
        //监听当添加屏幕布局完成回调
        mGuideRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mGuideRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        mVp_Guide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当页面滚动
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The red point moves by disPoints times the fractional page position. For
                // example, with disPoints 40 and the pager halfway from page 1 to page 2, the
                // margin is 40*1.5 = 60 px. The cast requires the red point's parent to be a
                // RelativeLayout.
                float leftMargin = disPoints * (positionOffset + position);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGuideRedPoint.getLayoutParams();
                layoutParams.leftMargin = Math.round(leftMargin);
                mGuideRedPoint.setLayoutParams(layoutParams);
            }

            //选中页面
            @Override
            public void onPageSelected(int position) {
                // With four pages, the start button is visible only at position 3.
                if (position == guids.size() - 1) {
                    bt_startExp.setVisibility(View.VISIBLE);
                } else {
                    bt_startExp.setVisibility(View.GONE);
                }
                //更新指示点颜色
                currentItem = position;
                updateCurrentPotColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Ends the guide on a long left swipe on the last page. Returning false lets the ViewPager
        // still handle the event.
        mVp_Guide.setOnTouchListener(new View.OnTouchListener() {

            float startX;
            float endX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:    //当抬起时需要判断坐标
                        endX = event.getX();

                        WindowManager wm = (WindowManager) FistGuideActivity.this.getApplicationContext()
                                .getSystemService(Context.WINDOW_SERVICE);
                        Point size = new Point();
                        wm.getDefaultDisplay()
                                .getSize(size);
                        int width = size.x;
                        if (currentItem == guids.size() - 1) {
                            // Integer division: on a 1080 px wide screen, width/4 is 270, so the
                            // finger must move at least 270 px leftward between down and up.
                            if ((startX - endX) >= (width / 4)) {
                                String account = sp.getString("UserAccount", "");
                                String password = sp.getString("UserPassword", "");
                                editor = sp.edit();
                                editor.putString("getFistland1", "1");
                                editor.commit();
                                if (!account.isEmpty() && !password.isEmpty()) {
                                    login(account, password);
                                } else {
                                    Intent intent = new Intent(FistGuideActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key, including back, so the guide can be left only through the start
        // button or the swipe.
        return true;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 6 dp at density 2.75 gives 16.5 +
     * 0.5 = 17 px.
     */
    public int dp2Px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        int px = (int) (dp * density + 0.5f);
        return px;
    }

    /**
     * Sends the credentials as a JSON body with "username" and "password". Both a network error
     * and a reply without a token lead to LoginActivity.
     */
    private void login(String account, String password) {
        JsonObject loginJO = new JsonObject();
        loginJO.addProperty("username", account);
        loginJO.addProperty("password", password);
        RequestData.apiLoginCheck(loginJO.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Intent intent = new Intent(FistGuideActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(String response) {
                // A reply counts as success only if its top-level JSON has a "token" key. Only
                // then is it mapped to LoginBean with Gson.
                if (JSON.parseObject(response).containsKey("token")) {
                    Gson gson = new Gson();
                    LoginBean loginBean = gson.fromJson(response, LoginBean.class);

                    AccountUtil.loginBean = loginBean;

                    // Writes the same five values to SP_PEOPLE here and again through SPUtil
                    // below.
                    editor = sp.edit();
                    editor.putString("UserToken", loginBean.getToken());
                    editor.putString("UserId", loginBean.getUserId());
                    editor.putString("UserName", loginBean.getUsername());
                    editor.putString("UserAccount", account);
                    editor.putString("UserPassword", password);
                    editor.commit();

                    SPUtil.putString(FistGuideActivity.this, "UserToken", loginBean.getToken());
                    SPUtil.putString(FistGuideActivity.this, "UserId", loginBean.getUserId());
                    SPUtil.putString(FistGuideActivity.this, "UserName", loginBean.getUsername());
                    SPUtil.putString(FistGuideActivity.this, "UserAccount", account);
                    SPUtil.putString(FistGuideActivity.this, "UserPassword", password);
                    CrashReport.setUserId(loginBean.getUserId());

                    Intent intent = new Intent(FistGuideActivity.this, TabActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(FistGuideActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

}
