/*
 * A fragment that walks the user through one tab's list of project items one at a time, recording
 * for each item a three-way self-check choice, a free-text inapplicability reason and attached
 * documents, then submits every item in one request. getTabList fetches and parses the item list
 * into currentAllList and builds a parallel uploadList of PhasellUploadBean, one per item in the
 * same order. refreshRemarkUI then renders the item at currentAllListBeanID. The previous, next
 * and item-dialog controls move that index, and saveCurrentBean(boolean, int) copies the on-screen
 * choice into the item being left before the redraw. File picks flow through onActivityResult into
 * uploadImg and the adapter, and uploadPics merges the live checkboxes for the open item with
 * uploadList for all others to build the save payload. Both lists and the index are shared by
 * every method, so uploadList and currentAllList must stay the same length and be rebuilt
 * together.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.base.PhasellBaseLazyFragment;
import com.ck.internalcontrol.bean.FuncDimBean;
import com.ck.internalcontrol.bean.ICRemarkBean;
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
import com.ck.internalcontrol.wedgit.SelExamItemDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.R2;
import com.example.shimaostaff.adapter.PhasellNkistAdapter;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.FileUtils;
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
import org.json.JSONObject;

/**
 * 自检报备详情
 */
public class PhasellNKDetailRemarkFragment extends PhasellBaseLazyFragment {
    /**
     * Request codes at or above this value are handled as single-file picks in onActivityResult.
     */
    private static final int SELECT_FILE = 1000;
    @BindView(R2.id.ll_upload_score)
    TextView tvUploadScore;
    @BindView(R2.id.rdYes)
    CheckBox rbYes;
    @BindView(R2.id.rd_no)
    CheckBox rdNo;
    @BindView(R2.id.rd_no_user)
    CheckBox rd_no_user;
    @BindView(R2.id.et_points_deduction)
    InnerScollEditText etPointsDeduction;
    @BindView(R2.id.rv_standard_details)
    RecyclerView rvStandardDetails;
    @BindView(R2.id.rv_standard_zip)
    RecyclerView rv_standard_zip;
    private CommonAdapter<ICRemarkBean.StandardDetailsBean> standardAdapter;
    /**
     * Shows the open item's required documents from onSelfCheckFileList.
     */
    private PhasellNkistAdapter filesUploadAdapter;//zip

