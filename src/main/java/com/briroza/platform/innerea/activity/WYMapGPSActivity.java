/*
 * Lets an employee punch attendance from a map screen by tracking the device position, loading
 * nearby attendance points from the server by geohash, and checking the position against each
 * point's radius and Wi-Fi. The launch flag decides what a submit click does: inner modes run the
 * point check and then face recognition, which leads to the punch, while outer modes post the
 * punch at once. Network callbacks report back through the Handler (what 4 reloads data, 2 shows
 * success and logs the time locally, 3 shows failure). The location listener and getAllPoints fill
 * points, location and the map's location data, which checkPointCanGps reads; doGps then sends the
 * point that check stored in inGpsPoint.
 */
package com.briroza.platform.innerea.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dorrira.facesdk.CameraActivity;
import com.briroza.platform.common.application.BaseApplication;
import com.briroza.platform.common.constants.CommConstants;
import com.briroza.platform.common.task.AddActionLogTask;
import com.briroza.platform.common.utils.GeoHash;
import com.briroza.platform.framework.core.okhttp.OkHttpUtils;
import com.briroza.platform.framework.core.okhttp.callback.StringCallback;
import com.briroza.platform.framework.helper.MFHelper;
import com.briroza.platform.framework.helper.MFSPHelper;
import com.briroza.platform.framework.utils.ActivityUtils;
import com.briroza.platform.framework.utils.DateUtils;
import com.briroza.platform.framework.utils.DialogUtils;
import com.briroza.platform.framework.utils.StringUtils;
import com.briroza.platform.framework.view.CusDialog;
import com.briroza.platform.innerea.R;
import com.briroza.platform.innerea.db.DBManager;
import com.briroza.platform.innerea.entities.MYMapPoint;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;

public class WYMapGPSActivity extends Activity {

	String TAG = WYMapGPSActivity.class.getSimpleName();
	Context context;
	String userName;
	/**
	 * Launch mode from the intent extra "flag", defaulting to 0 (SAP_INNER); the submit click
	 * switches on it.
	 */
	private int flag;
	LinearLayout faceBtn;
	Dialog dialog;
	/**
	 * Attendance points from the last successful getAllPoints; null until then, which onResume,
	 * the location listener and checkPointCanGps treat as "not loaded yet".
	 */
	public List<MYMapPoint> points;
	/**
	 * Last fix kept by the listener, stored one second after it arrives; compared with the next
	 * fix to decide between a recheck and a refetch.
	 */
	BDLocation location;
	/**
	 * Last point whose circle or Wi-Fi matched in checkPointCanGps; doGps sends this point's id
	 * and coordinates, not the device's own position.
	 */
	MYMapPoint inGpsPoint;
    Button locationBtn;
	private final int REQUEST_CODE_ASK_VIDEO_PERMISSIONS = 125;
	/**
	 * Shares the value 1 with REQUEST_EXTERNAL_STORAGE, so onRequestPermissionsResult always
	 * handles code 1 as the location request.
	 */
	private static final int REQUEST_CODE_ASK_LOCATIN_PERMISSIONS = 1;
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
	public static final String ROUND = "round";
	public static final String UPTIME = "upTime";
	public static final String DOWNTIME = "downTime";
	public static final String GPSWARING = "gpsWaring";

	Button gpsSubmit;
	TextView gps_location,calenderBtn,tv_location_verification, tv_wifi_verification;
	RelativeLayout rl_check_status;
	DialogUtils progressDialogUtil;
	private static final int REQUEST_CODE_FACE_RECOGNITION = 11;

	/**
	 * 内EA
	 ******************************************************************* 
	 */
	public static final int SAP_INNER = 0;
	/**
	 * Flags 0, 1 and 4 check the position against the points before punching; 2 and 3 punch
	 * straight away. 4 is also the Handler message that reloads local data.
	 */
	public static final int SHR_INNER = 1;
	public static final int SAP_OUTER = 2;
	public static final int SHR_OUTER = 3;
	public static final int EATTENDANCE_INNER_WIFI_OFF = 4;
	
	private String moduleId;
	private static final String VERSION = "1.1.2";

	BaiduMap mBaiduMap;
	MapView mMapView = null;

