/*
 * Screen for filling in and sending a material requisition against a central warehouse. initViews
 * reads the user's identity from the "SP_PEOPLE" preferences, and initView then restores the last
 * submitted choices and starts three requests: warehouse list, cost centers and dropdown config.
 * Each response is stored in a field. The dropdown rows rebuild the shared ckSelectList from those
 * fields and open a BottomPicker, whose callback writes the chosen id into the matching String
 * field. Warehouse and materials come back from child screens through onActivityResult with codes
 * 997 and 999. saveBill turns the fields and the chosen materials into a body-plus-items map and
 * either saves it as a draft or submits it.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.R2;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.ApplyBean;
import com.ck.internalcontrol.bean.CBCenterBean;
import com.ck.internalcontrol.bean.CKListBean;
import com.ck.internalcontrol.bean.CKListSearchBean;
import com.ck.internalcontrol.bean.CenterHouseConfigBean;
import com.ck.internalcontrol.bean.CenterHouseProductListBean;
import com.ck.internalcontrol.bean.CenterHouseSuccessBean;
import com.ck.internalcontrol.bean.FuncDimBean;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.BottomPicker;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter-backed view whose form state lives in plain String fields rather than in the views.
 * The TextViews show labels, while ids such as branch_bn, cost_center_bn and work_type are what
 * gets sent.
 */
public class CenterStoreApplyActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter> implements CenterHouseContract.View {

