/*
 * Shows a switch for the user's night push setting and keeps it in step with a per-user config
 * record on the server. onCreate binds the views, installs the switch listener, requests the
 * record, then sets the switch from isNightPattern. The fetch handler stores the record's
 * isNightPattern and id. When the response is empty or can't be parsed, addNightPushRecord creates
 * a record and fetches again. Each toggle calls updateNightPushRecord, which sends the new value
 * with the stored id and changes isNightPattern only on reported success.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.SwitchView;

import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 类名称：MessagePushActivity
 * 类描述：消息通知
 */

public class MessagePushActivity extends BaseActivity
{
    @BindView(R.id.msgpush_tv_time)
    TextView msgpushTvTime;
    @BindView(R.id.msg_sv)
    SwitchView msgSv;
    /**
     * Local copy of the server's isNightPattern; 0 shows the switch off and any other value shows
     * it on.
     */
    private int isNightPattern = 0;
    /**
     * Id of the server record, filled in by the fetch and sent with every update; an update before
     * a successful fetch sends an empty id.
     */
    private String nightPushRecordId = "";

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MessagePushActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push);
        //绑定控件
        ButterKnife.bind(this);

        setTitle("消息通知");

        msgSv.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                // The state is set before updateNightPushRecord because that method reads it back
                // with getState to build the request.
                msgSv.setState(true);
                updateNightPushRecord();
            }

            @Override
            public void toggleToOff() {
                msgSv.setState(false);
                updateNightPushRecord();
            }
        });
        getNightPushState();
        // Sets the switch from whatever isNightPattern holds at this point; the fetch handler
        // calls this again once the server value is parsed.
        updateNightPushState();
    }

    private void updateNightPushState(){
        msgSv.setState(isNightPattern != 0);
    }

    private void getNightPushState(){
        // A missing UserId gives an empty string, so the URL then ends in "/get/".
        String userId = getSharedPreferences("SP_PEOPLE",Context.MODE_PRIVATE).getString("UserId","");
        RequestData.getRequest(Consts.commonBaseUrl + "user-center/api/UcUserConfig/v1/ucUserConfig/get/"+ userId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("获取推送状态失败");
                finish();
            }

            @Override
            public void onResponse(String response) {
                boolean bAdd = true;
                if (response!=null&&response.length()>0){
                    try{
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt also accepts a numeric string, which is how the add and update
                        // requests send this field.
                        isNightPattern = jsonObject.getInt("isNightPattern");
                        nightPushRecordId = jsonObject.getString("id");
                        bAdd = false;
                    }catch (Exception e){
                        // A response lacking either field resets the value to 0 and leaves bAdd
                        // true, so a new record is added.
                        isNightPattern = 0;
                    }
                    updateNightPushState();
                }
                // no usable record on the server yet: create one
                if (bAdd){
                    addNightPushRecord();
                }
            }
        });
    }

    /**
     * Creates a record with isNightPattern "0" for the stored user; if building the JSON fails,
     * postString stays empty and is still sent. When "state" is true it refetches, so
     * nightPushRecordId and the switch pick up the new record; errors are ignored.
     */
    private void addNightPushRecord(){
        String postString = "";
        try {
            String userId = getSharedPreferences("SP_PEOPLE",Context.MODE_PRIVATE).getString("UserId","");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isNightPattern","0");
            jsonObject.put("isDele","1");
            jsonObject.put("createBy",userId);
            jsonObject.put("userId",userId);
            postString = jsonObject.toString();
        }catch (Exception e){

        }
        RequestData.getRequest(postString, Consts.commonBaseUrl + "user-center/api/UcUserConfig/v1/ucUserConfig/add", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    boolean state = jsonObject.getBoolean("state");
                    if (state){
                        getNightPushState();
                    }
                }catch (Exception e){

                }
            }
        });
    }
    private  void updateNightPushRecord(){
        // Captured as final so the callback applies the value that was sent, even if the switch
        // changes again before the response arrives.
        final int fNightOn = msgSv.getState();
        String postString="";
        try {
            String userId = getSharedPreferences("SP_PEOPLE",Context.MODE_PRIVATE).getString("UserId","");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",nightPushRecordId);
            // A getState() of 1 is sent as "0" and any other value as "1"; the success handler
            // stores the same mapping as an int.
            jsonObject.put("isNightPattern",fNightOn==1? "0":"1");
            jsonObject.put("isDele","1");
            jsonObject.put("createBy",userId);
            jsonObject.put("userId",userId);
            jsonObject.put("updateTime", TimeUtil.yearMonthDayHourMin.format(new Date()));
            postString = jsonObject.toString();
        }catch (Exception e){

        }
        RequestData.putRequest(postString, Consts.commonBaseUrl + "user-center/api/UcUserConfig/v1/ucUserConfig/update", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    boolean state = jsonObject.getBoolean("state");
                    if (state){
                        // Only a reported success changes isNightPattern; on an error the switch
                        // keeps its new position while the local value stays as it was.
                        isNightPattern = fNightOn==1? 0:1;
                    }
                }catch (Exception e){

                }

            }
        });
    }
}
