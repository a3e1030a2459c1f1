/*
 * Lets the user replace the face picture stored for their account. On creation it shows a default
 * image and fetches the current picture from the server. A tap on the select button shows a
 * requirements dialog the first time, then a camera-or-album chooser. Either source gives a local
 * path that zipPic compresses with Luban; uploadPic posts the compressed file, and the returned
 * filePath goes to updateFace, which saves it against the account and shows the new image. The
 * SP_PEOPLE preferences supply the token and account and remember whether the requirements dialog
 * was shown.
 */
package com.example.shimaostaff.opendoor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ck.internalcontrol.ui.SelectPhotoDialog;
import com.ck.internalcontrol.utils.FileCheckUtils;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.UriUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.opendoor.been.GetFaceReq;
import com.example.shimaostaff.opendoor.weight.PhotoRequestDescDialog;
import com.example.shimaostaff.tools.FileUtils;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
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

/**
 * 人脸录入页面
 */
public class FaceEntryActivity extends AppCompatActivity {
    /**
     * Preference store SP_PEOPLE, opened in init; it holds UserToken, UserAccount and the
     * isShowRequestDesc flag, so init must run before any request or click handler reads it.
     */
    SharedPreferences sp;
    /**
     * Read once in init and sent as a Bearer token on the upload; it is an empty string if nothing
     * was stored.
     */
    String userToken;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    private SelectPhotoDialog photoDialog;
    /**
     * Path of the file the camera is told to write into; takePhoto sets it before launching the
     * camera and onActivityResult reads it back for request code 100, since that branch does not
     * take the path from the result intent.
     */
    private String imgPath;
    private PhotoRequestDescDialog requestDescDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_entry);
        ButterKnife.bind(this);
        // Makes the status and navigation bars transparent and lays the content out beneath them;
        // only on API 21 and later, where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 全透明实现
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        init();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Must run after ButterKnife.bind because it uses iv_pic and iv_back. The default picture is
     * set first so the view is not empty while getUserPic's request is pending; a successful
     * response replaces it.
     */
    private void init(){
        sp=getSharedPreferences("SP_PEOPLE",MODE_PRIVATE);
        userToken=sp.getString("UserToken","");
        photoDialog=new SelectPhotoDialog(this);
        requestDescDialog=new PhotoRequestDescDialog(this);
        //设置默认头像
        Glide.with(this).load(R.drawable.renlianlurutouxiang).into(iv_pic);
        getUserPic();
        //关闭
        iv_back.setOnClickListener(v -> finish());
    }
    //拍照

    public void takePhoto() {
        // Request code 100 sends the result to the camera branch of onActivityResult;
        // FileCheckUtils.takePhoto returns the intent to launch, which replaces intentPhoto.
        Intent intentPhoto=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //创建拍照存储的图片文件
        File mPhotoFile= FileCheckUtils.takePhotoPath(this);
        //设置图片路径
        imgPath=mPhotoFile.getAbsolutePath();
        intentPhoto=FileCheckUtils.takePhoto(this,intentPhoto,mPhotoFile);
        startActivityForResult(intentPhoto,100);
    }

    /**
     * 相册选取图片
     */
    private void chooseImage() {
        // Single-image album pick returned under request code 150; capture(false) hides Matisse's
        // own camera entry, so camera photos come only through takePhoto.
        Matisse.from(FaceEntryActivity.this)
                .choose(MimeType.ofImage())//只显示图片
                .captureStrategy(new CaptureStrategy(true,"com.jsf.piccompresstest"))
                .capture(false)//是否提供拍照功能
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(1)//最大选择数量为1
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.5f)//页面缩略图的比例
                .imageEngine(new Glide4Engine())    //加载方式
                .forResult(150);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches end in zipPic with a local file path: the camera branch uses the
        // preassigned imgPath, and the album branch converts the first Matisse Uri with UriUtil. A
        // cancelled result or any other request code does nothing.
        if (requestCode == 100 && resultCode == RESULT_OK){
            zipPic(imgPath);
        }else if (requestCode == 150 && resultCode == RESULT_OK){//获取选择的图片
            // Returns early on a missing intent or an empty selection; with maxSelectable(1) the
            // list holds at most one item.
            if (data==null){
                return;
            }
            List<Uri> uriList = Matisse.obtainResult(data);
            if (uriList.isEmpty()){
                return;
            }
            String path = UriUtil.GetPath(uriList.get(0),FaceEntryActivity.this);
            zipPic(path);
        }
    }

    /**
     * 压缩图片
     * @param uri
     */
    private void zipPic(String uri){
        // ignoreBy(100) leaves files of 100 KB or less uncompressed, and the filter marks empty
        // paths and .gif files as not to be compressed, case-insensitively (for example "A.GIF").
        // Output goes to the app cache directory. onStart and onError do nothing, so only
        // onSuccess continues the flow, into uploadPic.
        Luban.with(FaceEntryActivity.this)
                .load(uri)                                   // 传人要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(FileUtils.getCachePath(this))                        // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        uploadPic(file);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();    //启动压缩
    }

    /**
     * 显示选择图片dialog
     */
    public void showPhotoDialog(){
        // Builds a new dialog on each call, replacing the one made in init. Its listener sends
        // camera to takePhoto and album to chooseImage; cancel does nothing.
        photoDialog=new SelectPhotoDialog(FaceEntryActivity.this);
        photoDialog.setOnSelecPhotoListener(new SelectPhotoDialog.OnSelecPhotoListener() {
            @Override
            public void onSelectCamera() {
                //相机，跳转到相机
                takePhoto();
            }

            @Override
            public void onSelectPhoto() {
                //相册
                chooseImage();
            }

            @Override
            public void onCancel() {
            }
        });
        photoDialog.show();
    }

    /**
     * 上传图片
     * @param file
     */
    private void uploadPic(File file){
        // Reads the whole file into memory and sends it as the multipart form field "file", with a
        // Bearer header built from the token read in init.
        MediaType MEDIA_TYPE_JPEG = MediaType.parse("multipart/form-data");
        final RequestBody imageBody = RequestBody.create(MEDIA_TYPE_JPEG, FileUtils.readFile(file));
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "testImage.jpeg", imageBody)
                .build();
        Request request=new Request.Builder()
                .url(Constants.uploadForMenjin)
                .addHeader("ContentType","multipart/form-data")
                .addHeader("Authorization","Bearer "+userToken)
                .post(body)
                .build();
        // enqueue is asynchronous, so these callbacks run on an OkHttp worker thread rather than
        // the caller's thread.
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("上传图片失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is expected to be a JSON object whose "value" is itself a JSON string
                // containing "filePath"; that path is passed to updateFace. A JSONException, such
                // as a missing key or a non-JSON body, is only printed and the flow stops.
                String responsestr = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responsestr);
                    String value = jsonObject.getString("value");
                    JSONObject object=new JSONObject(value);
                    String fileId = object.getString("filePath");
                    updateFace(fileId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新人脸
     * @param filepath 图片文件路径
     */
    private void updateFace(String filepath){
        // Sends userPic and the stored account as one fastjson object; the same relative path is
        // later appended to the media base URL for display.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userPic",filepath);
        jsonObject.put("account",sp.getString("UserAccount",""));
        String url = Constants.updateFaceForMenjin;
        RequestData.getRequest(jsonObject.toString(), url,new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("更新人脸失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object=new JSONObject(response);
                    // If "state" is true, the picture reloads from baseEnterGuardUrl + "media/" +
                    // path, falling back to the default drawable on error; if false, the server's
                    // "message" is shown. Any parse failure, including a missing "state", shows
                    // the generic failure toast.
                    if (object.getBoolean("state")){
                        ToastUtil.show("更新人脸成功");
                        Glide.with(FaceEntryActivity.this)
                                .load(Consts.baseEnterGuardUrl +"media/"+ filepath)
                                .error(R.drawable.renlianlurutouxiang).into(iv_pic);
                    }else{

                        ToastUtil.show(object.getString("message"));
                    }
                } catch (Exception e) {
                    ToastUtil.show("更新人脸失败");
                }
            }
        });
    }

    /**
     * 获取用户图片
     */
    private void getUserPic(){
        // The account is appended directly to the endpoint URL. The error callback is empty, so a
        // failed request leaves the default picture from init in place.
        String url = Constants.getFaceUrlForMenjin+sp.getString("UserAccount","");
        RequestData.getRequest(url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                // A null parse result stops here; otherwise the picture URL is built from the
                // bean's userPic.
                GetFaceReq bean = JSON.parseObject(response, GetFaceReq.class);
                if (bean == null) {
                    return;
                }
                Glide.with(FaceEntryActivity.this)
                        .load(Consts.baseEnterGuardUrl +"media/"+bean.getUserPic())
                        .error(R.drawable.renlianlurutouxiang).into(iv_pic);


            }
        });
    }

    /**
     * The requirements dialog appears only while the flag is unset. The flag is written as soon as
     * the dialog opens, before the user confirms, so even if it is dismissed without confirming,
     * later taps go straight to the chooser.
     */
    @OnClick({R.id.tv_to_sel_pic})
    public void onClick(View view) {
        if (view.getId()==R.id.tv_to_sel_pic){
            boolean isShowRequestDesc = sp.getBoolean("isShowRequestDesc", false);
            //未展示过图片要求弹窗，则展示图片要求弹窗
            if(!isShowRequestDesc){
                requestDescDialog=new PhotoRequestDescDialog(FaceEntryActivity.this);
                requestDescDialog.setOnSubmitClickListener(new PhotoRequestDescDialog.OnSureClickListener() {
                    @Override
                    public void OnSureClick() {
                        //确定选择图片
                        showPhotoDialog();
                    }
                });
                requestDescDialog.show();
                sp.edit().putBoolean("isShowRequestDesc",true).apply();
            }else{
                //展示过图片要求弹窗后，不再展示图片要求弹窗，直接显示选择图片形式
                showPhotoDialog();
            }
        }
    }
}