	// 定位相关
	LocationClient mLocClient;
	public MyLocationListener myListener = new MyLocationListener();
	// UI相关s
	private MyLocationConfiguration.LocationMode mCurrentMode;
	/**
	 * Makes the first fix centre the map; the locate button sets it back to true so the next fix
	 * centres it again.
	 */
	boolean isFirstLoc = true;// 是否首次定位
	Button homeBtn;

	/**
	 * One marker icon shared by every point marker; recycled in onDestroy, after which no markers
	 * can be drawn with it.
	 */
	BitmapDescriptor point = BitmapDescriptorFactory.fromResource(R.drawable.icon_gps_point_wy);

	/**
	 * Created on the main thread, so messages posted from network callbacks run their UI work
	 * there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Sent after points load: re-reads the user, re-runs the GPS prompt and restarts
				// the map and location client, which clears the overlays; markers are added a
				// second later so they land after that clear.
				case EATTENDANCE_INNER_WIFI_OFF:
					initLocalData();
					setGPSAlarm();
					break;
				case 2:
					progressDialogUtil.dismiss();
					JsonObject jsonObject = (JsonObject) msg.obj;
					String time = jsonObject.get("punchCardTime").getAsString();
					String message = jsonObject.get("responseMessage").getAsString();
					// For a time shaped "yyyy-MM-dd HH:mm:ss", substring(11) leaves "HH:mm:ss" for
					// the dialog; the full value goes to the per-user local log.
					showDialog(time.substring(11), message, true);
					DBManager dbManager = new DBManager(context, MFSPHelper.getString("empAdname"));
					dbManager.insertWYGPSLog(time);
					dbManager.closeDb();
					gpsSubmit.setEnabled(true);
					break;
				case 3:
					progressDialogUtil.dismiss();
					jsonObject = (JsonObject) msg.obj;
					// 网络或参数错误时消息不带返回内容
					String message_f = jsonObject != null ? jsonObject.get("responseMessage").getAsString() : "";
					showDialog("", message_f, false);
					gpsSubmit.setEnabled(true);
					break;
			}
		}
	};
	private String faceFilePath;
	private Timer timer;


	/**
	 * Views are bound before initLocalData attaches listeners, and initLocalData sets userName
	 * before getUserFace builds its preference key from it. Entry logs action 1 for the module;
	 * onDestroy logs 2.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		setContentView(R.layout.fragment_gps_wy);

		flag = getIntent().getIntExtra("flag", 0);
		TextView common_top_title = (TextView) findViewById(R.id.common_top_title);
		common_top_title.setText(R.string.gps_card);
		findViewById(R.id.common_top_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		((TextView)findViewById(R.id.version)).setText("v" + VERSION);

		initLocalView();
		initLocalData();
		getUserFace();

		moduleId = getIntent().getStringExtra("moduleId");
		AddActionLogTask.addUserActionLog(moduleId, 1);
	}

	/**
	 * Ticks every second after a one-second delay; TimerTask runs off the main thread, so the
	 * button text is updated through runOnUiThread. Only the latest Timer is held in the field,
	 * and onDestroy cancels that one.
	 */
	private void startTimer() {
		timer = new Timer();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String timeStr = DateUtils.getCurDateStr("HH:mm:ss");
						SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format(getString(R.string.punch_card), timeStr));
						// Enlarges everything from the sixth character of the formatted punch_card
						// text to the end, so the time part shows at size 30.
						spannableStringBuilder.setSpan(new AbsoluteSizeSpan(30), 5,spannableStringBuilder.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						gpsSubmit.setText(spannableStringBuilder);
					}
				});
			}
		};
		timer.schedule(timerTask,1000,1000);
	}

	/**
	 * Clears the stored face feature first, so a failed or empty response leaves none. When the
	 * server answers ok with a non-empty userFace, it is stored under "<userName>_feature";
	 * otherwise the face collection button is shown. Afterwards the clock starts only if a feature
	 * is stored, else the submit button asks for face collection.
	 */
	private void getUserFace() {
		MFSPHelper.setString(userName + "_feature","");
		String url = CommConstants.URL_GET_USER_FACE + MFSPHelper.getString("empAdname");
		OkHttpUtils.getWithToken_WY().url(url).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(String response) throws JSONException {
				try {
					com.alibaba.fastjson.JSONObject object = JSON.parseObject(response);
					if(object.getBoolean("ok")){
						Intent intent = new Intent(WYMapGPSActivity.this, CameraActivity.class);
						com.alibaba.fastjson.JSONObject objValue = object.getJSONObject("objValue");
						if (objValue != null){
							String userFacePath = objValue.getString("userFace");
							if (StringUtils.notEmpty(userFacePath)){
								MFSPHelper.setString(userName + "_feature",userFacePath);
								intent.putExtra("isLogin",true);
							}else {
								faceBtn.setVisibility(View.VISIBLE);
							}
						}else {
							faceBtn.setVisibility(View.VISIBLE);
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				if (StringUtils.notEmpty(MFSPHelper.getString(userName+"_feature"))){
					startTimer();
				}else {
					gpsSubmit.setText(R.string.face_coolect);
				}
			}
		});
	}

	/**
	 * Only binds views and creates the loading dialog helper without showing it; must run before
	 * initLocalData, which uses these fields.
	 */
	public void initLocalView() {
		mMapView = (MapView) findViewById(R.id.mapView);

		homeBtn = ((Button) findViewById(R.id.btn_home));
		calenderBtn = (TextView) findViewById(R.id.btn_gps_calender);
		faceBtn = (LinearLayout)findViewById(R.id.btn_face_collect);

		gpsSubmit = (Button) findViewById(R.id.gps_submit);
		gps_location = (TextView) findViewById(R.id.gps_location);
		Drawable statusSDraw = getResources().getDrawable(R.drawable.gps_statues_img_selector);
		statusSDraw.setBounds(0, 0, 50, 50);

		tv_location_verification = (TextView) findViewById(R.id.tv_location_verification);
		locationBtn = (Button) findViewById(R.id.btn_location);

		tv_wifi_verification = (TextView) findViewById(R.id.tv_wifi_verification);

		rl_check_status = (RelativeLayout) findViewById(R.id.rl_check_status);

		//初始化dialog对象不将其显示
		progressDialogUtil = new DialogUtils();
	}

	/**
	 * Opens the help page through the application's UI controller, passing an empty URL extra.
	 */
	public void questionClick(View v) {
		// 跳转到帮助页面
		Intent intent = new Intent();
		intent.putExtra("URL", "");
		((BaseApplication)getApplication()).getUIController().onWebViewListener(this, intent);
	}

    /**
     * Runs from onCreate and again on Handler message 4, so each call re-attaches every listener
     * and restarts the map and location client.
     */
    public void initLocalData() {
        userName = MFSPHelper.getString("empAdname");

        String str = MFSPHelper.getString("gpsWaring");
        if (StringUtils.notEmpty(str)) {
            str.split("\\|\\|");
        }

        // 未打开GPS 相应的提示
		if (!ActivityUtils.isGPSOpen(context)) {
			showGPSDialog();
			setCannotGps();
		}

		initMapAndLocation();

		homeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		calenderBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, WYCalendarActivity.class));
			}
		});

		// Shows the version and channel constant. Returning false leaves the long press
		// unconsumed, so on release the ordinary click that opens the calendar also runs.
		calenderBtn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				CusDialog dialogUtil = new CusDialog((Activity)context);
				dialogUtil.showCustomDialog();
				dialogUtil.setSimpleDialog("当前版本号：v"+VERSION+"\n当前域名："+ CommConstants.CHANNEL_INTERNALEA_WY);
				dialogUtil.setConfirmClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialogUtil.dismiss();
					}
				});
				return false;
			}
		});

		faceBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				verifyCameraPermissions();
			}
		});
		
		// Inner modes disable the button to block repeat submits while face recognition runs; the
		// punch itself follows in onActivityResult. The button is re-enabled by Handler messages 2
		// and 3 or by the activity result.
		gpsSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (ActivityUtils.isGPSOpen(context)) {

					switch (flag) {
					case SAP_INNER:
					case SHR_INNER:
					case EATTENDANCE_INNER_WIFI_OFF:
						if(checkPointCanGps()) {
							progressDialogUtil.showLoadingDialog(context, getResources().getString(R.string.dialog_do_gps_ing), true);
							gpsSubmit.setEnabled(false);
							verifyCameraPermissions();
						}
						break;
					case SAP_OUTER:
					case SHR_OUTER:
						progressDialogUtil.showDownLoadingDialog(context, getResources().getString(R.string.dialog_do_gps_ing), false);
						gpsSubmit.setEnabled(false);
						doGps();
						break;
					default:
						break;
					}

				} else {
					showGPSDialog();
					setCannotGps();

					// With GPS off, stops the client so no stale fixes feed the point check.
					if (mLocClient != null && mLocClient.isStarted()) {
						mLocClient.stop();
					}
				}
			}
		});
        // Stopping and then starting forces a fresh fix, and resetting isFirstLoc re-centres the
        // map on it; if the client was not running it is just started.
        locationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mLocClient != null && mLocClient.isStarted()) {
                    // 停止定位
                    mLocClient.stop();
                    setCannotGps();
                    isFirstLoc = true;
                }
                // 开启定位
                if (mLocClient != null) {
                    mLocClient.start();
                }
            }
        });
	}

	public void setCannotGps() {
		setCannotGps(getString(R.string.gps_out_location));
	}

	public void setCannotGps(String tipstr) {
	}

	/**
	 * On Android M and later it requests coarse location when missing; the request is
	 * asynchronous, so the client still starts now and a grant calls this method again. It returns
	 * early once onDestroy has nulled the map view. FOLLOWING mode keeps the map on the user at
	 * zoom 17. The old client is unregistered and stopped first, so repeat calls never leave two
	 * clients feeding myListener.
	 */
	public void initMapAndLocation() {

		if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
			//校验是否已具有模糊定位权限
			int hasLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
			if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},REQUEST_CODE_ASK_LOCATIN_PERMISSIONS);
			}
		}
		if (mMapView == null) {
			return;
		}

		mMapView.showZoomControls(false);
		mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
		mBaiduMap = mMapView.getMap();

		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		MyLocationConfiguration configuration = new MyLocationConfiguration(mCurrentMode, true, null, 0x00FFFFFF, 0x00FFFFFF);
		mBaiduMap.setMyLocationConfiguration(configuration);

		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
		mBaiduMap.setMapStatus(msu);

		// 定位初始化
		mBaiduMap.clear();
		if (mLocClient != null) {
			mLocClient.unRegisterLocationListener(myListener);
			mLocClient.stop();
		}
		mLocClient = new LocationClient(context);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		option.setIsNeedLocationDescribe(true);
		option.setOpenGps(true);
		// bd09ll coordinates match the map, so fixes, point centres and circle tests share one
		// coordinate system.
		option.setCoorType("bd09ll");
		option.setOpenAutoNotifyMode();
		option.setNeedDeviceDirect(true);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		mLocClient.setLocOption(option);
		mLocClient.start();

	}

	/**
	 * Location results are identified only by code 1. Video results start with both permissions
	 * marked granted because only requested permissions appear in the arrays, so one already held
	 * keeps that default. When both are denied, only the audio tip is shown; super is called only
	 * for non-location codes.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_CODE_ASK_LOCATIN_PERMISSIONS){
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
				//定位权限已授予
				initMapAndLocation();
			}else {
				//定位权限未授予
				showGPSDialog();
			}
		}else {
			if (requestCode == REQUEST_CODE_ASK_VIDEO_PERMISSIONS){
				Map<String, Integer> perms = new HashMap<>();
				// Initial
				perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
				// Fill with actual results from user
				for (int i = 0; i < permissions.length; i++) {
					perms.put(permissions[i], grantResults[i]);
				}

				if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
					gotoCamera();
				}else {
					// Permission Denied
					if (perms.get(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
						Toast.makeText(this, getString(R.string.record_permission_tip), Toast.LENGTH_SHORT).show();
					}else if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
						Toast.makeText(this, getString(R.string.camera_permission_tip), Toast.LENGTH_SHORT).show();
					}
				}
			}
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Collects only the permissions not yet held; if any are missing it requests them and returns,
	 * and gotoCamera then runs from onRequestPermissionsResult. Below M no runtime request is
	 * needed.
	 */
	public void verifyCameraPermissions(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			List<String> permissionsList = new ArrayList<>();
			addPermission(permissionsList, Manifest.permission.CAMERA);
			addPermission(permissionsList, Manifest.permission.RECORD_AUDIO);
			if (permissionsList.size() > 0) {//有权限没有通过，需要申请
				requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),REQUEST_CODE_ASK_VIDEO_PERMISSIONS);
				return ;
			} else {
				//说明权限都已经通过，可以做你想做的事情去
				gotoCamera();
			}
		}else
			gotoCamera();
	}

	private void addPermission(List<String> permissionsList, String permission) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {//如果应用没有获得对应权限,则添加到列表中,准备批量申请
				permissionsList.add(permission);
			}
		}
	}

	/**
	 * Opens the camera screen two seconds later with result code 11, adding isLogin when a face
	 * feature is stored for the user.
	 */
	private void gotoCamera() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(WYMapGPSActivity.this, CameraActivity.class);
				if (StringUtils.notEmpty(MFSPHelper.getString(userName+"_feature"))){
					intent.putExtra("isLogin",true);
				}
				startActivityForResult(intent, REQUEST_CODE_FACE_RECOGNITION);
			}
		},2000);
    }

	private boolean isLoading;
	/**
	 * Uses the map's location data, which the listener sets, not the location field. For each
	 * point it tests the circle (attendanceRange in metres) and the point's Wi-Fi, then applies
	 * attendanceType: "1" needs Wi-Fi, "2" needs the circle, anything else needs both. The first
	 * point that passes schedules setCardEnable and returns true. Example: range "200", type "2",
	 * device 150 m from the centre gives true without Wi-Fi. Labels reflect the last point
	 * examined. No match hides the submit button and shows the status panel; null points only show
	 * failure labels.
	 */
	private boolean checkPointCanGps() {
		if (!isLoading){
			isLoading = true;
		}
		Drawable statusSDraw = getResources().getDrawable(R.drawable.icon_gps_status_s);
		statusSDraw.setBounds(0, 0, statusSDraw.getMinimumWidth(), statusSDraw.getMinimumHeight());
		Drawable statusFDraw = getResources().getDrawable(R.drawable.icon_gps_status_f);
		statusFDraw.setBounds(0, 0, statusFDraw.getMinimumWidth(), statusFDraw.getMinimumHeight());

		if(points == null) {
			tv_location_verification.setText(getString(R.string.gps_location_failed1));
			tv_location_verification.setCompoundDrawables(statusFDraw, null, null, null);
			tv_wifi_verification.setText(R.string.gps_wifi_failed);
			tv_wifi_verification.setCompoundDrawables(statusFDraw, null, null, null);
		}else if(mBaiduMap.getLocationData() != null) {
			LatLng pt = new LatLng(mBaiduMap.getLocationData().latitude, mBaiduMap.getLocationData().longitude);
			for(MYMapPoint mapPoint : points) {
				LatLng pCenter = new LatLng(Double.parseDouble(mapPoint.getLat()), Double.parseDouble(mapPoint.getLon()));
				boolean gpsBool = SpatialRelationUtil.isCircleContainsPoint(pCenter, Integer.parseInt(mapPoint.getAttendanceRange()), pt);
				if(gpsBool) {
					tv_location_verification.setText(R.string.gps_location_success);
					tv_location_verification.setCompoundDrawables(statusSDraw, null, null, null);
					inGpsPoint = mapPoint;
				}else {
					tv_location_verification.setText(getString(R.string.gps_location_failed1));
					tv_location_verification.setCompoundDrawables(statusFDraw, null, null, null);
				}
				boolean wifiBool = ActivityUtils.isWifiValid(this, mapPoint.getWifiMac());
				if(wifiBool) {
					inGpsPoint = mapPoint;
					tv_wifi_verification.setText(R.string.gps_wifi_success);
					tv_wifi_verification.setCompoundDrawables(statusSDraw, null, null, null);
				}else {
					tv_wifi_verification.setText(R.string.gps_wifi_failed);
					tv_wifi_verification.setCompoundDrawables(statusFDraw, null, null, null);
				}
				String attendanceType = mapPoint.getAttendanceType();//1 WiFi 2 GPS 其他 WiFi&GPS
				if ("1".equals(attendanceType)){
					tv_location_verification.setVisibility(View.GONE);
					if (wifiBool){
						setCardEnable();
						return true;
					}
				}else if ("2".equals(attendanceType)){
					tv_wifi_verification.setVisibility(View.GONE);
					if (gpsBool){
						setCardEnable();
						return true;
					}
				}else{
					if(gpsBool && wifiBool) {
						setCardEnable();
						return true;
					}
				}
			}
			gps_location.setVisibility(View.INVISIBLE);
			rl_check_status.setVisibility(View.VISIBLE);
			gpsSubmit.setVisibility(View.GONE);
		}
		isLoading = false;
		return false;
	}

	/**
	 * Brings back the submit button and location text after 500 ms, replacing the status panel
	 * shown by a failed check.
	 */
	private void setCardEnable() {
		isLoading = false;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				rl_check_status.setVisibility(View.GONE);
				gpsSubmit.setVisibility(View.VISIBLE);
				gps_location.setVisibility(View.VISIBLE);
			}
		},500);
	}

	/**
	 * Posts the device id and the matched point's id and coordinates as JSON. responseCode 1 sends
	 * Handler message 2 with the response; any other code or a request error sends 3.
	 */
	private void doGps() {

		org.json.JSONObject params = new org.json.JSONObject();
		try {
			String deviceId = MFHelper.getWyDeviceId(context);
			params.put("device", deviceId);
			params.put("deviceType", "android");
			params.put("attendanceId", inGpsPoint.getId());
			params.put("latitude", inGpsPoint.getLat());
			params.put("longitude", inGpsPoint.getLon());
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(3);
		}

		MediaType JSON = MediaType.parse("application/json; charset=utf-8");

		OkHttpUtils.postStringWithToken_WY().url(CommConstants.URL_PUNCHCARD_WY)
				.content(params.toString()).mediaType(JSON).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e) {
				handler.sendEmptyMessage(3);
			}

			@Override
			public void onResponse(String response) throws JSONException {
				JsonObject responseJson = new JsonParser().parse(response).getAsJsonObject();
				if (responseJson.get("responseCode").getAsInt() == 1) {
					handler.obtainMessage( 2, responseJson).sendToTarget();
				} else {
					handler.obtainMessage( 3, responseJson).sendToTarget();
				}
			}
		});
	}

	/**
	 * Dismisses any open dialog first, since every dialog shares the dialog field. Neither version
	 * closes on back press or an outside touch; only its button does. The failure version keeps
	 * its default text when the message is empty.
	 */
	public void showDialog(String time, String responseMessage, boolean success){
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		if (success){
			View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_gps_success_wy, null);
			TextView view = (TextView) inflate.findViewById(R.id.gps_success_time);
			view.setText(time);
			TextView message = (TextView) inflate.findViewById(R.id.tv_card_message);
			message.setText(responseMessage);
			view = (TextView)inflate.findViewById(R.id.tv_confirm);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog = new Dialog(context,R.style.ImageloadingDialogStyle);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
			dialog.setContentView(inflate);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}else {
			View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_gps_failed_wy, null);
			TextView view = (TextView) inflate.findViewById(R.id.tv_re_punch_card);
			TextView tv_message = (TextView) inflate.findViewById(R.id.tv_message);
			if(StringUtils.notEmpty(responseMessage))tv_message.setText(responseMessage);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog = new Dialog(context,R.style.ImageloadingDialogStyle);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
			dialog.setContentView(inflate);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	/**
	 * Settings opens location settings; the other button closes the screen. Unlike the punch
	 * dialogs, back press can dismiss this one.
	 */
	public void showGPSDialog(){
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_show_gps, null);
		TextView view = (TextView) inflate.findViewById(R.id.push_gps_btn);
		TextView cancelView = (TextView) inflate.findViewById(R.id.push_ok_btn);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivity(intent);
				dialog.dismiss();
			}
		});
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		dialog = new Dialog(context,R.style.ImageloadingDialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
		dialog.setContentView(inflate);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * The map view must follow the activity lifecycle. The client restarts here after onPause
	 * stopped it, and points are fetched again when a fix is known but none have loaded.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
		mMapView.onResume();
		if (mLocClient != null)
			mLocClient.start();
		// 未打开GPS 相应的提示
 		if (!ActivityUtils.isGPSOpen(context)) {
			showGPSDialog();
			setCannotGps();
		}
 		if (points == null && location != null){
 			getAllPoints(new GeoHash().encode(location.getLatitude(),location.getLongitude()));
		}
	}

	@Override
	public void onPause() {
		// 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
		mMapView.onPause();
		// Stops the client so fixes are not processed while the screen is in the background.
		if (mLocClient != null && mLocClient.isStarted())
			mLocClient.stop();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// 退出时销毁定位
		if (mLocClient != null)
			mLocClient.stop();
		// 关闭定位图层
		if (mBaiduMap != null)
			mBaiduMap.setMyLocationEnabled(false);
		// Nulling mMapView makes the listener ignore fixes that arrive after destruction.
		if (mMapView != null) {
			mMapView.onDestroy();
			mMapView = null;
		}
		point.recycle();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		AddActionLogTask.addUserActionLog(moduleId, 2);
		super.onDestroy();
	}

	/**
	 * 定位SDK监听函数
	 ***/
	public class MyLocationListener extends BDAbstractLocationListener {

		@Override
		public void onReceiveLocation(final BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null) {
				return;
			}

		    // Compares the new fix with the previous one: within 100 m and with points loaded it
		    // only rechecks; a larger move, no points or no previous fix fetches points for the
		    // new geohash. The field is updated afterwards, so the next fix compares with this
		    // one.
		    handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (WYMapGPSActivity.this.location != null) {
						if (points != null) {
							//如果重新定位的点在已经定位过的点一百米以内，认为未移动
							if (SpatialRelationUtil.isCircleContainsPoint(new LatLng(location.getLatitude(),location.getLongitude()), 100, new LatLng(WYMapGPSActivity.this.location.getLatitude(),WYMapGPSActivity.this.location.getLongitude()))) {
								checkPointCanGps();
							} else {
								getAllPoints(new GeoHash().encode(location.getLatitude(), location.getLongitude()));
							}
						}else {
							getAllPoints(new GeoHash().encode(location.getLatitude(), location.getLongitude()));
						}
					}else {
						getAllPoints(new GeoHash().encode(location.getLatitude(), location.getLongitude()));
					}
					WYMapGPSActivity.this.location = location;
				}
		    },1000);

			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(location.getDirection())
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			// checkPointCanGps reads this data back through getLocationData, so a check runs
			// against the latest fix pushed here.
			mBaiduMap.setMyLocationData(locData);
			Log.v("onReceiveLocation", location.getLatitude() + ":"
					+ location.getLongitude());

			if (isFirstLoc) {
				isFirstLoc = false;
				
				LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 17.0f);
				mBaiduMap.animateMapStatus(u);
			}

		}

		public void onReceivePoi(BDLocation poiLocation) {
		}

	}


	/**************************************************
	 * 获得网络请求的数据
	 **************************************************/

	public void getAllPoints(String geoHash) {
		String upTime = MFSPHelper.getString("upTime");
		String downTime = MFSPHelper.getString("downTime");
		MFSPHelper.setString("upTime", StringUtils.empty(upTime)? "09:00":upTime);
		MFSPHelper.setString("downTime", StringUtils.empty(downTime)? "18:00":downTime);

		OkHttpUtils.getWithToken_WY().url(CommConstants.URL_INTERNALEA_POINTS+"?geoHash="+geoHash)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						e.printStackTrace();
						checkPointCanGps();
					}

					@Override
					public void onResponse(String response) throws JSONException {
						try {
							JsonObject responseJson = new JsonParser().parse(response).getAsJsonObject();
							if (responseJson.get("responseCode").getAsInt() == 1) {
								Gson gson = new Gson();
								Type typeList = new TypeToken<List<MYMapPoint>>() {}.getType();
								points = gson.fromJson(responseJson.get("attendancePositionList").toString(), typeList);
								String round = points.get(0).getAttendanceRange();
								MFSPHelper.setString("gpsWaring","");
								MFSPHelper.setString("round", round);
								handler.sendEmptyMessage(EATTENDANCE_INNER_WIFI_OFF);

								if (points != null)
									handler.postDelayed(new Runnable() {
										public void run() {
											for (int i = 0; i < points.size(); i++) {
												MYMapPoint mapPoint = points.get(i);
												try {
													LatLng llCircle = new LatLng(Double.parseDouble(mapPoint.getLat()),Double.parseDouble(mapPoint.getLon()));
													// add marker overlay
													OverlayOptions ooA = new MarkerOptions().position(llCircle).icon(point)
															.zIndex(0).draggable(false);
													if (mBaiduMap != null  && mBaiduMap.isMyLocationEnabled()) {
														mBaiduMap.addOverlay(ooA);
														OverlayOptions mCircleOptions = new CircleOptions().center(llCircle)
																.radius(Integer.parseInt(mapPoint.getAttendanceRange()))
																.fillColor(0x0D966D33)
																.stroke(new Stroke(2, 0xFF966D33));
														//在地图上添加圆形
														mBaiduMap.addOverlay(mCircleOptions);
													}
												} catch (NumberFormatException e) {
													e.printStackTrace();
												}
											}
										}
									}, 1000);
							}
						}catch (Exception e){
							e.printStackTrace();
						}
						checkPointCanGps();
					}
				});

		// Retry: two seconds later, if no points loaded yet and a fix is known, the first firing
		// retries with the geohash and the second with an empty geohash. getTimes is never reset
		// and every call schedules its own firing, so only the first two firings in the activity's
		// life retry.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getTimes++;
				if (points == null && location != null) {
					if (getTimes == 1) {
						getAllPoints(new GeoHash().encode(location.getLatitude(), location.getLongitude()));
					} else if (getTimes == 2) {
						getAllPoints("");
					}
				}
			}
		},2000);
	}

	/**
	 * Counts retry timer firings across all getAllPoints calls; only the values 1 and 2 trigger a
	 * retry.
	 */
	int getTimes = 0;
	/**
	 * When either alarm time is missing, each missing one is derived as its work time minus three
	 * minutes, e.g. "09:00" gives "08:57". Both are then written back, the present one unchanged;
	 * an unparsable time leaves the alarm empty.
	 */
	public void setGPSAlarm(){
		String upTime = MFSPHelper.getString("upTime");
		String downTime = MFSPHelper.getString("downTime");
		String alarmUpTime = MFSPHelper.getString("alarmUpTime");
		String alarmDownTime = MFSPHelper.getString("alarmDownTime");
		if ("".equals(alarmUpTime) || "".equals(alarmDownTime)) {
			if ("".equals(alarmUpTime) && StringUtils.notEmpty(upTime)) {
				Calendar c = DateUtils.str2Calendar(upTime, "HH:mm");
				if (c!=null){
					c.add(Calendar.MINUTE, -3);
					alarmUpTime = DateUtils.date2Str(c, "HH:mm");
				}
			}
			if("".equals(alarmDownTime) && StringUtils.notEmpty(downTime)) {
				Calendar c = DateUtils.str2Calendar(downTime, "HH:mm");
				if (c!=null){
					c.add(Calendar.MINUTE, -3);
					alarmDownTime = DateUtils.date2Str(c, "HH:mm");
				}
			}
			MFSPHelper.setString("alarmUpTime", alarmUpTime);
			MFSPHelper.setString("alarmDownTime", alarmDownTime);
		}
	}

	/**
	 * 上传用户人脸特征数据
	 */
	private void uploadFeatureDataWithString(String featureStr,String imgFile) {
		final String url = CommConstants.URL_ADD_USER_FACE;
		try {
			File file = new File(imgFile);
			Map<String, String> params = new HashMap<String, String>();
			params.put("loginName", MFSPHelper.getString("empAdname"));
			params.put("userFace", featureStr);
			OkHttpUtils.postWithToken().addFile("userFaceImagePath",file.getName(),file).
					url(url).params(params).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					e.printStackTrace();
				}

				@Override
				public void onResponse(String response) throws JSONException {
					com.alibaba.fastjson.JSONObject object = JSON.parseObject(response);
					if (object != null && object.getBoolean("ok")){
						MFSPHelper.setString(userName + "_feature",featureStr);
					}
				}
			});
		}catch (Exception e){
			e.printStackTrace();
			progressDialogUtil.dismiss();
			gpsSubmit.setEnabled(true);
			handler.sendEmptyMessage(3);
		}

	}

	/**
	 * For a successful face result, a non-null intent is handled as face collection: the loading
	 * dialog is dismissed, the button re-enabled and the clock started. A null intent means
	 * verification passed and sends the punch via doGps. Cancelling just restores the button.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_FACE_RECOGNITION && resultCode == RESULT_OK){
			if (data != null){
				progressDialogUtil.dismiss();
				gpsSubmit.setEnabled(true);
				if (StringUtils.empty(userName+"_feature")){
					faceBtn.setVisibility(View.VISIBLE);
				}else {
					startTimer();
					faceBtn.setVisibility(View.GONE);
				}
			}else
				doGps();
		}else if (requestCode == REQUEST_CODE_FACE_RECOGNITION && resultCode == RESULT_CANCELED){
			progressDialogUtil.dismiss();
			gpsSubmit.setEnabled(true);
		}
	}
}
