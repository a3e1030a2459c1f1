/*
 * Shows one stock request for approval and sends the approver's decision. initView reads
 * centerUserID from the SP_PEOPLE preferences, sets up both lists and buttons, then calls getData.
 * getData fetches the detail through spDetail, and setData then fills the header text views, the
 * item list and the price total. The two submit buttons call bohui and queren, which post the same
 * payload to inConfirm with act "cancel" or "pass" and close the screen when the server reports
 * success. The routing fields are filled from Intent extras, and iso_bn keys both the detail query
 * and the decision.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.R2;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.CenterHouseBean;
import com.ck.internalcontrol.bean.CenterHouseSuccessBean;
import com.ck.internalcontrol.bean.SpDetailBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHouseContract;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHousePresenter;
import com.ck.internalcontrol.utils.Util;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CenterHouseSpBhSHActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter>
        implements CenterHouseContract.View, View.OnClickListener {
    private static final String EXTRA_TASK_ID = "taskId";
    private static final int REQUEST_CODE_PICK = 1001;

    /**
     * The approver's number, sent as person_no in every request. It is read once in initView and
     * is an empty string when the preference key is missing.
     */
    private String centerUserID;
    @BindView(R2.id.rv_work_node)
    RecyclerView wl_recycleView;

    @BindView(R2.id.rv_work_node_list)
    RecyclerView rv_work_node_list;
    /**
     * adapter draws itemList into wl_recycleView, and adapterList draws selectlist into
     * rv_work_node_list.
     */
    private CommonAdapter adapter;
    private CommonAdapter adapterList;
    private List<CenterHouseBean> selectlist = new ArrayList<>();

    /**
     * Backing list for adapter. setData clears and refills it in place, so the adapter keeps the
     * same list object and only needs a notify call.
     */
    private List<SpDetailBean.DataBean.ListBean.ItemsBean> itemList = new ArrayList<>();

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.ll_work_classification)
    LinearLayout llWorkClassification;
    @BindView(R2.id.normalParent)
    LinearLayout m_normalParent;
    @BindView(R2.id.pifu_parent)
    LinearLayout m_pifu_parent;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.iv_tousutype)
    ImageView ivTousutype;
    @BindView(R2.id.tv_tstype)
    TextView tvTstype;
    @BindView(R2.id.sp_type)
    TextView spType;
    @BindView(R2.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;
    @BindView(R2.id.history)
    TextView history;

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_sp_detail;
    }

    /**
     * Used in the detail filter and in both decision payloads, and passed on to the history
     * screen.
     */
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "iso_bn")
    String iso_bn;

    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "iso_id")
    String iso_id;

    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "type")
    String type;

    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "sptype")
    String sptype;
    /**
     * In this class it only chooses the quantity label prefix in initAdapter.
     */
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "tabId")
    String tabId; //"1"入库，其余出库

    @Override
    protected void initView() {
        // This must run before getData, because spDetail puts centerUserID into its filter.
        SharedPreferences sp= getSharedPreferences("SP_PEOPLE",Context.MODE_PRIVATE);
        centerUserID = sp.getString("centerUserID", "");

        wl_recycleView.setLayoutManager(new LinearLayoutManager(this));
        // initAdapter has to run before setAdapter, otherwise adapter would still be null here.
        initAdapter();
        wl_recycleView.setAdapter(adapter);

        rv_work_node_list.setLayoutManager(new LinearLayoutManager(this));
        initAdapterList();
        rv_work_node_list.setAdapter(adapterList);

        history.setOnClickListener(this);
        sp_type_tv.setText("审批备注");
        // Starts the network fetch only; the data arrives later through the callback into setData.
        getData();

        // tv_submits sends the "cancel" decision through bohui, while tvSubmit below sends "pass"
        // through queren.
        tv_submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bohui();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queren();
            }
        });

    }
    @BindView(R2.id.tv_ticket_number)
    TextView tv_ticket_number;
    @BindView(R2.id.tv_ground_chunk)
    TextView tv_ground_chunk;
    @BindView(R2.id.tv_line)
    TextView tv_line;
    @BindView(R2.id.tv_category)
    TextView tv_category;
    @BindView(R2.id.tv_work_name)
    TextView tv_work_name;
    @BindView(R2.id.tv_work_guide)
    TextView tv_work_guide;
    @BindView(R2.id.tv_grid)
    TextView tv_grid;
    @BindView(R2.id.tv_building_number)
    TextView tv_building_number;
    @BindView(R2.id.tv_unit_number)
    TextView tv_unit_number;
    @BindView(R2.id.tv_perform_description)
    AppCompatEditText tv_perform_description;
    @BindView(R2.id.tv_submits)
    TextView tv_submits;
    @BindView(R2.id.all_num)
    TextView all_num;
    @BindView(R2.id.sp_type_tv)
    TextView sp_type_tv;
    /**
     * Each row shows the material name, the quantity, the specifications and the price formatted
     * by Util.getNum. The quantity prefix depends on tabId: "1" gets one label, and any other
     * value, null included (since "1".equals(null) is false), gets the other.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<SpDetailBean.DataBean.ListBean.ItemsBean>(getContext(),
                R.layout.item_center_house_select_time_wl, itemList) {
            @Override
            protected void onBindData(BaseViewHolder holder, SpDetailBean.DataBean.ListBean.ItemsBean bean, int position) {
                holder.setText(R.id.name, bean.getMaterial_name());
                if("1".equals(tabId)){
                    holder.setText(R.id.kc_num, "入库总数：" + bean.getQuantity());
                }else{
                    holder.setText(R.id.kc_num, "出库总数：" + bean.getQuantity());

                }

                holder.setText(R.id.wl_code, "物料规格：" + bean.getSpecifications());
                holder.setText(R.id.wl_price, "物料单价：" + Util.getNum(bean.getPrice()));
            }
        };

    }

    /**
     * Rows show only an underlined HTML text; no field of the bound bean is read.
     */
    private void initAdapterList() {
        adapterList = new CommonAdapter<CenterHouseBean>(getContext(),
                R.layout.item_center_house_apply_tk_info, selectlist) {
            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseBean bean, int position) {
                TextView textView = holder.getTextView(R.id.detail);
                textView.setText(Html.fromHtml("<u>详情</u>"));
            }
        };

    }

    /**
     * Handles both clickable views by id. history opens the history route with iso_bn, iso_id and
     * type, but sptype and tabId are not passed on. iv_back closes the screen.
     */
    @OnClick({R2.id.history,R2.id.iv_back})
    @Override
    public void onClick(View v) {
        if(R.id.history == v.getId()){
                ARouter.getInstance()
                        .build("/center/apply/myapplyhistory")
                        .withString("iso_bn", iso_bn)
                        .withString("iso_id", iso_id)
                        .withString("type", type)
                        .navigation();

        }else if(v.getId() == R.id.iv_back){
            finish();
        }

    }

    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }


    /**
     * Makes the reject button visible, then calls spDetail, which loads the detail.
     */
    private void getData(){
        tv_submits.setVisibility(View.VISIBLE);
        if("sp".equals(sptype)){
        }
        spDetail();


        HashMap map = new HashMap();

        HashMap filterMap = new HashMap();
        filterMap.put("iso_bn", iso_bn);
        map.put("filter", filterMap);
    }

    /**
     * Posts the filter {person_no, iso_bn} wrapped by RequestBodyWrap. A success goes to setData.
     * A failure is ignored, so the screen keeps its empty fields.
     */
    private void spDetail(){
        HashMap<String, Object> hashMap = new HashMap<>();

        HashMap filterMap = new HashMap();
        filterMap.put("person_no",centerUserID);
        filterMap.put("iso_bn",iso_bn);
        hashMap.put("filter", filterMap);

        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().spDetail(RequestBodyWrap.wrap(hashMap)), new RxCallBack<SpDetailBean>() {
            @Override
            public void onSuccess(SpDetailBean bean) {
                setData(bean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Starts from zero and adds Util.multiply(price, quantity) for each item through Util.addNum.
     * With items m1 and m2 the total is addNum(addNum(0, m1), m2), formatted by Util.getNum into
     * all_num. An empty list shows the formatted zero.
     */
    private void setSelectNum(List<SpDetailBean.DataBean.ListBean.ItemsBean> data) {
        BigDecimal selectPriceTotal = new BigDecimal(0);
        for (SpDetailBean.DataBean.ListBean.ItemsBean datum : data) {
            selectPriceTotal = Util.addNum(selectPriceTotal, Util.multiply(datum.getPrice(), datum.getQuantity()));
        }
        String selectPriceTotalString =  Util.getNum(selectPriceTotal) ;

        all_num.setText(selectPriceTotalString);

    }

    /**
     * Returns without any change when the response, its data or its list is null. Otherwise it
     * clears itemList and then fills the header text views from the detail bean.
     */
    public void setData(SpDetailBean bean) {
        if(bean==null||bean.getData()==null||bean.getData().getList()==null){
            return;
        }
        SpDetailBean.DataBean.ListBean   detailBean = bean.getData().getList();
        itemList.clear();
                tv_ticket_number.setText(detailBean.getCreate_time());
                tv_ground_chunk.setText(detailBean.getReceive_user());
                tv_line.setText(detailBean.getCost_company_bn());
                tv_category.setText(detailBean.getStorage_name());

                tv_work_name.setText(detailBean.getPost_name());
                tv_work_guide.setText(detailBean.getCost_center_name());
                tv_grid.setText(detailBean.getMemo());
                tv_building_number.setText(detailBean.getMemo());


        // When there are no items, the header stays filled, but the item count, the total and the
        // list refresh are skipped.
        if (bean.getData().getList()==null || bean.getData().getList().getItems()==null ||  bean.getData().getList().getItems().size()==0){
        return;
        }

        // The item count is the number of rows the response returns; for example, three items show
        // "3".
        tv_unit_number.setText(String.valueOf(bean.getData().getList().getItems().size()));

            itemList.addAll(bean.getData().getList().getItems());

            setSelectNum(itemList);

            // Needed because itemList was changed in place, out of sight of the adapter.
            adapter.notifyDataSetChanged();

    }


    /**
     * Stops with a toast if the trimmed remark is empty. Otherwise it sends iso_bn, person_no, act
     * "cancel" and the trimmed remark to inConfirm.
     */
    private void bohui(){
        if("".equals(tv_perform_description.getText().toString().trim())){
            ToastUtils.getInstance().showToast(this,"请输入审批备注");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("iso_bn", iso_bn);
        hashMap.put("person_no", centerUserID);
        hashMap.put("act", "cancel");
        hashMap.put("memo", tv_perform_description.getText().toString().trim());

            RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().inConfirm(RequestBodyWrap.wrap(hashMap)), new RxCallBack<CenterHouseSuccessBean>() {
                @Override
                public void onSuccess(CenterHouseSuccessBean bean) {
                    if(bean!=null){
                        // Only the exact string "true" counts as success, which closes the screen.
                        // Any other value shows the server's error text and keeps the screen open.
                        // A null bean does nothing.
                        if(bean.getSuccess().equals("true")){
                            ToastUtils.getInstance().showToast(CenterHouseSpBhSHActivity.this, "提交成功");
                            finish();
                        }else{
                            ToastUtils.getInstance().showToast(CenterHouseSpBhSHActivity.this, bean.getError());
                        }
                    }

                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.getInstance().showToast(CenterHouseSpBhSHActivity.this, msg);
                }
            });
    }

    /**
     * Same flow as bohui: the same empty-remark check, payload and result handling, with act
     * "pass" in place of "cancel".
     */
    private void queren(){
        if("".equals(tv_perform_description.getText().toString().trim())){
            ToastUtils.getInstance().showToast(this,"请输入审批备注");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("iso_bn", iso_bn);
        hashMap.put("person_no", centerUserID);
        hashMap.put("act", "pass");
        hashMap.put("memo", tv_perform_description.getText().toString().trim());

        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().inConfirm(RequestBodyWrap.wrap(hashMap)), new RxCallBack<CenterHouseSuccessBean>() {
            @Override
            public void onSuccess(CenterHouseSuccessBean bean) {
                if(bean!=null){
                    if(bean.getSuccess().equals("true")){
                        ToastUtils.getInstance().showToast(CenterHouseSpBhSHActivity.this, "提交成功");
                        finish();
                    }else{
                        ToastUtils.getInstance().showToast(CenterHouseSpBhSHActivity.this, bean.getError());
                    }
                }

            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.getInstance().showToast(CenterHouseSpBhSHActivity.this, msg);
            }
        });
    }

}
