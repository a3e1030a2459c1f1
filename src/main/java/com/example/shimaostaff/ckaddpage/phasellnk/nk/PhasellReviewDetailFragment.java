/*
 * Shows the review items of one business dimension as a pager, one item at a time. For each item
 * the user picks one of three self-check codes (1, 2 or 0), writes a reason, and attaches required
 * documents by picking files that are uploaded and recorded. getTabList fetches the items into
 * currentAllList and seeds uploadList with one PhasellUploadBean per item, matched by index.
 * refreshRemarkUI renders the item at currentAllListBeanID. Moving between items first copies the
 * checkbox and reason state into uploadList through saveCurrentBean. uploadPics sends every item's
 * state to the server in one request.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.adapter.ICPhotoSelectAdapter;
import com.ck.internalcontrol.base.PhasellBaseLazyFragment;
import com.ck.internalcontrol.bean.FuncDimBean;
import com.ck.internalcontrol.bean.ICRemarkBean;
import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;
import com.ck.internalcontrol.bean.OfflineTurnsItemsBean;
import com.ck.internalcontrol.bean.SubmitDataReq;
import com.ck.internalcontrol.bean.phasell.FileBean;
import com.ck.internalcontrol.bean.phasell.PhasellExamBean;
import com.ck.internalcontrol.bean.phasell.PhasellListBean;
import com.ck.internalcontrol.bean.phasell.PhasellNKTabList;
import com.ck.internalcontrol.bean.phasell.PhasellNKTabNameList;
import com.ck.internalcontrol.bean.phasell.PhasellUploadBean;
import com.ck.internalcontrol.bean.phasell.UploadFileBean;
import com.ck.internalcontrol.data.BasePhasellBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.BottomPicker;
import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.ck.internalcontrol.wedgit.PhaseItemDialog;
import com.ck.internalcontrol.wedgit.PhotoDetailAdapter;
import com.ck.internalcontrol.wedgit.SelExamItemDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.adapter.PhasellNkistAdapter;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.FileUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class PhasellReviewDetailFragment extends PhasellBaseLazyFragment {

    private boolean isReady;
    private boolean isCommitted;
    /**
     * Selected project row. Its id is both the turnsProjectId sent in getTabList and part of the
     * request URL.
     */
    private PhasellListBean.RowsBean rowsBean;
    private String functionDimId;
    private String mBizDimCode;
    private String mTabTitle;
    private String mCurItemCode;
    private String mCurItemId;
    private ICRemarkBean icRemarkBean;
    private int currentStatus;
    @BindView(3000)
    View dashView;
    @BindView(3538)
    TextView tvAllNumber;
    @BindView(3552)
    TextView tvCurNumber;
    @BindView(3551)
    TextView tvCurItemTitle;
    @BindView(3035)
    InnerScollEditText etPointsDeduction;
    @BindView(3172)
    ImageView ivNextItem;
    @BindView(3170)
    ImageView ivLastItem;
    @BindView(3619)
    TextView tvTextNum;
    @BindView(3385)
    RecyclerView rvStandardDetails;
    @BindView(3386)
    RecyclerView rv_standard_zip;
    @BindView(3634)
    TextView tvUploadScore;
    @BindView(3579)
    TextView tvMoreScoreItem;
    @BindView(3341)
    LinearLayout progress_bar_ll;
    @BindView(3348)
    CheckBox rbYes;
    @BindView(3349)
    CheckBox rdNo;
    @BindView(3350)
    CheckBox rd_no_user;
    private PhotoDetailAdapter photoDetailAdapter;

	private CommonAdapter<ICRemarkBean.StandardDetailsBean> standardAdapter;
    /**
     * The items returned by getTabList. Every index here lines up with the same index in
     * uploadList.
     */
    private List<SubmitDataReq.DimensionsBean> dimensDataSubmitList = new ArrayList<>();
    /**
     * One entry per item, rebuilt on each refreshRemarkUI and passed to PhaseItemDialog. Each
     * entry holds the item's self-check code, so the dialog can show which items are already
     * answered.
     */
    private List<PhasellExamBean> examBeanList = new ArrayList<>();
    private String mCurExamNumber;
    private int mCurExamIndex;
    private List<String> itemIdList = new ArrayList<>();
    private Map<String, OfflineTurnsItemsBean.ValueBean.ItemsBean> itemsBeanMap = new HashMap<>();
    private Map<String, SubmitDataReq.ItemsBean> itemsDataChangedMap = new HashMap<>();
    private Map<String, OfflineTurnsAuditDataBean.ValueBean.ItemsBean> itemsUserDataMap = new HashMap<>();
    private String mCurProjectId;
    private String mCurTurnsId;
    private int mTabIndex;
    private int mTabposition=0;
    private String mTabId;
    private boolean mIsEditOrDetail;
    /**
     * Backing list of standardAdapter. It is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    List<ICRemarkBean.StandardDetailsBean> standardList = new ArrayList<>();
    private List<ICRemarkBean.StandardDetailsBean> standardListByZip = new ArrayList<>();
    private ICPhotoSelectAdapter mICPhotoSelectAdapter;
    List<FuncDimBean> mFunDimNameList = new ArrayList<>();
    String mCurFunDimName;
    String mCurFunDimId;
    private static final String fileSpace = "###";
    /**
     * Items returned by getTabList. It is null until the first successful response, so navigation
     * and uploadPics rely on a load having happened.
     */
    private List<PhasellNKTabList> currentAllList;
    /**
     * Index of the item on screen, in both currentAllList and uploadList. It is reset to 0 on
     * every reload.
     */
    private int currentAllListBeanID;
    /**
     * Per-item editable state (check code, reason, documents), one bean per item in currentAllList
     * order.
     */
    private List<PhasellUploadBean> uploadList = new ArrayList<>();
    /**
     * Bean of the item on screen, taken from uploadList. File additions and removals in the
     * three-argument saveCurrentBean are written into it.
     */
    private PhasellUploadBean needCheckUploadBean;
    private PhasellNKTabNameList tabNameListBean;
    private int noCheckScore;
    /**
     * Client used only by uploadImg. Its callbacks run off the main thread.
     */
    private final OkHttpClient client1 = new OkHttpClient();

    private PhasellNkistAdapter filesUploadAdapter;
    /**
     * Any request code at or above this value is treated as a file-pick result in
     * onActivityResult.
     */
    private static final int SELECT_FILE = 1000;
    /**
     * List shared with filesUploadAdapter. refreshRemarkUI clears and refills it instead of
     * replacing it, so the adapter keeps seeing the same list.
     */
    private ArrayList<FileBean> onSelfCheckFileList=new ArrayList<>();


    /**
     * Packs the tab index, dimension bean, project row, edit flag, function dimension id and
     * status into the arguments bundle for onCreate to read back. onCreate also reads keys this
     * method never writes, such as "tab_id" and "bizDimCode". For those keys getString returns
     * null when the fragment is built here.
     */
    public static PhasellReviewDetailFragment newInstance(int tabindex, PhasellNKTabNameList beanList, PhasellListBean.RowsBean rowbean,
                                                          boolean isScore, String functionDimenId, int currentStatus) {
        PhasellReviewDetailFragment fragment = new PhasellReviewDetailFragment();
        Bundle args = new Bundle();
        args.putInt("currentStatus",currentStatus);
        args.putInt("tab_index", tabindex);
        args.putString("functionDimId", functionDimenId);
        args.putSerializable("bean", beanList);
        args.putSerializable("rowsBean", rowbean);
        args.putBoolean("isEditOrDetail", isScore);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so the fields are set before any base-class
        // setup that may run during it.
        if (getArguments() != null) {
            tabNameListBean = (PhasellNKTabNameList) getArguments().getSerializable("bean");
            rowsBean = (PhasellListBean.RowsBean) getArguments().getSerializable("rowsBean");
            functionDimId = getArguments().getString("functionDimId");
            currentStatus=getArguments().getInt("currentStatus");
            mTabIndex = getArguments().getInt("tab_index");
            mTabId = getArguments().getString("tab_id");
            mBizDimCode = getArguments().getString("bizDimCode");
            mTabTitle = getArguments().getString("tab_title");
            mCurProjectId = getArguments().getString("curProjectId");
            mIsEditOrDetail = getArguments().getBoolean("isEditOrDetail");
        }
        super.onCreate(savedInstanceState);
    }

	@Override
	protected int setContentId() {
        return R.layout.fragment_icremark_phasell;
    }

	@Override
	protected void onLazyLoad() {

	}

    /**
     * Lets a caller give this fragment a new dimension, row and status, then reload the items.
     * Nothing is reloaded when dataList is null. The tab position stored here is used as the
     * prefix of the item titles in the jump dialog.
     */
    public void onLazyLoad(int currentShowTabIndex,PhasellNKTabNameList dataList, PhasellListBean.RowsBean rowbean,String functionDimenId, int currentStatus) {
        getArguments().getInt("tab_index");

        if (dataList != null) {
            //构造检查项数据时使用
            tabNameListBean = dataList;
            rowsBean = rowbean;
            functionDimId = functionDimenId;
            this.currentStatus=currentStatus;
            mTabposition=currentShowTabIndex;
            getTabList();
        }


    }

    @Override
    protected void initViews(View view) {
        // The guard avoids registering twice, which EventBus rejects. onDestroyView undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only the first tab loads its items while its views are set up. Other tabs wait for the
        // public onLazyLoad overload.
        if (mTabIndex == 0) {
            getTabList();
        }
        standardAdapter = new CommonAdapter<ICRemarkBean.StandardDetailsBean>(getActivity(),
                R.layout.item_ic_remark_standard_details, standardList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ICRemarkBean.StandardDetailsBean beans, int position) {
                holder.setText(R.id.tv_title, beans.getTitle());
                holder.setText(R.id.tv_content, beans.getContent());
                // Hides the separator under the last row only, e.g. row 2 of a 3-row list.
                if (position == standardList.size() - 1) {
                    holder.getView(R.id.bottom_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
                }
                // Selectable rows open a picker over mFunDimNameList, and a pick replaces the
                // shown text and the current name and id.
                if (beans.isCanSelect()) {
                    ((TextView) holder.getView(R.id.tv_content)).setTextColor(Color.parseColor("#2879FA"));
                    ((TextView) holder.getView(R.id.tv_content)).setOnClickListener(v -> BottomPicker.buildBottomPicker(mContext, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(int index, String item, String id) {
                            mCurFunDimName = item;
                            mCurFunDimId = id;
                            holder.setText(R.id.tv_content, item);
                        }
                    }));
                    // Runs on every bind of a selectable row. It takes the shown text as the
                    // current name and looks up its id by exact name match, so mCurFunDimId
                    // follows the displayed value even before any pick. If no name matches, the
                    // previous id stays.
                    mCurFunDimName = holder.getTextView(R.id.tv_content).getText().toString().trim();
                    for (FuncDimBean funcDimBean : mFunDimNameList) {
                        if (TextUtils.equals(mCurFunDimName, funcDimBean.getFuncDimName())) {
                            mCurFunDimId = funcDimBean.getFunctionDimId();
                            break;
                        }
                    }
                } else {
                    ((TextView) holder.getView(R.id.tv_content)).setTextColor(Color.parseColor("#3F5270"));
                    ((TextView) holder.getView(R.id.tv_content)).setOnClickListener(null);
                }
                // The row whose title equals this fixed label gets a highlighted background and
                // text colour. Every other row is reset explicitly because view holders are
                // reused.
                if (TextUtils.equals(beans.getTitle(), "评分标准")) {
                    holder.getView(R.id.container).setBackgroundColor(Color.parseColor("#FCF1E6"));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#E77C05"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor("#E77C05"));
                } else {
                    holder.getView(R.id.container).setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#ff3f5270"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor(beans.isCanSelect() ? "#ff2879FA" : "#ff3f5270"));
                }
            }
        };




        filesUploadAdapter = new PhasellNkistAdapter(this, onSelfCheckFileList);


        rvStandardDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStandardDetails.setAdapter(standardAdapter);
        rvStandardDetails.setHasFixedSize(true);


        rv_standard_zip.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_standard_zip.setAdapter(filesUploadAdapter);
        rv_standard_zip.setHasFixedSize(true);


        // The submit button sends all items. The two arguments are not read by uploadPics.
        tvUploadScore.setOnClickListener(v -> {
            uploadPics(false, null);
        });

        etPointsDeduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length over 300. For example, "  ab " shows "2/300". No limit
                // is enforced here.
                tvTextNum.setText(s.toString().trim().length() + "/300");


            }

        });
        dashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        initCheckBox();
    }

    @Override
    public void getProjectItemFiles(String indexpath, String FilePath) {

    }

    @Override
    public PhasellUploadBean getFileBean() {


        return needCheckUploadBean;

    }


    /**
     * Renders the item at currentAllListBeanID. It expects list and uploadList to have the same
     * size and the index to be in range. The arrow and jump listeners are set again on each call,
     * so they always see the latest list. The boolean argument is not read.
     */
    private void refreshRemarkUI(List<PhasellNKTabList> list, boolean b) {

        needCheckUploadBean = uploadList.get(currentAllListBeanID);


        PhasellNKTabList bean = list.get(currentAllListBeanID);

        // Each arrow keeps its index inside 0..size-1, and a toast replaces a move past either
        // end.
        ivLastItem.setOnClickListener(v -> {
            if (currentAllListBeanID > 0) {
                //保存当前的数据,并取得新的数据进行刷新
                saveCurrentBean(true, currentAllListBeanID--);
            } else {
                ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
            }
        });

        ivNextItem.setOnClickListener(v -> {
            if (currentAllListBeanID < list.size() - 1) {
                //保存数据并加载数据
                saveCurrentBean(true, currentAllListBeanID++);
            } else {
                ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
            }
        });

        tvAllNumber.setText(String.valueOf(currentAllList.size()));
        // The screen numbering starts at 1 while the index starts at 0.
        tvCurNumber.setText(String.valueOf(currentAllListBeanID + 1));
        tvCurItemTitle.setText((currentAllListBeanID + 1) + "-" + bean.getBizSubDimName());

        etPointsDeduction.setText(needCheckUploadBean.getZj_checkReason() == null ? "" : needCheckUploadBean.getZj_checkReason());


        setZjCheck(needCheckUploadBean.getZj_check());

        //预先生成判断数组

        examBeanList.clear();

        // The item on screen takes its code from the live checkboxes, because that state may not
        // be saved into uploadList yet. All other items use their saved code.
        for (int i = 0; i < list.size(); i++) {
            Integer isTargeted = null;

            if (i == currentAllListBeanID) {

                isTargeted = setCurrentZJType();

            } else {

                isTargeted = uploadList.get(i).getZj_check();
            }

            // The title joins the 1-based tab position, the item's sn and its name. For example,
            // tab position 1, sn "2" and name "X" give "2.2X".
            examBeanList.add(new PhasellExamBean(false, i, list.get(i).getId(), ((mTabposition + 1) + "." + list.get(i).getSn() + list.get(i).getBizSubDimName()), isTargeted));

        }

        tvMoreScoreItem.setOnClickListener(v -> {

            // The checkboxes may have changed since examBeanList was built, so the current entry
            // is updated before the dialog opens.
            Integer needSaveZjType = setCurrentZJType();
            //保存状态数据
            if (examBeanList.get(currentAllListBeanID) != null) {

                examBeanList.get(currentAllListBeanID).setItemCheck(needSaveZjType);
            }

            PhaseItemDialog.showLoading(getActivity(), true, examBeanList, new PhaseItemDialog.CustomConfirmInterface() {
                @Override
                public void onExamItemClick(int position, PhasellExamBean value) {
                    //保存当前的数据,并取得新的数据进行刷新
                    int oldIndex = currentAllListBeanID;
                    // The field is moved to the chosen item before saving. The old index is
                    // passed, so the current state lands on the item being left and the refresh
                    // then shows the chosen one.
                    currentAllListBeanID = position;
                    saveCurrentBean(true, oldIndex);
                }
            });
        });

        // Three fixed info rows: item dimension, responsible department from the tab bean, and
        // check method.
        standardList.clear();
        standardList.add(new ICRemarkBean.StandardDetailsBean("业务维度", String.valueOf(bean.getBizDimName())));
        standardList.add(new ICRemarkBean.StandardDetailsBean("责任部门", tabNameListBean.getBizDimName()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("检查方法", bean.getCheckMethods()));


        onSelfCheckFileList.clear();

        // The document rows come from the item in currentAllList. If there are none, the shared
        // list is left empty and the adapter is still refreshed, so rows from the previous item
        // disappear.
        List<FileBean> itemRequiredDocuments = bean.getItemRequiredDocuments();

        if (itemRequiredDocuments == null || itemRequiredDocuments.size() < 1) {


            onSelfCheckFileList.clear();
            filesUploadAdapter.notifyDataSetChanged();

        } else {

            onSelfCheckFileList.addAll(itemRequiredDocuments);


            filesUploadAdapter.notifyDataSetChanged();
        }


        standardAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result, e.g. a cancelled picker, is ignored for both request kinds.
        if (data == null) {

            return;
        }


        //读取返回的文件
        if (requestCode >= SELECT_FILE) {

            // A file-pick result without a URI is ignored.
            if (data.getData() == null) {
                return;
            }


            Uri mUri = data.getData();
            String mPath = null;

            if ("file".equalsIgnoreCase(mUri.getScheme())) {
                mPath = mUri.getPath();

            }


            if ("content".equalsIgnoreCase(mUri.getScheme())) {

                String path = mUri.getPath();
                mPath = path;
                if (mUri.toString().contains("com.jsf.piccompresstest")) {
                    String filePath = FileUtils.getFilePathForUri(getActivity(), mUri).replace("/mq_external_cache", "");
                } else {
                    String realPathFromURI = getRealPathFromURI(getActivity(), mUri);
                }

            }


            // The picked file is uploaded only above KitKat, using the path resolved by
            // Util.getPath. On older versions nothing is uploaded.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                String path = Util.getPath(getActivity(), mUri);

                uploadImg(path);
            }


        }


        // For the photo picker, the compressed path of each selected item is handed to the photo
        // adapter in the picker's order.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> fileNames = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                fileNames.add(localMedia.getCompressPath());
            }
            mICPhotoSelectAdapter.addPhotos(fileNames);
        }

    }

    @Override
    public void onDestroy() {
        SelExamItemDialog.stopLoading();
        super.onDestroy();
    }

    /**
     * Returns the DATA column of the first row for the URI. It returns null when the query gives
     * no cursor, no rows, or no such column. The cursor is always closed in the finally block.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0) {
                    res = cursor.getString(column_index);
                }
            }
        } finally {
            cursor.close();
        }
        return res;
    }


    public void getTabList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("turnsProjectId", rowsBean.getId());
        jsonObject.put("functionDimId", functionDimId);
        jsonObject.put("bizDimId", tabNameListBean.getBizDimId());

        // The item list is requested with the project row id, function dimension id and business
        // dimension id in the URL. A failed request leaves the screen unchanged.
        RequestData.postRequest(Constants.getProjectItems + rowsBean.getId() + "&functionDimId="
                + functionDimId + "&bizDimId=" + tabNameListBean.getBizDimId(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {

                List<PhasellNKTabList> beanList = JSON.parseArray(response, PhasellNKTabList.class);

                // A null or empty answer hides the content container and leaves earlier state
                // untouched. Any other answer resets the pager to the first item.
                if (beanList != null && beanList.size() != 0) {
                    progress_bar_ll.setVisibility(View.VISIBLE);

                    currentAllListBeanID = 0;
                    currentAllList = beanList;

                    //重置初始数据
                    uploadList.clear();


                    // Seeds one upload bean per item from the server's saved values: check code,
                    // not-applicable reason, required documents and regional documents. Later
                    // edits go into these beans, not into currentAllList.
                    for (int i = 0; i < currentAllList.size(); i++) {
                        PhasellUploadBean upDataBean = new PhasellUploadBean();
                        upDataBean.setId(currentAllList.get(i).getId());
                        upDataBean.setZj_check(currentAllList.get(i).getDoSelfCheck());
                        upDataBean.setZj_checkReason(currentAllList.get(i).getInapplicabilityReason());
                        upDataBean.setItemRequiredDocuments(currentAllList.get(i).getItemRequiredDocuments());
                        upDataBean.setCc_itemRequiredDocuments(currentAllList.get(i).getRegionItemRequiredDocuments());
                        uploadList.add(upDataBean);

                    }

                    // Renders only after uploadList is rebuilt, because refreshRemarkUI indexes
                    // into it.
                    refreshRemarkUI(currentAllList, true);


                } else {
                    progress_bar_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Makes the three checkboxes act as a single choice. A CheckBox toggles before onClick runs,
     * and the handler then sets the clicked box to true. So clicking a box that is already checked
     * keeps it checked, and a choice cannot be cleared by tapping.
     */
    public void initCheckBox() {
        rd_no_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_no_user.setChecked(true);
                rbYes.setChecked(false);
                rdNo.setChecked(false);

            }
        });


        rbYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_no_user.setChecked(false);
                rbYes.setChecked(true);
                rdNo.setChecked(false);
            }
        });
        rdNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_no_user.setChecked(false);
                rbYes.setChecked(false);
                rdNo.setChecked(true);

            }
        });
    }

    /**
     * Shows a stored code: null clears all three boxes, 0 checks rd_no_user, 1 checks rbYes and 2
     * checks rdNo. Any other value leaves the boxes as they were.
     */
    private void setZjCheck(Integer doSelfCheck) {


        if (doSelfCheck == null) {
            rd_no_user.setChecked(false);
            rbYes.setChecked(false);
            rdNo.setChecked(false);
            return;
        }

        String num = doSelfCheck.toString();

        ToastUtil.show("doSelfCheck" + num);
        if ("0".equals(num)) {
            rd_no_user.setChecked(true);
            rbYes.setChecked(false);
            rdNo.setChecked(false);
        } else if ("1".equals(num)) {
            rbYes.setChecked(true);
            rd_no_user.setChecked(false);
            rdNo.setChecked(false);
        } else if ("2".equals(num)) {
            rdNo.setChecked(true);
            rd_no_user.setChecked(false);
            rbYes.setChecked(false);
        }

    }

    /**
     * Sends the file as a multipart form part named "file", with the user's bearer token. The
     * callback runs on an OkHttp thread, so the adapter update is posted to the UI thread. A
     * failed call or unparsable body changes nothing on screen.
     */
    private void uploadImg(String originalPath) {

        File file = new File(originalPath);

        MediaType.parse("multipart/form-data");
        RequestBody requestBodyfile = RequestBody.create(MediaType.parse("image/*"), file);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBodyfile)
                .build();


        Request request = new Request.Builder().url(Constants.upload)
                .addHeader("ContentType", "multipart/form-data")
                .addHeader("Authorization", "Bearer " + MyApplication.get().userToken())
                .post(requestBody).build();


        client1.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is expected as JSON whose "value" field is itself a JSON string holding
                // filePath and size.
                final String responsestr = response.body().string();

                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(responsestr);
                    String value = jsonObject.getString("value");


                    //解析这个value数据
                    org.json.JSONObject jsonObject1 = new org.json.JSONObject(value);
                    String filePath = jsonObject1.getString("filePath");

                    int size = jsonObject1.getInt("size");


                    String photoUrl = Consts.commonBaseUrl + "media/" + filePath;


                    // If the fragment is detached by the time the answer arrives, the result is
                    // dropped.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // Passes the server file path as both arguments, plus the reported
                            // size, to the document list adapter.
                            filesUploadAdapter.upData(filePath, filePath, size, true);

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Checks the item on screen first. A code must be chosen, and code 0 needs a non-empty reason.
     * "".endsWith(text) is true only for empty text, so a reason made only of spaces passes. The
     * request then covers every item, not just the current one.
     */
    private void uploadPics(boolean isFinish, String auditorsName) {

        if (setCurrentZJType() == null) {
            ToastUtils.getInstance().showToast(getActivity(), "请选择是否通过");
            return;
        }

        if (setCurrentZJType() == 0) {
            if ("".endsWith(etPointsDeduction.getText().toString())) {

                ToastUtils.getInstance().showToast(getActivity(), "请填写不适用说明");
                return;

            }
        }

        List<Map<String, Object>> requestList = new ArrayList<>();


        for (int i = 0; i < currentAllList.size(); i++) {

            Map<String, Object> requestObject = new HashMap<>();
            // Each item's map carries client 3 and the item, project and function dimension ids
            // taken from the server item.
            requestObject.put("client", 3);
            requestObject.put("id", currentAllList.get(i).getId());
            requestObject.put("turnsProjectId", currentAllList.get(i).getTurnsProjectId());
            requestObject.put("functionDimId", currentAllList.get(i).getFunctionDimId());

            //判断是否是当前的索引数据,如果是当前数据则重新判断,否则直接调用

            if (i == currentAllListBeanID) {


                if (rbYes.isChecked())
                    requestObject.put("doSelfCheck", 1);
                if (rdNo.isChecked()) requestObject.put("doSelfCheck", 2);
                if (rd_no_user.isChecked()) requestObject.put("doSelfCheck", 0);

                requestObject.put("inapplicabilityReason", etPointsDeduction.getText().toString().trim());

            } else {

                PhasellUploadBean needCheckUploadBean1 = uploadList.get(i);
                requestObject.put("doSelfCheck", needCheckUploadBean1.getZj_check());
                requestObject.put("inapplicabilityReason", needCheckUploadBean1.getZj_checkReason());

            }


            List<UploadFileBean> itemsFiles = new ArrayList<>();

            // Documents are read from uploadList for every item, including the current one, so
            // only file changes already saved into the beans are sent.
            List<FileBean> itemRequiredDocuments = uploadList.get(i).getItemRequiredDocuments();

            if (itemRequiredDocuments != null && itemRequiredDocuments.size() > 0) {

                for (FileBean value : itemRequiredDocuments) {

                    UploadFileBean upDataFileItem = new UploadFileBean();

                    upDataFileItem.setDocName(value.getDocName());


                    List<UploadFileBean.ItemsFilesBean> items = new ArrayList<>();

                    // A document without files is still sent, with an empty file list.
                    if (value.getItemsFiles() != null && value.getItemsFiles().size() > 0) {


                        for (FileBean.ItemsFilesBean pathsBean : value.getItemsFiles()) {

                            UploadFileBean.ItemsFilesBean upDataPathItem = new UploadFileBean.ItemsFilesBean();
                            upDataPathItem.setFilePath(pathsBean.getFilePath());
                            upDataPathItem.setFileSize(pathsBean.getFileSize());
                            items.add(upDataPathItem);
                        }


                    }


                    upDataFileItem.setItemsFiles(items);

                    itemsFiles.add(upDataFileItem);
                }

            }


            requestObject.put("itemRequiredDocuments", itemsFiles);


            requestList.add(requestObject);
        }


        // Posts all items in one save call. Failure shows a fixed network toast and success shows
        // the server's message. Neither changes local state.
        RxRequestCenter.queryData(getActivity(), RxRequestCenter.api2(false).saveProjectItems(RequestBodyWrap.wrap(requestList)), new RxCallBack<BasePhasellBean>() {
            @Override
            public void onFailed(String msg) {
                ToastUtils.getInstance().showToast(getContext(), "网络异常");

            }

            @Override
            public void onSuccess(BasePhasellBean phasellBean) {
                if (phasellBean == null) {
                    return;
                }
                ToastUtils.getInstance().showToast(getContext(), phasellBean.getMessage());

            }
        });
    }


    /**
     * Reads the live choice as a code, checking in order 1, 2, 0. It returns null when no box is
     * checked, which uploadPics uses to block submission.
     */
    public Integer setCurrentZJType() {

        if (rbYes.isChecked()) {

            return 1;
        }
        if (rdNo.isChecked()) {

            return 2;
        }
        if (rd_no_user.isChecked()) {

            return 0;
        }

        return null;
    }

    @Override
    public void saveCurrentBean(String titleNameName, String contentName, Integer upType) {

        if (rbYes.isChecked()) {

            needCheckUploadBean.setZj_check(1);

        }
        if (rdNo.isChecked()) {

            needCheckUploadBean.setZj_check(2);
        }
        if (rd_no_user.isChecked()) {

            needCheckUploadBean.setZj_check(0);

            needCheckUploadBean.setZj_checkReason(etPointsDeduction.getText().toString());

        }


        List<FileBean> itemRequiredDocuments1 = needCheckUploadBean.getItemRequiredDocuments();


        // a negative size means the file is being removed
        if (upType < 0) {


            for (int i = 0; i < itemRequiredDocuments1.size(); i++) {

                if (titleNameName.endsWith(itemRequiredDocuments1.get(i).getDocName())) {
                    List<FileBean.ItemsFilesBean> itemsFiles = itemRequiredDocuments1.get(i).getItemsFiles();

                    for (int j = 0; j < itemsFiles.size(); j++) {
                        if (itemsFiles.get(j).getFilePath().equals(contentName)) {
                            itemsFiles.remove(j);
                            needCheckUploadBean.getItemRequiredDocuments().get(i).setItemsFiles(itemsFiles);
                            uploadList.set(currentAllListBeanID, needCheckUploadBean);
                            return;
                        }


                    }

                }

            }


        } else {

            // For addition, every document whose name ends the title gets a new file entry at the
            // front of its list, with the size value as fileSize. For example, 2048 is stored as
            // 2048. A document with no list gets a new one-element list.
            for (int i = 0; i < itemRequiredDocuments1.size(); i++) {


                if (titleNameName.endsWith(itemRequiredDocuments1.get(i).getDocName())) {


                    List<FileBean.ItemsFilesBean> itemsFiles = itemRequiredDocuments1.get(i).getItemsFiles();

                    FileBean.ItemsFilesBean itemsFilesBean = new FileBean.ItemsFilesBean();
                    itemsFilesBean.setFilePath(contentName);
                    itemsFilesBean.setDocName(titleNameName);
                    itemsFilesBean.setFileSize(upType);

                    if (itemsFiles == null) {

                        List<FileBean.ItemsFilesBean> iemList = new ArrayList<>();
                        iemList.add(itemsFilesBean);
                        needCheckUploadBean.getItemRequiredDocuments().get(i).setItemsFiles(iemList);


                    } else {

                        needCheckUploadBean.getItemRequiredDocuments().get(i).getItemsFiles().add(0, itemsFilesBean);
                    }

                    uploadList.set(currentAllListBeanID, needCheckUploadBean);

                }

            }
        }


    }


    /**
     * Copies the live checkbox code into uploadList[upP]. If no box is checked, the earlier code
     * stays. The reason text is saved for every code. With isRefresh it re-renders using the
     * current index, which callers have already moved.
     */
    public void saveCurrentBean(boolean isRefresh, int upP) {

        if (rbYes.isChecked()) {

            uploadList.get(upP).setZj_check(1);

        }
        if (rdNo.isChecked()) {

            uploadList.get(upP).setZj_check(2);

        }
        if (rd_no_user.isChecked()) {

            uploadList.get(upP).setZj_check(0);

        }

        uploadList.get(upP).setZj_checkReason(etPointsDeduction.getText().toString());

        if (isRefresh) {
            refreshRemarkUI(currentAllList, true);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Message types 4 and 5 are matched, but neither branch does anything.
        if (event.msgType == 4) {
        } else if (event.msgType == 5) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initViews, so a re-created view registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