    /**
     * Packs the tab position, tab bean, row bean, edit flag, function dimension id and status into
     * the argument bundle so they are restored with the fragment.
     */
    public static PhasellNKDetailRemarkFragment newInstance(int position, PhasellNKTabNameList beanList, PhasellListBean.RowsBean rowsBean, boolean isEdit, String functionDimId, int currentStatus) {
        PhasellNKDetailRemarkFragment fragment = new PhasellNKDetailRemarkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currentStatus", currentStatus);
        bundle.putInt("tab_index", position);
        bundle.putString("functionDimId", functionDimId);
        bundle.putSerializable("bean", beanList);
        bundle.putSerializable("rowsBean", rowsBean);
        bundle.putBoolean("isEditOrDetail", isEdit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fields are filled from the arguments before the base onCreate runs.
        if (getArguments() != null) {
            tabNameListBean = (PhasellNKTabNameList) getArguments().getSerializable("bean");
            rowsBean = (PhasellListBean.RowsBean) getArguments().getSerializable("rowsBean");
            functionDimId = getArguments().getString("functionDimId");
            mTabIndex = getArguments().getInt("tab_index");
            mTabId = getArguments().getString("tab_id");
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

    @Override
    protected void initViews(View view) {
        // The guard avoids a duplicate EventBus registration if initViews runs again for a
        // recreated view; onDestroyView removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only the first tab fetches its items when its view is created. Other tabs fetch when
        // onLazyLoad with arguments is called or when a type-4 event arrives while they are
        // visible.
        if (mTabIndex == 0)
            getTabList();
        standardAdapter = new CommonAdapter<ICRemarkBean.StandardDetailsBean>(getActivity(), R.layout.item_ic_remark_standard_details, standardList) {
            @Override
            protected void onBindData(final BaseViewHolder holder, ICRemarkBean.StandardDetailsBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content, bean.getContent());
                // The last row hides its divider, so the list has no trailing line.
                if (position == standardList.size() - 1)
                    holder.getView(R.id.bottom_line).setVisibility(View.GONE);
                else
                    holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
                // Selectable rows show their content in blue and open a bottom picker over
                // mFunDimNameList. The chosen label is stored in mCurFunDimName and written into
                // the row.
                if (bean.isCanSelect()) {
                    ((TextView) holder.getView(R.id.tv_content)).setTextColor(Color.parseColor("#2879FA"));
                    ((TextView) holder.getView(R.id.tv_content)).setOnClickListener(v -> {
                        BottomPicker.buildBottomPicker(mContext, mFunDimNameList, new BottomPicker.OnItemPickListener() {
                            @Override
                            public void onPick(int position, String label, String id) {
                                mCurFunDimName = label;
                                holder.setText(R.id.tv_content, label);
                            }
                        });
                    });
                    // Each bind of a selectable row resets mCurFunDimName to the text that row
                    // currently shows.
                    mCurFunDimName = holder.getTextView(R.id.tv_content).getText().toString().trim();
                    for (FuncDimBean funcDimBean : mFunDimNameList) {
                        if (TextUtils.equals(mCurFunDimName, funcDimBean.getFuncDimName())) {
                            break;
                        }
                    }

                } else {
                    ((TextView) holder.getView(R.id.tv_content)).setTextColor(Color.parseColor("#3F5270"));
                    ((TextView) holder.getView(R.id.tv_content)).setOnClickListener(null);
                }
                // This runs after the selectable colouring, so the scoring-standard row always
                // ends up orange on a light background whatever its canSelect value. Every other
                // row gets a transparent background and grey or blue content.
                if (TextUtils.equals(bean.getTitle(), "评分标准")) {
                    holder.getView(R.id.container).setBackgroundColor(Color.parseColor("#FCF1E6"));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#E77C05"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor("#E77C05"));
                } else {
                    holder.getView(R.id.container).setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                    holder.getTextView(R.id.tv_title).setTextColor(Color.parseColor("#ff3f5270"));
                    holder.getTextView(R.id.tv_content).setTextColor(Color.parseColor(bean.isCanSelect() ? "#ff2879FA" : "#ff3f5270"));
                }

            }
        };

        // The file adapter receives this fragment and the shared onSelfCheckFileList.
        // refreshRemarkUI refills that list in place and notifies the adapter.
        filesUploadAdapter = new PhasellNkistAdapter(this, onSelfCheckFileList);
        rvStandardDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStandardDetails.setAdapter(standardAdapter);
        rvStandardDetails.setHasFixedSize(true);

        rv_standard_zip.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_standard_zip.setAdapter(filesUploadAdapter);
        rv_standard_zip.setHasFixedSize(true);
        // Submits the self-check data for every item of the tab, not just the open one.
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
                String curInputContent = s.toString().trim();
                // The counter shows the trimmed length. For example, "  abc " displays "3/300".
                tvTextNum.setText(curInputContent.length() + "/300");
            }
        });

