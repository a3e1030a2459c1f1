/*
 * Shows the signed-in staff member's profile page and routes its menu taps to other screens. User
 * identity comes from the "SP_PEOPLE" preferences when the view is created. initData then sends
 * three independent GET requests that fill the photo, slogan and done-order count, and it runs
 * again whenever the fragment becomes visible. On each resume the presenter's getUser runs, and
 * its success callback overwrites the name and address labels. setSelect shows a loading dialog
 * and runs an auth check; on failure that check sends the user to LowPowerActivity and finishes
 * the host activity.
 */
package com.example.shimaostaff.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.LowPowerActivity;
import com.example.shimaostaff.activity.PersonalInformationActivity;
import com.example.shimaostaff.activity.SettingActivity;
import com.example.shimaostaff.bean.GetUserByccountBean;
import com.example.shimaostaff.bean.LoginBean;
import com.example.shimaostaff.bean.UserBean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.approval.ApprovalEntryActivity;
import com.example.shimaostaff.ckaddpage.contact.ContactUsActivity;
import com.example.shimaostaff.health.HealthSubmitActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.opendoor.FaceEntryActivity;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.TabActivity;
import com.google.gson.Gson;
import com.briroza.platform.innerea.activity.WYMapGPSActivity;

import okhttp3.Call;

/**
 * Implements the contract's View: presenter results arrive in getUserSuccess and getUserFailed,
 * while initData calls RequestData directly without going through the presenter.
 */
public class MineFragment extends MVPBaseFragment<MineContract.View, MinePresenter> implements MineContract.View {

    /**
     * Filled by MineFragment_ViewBinding during ButterKnife.bind, and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.mine_tv_slogan)
    TextView mineTvSlogan;
    @BindView(R.id.done_tv_num)
    TextView doneTvNum;
    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.mine_rl_head)
    RelativeLayout mineRlHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_address)
    TextView tvMineAddress;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.ll_checkin)
    LinearLayout llCheckin;

    /**
     * Built lazily on the first setSelect call and reused after that; until then it stays null,
     * and dismiss returns without doing anything.
     */
    private LoadingDialog loadingDialog;

