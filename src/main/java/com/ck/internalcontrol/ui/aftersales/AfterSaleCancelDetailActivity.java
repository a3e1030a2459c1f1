/*
 * Shows one after-sales bill and lets the user answer a cancel request: choose whether on-site
 * service goes ahead, pick one reason from a list, type a note and submit. initView reads status
 * names, ids and flags from the launching intent and then asks the presenter for the reason list;
 * either outcome of that request starts the detail request, whose result is stored in bean and
 * drawn through the presenter. Taps on the radio views and list items edit shared selection state
 * (isGo, selectCancel and each item's id flag). Submit hands that state plus the note to
 * responseBill, and success closes the screen with result code 100.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.AfterSaleDetailBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.QuestionDetailBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleCancelDetailActivity extends CkBaseActivity<AfterSalesDetailContract.View, AfterSalesDetailPresenter>
        implements AfterSalesDetailContract.View, View.OnClickListener {

    @BindView(R.id.sp_type_tv)
    TextView bill_state;
    @BindView(R.id.center_house_ck_tv)
    TextView bill_type;
    @BindView(R.id.name)
    TextView bill_create_person;
    @BindView(R.id.tv_save)
    TextView bill_create_time;
    @BindView(R.id.center_house_ctcx_ll)
    TextView bill_create_code;
    @BindView(R.id.center_house_ctcx)
    TextView bill_create_sn;
    @BindView(R.id.center_house_gs)
    TextView bill_name;
    @BindView(R.id.center_house_zytx)
    TextView bill_phone;
    @BindView(R.id.center_house_zjly)
    TextView bill_area;
    @BindView(R.id.center_house_cgyt)
    TextView bill_address;
    @BindView(R.id.center_house_ywlx)
    TextView project_name;
    @BindView(R.id.wl_list)
    TextView msg;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.img_logo)
    View img_logo;
    //-----------是否上门服务---------
    @BindView(R.id.radio)
    LinearLayout radio;
    @BindView(R.id.rb_yes)          ImageView radio_has_im;
    @BindView(R.id.rd_no)           TextView radio_has_tv;
    @BindView(R.id.rd_no_user)      ImageView radio_no_im;
    @BindView(R.id.rdg)             TextView radio_no_tv;
    @BindView(R.id.recycler_view)   RecyclerView recycler_view;
    @BindView(R.id.et_points_deduction) InnerScollEditText etPointsDeduction; //退回/拒绝原因
    @BindView(R.id.tv_text_num)         TextView tvTextNum;
    @BindView(R.id.zr_wd_tv_again)      TextView cancel_title;
    @BindView(R.id.zr_wd_ll)            LinearLayout isgo_ll;
    @BindView(R.id.yw_wd_tv)            TextView cancel_tv;
    @BindView(R.id.zr_wd_view)          View zr_wd_view;
    @BindView(R.id.item_zr_select_ll)      View item_zr_select_ll;
    @BindView(R.id.item_zr_tv)          TextView sale_type;
    @BindView(R.id.apply_memo)          LinearLayout apply_memo;
    @BindView(R.id.apply_mes)           TextView apply_mes;


    /**
     * Detail set by getDetailCheckSuccess; it stays null until then or after a failed load, and it
     * is passed as is to responseBill and read by the history button.
     */
    private AfterSaleDetailBean bean;
    /**
     * This is the same list instance the adapter shows, so it is filled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ComplaintMethodBean> listBean = new ArrayList<>();
    private CommonAdapter adapter;
    private String cancelkey,onlyshow, instid,order_status;
    /**
     * Set to 1 by the on-site choice and 0 by the refusal choice; null until either is tapped.
     */
    private Integer isGo;
    /**
     * Null until a reason is tapped, and reset to null whenever the radio choice changes.
     */
    private ComplaintMethodBean selectCancel; //拒绝原因
    /**
     * Maps status key to display name, built from the intent's status list and handed to
     * setBaseDetailInfo; a repeated key keeps the last name.
     */
    private Map<String,String> billState = new HashMap<>();

    @Override
    protected int setContentId() {
        return R.layout.activity_aftersale_cancel_detail;
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        ArrayList<ComplaintMethodBean> states=(ArrayList<ComplaintMethodBean>) intent.getSerializableExtra("orderstatus");
        // A missing status extra leaves the map empty instead of failing.
        if(states!=null){
            for(ComplaintMethodBean state:states){
                billState.put(state.getKey(),state.getName());
            }
        }
        instid = intent.getStringExtra("instid");
        onlyshow = intent.getStringExtra("onlyshow");
        cancelkey=intent.getStringExtra("cancelkey");
        order_status=intent.getStringExtra("order_status");
        // The detail request is started from RentAndSaleKeySuccess or RentAndSaleKeyError, so the
        // detail loads on either path.
        mPresenter.getRentAndSaleKey(this,cancelkey);

        if (StringUtil.isNotEmpty(onlyshow)) {
            // Only the exact string "1" hides submit; any other non-empty value leaves it visible.
            if(String.valueOf(1).equals(onlyshow)){
                tv_submit.setVisibility(View.GONE); //不显示提交信息
            }
        }
        img_logo.setVisibility(View.VISIBLE);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setAdapter, so initAdapter runs first.
        initAdapter();
        recycler_view.setAdapter(adapter);
        // Passes the cancel key and the reason section's views to the presenter, which decides how
        // they are set up.
        mPresenter.setType(cancelkey,cancel_title,cancel_tv,isgo_ll,radio, zr_wd_view,item_zr_select_ll);
        etPointsDeduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so outer spaces are not counted: "  ab " displays 2/50.
                tvTextNum.setText(s.toString().trim().length() + "/50");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.img_logo,
            R.id.rb_yes, R.id.rd_no, R.id.rd_no_user, R.id.rdg})
    @Override
    public void onClick(View view) {
        // A second guard on top of the binding's debouncing; a click judged a fast repeat is
        // dropped with no effect.
        if (!ButtonClickUtils.isFastDoubleClick()) {
            if (view.getId() == R.id.iv_back) {
                finish();
            } else if (view.getId() == R.id.tv_submit) {
                String msg=etPointsDeduction.getText().toString().trim();
                // Sends whatever is selected at this moment: bean, isGo and selectCancel may still
                // be null if the detail has not loaded or nothing was chosen.
                mPresenter.responseBill(this,bean,cancelkey,isGo,selectCancel,msg,order_status);
            } else if (view.getId() == R.id.img_logo) {
                // Each link of the chain is checked, so a missing detail or missing opinions shows
                // a toast instead of opening the history.
                if (bean == null || bean.getValue() == null || bean.getValue().getOpinions() == null) {
                    ToastUtils.getInstance().showToast(this, "暂无数据");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) bean.getValue().getOpinions());
                ARouter.getInstance().build("/center/aftersale/history").with(bundle).navigation();
            }else if(view.getId() == R.id.rb_yes || view.getId() == R.id.rd_no){ //上门维修
                // Choosing on-site service clears any chosen reason: every item goes back to the
                // unchecked id "1", and the rebind hides the items that onBindData filters out
                // while isGo is 1.
                isGo=1;
                mPresenter.setRadio(true,radio_has_im, radio_has_tv, radio_no_im,  radio_no_tv);
                for(ComplaintMethodBean methodBean:listBean){
                    methodBean.setId("1");
                }
                selectCancel=null;
                adapter.notifyDataSetChanged();
            }else if(view.getId() == R.id.rd_no_user || view.getId() == R.id.rdg){
                // Refusal also clears the reason, and the rebind shows every item again because
                // the filter in onBindData applies only while isGo is 1.
                isGo=0;//0 拒绝上门
                mPresenter.setRadio(false,radio_has_im, radio_has_tv, radio_no_im,  radio_no_tv);
                for(ComplaintMethodBean methodBean:listBean){
                    methodBean.setId("1");
                }
                selectCancel=null;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> list) {
        // The detail request goes out before the null check, so a null list still loads the bill.
        mPresenter.getDetailCheck(this,instid);
        if (list == null) return;
        // Appends rather than replaces, so a repeated call adds its items after those already
        // held.
        listBean.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void RentAndSaleKeyError() {
        // Without a reason list the screen still loads the detail; the list stays empty.
        mPresenter.getDetailCheck(this,instid);
    }

    @Override
    public void getDetailCheckSuccess(AfterSaleDetailBean info) {
        // Stored for later use by submit and the history button.
        bean = info;
        mPresenter.setBaseDetailInfo(billState,bean,bill_type,bill_state,bill_create_person,bill_create_time,bill_create_code,bill_create_sn,bill_name,bill_phone,bill_area,bill_address,
                project_name,msg,sale_type, apply_mes,apply_memo);
    }

    @Override
    public void getDetailCheckError() {

    }

    @Override
    public void onResponseSuccess() {
        // Returns result code 100 with an empty intent and closes the screen.
        Intent intent = new Intent();
        setResult(100, intent);
        finish();
    }

    @Override
    public void onResponseError() {

    }

    /**
     * Required by the contract interface; this screen ignores person and question results.
     */
    @Override
    public void getPersonListSuccess(List<AfterSaleSendlBean> list) {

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
     * Builds the reason list adapter over listBean. Each item's id doubles as its selection mark:
     * "-1" draws the checked icon and any other value draws the unchecked one, so the selection
     * lives in the data and survives rebinding.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<ComplaintMethodBean>(this, R.layout.item_after_sale_cancel, listBean) {
            @Override
            protected void onBindData(BaseViewHolder holder, ComplaintMethodBean data,int position) {
                View item = holder.getView(R.id.item);
                ImageView im = (ImageView)holder.getView(R.id.im);
                TextView title = holder.getTextView(R.id.tv);

                title.setTag(position);
                im.setTag(data);
                item.setTag(data.getId());

                if (data == null) return;
                // The null check must come first because isGo==1 unboxes the Integer and would
                // throw while no choice is made; with on-site service chosen, items whose name
                // contains the phrase are hidden.
                if(isGo!=null && isGo==1 && data.getName().contains("无需上门")){
                    item.setVisibility(View.GONE);
                }else{
                    item.setVisibility(View.VISIBLE);
                }
                AfterSaleCancelDetailActivity.this.setText(title, data.getName());
                im.setBackgroundResource("-1".equals(data.getId()) ? R.drawable.ic_button_checked : R.drawable.ic_button_unchecked);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                for(ComplaintMethodBean methodBean:listBean){
                    // Marks the tapped item "-1" and every other item "1", matching by key; for
                    // example, keys A, B, C and a tap on position 1 give B "-1" and A, C "1".
                    // Items sharing the tapped key are all marked.
                    methodBean.setId(methodBean.getKey().equals(listBean.get(position).getKey())?"-1":"1");
                }
                // Keeps the tapped bean itself, so submit sends the object the list holds.
                selectCancel=listBean.get(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
