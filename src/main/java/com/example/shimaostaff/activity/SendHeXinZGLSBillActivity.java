/*
 * A screen that reassigns or transfers a work task by walking the user through three cascading
 * pickers (a post, then a work post under that post, then a person for that work post) plus a
 * free-text reason. The post list is fetched once on creation using the plot id from the intent.
 * Each later list is fetched when its row is tapped, using the ids picked before it, and a new
 * pick at a higher level clears the dependent choices shown below it. Submit checks the displayed
 * texts, then posts one of two JSON bodies chosen by the ztType extra: "zp" sends a
 * workflow-advance request, and any other value sends a transfer request.
 */
package com.example.shimaostaff.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.HeXinCreateGWZyBean;
import com.example.shimaostaff.bean.HeXinCreateZGPersonBean;
import com.example.shimaostaff.bean.HeXinCreatebBean;
import com.example.shimaostaff.bean.PGD_FZRBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ButtonUtils;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.BottomPicker;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SendHeXinZGLSBillActivity extends AppCompatActivity {

    @BindView(R.id.hexin_cyr_tv)
    TextView hexin_cyr_tv;
    @BindView(R.id.repair_et_content)
    EditText repair_et_content;
    @BindView(R.id.hexin_cyr_ll_gw)
    LinearLayout hexin_cyr_ll_gw;
    @BindView(R.id.hexin_cyr_tv_gw)
    TextView hexin_cyr_tv_gw;

    //地块id
    private String diKuaiId;
    /**
     * Set only by onActivityResult; its user name is shown in the person row, but submit never
     * reads this bean.
     */
    private PGD_FZRBean byJobCodeAndOrgIdAndDimCodeDeeplyBean;
    //页面信息(岗位)
    private List<HeXinCreatebBean> gwBeanList;
    //页面信息(专业)
    private List<HeXinCreateGWZyBean> zygwBeanList;
    //选择的作业岗位
    private HeXinCreateGWZyBean zygwBean;
    //选择的执行人岗位
    private HeXinCreatebBean gwBeanListBean;
    private LoadingDialog loadingDialog;
    //岗位选择器默认选择
    private int areaDefaultPos;
    private String userId;
    private String account;
    private String taskId;
    /**
     * Holds the last person-list response; picker positions index into it.
     */
    private List<HeXinCreateZGPersonBean> checkPersonList;
    /**
     * The chosen person; the "zp" body includes it only when non-null.
     */
    private HeXinCreateZGPersonBean checkPersonBean;
    /**
     * Preselected index for the person picker, so it reopens at the last pick.
     */
    private int checkPersonfaultPos;
    //作业岗位选择器默认选择
    private int zygwDefaultPos;
    /**
     * Intent extra sent only in the transfer body.
     */
    private String id;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dec)
    TextView dec;

    /**
     * "zp" selects the assignment flow; any other value, including null, selects transfer.
     */
    private String ztType;

    @BindView(R.id.hexin_cyr_zy_tv)
    TextView hexin_cyr_zy_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinhe_zp);
        // On API 21 and above, content is laid out behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Must run before title and dec are used below, or those fields would still be null.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog.Builder(this).create();
        diKuaiId = getIntent().getStringExtra("diKuaiId");
        taskId = getIntent().getStringExtra("taskId");
        id = getIntent().getStringExtra("id");
        ztType = getIntent().getStringExtra("ztType");
        // The request is asynchronous, so gwBeanList stays null until the response arrives.
        initData();
        // Any ztType other than "zp", including a missing extra, switches the title and label to
        // the transfer wording.
        if (!"zp".equals(ztType)) {
            title.setText("转单");
            dec.setText("转单原因");
        }
    }

    /**
     * GETs hexinCreateClrKey plus diKuaiId; errors are ignored, so gwBeanList stays null and
     * tapping the post row then does nothing.
     */
    private void initData() {
        //加载岗位信息
        RequestData.getRequest(Constants.hexinCreateClrKey+diKuaiId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response) {
                gwBeanList = JSON.parseArray(response, HeXinCreatebBean.class);
            }
        });
    }

    /**
     * One handler for all five click targets, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.hexin_cyr_ll_gw, R.id.hexin_cyr_zy_ll, R.id.repair_tv_submit, R.id.hexin_cyr_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.hexin_cyr_zy_ll:
                // A post must be chosen first because the work-post URL embeds the post id.
                if (gwBeanListBean == null) {
                    ToastUtil.show("请选择执行人岗位");
                    return;
                } else {
                    getCheckZy(gwBeanListBean);
                }
                break;
            case R.id.repair_tv_submit:
                submit();
                break;
            case R.id.hexin_cyr_ll:
                // The person lookup URL needs the chosen work post's id.
                if (zygwBean == null) {
                    ToastUtil.show("执行人作业岗位");
                    return;
                } else {
                    getCheckPerson(zygwBean);
                }
                break;
            case R.id.hexin_cyr_ll_gw:
                // No-op while the post list has not arrived or came back empty.
                if (gwBeanList == null || gwBeanList.size() == 0) {
                    return;
                } else {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        List<String> areaList = new ArrayList<>();
                        for (int i = 0; i < gwBeanList.size(); i++) {
                            areaList.add(gwBeanList.get(i).getPostName());
                        }
                        // areaDefaultPos preselects the previous pick; after choosing index 2, the
                        // picker reopens at 2.
                        BottomPicker.buildBottomPicker(this, areaList, areaDefaultPos, new BottomPicker.OnItemPickListener() {
                            @Override
                            public void onPick(int position, String s) {
                                // A new post invalidates the work post and the person text, so
                                // both are cleared before the new post is recorded.
                                hexin_cyr_zy_tv.setText("");
                                zygwBean = null;
                                hexin_cyr_tv.setText("");
                                areaDefaultPos = position;
                                hexin_cyr_tv_gw.setText(areaList.get(position));
                                //记录当前选择的岗位
                                gwBeanListBean = gwBeanList.get(position);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 12 with result code 1; the "pgd_fzr" extra is a JSON string
        // parsed into PGD_FZRBean.
        if (requestCode==12&&resultCode==1){
            String pad_fzr = data.getStringExtra("pgd_fzr");
            PGD_FZRBean byJobCodeAndOrgIdAndDimCodeDeeplyBean = JSON.parseObject(pad_fzr,PGD_FZRBean.class);
            this.byJobCodeAndOrgIdAndDimCodeDeeplyBean = byJobCodeAndOrgIdAndDimCodeDeeplyBean;
            if (this.byJobCodeAndOrgIdAndDimCodeDeeplyBean!=null){
                hexin_cyr_tv.setText(this.byJobCodeAndOrgIdAndDimCodeDeeplyBean.getUserName());
            }
        }
    }

    /**
     * GETs hexinCreateClrZyKey + diKuaiId + "/" + post id and opens the work-post picker from the
     * response, so every tap issues a fresh request.
     */
    public void getCheckZy(HeXinCreatebBean gwBeanListBean) {
        RequestData.getRequest(Constants.hexinCreateClrZyKey+diKuaiId+"/"+gwBeanListBean.getId(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                zygwBeanList = JSON.parseArray(response, HeXinCreateGWZyBean.class);
                // A null parse result opens no picker; errors are ignored the same way.
                if (zygwBeanList==null){
                    return;
                }
                // This double-click check runs when the response arrives, not when the row is
                // tapped.
                if (!ButtonUtils.isFastDoubleClick()) {
                    List<String> areaList = new ArrayList<>();
                    for (int i = 0; i < zygwBeanList.size(); i++) {
                        areaList.add(zygwBeanList.get(i).getWorkPostName());
                    }
                    BottomPicker.buildBottomPicker(SendHeXinZGLSBillActivity.this, areaList, zygwDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String s) {
                            // Picking a work post clears the person text and bean, since the
                            // person list depends on the work post.
                            hexin_cyr_tv.setText("");
                            checkPersonBean=null;
                            zygwDefaultPos = position;
                            hexin_cyr_zy_tv.setText(areaList.get(position));
                            //记录当前选择的作业岗位
                            zygwBean = zygwBeanList.get(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * The post id comes from the gwBeanListBean field, not a parameter; with plot "D", post "P"
     * and work post "W" the URL is hexinCreateClrZyCLRKey + "D/P/W?orgId=D&postCode=P".
     */
    public void getCheckPerson(HeXinCreateGWZyBean gw) {
        RequestData.getRequest(Constants.hexinCreateClrZyCLRKey+diKuaiId+"/"+gwBeanListBean.getId()+"/"+gw.getId() + "?orgId=" + diKuaiId + "&postCode=" + gwBeanListBean.getId(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response) {
                checkPersonList = JSON.parseArray(response, HeXinCreateZGPersonBean.class);
                if (checkPersonList==null){
                    return;
                }
                if (!ButtonUtils.isFastDoubleClick()) {
                    List<String> areaList = new ArrayList<>();
                    for (int i = 0; i < checkPersonList.size(); i++) {
                        areaList.add(checkPersonList.get(i).getFullname());
                    }
                    BottomPicker.buildBottomPicker(SendHeXinZGLSBillActivity.this, areaList, checkPersonfaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String s) {
                            // Remembers the index so the picker reopens there and checkPersonBean
                            // matches the shown name.
                            checkPersonfaultPos = position;
                            hexin_cyr_tv.setText(areaList.get(position));
                            //记录当前选择的处理人员
                            checkPersonBean = checkPersonList.get(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks run in the order post, work post, person, reason on the trimmed displayed text; the
     * first empty one shows its toast and stops the submit.
     */
    private void submit() {
        if (hexin_cyr_tv_gw.getText().toString().trim().equals("")) {
            ToastUtil.show("请选择执行人岗位");
            return;
        }
        if (hexin_cyr_zy_tv.getText().toString().trim().equals("")) {
            ToastUtil.show("请选择执行人作业岗位");
            return;
        }
        if (hexin_cyr_tv.getText().toString().trim().equals("")) {
            ToastUtil.show("请选择转派处理人");
            return;
        }
        if (repair_et_content.getText().toString().trim().equals("")) {
            ToastUtil.show("转派原因");
            return;
        }

        // The dialog is dismissed in both callbacks of each branch.
        if (loadingDialog!=null){
            loadingDialog.show();
        }

        // The assignment body nests doNextParam (task and workflow action fields) and bizData
        // (handler fields) under a top level with withModelKey false.
        if ("zp".equals(ztType)) {
            JsonObject jsonObject = new JsonObject();
            JsonObject doNextParam = new JsonObject();
            JsonObject bizData = new JsonObject();

            jsonObject.addProperty("withModelKey", false);

            doNextParam.addProperty("taskId", taskId);
            doNextParam.addProperty("actionName", "agree");
            doNextParam.addProperty("directHandlerSign", false);
            doNextParam.addProperty("backHandMode", "normal");
            doNextParam.addProperty("formType", "inner");
            // The reason is sent untrimmed, both as opinion here and as handle1_conent in bizData.
            doNextParam.addProperty("opinion", repair_et_content.getText().toString());

            bizData.addProperty("handle1_conent", repair_et_content.getText().toString());
            //选择的处理人员
            if (checkPersonBean!=null){
                bizData.addProperty("receive_user_id", checkPersonBean.getId());
                bizData.addProperty("receive_user", checkPersonBean.getFullname());
            }
            bizData.addProperty("handle1_result", "assign");
            bizData.addProperty("handle1_files", "");
            // receive_time is taken from TimeUtil at the moment of submit.
            bizData.addProperty("receive_time", TimeUtil.getCurrectTime());
            // receive_post_name comes from the displayed work-post text, not from zygwBean.
            bizData.addProperty("receive_post_name", hexin_cyr_zy_tv.getText().toString());
            jsonObject.add("doNextParam", doNextParam);
            jsonObject.add("bizData", bizData);
            RequestData.getPost(Constants.hxCustomerRepair, jsonObject.toString(), new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show("提交失败");

                }
                @Override
                public void onResponse(String response) {
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        JSONObject parseObject = JSON.parseObject(response);
                        // The response must carry a boolean "state"; true shows success and closes
                        // the screen, otherwise the server's message is shown.
                        Boolean state = (Boolean) parseObject.get("state");
                        String message = (String) parseObject.get("message");
                        if (state) {
                            ToastUtil.show("转派成功");
                            SendHeXinZGLSBillActivity.this.finish();
                        } else {
                            ToastUtil.show(message);
                        }
                }
            });
        } else {
            // The transfer body is flat, with a fixed account value and the ids of the chosen
            // person, post and work post.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("account", "system");
            jsonObject.addProperty("taskId", taskId);
            jsonObject.addProperty("messageType", "inner");
            jsonObject.addProperty("opinion", repair_et_content.getText().toString());

            //选择的处理人员
            jsonObject.addProperty("userId", checkPersonBean.getId());
            jsonObject.addProperty("userName", checkPersonBean.getFullname());

            jsonObject.addProperty("positionId", gwBeanListBean.getId());
            jsonObject.addProperty("positionName", gwBeanListBean.getPostName());
            // workPostName carries zygwBean's id, and workPostCode carries its code.
            jsonObject.addProperty("workPostName", zygwBean.getId());
            jsonObject.addProperty("workPostCode", zygwBean.getCode());

            jsonObject.addProperty("id", id);

            // Handles the response as the assignment branch does, but with the transfer success
            // text.
            RequestData.getPost(Constants.hxCustomerRepairZDNew, jsonObject.toString(), new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        ToastUtil.show("提交失败");
                }
                @Override
                public void onResponse(String response) {
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        JSONObject parseObject = JSON.parseObject(response);
                        Boolean state = (Boolean) parseObject.get("state");
                        String message = (String) parseObject.get("message");
                        if (state) {
                            ToastUtil.show("转单成功");
                            SendHeXinZGLSBillActivity.this.finish();
                        } else {
                            ToastUtil.show(message);
                        }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // A response arriving after destruction finds loadingDialog null, so the callbacks skip
        // dismiss.
        loadingDialog=null;
        super.onDestroy();
    }
}