    /**
     * Read once per onCreateView; each value defaults to an empty string, in which case the
     * request URLs below are just their prefixes.
     */
    private String UserAccount;
    private String UserToken;
    private String UserName;
    private String UserId;
    /**
     * The same preferences file into which getUserSuccess and initData write "fullname".
     */
    private SharedPreferences sp;
    private int isNightPattern=0;
    private  String nightPushRecordId="";
    /**
     * Stays false until onCreateView runs, so onUserVisible cannot start initData before the view
     * fields are bound.
     */
    private boolean isRead=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        isRead=true;
        // Must come before any use of the bound fields, including the Glide call and setText
        // below.
        ButterKnife.bind(this, rootView);
        sp=getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        UserAccount=sp.getString("UserAccount","");
        UserToken=sp.getString("UserToken","");
        UserName=sp.getString("UserName","");
        UserId=sp.getString("UserId","");
        // A circular placeholder is drawn at once, so the head image is never empty while
        // initData's photo request is pending.
        Glide.with(getContext()).load(R.drawable.headzhanwei).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivMineHead);
        // The account is shown as the name until getUserSuccess replaces it with the full name.
        tvMineName.setText(UserAccount);
        initData();
        return rootView;
    }
    /**
     * Returns an empty string when the package manager cannot find this app's own package.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        // Re-running initData on each return to visibility refreshes the photo, slogan and count
        // without recreating the view.
        if (isRead){
            initData();
        }
    }


    /**
     * The dialog shown here is closed by checkAuth's callbacks on every path, including network
     * errors.
     */
    public void setSelect(){
        if (loadingDialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(getActivity());
            loadingDialog = builder.create();
        }
        loadingDialog.show();
        checkAuth();
    }

    /**
     * Passes only when the reply has a "state" key and LoginBean.isState() is true; that path sets
     * Consts.no_low_power. Any other reply opens LowPowerActivity with false and finishes the host
     * activity. A network error only closes the dialog and leaves the flag unchanged.
     */
    public void checkAuth(){
        RequestData.UrlloginCheckEd(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MineFragment.this.dismiss();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The body is parsed twice: the fastjson object checks that the key exists, and
                // the Gson bean supplies its boolean value. Both checks must pass.
                JSONObject jsonObject = JSON.parseObject(response);
                LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                if (loginBean != null &&jsonObject.containsKey("state")&&loginBean.isState()) {
                    MineFragment.this.dismiss();
                    Consts.no_low_power = true;
                } else {
                    MineFragment.this.dismiss();
                    LowPowerActivity.start(getActivity(),false);
                    getActivity().finish();
                }
            }
        });
    }
    /**
     * Can be called before any dialog exists, and it only dismisses a dialog that is currently
     * showing.
     */
    public void dismiss() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void getUserSuccess(final UserBean userbean) {
        // Only a non-null full name is saved; the labels are still posted in any case.
        if (userbean != null && userbean.getFullname() != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("fullname",userbean.getFullname());
            // commit writes synchronously, so code that reads "SP_PEOPLE" afterwards sees the new
            // name.
            editor.commit();
        }
        // Posting to the UI thread keeps the label updates correct whichever thread the presenter
        // uses to call back.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvMineName.setText(userbean.getFullname());
                tvMineAddress.setText(userbean.getAddress());
            }
        });
    }

    @Override
    public void getUserFailed() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Resets the address to its fixed prefix on every resume, so an old address is not shown
        // while the presenter request is in flight.
        tvMineAddress.setText("地块: ");
        // Passes the URL prefix and the account separately, whereas initData joins them into one
        // URL itself.
        mPresenter.getUser(Constants.UrlxcgdGetUserByccount, UserAccount);
    }
    /**
     * Sends three GETs with no ordering between them; each callback updates only its own view, and
     * errors are ignored, which keeps the previous values.
     */
    private void initData() {
        // The URL is the prefix followed directly by the account, for example prefix + "a1" for
        // the account "a1".
        RequestData.getRequest(Constants.UrlxcgdGetUserByccount + UserAccount, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                GetUserByccountBean getUserByccountBean = JSON.parseObject(response, GetUserByccountBean.class);
                if (getUserByccountBean != null && getUserByccountBean.getFullname()!=null)
                {
                    SharedPreferences.Editor editor=sp.edit();
                    editor.putString("fullname",getUserByccountBean.getFullname());
                    editor.commit();
                    // The mobile number is saved through SPUtil only under the same condition as
                    // the full name, that is, when the full name is non-null.
                    SPUtil.putString(getActivity(),"SP_KEY_USER_MOBILE",getUserByccountBean.getMobile());
                }
                // The photo path is appended to Consts.commonBaseUrl + "media/", so "p/1.jpg"
                // loads base + "media/p/1.jpg". If loading fails, the error request shows the
                // circular placeholder. With no photo, the placeholder from onCreateView stays.
                if (getUserByccountBean != null && getUserByccountBean.getPhoto() != null &&!getUserByccountBean.getPhoto().isEmpty()) {
                    Glide.with(getContext()).load(Consts.commonBaseUrl + "media/" + getUserByccountBean.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .error(Glide.with(getContext()).load(R.drawable.headzhanwei).apply(RequestOptions.bitmapTransform(new CircleCrop())))
                            .into(ivMineHead);
                }
            }
        });

        RequestData.getRequest(Constants.UrlxcgdUserSloganRef + UserId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                String signature;
                // An empty or null body shows a fixed placeholder; any other body is shown as raw
                // text, without JSON parsing.
                if (TextUtils.isEmpty(response)) {
                    signature = "这个人很懒什么都没有写";
                } else {
                    signature = response;
                }
                mineTvSlogan.setText(signature);
            }
        });

        RequestData.getRequest(Constants.UrlxcgdGetOrderDoneCount + UserId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                // The raw body is shown with a fixed suffix appended, so "12" becomes "12单".
                doneTvNum.setText(response + "单");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * One handler serves all eight bound click targets and dispatches on the view id; most cases
     * log a UMUtils event and then open a screen.
     */
    @OnClick({R.id.mine_rl_head,R.id.ll_checkin,R.id.ll_yijianfankui,R.id.ll_setting, R.id.ll_setting_info, R.id.ll_my_approval,R.id.ll_health,R.id.ll_input_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mine_rl_head:
                readyGo(PersonalInformationActivity.class);
                break;
            case R.id.ll_checkin:
                // The event is logged before the checks. Nothing more happens unless the host is a
                // TabActivity. With a valid token, the map screen opens only after the permission
                // grant; without one, the host's message or a fixed fallback is shown.
                UMUtils.onEvent(getActivity(),"employeeAttendance");
                if (getActivity() instanceof TabActivity){
                    if (((TabActivity) getActivity()).isCheckinTokenVaild){
                        verifyPermissions();
                    }else {
                        if(!TextUtils.isEmpty(((TabActivity) getActivity()).cheinkInTokenMsg)){
                            ToastUtil.show(((TabActivity) getActivity()).cheinkInTokenMsg);
                        }else {
                            ToastUtil.show("校验token失败！");
                        }
                    }
                }
                break;
            case R.id.ll_yijianfankui:
                UMUtils.onEvent(getActivity(),"cleanReporting");
                ContactUsActivity.goTo(getContext(), ContactUsActivity.class);
                break;
            case R.id.ll_setting:
                UMUtils.onEvent(getActivity(),"setup");
                SettingActivity.start(getContext());
                break;
            case R.id.ll_setting_info:
                // Appends the account as the Userid query value of a web page URL; unlike most
                // cases here, no analytics event is logged.
                PublicWebActivity.start(getActivity(), "https://corp.example/Home/PIndex#/MDS_Hr_Person/Subjoin?Userid="+UserAccount);
                break;
            case R.id.ll_my_approval:
                UMUtils.onEvent(getActivity(),"myApprove");
                ApprovalEntryActivity.goTo(getContext());
                break;
            case R.id.ll_health:
                UMUtils.onEvent(getActivity(),"healthReport");
                HealthSubmitActivity.start(getContext());
                break;
            case R.id.ll_input_face:
                UMUtils.onEvent(getActivity(),"faceEntry");
                // Started through the host activity, so no result comes back to this fragment.
                Intent intent = new Intent(getActivity(), FaceEntryActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }
    public void verifyPermissions(){
        // Request code 100 must match the check in onRequestPermissionsResult, or the map screen
        // never opens.
        requestPermissions(TabActivity.PERMISSIONS_STORAGE, 100);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code get no handling beyond super.
        if (requestCode==100){
            for (int i = 0; i < grantResults.length; i++) {
                // The same PERMISSIONS_STORAGE array was requested, so index i names the matching
                // permission. The first denial shows a long toast with that name and stops.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(getActivity(), TabActivity.PERMISSIONS_STORAGE[i] + "权限未开启", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // Reached only when no result was denied; the extra "flag" is set to 0.
            Intent intent=new Intent(getActivity(), WYMapGPSActivity.class);
            intent.putExtra("flag",0);
            startActivity(intent);
        }
    }
}
