/*
 * Logs a user in by posting the username and AES-encrypted password as JSON to a given URL, with a
 * non-cancelable loading dialog shown while the request runs. doResult turns the JSON reply into
 * an integer status: 0 for success, 6 for a rejection carrying failReason, and 4 for a null reply
 * or a parse failure. On success it saves the ticket and user info to preferences and updates
 * CommConstants.loginConfig and BaseApplication.Token. doNext then acts on the status and always
 * broadcasts "action.login.done" with it. Build the task first, then call loginEOPServer; the
 * Handler closes the dialog when the success path posts message 5.
 */
package com.briroza.platform.common.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.briroza.platform.common.R;
import com.briroza.platform.common.application.BaseApplication;
import com.briroza.platform.common.constants.CommConstants;
import com.briroza.platform.common.entities.LoginInfo;
import com.briroza.platform.common.helper.CommonHelper;
import com.briroza.platform.common.manager.CommManager;
import com.briroza.platform.common.module.user.entities.UserInfo;
import com.briroza.platform.common.utils.AESUtil;
import com.briroza.platform.framework.core.okhttp.callback.StringCallback;
import com.briroza.platform.framework.helper.MFSPHelper;
import com.briroza.platform.framework.manager.HttpManager;
import com.briroza.platform.framework.utils.DialogUtils;
import com.briroza.platform.framework.utils.Obj2JsonUtils;
import com.briroza.platform.framework.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LoginTask
 */
public class LoginTask {

	/**
	 * FAIL is derived from SUCCESSS, so the two values are 1 and 2.
	 */
	public static final int SUCCESSS = 1;
	public static final int FAIL = SUCCESSS + 1;

	private Context context;
	private Activity activity;

	private String userName;
	private String password;
	private LoginInfo loginConfig;
	private CommonHelper tools;

