/*
 * Shows one center-storehouse bill, either an application or a return depending on tabId, by
 * posting the stored centerUserID and the bill number iso_bn to applyReturnBill and filling header
 * texts, a material list and a related-bill list from the reply. initView reads the user id,
 * builds the material adapter over itemList and starts getData; the success callback hands the
 * reply to setData, which refills itemList in place, rebuilds the related-bill adapter and
 * recomputes the total. Tapping a related bill swaps iso_bn, forces tabId to "1" and reruns
 * getData, so the same screen reloads with that bill.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import android.content.Context;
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
import com.ck.internalcontrol.bean.BillDetailBean;
import com.ck.internalcontrol.bean.CenterHouseBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHouseContract;
import com.ck.internalcontrol.ui.centerstorehouse.CenterHousePresenter;
import com.ck.internalcontrol.utils.Util;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the history and back views; the contract's loading callbacks
 * do nothing here.
 */
public class CenterHouseApplyDetailActivity extends CkBaseActivity<CenterHouseContract.View
        , CenterHousePresenter> implements CenterHouseContract.View, View.OnClickListener {

    /**
     * Built once in initView over itemList and reused for every reload.
     */
    private CommonAdapter adapter;
    private List<CenterHouseBean> selectlist = new ArrayList<>();//材料信息
    @BindView(R2.id.apply_mes)
    TextView apply_mes;
    @BindView(R2.id.apply_mes_tv)
    TextView apply_mes_tv;
    @BindView(R2.id.apply_memo)
    LinearLayout apply_memo;
    @BindView(R2.id.rv_work_node)
    RecyclerView wl_recycleView;

    @BindView(R2.id.history)
    TextView history;
    @BindView(R2.id.tv_line)
    TextView tv_line;
    @BindView(R2.id.tv_category)
    TextView tv_category;
    @BindView(R2.id.tv_work_name)
    TextView tv_work_name;
    @BindView(R2.id.tv_work_guide)//资金来源
    TextView tv_work_guide;
    @BindView(R2.id.tv_grid)//采购用途
    TextView tv_grid;
    @BindView(R2.id.tv_building_number)
    TextView tv_building_number;
    @BindView(R2.id.tv_unit_number)
    TextView tv_unit_number;
    @BindView(R2.id.tv_perform_description)
    AppCompatEditText tv_perform_description;//描述
    @BindView(R2.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;
    @BindView(R2.id.actionsParent)
    LinearLayout m_actionsParent;
    @BindView(R2.id.normalParent)
    LinearLayout m_normalParent;
    @BindView(R2.id.tv_tstype)
    TextView tvTstype;
    @BindView(R2.id.sp_type)
    TextView spType;
    @BindView(R2.id.iv_tousutype)
    ImageView ivTousutype;
    @BindView(R2.id.chulism)
    LinearLayout chulism;

    @BindView(R2.id.all_num)
    TextView all_num;


    @BindView(R2.id.checkwork_ll_close)
    LinearLayout m_checkwork_ll_close;
    @BindView(R2.id.ckeckwork_ll_exten)
    LinearLayout m_ckeckwork_ll_exten;
    /**
     * Holds the list entry from the last successful reply; each reload replaces it.
     */
    private BillDetailBean.DataBean.ListBean detailBean;
    private CommonAdapter adapterList;
    private List<BillDetailBean.DataBean.ListBean.RelIsoBnBean> relIsoBnBeanList;
    @BindView(R2.id.jiedian_list)
    LinearLayout jiedian_list;
    private static final int REQUEST_CODE_PICK = 1001;
    private static final String EXTRA_TASK_ID = "taskId";
    /**
     * setData clears and refills this same instance instead of assigning a new list, so the
     * adapter built over it keeps pointing at current data.
     */
    private List<BillDetailBean.DataBean.ListBean.ItemsBean> itemList = new ArrayList<>();
private String centerUserID;
    @BindView(R2.id.rv_work_node_list)
    RecyclerView rv_work_node_list;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.title_name)
    TextView title_name;

    @BindView(R2.id.ll_work_classification)
    LinearLayout llWorkClassification;
    @BindView(R2.id.tv_ground_chunk)
    TextView tv_ground_chunk;//库房点
    @BindView(R2.id.tv_ticket_number)
    TextView tv_ticket_number;//领用人

    @BindView(R2.id.tv_tk_info)
    TextView tv_tk_info;//退库信息

    /**
     * Filled from the intent extras of the same names; iso_bn and tabId are also overwritten when
     * a related bill is tapped.
     */
    String iso_bn;
    String iso_id;
    String type;
    String tabId;//1,退库单


    @Override
    protected int setContentId() {
        return R.layout.activity_center_house_apply_detail;
    }


    @Override
    protected void initView() {
        // Must run before getData because the request filter sends centerUserID as person_no; an
        // absent preference gives an empty string.
        centerUserID = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).getString("centerUserID","");
        wl_recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has to exist before getData, since setData calls
        // adapter.notifyDataSetChanged().
        initAdapter();
        wl_recycleView.setAdapter(adapter);
        chulism.setVisibility(View.GONE);
        history.setOnClickListener(this);
        //查询料单数据
        getData();
        // Any tabId other than "1", including null when the extra was missing, takes the
        // application branch, which also hides the memo block.
        if ("1".equals(tabId)) {//退库单
            title_name.setText("退库单详情");
            tv_tk_info.setText("退库信息");
        } else {
            apply_memo.setVisibility(View.GONE);
            title_name.setText("申请单详情");
            tv_tk_info.setText("物料");
        }

    }


    /**
     * Each row shows name, quantity, specification and the unit price formatted by Util.getNum.
     * The quantity label reads tabId at bind time, so after a related-bill tap sets tabId to "1"
     * the rows switch to the inbound label.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<BillDetailBean.DataBean.ListBean.ItemsBean>(getContext()
                , R.layout.item_center_house_select_time_wl, itemList) {

            @Override
            protected void onBindData(BaseViewHolder holder, BillDetailBean.DataBean.ListBean.ItemsBean bean, int position) {
                holder.setText(R.id.name, bean.getMaterial_name());
                if ("1".equals(tabId)) {
                    holder.setText(R.id.kc_num, "入库总数：" + bean.getQuantity());
                } else {
                    holder.setText(R.id.kc_num, "出库总数：" + bean.getQuantity());
                }
                holder.setText(R.id.wl_code, "物料规格：" + bean.getSpecifications());
                holder.setText(R.id.wl_price, "物料单价：" + Util.getNum(bean.getPrice()));
            }
        };
    }


    /**
     * Creates a new layout manager and adapter on every call, so each reload replaces the
     * related-bill list as a whole. A row whose iso_bn is an empty string prints fixed labels for
     * number and time instead of data. Any other row shows its number underlined through
     * Html.fromHtml, together with its create time.
     */
    private void initAdapterList(List<BillDetailBean.DataBean.ListBean.RelIsoBnBean> list) {
        rv_work_node_list.setLayoutManager(new LinearLayoutManager(this));
        adapterList = new CommonAdapter<BillDetailBean.DataBean.ListBean.RelIsoBnBean>(getContext(), R.layout.item_center_house_apply_tk_info, list) {
            @Override
            protected void onBindData(BaseViewHolder holder, BillDetailBean.DataBean.ListBean.RelIsoBnBean bean, int position) {
                TextView textView = holder.getTextView(R.id.detail);
                if ("".equals(bean.getIso_bn())) {
                    textView.setText("单号");
                } else {
                    textView.setText(Html.fromHtml("<u>" + bean.getIso_bn() + "" + "</u>"));
                }
                if ("".equals(bean.getIso_bn())) {
                    holder.setText(R.id.time, "时间");
                } else {
                    holder.setText(R.id.time, bean.getCreate_time() + "");
                }
            }
        };

        rv_work_node_list.setAdapter(adapterList);
        adapterList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows with an empty iso_bn ignore taps. Other taps reload this screen for the
                // tapped bill rather than opening a new one, and only iso_bn, tabId and the title
                // change.
                if (!"".equals(list.get(position).getIso_bn())) {
                    iso_bn = list.get(position).getIso_bn();
                    title_name.setText("退库信息");
                    tabId = "1";
                    getData();
                }
            }
        });
    }


    @Override
    @OnClick({R2.id.history, R2.id.iv_back})
    public void onClick(View v) {
        // Opens the history route with the current iso_bn, iso_id and type as string extras.
        if (v.getId() == R.id.history) {//申请单上历史单据
            ARouter.getInstance().build("/center/apply/myapplyhistory").withString("iso_bn", iso_bn).withString("iso_id", iso_id).withString("type", type).navigation();
        } else if (v.getId() == R.id.iv_back) {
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
     * The body is a nested map {filter: {person_no, iso_bn}} passed through RequestBodyWrap.wrap.
     * On failure the callback does nothing, so the screen keeps whatever it last showed.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> filter = new HashMap<>();
        filter.put("person_no", centerUserID);
        filter.put("iso_bn", iso_bn);
        map.put("filter", filter);
        RxRequestCenter.queryData(
                this
                , RxRequestCenter
                        .getCenterHouseApi()
                        .applyReturnBill(RequestBodyWrap.wrap(map))
                , new RxCallBack<BillDetailBean>() {
                    @Override
                    public void onFailed(String message) {

                    }

                    @Override
                    public void onSuccess(BillDetailBean bean) {
                        setData(bean);
                    }
                }
        );
    }

    /**
     * If the reply, its data or its list is null, the method returns before touching any view, and
     * the previous bill stays displayed.
     */
    public void setData(BillDetailBean bean) {
        if (null == bean
                || null == bean.getData()
                || null == bean.getData().getList()
        ) {

            return;

        }

        detailBean = bean.getData().getList();
        // Cleared before refilling, so a reload after a related-bill tap replaces the earlier
        // bill's rows instead of appending to them.
        itemList.clear();
        tv_ticket_number.setText(detailBean.getReceive_user());
        tv_ground_chunk.setText(detailBean.getStorage_name());
        tv_line.setText(detailBean.getCost_center_name());
        tv_category.setText(detailBean.getCost_company_bn());
        tv_work_name.setText(detailBean.getReceive_line());
        // Money source and purchase purpose are shown through toString() only when present. When
        // one is null, its text view keeps the value from an earlier load.
        if (detailBean.getMoney_source() != null) {
            tv_work_guide.setText(detailBean.getMoney_source().toString());
        }
        if (detailBean.getPurchase_purpose() != null) {
            tv_grid.setText(detailBean.getPurchase_purpose().toString());
        }
        tv_building_number.setText(detailBean.getWork_type());
        // A rebuilt adapter is created only when there are related bills; otherwise the section is
        // hidden and the old adapter is left in place.
        if (detailBean.getRel_iso_bn() != null && !"".equals(detailBean.getRel_iso_bn()) && detailBean.getRel_iso_bn().size() != 0) {
            jiedian_list.setVisibility(View.VISIBLE);
            relIsoBnBeanList = detailBean.getRel_iso_bn();
            initAdapterList(relIsoBnBeanList);
        } else {
            jiedian_list.setVisibility(View.GONE);
        }
        apply_mes.setText(detailBean.getMemo());

        apply_mes_tv.setText(detailBean.getMagage_memo());

        // With no items, the list stays empty but is still notified and the total recomputed.
        if (bean.getData().getList().getItems() != null
                && bean.getData().getList().getItems().size() != 0)
            itemList.addAll(bean.getData().getList().getItems());
        // The total is recomputed from the refreshed itemList before the rows are redrawn.
        setSelectNum(itemList);
        adapter.notifyDataSetChanged();
    }



    /**
     * The parameter shadows the selectlist field, so only the passed list is summed. Starting from
     * zero, the loop adds Util.multiply(price, quantity) for each item through Util.addNum, then
     * shows Util.getNum of the sum; an empty list shows Util.getNum of zero.
     */
    private void setSelectNum(List<BillDetailBean.DataBean.ListBean.ItemsBean> selectlist) {
        BigDecimal allNum = new BigDecimal(0);
        for (BillDetailBean.DataBean.ListBean.ItemsBean bean : selectlist) {
            allNum = Util.addNum(allNum, Util.multiply(bean.getPrice(), bean.getQuantity()));
        }
        String allPrice = Util.getNum(allNum);
        all_num.setText(allPrice);

    }

}
