/*
 * Lets the user collect photos in two separate grids, each backed by its own
 * PublicPhotoOfficeSelectAdapter, and returns the combined selection to the calling screen. init
 * reads downType and any earlier photo list from the Intent and splits that list between the grids
 * by type. It also wires each grid's add button to takePhoto, but only while both grids together
 * hold fewer than maxAll photos. The add button records in checkType which grid asked.
 * onActivityResult uploads the image through UploadUtil and adds the result to that grid. Submit
 * returns all selected photos, typed by grid, with result code 300.
 */
package com.example.shimaostaff.checkworkordersdetail;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ck.internalcontrol.database.xcbill.CheckBillPicOfflineBean;
import com.example.shimaostaff.ProjectPolling.PollingProcessResponseBean;
import com.example.shimaostaff.R;
import com.example.shimaostaff.checkworkordersdetail.adapter.PublicPhotoOfficeSelectAdapter;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择图片
 */

public class CheckBillSelectPictureActivity extends MVPBaseActivity<CheckBillContract.View, CheckBillPresenter>
        implements CheckBillContract.View {
    /**
     * The first RecyclerView is filled by photoSelectAdapterX and the second by
     * photoSelectAdapterXX; on submit, photos from the first are typed "1" and photos from the
     * second "2".
     */
    private RecyclerView check_bill_x, check_bill_xx;//x领用 巡查
    private PublicPhotoOfficeSelectAdapter photoSelectAdapterX, photoSelectAdapterXX;//x领用 巡查
    private Unbinder unbinder;
    /**
     * Request code for an image pick whose result is read with Matisse.obtainResult; the camera
     * uses the literal 111 instead.
     */
    private static final int REQUEST_CODE_PICK = 1001;
    private List<Uri> resultUris;
    /**
     * Absolute path of the file the camera is told to write to; takePhoto sets it and the code-111
     * result branch uploads from it.
     */
    private String imgPath;
    /**
     * True when the first grid's add button was pressed last, false for the second; upload
     * callbacks read it when they run, to choose the grid and the type "1" or "2".
     */
    private boolean checkType = false;//点击查看类型
    /**
     * Passed unchanged to both adapters and to every UploadUtil call; init turns null into "" and
     * "1" into "-1".
     */
    private String downType = "";
    /**
     * Cap on the photos in both grids together; an add button opens the camera only while the sum
     * is below it.
     */
    private int maxAll = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_pictures);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //设置当前window的状态栏、导航栏颜色是透明的
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //让布局延伸到状态栏和导航栏下方
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //给window添加flag，使它支持绘制系统状态栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置系统状态栏、导航栏颜色是透明的
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // ButterKnife is bound here and released in onDestroy, while the two grids are looked up
        // by hand with findViewById.
        unbinder = ButterKnife.bind(this);
        check_bill_x = findViewById(R.id.check_bill_x);
        check_bill_xx = findViewById(R.id.check_bill_xx);
        // Both adapters are created in init, which runs at the end of onCreate, so they exist
        // before either button can be clicked.
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交按钮
                Intent i = new Intent();
                //x领用
                ArrayList<CheckBillPicOfflineBean> xsize = photoSelectAdapterX.getSelectedPhotos();
                // Types are rewritten from the grid a photo sits in, so each returned photo's type
                // matches the grid it was shown in.
                for (CheckBillPicOfflineBean bean : xsize) {
                    bean.setType("1");
                }
                //x巡查
                ArrayList<CheckBillPicOfflineBean> xxsize = photoSelectAdapterXX.getSelectedPhotos();
                for (CheckBillPicOfflineBean bean : xxsize) {
                    bean.setType("2");
                }
                // The second grid's photos are appended after the first grid's, so 2 photos in the
                // first and 1 in the second give a list of 3 whose last entry is typed "2".
                xsize.addAll(xxsize);//有顺序
                //添加集合
                ArrayList<CheckBillPicOfflineBean> list = xsize;
                Bundle bundle = new Bundle();
                // With nothing selected the bundle has no "list" entry, so the caller gets a null
                // extra rather than an empty list.
                if (list.size() >= 1) {
                    bundle.putSerializable("list", list);
                }
                i.putExtras(bundle);
                // Result code 300 marks a submit; the back button returns 333 with an empty
                // Intent.
                setResult(300, i);
                finish();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                setResult(333, i);
                finish();
            }
        });
        init();
    }

    /***************************************************************************
     * 功    能：初始化
     ***************************************************************************/
    public void init() {
        // Sets the layout managers and adapters on check_bill_x and check_bill_xx, so it must run
        // after onCreate has found both views.
        Intent intent = getIntent();
        //x 领用
        downType = intent.getStringExtra("downType");
        if (downType == null) {
            downType = "";
        }
        // Only a downType of "1" is rewritten, to "-1"; any other value, including "", is kept as
        // given.
        if ("1".equals(downType)) {
            downType = "-1";
        }
        photoSelectAdapterX = new PublicPhotoOfficeSelectAdapter(CheckBillSelectPictureActivity.this, downType);
        photoSelectAdapterX.setOrderType(-1);
        photoSelectAdapterX.setFlag(false);
        // Three photos per row.
        check_bill_x.setLayoutManager(new GridLayoutManager(CheckBillSelectPictureActivity.this, 3));
        check_bill_x.setAdapter(photoSelectAdapterX);
        // This listener reads photoSelectAdapterXX, which is assigned further down; that works
        // because the callback only runs on a later click, after init has finished.
        photoSelectAdapterX.setAddListener(new PublicPhotoOfficeSelectAdapter.AddPhotoClickListener() {
            @Override
            public void onAddClick(int selectedSize) {
                checkType = true;
                int xSize = photoSelectAdapterX.getSelectedPhotos().size();
                int xxSize = photoSelectAdapterXX.getSelectedPhotos().size();
                // With maxAll 4, three photos in one grid and none in the other still opens the
                // camera, while three and one shows the limit toast.
                if (maxAll > (xSize + xxSize)) {
                    takePhoto();
                } else {
                    ToastUtil.show("当前最多上传" + maxAll + "张");
                }
            }

            // Nothing happens on close; the limit check reads live counts from both adapters on
            // each add click.
            @Override
            public void closeItem(int id) {
            }
        }, CheckBillSelectPictureActivity.this);
        //x 巡查
        photoSelectAdapterXX = new PublicPhotoOfficeSelectAdapter(CheckBillSelectPictureActivity.this, downType);
        photoSelectAdapterXX.setOrderType(-1);
        photoSelectAdapterXX.setFlag(false);
        check_bill_xx.setLayoutManager(new GridLayoutManager(CheckBillSelectPictureActivity.this, 3));
        check_bill_xx.setAdapter(photoSelectAdapterXX);
        photoSelectAdapterXX.setAddListener(new PublicPhotoOfficeSelectAdapter.AddPhotoClickListener() {
            @Override
            public void onAddClick(int selectedSize) {
                //巡查添加按钮
                checkType = false;
                int xSize = photoSelectAdapterX.getSelectedPhotos().size();
                int xxSize = photoSelectAdapterXX.getSelectedPhotos().size();
                if (maxAll > (xSize + xxSize)) {
                    takePhoto();
                } else {
                    ToastUtil.show("当前最多上传" + maxAll + "张");
                }
            }

            @Override
            public void closeItem(int id) {
            }
        }, CheckBillSelectPictureActivity.this);

        // Photos passed in from an earlier submit are split by type. Type "2" goes to the second
        // grid, and any other type, null included, goes to the first. Each photo is set to order 2
        // before it is added.
        ArrayList<CheckBillPicOfflineBean> listObj = (ArrayList<CheckBillPicOfflineBean>) intent.getSerializableExtra("list");
        if (listObj != null) {
            List<CheckBillPicOfflineBean> listx = new ArrayList<>();
            List<CheckBillPicOfflineBean> listxx = new ArrayList<>();
            for (CheckBillPicOfflineBean b : listObj) {
                b.setOrder(2);
                if ("2".equals(b.getType())) {
                    listxx.add(b);
                } else {
                    listx.add(b);
                }
            }
            // addPhotos is called only for a non-empty part.
            if (listx.size() >= 1) {
                photoSelectAdapterX.addPhotos(listx);
            }
            if (listxx.size() >= 1) {
                photoSelectAdapterXX.addPhotos(listxx);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Required by CheckBillContract.View; this screen takes no action on either polling-close
     * result.
     */
    @Override
    public void askPollingCloseSuccess(PollingProcessResponseBean responseBean) {

    }

    @Override
    public void askPollingCloseFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK) {
            // A null Intent carries no picks, so the result is ignored.
            if (data == null) return;

            resultUris = Matisse.obtainResult(data);

            if (resultUris != null && resultUris.size() > 0) {
                // Each picked Uri is uploaded on its own, so each successful upload adds one
                // photo.
                for (Uri uri : resultUris) {
                    //开始处理上传
                    UploadUtil.uploadImageBackAll(downType, CheckBillSelectPictureActivity.this, uri, new UploadUtil.UploadCallback() {
                        @Override
                        public void onSuccess(String imageUrl, Object tag) {
                            // A tag of "offline" means imageUrl holds a local path, not a JSON
                            // reply. The bean then gets success false, an empty id and file path,
                            // the name "offline" and the path as its last argument. A null or
                            // empty path adds nothing.
                            if (tag.equals("offline")) {
                                if (imageUrl == null || imageUrl.equals("")) {
                                } else {
                                    List<CheckBillPicOfflineBean> oldList = new ArrayList<>();
                                    CheckBillPicOfflineBean picBean;
                                    picBean = new CheckBillPicOfflineBean(false,
                                            "",
                                            "", "offline", 0, checkType ? "1" : "2", 2, imageUrl);
                                    oldList.add(picBean);
                                    if (checkType) {
                                        photoSelectAdapterX.addPhotos(oldList);
                                    } else {
                                        photoSelectAdapterXX.addPhotos(oldList);
                                    }
                                }
                            } else {
                                // Otherwise imageUrl is parsed as JSON and its success, fileId,
                                // filePath and fileName fields fill the bean. Bad JSON or a
                                // missing field throws JSONException, which is printed, and no
                                // photo is added.
                                try {
                                    JSONObject json = new JSONObject(imageUrl);
                                    List<CheckBillPicOfflineBean> oldList = new ArrayList<>();
                                    CheckBillPicOfflineBean picBean;
                                    picBean = new CheckBillPicOfflineBean(json.getBoolean("success"),
                                            json.getString("fileId"),
                                            json.getString("filePath"),
                                            json.getString("fileName"), 0, checkType ? "1" : "2", 2);
                                    oldList.add(picBean);
                                    if (checkType) {
                                        photoSelectAdapterX.addPhotos(oldList);
                                    } else {
                                        photoSelectAdapterXX.addPhotos(oldList);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailed() {
                            ToastUtil.show("提交图片失败，请重试");
                        }
                    });
                }
            }
        } else if (requestCode == 111 && resultCode != RESULT_CANCELED) {
            // Any camera result code except RESULT_CANCELED counts. imgPath is set by
            // takePhoto before the camera starts, and without it there is no file to upload.
            if (imgPath == null || "".equals(imgPath)) {
                return;
            }
            // Handles the result the same way as the pick branch, but uploads the single camera
            // file at imgPath through uploadImageBackPz.
            UploadUtil.uploadImageBackPz(downType, CheckBillSelectPictureActivity.this, imgPath, new UploadUtil.UploadCallback() {
                @Override
                public void onSuccess(String imageUrl, Object tag) {
                    if (tag.equals("offline")) {
                        if (imageUrl == null || imageUrl.equals("")) {
                        } else {
                            List<CheckBillPicOfflineBean> oldList = new ArrayList<>();
                            CheckBillPicOfflineBean picBean;
                            picBean = new CheckBillPicOfflineBean(false,
                                    "",
                                    "", "offline", 0, checkType ? "1" : "2", 2, imageUrl);
                            oldList.add(picBean);
                            if (checkType) {
                                photoSelectAdapterX.addPhotos(oldList);
                            } else {
                                photoSelectAdapterXX.addPhotos(oldList);
                            }
                        }
                    } else {
                        try {
                            JSONObject json = new JSONObject(imageUrl);
                            List<CheckBillPicOfflineBean> oldList = new ArrayList<>();
                            CheckBillPicOfflineBean picBean;
                            picBean = new CheckBillPicOfflineBean(json.getBoolean("success"),
                                    json.getString("fileId"),
                                    json.getString("filePath"),
                                    json.getString("fileName"), 0, checkType ? "1" : "2", 2);
                            oldList.add(picBean);
                            if (checkType) {
                                photoSelectAdapterX.addPhotos(oldList);
                            } else {
                                photoSelectAdapterXX.addPhotos(oldList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailed() {
                    ToastUtil.show("提交图片失败，请重试");
                }
            });
        } else if (requestCode == 10 || requestCode == 11) {
            if (resultCode == 1) {
                finish();
            }
        }
    }

    /**
     * Creates a target file under the external cache directory in images/photos, stores its path
     * in imgPath and starts the camera with request code 111, which onActivityResult handles.
     */
    public void takePhoto() {
        // 启动相机程序
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddmmss");
        String timeStamp = sdf.format(new Date());
        // The file name is "IMG_" followed by the formatted current time, with no extension.
        String imgFileName = "IMG_" + timeStamp;
        String path = getExternalCacheDir().getAbsolutePath() + File.separator + "images" + File.separator + "photos";
        File file = new File(path);
        // mkdirs creates both the images and photos folders on first use.
        if (!file.exists()) {
            file.mkdirs();
        }
        File imgFile = new File(file.getPath(), imgFileName);
        imgPath = imgFile.getAbsolutePath();
        Uri mUri;
        // Below Android N a plain file Uri is passed. From N on, a file Uri handed to another app
        // is rejected, so a FileProvider content Uri is used and the intent carries the
        // read-permission grant flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mUri = Uri.fromFile(imgFile);
        } else {
            mUri = FileProvider.getUriForFile(this, "com.jsf.piccompresstest", imgFile);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // EXTRA_OUTPUT makes the camera write the full image to imgFile rather than returning a
        // thumbnail in the result.
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(takeIntent, 111);
    }
}
