/*
 * Shows the signed-in user's profile from three requests. An account lookup fills name, account,
 * phone and photo; a slogan request fills the slogan; a user-details request fills project, divide
 * and first job. onCreate reads the account and user id from the "SP_PEOPLE" preferences, and
 * onResume sends the requests, so the data reloads each time the screen returns to the foreground,
 * including after the change-head and edit-slogan screens it opens. Each response handler writes
 * straight into the bound views, and errors are ignored.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.GetUserByccountBean;
import com.example.shimaostaff.bean.UCUserDetailsBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.view.ChangeHeadActivity;
import com.example.shimaostaff.view.MyApplication;

import okhttp3.Call;

/**
 * 类名称：PersonalInformationActivity
 * 类描述：个人信息界面
 */

public class PersonalInformationActivity extends AppCompatActivity
{

    @BindView(R.id.personinfo_iv_head)
    ImageView personinfoIvHead;
    @BindView(R.id.personinfo_ll_changehead)
    LinearLayout personinfoLlChangehead;
    @BindView(R.id.personinfo_tv_account)
    TextView personinfoTvAccount;
    @BindView(R.id.personinfo_tv_name)
    TextView personinfoTvName;
    @BindView(R.id.personinfo_tv_phone)
    TextView personinfoTvPhone;
    @BindView(R.id.personinfo_tv_slogan)
    TextView personinfoTvSlogan;
    @BindView(R.id.personinfo_ll_slogan)
    LinearLayout personinfoLlSlogan;
    @BindView(R.id.personinfo_tv_star)
    TextView personinfoTvStar;
    @BindView(R.id.personinfo_tv_ranking)
    TextView personinfoTvRanking;
    @BindView(R.id.personinfo_tv_object)
    TextView personinfoTvObject;
    @BindView(R.id.personinfo_tv_divide)
    TextView personinfoTvDivide;
    @BindView(R.id.personinfo_tv_job)
    TextView personinfoTvJob;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private String UserName;
    private String account;
    private String UserId;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, PersonalInformationActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinformation);
        // From API 21 the layout extends under transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        account = sp.getString("UserAccount", "");
        // Only the last of these three assignments takes effect, so UserId holds the stored
        // "UserId" value, or "" if absent.
        UserId = sp.getString("UserId","");
        UserId = sp.getString("DiKuaiValue","");
        UserId = sp.getString("UserId","");
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the profile after returning from the
        // screens opened by onViewClicked.
        initData();
    }
    private void initData() {
        // The account read in onCreate is appended to the URL; an empty account gives the bare
        // URL.
        RequestData.getRequest(Constants.UrlxcgdGetUserByccount + account, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String s) {
                GetUserByccountBean getUserByccountBean = JSON.parseObject(s, GetUserByccountBean.class);
                personinfoTvName.setText(getUserByccountBean.getFullname());
                if (getUserByccountBean.getPhoto()==null||getUserByccountBean.getPhoto().isEmpty()){
                    // A missing or empty photo shows the placeholder drawable; otherwise the photo
                    // path is loaded under the base URL's "media/" path, with the same placeholder
                    // on load failure. Using the application context ties the load to the app
                    // rather than to this activity's lifecycle.
                    Glide.with(getApplicationContext()).load(R.drawable.headzhanwei).into(personinfoIvHead);
                } else {
                    Glide.with(getApplicationContext())
                            .load(Consts.commonBaseUrl + "media/" + getUserByccountBean.getPhoto())
                            .apply(new RequestOptions().error(R.drawable.headzhanwei))
                            .into(personinfoIvHead);
                }
                personinfoTvAccount.setText(getUserByccountBean.getAccount());
                personinfoTvPhone.setText(getUserByccountBean.getMobile());
            }
        });
        RequestData.getRequest(Constants.UrlxcgdUserSloganRef + UserId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s) {
                // The response body is shown unchanged as the slogan text.
                personinfoTvSlogan.setText(s);
            }
        });
        // This is the fastjson JSONObject, whose put throws no checked exception, so no try block
        // is needed. The user id comes from MyApplication, not from the preferences, and
        // "devideId" is sent empty.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", MyApplication.get().userId());
        jsonObject.put("devideId","");
        RequestData.getRequest(jsonObject.toString(), Constants.UrlxcgdUCuserDetails, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s) {
                UCUserDetailsBean ucUserDetailsBean = JSON.parseObject(s,UCUserDetailsBean.class);
                personinfoTvObject.setText(ucUserDetailsBean.getValue().getProjectName());
                personinfoTvDivide.setText(ucUserDetailsBean.getValue().getDevideName());
                // Only the first job is shown, and only when the list is non-empty; otherwise the
                // field keeps its previous text. The element is cast to CharSequence.
                if (!ucUserDetailsBean.getValue().getJobs().isEmpty()) {
                    personinfoTvJob.setText((CharSequence) ucUserDetailsBean.getValue().getJobs().get(0));
                }
            }
        });

    }
    private void init() {
        // The back button is wired here rather than through @OnClick; the two clickable rows go
        // through onViewClicked.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick({R.id.personinfo_ll_changehead, R.id.personinfo_ll_slogan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personinfo_ll_changehead:
                ChangeHeadActivity.start(this);
                break;
            case R.id.personinfo_ll_slogan:
                // Passes the currently displayed slogan text to the edit screen.
                EditSloganActivity.start(this,personinfoTvSlogan.getText().toString());
                break;
        }
    }
}
