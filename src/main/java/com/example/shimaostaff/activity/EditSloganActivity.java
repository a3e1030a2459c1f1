/*
 * Lets the user edit a slogan passed in by the caller and sends it, together with the stored user
 * id, to the server as a JSON body; the screen closes only after a successful response.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;

import okhttp3.Call;

/**
 * 修改个性签名：从当前签名开始编辑，保存后返回；个人信息页在 onResume 里重新读取签名。
 */
public class EditSloganActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extra key shared by start() and onCreate; both must use the same key, or the field
     * starts out empty.
     */
    private static final String EXTRA_SLOGAN = "slogan";

    private EditText etSlogan;
    private String userId;

    /**
     * Preferred way to open this screen, since it sets the extra that onCreate reads; a null
     * slogan just leaves the field empty.
     */
    public static void start(Context context, String slogan) {
        Intent intent = new Intent(context, EditSloganActivity.class);
        intent.putExtra(EXTRA_SLOGAN, slogan);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_slogan);
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        // A missing preference yields an empty user id, which save still sends unchanged.
        userId = sp.getString("UserId", "");

        etSlogan = findViewById(R.id.et_slogan);
        String slogan = getIntent().getStringExtra(EXTRA_SLOGAN);
        etSlogan.setText(slogan);
        // Moves the cursor to the end of the preloaded text, so typing appends to it instead of
        // inserting at the start.
        etSlogan.setSelection(etSlogan.getText().length());
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            // Leading and trailing spaces are trimmed first, so an entry of only blanks is sent as
            // an empty string.
            save(etSlogan.getText().toString().trim());
        }
    }

    /**
     * Builds a fastjson object with userId and slogan and hands its string to
     * RequestData.getRequest. On error it only shows a toast and stays open so the user can retry;
     * on success it shows a toast and finishes.
     */
    private void save(String slogan) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("slogan", slogan);
        RequestData.getRequest(jsonObject.toString(), Constants.UrlxcgdAddOrUpdateSlogan, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("保存失败");
            }

            @Override
            public void onResponse(String response) {
                ToastUtil.show("保存成功");
                finish();
            }
        });
    }
}