        // Forces software rendering for the dash view.
        dashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initCheckBox();

    }

    @Override
    public void getProjectItemFiles(String theFather, String theFatherID) {

    }

    @Override
    public PhasellUploadBean getFileBean() {
        return needCheckUploadBean;
    }

    @BindView(R2.id.iv_last_item)
    ImageView ivLastItem;
    @BindView(R2.id.iv_next_item)
    ImageView ivNextItem;
    @BindView(R2.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R2.id.tv_cur_number)
    TextView tvCurNumber;
    @BindView(R2.id.tv_cur_item_title)
    TextView tvCurItemTitle;
    @BindView(R2.id.tv_more_score_item)
    TextView tvMoreScoreItem;
    //抽查到的需要展示的数据
    private List<PhasellExamBean> examBeanList = new ArrayList<>();
    /**
     * Index of the open item. It addresses both currentAllList and uploadList, and getTabList
     * resets it to 0 on each load.
     */
    private int currentAllListBeanID;//统一的ID,//当前传入的是哪个ID的
    /**
     * Zero-based tab position, shown one-based as the prefix of the dialog labels.
     */
    private int mTabposition = 0;

    /**
     * Renders the item at currentAllListBeanID from curExamNumberList and its uploadList entry.
     * The click listeners are rebound on every call so they capture the list passed this time.
     * Callers must update the index before calling, and the index must be valid for both lists.
     */
    private void refreshRemarkUI(List<PhasellNKTabList> curExamNumberList, boolean isNetLoad) {
        needCheckUploadBean = uploadList.get(currentAllListBeanID);
        PhasellNKTabList curExamNumber = curExamNumberList.get(currentAllListBeanID);
        ivLastItem.setOnClickListener(v -> {
            // Moves the index first and then saves into the item just left. For example, going
            // back from index 2 sets the index to 1, stores the choices into uploadList[2], and
            // renders item 1.
            if (currentAllListBeanID > 0) {
                currentAllListBeanID--;
                saveCurrentBean(true, currentAllListBeanID + 1);
            } else
                ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
        });
        ivNextItem.setOnClickListener(v -> {
            // Stops at the last item, so the index never exceeds size - 1.
            if (currentAllListBeanID < curExamNumberList.size() - 1) {
                currentAllListBeanID++;
                saveCurrentBean(true, currentAllListBeanID - 1);
            } else
                ToastUtils.getInstance().showToast(getActivity(), "没有更多了");
        });

        tvAllNumber.setText(String.valueOf(currentAllList.size()));
        tvCurNumber.setText(String.valueOf((currentAllListBeanID + 1)));
        // Title is the one-based position plus the sub-dimension name. For example, index 0 with
        // name "A" gives "1-A".
        tvCurItemTitle.setText((currentAllListBeanID + 1) + "-" + curExamNumber.getBizSubDimName());

        etPointsDeduction.setText(needCheckUploadBean.getZj_checkReason() == null ? "" : needCheckUploadBean.getZj_checkReason());
        // Restores the saved choice. The loop below reads the checkboxes through setCurrentZJType,
        // so this must run before it.
        setZjCheck(needCheckUploadBean.getZj_check());

        examBeanList.clear();
        // The open item's state comes from the live checkboxes, and the other items' states come
        // from their saved uploadList entries.
        for (int i = 0; i < curExamNumberList.size(); i++) {
            Integer state;
            if (i == currentAllListBeanID)
                state = setCurrentZJType();
            else
                state = uploadList.get(i).getZj_check();
            // Labels join the one-based tab position, the item's sn and its name. For example, tab
            // position 0, sn "3" and name "X" give "1.3X".
            examBeanList.add(new PhasellExamBean(false, i, curExamNumberList.get(i).getId(), ((mTabposition + 1) + "." + curExamNumberList.get(i).getSn() + curExamNumberList.get(i).getBizSubDimName()), state));
        }
        tvMoreScoreItem.setOnClickListener(v -> {
            // Re-reads the checkboxes on click, because the user may have changed them since the
            // last render, so the dialog shows the current choice for the open item.
            Integer state = setCurrentZJType();
            if (examBeanList.get(currentAllListBeanID) != null) {
                examBeanList.get(currentAllListBeanID).setItemCheck(state);
            }
            PhaseItemDialog.showLoading(getActivity(), true, examBeanList, new PhaseItemDialog.CustomConfirmInterface() {
                @Override
                public void onExamItemClick(int position, PhasellExamBean bean) {
                    // As with the arrows, the new index is set first and the previous item's
                    // choices are saved into lastPosition before the redraw.
                    int lastPosition = currentAllListBeanID;
                    currentAllListBeanID = position;
                    saveCurrentBean(true, lastPosition);
                }
            });
        });

        // The standard rows are rebuilt from the current item and the tab bean on every render.
        standardList.clear();
        standardList.add(new ICRemarkBean.StandardDetailsBean("业务维度", String.valueOf(curExamNumber.getBizDimName())));
        standardList.add(new ICRemarkBean.StandardDetailsBean("责任部门", tabNameListBean.getBizDimName()));
        standardList.add(new ICRemarkBean.StandardDetailsBean("检查方法", curExamNumber.getCheckMethods()));

        onSelfCheckFileList.clear();
        List<FileBean> list = curExamNumber.getItemRequiredDocuments();
        // The file list is cleared and refilled in place, so the adapter, which holds this same
        // list, shows only the current item's documents. An item with no documents shows an empty
        // list.
        if (list != null && list.size() >= 1) {
            onSelfCheckFileList.addAll(list);
            filesUploadAdapter.notifyDataSetChanged();
        } else {
            onSelfCheckFileList.clear();
            filesUploadAdapter.notifyDataSetChanged();
        }

        standardAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example from a cancelled pick, ends handling here.
        if (data == null)
            return;
        String path;
        // Any request code from SELECT_FILE upward is treated as a file pick and needs a non-null
        // data Uri.
        if (requestCode >= SELECT_FILE) {
            if (data.getData() == null)
                return;
            Uri uri = data.getData();
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            }
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
                String fileName = uri.toString();
                if (fileName.contains("com.jsf.piccompresstest"))
                    path = FileUtils.getFilePathForUri(getActivity(), uri).replace("/mq_external_cache", "");
                else
                    path = getRealPathFromURI(getActivity(), uri);
            }

            // On API levels above 19 the path is resolved through Util.getPath and uploaded. On 19
            // and below no upload starts from this branch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                path = Util.getPath(getActivity(), uri);
                uploadImg(path);
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            List<String> selectedList = new ArrayList<>();
            for (LocalMedia localMedia : localMediaList) {
                selectedList.add(localMedia.getCompressPath());
            }
            //压缩后的文件
        }
    }

    @Override
    public void onDestroy() {
        SelExamItemDialog.stopLoading();
        super.onDestroy();
    }


    /**
     * Returns the DATA column of the first row, or null when the query yields no cursor, no rows
     * or no such column.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // A null cursor returns null without querying further.
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null)
            return res;
        try {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0)
                    res = cursor.getString(column_index);
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading the column
            // throws.
            cursor.close();
        }
        return res;
    }

    /**
     * Switches this fragment to another tab's data, keeping the position for the dialog labels,
     * and reloads the items. A null tab bean leaves everything unchanged.
     */
    public void onLazyLoad(int position, PhasellNKTabNameList bean, PhasellListBean.RowsBean rowsBean, String functionDimId, int currentStatus) {
        int mIndex = getArguments().getInt("tab_index");
        if (null == bean)
            return;
        this.tabNameListBean = bean;
        this.rowsBean = rowsBean;
        this.functionDimId = functionDimId;
        mTabposition = position;
        getTabList();

    }

    @BindView(R2.id.dashView)
    View dashView;
    @BindView(R2.id.tv_text_num)
    TextView tvTextNum;

    private List<PhasellNKTabList> currentAllList;
    List<ICRemarkBean.StandardDetailsBean> standardList = new ArrayList<>();
    private static final String fileSpace = "###";

    private String mTabId;
    private int mTabIndex;
    private PhasellUploadBean needCheckUploadBean = null;
    /**
     * Holds one editable copy of each item's choice, reason and documents, at the same index as
     * its item in currentAllList.
     */
    private List<PhasellUploadBean> uploadList = new ArrayList<>();//所有的的上传列表

    List<FuncDimBean> mFunDimNameList = new ArrayList<>();
    String mCurFunDimName;

    private PhasellListBean.RowsBean rowsBean;
    private String functionDimId;


    private PhasellNKTabNameList tabNameListBean;

    /**
     * Queries the same project-items endpoint through RxRequestCenter with the row id, function
     * dimension id and business dimension id. A failure shows a network toast.
     */
    public void getTabListxx(int current) {
        RxRequestCenter.queryData(getContext(),
                RxRequestCenter.api2(false).getProjectItems(rowsBean.getId(), functionDimId, tabNameListBean.getBizDimId()), new RxCallBack<List<PhasellNKTabList>>() {
                    @Override
                    public void onFailed(String message) {
                        ToastUtils.getInstance().showToast(PhasellNKDetailRemarkFragment.this.getContext(), "网络异常");
                    }

                    @Override
                    public void onSuccess(List<PhasellNKTabList> beanList) {
                    }
                });
    }

    /**
     * Builds the URL by appending the row id directly after Constants.getProjectItems, then
     * functionDimId and bizDimId as query parameters. rowsBean and tabNameListBean must be set
     * first.
     */
    public void getTabList() {
        String targetUrl = Constants.getProjectItems + rowsBean.getId() + "&functionDimId=" + functionDimId + "&bizDimId=" + tabNameListBean.getBizDimId();

        RequestData.postRequest(targetUrl, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                // Responses that arrive while this fragment is not the visible tab are dropped and
                // change no state.
                if (!getUserVisibleHint()) return;
                List<PhasellNKTabList> beanList = JSON.parseArray(response, PhasellNKTabList.class);
                // A null or empty list shows the progress container and keeps the previous items,
                // index and uploadList.
                if (beanList == null || beanList.size() == 0) {
                    progress_bar_ll.setVisibility(View.VISIBLE);
                    return;
                }

                progress_bar_ll.setVisibility(View.GONE);
                currentAllListBeanID = 0;
                currentAllList = beanList;

                // uploadList is rebuilt in the same order as currentAllList, seeding each entry's
                // choice, reason and both document lists from the server item, so index i refers
                // to the same item in both.
                uploadList.clear();
                for (int i = 0; i < currentAllList.size(); i++) {
                    PhasellUploadBean phasellUploadBean = new PhasellUploadBean();
                    phasellUploadBean.setId(currentAllList.get(i).getId());
                    phasellUploadBean.setZj_check(currentAllList.get(i).getDoSelfCheck());
                    phasellUploadBean.setZj_checkReason(currentAllList.get(i).getInapplicabilityReason());
                    phasellUploadBean.setCc_itemRequiredDocuments(currentAllList.get(i).getRegionItemRequiredDocuments());
                    phasellUploadBean.setItemRequiredDocuments(currentAllList.get(i).getItemRequiredDocuments());
                    uploadList.add(phasellUploadBean);
                }
                refreshRemarkUI(currentAllList, true);
            }
        });
    }


    private ArrayList<FileBean> onSelfCheckFileList = new ArrayList<>();

    @BindView(R2.id.ll_progress_bar)
    LinearLayout progress_bar_ll;

    /**
     * Makes the three checkboxes act as one single-choice group. Clicking an already checked box
     * leaves it checked, because each listener sets its own box to true after the toggle.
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
     * Maps the stored value to the boxes: 0 for not applicable, 1 for yes, 2 for no, and null
     * clears all three. Any other number leaves the boxes as they were.
     */
    private void setZjCheck(Integer currentZJState) {
        if (currentZJState == null) {
            rd_no_user.setChecked(false);
            rbYes.setChecked(false);
            rdNo.setChecked(false);
        } else {
            String num = currentZJState.toString();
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
    }

    private final OkHttpClient client = new OkHttpClient();

    private void uploadImg(String originalUrl) {
        File file = new File(originalUrl);
        final String STREAM = "image/*";
        MediaType requestBodyfileType = MediaType.parse(STREAM);
        RequestBody requestBodyfile = RequestBody.create(requestBodyfileType, file);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBodyfile)
                .build();

        Request request = new Request.Builder().url(Constants.upload)
                .addHeader("ContentType", "multipart/form-data")
                .addHeader("Authorization", "Bearer " + MyApplication.get().userToken())
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responsestr = response.body().string();
                try {
                    JSONObject object = new JSONObject(responsestr);
                    String value = object.getString("value");
                    JSONObject valuejson = new JSONObject(value);
                    final String filePath = valuejson.getString("filePath");
                    final int size = valuejson.getInt("size");
                    String uuploadUrl = Consts.commonBaseUrl + "media/" + filePath;
                    Activity activity = getActivity();
                    // Stops if the fragment is no longer attached. Otherwise the adapter update is
                    // posted to the UI thread, because views cannot be touched from the callback
                    // thread.
                    if (activity == null)
                        return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            filesUploadAdapter.upData(filePath, filePath, size, true);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void uploadPics(boolean isAll, String itemRequiredDocuments) {
        // Submission needs one of the three choices to be checked for the open item.
        if (setCurrentZJType() == null) {
            ToastUtils.getInstance().showToast(getActivity(), "请选择是否通过");
            return;
        }
        // "".endsWith(text) is true only when the text is empty, so choosing not applicable with a
        // blank reason is rejected. The text is not trimmed here, so a reason of only spaces
        // passes.
        if (setCurrentZJType() == 0 && "".endsWith(etPointsDeduction.getText().toString())) {
            ToastUtils.getInstance().showToast(getActivity(), "请填写不适用说明");
            return;
        }

        if (currentAllList == null)
            return;
        List<Map<String, Object>> totalList = new ArrayList<>();//上传的以条为基本单位的list
        // One map is built per item in currentAllList order. uploadList must have at least as many
        // entries, which getTabList guarantees.
        for (int i = 0; i < currentAllList.size(); i++) {
            Map<String, Object> uploadBean = new HashMap<>();
            uploadBean.put("client", 3);
            uploadBean.put("id", currentAllList.get(i).getId());
            uploadBean.put("turnsProjectId", currentAllList.get(i).getTurnsProjectId());
            uploadBean.put("functionDimId", currentAllList.get(i).getFunctionDimId());

            // For the open item the choice and trimmed reason come straight from the screen, so
            // unsaved edits are submitted. The other items use what was saved into uploadList when
            // the user left them.
            if (i == currentAllListBeanID) {
                if (rbYes.isChecked())
                    uploadBean.put("doSelfCheck", 1);
                if (rdNo.isChecked())
                    uploadBean.put("doSelfCheck", 2);
                if (rd_no_user.isChecked())
                    uploadBean.put("doSelfCheck", 0);
                uploadBean.put("inapplicabilityReason", etPointsDeduction.getText().toString().trim());
            } else {//自检
                PhasellUploadBean itemsFilesBean = uploadList.get(i);
                uploadBean.put("doSelfCheck", itemsFilesBean.getZj_check());
                uploadBean.put("inapplicabilityReason", itemsFilesBean.getZj_checkReason());
            }
            // Documents are taken from uploadList for every item, the open one included. Each
            // document becomes an UploadFileBean with its name and a path/size list, which is
            // empty when it has no files.
            List<UploadFileBean> zjFilelist = new ArrayList<>();
            List<FileBean> zjNeedUpload = uploadList.get(i).getItemRequiredDocuments();
            if (zjNeedUpload != null && zjNeedUpload.size() > 0)
                for (FileBean fileBean : zjNeedUpload) {
                    UploadFileBean itemsFilesBean = new UploadFileBean();
                    itemsFilesBean.setDocName(fileBean.getDocName());
                    List<UploadFileBean.ItemsFilesBean> itemsFilesBeansList = new ArrayList<>();
                    if (fileBean.getItemsFiles() != null && fileBean.getItemsFiles().size() > 0)
                        for (FileBean.ItemsFilesBean bean : fileBean.getItemsFiles()) {
                            UploadFileBean.ItemsFilesBean uploadFilebean = new UploadFileBean.ItemsFilesBean();
                            uploadFilebean.setFilePath(bean.getFilePath());
                            uploadFilebean.setFileSize(bean.getFileSize());
                            itemsFilesBeansList.add(uploadFilebean);
                        }
                    itemsFilesBean.setItemsFiles(itemsFilesBeansList);
                    zjFilelist.add(itemsFilesBean);
                }
            uploadBean.put("itemRequiredDocuments", zjFilelist);

            totalList.add(uploadBean);
        }

        // The whole per-item list is wrapped as one request body. On success the server's message
        // is shown, and a null response body is ignored.
        RxRequestCenter.queryData(getActivity(),
                RxRequestCenter.api2(false).saveProjectItems(RequestBodyWrap.wrap(totalList)), new RxCallBack<BasePhasellBean>() {
                    @Override
                    public void onFailed(String message) {
                        ToastUtils.getInstance().showToast(PhasellNKDetailRemarkFragment.this.getContext(), "网络异常");
                    }

                    @Override
                    public void onSuccess(BasePhasellBean bean) {
                        if (bean == null)
                            return;
                        ToastUtils.getInstance().showToast(PhasellNKDetailRemarkFragment.this.getContext(), bean.getMessage());
                    }
                });

    }


    /**
     * Only reads the checkboxes: it returns 1, 2 or 0 for yes, no or not applicable, and null when
     * none is checked. The checks run in that order, so if several boxes were somehow checked, yes
     * would win.
     */
    public Integer setCurrentZJType() {
        if (rbYes.isChecked())
            return 1;
        if (rdNo.isChecked())
            return 2;
        if (rd_no_user.isChecked())
            return 0;
        return null;
    }

    //    根据itemRequiredDocuments&&docName 保存当前的,fixme 如果需要添加，本地会加到第一个位置
    @Override
    public void saveCurrentBean(String itemRequiredDocuments, String docName, Integer size) {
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
        List<FileBean> filelist = needCheckUploadBean.getItemRequiredDocuments();
        if (size < 0) {
            for (int i = 0; i < filelist.size(); i++) {
                // A document group matches when the passed document name ends with its docName.
                // The first file in a matching group whose path equals docName is removed, and the
                // method returns straight away.
                if (itemRequiredDocuments.endsWith(filelist.get(i).getDocName())) {
                    List<FileBean.ItemsFilesBean> realDeleteList = filelist.get(i).getItemsFiles();
                    for (int j = 0; j < realDeleteList.size(); j++) {
                        if (realDeleteList.get(j).getFilePath().equals(docName)) {
                            realDeleteList.remove(j);
                            needCheckUploadBean.getItemRequiredDocuments().get(i).setItemsFiles(realDeleteList);
                            uploadList.set(currentAllListBeanID, needCheckUploadBean);
                            return;
                        }
                    }
                }
            }
        } else {
            // Adding does not stop at the first match, so every matching group gets a new file
            // entry at its front. A group with no file list yet gets a new one-element list.
            for (int i = 0; i < filelist.size(); i++) {
                if (itemRequiredDocuments.endsWith(filelist.get(i).getDocName())) {
                    List<FileBean.ItemsFilesBean> realDeleteList = filelist.get(i).getItemsFiles();
                    FileBean.ItemsFilesBean itemsFilesBean = new FileBean.ItemsFilesBean();
                    itemsFilesBean.setFilePath(docName);
                    itemsFilesBean.setDocName(itemRequiredDocuments);
                    itemsFilesBean.setFileSize(size);
                    if (realDeleteList == null) {
                        List<FileBean.ItemsFilesBean> lists = new ArrayList<>();
                        lists.add(itemsFilesBean);
                        needCheckUploadBean.getItemRequiredDocuments().get(i).setItemsFiles(lists);
                    } else
                        needCheckUploadBean.getItemRequiredDocuments().get(i).getItemsFiles().add(0, itemsFilesBean);
                    uploadList.set(currentAllListBeanID, needCheckUploadBean);
                }
            }
        }
    }

    //    保存lastPosition的选择和说明,isSwithItem为true时刷新页面
    public void saveCurrentBean(boolean isSwithItem, int lastPosition) {
        if (rbYes.isChecked()) {
            uploadList.get(lastPosition).setZj_check(1);
        }

        if (rdNo.isChecked()) {
            uploadList.get(lastPosition).setZj_check(2);
        }
        if (rd_no_user.isChecked()) {
            uploadList.get(lastPosition).setZj_check(0);
        }
        uploadList.get(lastPosition).setZj_checkReason(etPointsDeduction.getText().toString());

        if (isSwithItem) {
            // By this point callers have already moved currentAllListBeanID, so the redraw shows
            // the new item while the choices saved here belong to the old one.
            refreshRemarkUI(currentAllList, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        switch (msg.msgType) {
            // Type 4 carries a new function dimension id as a String. Only the visible fragment
            // takes it and reloads, and other types do nothing.
            case 4:
                if (getUserVisibleHint()) {
                    functionDimId = (String) msg.object;
                    getTabList();
                }
                break;
            case 5:
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters together with the view, matching the registration made in initViews.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