    @BindView(R2.id.header_title)
    TextView headerTitle;
    @BindView(R2.id.iv_action)
    ImageView ivAction;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.wl_list)
    TextView wl_list;
    @BindView(R2.id.center_house_zytx)
    TextView center_house_zytx;
    @BindView(R2.id.center_house_ck_tv)
    TextView center_house_ck_tv;
    @BindView(R2.id.center_house_zjly)
    TextView center_house_zjly;
    @BindView(R2.id.center_house_cgyt)
    TextView center_house_cgyt;
    @BindView(R2.id.center_house_ywlx)
    TextView center_house_ywlx;
    @BindView(R2.id.center_house_ctcx_ll)
    LinearLayout center_house_ctcx_ll;
    @BindView(R2.id.center_house_ctcx)
    TextView center_house_ctcx;
    @BindView(3125)
    EditText inputComment;
    @BindView(3653)
    TextView user_name;
    @BindView(R2.id.tv_save)
    TextView tv_save;


    @BindView(R2.id.center_house_gs)
    TextView center_house_gs;
    @BindView(R2.id.all_num)
    TextView all_num;
    @BindView(R2.id.backParent)
    RelativeLayout backParent;
    /**
     * One handler for every clickable row and button. ckSelectList is cleared first, even for save
     * and submit, so each picker starts from an empty list. Picker rows do nothing until their
     * config or cost-center response has been stored.
     */
    @OnClick({R2.id.tv_save, R2.id.tv_submit, R2.id.center_house_ck, R2.id.center_house_wl_select, R2.id.center_house_ctcx_ll, R2.id.center_house_zytx_ll, R2.id.center_house_cgyt_ll, R2.id.center_house_zjly_ll, R2.id.center_house_ywlx_ll})
    public void onClick(View v) {
        ckSelectList.clear();

        if(v.getId() == R.id.center_house_ck){
            // The warehouse search screen answers with request code 997, handled in
            // onActivityResult.
            Intent intent = new Intent(this, SearchCenterStoreHouseCKActivity.class);
            startActivityForResult(intent,997);

        }else if(v.getId() == R.id.center_house_zytx_ll){
            if (mCenterHouseConfigBean !=null){
                if(mCenterHouseConfigBean.getData()!=null){
                    if(mCenterHouseConfigBean.getData().getReceive_line() != null) {
                        CenterHouseConfigBean.DataBean.ReceiveLineBean receiveLineBean = mCenterHouseConfigBean.getData().getReceive_line();
                        try {
                            // Each property of the receive-line config becomes one option, with
                            // the property value as the label and the property name as the id.
                            // Unlike the purpose and money-source rows, the names are used
                            // unchanged here.
                            Map<String, Object> map = Util.beanToMap(receiveLineBean);
                            for (String key : map.keySet()) {
                                ckSelectList.add(new FuncDimBean((String) map.get(key), key));
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        // Sorted in place before showing, because onPick reads ckSelectList by the
                        // picked position and the two must line up.
                        sort(ckSelectList);
                        select("zytx", ckSelectList, center_house_zytx);
                    }
                }
            }
        }else if (v.getId() == R.id.center_house_cgyt_ll){
            if (mCenterHouseConfigBean !=null) {
                if (mCenterHouseConfigBean.getData() != null) {
                    if (mCenterHouseConfigBean.getData().getPurchase_purpose() != null) {
                        CenterHouseConfigBean.DataBean.PurchasePurposeBean receiveLineBean = mCenterHouseConfigBean.getData().getPurchase_purpose();
                        try {
                            Map<String, Object> map = Util.beanToMap(receiveLineBean);
                            for (String key : map.keySet()) {
                                String functionName = (String) map.get(key);
                                // A leading "_$" is stripped from the property name, so a key
                                // "_$A1" is sent as id "A1".
                                if (key.startsWith("_$")) {
                                    key = key.substring(2);
                                }
                                ckSelectList.add(new FuncDimBean(functionName, key));
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        sort(ckSelectList);
                        select("cgyt", ckSelectList, center_house_cgyt);
                    }
                }
            }
        }else if (v.getId() == R.id.center_house_ywlx_ll){
            if (mCenterHouseConfigBean !=null) {
                if (mCenterHouseConfigBean.getData() != null) {
                    if (mCenterHouseConfigBean.getData().getWork_type() != null) {
                        CenterHouseConfigBean.DataBean.WorkTypeBean receiveLineBean = mCenterHouseConfigBean.getData().getWork_type();
                                // Work types are three fixed entries in the fixed order BT02,
                                // BT03, BT01 and are not sorted.
                                ckSelectList.add(new FuncDimBean(receiveLineBean.getBT02(), "BT02"));
                                ckSelectList.add(new FuncDimBean(receiveLineBean.getBT03(), "BT03"));
                                ckSelectList.add(new FuncDimBean(receiveLineBean.getBT01(), "BT01"));

                        select("ywlx", ckSelectList, center_house_ywlx);
                    }
                }
            }
        }else if (v.getId() == R.id.center_house_zjly_ll){
            if (mCenterHouseConfigBean !=null) {
                if (mCenterHouseConfigBean.getData() != null) {
                    if (mCenterHouseConfigBean.getData().getMoney_source() != null) {
                        CenterHouseConfigBean.DataBean.MoneySourceBean receiveLineBean = mCenterHouseConfigBean.getData().getMoney_source();
                        try {
                            Map<String, Object> map = Util.beanToMap(receiveLineBean);
                            for (String key : map.keySet()) {
                                String functionName = (String) map.get(key);
                                if (key.startsWith("_$")) {
                                    key = key.substring(2);
                                }
                                ckSelectList.add(new FuncDimBean(functionName, key));
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        sort(ckSelectList);
                        select("zjly", ckSelectList, center_house_zjly);
                    }
                }
            }
        }else if (v.getId() == R.id.center_house_ctcx_ll){
            if (mCBCenterBean !=null){
                if(mCBCenterBean.getValue() != null) {
                    // Cost-center options keep the server order unsorted, which lets onPick use
                    // the same position to read the cost center's sapCode from mCBCenterBean.
                    if(mCBCenterBean.getValue().size()>=1) {
                        List<CBCenterBean.ValueBean> ckList = mCBCenterBean.getValue();
                        for (CBCenterBean.ValueBean list : ckList) {
                            ckSelectList.add(new FuncDimBean(list.getCostCenterName(), list.getCostCenterCode()));
                        }
                        select("ctzx", ckSelectList, center_house_ctcx);
                    }
                }
            }
        } else if (v.getId() == R.id.tv_save){
            //保存
            saveBill(true);
        }else if (v.getId() == R.id.tv_submit){
            //提交
            saveBill(false);
        }else if (v.getId() == R.id.center_house_wl_select){
            // Materials are listed per warehouse (branch_bn is passed on), so a warehouse must be
            // chosen first.
            if("".equals(center_house_ck_tv.getText().toString())){
                ToastUtils.getInstance().showToast(this,"请先选择仓库");
                return;
            }
            Intent intent = new Intent(this, CenterStoreApplyWLActivity.class);
            // The current selection is passed in so the material screen can show what is already
            // picked. The result returns under request code 999.
            if(selectlist !=null){
                intent.putExtra("putselectlist", (Serializable) selectlist);
            }
            intent.putExtra("branch_bn",branch_bn);
            startActivityForResult(intent,999);
        }
    }



    /**
     * Material list exactly as last returned by the material screen. It is set to null after a
     * warehouse change and is what saveBill validates and turns into items.
     */
    private List<CenterHouseProductListBean.DataBean.ListBean> selectlistEm;
    private List<CKListBean.ValueBean> dkList;
    /**
     * Dropdown config from getConfig. It stays null until that response arrives or if centerUserID
     * is empty, and the purpose, money-source, receive-line and work-type pickers then do nothing.
     */
    private CenterHouseConfigBean mCenterHouseConfigBean;
    /**
     * Needs sp, centerUserID, fullname and account, which initViews fills in, so initViews must
     * have run first.
     */
    @Override
    protected void initView() {
        headerTitle.setText("申请物料");
        Intent intent = getIntent();
        // sapCode and address_id come from the launching intent. address_id is used as orgId,
        // which drives the cost-center lookup in initConfig.
        dkList = (List<CKListBean.ValueBean>) intent.getSerializableExtra("dkList");
        sapCode = intent.getStringExtra("sapCode");
        orgId = intent.getStringExtra("address_id");
        center_house_gs.setText(sapCode);
        cost_company_bn = sapCode;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // The adapter is bound to the selectlist instance, so later updates must change that list
        // in place.
        mRecyclerView.setAdapter(adapter);

        if("".equals(fullname)){
            user_name.setText(account);
        }else{
            user_name.setText(fullname);
        }
        initConfig();
        // Restores the choices cached by the last submit for this user. getString throws on a
        // missing key, and saveBill only writes the optional keys when they were set. A missing
        // cost_center_bn therefore stops the restore after the warehouse, and the later fields
        // keep their defaults.
        String info = sp.getString("centerhouseinfo"+centerUserID,"");
        if(!"".equals(info)){
            try {
                JSONObject jsonObject = new JSONObject(info);
                branch_id = jsonObject.getString("branch_id");
                branch_bn = jsonObject.getString("branch_bn");
                String branch_id_name = jsonObject.getString("branch_id_name");
                center_house_ck_tv.setText(branch_id_name);
                cost_center_bn = jsonObject.getString("cost_center_bn");
                String cost_center_bn_name = jsonObject.getString("cost_center_bn_name");
                center_house_ctcx.setText(cost_center_bn_name);
                receive_line = jsonObject.getString("receive_line");
                String receive_line_name = jsonObject.getString("receive_line_name");
                center_house_zytx.setText(receive_line_name);
                money_source_id = jsonObject.getString("money_source_id");
                String money_source_id_name = jsonObject.getString("money_source_id_name");
                center_house_zjly.setText(money_source_id_name);
                purchase_purpose_id = jsonObject.getString("purchase_purpose_id");
                String purchase_purpose_id_name = jsonObject.getString("purchase_purpose_id_name");
                center_house_cgyt.setText(purchase_purpose_id_name);
                work_type = jsonObject.getString("work_type");
                String work_type_name = jsonObject.getString("work_type_name");
                center_house_ywlx.setText(work_type_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

         String address_code;
         String address_id;
    String msg ;
    /**
     * Called with true for a draft and with false for a submit. Only a submit checks that the
     * warehouse, material label, memo and material list are filled in. A draft is sent with
     * whatever is set.
     */
    public void saveBill(boolean draftsCreate){
        if(!draftsCreate){
            if("".equals(center_house_ck_tv.getText().toString().trim())){
                ToastUtils.getInstance().showToast(this,"请选择仓库");

                return;
            }
            if("".equals(wl_list.getText().toString().trim())){
                ToastUtils.getInstance().showToast(this,"请选择物料");

                return;
            }
            if("".equals(inputComment.getText().toString().trim())){
                ToastUtils.getInstance().showToast(this,"请输入申请备注");

                return;
            }
            if(selectlistEm ==null || selectlistEm.size()==0){
                ToastUtils.getInstance().showToast(this,"请选择物料");
                return;
            }
        }

        //保存草稿 或 提交
        HashMap<String, Object> all = new HashMap<>();
        HashMap<String, Object> body = new HashMap<>();
        HashMap<String, Object> bodyAagain = new HashMap<>();
        // branch_bn, purchase_purpose, person_no and memo are always put. The other body fields
        // are put only when non-empty, and cost_company_bn is taken from the company label rather
        // than the cost_company_bn field.
        if(branch_id!=null && !"".equals(branch_id)){
            body.put("branch_id", branch_id);
        }
        body.put("branch_bn", branch_bn);
        if(StringUtil.isNotEmpty(cost_center_bn)){
            body.put("cost_center_bn", cost_center_bn);
        }
        if(StringUtil.isNotEmpty(center_house_gs.getText().toString())){
            body.put("cost_company_bn", center_house_gs.getText().toString());
        }
        if(StringUtil.isNotEmpty(work_type)){
            body.put("work_type", work_type);
        }
        if(StringUtil.isNotEmpty(receive_line)){
            body.put("receive_line",receive_line);
        }
        if(StringUtil.isNotEmpty(money_source_id)){
            body.put("money_source", money_source_id);
        }
        body.put("purchase_purpose", purchase_purpose_id);
        body.put("person_no", centerUserID);
        body.put("memo",inputComment.getText().toString().trim());

        // Each chosen material becomes an ApplyBean of material code, batch number and selected
        // quantity. These are sent under "items" beside "body".
        if(selectlistEm !=null && selectlistEm.size()>=1) {
            applyBeans.clear();
            for (CenterHouseProductListBean.DataBean.ListBean bean : selectlistEm) {
                ApplyBean applyBean = new ApplyBean(bean.getMaterial_bn(), bean.getBatch_number(), bean.getSelectNum());
                applyBeans.add(applyBean);
            }
        }
        all.put("body",body);
        all.put("items",applyBeans);
        if(draftsCreate){
            ProgressDialog.showLoading(this, "上传中");
            RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().draftsCreate(
                    RequestBodyWrap.wrap(all)), new RxCallBack<CenterHouseSuccessBean>() {
                @Override
                public void onFailed(String errorMsg) {
                    ProgressDialog.stopLoading();
                }

                @Override
                public void onSuccess(CenterHouseSuccessBean bean) {
                    ProgressDialog.stopLoading();
                    if (bean != null) {
                        // The server reports success as the string "true". Any other value shows
                        // the server's error text and leaves the screen open.
                        if(bean.getSuccess().equals("true")){
                            ToastUtils.getInstance().showToast(CenterStoreApplyActivity.this,"保存草稿成功");

                            finish();
                            //成功
                        }else{
                            ToastUtils.getInstance().showToast(CenterStoreApplyActivity.this,bean.getError());

                        }
                    }
                }
            });
        }else {
            // Submit caches ids together with their display labels under a per-user key, which is
            // the shape initView parses back. This runs before the request, so the cache is
            // written even if the submit then fails. commit writes synchronously.
            bodyAagain.put("branch_id", branch_id);
            bodyAagain.put("branch_bn", branch_bn);
            bodyAagain.put("branch_id_name", center_house_ck_tv.getText().toString().trim());
            if(StringUtil.isNotEmpty(cost_center_bn)){
                bodyAagain.put("cost_center_bn", cost_center_bn);
                bodyAagain.put("cost_center_bn_name", center_house_ctcx.getText().toString().trim());

            }
            if(StringUtil.isNotEmpty(receive_line)){
                bodyAagain.put("receive_line",receive_line);
                bodyAagain.put("receive_line_name", center_house_zytx.getText().toString().trim());

            }
            if(StringUtil.isNotEmpty(money_source_id)){
                bodyAagain.put("money_source_id", money_source_id);
                bodyAagain.put("money_source_id_name", center_house_zjly.getText().toString().trim());

            }
            if(StringUtil.isNotEmpty(purchase_purpose_id)){
                bodyAagain.put("purchase_purpose_id", purchase_purpose_id);
                bodyAagain.put("purchase_purpose_id_name", center_house_cgyt.getText().toString().trim());

            }
            if(StringUtil.isNotEmpty(work_type)){
                bodyAagain.put("work_type", work_type);
                bodyAagain.put("work_type_name", center_house_ywlx.getText().toString().trim());
            }
            edit.putString("centerhouseinfo" + centerUserID, GsonHelper.toJson(bodyAagain));
            edit.commit();
            ProgressDialog.showLoading(this, "上传中");
            RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().outCreateBill(
                    RequestBodyWrap.wrap(all)), new RxCallBack<CenterHouseSuccessBean>() {
                @Override
                public void onFailed(String errorMsg) {
                    ProgressDialog.stopLoading();
                }

                @Override
                public void onSuccess(CenterHouseSuccessBean bean) {
                    ProgressDialog.stopLoading();
                    if (bean != null) {
                        if(bean.getSuccess().equals("true")){
                            ToastUtils.getInstance().showToast(CenterStoreApplyActivity.this,"提交成功");

                            finish();
                            //成功
                        }else{
                            ToastUtils.getInstance().showToast(CenterStoreApplyActivity.this,bean.getError());

                        }
                    }else{
                        ToastUtils.getInstance().showToast(CenterStoreApplyActivity.this,"提交失败");

                    }
                }
            });
        }
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_apply_wl;
    }

    @Override
    protected void initViews() {
        // Identity values default to "", which initConfig and initView test against.
        sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        edit = sp.edit();
        centerUserID = sp.getString("centerUserID", "");
        account = sp.getString("UserAccount", "");
        fullname = sp.getString("fullname", "");
    }

    @Override
    public void showingLoad() {

    }

    @Override
    public void dismissLoad() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the material screen. A result without "selectlist" leaves the current selection
        // untouched.
        if(requestCode==999){
            if (data == null || (!data.hasExtra("selectlist"))) {
                return;
            }

            selectlistEm = (List<CenterHouseProductListBean.DataBean.ListBean>) data.getSerializableExtra("selectlist");
            if(selectlistEm==null){
                wl_list.setText("");
                all_num.setText("");
                return;
            }
            if(selectlistEm.size()>=1){
                wl_list.setText("已选择");
            }else{
                wl_list.setText("");
                all_num.setText("");

            }
            // The list is refilled in place rather than reassigned because the adapter holds this
            // instance. The total and rows are then redrawn.
            selectlist.clear();
            selectlist.addAll(selectlistEm);
            setSelectNum(selectlist);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }else if(requestCode == 997){
            if (data == null || (!data.hasExtra("name"))) {
                return;
            }

            String name = data.getStringExtra("name");
            center_house_ck_tv.setText(name);
            branch_id = data.getStringExtra("branch_id");
            branch_bn = data.getStringExtra("branch_bn");
            selectlistEm = null;
            wl_list.setText("请选择");
            all_num.setText("");
            if(selectlist.size()>=1){
                selectlist.clear();
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Adapter backing list and the selection handed to the material screen. It mirrors
     * selectlistEm but is never null.
     */
    private List<CenterHouseProductListBean.DataBean.ListBean> selectlist = new ArrayList<>();
    /**
     * Sums, over all chosen materials, Util.multiply of price and selected count, adding with
     * Util.addNum from a BigDecimal zero. The result is formatted by Util.getNum into the total
     * label.
     */
    private void setSelectNum(List<CenterHouseProductListBean.DataBean.ListBean> selectlist) {
        BigDecimal allNum = new BigDecimal(0);
        for (CenterHouseProductListBean.DataBean.ListBean bean :selectlist){
            allNum = Util.addNum(allNum,Util.multiply(bean.getPrice(),bean.getSelectNum()));
        }
        String allPrice = Util.getNum(allNum);
        all_num.setText(allPrice);
    }

    /**
     * Shared option list for all pickers. onClick fills it just before calling select, and onPick
     * indexes it by position.
     */
    List<FuncDimBean> ckSelectList = new ArrayList<>();

    /**
     * Initial picker position. The shown code never changes it, so every picker opens at the first
     * entry.
     */
    int ckSelectID = 0;

    /**
     * type is a short tag that decides which field the picked option's id is written into. The
     * label always goes into tv.
     */
    private void select(String type, List<FuncDimBean> ckSelectListes, TextView tv) {
        BottomPicker.buildBottomPicker(this, ckSelectListes, ckSelectID, new BottomPicker.OnItemPickListener() {
            @Override
            public void onPick(int position, String label, String id) {
                tv.setText(ckSelectList.get(position).getFuncDimName());

                if ("ck".equals(type)) {//仓库选择
                    List<CKListSearchBean.DataBean.ListBean> ckList = mCKListBean.getData().getList();
                    if (ckList.get(position)!=null) {
                        branch_id = ckList.get(position).getBranch_id();
                        branch_bn = ckList.get(position).getBranch_bn();
                        }
                    }
                if ("ywlx".equals(type)) {//业务
                    work_type = ckSelectList.get(position).getFunctionDimId();
                }
                if ("zytx".equals(type)) {//资源
                    receive_line = ckSelectList.get(position).getFunctionDimId();
                }
                if ("zjly".equals(type)) {//资金来源
                    money_source = ckSelectList.get(position).getFuncDimName();
                    money_source_id = ckSelectList.get(position).getFunctionDimId();
                }
                if ("cgyt".equals(type)) {//采购用途
                    purchase_purpose = ckSelectList.get(position).getFuncDimName();
                    purchase_purpose_id = ckSelectList.get(position).getFunctionDimId();
                }
                // Choosing a cost center also switches the company code shown in center_house_gs
                // to that cost center's sapCode, and that label is what saveBill sends as
                // cost_company_bn.
                if ("ctzx".equals(type)) {//成本中心
                    List<CBCenterBean.ValueBean> ckList = mCBCenterBean.getValue();
                    cost_center_bn = ckSelectList.get(position).getFunctionDimId();
                    sapCode = ckList.get(position).getSapCode();
                    center_house_gs.setText(sapCode);
                }
            }
        });
    }

    private CommonAdapter adapter;
    private void initAdapter() {
        adapter = new CommonAdapter<CenterHouseProductListBean.DataBean.ListBean>(getContext(),
                R.layout.item_center_house_select_time_wl, selectlist) {
            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseProductListBean.DataBean.ListBean bean, int viewType) {
                holder.setText(R.id.name, bean.getMaterial_name());
                holder.setText(R.id.kc_num, "出库总数：" + bean.getSelectNum());
                holder.setText(R.id.wl_code,"物料规格    "+bean.getSpecifications());
                holder.setText(R.id.wl_price,"物料单价    "+Util.getNum(bean.getPrice()));
            }
        };
    }

    private CKListSearchBean mCKListBean;
    private CBCenterBean mCBCenterBean;
    private SharedPreferences sp;
    private String centerUserID;
    private String account;
    private String fullname;
    private String sapCode;
    private String orgId;

    private SharedPreferences.Editor edit;
    /**
     * Starts three independent requests whose callbacks only store results. Their order of arrival
     * is not fixed. With no centerUserID it returns before sending any of them.
     */
    private void initConfig() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> ck = new HashMap<>();
        if(!"".equals(centerUserID)){
            ck.put("person_no", centerUserID);
        }else{
            return;
        }
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getBranchListSearch(
                RequestBodyWrap.wrap(ck)), new RxCallBack<CKListSearchBean>() {
            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onSuccess(CKListSearchBean bean) {
                if (bean != null) {
                    mCKListBean = bean;
                }
            }
        });

        HashMap cbzx = new HashMap();

        if(!"".equals(centerUserID)) {
            cbzx.put("employeeNo", centerUserID);
        }
        // The cost-center lookup runs only when the launching intent carried an address_id.
        if(orgId!=null && !"".equals(orgId)) {
            RxRequestCenter.queryData(this, RxRequestCenter.api2(false).getSapCode(orgId), new RxCallBack<CBCenterBean>() {
                        @Override
                        public void onFailed(String errorMsg) {

                        }

                        @Override
                        public void onSuccess(CBCenterBean bean) {
                            if (bean != null) {
                                mCBCenterBean = bean;
                                List<CBCenterBean.ValueBean> list = mCBCenterBean.getValue();
                                // The first cost center becomes the default. If this response
                                // arrives after initView has restored a cached cost center, it
                                // replaces that one.
                                if (list != null && list.size() >= 1) {
                                    CBCenterBean.ValueBean bean1 = list.get(0);
                                    center_house_ctcx.setText(bean1.getCostCenterName());
                                    cost_center_bn = bean1.getCostCenterCode();
                                    sapCode = bean1.getSapCode();
                                    center_house_gs.setText(bean1.getSapCode());
                                }
                            }else{
                                ToastUtils.getInstance().showToast(CenterStoreApplyActivity.this, "对不起，该组织尚未维护成本中心无法领用物料，请及时联系财务处理。");
                                finish();
                            }
                        }
                    });
        }
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getConfig(
                RequestBodyWrap.wrap(params)), new RxCallBack<CenterHouseConfigBean>() {
            @Override
            public void onFailed(String errorMsg) {
            }

            @Override
            public void onSuccess(CenterHouseConfigBean bean) {
                if (bean != null) {
                    mCenterHouseConfigBean = bean;
                }
            }
        });
    }
    /**
     * Orders options by id after dropping a leading "BL" or "BT". The comparison is plain string
     * order, so "BL10" (compared as "10") comes before "BL9" (compared as "9").
     */
    private void sort(List<FuncDimBean> listBean) {
        Collections.sort(listBean, new Comparator<FuncDimBean>() {
            @Override
            public int compare(FuncDimBean o1, FuncDimBean o2) {
                String name1 = o1.getFunctionDimId();
                if(name1.startsWith("BL")||name1.startsWith("BT")){
                    name1 = name1.substring(2,name1.length());
                }
                String name2 = o2.getFunctionDimId();
                if(name2.startsWith("BL")||name2.startsWith("BT")){
                    name2 = name2.substring(2,name2.length());
                }
                if (name1 != null && name2 != null && !name1.equals("") && !name2.equals("")) {
                    String pinyin1 =  name1;
                    String pinyin2 =  name2;
                    return pinyin1.compareTo(pinyin2);
                }
                name1 = name1 == null ? "" : name1;
                name2 = name2 == null ? "" : name2;
                return name1.compareTo(name2);

            }
        });
    }
    /**
     * Form ids sent by saveBill. Each starts as "", so the StringUtil.isNotEmpty checks leave out
     * whatever was never chosen or restored.
     */
    String cost_company_bn = "";//公司
    String branch_id = "";
    String branch_bn = "";
    String cost_center_bn = "";
    String work_type = "";
    String receive_line = "";
    String memo = "";
    /**
     * Picked labels for money source and purpose. They are kept here, but the request uses the
     * matching _id fields.
     */
    String money_source ="";
    String money_source_id = "";
    String purchase_purpose ="";
    String purchase_purpose_id = "";
    /**
     * Reused item list rebuilt by saveBill from selectlistEm on each save or submit.
     */
    private List<ApplyBean> applyBeans = new ArrayList<>();
}
