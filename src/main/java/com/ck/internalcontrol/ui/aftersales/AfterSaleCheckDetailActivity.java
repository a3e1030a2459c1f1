/*
 * Shows an after-sales application's details to a reviewer and gathers the review form: whether a
 * charge applies, editable fee rows with a running total, a date, a type choice, a remark of up to
 * 50 characters and up to six photos. initView reads the intent extras, wires the adapters and
 * listeners, and then asks the presenter for the detail. getDetailCheckSuccess stores the returned
 * bean and has the presenter fill the header views. Submitting hands the bean, the charge flag,
 * the fee rows, the photos and the field texts to the presenter's checkBean. A successful response
 * sets result code 100 and closes the screen. Photos go from getPer to the Matisse picker (request
 * code 6), then to onActivityResult, then to an OSS upload, and the upload listener calls
 * uploadImg to add each one to the grid.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.R2;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.AfterSaleDetailBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.QuestionDetailBean;
import com.ck.internalcontrol.database.xcbill.CheckBillPicOfflineBean;
import com.ck.internalcontrol.utils.AliyunOSSUtils;
import com.ck.internalcontrol.utils.Glide4Engine;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.TimePickerUtil;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后 - 申诉审核 -意见 等详情
 */
public class AfterSaleCheckDetailActivity extends CkBaseActivity<AfterSalesDetailContract.View, AfterSalesDetailPresenter> implements AfterSalesDetailContract.View, View.OnClickListener {
    @BindView(R2.id.zr_wd_view)
    View zr_wd_view;
    @BindView(R2.id.tv_code)
    InnerScollEditText etPointsDeduction;
    private CommonAdapter adapter;
    /**
     * Fee rows shared by the adapter, getTotal and submit. Each row's name holds the description
     * and its key holds the amount as text, which getTotal parses.
     */
    private List<ComplaintMethodBean> listBean = new ArrayList<>();
    /**
     * Null until getDetailCheckSuccess runs. The history click checks for null before using it.
     */
    private AfterSaleDetailBean bean;
    /**
     * Only the exact value "1" hides the submit button. Any other value, or none, leaves it
     * visible.
     */
    private String onlyshow;
    private String instid;
    /**
     * Passed to checkBean on submit. When true, a new fee row is refused while any existing row is
     * incomplete.
     */
    private boolean isCharge;
    @BindView(R2.id.bill_create_sn)
    EditText bill_create_sn;
    @BindView(R2.id.img_logo)
    View img_logo;
    @BindView(R2.id.bill_area)
    TextView bill_area;
    @BindView(R2.id.bill_create_time)
    TextView bill_create_time;
    @BindView(R2.id.bill_create_person)
    TextView bill_create_person;
    @BindView(R2.id.bill_create_code)
    TextView bill_create_code;
    @BindView(R2.id.msg)
    TextView msg;
    @BindView(R2.id.bill_address)
    TextView bill_address;
    @BindView(R2.id.select_list)
    TextView select_list;
    @BindView(R2.id.total_num)
    TextView total_num;
    @BindView(R2.id.project_name)
    TextView project_name;
    @BindView(R2.id.bill_phone)
    TextView bill_phone;
    @BindView(R2.id.bill_name)
    TextView bill_name;
    @BindView(R2.id.tv_submit)
    TextView tv_submit;
    @BindView(R2.id.apply_memo_view)
    LinearLayout apply_memo;
    @BindView(R2.id.radio)
    RadioGroup radio;
    @BindView(2898)
    TextView apply_time;
    @BindView(R2.id.apply_mes)
    TextView apply_mes;
    @BindView(R2.id.is_bx_state)
    TextView sale_type;
    @BindView(R2.id.bill_type2)
    TextView bill_type;
    //状态
    @BindView(R2.id.bill_state)
    TextView bill_state;
    @BindView(R2.id.tv_save_num)
    TextView tvTextNum;
    //费用明细
    @BindView(R2.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R2.id.bill_list_x)
    RecyclerView check_bill_x;
    /**
     * Maps each status key to its display name, taken from the "orderstatus" extra. It stays empty
     * if that extra is absent.
     */
    private Map<String, String> billState = new HashMap<>();
    private PublicPhotoSelectAdapter photoSelectAdapter;
    /**
     * Holds the URIs from the most recent picker result.
     */
    private List<Uri> resultUris;
    /**
     * Obtained through getInstance, and its upload listener is set once in initView.
     */
    private AliyunOSSUtils ossUtils;

    @BindView(R2.id.act_2)
    View act_2;
    @BindView(R2.id.act_3)
    View act_3;
    @BindView(R2.id.act_4)
    View act_4;
    @BindView(R2.id.act_5)
    View act_5;
    @BindView(R2.id.act_fee)
    View act_fee;
    @BindView(R2.id.container)
    View container;

