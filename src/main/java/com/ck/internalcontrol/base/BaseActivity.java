/*
 * Shared base for screens. onCreate sets the layout from setContentId, binds views with
 * ButterKnife and injects ARouter extras. It then runs initToolbar, initViews, initObserver and
 * initDataObserver in that order, so every hook sees bound views and injected fields. RxJava work
 * registered through addSubscribe is cleared in onDestroy. Session values kept in TempDataManager,
 * ModuleUserInfo and CoreManage are written to the saved-state Bundle and put back on restore,
 * each only when non-empty.
 */
package com.ck.internalcontrol.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.CoreManage;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.internalcontrol.utils.ModuleUserInfo;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until the first addSubscribe call, which is why unSubscribe checks for null before
     * clearing.
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * Built at most once by createLoading and reused by showLoading and dismissLoading.
     */
    private LoadingDialog loadingDialog;

    /**
     * Read by the header back button: true sends the click to finishActivity, false to
     * onBackPressed.
     */
    protected boolean isOnselfBack = false;

    /**
     * Starts the given activity class with a plain intent that carries no extras or flags.
     */
    public static void goTo(Context context, Class<?> mClass) {
        Intent intent;
        intent = new Intent(context, mClass);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, because binding looks views up in
        // it; swapping these two calls leaves the bound fields null.
        setContentView(setContentId());
        ButterKnife.bind(this);
        // Injection runs before the hooks below, so initViews and the later hooks can already read
        // the routed extras.
        ARouter.getInstance().inject(this);
        initToolbar();
        initViews();
        initObserver();
        initDataObserver();
    }

    protected abstract int setContentId();

    /**
     * clear disposes the held subscriptions but keeps the container usable, so addSubscribe can
     * still add to it afterwards.
     */
    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    // 添加订阅
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void initToolbar() {
        initHeader();
    }

    protected void initDataObserver() {

    }

    protected void initViews() {

    }

    protected void initObserver() {

    }

    /**
     * Empty hook that onDestroy calls last; list subclasses override it to stop their refresh and
     * load-more animations.
     */
    protected void finishRefresh() {

    }

    protected void finishActivity() {

    }

    /**
     * Opens an ARouter path with msg, qrcode as address_code and pid as address_id as string
     * extras; a path that StringUtil.isEmpty accepts returns without navigating.
     */
    protected void gotoRouter(String path, String msg, String qrcode,String pid) {
        //校验参数
        if (StringUtil.isEmpty(path))
            return;
        ARouter.getInstance()
                .build(path)
                .withString("msg", msg)
                .withString("address_code", qrcode)
                .withString("address_code", qrcode)
                .withString("address_id", pid)
                .navigation();
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cleared before super.onDestroy, so pending streams stop delivering to
        // this activity as it goes away.
        unSubscribe();
        super.onDestroy();
        finishRefresh();
    }

    /**
     * Acts only when the layout has head_view. Its height becomes the status bar height plus
     * DisplayUtil.dp2px(this, 44), and its top padding becomes the status bar height. For example,
     * a status bar of 72 and a dp2px result of 132 give a header 204 tall, with 132 left below the
     * bar.
     */
    protected void initHeader() {
        RelativeLayout headView = findViewById(R.id.head_view);
        ImageView ivTopBg = (ImageView) findViewById(R.id.iv_top_bg);
        if (headView != null) {
            // A transparent status bar with no window fitting lets the header draw behind the bar;
            // the padding set below keeps its content clear of it.
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(false).init();
            ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
            // This cast needs head_view to sit inside a RelativeLayout; any other parent throws
            // ClassCastException.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) layoutParams;
            linearParams.height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 44);
            headView.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            if (ivTopBg != null) {
                ViewGroup.LayoutParams layoutParamsBg = ivTopBg.getLayoutParams();
                RelativeLayout.LayoutParams linearParamsBg = (RelativeLayout.LayoutParams) layoutParamsBg;
                linearParamsBg.height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 44);
                ivTopBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // Any layout with head_view must also contain backParent, or the listener call below
            // throws NullPointerException.
            RelativeLayout backParent = (RelativeLayout) findViewById(R.id.backParent);

            backParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOnselfBack){
                        finishActivity();
                    }else {
                        onBackPressed();
                    }
                }
            });
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only non-empty values are stored, except baseurl, which is always written even when
        // null.
        String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
        String mCurTurnsNo = TempDataManager.getInstance().getCurTurnsNo();
        if (!TextUtils.isEmpty(mCurTurnsId)) {
            outState.putString("mCurTurnsId", mCurTurnsId);
        }
        if (!TextUtils.isEmpty(mCurTurnsNo)) {
            outState.putString("mCurTurnsNo", mCurTurnsNo);
        }
        outState.putString("baseurl", CoreManage.getBaseUrl());
        String userToken = ModuleUserInfo.getInstance().getUserToken();
        String userId = ModuleUserInfo.getInstance().getUserId();
        String userAccount = ModuleUserInfo.getInstance().getUserAccount();
        String appVersion = ModuleUserInfo.getInstance().getAppVersion();
        if (!TextUtils.isEmpty(userToken)) {
            outState.putString("userToken", userToken);
        }
        if (!TextUtils.isEmpty(userId)) {
            outState.putString("userId", userId);
        }


        if (!TextUtils.isEmpty(userAccount)) {
            outState.putString("userAccount", userAccount);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            outState.putString("appVersion", appVersion);
        }
        // The custom keys are already in outState, and the exception from the framework save is
        // caught and ignored, so those keys are kept either way.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {


        // super runs first, then each value is copied back only when its key is present and
        // non-empty, so a missing key leaves the current in-memory value as it is. Any exception
        // stops restoration at that step and is not reported.
        try {
            super.onRestoreInstanceState(savedInstanceState);
            if (savedInstanceState == null) return;
            String mCurTurnsId = savedInstanceState.getString("mCurTurnsId");
            String mCurTurnsNo = savedInstanceState.getString("mCurTurnsNo");
            if (!TextUtils.isEmpty(mCurTurnsId)) {
                TempDataManager.getInstance().setCurTurnsId(mCurTurnsId);
            }
            if (!TextUtils.isEmpty(mCurTurnsNo)) {
                TempDataManager.getInstance().setCurTurnsNo(mCurTurnsNo);
            }
            if (!TextUtils.isEmpty(savedInstanceState.getString("baseurl"))) {
                CoreManage.setBaseUrl(savedInstanceState.getString("baseurl"));
            }
            String userToken = savedInstanceState.getString("userToken");
            String userId = savedInstanceState.getString("userId");
            String userAccount = savedInstanceState.getString("userAccount");
            String appVersion = savedInstanceState.getString("appVersion");
            if (!TextUtils.isEmpty(userToken)) {
                ModuleUserInfo.getInstance().setUserToken(userToken);
            }
            if (!TextUtils.isEmpty(userId)) {
                ModuleUserInfo.getInstance().setUserId(userId);
            }
            if (!TextUtils.isEmpty(userAccount)) {
                ModuleUserInfo.getInstance().setUserAccount(userAccount);
            }
            if (!TextUtils.isEmpty(appVersion)) {
                ModuleUserInfo.getInstance().setAppVersion(appVersion);
            }
        } catch (Exception e) {


        }


    }

    /**
     * cancelBack goes to setCancelable, so false keeps the back key from closing the dialog; show
     * is skipped when the dialog is already visible, so repeated calls do not stack.
     */
    protected void showLoading(boolean cancelBack) {
        createLoading();
        if (loadingDialog != null) {

            loadingDialog.setCancelable(cancelBack);

            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    protected void createLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .create();
        }
    }


    /**
     * Does nothing if createLoading has never run.
     */
    protected void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.cancel();
    }

    /**
     * Replaces the hint of editText with str drawn at size dp along its whole length, and leaves
     * the size of typed text unchanged.
     */
    public void setEditTextHintSize(final EditText editText, String str, int size) {
        SpannableString ss = new SpannableString(str);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

}
