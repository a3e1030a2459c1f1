package com.briroza.platform.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.briroza.platform.common.R;
import com.briroza.platform.common.constants.CommConstants;
import com.briroza.platform.common.module.organization.entities.OrganizationTree;
import com.briroza.platform.common.module.user.db.UserDao;
import com.briroza.platform.common.module.user.entities.DeltaOrgList;
import com.briroza.platform.common.module.user.entities.UserInfo;
import com.briroza.platform.framework.core.okhttp.OkHttpUtils;
import com.briroza.platform.framework.core.okhttp.callback.FileCallBack;
import com.briroza.platform.framework.core.okhttp.callback.StringCallback;
import com.briroza.platform.framework.helper.MFSPHelper;
import com.briroza.platform.framework.manager.HttpManager;
import com.briroza.platform.framework.utils.DateUtils;
import com.briroza.platform.framework.utils.LogUtils;
import com.briroza.platform.framework.utils.ZipUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgUtil {

	private Context context;
	private Handler handler;
	private String failReason = "";
	/**
	 * These values, 1000, 1001 and 1002, are used as Message.what codes for the handler passed in.
	 */
	public static final int ORG_DONE = 1000;
	public static final int ORG_DOWNLOAD_ERROR = ORG_DONE + 1;
	public static final int ORG_UPDATE_ERROR = ORG_DONE + 2;
	private static OrgUtil orgUtil;
	private UserDao dao;

	/**
	 * Creates a plain Handler on the calling thread's Looper, which must exist. Status messages
	 * sent to it run no custom handling.
	 */
	public OrgUtil(Context context){
	    this.context = context;
	    handler = new Handler();
    }

	public OrgUtil(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void loadDB() {
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// If the app has no meta-data bundle, the resulting exception is caught below: the
			// flag is cleared and no message is sent.
			boolean org_full = appInfo.metaData.getBoolean("CHANNEL_ORG_FULL", false);
			if(org_full){
				downloadEopDbForFull();
			}else{
				downloadEopDb();
			}
		} catch (Exception e) {
			CommConstants.IS_LOGIN_EOP_SERVER = false;
			e.printStackTrace();
		}
	}

	private void downloadEopDb() {
		// A value of -1 means there is no usable local database, so a full download is fetched.
		// Any other value is the server time of the last sync and is used as the delta base.
		long time = MFSPHelper.getLong("lastSyncTime");
		LogUtils.e("eeeeeeeeeeeee","time="+time);
		if (time == -1) {
			getEopDbDownloadURL(new DownloadCallback());
		} else {
			updateEoopDB();
		}
	}

	private void updateEoopDB() {
		dao = UserDao.getInstance(context);
		long time = MFSPHelper.getLong("lastSyncTime");
		// The delta request appends the last sync time formatted as yyyy-MM-dd_HH:mm:ss and allows
		// a 60-second read timeout.
		OkHttpUtils.getWithToken().url(CommConstants.URL_DELTA_ORG_LIST + DateUtils.date2Str(new Date(time), "yyyy-MM-dd_HH:mm:ss")).build()
				.readTimeOut(60 * 1000)
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						e.printStackTrace();
						try {
							// The error message is parsed as JSON. The code "org.outOfDeltaRange"
							// resets lastSyncTime to -1 and falls back to a full download. Any
							// other code, a missing code, or an unparsable message sends
							// ORG_UPDATE_ERROR.
							JSONObject result = new JSONObject(e.getMessage());
							if(result.has("code")){
								String code = result.getString("code");
								if("org.outOfDeltaRange".equals(code)){
									MFSPHelper.setLong("lastSyncTime", -1);
									getEopDbDownloadURL(new DownloadCallback());
								}else{
									CommConstants.IS_LOGIN_EOP_SERVER = false;
									handler.sendEmptyMessage(ORG_UPDATE_ERROR);
								}
							}else{
								CommConstants.IS_LOGIN_EOP_SERVER = false;
								handler.sendEmptyMessage(ORG_UPDATE_ERROR);
							}
						} catch (Exception e1) {
							e1.getMessage();
							CommConstants.IS_LOGIN_EOP_SERVER = false;
							handler.sendEmptyMessage(ORG_UPDATE_ERROR);
						}
					}

					@Override
					public void onResponse(String response) throws JSONException {
						JSONObject result = new JSONObject(response);
						if(result.has("code")){
							String code = result.getString("code");
							// A successful response can carry the same out-of-range code, and it
							// triggers the same full-download fallback.
							if("org.outOfDeltaRange".equals(code)){
								MFSPHelper.setLong("lastSyncTime", -1);
								getEopDbDownloadURL(new DownloadCallback());
								return ;
							}
						}
						DeltaOrgList deltaOrgList = JSON.parseObject(response, DeltaOrgList.class);
						long syncTime = deltaOrgList.getLastSyncTime();
						try {
							List<OrganizationTree> orgList = deltaOrgList.getOrgList();
							List<UserInfo> userList = deltaOrgList.getUserList();
							// All org and user changes are applied in one transaction. Any
							// exception, including null lists, leaves it unmarked, so
							// endTransaction in finally does not commit it. lastSyncTime then
							// stays unchanged and the next run requests the same delta.
							dao.beginTransaction();
							for (int i = 0; i < orgList.size(); i++) {
								dao.updateOrgByFlags(orgList.get(i));
							}
							for (int i = 0; i < userList.size(); i++) {
								dao.updateUserByFlags(userList.get(i));
							}
							dao.setTransactionSuccessful();
						} catch (Exception e) {
							e.printStackTrace();
							CommConstants.IS_LOGIN_EOP_SERVER = false;
							handler.sendEmptyMessage(ORG_UPDATE_ERROR);
							return;
						}finally {
							dao.endTransaction();
						}

						// The sync time advances only after the transaction has been marked
						// successful.
						MFSPHelper.setLong("lastSyncTime", syncTime);
						handler.sendEmptyMessage(ORG_DONE);
						return;
					}
				});
	}

	/**
	 * Downloads the file to CommConstants.SD_DOWNLOAD as eoop.db.zip. orgTime is the server's sync
	 * time, and it is stored only once unzipping succeeds.
	 */
	private void toDownloadEopDB(String downloadUrl,final long orgTime, final Callback callback) {
		HttpManager.downloadFile(downloadUrl, new FileCallBack(CommConstants.SD_DOWNLOAD,
				"eoop.db.zip") {

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
				CommConstants.IS_LOGIN_EOP_SERVER = false;
                failReason = context.getString(R.string.downloading_file_fail);
                handler.obtainMessage(ORG_DOWNLOAD_ERROR, failReason).sendToTarget();

            }

            @Override
            public void inProgress(float progress, long total) {
            }

            @Override
            public void onResponse(File response) throws JSONException {
                try {
                	ZipUtils.upZipFileWithCode(response,
                    		CommConstants.SD_DOWNLOAD);
                    // lastSyncTime is saved before UserDao.deleteDb and a fresh getInstance call.
                    // If either of those throws, onDownloadError runs with the new time already
                    // stored.
                    MFSPHelper.setLong("lastSyncTime", orgTime);
                    UserDao.getInstance(context).deleteDb();
					UserDao.getInstance(context);
                    callback.onAfterUpzip();
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onDownloadError();
                }

            }

            @Override
            public void onAfter() {
            }
        });
	}

	/**
	 * Lets each mode decide what to post once the full download has been unzipped or has failed.
	 */
	public interface Callback {
		void onAfterUpzip();

		void onDownloadError();
	}

	private class DownloadCallback implements Callback {
		@Override
		public void onAfterUpzip() {
			handler.sendEmptyMessage(ORG_DONE);
		}

		@Override
		public void onDownloadError() {
			CommConstants.IS_LOGIN_EOP_SERVER = false;
			failReason = context.getString(R.string.unzip_file_fail);
			handler.obtainMessage(ORG_DOWNLOAD_ERROR, failReason).sendToTarget();
		}
	}

    public String getFailReason() {
        return failReason;
    }

	/**
	 * Used in full mode. It shows a toast before posting ORG_DONE and otherwise matches
	 * DownloadCallback.
	 */
	private class DownloadCallbackForFull implements Callback {
		@Override
		public void onAfterUpzip() {
			Toast.makeText(context,"chenggongla",Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessage(ORG_DONE);
		}

		@Override
		public void onDownloadError() {
			CommConstants.IS_LOGIN_EOP_SERVER = false;
			failReason = context.getString(R.string.unzip_file_fail);
			handler.obtainMessage(ORG_DOWNLOAD_ERROR, failReason).sendToTarget();
		}
	}

	/**
	 * In full mode the database is downloaded again whenever DateUtils.getDay gives a different
	 * day for the last sync than for now. On the same day, ORG_DONE is posted at once with no
	 * request.
	 */
	private void downloadEopDbForFull() {
		long time = MFSPHelper.getLong("lastSyncTime");
		if (time == -1) {//第一次登录-下载组织架构
			getEopDbDownloadURL(new DownloadCallbackForFull());
		} else {
			// 非当天同步过的组织架构需重新全量下载
			String downloadtime = DateUtils.getDay(time);
			String nowtime =  DateUtils.getDay(System.currentTimeMillis());
			if(!downloadtime.equals(nowtime)){
				MFSPHelper.setLong("lastSyncTime", -1);
				getEopDbDownloadURL(new DownloadCallbackForFull());
			}else{
				handler.sendEmptyMessage(ORG_DONE);
			}
		}
	}

	/**
	 * Asks URL_FULL_ORG_LIST for JSON that holds lastSyncTime and fullOrgFilePath. If either key
	 * is missing, the JSONException escapes onResponse and no message is sent.
	 */
	private void getEopDbDownloadURL(final Callback callback) {
		OkHttpUtils.getWithToken().url(CommConstants.URL_FULL_ORG_LIST).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						CommConstants.IS_LOGIN_EOP_SERVER = false;
						failReason = context.getString(R.string.downloading_file_fail);
						handler.obtainMessage(ORG_DOWNLOAD_ERROR, failReason).sendToTarget();
					}

					@Override
					public void onResponse(String response) throws JSONException {
						JSONObject result = new JSONObject(response);
						long orgTime = result.getLong("lastSyncTime");
						String downloadUrl = result.getString("fullOrgFilePath");
						toDownloadEopDB(downloadUrl,orgTime, callback);
					}
				});
	}
}
