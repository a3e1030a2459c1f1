/*
 * Shows the detail of one appeal and lets the user approve or reject it. `onCreate` reads the `id`
 * extra, binds the views, builds two adapters over the in-place lists `processList` and
 * `photoList`, then requests the detail. The response fills the text fields and picks which panel
 * to show from the status. It also builds a two-node process timeline and lists the attached
 * files. Approve or reject posts the id, a status code, the `auditTurnsPrjId` taken from the
 * detail response and the typed comment, then closes the screen once a response arrives. Tapping a
 * file previews it if it is a picture and downloads it through the OSS helper otherwise.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.approval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.bean.UploadImgBean;
import com.ck.internalcontrol.bean.phasell.ApplyFileBean;
import com.ck.internalcontrol.utils.AliyunOSSUtils;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.internalcontrol.utils.GlideEngine;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.approval.NKApprovalPhasellDetailBean;
import com.example.shimaostaff.ckaddpage.approval.OperationBean;
import com.example.shimaostaff.ckaddpage.approval.ProcessBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PhasellApprovalOperationActivity extends AppCompatActivity {
    @BindView(R.id.tv_project_manager)
    TextView tvProjectManager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_top_status)
    TextView tvTopStatus;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.view_type)
    TextView view_type;

    @BindView(R.id.approval_panel)
    MaterialCardView approvalPanel;

    /**
     * Timeline adapter over `processList`. Because it shares that list instance, `refreshView`
     * only has to clear, add and notify.
     */
    private CommonAdapter<ProcessBean> adapter;
    @BindView(R.id.rv_process)
    RecyclerView rvProcess;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.approval_tv_refuse)
    TextView approvalTvRefuse;
    @BindView(R.id.approval_tv_agree)
    TextView approvalTvAgree;
    @BindView(R.id.actionsParent)
    LinearLayout actionsParent;
    @BindView(R.id.approval_detail_panel)
    MaterialCardView approvalDetailPanel;

    @BindView(R.id.approval_status)
    TextView approvalStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_applyer)
    TextView tvApplyer;
    @BindView(R.id.tv_check_score)
    TextView tvCheckScore;
    @BindView(R.id.tv_check_level)
    TextView tvCheckLevel;
    @BindView(R.id.tv_checkers)
    TextView tvCheckers;
    @BindView(R.id.tv_check_date)
    TextView tvCheckDate;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;

    @BindView(R.id.xmjl_ll)
    LinearLayout xmjl_ll;

    @BindView(R.id.detail_rv_photo)
    CustomRecyclerView detailRvPhoto;

    private String id;
    private List<ProcessBean> processList = new ArrayList<>();
    /**
     * Empty until `refreshView` stores the value from the detail. `doApproval` sends whatever this
     * holds at tap time, so a tap before the detail arrives sends "".
     */
    private String auditTurnsPrjId = "";
    /**
     * Assigned after `getData` has started. `dowload` uses it when a file's download arrow is
     * tapped.
     */
    private AliyunOSSUtils ossUtils;

    /**
     * Starts this screen. The id extra is its only input and is sent as the `id` of both requests.
     */
    public static void goTo(Context context, String id) {
        Intent intent = new Intent(context, PhasellApprovalOperationActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_operation);
        ButterKnife.bind(this);
        // On Lollipop and later, lets the layout draw behind transparent status and navigation
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }

        // `initView` creates both adapters. It has to run before `getData`'s response reaches
        // `refreshView`, which notifies them.
        initView();
        getData();

        // The project-manager row is hidden every time this screen opens.
        xmjl_ll.setVisibility(View.GONE);
        ossUtils = AliyunOSSUtils.getInstance(MyApplication.get());
    }

    private void initView() {
        tvTitle.setText("内控审批");

        ivBack.setOnClickListener(v -> onBackPressed());
        approvalTvRefuse.setOnClickListener(v -> doApproval(false));
        approvalTvAgree.setOnClickListener(v -> doApproval(true));

        // Each node's icon and connecting lines depend on its position. With the two nodes
        // `refreshView` adds, position 0 gets the end icon and only its bottom line, and position
        // 1 (the last) gets the on icon and only its top line. A lone node shows no lines.
        adapter = new CommonAdapter<ProcessBean>(PhasellApprovalOperationActivity.this, R.layout.item_approval_deatil_process, processList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ProcessBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_position, bean.getPosition());
                // INVISIBLE still takes up space, so the padding is zeroed. A node with a
                // description gets 15dp of bottom padding instead.
                if (TextUtils.isEmpty(bean.getDes())) {
                    holder.getView(R.id.tv_des).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_des).setPadding(0, 0, 0, 0);
                } else {
                    holder.getView(R.id.tv_des).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_des).setPadding(0, 0, 0, DisplayUtil.dp2px(mContext, 15));
                }
                holder.setText(R.id.tv_des, bean.getDes());
                //划线
                if (processList.size() == 1) {
                    //只有一个节点，不需要划线
                    ((ImageView) holder.getView(R.id.iv_circle)).setImageResource(R.drawable.bg_progress_end);
                    holder.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                } else if (position == 0) {
                    ((ImageView) holder.getView(R.id.iv_circle)).setImageResource(R.drawable.bg_progress_end);
                    holder.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                } else if (position == processList.size() - 1) {
                    ((ImageView) holder.getView(R.id.iv_circle)).setImageResource(R.drawable.bg_progress_on);
                    holder.getView(R.id.line_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                } else {
                    ((ImageView) holder.getView(R.id.iv_circle)).setImageResource(R.drawable.bg_progress_on);
                    holder.getView(R.id.line_top).setVisibility(View.VISIBLE);
                    holder.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                }
            }
        };
        rvProcess.setLayoutManager(new LinearLayoutManager(PhasellApprovalOperationActivity.this));
        rvProcess.setAdapter(adapter);

        // Must come before `setAdapter` below, which would otherwise receive a null
        // `standardAdapter`.
        initAdapter();
        view_type.setText("文件");
        detailRvPhoto.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        detailRvPhoto.setAdapter(standardAdapter);
    }

    /**
     * 审批操作
     *
     * @param isApproval 是否通过
     */
    private void doApproval(boolean isApproval) {
        // Both approve and reject need a non-blank comment. The trimmed text is what gets checked
        // and what gets sent.
        if (TextUtils.isEmpty(etDes.getText().toString().trim())) {
            ToastUtil.show("请输入文字信息!");
            return;
        }
        JSONObject params = new JSONObject();
        params.put("id", id);
        // Sends 1 for approve and 2 for reject. 2 is also the status `refreshView` shows as
        // rejected.
        params.put("status", isApproval ? 1 : 2);
        params.put("auditTurnsPrjId", auditTurnsPrjId);
        params.put("approveComment", etDes.getText().toString().trim());
        RequestData.getRequest(params.toString(), Constants.phase_ll_verifyAppeal, new ResponseCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On error the screen stays open, so the user can try again.
                ToastUtil.show("提交失败~");
            }

            @Override
            public void onResponse(String response) {
                // The screen finishes on any response, including one whose parse yields null, in
                // which case no message is shown.
                OperationBean operationBean = JSON.parseObject(response, OperationBean.class);
                if (operationBean != null) {
                    ToastUtil.show(operationBean.getMessage());
                }
                PhasellApprovalOperationActivity.this.finish();
            }
        });

    }


    /**
     * Posts the id to the detail endpoint and passes the parsed bean to `refreshView`. A network
     * error only shows a toast.
     */
    private void getData() {
        JSONObject postData = new JSONObject();
        postData.put("id", id);

        RequestData.getRequest(JSON.toJSONString(postData), Constants.phase_ll_getDetailsAppeal, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtil.show("获取详情失败~");
            }

            @Override
            public void onResponse(String response) {
                NKApprovalPhasellDetailBean bean = JSON.parseObject(response, NKApprovalPhasellDetailBean.class);
                refreshView(bean);
            }
        });
    }

    /**
     * A null bean shows a toast, while a bean with a null value returns silently and leaves the
     * fields empty.
     */
    private void refreshView(NKApprovalPhasellDetailBean bean) {
        if (bean == null) {
            ToastUtil.show("获取数据失败~");
            return;
        }
        if (bean.getValue() == null) return;
        tvNumber.setText(bean.getValue().getAppealCode());
        tvType.setText(bean.getValue().getAppealName());
        tvCheckLevel.setText("项目");
        tvProject.setText(bean.getValue().getProjects().getProjectName());
        tvApplyer.setText(bean.getValue().getAppealByName());
        tvApplyTime.setText(bean.getValue().getCreationDate());
        // The score is a number, so it is turned into text before display.
        tvCheckScore.setText(String.valueOf(bean.getValue().getProjects().getFinalScore()));
        tvCheckers.setText(bean.getValue().getProjects().getRegionCheckBy());
        tvCheckDate.setText(bean.getValue().getProjects().getRegionCheckDate());
        tvApplyReason.setText(bean.getValue().getAppealComment());
        // Kept for the `auditTurnsPrjId` parameter that `doApproval` sends.
        auditTurnsPrjId = bean.getValue().getAuditTurnsPrjId();
        int status = bean.getValue().getStatus();

        // Status 0 (pending) shows the action panel. Any other value shows the result panel: 2
        // means rejected and every other non-zero value is treated as approved.
        if (status == 0) {
            //待审批
            approvalPanel.setVisibility(View.VISIBLE);
            approvalDetailPanel.setVisibility(View.GONE);
            tvTopStatus.setText("待审批");
            tvTopStatus.setTextColor(Color.parseColor("#F36161"));

        } else {
            approvalPanel.setVisibility(View.GONE);
            approvalDetailPanel.setVisibility(View.VISIBLE);
            if (status == 2) {
                approvalStatus.setText("审批驳回");
                approvalStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approval_refruse, 0, 0, 0);
                tvTopStatus.setText("审批驳回");
                tvTopStatus.setTextColor(Color.parseColor("#F36161"));
            } else {
                //审批通过
                approvalStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approval_yes, 0, 0, 0);
                tvTopStatus.setText("审批通过");
                tvTopStatus.setTextColor(Color.parseColor("#476DF6"));
            }
        }

        // The timeline always ends up with exactly two nodes: the approver first, then the
        // appellant. Roles are wrapped in parentheses, so role "X" shows as "(X)". The appellant
        // gets a null description, so its description view is made invisible.
        processList.clear();
        processList.add(new ProcessBean(bean.getValue().getApproveByName(), "(" + bean.getValue().getApproveRole() + ")", bean.getValue().getApproveComment()));
        processList.add(new ProcessBean(bean.getValue().getAppealByName(), "(" + bean.getValue().getAppealRole() + ")", null));
        adapter.notifyDataSetChanged();

        // `appealPictures` holds a JSON array of file entries. Each non-null entry's path and name
        // are copied into `photoList`. With no pictures, the file label is hidden instead.
        if (!TextUtils.isEmpty(bean.getValue().getAppealPictures())) {
            ArrayList<ApplyFileBean> jfPhotos = JSON.parseObject(bean.getValue().getAppealPictures(), new TypeToken<ArrayList<ApplyFileBean>>() {
            }.getType());

            for (ApplyFileBean photoUrl : jfPhotos) {
                if (photoUrl == null) {
                    continue;
                }
                UploadImgBean.ValueBean photo = new UploadImgBean.ValueBean();
                photo.setFilePath(photoUrl.getFilePath());
                photo.setFileName(photoUrl.getFileName());
                photoList.add(photo);
            }
            standardAdapter.notifyDataSetChanged();
        } else {
            view_type.setVisibility(View.GONE);
        }
    }

    /**
     * Backing list of `standardAdapter`. `refreshView` appends to it and then notifies the
     * adapter.
     */
    List<UploadImgBean.ValueBean> photoList = new ArrayList<>();
    private CommonAdapter<UploadImgBean.ValueBean> standardAdapter;

    /**
     * Builds the read-only file list: the delete icon is hidden and each row shows its file name
     * underlined. Only the icon chosen below is shown, and it decides whether a tap previews or
     * downloads.
     */
    public void initAdapter() {

        standardAdapter = new CommonAdapter<UploadImgBean.ValueBean>(this, R.layout.item_ic_remark_standard_details_file_byzip, photoList
        ) {
            @Override
            protected void onBindData(final BaseViewHolder holder, final UploadImgBean.ValueBean bean, int position) {
                //照片数据判断

                holder.getView(R.id.ic_del).setVisibility(View.GONE);

                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                tv_title.setText(Html.fromHtml("<u>" + bean.getFileName() + "</u>"));
                tv_title.setTextColor(Color.parseColor("#5162FE"));
                ImageView arrow_dong = (ImageView) holder.getView(R.id.arrow_dong);
                ImageView ic_eye = (ImageView) holder.getView(R.id.ic_eye);
                // A path longer than one character that `Util.isPic` accepts shows the preview
                // eye. A null path, a path of one character or a path `Util.isPic` rejects shows
                // the download arrow.
                if (bean.getFilePath() != null && bean.getFilePath().length() > 1 && Util.isPic(bean.getFilePath())) {
                    //前面有个照片判断
                    ic_eye.setVisibility(View.VISIBLE);
                    arrow_dong.setVisibility(View.GONE);

                } else {
                    ic_eye.setVisibility(View.GONE);
                    arrow_dong.setVisibility(View.VISIBLE);

                }

                arrow_dong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dowload(bean);
                    }
                });

                ic_eye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //视图查看
                        setEye(photoList, bean);
                    }
                });
            }
        };
    }

    /**
     * Hands the file path to the OSS helper. Its callbacks are posted to the UI thread before
     * showing a toast, and a null message shows nothing.
     */
    public void dowload(UploadImgBean.ValueBean bean) {
        ossUtils.downLoadFile(this, bean.getFilePath(), new AliyunOSSUtils.OnLoadListener() {
            @Override
            public void onSuccess(final String message) {
                PhasellApprovalOperationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (message != null) ToastUtil.show(message);
                    }
                });
            }

            @Override
            public void onFailure(final String message) {
                PhasellApprovalOperationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (message != null) ToastUtil.show(message);
                    }
                });
            }
        });
    }

    /**
     * Opens the picture previewer at index 0. `selectList` holds the tapped file only when
     * `Util.isPic` accepts its path and is empty otherwise. A null `bean` returns at once.
     */
    public void setEye(final List<UploadImgBean.ValueBean> photoList, final UploadImgBean.ValueBean bean) {
        if (bean == null) return;

            List<LocalMedia> selectList = new ArrayList<>();
            if (Util.isPic(bean.getFilePath())) {
                selectList.add(new LocalMedia(bean.getFilePath(), 0L, PictureMimeType.ofImage(), "image/*"));
            }

            // The previewer loads images through the Glide engine and uses the app's default
            // picture style.
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(0, selectList);

    }

}
