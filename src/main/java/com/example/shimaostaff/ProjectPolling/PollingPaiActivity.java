/*
 * Lets a user turn a patrol finding into a dispatched work order. init parses the basicInfo JSON
 * extra into basicInfoBean and shows its divide, line, order type, resource name and position. The
 * user then picks a timeout level in a bottom picker and a principal on a web page opened for
 * result with request code 12. Pictures returned under request codes 1 and 4 are compressed with
 * Luban, uploaded, and appended to imagesPics. doSubmit reads otLevel, fzrBean, the description
 * and the pictures together and posts one create request; on success the screen closes.
 */
package com.example.shimaostaff.ProjectPolling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.UriUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.PGD_FZRBean;
import com.example.shimaostaff.bean.ResOrderDistributeNewBean;
import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.example.shimaostaff.ckaddpage.Rectification.view.ImageListView;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ButtonUtils;
import com.example.shimaostaff.tools.FileUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.BottomPicker;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*
 * 项目巡检派单
 */
public class PollingPaiActivity extends Activity{

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.create_tv_dikuai)
    TextView tvDikuai;
    @BindView(R.id.create_tv_tiaoxian)
    TextView tvTiaoXian;
    @BindView(R.id.create_tv_gongdanleixing)
    TextView tvGongdanType;
    @BindView(R.id.create_tv_ziyuantype)
    TextView tvResourceType;
    @BindView(R.id.create_tv_ziyuan)
    TextView tvResourceName;
    @BindView(R.id.et_weizhi)
    TextView tvResourcePos;
    @BindView(R.id.create_tv_fuzeren)
    TextView tvProcessPerson;
    @BindView(R.id.create_tv_chaoshijibie)
    TextView tvTimeoutLevel;
    @BindView(R.id.et_wentimiaoshu)
    EditText etProcessNote;
    @BindView(R.id.imgs_detail_piclist)
    ImageListView imagesPics;

    /**
     * Sent as F_OT_LEVEL: "1", "2" or "3", the picker position plus one; null until a level is
     * picked, which blocks submitting.
     */
    private String otLevel;

    /**
     * Parsed from the basicInfo extra in init; later steps read it, so the screen finishes early
     * when the extra is empty.
     */
    PollingPaiBasicInfoBean basicInfoBean = null;

    /**
     * Index of the last picked level, so the picker reopens on it.
     */
    private int csDefaultPos = 0;

    /** The principal picked on the chooser page (request code 12); null until one is picked. */
    private PGD_FZRBean fzrBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind, and bind runs before init, since init writes
        // into the bound views.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_polling_pai);
        // From API 21 the window is laid out under transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            // 设置导航栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        String orderInfo = getIntent().getStringExtra("basicInfo");
        // With no order info there is nothing to dispatch, so a toast is shown and the activity
        // finishes; the return keeps the setters below from reading a null bean.
        if (StringUtil.isEmpty(orderInfo)){
            ToastUtil.show("暂时无法派工单");
            finish();
            return;
        }
        Gson gson = new Gson();
        // resourceType from this bean is used twice later: as dimCode in the chooser URL and as
        // F_TX_CODE in the submit request.
        basicInfoBean = gson.fromJson(orderInfo, PollingPaiBasicInfoBean.class);
        tvDikuai.setText(basicInfoBean.getDivideName());
        tvTiaoXian.setText(basicInfoBean.getTiaoxianName());
        tvGongdanType.setText(basicInfoBean.getGongdanType());

        tvGongdanType.setText(basicInfoBean.getGongdanType());
        tvResourceName.setText(basicInfoBean.getResourceName());
        tvResourcePos.setText(basicInfoBean.getResourcePos());
        imagesPics.setReadOnly(false);
    }

    /**
     * Eleven ids are bound here, but only the timeout-level row, the principal row and the submit
     * button have cases; clicks on the others match no case and do nothing.
     */
    @OnClick({R.id.create_tv_dikuai, R.id.create_ll_ziyuantype, R.id.create_ll_tiaoxian,
            R.id.create_ll_gongdanleixing, R.id.create_ll_gongdanleixing2, R.id.create_ll_gongdanleixing3,
            R.id.create_ll_ziyuan, R.id.create_ll_fuzeren, R.id.create_ll_chaoshijibie,
            R.id.create_tv_tijiao, R.id.create_ll_ygdh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_ll_chaoshijibie:
                // The list is rebuilt on each click; positions 0 to 2 map to levels 1 to 3.
                final List<String> levList = new ArrayList<String>();
                levList.add("普通");
                levList.add("一般");
                levList.add("严重");
                // The picker is not opened when ButtonUtils.isFastDoubleClick reports a rapid
                // repeat click.
                if (!ButtonUtils.isFastDoubleClick()) {
                    BottomPicker.buildBottomPicker(this, levList,csDefaultPos, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int position, String title) {
                            csDefaultPos = position;
                            tvTimeoutLevel.setText(levList.get(position));
                            // For example, picking 严重 at position 2 shows 严重 and stores otLevel
                            // "3".
                            otLevel = ""+(position+1);
                        }
                    });
                }
                break;
            case R.id.create_ll_fuzeren:
                // The chooser page receives the user token, the divide id as orgId, the resource
                // type as dimCode and the line name as lineName as query parameters.
                String WebUrl = Constants.ticketHtmlUrl + "url/choosePrincipal?userToken=" + MyApplication.get().userToken()
                        + "&orgId=" + basicInfoBean.getDivideId()
                        + "&dimCode=" + basicInfoBean.getResourceType()
                        + "&lineName=" + basicInfoBean.getTiaoxianName();
                Intent starter = new Intent(this, PaiGongDanDBWebActivity.class);
                starter.putExtra("webUrl", WebUrl);
                // Request code 12 is matched in onActivityResult, which stores the chosen person
                // in fzrBean.
                startActivityForResult(starter, 12);
                break;
            case R.id.create_tv_tijiao:
                doSubmit();
                break;
        }
    }

    private void doSubmit(){
        // Checks run in the order principal, level, description; the first missing one shows its
        // toast and stops the submit, so only one message appears at a time.
        if (fzrBean == null) {
            ToastUtil.show("请选择负责人");
            return;
        }
        if (otLevel == null) {
            ToastUtil.show("请选择超时级别");
            return;
        }
        String problemDescription = etProcessNote.getText().toString();
        if (problemDescription.isEmpty()) {
            ToastUtil.show("请填写派出任务的具体描述信息");
            return;
        }
        // The same dispatch-order create request the 创建派工单 form sends, filled from the patrol's
        // basic info, the chosen principal and level, the description and the uploaded pictures.
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("F_DIVIDE_ID", basicInfoBean.getDivideId());
        requestParams.addProperty("F_DIVIDE_NAME", basicInfoBean.getDivideName());
        requestParams.addProperty("F_PROC_ID", fzrBean.getUserId());
        requestParams.addProperty("F_PROC_NAME", fzrBean.getUserName());
        // The principal's quality flag is sent as the string "1" or "0".
        requestParams.addProperty("is_quality", fzrBean.isQuality ? "1" : "0");
        requestParams.addProperty("F_TX_NAME", basicInfoBean.getTiaoxianName());
        requestParams.addProperty("F_TX_CODE", basicInfoBean.getResourceType());
        requestParams.addProperty("F_TYPE_NAME", basicInfoBean.getGongdanType());
        requestParams.addProperty("F_RES_NAME", basicInfoBean.getResourceName());
        requestParams.addProperty("F_LOCATION", basicInfoBean.getResourcePos());
        requestParams.addProperty("F_OT_LEVEL", otLevel);
        requestParams.addProperty("F_DESC", problemDescription);
        // Project id and name come from the SP_PEOPLE preferences and are empty strings when not
        // stored.
        requestParams.addProperty("F_PROJECT_ID", sp.getString("XMId", ""));
        requestParams.addProperty("F_PROJECT_NAME", sp.getString("XMName", ""));
        // The picture list is serialized by HttpUtilApp.toJson and added as a string property, so
        // the attachment JSON travels as text inside the request JSON.
        requestParams.addProperty("pgd_attachment", HttpUtilApp.toJson(imagesPics.getPictures()));
        RequestData.getRequest(requestParams.toString(), Constants.UrlxcgdResOrderDistributeNew, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The form stays open after a failed request, so the user can submit again.
                ToastUtil.show("工单创建失败");
            }

            @Override
            public void onResponse(String response) {
                ResOrderDistributeNewBean bean = new Gson().fromJson(response, ResOrderDistributeNewBean.class);
                // A created order closes the screen; otherwise the server's message is shown.
                if (bean.isState()) {
                    ToastUtil.show("派工单创建成功");
                    finish();
                } else {
                    ToastUtil.show(bean.getMessage());
                }
            }
        });
    }

    /**
     * The three checks are independent; each request code is handled only by its own block.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The principal chooser returns the chosen person with result code 1 as the "pgd_fzr" JSON.
        if (requestCode == 12 && resultCode == 1) {
            // The name is shown on the principal row, and fzrBean also supplies F_PROC_ID,
            // F_PROC_NAME and is_quality at submit.
            fzrBean = new Gson().fromJson(data.getStringExtra("pgd_fzr"), PGD_FZRBean.class);
            tvProcessPerson.setText(fzrBean.getUserName());
        }

        //拍照上传图片
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                upLoadPic(requestCode, resultCode, data);
            }
        }

        //从相册选取照片
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                upLoadPic(requestCode, resultCode, data);
            }
        }
    }

    //上传照片
    public void upLoadPic(int requestCode, int resultCode, Intent data) {

        // For a camera photo the path is read from imagesPics.imgPath, so the image list view must
        // hold it before this result arrives.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            upImg(imagesPics.imgPath);

        }
        if (requestCode == 4 && resultCode == RESULT_OK) {

            // Only the first chosen album item is uploaded; its Uri is turned into a file path by
            // UriUtil.GetPath.
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() != 0) {
                Uri uri = uris.get(0);
                if (uris.isEmpty()) return;
                String aaa = UriUtil.GetPath(uris.get(0), this);
                upImg(aaa);
            }
        }
    }

    public void upImg(String uri) {

        // Compression runs first, and the upload starts only from onSuccess with the compressed
        // file; a compression error shows a toast and uploads nothing.
        Luban.with(this)
                .load(uri)                                   // 传人要压缩的图片
                .ignoreBy(100)                                  // 不压缩的阈值_kb
                .setTargetDir(FileUtils.getCachePath(this))       // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The filter rejects empty paths and paths ending in .gif, compared in
                        // lower case, so those are not compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        MediaType MEDIA_TYPE_IMG = MediaType.parse("multipart/form-data");
                        SharedPreferences sharedPeople = MyApplication.get().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
                        // With no stored token the header is "Bearer " followed by an empty
                        // string.
                        String token = sharedPeople.getString("UserToken", "");
                        RequestBody requestBodyFile = RequestBody.create(MEDIA_TYPE_IMG, FileUtils.readFile(file));

                        RequestBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", "testImage.jpeg", requestBodyFile)
                                .build();
                        Request request = new Request.Builder()
                                .url(Constants.upload)
                                .addHeader("ContentType", "multipart/form-data")
                                .addHeader("Authorization", "Bearer " + token)//需要添加的头部，请求头可添加多条
                                .post(requestBody)
                                .build();

                        // enqueue returns at once; the callback runs later on an OkHttp worker
                        // thread.
                        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtil.show("上传图片失败");
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body can be read only once, so it is kept in responsestr.
                                String responsestr = response.body().string();
                                try {
                                    // The value field is itself a JSON string and is parsed a
                                    // second time. filePath is required: a missing field or bad
                                    // JSON ends in the catch below without adding a picture. For
                                    // example, a value of {"filePath":"p","fileId":"i"} gives a
                                    // picture with path p and id i, while its name and size stay
                                    // unset.
                                    String value = new JSONObject(responsestr).getString("value");
                                    JSONObject json = new JSONObject(value);
                                    String fileId = json.getString("filePath");
                                    Picture picture = new Picture();
                                    picture.setPath(fileId);
                                    // fileId, fileName and size are optional; each has its own
                                    // try, so one missing field does not skip the rest.
                                    try {
                                        picture.setId(json.getString("fileId"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        picture.setName(json.getString("fileName"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        picture.setSize(json.getInt("size"));
                                    } catch (Exception e) {
                                    }
                                    // OkHttp calls back on a worker thread, so the picture,
                                    // whose adding rebuilds the strip's views, is added on the
                                    // UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            imagesPics.addPicture(picture);
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtil.show("图片上传失败");
                    }
                }).launch();    //启动压缩
    }

}
