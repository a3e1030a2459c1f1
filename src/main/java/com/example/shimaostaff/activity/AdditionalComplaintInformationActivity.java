/*
 * Lets staff append a complaint note to an existing work order. start packs the selected row and a
 * repair flag into the intent; onCreate restores them together with the user's id and name from
 * the SP_PEOPLE preferences. Submitting posts the note with the order id, editor and a timestamp,
 * and closes the screen when the server reports success.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.GetPersonWorkByKeyBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class AdditionalComplaintInformationActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.additional_et_content)
    EditText additionalEtContent;
    @BindView(R.id.additional_tv_tijiao)
    TextView additionalTvTijiao;
    private SharedPreferences sp;
    private String userId;
    private String userName;
    /**
     * Row passed through start as a Serializable extra; its ID_ and defKey are sent as boId and
     * defKey on submit.
     */
    private GetPersonWorkByKeyBean.RowsBean rowsBean;
    /**
     * True for a repair order, which selects the repair flow key on submit; read from the "type"
     * extra, defaulting to false.
     */
    private boolean isBx;

    public static void start(Context context, GetPersonWorkByKeyBean.RowsBean rowsBean, boolean isBx) {
        Intent starter = new Intent(context, AdditionalComplaintInformationActivity.class);
        starter.putExtra("rowsBean", rowsBean);
        starter.putExtra("type", isBx);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_complaint_information);
        // From Lollipop up, the status and navigation bars are made transparent and the layout
        // extends under them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        ButterKnife.bind(this);
        sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        // Missing preferences give empty strings, and those are then sent as editorId and editor.
        userId = sp.getString("UserId", "");
        userName = sp.getString("UserName", "");
        rowsBean = (GetPersonWorkByKeyBean.RowsBean) getIntent().getSerializableExtra("rowsBean");
        isBx = getIntent().getBooleanExtra("type", false);
    }

    @OnClick({R.id.iv_back, R.id.additional_tv_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.additional_tv_tijiao:
                String desc = additionalEtContent.getText().toString();
                // An empty note stops here with a prompt and nothing is sent; text of only spaces
                // still passes.
                if (desc.isEmpty()) {
                    ToastUtil.show("请填写投诉信息");
                    return;
                }
                // createTime is the device's local time as zero-padded year/month/day followed by
                // 24-hour time with seconds.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("boId", rowsBean.getID_());
                jsonObject.put("editor", userName);
                jsonObject.put("editorId", userId);
                jsonObject.put("createTime", formatter.format(curDate));
                jsonObject.put("desc", desc);
                jsonObject.put("defKey", rowsBean.getDefKey());
                // Either branch writes defKey again and replaces the value put above: repair
                // orders send the fixed repair flow key plus type repair, while other orders keep
                // the row's own key.
                if (isBx) {
                    jsonObject.put("defKey", "customer_repair_flow");
                    jsonObject.put("type", "repair");
                } else {
                    jsonObject.put("defKey", rowsBean.getDefKey());
                }
                RequestData.getRequest(jsonObject.toString(), Constants.UrlxcgdAppendWorkOrder, new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // Only a true state shows a toast and closes the screen; a false state or
                        // a network error leaves the user on the form with the text kept.
                        JSONObject jsonObject = JSON.parseObject(response);
                        if (jsonObject.getBoolean("state")) {
                            ToastUtil.show("提交成功");
                            AdditionalComplaintInformationActivity.this.finish();
                        }
                    }
                });
                break;

        }
    }
}
