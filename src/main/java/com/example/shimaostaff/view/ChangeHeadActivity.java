package com.example.shimaostaff.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;

import okhttp3.Call;

/**
 * 更换头像：显示当前头像，从相册选一张图，上传到文件服务后把返回的 filePath 写进用户的 photo 字段。
 * 头像地址为 commonBaseUrl + "media/" + photo，与“我的”和个人信息页读取的一致。
 */
public class ChangeHeadActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_PICK_IMAGE = 1;

    private ImageView ivHead;
    private String account;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeHeadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_head);
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        account = sp.getString("UserAccount", "");

        ivHead = findViewById(R.id.iv_change_head);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_change_head_pick).setOnClickListener(this);
        loadUser(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_change_head_pick) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        Glide.with(this).load(uri).apply(RequestOptions.circleCropTransform()).into(ivHead);
        UploadUtil.uploadImage(this, uri, new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(String content, Object tag) {
                String filePath = JSON.parseObject(content).getString("filePath");
                loadUser(filePath);
            }

            @Override
            public void onFailed() {
                ToastUtil.show("头像上传失败");
            }
        });
    }

    /**
     * 取当前用户信息；newPhoto 为 null 时只显示头像，否则把 photo 换成 newPhoto 后提交
     */
    private void loadUser(final String newPhoto) {
        RequestData.getRequest(Constants.UrlxcgdGetUserByccount + account, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (newPhoto != null) {
                    ToastUtil.show("修改头像失败");
                }
            }

            @Override
            public void onResponse(String response) {
                JSONObject user = JSON.parseObject(response);
                if (newPhoto == null) {
                    showHead(user.getString("photo"));
                } else {
                    user.put("photo", newPhoto);
                    updateUser(user);
                }
            }
        });
    }

    private void updateUser(JSONObject user) {
        RequestData.getRequest(user.toJSONString(), Constants.UrlxcgdUpdateUser, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("修改头像失败");
            }

            @Override
            public void onResponse(String response) {
                ToastUtil.show("修改头像成功");
                finish();
            }
        });
    }

    /**
     * photo 为空时显示默认头像
     */
    private void showHead(String photo) {
        if (photo == null || photo.isEmpty()) {
            Glide.with(this).load(R.drawable.headzhanwei).apply(RequestOptions.circleCropTransform()).into(ivHead);
        } else {
            Glide.with(this).load(Consts.commonBaseUrl + "media/" + photo)
                    .apply(RequestOptions.circleCropTransform().error(R.drawable.headzhanwei))
                    .into(ivHead);
        }
    }
}
