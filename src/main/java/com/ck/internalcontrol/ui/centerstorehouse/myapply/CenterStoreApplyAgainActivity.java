/*
 * Reopens an existing storehouse application, identified by the iso_id intent extra, so the user
 * can edit it and then save it as a draft or submit it. The screen fetches the option config and
 * the cost center list. setData fills the form and maps each display name in the bill back to a
 * config key by reflecting over the config beans. The picker callbacks in select overwrite the
 * same string fields when the user changes a choice. Materials come back from
 * CenterStoreApplyWLActivity under request code 999: selectlist feeds the adapter, and
 * selectlistEm becomes the request items in saveBill.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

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
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.ApplyBean;
import com.ck.internalcontrol.bean.ApplyListBean;
import com.ck.internalcontrol.bean.BillDetailBeanAgain;
import com.ck.internalcontrol.bean.CBCenterBean;
import com.ck.internalcontrol.bean.CKListBean;
import com.ck.internalcontrol.bean.CenterHouseConfigBean;
import com.ck.internalcontrol.bean.CenterHouseProductListBean;
import com.ck.internalcontrol.bean.CenterHouseSuccessBean;
import com.ck.internalcontrol.bean.CostCenterList;
import com.ck.internalcontrol.bean.FuncDimBean;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHouseContract;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHousePresenter;
import com.ck.internalcontrol.ui.centerstorehouse.CenterStoreApplyWLActivity;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.BottomPicker;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterStoreApplyAgainActivity extends CkBaseActivity<CenterHouseContract.View, CenterHousePresenter> implements CenterHouseContract.View {

    @BindView(R.id.header_back)
    RelativeLayout backParent;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.center_house_ywlx)
    TextView center_house_ywlx;
    @BindView(R.id.center_house_ck_tv)
    TextView center_house_ck_tv;
    @BindView(R.id.center_house_zytx)
    TextView center_house_zytx;
    @BindView(R.id.center_house_zjly)
    TextView center_house_zjly;
    @BindView(R.id.center_house_cgyt)
    TextView center_house_cgyt;
    @BindView(R.id.center_house_gs)
    TextView center_house_gs;
    @BindView(R.id.inputComment)
    EditText inputComment;
    @BindView(R.id.all_num)
    TextView all_num;
    @BindView(R.id.center_house_ctcx_ll) //成本中心
            LinearLayout center_house_ctcx_ll;
    @BindView(R.id.center_house_ctcx)
    TextView center_house_ctcx;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(3677)
    TextView wl_list;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;


    /**
     * Option list shared by every picker. onClick clears it before each build, and the onPick
     * callback in select reads from this field, so a picked position always indexes the list built
     * by the latest click.
     */
    List<FuncDimBean> ckSelectList = new ArrayList<>();
    /**
     * Initial index handed to every picker. Nothing here changes it, so each picker opens on its
     * first entry.
     */
    int ckSelectID = 0;
    /**
     * Editor for the SP_PEOPLE preferences. saveBill uses it to remember the submitted choices per
     * user.
     */
    private SharedPreferences.Editor edit;

    private String centerUserID;
    private String account;

    /**
     * Storehouse entries from the intent. The ck picker resolves branch_id and branch_bn by
     * position in this list, so the option list must be built from it in the same order.
     */
    private List<CKListBean.ValueBean> dkList;
    String address_id;
    String address_code;
    String msg;
    /**
     * Cost center entries loaded by getsapCode. The ctzx picker is only offered when this holds at
     * least one entry, and onPick reads sapCode from it by position.
     */
    private CBCenterBean mCBCenterBean;
    private CenterHouseConfigBean mCenterHouseConfigBean;
    private CostCenterList mCostCenterList;
    private List<ApplyListBean.DataBean.ListBean.ItemsBean> selectItemList;

    /**
     * Key values sent in the request body. They start as "", so the StringUtil.isNotEmpty checks
     * in saveBill leave out any that were never set.
     */
    String branch_bn = "";
    String cost_center_bn = "";
    String cost_company_bn = "";
    String work_type = "";
    String receive_line = "";
    String money_source = "";
    String money_source_id = "";
    String purchase_purpose = "";
    String purchase_purpose_id = "";
    String memo = "";
    private String orgID;
    /**
     * Id of the bill being edited. It is used both to load the bill and as iso_id in the saved
     * body.
     */
    private String iso_id_bc;
    private String memo_bc;
    private String create_time_bc;
    private String project_code_bc;
    private String project_name_bc;
    private CommonAdapter adapter;
    /**
     * The same list instance is passed to the adapter, so it must be changed in place with clear
     * and addAll, never reassigned, or the RecyclerView stops reflecting it.
     */
    private List<CenterHouseProductListBean.DataBean.ListBean> selectlist = new ArrayList<>();
    /**
     * Source of the request items in saveBill; onActivityResult replaces it with the list returned
     * by the material screen.
     */
    private List<CenterHouseProductListBean.DataBean.ListBean> selectlistEm = new ArrayList<>();
    private List<ApplyBean> applyBeans = new ArrayList<>();
    /**
     * Set only when a storehouse is picked. setData does not fill it, so a reloaded bill sends no
     * branch_id unless the storehouse is chosen again.
     */
    String branch_id = "";

    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_apply_wl;
    }

    @Override
    protected void initViews() {
        // Reads the user number, account and org id from the same preferences file that the editor
        // later writes to.
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        edit = sp.edit();
        centerUserID = sp.getString("centerUserID", "");
        account = sp.getString("UserAccount", "");
        orgID = sp.getString("zcaddressid", "");
        user_name.setText(account);


    }

    /**
     * Requests the bill by person_no and iso_id, and passes any result to setData. On failure the
     * form stays as it is.
     */
    private void getData(String iso_id) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> filter = new HashMap<>();
        filter.put("person_no", centerUserID);
        filter.put("iso_id", iso_id);
        map.put("filter", filter);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().applyReturnBillCg(RequestBodyWrap.wrap(map)), new RxCallBack<BillDetailBeanAgain>() {
            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onSuccess(BillDetailBeanAgain bean) {
                setData(bean);
            }
        });
    }

    /**
     * Fills the form from the loaded bill. A null at any level of bean, data or list returns
     * before anything is touched.
     */
    public void setData(BillDetailBeanAgain bean) {
        if (bean == null || bean.getData() == null || bean.getData().getList() == null)
            return;
        BillDetailBeanAgain.DataBean.ListBean listBean = bean.getData().getList();
        center_house_ck_tv.setText(listBean.getStorage_name());
        branch_bn = listBean.getBranch_bn();
        // cost_center_bn is assigned inside the condition, so it takes the bill's value in both
        // branches. An empty code blanks the label; otherwise the cost center name is shown.
        if ("".equals(cost_center_bn = listBean.getCost_center_bn())) {
            center_house_ctcx.setText("");
        } else {
            center_house_ctcx.setText(listBean.getCost_center_name());
        }
        center_house_gs.setText(listBean.getCost_company_bn());
        // Loads the cost center options for the ctzx picker. The bill's own company code is kept
        // separately in cost_company_bn.
        getsapCode(listBean.getCost_company_bn());

        cost_company_bn = listBean.getCost_company_bn();
        center_house_zytx.setText(listBean.getReceive_line());
        // Reverse lookup: beanToMap yields field name to display text, and the field name whose
        // text equals the bill's receive line becomes receive_line. With no match the field keeps
        // its earlier value; with several matches the last one iterated wins.
        if (mCenterHouseConfigBean != null && mCenterHouseConfigBean.getData() != null && mCenterHouseConfigBean.getData().getReceive_line() != null) {
            CenterHouseConfigBean.DataBean.ReceiveLineBean receiveLineBean = mCenterHouseConfigBean.getData().getReceive_line();
            try {
                Map<String, Object> map = Util.beanToMap(receiveLineBean);
                for (String key : map.keySet()) {
                    String name = (String) map.get(key);
                    if (name.equals(listBean.getReceive_line())) {
                        receive_line = key;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        center_house_zjly.setText(listBean.getMoney_source());
        // Same lookup for money source, except the "_$" prefix is stripped from the key first.
        // Both the display name and the stripped key are kept.
        if (mCenterHouseConfigBean != null && mCenterHouseConfigBean.getData() != null && mCenterHouseConfigBean.getData().getMoney_source() != null) {
            CenterHouseConfigBean.DataBean.MoneySourceBean receiveLineBean = mCenterHouseConfigBean.getData().getMoney_source();
            try {
                Map<String, Object> map = Util.beanToMap(receiveLineBean);
                for (String key : map.keySet()) {
                    String ver = (String) map.get(key);
                    // field names starting with a digit carry a "_$" prefix in the bean
                    if (key.startsWith("_$"))
                        key = key.substring(2);
                    if (ver.equals(listBean.getMoney_source())) {
                        money_source = listBean.getMoney_source();
                        money_source_id = key;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        center_house_cgyt.setText(listBean.getPurchase_purpose());
        // Same stripped-key lookup for purchase purpose. purchase_purpose_id is the value saveBill
        // sends.
        if (mCenterHouseConfigBean != null && mCenterHouseConfigBean.getData() != null && mCenterHouseConfigBean.getData().getPurchase_purpose() != null) {
            CenterHouseConfigBean.DataBean.PurchasePurposeBean receiveLineBean = mCenterHouseConfigBean.getData().getPurchase_purpose();
            try {
                Map<String, Object> map = Util.beanToMap(receiveLineBean);
                for (String key : map.keySet()) {
                    String ver = (String) map.get(key);
                    if (key.startsWith("_$"))
                        key = key.substring(2);
                    if (ver.equals(listBean.getPurchase_purpose())) {
                        purchase_purpose = listBean.getPurchase_purpose();
                        purchase_purpose_id = key;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        center_house_ywlx.setText(listBean.getWork_type());

        // Work type keys are used exactly as the bean's field names, with no prefix stripping,
        // which matches the BT01 to BT03 ids the work type picker assigns.
        if (mCenterHouseConfigBean != null && mCenterHouseConfigBean.getData() != null && mCenterHouseConfigBean.getData().getWork_type() != null) {
            CenterHouseConfigBean.DataBean.WorkTypeBean receiveLineBean = mCenterHouseConfigBean.getData().getWork_type();
            try {
                Map<String, Object> map = Util.beanToMap(receiveLineBean);
                for (String key : map.keySet()) {
                    String name = (String) map.get(key);
                    if (name.equals(listBean.getWork_type())) {
                        work_type = key;
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        inputComment.setText(listBean.getMemo());
        List<BillDetailBeanAgain.DataBean.ListBean.ItemsBean> bbList = listBean.getItems();
        // A bill with no items stops here, leaving the material label blank, the total at its
        // previous value and the list empty.
        if (bbList == null || bbList.size() == 0) {
            return;
        }
        selectlist.clear();
        for (BillDetailBeanAgain.DataBean.ListBean.ItemsBean beaner : bbList) {
            // Each bill item becomes a product-list bean: quantity becomes the selected count, and
            // amount is stored as a string in the usable stock field.
            CenterHouseProductListBean.DataBean.ListBean addBean = new CenterHouseProductListBean.DataBean.ListBean(beaner.getMaterial_name());
            addBean.setSelectNum(beaner.getQuantity());
            addBean.setBatch_number(beaner.getBatch_number());
            addBean.setPrice(beaner.getPrice());
            addBean.setUsableStore(String.valueOf(beaner.getAmount()));
            addBean.setMaterial_bn(beaner.getMaterial_bn());
            addBean.setSpecifications(beaner.getSpecifications());
            selectlist.add(addBean);
        }
        // Non-empty label text is what the submit validation in saveBill checks for a material
        // selection.
        wl_list.setText("已选择");
        setSelectNum(selectlist);
        // Appends rather than replaces, copying the loaded items into the list saveBill turns into
        // request items.
        selectlistEm.addAll(selectlist);
        adapter.notifyDataSetChanged();


    }

    @Override
    protected void initView() {
        headerTitle.setText("申请物料");

        // Reads the storehouse list and the bill's iso_id from the intent. initAdapter runs before
        // initConfig so the adapter exists when the bill callback calls notifyDataSetChanged.
        Intent intent = getIntent();
        dkList = (List<CKListBean.ValueBean>) intent.getSerializableExtra("dkList");
        // The total shows 0 until setSelectNum computes it from loaded or picked materials.
        all_num.setText("0");
        iso_id_bc = intent.getStringExtra("iso_id");
        memo_bc = intent.getStringExtra("memo");
        create_time_bc = intent.getStringExtra("create_time");
        project_code_bc = intent.getStringExtra("project_code");
        project_name_bc = intent.getStringExtra("project_name");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        initConfig();
        user_name.setText(account);
    }


    @OnClick({2952, 2958, R.id.center_house_ctcx_ll, R.id.center_house_zytx_ll, R.id.center_house_cgyt_ll, R.id.center_house_ywlx_ll, R.id.center_house_zjly_ll, R.id.tv_save, R.id.tv_submit})
    public void onClick(View view) {
        // Cleared first so each picker shows only its own options and positions line up with the
        // list the callback reads.
        ckSelectList.clear();
        // Storehouse picker: the label is the name, but onPick reads branch_id and branch_bn from
        // dkList at the same position rather than the id stored here.
        if (view.getId() == R.id.center_house_ck) {
            if (dkList != null) {
                for (CKListBean.ValueBean list : dkList) {
                    ckSelectList.add(new FuncDimBean(list.getName(), list.getBranch_bn()));
                }
                select("ck", ckSelectList, center_house_ck_tv);
            }
        } else if (view.getId() == R.id.center_house_zytx_ll) {
            // Receive line options use the config field names unchanged as ids.
            if (mCenterHouseConfigBean != null && mCenterHouseConfigBean.getData() != null && mCenterHouseConfigBean.getData().getReceive_line() != null) {
                CenterHouseConfigBean.DataBean.ReceiveLineBean receiveLineBean = mCenterHouseConfigBean.getData().getReceive_line();
                try {
                    Map<String, Object> map = Util.beanToMap(receiveLineBean);
                    for (String key : map.keySet()) {
                        ckSelectList.add(new FuncDimBean((String) map.get(key), key));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                select("zytx", ckSelectList, center_house_zytx);
            }
        } else if (view.getId() == R.id.center_house_cgyt_ll) {
            // Purchase purpose and money source options strip the "_$" prefix so the ids match
            // those setData finds.
            if (mCenterHouseConfigBean != null && mCenterHouseConfigBean.getData() != null && mCenterHouseConfigBean.getData().getPurchase_purpose() != null) {
                CenterHouseConfigBean.DataBean.PurchasePurposeBean receiveLineBean = mCenterHouseConfigBean.getData().getPurchase_purpose();
                try {
                    Map<String, Object> map = Util.beanToMap(receiveLineBean);
                    for (String key : map.keySet()) {
                        String ver = (String) map.get(key);
                        if (key.startsWith("_$"))
                            key = key.substring(2);
                        ckSelectList.add(new FuncDimBean(ver, key));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                select("cgyt", ckSelectList, center_house_cgyt);
            }
        } else if (view.getId() == R.id.center_house_ywlx_ll) {
            // Work type options are built in the fixed order BT02, BT03, BT01, and a picked
            // position maps to that order.
            if (mCenterHouseConfigBean != null && mCenterHouseConfigBean.getData() != null && mCenterHouseConfigBean.getData().getWork_type() != null) {
                CenterHouseConfigBean.DataBean.WorkTypeBean receiveLineBean = mCenterHouseConfigBean.getData().getWork_type();
                ckSelectList.add(new FuncDimBean(receiveLineBean.getBT02(), "BT02"));
                ckSelectList.add(new FuncDimBean(receiveLineBean.getBT03(), "BT03"));
                ckSelectList.add(new FuncDimBean(receiveLineBean.getBT01(), "BT01"));
                select("ywlx", ckSelectList, center_house_ywlx);
            }
        } else if (view.getId() == R.id.center_house_zjly_ll) {
            if (mCenterHouseConfigBean != null && mCenterHouseConfigBean.getData() != null && mCenterHouseConfigBean.getData().getMoney_source() != null) {
                CenterHouseConfigBean.DataBean.MoneySourceBean receiveLineBean = mCenterHouseConfigBean.getData().getMoney_source();
                try {
                    Map<String, Object> map = Util.beanToMap(receiveLineBean);
                    for (String key : map.keySet()) {
                        String ver = (String) map.get(key);
                        if (key.startsWith("_$"))
                            key = key.substring(2);
                        ckSelectList.add(new FuncDimBean(ver, key));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                select("zjly", ckSelectList, center_house_zjly);
            }
        } else if (view.getId() == R.id.center_house_ctcx_ll) {
            // The cost center picker opens only after getsapCode has returned at least one entry;
            // otherwise the click does nothing.
            if (mCBCenterBean != null && mCBCenterBean.getValue() != null && mCBCenterBean.getValue().size() >= 1) {
                List<CBCenterBean.ValueBean> ckList = mCBCenterBean.getValue();
                for (CBCenterBean.ValueBean list : ckList) {
                    ckSelectList.add(new FuncDimBean(list.getCostCenterName(), list.getCostCenterCode()));
                }
                select("ctzx", ckSelectList, center_house_ctcx);
            }
        } else if (view.getId() == R.id.tv_save) {
            saveBill(true);
        } else if (view.getId() == R.id.tv_submit) {
            saveBill(false);
        } else if (view.getId() == R.id.center_house_wl_select) {
            if ("".equals(center_house_ck_tv.getText().toString())) {
                ToastUtils.getInstance().showToast(this, "请先选择仓库");
                return;
            }
            Intent intent = new Intent(this, CenterStoreApplyWLActivity.class);
            if (selectlist != null) {
                intent.putExtra("putselectlist", (Serializable) selectlist);
            }
            intent.putExtra("branch_bn", branch_bn);
            startActivityForResult(intent, 999);
        }
    }

    /**
     * Builds the request {"body": header fields, "items": material rows} and posts it as a draft
     * when draftsCreate is true, otherwise as a submitted bill.
     */
    public void saveBill(boolean draftsCreate) {
        // Submit checks run in order (storehouse label, material label, memo) and stop at the
        // first empty one with a toast.
        if (!draftsCreate) {
            if ("".equals(center_house_ck_tv.getText().toString().trim())) {
                ToastUtils.getInstance().showToast(this, "请选择仓库");
                return;
            }
            if ("".equals(wl_list.getText().toString().trim())) {
                ToastUtils.getInstance().showToast(this, "请选择物料");
                return;
            }
            if ("".equals(inputComment.getText().toString().trim())) {
                ToastUtils.getInstance().showToast(this, "请输入申请备注");
                return;
            }
        }

        HashMap<String, Object> all = new HashMap<>();
        HashMap<String, Object> body = new HashMap<>();
        HashMap<String, Object> bodyAagain = new HashMap<>();

        body.put("iso_id", iso_id_bc);
        if (branch_id != null && !"".equals(branch_id))
            body.put("branch_id", branch_id);
        if (branch_id != null && !"".equals(branch_id))
            body.put("branch_id", branch_id);
        body.put("branch_bn", branch_bn);
        if (StringUtil.isNotEmpty(cost_center_bn)) {
            body.put("cost_center_bn", cost_center_bn);
        }
        if (StringUtil.isNotEmpty(cost_company_bn)) {
            body.put("cost_company_bn", cost_company_bn);
        }
        if (StringUtil.isNotEmpty(work_type)) {
            body.put("work_type", work_type);
        }
        if (StringUtil.isNotEmpty(receive_line)) {
            body.put("receive_line", receive_line);
        }
        if (StringUtil.isNotEmpty(money_source_id)) {
            body.put("money_source", money_source_id);
        }
        // Unlike the optional keys above, purchase_purpose is always sent, as "" when nothing was
        // chosen.
        body.put("purchase_purpose", purchase_purpose_id);
        body.put("person_no", centerUserID);
        body.put("memo", inputComment.getText().toString().trim());
        // applyBeans is rebuilt from selectlistEm only when it has at least one entry. Each row
        // carries material code, batch number and selected count.
        if (selectlistEm != null && selectlistEm.size() >= 1) {
            applyBeans.clear();
            for (CenterHouseProductListBean.DataBean.ListBean bean : selectlistEm) {
                ApplyBean applyBean = new ApplyBean(bean.getMaterial_bn(), bean.getBatch_number(), bean.getSelectNum());
                applyBeans.add(applyBean);
            }
        }
        // Second material check on submit, based on the rows actually built rather than the label
        // text.
        if (!draftsCreate && applyBeans.size() == 0) {
            ToastUtils.getInstance().showToast(this, "请选择物料");
            return;
        }
        all.put("body", body);
        all.put("items", applyBeans);
        // Each callback below dismisses the loading state, on failure as well as success.
        showLoading(false);
        if (draftsCreate) {
            RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().draftsCreate(RequestBodyWrap.wrap(all)), new RxCallBack<CenterHouseSuccessBean>() {
                @Override
                public void onFailed(String errorMsg) {
                    dismissLoading();
                }

                @Override
                public void onSuccess(CenterHouseSuccessBean bean) {
                    dismissLoading();
                    if (bean != null) {
                        // Success is the string "true" from the server. Any other value shows the
                        // server's error text and keeps the screen open.
                        if (bean.getSuccess().equals("true")) {
                            ToastUtils.getInstance().showToast(CenterStoreApplyAgainActivity.this, "保存草稿成功");
                            finish();
                        } else {
                            ToastUtils.getInstance().showToast(CenterStoreApplyAgainActivity.this, bean.getError());
                        }
                    }
                }
            });
        } else {

            // remember the chosen options for the next application
            bodyAagain.put("branch_id", branch_id);
            bodyAagain.put("branch_bn", branch_bn);
            bodyAagain.put("branch_id_name", center_house_ck_tv.getText().toString().trim());
            bodyAagain.put("cost_center_bn", cost_center_bn);
            bodyAagain.put("cost_center_bn_name", center_house_ctcx.getText().toString().trim());
            bodyAagain.put("receive_line", receive_line);
            bodyAagain.put("receive_line_name", center_house_zytx.getText().toString().trim());
            bodyAagain.put("money_source_id", money_source_id);
            bodyAagain.put("money_source_id_name", center_house_zjly.getText().toString().trim());
            bodyAagain.put("purchase_purpose_id", purchase_purpose_id);
            bodyAagain.put("purchase_purpose_id_name", center_house_cgyt.getText().toString().trim());
            bodyAagain.put("work_type", work_type);
            bodyAagain.put("work_type_name", center_house_ywlx.getText().toString().trim());
            // Stored as JSON under "centerhouseinfo" plus the user number. commit writes
            // synchronously before the request is sent, so the choices are kept even if submission
            // fails.
            edit.putString("centerhouseinfo" + centerUserID, GsonHelper.toJson(bodyAagain));
            edit.commit();
            RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().outCreateBill(RequestBodyWrap.wrap(all)), new RxCallBack<CenterHouseSuccessBean>() {
                @Override
                public void onFailed(String errorMsg) {
                    dismissLoading();
                }

                @Override
                public void onSuccess(CenterHouseSuccessBean bean) {
                    dismissLoading();
                    // A null response on submit shows a failure toast; the draft branch shows
                    // nothing in that case.
                    if (bean != null) {
                        if (bean.getSuccess().equals("true")) {
                            ToastUtils.getInstance().showToast(CenterStoreApplyAgainActivity.this, "提交成功");
                            finish();
                        } else {
                            ToastUtils.getInstance().showToast(CenterStoreApplyAgainActivity.this, bean.getError());
                        }
                    } else {
                        ToastUtils.getInstance().showToast(CenterStoreApplyAgainActivity.this, "提交失败");
                    }
                }
            });
        }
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
        // Only the material screen's reply is handled, and only when it carries a "selectlist"
        // extra. A reply without it leaves the current selection untouched.
        if (requestCode == 999) {
            if (data != null && data.hasExtra("selectlist")) {
                selectlistEm = (List<CenterHouseProductListBean.DataBean.ListBean>) data.getSerializableExtra("selectlist");
                if (selectlistEm == null) {
                    wl_list.setText("");
                    return;
                }
                if (selectlistEm != null && selectlistEm.size() >= 1) {
                    wl_list.setText("已选择");
                } else {
                    wl_list.setText("");
                }
                // selectlist is refilled in place for the adapter before selectlistEm is cleared.
                // The order matters: clearing selectlistEm first would empty the source and leave
                // both lists empty.
                selectlist.clear();
                selectlist.addAll(selectlistEm);
                setSelectNum(selectlist);
                selectlistEm.clear();
                selectlistEm.addAll(selectlist);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sums price times selected count over every item in a BigDecimal starting at zero, then
     * formats it with Util.getNum. For example, prices 2.5 and 1 with counts 4 and 3 give 10 + 3 =
     * 13; an empty list shows the formatted zero.
     */
    private void setSelectNum(List<CenterHouseProductListBean.DataBean.ListBean> selectlist) {
        BigDecimal allNum = new BigDecimal(0);
        for (CenterHouseProductListBean.DataBean.ListBean bean : selectlist) {

            allNum = Util.addNum(allNum, Util.multiply(bean.getPrice(), bean.getSelectNum()));
        }
        String price = Util.getNum(allNum);
        all_num.setText(price);
    }

    /**
     * Opens a bottom picker over the given options. The callback writes the picked name into tv
     * and routes the picked id into the field matching type.
     */
    private void select(String type, List<FuncDimBean> ckSelectListes, TextView tv) {
        BottomPicker.buildBottomPicker(this, ckSelectListes, ckSelectID, new BottomPicker.OnItemPickListener() {
            @Override
            public void onPick(int position, String label, String id) {
                tv.setText(ckSelectList.get(position).getFuncDimName());

                if ("ck".equals(type)) {
                    List<CKListBean.ValueBean> ckList = dkList;
                    // Resolved by position in dkList, which is valid because onClick built the
                    // storehouse options from dkList in order.
                    branch_id = ckList.get(position).getBranch_id();
                    branch_bn = ckList.get(position).getBranch_bn();
                }
                if ("ywlx".equals(type)) {
                    work_type = ckSelectList.get(position).getFunctionDimId();
                }
                if ("zytx".equals(type)) {
                    receive_line = ckSelectList.get(position).getFunctionDimId();
                }
                if ("zjly".equals(type)) {
                    money_source = ckSelectList.get(position).getFuncDimName();
                    money_source_id = ckSelectList.get(position).getFunctionDimId();
                }
                if ("cgyt".equals(type)) {
                    purchase_purpose = ckSelectList.get(position).getFuncDimName();
                    purchase_purpose_id = ckSelectList.get(position).getFunctionDimId();
                }
                // The picked cost center also sets the cost company to that entry's sapCode from
                // mCBCenterBean at the same position, and shows it in the company label.
                if ("ctzx".equals(type)) {
                    cost_center_bn = ckSelectList.get(position).getFunctionDimId();
                    List<CBCenterBean.ValueBean> ckList = mCBCenterBean.getValue();
                    cost_center_bn = ckSelectList.get(position).getFunctionDimId();
                    cost_company_bn = ckList.get(position).getSapCode();
                    center_house_gs.setText(cost_company_bn);


                }

            }
        });
    }

    private void initAdapter() {

        // Binds rows straight from selectlist, showing name, selected count, specifications and
        // formatted unit price.
        adapter = new CommonAdapter<CenterHouseProductListBean.DataBean.ListBean>(getContext(), R.layout.item_center_house_select_time_wl, selectlist) {
            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseProductListBean.DataBean.ListBean bean, int position) {
                holder.setText(R.id.name, bean.getMaterial_name());
                holder.setText(R.id.kc_num, "出库总数：" + bean.getSelectNum());
                holder.setText(R.id.wl_code, "物料规格    " + bean.getSpecifications());
                holder.setText(R.id.wl_price, "物料单价    " + Util.getNum(bean.getPrice()));
            }
        };
    }

    /**
     * Starts two independent requests. The cost center list request adds employeeNo only when a
     * user number is known, and the config request is sent with an empty filter.
     */
    private void initConfig() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> chengbenzhongxin = new HashMap<>();
        if (!"".equals(centerUserID))
            chengbenzhongxin.put("employeeNo", centerUserID);
        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getCostCenterList(RequestBodyWrap.wrap(chengbenzhongxin)), new RxCallBack<CostCenterList>() {
            @Override
            public void onFailed(String errorMsg) {

            }

            @Override
            public void onSuccess(CostCenterList bean) {
                if (bean != null) {
                    mCostCenterList = bean;
                    return;
                }
            }
        });

        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getConfig(RequestBodyWrap.wrap(map)), new RxCallBack<CenterHouseConfigBean>() {
            @Override
            public void onFailed(String errorMsg) {


            }

            @Override
            public void onSuccess(CenterHouseConfigBean bean) {
                // the bill is loaded only once the config is known, to map names back to ids
                if (bean != null) {
                    mCenterHouseConfigBean = bean;
                    getData(iso_id_bc);
                }
            }
        });
    }


    /**
     * Loads the cost center options for the ctzx picker by the stored org id. With no org id no
     * request is made, and the picker stays unavailable.
     */
    public void getsapCode(String sapCode) {
        if (orgID != null && !"".equals(orgID))
            RxRequestCenter.queryData(this, RxRequestCenter.api2(false).getSapCode(orgID), new RxCallBack<CBCenterBean>() {
                @Override
                public void onFailed(String errorMsg) {

                }

                @Override
                public void onSuccess(CBCenterBean bean) {
                    if (bean != null) {
                        mCBCenterBean = bean;
                    }
                }
            });
    }


}
