/*
 * Base screen that makes the system bars transparent, lets content draw beneath them, and resizes
 * an optional header so it spans the status bar plus a 44dp bar. onCreate applies the window flags
 * and then calls initHeader. Subclasses drive one lazily created loading dialog by calling
 * createLoading first and then showLoading and dismissLoading; show and dismiss do nothing until
 * createLoading has run.
 */
package com.example.shimaostaff;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

public class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bar colours can only be set from API 21. The translucent flags are cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so the transparent colours below take effect,
        // while the layout flags let content draw behind both bars.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        initHeader();
    }

    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

    }
    /**
     * Builds the dialog only once; later calls keep the existing instance.
     */
    protected void createLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).create();
        }

    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Finds views in whatever content is already set, so it does nothing when no layout holding
     * head_view is present yet. For example, a 72px status bar plus 44dp mapped to 132px gives a
     * 204px header, and its 72px top padding keeps the content below the status bar. Whenever the
     * layout holds head_view it must also hold backParent.
     */
    protected void initHeader(){
        RelativeLayout headView = (RelativeLayout)findViewById(R.id.head_view);
        ImageView ivTopBg = (ImageView)findViewById(R.id.iv_top_bg);

        if (headView != null){
            ImmersionBar.with(this).
                    transparentStatusBar().
                    statusBarDarkFont(false).
                    fitsSystemWindows(false).init();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headView.getLayoutParams();
            lp.height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this,44);
            headView.setPadding(0, DisplayUtil.getStatusBarHeight(this),0,0);

            if (ivTopBg!=null){
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) ivTopBg.getLayoutParams();
                lp1.height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this,44);
                ivTopBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            RelativeLayout backParent = (RelativeLayout)findViewById(R.id.backParent);

            backParent.setOnClickListener(v -> {
                onBackPressed();
            });
        }
    }
}