    @Override
    protected int setContentId() {
        return R.layout.activity_aftersale_check_detail;
    }

    @Override
    protected void initView() {
        final Intent intent = getIntent();
        // Unchecked cast of the serialized extra. A missing extra gives null, and the loop below
        // is then skipped.
        List<ComplaintMethodBean> orderstatus = (List<ComplaintMethodBean>) intent.getSerializableExtra("orderstatus");
        if (orderstatus != null) {
            for (ComplaintMethodBean complaintMethodBean : orderstatus) {
                billState.put(complaintMethodBean.getKey(), complaintMethodBean.getName());
            }
        }
        instid = intent.getStringExtra("instid");
        onlyshow = intent.getStringExtra("onlyshow");
        if (StringUtil.isNotEmpty(onlyshow)) {
            if (String.valueOf(1).equals(onlyshow)) {
                tv_submit.setVisibility(View.GONE);
            }
        }
        img_logo.setVisibility(View.VISIBLE);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        recycler_view.setAdapter(adapter);
        // Starts charged, so the fee section counts as active until the radio group reports "no".
        isCharge = true;


        etPointsDeduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length only. For example "  ab " shows "2/50". Nothing here
                // stops input beyond 50.
                tvTextNum.setText(s.toString().trim().length() + "/50");
            }
        });

        ossUtils = AliyunOSSUtils.getInstance(getApplicationContext());
        // uploadImg switches to the UI thread itself, so this callback may arrive on any thread.
        ossUtils.setUpLoadListener(new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String result) {
                uploadImg(result);
            }
        });

        photoSelectAdapter = new PublicPhotoSelectAdapter(this, "");
        check_bill_x.setLayoutManager(new GridLayoutManager(this, 3));
        check_bill_x.setAdapter(photoSelectAdapter);
        photoSelectAdapter.setAddListener(new PublicPhotoSelectAdapter.AddPhotoClickListener() {
            @Override
            public void onAddClick(int emptySize) {
                // Counts photos already in the grid. For example, with 5 present the picker still
                // opens, and the picker caps each selection at 6 on its own.
                if (photoSelectAdapter.getSelectedPhotos().size() < 6) {
                    getPer();
                } else {
                    ToastUtils.getInstance().showToast(AfterSaleCheckDetailActivity.this, "当前最多上传6张");
                }
            }

            @Override
            public void closeItem(int position) {

            }
        }, this);

        // Requested after the adapters and views are set up, so the response has ready views to
        // fill.
        mPresenter.getDetailCheck(this, instid);

        //实时监听 有无材料费 等
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked button from the group. "Yes" shows the whole fee section,
                // including the add-row view, and "no" hides it. Rows already in listBean are kept
                // either way.
                int radioButtonId = group.getCheckedRadioButtonId();

                if (radioButtonId == R.id.cc_rb_yes) {
                    isCharge = true;
                    act_fee.setVisibility(View.VISIBLE);
                    act_2.setVisibility(View.VISIBLE);
                    act_3.setVisibility(View.VISIBLE);
                    act_4.setVisibility(View.VISIBLE);
                    act_5.setVisibility(View.VISIBLE);
                    container.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.VISIBLE);
                    zr_wd_view.setVisibility(View.VISIBLE);
                } else if (radioButtonId == R.id.cc_rd_no) {
                    isCharge = false;
                    act_fee.setVisibility(View.GONE);
                    act_2.setVisibility(View.GONE);
                    act_3.setVisibility(View.GONE);
                    act_4.setVisibility(View.GONE);
                    act_5.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.GONE);
                    zr_wd_view.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    @OnClick({R2.id.iv_back, R2.id.history
            , R2.id.rv_work_node_list, R2.id.tv_submit
            , R2.id.img_logo, R2.id.zr_wd_view
            , R2.id.ll_listwsj})
    public void onClick(View view) {
        // Ignores rapid repeat taps, so one double tap cannot submit twice.
        if (ButtonClickUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.history) {
            ARouter.getInstance().build("/center/apply/myapplyhistory").navigation();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_submit) {
            //提交 审核 或者意见
            mPresenter.checkBean(this, isCharge, bean, bill_create_sn.getText().toString().trim(), apply_time.getText().toString().trim(), select_list.getText().toString().trim(), photoSelectAdapter.getSelectedPhotos(), etPointsDeduction.getText().toString().trim(), listBean, total_num.getText().toString().trim());
        } else if (view.getId() == R.id.img_logo) {
            //跳转历史审批
            if (bean != null && bean.getValue() != null && bean.getValue().getOpinions() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) bean.getValue().getOpinions());
                ARouter.getInstance().build("/center/aftersale/history").with(bundle).navigation();
            } else {
                ToastUtils.getInstance().showToast(this, "暂无数据");

            }
        } else if (view.getId() == R.id.zr_wd_view) {
            // When charged, every existing row needs both a description and an amount before
            // another is added. For example, a row with the name "labour" and an empty amount
            // blocks the add.
            if (isCharge) {
                for (ComplaintMethodBean item : listBean) {
                    if (StringUtil.isEmpty(item.getName()) || StringUtil.isEmpty(item.getKey())) {
                        ToastUtils.getInstance().showToast(this, "请完善上面费用明细");
                        return;
                    }
                }
            }
            //添加
            ComplaintMethodBean rteAndSaleKeyBean = new ComplaintMethodBean();
            // Inserting at index size appends the blank row at the end of the list.
            listBean.add(listBean.size(), rteAndSaleKeyBean);
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.rv_work_node_list) {
            //时间选择
            TimePickerUtil.showYYDTimePicker(getContext(), apply_time, new TimePickerUtil.TimePickerListener() {
                @Override
                public void selectListener(String date) {

                }
            });
        } else if (view.getId() == R.id.ll_listwsj) {
            // The presenter shows the type choices and fills select_list with the selection, which
            // is later read back on submit.
            mPresenter.typeClickList(this, select_list);
        }
    }


    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> bean) {
        // Reloads the detail whatever the outcome, before the null check.
        mPresenter.getDetailCheck(this, instid);
        if (bean == null) return;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void RentAndSaleKeyError() {

    }

    @Override
    public void getDetailCheckSuccess(AfterSaleDetailBean bean) {
        // Kept for submit and for the history view.
        AfterSaleCheckDetailActivity.this.bean = bean;
        mPresenter.setDefaultTime(bean, apply_time, select_list);
        // billState lets the presenter turn the status key into its display name.
        mPresenter.setBaseDetailInfo(billState, bean, bill_type, bill_state, bill_create_person, bill_create_time, bill_create_code, bill_create_sn, bill_name, bill_phone, bill_area, bill_address, project_name, msg, sale_type, apply_mes, apply_memo);
    }

    @Override
    public void getDetailCheckError() {

    }

    @Override
    public void onResponseSuccess() {
        Intent intent = new Intent();
        // Result code 100 tells the caller that the review was submitted.
        setResult(100, intent);
        finish();
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void getPersonListSuccess(List<AfterSaleSendlBean> bean) {
    }

    @Override
    public void getPersonListError() {

    }

    @Override
    public void getQuestionDelSuccess(QuestionDetailBean bean) {

    }

    @Override
    public void getQuestionDelError() {

    }

    /**
     * Seeds one blank row, so the list starts with a single editable fee line.
     */
    private void initAdapter() {
        ComplaintMethodBean rteAndSaleKeyBean = new ComplaintMethodBean();
        listBean.add(rteAndSaleKeyBean);
        adapter = new CommonAdapter<ComplaintMethodBean>(this, R.layout.item_after_sale_add, listBean) {
            @Override
            protected void onBindData(final BaseViewHolder holder, final ComplaintMethodBean entity, final int position) {
                EditText tv_code = holder.getView(R.id.tv_code);
                EditText never = holder.getView(R.id.never);
                ImageView im_delete = holder.getView(R.id.im_delete);
                // Each field is tagged with its row position. The watchers compare against this
                // tag before writing into listBean.
                tv_code.setTag(position);//设置标记
                never.setTag(position);//设置标记
                im_delete.setTag(position);//设置标记
                if (position == (int) tv_code.getTag()) {
                    setText(tv_code, entity.getName());
                    setText(never, entity.getKey());
                } else {
                    setText(tv_code, "");
                    setText(never, "");
                }
                tv_code.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (position == (int) tv_code.getTag()) {
                            // Stores the trimmed description in the row at the bound position.
                            listBean.get(position).setName(s.toString().trim());
                        }
                    }
                });
                never.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (position == (int) never.getTag()) {
                            // Stores the amount text, then recomputes the total over every row.
                            // For example, amounts "12.5" and "3" show "15.50" in total_num.
                            listBean.get(position).setKey(s.toString().trim());

                            float bean = getTotal();
                            DecimalFormat df = new DecimalFormat("#0.00");
                            final String money = df.format(bean);
                            setText(total_num, money);
                        }
                    }
                });
                im_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the row being deleted is the only one left, the total is reset to
                        // 0.00 here. Other deletions recompute the total over the remaining rows.
                        if (listBean.size() == 1) {
                            //做减法操作时清空金额
                            setText(total_num, "0.00");
                        }
                        // Removes by the position captured when the row was bound. Then the total
                        // is recomputed over whatever rows are left.
                        listBean.remove(position);
                        if (!listBean.isEmpty()) {
                            setText(total_num, new DecimalFormat("#0.00").format(getTotal()));
                        }
                        // Rebinds every row, so positions and tags match the shortened list.
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }


    @Override
    //图片回调
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, and nothing changes.
        if (data == null)
            return;
        resultUris = Matisse.obtainResult(data);
        // Code 6 matches the forResult(6) call in getPer. Only a non-empty selection is processed.
        if (requestCode == 6 && resultUris != null && resultUris.size() > 0) {
            for (Uri uri : resultUris) {
                String path;
                // URIs carrying the capture authority set in getPer come from the camera. They are
                // resolved through Util and lose the extra "/mq_external_cache" segment. Gallery
                // picks are resolved through MediaStore instead.
                if (uri.toString().contains("com.jsf.piccompresstest") || uri.toString().contains("com.jsf.piccompresstest")) {
                    //内部返回
                    path = Util.getFilePathForUri(AfterSaleCheckDetailActivity.this, uri);
                    path = path.replace("/mq_external_cache", "");//去掉内部返回路径中多出的一段
                } else {
                    path = getRealPathFromURI(AfterSaleCheckDetailActivity.this, uri);
                }
                // One loading indicator is shown per file, and each completed upload dismisses it
                // in uploadImg.
                showLoading(true);
                ossUtils.upLoadMultipleFile(path);
            }
        }
    }

    private void uploadImg(String url) {
        // Takes the text after the last slash. For example ".../pics/a.jpg" gives "a.jpg", and a
        // string with no slash is kept whole.
        final String fileName = url.substring(url.lastIndexOf("/") + 1);
        final String originalPath = url;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                List<CheckBillPicOfflineBean> oldList = new ArrayList<>();
                CheckBillPicOfflineBean checkBillPicOfflineBean = new CheckBillPicOfflineBean();
                // Each uploaded photo becomes one entry with the full returned string as its path.
                // It is added to the grid through photoSelectAdapter.addPhotos.
                checkBillPicOfflineBean.setPath(originalPath);
                checkBillPicOfflineBean.setName(fileName);
                checkBillPicOfflineBean.setId("-1");
                checkBillPicOfflineBean.setType("oss");
                checkBillPicOfflineBean.setOrder(1);
                oldList.add(checkBillPicOfflineBean);
                photoSelectAdapter.addPhotos(oldList);
            }
        });
    }

    /**
     * Queries the MediaStore DATA column for the URI. It returns the first row's value, or null
     * when the cursor has no rows.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    /**
     * Sums the amount of each row with BigDecimal and returns the result as a float. Empty or
     * zero-like amounts ("", "0", "0.0", "0.00") that fail the numeric check are skipped. Any
     * other non-numeric amount shows a toast and makes the whole total 0. For example "5" and ""
     * give 5.0, while "5" and "abc" give 0.0.
     */
    private Float getTotal() {
        BigDecimal bean = new BigDecimal(0.00);
        for (ComplaintMethodBean item : listBean) {
            if (StringUtil.isNotEmpty(item.getKey()) && Util.isDouble(item.getKey())) {
                bean = bean.add(new BigDecimal(Double.valueOf(item.getKey())));
            } else {
                if (item.getKey() != null && !item.getKey().equals("") && !item.getKey().equals("0") && !item.getKey().equals("0.0") && !item.getKey().equals("0.00")) {
                    ToastUtils.getInstance().showToast(this, "请输入正确的数字");
                    return 0.0f;
                }
            }
        }
        return bean.floatValue();
    }

    private void getPer() {
        RxPermissions rxPermissions = new RxPermissions(AfterSaleCheckDetailActivity.this);
        // The picker opens only after the camera permission is granted, because it offers capture
        // as well as gallery selection.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Allows up to 6 images per pick, with camera capture saved under the
                            // given authority. The result arrives in onActivityResult with request
                            // code 6.
                            Matisse.from(AfterSaleCheckDetailActivity.this)
                                    .choose(MimeType.ofImage())
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.jsf.piccompresstest"))
                                    .capture(true)
                                    .countable(true)
                                    .maxSelectable(6)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(6);
                        } else {
                            // On denial only a toast is shown, and the user must tap add again to
                            // retry.
                            ToastUtils.getInstance().showToast(AfterSaleCheckDetailActivity.this, "获取权限失败，请重新授权");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