	private DialogUtils progressDialogUtil;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this task, so
	 * construction needs a thread with a Looper. Message 5 dismisses the loading dialog and
	 * message 2 is routed to doNext(4).
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 2:
					doNext(4);
					break;
				case 5:
					progressDialogUtil.dismiss();
					break;
				default:
					break;
			}
		}
	};
	private String failReason;

	/**
	 * Loads the saved LoginInfo through CommonHelper and overwrites its password with the one
	 * passed in. The loading dialog comes from the shared DialogUtils.getInstants instance.
	 */
	public LoginTask(Activity activity, Context context, String userName, String password) {
		CommonHelper commHelper = new CommonHelper(context);
		LoginInfo loginInfo = commHelper.getLoginConfig();
		loginInfo.setPassword(password);
		this.loginConfig = loginInfo;
		this.activity = activity;
		this.userName = userName;
		this.password = password;
		this.context = context;
		this.tools = new CommonHelper(context);
		this.progressDialogUtil = DialogUtils.getInstants();
	}

	/**
	 * 登录EOP服务器，密码经AES加密后提交
	 */
	public void loginEOPServer(String localUrl, String localUser, String localPwd) {
		try {
			Map<String, String> map = new HashMap<>();
			map.put("username", localUser);
			// If encryption throws, no request is posted and only the toast below appears.
			String encryPwd = AESUtil.encrypt(localPwd);
			map.put("password", encryPwd);
			String json = Obj2JsonUtils.map2json(map);
			HttpManager.postJson(localUrl, json, new MyStringCallback(context));
		} catch (Exception e) {
			Toast.makeText(context, "加密失败！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Maps the reply to a status. For example, {"ok":false,"value":"x"} gives 6 with failReason
	 * "x", and {"ok":true,...} gives 0 after the values are saved. Any exception, such as a
	 * missing key or unparsable user JSON, gives 4 and clears IS_LOGIN_EOP_SERVER.
	 */
	private Integer doResult(JSONObject result) {
		Integer resultcode = 4;// 服务器繁忙
		if (result == null)
			return resultcode;
		try {
			if (!result.getBoolean("ok")) {
				failReason = result.getString("value");
				resultcode = 6;
			} else {
				resultcode = 0;
				if (result.has("value")) {
					String ticket = result.getString("value");
					// 保存ticket
					MFSPHelper.setString("ticket", ticket);
				}
				// objValue is required when ok is true. If it is missing, the JSONException leads
				// to status 4, although a ticket may already have been stored above.
				String userStr = result.getString("objValue");
				// 保存userinfo
				MFSPHelper.setString("USERINFO", userStr);
				UserInfo userinfo = JSON.parseObject(userStr, UserInfo.class);
				loginConfig.setmUserInfo(userinfo);
				CommConstants.loginConfig = loginConfig;
				tools.saveLoginConfig(loginConfig);
				BaseApplication.Token = userinfo.getOpenFireToken();
			}
		} catch (Exception e) {
			resultcode = 4;// 网络繁忙
			CommConstants.IS_LOGIN_EOP_SERVER = false;
			e.printStackTrace();
			return resultcode;
		}
		return resultcode;
	}

	private class MyStringCallback extends StringCallback {
		private Context context;

		MyStringCallback(Context context) {
			this.context = context;
		}

		@Override
		public void onBefore(Request request) {
			// Each attempt starts with the login flag cleared.
			CommConstants.IS_LOGIN_EOP_SERVER = false;
			// Because of setCancelable(false), only the failure branches of doNext, onError, or
			// handler message 5 can close this dialog.
			progressDialogUtil.showLoadingDialog(context, context.getString(R.string.is_login), false);
			progressDialogUtil.getLoadingDialog().setCancelable(false);
		}

		@Override
		public void onAfter() {
		}

		@Override
		public void inProgress(float progress) {
		}

		@Override
		public void onError(Call call, Exception e) {
			e.printStackTrace();
			progressDialogUtil.dismiss();
			ToastUtils.showToast(context, context.getString(R.string.message_server_unavailable));
		}

		@Override
		public void onResponse(String response) throws JSONException {
			// A reply that is not JSON throws here before doResult runs, so doNext and the done
			// broadcast are skipped.
			Integer status = doResult(new JSONObject(response));
			doNext(status);
		}

	}


	/**
	 * Status 0 starts the follow-up login call and the org broadcast. Statuses 3 to 6 dismiss the
	 * dialog and show a message. Every value, including unknown ones, still reaches the broadcast
	 * at the end.
	 */
	private void doNext(Integer result) {
		switch (result) {
			case 0:
				ShimaoLoginTask.loginShimao(context, userName, password);
				sendLoginBroadcast();
				break;
			case 3:
				progressDialogUtil.dismiss();
				Toast.makeText(context, context.getResources().getString(R.string.message_invalid_username_password), Toast.LENGTH_SHORT).show();
				break;
			case 4:
				progressDialogUtil.dismiss();
				Toast.makeText(context, context.getResources().getString(R.string.message_server_unavailable), Toast.LENGTH_SHORT).show();
				break;
			case 5:
				progressDialogUtil.dismiss();
				Toast.makeText(context, context.getResources().getString(R.string.unrecoverable_error), Toast.LENGTH_SHORT).show();
				break;
			case 6:
				progressDialogUtil.dismiss();
				// After a rejection, auto-login and remember-me are switched off so the stored
				// credentials are not replayed.
				MFSPHelper.setBoolean("isAutoLogin", false);
				MFSPHelper.setBoolean("isRemember", false);
				// Only this one fixed server message opens a dialog whose button launches the
				// reset page through the application's UI controller. Any other reason is shown as
				// a toast.
				if (failReason.equals("用户使用默认密码，请重置密码后登录。")) {
					View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_show_tips, null);
					TextView tips = (TextView) dialog.findViewById(R.id.tips);
					tips.setText(failReason);
					TextView okView = (TextView) dialog.findViewById(R.id.push_ok_btn);
					final Dialog gotoOkDialog = new Dialog(context, R.style.ImageloadingDialogStyle);
					gotoOkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					gotoOkDialog.setContentView(dialog);
					// The back key closes the dialog, but touches outside it do not.
					gotoOkDialog.setCancelable(true);
					gotoOkDialog.setCanceledOnTouchOutside(false);
					gotoOkDialog.show();
					okView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 打开重置密码页面
							Intent intent = new Intent();
							intent.putExtra("URL", "https://password-reset.example/");
							intent.putExtra("needXMPP", false);
							((BaseApplication) activity.getApplication()).
									getUIController().onWebViewListener(activity, intent);
							gotoOkDialog.dismiss();
						}
					});
				} else {
					Toast.makeText(context, failReason, Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
		}
		// setPackage limits delivery to receivers in this app, and they read the status from the
		// "result" extra.
		Intent intent = new Intent("action.login.done");
		intent.putExtra("result", result);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**
	 * Posts message 5 so the Handler dismisses the dialog on its own thread. A background thread
	 * then broadcasts the org-structure request with getOrgunitList=1 and the credentials.
	 */
	private void sendLoginBroadcast() {
		handler.sendEmptyMessage(5);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent("action.orgunition.done");
				intent.putExtra("getOrgunitList", 1);// 组织架构
				intent.putExtra("userName", userName);
				intent.putExtra("password", password);
				intent.setPackage(context.getPackageName());
				context.sendBroadcast(intent);
			}
		}).start();

	}

	private class MyAttentionCallback implements CommManager.AttentionCallback {

		@Override
		public void onAfter() {
		}

	}

}
